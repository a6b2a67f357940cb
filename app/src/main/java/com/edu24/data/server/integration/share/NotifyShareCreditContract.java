package com.edu24.data.server.integration.share;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

/**
 * Telling the credit server that the user shared or forwarded something, so the share task pays
 * its credits.
 */
public interface NotifyShareCreditContract {

    interface INotifyShareCreditMvpView extends MvpView {
        /** The share counted; credit is what the user earned by it. */
        void onNotifyShareCreditSuccess(int credit, long contentId);

        void onNotifyShareCreditFailed(Throwable throwable, long contentId);
    }

    interface INotifyShareCreditMvpPresenter extends MvpPresenter<INotifyShareCreditMvpView> {
        void notifyShareCredit(String token, String type, String contentType, String task, long contentId);
    }
}
