package y0;

import java.io.InputStream;
import java.util.zip.ZipInputStream;

/**
 * Stand-in for Lottie's LottieCompositionFactory parse helpers as the release build merged them,
 * called only by the dead library method t of app.adapter.ObjectAdapter.
 */
public class j_2 {
    private j_2() {
    }

    /**
     * Both throw; Lottie's real helpers parse the stream instead.
     */
    public static v_2 f(ZipInputStream inputStream, String cacheKey) {
        throw new UnsupportedOperationException("library internal stand-in");
    }

    public static v_2 c(InputStream inputStream, String cacheKey) {
        throw new UnsupportedOperationException("library internal stand-in");
    }
}
