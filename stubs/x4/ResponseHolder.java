// Stand-in for Play services' SignInRequest, read by maps.parcel.ParcelCreator kind 17.
package x4;

import c4.RequestInfo;

public final class ResponseHolder {
    public final int versionCode;
    public final RequestInfo requestInfo;

    public ResponseHolder(int versionCode, RequestInfo requestInfo) {
        this.versionCode = versionCode;
        this.requestInfo = requestInfo;
    }
}
