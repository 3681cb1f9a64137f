/*
 * Holds two lazily built MutableLiveData holders, one for the wallpaper colors and one for a color
 * state; only the colors holder has a typed getter, which casts the lazy value.
 */
package app.picker;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import util.CollectionUtils;

public final class ColorViewModel extends ViewModel {
    public final Lazy wallpaperColors = CollectionUtils.createLazy(new PrimaryLiveDataFactory());
    public final Lazy colorState = CollectionUtils.createLazy(new SecondaryLiveDataFactory());

    public final MutableLiveData getWallpaperColors() {
        return (MutableLiveData) wallpaperColors.getValue();
    }

}
