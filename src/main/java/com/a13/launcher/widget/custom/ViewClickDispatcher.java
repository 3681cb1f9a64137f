/*
 * Dispatches clicks for many unrelated screens through one OnClickListener. Each instance stores a
 * target object and an action id, and onClick casts the target to the type that id expects before
 * acting on it. The actions include starting activities, requesting new artwork with a timeout,
 * storing a tutorial flag and broadcasting it, and choosing a time through a picker after
 * permission checks. Others page a pager, toggle dark mode, or forward the click to a clock
 * widget. A target of the wrong type fails with ClassCastException only when clicked.
 */
package com.a13.launcher.widget.custom;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.widget.Toast;

import com.android.customization.picker.mode.DarkModeSectionView;
import com.android.wallpaper.model.LiveWallpaperInfo;
import com.android.wallpaper.widget.PreviewPager;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;
import com.ironsource.wy;
import com.launcher.android13.R;
import com.launcher.auto.wallpaper.ArtDetailFragment;
import com.launcher.auto.wallpaper.IntroFragment;
import com.launcher.auto.wallpaper.MuzeiWallpaperService;
import com.launcher.auto.wallpaper.TutorialFragment;
import com.launcher.auto.wallpaper.event.WallpaperPrefChangeEvent;
import com.launcher.auto.wallpaper.gallery.GallerySettingsActivity;
import com.launcher.auto.wallpaper.settings.Prefs;
import com.launcher.auto.wallpaper.sources.SourceManager;
import com.launcher.sidebar.EyeProtectionActivity;
import com.launcher.sidebar.TimePickerClickListener;
import com.liblauncher.ToolbarActivity;
import com.gallerio.compat.ParallaxWallpaperActivity;
import com.videoclip.MainActivity;
import com.weather.widget.LiuDigtalClock;
import com.weather.widget.WidgetWeatherActivity;

import java.util.ArrayList;

import common.BitmapUtils;
import events.EventDispatcher;
import grid.GridPage;
import app.torvivex.GridSectionProvider;
import picker.LockScreenHost;
import picker.OptionsDialog;
import picker.WallpaperHelper;
import picker.WallpaperPreviewFragment;
import rom.RomUtils;
import util.ViewUtils;

/** Click listener that runs one of several actions on its target, selected by the action id. */
public final class ViewClickDispatcher implements android.view.View.OnClickListener {
    /**
     * Ids 0 to 14 have their own cases, and any other id treats the target as the clock widget.
     */
    public final int actionId;
    /**
     * Holds the target whose type depends on actionId. It is stored as Object and cast on every
     * click.
     */
    public final Object target;

