/*
 * Builds one step of the custom theme builder as a radio group filled from a string array. The
 * picked string is kept in an OptionController, which later writes it into a ThemeOption.Builder
 * under the step's component key. Each button's listener updates the controller as soon as that
 * button becomes checked, so the controller always holds the current pick without reading the
 * group back.
 */
package com.android.customization.picker.theme;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import options.ThemeOption;

/** A custom theme step that picks one component; its controller writes the pick into the theme. */
public class ThemeComponentStepFragment extends CustomThemeStepFragment {
    public final OptionController optionController;
    private final int optionsRes;

    public ThemeComponentStepFragment(String component, int optionsRes) {
        optionController = new OptionController(component);
        this.optionsRes = optionsRes;
    }

    /** The component's options (array optionsRes), the first one picked. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RadioGroup group = new RadioGroup(inflater.getContext());
        for (String option : getResources().getStringArray(optionsRes)) {
            RadioButton button = new RadioButton(inflater.getContext());
            button.setText(option);
            // Only the checked event counts: RadioGroup unchecks the previous button, and that
            // false event leaves selected as it is.
            button.setOnCheckedChangeListener((view, checked) -> {
                if (checked) {
                    optionController.selected = option;
                }
            });
            group.addView(button);
        }
        ((RadioButton) group.getChildAt(0)).setChecked(true);
        return group;
    }

    /** The option picked for one component. */
    public static class OptionController {
        public final String component;
        public String selected;

        public OptionController(String component) {
            this.component = component;
        }

        public void applyTo(ThemeOption.Builder builder) {
            // Puts the pick under the component key, so a second call replaces the earlier value;
            // selected stays null until onCreateView has run.
            builder.components.put(component, selected);
        }
    }
}
