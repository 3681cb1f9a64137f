/*
 * Dispatches clicks for many screens through one listener keyed by an integer mode, casting the
 * stored target to the type that mode expects. The branches toggle the icon-shape switch, close an
 * ad view, return or cancel app selections, and open sidebar tools. Others start the upgrade,
 * storage, app-settings and widget-style screens, slide in the image folder list, build the theme
 * filter popup, swap the wallpaper source panel, refresh weather, and switch the temperature unit.
 * Every mode without its own case uses the last branch, which expects a WeatherTask. A mode paired
 * with a target of another type fails with ClassCastException on click.
 */
package app.shape.icon;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.a13.ad.billing.PrimeActivity;
import com.a13.ad.billing.UpgradePrimeDialogActivity;
import com.a13.launcher.util.OsUtil;
import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.da.config.view.NativeRootView;
import com.extra.iconshape.activity.IconShapeSettingActivity;
import com.gallery.imageselector.ImageSelectorActivity;
import com.launcher.android13.R;
import com.launcher.select.activities.SelectAppsActivity;
import com.launcher.sidebar.BubbleTextView;
import com.launcher.sidebar.StorageManageActivity;
import com.launcher.theme.store.NewThemeTabActivity;
import com.launcher.theme.store.livewallpaper.gardelia.VideoPreviewActivity;
import com.launcher.theme.store.util.FlowLayout;
import com.liblauncher.freestyle.FreeStyleSelectStyleActivity;
import com.ixlevia.widget.ClickHandler;
import com.umeng.analytics.MobclickAgent;
import com.weather.widget.WidgetWeatherActivity;

import anim.SelectorAnimatorListener;

import sidebar.SidebarItemHolder;

import model.IconEntry;

import java.util.ArrayList;

import settings.SettingsFragment;

import widgetview.WidgetPreviewView;

import prefs.PrefHelper;

import themestore.FilterApplyListener;
import themestore.FilterDismissListener;
import themestore.FilterLoadTask;

import wallpaper.WallpaperSource;

import weather.WeatherData2;
import weather.WeatherTask;

import common.ViewUtils;

public final class ViewActionListener implements View.OnClickListener {
    /**
     * Modes 0 to 13 have their own cases, and any other value reaches the default branch.
     */
    public final int mode;
    /**
     * Cast in each branch, so it must be the type that its mode expects.
     */
    public final Object target;

