/*
 * Holds nine strings describing a hot search word and writes them to a Parcel in a fixed order;
 * whatever CREATOR reads back has to follow that same order field for field.
 */
package com.example.search.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.torvivex.ModelParcelCreator;

/**
 * A hot search word shown by the search screen, with its link, icon and report link.
 */
public class HotWordInfo implements Parcelable {

    public static final Parcelable.Creator<HotWordInfo> CREATOR = new ModelParcelCreator(8);

    public String word;
    public String url;
    public String iconUrl;
    public String type;
    public String source;
    public String label;
    public String color;
    public String extra;
    public String reportUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order is word, url, iconUrl, type, source, label, color, extra, reportUrl; adding or
        // moving a field means changing the reader as well. Parcel.writeString accepts null, so
        // empty fields are allowed.
        parcel.writeString(word);
        parcel.writeString(url);
        parcel.writeString(iconUrl);
        parcel.writeString(type);
        parcel.writeString(source);
        parcel.writeString(label);
        parcel.writeString(color);
        parcel.writeString(extra);
        parcel.writeString(reportUrl);
    }
}
