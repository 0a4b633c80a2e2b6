/*
 * Static wrapper that sends lines to Android's logcat at debug level.
 */
package fi.calnebex.optigocustomerapp.core;

import android.util.Log;

/**
 * The app's debug log.
 */
public final class FileLog {
    private FileLog() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
