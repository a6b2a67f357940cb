/*
 * Declares a presenter contract for fetching product groups by goods, category, order and buy
 * type, and the view it reports to, which supplies subscription and disk-cache objects and
 * receives loading and result callbacks.
 */
package com.zaltenex.newclass.studycenter.productlist;

import com.edu24.data.server.entity.ProductGroupBean;
import com.lorlanex.android.platform.cache.SimpleDiskLruCache;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

public interface IProductGroupListPresenter {
    void getProductGroupList(int goodsId, int categoryId, long orderId, int buyType);

    interface IProductGroupListView {
        CompositeSubscription getCompositeSubscription();
        SimpleDiskLruCache getSimpleDiskLruCache();
        void showLoadingView();
        void disLoadingView();
        void onGetProductGroupSuccess(List<ProductGroupBean> groupBeanList, boolean haveGroup);
        /**
         * Receives nested ProductTypeBean entries rather than whole groups.
         */
        void onGetProductGroupListSuccess(List<ProductGroupBean.ProductTypeBean> groupBeanList);
    }
}
