package com.a13.launcher.shortcuts;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.UserHandle;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the system for the shortcuts that the launcher has pinned.
 */
public class DeepShortcutManager {

    private final LauncherApps mLauncherApps;
    private boolean mWasLastCallSuccess;

    private DeepShortcutManager(Context context) {
        mLauncherApps = context.getSystemService(LauncherApps.class);
    }

    public static DeepShortcutManager getInstance(Context context) {
        return new DeepShortcutManager(context);
    }

    /** The pinned shortcuts of one package, or of all when packageName is null. */
    public List<ShortcutInfoCompat> queryForPinnedShortcuts(String packageName, UserHandle user) {
        LauncherApps.ShortcutQuery query = new LauncherApps.ShortcutQuery();
        query.setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED);
        query.setPackage(packageName);
        ArrayList<ShortcutInfoCompat> result = new ArrayList<>();
        try {
            List<ShortcutInfo> shortcuts = mLauncherApps.getShortcuts(query, user);
            mWasLastCallSuccess = true;
            if (shortcuts != null) {
                for (ShortcutInfo shortcut : shortcuts) {
                    result.add(new ShortcutInfoCompat(shortcut));
                }
            }
        } catch (SecurityException | IllegalStateException e) {
            // Only the default home app may ask, and only for an unlocked user.
            mWasLastCallSuccess = false;
        }
        return result;
    }

    public boolean wasLastCallSuccess() {
        return mWasLastCallSuccess;
    }
}
