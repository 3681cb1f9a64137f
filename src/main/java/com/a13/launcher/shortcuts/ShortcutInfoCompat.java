/*
 * Wraps a platform ShortcutInfo and passes its getters through. makeIntent turns the shortcut into
 * the launch intent that a home-screen item stores, and ShortcutKey reads that intent back.
 */
package com.a13.launcher.shortcuts;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.os.UserHandle;

/**
 * A shortcut that an app publishes and the launcher has pinned.
 */
public class ShortcutInfoCompat {

    /**
     * Extra key shared by makeIntent and ShortcutKey.fromIntent; changing it here alone stops keys
     * being read back from intents already stored.
     */
    public static final String EXTRA_SHORTCUT_ID = "shortcut_id";

    private final ShortcutInfo mShortcutInfo;

    public ShortcutInfoCompat(ShortcutInfo shortcutInfo) {
        mShortcutInfo = shortcutInfo;
    }

    public ShortcutInfo getShortcutInfo() {
        return mShortcutInfo;
    }

    public String getPackage() {
        return mShortcutInfo.getPackage();
    }

    public UserHandle getUserHandle() {
        return mShortcutInfo.getUserHandle();
    }

    public String getId() {
        return mShortcutInfo.getId();
    }

    public CharSequence getShortLabel() {
        return mShortcutInfo.getShortLabel();
    }

    public boolean isEnabled() {
        return mShortcutInfo.isEnabled();
    }

    /** The intent a home-screen item keeps for this shortcut; ShortcutKey.fromIntent reads it back. */
    public Intent makeIntent() {
        // The intent carries the package and id but no user, so fromIntent has to take the user
        // from its caller.
        return new Intent(Intent.ACTION_MAIN).addCategory("com.android.launcher3.DEEP_SHORTCUT")
                .setPackage(getPackage()).putExtra(EXTRA_SHORTCUT_ID, getId())
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    }
}
