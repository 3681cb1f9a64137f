package clockface;

import android.app.Activity;
import android.preference.PreferenceManager;

import app.launcher.util.CallbackDispatcher;

import clockoption.ClockOption;

import sections.SectionController;

/**
 * The activity that hosts the clock-face page and takes its result, and the section that opened it:
 * applying a face keeps it in the launcher's settings and tells the section it is done.
 */
public final class ClockFaceHost {
    public final Activity activity;
    public final SectionController section;

    public ClockFaceHost(Activity activity, SectionController section) {
        this.activity = activity;
        this.section = section;
    }

    public void apply(ClockOption option) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("clock_face_name", option.name).commit();
        new CallbackDispatcher(section, 10).onSuccess();
    }
}
