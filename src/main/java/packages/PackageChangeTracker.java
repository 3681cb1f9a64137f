/*
 * Registers one receiver under two filters when constructed and hands it this tracker, whose
 * callbacks getCallbacks exposes; a single unregister call undoes both registrations.
 */
package packages;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.gardelia.preview.ActionDispatchReceiver;

import callbacks.ItemCallback;

import java.util.ArrayList;

/** Hears app installs, updates and removals, and tells its callbacks (ItemCallback) the app's package. */
public class PackageChangeTracker {
    private final ArrayList callbacks = new ArrayList();
    private final ActionDispatchReceiver receiver = new ActionDispatchReceiver(this, 3);

    public PackageChangeTracker(Context context) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: data URI, so the filter needs this scheme to match
        // them.
        filter.addDataScheme("package");
        context.registerReceiver(receiver, filter);
        // A separate filter because these broadcasts carry no data URI, which the data-scheme
        // filter above would not match.
        IntentFilter external = new IntentFilter(Intent.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE);
        external.addAction(Intent.ACTION_EXTERNAL_APPLICATIONS_UNAVAILABLE);
        context.registerReceiver(receiver, external);
    }

    public void addCallback(ItemCallback callback) {
        callbacks.add(callback);
    }

    public Iterable getCallbacks() {
        return callbacks;
    }

    public void unregister(Context context) {
        // Removes the receiver from both filters at once; the context should be the one that
        // registered it.
        context.unregisterReceiver(receiver);
    }
}
