/*
 * Builds a scaled launcher home-screen preview for a host that passes size, display, host token
 * and wallpaper colors in a Bundle. The constructor reads those values and, on R and later,
 * creates a SurfaceControlViewHost on the main executor, queueing its release as a destroy
 * callback. loadAsync then sets the icon theme, loads hotseat rows from the favorites provider
 * into a fresh BgDataModel, and adds fixed shortcuts and favorited apps until the model holds
 * twelve items. It then posts renderPreview to the main executor, which scales the rendered view,
 * stores it in PreviewViewRegistry under the callback id and broadcasts an update. destroy sets
 * the flag that renderPreview checks and runs the queued cleanup callbacks.
 */
package com.a13.launcher.graphics;

import settings.ReferenceCleaner;

import android.app.WallpaperColors;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.UserHandle;
import android.text.TextUtils;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.SurfaceControlViewHost;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.UiThread;
import androidx.core.view.r_2;
import androidx.print.a_2;

import com.a13.launcher.AppInfo;
import com.a13.launcher.IconCache;
import com.a13.launcher.IconCache$CacheEntry;
import com.a13.launcher.InvariantDeviceProfile;
import com.a13.launcher.ItemInfo;
import com.a13.launcher.LauncherAppState;
import com.a13.launcher.LauncherProvider;
import com.a13.launcher.LauncherSettings$Favorites;
import com.a13.launcher.LauncherSettings$Settings;
import com.a13.launcher.ShortcutInfo;
import com.a13.launcher.Utilities;
import com.a13.launcher.compat.LauncherAppsCompat;
import com.a13.launcher.compat.PackageInstallerCompat;
import com.a13.launcher.compat.UserManagerCompat;
import com.a13.launcher.folder.FolderIcon;
import com.a13.launcher.logging.FileLog;
import com.a13.launcher.model.BgDataModel;
import com.a13.launcher.model.GridSizeMigrationTask;
import com.a13.launcher.model.LoaderCursor;
import com.a13.launcher.provider.ImportDataTask;
import com.a13.launcher.shortcuts.DeepShortcutManager;
import com.a13.launcher.shortcuts.ShortcutInfoCompat;
import com.a13.launcher.shortcuts.ShortcutKey;
import com.a13.launcher.theme.LauncherThemeUtil;
import com.a13.launcher.util.ContentWriter;
import com.a13.launcher.util.MultiHashMap;
import com.a13.launcher.util.PackageManagerHelper;
import com.a13.launcher.util.RunnableList;
import com.launcher.android13.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import preview.PreviewViewRegistry;

public final class PreviewSurfaceRenderer {

	/**
	 * Read from the host Bundle once in the constructor; none of these final fields change
	 * afterwards.
	 */
	private final Context mContext;
	private final WallpaperColors mWallpaperColors;
	/**
	 * Used both to create the view host and as the value of getHostToken.
	 */
	private final IBinder mHostToken;
	private final int mWidth;
	private final int mHeight;
	/**
	 * Key under which renderPreview stores the finished view in PreviewViewRegistry.
	 */
	private final int mCallbackId;
	private final Display mDisplay;

	/**
	 * Collects cleanup actions: the view host release added by the constructor and the preview
	 * context's onDestroy added by renderPreview; destroy runs them.
	 */
	private final RunnableList mOnDestroyCallbacks = new RunnableList();
	/**
	 * Null until loadAsync assigns it from LauncherAppState; renderPreview reads it, so loadAsync
	 * must run first.
	 */
	private InvariantDeviceProfile mIdp;
	/**
	 * Set by destroy; renderPreview checks it and skips building the view once it is true.
	 */
	private boolean mDestroyed = false;
	/**
	 * Assigned only when Utilities.ATLEAST_R holds; on older versions it stays null.
	 */
	private SurfaceControlViewHost mSurfaceControlViewHost;

