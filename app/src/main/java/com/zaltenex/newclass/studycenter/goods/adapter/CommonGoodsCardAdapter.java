/*
 * Feeds a RecyclerView with a mixed list of Visitable items: goods cards, upgrade cards,
 * service-recommend cards and section titles. Each item's view type is the layout resource that
 * its model reports through GoodsCardFactory. onCreateViewHolder inflates that layout, picks the
 * matching holder and hands the click listener to every card holder. Binding is passed to the
 * holder's own onBindViewHolder, either in full or for a payload. An empty list is shown through
 * the parent class's empty-view holder, and isNeedRefreshList scans the cards for a limited-time
 * discount.
 */
package com.zaltenex.newclass.studycenter.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.entity.GoodsGroupListBean;
import com.zaltenex.newclass.studycenter.goods.factory.GoodsCardFactory;
import com.zaltenex.newclass.studycenter.goods.model.CommonGoodsCardModel;
import com.zaltenex.newclass.studycenter.goods.viewholder.CommonGoodsCardViewHolder;
import com.zaltenex.newclass.studycenter.goods.viewholder.CommonTypeNameViewHolder;
import com.zaltenex.newclass.studycenter.goods.viewholder.ServiceRecommendGoodsCardViewHolder;
import com.zaltenex.newclass.studycenter.goods.viewholder.UpgradeGoodsCardViewHolder;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.widgets.AbstractEmptyViewholderWrapBaseRecycleViewAdapter;

import java.util.List;

public class CommonGoodsCardAdapter extends AbstractEmptyViewholderWrapBaseRecycleViewAdapter<Visitable> {

    /**
     * Each card holder receives a copy of this listener when it is created, so it must be set
     * before the list first inflates; a later change does not reach holders that already exist.
     */
    OnGoodsCardClickListener mOnGoodsCardClickListener;

    public CommonGoodsCardAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent's empty-view holder takes precedence, so any type it recognises never reaches
        // the inflation below.
        RecyclerView.ViewHolder emptyHolder = getEmptyViewHolderByType(parent, viewType);
        if (emptyHolder != null) return emptyHolder;
        // The view type is itself a layout resource id, so it is inflated directly; a new card
        // kind needs a factory overload returning its layout and a matching branch here.
        View view = LayoutInflater.from(mContext).inflate(viewType, parent, false);
        if (viewType == GoodsCardFactory.ITEM_LAYOUT_COMMON_GOODS) {
            CommonGoodsCardViewHolder viewHolder = new CommonGoodsCardViewHolder(view);
            viewHolder.setOnGoodsCardClickListener(mOnGoodsCardClickListener);
            return viewHolder;
        } else if (viewType == GoodsCardFactory.ITEM_LAYOUT_UPGRADE_GOODS) {
            UpgradeGoodsCardViewHolder viewHolder = new UpgradeGoodsCardViewHolder(view);
            viewHolder.setOnGoodsCardClickListener(mOnGoodsCardClickListener);
            return viewHolder;
        } else if (viewType == GoodsCardFactory.ITEM_LAYOUT_TYPE_NAME) {
            // Section titles get no click listener, unlike the three card holders.
            return new CommonTypeNameViewHolder(view);
        } else if (viewType == GoodsCardFactory.ITEM_LAYOUT_SERVICE_RECOMMEND_GOODS) {
            ServiceRecommendGoodsCardViewHolder viewHolder = new ServiceRecommendGoodsCardViewHolder(view);
            viewHolder.setOnGoodsCardClickListener(mOnGoodsCardClickListener);
            return viewHolder;
        } else {
            return null;
        }
    }

   
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // With no payloads this falls through to the full bind, which also handles the empty view;
        // with payloads the holder updates only what the payload covers.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            ((BaseViewHolder) holder).onBindViewHolder(mContext, getItem(position), payloads, position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (handleEmptyViewHolder(holder)) {
            return;
        }
        ((BaseViewHolder) holder).onBindViewHolder(mContext, getItem(position), position);
    }

    /**
     * 是否需要刷新列表（存在限时优惠商品时需要刷新）
     */
    public boolean isNeedRefreshList() {
        if (mDatas == null || mDatas.size() == 0) {
            return false;
        }

        boolean shouldRefresh = false;
        // The loop stops at the first discounted card, so cards [title, plain, discounted, plain]
        // return true after the third item. Upgrade and service-recommend models also match
        // because they extend CommonGoodsCardModel.
        for (Visitable info : mDatas) {
            if (info != null && info instanceof CommonGoodsCardModel) {
                CommonGoodsCardModel cardModel = (CommonGoodsCardModel) info;
                GoodsGroupListBean goodsGroupListBean = cardModel.getData();
                if (goodsGroupListBean.isDiscountedLimit()) {
                    shouldRefresh = true;
                    break;
                }
            }
        }
        return shouldRefresh;
    }

    @Override
    public int getItemViewType(int position) {
        // On an empty list every position reports 9999, so getItem is never called on missing
        // data.
        if (mDatas == null || mDatas.isEmpty()) return 9999;
        // Each model asks GoodsCardFactory for its type, so the value is always one of the
        // ITEM_LAYOUT constants.
        return getItem(position).type();
    }

    public void setOnGoodsCardClickListener(OnGoodsCardClickListener onGoodsCardClickListener) {
        mOnGoodsCardClickListener = onGoodsCardClickListener;
    }

    public interface OnGoodsCardClickListener {
        /**
         * type is CommonGoodsCardViewHolder.TYPE_COMMOM or TYPE_UPGRADE, which tells the callee
         * which card kind was tapped.
         */
        void onGoodsCardClick(View itemView, GoodsGroupListBean goodsInfo, int type);
    }
}
