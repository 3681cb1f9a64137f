/*
 * Holds static helpers with no state of their own, apart from the version and variant flags and a
 * main-thread executor. It covers platform checks: the SDK level, system properties read by
 * reflection, system-app status and the navigation bar. It also draws or rescales icons to the
 * system app-icon size, which LauncherModel uses for every bitmap it builds.
 */
package com.a13.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Looper;

import com.a13.launcher.util.LooperExecutor;

import java.io.Closeable;
import java.lang.reflect.Method;

/**
 * Platform checks and icon helpers shared by the launcher.
 */
public final class Utilities {

    /**
     * Fixed once, when the class loads, from the running SDK level.
     */
    public static final boolean ATLEAST_LOLLIPOP = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    public static final boolean ATLEAST_OREO_1 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
    public static final boolean ATLEAST_R = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;

    /**
     * Runs tasks on the main looper.
     */
    public static final LooperExecutor MAIN_EXECUTOR = new LooperExecutor(Looper.getMainLooper());

    // Product variants: this build is the parallax launcher.
    public static boolean IS_PARALLAX_LAUNCHER = true;
    /**
     * These stay mutable, so any caller can change the variant at run time.
     */
    public static boolean IS_RR_LAUNCHER = false;
    public static boolean IS_O_LAUNCHER = false;
    public static boolean IS_GS8_LAUNCHER = false;
    public static boolean IS_GN8_LAUNCHER = false;

    public static String getSystemProperty(String property, String defaultValue) {
        try {
            // The class is reached by reflection, and any failure, like an empty or null value,
            // falls through to defaultValue.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method getter = clazz.getDeclaredMethod("get", String.class);
            String value = (String) getter.invoke(null, property);
            if (value != null && !value.isEmpty()) {
                return value;
            }
        } catch (Exception e) {
        }
        return defaultValue;
    }

    /** The bitmap at the launcher's icon size. */
    public static Bitmap resampleIconBitmap(Context context, Bitmap bitmap) {
        // Returns the same bitmap when it is already square at the target size, and a new scaled
        // copy otherwise.
        int size = context.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
        return bitmap.getWidth() == size && bitmap.getHeight() == size ? bitmap
                : Bitmap.createScaledBitmap(bitmap, size, size, true);
    }

    /** Draws an icon into a bitmap of the launcher's icon size. */
    public static Bitmap createIconBitmap(Drawable icon, Context context) {
        // The result is always a size×size ARGB_8888 bitmap, and a non-square drawable is
        // stretched to fill it.
        int size = context.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // This changes the drawable's own bounds, which the caller keeps using.
        icon.setBounds(0, 0, size, size);
        icon.draw(canvas);
        return bitmap;
    }

    /**
     * Null is ignored, and any exception from close is swallowed.
     */
    public static void closeSilently(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception e) {
            }
        }
    }

    /** True when the intent's app is a system app; false when it names no installed package. */
    public static boolean isSystemApp(Context context, Intent intent) {
        ComponentName cn = intent.getComponent();
        // The component's package comes first, and the intent's package is used only when there is
        // no component.
        String packageName = cn == null ? intent.getPackage() : cn.getPackageName();
        try {
            // A null package gives false, and so does a package the package manager does not know.
            return packageName != null && (context.getPackageManager().getApplicationInfo(packageName, 0).flags
                    & ApplicationInfo.FLAG_SYSTEM) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** True when the device shows an on-screen navigation bar. */
    public static boolean hasNavBar(android.content.res.Resources res) {
        // getIdentifier returns 0 when the framework has no such resource, so the answer is false.
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && res.getBoolean(id);
    }
}
