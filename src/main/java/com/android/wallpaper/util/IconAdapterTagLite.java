package com.android.wallpaper.util;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** A tag of the icon-pack section (read from JSON): its name and the colour options under it. */
@Keep
public class IconAdapterTagLite {
    private String name;
    @SerializedName("color_options")
    private List<IconColorOptionBeanLite> colorOptions = new ArrayList<>();

    public String getName() {
        return name;
    }

    public List<IconColorOptionBeanLite> getColorOptions() {
        return colorOptions;
    }
}
