package model;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;

import common.ViewUtils;

import java.util.ArrayList;

/**
 * An app in an app list: the intent that starts it, its component (flattened), its label and
 * icon, and whether the user ticked it.
 */
public class IconEntry {
    public Intent intent;
    public String component;
    public String title;
    public Bitmap icon;
    public boolean selected;

    /** The apps of the home screen's app list, as the package manager gives them. */
    public static ArrayList<IconEntry> loadApps(Context context) {
        PackageManager pm = context.getPackageManager();
        ArrayList<IconEntry> apps = new ArrayList<>();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo info : pm.queryIntentActivities(main, 0)) {
            IconEntry entry = new IconEntry();
            ComponentName cn = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            entry.intent = new Intent(main).setComponent(cn);
            entry.component = cn.flattenToString();
            entry.title = info.loadLabel(pm).toString();
            entry.icon = ViewUtils.drawableToBitmap(info.loadIcon(pm), context);
            apps.add(entry);
        }
        return apps;
    }
}
