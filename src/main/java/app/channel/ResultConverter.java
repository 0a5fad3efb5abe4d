/*
 * Converts a callback argument before passing it to delegate, with mode choosing the conversion.
 * An Integer passes through unchanged, a ZoomState becomes its linear zoom as a Double, a list of
 * Barcode becomes a list of maps, and in any other mode the n field of an h8.h_2 is wrapped in
 * b2_2.
 */
package app.channel;

import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.webview.callbacks.ZoomState;

import p4.od;

import z7.b2_2;

public final class ResultConverter implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final kotlin.jvm.functions.Function1 delegate;

    public ResultConverter(int mode, kotlin.jvm.functions.Function1 delegate) {
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                Integer num = (Integer) obj;
                // getClass() rejects a null Integer with NullPointerException before anything
                // reaches delegate.
                num.getClass();
                this.delegate.invoke(num);
                break;
            case 1:
                ZoomState zoomState = (ZoomState) obj;
                // linearZoom is used when present; otherwise it is derived from the ratio and its
                // bounds.
                Float linearZoom = zoomState.linearZoom;
                if (linearZoom == null) {
                    float zoomRatio = zoomState.ratio;
                    float minZoom = zoomState.minRatio;
                    float maxZoom = zoomState.maxRatio;
                    // The od.a checks run in this order: accepting the span min minus max or the
                    // ratio itself gives 0, ratio minus max gives 1, and ratio minus min gives 0.
                    if (od.a(minZoom - maxZoom) || od.a(zoomRatio)) {
                        linearZoom = Float.valueOf(0.0f);
                    } else if (od.a(zoomRatio - maxZoom)) {
                        linearZoom = Float.valueOf(1.0f);
                    } else if (od.a(zoomRatio - minZoom)) {
                        linearZoom = Float.valueOf(0.0f);
                    } else {
                        // Otherwise the position is measured on reciprocals and clamped to [0, 1]:
                        // min 1, max 4 and ratio 2 give (1 - 0.5) / (1 - 0.25), about 0.667.
                        float inverseMin = 1.0f / minZoom;
                        float computed = (inverseMin - (1.0f / zoomRatio)) / (inverseMin - (1.0f / maxZoom));
                        if (computed < 0.0f) {
                            linearZoom = Float.valueOf(0.0f);
                        } else {
                            linearZoom = computed > 1.0f ? Float.valueOf(1.0f) : Float.valueOf(computed);
                        }
                    }
                }
                this.delegate.invoke(Double.valueOf(linearZoom.floatValue()));
                break;
            case 2:
                Iterable iterable = (List) obj;
                iterable.getClass();
                // The output is presized to the input's size, or to 10 when the iterable is not a
                // Collection; a null list has already thrown NullPointerException at getClass().
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    Barcode barcode = (Barcode) it.next();
                    barcode.getClass();
                    arrayList.add(BarcodeMaps.toMap(barcode));
                }
                this.delegate.invoke(arrayList);
                break;
            default:
                this.delegate.invoke(new b2_2(((h8.h_2) obj).n));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
