/*
 * One Parcelable.Creator serves several model classes, and type chooses which one is read: 0
 * GridOption, 1 IconMaskOption, 2 ProcFile, 3 CurrentWallpaperInfoVN, 4 SystemStaticWallpaperInfo,
 * 5 IconShadowOption, 6 IconShapeOption, 7 GifAnimationMetaData, and any other value HotWordInfo.
 * createFromParcel and newArray switch on the same type, so both must change together to keep each
 * array type matching its object type.
 */
package app.torvivex;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.customization.model.grid.GridOption;
import com.android.customization.model.mask.IconMaskOption;
import com.android.customization.model.shadow.IconShadowOption;
import com.android.customization.model.shape.IconShapeOption;
import com.android.wallpaper.model.CurrentWallpaperInfoVN;
import com.android.wallpaper.model.SystemStaticWallpaperInfo;
import com.example.search.model.HotWordInfo;
import com.liblauncher.clean.model.ProcFile;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifAnimationMetaData;

public final class ModelParcelCreator implements Parcelable.Creator {
    public final int type;

    public ModelParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0: 
                return new GridOption(parcel);
            case 1: 
                return new IconMaskOption(parcel);
            case 2: 
                return new ProcFile(parcel);
            case 3: 
                // The constructor reads the base fields, and the extra fields follow in this exact
                // order. Parcel reads are positional, so this order must match the order in which
                // the fields were written.
                final CurrentWallpaperInfoVN currentWallpaperInfoVN = new CurrentWallpaperInfoVN(parcel);
                final List attributions;
                // The list is created here and then filled in place by readStringList.
                currentWallpaperInfoVN.attributions = (attributions = new ArrayList());
                parcel.readStringList(attributions);
                currentWallpaperInfoVN.wallpaperFlag = parcel.readInt();
                currentWallpaperInfoVN.actionUrl = parcel.readString();
                currentWallpaperInfoVN.collectionId = parcel.readString();
                currentWallpaperInfoVN.actionLabelRes = parcel.readInt();
                currentWallpaperInfoVN.actionIconRes = parcel.readInt();
                return currentWallpaperInfoVN;
            case 4: 
                return new SystemStaticWallpaperInfo(parcel);
            case 5: 
                return new IconShadowOption(parcel);
            case 6: 
                return new IconShapeOption(parcel);
            case 7: 
                return GifAnimationMetaData.CREATOR.createFromParcel(parcel);
            // Any unknown type, negative values included, falls through to HotWordInfo.
            default: 
                final HotWordInfo hotwordInfo = new HotWordInfo();
                // Nine strings are read in order, so a single read out of step shifts every later
                // field.
                hotwordInfo.word = parcel.readString();
                hotwordInfo.url = parcel.readString();
                hotwordInfo.iconUrl = parcel.readString();
                hotwordInfo.type = parcel.readString();
                hotwordInfo.source = parcel.readString();
                hotwordInfo.label = parcel.readString();
                hotwordInfo.color = parcel.readString();
                hotwordInfo.extra = parcel.readString();
                hotwordInfo.reportUrl = parcel.readString();
                return hotwordInfo;
        }
    }

    @Override
    public final Object[] newArray(final int n) {
        switch (this.type) {
            case 0: 
                return new GridOption[n];
            case 1: 
                return new IconMaskOption[n];
            case 2: 
                return new ProcFile[n];
            case 3: 
                return new CurrentWallpaperInfoVN[n];
            case 4: 
                return new SystemStaticWallpaperInfo[n];
            case 5: 
                return new IconShadowOption[n];
            case 6: 
                return new IconShapeOption[n];
            case 7: 
                return new GifAnimationMetaData[n];
            default: 
                return new HotWordInfo[n];
        }
    }
}
