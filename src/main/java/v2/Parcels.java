/*
 * Helpers for writing values that may be null into a parcel.
 */
package v2;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class Parcels {

    /**
     * Writes 0 for null, otherwise 1 followed by the object's fields; the reader checks readInt()
     * == 0 before reading the object.
     */
    public static void writeParcelable(Parcel parcel, Parcelable parcelable) {
        if (parcelable == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcelable.writeToParcel(parcel, 0);
        }
    }

    public static void writeBinder(Parcel parcel, IInterface iInterface) {
        // A null interface is written as a null binder, which readStrongBinder gives back as null.
        parcel.writeStrongBinder(iInterface == null ? null : iInterface.asBinder());
    }
}
