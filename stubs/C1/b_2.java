package C1;

import android.os.IBinder;

/**
 * Stand-in for play-services-maps' IUiSettingsDelegate proxy (library-internal, not public API), used
 * only by the dead UiSettings copies w/x/y/z of app.adapter.ObjectAdapter.
 */
public class b_2 extends com.google.android.gms.internal.measurement.E_2 {
    public b_2(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IUiSettingsDelegate", 0);
    }
}
