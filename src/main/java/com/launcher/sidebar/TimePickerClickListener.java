/*
 * When clicked, it stores the picker's hour and minute in the default preferences, refreshes the
 * activity's time text and broadcasts the change inside this app.
 */
package com.launcher.sidebar;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.google.android.material.timepicker.MaterialTimePicker;

/** Kind 0: stores the eye-protection time chosen in the picker, as "H:M", shows it and tells the sidebar. */
public final class TimePickerClickListener implements View.OnClickListener {
    private final EyeProtectionActivity activity;
    private final MaterialTimePicker timePicker;

    public TimePickerClickListener(int kind, EyeProtectionActivity activity, MaterialTimePicker timePicker) {
        this.activity = activity;
        this.timePicker = timePicker;
    }

    @Override
    public void onClick(View view) {
        // The minutes are stored without padding: 7:05 is saved as "7:5".
        // EyeProtectionActivity.formatTime parses it and pads it back to "07:05".
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString("pref_eye_protection_time", timePicker.getHour() + ":" + timePicker.getMinute()).apply();
        activity.showTime();
        // setPackage keeps the broadcast inside this app. SidebarContainerView registers for this
        // action to refresh its tools.
        activity.sendBroadcast(new Intent("action_update_tools_view_eye_protection").setPackage(activity.getPackageName()));
    }
}
