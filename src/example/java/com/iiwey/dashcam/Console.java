/*
 * Runs a MainActivity under Robolectric and drives it from a text script as its Dart side would,
 * one channel call or device action per line. main hands the script file names to the Session test
 * through a system property and runs it with JUnit, so the Robolectric runner builds the Android
 * environment first. Session.run installs the device apps, starts the activity and feeds each line
 * to read, which either sends a call or hands a device action to FileDevice or WifiDevice. After
 * each line, await runs the main looper until the replies arrive, and report prints the replies
 * and any device changes since the last report.
 */
package com.iiwey.dashcam;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.SoundPool;
import android.os.Looper;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodCall;

/**
 * The app's start: builds MainActivity under Robolectric and plays the Dart side. Each line is one call,
 * {@code <channel> <method> [<JSON arguments>]}; its reply is printed as JSON, {@code error CODE: message} or
 * {@code not implemented}, and what the call did to the device is printed as {@code device: ...}. Lines starting
 * with {@code !} do the device's part: {@code !install <package>} installs an app that opens that package's web
 * links. Reads the files named as arguments, else standard input; {@code #} starts a comment.
 */
public final class Console {
    /** How long (on the app's clock) the console waits for replies after each line. */
    static final long WAIT_MS = 5000;

    public static void main(String[] args) {
        // An empty args array joins to an empty string, which Session.run takes as the cue to read
        // standard input.
        System.setProperty("console.files", String.join(File.pathSeparator, args));
        Result result = new JUnitCore().run(Session.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The exit code is 0 only when the session raised nothing; each failure's trace has
        // already gone to standard error.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** One call's reply, as the Dart side sees it. */
    public static final class Reply implements MethodChannel.Result {
        public final String method;
        /**
         * Stays null until the channel answers through one of the three callbacks below; await and
         * report treat non-null as answered.
         */
        public String status;
        public Object value;
        public String code;
        public String message;

        public Reply(String method) {
            this.method = method;
        }

        @Override
        public void notImplemented() {
            status = "not implemented";
        }

        @Override
        public void error(String code, String message, Object details) {
            status = "error";
            this.code = code;
            this.message = message;
        }

        @Override
        public void success(Object value) {
            status = "success";
            this.value = value;
        }

        @Override
        public String toString() {
            if ("success".equals(status)) {
                return json(value);
            }
            // When no callback has run yet, status is null and this prints "null".
            return "error".equals(status) ? "error " + code + ": " + message : String.valueOf(status);
        }
    }

    /** Makes a call on the channel as Dart does; the reply comes when the main looper runs. */
    public static Reply send(MainActivity activity, String channel, String method, Object arguments) {
        Reply reply = new Reply(method);
        // The reply is only recorded here; its status is set when the main looper later runs the
        // handler.
        activity.getFlutterEngine().getDartExecutor().sendFromDart(channel, new MethodCall(method, arguments), reply);
        return reply;
    }

    /** Runs the main looper, with the app's clock, until every reply is in or waitMs have passed. */
    public static void await(List<Reply> replies, long waitMs) throws InterruptedException {
        // Each pass moves the app's clock 10 ms, so waitMs 5000 allows up to 501 passes, while
        // waitMs 0 still makes one full pass.
        for (long waited = 0; waited <= waitMs; waited += 10) {
            // Runs the tasks already due before checking, so replies that need no clock time end
            // the wait without advancing it.
            shadowOf(Looper.getMainLooper()).idle();
            // An empty list matches at once, so with nothing pending this returns after a single
            // idle.
            if (replies.stream().allMatch(reply -> reply.status != null)) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            // Also waits a little real time, so work done off the main thread can post its result
            // back.
            Thread.sleep(5);
        }
    }

    /** A call and its reply, with the main looper run until the reply is in. */
    public static Reply call(MainActivity activity, String channel, String method, Object arguments) throws InterruptedException {
        Reply reply = send(activity, channel, method, arguments);
        await(List.of(reply), WAIT_MS);
        return reply;
    }

    static String json(Object value) {
        if (value instanceof byte[]) {
            // Byte arrays print only their length, for example a 1024-byte reply prints
            // bytes(1024).
            return "bytes(" + ((byte[]) value).length + ")";
        }
        Object wrapped = JSONObject.wrap(value);
        // Wrapping turns maps and lists into JSON. A bare string is quoted by hand, because
        // String.valueOf would print it without quotes.
        return wrapped instanceof String ? JSONObject.quote((String) wrapped) : String.valueOf(wrapped);
    }

    /**
     * Turns parsed JSON into plain maps and lists recursively, the form the channel's codec hands
     * to Java. JSONObject.NULL becomes a real null, and other values pass through unchanged.
     */
    static Object fromJson(Object value) throws Exception {
        if (value instanceof JSONObject) {
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext();) {
                String key = keys.next();
                map.put(key, fromJson(((JSONObject) value).get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                list.add(fromJson(((JSONArray) value).get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }

    /** Gives the device a Settings app, as every phone has; other apps come with !install. */
    static void installSettings() throws Exception {
        IntentFilter filter = new IntentFilter();
        for (String action : new String[] {"android.settings.panel.action.WIFI", "android.settings.WIFI_SETTINGS",
                "android.settings.LOCATION_SOURCE_SETTINGS", "android.settings.APP_NOTIFICATION_SETTINGS"}) {
            filter.addAction(action);
        }
        // Without this component, starting any of these settings actions would fail, because
        // checkActivities is switched on.
        install(new ComponentName("com.android.settings", "com.android.settings.Settings"), filter);
        WifiDevice.install();
    }

    static void install(ComponentName component, IntentFilter filter) throws Exception {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        // An implicit startActivity resolves only to filters with the default category, so every
        // installed app gets it.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(packageManager).addActivityIfNotPresent(component);
        shadowOf(packageManager).addIntentFilterForActivity(component, filter);
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(shadows = {ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class})
    public static final class Session {
        private MainActivity activity;
        private final List<Reply> pending = new ArrayList<>();
        // The pool whose scan_confirm load has already been announced; a new pool from the
        // activity is detected by comparing against it.
        private SoundPool loadedPool;
        // The number of scan_confirm playbacks at the last report. screenOn and wifiLockHeld
        // likewise hold the last printed state, so report prints only changes.
        private int played;
        private boolean screenOn;
        private boolean wifiLockHeld;
        /** The path of the last reply that named one, as Dart would keep it. */
        private String lastPath = "";

        @Test
        public void run() throws Exception {
            // Makes starting an activity with no matching app throw, as on a phone, so only
            // installed apps answer intents.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
            installSettings();
            FileDevice.install();
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Stands in for Dart on the main channel: it prints what the app sends and answers
            // success(null) when the app expects a reply.
            activity.getFlutterEngine().getDartExecutor().setDartHandler(MainActivity.MAIN_CHANNEL, (call, result) -> {
                System.out.println("dart received " + call.method + " " + json(call.arguments));
                if (result != null) {
                    result.success(null);
                }
            });
            System.out.println("started: channels " + MainActivity.FEEDBACK_CHANNEL + " and " + MainActivity.MAIN_CHANNEL);
            String files = System.getProperty("console.files", "");
            // Piped input has no console, so its lines are echoed to keep the output readable.
            // Script files are always echoed.
            boolean echo = System.console() == null;
            if (files.isEmpty()) {
                read(new BufferedReader(new InputStreamReader(System.in)), echo);
            } else {
                for (String file : files.split(File.pathSeparator)) {
                    read(new BufferedReader(new FileReader(file)), true);
                }
            }
            // A last wait for calls still open after the input ends; report then removes those
            // answered, and the rest are printed as having no reply.
            await(pending, WAIT_MS);
            report();
            for (Reply reply : pending) {
                System.out.println(reply.method + ": no reply");
            }
        }

        private void read(BufferedReader reader, boolean echo) throws Exception {
            for (String line; (line = reader.readLine()) != null;) {
                line = line.trim();
                // Trimming first lets an indented # line count as a comment too.
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                if (echo) {
                    System.out.println("> " + line);
                }
                try {
                    if (line.startsWith("!")) {
                        // Device lines are expanded before splitting, so ${path} and ${cache} work
                        // in their words too.
                        device(expand(line.substring(1)).trim().split("\\s+"));
                    } else {
                        // The limit of 3 keeps the JSON arguments in one piece even when they
                        // contain spaces. For example, x y {"a": 1} gives channel x, method y and
                        // the map {a=1}.
                        String[] parts = expand(line).split("\\s+", 3);
                        // Arguments must be a JSON object; an array or bare value throws, and the
                        // catch below prints it as a console line.
                        Object arguments = parts.length > 2 ? fromJson(new JSONObject(parts[2])) : null;
                        pending.add(send(activity, parts[0], parts.length > 1 ? parts[1] : "", arguments));
                    }
                } catch (Exception e) {
                    // A bad line, such as !install with no package, is reported and the script
                    // goes on.
                    System.out.println("console: " + e);
                }
                // An open picker or a location request waits for the device's !pick or !location, not for the clock.
                await(pending, FileDevice.pickerOpen(activity) || WifiDevice.locationPending() ? 0 : WAIT_MS);
                report();
            }
        }

        /** Dart's side of file paths: ${cache} is the app's cache folder (path_provider), ${path} the last reply's path. */
        private String expand(String line) {
            // ${cache} is replaced first. Until a reply names a path, lastPath is empty and
            // ${path} expands to nothing.
            return line.replace("${cache}", activity.getCacheDir().getPath()).replace("${path}", lastPath);
        }

        /** The device's part of a job. */
        private void device(String[] words) throws Exception {
            switch (words[0]) {
                case "install":
                    IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
                    filter.addDataScheme("https");
                    filter.addDataScheme("http");
                    // The installed app's activity is named after its package, for example
                    // !install org.example gives org.example.Main, which answers http and https
                    // views.
                    install(new ComponentName(words[1], words[1] + ".Main"), filter);
                    System.out.println("device: installed " + words[1]);
                    return;
                case "pick": case "viewer": case "video":
                    FileDevice.run(activity, words);
                    return;
                case "grant": case "deny": case "scan": case "wifi-available": case "wifi-unavailable":
                case "wifi-auth-failed": case "wifi-lost": case "location":
                    WifiDevice.act(activity, words);
                    return;
                default:
                    System.out.println("console: unknown device action " + words[0]);
            }
        }

        /** Prints the replies that came in and what changed on the device. */
        private void report() {
            if (activity.soundPool != null && activity.soundPool != loadedPool) {
                loadedPool = activity.soundPool;
                // Robolectric's SoundPool never loads by itself, so the load is announced to let
                // the app's playback be recorded.
                shadowOf(loadedPool).notifyResourceLoaded(R.raw.scan_confirm, true);
                // Delivers the load callback now, before playbacks are counted below.
                shadowOf(Looper.getMainLooper()).idle();
            }
            for (Iterator<Reply> replies = pending.iterator(); replies.hasNext();) {
                Reply reply = replies.next();
                if (reply.status != null) {
                    System.out.println(reply.method + ": " + reply);
                    if (reply.value instanceof Map && ((Map<?, ?>) reply.value).get("path") != null) {
                        // A later ${path} in the script expands to this value.
                        lastPath = (String) ((Map<?, ?>) reply.value).get("path");
                    }
                    // Answered replies leave the pending list; unanswered ones stay for the next
                    // report.
                    replies.remove();
                }
            }
            // Drains the activities the app started, so each is printed once.
            for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null;) {
                System.out.println("device: started " + intent.getAction() + (intent.getData() != null ? " " + intent.getData() : ""));
            }
            int nowPlayed = loadedPool == null ? 0 : shadowOf(loadedPool).getResourcePlaybacks(R.raw.scan_confirm).size();
            // Only an increase is printed, so several plays within one line print one message.
            if (nowPlayed > played) {
                System.out.println("device: played raw/scan_confirm");
            }
            played = nowPlayed;
            boolean nowScreenOn = (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
            if (nowScreenOn != screenOn) {
                System.out.println(nowScreenOn ? "device: screen kept on" : "device: screen may turn off");
            }
            screenOn = nowScreenOn;
            boolean nowHeld = activity.wifiLock != null && activity.wifiLock.isHeld();
            if (nowHeld != wifiLockHeld) {
                System.out.println(nowHeld ? "device: WiFi lock held" : "device: WiFi lock released");
            }
            wifiLockHeld = nowHeld;
            // MediaStore saves are reported last, after the screen and WiFi lock changes.
            FileDevice.report(activity);
        }
    }
}
