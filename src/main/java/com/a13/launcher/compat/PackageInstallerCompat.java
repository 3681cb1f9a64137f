/*
 * Builds a fresh map from the package installer's current sessions on each call; getInstance makes
 * a new wrapper every time, so nothing is kept between calls.
 */
package com.a13.launcher.compat;

import android.content.Context;
import android.content.pm.PackageInstaller;

import java.util.HashMap;

/**
 * The install sessions under way.
 */
public class PackageInstallerCompat {

    private final PackageInstaller mInstaller;

    private PackageInstallerCompat(Context context) {
        mInstaller = context.getPackageManager().getPackageInstaller();
    }

    public static PackageInstallerCompat getInstance(Context context) {
        return new PackageInstallerCompat(context);
    }

    /** Each package being installed, with how far its install has come, from 0 to 100. */
    public HashMap<String, Integer> updateAndGetActiveSessionCache() {
        HashMap<String, Integer> sessions = new HashMap<>();
        for (PackageInstaller.SessionInfo info : mInstaller.getAllSessions()) {
            // Sessions without a package name are skipped, as they cannot be matched to an app.
            if (info.getAppPackageName() != null) {
                // Progress runs from 0 to 1, so 0.42 becomes 42; the cast cuts the fraction, so
                // 0.999 gives 99. Two sessions for one package leave the one listed last.
                sessions.put(info.getAppPackageName(), (int) (info.getProgress() * 100));
            }
        }
        return sessions;
    }
}
