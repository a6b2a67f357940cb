/*
 * Shows each GoodsGroupListBean as a GoodsCardView row and passes card clicks to a single outside
 * listener. onCreateViewHolder inflates the card layout into a CommonClassViewHolder, whose
 * constructor wires the card's click callback. Binding then hands the item to the card, either in
 * full or with payloads for a partial update. The item count comes from the inherited mDatas list.
 */
package com.zaltenex.newclass.mall.goodslist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.entity.GoodsGroupListBean;
import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.goodscardview.GoodsCardView;
import com.lorlanex.android.goodscardview.GoodsCardViewDelegate;
import com.lorlanex.android.platform.widgets.AbstractEmptyViewholderWrapBaseRecycleViewAdapter;

import java.util.List;

public class GoodsListAdapter extends AbstractEmptyViewholderWrapBaseRecycleViewAdapter<GoodsGroupListBean> {
    public interface OnBaseGoodsListAdapterClickListener {
        void onBaseGoodsListAdapterClick(GoodsGroupListBean goodsGroupListBean);
    }

    private OnBaseGoodsListAdapterClickListener mOnBaseGoodsListAdapterClickListener;

    public void setOnBaseGoodsListAdapterClickListener(OnBaseGoodsListAdapterClickListener onBaseGoodsListAdapterClickListener) {
        mOnBaseGoodsListAdapterClickListener = onBaseGoodsListAdapterClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same card layout, which is why onBindViewHolder can cast each holder
        // to CommonClassViewHolder.
        return 0;
    }

    public GoodsListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommonClassViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind; otherwise the card receives the payloads so
        // it can update only the changed parts.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            final GoodsGroupListBean item = getItem(position);
            if (holder instanceof CommonClassViewHolder) {
                ((CommonClassViewHolder) holder).mGoodsCardView.onBindViewHolder(item, payloads);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommonClassViewHolder itemHolder = (CommonClassViewHolder) holder;
        GoodsGroupListBean item = getItem(position);
        // A null item leaves the holder showing whatever it was last bound to.
        if (item == null) {
            return;
        }
        itemHolder.mGoodsCardView.onBindViewHolder(item);
    }

    @Override
    public int getItemCount() {
        // A null data list counts as empty.
        if (mDatas != null) {
            return mDatas.size();
        } else {
            return 0;
        }
    }

    protected void refreshClassItem(CommonClassViewHolder itemHolder, GoodsGroupListBean item) {
        itemHolder.mGoodsCardView.refreshCardView(item);
    }

    /**
     * As an inner class, the holder reads the adapter's listener field at click time. A listener
     * set after rows were created is therefore still used, and clicks are ignored while the field
     * is null.
     */
    public class CommonClassViewHolder extends RecyclerView.ViewHolder {
        protected GoodsCardView mGoodsCardView;

        public CommonClassViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.mall_item_goods_card_view,
                    parent, false));
            // The inflated root must be a GoodsCardView; the cast throws otherwise.
            mGoodsCardView = (GoodsCardView)itemView;

            mGoodsCardView.setOnGoodsCardViewListener(new GoodsCardViewDelegate.OnGoodsCardViewListener() {
                @Override
                public void onGoodsCardViewClicked(View goodsCardView, GoodsGroupListBean goodsGroupListBean) {
                    if (mOnBaseGoodsListAdapterClickListener != null) {
                        mOnBaseGoodsListAdapterClickListener.onBaseGoodsListAdapterClick(goodsGroupListBean);
                    }
                }
            });
        }

        /**
         * Replaces the click callback set in the constructor, so clicks on this card no longer
         * reach the adapter's listener.
         */
        protected void setGoodsCardViewListener(GoodsCardViewDelegate.OnGoodsCardViewListener onGoodsCardViewListener) {
            mGoodsCardView.setOnGoodsCardViewListener(onGoodsCardViewListener);
        }

        public GoodsCardView getGoodsCardView() {
            return mGoodsCardView;
        }
    }
}
