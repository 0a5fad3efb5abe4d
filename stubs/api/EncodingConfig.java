// Stand-in for Play services' GoogleApi.Settings.
package api;

public final class EncodingConfig {
    public static final EncodingConfig DEFAULT = new EncodingConfig();

    private EncodingConfig() {
    }
}
