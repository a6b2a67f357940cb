/*
 * Holds a set of long values as the keys of a LongSparseArray, so lookups are binary searches and
 * keys stay in ascending order; each key maps to the set itself as a placeholder value.
 */
package com.zaltenex.newclass.utils;

import androidx.collection.LongSparseArray;

/**
 * 基于LongSparseArray实现的long集合
 */
public class LongArraySet implements Cloneable {

    private LongSparseArray<LongArraySet> backingMap;

    public LongArraySet() {
        this(new LongSparseArray<LongArraySet>());
    }

    private LongArraySet(int capacity) {
        this(new LongSparseArray<LongArraySet>(capacity));
    }

    private LongArraySet(long[] items) {
        this(new LongSparseArray<LongArraySet>(items.length));
        for (int i = 0; i < items.length; i++) {
            add(items[i]);
        }
    }

    private LongArraySet(LongSparseArray<LongArraySet> backingMap) {
        this.backingMap = backingMap;
    }

    public static LongArraySet newLongArraySetWithCapacity(int capacity) {
        return new LongArraySet(capacity);
    }

    public static LongArraySet newLongArraySet(long[] elements) {
        return new LongArraySet(elements);
    }

    public void add(long item) {
        // Adding an existing value only overwrites its placeholder, so duplicates never grow the
        // size.
        backingMap.put(item, this);
    }

    public void clear() {
        backingMap.clear();
    }

    public boolean contains(long item) {
        return backingMap.indexOfKey(item) >= 0;
    }

    public boolean isEmpty() {
        return backingMap.size() == 0;
    }

    public void remove(long item) {
        backingMap.remove(item);
    }

    public int size() {
        return backingMap.size();
    }

    /**
     * Keys are read by index, so the result is ascending: adding 5, 1, 3 gives [1, 3, 5].
     */
    public long[] getAllItems() {
        int size = backingMap.size();
        long[] ret = new long[size];
        for (int i = 0; i < size; i++) {
            ret[i] = backingMap.keyAt(i);
        }
        return ret;
    }
}
