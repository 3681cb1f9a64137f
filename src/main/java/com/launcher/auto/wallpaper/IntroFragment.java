package com.launcher.auto.wallpaper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.a13.launcher.widget.custom.ViewClickDispatcher;
import com.launcher.android13.R;

/** The auto wallpaper's intro page; its button activates the live wallpaper. */
public class IntroFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.muzei_intro, container, false);
        view.findViewById(R.id.intro_activate).setOnClickListener(new ViewClickDispatcher(this, 3));
        return view;
    }
}
