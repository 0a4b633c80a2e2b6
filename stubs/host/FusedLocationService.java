/*
 * Stand-in for Google Play services' fused location service (IGoogleLocationManagerService), a host
 * service that can't be had here. The real client (play-services-location: LocationServices,
 * FusedLocationProviderClient) reaches it through GoogleApiManager and a bound service (see
 * PlayServicesHost) and calls it over its binder protocol: a location request registers a location
 * callback, removing updates takes it back. As the fused provider does, the service answers the request
 * with a status, gives each new callback the current fix at once, and gives every callback each new fix
 * (PlayServicesHost.setLocation, for a device that moves). Only the callback form of
 * requestLocationUpdates is served (the app uses no other).
 */
package host;

import android.app.PendingIntent;
import android.location.Location;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.location.LocationResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FusedLocationService extends Binder {
    static final String DESCRIPTOR = "com.google.android.gms.location.internal.IGoogleLocationManagerService";
    private static final String LOCATION_CALLBACK = "com.google.android.gms.location.ILocationCallback";
    private static final String RESULT_CALLBACK = "com.google.android.gms.location.internal.IFusedLocationProviderCallback";
    // Transaction of IGoogleLocationManagerService: updateLocationRequest(LocationRequestUpdateData)
    private static final int UPDATE_LOCATION_REQUEST = 59;
    // LocationRequestUpdateData.operation
    private static final int REQUEST_UPDATES = 1;
    private static final int REMOVE_UPDATES = 2;

    static final FusedLocationService INSTANCE = new FusedLocationService();

    private final List<IBinder> callbacks = Collections.synchronizedList(new ArrayList<>());
    private volatile Location fix;

    private FusedLocationService() {
    }

    @Override
    public String getInterfaceDescriptor() {
        return DESCRIPTOR;
    }

    void reset(Location location) {
        callbacks.clear();
        fix = location;
    }

    void setLocation(Location location) throws RemoteException {
        fix = location;
        for (IBinder callback : new ArrayList<>(callbacks)) {
            deliver(callback, location);
        }
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only updateLocationRequest is served; any other transaction, such as the last-location
        // query the real service answers, falls to Binder's default, which reports it as
        // unhandled.
        if (code != UPDATE_LOCATION_REQUEST) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        if (data.readInt() != 0) {
            updateLocationRequest(data);
        }
        reply.writeNoException();
        return true;
    }

    // LocationRequestUpdateData: 1 operation, 2 request, 3 listener, 4 pending intent, 5 callback,
    // 6 result callback, 8 tag.
    private void updateLocationRequest(Parcel data) throws RemoteException {
        int operation = 0;
        IBinder listener = null;
        IBinder callback = null;
        IBinder resultCallback = null;
        boolean pendingIntent = false;
        int end = SafeParcelReader.validateObjectHeader(data);
        while (data.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(data);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    operation = SafeParcelReader.readInt(data, header);
                    break;
                case 3:
                    listener = SafeParcelReader.readIBinder(data, header);
                    break;
                case 4:
                    pendingIntent = SafeParcelReader.createParcelable(data, header, PendingIntent.CREATOR) != null;
                    break;
                case 5:
                    callback = SafeParcelReader.readIBinder(data, header);
                    break;
                case 6:
                    resultCallback = SafeParcelReader.readIBinder(data, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(data, header);
            }
        }
        SafeParcelReader.ensureAtEnd(data, end);
        if (listener != null || pendingIntent) {
            throw new UnsupportedOperationException("only location callbacks are served by the fused location stand-in");
        }
        // The request in field 2 is skipped, so its interval and priority have no effect: fixes
        // come only at registration and on setLocation, not on a schedule as from the fused
        // provider.
        if (operation == REQUEST_UPDATES && callback != null) {
            callbacks.add(callback);
        } else if (operation == REMOVE_UPDATES && callback != null) {
            callbacks.remove(callback);
        }
        if (resultCallback != null) {
            sendResult(resultCallback);
        }
        if (operation == REQUEST_UPDATES && callback != null && fix != null) {
            deliver(callback, fix);
        }
    }

    // IFusedLocationProviderCallback.onFusedLocationProviderResult(FusedLocationProviderResult{1: status})
    private static void sendResult(IBinder resultCallback) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(RESULT_CALLBACK);
            data.writeInt(1);
            int start = SafeParcelWriter.beginObjectHeader(data);
            SafeParcelWriter.writeParcelable(data, 1, Status.RESULT_SUCCESS, 0, false);
            SafeParcelWriter.finishObjectHeader(data, start);
            resultCallback.transact(1, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }

    // ILocationCallback.onLocationResult(LocationResult)
    private static void deliver(IBinder callback, Location location) throws RemoteException {
        Location copy = new Location(location);
        copy.setTime(System.currentTimeMillis());
        copy.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(LOCATION_CALLBACK);
            data.writeInt(1);
            LocationResult.create(Collections.singletonList(copy)).writeToParcel(data, 0);
            callback.transact(1, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
