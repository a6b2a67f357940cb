/*
 * Builds the rows of a single-choice list of HBFQPayItemInfo price options, held as
 * OrderHBFQDetailItemModel items on top of RadioGroupAdapter. It gives the base class a check view
 * id and creates an OrderHBFQDetailViewHolder from order_item_hbfq_detail for each row.
 */
package com.zaltenex.newclass.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.pay.R;
import com.zaltenex.newclass.pay.entity.HBFQPayItemInfo;
import com.zaltenex.newclass.pay.model.OrderHBFQDetailItemModel;
import com.zaltenex.newclass.pay.viewholder.OrderHBFQDetailViewHolder;
import com.lorlanex.android.platform.widgets.RadioGroupAdapter;

/**
 * @描述 花呗分期价格适配器
 */
public class OrderHBFQPriceAdapter extends RadioGroupAdapter<OrderHBFQDetailItemModel, HBFQPayItemInfo> {

    public OrderHBFQPriceAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getCheckViewId() {
        return R.id.item_root_view;
    }

    /**
     * viewType is ignored, so all rows share one holder type. The row is inflated against parent
     * with attachToRoot false, so it takes the RecyclerView's layout params but is not added to
     * the parent here.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 价格列表
        return new OrderHBFQDetailViewHolder(LayoutInflater.from(mContext).inflate(R.layout.order_item_hbfq_detail, parent, false));
    }
}
