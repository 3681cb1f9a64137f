/*
 * Lets a list of callback–executor pairs be iterated directly. The given list is stored as is, so
 * later changes to it show through items.
 */
package app.billing;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ListenerList implements Iterable<ListenerExecutorPair> {
    public final List<ListenerExecutorPair> items;

    public ListenerList(ArrayList items) {
        this.items = items;
    }

    @Override public final Iterator<ListenerExecutorPair> iterator() {
        return this.items.iterator();
    }
}
