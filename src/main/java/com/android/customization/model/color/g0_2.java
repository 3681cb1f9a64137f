package com.android.customization.model.color;

import android.view.View;

import app.picker.PendingViewModel;

/**
 * The picker's colour section (the app's type under a shortened name): E tells the preview to
 * redraw, z is the section's view and n the view its updates are posted to.
 */
public class g0_2 {
    public PendingViewModel E;
    public View z;
    public View n;
}
