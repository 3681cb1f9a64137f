/*
 * Registers one broadcast receiver for each listener, covering package add, remove and change
 * broadcasts, and keeps the listener-to-receiver map so each receiver can be unregistered later.
 * Each receiver turns a broadcast into a status code and the package name. It drops removals that
 * belong to an update, and it drops adds and changes whose package has no service for the
 * listener's action.
 */
package individual;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.android.wallpaper.module.PermissionCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Tells listeners of apps added (status 1), removed (2) or changed (3). A listener added for an
 * intent action hears of added or changed apps only when they have a service for that action.
 */
public final class PackageStatusNotifier {
    private final Context context;
    private final Map<PermissionCallback, BroadcastReceiver> receivers = new HashMap<>();

    public PackageStatusNotifier(Context context) {
        // Registers against the application context, so receivers stay registered until
        // removeListener or removeAll unregisters them, independent of any activity.
        this.context = context.getApplicationContext();
    }

    public void addListener(PermissionCallback listener, String action) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                String packageName = intent.getData().getSchemeSpecificPart();
                boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
                int status;
                if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
                    // A removal that is part of an update is ignored; the update's ADDED
                    // broadcast, which has EXTRA_REPLACING set, is then reported as status 3.
                    if (replacing) {
                        return;
                    }
                    status = 2;
                } else {
                    // A fresh install (ADDED, not replacing) gives 1; an update (ADDED, replacing)
                    // or any CHANGED broadcast gives 3.
                    status = Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()) && !replacing ? 1 : 3;
                    // Only adds and changes reach this check; a removed package is reported
                    // without it, since it has no services left to query.
                    if (c.getPackageManager().queryIntentServices(new Intent(action).setPackage(packageName), 0).isEmpty()) {
                        return;
                    }
                }
                listener.onStatusChanged(status, packageName);
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        // Package broadcasts carry a "package:" data URI, so the filter must name that scheme or
        // they would not match.
        filter.addDataScheme("package");
        context.registerReceiver(receiver, filter);
        receivers.put(listener, receiver);
    }

    public void removeListener(PermissionCallback listener) {
        // An unknown listener yields null from remove, and then nothing is unregistered.
        BroadcastReceiver receiver = receivers.remove(listener);
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }

    public void removeAll() {
        for (BroadcastReceiver receiver : receivers.values()) {
            context.unregisterReceiver(receiver);
        }
        receivers.clear();
    }
}
