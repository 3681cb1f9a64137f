/*
 * BroadcastReceiver bound to one Launcher that dispatches on the intent action. A theme-apply
 * action stores an icon shape, applies per-theme dock shape, clock widget type, wallpaper settings
 * and icon adapter JSON, then saves the theme prefs, flags a restart, broadcasts completion and
 * may post a wallpaper task. An edit action applies a new title and bitmap either to a drawer
 * entry or to a workspace shortcut and persists them. Other actions register the notification
 * listener, restore the drag layer, or toggle the darker overlay, and the content-observer action
 * is accepted without any effect.
 */
package com.a13.launcher;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;

import com.a13.launcher.setting.LauncherPrefs;
import com.a13.launcher.util.OsUtil;
import com.a13.launcher.widget.custom.ComposeClockWeatherWidget;
import com.launcher.android13.R;
import com.launcher.theme.ThemeLikeUtil;

import common.CollectionUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

import customicon.CustomIconStore;
import iconadapter.IconAdapters;
import prefs.SharedPrefsEditor;
import style.BitmapUtils;
import task.TaskRunner;
import wallpaper.DeviceUtils;
import widgettype.WidgetTypeHelper;

final class LauncherReceiver extends BroadcastReceiver {

    /**
     * The Launcher whose model, views and preferences every branch reads and writes.
     */
    private final Launcher owner;

