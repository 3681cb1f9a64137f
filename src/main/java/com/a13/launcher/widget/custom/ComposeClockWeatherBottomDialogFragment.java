package com.a13.launcher.widget.custom;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** The clock-weather widget's style sheet, for the widget view it changes. */
public class ComposeClockWeatherBottomDialogFragment extends BottomSheetDialogFragment {
    private final BasicWidget composeWidgetView;

    public ComposeClockWeatherBottomDialogFragment(BasicWidget composeWidgetView) {
        this.composeWidgetView = composeWidgetView;
    }

    public BasicWidget getComposeWidgetView() {
        return composeWidgetView;
    }
}
