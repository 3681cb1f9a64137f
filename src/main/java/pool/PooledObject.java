package pool;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A write lock kept in a pool for reuse: the lock and how many threads are waiting for it.
 */
public class PooledObject {
    public final Lock lock = new ReentrantLock();
    public int interestedThreads;
}