    public ViewActionListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ((IconShapeSettingActivity) this.target).binding.shapeToggle.toggle();
                return;
            case 1:
                NativeRootView nativeRootView = (NativeRootView) this.target;
                nativeRootView.setVisibility(View.GONE);
                nativeRootView.onClose();
                return;
            case 2:
                com.launcher.select.activities.ChoseAppsActivity choseAppsActivity = (com.launcher.select.activities.ChoseAppsActivity) this.target;
                // Cancel returns RESULT_CANCELED with no data. ButtonClickListener mode 1, on the
                // same activity type, returns the chosen apps instead.
                choseAppsActivity.setResult(Activity.RESULT_CANCELED);
                choseAppsActivity.finish();
                return;
            case 3:
                final SelectAppsActivity selectAppsActivity = (SelectAppsActivity) this.target;
                // Clicks before isReady is set are ignored: no result is set and the screen stays
                // open.
                if (selectAppsActivity.isReady) {
                    Intent intent = new Intent();
                    ArrayList arrayList = new ArrayList();
                    // Collects the component of every selected entry from the static appEntries
                    // list, in list order.
                    for (int index = 0; index < SelectAppsActivity.appEntries.size(); index++) {
                        if (((IconEntry) SelectAppsActivity.appEntries.get(index)).selected) {
                            arrayList.add(((IconEntry) SelectAppsActivity.appEntries.get(index)).component);
                        }
                    }
                    // Below the minimum, a toast asks for more and the screen stays open. For
                    // example, with minSelectCount 3 and 2 apps selected, no result is set.
                    if (arrayList.size() < selectAppsActivity.minSelectCount) {
                        Toast.makeText(selectAppsActivity, "Please select at least " + selectAppsActivity.minSelectCount + " apps", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The ArrayList goes out through the Serializable putExtra overload under
                    // "extra_selected".
                    intent.putExtra("extra_selected", arrayList);
                    selectAppsActivity.setResult(Activity.RESULT_OK, intent);
                    selectAppsActivity.finish();
                    return;
                }
                return;
            case 4:
                ((VideoPreviewActivity) this.target).finish();
                return;
            case 5:
                final Context context = (Context) this.target;
                // Opens the storage screen from the target context, then logs two separate events
                // for the same click.
                context.startActivity(new Intent(context, StorageManageActivity.class));
                MobclickAgent.onEvent(context, "sidebar_click_storage");
                MobclickAgent.onEvent(context, "new_click_sidebar_storage");
                return;
            case 6:
                SidebarItemHolder sidebarItemHolder = (SidebarItemHolder) this.target;
                MobclickAgent.onEvent(sidebarItemHolder.context, "sidebar_click_tools");
                // Uses the same event name as the calculator tool in ButtonClickListener. Only the
                // "ring" value passed in the next call differs.
                BubbleTextView.openRingMode(sidebarItemHolder.context);
                com.bumptech.glide.d.w(sidebarItemHolder.context, "new_click_sidebar_tools_bar_para", "ring");
                return;
            case 7:
                final UpgradePrimeDialogActivity upgradePrimeDialogActivity = (UpgradePrimeDialogActivity) this.target;
                // The do-not-show choice is stored before PrimeActivity opens. This branch does
                // not finish the dialog.
                if (upgradePrimeDialogActivity.noShowCheckBox.isChecked()) {
                    PrefHelper.getInstance(upgradePrimeDialogActivity).putBoolean("launcher_extra_pre_name", "no_show_popup_prime", true);
                }
                PrimeActivity.start(upgradePrimeDialogActivity);
                int showTimes = UpgradePrimeDialogActivity.showTimes;
                OsUtil.onEvent(upgradePrimeDialogActivity.getApplicationContext(), "new_prime_after_ad_other_time_pop_click_p ", "upgrate");
                return;
            case 8:
                final ImageSelectorActivity imageSelectorActivity = (ImageSelectorActivity) this.target;
                // Ignored until folderReady is set. After that, each click toggles the folder list
                // between shown and hidden.
                if (imageSelectorActivity.folderReady) {
                    if (imageSelectorActivity.folderShown) {
                        imageSelectorActivity.hideFolders();
                    } else {
                        imageSelectorActivity.folderCover.setVisibility(View.VISIBLE);
                        View folderList = imageSelectorActivity.folderList;
                        // Slides the list up from one full height below its place to 0 over 300
                        // ms. For example, a 600 px tall list starts at translationY 600.
                        ObjectAnimator duration = ObjectAnimator.ofFloat(folderList, "translationY", folderList.getHeight(), 0.0f).setDuration(300L);
                        duration.addListener(new SelectorAnimatorListener(imageSelectorActivity, 1));
                        duration.start();
                        // folderShown is set at once, not when the animation ends, so a second
                        // click during the slide takes the hide path.
                        imageSelectorActivity.folderShown = true;
                    }
                }
                return;
            case 9:
                Fragment fragment = (SettingsFragment) this.target;
                Context activity = fragment.getActivity();
                // getActivity is null when the fragment is not attached, and then nothing is
                // launched.
                if (activity != null) {
                    Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // A package: URI for this app's own package opens its system app-details page.
                    // Request code 1 lets the fragment recognise this result in onActivityResult.
                    intent2.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    fragment.startActivityForResult(intent2, 1);
                    return;
                }
                return;
            case 10:
                WidgetPreviewView widgetPreviewView = (WidgetPreviewView) this.target;
                // The icon size is derived from 48 and the current display metrics, then passed as
                // extra_desktop_icon_size.
                int iconSize = ViewUtils.dpToPx(48.0f, widgetPreviewView.getResources().getDisplayMetrics());
                int styleCount = FreeStyleSelectStyleActivity.styleCount;
                Context context2 = widgetPreviewView.getContext();
                int appWidgetId = widgetPreviewView.appWidgetId;
                Intent intent3 = new Intent(context2, FreeStyleSelectStyleActivity.class);
                // The widget id is passed so the style screen knows which widget the launch refers
                // to.
                intent3.putExtra("appWidgetId", appWidgetId);
                intent3.putExtra("extra_is_drop_widget", true);
                intent3.putExtra("extra_desktop_icon_size", iconSize);
                context2.startActivity(intent3);
                return;
            case 11:
                final NewThemeTabActivity newThemeTabActivity = (NewThemeTabActivity) this.target;
                // The popup is 90% of the display width and 1.4 times that tall. For example, a
                // 1080 px wide display gives 972 by 1360, because 1.4 × 972 = 1360.8 is truncated.
                float scaledWidth = newThemeTabActivity.getWindowManager().getDefaultDisplay().getWidth() * 0.9f;
                final int popupWidth = (int) scaledWidth;
                int popupHeight = (int) (1.4f * popupWidth);
                // Inflated with rootView only for layout params and not attached (false). The
                // PopupWindow below holds the view instead.
                View inflate = LayoutInflater.from(newThemeTabActivity).inflate(R.layout.new_theme_filter_popup, newThemeTabActivity.rootView, false);
                LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.pop_filter_bottom);
                TextView textView = (TextView) inflate.findViewById(R.id.pop_filter_bottom_cancel);
                TextView textView2 = (TextView) inflate.findViewById(R.id.pop_filter_bottom_confirm);
                final FlowLayout flowLayout = (FlowLayout) inflate.findViewById(R.id.pop_filter_style_fl);
                final FlowLayout flowLayout2 = (FlowLayout) inflate.findViewById(R.id.pop_filter_shape_fl);
                final FlowLayout flowLayout3 = (FlowLayout) inflate.findViewById(R.id.pop_filter_color_fl);
                final FlowLayout flowLayout4 = (FlowLayout) inflate.findViewById(R.id.pop_filter_life_fl);
                // The four selections are reset before matching, so a category with no matching
                // tag is passed to fillFilterLayout as null.
                newThemeTabActivity.selectedStyle = null;
                newThemeTabActivity.selectedShape = null;
                newThemeTabActivity.selectedColor = null;
                newThemeTabActivity.selectedLife = null;
                // Match each chosen filter tag against the style, shape, color and life lists in turn
                for (int tagIndex = 0; tagIndex < newThemeTabActivity.filterTags.size(); tagIndex++) {
                    // Each tag is searched in the style tags first, and moves on to the next list
                    // only when not found. A string present in two lists counts only for the
                    // earlier list. A later tag matching the same list overwrites the earlier
                    // index.
                    String tag = (String) newThemeTabActivity.filterTags.get(tagIndex);
                    int styleIndex = 0;
                    boolean found = false;
                    while (true) {
                        if (styleIndex >= newThemeTabActivity.styleTags.size()) {
                            break;
                        } else if (tag.equals((String) newThemeTabActivity.styleTags.get(styleIndex))) {
                            // The selection is stored as index text, so a match on the third style
                            // tag gives "2".
                            newThemeTabActivity.selectedStyle = String.valueOf(styleIndex);
                            found = true;
                            break;
                        } else {
                            styleIndex++;
                        }
                    }
                    if (!found) {
                        int shapeIndex = 0;
                        while (true) {
                            if (shapeIndex >= newThemeTabActivity.shapeTags.size()) {
                                break;
                            } else if (tag.equals((String) newThemeTabActivity.shapeTags.get(shapeIndex))) {
                                newThemeTabActivity.selectedShape = String.valueOf(shapeIndex);
                                found = true;
                                break;
                            } else {
                                shapeIndex++;
                            }
                        }
                    }
                    if (!found) {
                        int colorIndex = 0;
                        while (true) {
                            if (colorIndex >= newThemeTabActivity.colorTags.size()) {
                                break;
                            } else if (tag.equals((String) newThemeTabActivity.colorTags.get(colorIndex))) {
                                newThemeTabActivity.selectedColor = String.valueOf(colorIndex);
                                found = true;
                                break;
                            } else {
                                colorIndex++;
                            }
                        }
                    }
                    if (!found) {
                        // Life is the last list, so no found flag is needed after it.
                        for (int lifeIndex = 0; lifeIndex < newThemeTabActivity.lifeTags.size(); lifeIndex++) {
                            if (tag.equals((String) newThemeTabActivity.lifeTags.get(lifeIndex))) {
                                newThemeTabActivity.selectedLife = String.valueOf(lifeIndex);
                                break;
                            }
                        }
                    }
                }
                // Each FlowLayout is filled from its own tag list, along with its selected index,
                // or null for none.
                newThemeTabActivity.fillFilterLayout(newThemeTabActivity.styleTags, flowLayout, newThemeTabActivity.selectedStyle);
                newThemeTabActivity.fillFilterLayout(newThemeTabActivity.shapeTags, flowLayout2, newThemeTabActivity.selectedShape);
                newThemeTabActivity.fillFilterLayout(newThemeTabActivity.colorTags, flowLayout3, newThemeTabActivity.selectedColor);
                newThemeTabActivity.fillFilterLayout(newThemeTabActivity.lifeTags, flowLayout4, newThemeTabActivity.selectedLife);
                // The bottom bar is popupHeight / 9.66 tall. For example, 1360 gives 140 px after
                // truncation.
                linearLayout.getLayoutParams().height = (int) (popupHeight / 9.66f);
                // Passing true makes the popup focusable, so it takes touch and key focus while
                // shown.
                final PopupWindow popupWindow = new PopupWindow(inflate, popupWidth, popupHeight, true);
                // On older platform versions, an outside tap dismisses a PopupWindow only when it
                // has a background, so a transparent one is set.
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popupWindow.setAnimationStyle(R.style.animTranslate);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setTouchable(true);
                popupWindow.showAtLocation(newThemeTabActivity.rootView, Gravity.CENTER, 0, 0);
                new Thread(new FilterLoadTask(newThemeTabActivity, true)).start();
                // Confirm passes all four layouts and the popup to FilterApplyListener. Cancel
                // uses ClickHandler mode 6 with the popup. Any dismissal runs
                // FilterDismissListener.
                textView2.setOnClickListener(new FilterApplyListener(newThemeTabActivity, flowLayout, flowLayout2, flowLayout3, flowLayout4, popupWindow));
                textView.setOnClickListener(new ClickHandler(popupWindow, 6));
                popupWindow.setOnDismissListener(new FilterDismissListener(newThemeTabActivity));
                return;
            case 12:
                final WallpaperPickerActivity wallpaperPickerActivity = (WallpaperPickerActivity) this.target;
                // sourcesShown switches between two states. Hiding resets the strip scroll to the
                // start and shows the pick and set-wallpaper views again.
                if (wallpaperPickerActivity.sourcesShown) {
                    wallpaperPickerActivity.sourcesPanel.setVisibility(View.GONE);
                    wallpaperPickerActivity.sourcesHeader.setVisibility(View.GONE);
                    wallpaperPickerActivity.sourcesList.setVisibility(View.GONE);
                    wallpaperPickerActivity.sourcesLoading.setVisibility(View.GONE);
                    wallpaperPickerActivity.wallpaperStrip.scrollTo(0, 0);
                    wallpaperPickerActivity.pickImageView.setVisibility(View.VISIBLE);
                    wallpaperPickerActivity.setWallpaperView.setVisibility(View.VISIBLE);
                    wallpaperPickerActivity.sourcesFooter.setVisibility(View.GONE);
                    wallpaperPickerActivity.sourcesShown = false;
                    return;
                }
                wallpaperPickerActivity.pickImageView.setVisibility(View.GONE);
                wallpaperPickerActivity.setWallpaperView.setVisibility(View.GONE);
                wallpaperPickerActivity.wallpaperSetView.setVisibility(View.GONE);
                ViewGroup viewGroup = wallpaperPickerActivity.wallpaperTiles;
                // Each opening inserts a new tile for a fresh WallpaperSource at index 0, ahead of
                // the existing tiles.
                viewGroup.addView(wallpaperPickerActivity.createTile(viewGroup, new WallpaperSource(), false), 0);
                wallpaperPickerActivity.sourcesPanel.setVisibility(View.VISIBLE);
                wallpaperPickerActivity.sourcesHeader.setVisibility(View.VISIBLE);
                wallpaperPickerActivity.sourcesList.setVisibility(View.VISIBLE);
                wallpaperPickerActivity.sourcesFooter.setVisibility(View.VISIBLE);
                wallpaperPickerActivity.sourcesShown = true;
                return;
            case 13:
                final WidgetWeatherActivity widgetWeatherActivity = (WidgetWeatherActivity) this.target;
                WeatherData2 weatherData = widgetWeatherActivity.weatherData;
                // With cached weather data, the screen is redrawn from it, with refreshState 1 and
                // marked as a manual refresh. Without data, a new request is made instead.
                if (weatherData != null) {
                    widgetWeatherActivity.refreshState = 1;
                    widgetWeatherActivity.manualRefresh = true;
                    widgetWeatherActivity.updateWeather(weatherData, widgetWeatherActivity);
                } else {
                    widgetWeatherActivity.requestWeather();
                }
                View refreshView = widgetWeatherActivity.refreshView;
                // The refresh animation starts in both cases, but only when a refresh view exists.
                if (refreshView != null) {
                    refreshView.startAnimation(widgetWeatherActivity.refreshAnimation);
                }
                return;
            default:
                WeatherTask weatherTask = (WeatherTask) this.target;
                CheckedTextView checkedTextView = weatherTask.unitToggle;
                // The checkbox is flipped first, and its new state picks the unit. Checked writes
                // "C" and unchecked writes "F", to both the preference editor and the in-memory
                // config.
                checkedTextView.setChecked(!checkedTextView.isChecked());
                if (weatherTask.unitToggle.isChecked()) {
                    weatherTask.config.editor.putString("unit", "C");
                    weatherTask.config.unit = "C";
                    return;
                }
                weatherTask.config.editor.putString("unit", "F");
                weatherTask.config.unit = "F";
                return;
        }
    }
}
