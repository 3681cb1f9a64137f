package common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import com.launcher.android13.R;

/**
 * Starts activities for a result, with a toast instead of a crash when nothing can open the intent.
 */
public class ActivityLauncher {

    public static void startActivity(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException | SecurityException e) {
            Toast.makeText(activity, R.string.app_not_found, Toast.LENGTH_SHORT).show();
        }
    }

    public static void launchActivity(Activity activity, Intent intent, int requestCode) {
        startActivity(activity, intent, requestCode);
    }
}
