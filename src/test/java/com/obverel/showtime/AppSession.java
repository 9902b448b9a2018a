/*
 * Drives the whole app under Robolectric as a scripted session. session starts the replacement
 * server, removes old PNGs, launches MainActivity and then plays the step file line by line; after
 * the start and after every step, report prints the visible view tree and saves a numbered
 * screenshot. The host and device events are acted out by helpers: region fires a geofence
 * broadcast or calls the beacon monitor through reflection, alarms empties the shadow alarm queue,
 * and permission and picture answer pending activity results. mController is the shared state:
 * restart replaces it, so every helper reaches the current activity through activity().
 */
package com.obverel.showtime;

import static com.obverel.showtime.AppTestSupport.find;
import static com.obverel.showtime.AppTestSupport.idName;
import static com.obverel.showtime.AppTestSupport.javascript;
import static com.obverel.showtime.AppTestSupport.pageLoaded;
import static com.obverel.showtime.AppTestSupport.roots;
import static com.obverel.showtime.AppTestSupport.sslError;
import static com.obverel.showtime.AppTestSupport.swipe;
import static com.obverel.showtime.AppTestSupport.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.obverel.juice.model.LocationRegion;
import com.obverel.juice.service.location.GeofenceTransitionReceiver;
import com.obverel.server.ReplacementServer;
import com.obverel.showtime.app.MainActivity;
import com.obverel.showtime.common.util.Constants;
import com.obverel.showtime.service.customer.PushMessageService;

