package settings;

import android.app.Activity;

/** Hands a finished settings action's result to the activity, which returns it to its caller. */
public class SettingsDelegateImpl implements SettingsDelegate {
    public final Activity activity;

    public SettingsDelegateImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void notifyResult(int result) {
        activity.setResult(result);
    }
}
