/*
 * Copies the lens info out of a LensConfigBuilder, cast to LensInfoData.
 */
package app.pigeon;

import lens.LensConfigBuilder;

public final class ParsedLensConfig {

    public final LensInfoData lensInfo;

    public ParsedLensConfig(LensConfigBuilder builder) {
        this.lensInfo = (LensInfoData) builder.lensInfo;
    }
}
