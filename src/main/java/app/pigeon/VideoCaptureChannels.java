package app.pigeon;

import support.CameraPreviewSession;
import io.flutter.plugin.common.BinaryMessenger;
import messaging.Codec;
import unnamed.SerialCodec;
import z7.r1_2;
import z7.w1_2;

public abstract class VideoCaptureChannels {

    /**
     * Registers a handler on each of three channels, or clears all three when api is null. Without
     * an api, a default codec is built so the channels can still be created.
     */
    public static void setUp(BinaryMessenger messenger, w1_2 api) {
        Codec codec;
        if (api != null) {
            codec = api.a.getCodec();
        } else {
            codec = new SerialCodec(6);
        }
        CameraPreviewSession channel = new CameraPreviewSession(messenger, "dev.flutter.pigeon.camera_android_camerax.VideoCapture.withOutput", codec, null, 19);
        if (api != null) {
            channel.setHandler(new r1_2(api, 0));
        } else {
            channel.setHandler(null);
        }
        channel = new CameraPreviewSession(messenger, "dev.flutter.pigeon.camera_android_camerax.VideoCapture.getOutput", codec, null, 19);
        if (api != null) {
            channel.setHandler(new r1_2(api, 1));
        } else {
            channel.setHandler(null);
        }
        // This uses a separate variable for the last channel. The early return skips the
        // null-clearing call below.
        CameraPreviewSession channel2 = new CameraPreviewSession(messenger, "dev.flutter.pigeon.camera_android_camerax.VideoCapture.setTargetRotation", codec, null, 19);
        if (api != null) {
            channel2.setHandler(new r1_2(api, 2));
            return;
        }
        channel2.setHandler(null);
    }
}
