package com.android.customization.model.color;

import java.util.ArrayList;

/**
 * Loads and applies the colour bundles: manager holds the options to apply and the fetcher that
 * applies them; selectedOption is the bundle applied last.
 */
public class ColorOptionLoader {
    public final Manager manager;
    public ColorBundle selectedOption;

    public ColorOptionLoader(ColorFetcher colorFetcher) {
        manager = new Manager(colorFetcher);
    }

    public static class Manager {
        public final ArrayList<ColorOption> colorOptions = new ArrayList<>();
        public long lastRefreshTime;
        public final ColorFetcher colorFetcher;

        public Manager(ColorFetcher colorFetcher) {
            this.colorFetcher = colorFetcher;
        }
    }
}
