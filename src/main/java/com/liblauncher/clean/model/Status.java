/*
 * No fields of its own: the parcel carries just ProcFile's content string, read by the super
 * constructor.
 */
package com.liblauncher.clean.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.aldabex.ParcelCreator;

/**
 * The /proc/[pid]/status file of a process.
 */
public final class Status extends ProcFile {

    public static final Parcelable.Creator<Status> CREATOR = new ParcelCreator(4);

    public Status(Parcel parcel) {
        super(parcel);
    }
}
