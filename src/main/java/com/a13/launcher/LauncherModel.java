/*
 * Keeps the launcher's home-screen items in the static sBgDataModel. Loading, the first fill with
 * default items and reactions to app installs all run on the single sWorker thread, so that work
 * happens one task at a time. Results go back to the main thread through scheduleCallbackTask,
 * which only reaches a screen after initialize has set the callbacks. startLoader does the full
 * pass: list the apps, reset or keep the table, read it and, when the table is new, insert
 * defaults and read it again. onReceive and mSessionCallback change items already in sBgDataModel,
 * so they only find anything after a load.
 */
package com.a13.launcher;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.a13.launcher.model.AddWorkspaceItemsTask;
import com.a13.launcher.model.BgDataModel;
import com.a13.launcher.model.GridSizeMigrationTask;
import com.a13.launcher.setting.LauncherPrefs;

import java.net.URISyntaxException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads the installed apps and the favorites database off the main thread, binds the home
 * screen's items to its callbacks, and follows app installs.
 */
public class LauncherModel extends BroadcastReceiver {

    /**
     * With a single thread, every load, install update and default fill runs one after another
     * rather than overlapping.
     */
    public static final ExecutorService sWorker = Executors.newSingleThreadExecutor();
    /**
     * Static, so every LauncherModel shares it, including the one that LauncherProvider.call
     * makes.
     */
    public static final BgDataModel sBgDataModel = new BgDataModel();
    /** The dock row that the first start leaves for the common apps. */
    static final int PLACEHOLDER_COUNT = 4;

    private final Context mContext;
    /**
     * Posts work to the main looper, where the callbacks are allowed to change views.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Stays null until initialize is called, and any task that runs while it is null is dropped.
     */
    private LauncherModel$Callbacks mCallbacks;

    public LauncherModel(Context context) {
        // Keeps the application context instead of the one passed in, so worker tasks that outlive
        // the caller do not hold on to it.
        mContext = context.getApplicationContext();
    }

