/*
 * Routes taps from several unrelated screens through one click listener: the constructor stores a
 * target object and an integer mode, and onClick casts the target to the type that mode expects,
 * then runs that screen's action. Modes 0 to 6 close or return results from picker screens, open
 * the calculator from the sidebar, apply an image selection, save a corner style, or refresh the
 * first theme-store tab. Any other mode opens the store page of a recommended app and records the
 * click. The mode and target must agree, because a mismatched pair throws ClassCastException when
 * the view is clicked.
 */
package app.shape.icon;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.da.config.activity.AppRecommendActivity;
import com.extra.iconshape.activity.IconShapeSettingActivity;
import com.gallery.imageselector.ImageSelectorActivity;
import com.launcher.select.activities.SelectAppsActivity;
import com.launcher.theme.store.KKStoreTabHostActivity;
import com.umeng.analytics.MobclickAgent;

import sidebar.SidebarItemHolder;

import java.util.HashSet;
import java.util.Set;

import themestore.ActivityHolder;

import rounded.corners.roundcorner.CornerStyleActivity;

import themes.SettingsDelegate;

import common.ViewUtils;

public final class ButtonClickListener implements android.view.View.OnClickListener {
    /**
     * Picks the branch in onClick. Every value other than 0 to 6 falls to the default branch,
     * which expects an AppRecommendActivity.
     */
    public final int mode;
    /**
     * Held as Object so one class can serve every screen. Each branch casts it, so it must be the
     * type that its mode expects.
     */
    public final Object target;

    public ButtonClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        SettingsDelegate settingsDelegate = null;
        Object target = this.target;
        switch (mode) {
            case 0:
                ((IconShapeSettingActivity) target).finish();
                return;
            case 1:
                com.launcher.select.activities.ChoseAppsActivity choseAppsActivity = (com.launcher.select.activities.ChoseAppsActivity) target;
                choseAppsActivity.getClass();
                Intent intent = new Intent();
                // The selected apps list is placed in the result extra as it is.
                intent.putParcelableArrayListExtra("intent_key_apps", choseAppsActivity.selectedApps);
                // The caller reads the chosen apps from the "intent_key_apps" extra.
                choseAppsActivity.setResult(Activity.RESULT_OK, intent);
                choseAppsActivity.finish();
                return;
            case 2:
                SelectAppsActivity selectAppsActivity = (SelectAppsActivity) target;
                // The caller receives no selection.
                selectAppsActivity.setResult(Activity.RESULT_CANCELED);
                selectAppsActivity.finish();
                return;
            case 3:
                SidebarItemHolder sidebarItemHolder = (SidebarItemHolder) target;
                // The analytics event name is shared with the ring-mode tool in ViewActionListener
                // mode 6. The later call passes "calc" where that tool passes "ring".
                MobclickAgent.onEvent(sidebarItemHolder.context, "sidebar_click_tools");
                com.launcher.sidebar.BubbleTextView.openCalculator(sidebarItemHolder.context);
                com.bumptech.glide.d.w(sidebarItemHolder.context, "new_click_sidebar_tools_bar_para", "calc");
                return;
            case 4:
                ((ImageSelectorActivity) target).applySelection();
                return;
            case 5:
                CornerStyleActivity cornerStyleActivity = (CornerStyleActivity) target;
                int selectedStyle = cornerStyleActivity.styleAdapter.selectedStyle;
                // commit() writes synchronously, so the chosen style is stored before the activity
                // finishes. The same selectedStyle value is then applied to the corner view.
                PreferenceManager.getDefaultSharedPreferences(cornerStyleActivity).edit().putInt("pref_style_selected", selectedStyle).commit();
                cornerStyleActivity.cornerView.setStyle(cornerStyleActivity.styleAdapter.selectedStyle);
                cornerStyleActivity.finish();
                return;
            case 6:
                Activity activity = ((ActivityHolder) target).activity;
                // If the holder's activity is any other type, the click does nothing.
                if (activity instanceof KKStoreTabHostActivity) {
                    KKStoreTabHostActivity kKStoreTabHostActivity = (KKStoreTabHostActivity) activity;
                    if (kKStoreTabHostActivity.pagerAdapter != null) {
                        ViewPager2 viewPager2 = kKStoreTabHostActivity.viewPager;
                        if (viewPager2 != null) {
                            int currentItem = viewPager2.getCurrentItem();
                            // Only the first tab is refreshed. On any other page settingsDelegate
                            // stays null and nothing happens.
                            if (currentItem == 0) {
                                // Looks up the page fragment by the tag "f" plus the position, so
                                // position 0 gives "f0". This depends on the pager adapter tagging
                                // its pages that way.
                                Fragment findFragmentByTag = kKStoreTabHostActivity.getSupportFragmentManager().findFragmentByTag("f" + currentItem);
                                if (findFragmentByTag instanceof SettingsDelegate) {
                                    settingsDelegate = (SettingsDelegate) findFragmentByTag;
                                }
                            }
                        }
                    }
                    if (settingsDelegate != null) {
                        // Reached only when the first tab's fragment implements SettingsDelegate.
                        settingsDelegate.refresh(1);
                        return;
                    }
                    return;
                }
                return;
            default:
                AppRecommendActivity appRecommendActivity = (AppRecommendActivity) target;
                String packageName = appRecommendActivity.appInfo.packageName;
                Intent intent2 = new Intent("android.intent.action.VIEW");
                // For a package "com.example.app", the data becomes the market details URI with
                // id=com.example.app.
                intent2.setData(Uri.parse("market://details?id=" + packageName));
                intent2.setPackage("com.android.vending");
                // resolveActivity returns null when no activity in the store package handles the
                // URI. In that case started stays false and the web fallback runs directly.
                ComponentName componentName = intent2.resolveActivity(appRecommendActivity.getPackageManager());
                boolean started = false;
                if (componentName != null) {
                    intent2.setComponent(componentName);
                    // startActivity can still throw, for example ActivityNotFoundException. The
                    // exception is swallowed so that the fallback below still runs.
                    try {
                        appRecommendActivity.startActivity(intent2);
                        started = true;
                    } catch (Exception ignored) {
                    }
                }
                // Fall back to the web store page when the Play Store can't be opened
                if (!started) {
                    // The component and package are cleared so the https URI can resolve to any
                    // matching app rather than only the store app.
                    intent2.setComponent(null);
                    intent2.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                    intent2.setPackage(null);
                    ViewUtils.startActivitySafely(appRecommendActivity, intent2);
                }
                String clickedPackage = appRecommendActivity.appInfo.packageName;
                SharedPreferences sharedPreferences = appRecommendActivity.getSharedPreferences("mix_ad_pref", Context.MODE_PRIVATE);
                // The set returned by getStringSet must not be modified, so it is copied into a
                // new HashSet before the add. Clicking a package that is already in the set leaves
                // the set unchanged.
                Set<String> stringSet = new HashSet<>(sharedPreferences.getStringSet("pref_last_click_pkg", new HashSet()));
                stringSet.add(clickedPackage);
                // The set keeps every recommended package that was clicked, across clicks.
                sharedPreferences.edit().putStringSet("pref_last_click_pkg", stringSet).commit();
                // This runs whether the store app or the web fallback was tried.
                com.bumptech.glide.d.w(appRecommendActivity, "ad_ourapp_click_p", appRecommendActivity.appInfo.packageName);
                return;
        }
    }
}
