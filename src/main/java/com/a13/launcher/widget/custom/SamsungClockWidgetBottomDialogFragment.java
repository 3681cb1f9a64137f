package com.a13.launcher.widget.custom;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** The Samsung-style clock widget's style sheet, for the widget view it changes. */
public class SamsungClockWidgetBottomDialogFragment extends BottomSheetDialogFragment {
    public final BasicWidget samsungClockView;

    public SamsungClockWidgetBottomDialogFragment(BasicWidget samsungClockView) {
        this.samsungClockView = samsungClockView;
    }
}
