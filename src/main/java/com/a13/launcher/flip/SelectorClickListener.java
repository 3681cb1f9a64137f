/*
 * When tapped, reads the section's selected decorator option and listener, builds a vertical
 * layout of three labelled sliders and shows it in a dialog. Each slider sends its value to the
 * listener while the user drags it. The offsets, from -1 to 1, are shifted up by 1 into the
 * slider's 0 to 2 range and shifted back before they are sent.
 */
package com.a13.launcher.flip;

import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.customization.model.decorator.IconDecOption;
import com.launcher.android13.R;

import java.util.function.Consumer;

import adjust.DecorAdjustListener;
import app.aldabex.IconDecoratorSection;

/**
 * The icon-decorator section's edit button (kind 3): a dialog of sliders for the selected
 * decorator's size (0 to 2) and offsets (-1 to 1), followed by the section's listener.
 */
public final class SelectorClickListener implements View.OnClickListener {

    private final IconDecoratorSection section;

    /**
     * kind is not stored, so every instance acts the same.
     */
    public SelectorClickListener(IconDecoratorSection section, int kind) {
        this.section = section;
    }

    @Override
    public void onClick(View view) {
        IconDecOption option = section.selectedOption;
        // With no decorator chosen there is nothing to adjust, and the tap does nothing.
        if (option == null) {
            return;
        }
        // The listener is read once per tap; the sliders keep the one that was set when the dialog
        // opened.
        DecorAdjustListener listener = section.listener;
        LinearLayout layout = new LinearLayout(section.activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        addSlider(layout, R.string.icon_decorator_scale, option.decScale, listener::onScaleChanged);
        // An offset of -0.3 starts this slider at 0.7, progress 70; dragging to 150 gives 1.5, and
        // the listener receives 0.5.
        addSlider(layout, R.string.icon_decorator_offset_x, option.offsetX + 1, value -> listener.onOffsetXChanged(value - 1));
        addSlider(layout, R.string.icon_decorator_offset_y, option.offsetY + 1, value -> listener.onOffsetYChanged(value - 1));
        // OK has no handler: values were already sent while dragging, so closing only dismisses
        // the dialog.
        new AlertDialog.Builder(section.activity).setTitle(R.string.icon_decorator_adjust).setView(layout)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    /** A labelled slider from 0 to 2 in steps of 0.01, starting at value. */
    public static void addSlider(LinearLayout layout, int label, float value, Consumer<Float> onChange) {
        TextView title = new TextView(layout.getContext());
        title.setText(label);
        layout.addView(title);
        SeekBar bar = new SeekBar(layout.getContext());
        // 200 steps of 0.01 cover 0 to 2; SeekBar clamps a start value outside that range.
        bar.setMax(200);
        // Rounds to the nearest step: a scale of 0.756 starts at progress 76.
        bar.setProgress(Math.round(value * 100));
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only changes made by the user are sent; progress set from code is not.
                if (fromUser) {
                    onChange.accept(progress / 100f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        layout.addView(bar);
    }
}
