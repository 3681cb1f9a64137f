package com.android.customization.picker.grid;

import android.content.Context;
import android.util.AttributeSet;

import com.android.wallpaper.picker.SectionView;

/**
 * The picker's app-grid section, inflated from its layout.
 */
public final class GridSectionView extends SectionView {

    public GridSectionView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
