package com.android.customization.model.color;

import android.view.View;

import app.picker.PendingViewModel;

/**
 * The picker's colour section: dataSource tells the preview to redraw, sectionView is the section's
 * view and optionsView the view its updates are posted to.
 */
public class ColorSectionBase {
    public PendingViewModel dataSource;
    public View sectionView;
    public View optionsView;
}
