package com.android.customization.model.decorator;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import app.aldabex.ParcelCreator;

/**
 * The images of an icon mark (a decorator or an icon back): one per icon it can put on an app
 * icon, and the preview of the resource it came from.
 */
public class IconMarkBean implements Parcelable {

    public static final Parcelable.Creator<IconMarkBean> CREATOR = new ParcelCreator(0);

    public String[] data;
    public String previewUrl;

    public IconMarkBean(Parcel parcel) {
        data = parcel.createStringArray();
        previewUrl = parcel.readString();
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeStringArray(data);
        parcel.writeString(previewUrl);
    }
}
