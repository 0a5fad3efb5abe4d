package app.pigeon;

/**
 * The image format code that FormatCodec writes as the field "format".
 */
public final class FormatInfo {
    public final int format;

    public FormatInfo(int format) {
        this.format = format;
    }
}
