package com.android.customization.model.decorator;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.aldabex.TypedParcelCreator;

/**
 * An icon decorator: a named mark with the scale and offsets it is drawn at, and the index of the
 * mark's image chosen for an icon (-1: none chosen). Two options are equal when title and index
 * match.
 */
public class IconDecOption implements Parcelable {

    public static final Parcelable.Creator<IconDecOption> CREATOR = new TypedParcelCreator(0);

    public String decTitle;
    public IconMarkBean iconMarkBean;
    public float decScale = 1f;
    public float offsetX;
    public float offsetY;
    public int index = -1;
    public boolean primeTag;

    public IconDecOption(String title, IconMarkBean mark) {
        decTitle = title;
        iconMarkBean = mark;
    }

    public IconDecOption(IconDecOption other) {
        this(other.decTitle, other.iconMarkBean);
        decScale = other.decScale;
        offsetX = other.offsetX;
        offsetY = other.offsetY;
        index = other.index;
        primeTag = other.primeTag;
    }

    public IconDecOption(Parcel parcel) {
        decTitle = parcel.readString();
        iconMarkBean = parcel.readParcelable(IconMarkBean.class.getClassLoader());
        decScale = parcel.readFloat();
        offsetX = parcel.readFloat();
        offsetY = parcel.readFloat();
        index = parcel.readInt();
        primeTag = parcel.readByte() != 0;
    }

    /** Marks the option as one for premium users. */
    public void setPrimeTag(boolean prime) {
        primeTag = prime;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IconDecOption && index == ((IconDecOption) o).index
                && TextUtils.equals(decTitle, ((IconDecOption) o).decTitle);
    }

    @Override
    public int hashCode() {
        return 31 * index + (decTitle == null ? 0 : decTitle.hashCode());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(decTitle);
        parcel.writeParcelable(iconMarkBean, flags);
        parcel.writeFloat(decScale);
        parcel.writeFloat(offsetX);
        parcel.writeFloat(offsetY);
        parcel.writeInt(index);
        parcel.writeByte((byte) (primeTag ? 1 : 0));
    }
}
