/*
 * Registers or clears the six Flutter message channels of the CameraX Preview api. A non-null api
 * routes each channel to a PreviewHandler tagged with that channel's index, and a null api removes
 * every handler. All six channels share one codec, taken from the api's registrar when there is
 * one.
 */
package app.pigeon;

import camerax.PreviewHandler;
import unnamed.SerialCodec;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import messaging.Codec;
import plugin.PreviewApi;

public abstract class PreviewChannelSetup {
    /**
     * Calling this with null after an earlier call with an api clears all six channels.
     */
    public static void setUp(BinaryMessenger binaryMessenger, final PreviewApi previewApi) {
        Codec codec;
        // A null binaryMessenger fails here with NullPointerException, before any channel is
        // built.
        binaryMessenger.getClass();
        if (previewApi != null) {
            codec = previewApi.registrar.getCodec();
        } else {
            // With no api there is no registrar, so a SerialCodec lets the channels still be
            // built in order to clear them.
            codec = new SerialCodec(6);
        }
        // Channel names must match the names the Dart side uses for the same calls.
        BasicMessageChannel channel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Preview.pigeon_defaultConstructor", codec, null, 19);
        if (previewApi != null) {
            // Each channel gets its own PreviewHandler index, 0 to 5 in channel order, so keep
            // every index paired with its channel name.
            channel.setMessageHandler(new PreviewHandler(previewApi, 0));
        } else {
            // A null handler unregisters any handler previously set for this channel name.
            channel.setMessageHandler(null);
        }
        // Index 1 serves setSurfaceProvider, 2 releaseSurfaceProvider, 3 getResolutionInfo, 4
        // setTargetRotation and 5 surfaceProducerHandlesCropAndRotation; index 0 is the default
        // constructor.
        BasicMessageChannel cameraPreviewSession = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Preview.setSurfaceProvider", codec, null, 19);
        if (previewApi != null) {
            cameraPreviewSession.setMessageHandler(new PreviewHandler(previewApi, 1));
        } else {
            cameraPreviewSession.setMessageHandler(null);
        }
        BasicMessageChannel cameraPreviewSession2 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Preview.releaseSurfaceProvider", codec, null, 19);
        if (previewApi != null) {
            cameraPreviewSession2.setMessageHandler(new PreviewHandler(previewApi, 2));
        } else {
            cameraPreviewSession2.setMessageHandler(null);
        }
        BasicMessageChannel cameraPreviewSession3 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Preview.getResolutionInfo", codec, null, 19);
        if (previewApi != null) {
            cameraPreviewSession3.setMessageHandler(new PreviewHandler(previewApi, 3));
        } else {
            cameraPreviewSession3.setMessageHandler(null);
        }
        BasicMessageChannel cameraPreviewSession4 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Preview.setTargetRotation", codec, null, 19);
        if (previewApi != null) {
            cameraPreviewSession4.setMessageHandler(new PreviewHandler(previewApi, 4));
        } else {
            cameraPreviewSession4.setMessageHandler(null);
        }
        BasicMessageChannel cameraPreviewSession5 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Preview.surfaceProducerHandlesCropAndRotation", codec, null, 19);
        if (previewApi != null) {
            cameraPreviewSession5.setMessageHandler(new PreviewHandler(previewApi, 5));
        } else {
            cameraPreviewSession5.setMessageHandler(null);
        }
    }
}
