package d3;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

public final class j_2 implements Parcelable {

    private final Account a;

    public j_2(Account account) {
        a = account;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        a.writeToParcel(dest, flags);
    }
}
