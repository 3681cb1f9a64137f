/*
 * Builds a fresh MutableLiveData on each invoke; ColorViewModel uses it for its color state.
 */
package app.picker;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

public final class SecondaryLiveDataFactory implements Function0 {

    @Override
    public final Object invoke() {
        return new MutableLiveData();
    }

}
