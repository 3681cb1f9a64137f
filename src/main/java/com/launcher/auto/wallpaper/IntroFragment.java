/*
 * Shows the first page of the auto wallpaper, whose button activates its live wallpaper, and holds
 * page(), the text-and-button layout that TutorialFragment uses as well.
 */
package com.launcher.auto.wallpaper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.a13.launcher.widget.custom.ViewClickDispatcher;
import com.launcher.android13.R;

/** The auto wallpaper's intro page; its button activates the live wallpaper. */
public class IntroFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The button's click goes to the dispatcher with kind 3 and this fragment.
        return page(inflater, container, R.string.auto_wallpaper_intro, R.string.auto_wallpaper_activate, new ViewClickDispatcher(this, 3));
    }

    /** A page of a text and a button. */
    static View page(LayoutInflater inflater, ViewGroup container, int text, int button, View.OnClickListener listener) {
        // The page is inflated without attaching, so the fragment manager adds it to container.
        View view = inflater.inflate(R.layout.muzei_page, container, false);
        ((TextView) view.findViewById(R.id.muzei_text)).setText(text);
        ((TextView) view.findViewById(R.id.muzei_button)).setText(button);
        // The caller's listener decides what the button does; this method only sets texts and the
        // listener.
        view.findViewById(R.id.muzei_button).setOnClickListener(listener);
        return view;
    }
}
