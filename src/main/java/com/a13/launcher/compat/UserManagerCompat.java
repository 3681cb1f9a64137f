/*
 * Wraps the system UserManager; getInstance builds a new wrapper each time, and every method
 * passes its question about a user profile straight to that service.
 */
package com.a13.launcher.compat;

import android.content.Context;
import android.os.UserHandle;
import android.os.UserManager;

import java.util.List;

/**
 * The device's user profiles and their state.
 */
public class UserManagerCompat {

    private final UserManager mUserManager;

    private UserManagerCompat(Context context) {
        mUserManager = context.getSystemService(UserManager.class);
    }

    public static UserManagerCompat getInstance(Context context) {
        return new UserManagerCompat(context);
    }

    public List<UserHandle> getUserProfiles() {
        return mUserManager.getUserProfiles();
    }

    public long getSerialNumberForUser(UserHandle user) {
        return mUserManager.getSerialNumberForUser(user);
    }

    /**
     * Asking isQuietModeEnabled and isUserUnlocked about a given handle needs API 24 or later.
     */
    public boolean isQuietModeEnabled(UserHandle user) {
        return mUserManager.isQuietModeEnabled(user);
    }

    public boolean isUserUnlocked(UserHandle user) {
        return mUserManager.isUserUnlocked(user);
    }
}
