package util;

/**
 * Outlined string join (R8): builder + first + second, e.g. a base URL and a request path.
 */
public final class StringHelper {
    private StringHelper() {
    }

    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
