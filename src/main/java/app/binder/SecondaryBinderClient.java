/*
 * Adds no members; its constructor hands the binder, descriptor and int unchanged to the
 * superclass.
 */
package app.binder;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.E_2;

public final class SecondaryBinderClient extends E_2 {

    public SecondaryBinderClient(IBinder iBinder, String descriptor, int i) {
        super(iBinder, descriptor, i);
    }
}
