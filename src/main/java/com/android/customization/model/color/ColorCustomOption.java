package com.android.customization.model.color;

import java.util.ArrayList;
import java.util.List;

/**
 * A colour option of the theme picker.
 */
public class ColorCustomOption extends ColorOption {
    /** The group the option is shown in when the section groups its options by tag. */
    public String tag;
    /** The icon pack the option's colours are made for. */
    public String iconpack_name;
    public ArrayList<ColorCustomInfo> foregroundColors = new ArrayList<>();
    public ArrayList<ColorCustomInfo> backgroundColors = new ArrayList<>();
    /** The variants shown under the option; null until some are added. */
    public List<ColorCustomOption> colorOptionsChilds;

    public ArrayList<ColorCustomInfo> getForegroundColors() {
        return foregroundColors;
    }

    public ArrayList<ColorCustomInfo> getBackgroundColors() {
        return backgroundColors;
    }

    public List<ColorCustomOption> getColorOptionsChilds() {
        return colorOptionsChilds;
    }

    public void setColorOptionsChilds(List<ColorCustomOption> colorOptionsChilds) {
        this.colorOptionsChilds = colorOptionsChilds;
    }

    /** A foreground or background colour of a colour scheme. */
    public static class ColorCustomInfo {
    }
}
