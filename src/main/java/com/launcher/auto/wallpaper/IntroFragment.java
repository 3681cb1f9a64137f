package com.launcher.auto.wallpaper;

import androidx.fragment.app.Fragment;

/** The auto wallpaper's intro page; its button activates the live wallpaper. */
public class IntroFragment extends Fragment {
}
