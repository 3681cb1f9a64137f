/*
 * Section whose height follows its width. Each measure pass takes the offered width, fits four
 * items per row, scales one item's size by the module's scale factor, and adds section paddings
 * and margins. It then measures with that exact height.
 */
package com.android.wallpaper.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.android.wallpaper.module.WallpaperModuleProvider;
import com.launcher.android13.R;

public class WallpaperRecommendSectionView extends SectionView {
    public WallpaperRecommendSectionView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        RecyclerView recyclerView = findViewById(R.id.internal_wallpaper_rv);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both int casts truncate, once after subtracting the paddings and once in the integer
        // division by 4. Example: width 1000, horizontal padding 40, drawable padding 20, scale
        // 1.0, top and bottom padding 16, vertical margin 8. That gives 1000 - 40 - 60 = 900, then
        // 900 / 4 = 225, then 16 + 16 + 225 + 12 = 269, plus 8, for an exact height of 277.
        float scale = WallpaperModuleProvider.getInstance().getScaleFactor(getContext());
        // Height of one of four items in a row, scaled, plus paddings and margins
        float dimension = getResources().getDimension(R.dimen.section_top_padding) + (getResources().getDimension(R.dimen.section_bottom_padding) + ((int) ((((int) ((View.MeasureSpec.getSize(widthMeasureSpec) - getResources().getDimension(R.dimen.wallpaper_section_horizontal_padding)) - (getResources().getDimension(R.dimen.wallpaper_picker_entry_drawable_padding) * 3.0f))) / 4) * scale))) + 12.0f;
        // The incoming height spec is ignored, and the height is always derived from the width.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec((int) (getResources().getDimension(R.dimen.wallpaper_picker_entry_margin_vertical) + dimension), View.MeasureSpec.EXACTLY));
    }
}
