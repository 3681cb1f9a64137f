/*
 * Runs a step-by-step setup wizard in which the left and right buttons move currentStep and swap
 * the fragment shown in quick_setting_content. mFragmentTag maps each step index to a tag, and its
 * size is the step count: step 0 is FunctionFragment, and step 1 exists only for parallax builds
 * (wallpaper picker) or RR builds (theme picker). Fragments are created on demand and stored by
 * index in fragmentSet. Moving past the last step applies the choices from the created fragments
 * and finishes with RESULT_OK, and moving before step 0 also finishes. A LiveWallpaperDisplayView
 * preview is paused and resumed with the activity, and a preference flag records whether the
 * wizard is in the foreground.
 */
package com.a13.launcher.welcomeguide;

import widgettype.ImageSources;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import toastutil.BitmapUtils;

import com.a13.launcher.BaseActivity;
import com.a13.launcher.Launcher;
import com.a13.launcher.Utilities;
import com.a13.launcher.customview.ProgressRectView;
import com.a13.launcher.setting.LauncherPrefs;
import com.a13.launcher.setting.SettingsActivity;
import com.a13.launcher.util.OsUtil;
import com.badlogic.gdx.backends.android.AndroidFragmentApplication;
import com.launcher.android13.R;
import com.launcher.theme.ThemeLikeUtil;
import com.gallerio.compat.LiveWallpaperDisplayView;
import com.umeng.analytics.MobclickAgent;

import wallpaper.NetworkUtil;

import j$.util.Objects;

import java.util.ArrayList;

import iconadapter.IconAdapterLoader;

import parallax.ParallaxRenderer;

import prefs.SharedPrefsEditor;

import windowutil.ViewUtils;

import homemode.DeviceUtils;

public class QuickSettingActivity extends BaseActivity implements View.OnClickListener, AndroidFragmentApplication.Callbacks {
    /**
     * Step index to fragment tag; filled once in onCreate, and every bound check on currentStep
     * uses its size.
     */
    private final SparseArray<String> mFragmentTag = new SparseArray<>();

    private FragmentManager fragmentManager;
    private TextView leftBtn;
    private TextView rightBtn;
    private ImageView rightArrowImageView;
    private ProgressRectView mProgressRectView;

    // R.string.previous <----> R.string.skip
    // R.string.next <----> R.string.apply
    private int currentStep;
    /**
     * Fragments created so far, in step order; switchFragment appends, so index i holds step i as
     * long as steps are entered one at a time.
     */
    private ArrayList<Fragment> fragmentSet;
    private Resources res;
    @Override
    public final void exit() {
    }

    /**
     * Set from the extra_from_new_user Intent extra; when true the skip button is hidden on step
     * 0.
     */
    private boolean fromNewUser = false;
    /**
     * Clock widget id shared across the app; -1 means none, and theme applying touches the widget
     * only when it is above 0.
     */
    public static int sComposeClockWidgetId = -1;

