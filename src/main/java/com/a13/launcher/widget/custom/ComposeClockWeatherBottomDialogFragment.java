package com.a13.launcher.widget.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.launcher.android13.R;

/** The clock-weather widget's style sheet, for the widget view it changes. */
public class ComposeClockWeatherBottomDialogFragment extends WidgetStyleSheet {
    private final BasicWidget composeWidgetView;

    public ComposeClockWeatherBottomDialogFragment(BasicWidget composeWidgetView) {
        this.composeWidgetView = composeWidgetView;
    }

    public BasicWidget getComposeWidgetView() {
        return composeWidgetView;
    }

    @Override
    int count() {
        return getResources().getStringArray(R.array.compose_clock_types).length;
    }

    /** A tap shows the progress view until the style is applied on the main thread. */
    @Override
    void bindRow(View row, ImageView preview, TextView name, int position) {
        String type = getResources().getStringArray(R.array.compose_clock_types)[position];
        name.setText(type);
        preview.setBackgroundColor(BasicWidget.color(requireContext(), R.array.compose_clock_colors, position));
        row.setSelected(type.equals(composeWidgetView.type));
        row.setOnClickListener(v -> {
            progress.setVisibility(View.VISIBLE);
            progress.post(new DispatchRunnable(this, adapter, progress, type));
        });
    }
}
