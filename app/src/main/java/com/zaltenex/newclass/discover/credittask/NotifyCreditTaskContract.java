/*
 * Defines the presenter and view sides of a credit-task notice: the presenter reports a finished
 * task, and the view gets the toast text with the number of credits earned.
 */
package com.zaltenex.newclass.discover.credittask;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

public interface NotifyCreditTaskContract {

    interface INotifyCreditTaskMvpPresenter<V extends MvpView> extends MvpPresenter<V> {

        void notifyCredit(String toast, int taskId);

        void notifyCredit(String toast, int taskId, long id);
    }

    interface INotifyCreditTaskMvpView extends MvpView {
        void onNotifyCreditSuccess(String toast, int credits);
    }
}
