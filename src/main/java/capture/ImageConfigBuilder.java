package capture;

/** The image values gathered before app.pigeon.ParsedImageConfig types them. */
public final class ImageConfigBuilder {
    public Object uri;
    public Object mimeType;
    public Object width;
    public Object height;
    public Object quality;
    public Object cropRect;
}
