// Stand-in for the Play Billing library's internal immutable list (zzai), which no registry serves.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.Collection;

public final class zzai extends AbstractList<Object> {
    private final Object[] items;

    private zzai(Object[] items) {
        this.items = items;
    }

    public static zzai zzj(Collection items) {
        return new zzai(items.toArray());
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