	public PreviewSurfaceRenderer(Context context, Bundle bundle) throws Exception {
		mContext = context;
		// The "name" entry is read and then removed, so the caller's Bundle is changed by
		// construction.
		bundle.getString("name");
		bundle.remove("name");
		// Without ATLEAST_OREO_1 the colors stay null, which makes loadAsync skip its
		// display-context step.
		mWallpaperColors =
				Utilities.ATLEAST_OREO_1 ? bundle.getParcelable("wallpaper_colors") : null;
		mHostToken = bundle.getBinder("host_token");
		mWidth = bundle.getInt("width");
		mHeight = bundle.getInt("height");
		mCallbackId = bundle.getInt("callback_id");
		DisplayManager dm = (DisplayManager) a_2.l(context);
		mDisplay = dm.getDisplay(bundle.getInt("display_id"));
		if (Utilities.ATLEAST_R) {
			// The host is created on MAIN_EXECUTOR while the constructor blocks for up to five
			// seconds; a timeout, interruption or failure in the task escapes through the declared
			// throws Exception.
			mSurfaceControlViewHost = (SurfaceControlViewHost) Utilities.MAIN_EXECUTOR.submit(
					() -> createSurfaceControlViewHost(this)).get(5, TimeUnit.SECONDS);
			mOnDestroyCallbacks.add(mSurfaceControlViewHost::release);
		}
	}

	@UiThread
	public void destroy() {
		// The flag is set before the callbacks run, so a renderPreview still queued on the main
		// thread skips building a view.
		mDestroyed = true;
		mOnDestroyCallbacks.executeAllAndDestroy();
	}

	public IBinder getHostToken() {
		return mHostToken;
	}

	public SurfaceControlViewHost.SurfacePackage getSurfacePackage() {
		// Relies on the view host made in the constructor, which exists only on R and later.
		return mSurfaceControlViewHost.getSurfacePackage();
	}

	public static SurfaceControlViewHost createSurfaceControlViewHost(PreviewSurfaceRenderer renderer) {
		// Called by the constructor through MAIN_EXECUTOR; it uses only the renderer's context,
		// display and host token.
		r_2.s();
		return r_2.i(renderer.mContext, renderer.mDisplay, renderer.mHostToken);
	}

