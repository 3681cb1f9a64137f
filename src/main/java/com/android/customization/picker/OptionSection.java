package com.android.customization.picker;

import android.content.Context;
import android.os.Bundle;

import com.android.wallpaper.picker.SectionView;

import section.SectionController;

/**
 * A picker section shown under its title, always available, that holds nothing to save or release.
 */
public abstract class OptionSection implements SectionController {
    private final int titleRes;

    protected OptionSection(int titleRes) {
        this.titleRes = titleRes;
    }

    @Override
    public SectionView createView(Context context) {
        return new OptionSectionView(context, titleRes);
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
