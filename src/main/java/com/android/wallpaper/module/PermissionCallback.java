package com.android.wallpaper.module;

/** Told that an app package changed: status 1 added, 3 changed, others removed. */
public interface PermissionCallback {
    void onStatusChanged(int status, String packageName);
}
