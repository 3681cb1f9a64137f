// Stand-in for MMKV (ParcelableMMKV), which no registry serves: it carries an MMKV instance's id,
// its two ashmem file descriptors and its key to another process.
package com.tencent.mmkv;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import java.io.IOException;

import app.aldabex.ParcelCreator;

public final class ParcelableMMKV implements Parcelable {

    public static final Parcelable.Creator<ParcelableMMKV> CREATOR = new ParcelCreator(6);

    private final String mmapID;
    private final int ashmemFD;
    private final int ashmemMetaFD;
    private final String cryptKey;

    public ParcelableMMKV(String mmapID, int ashmemFD, int ashmemMetaFD, String cryptKey) {
        this.mmapID = mmapID;
        this.ashmemFD = ashmemFD;
        this.ashmemMetaFD = ashmemMetaFD;
        this.cryptKey = cryptKey;
    }

    @Override
    public int describeContents() {
        return Parcelable.CONTENTS_FILE_DESCRIPTOR;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(mmapID);
        try {
            // Duplicates of the descriptors go into the parcel and are closed once written.
            ParcelFileDescriptor.fromFd(ashmemFD).writeToParcel(parcel, flags | PARCELABLE_WRITE_RETURN_VALUE);
            ParcelFileDescriptor.fromFd(ashmemMetaFD).writeToParcel(parcel, flags | PARCELABLE_WRITE_RETURN_VALUE);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        parcel.writeString(cryptKey);
    }
}