import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.Region;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Not a unit test (surefire's default includes skip it): RunApp drives it. Starts the replacement
 * server, launches MainActivity through the real Application on a phone screen, plays the steps of
 * the file named by -Dsteps, and after each step prints the visible view tree and writes a PNG.
 * Steps (one a line, # comments): tap ID-NAME|TEXT; type ID-NAME TEXT|code:EMAIL; swipe ID-NAME FROM TO; back; restart; wait MS; push JSON;
 * region enter|exit PK; page URL; js NAME.METHOD 'ARG'...; ssl; boot; alarms; notification;
 * permission allow|deny; picture [cancel]. They do the host's or the device's part only.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppSession {

    /**
     * Controller of the current MainActivity. It is replaced on each launch, so helpers read the
     * activity through activity() instead of keeping an instance.
     */
    private ActivityController<MainActivity> mController;
    private File mDir;
    /**
     * Screenshot counter that gives each PNG its two-digit prefix, starting at 00 for the start
     * report.
     */
    private int mShot;
    /**
     * Last toast printed, so a toast that stays the latest across several steps is printed only
     * once.
     */
    private String mLastToast;

    @Test
    public void session() throws Exception {
        // The type step calls start again with the same port to reach the server for validation
        // codes.
        ReplacementServer.start(ReplacementServer.DEFAULT_PORT);
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis()); // the device clock shows today
        mDir = new File(System.getProperty("screenshots.dir", "target/screenshots"));
        mDir.mkdirs();
        // Removes the images of an earlier run so the directory holds only this session's numbered
        // screenshots.
        for (File old : mDir.listFiles((dir, name) -> name.endsWith(".png"))) {
            old.delete();
        }
        // Robolectric's log output goes to stdout, interleaved with the step lines and view dumps.
        ShadowLog.stream = System.out;
        launch();
        report("start");
        String steps = System.getProperty("steps");
        // If no steps property is set, the session ends after the start report.
        List<String> lines = steps == null || steps.isEmpty() ? Collections.emptyList()
                : Files.readAllLines(new File(steps).toPath(), StandardCharsets.UTF_8);
        for (String line : lines) {
            line = line.trim();
            // Blank lines and # lines are skipped and produce no report or screenshot.
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("\n> " + line);
            step(line);
            report(line);
        }
    }

    private void launch() {
        // A launcher intent, as from the home screen; setup takes the activity through create,
        // start and resume until it is visible.
        mController = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
    }

    private void step(String line) throws Exception {
        // Splits only once, so the argument keeps its inner spaces: "type email a b" gives the
        // verb type and the argument "email a b".
        String[] parts = line.split("\\s+", 2);
        String arg = parts.length > 1 ? parts[1] : "";
        Context context = RuntimeEnvironment.getApplication();
        switch (parts[0]) {
            case "tap":
                tap(arg);
                break;
            case "type": {
                String[] typed = arg.split("\\s+", 2);
                EditText edit = (EditText) find(typed[0]);
                String text = typed.length > 1 ? typed[1] : "";
                edit.requestFocus();
                edit.setText(text.startsWith("code:") // the code mailed to that address
                        ? ReplacementServer.start(ReplacementServer.DEFAULT_PORT).getValidationCode(text.substring(5)) : text);
                break;
            }
            case "back": {
                // The last root is taken as the topmost window. If it is the activity's own decor
                // view, the activity handles back; otherwise a KEYCODE_BACK down and up pair goes
                // to that window, such as a dialog.
                View top = roots().get(roots().size() - 1);
                if (top == activity().getWindow().getDecorView()) {
                    activity().onBackPressed();
                } else {
                    long now = SystemClock.uptimeMillis();
                    top.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
                    top.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
                }
                break;
            }
            case "swipe": {
                // Needs three tokens: the view's id name, then the from and to positions parsed as
                // floats.
                String[] swiped = arg.split("\\s+");
                swipe(swiped[0], Float.parseFloat(swiped[1]), Float.parseFloat(swiped[2]));
                break;
            }
            case "restart": // the person closes the app and opens it again from the launcher
                // The old activity is finished and taken through pause, stop and destroy before a
                // new controller launches a fresh MainActivity.
                activity().finish();
                mController.pause().stop().destroy();
                launch();
                break;
            case "wait":
                // Advances the main looper and real time together in 20 ms slices; see run.
                run(Long.parseLong(arg));
                break;
            case "push":
                // Starts the push service with the step's JSON as EXTRA_DATA: create, then a
                // single startCommand with flags 0 and startId 1.
                Robolectric.buildService(PushMessageService.class,
                        new Intent().putExtra(Constants.Notification.EXTRA_DATA, arg)).create().startCommand(0, 1);
                break;
            case "region":
                region(context, arg.split("\\s+"));
                break;
            case "page":
                // The page, js and ssl steps act on the first WebView on screen; webView throws if
                // there is none.
                pageLoaded(webView(), arg);
                break;
            case "js":
                javascript(webView(), arg);
                break;
            case "ssl":
                sslError(webView());
                break;
            case "boot":
                // The boot-completed broadcast goes to whatever receivers the application has for
                // it.
                context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
                break;
            case "alarms":
                alarms(context);
                break;
            case "notification":
                notificationTap(context);
                break;
            case "permission":
                // Any argument other than allow denies, e.g. "permission deny".
                permission("allow".equals(arg));
                break;
            case "picture":
                // Any argument other than cancel delivers a picture.
                picture(context, "cancel".equals(arg));
                break;
            default:
                // An unknown verb stops the session with the offending line in the message.
                throw new IllegalArgumentException("Unknown step: " + line);
        }
    }

    private MainActivity activity() {
        return mController.get();
    }

    // region host acts

    /** A geofence region: the geofence PendingIntent fires; a beacon region: the beacon scanner reports it. */
    private void region(Context context, String[] args) throws Exception {
        boolean enter = "enter".equals(args[0]);
        LocationRegion region = LocationRegion.PIVOT.queryForId(Integer.valueOf(args[1]));
        // Type 2 is the geofence in the content data. The broadcast carries the extras
        // GeofencingEvent reads from an intent: the transition, and the region's pk as its request
        // id.
        if (region.getType() == 2) {
            context.sendBroadcast(new Intent(context, GeofenceTransitionReceiver.class)
                    .putExtra(GeofencingEvent.EXTRA_TRANSITION, enter
                            ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT)
                    .putExtra(GeofencingEvent.EXTRA_REQUEST_IDS, new String[]{args[1]}));
        } else {
            // The beacon monitor is a field of the app's location manager, read by reflection. It
            // is given a Region whose unique id and first identifier are the beacon UUID; the
            // other two identifiers are null, so no major or minor is specified.
            Object locationManager = ((com.obverel.showtime.app.Application) context).getComponent().getLocationManager();
            Object monitor = ReflectionHelpers.getField(locationManager, "mBeaconMonitor");
            Region beacon = new Region(region.getBeaconUuid(), Identifier.parse(region.getBeaconUuid()), null, null);
            Method method = monitor.getClass().getMethod(enter ? "didEnterRegion" : "didExitRegion", Region.class);
            // Lets invoke reach the public method even when the monitor's class itself is not
            // public.
            method.setAccessible(true);
            method.invoke(monitor, beacon);
        }
    }

    /** Every scheduled alarm goes off. */
    private void alarms(Context context) {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        int count = 0;
        // The loop ends only when peekNextScheduledAlarm returns null, so an alarm scheduled by a
        // firing alarm is fired in the same pass and counted.
        for (ShadowAlarmManager.ScheduledAlarm alarm; (alarm = alarms.peekNextScheduledAlarm()) != null; count++) {
            alarms.fireAlarm(alarm);
        }
        System.out.println("alarms: " + count);
    }

    /** The user taps the newest notification. */
    private void notificationTap(Context context) throws Exception {
        List<Notification> all = shadowOf((NotificationManager) context.getSystemService(
                Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // The newest notification is chosen by its when time; Collections.max throws if none has
        // been posted.
        Notification newest = Collections.max(all, (a, b) -> Long.compare(a.when, b.when));
        System.out.println("notification: " + newest.extras.getCharSequence(Notification.EXTRA_TEXT));
        // Sending the contentIntent is what a tap on the notification does.
        newest.contentIntent.send();
    }

    /** The user answers the system permission dialog; the answer reaches the activity as the system's result. */
    private void permission(boolean allow) {
        String[] names = shadowOf(activity()).getLastRequestedPermission().requestedPermissions;
        // A new int array is all zeros, which equals PERMISSION_GRANTED. Allowing therefore leaves
        // the array as it is and also grants the permissions in the shadow application; denying
        // fills the array with PERMISSION_DENIED.
        int[] results = new int[names.length];
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        } else {
            java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        // The result is keyed to the request-permissions intent for the same names, so it matches
        // the request the activity started.
        shadowOf(activity()).receiveResult(activity().getPackageManager().buildRequestPermissionsIntent(names),
                Activity.RESULT_OK, new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    /** The camera or gallery app answers the last request for a picture. */
    private void picture(Context context, boolean cancel) throws IOException {
        ShadowActivity.IntentForResult request;
        // Permission requests queued ahead of the picture request are passed over until another
        // started-for-result intent is found.
        do { // the system's permission requests are answered by the permission step
            request = shadowOf(activity()).getNextStartedActivityForResult();
        } while (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(request.intent.getAction()));
        Intent result = new Intent();
        if (!cancel) {
            // A 320 × 320 single-colour image is the picture returned.
            Bitmap bitmap = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(70, 130, 180));
            // For a camera capture, the image is written to the URI the app passed as EXTRA_OUTPUT
            // and the result has no data. For a gallery pick, the image is written to a cache file
            // and its file URI becomes the result data.
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(request.intent.getAction())) {
                Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                try (OutputStream out = context.getContentResolver().openOutputStream(output)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            } else {
                File file = new File(context.getCacheDir(), "gallery-picture.png");
                try (OutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                result.setData(Uri.fromFile(file));
            }
        }
        // On cancel the result is RESULT_CANCELED with an empty intent.
        shadowOf(activity()).receiveResult(request.intent, cancel ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
    }

    // endregion

    // region looking at the screen

    private void run(long millis) throws InterruptedException {
        // Each slice idles the main looper by 20 ms and sleeps 20 ms of real time, so background
        // threads move on alongside the posted tasks. For example, 100 ms gives five slices, and
        // 30 ms rounds up to two slices, or 40 ms.
        for (long t = 0; t < millis; t += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** Lets the step's work finish (background threads, posts, animations), then shows the result. */
    private void report(String step) throws Exception {
        // Settles for 1.5 s, and for a second 1.5 s only when an intent was delivered to
        // MainActivity, since that starts new work.
        run(1500);
        if (deliverStartedActivities()) {
            run(1500);
        }
        for (View root : roots()) {
            // Ends running drawable state transitions so the dump and screenshot show the final
            // state.
            root.jumpDrawablesToCurrentState();
            dump(root, "");
        }
        if (activity().isFinishing()) {
            System.out.println("activity finished");
        }
        String toast = ShadowToast.getTextOfLatestToast();
        // A toast is printed only when its text differs from the last one printed.
        if (toast != null && !toast.equals(mLastToast)) {
            System.out.println("toast: " + toast);
            mLastToast = toast;
        }
        // The name is the counter plus the step's verb: the fourth shot, for "tap login", is
        // 03-tap.png.
        save(new File(mDir, String.format("%02d-%s.png", mShot++, step.split("\\s+")[0])));
    }

    /** Intents for MainActivity reach it (singleTask); any other is printed as the app the system would open. */
    private boolean deliverStartedActivities() {
        boolean delivered = false;
        Intent intent;
        // Intents started through the application: explicit ones for MainActivity are delivered to
        // the existing activity through pause, newIntent and resume, as a singleTask activity
        // would receive them; others are printed.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && MainActivity.class.getName().equals(intent.getComponent().getClassName())) {
                mController.pause().newIntent(intent).resume();
                delivered = true;
            } else {
                System.out.println("started: " + intent);
            }
        }
        // Intents started by the activity itself are only printed, which drains the shadow's
        // queue.
        while ((intent = shadowOf(activity()).getNextStartedActivity()) != null) {
            System.out.println("started: " + intent);
        }
        return delivered;
    }

    private WebView webView() {
        // find with a predicate returns the first matching view.
        View web = find(view -> view instanceof WebView);
        if (web == null) {
            throw new IllegalStateException("No web view on screen");
        }
        return (WebView) web;
    }

    private static void dump(View view, String indent) {
        // A view that is not shown is skipped together with its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // Each line shows the indent, class name, #id, quoted text and hint, [x] or [ ] for
        // checkables, and the URL of a WebView; children are indented two more spaces.
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        String id = idName(view);
        if (id != null) {
            line.append(" #").append(id);
        }
        if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
            if (view instanceof EditText && ((EditText) view).getHint() != null) {
                line.append(" hint=\"").append(((EditText) view).getHint()).append('"');
            }
        }
        if (view instanceof Checkable) {
            line.append(((Checkable) view).isChecked() ? " [x]" : " [ ]");
        }
        if (view instanceof WebView) {
            line.append(" url=").append(((WebView) view).getUrl());
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ");
            }
        }
    }

    /** The activity window, with any dialog window drawn centred over it on a dimmed screen. */
    private void save(File file) throws IOException {
        View screen = activity().getWindow().getDecorView();
        // max(1, …) keeps createBitmap from receiving a zero size before the decor view is laid
        // out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        for (View root : roots()) {
            if (root != screen) {
                // Every other root, such as a dialog, first dims everything drawn so far with
                // black at alpha 0x99 (153/255, about 60%), then draws centred. For example, a 600
                // px wide dialog on the 720 px wide screen (360 dp at xhdpi) is shifted 60 px
                // right.
                canvas.drawColor(0x99000000);
                canvas.save();
                canvas.translate((bitmap.getWidth() - root.getWidth()) / 2f, (bitmap.getHeight() - root.getHeight()) / 2f);
                root.draw(canvas);
                canvas.restore();
            }
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + file);
    }

    // endregion
}