    public ViewClickDispatcher(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(android.view.View v) {
        Object self = this.target;
        switch (this.actionId) {
            case 0: {
                final int widgetInit = ComposeClockWeatherWidgetView.classInitTrigger;
                WidgetWeatherActivity.start(((ComposeClockWeatherWidgetView) self).getContext());
                return;
            }
            case 1: {
                final boolean sParallaxWidgetTouch = ParallaxWallpaperDisplayWidgetView.sParallaxWidgetTouch;
                final Context context = ((ParallaxWallpaperDisplayWidgetView) self).getContext();
                ArrayList arrayList = ParallaxWallpaperActivity.parallaxWallpapers;
                android.content.Intent intent = new android.content.Intent();
                // An explicit component names the activity directly, so no intent resolution is
                // involved.
                intent.setComponent(new android.content.ComponentName(context, ParallaxWallpaperActivity.class));
                // FLAG_ACTIVITY_NEW_TASK is needed because the view's context may not
                // be an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Any failure to start is swallowed, so the click then does nothing.
                try {
                    context.startActivity(intent);
                } catch (Exception unused) {
                }
                return;
            }
            case 2:
                final ArtDetailFragment artDetailFragment = (ArtDetailFragment) self;
                Context context = artDetailFragment.getContext();
                // A null context means the fragment is not attached, so the request, the flag and
                // the timeout are all skipped.
                if (context != null) {
                    SourceManager.sendCommand(context, 1001);
                    artDetailFragment.nextArtworkRequested = true;
                    final Handler handler = artDetailFragment.handler;
                    final androidx.appcompat.widget.c_2 loadingTimeout = artDetailFragment.loadingTimeout;
                    // Removing the pending timeout before posting again keeps one timeout queued.
                    // Repeated taps restart the 10-second window from the latest tap.
                    handler.removeCallbacks(loadingTimeout);
                    handler.postDelayed(loadingTimeout, 10000L);
                    // The loading state is updated after the flag is set, so it sees the pending
                    // request.
                    artDetailFragment.updateLoadingState();
                }
                return;
            case 3:
                final IntroFragment introFragment = (IntroFragment) self;
                introFragment.getClass();
                try {
                    // The first attempt opens the platform's live wallpaper change screen for this
                    // service. If that activity is missing, the general chooser is tried. If both
                    // are missing, a long toast reports the error.
                    introFragment.startActivity(new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER").putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(introFragment.getContext(), MuzeiWallpaperService.class)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (ActivityNotFoundException e) {
                    try {
                        introFragment.startActivity(new Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } catch (ActivityNotFoundException unused2) {
                        Toast.makeText(introFragment.getContext(), R.string.error_wallpaper_chooser, Toast.LENGTH_LONG).show();
                    }
                }
                return;
            case 4:
                // commit() writes the value synchronously, so the preference is stored before the
                // change event is posted.
                Prefs.getSharedPreferences(((TutorialFragment) self).getContext()).edit().putBoolean("seen_tutorial", true).commit();
                EventDispatcher.getInstance().post(new WallpaperPrefChangeEvent("seen_tutorial", Boolean.TRUE));
                return;
            case 5:
                final SparseIntArray sparseIntArray = GallerySettingsActivity.sIdMap;
                ((GallerySettingsActivity) self).onActionButtonClick();
                return;
            case 6:
                final int eyeProtectionInit = EyeProtectionActivity.classInitTrigger;
                final EyeProtectionActivity eyeProtectionActivity = (EyeProtectionActivity) self;
                eyeProtectionActivity.getClass();
                // The device branch needs a brand match, a version above 8 or the check flag, and
                // a missing permission. Otherwise overlay permission is checked when the flag
                // requires it. Only when neither request is needed does the picker open.
                if (TextUtils.equals("Xiaomi", Build.BRAND) && (RomUtils.getMiuiVersion() > 8 || RomUtils.needsPermissionCheck) && !RomUtils.hasPermission(eyeProtectionActivity)) {
                    eyeProtectionActivity.requestMiuiPermission();
                } else if (RomUtils.needsPermissionCheck && !ViewUtils.hasOverlayPermission(eyeProtectionActivity)) {
                    eyeProtectionActivity.requestOverlayPermission();
                } else {
                    String eyeProtectionTime = BitmapUtils.getEyeProtectionTime(eyeProtectionActivity);
                    // The stored time is read as hour and minute separated by a colon. For
                    // example, "22:30" opens the picker at 22 and 30.
                    int eyeProtectionHourOfDay = Integer.valueOf(eyeProtectionTime.split(":")[0]).intValue();
                    int eyeProtectionMinute = Integer.valueOf(eyeProtectionTime.split(":")[1]).intValue();
                    MaterialTimePicker.Builder builder = new MaterialTimePicker.Builder();
                    // The 24-hour clock, on the clock dial.
                    builder.setHour(eyeProtectionHourOfDay).setMinute(eyeProtectionMinute).setTimeFormat(TimeFormat.CLOCK_24H).setInputMode(MaterialTimePicker.INPUT_MODE_CLOCK);
                    MaterialTimePicker timePicker = builder.build();
                    // The positive button listener receives both the activity and the picker, so
                    // it can read the chosen time.
                    timePicker.addOnPositiveButtonClickListener(new TimePickerClickListener(0, eyeProtectionActivity, timePicker));
                    timePicker.show(eyeProtectionActivity.getSupportFragmentManager(), "time_set");
                }
                return;
            case 7:
                GridSectionProvider provider = (GridSectionProvider) self;
                provider.getClass();
                // Each click builds a new page and passes it to the provider's view factory.
                GridPage page = new GridPage();
                ((WallpaperHelper) provider.viewFactory).showPage(page);
                return;
            case 8:
                final int toolbarInit = ToolbarActivity.classInitTrigger;
                ((ToolbarActivity) self).onBackPressed();
                return;
            case 9:
                LockScreenHost lockScreenHost = (LockScreenHost) self;
                lockScreenHost.startActivity(lockScreenHost.launchIntent);
                return;
            case 10:
                final WallpaperPreviewFragment fragment = (WallpaperPreviewFragment) self;
                // The last argument tells the setter whether the shown wallpaper is a live
                // wallpaper.
                fragment.wallpaperSetter.requestSetWallpaper(fragment.getActivity(), fragment.getFragmentManager(), fragment, fragment.wallpaperInfo instanceof LiveWallpaperInfo);
                return;
            case 11:
                final OptionsDialog dialog = (OptionsDialog) self;
                // The flag is set before the listener runs and before the dialog is dismissed. The
                // listener receives option 2.
                dialog.selectionMade = true;
                dialog.listener.onOptionSelected(2);
                dialog.dismiss();
                return;
            case 12:
                ((PreviewPager) self).viewPager.setCurrentItem(((PreviewPager) self).viewPager.getCurrentItem() + 1, true);
                return;
            case 13:
                int mainInit = MainActivity.classInitTrigger;
                ((MainActivity) self).startPicker(1001);
                return;
            case 14:
                DarkModeSectionView darkModeSectionView = (DarkModeSectionView) self;
                // The stored state flips even when no listener is attached. The listener, when
                // present, gets the new value.
                boolean enabled = !darkModeSectionView.darkModeEnabled;
                darkModeSectionView.darkModeEnabled = enabled;
                wy toggleListener = darkModeSectionView.toggleListener;
                if (toggleListener != null) {
                    toggleListener.c(darkModeSectionView.getContext(), enabled);
                    return;
                }
                return;
            default:
                // The clicked view is passed along with the clock, so the handler sees which view
                // was tapped.
                LiuDigtalClock.onClockClicked((LiuDigtalClock) self, v);
                return;
        }
    }
}
