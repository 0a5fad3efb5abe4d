package app.pigeon;

import a0.a0_2;
import u7.f_2;
import u7.n_2;
import unnamed.SerialCodec;
import z7.r1_2;
import z7.w1_2;

public abstract class VideoCaptureChannels {

    /**
     * Registers a handler on each of three channels, or clears all three when api is null. Without
     * an api, a default codec is built so the channels can still be created.
     */
    public static void setUp(f_2 messenger, w1_2 api) {
        n_2 codec;
        if (api != null) {
            codec = api.a.a();
        } else {
            codec = new SerialCodec(6);
        }
        a0_2 channel = new a0_2(messenger, "dev.flutter.pigeon.camera_android_camerax.VideoCapture.withOutput", codec, null, 19);
        if (api != null) {
            channel.E(new r1_2(api, 0));
        } else {
            channel.E(null);
        }
        channel = new a0_2(messenger, "dev.flutter.pigeon.camera_android_camerax.VideoCapture.getOutput", codec, null, 19);
        if (api != null) {
            channel.E(new r1_2(api, 1));
        } else {
            channel.E(null);
        }
        // This uses a separate variable for the last channel. The early return skips the
        // null-clearing call below.
        a0_2 channel2 = new a0_2(messenger, "dev.flutter.pigeon.camera_android_camerax.VideoCapture.setTargetRotation", codec, null, 19);
        if (api != null) {
            channel2.E(new r1_2(api, 2));
            return;
        }
        channel2.E(null);
    }
}
