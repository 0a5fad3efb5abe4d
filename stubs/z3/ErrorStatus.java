// Stand-in for Play services' ConnectionResult, read by maps.parcel.ParcelCreator kind 19.
package z3;

import android.app.PendingIntent;
import android.os.Parcelable;

import maps.parcel.ParcelCreator;

public final class ErrorStatus {
    public static final Parcelable.Creator<ErrorStatus> CREATOR = new ParcelCreator(19);

    /**
     * This stub exposes its state as public fields, whereas ConnectionResult uses accessors such
     * as getErrorCode() and hasResolution().
     */
    public final int versionCode;
    public final int statusCode;
    public final PendingIntent pendingIntent;
    public final String statusMessage;
    public final Integer optionalValue;

    public ErrorStatus(int versionCode, int statusCode, PendingIntent pendingIntent, String statusMessage,
            Integer optionalValue) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.pendingIntent = pendingIntent;
        this.statusMessage = statusMessage;
        this.optionalValue = optionalValue;
    }
}
