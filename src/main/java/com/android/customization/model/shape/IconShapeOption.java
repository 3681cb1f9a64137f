package com.android.customization.model.shape;

import android.os.Parcel;
import android.os.Parcelable;

import app.torvivex.ModelParcelCreator;

/**
 * The icon shape option of a theme. It holds no settings of its own yet.
 */
public class IconShapeOption implements Parcelable {

    public static final Parcelable.Creator<IconShapeOption> CREATOR = new ModelParcelCreator(6);

    public IconShapeOption(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
