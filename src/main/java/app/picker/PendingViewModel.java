/*
 * Holds one lazily made MutableLiveData; ThumbnailLoadCallback sets it to true when the wallpaper
 * colors change, and the getter casts it.
 */
package app.picker;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import util.CollectionUtils;

public final class PendingViewModel extends ViewModel {
    public final Lazy pendingData = CollectionUtils.createLazy(new MutableLiveDataFactory());

    public final MutableLiveData getPendingData() {
        return (MutableLiveData) this.pendingData.getValue();
    }

}
