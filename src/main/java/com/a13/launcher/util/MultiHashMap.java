package com.a13.launcher.util;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A map from each key to the list of values added under it.
 */
public class MultiHashMap<K, V> extends HashMap<K, ArrayList<V>> {

    public MultiHashMap(int initialCapacity) {
        super(initialCapacity);
    }

    public void addToList(K key, V value) {
        computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }
}
