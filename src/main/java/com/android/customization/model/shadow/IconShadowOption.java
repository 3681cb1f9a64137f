package com.android.customization.model.shadow;

import android.os.Parcel;
import android.os.Parcelable;

import app.torvivex.ModelParcelCreator;

/**
 * The icon shadow option of a theme. It holds no settings of its own yet.
 */
public class IconShadowOption implements Parcelable {

    public static final Parcelable.Creator<IconShadowOption> CREATOR = new ModelParcelCreator(5);

    public IconShadowOption() {
    }

    public IconShadowOption(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
