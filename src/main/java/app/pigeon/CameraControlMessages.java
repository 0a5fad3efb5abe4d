/*
 * Wires five CameraControl channel names on the given messenger to handlers backed by one
 * ProxyApi, or clears those handlers when no api is given. setUpCameraControl first picks one
 * codec that every channel shares. It then builds a BasicMessageChannel for each name and either
 * installs a CameraControlHandler carrying the api and a distinct index or sets the handler to
 * null. A call with null therefore detaches all five channels, and a later call with an api
 * attaches them again.
 */
package app.pigeon;

import camerax.CameraControlHandler;
import camerax.ProxyApi;
import messaging.Codec;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.BasicMessageChannel;
import unnamed.SerialCodec;

/**
 * Registers the message handlers for the CameraX CameraControl channels.
 */
public abstract class CameraControlMessages {
    /**
     * One method both registers and unregisters. Whether api is null decides which, so teardown
     * calls this same method with null.
     */
    public static void setUpCameraControl(BinaryMessenger binaryMessenger, ProxyApi api) {
        Codec codecArg;
        // With an api present the codec comes from api.registrar, so every channel below uses that
        // registrar's codec. Without one, a SerialCodec is built only so the channels can still be
        // constructed before their handlers are cleared.
        if (api != null) {
            codecArg = api.registrar.getCodec();
        } else {
            codecArg = new SerialCodec(6);
        }
        {
            BasicMessageChannel channel =
                    new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.CameraControl.enableTorch", codecArg, null, 19);
            if (api != null) {
                // Indices follow the order of the channel names: enableTorch 0, setZoomRatio 1,
                // startFocusAndMetering 2, cancelFocusAndMetering 3, setExposureCompensationIndex
                // 4. Keep each name paired with its index when adding or reordering channels.
                channel.setMessageHandler(new CameraControlHandler(api, 0));
            } else {
                // A null handler removes any handler attached earlier under this channel name.
                channel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel channel =
                    new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.CameraControl.setZoomRatio", codecArg, null, 19);
            if (api != null) {
                channel.setMessageHandler(new CameraControlHandler(api, 1));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel channel =
                    new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.CameraControl.startFocusAndMetering", codecArg, null, 19);
            if (api != null) {
                channel.setMessageHandler(new CameraControlHandler(api, 2));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel channel =
                    new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.CameraControl.cancelFocusAndMetering", codecArg, null, 19);
            if (api != null) {
                channel.setMessageHandler(new CameraControlHandler(api, 3));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel channel =
                    new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.CameraControl.setExposureCompensationIndex", codecArg, null, 19);
            if (api != null) {
                channel.setMessageHandler(new CameraControlHandler(api, 4));
            } else {
                channel.setMessageHandler(null);
            }
        }
    }
}
