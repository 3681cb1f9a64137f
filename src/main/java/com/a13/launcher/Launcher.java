/*
 * Runs the home screen. onCreate inflates the layout, wires the drawer, sidebar and widget host,
 * registers the broadcast receivers and the session callback, starts the model's loader and starts
 * the premium check. The model answers through bindItems, bindAllApplications and the other bind
 * methods, which turn ItemInfo rows into BubbleTextView icons or widget views placed in the
 * workspace. Taps on icons start their intents, and Back closes the drawer. onDestroy undoes each
 * registration made in onCreate, so anything added there needs its counterpart there too.
 */
package com.a13.launcher;

import android.app.AlertDialog;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.service.notification.NotificationListenerService;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.window.embedding.WidgetPhotoCallback;

import com.a13.launcher.allapps.AllAppsContainerView;
import com.a13.launcher.model.ModelWriter;
import com.a13.launcher.notification.NotificationListener;
import com.a13.launcher.slidingmenu.lib.SlidingMenu;
import com.a13.launcher.util.HomeListener;
import com.a13.launcher.welcomeguide.LauncherLoadingTermsView;
import com.a13.launcher.widget.custom.BasicWidget;
import com.a13.launcher.widget.custom.ComposeClockWeatherWidget;
import com.a13.launcher.widget.custom.ComposeClockWeatherWidgetView;
import com.a13.launcher.widget.custom.ParallaxWallpaperDisplayWidgetView;
import com.a13.launcher.widget.custom.SamsungClockWidgetView;
import com.bumptech.glide.f_2;
import com.gallerio.compat.LiveWallpaperDisplayView;
import com.launcher.android13.R;
import com.launcher.editlib.EditInfoActivity;
import com.weather.widget.BatteryClockWeather4x2;
import com.weather.widget.LiuDigtalClock;

import app.prime.BillingManager;
import apps.AppInstallObserver;
import common.CollectionUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * The home screen activity: it shows the model's items and starts the app of a tapped icon.
 */
public class Launcher extends BaseActivity implements LauncherModel$Callbacks, View.OnClickListener {

    private static final String TAG = "Launcher";
    /**
     * Widget ids are allocated per host id, so a different id here would not see the widgets
     * already bound under this one.
     */
    private static final int APPWIDGET_HOST_ID = 1024;
    /** The intents whose apps count as common: phone, messages, browser and camera. */
    private static final Intent[] COMMON_APP_INTENTS = {
            new Intent(Intent.ACTION_DIAL),
            new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")),
            new Intent(Intent.ACTION_VIEW, Uri.parse("http://")),
            new Intent(MediaStore.ACTION_IMAGE_CAPTURE)};

    /** Set when a change needs the launcher to start again to show. */
    public static boolean mNeedRestart;
    /** What the launcher shows: the home screen or the app drawer. */
    public static State mState = State.WORKSPACE;
    /**
     * Static, so the count survives recreation of the activity; it is read and written only
     * through the static accessors below.
     */
    private static int sDialogClickCount;

