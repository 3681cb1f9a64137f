package com.android.customization.picker.decorator;

import android.content.Context;
import android.util.AttributeSet;

import com.android.wallpaper.picker.SectionView;

/**
 * The picker's icon-decorator section, inflated from its layout.
 */
public final class IconDecoratorSectionView extends SectionView {

    public IconDecoratorSectionView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
