package app.binder;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.E_2;

/**
 * Stand-in for the ICreator binder proxy of play-services-maps (library-internal, not public API),
 * used only by the dead copy of the maps renderer loader (MapsInitializer / CreatorImpl) in
 * app.maps.MapsHelper.
 */
public class CreatorStub extends E_2 {
    public CreatorStub(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor, kind);
    }
}
