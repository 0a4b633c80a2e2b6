package playservices;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for an internal of Google's play-services-maps / play-services-base (library-internal, not public API): GooglePlayServicesUtilLight (checkAvailability = isGooglePlayServicesAvailable),
 * used only by the dead copy of the maps renderer loader (MapsInitializer / CreatorImpl) in app.maps.MapsHelper.
 */
public final class PlayServicesAvailability {
    public static final AtomicBoolean initialized = new AtomicBoolean();

    public static int checkAvailability(Context context, int minApkVersion) {
        // Always 1 here; the real check inspects installed services.
        return 1;
    }
}
