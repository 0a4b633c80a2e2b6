/*
 * Starts "tag: message" in a new builder after a Kotlin null check that names tagName if tag is
 * null; e.g. "Home", "TAG", "loaded" gives "Home: loaded".
 */
package logging;

import kotlin.jvm.internal.Intrinsics;

/**
 * Starts a log line "tag: message"; the caller appends the details (the app's outlined log-message builder).
 */
public final class DebugLog {
    private DebugLog() {
    }

    public static StringBuilder startMessage(String tag, String tagName, String message) {
        Intrinsics.checkNotNullExpressionValue(tag, tagName);
        return new StringBuilder(tag).append(": ").append(message);
    }
}
