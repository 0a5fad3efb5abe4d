// Stand-in for the orientation serializer: a DeviceOrientation as the String Dart reads.
package p4;

public final class aa {
    private aa() {
    }

    public static Object a(t7.g_2 orientation) {
        return orientation.encodedName;
    }
}
