package l0;

/**
 * Outlined string join (R8): builder + first + second, e.g. a key prefix and a key, or a base URL
 * and a path.
 */
public final class LogUtil {
    private LogUtil() {
    }

    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
