// Stand-in for Flutter's PlatformChannel.DeviceOrientation.
package t7;

/**
 * Lacks Flutter's fromValue name lookup.
 */
public enum g_2 {
    PORTRAIT_UP("DeviceOrientation.portraitUp"),
    PORTRAIT_DOWN("DeviceOrientation.portraitDown"),
    LANDSCAPE_LEFT("DeviceOrientation.landscapeLeft"),
    LANDSCAPE_RIGHT("DeviceOrientation.landscapeRight");

    public final String encodedName;

    g_2(String encodedName) {
        this.encodedName = encodedName;
    }
}
