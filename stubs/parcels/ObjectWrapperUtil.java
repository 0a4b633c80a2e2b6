package parcels;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Stand-in for an internal of Google's play-services-maps / play-services-base (library-internal, not public API): the parcel codec (zzc) of the binder proxies,
 * used only by the dead copy of the maps renderer loader (MapsInitializer / CreatorImpl) in app.maps.MapsHelper.
 */
public final class ObjectWrapperUtil {
    public static void writeStrongBinder(Parcel data, IBinder binder) {
        data.writeStrongBinder(binder);
    }
}
