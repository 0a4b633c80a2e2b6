package com.google.android.gms.internal.measurement;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for play-services-base's binder proxy base class zza (library-internal, not public API;
 * b = remote binder, c = interface descriptor), the base of the dead binder proxies in app.binder,
 * app.maps.MapsHelper, app.adapter.ObjectAdapter (UiSettings copies w/x/y/z) and
 * app.delegates.MultiHandler (method b).
 */
public class E_2 implements IInterface {
    public final IBinder b;
    public final String c;

    public E_2(IBinder remote, String descriptor, int kind) {
        this.b = remote;
        this.c = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return b;
    }

    public Parcel D() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(c);
        return data;
    }

    public Parcel g(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            b.transact(code, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    public void G(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            b.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
