package typeface;

import android.content.Context;
import android.graphics.Typeface;
import androidx.core.provider.FontsContractCompat;

/**
 * Stand-in for androidx.core's TypefaceCompat implementation holder (library-internal, not public
 * API), used only by the dead library case 8 of app.home.listeners.TaskRunnable.
 */
public final class TypefaceHelper {
    public static Impl impl;

    private TypefaceHelper() {
    }

    /** Stand-in for TypefaceCompatBaseImpl. */
    public interface Impl {
        Typeface createTypeface(Context context, FontsContractCompat.FontInfo[] fonts, int style);
    }
}
