/*
 * Registers five named message channels for AspectRatioStrategy calls on a Messenger. Each is
 * backed by an AspectRatioStrategyHandler that shares one api and one codec and differs only by
 * its index, 0 to 4.
 */
package app.pigeon;

import messaging.Codec;
import io.flutter.plugin.common.BinaryMessenger;
import pigeon.AspectRatioStrategyHandler;
import pigeon.PigeonRegistrar;
import support.CameraPreviewSession;
import unnamed.SerialCodec;

public abstract class AspectRatioStrategyPigeon {
  public static void setUpAspectRatioStrategy(BinaryMessenger binaryMessenger, PigeonRegistrar api) {
    final BinaryMessenger binaryMessenger1 = binaryMessenger;
    // Calling getClass throws NullPointerException at once if the messenger is null, before any
    // channel is created.
    binaryMessenger1.getClass();
    final PigeonRegistrar api1 = api;
    // The codec comes from the api's codec provider; without an api a SerialCodec(6) is built
    // instead, and all five channels share whichever codec is chosen.
    Codec codec = api1 != null ? api1.codecProvider.getCodec() : new SerialCodec(6);
    CameraPreviewSession cameraPreviewSession = new CameraPreviewSession(binaryMessenger1, "dev.flutter.pigeon.camera_android_camerax.AspectRatioStrategy.pigeon_defaultConstructor", codec, null, 19);
    if (api1 != null) {
      // Each channel is paired with the index of its position in this sequence: 0 here for the
      // default constructor, then 1 to 4 for the later channels.
      cameraPreviewSession.setHandler(new AspectRatioStrategyHandler(api1, 0));
    } else {
      // With a null api every channel is still created, but setHandler receives null.
      cameraPreviewSession.setHandler(null);
    }
    CameraPreviewSession cameraPreviewSession2 = new CameraPreviewSession(binaryMessenger1, "dev.flutter.pigeon.camera_android_camerax.AspectRatioStrategy.ratio_16_9FallbackAutoStrategy", codec, null, 19);
    if (api1 != null) {
      cameraPreviewSession2.setHandler(new AspectRatioStrategyHandler(api1, 1));
    } else {
      cameraPreviewSession2.setHandler(null);
    }
    CameraPreviewSession cameraPreviewSession3 = new CameraPreviewSession(binaryMessenger1, "dev.flutter.pigeon.camera_android_camerax.AspectRatioStrategy.ratio_4_3FallbackAutoStrategy", codec, null, 19);
    if (api1 != null) {
      cameraPreviewSession3.setHandler(new AspectRatioStrategyHandler(api1, 2));
    } else {
      cameraPreviewSession3.setHandler(null);
    }
    CameraPreviewSession cameraPreviewSession4 = new CameraPreviewSession(binaryMessenger1, "dev.flutter.pigeon.camera_android_camerax.AspectRatioStrategy.getFallbackRule", codec, null, 19);
    if (api1 != null) {
      cameraPreviewSession4.setHandler(new AspectRatioStrategyHandler(api1, 3));
    } else {
      cameraPreviewSession4.setHandler(null);
    }
    CameraPreviewSession cameraPreviewSession5 = new CameraPreviewSession(binaryMessenger1, "dev.flutter.pigeon.camera_android_camerax.AspectRatioStrategy.getPreferredAspectRatio", codec, null, 19);
    if (api1 != null) {
      cameraPreviewSession5.setHandler(new AspectRatioStrategyHandler(api1, 4));
    } else {
      cameraPreviewSession5.setHandler(null);
    }
  }
}
