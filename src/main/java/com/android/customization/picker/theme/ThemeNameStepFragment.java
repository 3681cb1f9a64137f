package com.android.customization.picker.theme;

import android.widget.EditText;

/** The last custom theme step, where the theme gets its name. */
public class ThemeNameStepFragment extends CustomThemeStepFragment {
    public EditText nameEditText;
}
