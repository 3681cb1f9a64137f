package registry;

import android.content.Context;

import app.billing.WeakResourceRef;

import loading.ResourceKey;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * One registry per application: the value registered for it, and the weak references of the
 * resources in use, dropped once they are cleared.
 */
public final class Registry {
    private static final Map<Context, Registry> registries = new WeakHashMap<>();

    public Object value;
    public final Map<ResourceKey, WeakResourceRef> active = new HashMap<>();

    public static synchronized Registry get(Context context) {
        Context app = context.getApplicationContext();
        Registry registry = registries.get(app);
        if (registry == null) {
            registry = new Registry();
            registries.put(app, registry);
        }
        return registry;
    }

    public synchronized void cleanupReference(WeakResourceRef ref) {
        active.remove(ref.key, ref);
        ref.holder = null;
    }
}
