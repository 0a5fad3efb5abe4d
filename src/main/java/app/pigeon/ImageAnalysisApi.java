/*
 * Binds the four ImageAnalysis method channels, default constructor, setAnalyzer, clearAnalyzer
 * and setTargetRotation, to one ApiDelegate, or clears them when api is null. One codec is chosen
 * up front and shared by every channel. Each handler is an ImageAnalysisHandler tagged with the
 * channel's index from 0 to 3, in registration order, so setTargetRotation reaches index 3.
 */
package app.pigeon;

import camera.ApiDelegate;
import camera.ImageAnalysisHandler;
import messaging.Codec;
import io.flutter.plugin.common.BinaryMessenger;
import unnamed.SerialCodec;

public abstract class ImageAnalysisApi {
    /** Registers the handlers of `api` on the ImageAnalysis channels of `binaryMessenger`. */
    public static void setUp(final BinaryMessenger binaryMessenger, final ApiDelegate api) {
        final Codec codec;
        if (api != null) {
            // The registrar's codec is used with a delegate. With null, a SerialCodec(6) is
            // created only to construct channels whose handlers are then cleared.
            codec = api.registrar.getCodec();
        } else {
            codec = new SerialCodec(6);
        }

        final io.flutter.plugin.common.BasicMessageChannel createChannel = new io.flutter.plugin.common.BasicMessageChannel(
                binaryMessenger,
                "dev.flutter.pigeon.camera_android_camerax.ImageAnalysis.pigeon_defaultConstructor",
                codec,
                null,
              19);
        if (api != null) {
            createChannel.setMessageHandler(new ImageAnalysisHandler(api, 0));
        } else {
            // Clearing the handler unregisters this channel name, so setUp with null undoes an
            // earlier registration.
            createChannel.setMessageHandler(null);
        }

        io.flutter.plugin.common.BasicMessageChannel setAnalyzerChannel =
                new io.flutter.plugin.common.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.camera_android_camerax.ImageAnalysis.setAnalyzer",
                        codec,
                        null,
                      19);
        if (api != null) {
            // Index 1 marks the setAnalyzer channel; clearAnalyzer and setTargetRotation follow
            // with 2 and 3.
            setAnalyzerChannel.setMessageHandler(new ImageAnalysisHandler(api, 1));
        } else {
            setAnalyzerChannel.setMessageHandler(null);
        }
        io.flutter.plugin.common.BasicMessageChannel clearAnalyzerChannel =
                new io.flutter.plugin.common.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.camera_android_camerax.ImageAnalysis.clearAnalyzer",
                        codec,
                        null,
                      19);
        if (api != null) {
            clearAnalyzerChannel.setMessageHandler(new ImageAnalysisHandler(api, 2));
        } else {
            clearAnalyzerChannel.setMessageHandler(null);
        }
        io.flutter.plugin.common.BasicMessageChannel setTargetRotationChannel =
                new io.flutter.plugin.common.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.camera_android_camerax.ImageAnalysis.setTargetRotation",
                        codec,
                        null,
                      19);
        if (api != null) {
            setTargetRotationChannel.setMessageHandler(new ImageAnalysisHandler(api, 3));
        } else {
            setTargetRotationChannel.setMessageHandler(null);
        }
    }
}
