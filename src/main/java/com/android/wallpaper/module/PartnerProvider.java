package com.android.wallpaper.module;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;

import java.util.List;

/**
 * The resources of the system's partner customization package, which holds the on-device
 * wallpapers; null when the device has none.
 */
public final class PartnerProvider {
    public final Resources resources;

    public PartnerProvider(Context context) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> receivers = pm.queryBroadcastReceivers(
                new Intent("com.android.launcher3.action.PARTNER_CUSTOMIZATION"), PackageManager.MATCH_SYSTEM_ONLY);
        Resources found = null;
        if (!receivers.isEmpty()) {
            try {
                found = pm.getResourcesForApplication(receivers.get(0).activityInfo.applicationInfo);
            } catch (PackageManager.NameNotFoundException e) {
                // The package went away; there are no partner wallpapers.
            }
        }
        resources = found;
    }
}
