package com.extra.preferencelib.preferences;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.SwitchPreferenceCompat;

/**
 * A settings switch; the preference follows its switch when that is flipped.
 */
public class SwitchCompatMDPreference extends SwitchPreferenceCompat {

    public SwitchCompatMDPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
