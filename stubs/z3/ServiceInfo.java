// Stand-in for Play services' Feature (a service name and version), read by maps.parcel.ParcelCreator's default kind.
package z3;

public final class ServiceInfo {
    public final String name;
    public final int version;
    public final long longVersion;
    public final boolean enabled;

    public ServiceInfo(String name, int version, long longVersion, boolean enabled) {
        this.name = name;
        this.version = version;
        this.longVersion = longVersion;
        this.enabled = enabled;
    }
}
