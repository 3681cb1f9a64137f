/*
 * Recycled linked-list nodes that carry a value, an owner and a next link. obtain reuses the last
 * node in the shared pool while holding the pool's lock, and allocates a fresh node only when the
 * pool is empty.
 */
package app.util;

import java.util.ArrayList;

public final class ChainNode {
    public static final ArrayList pool = new ArrayList();
    public Object value;
    public ChainOwner owner;
    public ChainNode next;

    public static ChainNode obtain(ChainOwner chainOwner, Object value) {
        synchronized (pool) {
            int size = pool.size();
            if (size > 0) {
                ChainNode chainNode = (ChainNode) pool.remove(size - 1);
                chainNode.value = value;
                chainNode.owner = chainOwner;
                // A reused node may still point to an old successor, so its link is cleared.
                chainNode.next = null;
                return chainNode;
            }
        }
        ChainNode chainNode = new ChainNode();
        chainNode.value = value;
        chainNode.owner = chainOwner;
        return chainNode;
    }
}