    public LauncherReceiver(Launcher launcher)
    {
        owner = launcher;
    }
    @Override
    public final void onReceive(Context ctx, Intent it)
    {
        String action = it.getAction();
        if (TextUtils.equals(action, "com.launcher.android13.ACTION_APPLY_THEME")) {
            // Any of these extras may be absent; a null package matches none of the names below,
            // so it gets "Use system default" and no adapter work.
            String themePackage = it.getStringExtra("EXTRA_THEME_PKG");
            String themeName = it.getStringExtra("EXTRA_THEME_NAME");
            String themeFileName = it.getStringExtra("EXTRA_THEME_FILE_NAME");
            Application mInstance;
            String iconShape;
            // Only the round package gets the "Circle" shape, and the shape is written on every
            // theme apply.
            if (TextUtils.equals(themePackage, "com.oro.launcher.o.round")) {
                mInstance = LauncherApplication.mInstance;
                iconShape = "Circle";
            } else {
                mInstance = LauncherApplication.mInstance;
                iconShape = "Use system default";
            }
            LauncherPrefs.putString(mInstance, "pref_override_icon_shape", iconShape);
            // A one-element array holding the package name to save. The gradient variants rewrite
            // it to their shared base name, so "..._gradient_samsung_2" is saved as
            // "..._gradient_samsung".
            String[] themePkgStr = new String[]{themePackage};
            // Stays 0 unless the plain samsung adapter is chosen, so the wallpaper task is posted
            // only for that theme.
            int resId = 0;
            // Index use per theme: [3] plain samsung, [0] gradient 1, [1] gradient 2, [2] gradient
            // 3.
            String[] adapferFiles = {"icon_adapter1.json","icon_adapter2.json","icon_adapter3.json","icon_adapter4.json"};
            if (TextUtils.equals(themePackage, "com.oro.launcher.wallpaper_adapter_samsung")) {
                // Dock shapes per theme are -1 here, then 0, 1 and -1 for gradients 1 to 3.
                LauncherPrefs.setDockShape(owner, -1);
                // Iterates a copy of the model's widget list, so the loop runs over a fixed
                // snapshot of entries.
                ArrayList widgets = new ArrayList(LauncherModel.sBgDataModel.appWidgets);
                int size = widgets.size();
                for (int i = 0; i < size; i++) {
                    ItemInfo itemInfo = (ItemInfo) widgets.get(i);
                    // Only custom widgets are cast to LauncherAppWidgetInfo, and a null provider
                    // is skipped before the class name is compared.
                    if (itemInfo.isCustomWidget()) {
                        LauncherAppWidgetInfo widgetInfo = (LauncherAppWidgetInfo) itemInfo;
                        ComponentName provider = widgetInfo.providerName;
                        if (provider != null && TextUtils.equals(provider.getClassName(), ComposeClockWeatherWidget.class.getName())) {
                            // Clock type keys per theme: "compose_clock_1" here, then
                            // "compose_clock_2", "compose_clock_4" and "compose_clock_3" for
                            // gradients 1, 2 and 3.
                            WidgetTypeHelper.setWidgetType(owner, widgetInfo.appWidgetId, "compose_clock_1");
                        }
                    }
                }
                // The asset file is read as text and handed to the icon adapter registry for this
                // launcher.
                IconAdapters.INSTANCE.applyFromJson(owner, OsUtil.readAssetFile(owner, adapferFiles[3]));
                resId = R.drawable.ic_wallpaper_lan;
            } else {
                if (TextUtils.equals(themePackage, "com.oro.launcher.wallpaper_adapter_gradient_samsung_1")) {
                    LauncherPrefs.setDockShape(owner, 0);
                    themePkgStr[0] = "com.oro.launcher.wallpaper_adapter_gradient_samsung";
                    ArrayList widgets = new ArrayList(LauncherModel.sBgDataModel.appWidgets);
                    int size = widgets.size();
                    for (int i = 0; i < size; i++) {
                        ItemInfo itemInfo = (ItemInfo) widgets.get(i);
                        if (itemInfo.isCustomWidget()) {
                            LauncherAppWidgetInfo widgetInfo = (LauncherAppWidgetInfo) itemInfo;
                            ComponentName provider = widgetInfo.providerName;
                            if (provider != null && TextUtils.equals(provider.getClassName(), ComposeClockWeatherWidget.class.getName())) {
                                WidgetTypeHelper.setWidgetType(owner, widgetInfo.appWidgetId, "compose_clock_2");
                            }
                        }
                    }
                    // The gradient themes also store wallpaper type 0 and a named wallpaper; the
                    // plain samsung theme sets neither and uses resId instead.
                    DeviceUtils.setWallpaperType(owner, 0);
                    DeviceUtils.setWallpaperName(owner, "Colorful Wallpaper");
                    IconAdapters.INSTANCE.applyFromJson(owner, OsUtil.readAssetFile(owner, adapferFiles[0]));
                } else if (TextUtils.equals(themePackage, "com.oro.launcher.wallpaper_adapter_gradient_samsung_2")) {
                    LauncherPrefs.setDockShape(owner, 1);
                    themePkgStr[0] = "com.oro.launcher.wallpaper_adapter_gradient_samsung";
                    ArrayList widgets = new ArrayList(LauncherModel.sBgDataModel.appWidgets);
                    int size = widgets.size();
                    for (int i = 0; i < size; i++) {
                        ItemInfo itemInfo = (ItemInfo) widgets.get(i);
                        if (itemInfo.isCustomWidget()) {
                            LauncherAppWidgetInfo widgetInfo = (LauncherAppWidgetInfo) itemInfo;
                            ComponentName provider = widgetInfo.providerName;
                            if (provider != null && TextUtils.equals(provider.getClassName(), ComposeClockWeatherWidget.class.getName())) {
                                WidgetTypeHelper.setWidgetType(owner, widgetInfo.appWidgetId, "compose_clock_4");
                            }
                        }
                    }
                    DeviceUtils.setWallpaperType(owner, 0);
                    DeviceUtils.setWallpaperName(owner, "Orange Wallpaper");
                    IconAdapters.INSTANCE.applyFromJson(owner, OsUtil.readAssetFile(owner, adapferFiles[1]));
                } else if (TextUtils.equals(themePackage, "com.oro.launcher.wallpaper_adapter_gradient_samsung_3")) {
                    LauncherPrefs.setDockShape(owner, -1);
                    themePkgStr[0] = "com.oro.launcher.wallpaper_adapter_gradient_samsung";
                    ArrayList widgets = new ArrayList(LauncherModel.sBgDataModel.appWidgets);
                    int size = widgets.size();
                    for (int i = 0; i < size; i++) {
                        ItemInfo itemInfo = (ItemInfo) widgets.get(i);
                        if (itemInfo.isCustomWidget()) {
                            LauncherAppWidgetInfo widgetInfo = (LauncherAppWidgetInfo) itemInfo;
                            ComponentName provider = widgetInfo.providerName;
                            if (provider != null && TextUtils.equals(provider.getClassName(), ComposeClockWeatherWidget.class.getName())) {
                                WidgetTypeHelper.setWidgetType(owner, widgetInfo.appWidgetId, "compose_clock_3");
                            }
                        }
                    }
                    DeviceUtils.setWallpaperType(owner, 0);
                    DeviceUtils.setWallpaperName(owner, "Black Wallpaper");
                    IconAdapters.INSTANCE.applyFromJson(owner, OsUtil.readAssetFile(owner, adapferFiles[2]));
                }
            }
            // The possibly rewritten package name is saved with the owner, while the file name is
            // saved with the receiving context.
            String themePackageName = themePkgStr[0];
            ThemeLikeUtil.setThemePackageName(owner, themePackageName);
            ThemeLikeUtil.setThemeFileName(ctx, themeFileName);
            SharedPreferences def = PreferenceManager.getDefaultSharedPreferences(owner);
            // If the write throws ClassCastException, the key is removed and the string is written
            // again within a single edit.
            try {
                def.edit().putString("pref_theme_app_name", themeName).commit();
            } catch (ClassCastException unused) {
                def.edit().remove("pref_theme_app_name").putString("pref_theme_app_name", themeName).commit();
            }
            // Set on every theme apply, whatever the package.
            Launcher.mNeedRestart = true;
            if (Utilities.IS_O_LAUNCHER) {
                // Written on each apply in this build, true only when the saved package name
                // equals "Oppo Theme".
                BitmapUtils.setOppoThemeApplied(owner, TextUtils.equals(themePackageName, "Oppo Theme"));
            }
            // The finish action is the launcher's package name plus a suffix, and setPackage
            // limits delivery to receivers in "com.launcher.android13".
            Intent finishIntent = new Intent(owner.getPackageName() + "_THEME_APPLY_FINISH_ACTION");
            finishIntent.setPackage("com.launcher.android13");
            owner.sendBroadcast(finishIntent);
            if (resId > 0) {
                // The task gets this receiver and the drawable id and runs through TaskRunner,
                // after the finish broadcast has been sent.
                TaskRunner.post(new ApplyWallpaperRunnable(this, resId));
            }
        } else if (action.equals("_editinfo_action")) {
            Launcher l = owner;
            // The long extra is narrowed to int, and the default -1 selects the drawer-only path
            // below.
            final int iconId = (int) it.getLongExtra("icon_id", -1L);
            final String title = it.getStringExtra("icon_title");
            final Bitmap bitmap = (Bitmap) it.getParcelableExtra("icon_bitmap");
            final boolean applyInDrawer = it.getBooleanExtra("isApplyInDrawer", false);
            final boolean isReset = it.getBooleanExtra("isReset", false);
            final ComponentName componentName = (ComponentName) it.getParcelableExtra("component_name");
            // Drawer path, which runs only when a bitmap was sent; component_name must then be
            // present because its package and class are read.
            if (iconId == -1) {
                if (bitmap != null) {
                    l.resetComponentNameAppInfo(componentName, bitmap, title);
                    // The app list and the paged drawer view are both refreshed so the new title
                    // and icon show up.
                    l.mAppsView.mApps.onAppsUpdated();
                    l.mAppsView.mAppsCustomizePagedView.updatePageCountsAndInvalidateData();
                    // A reset or a recycled bitmap skips saving, so nothing custom is stored.
                    if (!bitmap.isRecycled() && !isReset) {
                        CustomIconStore.getInstance(l);
                        String packageName = componentName.getPackageName();
                        String className = componentName.getClassName();
                        // The title is stored only when both package and class names are
                        // non-empty, but the icon file is saved in either case.
                        if (!(packageName.equals("") || className.equals(""))) {
                            SharedPrefsEditor.getInstance(l).putString("change_icon", CustomIconStore.getIconKey(packageName, className), title);
                        }
                        // saveIcon gets a mutable ARGB_8888 copy, not the bitmap from the intent.
                        CustomIconStore.saveIcon(bitmap.copy(Bitmap.Config.ARGB_8888, true), componentName.getPackageName(), componentName.getClassName());
                    }
                }
            } else {
                // Workspace path: a missing view, a missing tag or a missing bitmap ends handling
                // with no change.
                BubbleTextView viewForId = l.mWorkspace.getViewForId(iconId);
                if (viewForId != null) {
                    ShortcutInfo shortcutInfo = (ShortcutInfo) viewForId.getTag();
                    if (shortcutInfo != null && bitmap != null) {
                        shortcutInfo.title = title;
                        // The in-memory shortcut gets a resampled bitmap, while the database
                        // branch below compresses the original bitmap.
                        shortcutInfo.iconBitmap = Utilities.resampleIconBitmap(l, bitmap);
                        viewForId.applyFromShortcutInfo(shortcutInfo, true);
                        ContentValues contentValues = new ContentValues();
                        if (isReset) {
                            // Drop the saved custom icon and restore the default item type
                            CustomIconStore iconStore = CustomIconStore.getInstance(l);
                            String packageName = componentName.getPackageName();
                            String className = componentName.getClassName();
                            SharedPrefsEditor.getInstance(iconStore.context).remove("change_icon", CustomIconStore.getIconKey(packageName, className));
                            File file = CustomIconStore.getIconFile(packageName, CustomIconStore.getIconKey(packageName, className));
                            if (file.exists()) {
                                file.delete();
                            }
                            contentValues.put("title", title);
                            // An unset default of -1 becomes 0; for example, mDefaultItemType -1
                            // writes itemType 0.
                            int defaultItemType = shortcutInfo.mDefaultItemType;
                            if (defaultItemType == -1) {
                                defaultItemType = 0;
                            }
                            contentValues.put("itemType", defaultItemType);
                            // The reset clears appWidgetId to -1 and leaves the icon column
                            // untouched.
                            contentValues.put("appWidgetId", -1);
                        } else {
                            // Store the edited icon as PNG bytes
                            byte[] iconByteArray;
                            int width = bitmap.getWidth();
                            // The size is only the stream's starting capacity, at 4 bytes per
                            // pixel; for example, a 192x192 bitmap starts with 147456 bytes, and
                            // the stream grows as needed.
                            int bufferSize = bitmap.getHeight() * width * 4;
                            ByteArrayOutputStream stream = new ByteArrayOutputStream(bufferSize);
                            // If compression throws, this stays null and null is written to the
                            // icon column.
                            iconByteArray = null;
                            try {
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                                stream.flush();
                                stream.close();
                                iconByteArray = stream.toByteArray();
                            } catch (Exception e) {
                            }
                            contentValues.put("icon", iconByteArray);
                            contentValues.put("title", title);
                            // The non-reset edit stores the shortcut's current itemType in the
                            // appWidgetId column and sets itemType to 1.
                            contentValues.put("appWidgetId", shortcutInfo.itemType);
                            contentValues.put("itemType", 1);
                        }
                        // One update of the row whose id is iconId, with whichever value set the
                        // branch above built.
                        LauncherModel.updateItemInDatabaseHelper(l, contentValues, iconId);
                        // With applyInDrawer, the drawer entry is updated, and the custom icon
                        // saved unless this is a reset.
                        if (applyInDrawer) {
                            // The drawer entry takes the original bitmap; unlike the drawer-only
                            // path, the paged view's counts are not refreshed here.
                            l.resetComponentNameAppInfo(componentName, bitmap, title);
                            l.mAppsView.mApps.onAppsUpdated();
                            // Same saving rule as the drawer-only path: a reset or a recycled
                            // bitmap stores nothing custom.
                            if (!bitmap.isRecycled() && !isReset) {
                                CustomIconStore.getInstance(l);
                                String packageName = componentName.getPackageName();
                                String className = componentName.getClassName();
                                if (!(packageName.equals("") || className.equals(""))) {
                                    SharedPrefsEditor.getInstance(l).putString("change_icon", CustomIconStore.getIconKey(packageName, className), title);
                                }
                                CustomIconStore.saveIcon(bitmap.copy(Bitmap.Config.ARGB_8888, true), componentName.getPackageName(), componentName.getClassName());
                            }
                        }
                    }
                }
            }
        } else if (!action.equals("com.launcher.android13.action_register_content_observer")) {
            if (action.equals("com.launcher.android13.action_register_notification_listener")) {
                Launcher.registerNotificationListener(owner);
            } else if (action.equals("quick_setting_destroy")) {
                // The drag layer is shown again only if it exists, is GONE, and the first-run
                // welcome flag is false.
                if (owner.mDragLayer != null && owner.mDragLayer.getVisibility() == View.GONE && !CollectionUtils.getIsFirstRunWelcome(owner)) {
                    owner.mDragLayer.setVisibility(View.VISIBLE);
                }
            } else if (TextUtils.equals(action, "action_change_desktop_darker_overlay_opacity")) {
                // The enable preference, which defaults to false, decides between showing and
                // hiding the overlay; no opacity value is read here.
                if (LauncherPrefs.getBooleanCustomDefault(owner,"pref_desktop_darker_overlay_enable", false)) {
                    Launcher.showDesktopDarkerOverlay(owner);
                } else {
                    Launcher.hideDesktopDarkerOverlay(owner);
                }
            }
        }
    }
}
