package d3;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class SignInServiceProxy extends v2.a_2 {
    SignInServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.signin.internal.ISignInService");
    }

    public final void signIn(SignInRequest request, SignInCallbacks callbacks) throws RemoteException {
        Parcel data = a();
        v2.c_2.b(data, request);
        v2.c_2.c(data, callbacks);
        // Sends the parcel as transaction code 12 of the named interface.
        l0(12, data);
    }
}
