package l1;

import android.os.IBinder;

/**
 * Stand-in for a play-services-base binder proxy (library-internal, not public API), used only by the
 * dead library method b of app.delegates.MultiHandler.
 */
public class a_2 extends com.google.android.gms.internal.measurement.E_2 {
    public a_2(IBinder remote, String descriptor) {
        super(remote, descriptor, 0);
    }
}
