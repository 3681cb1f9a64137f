/*
 * Value key for one shortcut, made directly or from an intent built by
 * ShortcutInfoCompat.makeIntent, fit for use in maps and sets.
 */
package com.a13.launcher.shortcuts;

import android.content.Intent;
import android.os.UserHandle;

import java.util.Objects;

/**
 * Names one shortcut: its package, user and id.
 */
public class ShortcutKey {

    private final String mPackageName;
    private final UserHandle mUser;
    private final String mId;

    public ShortcutKey(String packageName, UserHandle user, String id) {
        mPackageName = packageName;
        mUser = user;
        mId = id;
    }

    public static ShortcutKey fromIntent(Intent intent, UserHandle user) {
        // A missing package or id extra gives a null part rather than an error.
        return new ShortcutKey(intent.getPackage(), user, intent.getStringExtra(ShortcutInfoCompat.EXTRA_SHORTCUT_ID));
    }

    @Override
    public boolean equals(Object o) {
        // Objects.equals matches a null part only with a null part, and hashCode uses the same
        // three fields, so equal keys hash alike.
        return o instanceof ShortcutKey && Objects.equals(mPackageName, ((ShortcutKey) o).mPackageName)
                && Objects.equals(mUser, ((ShortcutKey) o).mUser) && Objects.equals(mId, ((ShortcutKey) o).mId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mPackageName, mUser, mId);
    }
}
