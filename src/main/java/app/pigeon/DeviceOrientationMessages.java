/*
 * Registers handlers for five DeviceOrientationManager channel names on a messenger, or clears
 * them. setUpDeviceOrientation picks one codec, from the api's registrar when an api is given and
 * a SerialCodec otherwise. It then creates a channel per name and attaches a
 * DeviceOrientationHandler numbered 0 to 4, or a null handler when api is null. The same call
 * therefore handles both setup and teardown, and a repeated call replaces whatever was attached
 * before.
 */
package app.pigeon;

import camerax.DeviceOrientationHandler;
import camerax.ProxyApi;
import messaging.Codec;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.BasicMessageChannel;
import unnamed.SerialCodec;

/**
 * Registers the message handlers for the DeviceOrientationManager channels.
 */
public abstract class DeviceOrientationMessages {
    /**
     * api doubles as the on/off switch. Non-null attaches all five handlers and null detaches all
     * five, so no channel ends up half-registered.
     */
    public static void setUpDeviceOrientation(BinaryMessenger binaryMessenger, ProxyApi api) {
        Codec codecArg;
        if (api != null) {
            // Every channel in this method shares this codec, so messages on all five names are
            // encoded the same way.
            codecArg = api.registrar.getCodec();
        } else {
            codecArg = new SerialCodec(6);
        }
        {
            BasicMessageChannel channel =
                    new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.DeviceOrientationManager.pigeon_defaultConstructor", codecArg, null, 19);
            if (api != null) {
                // Numbering follows channel order: 0 pigeon_defaultConstructor, 1
                // startListeningForDeviceOrientationChange, 2
                // stopListeningForDeviceOrientationChange, 3 getDefaultDisplayRotation, 4
                // getUiOrientation.
                channel.setMessageHandler(new DeviceOrientationHandler(api, 0));
            } else {
                // Without an api there is nothing to dispatch to, so the name is left without a
                // handler.
                channel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel channel =
                    new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.DeviceOrientationManager.startListeningForDeviceOrientationChange", codecArg, null, 19);
            if (api != null) {
                channel.setMessageHandler(new DeviceOrientationHandler(api, 1));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel channel =
                    new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.DeviceOrientationManager.stopListeningForDeviceOrientationChange", codecArg, null, 19);
            if (api != null) {
                channel.setMessageHandler(new DeviceOrientationHandler(api, 2));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel channel =
                    new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.DeviceOrientationManager.getDefaultDisplayRotation", codecArg, null, 19);
            if (api != null) {
                channel.setMessageHandler(new DeviceOrientationHandler(api, 3));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            // Last channel; its index 4 must stay distinct from the four before it.
            BasicMessageChannel channel =
                    new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.DeviceOrientationManager.getUiOrientation", codecArg, null, 19);
            if (api != null) {
                channel.setMessageHandler(new DeviceOrientationHandler(api, 4));
            } else {
                channel.setMessageHandler(null);
            }
        }
    }
}
