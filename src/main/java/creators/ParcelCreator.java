package creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.wallpaper.model.PartnerWallpaperInfo;

/**
 * The app's parcel creator under this name; kind 4 makes on-device (partner) wallpapers.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // The ids follow the base fields in the order writeToParcel wrote them.
        PartnerWallpaperInfo info = new PartnerWallpaperInfo(parcel);
        info.lightResId = parcel.readInt();
        info.darkResId = parcel.readInt();
        return info;
    }

    @Override
    public Object[] newArray(int size) {
        return new PartnerWallpaperInfo[size];
    }
}
