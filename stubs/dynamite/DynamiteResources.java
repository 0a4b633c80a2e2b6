package dynamite;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Stand-in for two R8 outlines that share this name: addSuppressed = kotlin.ExceptionsKt.addSuppressed and
 * getDrawable = AppCompatResources.getDrawable; used only by dead library copies in app.maps.MapsHelper.
 */
public final class DynamiteResources {
    public static void addSuppressed(Throwable throwable, Throwable suppressed) {
        kotlin.ExceptionsKt.addSuppressed(throwable, suppressed);
    }

    public static Drawable getDrawable(Context context, int resourceId) {
        return AppCompatResources.getDrawable(context, resourceId);
    }
}
