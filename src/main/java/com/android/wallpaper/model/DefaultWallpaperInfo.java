/*
 * Wraps the platform's default_wallpaper drawable from the android package as a wallpaper of the
 * on-device collection, with no titles. The preview is looked up through
 * SystemStaticWallpaperInfo.packagePreview, cached, and used for both light and dark. Instances
 * are made only from a parcel.
 */
package com.android.wallpaper.model;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.launcher.android13.R;

import java.util.Collections;
import java.util.List;

import app.aldabex.TypedParcelCreator;
import app.thumbnail.ThumbnailLoader;
import picker.IntentFactory;

/**
 * The system's built-in default wallpaper, among the on-device wallpapers.
 */
public class DefaultWallpaperInfo extends WallpaperInfo {

    public static final Parcelable.Creator<DefaultWallpaperInfo> CREATOR = new TypedParcelCreator(4);

    private ThumbnailLoader preview;

    public DefaultWallpaperInfo(Parcel parcel) {
        super(parcel);
    }

    @Override
    public ThumbnailLoader getDarkPreview(Context context) {
        return getLightPreview(context);
    }

    @Override
    public ThumbnailLoader getLightPreview(Context context) {
        // packagePreview returns null when the package can't be found. That null is not cached, so
        // the next call looks the package up again.
        if (preview == null) {
            preview = SystemStaticWallpaperInfo.packagePreview(context, "android", "default_wallpaper");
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
}
