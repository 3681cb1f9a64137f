/*
 * Builds the picker's dark-mode section. Its switch starts from the night-mode bits of the current
 * configuration, and its toggle listener is set when the view is made. activity and lifecycle are
 * only stored here.
 */
package com.android.customization.model.mode;

import android.content.Context;
import android.content.res.Configuration;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.android.customization.picker.OptionSection;
import com.android.customization.picker.mode.DarkModeSectionView;
import com.android.wallpaper.picker.SectionView;
import com.ironsource.wy;
import com.launcher.android13.R;

/**
 * The picker's dark-mode section: a switch that shows whether dark mode is on and turns it on or off.
 */
public final class DarkModeSectionController extends OptionSection {
    public final FragmentActivity activity;
    public final Lifecycle lifecycle;

    public DarkModeSectionController(FragmentActivity activity, Lifecycle lifecycle) {
        super(R.string.dark_mode_section_title);
        this.activity = activity;
        this.lifecycle = lifecycle;
    }

    @Override
    public SectionView createView(Context context) {
        // Returns its own DarkModeSectionView instead of the titled OptionSectionView that the
        // base class would build.
        DarkModeSectionView view = new DarkModeSectionView(context, null);
        // Only UI_MODE_NIGHT_YES counts as on; NIGHT_NO and NIGHT_UNDEFINED both leave the switch
        // off.
        view.darkModeEnabled = (context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        view.switchView.setChecked(view.darkModeEnabled);
        view.toggleListener = new wy(view, 0);
        return view;
    }
}
