// Stand-in for Play services' sign-in result (granted scopes and a token), read by maps.parcel.ParcelCreator kind 16.
package x4;

import java.util.List;

public final class ListResult {
    public final List<String> values;
    public final String value;

    public ListResult(List<String> values, String value) {
        this.values = values;
        this.value = value;
    }
}
