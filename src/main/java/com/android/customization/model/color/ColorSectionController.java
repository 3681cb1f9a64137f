/*
 * Builds the picker's colour section and turns wallpaper colours, preset bundles and a colour
 * picked by hand into colour options, which it applies through a ColorCustomizationManager.
 * createView makes the view, the container and the manager. It also starts the wallpaper fetch
 * whose thumbnail colours lead back to applyColors. applyColors, apply and the posts they make all
 * use container or colorManager, so createView must run before any of them. loadOptions runs on
 * the manager's executor, and its result is posted back through the container.
 */
package com.android.customization.model.color;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;

import androidx.window.embedding.CallbackAdapter;
import androidx.window.embedding.MultiPurposeCallback;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import app.callback2.TaggedCallback;
import app.launcher.util.CallbackDispatcher;
import app.picker.ColorViewModel;
import app.picker.PendingViewModel;
import app.thumbnail.ThumbnailLoader;

import com.android.customization.picker.OptionSectionView;
import com.a13.launcher.widget.custom.DispatchRunnable;
import com.android.customization.picker.theme.ThemeColorCallback;
import com.android.wallpaper.module.BaseInjector;
import com.android.wallpaper.picker.SectionView;
import com.android.wallpaper.util.WallpaperColorWrap;
import com.launcher.android13.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import listener.ApplyListener;

import section.SectionController;

import sources.ImageSources;

/**
 * The picker's colour section: its options grouped as seeds, bundles and custom ones (by tag when
 * groupByTag is set), the pinned ones, and the ones to apply. Its views are sectionView and
 * optionsView, the container its options show in.
 */
public class ColorSectionController extends ColorSectionBase implements SectionController, ThemeColorCallback {
    public final FragmentActivity activity;
    public final Context context;
    public final ColorViewModel colorViewModel;
    public final LifecycleOwner lifecycleOwner;
    public final Bundle savedState;
    /**
     * Made in createView, not in the constructor, so it is null until the view exists.
     */
    public ColorCustomizationManager colorManager;
    /**
     * Replaced on every loadOptions call and kept out of the list that call returns.
     */
    public ColorOption defaultOption;
    public boolean groupByTag;
    public final ArrayList<String> tagNames = new ArrayList<>();
    public final ArrayList<Integer> tagIndexes = new ArrayList<>();
    public final HashMap<String, ArrayList<ColorOption>> tagOptionsMap = new HashMap<>();
    public List<ColorOption> seedOptions = new ArrayList<>();
    public List<ColorOption> bundleOptions = new ArrayList<>();
    public List<ColorOption> customOptions = new ArrayList<>();
    public final ArrayList<ColorOption> pinnedOptions = new ArrayList<>();
    /**
     * Holds at most one entry, because apply clears it before adding the option it was given.
     */
    public final ArrayList<ColorOption> colorOptions = new ArrayList<>();
    public long lastApplyTime;
    /**
     * The options area of the OptionSectionView; loaded options and apply's follow-up are posted
     * to it.
     */
    public View container;

    /**
     * Only keeps its arguments; context is the activity itself.
     */
    public ColorSectionController(FragmentActivity activity, ColorViewModel colorViewModel, PendingViewModel dataSource,
            LifecycleOwner lifecycleOwner, Bundle savedState) {
        this.activity = activity;
        this.context = activity;
        this.colorViewModel = colorViewModel;
        this.dataSource = dataSource;
        this.lifecycleOwner = lifecycleOwner;
        this.savedState = savedState;
    }

    @Override
    public SectionView createView(Context context) {
        // One view serves as both sectionView and optionsView.
        OptionSectionView view = new OptionSectionView(context, R.string.color_section_title);
        sectionView = view;
        optionsView = view;
        container = view.optionsContainer;
        TextView custom = new TextView(context);
        custom.setText(R.string.color_custom_title);
        custom.setOnClickListener(v -> pickCustom());
        view.addView(custom);
        // Built from the application context rather than the activity, and not as a preview.
        colorManager = new ColorCustomizationManager(context.getApplicationContext(), false);
        // The options follow the colours of the home wallpaper's thumbnail.
        ((BaseInjector) ImageSources.getInstance()).getWallpaperFetcher(context.getApplicationContext()).fetch(
                (home, lock) -> {
                    ThumbnailLoader thumbnail = home.getThumbnail(context);
                    // The thumbnail is requested at THUMB_SIZE by THUMB_SIZE, that is 64 by 64.
                    thumbnail.loadAsync(THUMB_SIZE, THUMB_SIZE, new CallbackAdapter(0, thumbnail, new MultiPurposeCallback(this, 0)));
                }, true);
        // Later colours of the home wallpaper (a new one, or a recommended one shown), which the
        // wallpaper section hands on after its first, pin the options of those colours anew.
        int[] heard = {0};
        // heard is a one-element array so the observer lambda can count the values it gets; a
        // plain local int could not be changed inside it.
        colorViewModel.getWallpaperColors().observe(lifecycleOwner, colors -> {
            // The first value only moves heard from 0 to 1; each later value clears the flag and
            // then rebuilds the options.
            if (heard[0]++ > 0) {
                // commit() writes at once, so the flag is already gone when the colours are handed
                // on.
                activity.getSharedPreferences("wallpaper", 0).edit().remove("first_set_color_section").commit();
                new MultiPurposeCallback(this, 0).onColorsLoaded((WallpaperColorWrap) colors);
            }
        });
        return view;
    }

