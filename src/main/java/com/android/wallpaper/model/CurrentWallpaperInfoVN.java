/*
 * Describes the still wallpaper currently set on the home or lock screen. It returns the kept
 * attributions, action URL and collection id, and it uses the base class's action label and icon
 * whenever the kept resource id is 0. The preview is made once and cached in image: for the home
 * screen with no system wallpaper set it is the built-in asset; otherwise it is a stream loader
 * that asks WallpaperManager for the file of wallpaperFlag each time it is opened. The dark
 * preview is the light one.
 */
package com.android.wallpaper.model;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import app.thumbnail.StreamThumbnailLoader;
import app.thumbnail.ThumbnailLoader;
import app.torvivex.ModelParcelCreator;
import app.util.DefaultHelper;

import java.io.InputStream;
import java.util.List;

import picker.IntentFactory;

import thumbnail.BuiltInWallpaperAsset;

/**
 * The still wallpaper that is set on the home (wallpaperFlag 1) or lock screen (2), read from the
 * WallpaperManager, with what was kept about it.
 */
public class CurrentWallpaperInfoVN extends WallpaperInfo {
    public static final Parcelable.Creator<CurrentWallpaperInfoVN> CREATOR = new ModelParcelCreator(3);

    public List attributions;
    public String actionUrl;
    public int actionLabelRes;
    public int actionIconRes;
    public String collectionId;
    public int wallpaperFlag;
    private ThumbnailLoader image;

    public CurrentWallpaperInfoVN(List attributions, String actionUrl, int actionLabelRes, int actionIconRes,
                                  String collectionId, int wallpaperFlag) {
        this.attributions = attributions;
        this.actionUrl = actionUrl;
        this.actionLabelRes = actionLabelRes;
        this.actionIconRes = actionIconRes;
        this.collectionId = collectionId;
        this.wallpaperFlag = wallpaperFlag;
    }

    /** Reads the base fields; ModelParcelCreator reads the rest. */
    public CurrentWallpaperInfoVN(Parcel parcel) {
        super(parcel);
    }

    @Override
    public ThumbnailLoader getDarkPreview(Context context) {
        return getLightPreview(context);
    }

    /**
     * Synchronized so that callers on different threads get the same cached loader.
     */
    @Override
    public synchronized ThumbnailLoader getLightPreview(Context context) {
        // With no still home wallpaper set, the home screen shows the system's built-in one.
        if (image == null && wallpaperFlag == 1 && !DefaultHelper.isSystemWallpaperSet(context)) {
            image = new BuiltInWallpaperAsset(context.getApplicationContext());
        } else if (image == null) {
            WallpaperManager manager = WallpaperManager.getInstance(context.getApplicationContext());
            // Copied into a local, so the anonymous loader captures the flag as it was when the
            // loader was made.
            int flag = wallpaperFlag;
            image = new StreamThumbnailLoader() {
                @Override
                public InputStream openInputStream() {
                    // When the manager gives no descriptor, the loader gets a null stream rather
                    // than an exception.
                    ParcelFileDescriptor file = manager.getWallpaperFile(flag);
                    return file == null ? null : new ParcelFileDescriptor.AutoCloseInputStream(file);
                }
            };
        }
        return image;
    }

    @Override
    public List getTitles(Context context) {
        return attributions;
    }

    @Override
    public String getActionUrl(Context context) {
        return actionUrl;
    }

    @Override
    public int getActionLabel() {
        // A value of 0 means no label was kept: with actionLabelRes 0, the label comes from
        // super.getActionLabel().
        return actionLabelRes != 0 ? actionLabelRes : super.getActionLabel();
    }

    @Override
    public int getActionIcon() {
        return actionIconRes != 0 ? actionIconRes : super.getActionIcon();
    }

    @Override
    public String getCollectionId(Context context) {
        return collectionId;
    }

    @Override
    public void launchPicker(Activity activity, IntentFactory pickerClient, int requestCode) {
        activity.startActivityForResult(pickerClient.newIntent(activity, this), requestCode);
    }

    /**
     * The extra fields follow the base fields in a fixed order: attributions, flag, URL,
     * collection id, label and icon. Whatever reads the parcel must read them in the same order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeStringList(attributions);
        parcel.writeInt(wallpaperFlag);
        parcel.writeString(actionUrl);
        parcel.writeString(collectionId);
        parcel.writeInt(actionLabelRes);
        parcel.writeInt(actionIconRes);
    }
}