    public LiveWallpaperDisplayView liveWallpaperDisplayView;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.quick_setting_act);

        final ImageView wallpaperView = (ImageView) findViewById(R.id.preview_static_wallpaper);
        // The first-run welcome flag is cleared as soon as the wizard opens, even if it is then
        // skipped.
        LauncherPrefs.putBoolean(this, "pref_first_run_welcome", false);
        fromNewUser = this.getIntent().getBooleanExtra("extra_from_new_user", false);
        WallpaperSelectFragment.copyWallpaperToSdCard(getApplicationContext());
        WallpaperSelectFragment.addMoreWallpaperItems(this);

        // When neither build flag is set, the wizard has a single step.
        mFragmentTag.put(0, "function");
        if (Utilities.IS_PARALLAX_LAUNCHER) {
            mFragmentTag.put(1, "wallpaper_fragment");
        } else if (Utilities.IS_RR_LAUNCHER) {
            mFragmentTag.put(1, "theme_fragment");
        }
        mFragmentTag.size();

        ViewUtils.makeStatusBarTransparent(getWindow());
        ViewUtils.makeNavBarTransparent(getWindow());

        leftBtn = findViewById(R.id.left_btn);
        rightBtn = findViewById(R.id.right_btn);
        rightArrowImageView = findViewById(R.id.right_arrow);
        mProgressRectView = findViewById(R.id.progress_rect);
        liveWallpaperDisplayView = findViewById(R.id.live_wallpaper_display_view);


        currentStep = 0;
        fragmentManager = getSupportFragmentManager();
        res = getResources();

        leftBtn.setText(res.getString(R.string.skip));
        // With one step the right button shows the continue text with an arrow; with more it shows
        // next without the arrow.
        if(mFragmentTag.size() == 1){
            rightBtn.setText(res.getString(R.string.lockpattern_continue_button_text));
            rightArrowImageView.setVisibility(View.VISIBLE);
        }else{
            rightBtn.setText(res.getString(R.string.next));
            rightArrowImageView.setVisibility(View.GONE);
        }

        if (fromNewUser) {
            leftBtn.setVisibility(View.INVISIBLE);
        }

        fragmentSet = new ArrayList<>();

        leftBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);


        // Step 0 is created eagerly at fragmentSet index 0, so switchFragment(0) later reuses it,
        // and its "function" case never has to build one.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        FunctionFragment fragment = new FunctionFragment();
        transaction.replace(R.id.quick_setting_content, fragment, "function");
        transaction.commit();
        fragmentSet.add(fragment);
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (liveWallpaperDisplayView != null) {
            // Marking the preview not ready pairs with onResume, which posts any load that was
            // deferred into pendingLoad.
            liveWallpaperDisplayView.isReady = false;
            ParallaxRenderer renderer = liveWallpaperDisplayView.renderer;
            if (renderer != null) {
                renderer.pause();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Stays true from onResume until onStop clears it.
        LauncherPrefs.putBoolean(this, "pref_is_quick_setting_showing", true);
        if (liveWallpaperDisplayView != null) {
            liveWallpaperDisplayView.isReady = true;
            // run the task that was deferred while paused
            androidx.profileinstaller.b pendingRunnable = liveWallpaperDisplayView.pendingLoad;
            if (pendingRunnable != null) {
                liveWallpaperDisplayView.post(pendingRunnable);
                liveWallpaperDisplayView.pendingLoad = null;
            }
            ParallaxRenderer renderer = liveWallpaperDisplayView.renderer;
            if (renderer != null) {
                renderer.resume();
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        LauncherPrefs.putBoolean(this, "pref_is_quick_setting_showing", false);
    }

    /**
     * Called by onClick after currentStep has moved but before it is clamped. A negative step
     * finishes the wizard as a skip, a step past the end applies every fragment from index 1 and
     * finishes, and any other step only updates the button labels.
     */
    private void changeStepAndBtnText() {
        if (currentStep < 0) {
            setResult(RESULT_OK);


            // When a navigation bar exists, the dock's navigation-bar background is turned on
            // before leaving.
            if(Utilities.hasNavBar(getResources())){
                LauncherPrefs.putBoolean(this, "ui_dock_navigation_bar_bg_enable", true);
            }
            finish();
        } else if (currentStep >= mFragmentTag.size()) {
            // Starts at 1 to skip the FunctionFragment at index 0. finish() does not stop the
            // loop, so fragments after one that finishes are still applied.
            for (int index = 1; index < fragmentSet.size(); index++) {
                Fragment f = fragmentSet.get(index);
                // The preview is hidden on each pass and shown again only for a wallpaper
                // fragment.
                liveWallpaperDisplayView.setVisibility(View.GONE);
                if (f instanceof WallpaperSelectFragment) {
                    liveWallpaperDisplayView.setVisibility(View.VISIBLE);
                    setResult(RESULT_OK);
                    finish();
                } else if (f instanceof QuickSettingFragment) {
                    // The tag is looked up with the same index as the fragment, so both lists must
                    // stay aligned.
                    boolean isChangeToNext = ((QuickSettingFragment) fragmentSet.get(index)).isChange();
                    String tag = mFragmentTag.get(index);
                    switch (tag) {
                        case "apply_fragment":
                            // If nothing changed and this app is not the default launcher, the
                            // event is logged, the default-launcher prompt is started, and the
                            // first prompt time and a check flag are stored; otherwise the process
                            // is killed.
                            if (!isChangeToNext && !SettingsActivity.isDefaultKKLauncher(QuickSettingActivity.this)) {
                                MobclickAgent.onEvent(QuickSettingActivity.this, "2024_set_default_launch_in_guide_click");
                                SettingsActivity.makeDefaultLauncherPre(QuickSettingActivity.this);
                                // The contains check means the timestamp is written only the first
                                // time this prompt runs.
                                if (!PreferenceManager.getDefaultSharedPreferences(this).contains("set_default_launcher_check")) {
                                    SharedPrefsEditor prefsEditor = SharedPrefsEditor.getInstance(this);
                                    String prefsName = SharedPrefsEditor.getPrefsName(this);
                                    long currentTimeMillis = System.currentTimeMillis();
                                    SharedPrefsEditor.putValue(prefsEditor.getEditor(prefsName),
                                            currentTimeMillis, "set_default_launcher_times");
                                    SharedPrefsEditor.putValue(prefsEditor.getEditor(SharedPrefsEditor.getPrefsName(this)),
                                            Boolean.TRUE, "set_default_launcher_check");
                                    prefsEditor.commit(SharedPrefsEditor.getPrefsName(this));
                                }
                                continue;
                            }
                            OsUtil.killSelf(this);
                            continue;
                        case "desktop_fragment":
                            // Both branches turn the dock background off; only the unchanged
                            // branch also enables the navigation-bar background when a bar exists.
                            if (!isChangeToNext) {
                                LauncherPrefs.putBoolean(this, "ui_dock_background_enable", false);
                                if(Utilities.hasNavBar(getResources())){
                                    LauncherPrefs.putBoolean(this, "ui_dock_navigation_bar_bg_enable", true);
                                }
                                continue;
                            } else {
                                LauncherPrefs.putBoolean(this, "ui_dock_background_enable", false);
                                continue;
                            }
                        case "theme_fragment":
                            // The theme package is set only when the fragment reports a change;
                            // GS8 and GN8 builds use a different package.
                            if (isChangeToNext) {
                                String themePkg = "com.oro.launcher.o.round";
                                if(Utilities.IS_GS8_LAUNCHER || Utilities.IS_GN8_LAUNCHER){
                                    themePkg = "com.oro.launcher.o.s8_no_unity";
                                }
								ThemeLikeUtil.setThemePackageName(QuickSettingActivity.this, themePkg);
                            }
                            continue;
                        default:
                            continue;
                    }
                } else if (f instanceof ThemeSelectFragment) {
                    // Applies the selected theme package and wallpaper, then the optional clock
                    // style, icon adapter and home title, then the dock shape, and flags the
                    // launcher to restart.
                    ThemeSelectFragment themeSelectFragment = (ThemeSelectFragment) f;
                    ThemeSelectFragment.ThemeInfo themeInfo = themeSelectFragment.getThemeSelected();
                    ThemeLikeUtil.setThemePackageName(QuickSettingActivity.this, themeInfo.themePkg);
                    int select = themeSelectFragment.selected;

                    NetworkUtil.applyWallpaperById(QuickSettingActivity.this,getResources(),themeInfo.wallpaperId);

                    // Entries 0 to 3 match, in order, the samsung_1, samsung_2, samsung_3 and
                    // plain samsung preview ids checked below.
                    String[] jsons = {"icon_adapter1.json","icon_adapter2.json","icon_adapter3.json","icon_adapter4.json"};
                    String previewTextId = "";
                    // With no clock widget (id at or below 0) previewTextId stays empty and home
                    // mode is left alone; the fourth preview id also sets no title.
                    if(sComposeClockWidgetId > 0){
                        if(TextUtils.equals(themeInfo.iconId,"theme_preview_android_wp_samsung_1_large")){
                            ImageSources.setWidgetType(this,sComposeClockWidgetId,"compose_clock_2");
                            IconAdapterLoader.loadAdapterSleeps(this,OsUtil.readAssetFile(this,jsons[0]));
                            previewTextId = "Colorful Wallpaper";
                        }else if(TextUtils.equals(themeInfo.iconId,"theme_preview_android_wp_samsung_2_large")){
                            ImageSources.setWidgetType(this,sComposeClockWidgetId,"compose_clock_4");
                            IconAdapterLoader.loadAdapterSleeps(this,OsUtil.readAssetFile(this,jsons[1]));
                            previewTextId = "Orange Wallpaper";
                        }else if(TextUtils.equals(themeInfo.iconId,"theme_preview_android_wp_samsung_3_large")){
                            ImageSources.setWidgetType(this,sComposeClockWidgetId,"compose_clock_3");
                            IconAdapterLoader.loadAdapterSleeps(this,OsUtil.readAssetFile(this,jsons[2]));
                            previewTextId = "Black Wallpaper";
                        }else if(TextUtils.equals(themeInfo.iconId,"theme_preview_android_wp_samsung_large")){
                            ImageSources.setWidgetType(this,sComposeClockWidgetId,"compose_clock_1");
                            IconAdapterLoader.loadAdapterSleeps(this,OsUtil.readAssetFile(this,jsons[3]));
                        }
                    }

                    if(!TextUtils.isEmpty(previewTextId)){
                        DeviceUtils.setHomeMode(this,0);
                        DeviceUtils.setHomeTitle(this, previewTextId);
                    }

                    // Only 0 and 1 are stored as dock shapes; any other selection, for example 2
                    // or -1, is stored as -1.
                    if(select == 1 || select == 0){
                        LauncherPrefs.setDockShape(this,select);
                    }else{
                        LauncherPrefs.setDockShape(this,-1);
                    }
                    Launcher.mNeedRestart = true;
                    setResult(RESULT_OK);
                    finish();
                }
                else if(f instanceof FunctionFragment){
                    // A FunctionFragment finishes the wizard only when it sits at the last step
                    // index.
                    if(index == mFragmentTag.size() - 1){
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            }
            // A single-step wizard has nothing past index 0 for the loop to apply, so it finishes
            // here and returns. A multi-step wizard falls through to the label update even after
            // finish().
            if (mFragmentTag.size() == 1) {
                setResult(RESULT_OK);
                finish();
                return;
            }
        }
        // Re-shown on every step; step 0 hides it again for new users.
        leftBtn.setVisibility(View.VISIBLE);
        if (currentStep == 0) {
            liveWallpaperDisplayView.setVisibility(View.GONE);
            leftBtn.setText(res.getString(R.string.skip));
            rightBtn.setText(res.getString(R.string.next));
            if (fromNewUser) {
                leftBtn.setVisibility(View.INVISIBLE);
            }
        } else if (currentStep >= mFragmentTag.size() - 1) {
            leftBtn.setText(res.getString(R.string.previous));
            rightBtn.setText(res.getString(R.string.apply));
        } else {
            leftBtn.setText(res.getString(R.string.previous));
            rightBtn.setText(res.getString(R.string.next));
        }
        rightArrowImageView.setVisibility(View.GONE);

        // Forces the progress view to redraw after the step change.
        mProgressRectView.invalidate();
    }

    /**
     * Reuses the fragment already created for index; otherwise it builds one from the tag and
     * appends it. Appending puts it at index only because steps advance by one at a time.
     */
    private void switchFragment(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (fragmentSet.size() > index) {
            Fragment fragment = fragmentSet.get(index);
            transaction.replace(R.id.quick_setting_content, fragment, mFragmentTag.get(index));
            // A reused wallpaper step shows the preview again and switches the buttons to black
            // text.
            if (fragment instanceof WallpaperSelectFragment) {
                liveWallpaperDisplayView.setVisibility(View.VISIBLE);
                updateTextViewColor(false);
                ((WallpaperSelectFragment) fragment).updateTextViewStyle();
            }

        } else if (mFragmentTag.size() > index) {
            Fragment fragment;
			final String tag = mFragmentTag.get(index);
			Bundle bundle;
            if (tag != null) {
            switch (tag) {
				// Nothing to build here, because index 0 is always present in fragmentSet.
				case "function":
					break;
				case "wallpaper_fragment":
                    // A new wallpaper picker is given the shared preview view so its choice can be
                    // displayed behind the wizard.
                    fragment = new WallpaperSelectFragment();
                    transaction.replace(R.id.quick_setting_content, fragment, mFragmentTag.get(index));
                    ((WallpaperSelectFragment) fragment).setPreviewView(liveWallpaperDisplayView);
                    liveWallpaperDisplayView.setVisibility(View.VISIBLE);
                    fragmentSet.add(fragment);
                    break;
                case "theme_fragment":
                    // On builds other than RR this falls into the default case and builds a
                    // QuickSettingFragment.
                    if (Utilities.IS_RR_LAUNCHER) {
                        fragment = new ThemeSelectFragment();
                        transaction.replace(R.id.quick_setting_content, fragment, mFragmentTag.get(index));
                        fragmentSet.add(fragment);
                        break;
                    } // falls through
                default:
                    fragment = new QuickSettingFragment();
                    transaction.replace(R.id.quick_setting_content, fragment, mFragmentTag.get(index));
                    // The fragment receives its step index as an argument, which selects its page.
                    bundle = new Bundle();
                    bundle.putInt("quick_setting_current_page_key", index);
                    fragment.setArguments(bundle);
                    fragmentSet.add(fragment);
                    break;		
			}
            }
			
        }
        // Commits even when no case replaced anything, leaving the content unchanged.
        transaction.commit();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2101 reports process shutdown to MobclickAgent and then kills this process.
        if (requestCode == 2101) {
            MobclickAgent.onKillProcess(getApplicationContext());
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * Back is ignored, so the wizard can be left only through its buttons.
     */
    @Override
    public final void onBackPressed() {}

    @Override
    public void onClick(View v) {
        Objects.toString(getResources().getDisplayMetrics());
        if (v.getId() == R.id.left_btn) {
            // Example: at step 0, left makes it -1, changeStepAndBtnText finishes, no fragment is
            // switched, and the clamp resets it to 0.
            currentStep--;
            changeStepAndBtnText();
            if (currentStep >= 0) {
                switchFragment(currentStep);
            }
            currentStep = Math.max(currentStep, 0);
        } else if (v.getId() == R.id.right_btn) {
            // Leaving the wallpaper step without a selection shows a toast and leaves currentStep
            // unchanged.
            if (fragmentSet.size() > currentStep) {
                Fragment f = fragmentSet.get(currentStep);
                if (f instanceof WallpaperSelectFragment) {
                    if (((WallpaperSelectFragment) f).getWallpaperSelected() == null) {
                        BitmapUtils.makeText(this, R.string.quick_setting_wallpaper_select, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
            // Example with two steps: at step 1 a tap makes it 2, the apply branch finishes, no
            // switch happens, and the clamp sets it back to 1.
            this.currentStep++;
            changeStepAndBtnText();
            if (currentStep < (mFragmentTag.size())) {
                switchFragment(currentStep);
            }
            currentStep = Math.min(currentStep, mFragmentTag.size() - 1);
        }
    }

    public final void updateTextViewColor(boolean isDark) {
        // Dark content gets white text and arrow tint; light content gets black.
        int color = isDark ? Color.WHITE : Color.BLACK;
        leftBtn.setTextColor(color);
        rightBtn.setTextColor(color);
        rightArrowImageView.setColorFilter(color);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public final void setupWindowInsets(View root, boolean transparentNav) {
        // Both parameters are ignored; padding goes on root_view from the system-bar and cutout
        // insets, and consuming them keeps children from applying them again.
        View root2 = findViewById(R.id.root_view);
        ViewCompat.setOnApplyWindowInsetsListener(root2, (v, insets) -> {
            Insets systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            v.setPadding(systemBarInsets.left, systemBarInsets.top, systemBarInsets.right, systemBarInsets.bottom);
            return WindowInsetsCompat.CONSUMED;
        });
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        Intent intent = new Intent();
        intent.setAction("quick_setting_destroy");
        // Limiting the broadcast to one package delivers it only to receivers inside that package.
        intent.setPackage("com.launcher.android13");
        sendBroadcast(intent);
    }

}