    public Workspace mWorkspace;
    public View mDragLayer;
    public AllAppsContainerView mAppsView;
    private SlidingMenu mSlidingMenu;
    private View mDarkerOverlay;
    private LauncherModel mModel;
    private ModelWriter mModelWriter;
    private LauncherReceiver mReceiver;
    private HomeListener mHomeListener;
    private AppWidgetHost mAppWidgetHost;
    /** The home screen's live wallpaper, which follows pref pref_live_wallpaper_name. */
    public LiveWallpaperDisplayView mLiveWallpaperView;
    /** Set once the premium check finds a premium purchase. */
    boolean mIsPrimeUser;
    /**
     * Created in checkPrimeStatus and ended in onDestroy.
     */
    private BillingManager mBillingManager;
    /** Tells the drawer of app installs, updates and removals. */
    private AppInstallObserver mAppInstallObserver;
    /** The clock and weather widget that a picked photo goes to, once one is made. */
    public ComposeClockWeatherWidgetView customClockWeatherWidgetView;
    /** The photo picker of the clock and weather widget. */
    public final ActivityResultLauncher<PickVisualMediaRequest> photoPicker =
            registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new WidgetPhotoCallback(this, 0));

    public enum State {
        WORKSPACE,
        APPS
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher);
        mDragLayer = findViewById(R.id.drag_layer);
        mWorkspace = findViewById(R.id.workspace);
        mAppsView = findViewById(R.id.apps_view);
        findViewById(R.id.all_apps_button).setOnClickListener(v -> showAppsView());
        mAppInstallObserver = new AppInstallObserver(this);
        // Adding the drawer as a listener is what carries install, update and removal events to
        // it.
        mAppInstallObserver.listeners.add(mAppsView);
        mSlidingMenu = findViewById(R.id.sliding_menu);
        findViewById(R.id.sidebar_handle).setOnClickListener(v -> mSlidingMenu.showMenu(true));
        mDarkerOverlay = findViewById(R.id.desktop_darker_overlay);
        mModelWriter = new ModelWriter(this);
        mAppWidgetHost = new AppWidgetHost(this, APPWIDGET_HOST_ID);
        // The host gets widget updates only while listening; onDestroy stops it.
        mAppWidgetHost.startListening();

        mReceiver = new LauncherReceiver(this);
        IntentFilter filter = new IntentFilter("com.launcher.android13.ACTION_APPLY_THEME");
        filter.addAction("_editinfo_action");
        filter.addAction("com.launcher.android13.action_register_content_observer");
        filter.addAction("com.launcher.android13.action_register_notification_listener");
        filter.addAction("quick_setting_destroy");
        filter.addAction("action_change_desktop_darker_overlay_opacity");
        // RECEIVER_EXPORTED also lets other apps send these actions to the launcher.
        registerReceiver(mReceiver, filter, Context.RECEIVER_EXPORTED);
        mHomeListener = new HomeListener(this);
        mHomeListener.setOnHomePressedListener(new LauncherCallbacks(this, 0));
        mHomeListener.startWatch();

        mModel = new LauncherModel(this);
        // The activity is handed to the model as its callbacks before startLoader runs, so the
        // bind calls have somewhere to go.
        mModel.initialize(this);
        IntentFilter packages = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        // ACTION_PACKAGE_ADDED broadcasts carry a package: URI, and without this data scheme the
        // filter would match none of them.
        packages.addDataScheme("package");
        registerReceiver(mModel, packages);
        getPackageManager().getPackageInstaller().registerSessionCallback(mModel.mSessionCallback);
        mModel.startLoader();
        // This creates mBillingManager, which onDestroy ends.
        checkPrimeStatus();
        mLiveWallpaperView = findViewById(R.id.live_wallpaper_display_view);
        // The terms view appears only on the first welcome run, and it is given the drag layer
        // that sits beside it.
        if (CollectionUtils.getIsFirstRunWelcome(this)) {
            LauncherLoadingTermsView termsView = findViewById(R.id.loading_terms_view);
            termsView.setVisibility(View.VISIBLE);
            termsView.setLauncher(this);
            termsView.setBrother(mDragLayer);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
        unregisterReceiver(mModel);
        // Each unregister here pairs with a registration made in onCreate.
        mAppInstallObserver.tracker.unregister(this);
        getPackageManager().getPackageInstaller().unregisterSessionCallback(mModel.mSessionCallback);
        mHomeListener.stopWatch();
        mAppWidgetHost.stopListening();
        // mBillingManager is assigned only in checkPrimeStatus, so this call relies on onCreate
        // having reached that step.
        mBillingManager.endConnection();
    }

    public ModelWriter getModelWriter() {
        return mModelWriter;
    }

    public SlidingMenu getSlidingMenu() {
        return mSlidingMenu;
    }

    public static int getDialogClickCount() {
        return sDialogClickCount;
    }

    public static void setDialogClickCount(int count) {
        sDialogClickCount = count;
    }

    @Override
    public void bindItems(ArrayList<ItemInfo> items) {
        // Every call rebuilds the workspace from nothing, so binding the same items twice does not
        // show them twice.
        mWorkspace.removeAllViews();
        ArrayList<ItemInfo> placeholders = new ArrayList<>();
        for (ItemInfo item : items) {
            // Widgets go to bindAppWidget and every other item is cast to ShortcutInfo, so the
            // model must hand over only these two kinds.
            if (item instanceof LauncherAppWidgetInfo) {
                bindAppWidget((LauncherAppWidgetInfo) item);
            } else {
                addShortcut((ShortcutInfo) item);
                // A shortcut with no intent is a placeholder: it is still shown, and it is also
                // collected so that it can be filled below.
                if (((ShortcutInfo) item).intent == null) {
                    placeholders.add(item);
                }
            }
        }
        if (!placeholders.isEmpty()) {
            // The common apps are looked up now, from the drawer's current list, and Launcher$55
            // is then run on each placeholder with that list.
            ArrayList<AppInfo> commons = getCommonApps();
            f_2.n(() -> placeholders.forEach(new Launcher$55(this, commons)), null);
        }
        // Posting queues Launcher$54 on the UI thread, so it runs only after bindItems has
        // returned.
        mWorkspace.post(new Launcher$54());
    }

    @Override
    public void bindAllApplications(ArrayList<AppInfo> apps) {
        mAppsView.setApps(apps, this);
    }

    @Override
    public void bindRestoreItemsChange(HashSet<ItemInfo> updates) {
        mWorkspace.updateRestoreItems(updates);
    }

    @Override
    public void bindWidgetsRestored(ArrayList<LauncherAppWidgetInfo> widgets) {
        mWorkspace.widgetsRestored(widgets);
    }

    /** Shows the newly added items on their screens. */
    public void bindAppsAdded(ArrayList<Long> newScreens, ArrayList<ItemInfo> addNotAnimated,
            ArrayList<ItemInfo> addAnimated, ArrayList<AppInfo> addedApps) {
        // Both lists are shown the same way, the not-animated items first.
        for (ArrayList<ItemInfo> items : new ArrayList[]{addNotAnimated, addAnimated}) {
            for (ItemInfo item : items) {
                addShortcut((ShortcutInfo) item);
            }
        }
    }

    private void addShortcut(ShortcutInfo info) {
        BubbleTextView icon = new BubbleTextView(this);
        icon.applyFromShortcutInfo(info, false);
        // This activity is the click listener, so taps reach onClick.
        icon.setOnClickListener(this);
        // a long press edits the icon and label
        icon.setOnLongClickListener(v -> {
            // For a placeholder, whose intent is null, the component extra is null.
            startActivity(new Intent(this, EditInfoActivity.class).putExtra("icon_id", info.id)
                    .putExtra("icon_title", String.valueOf(info.title)).putExtra("icon_bitmap", info.iconBitmap)
                    .putExtra("component_name", info.intent == null ? null : info.intent.getComponent()));
            return true;
        });
        mWorkspace.addInScreen(icon, info);
    }

    /** Shows a widget, or a pending view while its provider is not there. */
    public void bindAppWidget(LauncherAppWidgetInfo info) {
        // provider is null when no provider info is found for the widget id, for example when the
        // provider's app is gone.
        AppWidgetProviderInfo provider = AppWidgetManager.getInstance(this).getAppWidgetInfo(info.appWidgetId);
        // Custom widgets are checked first, so they never go through AppWidgetHost even when the
        // id has a provider.
        View view = info.isCustomWidget() ? createCustomWidget(info)
                : provider == null ? new PendingAppWidgetHostView(this, info)
                : mAppWidgetHost.createView(this, info.appWidgetId, provider);
        view.setTag(info);
        mWorkspace.addInScreen(view, info);
    }

    /** The view of one of the launcher's own widgets, by the provider class that its row names. */
    private View createCustomWidget(LauncherAppWidgetInfo info) {
        // The class name stored in the row chooses the view; a name that matches none of them gets
        // a pending view.
        String name = info.providerName.getClassName();
        View view = name.equals(ComposeClockWeatherWidget.class.getName()) ? new ComposeClockWeatherWidgetView(this, null)
                : name.equals(ParallaxWallpaperDisplayWidgetView.class.getName()) ? new ParallaxWallpaperDisplayWidgetView(this, null)
                : name.equals(SamsungClockWidgetView.class.getName()) ? new SamsungClockWidgetView(this, null)
                : name.equals(LiuDigtalClock.class.getName()) ? new LiuDigtalClock(this, null)
                : name.equals(BatteryClockWeather4x2.class.getName()) ? new BatteryClockWeather4x2(this, null)
                : new PendingAppWidgetHostView(this, info);
        // Only BasicWidget views are bound to their widget id.
        if (view instanceof BasicWidget) {
            ((BasicWidget) view).bindWidget(info.appWidgetId);
        }
        return view;
    }

    public void removeItem(View view, ItemInfo info, boolean deleteFromDb) {
        ((ViewGroup) view.getParent()).removeView(view);
        if (deleteFromDb) {
            // The row is deleted by item id only when deleteFromDb is set; otherwise only the view
            // goes.
            getContentResolver().delete(LauncherSettings$Favorites.getContentUri(info.id), null, null);
        }
    }

    /** The apps that handle the common intents, each once, in the intents' order. */
    private ArrayList<AppInfo> getCommonApps() {
        // If the dialer and messages resolve to one package with two drawer entries, phone takes
        // the first entry and messages the second; with only one entry, messages adds nothing. An
        // intent that no activity resolves adds nothing either.
        ArrayList<AppInfo> commons = new ArrayList<>();
        for (Intent intent : COMMON_APP_INTENTS) {
            ResolveInfo ri = getPackageManager().resolveActivity(intent, 0);
            for (AppInfo app : mAppsView.mApps.getApps()) {
                if (ri != null && app.componentName.getPackageName().equals(ri.activityInfo.packageName)
                        && !commons.contains(app)) {
                    commons.add(app);
                    break;
                }
            }
        }
        return commons;
    }

    /** Gives the drawer's entry of an app the icon and label that the user chose. */
    public void resetComponentNameAppInfo(ComponentName componentName, Bitmap icon, String title) {
        for (AppInfo app : mAppsView.mApps.getApps()) {
            if (app.componentName.equals(componentName)) {
                // Every drawer entry with this component is updated, not only the first.
                app.iconBitmap = Utilities.resampleIconBitmap(this, icon);
                app.title = title;
            }
        }
    }

    /** Opens the app drawer; Back closes it. */
    private void showAppsView() {
        // mState is static, so it is shared by every Launcher instance.
        mState = State.APPS;
        mAppsView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; only when the drawer is closed does the default Back
        // handling run.
        if (mAppsView.getVisibility() == View.VISIBLE) {
            mState = State.WORKSPACE;
            mAppsView.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    public static void registerNotificationListener(Launcher launcher) {
        // Asks the system to bind NotificationListener again.
        NotificationListenerService.requestRebind(new ComponentName(launcher, NotificationListener.class));
    }

    public static void showDesktopDarkerOverlay(Launcher launcher) {
        // Static with the launcher passed in, so it can be called without holding the activity as
        // this.
        launcher.mDarkerOverlay.setVisibility(View.VISIBLE);
    }

    public static void hideDesktopDarkerOverlay(Launcher launcher) {
        launcher.mDarkerOverlay.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before recreate, so the new instance does not restart again.
        if (mNeedRestart) {
            mNeedRestart = false;
            recreate();
        }
        // isReady tells the wallpaper view that it may load now; onPause clears it.
        mLiveWallpaperView.isReady = true;
        // a wallpaper chosen while the home screen was in the background shows now
        if (mLiveWallpaperView.pendingLoad != null) {
            mLiveWallpaperView.post(mLiveWallpaperView.pendingLoad);
            // Cleared so that the pending load runs only once.
            mLiveWallpaperView.pendingLoad = null;
        }
        if (mLiveWallpaperView.renderer != null) {
            mLiveWallpaperView.renderer.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mLiveWallpaperView.isReady = false;
        if (mLiveWallpaperView.renderer != null) {
            // The renderer is paused while the home screen is hidden and resumed in onResume.
            mLiveWallpaperView.renderer.pause();
        }
    }

    /** Starts the app of a tapped icon, or says that it can't. */
    @Override
    public void onClick(View v) {
        // Only ShortcutInfo tags that have an intent start anything, so a tap on a placeholder
        // does nothing.
        if (v.getTag() instanceof ShortcutInfo && ((ShortcutInfo) v.getTag()).intent != null) {
            try {
                startActivity(((ShortcutInfo) v.getTag()).intent);
            } catch (ActivityNotFoundException | SecurityException e) {
                // Covers an app that is gone and an activity that refuses the launch; the user
                // gets a dialog instead of a crash.
                Log.e(TAG, "Unable to launch " + v.getTag(), e);
                new AlertDialog.Builder(this).setMessage(R.string.activity_not_found)
                        .setPositiveButton(android.R.string.ok, new CounterDismissListener()).show();
            }
        }
    }

    /** The premium status check: the listener writes is_purchased / is_sub_user from the purchases. */
    private void checkPrimeStatus() {
        Launcher$LauncherBillingListener listener = new Launcher$LauncherBillingListener();
        // Through the WeakReference, the listener does not keep the activity reachable after it is
        // destroyed.
        listener.weakReference = new WeakReference<>(this);
        mBillingManager = new BillingManager(this, listener);
    }
}
