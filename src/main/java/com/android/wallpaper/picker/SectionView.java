/*
 * Base layout for picker sections. After inflation it reads a boolean resource and, when it is
 * true, swaps its background for a rounded white shape drawable whose corner size comes from a
 * dimension resource. The subclasses shown call super.onFinishInflate() first, so this styling is
 * applied before they look up their own children.
 */
package com.android.wallpaper.picker;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.ironsource.wy;
import com.launcher.android13.R;

public abstract class SectionView extends LinearLayout {
    public wy overlay;

    public SectionView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The resource is read again on each inflation, so a configuration-specific value takes
        // effect per view.
        boolean cardStyle = getContext().getResources().getBoolean(R.bool.theme_icon_card_style);
        if (cardStyle) {
            // Rounded white card background for the section
            MaterialShapeDrawable drawable = new MaterialShapeDrawable();
            drawable.setCornerSize(getResources().getDimension(R.dimen.theme_section_round_card));
            // When the flag is false, the layout's own background is left unchanged.
            drawable.setFillColor(ColorStateList.valueOf(Color.WHITE));
            setBackground(drawable);
        }
    }
}
