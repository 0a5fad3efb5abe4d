package com.iiwey.dashcam;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkAgentSpecifier;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Looper;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * The phone's part of the WiFi and location jobs, over Robolectric's WifiManager, ConnectivityManager and
 * LocationManager shadows: it answers permission requests, offers scan results, brings WiFi networks up (to the
 * app's network request when one matches, else as the phone's own connection) or takes them down, refuses a
 * passphrase, and gives location fixes. A dash-cam's network hands out an address on the dash-cam's subnet (the
 * app's dashcam_host setting); a network brought up with the word "internet" after its SSID is a router with
 * validated internet and no address on that subnet.
 */
public final class WifiDevice {
    private static final List<String> PERMISSIONS = List.of("android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION", "android.permission.NEARBY_WIFI_DEVICES");
    private static int nextNetId = 100;

    private WifiDevice() {
    }

    /** The phone's starting state: a permission controller that shows permission requests, and no scan results yet. */
    static void install() throws Exception {
        String controller = RuntimeEnvironment.getApplication().getPackageManager().getPermissionControllerPackageName();
        Console.install(new ComponentName(controller, controller + ".GrantPermissions"),
                new IntentFilter(PackageManager.ACTION_REQUEST_PERMISSIONS));
        shadowOf(wifiManager()).setScanResults(new ArrayList<>());
    }

    /** Does one {@code !} line's device part (its words, the verb first). */
    public static void act(MainActivity activity, String[] words) throws Exception {
        String argument = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "grant":
            case "deny":
                answerPermissions(activity, words[0].equals("grant"), Arrays.asList(words).subList(1, words.length));
                break;
            case "scan":
                scan(argument.isEmpty() ? List.of() : Arrays.asList(argument.split(",")));
                break;
            case "wifi-available":
                wifiAvailable(argument, words.length > 2 && words[2].equals("internet"));
                break;
            case "wifi-unavailable":
                wifiUnavailable();
                break;
            case "wifi-auth-failed":
                authenticationFailed(argument);
                break;
            case "wifi-lost":
                wifiLost(argument);
                break;
            default:
                location(words);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Grants or denies the permissions named (short names), else those the open permission dialog asks for, else the
     * WiFi and location ones, and answers the dialog if one is open.
     */
    static void answerPermissions(MainActivity activity, boolean grant, List<String> names) {
        ShadowActivity.IntentForResult dialog = shadowOf(activity).peekNextStartedActivityForResult();
        if (dialog != null && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(dialog.intent.getAction())) {
            dialog = null;
        }
        String[] asked = dialog == null ? null
                : dialog.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        List<String> permissions = new ArrayList<>();
        for (String name : names) {
            permissions.add(name.contains(".") ? name : "android.permission." + name);
        }
        if (permissions.isEmpty()) {
            permissions.addAll(asked != null ? Arrays.asList(asked) : PERMISSIONS);
        }
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions.toArray(new String[0]));
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(permissions.toArray(new String[0]));
        }
        System.out.println("device: " + (grant ? "granted " : "denied ") + String.join(" ", permissions));
        if (dialog != null) {
            // The dialog closes; its answer comes back as the result of the activity it ran as.
            shadowOf(activity).getNextStartedActivityForResult();
            int[] results = new int[asked.length];
            for (int i = 0; i < results.length; i++) {
                results[i] = activity.checkSelfPermission(asked[i]);
            }
            Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
            shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", dialog.requestCode,
                    Activity.RESULT_OK, answer);
        }
    }

    /**
     * A finished scan with fresh results: the SSIDs found, strongest first. (Robolectric answers the app's startScan at
     * once with the results it has, marked as not updated.)
     */
    static void scan(List<String> ssids) {
        List<ScanResult> results = new ArrayList<>();
        for (int i = 0; i < ssids.size(); i++) {
            results.add(ShadowScanResult.newInstance(ssids.get(i), bssid(ssids.get(i)), "[WPA2-PSK-CCMP][ESS]",
                    -40 - 7 * i, 2412 + 5 * i));
        }
        System.out.println("device: scan found " + ssids);
        shadowOf(wifiManager()).setScanResults(results);
        broadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
                .putExtra(WifiManager.EXTRA_RESULTS_UPDATED, true));
    }

    /**
     * Brings up the WiFi network ssid: it goes to the app's network request when the request's specifier matches it,
     * else the phone joins it by itself.
     */
    static void wifiAvailable(String ssid, boolean internet) throws Exception {
        ConnectivityManager cm = connectivityManager();
        WifiNetworkSpecifier requested = null;
        WifiNetworkAgentSpecifier agent = null;
        for (Object registration : registrations().values()) {
            NetworkRequest request = ReflectionHelpers.getField(registration, "request");
            if (request != null && request.getNetworkSpecifier() instanceof WifiNetworkSpecifier) {
                requested = (WifiNetworkSpecifier) request.getNetworkSpecifier();
                WifiConfiguration config = new WifiConfiguration();
                config.SSID = "\"" + ssid + "\"";
                config.BSSID = bssid(ssid);
                // The network has the security the request asks for; a refused passphrase is !wifi-auth-failed.
                config.allowedKeyManagement = (java.util.BitSet) requested.wifiConfiguration.allowedKeyManagement.clone();
                agent = new WifiNetworkAgentSpecifier(config, ScanResult.WIFI_BAND_24_GHZ, true);
                if (agent.satisfiesNetworkSpecifier(requested)) {
                    break;
                }
                agent = null;
            }
        }
        Network network = ShadowNetwork.newInstance(nextNetId++);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setBSSID(bssid(ssid));
        shadowOf(info).setRssi(-45);
        shadowOf(info).setFrequency(2412);
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
        LinkProperties link = new LinkProperties();
        if (!internet) {
            InetAddress address = InetAddress.getByName(phoneAddress());
            link.addLinkAddress(new LinkAddress(address, 24));
            shadowOf(info).setInetAddress(address);
        }
        NetworkCapabilities capabilities = new NetworkCapabilities().addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .setTransportInfo(info);
        if (internet) {
            capabilities.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        if (agent != null) {
            capabilities.setNetworkSpecifier(agent);
        }
        System.out.println("device: WiFi " + ssid + " up" + (agent != null ? " for the app's request"
                : requested != null ? " (the app's request is for another network); the phone joined it"
                : "; the phone joined it") + (internet ? ", with internet" : ", address " + phoneAddress()));
        shadowOf(cm).addNetwork(network, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(cm).setLinkProperties(network, link);
        shadowOf(wifiManager()).setConnectionInfo(info);
        shadowOf(cm).setNetworkCapabilities(network, capabilities);
        broadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
    }

    /** No network matches the app's request, or the user dismissed the system's dialog. */
    static void wifiUnavailable() {
        System.out.println("device: no WiFi network for the app's request");
        for (Map.Entry<ConnectivityManager.NetworkCallback, Object> entry : registrations().entrySet()) {
            NetworkRequest request = ReflectionHelpers.getField(entry.getValue(), "request");
            if (request != null && request.getNetworkSpecifier() instanceof WifiNetworkSpecifier) {
                entry.getKey().onUnavailable();
            }
        }
    }

    /** The phone tries to join ssid and the dash-cam refuses its passphrase. */
    static void authenticationFailed(String ssid) {
        System.out.println("device: " + ssid + " refuses the passphrase");
        WifiInfo before = wifiManager().getConnectionInfo();
        WifiInfo joining = ShadowWifiInfo.newInstance();
        shadowOf(joining).setSSID(ssid);
        shadowOf(wifiManager()).setConnectionInfo(joining);
        broadcast(new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NEW_STATE, (android.os.Parcelable) SupplicantState.AUTHENTICATING));
        broadcast(new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NEW_STATE, (android.os.Parcelable) SupplicantState.DISCONNECTED)
                .putExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, WifiManager.ERROR_AUTHENTICATING));
        shadowOf(wifiManager()).setConnectionInfo(before);
    }

    /** The WiFi network ssid (every WiFi network the device brought up when ssid is empty) goes away. */
    static void wifiLost(String ssid) {
        ConnectivityManager cm = connectivityManager();
        for (Network network : cm.getAllNetworks()) {
            NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
            if (capabilities == null || !(capabilities.getTransportInfo() instanceof WifiInfo)) {
                continue;
            }
            String name = MainActivity.normalizeSsid(((WifiInfo) capabilities.getTransportInfo()).getSSID());
            if (ssid.isEmpty() || name.equals(ssid)) {
                System.out.println("device: WiFi " + name + " gone");
                shadowOf(cm).setNetworkCapabilities(network, new NetworkCapabilities());
                shadowOf(cm).setNetworkCapabilities(network, null);
                shadowOf(cm).removeNetwork(network);
                if (MainActivity.normalizeSsid(wifiManager().getConnectionInfo().getSSID()).equals(name)) {
                    shadowOf(wifiManager()).setConnectionInfo(ShadowWifiInfo.newInstance());
                }
            }
        }
        broadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
    }

    /** {@code location <provider> <lat> <lon>}: a fix from that provider (which is then on); {@code location off|on}. */
    static void location(String[] words) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        if (!words[0].equals("location") || words.length != 2 && words.length != 4) {
            System.out.println("console: unknown device action " + String.join(" ", words));
        } else if (words.length == 2) {
            shadowOf(lm).setLocationEnabled(words[1].equals("on"));
            System.out.println("device: location " + (words[1].equals("on") ? "on" : "off"));
        } else {
            Location fix = new Location(words[1]);
            fix.setLatitude(Double.parseDouble(words[2]));
            fix.setLongitude(Double.parseDouble(words[3]));
            fix.setAccuracy(12.0F);
            fix.setTime(System.currentTimeMillis());
            shadowOf(lm).setProviderEnabled(words[1], true);
            shadowOf(lm).simulateLocation(words[1], fix);
            System.out.println("device: " + words[1] + " fix " + words[2] + "," + words[3]);
        }
    }

    /** True while the app waits for a fix: then a call waits for the device's !location, not for the clock. */
    static boolean locationPending() {
        return !shadowOf((LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE)).getLocationUpdateListeners().isEmpty();
    }

    private static Map<ConnectivityManager.NetworkCallback, Object> registrations() {
        return ReflectionHelpers.getStaticField(ShadowConnectivityManager.class, "networkCallbacks");
    }

    /** The phone's address on the dash-cam's subnet: the dash-cam's own address with the next last part. */
    static String phoneAddress() {
        String host = RuntimeEnvironment.getApplication().getString(R.string.dashcam_host);
        int end = host.lastIndexOf('.');
        return host.substring(0, end + 1) + (Integer.parseInt(host.substring(end + 1)) % 253 + 1);
    }

    private static String bssid(String ssid) {
        int hash = ssid.hashCode();
        return String.format("02:00:%02x:%02x:%02x:%02x", hash >>> 24, hash >> 16 & 255, hash >> 8 & 255, hash & 255);
    }

    private static void broadcast(Intent intent) {
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static WifiManager wifiManager() {
        return (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
    }

    private static ConnectivityManager connectivityManager() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
