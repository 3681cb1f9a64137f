/*
 * Adds nothing to ProcFile; its parcel holds only the inherited content string, which the super
 * constructor reads.
 */
package com.liblauncher.clean.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.aldabex.TypedParcelCreator;

/**
 * The /proc/[pid]/stat file of a process.
 */
public final class Stat extends ProcFile {

    public static final Parcelable.Creator<Stat> CREATOR = new TypedParcelCreator(3);

    public Stat(Parcel parcel) {
        super(parcel);
    }
}
