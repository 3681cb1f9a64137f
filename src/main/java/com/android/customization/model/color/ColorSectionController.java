package com.android.customization.model.color;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import app.picker.ColorViewModel;
import app.picker.PendingViewModel;

import com.android.customization.picker.OptionSectionView;
import com.android.wallpaper.picker.SectionView;
import com.launcher.android13.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import section.SectionController;

/**
 * The picker's colour section: its options grouped as seeds, bundles and custom ones (by tag when
 * groupByTag is set), the pinned ones, and the ones to apply. E is its data source, z its view and
 * n the container its options show in.
 */
public class ColorSectionController extends g0_2 implements SectionController {
    public final FragmentActivity activity;
    public final Context context;
    public final ColorViewModel colorViewModel;
    public final LifecycleOwner lifecycleOwner;
    public final Bundle savedState;
    public ColorCustomizationManager colorManager;
    public ColorOption defaultOption;
    public boolean groupByTag;
    public final ArrayList<String> tagNames = new ArrayList<>();
    public final ArrayList<Integer> tagIndexes = new ArrayList<>();
    public final HashMap<String, ArrayList<ColorOption>> tagOptionsMap = new HashMap<>();
    public List<ColorOption> seedOptions = new ArrayList<>();
    public List<ColorOption> bundleOptions = new ArrayList<>();
    public List<ColorOption> customOptions = new ArrayList<>();
    public final ArrayList<ColorOption> pinnedOptions = new ArrayList<>();
    public final ArrayList<ColorOption> colorOptions = new ArrayList<>();
    public long lastApplyTime;
    public View container;

    public ColorSectionController(FragmentActivity activity, ColorViewModel colorViewModel, PendingViewModel dataSource,
            LifecycleOwner lifecycleOwner, Bundle savedState) {
        this.activity = activity;
        this.context = activity;
        this.colorViewModel = colorViewModel;
        this.E = dataSource;
        this.lifecycleOwner = lifecycleOwner;
        this.savedState = savedState;
    }

    @Override
    public SectionView createView(Context context) {
        OptionSectionView view = new OptionSectionView(context, R.string.color_section_title);
        z = view;
        n = view;
        container = view.optionsContainer;
        return view;
    }

    @Override
    public boolean isAvailable(Context context) {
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
