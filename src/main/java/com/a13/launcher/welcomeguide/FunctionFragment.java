/*
 * Shows the wizard's feature step: the view is only the inflated function layout, with no state
 * and no handlers of its own.
 */
package com.a13.launcher.welcomeguide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.launcher.android13.R;

/** The wizard's first step: what the launcher offers. */
public class FunctionFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves the view detached, so the fragment manager can add it to the
        // container itself.
        return inflater.inflate(R.layout.quick_setting_function_fragment, container, false);
    }
}
