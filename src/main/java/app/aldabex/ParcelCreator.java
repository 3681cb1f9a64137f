/*
 * Rebuilds objects of ten classes from a Parcel, with the class chosen by the type fixed at
 * construction. createFromParcel either hands the parcel to the target class's own constructor or
 * reads the fields itself in a fixed order. newArray returns an array of the same class for the
 * same type. Types 0 to 8 each map to one class, and every other value, negative ones included,
 * falls to WallpaperColorWrap.
 */
package app.aldabex;

import android.graphics.Color;
import android.net.Uri;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.text.TextUtils;

import com.android.customization.model.decorator.IconMarkBean;
import com.android.wallpaper.model.LegacyPartnerWallpaperInfo;
import com.daasuu.mp4compose.FillModeCustomItem;
import com.gallery.imageselector.CropBitmapItem;
import com.liblauncher.clean.model.Cgroup;
import com.liblauncher.clean.model.Status;
import com.liblauncher.compat.ComponentKey;
import com.liblauncher.freestyle.util.FreeStyleAppInfo;
import com.android.wallpaper.util.WallpaperColorWrap;
import com.liveeffectlib.rgbLight.BreathLightItem;
import com.tencent.mmkv.ParcelableMMKV;

import java.util.ArrayList;
import java.util.HashMap;

public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Selects the class in both createFromParcel and newArray, so the two switches must stay in
     * step for an array's type to match the objects created.
     */
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 0:
                return new IconMarkBean(parcel);
            case 1:
                return new FillModeCustomItem(parcel);
            case 2: {
                CropBitmapItem bitmapItem = new CropBitmapItem();
                // A Parcel carries no field names, so these reads must follow exactly the order in
                // which the fields were written: two strings, a byte flag, then a Uri.
                bitmapItem.path = parcel.readString();
                bitmapItem.croppedPath = parcel.readString();
                bitmapItem.cropped = parcel.readByte() != 0;
                bitmapItem.uri = (Uri) parcel.readParcelable(null);
                return bitmapItem;
            }
            case 3:
                return new Cgroup(parcel);
            case 4:
                return new Status(parcel);
            case 5: {
                // The constructor consumes its own part of the parcel first; packageName and
                // resName are the two strings that follow it.
                LegacyPartnerWallpaperInfo info = new LegacyPartnerWallpaperInfo(parcel);
                info.packageName = parcel.readString();
                info.resName = parcel.readString();
                return info;
            }
            case 6: {
                // All four values are read before the null check, so the parcel position moves
                // past the whole record even when null is returned.
                String mmapID = parcel.readString();
                ParcelFileDescriptor ashmem = ParcelFileDescriptor.CREATOR.createFromParcel(parcel);
                ParcelFileDescriptor metaAshmem = ParcelFileDescriptor.CREATOR.createFromParcel(parcel);
                String key = parcel.readString();
                if (ashmem == null || metaAshmem == null) {
                    return null;
                }
                // detachFd takes the raw descriptor out of each ParcelFileDescriptor, so ownership
                // of both descriptors passes to the new ParcelableMMKV.
                return new ParcelableMMKV(mmapID, ashmem.detachFd(), metaAshmem.detachFd(), key);
            }
            case 7: {
                FreeStyleAppInfo appInfo = new FreeStyleAppInfo();
                appInfo.index = -1;
                appInfo.index = parcel.readInt();
                appInfo.componentKey = (ComponentKey) parcel.readParcelable(ComponentKey.class.getClassLoader());
                return appInfo;
            }
            case 8: {
                BreathLightItem item = new BreathLightItem(parcel);
                item.duration = 4000;
                item.size = 32;
                item.brightness = 0.8f;
                // After the constructor's reads come, in order, the colour array, size,
                // brightness, duration and an enabled byte, where any non-zero value means true.
                item.colors = parcel.createIntArray();
                item.size = parcel.readInt();
                item.brightness = parcel.readFloat();
                item.duration = parcel.readInt();
                item.enabled = parcel.readByte() != 0;
                return item;
            }
            default: {
                WallpaperColorWrap wrap = new WallpaperColorWrap();
                wrap.colors = new ArrayList<>();
                wrap.colorScores = new HashMap<>();
                // The leading string is read so the position moves past it before the counts.
                TextUtils.equals(parcel.readString(), "WallpaperColors");
                // Colours are count-prefixed: a count of 2 followed by two ARGB ints gives a list
                // of two Color objects, and a count of 0 or less leaves the list empty.
                int colorsCount = parcel.readInt();
                for (int i = 0; i < colorsCount; i++) {
                    Color color = Color.valueOf(parcel.readInt());
                    wrap.colors.add(color);
                }
                int scoreCount = parcel.readInt();
                for (int i = 0; i < scoreCount; i++) {
                    // Each score entry is a pair of ints, colour id then score; a repeated colour
                    // id keeps only the last score read.
                    int colorId = parcel.readInt();
                    int score = parcel.readInt();
                    wrap.colorScores.put(colorId, score);
                }
                wrap.colorHints = parcel.readInt();
                wrap.name = parcel.readString();
                wrap.colorScores.size();
                return wrap;
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Must give the same class per type as createFromParcel, with every unmatched type again
        // going to WallpaperColorWrap.
        switch (type) {
            case 0:
                return new IconMarkBean[size];
            case 1:
                return new FillModeCustomItem[size];
            case 2:
                return new CropBitmapItem[size];
            case 3:
                return new Cgroup[size];
            case 4:
                return new Status[size];
            case 5:
                return new LegacyPartnerWallpaperInfo[size];
            case 6:
                return new ParcelableMMKV[size];
            case 7:
                return new FreeStyleAppInfo[size];
            case 8:
                return new BreathLightItem[size];
            default:
                return new WallpaperColorWrap[size];
        }
    }
}
