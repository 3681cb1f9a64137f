package apps;

import android.content.Context;

import app.callback2.TaggedCallback;

import java.util.ArrayList;

import packages.PackageChangeTracker;

/**
 * The views to tell when the installed apps change; its tracker tells it through a tagged callback.
 */
public final class AppInstallObserver {
    public final ArrayList<AppInstallListener> listeners = new ArrayList<>();
    public final PackageChangeTracker tracker;

    public AppInstallObserver(Context context) {
        tracker = new PackageChangeTracker(context);
        tracker.addCallback(new TaggedCallback(this, 0));
    }
}
