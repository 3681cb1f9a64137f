/*
 * Answers questions about one package and user through LauncherApps, while isSafeMode asks the
 * PackageManager. The two flag checks share getApplicationInfo, which turns an unknown package
 * into null and so into false.
 */
package com.a13.launcher.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.os.UserHandle;

import java.util.List;

/**
 * Package questions the home screen's loader asks, per user.
 */
public class PackageManagerHelper {

    private final Context mContext;
    private final LauncherApps mLauncherApps;

    public PackageManagerHelper(Context context) {
        mContext = context;
        mLauncherApps = context.getSystemService(LauncherApps.class);
    }

    public boolean isSafeMode() {
        return mContext.getPackageManager().isSafeMode();
    }

    /** The intent that starts the package's first launcher activity, or null when it has none. */
    public Intent getAppLaunchIntent(String packageName, UserHandle user) {
        List<LauncherActivityInfo> activities = mLauncherApps.getActivityList(packageName, user);
        // An empty list, as for a package with no launcher activity for this user, gives null;
        // otherwise the first activity listed is used.
        if (activities.isEmpty()) {
            return null;
        }
        // NEW_TASK lets the intent start from a non-activity context, and RESET_TASK_IF_NEEDED
        // returns an existing task to its root activity.
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(activities.get(0).getComponentName())
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    }

    public boolean isAppOnSdcard(String packageName, UserHandle user) {
        // MATCH_UNINSTALLED_PACKAGES also finds a package removed with its data kept, whose flags
        // still show where it was installed.
        ApplicationInfo info = getApplicationInfo(packageName, user, PackageManager.MATCH_UNINSTALLED_PACKAGES);
        return info != null && (info.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0;
    }

    public boolean isAppSuspended(String packageName, UserHandle user) {
        ApplicationInfo info = getApplicationInfo(packageName, user, 0);
        // With flags 0, a package removed with its data kept is not found, so it reads as not
        // suspended.
        return info != null && (info.flags & ApplicationInfo.FLAG_SUSPENDED) != 0;
    }

    private ApplicationInfo getApplicationInfo(String packageName, UserHandle user, int flags) {
        try {
            return mLauncherApps.getApplicationInfo(packageName, flags, user);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
