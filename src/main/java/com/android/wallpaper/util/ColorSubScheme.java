/*
 * Holds one color scheme: a seed, five palettes as int arrays, and lists of foreground and
 * background color entries. The getters return the fields themselves, not copies. toString writes
 * these out in a fixed order as an indented, JSON-like block. Each palette is joined with commas,
 * the two lists use their own string form, and the common indentation is trimmed at the end.
 */
package com.android.wallpaper.util;

import androidx.annotation.Keep;
import androidx.constraintlayout.core.motion.a_2;

import com.android.customization.model.color.ColorCustomOption;

import collections.CollectionJoiner;

import java.util.ArrayList;

import text.StringUtils;

@Keep
public final class ColorSubScheme {
    /**
     * Defaults to 0; nothing in this class assigns it.
     */
    private int seed;
    /**
     * Zero-length at construction, and final, so within this class every palette stays empty.
     */
    private final int[] accent1 = new int[0];
    private final int[] accent2 = new int[0];
    private final int[] accent3 = new int[0];
    private final int[] neutral1 = new int[0];
    private final int[] neutral2 = new int[0];
    /**
     * Mutable lists handed out directly by the getters, so callers add entries in place.
     */
    private final ArrayList<ColorCustomOption.ColorCustomInfo> fgColors = new ArrayList<>();
    private final ArrayList<ColorCustomOption.ColorCustomInfo> bgColors = new ArrayList<>();

    /**
     * Each of the five separator helpers returns a comma and ignores the index; toString uses one
     * per palette.
     */
    private static final CharSequence separatorFifthText(int i) {
        return ",";
    }

    private static final CharSequence separatorFirstText(int i) {
        return ",";
    }

    private static final CharSequence separatorFourthText(int i) {
        return ",";
    }

    private static final CharSequence separatorSecondText(int i) {
        return ",";
    }

    private static final CharSequence separatorThirdText(int i) {
        return ",";
    }

    public final int[] getAccent1() {
        return this.accent1;
    }

    public final int[] getAccent2() {
        return this.accent2;
    }

    public final int[] getAccent3() {
        return this.accent3;
    }

    public final ArrayList<ColorCustomOption.ColorCustomInfo> getBgColors() {
        return this.bgColors;
    }

    public final ArrayList<ColorCustomOption.ColorCustomInfo> getFgColors() {
        return this.fgColors;
    }

    public final int[] getNeutral1() {
        return this.neutral1;
    }

    public final int[] getNeutral2() {
        return this.neutral2;
    }

    public final int getSeed() {
        return this.seed;
    }

    @Override
    public String toString() {
        int seed = getSeed();
        int[] accent1 = getAccent1();
        String accent1Text = CollectionJoiner.join(accent1, ColorSubScheme::separatorFirstText, 31);
        String accent2Text = CollectionJoiner.join(getAccent2(), ColorSubScheme::separatorSecondText, 31);
        String accent3Text = CollectionJoiner.join(getAccent3(), ColorSubScheme::separatorThirdText, 31);
        String neutral1Text = CollectionJoiner.join(getNeutral1(), ColorSubScheme::separatorFourthText, 31);
        String neutral2Text = CollectionJoiner.join(getNeutral2(), ColorSubScheme::separatorFifthText, 31);
        ArrayList<ColorCustomOption.ColorCustomInfo> fgColors = getFgColors();
        ArrayList<ColorCustomOption.ColorCustomInfo> bgColors = getBgColors();
        // The keys, quotes and brackets are literal text, and only the values come from fields, so
        // the key order is fixed.
        StringBuilder builder = a_2.s(seed, "{\n                \"seed\":", ",\n                \"accent1\":[", accent1Text, "],\n                \"accent2\":[");
        a_2.v(builder, accent2Text, "],\n                \"accent3\":[", accent3Text, "],\n                \"neutral1\":[");
        a_2.v(builder, neutral1Text, "],\n                \"neutral2\":[", neutral2Text, "],\n                \"fgColors\":");
        // ArrayList's string form is "[a, b]", using each entry's own toString.
        builder.append(fgColors);
        builder.append(",\n                \"bgColors\":");
        builder.append(bgColors);
        builder.append("\n            }\n        ");
        return StringUtils.trimIndent(builder.toString());
    }
}
