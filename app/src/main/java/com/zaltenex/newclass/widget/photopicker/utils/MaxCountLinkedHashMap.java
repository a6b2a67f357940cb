package com.zaltenex.newclass.widget.photopicker.utils;

import java.util.LinkedHashMap;
import java.util.Map;

/** A map that keeps at most a few entries: adding one more drops the eldest. */
public class MaxCountLinkedHashMap<K, V> extends LinkedHashMap<K, V> {

    private static final int DEFAULT_MAX_COUNT = 6;

    private final int maxCount;

    public MaxCountLinkedHashMap() {
        this(DEFAULT_MAX_COUNT);
    }

    public MaxCountLinkedHashMap(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > maxCount;
    }
}
