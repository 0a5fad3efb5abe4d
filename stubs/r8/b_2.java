// Stand-in for Kotlin's io.FilesKt.extension, under the name the tree uses.
package r8;

import java.io.File;

public final class b_2 {
    private b_2() {
    }

    /** The text after the name's last '.', or "" when there is none. */
    public static String b(File file) {
        String name = file.getName();
        int index = name.lastIndexOf('.');
        return index == -1 ? "" : name.substring(index + 1);
    }
}
