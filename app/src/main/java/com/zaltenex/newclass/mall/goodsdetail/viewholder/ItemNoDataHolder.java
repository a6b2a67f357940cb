/*
 * Renders the same loading, empty and error states as the row-level exception holder, but through
 * the two-argument onBindViewHolder, which gets no position. The empty and error types take the
 * model's icon and tips when present, or else the DefaultItemExceptionResource defaults. They
 * apply a positive top margin and then show the status view. The loading type shows the loading
 * view; other types change nothing.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.ItemDataExceptionModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.widgets.CommonDataStatusView;

public class ItemNoDataHolder extends BaseViewHolder<ItemDataExceptionModel> {

    private CommonDataStatusView mLoadingDataStatusView;

    public ItemNoDataHolder(View itemView) {
        super(itemView);
        mLoadingDataStatusView = itemView.findViewById(R.id.data_status_layout);
    }

    @Override
    public void onBindViewHolder(Context context, ItemDataExceptionModel data) {
        switch (data.type) {
            case ItemDataExceptionModel.TYPE_EMPTY:
            // One shared branch: the inner switch chooses icon and tips, and the steps after it
            // are common to both types.
            case ItemDataExceptionModel.TYPE_ERROR: //内容异常或者网络异常
                // Every path into this branch overwrites both values.
                int recourseId = 0;
                String tipsStr = null;
                switch (data.type) {
                    case ItemDataExceptionModel.TYPE_EMPTY:
                        // An icon id of zero or below falls back to the EMPTY default icon.
                        if (data.iconResourceId > 0) {
                            recourseId = data.iconResourceId;
                        } else {
                            recourseId = ItemDataExceptionModel.DefaultItemExceptionResource.EMPTY.getResourceId();
                        }
                        // Null or empty tips fall back to the EMPTY default text.
                        if (!TextUtils.isEmpty(data.tips)) {
                            tipsStr = data.tips;
                        } else {
                            tipsStr = ItemDataExceptionModel.DefaultItemExceptionResource.EMPTY.getTipsStr();
                        }
                        break;
                    case ItemDataExceptionModel.TYPE_ERROR:
                        // Same fallbacks as the empty case, taken from the ERROR defaults.
                        if (data.iconResourceId > 0) {
                            recourseId = data.iconResourceId;
                        } else {
                            recourseId = ItemDataExceptionModel.DefaultItemExceptionResource.ERROR.getResourceId();
                        }
                        if (!TextUtils.isEmpty(data.tips)) {
                            tipsStr = data.tips;
                        } else {
                            tipsStr = ItemDataExceptionModel.DefaultItemExceptionResource.ERROR.getTipsStr();
                        }
                        break;
                    default:
                        break;
                }

                // Only a positive margin is applied; otherwise a recycled view keeps its previous
                // margin.
                if (data.marginTop > 0) {
                    mLoadingDataStatusView.setMarginTop(data.marginTop);
                }
                // Content is set first, so showStatusView displays this model's icon and tips.
                mLoadingDataStatusView.setStatusIcon(recourseId);
                mLoadingDataStatusView.setStatusTips(tipsStr);
                mLoadingDataStatusView.showStatusView();
                break;
            // Loading skips icon, tips and margin.
            case ItemDataExceptionModel.TYPE_LOADING:
                mLoadingDataStatusView.showLoadingView();
                break;
            default:
                break;
        }
    }
}
