package L;

import android.net.Uri;
import android.os.Bundle;

/**
 * Stand-in for androidx.core's ContentInfoCompat.BuilderCompat (library-internal, not public API),
 * implemented only by the dead library builder methods of app.adapter.ObjectAdapter.
 */
public interface d_2 {
    void i(Bundle extras);

    void k(Uri linkUri);

    g_2 h();

    void s(int flags);
}
