// Stand-in for Facebook Audience Network (WrappedParcelable), which no registry serves: it carries
// the bytes of a marshalled parcel through another parcel.
package com.facebook.ads.internal.util.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import app.aldabex.TypedParcelCreator;

public class WrappedParcelable implements Parcelable {

    public static final Parcelable.Creator<WrappedParcelable> CREATOR = new TypedParcelCreator(1);

    private final byte[] bytes;

    public WrappedParcelable(Parcel parcel) {
        bytes = parcel.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByteArray(bytes);
    }
}
