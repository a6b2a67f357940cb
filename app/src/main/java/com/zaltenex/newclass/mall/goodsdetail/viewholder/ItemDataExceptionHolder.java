/*
 * Renders a loading, empty or error state inside a list row through a CommonDataStatusView. For
 * the empty and error types, the icon and tip text come from the model when set, otherwise from
 * the matching DefaultItemExceptionResource entry. A positive top margin is applied, and then the
 * status view is shown. The loading type shows the loading view, and any other type leaves the
 * view as it was.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.ItemDataExceptionModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.widgets.CommonDataStatusView;

public class ItemDataExceptionHolder extends BaseViewHolder<ItemDataExceptionModel> {

    private CommonDataStatusView mLoadingDataStatusView;

    public ItemDataExceptionHolder(View itemView) {
        super(itemView);
        mLoadingDataStatusView = itemView.findViewById(R.id.data_status_layout);
    }

    @Override
    public void onBindViewHolder(Context context, ItemDataExceptionModel data, int position) {
        switch (data.type) {
            case ItemDataExceptionModel.TYPE_EMPTY:
            // Both types share one branch, so the margin and show steps run once. The inner switch
            // picks only the icon and the tips.
            case ItemDataExceptionModel.TYPE_ERROR: //内容异常或者网络异常
                // Only placeholders: both inner cases overwrite both values, and only these two
                // types reach this point.
                int recourseId = 0;
                String tipsStr = null;
                switch (data.type) {
                    case ItemDataExceptionModel.TYPE_EMPTY:
                        // Any id of zero or below counts as unset. For example, iconResourceId 0
                        // takes the resource id of DefaultItemExceptionResource.EMPTY.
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
                        // Same fallback rule as the empty case, using the ERROR defaults.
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

                // A margin of zero or below leaves the view's current margin, so a recycled row
                // keeps any margin set by an earlier bind.
                if (data.marginTop > 0) {
                    mLoadingDataStatusView.setMarginTop(data.marginTop);
                }
                // Icon and tips are set before showStatusView, so the view appears with this
                // bind's content.
                mLoadingDataStatusView.setStatusIcon(recourseId);
                mLoadingDataStatusView.setStatusTips(tipsStr);
                mLoadingDataStatusView.showStatusView();
                break;
            // The loading state ignores icon, tips and margin.
            case ItemDataExceptionModel.TYPE_LOADING:
                mLoadingDataStatusView.showLoadingView();
                break;
            // Unknown types leave the status view unchanged.
            default:
                break;
        }
    }
}
