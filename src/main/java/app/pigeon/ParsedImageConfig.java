/*
 * Takes a CaptureNode and keeps its uri, mime type, width, height, quality and crop rectangle as
 * final typed fields.
 */
package app.pigeon;

import capture.CaptureNode;

public final class ParsedImageConfig {

    public final String uri;
    public final String mimeType;
    public final Float width;
    public final Float height;
    public final Long quality;
    public final CropRectData cropRect;

    /**
     * A wrong runtime type in any node value throws ClassCastException; nulls are kept as null.
     */
    public ParsedImageConfig(CaptureNode captureNode) {
        this.uri = (String) captureNode.uri;
        this.mimeType = (String) captureNode.mimeType;
        this.width = (Float) captureNode.width;
        this.height = (Float) captureNode.height;
        this.quality = (Long) captureNode.quality;
        this.cropRect = (CropRectData) captureNode.cropRect;
    }
}
