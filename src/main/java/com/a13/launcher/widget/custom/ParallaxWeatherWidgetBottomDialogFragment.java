/*
 * Lists the parallax-weather styles, with each row showing a style's name and colour and marked
 * when it matches the widget's current type. A tap hands that row's style and the sheet's adapter
 * to a click listener.
 */
package com.a13.launcher.widget.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.launcher.android13.R;

/** The parallax-weather widget's style sheet, for the widget view it changes. */
public class ParallaxWeatherWidgetBottomDialogFragment extends WidgetStyleSheet {
    public final BasicWidget parallaxWeatherWidgetView;

    public ParallaxWeatherWidgetBottomDialogFragment(BasicWidget parallaxWeatherWidgetView) {
        this.parallaxWeatherWidgetView = parallaxWeatherWidgetView;
    }

    @Override
    int count() {
        return getResources().getStringArray(R.array.parallax_weather_types).length;
    }

    @Override
    void bindRow(View row, ImageView preview, TextView name, int position) {
        // A fresh bean per bind, so each row's listener keeps its own style even when rows are
        // recycled.
        WidgetCfgBean cfg = new WidgetCfgBean();
        cfg.type = getResources().getStringArray(R.array.parallax_weather_types)[position];
        name.setText(cfg.type);
        preview.setBackgroundColor(BasicWidget.color(requireContext(), R.array.parallax_weather_colors, position));
        // The widget's type is set by showColorStyle, so exactly one row matches it.
        row.setSelected(cfg.type.equals(parallaxWeatherWidgetView.type));
        row.setOnClickListener(new WidgetTypeClickListener(this, cfg, adapter));
    }

    /** One style of the sheet. */
    public static class WidgetCfgBean {
        public String type;
    }
}
