/*
 * Deprecated holder that shows empty, error or loading states through a LoadingDataStatusView and
 * offers a retry tap. Binding stores the model as the status view's tag. On a tap with a retry
 * listener set, the model's isClickShowLoading flag chooses between the progress bar and hiding
 * the view, and then the retry listener runs. Taps do nothing until setOnRetryClickListener is
 * given a listener.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.ItemDataExceptionModel;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.ItemNoDataModelDefault;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;

@Deprecated
public class ItemNoDataHolderDefault extends BaseViewHolder<ItemNoDataModelDefault> {

    private LoadingDataStatusView mLoadingDataStatusView;

    public ItemNoDataHolderDefault(View itemView) {
        super(itemView);
        mLoadingDataStatusView = itemView.findViewById(R.id.data_status_layout);
        // Set once here. The handler reads onClickListener when clicked, so the retry listener can
        // be supplied or changed after construction.
        mLoadingDataStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickListener != null){
                    // The tag is the model from the latest bind. Before any bind, or when
                    // isClickShowLoading is false, the view is hidden instead of showing progress.
                    if (mLoadingDataStatusView.getTag() !=null
                            && mLoadingDataStatusView.getTag() instanceof ItemNoDataModelDefault
                            && ((ItemNoDataModelDefault)mLoadingDataStatusView.getTag()).isClickShowLoading()) {
                        mLoadingDataStatusView.showLoadingProgressBarView();
                    } else {
                        mLoadingDataStatusView.hide();
                    }
                    // The state changes before the retry listener runs, so the listener starts
                    // from a loading or hidden view.
                    onClickListener.onClick(v);
                }
            }
        });
    }

    /**
     * Null until setOnRetryClickListener is called; while null, the status view's click does
     * nothing.
     */
    private View.OnClickListener onClickListener = null;

    public void setOnRetryClickListener(View.OnClickListener listener){
        this.onClickListener = listener;
    }
    @Override
    public void onBindViewHolder(Context context, ItemNoDataModelDefault data, int position) {
        // The tag is set before the switch, so later taps see the current model even for
        // TYPE_LOADING or unknown types.
        mLoadingDataStatusView.setTag(data);
        switch (data.type){
            case ItemDataExceptionModel.TYPE_EMPTY: //空数据
                int emptyRecourseId;
                String emptyTipsStr;
                // An icon id of zero or below, or empty tips, fall back to
                // DefaultItemExceptionResource.EMPTY. For example, iconResourceId 0 with tips ""
                // shows both defaults.
                if(data.iconResourceId > 0){
                    emptyRecourseId = data.iconResourceId;
                }else {
                    emptyRecourseId = ItemDataExceptionModel.DefaultItemExceptionResource.EMPTY.getResourceId();
                }
                if(!TextUtils.isEmpty(data.tips)){
                    emptyTipsStr = data.tips;
                }else {
                    emptyTipsStr = ItemDataExceptionModel.DefaultItemExceptionResource.EMPTY.getTipsStr();
                }
                mLoadingDataStatusView.showEmptyView(emptyRecourseId,emptyTipsStr);
                break;
            case ItemDataExceptionModel.TYPE_ERROR: //异常
                int errorRecourseId;
                String errorTipsStr;
                // Same fallback rule, using the ERROR defaults.
                if(data.iconResourceId > 0){
                    errorRecourseId = data.iconResourceId;
                }else {
                    errorRecourseId = ItemDataExceptionModel.DefaultItemExceptionResource.ERROR.getResourceId();
                }
                if(!TextUtils.isEmpty(data.tips)){
                    errorTipsStr = data.tips;
                }else {
                    errorTipsStr = ItemDataExceptionModel.DefaultItemExceptionResource.ERROR.getTipsStr();
                }
                mLoadingDataStatusView.showErrorView(errorRecourseId,errorTipsStr);
                break;
            case ItemDataExceptionModel.TYPE_LOADING: //进度条
                // The same progress view a retry tap shows when isClickShowLoading is true.
                mLoadingDataStatusView.showLoadingProgressBarView();
                break;
            // Other types leave the display unchanged, though the tag above is still updated.
            default:
                break;
        }
    }
}