    private static final int THUMB_SIZE = 64;

    /** The wallpaper's colours (null when unknown) give the seed options; then the options load. */
    @Override
    public void applyColors(WallpaperColorWrap colors) {
        // The options are built off the main thread on the manager's shared executor; only the
        // post below touches the view.
        ColorCustomizationManager.executor.execute(() -> {
            List<ColorOption> options = loadOptions(colors);
            container.post(() -> new CallbackDispatcher(this, 3).onOptionsLoaded(options));
        });
    }

    /**
     * The default colours, a seed for each main colour of the wallpaper, then the preset
     * bundles (R.array.color_bundle_presets, "title|#rrggbb").
     */
    List<ColorOption> loadOptions(WallpaperColorWrap wallpaper) {
        // It has no colour, so its packages stay empty, and it has index 0, below every seed and
        // preset.
        defaultOption = option(new ColorBundle(), context.getString(R.string.color_default_title), "preset", 0, null);
        List<ColorOption> options = new ArrayList<>();
        // A null wallpaper gives no seeds; seeds are numbered from 1 in the wallpaper's colour
        // order.
        for (int i = 0; wallpaper != null && i < wallpaper.colors.size(); i++) {
            // The mask drops alpha and %06X pads to six hex digits: 0xFF1A73E8 gives "1A73E8" and
            // the title "#1A73E8".
            String color = String.format("%06X", wallpaper.colors.get(i).toArgb() & 0xFFFFFF);
            options.add(option(new ColorSeedOption(), "#" + color, "home_wallpaper", i + 1, color));
        }
        String[] presets = context.getResources().getStringArray(R.array.color_bundle_presets);
        for (int i = 0; i < presets.length; i++) {
            // "Sunset|#FF8800" splits into "Sunset" and "FF8800"; each entry needs the "|#"
            // separator because preset[1] is read.
            String[] preset = presets[i].split("\\|#");
            // Presets are also numbered from 1, so index alone does not tell a seed from a bundle;
            // source does.
            options.add(option(new ColorBundle(), preset[0], "preset", i + 1, preset[1]));
        }
        return options;
    }

    /**
     * Fills the common fields on the object it is given and returns that object, so each caller
     * picks the subclass; every option gets the TONAL_SPOT style.
     */
    private static ColorOption option(ColorOption option, String title, String source, int index, String color) {
        option.title = title;
        option.source = source;
        option.index = index;
        option.style = "TONAL_SPOT";
        if (color != null) {
            option.packages.put("android.theme.customization.system_palette", color);
        }
        return option;
    }

    /** The custom colour panel; OK applies the colour last picked on it. */
    void pickCustom() {
        ColorPickPanel panel = new ColorPickPanel(activity, null);
        // picked starts at SatView's starting hsv {0, 1, 1}, opaque red, so OK with no touch
        // applies "FF0000"; the array lets the listener lambda overwrite it.
        int[] picked = {Color.HSVToColor(panel.colorSatView.hsv)};
        panel.onColorSelectedListener = color -> picked[0] = color;
        new AlertDialog.Builder(activity).setTitle(R.string.color_custom_title).setView(panel)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String color = String.format("%06X", picked[0] & 0xFFFFFF);
                    // Custom options always have index 0 and source "custom".
                    apply(option(new ColorCustomOption(), "#" + color, "custom", 0, color));
                }).show();
    }

    /** Applies option through the colour manager; once the provider holds it, the preview redraws. */
    public void apply(ColorOption option) {
        colorOptions.clear();
        colorOptions.add(option);
        // DispatchRunnable gets two listeners: the first records the option in the manager and
        // follows up, the second only logs the option's title.
        new DispatchRunnable(this, 2, (ApplyListener) () -> {
            // Replacing the manager's list makes ColorOption.isActive(colorManager) true for this
            // option object.
            colorManager.colorOptions.clear();
            colorManager.colorOptions.add(option);
            // The callback carries this section, whose dataSource is what PreviewRefreshTask reads
            // for the colour section.
            new TaggedCallback(new ColorSectionCallback(this), 4).onSuccess();
            container.post(new androidx.appcompat.widget.b(new CallbackDispatcher(this, 3), 6));
        }, (ApplyListener) () -> Log.w("ColorSectionController", "Could not apply " + option.title)).run();
    }

    @Override
    public boolean isAvailable(Context context) {
        // The section is offered in every context.
        return true;
    }

    @Override
    public void onTransitionOut() {
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
    }

    @Override
    public void release() {
    }
}
