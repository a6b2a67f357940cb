package com.lorlanex.android.platform.viewholder.model;

import com.lorlanex.android.platform.model.Visitable;

/**
 * The "已显示全部内容" row at the end of a list that has no more pages; lists give it their own type.
 */
public class NoMoreModel implements Visitable {

    public static final int TYPE = 1087898;

    @Override
    public int type() {
        return TYPE;
    }
}
