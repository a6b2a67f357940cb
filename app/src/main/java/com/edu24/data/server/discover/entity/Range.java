package com.edu24.data.server.discover.entity;

import java.io.Serializable;

public class Range implements Serializable {
    public int to;
    public int from;

    public Range(int from, int to) {
        this.from = from;
        this.to = to;
    }
    
    public boolean isEqual(int start, int end) {
        return (from == start && to == end) || (from == end && to == start);
    }
    
    /** The end of this range nearer to the given position. */
    public int getAnchorPosition(int value) {
        if ((value - from) - (to - value) >= 0) {
            return to;
        }
        return from;
    }
    
    public boolean contains(int start, int end) {
        return from <= start && to >= end;
    }
    
    /** True when either end of the given span falls strictly inside this range. */
    public boolean isWrappedBy(int start, int end) {
        return (start > from && start < to) || (end > from && end < to);
    }
}
