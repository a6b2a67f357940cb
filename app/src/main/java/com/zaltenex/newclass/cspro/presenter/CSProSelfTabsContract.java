/*
 * Declares the call that loads the tab list for the self path of a main and derived category, and
 * the view callbacks for the list or the error.
 */
package com.zaltenex.newclass.cspro.presenter;

import com.edu24.data.server.cspro.entity.CSProSelfTabsBean;
import com.lorlanex.android.platform.mvp.MvpView;

import java.util.List;

public interface CSProSelfTabsContract {

    interface Presenter {

        void getSlefPathTabs(String passport, long mainCategoryId, long deriveCategoryId);
    }

    interface View extends MvpView {

        void onGetSlefPathTabsSuccess(List<CSProSelfTabsBean> list);

        void onGetSlefPathTabsFailed(Throwable e);
    }
}
