package com.android.customization.picker.theme;

import options.ThemeOption;

/** A custom theme step that picks one component; its controller writes the pick into the theme. */
public class ThemeComponentStepFragment extends CustomThemeStepFragment {
    public final OptionController optionController;

    public ThemeComponentStepFragment(String component) {
        optionController = new OptionController(component);
    }

    /** The option picked for one component. */
    public static class OptionController {
        public final String component;
        public String selected;

        public OptionController(String component) {
            this.component = component;
        }

        public void applyTo(ThemeOption.Builder builder) {
            builder.components.put(component, selected);
        }
    }
}
