package app.picker;

import androidx.lifecycle.MutableLiveData;

import function.Producer;

public final class MutableLiveDataFactory implements Producer {

    @Override
    public final Object invoke() {
        // Each call returns a fresh MutableLiveData with no value set.
        return new MutableLiveData();
    }

}
