/*
 * Binder proxy for the sign-in service named by the descriptor string: signIn packs the request
 * parcelable and the callbacks binder into a parcel, then sends transaction code 12.
 */
package d3;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class SignInServiceProxy extends v2.BaseProxy {
    SignInServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.signin.internal.ISignInService");
    }

    public final void signIn(SignInRequest request, SignInCallbacks callbacks) throws RemoteException {
        Parcel data = obtainData();
        v2.Parcels.writeParcelable(data, request);
        v2.Parcels.writeBinder(data, callbacks);
        transact(12, data);
    }
}
