package com.android.customization.model.iconback;

import com.android.customization.model.decorator.IconMarkBean;

/**
 * An icon back: a named mark drawn behind app icons, at a scale and offsets, with the icon's mask
 * scaled by maskScale; index picks one of the mark's images (-1: none).
 */
public class IconBackOption {

    public final String title;
    public final IconMarkBean iconMarkBean;
    public float scale;
    public float offsetX;
    public float offsetY;
    public float maskScale;
    public int index;

    public IconBackOption(String title, IconMarkBean mark) {
        this.title = title;
        this.iconMarkBean = mark;
    }
}
