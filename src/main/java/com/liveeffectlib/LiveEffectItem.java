/*
 * Holds a key and a display name, parcelled in that order, and builds the editor's fixed catalogue
 * of four effects, two of them BreathLightItem entries with colours and two numbers. getName can
 * be overridden, as BackgroundItem does.
 */
package com.liveeffectlib;

import android.os.Parcel;
import android.os.Parcelable;

import com.liveeffectlib.rgbLight.BreathLightItem;

import app.aldabex.TypedParcelCreator;

import java.util.ArrayList;

/**
 * A live effect that the editor and the live wallpaper show, named by its key.
 */
public class LiveEffectItem implements Parcelable {
    public static final Parcelable.Creator<LiveEffectItem> CREATOR = new TypedParcelCreator(9);

    public String key;
    public String name;

    /**
     * Leaves key and name null; BackgroundItem reaches it through its implicit constructor.
     */
    public LiveEffectItem() {
    }

    public LiveEffectItem(String key, String name) {
        this.key = key;
        this.name = name;
    }

    /** The effects that the editor offers. */
    public static ArrayList<LiveEffectItem> catalogue() {
        ArrayList<LiveEffectItem> list = new ArrayList<>();
        list.add(new LiveEffectItem("rgb_light", "RGB light"));
        // The colours are ARGB ints with full alpha: 0xffff0000 is opaque red.
        list.add(new BreathLightItem("breath_light", "Breath light", new int[]{0xffff0000, 0xff00ff00, 0xff0000ff}, 5, 1000));
        list.add(new BreathLightItem("breath_warm", "Warm breath", new int[]{0xffff8800, 0xffffdd00, 0xffff0044}, 3, 2000));
        list.add(new LiveEffectItem("picture_disc", "Picture disc"));
        return list;
    }

    /**
     * Reads the key and then the name, the order in which writeToParcel writes them.
     */
    public LiveEffectItem(Parcel parcel) {
        key = parcel.readString();
        name = parcel.readString();
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(key);
        parcel.writeString(name);
    }
}
