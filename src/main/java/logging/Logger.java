/*
 * Static funnel from screen code to FileLog.d, so every line reaches logcat at debug level.
 */
package logging;

import fi.calnebex.optigocustomerapp.core.FileLog;

/**
 * Writes one line to the app's debug log under the screen's tag.
 */
public final class Logger {
    private Logger() {
    }

    public static void log(String tag, String message) {
        FileLog.d(tag, message);
    }
}
