/*
 * Each time its row is bound, hooks the row's switch widget to a CallbackDispatcher, so a flip of
 * the switch is passed on as the new checked value.
 */
package com.extra.preferencelib.preferences;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.preference.PreferenceViewHolder;
import androidx.preference.SwitchPreferenceCompat;

import app.launcher.util.CallbackDispatcher;

import com.ixlevia.widget.OnCheckedChangedListener;

/**
 * A settings switch; the preference follows its switch when that is flipped.
 */
public class SwitchCompatMDPreference extends SwitchPreferenceCompat {

    public SwitchCompatMDPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // A fresh listener is set on every bind, replacing one left on a recycled view; a widget
        // that is not a SwitchCompat keeps its default behaviour.
        View widget = holder.findViewById(androidx.preference.R.id.switchWidget);
        if (widget instanceof SwitchCompat) {
            OnCheckedChangedListener listener = new CallbackDispatcher(this, 0);
            ((SwitchCompat) widget).setOnCheckedChangeListener((button, checked) -> listener.onCheckedChanged(checked));
        }
    }
}
