// Stand-in for Play services' Scope (an OAuth scope), with a creator reading one SafeParcel object.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import p4.ParcelReader;

/**
 * Reads only field 2 as the URI and skips the rest. The constructor has no empty check, unlike
 * Play services' Scope, so a parcel without field 2 yields a Scope whose scopeUri is null.
 */
public final class Scope {
    public static final Parcelable.Creator<Scope> CREATOR = new Parcelable.Creator<Scope>() {
        @Override
        public Scope createFromParcel(Parcel parcel) {
            int end = ParcelReader.readHeader(parcel);
            String scopeUri = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                if ((char) header == 2) {
                    scopeUri = ParcelReader.createString(parcel, header);
                } else {
                    ParcelReader.skipUnknownField(parcel, header);
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new Scope(scopeUri);
        }

        @Override
        public Scope[] newArray(int size) {
            return new Scope[size];
        }
    };

    public final String scopeUri;

    public Scope(String scopeUri) {
        this.scopeUri = scopeUri;
    }
}
