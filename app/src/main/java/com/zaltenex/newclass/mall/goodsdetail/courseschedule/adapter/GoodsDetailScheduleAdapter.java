/*
 * Node adapter for the schedule tree: three providers handle view types 1, 2 and 3, and each row's
 * type comes from its node.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GoodsDetailScheduleAdapter extends BaseNodeAdapter {
    public GoodsDetailScheduleAdapter() {
        super();
        this.addNodeProvider(new NodeProviderScheduleStageGroup());
        this.addNodeProvider(new NodeProviderScheduleStage());
        this.addNodeProvider(new NodeProviderStageLesson());
    }

    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> data, int position) {
        // Every node in the list must extend AbstractBaseNode, or this cast throws.
        AbstractBaseNode node = (AbstractBaseNode) data.get(position);
        return node.getItemViewType();
    }
}
