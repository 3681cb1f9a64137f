package com.gallery.imageselector.entry;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.aldabex.TypedParcelCreator;

/**
 * An image of the device's gallery: path, time added, name, size and content uri (the uri is not
 * parcelled).
 */
public class Image implements Parcelable {

    public static final Parcelable.Creator<Image> CREATOR = new TypedParcelCreator(6);

    public String path;
    public long time;
    public String name;
    public long size;
    public Uri uri;

    public Image() {
    }

    public Image(String path, long time, String name, long size, Uri uri) {
        this.path = path;
        this.time = time;
        this.name = name;
        this.size = size;
        this.uri = uri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(path);
        parcel.writeLong(time);
        parcel.writeString(name);
        parcel.writeLong(size);
    }
}
