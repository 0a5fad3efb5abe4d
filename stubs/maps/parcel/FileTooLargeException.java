// Stand-in for the Maps SDK's MapStyleOptions (a map style's JSON), read by ParcelCreator kind 8.
package maps.parcel;

public final class FileTooLargeException {
    public final String json;

    public FileTooLargeException(String json) {
        this.json = json;
    }
}
