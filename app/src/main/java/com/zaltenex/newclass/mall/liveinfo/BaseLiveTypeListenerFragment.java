/*
 * Base fragment for live-lesson list pages. Once the view exists, onViewCreated builds a
 * GoodsLiveEventDelegate bound to the page's recycler view and the current source value, then adds
 * the list item decoration. The delegate copies the source when it is built, so a subclass must
 * set mBaseLiveFragmentSource before onViewCreated runs.
 */
package com.zaltenex.newclass.mall.liveinfo;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.base.MallPageDataFragment;
import com.zaltenex.newclass.mall.liveinfo.liveauditor.LiveAuditorAdapter;
import com.zaltenex.newclass.mall.liveinfo.liveauditor.LiveAuditorItemDecoration;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter;

public abstract class BaseLiveTypeListenerFragment<M> extends MallPageDataFragment<M> {
    /**
     * 当前fragment 来源
     */
    protected int mBaseLiveFragmentSource = 0;
    /**
     * Built in onViewCreated, so it is null until the view has been created.
     */
    protected GoodsLiveEventDelegate mGoodsLiveEventDelegate;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The recycler view becomes the root view for the share pop-up. The source is copied at
        // this point, so a later change to mBaseLiveFragmentSource never reaches the delegate.
        mGoodsLiveEventDelegate = new GoodsLiveEventDelegate(getActivity(), mCompositeSubscription, binding.smartRefreshLayout.getRecyclerView(), mBaseLiveFragmentSource);
        addItemDecoration();
    }

    protected void addItemDecoration() {
        binding.smartRefreshLayout.getRecyclerView().addItemDecoration(new LiveAuditorItemDecoration(getActivity()));
    }

    @Override
    public void showLoadingView() {
        // The full loading view is shown only when the list is empty, so a reload over existing
        // items leaves those items visible.
        if (mAdapter == null || mAdapter.getItemCount() <= 0) {
            super.showLoadingView();
        }
    }

    @Override
    protected AbstractMultiRecycleViewAdapter<? super Visitable> getListAdapter() {
        return new LiveAuditorAdapter(getActivity());
    }

    protected String getEmptyDataTips() {
        return "暂时没有直播安排";
    }

    protected int getEmptyResourceId() {
        return R.mipmap.ic_empty_content;
    }
}
