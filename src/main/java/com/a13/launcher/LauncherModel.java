package com.a13.launcher;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.a13.launcher.setting.LauncherPrefs;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads the installed apps and the favorites database off the main thread, and binds the home
 * screen's items to its callbacks.
 */
public class LauncherModel {

    public static final ExecutorService sWorker = Executors.newSingleThreadExecutor();

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private LauncherModel$Callbacks mCallbacks;

    public LauncherModel(Context context) {
        mContext = context.getApplicationContext();
    }

    public void initialize(LauncherModel$Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    public void startLoader() {
        sWorker.execute(() -> {
            ArrayList<AppInfo> apps = loadAllApps();
            ArrayList<ItemInfo> items = loadWorkspace();
            if (LauncherPrefs.getBooleanCustomDefault(mContext, LauncherProvider.EMPTY_DATABASE_CREATED, false)) {
                addDefaultItems(apps);
                LauncherPrefs.putBoolean(mContext, LauncherProvider.EMPTY_DATABASE_CREATED, false);
                items = loadWorkspace();
            }
            ArrayList<ItemInfo> loaded = items;
            mMainHandler.post(() -> {
                if (mCallbacks != null) {
                    mCallbacks.bindItems(loaded);
                }
            });
        });
    }

    /** Every activity that the package manager lists as MAIN/LAUNCHER. */
    ArrayList<AppInfo> loadAllApps() {
        PackageManager pm = mContext.getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ArrayList<AppInfo> apps = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(main, 0)) {
            ComponentName cn = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            apps.add(new AppInfo(cn, info.loadLabel(pm),
                    Utilities.createIconBitmap(info.loadIcon(pm), mContext)));
        }
        return apps;
    }

    /** The first time, the home screen gets a shortcut for each app, row by row, screen by screen. */
    private void addDefaultItems(ArrayList<AppInfo> apps) {
        ContentResolver resolver = mContext.getContentResolver();
        int perScreen = Workspace.COLUMNS * Workspace.ROWS;
        for (int i = 0; i < apps.size(); i++) {
            ShortcutInfo shortcut = apps.get(i).makeShortcut();
            shortcut.screenId = i / perScreen;
            shortcut.cellX = i % Workspace.COLUMNS;
            shortcut.cellY = (i % perScreen) / Workspace.COLUMNS;
            ContentValues values = new ContentValues();
            shortcut.onAddToDatabase(values);
            resolver.insert(LauncherSettings$Favorites.CONTENT_URI, values);
        }
    }

    /** The favorites rows as shortcuts; a row whose app is gone is left out. */
    private ArrayList<ItemInfo> loadWorkspace() {
        ArrayList<ItemInfo> items = new ArrayList<>();
        PackageManager pm = mContext.getPackageManager();
        try (Cursor c = mContext.getContentResolver().query(LauncherSettings$Favorites.CONTENT_URI, null, null, null,
                LauncherSettings$Favorites.SCREEN + "," + LauncherSettings$Favorites.CELLY + "," + LauncherSettings$Favorites.CELLX)) {
            while (c.moveToNext()) {
                ShortcutInfo info = new ShortcutInfo();
                try {
                    info.intent = Intent.parseUri(c.getString(c.getColumnIndexOrThrow(LauncherSettings$Favorites.INTENT)), 0);
                } catch (URISyntaxException | NullPointerException e) {
                    continue;
                }
                if (info.intent.getComponent() == null || pm.resolveActivity(info.intent, 0) == null) {
                    continue;
                }
                info.id = c.getLong(c.getColumnIndexOrThrow(LauncherSettings$Favorites._ID));
                info.title = c.getString(c.getColumnIndexOrThrow(LauncherSettings$Favorites.TITLE));
                info.itemType = c.getInt(c.getColumnIndexOrThrow(LauncherSettings$Favorites.ITEM_TYPE));
                info.container = c.getLong(c.getColumnIndexOrThrow(LauncherSettings$Favorites.CONTAINER));
                info.screenId = c.getLong(c.getColumnIndexOrThrow(LauncherSettings$Favorites.SCREEN));
                info.cellX = c.getInt(c.getColumnIndexOrThrow(LauncherSettings$Favorites.CELLX));
                info.cellY = c.getInt(c.getColumnIndexOrThrow(LauncherSettings$Favorites.CELLY));
                byte[] icon = c.getBlob(c.getColumnIndexOrThrow(LauncherSettings$Favorites.ICON));
                Bitmap bitmap = icon == null ? null : BitmapFactory.decodeByteArray(icon, 0, icon.length);
                if (bitmap == null) {
                    try {
                        bitmap = Utilities.createIconBitmap(pm.getActivityIcon(info.intent.getComponent()), mContext);
                    } catch (PackageManager.NameNotFoundException e) {
                        continue;
                    }
                }
                info.iconBitmap = bitmap;
                items.add(info);
            }
        }
        return items;
    }
}
