/*
 * Holds one wizard switch and reports whether it is checked; the inflated layout's root view must
 * itself be the switch.
 */
package com.a13.launcher.welcomeguide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.launcher.android13.R;

/** A yes/no step of the wizard; isChange tells whether the user ticked it. */
public class QuickSettingFragment extends Fragment {

    private CompoundButton mSwitch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast needs the layout's root element to be a CompoundButton; any other root type
        // throws when the view is made.
        mSwitch = (CompoundButton) inflater.inflate(R.layout.quick_setting_fragment, container, false);
        return mSwitch;
    }

    public boolean isChange() {
        // Returns false before onCreateView has run, because mSwitch is still null then.
        return mSwitch != null && mSwitch.isChecked();
    }
}
