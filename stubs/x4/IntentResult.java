// Stand-in for Play services' sign-in AuthAccountResult, read by maps.parcel.ParcelCreator kind 15.
package x4;

import android.content.Intent;

public final class IntentResult {
    public final int versionCode;
    public final int resultCode;
    public final Intent intent;

    public IntentResult(int versionCode, int resultCode, Intent intent) {
        this.versionCode = versionCode;
        this.resultCode = resultCode;
        this.intent = intent;
    }
}
