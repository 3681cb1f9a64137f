/*
 * Looks up the child views of one inflated wallpaper item once, in the constructor, so a holder
 * reaches them as fields; an id absent from the layout leaves its field null.
 */
package com.a13.launcher.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.launcher.android13.R;

/** Binding of layout wallpaper_select_item_layout. */
public class WallpaperSelectItemLayoutBinding {

    /**
     * The view passed in, returned by getRoot for adding to a parent or adapter.
     */
    private final View root;
    public final View themeSelectBg;
    public final ShapeableImageView themeIv;
    public final TextView themeCheckTv;
    public final ImageView themeCheckIv;

    public WallpaperSelectItemLayoutBinding(View root) {
        this.root = root;
        themeSelectBg = root.findViewById(R.id.theme_select_bg);
        themeIv = root.findViewById(R.id.theme_iv);
        themeCheckTv = root.findViewById(R.id.theme_check_tv);
        themeCheckIv = root.findViewById(R.id.theme_check_iv);
    }

    public View getRoot() {
        return root;
    }
}
