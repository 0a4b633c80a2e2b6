/*
 * Two static helpers that finish a StringBuilder the caller may already have started and return
 * its whole contents. Example: concat(new StringBuilder(), "base/", "orders") returns
 * "base/orders".
 */
package util;

import kotlin.jvm.internal.Intrinsics;

/**
 * The app's outlined string builders (R8 merged these small helpers): `log` finishes a log message
 * that the caller started in builder, `concat` joins two parts, e.g. a base URL and a path.
 */
public final class LogUtil {
    private LogUtil() {
    }

    /**
     * value goes through StringBuilder.append(Object), so null becomes the text "null".
     */
    public static String log(StringBuilder builder, Object value, String name) {
        String message = builder.append(value).toString();
        Intrinsics.checkNotNullParameter(message, name);
        return message;
    }

    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
