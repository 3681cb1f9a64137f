package com.a13.launcher.widget.custom;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** The parallax-weather widget's style sheet, for the widget view it changes. */
public class ParallaxWeatherWidgetBottomDialogFragment extends BottomSheetDialogFragment {
    public final BasicWidget parallaxWeatherWidgetView;

    public ParallaxWeatherWidgetBottomDialogFragment(BasicWidget parallaxWeatherWidgetView) {
        this.parallaxWeatherWidgetView = parallaxWeatherWidgetView;
    }

    /** One style of the sheet. */
    public static class WidgetCfgBean {
        public String type;
    }
}
