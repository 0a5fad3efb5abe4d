/*
 * Drives MainActivity's start-up handlers under Robolectric by sending method calls through
 * Console to the main and feedback channels, then checking each reply's status and value. Each
 * test builds a fresh activity, so the sound pool, the WiFi lock and the window flags start anew
 * every time. Shadows report sound loads, set Build fields and the ringer, and hand back started
 * intents in the order they were started. Tests then read the activity's package-visible fields to
 * check what a handler left behind.
 */
package com.iiwey.dashcam;

import static com.iiwey.dashcam.Console.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.util.Log;
import android.view.WindowManager;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

/** The jobs of the app's start, each through its channel as the app registers it. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * Channel names are taken from the activity itself, so the tests send to whatever names it
     * registers.
     */
    private static final String MAIN = MainActivity.MAIN_CHANNEL;
    private static final String FEEDBACK = MainActivity.FEEDBACK_CHANNEL;
    private MainActivity activity;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, so its channels exist
        // before any test sends to them.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Fails with the whole reply as the message unless the status is success, then returns the
     * reply's value for further checks.
     */
    private Object success(String channel, String method, Object arguments) throws Exception {
        Console.Reply reply = call(activity, channel, method, arguments);
        assertEquals(reply.toString(), "success", reply.status);
        return reply.value;
    }

    @Test
    public void bothChannelsAnswerAndUnknownMethodsAreNotImplemented() throws Exception {
        // An unknown method name gives not implemented, and so does getAppDeviceInfo on the
        // feedback channel, though the main channel answers it.
        assertEquals("not implemented", call(activity, MAIN, "noSuchMethod", null).status);
        assertEquals("not implemented", call(activity, FEEDBACK, "getAppDeviceInfo", null).status);
        assertEquals("success", call(activity, MAIN, "areAppNotificationsEnabled", null).status);
    }

    @Test
    public void playLoadsTheConfirmationSoundAndPlaysIt() throws Exception {
        // The first play returns before the sound has loaded, yet two playbacks are counted at the
        // end, so a play asked for before loading is carried out once the load completes.
        assertNull(success(FEEDBACK, "play", null));
        shadowOf(activity.soundPool).notifyResourceLoaded(R.raw.scan_confirm, true);
        assertNull(success(FEEDBACK, "play", null));
        assertEquals(2, shadowOf(activity.soundPool).getResourcePlaybacks(R.raw.scan_confirm).size());
    }

    @Test
    public void soundIsSilentUnlessTheRingerIsNormalAndAFailedLoadReleasesThePool() throws Exception {
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // With the ringer silent, neither the play queued before the load nor the one after it
        // reaches the pool, so zero playbacks are recorded.
        audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        success(FEEDBACK, "play", null);
        shadowOf(activity.soundPool).notifyResourceLoaded(R.raw.scan_confirm, true);
        success(FEEDBACK, "play", null);
        assertEquals(0, shadowOf(activity.soundPool).getResourcePlaybacks(R.raw.scan_confirm).size());

        // After a release, play builds a new pool; a load reported as failed then releases that
        // pool and leaves the field null.
        activity.releaseSoundPool();
        success(FEEDBACK, "play", null);
        shadowOf(activity.soundPool).notifyResourceLoaded(R.raw.scan_confirm, false);
        assertNull(activity.soundPool);
    }

    @Test
    public void deviceInfoJoinsManufacturerAndModelUnlessTheModelNamesIt() throws Exception {
        // The model has surrounding spaces and does not contain the manufacturer, so device_name
        // joins the manufacturer to the trimmed model, and device_model is the trimmed model
        // alone.
        ShadowBuild.setManufacturer("Google");
        ShadowBuild.setModel(" Pixel 7 ");
        // Notifications are switched off so that push_enabled must read false.
        shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        Map<?, ?> info = (Map<?, ?>) success(MAIN, "getAppDeviceInfo", null);
        assertEquals("Google Pixel 7", info.get("device_name"));
        assertEquals("android", info.get("platform"));
        assertEquals("Pixel 7", info.get("device_model"));
        assertEquals(Build.VERSION.SDK_INT, info.get("os_api_level"));
        assertEquals(false, info.get("push_enabled"));
        assertEquals(false, info.get("concurrent_network_observed"));

        // A model that already contains the manufacturer, here in different case, is used alone as
        // the name; an empty model falls back to the fixed name.
        ShadowBuild.setModel("google pixel 8");
        assertEquals("google pixel 8", ((Map<?, ?>) success(MAIN, "getAppDeviceInfo", null)).get("device_name"));
        ShadowBuild.setModel("");
        assertEquals("ACMECAM Android device", ((Map<?, ?>) success(MAIN, "getAppDeviceInfo", null)).get("device_name"));
    }

    @Test
    public void runtimeLogsAreTheTailOfTheAppLog() throws Exception {
        // A tagged line is logged first so the returned text must contain it in the platform's
        // level/tag format.
        Log.i("StartJobsTest", "marker-line");
        String log = (String) success(MAIN, "getAppRuntimeLogs", null);
        assertTrue(log, log.contains("I/StartJobsTest: marker-line"));
        // With maxCharacters 20 the reply is exactly the last 20 characters of the full log.
        String tail = (String) success(MAIN, "getAppRuntimeLogs", Map.of("maxCharacters", 20));
        assertEquals(20, tail.length());
        assertTrue(log.endsWith(tail));
    }

    @Test
    public void systemScreensStartTheirIntentsAndTheStoreNeedsItsApp() throws Exception {
        // checkActivities(true) makes startActivity throw unless some activity resolves the
        // intent, so installSettings must register the settings screens first.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Console.installSettings();
        // Each call is checked through getNextStartedActivity, which hands back started intents in
        // the order the calls made them.
        assertEquals("opened_settings", ((Map<?, ?>) success(MAIN, "openWifiSettings", null)).get("code"));
        assertEquals("android.settings.panel.action.WIFI", shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(true, ((Map<?, ?>) success(MAIN, "openLocationSettings", null)).get("success"));
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(true, success(MAIN, "openNotificationSettings", null));
        // The notification screen intent carries the app's own package in the extra that names the
        // app to show.
        Intent notifications = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getPackageName(), notifications.getStringExtra("android.provider.extra.APP_PACKAGE"));

        // With no store app that handles https links, the call answers false; once one is
        // installed, the intent targets that package and carries the app's package as the id query
        // parameter.
        assertEquals(false, success(MAIN, "openGooglePlay", null));
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addDataScheme("https");
        Console.install(new ComponentName("com.android.vending", "com.android.vending.Main"), links);
        assertEquals(true, success(MAIN, "openGooglePlay", null));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.vending", store.getPackage());
        assertEquals(activity.getPackageName(), store.getData().getQueryParameter("id"));

        assertEquals(true, success(MAIN, "areAppNotificationsEnabled", null));
        assertTrue(success(MAIN, "moveTaskToBackground", null) instanceof Boolean);
    }

    @Test
    public void aHandlerExceptionBecomesAnErrorReply() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Without installSettings the WiFi panel intent resolves nowhere, and the resulting
        // exception comes back as a reply with status and code error instead of escaping the call.
        Console.Reply reply = call(activity, MAIN, "openWifiSettings", null);
        assertEquals("error", reply.status);
        assertEquals("error", reply.code);
    }

    @Test
    public void downloadGuardKeepsTheScreenOnAndHoldsTheWifiLockOnce() throws Exception {
        // The second enable must not take the lock again: the single disable below has to leave
        // the saved lock released.
        assertEquals(true, success(MAIN, "setDownloadGuard", Map.of("enabled", true)));
        assertEquals(true, success(MAIN, "setDownloadGuard", Map.of("enabled", true)));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue(activity.wifiLock.isHeld());
        // The lock is kept in a local because disabling sets the field to null.
        android.net.wifi.WifiManager.WifiLock lock = activity.wifiLock;

        assertEquals(true, success(MAIN, "setDownloadGuard", Map.of("enabled", false)));
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        assertTrue(!lock.isHeld());
        assertNull(activity.wifiLock);
    }
}
