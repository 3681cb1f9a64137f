package com.liveeffectlib.colorpicker;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.launcher.android13.R;

import java.util.function.IntConsumer;

/**
 * The colour chips of the effect screens (ids color_0 to color_2), and the list of colours that a
 * tapped chip offers.
 */
public final class ColorPickerDialog {
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.WHITE};
    private static final String[] NAMES = {"Red", "Green", "Blue", "Yellow", "White"};
    private static final int[] CHIP_IDS = {R.id.color_0, R.id.color_1, R.id.color_2};

    public static void show(Activity activity, IntConsumer picked) {
        new AlertDialog.Builder(activity).setItems(NAMES, (dialog, which) -> picked.accept(COLORS[which])).show();
    }

    /** Adds a chip for each colour to row, showing the colour. */
    public static ImageView[] chips(Activity activity, LinearLayout row, int[] colors) {
        int size = (int) (48 * activity.getResources().getDisplayMetrics().density);
        ImageView[] chips = new ImageView[CHIP_IDS.length];
        for (int i = 0; i < chips.length; i++) {
            chips[i] = new ImageView(activity);
            chips[i].setId(CHIP_IDS[i]);
            chips[i].setImageDrawable(new ColorDrawable(colors[i]));
            row.addView(chips[i], size, size);
        }
        return chips;
    }
}
