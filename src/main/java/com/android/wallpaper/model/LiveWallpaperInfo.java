/*
 * Wraps a platform android.app.WallpaperInfo for a live wallpaper service, together with a flag
 * for showing its label and the collection it belongs to. Parceling writes the base fields, then
 * the platform info, then the flag as an int, then the collection id, and the parcel constructor
 * reads them back in that order. The preview is a WallpaperThumbnailLoader built once from the
 * service info and used for both light and dark.
 */
package com.android.wallpaper.model;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.thumbnail.ThumbnailLoader;
import app.thumbnail.WallpaperThumbnailLoader;

import java.util.ArrayList;
import java.util.List;

import picker.IntentFactory;

/**
 * A live wallpaper, shown by its service's thumbnail; its title shows only when visibleTitle is set.
 */
public class LiveWallpaperInfo extends WallpaperInfo {
    public final android.app.WallpaperInfo info;
    public final boolean visibleTitle;
    public final String collectionId;
    private WallpaperThumbnailLoader thumbnail;

    public static final Parcelable.Creator<LiveWallpaperInfo> CREATOR = new Parcelable.Creator<LiveWallpaperInfo>() {
        @Override
        public LiveWallpaperInfo createFromParcel(Parcel parcel) {
            return new LiveWallpaperInfo(parcel);
        }

        @Override
        public LiveWallpaperInfo[] newArray(int size) {
            return new LiveWallpaperInfo[size];
        }
    };

    public LiveWallpaperInfo(Parcel parcel) {
        super(parcel);
        info = android.app.WallpaperInfo.CREATOR.createFromParcel(parcel);
        // Any nonzero int reads as true; writeToParcel only ever writes 1 or 0.
        visibleTitle = parcel.readInt() != 0;
        collectionId = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        info.writeToParcel(parcel, flags);
        parcel.writeInt(visibleTitle ? 1 : 0);
        parcel.writeString(collectionId);
    }

    public LiveWallpaperInfo(android.app.WallpaperInfo info, boolean visibleTitle, String collectionId) {
        this.info = info;
        this.visibleTitle = visibleTitle;
        this.collectionId = collectionId;
    }

    @Override
    public android.app.WallpaperInfo getServiceInfo() {
        return info;
    }

    @Override
    public ThumbnailLoader getDarkPreview(Context context) {
        return getLightPreview(context);
    }

    /**
     * Synchronized, so the loader is created once even when several threads ask, and it holds the
     * application context rather than an activity.
     */
    @Override
    public synchronized ThumbnailLoader getLightPreview(Context context) {
        if (thumbnail == null) {
            thumbnail = new WallpaperThumbnailLoader(context.getApplicationContext(), info);
        }
        return thumbnail;
    }

    @Override
    public List getTitles(Context context) {
        // Empty when visibleTitle is false. Otherwise it holds one entry, the service's label from
        // the package manager: a service labelled Waves gives [Waves].
        List titles = new ArrayList();
        if (visibleTitle) {
            titles.add(info.loadLabel(context.getPackageManager()).toString());
        }
        return titles;
    }

    @Override
    public String getCollectionId(Context context) {
        return collectionId;
    }

    @Override
    public void launchPicker(Activity activity, IntentFactory pickerClient, int requestCode) {
        activity.startActivityForResult(pickerClient.newIntent(activity, this), requestCode);
    }
}
