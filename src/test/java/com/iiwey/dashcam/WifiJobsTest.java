/*
 * Exercises MainActivity's WiFi, permission and location handlers over the main channel, with
 * WifiDevice acting out the phone's side: granting or denying permissions, delivering scan
 * results, and making networks appear, fail authentication or vanish. Many handlers answer later,
 * so send returns a pending reply after idling the main looper once. The test then acts on the
 * device or moves the clock forward before map waits for the reply and requires success. One test
 * lowers the SDK level to reach the older connect path, and restoreSdk puts the real level back
 * after every test.
 */
package com.iiwey.dashcam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Looper;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The WiFi and location jobs through the main channel, with WifiDevice doing the phone's part. */
@RunWith(RobolectricTestRunner.class)
public class WifiJobsTest {
    private static final String MAIN = MainActivity.MAIN_CHANNEL;
    /**
     * The real SDK level is read once when the class loads, before any test can override it.
     */
    private static final int SDK = Build.VERSION.SDK_INT;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WifiDevice.install();
    }

    @After
    public void restoreSdk() {
        // SDK_INT is a static field shared by all tests, so a value set in one test would
        // otherwise carry into the next.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", SDK);
    }

    /**
     * Sends without waiting, then runs the tasks queued on the main looper, so anything the
     * handler posted has run before the test acts on the device.
     */
    private Console.Reply send(String method, Object arguments) throws Exception {
        Console.Reply reply = Console.send(activity, MAIN, method, arguments);
        shadowOf(Looper.getMainLooper()).idle();
        return reply;
    }

    /**
     * Waits up to 10000 ms for the reply, then requires success and returns the value as a map,
     * printing the reply when the status differs.
     */
    private Map<?, ?> map(Console.Reply reply) throws Exception {
        Console.await(List.of(reply), 10000);
        assertEquals(reply.toString(), "success", reply.status);
        return (Map<?, ?>) reply.value;
    }

    private Object code(Console.Reply reply) throws Exception {
        return map(reply).get("code");
    }

    private Object call(String method, Object arguments) throws Exception {
        return code(send(method, arguments));
    }

    /**
     * Splits a space-separated command such as 'grant ACCESS_FINE_LOCATION' or 'scan A,B' into the
     * words WifiDevice acts on.
     */
    private void device(String line) throws Exception {
        WifiDevice.act(activity, line.split(" "));
    }

    /**
     * Moves the main looper's clock forward and runs the delayed tasks that fall due; tests use it
     * to step across timeouts to the exact millisecond.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private ConnectivityManager cm() {
        return activity.connectivityManager();
    }

    @Test
    public void permissionsNameWhatIsMissingAndEnsureRepliesAfterTheAnswer() throws Exception {
        // With nothing granted, the message ends by naming both missing permissions; once fine
        // location is granted, only NEARBY_WIFI_DEVICES is named.
        Map<?, ?> check = map(send("checkWifiPermissions", null));
        assertEquals("permission_request_required", check.get("code"));
        assertTrue(((String) check.get("message")).endsWith("ACCESS_FINE_LOCATION\u3001NEARBY_WIFI_DEVICES"));
        device("grant ACCESS_FINE_LOCATION");
        assertTrue(((String) map(send("checkWifiPermissions", null)).get("message")).endsWith("\uff1aNEARBY_WIFI_DEVICES"));

        // ensureWifiPermissions has no status yet: it requests only the permission still missing
        // and answers after the user does, denied on the first request and granted on the second.
        Console.Reply ensure = send("ensureWifiPermissions", null);
        assertNull(ensure.status);
        assertEquals(List.of("android.permission.NEARBY_WIFI_DEVICES"),
                List.of(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        device("deny");
        assertEquals("permission_denied", code(ensure));
        ensure = send("ensureWifiPermissions", null);
        device("grant");
        assertEquals("permission_granted", code(ensure));
        // Once everything is granted, both check and ensure answer at once.
        assertEquals("permission_granted", call("checkWifiPermissions", null));
        assertEquals("permission_granted", call("ensureWifiPermissions", null));
    }

    @Test
    public void scanRepliesTheDashcamAndKnownNetworksOfFreshResults() throws Exception {
        device("grant");
        // The results hold two ACMECAM_ entries, the known Garage and the unknown HomeNet; the
        // reply keeps the first three in scan order, drops HomeNet and marks Garage as known.
        Console.Reply scan = send("scanIiweyWifiNetworks", Map.of("knownSsids", List.of("Garage"), "timeoutMs", 8000));
        device("scan ACMECAM_1,HomeNet,Garage,ACMECAM_2");
        Map<?, ?> reply = map(scan);
        assertEquals("scanned", reply.get("code"));
        List<?> networks = (List<?>) reply.get("networks");
        assertEquals(List.of("ACMECAM_1", "Garage", "ACMECAM_2"),
                networks.stream().map(network -> ((Map<?, ?>) network).get("ssid")).toList());
        assertEquals(true, ((Map<?, ?>) networks.get(1)).get("known"));

        // A custom ssidPrefix of Home makes HomeNet match.
        scan = send("scanIiweyWifiNetworks", Map.of("ssidPrefix", "Home", "timeoutMs", 8000));
        device("scan HomeNet");
        assertEquals(1, ((List<?>) map(scan).get("networks")).size());
    }

    @Test
    public void scanTimesOutFailsOnResultsNotUpdatedAndWithoutPermissionRepliesNoNetworks() throws Exception {
        // Without location permission the scan still answers scanned, but with an empty list even
        // though results were delivered.
        Console.Reply scan = send("scanIiweyWifiNetworks", Map.of("timeoutMs", 8000));
        device("scan ACMECAM_1");
        Map<?, ?> reply = map(scan);
        assertEquals("scanned", reply.get("code"));
        assertEquals(List.of(), reply.get("networks"));

        device("grant");
        // With timeoutMs 2000 there is still no reply at 1999 ms; at 2000 ms the reply is
        // scan_failed, yet it still lists the one network from the earlier results.
        scan = send("scanIiweyWifiNetworks", Map.of("timeoutMs", 2000));
        idle(1999);
        assertNull(scan.status);
        idle(1);
        reply = map(scan);
        assertEquals("scan_failed", reply.get("code"));
        assertEquals(1, ((List<?>) reply.get("networks")).size());

        // After a scan line with no networks, a request with the default timeout ends in
        // scan_timeout rather than scan_failed.
        device("scan");
        assertEquals("scan_timeout", call("scanIiweyWifiNetworks", null));
    }

    @Test
    public void connectRequestsTheNetworkAndRecordsItWithoutBindingTheProcess() throws Exception {
        device("grant");
        // A network with internet that appears first does not complete the request; only the
        // requested ACMECAM_1 does.
        Console.Reply connect = send("requestConnectToWifi", Map.of("ssid", "ACMECAM_1", "passphrase", "12345678"));
        device("wifi-available HomeNet internet");
        assertNull(connect.status);
        device("wifi-available ACMECAM_1");
        Map<?, ?> reply = map(connect);
        assertEquals(true, reply.get("success"));
        assertEquals("connected", reply.get("code"));
        assertEquals("network_specifier", reply.get("mode"));
        // The network is recorded in boundNetwork, but the process stays unbound:
        // getBoundNetworkForProcess is still null.
        assertEquals("ACMECAM_1", activity.ssidOfNetwork(activity.boundNetwork));
        assertNull(cm().getBoundNetworkForProcess());
    }

    @Test
    public void connectOutcomesOfTheNetworkRequest() throws Exception {
        // Without permission the request is refused before any arguments are looked at.
        assertEquals("permission_required", call("requestConnectToWifi", null));
        device("grant");
        Console.Reply connect = send("requestConnectToWifi", Map.of("ssid", "ACMECAM_1"));
        // A second request while one is pending answers connect_in_progress at once.
        assertEquals("connect_in_progress", call("requestConnectToWifi", null));
        // An unavailable network ends the attempt as connection_cancelled; with
        // allowImmediateRetry the same event is reported as unavailable.
        device("wifi-unavailable");
        assertEquals("connection_cancelled", code(connect));

        connect = send("requestConnectToWifi", Map.of("allowImmediateRetry", true));
        device("wifi-unavailable");
        assertEquals("unavailable", code(connect));

        connect = send("requestConnectToWifi", Map.of());
        // With no ssid given, an authentication failure for ACMECAM_7 does not end the request;
        // the later unavailable ends it as connection_failed.
        device("wifi-auth-failed ACMECAM_7");
        assertNull(connect.status);
        device("wifi-unavailable");
        assertEquals("connection_failed", code(connect));

        // An authentication failure for the requested SSID ends the request at once.
        connect = send("requestConnectToWifi", Map.of("ssid", "ACMECAM_1", "passphrase", "wrong"));
        device("wifi-auth-failed ACMECAM_1");
        assertEquals("authentication_failed", code(connect));

        // The request's own timeoutMs bounds the wait, so at 3000 ms it answers connect_timeout.
        connect = send("requestConnectToWifi", Map.of("ssid", "ACMECAM_1", "timeoutMs", 3000));
        idle(3000);
        assertEquals("connect_timeout", code(connect));

        // ssidPrefix CAM lets CAM-9 complete the request, and the reply names the SSID that
        // matched.
        connect = send("requestConnectToWifi", Map.of("ssidPrefix", "CAM", "allowImmediateRetry", true));
        device("wifi-available CAM-9");
        assertEquals("CAM-9", map(connect).get("ssid"));
    }

    @Test
    public void forceReconnectWaitsForTheOldNetworkToGo() throws Exception {
        device("grant");
        // forceReconnect on the network already connected has no reply even after 1000 ms; it
        // waits for that network to be lost and then to come back.
        Console.Reply connect = send("requestConnectToWifi", Map.of("ssid", "ACMECAM_1"));
        device("wifi-available ACMECAM_1");
        assertEquals("connected", code(connect));
        connect = send("requestConnectToWifi", Map.of("ssid", "ACMECAM_1", "forceReconnect", true));
        idle(1000);
        assertNull(connect.status);
        device("wifi-lost ACMECAM_1");
        idle(100);
        device("wifi-available ACMECAM_1");
        assertEquals("connected", code(connect));

        // If the old network never goes, the forced request ends as network_not_ready by 8000 ms.
        connect = send("requestConnectToWifi", Map.of("ssid", "ACMECAM_1", "forceReconnect", true));
        idle(8000);
        assertEquals("network_not_ready", code(connect));
    }

    @Test
    public void disconnectAndBindingsReplyTheirCodes() throws Exception {
        device("grant");
        // With no connection yet there is nothing to bind: the requested-network bind answers
        // network_not_ready and the platform bind finds no network.
        assertEquals("network_not_ready", call("bindRequestedWifiNetwork", null));
        assertEquals("platform_network_not_found", call("bindValidatedPlatformNetwork", null));
        Console.Reply connect = send("requestConnectToWifi", Map.of("ssid", "ACMECAM_1"));
        device("wifi-available ACMECAM_1");
        code(connect);
        // After the request connects, the process is bound to boundNetwork, and unbinding clears
        // that again.
        assertEquals("bound_requested_network", call("bindRequestedWifiNetwork", null));
        assertEquals(activity.boundNetwork, cm().getBoundNetworkForProcess());
        assertEquals("unbound_process_network", call("unbindProcessNetwork", null));
        assertNull(cm().getBoundNetworkForProcess());
        // A disconnect that requires a physical disconnect succeeds for the requested network and
        // clears boundNetwork.
        assertEquals("disconnected", call("disconnectRequestedWifi", Map.of("requirePhysicalDisconnect", true)));
        assertNull(activity.boundNetwork);

        // ACMECAM_3 now comes up with no request behind it, so a required physical disconnect is
        // refused as system_disconnect_required while a plain disconnect answers disconnected; the
        // platform bind then finds ACMECAM_3.
        device("wifi-lost");
        device("wifi-available ACMECAM_3");
        assertEquals("system_disconnect_required", call("disconnectRequestedWifi", Map.of("requirePhysicalDisconnect", true)));
        assertEquals("disconnected", call("disconnectRequestedWifi", null));
        Map<?, ?> bound = map(send("bindValidatedPlatformNetwork", null));
        assertEquals("platform_ssid", bound.get("mode"));
        assertEquals("ACMECAM_3", bound.get("ssid"));
    }

    @Test
    public void wifiAndStrategyInfoDescribeWhatTheDeviceReports() throws Exception {
        Map<?, ?> info = map(send("getCurrentWifiInfo", null));
        assertEquals("", info.get("ssid"));
        assertEquals("0.0.0.0", info.get("ipAddress"));
        assertEquals(false, map(send("getNetworkStrategyInfo", null)).get("canUseDashcamAndInternet"));

        // With an internet network and ACMECAM_1 both up, the info reports ACMECAM_1 with the
        // phone's address, which isDashcamHost accepts, and both strategy flags are true.
        device("wifi-available HomeNet internet");
        device("wifi-available ACMECAM_1");
        info = map(send("getCurrentWifiInfo", null));
        assertEquals("ACMECAM_1", info.get("ssid"));
        assertEquals(WifiDevice.phoneAddress(), info.get("ipAddress"));
        assertTrue(MainActivity.isDashcamHost((String) info.get("ipAddress")));
        Map<?, ?> strategy = map(send("getNetworkStrategyInfo", null));
        assertEquals(true, strategy.get("dashcamNetworkAvailable"));
        assertEquals(true, strategy.get("canUseDashcamAndInternet"));
    }

    @Test
    public void legacyConnectJoinsTheNetworkAndWatchesTheSupplicant() throws Exception {
        // SDK 28 takes the older direct-join path, which needs only fine location but, unlike the
        // newer path, refuses a request without an SSID.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        device("grant ACCESS_FINE_LOCATION");
        assertEquals("ssid_required", call("requestConnectToWifi", null));
        Console.Reply connect = send("requestConnectToWifi", Map.of("ssid", "ACMECAM_1", "passphrase", "12345678"));
        // The join has no reply after 1000 ms; it answers only once ACMECAM_1 appears.
        idle(1000);
        assertNull(connect.status);
        device("wifi-available ACMECAM_1");
        Map<?, ?> reply = map(connect);
        assertEquals("connected", reply.get("code"));
        assertEquals("legacy_direct", reply.get("mode"));
        // A second request for the network already joined answers at once in legacy_direct mode.
        assertEquals("legacy_direct", map(send("requestConnectToWifi", Map.of("ssid", "ACMECAM_1"))).get("mode"));

        // A wrong passphrase gives authentication_failed; after the network is lost, the next
        // attempt's 2000 ms timeout ends it as connect_timeout.
        connect = send("requestConnectToWifi", Map.of("ssid", "ACMECAM_2", "passphrase", "wrong"));
        device("wifi-auth-failed ACMECAM_2");
        assertEquals("authentication_failed", code(connect));
        device("wifi-lost");
        connect = send("requestConnectToWifi", Map.of("ssid", "ACMECAM_2", "timeoutMs", 2000));
        idle(2000);
        assertEquals("connect_timeout", code(connect));
    }

    /**
     * Stores a cached fix for the provider stamped ageMs before now, so a test controls how old
     * the last known location is.
     */
    private void fix(String provider, long ageMs) {
        Location location = new Location(provider);
        location.setLatitude(31.23);
        location.setLongitude(121.47);
        location.setTime(System.currentTimeMillis() - ageMs);
        shadowOf(locationManager()).setLastKnownLocation(provider, location);
    }

    private LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    @Test
    public void locationGivesTheFirstLiveFixUnlessACachedOneIsRecent() throws Exception {
        // With no location permission the handler refuses; coarse location alone is enough to
        // start a live request.
        assertEquals("permission_required", call("getLastKnownLocation", null));
        device("grant ACCESS_COARSE_LOCATION");
        Console.Reply location = send("getLastKnownLocation", Map.of("timeoutMs", 4000));
        assertNull(location.status);
        // The first live GPS fix answers the pending request as current_gps with that fix's
        // coordinates; a call right after finds a recent fix and answers recent_last_known.
        device("location gps 31.2304 121.4737");
        Map<?, ?> reply = map(location);
        assertEquals("current_gps", reply.get("code"));
        assertEquals(121.4737, reply.get("longitude"));
        assertEquals("recent_last_known", call("getLastKnownLocation", null));
    }

    @Test
    public void locationBranchesOnProvidersCachedFixesAndTheClampedTimeout() throws Exception {
        device("grant");
        // With providers off the call answers provider_disabled, and even a passive fix 60000 ms
        // old is then returned as last_known.
        device("location off");
        assertEquals("provider_disabled", call("getLastKnownLocation", null));
        fix("passive", 60000);
        assertEquals("last_known", call("getLastKnownLocation", null));

        device("location on");
        fix("gps", 20000);
        // timeoutMs 100 is raised to 800: there is no reply at 799 ms, and at 800 ms the 20000 ms
        // old GPS fix is returned as last_known_timeout.
        Console.Reply location = send("getLastKnownLocation", Map.of("timeoutMs", 100));
        idle(799);
        assertNull(location.status);
        idle(1);
        Map<?, ?> reply = map(location);
        assertEquals("last_known_timeout", reply.get("code"));
        assertEquals("gps", reply.get("provider"));

        shadowOf(locationManager()).setLastKnownLocation("gps", null);
        shadowOf(locationManager()).setLastKnownLocation("passive", null);
        // timeoutMs 60000 is lowered to 5000, and with no cached fix left the request ends as
        // location_timeout.
        location = send("getLastKnownLocation", Map.of("timeoutMs", 60000));
        idle(4999);
        assertNull(location.status);
        idle(1);
        assertEquals("location_timeout", code(location));
    }
}
