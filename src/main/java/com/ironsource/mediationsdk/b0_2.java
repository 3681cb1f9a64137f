package com.ironsource.mediationsdk;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

/**
 * The app's producer under a shortened name: kind 1 makes a new empty MutableLiveData for a lazy
 * view model value.
 */
public final class b0_2 implements Function0 {
    public final int kind;

    public b0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new MutableLiveData();
    }
}
