/*
 * Shows a vertical list of buttons, one per effect settings screen; a tap starts that screen and
 * closes the sheet.
 */
package com.liveeffectlib.edit;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.liveeffectlib.LiveEffectSettingActivity;
import com.liveeffectlib.PictureEffectSettingActivity;
import com.liveeffectlib.rgbLight.BreathLightSettingActivity;
import com.liveeffectlib.rgbLight.RGBLightSettingActivity;

/** The live-effect editor's settings sheet: it opens the settings of the effects. */
public class EditConfigDialog extends BottomSheetDialogFragment {
    /**
     * Parallel to SCREENS: button i shows NAMES[i] and opens SCREENS[i], so both arrays must
     * change together; the loop counts NAMES, so SCREENS must be at least as long.
     */
    private static final String[] NAMES = {"Effects", "RGB light", "Breath light", "Picture effect"};
    private static final Class<?>[] SCREENS = {LiveEffectSettingActivity.class, RGBLightSettingActivity.class,
            BreathLightSettingActivity.class, PictureEffectSettingActivity.class};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < NAMES.length; i++) {
            // Copied into a local on each pass so each click handler keeps its own screen class.
            Class<?> screen = SCREENS[i];
            Button button = new Button(getContext());
            button.setText(NAMES[i]);
            button.setOnClickListener(v -> {
                startActivity(new Intent(getContext(), screen));
                // Closes the sheet once the screen has been started.
                dismiss();
            });
            list.addView(button);
        }
        return list;
    }
}
