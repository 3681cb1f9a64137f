/*
 * Shows the auto wallpaper's tutorial page, built with IntroFragment.page.
 */
package com.launcher.auto.wallpaper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.a13.launcher.widget.custom.ViewClickDispatcher;
import com.launcher.android13.R;

/** The auto wallpaper's tutorial; its button marks it seen. */
public class TutorialFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The button's click goes to the dispatcher with kind 4 and this fragment.
        return IntroFragment.page(inflater, container, R.string.auto_wallpaper_tutorial, R.string.auto_wallpaper_got_it, new ViewClickDispatcher(this, 4));
    }
}
