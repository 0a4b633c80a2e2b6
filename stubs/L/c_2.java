package L;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/**
 * Stand-in for androidx.core's ContentInfoCompat API 31 helpers (library-internal, not public API),
 * called only by the dead library builder methods of app.adapter.ObjectAdapter.
 */
public class c_2 {
    private c_2() {
    }

    public static Object e(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static void j(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static void i(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static void h(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }
}
