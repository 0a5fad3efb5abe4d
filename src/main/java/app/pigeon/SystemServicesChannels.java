package app.pigeon;

import a0.a0_2;
import u7.f_2;
import u7.n_2;
import unnamed.SerialCodec;
import z7.q1;
import z7.w1_2;

public abstract class SystemServicesChannels {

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
        a0_2 channel = new a0_2(messenger, "dev.flutter.pigeon.camera_android_camerax.SystemServicesManager.pigeon_defaultConstructor", codec, null, 19);
        if (api != null) {
            channel.E(new q1(api, 0));
        } else {
            channel.E(null);
        }
        a0_2 channel2 = new a0_2(messenger, "dev.flutter.pigeon.camera_android_camerax.SystemServicesManager.requestCameraPermissions", codec, null, 19);
        if (api != null) {
            channel2.E(new q1(api, 1));
        } else {
            channel2.E(null);
        }
        // Reuses the variable for the third channel. The early return skips the null-clearing call
        // below.
        channel2 = new a0_2(messenger, "dev.flutter.pigeon.camera_android_camerax.SystemServicesManager.getTempFilePath", codec, null, 19);
        if (api != null) {
            channel2.E(new q1(api, 2));
            return;
        }
        channel2.E(null);
    }
}
