/*
 * Wraps a set view of a WeakHashMap, so each element is held weakly and disappears once it is
 * garbage collected elsewhere. add, contains, remove and size lock on this instance before
 * delegating.
 */
package com.xy.analytics.sdk.util;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A set that holds its elements weakly: an element no longer referenced elsewhere drops out.
 */
public class WeakSet<T> extends AbstractSet<T> {

    /**
     * Backed by a WeakHashMap, so size can drop between calls without any remove as collected
     * elements are purged.
     */
    private final Set<T> set = Collections.newSetFromMap(new WeakHashMap<T, Boolean>());

    @Override
    public synchronized boolean add(T t) {
        return set.add(t);
    }

    @Override
    public synchronized boolean contains(Object o) {
        return set.contains(o);
    }

    @Override
    public synchronized boolean remove(Object o) {
        return set.remove(o);
    }

    @Override
    public Iterator<T> iterator() {
        return set.iterator();
    }

    @Override
    public synchronized int size() {
        return set.size();
    }
}
