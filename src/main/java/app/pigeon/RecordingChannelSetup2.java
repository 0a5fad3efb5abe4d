package app.pigeon;

import camera.ApiRegistrar;
import camera.RecordingMessageHandler;
import io.flutter.plugin.common.BasicMessageChannel;
import messaging.Codec;
import io.flutter.plugin.common.BinaryMessenger;
import unnamed.SerialCodec;

public abstract class RecordingChannelSetup2 {
    /**
     * With a registrar, wires four Recording channels to handlers. With null, it clears each
     * channel's handler and uses a SerialCodec(6).
     */
    public static void register(BinaryMessenger messenger, ApiRegistrar registrar) {
        Codec codec = registrar != null ? registrar.codecProvider.getCodec() : new SerialCodec(6);
        BasicMessageChannel cameraPreviewSession = new BasicMessageChannel(messenger, "dev.flutter.pigeon.camera_android_camerax.Recording.close", codec, null, 19);
        if (registrar != null) {
            // The second argument runs 0 to 3, one per channel, and must stay paired with its
            // channel name.
            cameraPreviewSession.setMessageHandler(new RecordingMessageHandler(registrar, 0));
        } else {
            // A null handler detaches whatever was listening on this channel name.
            cameraPreviewSession.setMessageHandler(null);
        }
        BasicMessageChannel cameraPreviewSession2 = new BasicMessageChannel(messenger, "dev.flutter.pigeon.camera_android_camerax.Recording.pause", codec, null, 19);
        if (registrar != null) {
            cameraPreviewSession2.setMessageHandler(new RecordingMessageHandler(registrar, 1));
        } else {
            cameraPreviewSession2.setMessageHandler(null);
        }
        BasicMessageChannel cameraPreviewSession3 = new BasicMessageChannel(messenger, "dev.flutter.pigeon.camera_android_camerax.Recording.resume", codec, null, 19);
        if (registrar != null) {
            cameraPreviewSession3.setMessageHandler(new RecordingMessageHandler(registrar, 2));
        } else {
            cameraPreviewSession3.setMessageHandler(null);
        }
        BasicMessageChannel cameraPreviewSession4 = new BasicMessageChannel(messenger, "dev.flutter.pigeon.camera_android_camerax.Recording.stop", codec, null, 19);
        if (registrar != null) {
            cameraPreviewSession4.setMessageHandler(new RecordingMessageHandler(registrar, 3));
        } else {
            cameraPreviewSession4.setMessageHandler(null);
        }
    }
}
