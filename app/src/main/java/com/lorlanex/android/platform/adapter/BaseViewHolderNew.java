package com.lorlanex.android.platform.adapter;

import android.view.View;

/**
 * A list row bound to one item, as BaseViewHolder, under the name the discover part imports.
 */
public class BaseViewHolderNew<T> extends BaseViewHolder<T> {

    public BaseViewHolderNew(View itemView) {
        super(itemView);
    }
}
