package com.gallery.imageselector;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.aldabex.ParcelCreator;

/**
 * An image picked in the image selector, with the path of its cropped copy once it is cropped.
 */
public class CropBitmapItem implements Parcelable {

    public static final Parcelable.Creator<CropBitmapItem> CREATOR = new ParcelCreator(2);

    public String path;
    public String croppedPath;
    public boolean cropped;
    public Uri uri;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(path);
        parcel.writeString(croppedPath);
        parcel.writeByte((byte) (cropped ? 1 : 0));
        parcel.writeParcelable(uri, flags);
    }
}
