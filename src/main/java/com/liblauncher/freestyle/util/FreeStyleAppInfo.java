/*
 * Holds an app's component key and its slot index, written to a Parcel as the index and then the
 * key.
 */
package com.liblauncher.freestyle.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.liblauncher.compat.ComponentKey;

import app.aldabex.ParcelCreator;

/**
 * An app placed in a free-style widget, at its index there.
 */
public class FreeStyleAppInfo implements Parcelable {

    public static final Parcelable.Creator<FreeStyleAppInfo> CREATOR = new ParcelCreator(7);

    /**
     * Starts at -1 until a slot index is assigned.
     */
    public int index = -1;
    public ComponentKey componentKey;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(index);
        parcel.writeParcelable(componentKey, flags);
    }
}
