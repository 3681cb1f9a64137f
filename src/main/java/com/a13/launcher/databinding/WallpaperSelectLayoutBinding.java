/*
 * Resolves the wallpaper picker's list, buttons, loading view and title from its inflated root
 * once, in the constructor; an id absent from the layout leaves that field null.
 */
package com.a13.launcher.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.launcher.android13.R;

/** Binding of layout wallpaper_select_layout. */
public class WallpaperSelectLayoutBinding {

    private final View root;
    public final RecyclerView selectRv;
    public final View themeSelectGoto;
    public final ImageView styleToast;
    public final View loading;
    public final TextView chooseStyle;

    /**
     * Expects the root of the inflated layout, kept for getRoot.
     */
    public WallpaperSelectLayoutBinding(View root) {
        this.root = root;
        selectRv = root.findViewById(R.id.select_rv);
        themeSelectGoto = root.findViewById(R.id.theme_select_goto);
        styleToast = root.findViewById(R.id.style_toast);
        loading = root.findViewById(R.id.loading);
        chooseStyle = root.findViewById(R.id.choose_style);
    }

    public View getRoot() {
        return root;
    }
}
