package com.lorlanex.android.platform.model;

/**
 * An item of a multi-type list: type() is its view type.
 */
public interface Visitable {

    int type();
}
