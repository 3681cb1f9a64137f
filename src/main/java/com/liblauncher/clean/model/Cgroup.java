/*
 * Adds nothing to ProcFile, so its parcel holds only the inherited content string, read by the
 * super constructor.
 */
package com.liblauncher.clean.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.aldabex.ParcelCreator;

/**
 * The /proc/[pid]/cgroup file of a process.
 */
public final class Cgroup extends ProcFile {

    public static final Parcelable.Creator<Cgroup> CREATOR = new ParcelCreator(3);

    public Cgroup(Parcel parcel) {
        super(parcel);
    }
}
