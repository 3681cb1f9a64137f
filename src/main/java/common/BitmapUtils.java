package common;

import android.content.Context;
import android.preference.PreferenceManager;
import android.widget.Toast;

/** Small helpers for messages and the sidebar's eye protection. */
public class BitmapUtils {

    public static Toast makeToast(Context context, int duration, CharSequence message) {
        return Toast.makeText(context, message, duration);
    }

    /** The time the eye protection turns on, as "H:M" (22:0 until one is set). */
    public static String getEyeProtectionTime(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_eye_protection_time", "22:0");
    }
}
