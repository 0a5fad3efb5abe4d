/*
 * Holds eleven auto-zoom tuning values as an immutable object built from an
 * AutoZoomOptionsBuilder, whose setMask bits record which fields have been assigned.
 * newDefaultBuilder returns a builder with every field filled and every mask bit set, and DEFAULT
 * is built from such a builder with the confidence score switched off. equals and hashCode cover
 * the same eleven fields, so two instances that compare equal also hash equally.
 */
package app.pigeon;

public final class AutoZoomOptions {
    /**
     * Assigned once in the static block below; it matches newDefaultBuilder's values except that
     * useConfidenceScore is false.
     */
    public static final AutoZoomOptions DEFAULT;

    public final int recentFramesContainingPredictedArea;
    public final float recentFramesIou;
    public final float maxCoverage;
    public final boolean useConfidenceScore;
    public final float lowerConfidenceScore;
    public final float higherConfidenceScore;
    public final long zoomIntervalInMillis;
    public final long resetIntervalInMillis;
    public final boolean enableZoomThreshold;
    public final float zoomInThreshold;
    public final float zoomOutThreshold;

    // Defaults with the confidence score turned off.
    static {
        newDefaultBuilder().build();
        AutoZoomOptionsBuilder builder = newDefaultBuilder();
        builder.useConfidenceScore = false;
        // newDefaultBuilder already set bit 0x10, so this OR leaves the mask unchanged and the
        // overridden field stays marked as set.
        builder.setMask |= 0x10;
        DEFAULT = builder.build();
    }

    public AutoZoomOptions(int recentFramesContainingPredictedArea, float recentFramesIou, float maxCoverage, boolean useConfidenceScore, float lowerConfidenceScore, float higherConfidenceScore, long zoomIntervalInMillis, long resetIntervalInMillis, boolean enableZoomThreshold, float zoomInThreshold, float zoomOutThreshold) {
        this.recentFramesContainingPredictedArea = recentFramesContainingPredictedArea;
        this.recentFramesIou = recentFramesIou;
        this.maxCoverage = maxCoverage;
        this.useConfidenceScore = useConfidenceScore;
        this.lowerConfidenceScore = lowerConfidenceScore;
        this.higherConfidenceScore = higherConfidenceScore;
        this.zoomIntervalInMillis = zoomIntervalInMillis;
        this.resetIntervalInMillis = resetIntervalInMillis;
        this.enableZoomThreshold = enableZoomThreshold;
        this.zoomInThreshold = zoomInThreshold;
        this.zoomOutThreshold = zoomOutThreshold;
    }

    public boolean equals(Object obj) {
        // The same instance short-circuits to true; null or any other type fails the instanceof
        // check and returns false.
        if (obj != this) {
            if (obj instanceof AutoZoomOptions) {
                AutoZoomOptions autoZoomOptions = (AutoZoomOptions) obj;
                // Floats are compared by bit pattern rather than ==, so two NaN values count as
                // equal while 0.0F and -0.0F do not, which keeps equals consistent with hashCode
                // below.
                if (this.recentFramesContainingPredictedArea == autoZoomOptions.recentFramesContainingPredictedArea && Float.floatToIntBits(this.recentFramesIou) == Float.floatToIntBits(autoZoomOptions.recentFramesIou) && Float.floatToIntBits(this.maxCoverage) == Float.floatToIntBits(autoZoomOptions.maxCoverage) && this.useConfidenceScore == autoZoomOptions.useConfidenceScore && Float.floatToIntBits(this.lowerConfidenceScore) == Float.floatToIntBits(autoZoomOptions.lowerConfidenceScore) && Float.floatToIntBits(this.higherConfidenceScore) == Float.floatToIntBits(autoZoomOptions.higherConfidenceScore) && this.zoomIntervalInMillis == autoZoomOptions.zoomIntervalInMillis && this.resetIntervalInMillis == autoZoomOptions.resetIntervalInMillis && this.enableZoomThreshold == autoZoomOptions.enableZoomThreshold && Float.floatToIntBits(this.zoomInThreshold) == Float.floatToIntBits(autoZoomOptions.zoomInThreshold) && Float.floatToIntBits(this.zoomOutThreshold) == Float.floatToIntBits(autoZoomOptions.zoomOutThreshold)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Starts from a fixed seed and, for each field in declaration order, XORs in its hash and
        // multiplies by 1000003. Booleans contribute 1231 or 1237, floats their bit pattern, and
        // the two longs only their low 32 bits through the int cast, so 1500L adds 1500.
        return ((((((((((((((((((((0xd55c2b1b ^ this.recentFramesContainingPredictedArea) * 1000003) ^ Float.floatToIntBits(this.recentFramesIou)) * 1000003) ^ Float.floatToIntBits(this.maxCoverage)) * 1000003) ^ (this.useConfidenceScore ? 1231 : 1237)) * 1000003) ^ Float.floatToIntBits(this.lowerConfidenceScore)) * 1000003) ^ Float.floatToIntBits(this.higherConfidenceScore)) * 1000003) ^ ((int) this.zoomIntervalInMillis)) * 1000003) ^ ((int) this.resetIntervalInMillis)) * 1000003) ^ (this.enableZoomThreshold ? 1231 : 1237)) * 1000003) ^ Float.floatToIntBits(this.zoomInThreshold)) * 1000003) ^ Float.floatToIntBits(this.zoomOutThreshold);
    }

    public static AutoZoomOptionsBuilder newDefaultBuilder() {
        AutoZoomOptionsBuilder builder = new AutoZoomOptionsBuilder();
        // Bit 1 is ORed onto whatever mask the fresh builder starts with; the full mask is written
        // only after all defaults are assigned.
        short mask = (short) (builder.setMask | 1);
        builder.recentFramesContainingPredictedArea = 5;
        builder.recentFramesIou = 0.25F;
        builder.maxCoverage = 0.8F;
        builder.useConfidenceScore = true;
        builder.lowerConfidenceScore = 0.5F;
        builder.higherConfidenceScore = 0.8F;
        builder.zoomIntervalInMillis = 1500L;
        builder.resetIntervalInMillis = 3000L;
        builder.enableZoomThreshold = true;
        builder.zoomInThreshold = 0.1F;
        builder.zoomOutThreshold = 0.05F;
        // Marks every field as set.
        builder.setMask = (short) (mask | 2 | 4 | 8 | 0x10 | 0x20 | 0x40 | 0x80 | 0x100 | 0x200 | 0x400 | 0x800);
        return builder;
    }

    public String toString() {
        // recentFramesToCheck is printed as the fixed text 10; no field of this class stores it.
        return "AutoZoomOptions{recentFramesToCheck=10, recentFramesContainingPredictedArea=" + this.recentFramesContainingPredictedArea + ", recentFramesIou=" + this.recentFramesIou + ", maxCoverage=" + this.maxCoverage + ", useConfidenceScore=" + this.useConfidenceScore + ", lowerConfidenceScore=" + this.lowerConfidenceScore + ", higherConfidenceScore=" + this.higherConfidenceScore + ", zoomIntervalInMillis=" + this.zoomIntervalInMillis + ", resetIntervalInMillis=" + this.resetIntervalInMillis + ", enableZoomThreshold=" + this.enableZoomThreshold + ", zoomInThreshold=" + this.zoomInThreshold + ", zoomOutThreshold=" + this.zoomOutThreshold + '}';
    }
}
