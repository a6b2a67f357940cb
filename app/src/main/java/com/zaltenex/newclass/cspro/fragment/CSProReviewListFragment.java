/*
 * Shows a paged list of review items and turns each page into self-task rows for a load-more list.
 * newInstance stores the ids and names in the argument bundle, and getFragmentArguments reads them
 * back into fields. getAdapter and getDataPresenter build their objects from those fields, so the
 * arguments must be read before either is called, or the objects get zero ids and null names. When
 * no more data is available, the list stops loading and may add a closing marker row.
 */
package com.zaltenex.newclass.cspro.fragment;

import android.os.Bundle;
import android.util.Log;

import com.edu24.data.server.cspro.entity.CSProReviewListItemBean;
import com.edu24.data.server.cspro.entity.CSProSelfTskItemBean;
import com.zaltenex.newclass.cspro.adapter.CSProLoadMorelAdapter;
import com.zaltenex.newclass.cspro.adapter.CSProReviewListAdapter;
import com.zaltenex.newclass.cspro.entity.CSProParams;
import com.zaltenex.newclass.cspro.model.CSProNoMoreModel;
import com.zaltenex.newclass.cspro.presenter.CSProReviewListPresenter;
import com.zaltenex.newclass.cspro.viewmodel.CSProItemReviewListModel;
import com.zaltenex.newclass.cspro.viewmodel.CSProSelfTaskItemModel;
import com.lorlanex.android.platform.model.Visitable;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CSProReviewListFragment extends BaseLoadMoreFragment<CSProReviewListPresenter, CSProReviewListItemBean, CSProItemReviewListModel> {

    private int mCategoryId;
    private String mCategoryName;
    private int mSecondCategoryId;
    private String mSecondCategoryName;
    private int mGoodsId;
    private String mGoodsName;
    private long mProductId;

    /**
     * The keys written here must match the ones read in getFragmentArguments. The product id is a
     * long, so it is stored with putLong and read back with getLong.
     */
    public static CSProReviewListFragment newInstance(int pCategoryId, String pCategoryName,
                                                      int pSecondCategoryId, String pSecondCategoryName,
                                                      int pGoodsId, String pGoodsName, long pProductId) {
        CSProReviewListFragment fragmentCSProReviewList = new CSProReviewListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("intent_category_id", pCategoryId);
        bundle.putString("intent_category_name", pCategoryName);
        bundle.putInt("intent_second_category_id", pSecondCategoryId);
        bundle.putString("intent_second_category_name", pSecondCategoryName);
        bundle.putInt("intent_goods_id", pGoodsId);
        bundle.putString("intent_goods_name", pGoodsName);
        bundle.putLong("intent_product_id", pProductId);

        fragmentCSProReviewList.setArguments(bundle);

        return fragmentCSProReviewList;
    }

    @NotNull
    @Override
    protected CSProLoadMorelAdapter getAdapter() {
        // The adapter gets a params object copied from the current fields, so it sees only the
        // values read from the arguments by this point.
        return new CSProReviewListAdapter(getActivity(), getCSProParams());
    }

    @Override
    protected CSProReviewListPresenter getDataPresenter() {
        // The presenter receives only the category, goods and product ids. The names and
        // second-category values go only to the adapter params.
        return new CSProReviewListPresenter(mCategoryId, mGoodsId, mProductId);
    }

    @NotNull
    private CSProParams getCSProParams() {
        CSProParams CSProParams = new CSProParams();
        CSProParams.setCategoryId(mCategoryId);
        CSProParams.setGoodsId(mGoodsId);
        CSProParams.setProductId(mProductId);
        CSProParams.setGoodsName(mGoodsName);
        CSProParams.setCategoryName(mCategoryName);
        CSProParams.setSecondCategoryId(mSecondCategoryId);
        CSProParams.setSecondCategoryName(mSecondCategoryName);
        // The path source is a fixed value of 3 for every item opened from this list.
        CSProParams.setPathSource(3);
        return CSProParams;
    }

    @Override
    protected List<Visitable> onGetListVisitableData(List<CSProReviewListItemBean> pData) {
        // A null or empty page returns null rather than an empty list.
        if (pData == null || pData.size() <= 0) {
            return null;
        }

        List<Visitable> visitables = new ArrayList<>();

        // Each bean is converted and tagged with its position and the page size. For a page of 3,
        // the rows get brother index 0, 1 and 2, each with brother size 3. Every row gets
        // self-task type 1000.
        for (int i = 0; i < pData.size(); i++) {
            CSProSelfTaskItemModel cspSelfTaskItemModel = new CSProSelfTaskItemModel();
            CSProReviewListItemBean CSProReviewListItemBean = pData.get(i);
            CSProSelfTskItemBean CSProSelfTskItemBean = com.edu24.data.server.cspro.entity.CSProSelfTskItemBean.getCSProSelfTskItemBeanFromReviewListItemBean(CSProReviewListItemBean);
            CSProSelfTskItemBean.setSelfTaskType(1000);
            CSProSelfTskItemBean.setBrotherIndex(i);
            CSProSelfTskItemBean.setBrotherSize(pData.size());
            cspSelfTaskItemModel.setCSProSelfTskBean(CSProSelfTskItemBean);
            visitables.add(cspSelfTaskItemModel);
        }
        return visitables;
    }

    @Override
    protected void handleNoMoreData(boolean isFromRefresh) {
        // Turns off footer following and load-more so no further page is requested, and ends the
        // pending load-more.
        if (mHqwxRefreshLayout != null) {
            mHqwxRefreshLayout.setEnableFooterFollowWhenNoMoreData(false);
            mHqwxRefreshLayout.setEnableLoadMore(false);
            mHqwxRefreshLayout.finishLoadMore(false);
        }

        // The marker row is added only when the adapter already holds five or more items. With 4
        // items no marker appears. The count covers every item in the adapter, not just the last
        // page.
        if (mAdapter != null && mAdapter.getDatas() != null && mAdapter.getDatas().size() >= 5) {
            Log.e("TAG", "CSProReviewListFragment handleNoMoreData:");
            CSProNoMoreModel baseNoMoreModel = new CSProNoMoreModel();
            mAdapter.addData(baseNoMoreModel);
        }

    }

    @Override
    protected void getFragmentArguments(Bundle pArguments) {
        super.getFragmentArguments(pArguments);
        // Missing keys give 0 for the ids and null for the names. A null bundle leaves every field
        // at its default.
        if (pArguments != null) {
            mCategoryId = pArguments.getInt("intent_category_id", 0);
            mCategoryName = pArguments.getString("intent_category_name");
            mSecondCategoryId = pArguments.getInt("intent_second_category_id", 0);
            mSecondCategoryName = pArguments.getString("intent_second_category_name");
            mGoodsId = pArguments.getInt("intent_goods_id", 0);
            mGoodsName = pArguments.getString("intent_goods_name");
            mProductId = pArguments.getLong("intent_product_id", 0L);
        }
    }
}
