package com.android.wallpaper.util;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

/** The icon adapters of the icon-pack section (read from JSON): their version and their tags. */
@Keep
public class IconAdapterBeanV2 {
    private int version;
    private List<IconAdapterTagLite> tags = new ArrayList<>();

    public int getVersion() {
        return version;
    }

    public List<IconAdapterTagLite> getTags() {
        return tags;
    }
}
