/*
 * Builds the rows of a single-choice list of PayMethod entries, held as OrderPayMethodItemModel
 * items on top of RadioGroupAdapter. getCheckViewId gives the base class the row root id, and
 * onCreateViewHolder creates an OderPayMethodViewHolder from order_item_pay_method, passing it the
 * context as well.
 */
package com.zaltenex.newclass.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.pay.R;
import com.zaltenex.newclass.pay.entity.paymethod.PayMethod;
import com.zaltenex.newclass.pay.model.OrderPayMethodItemModel;
import com.zaltenex.newclass.pay.viewholder.OderPayMethodViewHolder;
import com.lorlanex.android.platform.widgets.RadioGroupAdapter;

public class OrderPayMethodAdapter extends RadioGroupAdapter<OrderPayMethodItemModel, PayMethod> {

    public OrderPayMethodAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getCheckViewId() {
        return R.id.item_root_view;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the OrderPayMethodItemModel.ITEM_TYPE view type is matched, and any other value
        // falls through to the final return.
        if (viewType == OrderPayMethodItemModel.ITEM_TYPE) {
            return new OderPayMethodViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.order_item_pay_method, parent, false));
        }
        return null;
    }
}
