/*
 * Defines the view and presenter roles for the downloading list: the presenter loads
 * DownloadingDBBean rows, and the view takes the list or the error.
 */
package com.zaltenex.newclass.download;

import com.zaltenex.newclass.download.bean.DownloadingDBBean;
import com.lorlanex.android.platform.BasePresenter;
import com.lorlanex.android.platform.BaseView;

import java.util.List;

public interface DownloadingContract {

    interface View extends BaseView<Presenter> {

        void onGetSuccess(List<DownloadingDBBean> beans);

        void onGetFailure(Throwable throwable);
    }

    interface Presenter extends BasePresenter {

        void getDownloadBean();
    }
}
