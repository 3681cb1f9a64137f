package com.liveeffectlib;

import android.os.Parcel;
import android.os.Parcelable;

import app.aldabex.TypedParcelCreator;

/**
 * A live effect that the editor and the live wallpaper show, named by its key.
 */
public class LiveEffectItem implements Parcelable {
    public static final Parcelable.Creator<LiveEffectItem> CREATOR = new TypedParcelCreator(9);

    public String key;
    public String name;

    public LiveEffectItem() {
    }

    public LiveEffectItem(Parcel parcel) {
        key = parcel.readString();
        name = parcel.readString();
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(key);
        parcel.writeString(name);
    }
}
