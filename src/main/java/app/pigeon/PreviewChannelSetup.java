package app.pigeon;

import camerax.PreviewCallback;
import camerax.PreviewCodecProvider;
import unnamed.SerialCodec;
import support.CameraPreviewSession;
import io.flutter.plugin.common.BinaryMessenger;
import messaging.Codec;
import plugin.PreviewApi;

/**
 * Registers one message channel per Preview method on the messenger.
 */
public abstract class PreviewChannelSetup {
    /**
     * A null previewApi clears the handler on all six channels instead of registering them.
     */
    public static void setUp(BinaryMessenger binaryMessenger, final PreviewApi previewApi) {
        Codec codec;
        // Throws NullPointerException when binaryMessenger is null, before any channel is touched.
        binaryMessenger.getClass();
        if (previewApi != null) {
            codec = ((PreviewCodecProvider) previewApi.codecHolder).getCodec();
        } else {
            // With no api there is no codec provider, so a SerialCodec lets the channels still be
            // built in order to clear them.
            codec = new SerialCodec(6);
        }
        // Each channel name must match the name used by the sender on the other side of the
        // messenger.
        CameraPreviewSession channel = new CameraPreviewSession(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Preview.pigeon_defaultConstructor", codec, null, 19);
        if (previewApi != null) {
            // Each channel gets its own PreviewCallback index, 0 to 5 in channel order, so keep
            // every index paired with its channel name.
            channel.setHandler(new PreviewCallback(previewApi, 0));
        } else {
            channel.setHandler(null);
        }
        CameraPreviewSession cameraPreviewSession = new CameraPreviewSession(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Preview.setSurfaceProvider", codec, null, 19);
        if (previewApi != null) {
            cameraPreviewSession.setHandler(new PreviewCallback(previewApi, 1));
        } else {
            cameraPreviewSession.setHandler(null);
        }
        CameraPreviewSession cameraPreviewSession2 = new CameraPreviewSession(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Preview.releaseSurfaceProvider", codec, null, 19);
        if (previewApi != null) {
            cameraPreviewSession2.setHandler(new PreviewCallback(previewApi, 2));
        } else {
            cameraPreviewSession2.setHandler(null);
        }
        CameraPreviewSession cameraPreviewSession3 = new CameraPreviewSession(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Preview.getResolutionInfo", codec, null, 19);
        if (previewApi != null) {
            cameraPreviewSession3.setHandler(new PreviewCallback(previewApi, 3));
        } else {
            cameraPreviewSession3.setHandler(null);
        }
        CameraPreviewSession cameraPreviewSession4 = new CameraPreviewSession(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Preview.setTargetRotation", codec, null, 19);
        if (previewApi != null) {
            cameraPreviewSession4.setHandler(new PreviewCallback(previewApi, 4));
        } else {
            cameraPreviewSession4.setHandler(null);
        }
        CameraPreviewSession cameraPreviewSession5 = new CameraPreviewSession(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Preview.surfaceProducerHandlesCropAndRotation", codec, null, 19);
        if (previewApi != null) {
            cameraPreviewSession5.setHandler(new PreviewCallback(previewApi, 5));
        } else {
            cameraPreviewSession5.setHandler(null);
        }
    }
}
