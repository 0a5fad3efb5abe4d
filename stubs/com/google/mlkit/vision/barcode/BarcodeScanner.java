// Stand-in for ML Kit's BarcodeScanner (see BarcodeScanning).
package com.google.mlkit.vision.barcode;

import com.google.mlkit.vision.common.InputImage;

import tasks.PendingResult;

public interface BarcodeScanner {
    /** A task that gives the list of barcodes (common.Barcode) in the image. */
    PendingResult process(InputImage image);

    void close();
}
