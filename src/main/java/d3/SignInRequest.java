/*
 * Parcelable holding one Account. Only the Account's own fields are written, for sending with a
 * sign-in call.
 */
package d3;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

public final class SignInRequest implements Parcelable {

    private final Account account;

    public SignInRequest(Account account) {
        this.account = account;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No presence flag is written here; Parcels.writeParcelable adds it. A null account throws
        // NullPointerException.
        account.writeToParcel(dest, flags);
    }
}
