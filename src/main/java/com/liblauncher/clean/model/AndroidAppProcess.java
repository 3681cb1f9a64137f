package com.liblauncher.clean.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.aldabex.TypedParcelCreator;

/**
 * A running app process, by name and pid, as the process cleaner lists it.
 */
public class AndroidAppProcess implements Parcelable {

    public static final Parcelable.Creator<AndroidAppProcess> CREATOR = new TypedParcelCreator(2);

    public final String name;
    public final int pid;

    public AndroidAppProcess(Parcel parcel) {
        name = parcel.readString();
        pid = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeInt(pid);
    }
}
