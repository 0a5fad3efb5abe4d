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
        if (points != null) {
            for (Point point : points) {
                corners.add(i8.v_2.c(new h8.f_2[] {new h8.f_2("x", (double) point.x), new h8.f_2("y", (double) point.y)}));
            }
        }
        Rect box = barcode.getBoundingBox();
        Map size = box == null ? null : i8.v_2.c(new h8.f_2[] {new h8.f_2("width", (double) box.width()), new h8.f_2("height", (double) box.height())});
        return i8.v_2.c(new h8.f_2[] {new h8.f_2("rawValue", barcode.getRawValue()), new h8.f_2("displayValue", barcode.getDisplayValue()), new h8.f_2("rawBytes", barcode.getRawBytes()), new h8.f_2("format", barcode.getFormat()), new h8.f_2("type", barcode.getValueType()), new h8.f_2("corners", corners), new h8.f_2("size", size)});
    }
}
