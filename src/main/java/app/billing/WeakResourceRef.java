/*
 * A weak reference to a ResourceEntry that its queue receives after the entry is collected. It
 * copies the key and the entry's persistent flag at construction, so cleanup can still use them
 * once the entry is gone.
 */
package app.billing;

import loading.ResourceKey;
import util.Util;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class WeakResourceRef extends WeakReference {
    public final ResourceKey key;
    public ResourceHolder holder;
    public final boolean isPersistent;

    public WeakResourceRef(ResourceKey key, ResourceEntry referent, ReferenceQueue queue) {
        super(referent, queue);
        // A null key fails here, before any field is set.
        Util.checkNotNull(key, "Argument must not be null");
        this.key = key;
        this.isPersistent = referent.persistent;
        this.holder = null;
    }
}
