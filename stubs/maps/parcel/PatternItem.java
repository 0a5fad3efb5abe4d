// Stand-in for the Maps SDK's StyleSpan (a polyline span), with a creator that reads one SafeParcel object (its
// fields are not used here).
package maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import p4.ParcelReader;

public final class PatternItem {
    public static final Parcelable.Creator<PatternItem> CREATOR = new Parcelable.Creator<PatternItem>() {
        @Override
        public PatternItem createFromParcel(Parcel parcel) {
            int end = ParcelReader.readHeader(parcel);
            while (parcel.dataPosition() < end) {
                ParcelReader.skipUnknownField(parcel, parcel.readInt());
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new PatternItem();
        }

        @Override
        public PatternItem[] newArray(int size) {
            return new PatternItem[size];
        }
    };
}
