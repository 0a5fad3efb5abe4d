// Stand-in for the Maps SDK's LatLng, read by maps.parcel.ParcelCreator kind 7.
package com.google.android.gms.maps.model;

import android.os.Parcelable;

import maps.parcel.ParcelCreator;

public final class LatLng {
    public static final Parcelable.Creator<LatLng> CREATOR = new ParcelCreator(7);

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
