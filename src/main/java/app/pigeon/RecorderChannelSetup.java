/*
 * Binds the five Recorder channels of the camera_android_camerax pigeon API, from the default
 * constructor to prepareRecording, on the given messenger. Every channel shares one codec and the
 * same api object, and each RecorderMessageHandler differs only by an index from 0 to 4, in the
 * order the channels are created.
 */
package app.pigeon;

import camera.RecorderApi;
import camera.RecorderMessageHandler;
import io.flutter.plugin.common.BasicMessageChannel;
import messaging.Codec;
import io.flutter.plugin.common.BinaryMessenger;
import unnamed.SerialCodec;

public abstract class RecorderChannelSetup {
    /**
     * With an api, wires five Recorder channels to handlers. With null, it clears the handler
     * on each channel and falls back to a SerialCodec(6).
     */
    public static void register(BinaryMessenger messenger, RecorderApi api) {
        // The codec comes from the api's registrar, so a non-null api must carry one; with a null
        // api the channels are only built to have their handlers removed.
        Codec codec = api != null ? api.registrar.getCodec() : new SerialCodec(6);
        // Every channel gets the same codec and the same trailing null and 19 arguments; only the
        // name and the handler index change.
        BasicMessageChannel cameraPreviewSession = new BasicMessageChannel(messenger, "dev.flutter.pigeon.camera_android_camerax.Recorder.pigeon_defaultConstructor", codec, null, 19);
        if (api != null) {
            cameraPreviewSession.setMessageHandler(new RecorderMessageHandler(api, 0));
        } else {
            // Clearing the handler detaches whatever handler was set for this channel name on the
            // messenger.
            cameraPreviewSession.setMessageHandler(null);
        }
        BasicMessageChannel cameraPreviewSession2 = new BasicMessageChannel(messenger, "dev.flutter.pigeon.camera_android_camerax.Recorder.getAspectRatio", codec, null, 19);
        if (api != null) {
            cameraPreviewSession2.setMessageHandler(new RecorderMessageHandler(api, 1));
        } else {
            cameraPreviewSession2.setMessageHandler(null);
        }
        BasicMessageChannel cameraPreviewSession3 = new BasicMessageChannel(messenger, "dev.flutter.pigeon.camera_android_camerax.Recorder.getTargetVideoEncodingBitRate", codec, null, 19);
        if (api != null) {
            cameraPreviewSession3.setMessageHandler(new RecorderMessageHandler(api, 2));
        } else {
            cameraPreviewSession3.setMessageHandler(null);
        }
        BasicMessageChannel cameraPreviewSession4 = new BasicMessageChannel(messenger, "dev.flutter.pigeon.camera_android_camerax.Recorder.getQualitySelector", codec, null, 19);
        if (api != null) {
            cameraPreviewSession4.setMessageHandler(new RecorderMessageHandler(api, 3));
        } else {
            cameraPreviewSession4.setMessageHandler(null);
        }
        BasicMessageChannel cameraPreviewSession5 = new BasicMessageChannel(messenger, "dev.flutter.pigeon.camera_android_camerax.Recorder.prepareRecording", codec, null, 19);
        if (api != null) {
            cameraPreviewSession5.setMessageHandler(new RecorderMessageHandler(api, 4));
        } else {
            cameraPreviewSession5.setMessageHandler(null);
        }
    }
}
