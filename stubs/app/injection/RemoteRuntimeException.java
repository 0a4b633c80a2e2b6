package app.injection;

import android.os.RemoteException;

/**
 * Stand-in for com.google.android.gms.maps.model.RuntimeRemoteException as R8 renamed it (a
 * RemoteException rethrown unchecked; the real class is final), used only by the dead copy of the
 * maps renderer loader in app.maps.MapsHelper.
 */
public final class RemoteRuntimeException extends RuntimeException {
    public RemoteRuntimeException(RemoteException cause) {
        super(cause);
    }
}