    public void initialize(LauncherModel$Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    public static void updateItemInDatabaseHelper(Context context, ContentValues values, int itemId) {
        // The id uri makes LauncherProvider.where turn the update into "_id=?", so only that one
        // row changes.
        context.getContentResolver().update(LauncherSettings$Favorites.getContentUri(itemId), values, null, null);
    }

    /** Runs task with the callbacks on the main thread. */
    public void scheduleCallbackTask(LauncherModel$CallbackTask task) {
        // The null check happens when the posted task runs, not when it is scheduled.
        mMainHandler.post(() -> {
            if (mCallbacks != null) {
                task.execute(mCallbacks);
            }
        });
    }

    public void startLoader() {
        sWorker.execute(() -> {
            // The apps are listed first so that the default items, if they are needed, can be
            // built from them.
            ArrayList<AppInfo> apps = loadAllApps(null);
            // Items laid out for another grid start again from the defaults.
            if (!GridSizeMigrationTask.migrateGridIfNeeded(mContext)) {
                // create_empty_db deletes every favorites row and sets EMPTY_DATABASE_CREATED,
                // which sends the pass into the default-items branch below.
                LauncherSettings$Settings.call(mContext.getContentResolver(), "create_empty_db");
            }
            // This first read fills sBgDataModel from whatever the table holds now, which is
            // nothing after a reset.
            loadWorkspace();
            // The flag is set either by DatabaseHelper.onCreate for a new file or by
            // create_empty_db.
            if (LauncherPrefs.getBooleanCustomDefault(mContext, LauncherProvider.EMPTY_DATABASE_CREATED, false)) {
                addDefaultItems(apps);
                // The flag is cleared straight after the insert, so the next start does not add
                // the defaults a second time.
                LauncherPrefs.putBoolean(mContext, LauncherProvider.EMPTY_DATABASE_CREATED, false);
                // Reads the table again so that sBgDataModel holds the new rows with the ids the
                // database gave them.
                loadWorkspace();
            }
            // The copy is taken on the worker, so a later load that clears workspaceItems does not
            // change the list the main thread binds.
            ArrayList<ItemInfo> loaded = new ArrayList<>(sBgDataModel.workspaceItems);
            scheduleCallbackTask(callbacks -> {
                callbacks.bindAllApplications(apps);
                callbacks.bindItems(loaded);
            });
        });
    }

    /** Fills a database that was made or emptied with the default items, once. */
    void loadDefaultFavorites() {
        if (LauncherPrefs.getBooleanCustomDefault(mContext, LauncherProvider.EMPTY_DATABASE_CREATED, false)) {
            addDefaultItems(loadAllApps(null));
            LauncherPrefs.putBoolean(mContext, LauncherProvider.EMPTY_DATABASE_CREATED, false);
        }
    }

    /** An app was installed: its restored icons and widgets come alive, new apps get a home icon. */
    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast with no data uri, or one for an app that is being replaced, is ignored.
        if (intent.getData() == null || intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            return;
        }
        // For a package uri, the scheme-specific part is the package name.
        String packageName = intent.getData().getSchemeSpecificPart();
        sWorker.execute(() -> {
            PackageManager pm = mContext.getPackageManager();
            HashSet<ItemInfo> restored = new HashSet<>();
            ArrayList<LauncherAppWidgetInfo> widgets = new ArrayList<>();
            for (ItemInfo item : sBgDataModel.workspaceItems) {
                // Only shortcuts whose status is still non-zero, meaning they are waiting for
                // their app, are matched, and only against this package.
                if (item instanceof ShortcutInfo && ((ShortcutInfo) item).status != 0
                        && packageName.equals(((ShortcutInfo) item).intent.getComponent().getPackageName())) {
                    ShortcutInfo si = (ShortcutInfo) item;
                    si.status = 0;
                    // If the icon cannot be found, the item is skipped: its row is not written and
                    // it is not rebound.
                    try {
                        si.iconBitmap = Utilities.createIconBitmap(pm.getActivityIcon(si.intent.getComponent()), mContext);
                    } catch (PackageManager.NameNotFoundException e) {
                        continue;
                    }
                    ContentValues values = new ContentValues();
                    // With restored set to 0, loadWorkspace will later treat the row as an
                    // ordinary app icon, which is dropped if its app is gone.
                    values.put(LauncherSettings$Favorites.RESTORED, 0);
                    updateItemInDatabaseHelper(mContext, values, (int) si.id);
                    restored.add(si);
                } else if (item instanceof LauncherAppWidgetInfo
                        && packageName.equals(((LauncherAppWidgetInfo) item).providerName.getPackageName())) {
                    // Widgets are matched by their provider's package; their rows are left
                    // unchanged here.
                    widgets.add((LauncherAppWidgetInfo) item);
                }
            }
            // Lists only this package's launcher activities, which become the input of
            // AddWorkspaceItemsTask.
            ArrayList<AppInfo> apps = loadAllApps(packageName);
            scheduleCallbackTask(callbacks -> {
                callbacks.bindRestoreItemsChange(restored);
                callbacks.bindWidgetsRestored(widgets);
            });
            // Runs on this worker thread, after the bind tasks have been posted to the main
            // thread.
            new AddWorkspaceItemsTask(this, mContext, apps).run();
        });
    }

