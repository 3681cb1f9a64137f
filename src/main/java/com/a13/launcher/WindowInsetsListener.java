package com.a13.launcher;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Pads a view by the system bars, so that an edge-to-edge window keeps its content clear of them.
 */
public class WindowInsetsListener implements OnApplyWindowInsetsListener {

    private final boolean handledPaddingEdgeInsetsByStatus;

    public WindowInsetsListener(Boolean handledPaddingEdgeInsetsByStatus) {
        this.handledPaddingEdgeInsetsByStatus = handledPaddingEdgeInsetsByStatus;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        if (handledPaddingEdgeInsetsByStatus) {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        }
        return insets;
    }
}
