// Stand-in for Flutter's TextureRegistry: the surfaces the engine shows as textures.
package io.flutter.view;

import android.view.Surface;

public interface TextureRegistry {
    SurfaceProducer createSurfaceProducer();

    interface SurfaceProducer {
        long id();

        void setCallback(Callback callback);

        void setSize(int width, int height);

        Surface getSurface();

        void release();

        interface Callback {
            default void onSurfaceAvailable() {
            }

            default void onSurfaceCleanup() {
            }
        }
    }
}
