package com.lorlanex.android.base.module.widget;

import android.content.Context;

/**
 * The flow-tag adapter with chosen positions and limits of the discover part, under the name the order part imports.
 */
public abstract class FlowTextAdapter<T extends com.edu24.data.server.entity.FlowListItemBean>
        extends com.zaltenex.newclass.discover.adapter.FlowTextAdapter<T> {

    public FlowTextAdapter(Context context) {
        super(context);
    }
}
