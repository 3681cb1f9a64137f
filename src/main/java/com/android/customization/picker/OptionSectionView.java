package com.android.customization.picker;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.wallpaper.picker.SectionView;

/**
 * A picker section made in code: its title over the area that its options fill.
 */
public final class OptionSectionView extends SectionView {
    public final LinearLayout optionsContainer;

    public OptionSectionView(Context context, int titleRes) {
        super(context, null);
        setOrientation(VERTICAL);
        TextView title = new TextView(context);
        title.setText(titleRes);
        addView(title);
        optionsContainer = new LinearLayout(context);
        optionsContainer.setOrientation(VERTICAL);
        addView(optionsContainer);
    }
}
