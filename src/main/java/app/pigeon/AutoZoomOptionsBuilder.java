/*
 * Collects AutoZoomOptions values one field at a time; a caller sets each value and its setMask
 * bit, and build checks that all twelve bits are set before constructing.
 */
package app.pigeon;

/**
 * The values of an AutoZoomOptions to build. setMask has one bit per property that is set, bit 1 being
 * recentFramesToCheck, which AutoZoomOptions always takes as 10; build refuses while a bit is missing.
 */
public final class AutoZoomOptionsBuilder {
    private static final String[] PROPERTIES = {"recentFramesToCheck", "recentFramesContainingPredictedArea",
        "recentFramesIou", "maxCoverage", "useConfidenceScore", "lowerConfidenceScore", "higherConfidenceScore",
        "zoomIntervalInMillis", "resetIntervalInMillis", "enableZoomThreshold", "zoomInThreshold",
        "zoomOutThreshold"};

    public short setMask;
    public int recentFramesContainingPredictedArea;
    public float recentFramesIou;
    public float maxCoverage;
    public boolean useConfidenceScore;
    public float lowerConfidenceScore;
    public float higherConfidenceScore;
    public long zoomIntervalInMillis;
    public long resetIntervalInMillis;
    public boolean enableZoomThreshold;
    public float zoomInThreshold;
    public float zoomOutThreshold;

    public AutoZoomOptions build() {
        // 0xFFF has twelve bits, one per PROPERTIES entry, and bit i stands for PROPERTIES[i].
        if (setMask != 0xFFF) {
            StringBuilder missing = new StringBuilder();
            // For setMask 0xFF6, bits 0 and 3 are clear, so the message is "Missing required
            // properties: recentFramesToCheck maxCoverage".
            for (int i = 0; i < PROPERTIES.length; i++) {
                if ((setMask & (1 << i)) == 0) {
                    missing.append(' ').append(PROPERTIES[i]);
                }
            }
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        // recentFramesToCheck has no field here, so only its bit is checked, and eleven values are
        // passed.
        return new AutoZoomOptions(recentFramesContainingPredictedArea, recentFramesIou, maxCoverage,
                useConfidenceScore, lowerConfidenceScore, higherConfidenceScore, zoomIntervalInMillis,
                resetIntervalInMillis, enableZoomThreshold, zoomInThreshold, zoomOutThreshold);
    }
}
