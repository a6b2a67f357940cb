/*
 * Binds a goods card by passing the model's GoodsGroupListBean to a GoodsCardViewHolderDelegate
 * built over the item view, for both full and payload binds. Clicks detected by the delegate are
 * forwarded to the adapter's listener together with this holder's card type. The upgrade and
 * service-recommend holders extend this class, running this bind first and then restyling the
 * card.
 */
package com.zaltenex.newclass.studycenter.goods.viewholder;

import android.content.Context;
import android.view.View;

import com.edu24.data.server.entity.GoodsGroupListBean;
import com.zaltenex.newclass.mall.goodsdetail.widget.GoodsCardViewHolderDelegate;
import com.zaltenex.newclass.studycenter.goods.adapter.CommonGoodsCardAdapter;
import com.zaltenex.newclass.studycenter.goods.model.CommonGoodsCardModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;

import java.util.List;

/**
 * desc   : 商品卡片
 *
 */
public class CommonGoodsCardViewHolder extends BaseViewHolder<CommonGoodsCardModel> {

    /**
     * These values are passed as the type argument of OnGoodsCardClickListener.onGoodsCardClick.
     */
    public static final int TYPE_COMMOM = 0;
    public static final int TYPE_UPGRADE = 1;

    GoodsCardViewHolderDelegate mDelegate;
    CommonGoodsCardAdapter.OnGoodsCardClickListener mOnGoodsCardClickListener;
    /**
     * 卡片类型,区分普通卡片和补差卡片
     */
    protected int type = TYPE_COMMOM;

    public CommonGoodsCardViewHolder(View itemView) {
        super(itemView);
        // The callback reads mOnGoodsCardClickListener and type when a click happens, not now. A
        // listener set after construction and a type changed by a subclass constructor therefore
        // both take effect.
        mDelegate = GoodsCardViewHolderDelegate.create(itemView, new GoodsCardViewHolderDelegate.OnGoodsCardViewListener() {
            @Override
            public void onGoodsCardViewClicked(View itemView, GoodsGroupListBean goodsInfo) {
                if (mOnGoodsCardClickListener != null) {
                    mOnGoodsCardClickListener.onGoodsCardClick(itemView, goodsInfo, type);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(Context context, CommonGoodsCardModel model, int position) {
        super.onBindViewHolder(context, model, position);
        // A missing model or missing data skips the delegate entirely.
        if (model == null || model.getData() == null) {
            return;
        }
        if (mDelegate != null) {
            GoodsGroupListBean item = model.getData();
            mDelegate.onBindViewHolder(item);
        }
    }

    public void  setOnGoodsCardClickListener(CommonGoodsCardAdapter.OnGoodsCardClickListener onGoodsCardClickListener){
        this.mOnGoodsCardClickListener = onGoodsCardClickListener;
    }



    @Override
    public void onBindViewHolder(Context context, CommonGoodsCardModel model, List<Object> parloads, int position) {
        // This is a partial update: the delegate receives the payload list along with the data and
        // refreshes only what the payload covers.
        super.onBindViewHolder(context, model, parloads, position);
        if (model == null || model.getData() == null) {
            return;
        }
        if (mDelegate != null) {
            GoodsGroupListBean item = model.getData();
            mDelegate.onBindViewHolder(item, parloads);
        }
    }

}
