/*
 * Acts as one Parcelable.Creator for several unrelated parcelable types, picked by the type number
 * given at construction. createFromParcel and newArray use the same mapping, from 0 for
 * IconDecOption to 8 for ThemeBundledWallpaperInfo; any other number, negatives included, falls
 * through to LiveEffectItem. A creator built with a given number must be used only for the
 * matching class, because the parcel is read with that class's layout.
 */
package app.aldabex;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.theme.ThemeBundledWallpaperInfo;
import com.android.wallpaper.model.DefaultWallpaperInfo;
import com.android.wallpaper.model.NetworkWallpaperInfo;
import com.android.wallpaper.util.WallpaperColorWrap;
import com.facebook.ads.internal.util.parcelable.WrappedParcelable;
import com.gallery.imageselector.entry.Image;
import com.liblauncher.clean.model.AndroidAppProcess;
import com.liblauncher.clean.model.Stat;
import com.liveeffectlib.LiveEffectItem;

public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * Fixed for the creator's lifetime; both methods switch on it, so their cases must stay
     * paired.
     */
    public final int type;

    public TypedParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0:
                return new IconDecOption(parcel);
            case 1:
                return new WrappedParcelable(parcel);
            case 2:
                return new AndroidAppProcess(parcel);
            case 3:
                return new Stat(parcel);
            case 4:
                return new DefaultWallpaperInfo(parcel);
            case 5:
                return new NetworkWallpaperInfo(parcel);
            case 6:
                // Image is read field by field here, so the order path, time, name, size must
                // match the order in which its writer wrote them; any mismatch misreads every
                // later field.
                Image image = new Image();
                image.path = parcel.readString();
                image.time = parcel.readLong();
                image.name = parcel.readString();
                image.size = parcel.readLong();
                return image;
            case 7:
                return new WallpaperColorWrap(parcel);
            case 8:
                return new ThemeBundledWallpaperInfo(parcel);
            default:
                return new LiveEffectItem(parcel);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of the same class that createFromParcel builds for this type.
        switch (this.type) {
            case 0:
                return new IconDecOption[i];
            case 1:
                return new WrappedParcelable[i];
            case 2:
                return new AndroidAppProcess[i];
            case 3:
                return new Stat[i];
            case 4:
                return new DefaultWallpaperInfo[i];
            case 5:
                return new NetworkWallpaperInfo[i];
            case 6:
                return new Image[i];
            case 7:
                return new WallpaperColorWrap[i];
            case 8:
                return new ThemeBundledWallpaperInfo[i];
            default:
                return new LiveEffectItem[i];
        }
    }
}
