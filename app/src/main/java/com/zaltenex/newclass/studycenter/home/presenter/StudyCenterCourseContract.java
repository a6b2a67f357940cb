/*
 * Declares the MVP contract for the study center course list. The view receives course pages,
 * empty-list and error signals, and success or failure for pinning, unpinning, hiding and unhiding
 * a goods item. The presenter loads the first page, refreshes, loads the next page, runs those
 * four goods actions, and fetches the last playback record and course live info. The view also
 * exposes its adapter data and a goods-id update hook. Both nested interfaces are package-private,
 * so only classes in this package can implement them.
 */
package com.zaltenex.newclass.studycenter.home.presenter;

import com.edu24.data.db.entity.DBUserGoods;
import com.edu24.data.server.entity.ShowLastUserGoodsVideoLogBean;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

import java.util.List;

public class StudyCenterCourseContract {

    interface IStudyCenterCourseMvpView extends MvpView {
        /**
         * Called with a further page to append; onRefreshCourseListData carries a list that
         * replaces the current one.
         */
        void onGetMoreCourseListData(List<DBUserGoods> dbStudyGoodsBeanList);

        void onRefreshCourseListData(List<DBUserGoods> dbStudyGoodsBeanList);

        /**
         * No further page exists, which differs from onNoCourseData, where the list itself is
         * empty.
         */
        void onNoMoreCourseData();

        void onNoCourseData();

        void onError(Throwable t);

        /**
         * 置顶成功
         * @param goodsId
         */
        void onUpGoodsSuccess(int goodsId);

        void onCancelUpGoodsSuccess(int goodsId);

        void onHideGoodsSuccess(int goodsId);

        void onCancelHideGoodsSuccess(int goodsId);

        /**
         * Each failure callback receives a message string, while the matching success callbacks
         * receive the goods id.
         */
        void onUpGoodsFailure(String msg);

        void onCancelUpGoodsFailure(String msg);

        void onHideGoodsFailure(String msg);

        void onCancelHideGoodsFailure(String msg);

        List<DBUserGoods> getAdapterData();

        /**
         * Takes a long goods id, unlike the success callbacks above, which take int.
         */
        void onUpdateGoodsId(long goodsId);

        void onLastPlayRecord(ShowLastUserGoodsVideoLogBean showLastUserGoodsVideoLogBean);
    }

    /**
     * The type parameter lets an implementation bind to a more specific view type than MvpView.
     */
    interface IStudyCenterCoursePresenter<V extends MvpView> extends MvpPresenter<V> {

        /**
         * 首次获取课程列表数据
         * @param goodsType
         * @param viewStatus
         * @param from
         * @param rows
         */
        void getCourseData(Integer secondCategory, int goodsType, int viewStatus, int from, int rows,
                           boolean refreshData);

        /**
         * 下拉刷新获取课程数据
         * @param secondCategory
         * @param goodsType
         * @param viewStatus
         * @param refresh
         */
        void refreshCourseListData(int secondCategory, int goodsType, int viewStatus, int refresh);

        /**
         * 上拉加载
         */
        void getNextCoursePageData(int secondCategory, int goodsType, int viewStatus);

        /**
         * 课程置顶
         * @param dbStudyGoodsBean
         */
        void setGoodsTop(DBUserGoods dbStudyGoodsBean);

        /**
         * 取消课程置顶
         * @param dbStudyGoodsBean
         */
        void cancelGoodsTop(DBUserGoods dbStudyGoodsBean);

        /**
         * 隐藏课程
         * @param dbStudyGoodsBean
         */
        void hideGoodsInfo(DBUserGoods dbStudyGoodsBean);

        /**
         * 取消隐藏课程
         * @param dbStudyGoodsBean
         */
        void cancelHideGoodsInfo(DBUserGoods dbStudyGoodsBean);

        /**
         * 获取上次播放课程记录
         */
        void getUserLastPlayRecord();

        int getCourseListOnePageCount();

        /**
         * 获取课程的直播信息
         * @param dbStudyGoodsBeans {@link List<DBUserGoods>}
         */
        void getCourseLive(List<DBUserGoods> dbStudyGoodsBeans);

        /**
         * 是否能加载更多
         * @return
         */
        boolean checkLoadMore();
    }
}
