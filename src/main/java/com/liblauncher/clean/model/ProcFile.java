package com.liblauncher.clean.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.torvivex.ModelParcelCreator;

/**
 * The text of a file under /proc, read by the process cleaner.
 */
public class ProcFile implements Parcelable {

    public static final Parcelable.Creator<ProcFile> CREATOR = new ModelParcelCreator(2);

    public final String content;

    public ProcFile(Parcel parcel) {
        content = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(content);
    }
}
