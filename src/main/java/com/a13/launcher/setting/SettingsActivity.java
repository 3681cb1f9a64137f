package com.a13.launcher.setting;

import android.app.Activity;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import com.a13.launcher.BaseActivity;
import com.launcher.android13.R;
import com.liblauncher.launcherguide.GuideSetDefaultView;

/**
 * The launcher's settings screen: today's screen time, app info and the preferences of Page; and
 * its default-launcher helpers.
 */
public class SettingsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
    }

    /** The settings' preferences (res/xml/launcher_settings). */
    public static class Page extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.launcher_settings, rootKey);
        }
    }

    /** True when this app is the default home app. */
    public static boolean isDefaultKKLauncher(Context context) {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo info = context.getPackageManager().resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY);
        return info != null && info.activityInfo != null
                && context.getPackageName().equals(info.activityInfo.packageName);
    }

    /**
     * Asks the system to make this app the default home app, with the guide showing how; the answer
     * comes back as 2101.
     */
    public static void makeDefaultLauncherPre(Activity activity) {
        RoleManager roleManager = activity.getSystemService(RoleManager.class);
        activity.startActivityForResult(roleManager.createRequestRoleIntent(RoleManager.ROLE_HOME), 2101);
        GuideSetDefaultView.show(activity);
    }
}
