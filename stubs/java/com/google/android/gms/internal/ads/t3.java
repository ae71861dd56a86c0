// Stand-in for play-services-basement's BaseProxy (IInterface proxy over an IBinder), merged by R8 into the
// ads class t3: U() = obtainAndWriteInterfaceToken, Q1 = transactAndReadExceptionReturnVoid, v1 = transactAndReadException.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class t3 implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public t3(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A new request parcel that starts with this interface's token. */
    public final Parcel U() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends the call and checks the reply for an exception; both parcels are recycled. */
    public final void Q1(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    /** Sends the call and returns the reply (past its exception header); the caller recycles it. */
    public final Parcel v1(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }
}
