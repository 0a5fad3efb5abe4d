/*
 * Registers or clears handlers for three SystemServicesManager message channels on the given
 * messenger: default constructor, camera permission request and temp file path. With a non-null
 * api, each channel gets a SystemServicesManagerHandler tagged 0, 1 or 2, in that order. With a
 * null api, every handler is set to null, which detaches the channels.
 */
package app.pigeon;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import messaging.Codec;
import unnamed.SerialCodec;
import z7.SystemServicesManagerHandler;
import z7.VideoCaptureServicesApi;

public abstract class SystemServicesChannels {

    public static void setUp(BinaryMessenger messenger, VideoCaptureServicesApi api) {
        Codec codec;
        // Uses the codec from the api's registrar; when api is null a new SerialCodec(6) fills in,
        // and it only serves channels whose handlers are being cleared.
        if (api != null) {
            codec = api.registrar.getCodec();
        } else {
            codec = new SerialCodec(6);
        }
        BasicMessageChannel channel = new BasicMessageChannel(messenger, "dev.flutter.pigeon.camera_android_camerax.SystemServicesManager.pigeon_defaultConstructor", codec, null, 19);
        if (api != null) {
            channel.setMessageHandler(new SystemServicesManagerHandler(api, 0));
        } else {
            channel.setMessageHandler(null);
        }
        BasicMessageChannel channel2 = new BasicMessageChannel(messenger, "dev.flutter.pigeon.camera_android_camerax.SystemServicesManager.requestCameraPermissions", codec, null, 19);
        if (api != null) {
            channel2.setMessageHandler(new SystemServicesManagerHandler(api, 1));
        } else {
            channel2.setMessageHandler(null);
        }
        channel2 = new BasicMessageChannel(messenger, "dev.flutter.pigeon.camera_android_camerax.SystemServicesManager.getTempFilePath", codec, null, 19);
        if (api != null) {
            channel2.setMessageHandler(new SystemServicesManagerHandler(api, 2));
            // Return skips the null-handler line below, which runs only when api is null.
            return;
        }
        channel2.setMessageHandler(null);
    }
}
