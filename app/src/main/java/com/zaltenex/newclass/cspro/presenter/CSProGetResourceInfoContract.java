/*
 * Declares the view and presenter pair for loading the detail of a single knowledge resource,
 * identified by its id and type.
 */
package com.zaltenex.newclass.cspro.presenter;

import com.edu24.data.server.cspro.entity.CSProResourceDetailBean;
import com.zaltenex.newclass.cspro.controller.CSProGetResourceInfoCallback;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

public interface CSProGetResourceInfoContract {
    interface View extends MvpView {
        void onGetKnowledgeResourceSuccess(CSProResourceDetailBean resource);

        void onGetKnowledgeResourceFailure(Throwable e);
    }

    interface Presenter extends MvpPresenter<View> {
        /**
         * Takes the token, category, knowledge id and type, rec id and a
         * CSProGetResourceInfoCallback, alongside the View's success and failure methods.
         */
        void getKnowledgeResourceByIdAndType(String token, long categoryId, final long knowledgeId, final int knowledgeType, final long recId, CSProGetResourceInfoCallback callback);
    }
}
