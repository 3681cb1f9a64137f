package packages;

import java.util.ArrayList;

/** Keeps the callbacks told of app installs, updates and removals. */
public class PackageChangeTracker {
    private final ArrayList callbacks = new ArrayList();

    public Iterable getCallbacks() {
        return callbacks;
    }
}
