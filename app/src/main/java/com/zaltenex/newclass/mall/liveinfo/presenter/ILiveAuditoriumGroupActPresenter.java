/*
 * Contract for a screen listing second-level live categories: the presenter fetches them for a
 * parent ID, and the view shows loading and receives the list or a failure.
 */
package com.zaltenex.newclass.mall.liveinfo.presenter;

import com.edu24.data.server.entity.SecondCategoryWindowBean;

import java.util.List;

public interface ILiveAuditoriumGroupActPresenter {

    public interface ILiveAuditoriumGroupActView {
        public void getLiveSecondCategoryListSuccess(List<SecondCategoryWindowBean> list);

        public void getLiveSecondCategoryListFailed(Throwable t);

        /**
         * Called after a successful load when a refresh was asked for; otherwise setPopWindowData
         * receives the list.
         */
        public void refreshGroupView();

        public void setPopWindowData(List<SecondCategoryWindowBean> list);

        public void showLoadingView();

        public void disLoadingView();
    }

    /**
     * 获取直播的二级列表
     * @param isRefreshGroupView 是否刷新分组界面
     * @param intentIdString 父类ID
     */
    public void getLiveSecondCategoryList(boolean isRefreshGroupView, String intentIdString);
}
