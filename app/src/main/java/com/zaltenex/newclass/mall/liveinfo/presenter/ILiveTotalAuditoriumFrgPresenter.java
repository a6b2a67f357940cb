package com.zaltenex.newclass.mall.liveinfo.presenter;

import com.edu24.data.server.entity.NewBanner;
import com.edu24.data.server.liveinfo.entity.TotalAuditoriumTypeLiveList;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * The total auditorium page pairs a banner list with grouped live lists that load page by page.
 * Groups are identified by a string id, not an int.
 */
public interface ILiveTotalAuditoriumFrgPresenter {

    /**
     * onNoMoreData and onGetLiveItemListError carry isRefresh, so the view can treat refresh and
     * load-more results differently.
     */
    public interface ILiveTotalAuditoriumFrgView{

        /**
         * 正在加载数据，显示LoadingView
         */
        public void showLoadingView();

        /**
         * 加载数据完成，收起Loading View
         */
        public void dissLoadingView();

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
         * @param isRefresh 是否是刷新请求
         */
        public void onGetLiveItemListError(boolean isRefresh);

        /**
         * 刷新数据
         * @param list 列表信息
         */
        public void onRefreshTotalGroupListSuccess(List<TotalAuditoriumTypeLiveList> list);

        /**
         * 获取更多数据
         * @param list 更多列表信息
         */
        public void onGetMoreTotalGroupListSuccess(List<TotalAuditoriumTypeLiveList> list);

        /**
         * 获取CompositeSubscription
         */
        public CompositeSubscription getCompositeSubscription();

        /**
         * 获取总分类的直播Banner
         * @param list
         */
        public void onGetBannerListSuccess(List<NewBanner> list);
    }

    /**
     * This resets paging so the next getLiveTotalGroupItemBeans call loads the first page again.
     */
    public void reset();

    /**
     * 获取分类页的Banner
     */
    public void getTotalTypeBannerLiveList();

    /**
     * 获取直播总分类页的列表
     * @param isShowLoading 是否显示 loading界面
     * @param isRefresh 是否是刷新请求
     * @param interId 分类的ID
     */
    public void getLiveTotalGroupItemBeans(boolean isShowLoading, boolean isRefresh, String interId);

    /**
     * 请求生成更多数据信息
     * @param uid
     */
    public void getNextLiveItemList(String uid);
}
