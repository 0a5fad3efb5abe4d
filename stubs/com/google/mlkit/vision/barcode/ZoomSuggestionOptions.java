// Stand-in for ML Kit's ZoomSuggestionOptions: only its callback type is used.
package com.google.mlkit.vision.barcode;

public final class ZoomSuggestionOptions {
    private ZoomSuggestionOptions() {
    }

    public interface ZoomCallback {
        boolean setZoom(float zoomRatio);
    }
}
