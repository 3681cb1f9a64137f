/*
 * A single EditText for the theme's name, kept in nameEditText so the typed text can be read once
 * the view exists.
 */
package com.android.customization.picker.theme;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.launcher.android13.R;

/** The last custom theme step, where the theme gets its name. */
public class ThemeNameStepFragment extends CustomThemeStepFragment {
    public EditText nameEditText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        nameEditText = new EditText(inflater.getContext());
        // With an id set, the framework saves and restores the typed text when the view is
        // recreated.
        nameEditText.setId(R.id.theme_name);
        nameEditText.setHint(R.string.custom_theme_name_hint);
        return nameEditText;
    }
}
