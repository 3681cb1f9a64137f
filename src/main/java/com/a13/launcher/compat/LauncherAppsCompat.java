/*
 * Wraps the system LauncherApps service; each getInstance call builds a new wrapper, and each
 * method hands its question about a package or activity for a user profile straight to that
 * service.
 */
package com.a13.launcher.compat;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.LauncherApps;
import android.os.UserHandle;

/**
 * Whether apps and activities are there and enabled for a user.
 */
public class LauncherAppsCompat {

    private final LauncherApps mLauncherApps;

    private LauncherAppsCompat(Context context) {
        // Looking a service up by class needs API 23 or later.
        mLauncherApps = context.getSystemService(LauncherApps.class);
    }

    public static LauncherAppsCompat getInstance(Context context) {
        return new LauncherAppsCompat(context);
    }

    public boolean isPackageEnabledForProfile(String packageName, UserHandle user) {
        return mLauncherApps.isPackageEnabled(packageName, user);
    }

    public boolean isActivityEnabledForProfile(ComponentName component, UserHandle user) {
        return mLauncherApps.isActivityEnabled(component, user);
    }
}
