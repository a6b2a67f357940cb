/*
 * Declares the video play contract: the presenter loads play information for one resource, and the
 * view is told either the assembled play list item or the error that stopped it.
 */
package com.zaltenex.newclass.cspro.presenter;

import com.zaltenex.newclass.video.CSProPlayListItem;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

public interface CSProVideoPlayConstract {
    interface ICSProVideoPresenter<V extends ICSProVideoPlayMvpView> extends MvpPresenter<V> {
        void getPlayInfo(String passport, String courseName, long categoryId, long resourceId,
                         int type, long kpId);
    }

    interface ICSProVideoPlayMvpView extends MvpView {
        void onGetPlayInfoSuccess(CSProPlayListItem playItem);
        void onGetInfoFailure(Throwable throwable);
    }
}
