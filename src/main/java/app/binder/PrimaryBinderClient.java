/*
 * Final subclass whose constructor passes the binder, string and int straight to its superclass.
 */
package app.binder;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.E_2;

public final class PrimaryBinderClient extends E_2 {

    public PrimaryBinderClient(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
