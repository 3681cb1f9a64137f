/*
 * Holds one wallpaper row's view and its binding, which the constructor leaves unset.
 */
package com.a13.launcher.welcomeguide;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.a13.launcher.databinding.WallpaperSelectItemLayoutBinding;

final class WallpaperSelectFragment$Holder extends RecyclerView.ViewHolder {
    WallpaperSelectItemLayoutBinding itemBinding;

    WallpaperSelectFragment$Holder(View itemView) {
        super(itemView);
    }
}
