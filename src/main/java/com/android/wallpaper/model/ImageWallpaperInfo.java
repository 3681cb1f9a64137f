/*
 * Describes a wallpaper made from an image URI, in the image collection and with no titles. The
 * URI is fixed by the constructor, or read from a parcel right after the base fields, the same
 * place writeToParcel puts it. The preview is a UriThumbnailLoader made on the first request and
 * then reused for both light and dark.
 */
package com.android.wallpaper.model;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.thumbnail.ThumbnailLoader;
import app.thumbnail.UriThumbnailLoader;

import com.launcher.android13.R;

import java.util.ArrayList;
import java.util.List;

import picker.IntentFactory;

/**
 * A wallpaper from an image file, such as the picker's own copy of the one it last set.
 */
public class ImageWallpaperInfo extends WallpaperInfo {
    public final Uri uri;
    private UriThumbnailLoader image;

    public static final Parcelable.Creator<ImageWallpaperInfo> CREATOR = new Parcelable.Creator<ImageWallpaperInfo>() {
        @Override
        public ImageWallpaperInfo createFromParcel(Parcel parcel) {
            return new ImageWallpaperInfo(parcel);
        }

        @Override
        public ImageWallpaperInfo[] newArray(int size) {
            return new ImageWallpaperInfo[size];
        }
    };

    public ImageWallpaperInfo(Parcel parcel) {
        super(parcel);
        // Must run after super(parcel), because the URI's bytes follow the base fields in the
        // parcel.
        uri = Uri.CREATOR.createFromParcel(parcel);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // Written after the base fields, matching the order the parcel constructor reads.
        uri.writeToParcel(parcel, flags);
    }

    public ImageWallpaperInfo(Uri uri) {
        this.uri = uri;
    }

    @Override
    public ThumbnailLoader getDarkPreview(Context context) {
        return getLightPreview(context);
    }

    /**
     * Synchronized lazy creation, so threads asking at once share one loader. The application
     * context keeps the loader from holding on to an activity.
     */
    @Override
    public synchronized ThumbnailLoader getLightPreview(Context context) {
        if (image == null) {
            image = new UriThumbnailLoader(context.getApplicationContext(), uri);
        }
        return image;
    }

    @Override
    public List getTitles(Context context) {
        return new ArrayList();
    }

    @Override
    public String getCollectionId(Context context) {
        return context.getString(R.string.image_wallpaper_collection_id);
    }

    @Override
    public void launchPicker(Activity activity, IntentFactory pickerClient, int requestCode) {
        activity.startActivityForResult(pickerClient.newIntent(activity, this), requestCode);
    }
}
