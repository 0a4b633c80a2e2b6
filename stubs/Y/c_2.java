package Y;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for Lottie's NetworkCache as the release build renamed it (n = writeTempCacheFile,
 * e = filenameForUrl, i = parentDir; library-internal, not public API), used only by the dead library
 * method t of app.adapter.ObjectAdapter.
 */
public abstract class c_2 {
    public abstract File n(String url, InputStream stream, H0.b_2 extension) throws IOException;

    public abstract File i();

    public static String e(String url, H0.b_2 extension, boolean isTemp) {
        String name = "lottie_cache_" + url.replaceAll("\\W+", "");
        return isTemp ? name + ".temp" + extension.i : name + extension.i;
    }
}
