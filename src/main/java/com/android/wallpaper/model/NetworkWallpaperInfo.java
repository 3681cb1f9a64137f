/*
 * Describes a wallpaper loaded from a URI, in the network collection and with no titles. The URI
 * is written as a parcelable after the base fields and read back from the same place using Uri's
 * class loader. The preview is a BitmapSource created on the first request and shared by light and
 * dark.
 */
package com.android.wallpaper.model;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.aldabex.TypedParcelCreator;
import app.thumbnail.BitmapSource;
import app.thumbnail.ThumbnailLoader;

import com.launcher.android13.R;

import java.util.ArrayList;
import java.util.List;

import picker.IntentFactory;

/**
 * A wallpaper whose image is at a web address, such as a recommended one.
 */
public class NetworkWallpaperInfo extends WallpaperInfo {
    public static final Parcelable.Creator<NetworkWallpaperInfo> CREATOR = new TypedParcelCreator(5);

    public final Uri uri;
    private BitmapSource image;

    public NetworkWallpaperInfo(Uri uri) {
        this.uri = uri;
    }

    public NetworkWallpaperInfo(Parcel parcel) {
        super(parcel);
        // Passing Uri's class loader lets readParcelable rebuild whichever Uri subclass was
        // written.
        uri = parcel.readParcelable(Uri.class.getClassLoader());
    }

    @Override
    public ThumbnailLoader getDarkPreview(Context context) {
        return getLightPreview(context);
    }

    /**
     * Synchronized, so every caller gets the one BitmapSource made on the first request.
     */
    @Override
    public synchronized ThumbnailLoader getLightPreview(Context context) {
        if (image == null) {
            image = new BitmapSource(context.getApplicationContext(), uri);
        }
        return image;
    }

    @Override
    public List getTitles(Context context) {
        return new ArrayList();
    }

    @Override
    public String getCollectionId(Context context) {
        return context.getString(R.string.network_wallpaper_collection_id);
    }

    @Override
    public void launchPicker(Activity activity, IntentFactory pickerClient, int requestCode) {
        activity.startActivityForResult(pickerClient.newIntent(activity, this), requestCode);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // Goes after the base fields, where the parcel constructor expects it.
        parcel.writeParcelable(uri, flags);
    }
}
