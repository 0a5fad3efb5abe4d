// Stand-in for Play services' ResolveAccountRequest, with a creator that reads one SafeParcel object
// (its fields are not used here).
package c4;

import android.os.Parcel;
import android.os.Parcelable;

import p4.ParcelReader;

public final class RequestInfo {
    public static final Parcelable.Creator<RequestInfo> CREATOR = new Parcelable.Creator<RequestInfo>() {
        @Override
        public RequestInfo createFromParcel(Parcel parcel) {
            int end = ParcelReader.readHeader(parcel);
            while (parcel.dataPosition() < end) {
                ParcelReader.skipUnknownField(parcel, parcel.readInt());
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new RequestInfo();
        }

        @Override
        public RequestInfo[] newArray(int size) {
            return new RequestInfo[size];
        }
    };
}
