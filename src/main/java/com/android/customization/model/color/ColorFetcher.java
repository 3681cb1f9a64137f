package com.android.customization.model.color;

import android.content.Context;

import java.util.concurrent.ExecutorService;

/** The colour manager (ColorCustomizationManager) as the colour option loader names it. */
public class ColorFetcher extends ColorCustomizationManager {
    public static final ExecutorService executor = ColorCustomizationManager.executor;

    public ColorFetcher(Context context, boolean isPreview) {
        super(context, isPreview);
    }
}
