package com.android.customization.model.color;

import android.content.ContentResolver;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Applies colour options: writes their theme settings to the colour provider, for the preview or for
 * real, on the shared executor. cache holds what was read from the provider until the next write.
 */
public class ColorCustomizationManager {
    /** The theme settings that one colour option replaces as a whole. */
    public static final List<String> themeKeys = Arrays.asList("android.theme.customization.system_palette",
            "android.theme.customization.accent_color", "android.theme.customization.color_source",
            "android.theme.customization.color_index", "android.theme.customization.theme_style",
            "android.theme.customization.color_both");
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final Context context;
    public final ContentResolver contentResolver;
    public final boolean isPreview;
    public final HashMap<String, Object> cache = new HashMap<>();
    public final ArrayList<ColorOption> colorOptions = new ArrayList<>();

    public ColorCustomizationManager(Context context, boolean isPreview) {
        this.context = context;
        this.contentResolver = context.getContentResolver();
        this.isPreview = isPreview;
    }
}
