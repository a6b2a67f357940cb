package com.zaltenex.newclass.mall.goodsdetail.courseschedule.adapter;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;

import org.jetbrains.annotations.NotNull;

/**
 * 定义点击listener
 */
public interface NodeItemClickListener {
    /**
     * 节点监听
     */
    boolean onItemClickListener(@NotNull View view, BaseNode data, int position);
}
