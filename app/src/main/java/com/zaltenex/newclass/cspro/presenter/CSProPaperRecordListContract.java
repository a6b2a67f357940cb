/*
 * Defines the contract between a paged paper-record list screen and its presenter: the presenter
 * loads pages and reports back through the view callbacks, while the view supplies the
 * subscription container that holds in-flight requests.
 */
package com.zaltenex.newclass.cspro.presenter;

import com.edu24.data.server.cspro.entity.CSProPaperRecordListBean;
import com.lorlanex.android.platform.BaseMVPProgressView;
import com.lorlanex.android.platform.BasePresenter;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

public interface CSProPaperRecordListContract {

    interface View extends BaseMVPProgressView<Presenter> {
        /**
         * Requests are added to this container, so the view owns their lifetime.
         */
        CompositeSubscription getCompositeSubscription();

        void onGetPaperRecordListSuccess(List<CSProPaperRecordListBean> list);

        void onGetPaperRecordListFailure(Throwable e);

        void onNoPaperRecordData();

        void onNoMorePaperRecordData();
    }

    interface Presenter extends BasePresenter {
        int getPageCount();

        boolean checkLoadMore();

        void refreshListData(long goodsId, long categoryId, long productId);

        void getNextPaperRecordList(long goodsId, long categoryId, long productId);
    }
}
