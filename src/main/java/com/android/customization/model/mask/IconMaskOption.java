/*
 * Carries an icon mask's scale across a Parcel; that single float is the whole parcel.
 */
package com.android.customization.model.mask;

import android.os.Parcel;
import android.os.Parcelable;

import app.torvivex.ModelParcelCreator;

/**
 * An icon mask, drawn at its scale.
 */
public class IconMaskOption implements Parcelable {
    public static final Parcelable.Creator<IconMaskOption> CREATOR = new ModelParcelCreator(1);

    /**
     * 1 means unscaled; the Parcel constructor overwrites it with the value that was written.
     */
    public float scale = 1f;

    public IconMaskOption(Parcel parcel) {
        scale = parcel.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeFloat(scale);
    }
}
