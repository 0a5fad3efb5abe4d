/*
 * Takes an ImageConfigBuilder and keeps its uri, mime type, width, height, quality and crop rectangle as
 * final typed fields.
 */
package app.pigeon;

import capture.ImageConfigBuilder;

public final class ParsedImageConfig {

    public final String uri;
    public final String mimeType;
    public final Float width;
    public final Float height;
    public final Long quality;
    public final CropRectData cropRect;

    /**
     * A wrong runtime type in any builder value throws ClassCastException; nulls are kept as null.
     */
    public ParsedImageConfig(ImageConfigBuilder builder) {
        this.uri = (String) builder.uri;
        this.mimeType = (String) builder.mimeType;
        this.width = (Float) builder.width;
        this.height = (Float) builder.height;
        this.quality = (Long) builder.quality;
        this.cropRect = (CropRectData) builder.cropRect;
    }
}
