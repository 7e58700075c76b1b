/*
 * Base for binder proxies: a subclass gets a parcel from obtainData that already carries the
 * interface token, fills it in, then hands it to transact. transact sends the parcel as a blocking
 * call and rethrows any exception the remote side reported.
 */
package v2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseProxy implements IInterface {

    private final IBinder mRemote;
    private final String mDescriptor;

    protected BaseProxy(IBinder remote, String descriptor) {
        mRemote = remote;
        mDescriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return mRemote;
    }

    protected final Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(mDescriptor);
        return data;
    }

    /**
     * Takes ownership of data: both parcels are recycled in finally, so callers must not touch
     * data afterwards, even after a throw.
     */
    protected final void transact(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            mRemote.transact(code, data, reply, 0);
            // Rethrows an exception that the remote side wrote into the reply; nothing else is
            // read from the reply.
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
