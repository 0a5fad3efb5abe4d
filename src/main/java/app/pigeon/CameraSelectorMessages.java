/*
 * Binds the four CameraSelector channel names on a messenger to CameraSelectorHandler instances,
 * or unbinds them when api is null. A single codec is chosen up front and shared by all four
 * channels. Each channel then receives either a handler holding the api and its own index, or a
 * null handler.
 */
package app.pigeon;

import camerax.CameraSelectorHandler;
import camerax.ProxyApi;
import messaging.Codec;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.BasicMessageChannel;
import unnamed.SerialCodec;

public abstract class CameraSelectorMessages {
    /**
     * Pass a ProxyApi to register and null to unregister; both paths create the same four
     * channels.
     */
    public static void setUpCameraSelector(BinaryMessenger binaryMessenger, ProxyApi api) {
        Codec codecArg;
        if (api != null) {
            // The registrar's codec is used whenever an api exists; the SerialCodec fallback
            // serves only the null-api teardown path.
            codecArg = api.registrar.getCodec();
        } else {
            codecArg = new SerialCodec(6);
        }
        {
            BasicMessageChannel channel =
                    new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.CameraSelector.pigeon_defaultConstructor", codecArg, null, 19);
            if (api != null) {
                // Index 0 goes with pigeon_defaultConstructor, 1 with defaultBackCamera, 2 with
                // defaultFrontCamera and 3 with filter. A new channel needs the next unused index.
                channel.setMessageHandler(new CameraSelectorHandler(api, 0));
            } else {
                // Clearing the handler leaves the channel name with no receiver on this side.
                channel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel channel =
                    new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.CameraSelector.defaultBackCamera", codecArg, null, 19);
            if (api != null) {
                channel.setMessageHandler(new CameraSelectorHandler(api, 1));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel channel =
                    new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.CameraSelector.defaultFrontCamera", codecArg, null, 19);
            if (api != null) {
                channel.setMessageHandler(new CameraSelectorHandler(api, 2));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel channel =
                    new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.CameraSelector.filter", codecArg, null, 19);
            if (api != null) {
                channel.setMessageHandler(new CameraSelectorHandler(api, 3));
            } else {
                channel.setMessageHandler(null);
            }
        }
    }
}
