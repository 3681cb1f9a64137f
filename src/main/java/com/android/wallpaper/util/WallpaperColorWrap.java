package com.android.wallpaper.util;

import android.app.WallpaperColors;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import app.aldabex.TypedParcelCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import device.DeviceUtils;

/**
 * A wallpaper's colours, as the platform's WallpaperColors holds them and which it wraps when they
 * came from there: the main colours, every colour with its share of the image, and hints: 1 when
 * dark text reads well on it, 2 when it suits a dark theme.
 */
public class WallpaperColorWrap implements Parcelable {
    public static final Parcelable.Creator<WallpaperColorWrap> CREATOR = new TypedParcelCreator(7);

    /** The colours last shown on the home and the lock screen, for the whole process. */
    public static WallpaperColorWrap homeColors;
    public static WallpaperColorWrap lockColors;

    public ArrayList<Color> colors = new ArrayList<>();
    public HashMap<Integer, Integer> colorScores = new HashMap<>();
    public int colorHints;
    public String name;
    public WallpaperColors wallpaperColors;

    public WallpaperColorWrap() {
    }

    /** Up to three main colours, -123456 standing for none, and the hints. */
    public WallpaperColorWrap(int primary, int secondary, int tertiary, int hints) {
        for (int color : new int[]{primary, secondary, tertiary}) {
            if (color != -123456) {
                colors.add(Color.valueOf(color));
            }
        }
        colorHints = hints;
    }

    /** Reads what writeToParcel wrote; the platform colours themselves are not parcelled. */
    public WallpaperColorWrap(Parcel parcel) {
        parcel.readString();
        for (int i = parcel.readInt(); i > 0; i--) {
            colors.add(Color.valueOf(parcel.readInt()));
        }
        for (int i = parcel.readInt(); i > 0; i--) {
            colorScores.put(parcel.readInt(), parcel.readInt());
        }
        colorHints = parcel.readInt();
        name = parcel.readString();
    }

    public static WallpaperColorWrap fromWallpaperColors(WallpaperColors platformColors) {
        WallpaperColorWrap wrap = new WallpaperColorWrap();
        wrap.wallpaperColors = platformColors;
        wrap.colors.addAll(platformColors.getMainColors());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            wrap.colorHints = platformColors.getColorHints();
        }
        return wrap;
    }

    /** The platform's colours of the bitmap; before P, just its average colour. */
    public static WallpaperColorWrap fromBitmap(Bitmap bitmap) {
        if (DeviceUtils.supportsWallpaperColors()) {
            return fromWallpaperColors(WallpaperColors.fromBitmap(bitmap));
        }
        return new WallpaperColorWrap(Bitmap.createScaledBitmap(bitmap, 1, 1, true).getPixel(0, 0), -123456, -123456, 0);
    }

    public static WallpaperColorWrap fromDrawable(Drawable drawable) {
        if (DeviceUtils.supportsWallpaperColors()) {
            return fromWallpaperColors(WallpaperColors.fromDrawable(drawable));
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        return fromBitmap(bitmap);
    }

    public int getColorHints() {
        return colorHints;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WallpaperColorWrap && colors.equals(((WallpaperColorWrap) other).colors)
                && colorHints == ((WallpaperColorWrap) other).colorHints;
    }

    @Override
    public int hashCode() {
        return Objects.hash(colors, colorHints);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString("WallpaperColors");
        parcel.writeInt(colors.size());
        for (Color color : colors) {
            parcel.writeInt(color.toArgb());
        }
        parcel.writeInt(colorScores.size());
        for (Map.Entry<Integer, Integer> score : colorScores.entrySet()) {
            parcel.writeInt(score.getKey());
            parcel.writeInt(score.getValue());
        }
        parcel.writeInt(colorHints);
        parcel.writeString(name);
    }
}
