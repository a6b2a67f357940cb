/*
 * Pairs the self-task request with its view callbacks. Both callbacks carry the page number, so
 * the view can tell which page a result or error belongs to when loadMore asks for later pages.
 */
package com.zaltenex.newclass.cspro.selftask;

import android.content.Context;

import com.edu24.data.server.cspro.entity.CSProSelfTskBean;
import com.lorlanex.android.platform.mvp.MvpView;

import java.util.List;

public interface CSProSelfTaskConstract {
    interface Presenter {
        void getSelfTask(Context context, String token, long productId, long categoryId, int mainTabId, boolean loadMore);
    }

    interface View extends MvpView {
        void onGetSelfTaskSuccess(List<CSProSelfTskBean> cspSelfTskBeans, int page);

        void onGetSelfTaskFailed(Throwable throwable, int page);
    }
}
