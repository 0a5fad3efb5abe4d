// Stand-in for Flutter's FlutterRenderer: numbers the textures it gives out; it draws nothing.
package io.flutter.embedding.engine.renderer;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import io.flutter.view.TextureRegistry;

public final class FlutterRenderer implements TextureRegistry {
    private long nextId;

    @Override
    public SurfaceProducer createSurfaceProducer() {
        long id = nextId++;
        return new SurfaceProducer() {
            private final Surface surface = new Surface(new SurfaceTexture((int) id));

            @Override
            public long id() {
                return id;
            }

            // The callback is dropped and never called, whereas Flutter's producer reports surface
            // availability and cleanup to it.
            @Override
            public void setCallback(Callback callback) {
            }

            // The size is ignored, so the surface never resizes, unlike Flutter's producer.
            @Override
            public void setSize(int width, int height) {
            }

            @Override
            public Surface getSurface() {
                return surface;
            }

            @Override
            public void release() {
                surface.release();
            }
        };
    }
}
