package com.android.wallpaper.module;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;

import java.util.List;

/**
 * The resources of the system's partner customization package, which holds the on-device
 * wallpapers (array partner_wallpapers); the app's own when the device has none.
 */
public final class PartnerProvider {
    public final Resources resources;
    public final String packageName;

    public PartnerProvider(Context context) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> receivers = pm.queryBroadcastReceivers(
                new Intent("com.android.launcher3.action.PARTNER_CUSTOMIZATION"), PackageManager.MATCH_SYSTEM_ONLY);
        Resources found = context.getResources();
        String name = context.getPackageName();
        if (!receivers.isEmpty()) {
            try {
                found = pm.getResourcesForApplication(receivers.get(0).activityInfo.applicationInfo);
                name = receivers.get(0).activityInfo.packageName;
            } catch (PackageManager.NameNotFoundException e) {
                // The package went away; the app's own wallpapers stay.
            }
        }
        resources = found;
        packageName = name;
    }
}
