package app.channel;

import android.view.Surface;

/** Told the outcome of providing a preview surface; the surface stays the texture's, so nothing is released. */
public final class SurfaceResultListener implements androidx.core.util.Consumer {
    public final Surface surface;
    public final int kind;

    public SurfaceResultListener(Surface surface, int kind) {
        this.surface = surface;
        this.kind = kind;
    }

    @Override
    public final void accept(Object result) {
    }
}
