/*
 * Holds one launcher-wide state object, reached through INSTANCE, that keeps the application
 * context together with the grid profile and the icon cache. Both are built once, when the object
 * is made, and the getters hand out those same instances each time.
 */
package com.a13.launcher;

import android.content.Context;

import com.a13.launcher.util.MainThreadInitializedObject;

/**
 * The launcher's shared parts: its grid and its icon cache.
 */
public class LauncherAppState {

    /**
     * The object is built lazily through the constructor reference the first time INSTANCE is
     * asked for, and later callers get that same object.
     */
    public static final MainThreadInitializedObject<LauncherAppState> INSTANCE =
            new MainThreadInitializedObject<>(LauncherAppState::new);

    private final Context mContext;
    /**
     * Made with no arguments and never replaced, so every caller shares the same grid profile.
     */
    private final InvariantDeviceProfile mInvariantDeviceProfile = new InvariantDeviceProfile();
    private final IconCache mIconCache;

    public LauncherAppState(Context context) {
        mContext = context;
        mIconCache = new IconCache(context);
    }

    public Context getContext() {
        return mContext;
    }

    public InvariantDeviceProfile getInvariantDeviceProfile() {
        return mInvariantDeviceProfile;
    }

    public IconCache getIconCache() {
        return mIconCache;
    }
}
