package com.a13.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.AlarmClock;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.a13.launcher.setting.LauncherPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

/**
 * Starts the app under Robolectric: -Dactivity (default the launcher) with -Dextras=k=v;k=v; then
 * -Dinstall=package:Label installs an app, -Dbroadcast=action with -Dbroadcast.extras=k=v;k=v is
 * sent, and each of -Dtaps=word,word (an id name or a text) is tapped. The screen is printed after
 * each step and saved to -Dpng (default target/screen.png); a tap written long:word is a long
 * press. An activity of the app that a tap
 * starts (by name, or by an action of its manifest) comes to the front, and when it finishes the one below it comes back. -Dvariant=rr runs
 * the RR variant. -Dwidgets=class,class puts the app's widgets (by provider class) on the home
 * screen as favorites rows, past the first run; a tap word id=text types the text into that view.
 * A tap lands on the clickable view around the one named, in a shown dialog first; the dialogs are
 * printed after the screen. A tap word broadcast:action?k=v;k=v sends a broadcast among the taps, and
 * back is the Back key. As the system, the host grants the permissions asked for, answers a picker
 * with the -Dpick files and serves -Dmedia as MediaStore's rows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void start() throws Exception {
        if ("rr".equals(System.getProperty("variant"))) {
            Utilities.IS_PARALLAX_LAUNCHER = false;
            Utilities.IS_RR_LAUNCHER = true;
        }
        if ("iconpack".equals(System.getProperty("variant"))) {
            // The icon-pack build, whose resources (values-mcc999) put the picker's icon-pack section in.
            RuntimeEnvironment.setQualifiers("+mcc999");
        }
        HostApps.install("com.example.mail", "Mail");
        HostApps.install("com.example.camera", "Camera");
        ComponentName clock = HostApps.install("com.example.clock", "Clock");
        IntentFilter alarms = new IntentFilter(AlarmClock.ACTION_SHOW_ALARMS);
        alarms.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(clock, alarms);
        String[] widgets = System.getProperty("widgets", "").split(",");
        for (int i = 0; i < widgets.length && !widgets[i].isEmpty(); i++) {
            ContentValues row = new ContentValues();
            row.put(LauncherSettings$Favorites.ITEM_TYPE, LauncherSettings$Favorites.ITEM_TYPE_CUSTOM_APPWIDGET);
            row.put(LauncherSettings$Favorites.APPWIDGET_ID, i + 1);
            row.put(LauncherSettings$Favorites.APPWIDGET_PROVIDER, "com.launcher.android13/" + widgets[i]);
            row.put(LauncherSettings$Favorites.SCREEN, 1);
            row.put(LauncherSettings$Favorites.CELLY, 2 * i);
            row.put(LauncherSettings$Favorites.SPANX, Workspace.COLUMNS);
            row.put(LauncherSettings$Favorites.SPANY, 2);
            RuntimeEnvironment.getApplication().getContentResolver().insert(LauncherSettings$Favorites.CONTENT_URI, row);
            // a user who added widgets is past the first run
            LauncherPrefs.putBoolean(RuntimeEnvironment.getApplication(), "pref_first_run_welcome", false);
        }
        String[] media = System.getProperty("media", "").split(";");
        if (!media[0].isEmpty() || !System.getProperty("pick", "").isEmpty()) {
            MediaRows.install();
        }
        for (int i = 0; i < media.length && !media[i].isEmpty(); i++) {
            // path, or for a video path:length in ms:widthxheight:frames, as the device's media framework reads it
            String[] row = media[i].split(":");
            Uri uri = MediaRows.add(row.length == 1 ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Video.Media.EXTERNAL_CONTENT_URI, i + 1, new File(row[0]).getAbsolutePath());
            if (row.length == 4) {
                String[] size = row[2].split("x");
                DataSource source = DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri);
                int[] keys = {MediaMetadataRetriever.METADATA_KEY_DURATION, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH,
                        MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT};
                String[] values = {row[1], size[0], size[1], row[3]};
                for (int k = 0; k < keys.length; k++) {
                    ShadowMediaMetadataRetriever.addMetadata(source, keys[k], values[k]);
                }
                ShadowMediaExtractor.addTrack(source, MediaFormat.createVideoFormat("video/avc",
                        Integer.parseInt(size[0]), Integer.parseInt(size[1])), Files.readAllBytes(new File(row[0]).toPath()));
                ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(Integer.parseInt(row[1]), 0));
            }
        }
        Class<?> cls = Class.forName(System.getProperty("activity", Launcher.class.getName()));
        Intent intent = putExtras(new Intent().setClassName("com.launcher.android13", cls.getName()),
                System.getProperty("extras", ""));
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(cls.asSubclass(Activity.class), intent).setup();
        HostApps.surfaces(controller.get().getWindow().getDecorView());
        HostApps.settle();
        ArrayDeque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
        ArrayDeque<Intent> intents = new ArrayDeque<>();
        Activity activity = controller.get();
        show(activity, "start " + cls.getName());
        // A start that hands on to another activity of the app (a trampoline) is followed.
        Intent next;
        while (activity.isFinishing() && (next = shadowOf(activity).getNextStartedActivity()) != null
                && next.getComponent() != null && next.getComponent().getPackageName().equals(activity.getPackageName())) {
            System.out.println("   started: " + next.getComponent().flattenToShortString());
            controller = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class),
                    next).setup();
            activity = controller.get();
            HostApps.surfaces(activity.getWindow().getDecorView());
            HostApps.settle();
            show(activity, "front " + next.getComponent().getShortClassName());
        }
        String install = System.getProperty("install", "");
        if (!install.isEmpty()) {
            String[] app = install.split(":", 2);
            HostApps.install(app[0], app[1]);
            activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + app[0])));
            HostApps.idle();
            show(activity, "install " + install);
        }
        String broadcast = System.getProperty("broadcast", "");
        if (!broadcast.isEmpty()) {
            broadcast(activity, broadcast, System.getProperty("broadcast.extras", ""));
        }
        ShadowActivity.PermissionsRequest answered = null;
        for (String word : System.getProperty("taps", "").split(",")) {
            boolean longPress = word.startsWith("long:");
            word = longPress ? word.substring(5) : word;
            if (word.startsWith("broadcast:")) {
                String[] sent = word.substring(10).split("\\?", 2);
                broadcast(activity, sent[0], sent.length == 2 ? sent[1] : "");
                continue;
            }
            if (word.isEmpty()) {
                continue;
            }
            String[] typed = word.split("=", 2);
            View view = null;
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                View found = dialog.isShowing() ? HostApps.find(dialog.getWindow().getDecorView(), typed[0]) : null;
                view = found != null ? found : view;
            }
            view = view != null ? view : HostApps.find(activity.getWindow().getDecorView(), typed[0]);
            PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
            if (view == null && popup != null && popup.isShowing()) {
                view = HostApps.find(popup.getContentView(), typed[0]);
            }
            if (view != null && typed.length == 2) {
                ((TextView) view).setText(typed[1]);
                show(activity, "type " + word);
                continue;
            }
            if (view == null && !word.equals("back")) {
                System.out.println("== no view shows '" + word + "'");
                continue;
            }
            if (view == null) {
                activity.onBackPressed(); // the system's Back key
            } else if (longPress) {
                view.performLongClick();
            } else if (view.getParent() instanceof AdapterView && !view.hasOnClickListeners()) {
                // A tap on a list's item (a dialog's choice) is the list's item click, unless the item takes taps itself.
                int position = ((AdapterView<?>) view.getParent()).getPositionForView(view);
                ((AdapterView<?>) view.getParent()).performItemClick(view, position, position);
            } else {
                // As a touch does, a tap on a view that takes no taps goes to the nearest one around it that does.
                while (!view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                view.performClick();
            }
            HostApps.settle();
            if (activity.isFinishing() && !stack.isEmpty()) {
                controller.pause().stop().destroy();
                ActivityController<? extends Activity> below = stack.pop();
                shadowOf(below.get()).receiveResult(intents.pop(), shadowOf(activity).getResultCode(),
                        shadowOf(activity).getResultIntent());
                controller = below.restart().resume();
                HostApps.settle();
            }
            // The tap, or the way back, may have recreated the activity (a theme applied meanwhile).
            activity = controller.get();
            show(activity, "tap " + word);
            // As a user would, the host grants the permissions that the app asks for.
            ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            if (asked != null && asked != answered) {
                answered = asked;
                shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
                activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                        new int[asked.requestedPermissions.length]);
                HostApps.settle();
                show(activity, "granted " + String.join(",", asked.requestedPermissions));
            }
            Intent started;
            while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
                if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.getAction())) {
                    continue; // answered above
                }
                ComponentName cn = started.getComponent();
                ResolveInfo ri = cn == null ? activity.getPackageManager().resolveActivity(started, 0) : null;
                if (ri != null) {
                    ActivityInfo ai = ri.activityInfo;
                    cn = new ComponentName(ai.packageName, ai.targetActivity != null ? ai.targetActivity : ai.name);
                }
                System.out.println("   started: " + (cn != null ? cn.flattenToShortString() : started));
                ComponentName live = started.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
                if (live != null) {
                    System.out.println("   live wallpaper: " + live.flattenToShortString() + (activity.getPackageManager()
                            .resolveService(new Intent().setComponent(live), 0) == null ? " (declared nowhere)" : " (declared)"));
                }
                if (cn != null && cn.getPackageName().equals(activity.getPackageName())) {
                    stack.push(controller.pause());
                    intents.push(started);
                    controller = Robolectric.buildActivity(Class.forName(cn.getClassName()).asSubclass(Activity.class),
                            started).setup();
                    stack.peek().stop();
                    activity = controller.get();
                    HostApps.surfaces(activity.getWindow().getDecorView());
                    HostApps.settle();
                    show(activity, "front " + cn.getShortClassName());
                } else if (PICKERS.contains(started.getAction()) && !System.getProperty("pick", "").isEmpty()) {
                    shadowOf(activity).receiveResult(started, Activity.RESULT_OK, picked(started));
                    HostApps.settle();
                    show(activity, "picked " + System.getProperty("pick"));
                } else if (Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(started.getAction())) {
                    ShadowSettings.setCanDrawOverlays(true);
                    System.out.println("   granted: drawing over other apps");
                }
            }
        }
    }

    /** The system's pickers that -Dpick answers: content, documents, photos, a folder, the cropper. */
    private static final List<String> PICKERS = Arrays.asList(Intent.ACTION_GET_CONTENT, Intent.ACTION_PICK,
            Intent.ACTION_OPEN_DOCUMENT, MediaStore.ACTION_PICK_IMAGES, Intent.ACTION_OPEN_DOCUMENT_TREE,
            "com.android.camera.action.CROP");

    /**
     * A picker's answer, as a user picks the -Dpick files (file;file): each as its file uri, the
     * photo picker's as MediaStore rows, a folder as its document tree, and the cropper's the picked image whole.
     */
    private static Intent picked(Intent request) throws Exception {
        if ("com.android.camera.action.CROP".equals(request.getAction())) {
            return new Intent().putExtra("data", BitmapFactory.decodeFile(request.getData().getPath()));
        }
        String[] paths = System.getProperty("pick").split(";");
        Intent result = new Intent();
        for (int i = 0; i < paths.length; i++) {
            String path = new File(paths[i]).getAbsolutePath();
            Uri uri = Uri.fromFile(new File(path));
            if (Intent.ACTION_OPEN_DOCUMENT_TREE.equals(request.getAction())) {
                Uri tree = DocumentsContract.buildTreeDocumentUri("media", String.valueOf(i + 1));
                MediaRows.add(Uri.withAppendedPath(tree, "document"), i + 1, path);
                uri = tree;
            } else if (MediaStore.ACTION_PICK_IMAGES.equals(request.getAction())) {
                uri = MediaRows.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 100 + i, path);
            }
            if (i == 0) {
                result.setData(uri);
                result.setClipData(ClipData.newRawUri(null, uri));
            } else {
                result.getClipData().addItem(new ClipData.Item(uri));
            }
        }
        return result;
    }

    /** Sends action with its k=v;k=v extras to the running app; prints the screen and the preferences. */
    private static void broadcast(Activity activity, String action, String extras) throws Exception {
        activity.sendBroadcast(putExtras(new Intent(action), extras));
        HostApps.idle();
        show(activity, "broadcast " + action);
        System.out.println("   prefs: " + new TreeMap<>(PreferenceManager.getDefaultSharedPreferences(activity).getAll()));
    }

    /**
     * Adds k=v;k=v extras: true/false as booleans, whole numbers as longs (ints with an i: 42i),
     * the rest as strings.
     */
    private static Intent putExtras(Intent intent, String extras) {
        for (String pair : extras.split(";")) {
            String[] kv = pair.split("=", 2);
            if (kv.length != 2) {
                continue;
            }
            if (kv[1].equals("true") || kv[1].equals("false")) {
                intent.putExtra(kv[0], Boolean.parseBoolean(kv[1]));
            } else if (kv[1].matches("-?\\d+i")) {
                intent.putExtra(kv[0], Integer.parseInt(kv[1].substring(0, kv[1].length() - 1)));
            } else if (kv[1].matches("-?\\d+")) {
                intent.putExtra(kv[0], Long.parseLong(kv[1]));
            } else {
                intent.putExtra(kv[0], kv[1]);
            }
        }
        return intent;
    }

    private static void show(Activity activity, String step) throws Exception {
        System.out.println("== " + step);
        View root = activity.getWindow().getDecorView();
        print(root, "");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("   dialog:");
                print(dialog.getWindow().getDecorView(), "  ");
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        // A first frame starts the drawables' transitions; the one saved is drawn a second later.
        root.draw(new Canvas(bitmap));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        root.draw(new Canvas(bitmap));
        String png = System.getProperty("png", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + png);
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() == View.GONE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        String id = HostApps.idName(view);
        if (id != null) {
            line.append(" #").append(id);
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.getVisibility() == View.INVISIBLE) {
            line.append(" invisible");
        }
        if (!view.isEnabled()) {
            line.append(" disabled");
        }
        if (view instanceof Checkable && ((Checkable) view).isChecked()) {
            line.append(" checked");
        }
        if (view.isSelected()) {
            line.append(" selected");
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