    /** Follows install sessions: a restoring app's icon shows how far it has come. */
    final PackageInstaller.SessionCallback mSessionCallback = new PackageInstaller.SessionCallback() {
        @Override
        public void onProgressChanged(int sessionId, float progress) {
            // The session is looked up on the calling thread, and a session that is gone or names
            // no package is ignored.
            PackageInstaller.SessionInfo session = mContext.getPackageManager().getPackageInstaller().getSessionInfo(sessionId);
            if (session == null || session.getAppPackageName() == null) {
                return;
            }
            // The walk over items happens on the worker, in line with the loader's other tasks.
            sWorker.execute(() -> {
                HashSet<ItemInfo> updates = new HashSet<>();
                for (ItemInfo item : sBgDataModel.workspaceItems) {
                    // The intent and component checks skip placeholder shortcuts, which have no
                    // intent. The progress fraction becomes a truncated percent, so 0.425 gives
                    // 42, and setInstallProgress also sets FLAG_AUTOINSTALL_ICON.
                    if (item instanceof ShortcutInfo && ((ShortcutInfo) item).intent != null
                            && ((ShortcutInfo) item).intent.getComponent() != null
                            && session.getAppPackageName().equals(((ShortcutInfo) item).intent.getComponent().getPackageName())) {
                        ((ShortcutInfo) item).setInstallProgress((int) (progress * 100));
                        updates.add(item);
                    }
                }
                // Posted even when no item matched, in which case the set is empty.
                scheduleCallbackTask(callbacks -> callbacks.bindRestoreItemsChange(updates));
            });
        }

        // Session creation, badging, activity and end events change nothing here.
        @Override
        public void onCreated(int sessionId) {
        }

        @Override
        public void onBadgingChanged(int sessionId) {
        }

        @Override
        public void onActiveChanged(int sessionId, boolean active) {
        }

        @Override
        public void onFinished(int sessionId, boolean success) {
        }
    };

