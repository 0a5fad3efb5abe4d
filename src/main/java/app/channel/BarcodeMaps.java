/*
 * Flattens an ML Kit Barcode into maps and lists of plain values for the Flutter channel; toMap is
 * the only entry point, and the private constructor keeps the class from being instantiated.
 */
package app.channel;

import android.graphics.Point;
import android.graphics.Rect;

import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.ArrayList;
import java.util.Map;

/** A barcode as the map Dart reads, its keys named after the Barcode getters. */
public final class BarcodeMaps {
    private BarcodeMaps() {
    }

    public static Map toMap(Barcode barcode) {
        ArrayList corners = new ArrayList();
        Point[] points = barcode.getCornerPoints();
        // When the barcode has no corner points, corners is sent as an empty list, never null.
        if (points != null) {
            for (Point point : points) {
                corners.add(kotlin.collections.MapsKt.mapOf(new kotlin.Pair[] {new kotlin.Pair("x", (double) point.x), new kotlin.Pair("y", (double) point.y)}));
            }
        }
        Rect box = barcode.getBoundingBox();
        // Without a bounding box, size is null; otherwise it holds the box's width and height as
        // doubles, so a box from (10,20) to (110,70) gives width 100.0 and height 50.0.
        Map size = box == null ? null : kotlin.collections.MapsKt.mapOf(new kotlin.Pair[] {new kotlin.Pair("width", (double) box.width()), new kotlin.Pair("height", (double) box.height())});
        return kotlin.collections.MapsKt.mapOf(new kotlin.Pair[] {new kotlin.Pair("rawValue", barcode.getRawValue()), new kotlin.Pair("displayValue", barcode.getDisplayValue()), new kotlin.Pair("rawBytes", barcode.getRawBytes()), new kotlin.Pair("format", barcode.getFormat()), new kotlin.Pair("type", barcode.getValueType()), new kotlin.Pair("corners", corners), new kotlin.Pair("size", size)});
    }
}
