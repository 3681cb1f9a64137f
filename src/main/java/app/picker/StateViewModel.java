/*
 * Holds a LiveData of LoadState that is set to UNKNOWN on creation, and a public int revision.
 */
package app.picker;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class StateViewModel extends ViewModel {
    public final MutableLiveData state;
    public int revision;

    public StateViewModel() {
        super();
        this.state = new MutableLiveData();
        state.setValue(LoadState.UNKNOWN);
    }
}
