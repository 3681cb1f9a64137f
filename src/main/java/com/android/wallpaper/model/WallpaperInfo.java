/*
 * Abstract base for wallpaper entries in the picker: subclasses supply previews, titles, the
 * collection id and picker launch, while this class gives defaults for optional actions, variant
 * and service info. It holds the wallpaper's ColorState, which round-trips through a Parcel as a
 * WallpaperColorWrap followed by an int flag. A cached thread pool shared by all instances runs
 * colour extraction off the calling thread. loadColorsAsync returns an already finished future
 * when colours are known, otherwise it submits a ColorExtractionTask for this wallpaper.
 */
package com.android.wallpaper.model;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;

import com.android.wallpaper.util.WallpaperColorWrap;
import com.launcher.android13.R;

import java.util.List;
import java.util.PriorityQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.picker.ColorExtractionTask;
import app.picker.ColorState;
import picker.IntentFactory;

import app.thumbnail.ThumbnailLoader;

public abstract class WallpaperInfo implements Parcelable {

    /**
     * Static and shared by every instance; a cached pool creates threads on demand and reuses idle
     * ones, so concurrent extractions do not wait for one another.
     */
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    public ColorState colors = new ColorState();
    public final PriorityQueue queue = new PriorityQueue<>();

    public WallpaperInfo() {
    }

    public abstract ThumbnailLoader getDarkPreview(Context context);

    public abstract List getTitles(Context context);

    public String getActionUrl(Context context) {
        return null;
    }

    public int getActionIcon() {
        return R.drawable.ic_explore_24px;
    }

    public int getActionLabel() {
        return R.string.explore;
    }

    public String getAboutIntent(FragmentActivity activity) {
        return null;
    }

    public abstract String getCollectionId(Context context);

    public String getVariantId() {
        return null;
    }

    public String getUniqueId(Context context) {
        // Without a variant there is no unique id; otherwise the collection and variant ids are
        // joined with a hyphen, so collection "abc" and variant "7" give "abc-7".
        if (getVariantId() == null) return null;
        return (getCollectionId(context) + "-") + getVariantId();
    }

    public abstract ThumbnailLoader getLightPreview(Context context);

    /** The thumbnail for tiles and colour extraction: the light preview unless a subclass has a smaller one. */
    public ThumbnailLoader getThumbnail(Context context) {
        return getLightPreview(context);
    }

    public abstract void launchPicker(Activity activity, IntentFactory pickerClient, int requestCode);

    public android.app.WallpaperInfo getServiceInfo() {
        return null;
    }

    public int getWallpaperType() {
        // Subclasses that are not of this default type override it, as PartnerWallpaperInfo does
        // with 0.
        return 1;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The shown subclass calls this first and then appends its own fields, so the colour wrap
        // and flag lead its parcel.
        parcel.writeParcelable(this.colors.colors, flags);
        parcel.writeInt(this.colors.colorFlag);
    }

    public WallpaperInfo(Parcel parcel) {
        WallpaperColorWrap sel = (WallpaperColorWrap) parcel.readParcelable(WallpaperColorWrap.class.getClassLoader());
        // Read in the same order writeToParcel writes: the colour wrap first, then the flag, which
        // is boxed into the Integer that ColorState keeps.
        int readInt = parcel.readInt();
        this.colors = new ColorState(sel, Integer.valueOf(readInt));
    }

    public final Future loadColorsAsync(Context context) {
        ColorState colors = this.colors;
        // Colors already known: no extraction needed.
        if (colors.colors != null && colors.colorFlag.intValue() != 0) {
            return CompletableFuture.completedFuture(this.colors);
        }
        // The background task gets the application context, so it keeps no reference to the
        // caller's activity while it runs on the pool.
        Context applicationContext = context.getApplicationContext();
        ColorExtractionTask task = new ColorExtractionTask(applicationContext, this);
        return EXECUTOR.submit(task);
    }
}
