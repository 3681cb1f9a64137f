/*
 * Describes a partner wallpaper by its package name and drawable name, placed in the on-device
 * collection with no titles. The preview is resolved through
 * SystemStaticWallpaperInfo.packagePreview, kept once found, and shared by light and dark.
 * writeToParcel adds packageName and resName after the base fields, while the parcel constructor
 * itself reads only the base fields.
 */
package com.android.wallpaper.model;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.launcher.android13.R;

import java.util.Collections;
import java.util.List;

import app.aldabex.ParcelCreator;
import app.thumbnail.ThumbnailLoader;
import picker.IntentFactory;

/**
 * An on-device wallpaper of a partner package in the old form: the package and the name of its
 * wallpaper drawable.
 */
public class LegacyPartnerWallpaperInfo extends WallpaperInfo {

    public static final Parcelable.Creator<LegacyPartnerWallpaperInfo> CREATOR = new ParcelCreator(5);

    public String packageName;
    public String resName;
    private ThumbnailLoader preview;

    public LegacyPartnerWallpaperInfo(Parcel parcel) {
        super(parcel);
    }

    @Override
    public ThumbnailLoader getDarkPreview(Context context) {
        return getLightPreview(context);
    }

    @Override
    public ThumbnailLoader getLightPreview(Context context) {
        // A package that isn't installed gives a null preview. That null is not kept, so the next
        // call tries again.
        if (preview == null) {
            preview = SystemStaticWallpaperInfo.packagePreview(context, packageName, resName);
        }
        return preview;
    }

    @Override
    public List getTitles(Context context) {
        return Collections.emptyList();
    }

    @Override
    public String getCollectionId(Context context) {
        return context.getString(R.string.on_device_wallpaper_collection_id);
    }

    @Override
    public void launchPicker(Activity activity, IntentFactory pickerClient, int requestCode) {
        activity.startActivityForResult(pickerClient.newIntent(activity, this), requestCode);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // Package name first, then drawable name, both after the base fields.
        parcel.writeString(packageName);
        parcel.writeString(resName);
    }
}
