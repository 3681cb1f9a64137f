// Stand-in for Mp4Composer (com.daasuu.mp4compose), which no registry serves: how a video is
// placed in its frame (scale, rotation, offsets, source size).
package com.daasuu.mp4compose;

import android.os.Parcel;
import android.os.Parcelable;

import app.aldabex.ParcelCreator;

/**
 * The library's class can also be built from its six float values and has getters for them; this
 * stub can be made only from a parcel and exposes none of its fields.
 */
public class FillModeCustomItem implements Parcelable {

    public static final Parcelable.Creator<FillModeCustomItem> CREATOR = new ParcelCreator(1);

    private final float scale;
    private final float rotate;
    private final float translateX;
    private final float translateY;
    private final float videoWidth;
    private final float videoHeight;

    public FillModeCustomItem(Parcel parcel) {
        scale = parcel.readFloat();
        rotate = parcel.readFloat();
        translateX = parcel.readFloat();
        translateY = parcel.readFloat();
        videoWidth = parcel.readFloat();
        videoHeight = parcel.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeFloat(scale);
        parcel.writeFloat(rotate);
        parcel.writeFloat(translateX);
        parcel.writeFloat(translateY);
        parcel.writeFloat(videoWidth);
        parcel.writeFloat(videoHeight);
    }
}
