/*
 * Handles a click on any dialog button by saving the given theme through the activity's
 * applyCustomTheme, which also closes the builder.
 */
package com.android.customization.picker.theme;

import android.content.DialogInterface;

import options.ThemeOption;

/** Kind 0: applies the saved theme the duplicate-theme dialog offered. */
public final class ThemeDialogListener implements DialogInterface.OnClickListener {
    private final CustomThemeActivity activity;
    private final ThemeOption theme;

    public ThemeDialogListener(int kind, CustomThemeActivity activity, ThemeOption theme) {
        this.activity = activity;
        this.theme = theme;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Saving replaces any custom theme that has the same themeId.
        activity.applyCustomTheme(theme);
    }
}