	/**
	 * Does the blocking work (provider queries, package checks, icon creation) and posts only the
	 * drawing step to MAIN_EXECUTOR. Any throwable, checked or not, reaches the caller unchanged
	 * through sneakyThrow.
	 */
	public static void loadAsync(PreviewSurfaceRenderer renderer) {
		try {
			// A display context is created only when the host passed wallpaper colors.
			if (renderer.mWallpaperColors != null) {
				Context displayContext = renderer.mContext.createDisplayContext(renderer.mDisplay);
				if (Utilities.ATLEAST_R) {
					r_2.u(displayContext);
				}
			}
			// LauncherAppState is fetched through a themed preview context, so its resources
			// follow LauncherTheme.
			ContextThemeWrapper themeWrapper = new ContextThemeWrapper(renderer.mContext, R.style.LauncherTheme);
			LauncherPreviewRenderer$PreviewContext previewContext =
					new LauncherPreviewRenderer$PreviewContext(themeWrapper);
			LauncherAppState launcherAppState = LauncherAppState.INSTANCE.get(previewContext);
			Point touchPointHint = new Point();
			Display display = ((WindowManager) renderer.mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			try{
				// If getRealSize throws an Error, the size falls back to getSize, which leaves out
				// system decoration areas.
				display.getRealSize(touchPointHint);
			}catch(Error e ){
				display.getSize(touchPointHint);
			}

			renderer.mContext.getResources().getDisplayMetrics();

			renderer.mIdp = launcherAppState.getInvariantDeviceProfile();

			// When ReferenceCleaner is enabled the icon cache gets a fixed gradient theme package;
			// otherwise it gets the current theme package, with the plain wallpaper adapter
			// package mapped to that same gradient package.
			if(ReferenceCleaner.getInstance(themeWrapper).isEnabled()) {
				launcherAppState.getIconCache().setThemePackage("com.oro.launcher.wallpaper_adapter_gradient_samsung");
			}else{
				String themePackageName = LauncherThemeUtil.getThemePackageName(renderer.mContext, false);
				if(TextUtils.equals(themePackageName, "com.launcher.theme.wallpaper_adapter")){
					themePackageName = "com.oro.launcher.wallpaper_adapter_gradient_samsung";
				}
				launcherAppState.getIconCache().setThemePackage(themePackageName);
			}

			// The shared mask rect is emptied and setTempIconCache is called before any icon below
			// is created.
			LauncherThemeUtil.maskOutRect.setEmpty();
			launcherAppState.getIconCache().setTempIconCache();

			final BgDataModel dataModel = new BgDataModel();
			// Passed to renderPreview as is; nothing in loadAsync adds entries to it.
			HashMap pattern = new HashMap();
			final Context context = renderer.mContext;
			ContentResolver contentResolver = context.getContentResolver();
			final PackageManagerHelper pmHelper = new PackageManagerHelper(context);
			final boolean safeModeEnabled = pmHelper.isSafeMode();
			final LauncherAppsCompat launcherAppsW = LauncherAppsCompat.getInstance(context);
			final DeepShortcutManager shortcutManager = DeepShortcutManager.getInstance(context);
			// The default "1" means a missing property counts as booted, which lets invalid
			// packages be deleted below.
			final boolean isSdCardReady =
					"1".equals(Utilities.getSystemProperty("sys.boot_completed", "1"));
			MultiHashMap<UserHandle, String> pendingPackages = new MultiHashMap<>(0);

			// The database is reset when the import fails or the grid migration is not possible
			boolean clearDb = false;
			// Migration is tried only when import succeeded and GridSizeMigrationTask.ENABLED is
			// set; a failed import or a failed migration asks the provider to create an empty
			// database.
			try {
				ImportDataTask.performImportIfPossible(context);
			} catch (Exception e) {
				clearDb = true;
			}
			if (!clearDb && GridSizeMigrationTask.ENABLED
					&& !GridSizeMigrationTask.migrateGridIfNeeded(renderer.mContext)) {
				clearDb = true;
			}

			if (clearDb) {
				LauncherSettings$Settings.call(contentResolver, "create_empty_db");
			}

			// Runs after the optional reset, so an emptied database gets the default favorites
			// before the query below.
			LauncherSettings$Settings.call(contentResolver, "load_default_favorites");

			synchronized (dataModel) {
				dataModel.clear();

				// Maps package name to install progress; it decides which restoring rows survive
				// and what progress they show.
				HashMap<String, Integer> activeSessions = PackageInstallerCompat.getInstance(renderer.mContext).updateAndGetActiveSessionCache();
				final HashMap<ShortcutKey, ShortcutInfoCompat> pinnedShortcutsByKey = new HashMap<>();

				LoaderCursor c = new LoaderCursor(contentResolver.query(LauncherSettings$Favorites.CONTENT_URI,
						null, null, null, null), launcherAppState);
				LongSparseArray<Boolean> quietMode;
				LongSparseArray<Boolean> unLockedUsers;
				int rankIndex;
				// Each lookup throws if its column is missing; only the rank index is kept. The
				// cursor is closed before rethrowing because the finally that closes it later has
				// not been entered yet.
				try {
					c.getColumnIndexOrThrow("appWidgetId");
					c.getColumnIndexOrThrow("appWidgetProvider");
					c.getColumnIndexOrThrow("spanX");
					c.getColumnIndexOrThrow("spanY");
					rankIndex = c.getColumnIndexOrThrow("rank");
					c.getColumnIndexOrThrow("options");
					LongSparseArray<UserHandle> allUsers = c.allUsers;
					quietMode = new LongSparseArray<>();
					unLockedUsers = new LongSparseArray<>();
					UserManagerCompat userManager = UserManagerCompat.getInstance(context);

					// Each profile is registered in the cursor's allUsers by serial number, with
					// its quiet mode recorded. Pinned shortcuts are fetched only for unlocked
					// users, and a failed query marks the user locked, so its deep shortcuts later
					// load as simple disabled ones.
					for (UserHandle user : userManager.getUserProfiles()) {
						long serialNo = userManager.getSerialNumberForUser(user);
						allUsers.put(serialNo, user);
						quietMode.put(serialNo, userManager.isQuietModeEnabled(user));
						boolean userUnlocked = userManager.isUserUnlocked(user);
						if (userUnlocked) {
							List<ShortcutInfoCompat> pinnedShortcuts = shortcutManager.queryForPinnedShortcuts(null, user);
							if (shortcutManager.wasLastCallSuccess()) {
								for (ShortcutInfoCompat shortcut : pinnedShortcuts) {
									pinnedShortcutsByKey.put(new ShortcutKey(shortcut.getPackage(),
											shortcut.getUserHandle(), shortcut.getId()), shortcut);
								}
							} else {
								userUnlocked = false;
							}
						}

						unLockedUsers.put(serialNo, userUnlocked);
					}
				} catch (Throwable t) {
					Utilities.closeSilently(c);
					throw t;
				}

				try {
					while (c.moveToNext()) {
						// Each row has its own try, so an exception logs and moves on to the next
						// row instead of ending the load.
						try {
							if (c.user == null) {
								c.markDeleted("User has been deleted");
								continue;
							}
							int itemType = c.itemType;
							// Only item types 0, 1 and 6 in the hotseat are built; other rows are
							// skipped, not deleted.
							if (itemType != 0 && itemType != 1 && itemType != 6) {
								continue;
							}
							if (c.container != LauncherSettings$Favorites.CONTAINER_HOTSEAT) {
								continue;
							}
							Intent intent = c.parseIntent();
							if (intent == null) {
								c.markDeleted("Invalid or null intent");
								continue;
							}

							int disabledState = 0;
							if (quietMode.get(c.serialNumber)) {
								// Rows of a profile in quiet mode start with disabled bit 8.
								disabledState = 8;
							}

							ComponentName component = intent.getComponent();
							String targetPkg;
							if (component == null) {
								targetPkg = intent.getPackage();
							} else {
								targetPkg = component.getPackageName();
							}

							// For profiles other than the current user, type 1 rows and rows still
							// being restored are deleted.
							if (!android.os.Process.myUserHandle().equals(c.user)) {
								if (c.itemType == 1) {
									c.markDeleted("Legacy shortcuts are only allowed for default user");
									continue;
								}

								if (c.restoreFlag != 0) {
									c.markDeleted("Restore from managed profile not supported");
									continue;
								}
							}

							// An empty target package is allowed only for type 1 rows.
							if (TextUtils.isEmpty(targetPkg) && c.itemType != 1) {
								c.markDeleted("Only legacy shortcuts can have null package");
								continue;
							}

							// An empty package counts as enabled. If the package is enabled but
							// the activity is not, a row with restore flag 2 gets the app's launch
							// intent written back; any other such row is deleted.
							boolean pkgEnabled = TextUtils.isEmpty(targetPkg) || launcherAppsW.isPackageEnabledForProfile(targetPkg, c.user);
							if (component != null && pkgEnabled) {
								if (launcherAppsW.isActivityEnabledForProfile(component, c.user)) {
									c.markRestored();
								} else if (c.hasRestoreFlag(2)) {
									intent = pmHelper.getAppLaunchIntent(targetPkg, c.user);
									if (intent == null) {
										c.markDeleted("Unable to find a launch target");
										continue;
									}
									c.restoreFlag = 0;
									ContentWriter writer = c.updater();
									writer.put("intent", intent.toUri(0));
									writer.commit();
									component = intent.getComponent();
								} else {
									c.markDeleted("Invalid component removed: " + component);
									continue;
								}
							}

							boolean allowMissingTarget = false;
							// Disabled package: a restoring row survives only with an active
							// install session (gaining flag 8); an app on the SD card gets
							// disabled bit 2; after boot the row is deleted; before boot the
							// package is recorded as pending.
							if (!TextUtils.isEmpty(targetPkg) && !pkgEnabled) {
								if (c.restoreFlag != 0) {
									int logLevel = FileLog.level;
									if (!c.hasRestoreFlag(8)) {
										if (activeSessions.containsKey(targetPkg)) {
											c.restoreFlag |= 8;
											c.updater().commit();
										} else {
											c.markDeleted("Unrestored app removed: " + targetPkg);
											continue;
										}
									}
								} else if (pmHelper.isAppOnSdcard(targetPkg, c.user)) {
									disabledState |= 2;
									allowMissingTarget = true;
								} else if (isSdCardReady) {
									c.markDeleted("Invalid package removed: " + targetPkg);
									continue;
								} else {
									pendingPackages.addToList(c.user, targetPkg);
									allowMissingTarget = true;
								}
							}

							if (pkgEnabled) {
								c.markRestored();
							}

							// Items beyond the folder preview do not need a full icon
							boolean useLowResIcon = !c.isOnWorkspaceOrHotseat()
									&& c.getInt(rankIndex) >= FolderIcon.NUM_ITEMS_IN_PREVIEW;

							// Restoring rows get restored info; type 0 builds an app shortcut;
							// type 6 uses the pinned shortcut when the user is unlocked, else a
							// simple shortcut with bit 32; type 1 builds a simple shortcut.
							ShortcutInfo i;
							if (c.restoreFlag != 0) {
								i = c.getRestoredItemInfo(intent);
							} else if (c.itemType == 0) {
								i = c.getAppShortcutInfo(intent, allowMissingTarget, useLowResIcon);
							} else if (c.itemType == 6) {
								ShortcutKey key = ShortcutKey.fromIntent(intent, c.user);
								if (unLockedUsers.get(c.serialNumber)) {
									ShortcutInfoCompat pinnedShortcut = pinnedShortcutsByKey.get(key);
									if (pinnedShortcut == null) {
										c.markDeleted("Pinned shortcut not found");
										continue;
									}

									i = new ShortcutInfo(pinnedShortcut, context);
									i.iconBitmap = LauncherIcons.createShortcutIcon(pinnedShortcut, context, true);
									if (pmHelper.isAppSuspended(pinnedShortcut.getPackage(), i.user)) {
										i.isDisabled |= 4;
									}

									// The pinned shortcut's own intent replaces the row's intent
									// and is written back to the item at the common step below.
									intent = i.intent;
								} else {
									i = c.loadSimpleShortcut();

									i.isDisabled |= 32;
								}
							} else {
								i = c.loadSimpleShortcut();
								if (!TextUtils.isEmpty(targetPkg) && pmHelper.isAppSuspended(targetPkg, c.user)) {
									disabledState |= 4;
								}

								// Only intents with action MAIN and category LAUNCHER get the
								// new-task and reset-task flags.
								if (intent.getAction() != null && intent.getCategories() != null
										&& intent.getAction().equals("android.intent.action.MAIN")
										&& intent.getCategories().contains("android.intent.category.LAUNCHER")) {
									intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
								}
							}

							if (i == null) {
								// Caught by the per-row catch, so only this row is lost.
								throw new RuntimeException("Unexpected null ShortcutInfo");
							}

							c.applyCommonProperties(i);
							i.intent = intent;
							// Rank comes from the row, spans are forced to 1x1, and safe mode adds
							// bit 1 for apps that are not system apps.
							i.rank = c.getInt(rankIndex);
							i.spanX = 1;
							i.spanY = 1;
							i.isDisabled |= disabledState;
							if (safeModeEnabled && !Utilities.isSystemApp(context, intent)) {
								i.isDisabled |= 1;
							}

							if (c.restoreFlag != 0 && !TextUtils.isEmpty(targetPkg)) {
								Integer progress = activeSessions.get(targetPkg);
								if (progress != null) {
									i.setInstallProgress(progress.intValue());
								} else {
									// With no active session the status bit of value 4 is cleared;
									// -5 equals ~4, so no other bit changes.
									i.status &= -5;
								}
							}

							// Adds the finished item to dataModel, which is still locked here.
							c.checkAndAddItem(i, dataModel);
						} catch (Exception e) {
							Log.e("PreviewSurfaceRenderer", "Desktop items loading interrupted", e);
						}
					}
				} finally {
					// Closes the cursor whether rows finish or an error leaves the loop.
					Utilities.closeSilently(c);
				}
			}

			ArrayList<ItemInfo> previewItems = new ArrayList<>();
			InvariantDeviceProfile idp = renderer.mIdp;
			int numColumns = idp.numColumns;
			int numRows = idp.numRows;
			IconCache iconCache = launcherAppState.getIconCache();
			ArrayList<AppInfo> favoritedApps = LauncherProvider.getFavoritedShortcut(renderer.mContext,
					iconCache);

			ArrayList<AppInfo> stockApps = new ArrayList<>();
			IconCache mIconCache = launcherAppState.getIconCache();

			// Favorited apps whose component string maps to a themed drawable name are collected
			// as stock apps.
			for (int i = 0; i < favoritedApps.size(); i++)
			{
				AppInfo info = favoritedApps.get(i);
				String pkgName = info.componentName.toString();
				String drawableName = mIconCache.getmThemeUtil().getDrawableName(pkgName);
				if (!TextUtils.isEmpty(drawableName)) {
					stockApps.add(info);
				}
			}

			// Up to two themed apps are moved to the front
			favoritedApps.removeAll(stockApps);
			int count = 2;
			// Example: with themed apps A, B and C, removeAll drops all three, then only A and B
			// go back in at the front, so C leaves the list.
			favoritedApps.addAll(0, stockApps.subList(0, Math.min(count, stockApps.size())));

			// Four built-in shortcuts always come first, in this fixed order, ahead of the
			// favorited apps.
			ShortcutInfo settingShortcut = new ShortcutInfo();
			settingShortcut.title = "Setting";
			settingShortcut.componentName = new ComponentName("com.launcher.android13", "launcher_setting");
			generalShortcutIcon(renderer.mContext, settingShortcut, launcherAppState.getIconCache(), R.drawable.launcher_setting);
			previewItems.add(settingShortcut);

			ShortcutInfo themeShortcut = new ShortcutInfo();
			themeShortcut.title = "Theme";
			themeShortcut.componentName = new ComponentName("com.launcher.android13", "desktop_theme");
			generalShortcutIcon(renderer.mContext, themeShortcut, launcherAppState.getIconCache(), R.drawable.desktop_theme);
			previewItems.add(themeShortcut);

			ShortcutInfo toolListShortcut = new ShortcutInfo();
			toolListShortcut.title = "Toolbox";
			toolListShortcut.componentName = new ComponentName("com.launcher.android13", "ic_tool_box");
			generalShortcutIcon(renderer.mContext, toolListShortcut, launcherAppState.getIconCache(), R.drawable.ic_tool_box);
			previewItems.add(toolListShortcut);

			ShortcutInfo themeIconShortcut = new ShortcutInfo();
			themeIconShortcut.title = "ThemeIcons";
			themeIconShortcut.componentName = new ComponentName("com.launcher.android13", "ic_themed_icon");
			generalShortcutIcon(renderer.mContext, themeIconShortcut, launcherAppState.getIconCache(), R.drawable.ic_themed_icon);
			previewItems.add(themeIconShortcut);

			previewItems.addAll(favoritedApps);

			int hotseatOffset = 0;
			// The limit of twelve counts rows already loaded from the database. Items go to the
			// hotseat until the model holds numColumns items, then to desktop screen 0.
			for (int i = 0; i < previewItems.size() && dataModel.workspaceItems.size() < 12; i++) {
				ItemInfo itemInfo = previewItems.get(i);
				ShortcutInfo shortcut = null;
				if (itemInfo instanceof ShortcutInfo) {
					shortcut = (ShortcutInfo) itemInfo;
				} else {
					shortcut = ((AppInfo) itemInfo).makeShortcut();
				}
				if (dataModel.workspaceItems.size() < numColumns) {
					// hotseat
					shortcut.container = LauncherSettings$Favorites.CONTAINER_HOTSEAT;
					// Hotseat slots follow the current list size, so the cells are 0, 1, 2, and
					// so on. Rows loaded from the database raise the start value.
					shortcut.cellX = dataModel.workspaceItems.size();
					shortcut.cellY = 0;
					shortcut.screenId = dataModel.workspaceItems.size();
					hotseatOffset++;
				} else {
					// desktop
					shortcut.container = LauncherSettings$Favorites.CONTAINER_DESKTOP;
					// Example with 4 columns, 5 rows and an empty model: items 0 to 3 fill the
					// hotseat and hotseatOffset becomes 4; item 4 gets cell (0, 4) and item 7 gets
					// (3, 4); item 8 gets (0, 3), filling the bottom row first and moving up.
					shortcut.cellX = (i + hotseatOffset) % numColumns;
					shortcut.cellY = numRows - 1 - (i - hotseatOffset) / numColumns;
					shortcut.screenId = 0;
				}
				// Keyed by the loop index, not by any database id.
				dataModel.itemsIdMap.put(i, shortcut);
				dataModel.workspaceItems.add(shortcut);
			}

			// The view is built on the main thread after the loading work is done.
			Utilities.MAIN_EXECUTOR.execute(
					() -> PreviewSurfaceRenderer.renderPreview(renderer, previewContext, dataModel, pattern));
		} catch (Throwable t) {
			// Rethrows the original throwable, checked ones included, without wrapping it.
			throw sneakyThrow(t);
		}
	}

	private static void generalShortcutIcon(Context context, ShortcutInfo settingShortcut, IconCache iconCache, int resId)
	{
		// The resource icon is set on the shortcut first; iconCache.iconHandle then gets a cache
		// entry keyed by the component name, and any non-null icon left in that entry replaces the
		// bitmap.
		Drawable iconDrawable = iconCache.getFullResIcon(context.getResources(), resId);
		Bitmap lcIcon = Utilities.createIconBitmap(iconDrawable, context);
		IconCache$CacheEntry entry = new IconCache$CacheEntry();
		entry.title = settingShortcut.title;
		entry.icon = lcIcon;
		settingShortcut.iconBitmap = lcIcon;
		iconCache.iconHandle(entry, settingShortcut.componentName);
		if (entry.icon != null) {
			settingShortcut.iconBitmap = entry.icon;
		}
	}

	public static void renderPreview(PreviewSurfaceRenderer previewSurfaceRenderer,
			LauncherPreviewRenderer$PreviewContext context, BgDataModel dataModel, HashMap pattern) {
		// Runs on the main thread; the view is skipped after destroy, but the context's onDestroy
		// is queued either way.
		if (!previewSurfaceRenderer.mDestroyed) {
			LauncherPreviewRenderer renderer = new LauncherPreviewRenderer(context,
					previewSurfaceRenderer.mIdp, previewSurfaceRenderer.mWallpaperColors);
			View view = renderer.getRenderedView(dataModel, pattern);

			// Scale the preview properly
			float previewScale = Math.min(
					previewSurfaceRenderer.mWidth / (float) view.getMeasuredWidth(),
					previewSurfaceRenderer.mHeight / (float) view.getMeasuredHeight());
			view.setScaleX(previewScale);
			view.setScaleY(previewScale);

			view.setPivotX(0);
			view.setPivotY(0);
			view.setTranslationY(
					(previewSurfaceRenderer.mHeight - previewScale * view.getHeight()) / 2);
			// The host finds the view by its callback id; the broadcast is limited to this app's
			// own package.
			PreviewViewRegistry.views.put(previewSurfaceRenderer.mCallbackId, view);

			view.setId(R.id.theme_preview_workspace);

			Intent intent = new Intent("workspace_update_immediately");
			intent.setPackage(context.getPackageName());
			context.sendBroadcast(intent);
		}

		previewSurfaceRenderer.mOnDestroyCallbacks.add(context::onDestroy);
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The erased cast does nothing at runtime, so the throwable propagates unchanged; the
		// RuntimeException return type only lets callers write throw sneakyThrow(t).
		throw (T) thrown;
	}
}
