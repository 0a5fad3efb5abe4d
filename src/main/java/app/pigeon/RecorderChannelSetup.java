package app.pigeon;

import camera.ApiRegistrar;
import camera.RecorderMessageHandler;
import io.flutter.plugin.common.BasicMessageChannel;
import messaging.Codec;
import io.flutter.plugin.common.BinaryMessenger;
import unnamed.SerialCodec;

public abstract class RecorderChannelSetup {
    /**
     * With a registrar, wires five Recorder channels to handlers. With null, it clears the handler
     * on each channel and falls back to a SerialCodec(6).
     */
    public static void register(BinaryMessenger messenger, ApiRegistrar registrar) {
        Codec codec = registrar != null ? registrar.codecProvider.getCodec() : new SerialCodec(6);
        BasicMessageChannel cameraPreviewSession = new BasicMessageChannel(messenger, "dev.flutter.pigeon.camera_android_camerax.Recorder.pigeon_defaultConstructor", codec, null, 19);
        if (registrar != null) {
            // The second argument runs 0 to 4, one per channel, and must stay paired with the
            // channel name it is registered under.
            cameraPreviewSession.setMessageHandler(new RecorderMessageHandler(registrar, 0));
        } else {
            // A null handler detaches whatever was listening on this channel name.
            cameraPreviewSession.setMessageHandler(null);
        }
        BasicMessageChannel cameraPreviewSession2 = new BasicMessageChannel(messenger, "dev.flutter.pigeon.camera_android_camerax.Recorder.getAspectRatio", codec, null, 19);
        if (registrar != null) {
            cameraPreviewSession2.setMessageHandler(new RecorderMessageHandler(registrar, 1));
        } else {
            cameraPreviewSession2.setMessageHandler(null);
        }
        BasicMessageChannel cameraPreviewSession3 = new BasicMessageChannel(messenger, "dev.flutter.pigeon.camera_android_camerax.Recorder.getTargetVideoEncodingBitRate", codec, null, 19);
        if (registrar != null) {
            cameraPreviewSession3.setMessageHandler(new RecorderMessageHandler(registrar, 2));
        } else {
            cameraPreviewSession3.setMessageHandler(null);
        }
        BasicMessageChannel cameraPreviewSession4 = new BasicMessageChannel(messenger, "dev.flutter.pigeon.camera_android_camerax.Recorder.getQualitySelector", codec, null, 19);
        if (registrar != null) {
            cameraPreviewSession4.setMessageHandler(new RecorderMessageHandler(registrar, 3));
        } else {
            cameraPreviewSession4.setMessageHandler(null);
        }
        BasicMessageChannel cameraPreviewSession5 = new BasicMessageChannel(messenger, "dev.flutter.pigeon.camera_android_camerax.Recorder.prepareRecording", codec, null, 19);
        if (registrar != null) {
            cameraPreviewSession5.setMessageHandler(new RecorderMessageHandler(registrar, 4));
        } else {
            cameraPreviewSession5.setMessageHandler(null);
        }
    }
}
