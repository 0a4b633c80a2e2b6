package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for play-services-measurement (Firebase Analytics)'s client wrapper (library-internal, not public API), used only by the dead
 * library method v of app.adapter.ObjectAdapter.
 */
public abstract class i0_2 {
    public String a;
    public final List<Object> e = new ArrayList<>();
    public Service h;

    public abstract void b(Runnable task);

    /** Stand-in for the remote measurement service. */
    public interface Service {
        void registerOnMeasurementEventListener(g0_2 listener) throws RemoteException;
    }
}
