// Stand-in for ML Kit's InputImage: a bitmap and the rotation that makes it upright.
package com.google.mlkit.vision.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public final class InputImage {
    private final Bitmap bitmap;
    private final int rotationDegrees;

    private InputImage(Bitmap bitmap, int rotationDegrees) {
        this.bitmap = bitmap;
        this.rotationDegrees = rotationDegrees;
    }

    /**
     * Any rotationDegrees is kept unchecked here, whereas ML Kit's fromBitmap accepts only 0, 90,
     * 180 or 270 and throws otherwise.
     */
    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return new InputImage(bitmap, rotationDegrees);
    }

    /** The image file at uri; a file that is no image fails. */
    public static InputImage fromFilePath(Context context, Uri uri) throws IOException {
        Bitmap bitmap;
        try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(stream);
        }
        if (bitmap == null) {
            throw new IOException("Unable to decode image: " + uri);
        }
        return new InputImage(bitmap, 0);
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }

    public Bitmap getBitmapInternal() {
        return bitmap;
    }
}
