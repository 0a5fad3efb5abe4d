/*
 * Binds the six FocusMeteringActionBuilder method channels to one ApiDelegate, or clears them when
 * no delegate is given. All the channels share one codec, chosen once at the top of setUp. Each
 * channel name ends in the method it serves, and each channel's handler is a FocusMeteringHandler
 * tagged with its own index. A message on the addPoint channel, for example, reaches
 * FocusMeteringHandler(api, 2).
 */
package app.pigeon;

import camera.ApiDelegate;
import camera.FocusMeteringHandler;
import messaging.Codec;
import io.flutter.plugin.common.BinaryMessenger;
import unnamed.SerialCodec;

public abstract class FocusMeteringActionBuilderApi {
    /** Registers the handlers of `api` on the FocusMeteringActionBuilder channels of `binaryMessenger`. */
    public static void setUp(
            final BinaryMessenger binaryMessenger, final ApiDelegate api) {
        // The codec comes from the delegate's registrar. With a null api, a new SerialCodec(6) is
        // used only so the channels can still be built and their handlers cleared.
        final Codec codec;
        if (api != null) {
            codec = api.registrar.getCodec();
        } else {
            codec = new SerialCodec(6);
        }

        // The channels are set up in a fixed order: default constructor, withMode, addPoint,
        // addPointWithMode, disableAutoCancel and build. That order matches handler indexes 0 to
        // 5.
        final io.flutter.plugin.common.BasicMessageChannel createChannel = new io.flutter.plugin.common.BasicMessageChannel(
                binaryMessenger,
                "dev.flutter.pigeon.camera_android_camerax.FocusMeteringActionBuilder.pigeon_defaultConstructor",
                codec,
                null,
              19);
        if (api != null) {
            // Index 0 identifies the default-constructor channel to the handler. Every channel
            // gets a separate handler instance sharing the same api.
            createChannel.setMessageHandler(new FocusMeteringHandler(api, 0));
        } else {
            // A null handler removes any handler registered earlier under this name, so calling
            // setUp with null api takes down all six bindings.
            createChannel.setMessageHandler(null);
        }

        final io.flutter.plugin.common.BasicMessageChannel withModeChannel =
                new io.flutter.plugin.common.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.camera_android_camerax.FocusMeteringActionBuilder.withMode",
                        codec,
                        null,
                      19);
        if (api != null) {
            withModeChannel.setMessageHandler(new FocusMeteringHandler(api, 1));
        } else {
            withModeChannel.setMessageHandler(null);
        }

        final io.flutter.plugin.common.BasicMessageChannel addPointChannel =
                new io.flutter.plugin.common.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.camera_android_camerax.FocusMeteringActionBuilder.addPoint",
                        codec,
                        null,
                      19);
        if (api != null) {
            addPointChannel.setMessageHandler(new FocusMeteringHandler(api, 2));
        } else {
            addPointChannel.setMessageHandler(null);
        }

        final io.flutter.plugin.common.BasicMessageChannel addPointWithModeChannel =
                new io.flutter.plugin.common.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.camera_android_camerax.FocusMeteringActionBuilder.addPointWithMode",
                        codec,
                        null,
                      19);
        if (api != null) {
            addPointWithModeChannel.setMessageHandler(new FocusMeteringHandler(api, 3));
        } else {
            addPointWithModeChannel.setMessageHandler(null);
        }

        final io.flutter.plugin.common.BasicMessageChannel disableAutoCancelChannel =
                new io.flutter.plugin.common.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.camera_android_camerax.FocusMeteringActionBuilder.disableAutoCancel",
                        codec,
                        null,
                      19);
        if (api != null) {
            disableAutoCancelChannel.setMessageHandler(new FocusMeteringHandler(api, 4));
        } else {
            disableAutoCancelChannel.setMessageHandler(null);
        }

        final io.flutter.plugin.common.BasicMessageChannel buildChannel = new io.flutter.plugin.common.BasicMessageChannel(
                binaryMessenger,
                "dev.flutter.pigeon.camera_android_camerax.FocusMeteringActionBuilder.build",
                codec,
                null,
              19);
        if (api != null) {
            // Index 5, the last of the six, goes to the build channel.
            buildChannel.setMessageHandler(new FocusMeteringHandler(api, 5));
        } else {
            buildChannel.setMessageHandler(null);
        }
    }
}
