/*
 * Defines how a paged knowledge-mastery list is loaded by category, product and type. The view is
 * told about a loaded page, a failure, no records at all, or the end of the list.
 */
package com.zaltenex.newclass.cspro.presenter;

import com.edu24.data.server.cspro.entity.CSProReviewListItemBean;
import com.lorlanex.android.platform.mvp.MvpView;

import java.util.List;

public interface CSProKnowledgeListContract {

    interface View extends MvpView{
        void onKnowledgeMasteryListSuccess(List<CSProReviewListItemBean> list);

        void onKnowledgeMasteryListFail(Throwable error);

        void onNoPaperRecordData();

        void onNoMorePaperRecordData();
    }

    interface Presenter {
        /**
         * Reports whether another page may exist, so the caller knows when to request the next
         * one.
         */
        boolean checkLoadMore();

        void refreshListData(long categoryId, long productId, int type);

        void getNextKnowledgeMasteryList(long categoryId, long productId, int type);
    }
}
