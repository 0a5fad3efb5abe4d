// Stand-in for Play services' SignInResponse, read by maps.parcel.ParcelCreator kind 18.
package x4;

import c4.RequestOptions;
import z3.ErrorStatus;

/**
 * Not Parcelable here, unlike SignInResponse, which is.
 */
public final class ResultBundle {
    public final int versionCode;
    public final ErrorStatus errorStatus;
    public final RequestOptions requestOptions;

    public ResultBundle(int versionCode, ErrorStatus errorStatus, RequestOptions requestOptions) {
        this.versionCode = versionCode;
        this.errorStatus = errorStatus;
        this.requestOptions = requestOptions;
    }
}
