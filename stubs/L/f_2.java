package L;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * Stand-in for androidx.core's ContentInfoCompat.Compat (library-internal, not public API),
 * implemented only by the dead library kind 18 of app.home.listeners.MultiTypeHandler.
 */
public interface f_2 {
    ClipData a();

    int d();

    ContentInfo e();

    int g();
}
