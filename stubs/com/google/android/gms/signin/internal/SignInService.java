// Stand-in for Google's sign-in service (not rebuilt): keeps what transaction 12 carries.
package com.google.android.gms.signin.internal;

import android.accounts.Account;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class SignInService extends Binder {

    public Account account;
    public IBinder callbacks;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        if (code != 12) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface("com.google.android.gms.signin.internal.ISignInService");
        account = data.readInt() == 0 ? null : new Account(data);
        callbacks = data.readStrongBinder();
        reply.writeNoException();
        return true;
    }
}
