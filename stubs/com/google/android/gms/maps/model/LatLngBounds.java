// Stand-in for the Maps SDK's LatLngBounds, read by maps.parcel.ParcelCreator kind 6.
package com.google.android.gms.maps.model;

import android.os.Parcelable;

import maps.parcel.ParcelCreator;

public final class LatLngBounds {
    public static final Parcelable.Creator<LatLngBounds> CREATOR = new ParcelCreator(6);

    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }
}
