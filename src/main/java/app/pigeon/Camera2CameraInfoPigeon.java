/*
 * Registers three Camera2CameraInfo message channels on a Messenger: from, getCameraId and
 * getCameraCharacteristic. Each is served by a Camera2CameraInfoHandler built with the shared api
 * and index 0, 1 or 2.
 */
package app.pigeon;

import messaging.Codec;
import io.flutter.plugin.common.BinaryMessenger;
import pigeon.Camera2CameraInfoHandler;
import pigeon.PigeonApi;
import io.flutter.plugin.common.BasicMessageChannel;
import unnamed.SerialCodec;

public abstract class Camera2CameraInfoPigeon {

    public static void setUpCamera2CameraInfo(BinaryMessenger binaryMessenger, PigeonApi api) {
        // Throws NullPointerException at once on a null messenger.
        binaryMessenger.getClass();
        Codec codec;
        // All three channels use one codec: the api's, or a new SerialCodec(6) when api is null.
        if (api != null) {
            codec = api.registrar.getCodec();
        } else {
            codec = new SerialCodec(6);
        }
        BasicMessageChannel fromSession = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Camera2CameraInfo.from", codec, null, 19);
        if (api != null) {
            fromSession.setMessageHandler(new Camera2CameraInfoHandler(api, 0));
        } else {
            // Without an api the channel is still created, and setMessageHandler gets null.
            fromSession.setMessageHandler(null);
        }
        BasicMessageChannel cameraPreviewSession = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Camera2CameraInfo.getCameraId", codec, null, 19);
        if (api != null) {
            cameraPreviewSession.setMessageHandler(new Camera2CameraInfoHandler(api, 1));
        } else {
            cameraPreviewSession.setMessageHandler(null);
        }
        BasicMessageChannel cameraPreviewSession2 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Camera2CameraInfo.getCameraCharacteristic", codec, null, 19);
        if (api != null) {
            cameraPreviewSession2.setMessageHandler(new Camera2CameraInfoHandler(api, 2));
        } else {
            cameraPreviewSession2.setMessageHandler(null);
        }
    }
}
