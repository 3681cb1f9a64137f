/*
 * Represents an installed app that can set wallpapers as one picker category, ordered at 400, with
 * its label and icon read through the package manager from its ResolveInfo. Launching it sends a
 * SET_WALLPAPER intent to that app's activity. It offers no thumbnail loader, so callers get null.
 */
package app.picker;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import app.thumbnail.ThumbnailLoader;

import common.ActivityLauncher;

public final class AppEntry extends WallpaperCategory {
    public final ResolveInfo info;

    public AppEntry(Context context, ResolveInfo info, String id) {
        super(info.loadLabel(context.getPackageManager()).toString(), id, 400);
        this.info = info;
    }

    @Override
    public final void launch(Activity activity) {
        ResolveInfo info = this.info;
        // Naming the resolved activity's exact component stops the intent from resolving to some
        // other wallpaper app.
        ComponentName cn = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        Intent intent = new Intent("android.intent.action.SET_WALLPAPER");
        intent.setComponent(cn);
        ActivityLauncher.startActivity(activity, intent, 0);
    }

    @Override
    public final ThumbnailLoader getThumbnailLoader(Context context) {
        return null;
    }

    @Override
    public final Drawable getIcon(Context context) {
        return this.info.loadIcon(context.getPackageManager());
    }

    @Override
    public final int getIconSize() {
        return 48;
    }

    @Override
    public final boolean matchesPackage(String pkg) {
        // A package matches only by exact, case-sensitive name, and a null pkg never matches.
        return this.info.activityInfo.packageName.equals(pkg);
    }
}