    /** The activities that the package manager lists as MAIN/LAUNCHER, of one package or of all. */
    public ArrayList<AppInfo> loadAllApps(String packageName) {
        PackageManager pm = mContext.getPackageManager();
        // With a null package the intent has no package filter, so every launcher activity on the
        // device is listed.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
        ArrayList<AppInfo> apps = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(main, 0)) {
            ComponentName cn = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            // The icon is drawn into a bitmap at the system app-icon size, so each AppInfo carries
            // a ready-made bitmap.
            apps.add(new AppInfo(cn, info.loadLabel(pm),
                    Utilities.createIconBitmap(info.loadIcon(pm), mContext)));
        }
        return apps;
    }

    /**
     * The first time, the home screen gets a row left for the common apps, then a shortcut for
     * each app, row by row, screen by screen.
     */
    private void addDefaultItems(ArrayList<AppInfo> apps) {
        ContentResolver resolver = mContext.getContentResolver();
        // One index runs over all the items, and perScreen cells fill one screen before the next
        // screen is started.
        int perScreen = Workspace.COLUMNS * Workspace.ROWS;
        // Example with 4 columns and 5 rows: index 6 lands on screen 0, cell (2,1), and index 23
        // lands on screen 1, cell (3,0).
        for (int i = 0; i < PLACEHOLDER_COUNT + apps.size(); i++) {
            // The first PLACEHOLDER_COUNT entries are bare ShortcutInfo objects with no intent,
            // and loadWorkspace reads those rows back as placeholders.
            ShortcutInfo shortcut = i < PLACEHOLDER_COUNT ? new ShortcutInfo() : apps.get(i - PLACEHOLDER_COUNT).makeShortcut();
            shortcut.screenId = i / perScreen;
            shortcut.cellX = i % Workspace.COLUMNS;
            shortcut.cellY = (i % perScreen) / Workspace.COLUMNS;
            ContentValues values = new ContentValues();
            shortcut.onAddToDatabase(values);
            // The insert goes through LauncherProvider, which ignores the uri path and writes to
            // the favorites table.
            resolver.insert(LauncherSettings$Favorites.CONTENT_URI, values);
        }
    }

    /**
     * Reads the favorites rows into sBgDataModel. A row whose app is gone is left out, unless the
     * app is being restored; a shortcut row with no intent is a placeholder.
     */
    private void loadWorkspace() {
        // Both lists are cleared first, so each load replaces what the last one read instead of
        // adding to it.
        sBgDataModel.workspaceItems.clear();
        sBgDataModel.appWidgets.clear();
        PackageManager pm = mContext.getPackageManager();
        // Sorting by screen, then row, then column puts workspaceItems in reading order.
        try (Cursor c = mContext.getContentResolver().query(LauncherSettings$Favorites.CONTENT_URI, null, null, null,
                LauncherSettings$Favorites.SCREEN + "," + LauncherSettings$Favorites.CELLY + "," + LauncherSettings$Favorites.CELLX)) {
            while (c.moveToNext()) {
                int itemType = c.getInt(c.getColumnIndexOrThrow(LauncherSettings$Favorites.ITEM_TYPE));
                // Read for every row, because shortcut rows keep their earlier item type in this
                // same column (see mDefaultItemType below).
                int appWidgetId = c.getInt(c.getColumnIndexOrThrow(LauncherSettings$Favorites.APPWIDGET_ID));
                ItemInfo info;
                if (itemType == LauncherSettings$Favorites.ITEM_TYPE_APPWIDGET
                        || itemType == LauncherSettings$Favorites.ITEM_TYPE_CUSTOM_APPWIDGET) {
                    String provider = c.getString(c.getColumnIndexOrThrow(LauncherSettings$Favorites.APPWIDGET_PROVIDER));
                    // The provider string is turned back into a ComponentName from the form that
                    // onAddToDatabase stored with flattenToString.
                    LauncherAppWidgetInfo widget = new LauncherAppWidgetInfo(appWidgetId, ComponentName.unflattenFromString(provider));
                    // A widget goes into appWidgets and also, further down, into workspaceItems.
                    sBgDataModel.appWidgets.add(widget);
                    info = widget;
                } else {
                    ShortcutInfo shortcut = new ShortcutInfo();
                    String intent = c.getString(c.getColumnIndexOrThrow(LauncherSettings$Favorites.INTENT));
                    if (intent != null) {
                        try {
                            shortcut.intent = Intent.parseUri(intent, 0);
                        } catch (URISyntaxException e) {
                            // A row whose intent cannot be parsed is left out of the model, but it
                            // stays in the table.
                            continue;
                        }
                        byte[] icon = c.getBlob(c.getColumnIndexOrThrow(LauncherSettings$Favorites.ICON));
                        // The stored icon comes first, and decodeByteArray gives null for data it
                        // cannot decode, which leads to the activity-icon fallback.
                        Bitmap bitmap = icon == null ? null : BitmapFactory.decodeByteArray(icon, 0, icon.length);
                        if (bitmap == null) {
                            try {
                                bitmap = Utilities.createIconBitmap(pm.getActivityIcon(shortcut.intent.getComponent()), mContext);
                            } catch (PackageManager.NameNotFoundException e) {
                                // The app is missing: a row that is not marked restored is left
                                // out, while a restored row is kept without an icon and flagged as
                                // waiting for its app.
                                if (c.getInt(c.getColumnIndexOrThrow(LauncherSettings$Favorites.RESTORED)) == 0) {
                                    continue;
                                }
                                shortcut.status = ShortcutInfo.FLAG_RESTORED_ICON;
                            }
                        }
                        shortcut.iconBitmap = bitmap;
                    }
                    // For a shortcut row the appWidgetId column carries the earlier item type,
                    // which is -1 by the schema default.
                    shortcut.mDefaultItemType = appWidgetId;
                    info = shortcut;
                }
                // Fields common to both kinds are filled after the type-specific part, so a row
                // skipped above never reaches here.
                info.id = c.getLong(c.getColumnIndexOrThrow(LauncherSettings$Favorites._ID));
                info.title = c.getString(c.getColumnIndexOrThrow(LauncherSettings$Favorites.TITLE));
                info.itemType = itemType;
                info.container = c.getLong(c.getColumnIndexOrThrow(LauncherSettings$Favorites.CONTAINER));
                info.screenId = c.getLong(c.getColumnIndexOrThrow(LauncherSettings$Favorites.SCREEN));
                info.cellX = c.getInt(c.getColumnIndexOrThrow(LauncherSettings$Favorites.CELLX));
                info.cellY = c.getInt(c.getColumnIndexOrThrow(LauncherSettings$Favorites.CELLY));
                info.spanX = c.getInt(c.getColumnIndexOrThrow(LauncherSettings$Favorites.SPANX));
                info.spanY = c.getInt(c.getColumnIndexOrThrow(LauncherSettings$Favorites.SPANY));
                sBgDataModel.workspaceItems.add(info);
            }
        }
    }
}
