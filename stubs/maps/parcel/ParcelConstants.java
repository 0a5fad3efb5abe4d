// Stand-in for a Maps SDK constant that ParcelCreator kind 0 reads (for its class's initialization).
package maps.parcel;

public final class ParcelConstants {
    public static int VALUE;
}
