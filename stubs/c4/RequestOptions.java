// Stand-in for Play services' ResolveAccountResponse, with a creator that reads one SafeParcel object
// (its fields are not used here).
package c4;

import android.os.Parcel;
import android.os.Parcelable;

import p4.ParcelReader;

public final class RequestOptions {
    public static final Parcelable.Creator<RequestOptions> CREATOR = new Parcelable.Creator<RequestOptions>() {
        @Override
        public RequestOptions createFromParcel(Parcel parcel) {
            int end = ParcelReader.readHeader(parcel);
            while (parcel.dataPosition() < end) {
                ParcelReader.skipUnknownField(parcel, parcel.readInt());
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new RequestOptions();
        }

        @Override
        public RequestOptions[] newArray(int size) {
            return new RequestOptions[size];
        }
    };
}
