/*
 * Registers message handlers for three PendingRecording channels (withAudioEnabled,
 * asPersistentRecording, start) on one messenger, or clears them when the api is null. All three
 * channels share one codec, and each gets a PendingRecordingHandler over the same api, told apart
 * by the numbers 0, 1 and 2 in channel order.
 */
package app.pigeon;

import camerax.PendingRecordingApi;
import camerax.PendingRecordingHandler;
import unnamed.SerialCodec;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import messaging.Codec;

public abstract class PendingRecordingChannelSetup {
    public static void setUp(BinaryMessenger binaryMessenger, final PendingRecordingApi pendingRecordingApi) {
        Codec codec;
        // Throws NullPointerException on a null messenger before any channel is built.
        binaryMessenger.getClass();
        // A null api means tear-down: every channel below then has its handler removed.
        if (pendingRecordingApi != null) {
            codec = pendingRecordingApi.registrar.getCodec();
        } else {
            // With no api there is no registrar, so a SerialCodec lets the channels still be
            // built in order to clear them.
            codec = new SerialCodec(6);
        }
        BasicMessageChannel cameraPreviewSession = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.PendingRecording.withAudioEnabled", codec, null, 19);
        if (pendingRecordingApi != null) {
            // Handler number 0 for this channel; the next two channels use 1 and 2.
            cameraPreviewSession.setMessageHandler(new PendingRecordingHandler(pendingRecordingApi, 0));
        } else {
            // Setting a null handler unregisters whatever handler this channel name had.
            cameraPreviewSession.setMessageHandler(null);
        }
        BasicMessageChannel cameraPreviewSession2 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.PendingRecording.asPersistentRecording", codec, null, 19);
        if (pendingRecordingApi != null) {
            cameraPreviewSession2.setMessageHandler(new PendingRecordingHandler(pendingRecordingApi, 1));
        } else {
            cameraPreviewSession2.setMessageHandler(null);
        }
        BasicMessageChannel cameraPreviewSession3 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.PendingRecording.start", codec, null, 19);
        if (pendingRecordingApi != null) {
            cameraPreviewSession3.setMessageHandler(new PendingRecordingHandler(pendingRecordingApi, 2));
        } else {
            cameraPreviewSession3.setMessageHandler(null);
        }
    }
}
