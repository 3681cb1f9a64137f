/*
 * Holds one home-screen grid offered by the launcher's grid provider and carries it across a
 * Parcel. Both constructors fill the same eight fields. The Parcel constructor must read them in
 * exactly the order writeToParcel writes them, so adding or moving a field means changing both
 * together. Only isCurrent can change after construction.
 */
package com.android.customization.model.grid;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.torvivex.ModelParcelCreator;

/**
 * A home-screen grid size offered by the launcher's grid provider.
 */
public class GridOption implements Parcelable {

    public static final Parcelable.Creator<GridOption> CREATOR = new ModelParcelCreator(0);

    public final String title;
    public final String name;
    public boolean isCurrent;
    public final int rows;
    public final int cols;
    public final Uri previewUri;
    public final int previewPagesCount;
    public final String iconShapePath;

    public GridOption(String title, String name, boolean isCurrent, int rows, int cols, Uri previewUri,
            int previewPagesCount, String iconShapePath) {
        this.title = title;
        this.name = name;
        this.isCurrent = isCurrent;
        this.rows = rows;
        this.cols = cols;
        this.previewUri = previewUri;
        this.previewPagesCount = previewPagesCount;
        this.iconShapePath = iconShapePath;
    }

    public GridOption(Parcel parcel) {
        title = parcel.readString();
        name = parcel.readString();
        // isCurrent travels as one byte: 1 for true, 0 for false.
        isCurrent = parcel.readByte() != 0;
        rows = parcel.readInt();
        cols = parcel.readInt();
        // Read with Uri's class loader to match writeParcelable below; a null URI that was written
        // reads back as null.
        previewUri = parcel.readParcelable(Uri.class.getClassLoader());
        previewPagesCount = parcel.readInt();
        iconShapePath = parcel.readString();
    }

    /** The grid's title, as its option is listed. */
    @Override
    public String toString() {
        // A list that shows options through toString shows their titles; a null title gives null.
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(title);
        parcel.writeString(name);
        parcel.writeByte((byte) (isCurrent ? 1 : 0));
        parcel.writeInt(rows);
        parcel.writeInt(cols);
        parcel.writeParcelable(previewUri, flags);
        parcel.writeInt(previewPagesCount);
        parcel.writeString(iconShapePath);
    }
}
