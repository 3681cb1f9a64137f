/*
 * Builds one tappable card per bundled look into the layout's theme_list row and tracks which one
 * is picked. The index in selected points both into THEMES and at the matching card, because the
 * cards are added in THEMES order. A tap moves the selected state from the old card to the new
 * one, and getThemeSelected later reads the entry at that index.
 */
package com.a13.launcher.welcomeguide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.launcher.android13.R;

/** The wizard's theme step: one card for each bundled look; the chosen one is applied at the end. */
public class ThemeSelectFragment extends Fragment {

    /** A bundled look: its theme package, its wallpaper and its preview's drawable name. */
    public static class ThemeInfo {
        public final String themePkg;
        public final int wallpaperId;
        /**
         * A drawable's name as text; it becomes the card's content description.
         */
        public final String iconId;

        ThemeInfo(String themePkg, int wallpaperId, String iconId) {
            this.themePkg = themePkg;
            this.wallpaperId = wallpaperId;
            this.iconId = iconId;
        }
    }

    /**
     * All four entries share one theme package and differ only in wallpaper and preview name.
     */
    private static final ThemeInfo[] THEMES = {
            new ThemeInfo("com.launcher.android13", R.drawable.theme_preview_android_wp_samsung_large,
                    "theme_preview_android_wp_samsung_large"),
            new ThemeInfo("com.launcher.android13", R.drawable.theme_preview_android_wp_samsung_1_large,
                    "theme_preview_android_wp_samsung_1_large"),
            new ThemeInfo("com.launcher.android13", R.drawable.theme_preview_android_wp_samsung_2_large,
                    "theme_preview_android_wp_samsung_2_large"),
            new ThemeInfo("com.launcher.android13", R.drawable.theme_preview_android_wp_samsung_3_large,
                    "theme_preview_android_wp_samsung_3_large"),
    };

    /**
     * Starts at 0, so the first card is marked before any tap; it is always a valid index into
     * THEMES.
     */
    public int selected = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.theme_select_layout, container, false);
        LinearLayout list = root.findViewById(R.id.theme_list);
        for (int i = 0; i < THEMES.length; i++) {
            ImageView card = new ImageView(getContext());
            card.setImageResource(THEMES[i].wallpaperId);
            card.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // setPadding takes pixels, so the card's inset does not scale with screen density.
            card.setPadding(8, 8, 8, 8);
            card.setBackgroundResource(R.drawable.theme_card_bg);
            card.setSelected(i == selected);
            card.setContentDescription(THEMES[i].iconId);
            final int index = i;
            card.setOnClickListener(v -> {
                // Finds the previous card by index, which works only because the row's children
                // line up with THEMES; for example, after taps on card 2 and then card 0, child 2
                // is cleared and child 0 is set.
                list.getChildAt(selected).setSelected(false);
                selected = index;
                v.setSelected(true);
            });
            // A width of 0 with weight 1 gives every card an equal share of the row.
            list.addView(card, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        return root;
    }

    public ThemeInfo getThemeSelected() {
        // Reads whatever index the last tap left, or entry 0 if there was no tap.
        return THEMES[selected];
    }
}
