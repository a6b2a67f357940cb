/*
 * Tree node that reports its own view type to the adapter.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule.adapter;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;

public abstract class AbstractBaseNode extends BaseExpandNode {
    public abstract int getItemViewType();
}
