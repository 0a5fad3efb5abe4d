/*
 * Registers five named message channels for AspectRatioStrategy calls on a Messenger. Each is
 * backed by an AspectRatioStrategyHandler that shares one api and one codec and differs only by
 * its index, 0 to 4.
 */
package app.pigeon;

import messaging.Codec;
import io.flutter.plugin.common.BinaryMessenger;
import pigeon.AspectRatioStrategyHandler;
import pigeon.PigeonApi;
import io.flutter.plugin.common.BasicMessageChannel;
import unnamed.SerialCodec;

public abstract class AspectRatioStrategyPigeon {
  public static void setUpAspectRatioStrategy(BinaryMessenger binaryMessenger, PigeonApi api) {
    // Calling getClass throws NullPointerException at once if the messenger is null, before any
    // channel is created.
    binaryMessenger.getClass();
    // The codec comes from the api's registrar; without an api a SerialCodec(6) is built
    // instead, and all five channels share whichever codec is chosen.
    Codec codec = api != null ? api.registrar.getCodec() : new SerialCodec(6);
    BasicMessageChannel cameraPreviewSession = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.AspectRatioStrategy.pigeon_defaultConstructor", codec, null, 19);
    if (api != null) {
      // Each channel is paired with the index of its position in this sequence: 0 here for the
      // default constructor, then 1 to 4 for the later channels.
      cameraPreviewSession.setMessageHandler(new AspectRatioStrategyHandler(api, 0));
    } else {
      // With a null api every channel is still created, but setMessageHandler receives null.
      cameraPreviewSession.setMessageHandler(null);
    }
    BasicMessageChannel cameraPreviewSession2 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.AspectRatioStrategy.ratio_16_9FallbackAutoStrategy", codec, null, 19);
    if (api != null) {
      cameraPreviewSession2.setMessageHandler(new AspectRatioStrategyHandler(api, 1));
    } else {
      cameraPreviewSession2.setMessageHandler(null);
    }
    BasicMessageChannel cameraPreviewSession3 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.AspectRatioStrategy.ratio_4_3FallbackAutoStrategy", codec, null, 19);
    if (api != null) {
      cameraPreviewSession3.setMessageHandler(new AspectRatioStrategyHandler(api, 2));
    } else {
      cameraPreviewSession3.setMessageHandler(null);
    }
    BasicMessageChannel cameraPreviewSession4 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.AspectRatioStrategy.getFallbackRule", codec, null, 19);
    if (api != null) {
      cameraPreviewSession4.setMessageHandler(new AspectRatioStrategyHandler(api, 3));
    } else {
      cameraPreviewSession4.setMessageHandler(null);
    }
    BasicMessageChannel cameraPreviewSession5 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.AspectRatioStrategy.getPreferredAspectRatio", codec, null, 19);
    if (api != null) {
      cameraPreviewSession5.setMessageHandler(new AspectRatioStrategyHandler(api, 4));
    } else {
      cameraPreviewSession5.setMessageHandler(null);
    }
  }
}
