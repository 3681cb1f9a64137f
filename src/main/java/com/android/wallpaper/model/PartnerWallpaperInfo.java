/*
 * Describes a wallpaper whose light and dark previews are image resources from the partner
 * provider that the ImageSources singleton returns. Both preview getters share one lazily fetched
 * Resources object, guarded by resourcesLoaded, so whichever getter runs first loads it and the
 * other reuses it. Each getter then builds and caches its own ResourceImageSource from the
 * matching resource id. Titles and the collection id come from the app's own strings, and
 * parceling appends the two resource ids after the base class's colour state.
 */
package com.android.wallpaper.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.wallpaper.module.BaseInjector;
import com.android.wallpaper.module.Injector;
import com.launcher.android13.R;

import creators.ParcelCreator;

import java.util.Arrays;
import java.util.List;

import picker.IntentFactory;

import sources.ImageSources;

import app.thumbnail.ResourceImageSource;
import app.thumbnail.ThumbnailLoader;

public class PartnerWallpaperInfo extends WallpaperInfo {

    public static final Parcelable.Creator<PartnerWallpaperInfo> CREATOR = new ParcelCreator(4);

    /**
     * darkResId and lightResId are resolved against the partner resources field, not against the
     * app's own Resources.
     */
    public int darkResId;
    public ResourceImageSource darkPreview;
    public int lightResId;
    public ResourceImageSource lightPreview;
    public Resources resources;
    public boolean resourcesLoaded;

    @Override
    public final ThumbnailLoader getDarkPreview(Context context) {
        if (this.darkPreview == null) {
            // The flag, rather than a null check on resources, records that the provider was
            // already asked, so a null Resources result is stored as is and never fetched again.
            if (!this.resourcesLoaded) {
                Injector imageSources = ImageSources.getInstance();
                Resources currentResources = ((BaseInjector) imageSources).getPartnerProvider(context).resources;
                this.resources = currentResources;
                this.resourcesLoaded = true;
            }
            // Built once; later calls return this same loader until the field is cleared.
            this.darkPreview = new ResourceImageSource(this.resources, this.darkResId);
        }
        return this.darkPreview;
    }

    @Override
    public final List getTitles(Context context) {
        String[] arr = new String[]{
                context.getResources().getString(R.string.on_device_wallpaper_title)
        };
        return Arrays.asList(arr);
    }

    @Override
    public final int getWallpaperType() {
        // Overrides the base class default of 1, so partner wallpapers report type 0.
        return 0;
    }

    @Override
    public final String getCollectionId(Context context) {
        return context.getString(R.string.on_device_wallpaper_collection_id);
    }

    @Override
    public final ThumbnailLoader getLightPreview(Context context) {
        if (this.lightPreview == null) {
            if (!this.resourcesLoaded) {
                Injector imageSources = ImageSources.getInstance();
                Resources currentResources = ((BaseInjector) imageSources).getPartnerProvider(context).resources;
                this.resources = currentResources;
                this.resourcesLoaded = true;
            }
            this.lightPreview = new ResourceImageSource(this.resources, this.lightResId);
        }
        return this.lightPreview;
    }

    @Override
    public final void launchPicker(Activity activity, IntentFactory pickerClient, int requestCode) {
        Intent intent = pickerClient.newIntent(activity, this);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // The light id is written before the dark id, so a reader must take them in that order
        // after the base colour fields.
        parcel.writeInt(this.lightResId);
        parcel.writeInt(this.darkResId);
    }

    public PartnerWallpaperInfo() {
    }

    public PartnerWallpaperInfo(Parcel parcel) {
        super(parcel);
    }
}
