// Stand-in for Kotlin's io.ByteStreamsKt.copyTo, under the name the tree uses.
package p4;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ud {
    private ud() {
    }

    /** Copies the rest of input to output and returns the number of bytes copied. */
    public static long a(InputStream input, OutputStream output, int bufferSize) throws IOException {
        byte[] buffer = new byte[bufferSize];
        long copied = 0L;
        int read;
        while ((read = input.read(buffer)) >= 0) {
            output.write(buffer, 0, read);
            copied += read;
        }
        return copied;
    }
}
