/*
 * Contract for a paged list of live items in one second-level category. The view receives loading,
 * refresh, load-more, no-data, no-more and error callbacks, and supplies the CompositeSubscription
 * that holds the requests.
 */
package com.zaltenex.newclass.mall.liveinfo.presenter;

import com.edu24.data.server.liveinfo.entity.GoodsLiveDetailBean;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

public interface ILiveCommonCategoryFrgPresenter {

    /**
     * The boolean passed to onNoMoreData and onGetLiveItemListError tells the view whether the
     * result came from a refresh or a load-more request.
     */
    public interface ILiveCommonCategoryFrgView {
        /**
         *  显示LoadingView
         */
        public void showLoading();

        /**
         * 消除loadingView
         */
        public void dissLoading();

        /**
         * 没有数据
         */
        public void onNoData();

        /**
         * 没有更多数据
         */
        public void onNoMoreData(boolean isRefresh);

        /**
         * 获取错误信息
         */
        public void onGetLiveItemListError(boolean isRefresh);

        /**
         * 刷新数据
         * @param list 列表信息
         */
        public void onRefreshLiveItemListSuccess(List<GoodsLiveDetailBean> list);

        /**
         * 获取更多数据
         * @param list 更多列表信息
         */
        public void onGetMoreLiveItemListSuccess(List<GoodsLiveDetailBean> list);

        /**
         * 获取当前Fragment 的CompositeSubscription
         * @return
         */
        public CompositeSubscription getDetailCompositeSubscription();
    }

    /**
     * Returns paging to the first page; in LiveCommonCategoryFrgPresenter it sets page to 1 and
     * the offset to 0, which getLiveItemList reads as it stands.
     */
    public void reset();

    /**
     * 获取二级分类页的直播列表
     * @param isShowLoaidng 是否显示loading对话框
     * @param isRefresh 是否是下拉刷新
     * @param secondCategoryid 二级分类页ID
     */
    public void getLiveItemList(boolean isShowLoaidng, boolean isRefresh, int secondCategoryid);

    /**
     * 请求生成更多数据信息
     * @param secondCategoryId
     */
    public void getNextLiveItemList(int secondCategoryId);
}
