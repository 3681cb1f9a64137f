package com.launcher.auto.wallpaper;

import androidx.fragment.app.Fragment;

/** The auto wallpaper's tutorial; its button marks it seen. */
public class TutorialFragment extends Fragment {
}
