package com.liveeffectlib.rgbLight;

import android.os.Parcel;
import android.os.Parcelable;

import com.liveeffectlib.LiveEffectItem;

import app.aldabex.ParcelCreator;

/**
 * The breath-light live effect: a light of the given colours, size and brightness that breathes
 * over duration ms, at a speed and with an interval between breaths (these two are not parcelled).
 */
public class BreathLightItem extends LiveEffectItem {

    public static final Parcelable.Creator<BreathLightItem> CREATOR = new ParcelCreator(8);

    public int[] colors;
    public int size = 32;
    public float brightness = 0.8f;
    public int duration = 4000;
    public boolean enabled;
    public int speed;
    public int interval;

    public BreathLightItem(String key, String name, int[] colors, int speed, int interval) {
        super(key, name);
        this.colors = colors;
        this.speed = speed;
        this.interval = interval;
    }

    public BreathLightItem(Parcel parcel) {
        super(parcel);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeIntArray(colors);
        parcel.writeInt(size);
        parcel.writeFloat(brightness);
        parcel.writeInt(duration);
        parcel.writeByte((byte) (enabled ? 1 : 0));
    }
}
