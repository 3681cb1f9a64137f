/*
 * Describes a drawable in some package's resources as a wallpaper, identified by package name,
 * drawable name and collection id. These three are written to and read from a parcel in that
 * order, after the base fields. The static packagePreview turns a package and a drawable name into
 * a ResourceImageSource, and DefaultWallpaperInfo and LegacyPartnerWallpaperInfo reuse it.
 * Previews are cached after the first lookup that isn't null, and the dark preview is the light
 * one.
 */
package com.android.wallpaper.model;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

import app.thumbnail.ResourceImageSource;
import app.thumbnail.ThumbnailLoader;
import app.torvivex.ModelParcelCreator;
import picker.IntentFactory;

/**
 * A wallpaper drawable of a system app's resources, by package and drawable name, in a collection.
 */
public class SystemStaticWallpaperInfo extends WallpaperInfo {

    public static final Parcelable.Creator<SystemStaticWallpaperInfo> CREATOR = new ModelParcelCreator(4);

    public final String packageName;
    public final String resName;
    public final String collectionId;
    private ThumbnailLoader preview;

    public SystemStaticWallpaperInfo(Parcel parcel) {
        super(parcel);
        packageName = parcel.readString();
        resName = parcel.readString();
        collectionId = parcel.readString();
    }

    /** The named drawable of a package, or null when the package is not installed. */
    static ThumbnailLoader packagePreview(Context context, String packageName, String resName) {
        try {
            Resources res = context.getPackageManager().getResourcesForApplication(packageName);
            // The drawable id is looked up by name at run time, so a name with no drawable gives
            // id 0 rather than an exception.
            return new ResourceImageSource(res, res.getIdentifier(resName, "drawable", packageName));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @Override
    public ThumbnailLoader getDarkPreview(Context context) {
        return getLightPreview(context);
    }

    @Override
    public ThumbnailLoader getLightPreview(Context context) {
        // A null result is not cached, so a package installed later is found on a later call.
        if (preview == null) {
            preview = packagePreview(context, packageName, resName);
        }
        return preview;
    }

    @Override
    public List getTitles(Context context) {
        return Collections.emptyList();
    }

    @Override
    public String getCollectionId(Context context) {
        return collectionId;
    }

    @Override
    public void launchPicker(Activity activity, IntentFactory pickerClient, int requestCode) {
        activity.startActivityForResult(pickerClient.newIntent(activity, this), requestCode);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The same three strings in the same order the parcel constructor reads them.
        super.writeToParcel(parcel, flags);
        parcel.writeString(packageName);
        parcel.writeString(resName);
        parcel.writeString(collectionId);
    }
}
