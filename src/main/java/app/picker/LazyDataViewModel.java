package app.picker;

import androidx.lifecycle.ViewModel;

import lazy.LazyValue;
import util.CollectionUtils;

public final class LazyDataViewModel extends ViewModel {
    public final LazyValue lazyData = CollectionUtils.createLazy(new com.ironsource.mediationsdk.b0_2(1));
}
