/*
 * Declares the view and presenter pair for loading resource details for several knowledge points
 * in one request.
 */
package com.zaltenex.newclass.cspro.presenter;

import com.edu24.data.server.cspro.entity.CSProResourceDetailBean;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

public interface CSProGetResourceInfoBatchContract {
    interface BatchView extends MvpView {

        /**
         * The view owns the subscription container, so requests the presenter makes are cancelled
         * together with the view.
         */
        CompositeSubscription getCompositeSubscription();

        void onGetResourceDetailBatchSuccess(List<CSProResourceDetailBean> resourceDetailBeans);

        void onGetResourceDetailBatchFailure(Throwable e);

    }

    interface BatchPresenter extends MvpPresenter<BatchView> {

        /**
         * The ids are passed as strings, together with the token, category and product, and go to
         * the batch API as given.
         */
        void getKnowledgeResourceBatch(String token, final long categoryId, final String knowledgeIds, String recIds, long productId);

    }
}
