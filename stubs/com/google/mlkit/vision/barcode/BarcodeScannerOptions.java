// Stand-in for ML Kit's BarcodeScannerOptions: the formats to look for.
package com.google.mlkit.vision.barcode;

public final class BarcodeScannerOptions {
    /** Barcode.FORMAT_* bits; 0 means all. */
    final int formats;

    private BarcodeScannerOptions(int formats) {
        this.formats = formats;
    }

    public static final class Builder {
        private int formats;

        public Builder setBarcodeFormats(int format, int... moreFormats) {
            formats = format;
            for (int more : moreFormats) {
                formats |= more;
            }
            return this;
        }

        public BarcodeScannerOptions build() {
            return new BarcodeScannerOptions(formats);
        }
    }
}
