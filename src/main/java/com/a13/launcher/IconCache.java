package com.a13.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

import com.a13.launcher.theme.LauncherThemeUtil;

import java.util.HashMap;

/**
 * The apps' labels and icons, the icons taken from the icon theme where it has one.
 */
public class IconCache {

    private final Context mContext;
    private final HashMap<ComponentName, IconCache$CacheEntry> mCache = new HashMap<>();
    private LauncherThemeUtil mThemeUtil;

    public IconCache(Context context) {
        mContext = context;
        mThemeUtil = new LauncherThemeUtil(context, context.getPackageName());
    }

    public void setThemePackage(String packageName) {
        mThemeUtil = new LauncherThemeUtil(mContext, packageName);
    }

    public LauncherThemeUtil getmThemeUtil() {
        return mThemeUtil;
    }

    /** Forgets the icons made so far, so that the next ones follow the current theme. */
    public synchronized void setTempIconCache() {
        mCache.clear();
    }

    public Drawable getFullResIcon(Resources resources, int resId) {
        return resources.getDrawable(resId, null);
    }

    /** Puts the theme's icon for the component into the entry, when the theme has one. */
    public void iconHandle(IconCache$CacheEntry entry, ComponentName componentName) {
        Drawable themed = mThemeUtil.getDrawable(componentName.toString());
        if (themed != null) {
            entry.icon = Utilities.createIconBitmap(themed, mContext);
        }
    }

    /** The label and icon of a launcher activity, or null when the user has no such activity. */
    public synchronized IconCache$CacheEntry getEntry(ComponentName componentName, UserHandle user) {
        IconCache$CacheEntry entry = mCache.get(componentName);
        if (entry == null) {
            LauncherActivityInfo info = mContext.getSystemService(LauncherApps.class).resolveActivity(
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(componentName), user);
            if (info == null) {
                return null;
            }
            entry = new IconCache$CacheEntry();
            entry.title = info.getLabel();
            entry.icon = Utilities.createIconBitmap(info.getIcon(0), mContext);
            iconHandle(entry, componentName);
            mCache.put(componentName, entry);
        }
        return entry;
    }
}
