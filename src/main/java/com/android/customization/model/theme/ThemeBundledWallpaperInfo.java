package com.android.customization.model.theme;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.wallpaper.model.SystemStaticWallpaperInfo;

import app.aldabex.TypedParcelCreator;

/**
 * A wallpaper bundled in a theme package: a drawable of that package, in the theme's collection.
 */
public class ThemeBundledWallpaperInfo extends SystemStaticWallpaperInfo {

    public static final Parcelable.Creator<ThemeBundledWallpaperInfo> CREATOR = new TypedParcelCreator(8);

    public ThemeBundledWallpaperInfo(Parcel parcel) {
        super(parcel);
    }
}
