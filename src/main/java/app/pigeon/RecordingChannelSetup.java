/*
 * Registers or clears the four Flutter message channels of the CameraX Recording api. Each channel
 * is routed to a RecordingMessageHandler tagged with that channel's index.
 */
package app.pigeon;

import camera.RecorderApi;
import camera.RecordingMessageHandler;
import io.flutter.plugin.common.BasicMessageChannel;
import messaging.Codec;
import io.flutter.plugin.common.BinaryMessenger;
import unnamed.SerialCodec;

public abstract class RecordingChannelSetup {
    /**
     * With an api, wires four Recording channels to handlers. With null, it clears each
     * channel's handler and uses a SerialCodec(6).
     */
    public static void register(BinaryMessenger messenger, RecorderApi api) {
        // The codec is chosen once and shared by all four channels, so each one decodes with the
        // same codec.
        Codec codec = api != null ? api.registrar.getCodec() : new SerialCodec(6);
        // Handler indexes pair with channel names: close 0, pause 1, resume 2, stop 3. When
        // reordering or adding channels, keep each index with its name.
        BasicMessageChannel cameraPreviewSession = new BasicMessageChannel(messenger, "dev.flutter.pigeon.camera_android_camerax.Recording.close", codec, null, 19);
        if (api != null) {
            cameraPreviewSession.setMessageHandler(new RecordingMessageHandler(api, 0));
        } else {
            // Passing null unregisters whatever handler this channel name had before.
            cameraPreviewSession.setMessageHandler(null);
        }
        BasicMessageChannel cameraPreviewSession2 = new BasicMessageChannel(messenger, "dev.flutter.pigeon.camera_android_camerax.Recording.pause", codec, null, 19);
        if (api != null) {
            cameraPreviewSession2.setMessageHandler(new RecordingMessageHandler(api, 1));
        } else {
            cameraPreviewSession2.setMessageHandler(null);
        }
        BasicMessageChannel cameraPreviewSession3 = new BasicMessageChannel(messenger, "dev.flutter.pigeon.camera_android_camerax.Recording.resume", codec, null, 19);
        if (api != null) {
            cameraPreviewSession3.setMessageHandler(new RecordingMessageHandler(api, 2));
        } else {
            cameraPreviewSession3.setMessageHandler(null);
        }
        BasicMessageChannel cameraPreviewSession4 = new BasicMessageChannel(messenger, "dev.flutter.pigeon.camera_android_camerax.Recording.stop", codec, null, 19);
        if (api != null) {
            cameraPreviewSession4.setMessageHandler(new RecordingMessageHandler(api, 3));
        } else {
            cameraPreviewSession4.setMessageHandler(null);
        }
    }
}
