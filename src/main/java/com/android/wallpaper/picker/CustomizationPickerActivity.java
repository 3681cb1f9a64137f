package com.android.wallpaper.picker;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.service.wallpaper.WallpaperService;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.window.embedding.MultiPurposeCallback;
import androidx.window.embedding.WidgetPhotoCallback;

import app.callback.AppActionHandler;
import app.gardelia.preview.ActionDispatchReceiver;
import app.gardelia.preview.UiModeMonitor;

import app.picker.CategoryProvider;
import app.picker.ColorViewModel;
import app.picker.LazyDataViewModel;
import app.picker.ModelHost;
import app.picker.PendingViewModel;
import app.picker.ViewFactory;
import app.util.DefaultHelper;

import clock.ClockSection;

import com.android.wallpaper.model.WallpaperInfo;
import com.android.wallpaper.module.SectionFactory;
import com.google.android.material.appbar.AppBarLayout;
import com.launcher.android13.R;

import host.LauncherHost;

import individual.PackageStatusNotifier;

import java.util.ArrayList;

import picker.IntentFactory;
import picker.PickerObserver;
import preview.WallpaperHelper;
import section.SectionController;
import settings.SettingsDelegateImpl;

import themesection.ThemeSection;

/**
 * The customization picker: the sections the section factory gives (wallpaper, recommendations,
 * theme parts), one under the other below a collapsing bar, and the pages they open over them. It
 * keeps the UI mode it was drawn in and its wallpaper categories, fetched again when that mode
 * changes.
 */
public class CustomizationPickerActivity extends AppCompatActivity
        implements CategoryProvider, ModelHost, ViewFactory, IntentFactory {
    public LauncherHost categoryHost;
    public int uiMode;
    public ArrayList sections = new ArrayList();
    public AppActionHandler savedWallpapers;
    public PackageStatusNotifier packages;
    public ActionDispatchReceiver uiModeReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uiMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        categoryHost = new LauncherHost(this);
        savedWallpapers = new AppActionHandler(this);
        // Wallpaper apps coming and going, and a change of the UI mode, fetch the categories again.
        packages = new PackageStatusNotifier(this);
        packages.addListener(new MultiPurposeCallback(categoryHost, 10), WallpaperService.SERVICE_INTERFACE);
        packages.addListener(new WidgetPhotoCallback(categoryHost, 0), Intent.ACTION_SET_WALLPAPER);
        UiModeMonitor uiMode = new UiModeMonitor(getApplicationContext());
        uiMode.observers.add(new PickerObserver(this));
        uiModeReceiver = new ActionDispatchReceiver(uiMode, 1);
        registerReceiver(uiModeReceiver, new IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED));
        ViewModelProvider models = new ViewModelProvider(this);
        SectionFactory factory = new DefaultHelper(0);
        sections = factory.createSections(this, this, models.get(ColorViewModel.class), models.get(PendingViewModel.class),
                models.get(LazyDataViewModel.class), this, this, this, savedInstanceState);
        // The sections that the factory leaves out: the clock faces and the themed icons.
        sections.add(new ClockSection(this, models.get(PendingViewModel.class)));
        sections.add(new ThemeSection(models.get(PendingViewModel.class)));
        models.get(LazyDataViewModel.class).load(this);
        setContentView(R.layout.customization_picker);
        LinearLayout list = findViewById(R.id.section_container);
        AppBarLayout appBar = findViewById(R.id.app_bar);
        for (Object section : sections) {
            SectionController controller = (SectionController) section;
            if (controller.isAvailable(this)) {
                list.addView(controller.createView(this));
            }
            // The wallpaper section resizes its home card as the bar above the sections collapses.
            if (section instanceof AppBarLayout.OnOffsetChangedListener) {
                appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) section);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        for (Object section : sections) {
            ((SectionController) section).onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(uiModeReceiver);
        packages.removeAll();
        for (Object section : sections) {
            ((SectionController) section).release();
        }
        super.onDestroy();
    }

    /** Opens a page over the sections, which are told that the picker moves away. */
    @Override
    public void navigateTo(Fragment fragment) {
        for (Object section : sections) {
            ((SectionController) section).onTransitionOut();
        }
        WallpaperHelper.showFragment(getSupportFragmentManager(), 0, fragment);
    }

    @Override
    public void showPreview(WallpaperInfo wallpaper, boolean isHome) {
        wallpaper.launchPicker(this, this, 1);
    }

    /** The wallpaper's full preview. */
    @Override
    public Intent newIntent(Activity activity, WallpaperInfo wallpaper) {
        return new Intent(activity, PreviewActivity.class).putExtra("wallpaper", wallpaper);
    }

    /** A wallpaper set from a preview: the picker's caller is told. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            new WidgetPhotoCallback(new SettingsDelegateImpl(this), 4).onComplete();
        }
    }
}
