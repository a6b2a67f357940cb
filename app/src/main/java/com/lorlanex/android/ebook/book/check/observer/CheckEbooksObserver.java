package com.lorlanex.android.ebook.book.check.observer;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.edu24.data.DataApiFactory;
import com.lorlanex.android.ebook.book.check.presenter.CheckEbooksContract;
import com.lorlanex.android.service.ServiceFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Checks, when its screen is created, whether the user has e-books (the server's e-book list of the user), and tells
 * the view; the request ends with the screen. goodsId and from (1: CSPro home, 2: course schedule) say where from.
 */
public class CheckEbooksObserver implements DefaultLifecycleObserver {

    private final int mGoodsId;
    private final int mFrom;
    private final CheckEbooksContract.CheckEbooksView mView;
    private Subscription mSubscription;

    public CheckEbooksObserver(int goodsId, int from, CheckEbooksContract.CheckEbooksView view) {
        mGoodsId = goodsId;
        mFrom = from;
        mView = view;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        mSubscription = DataApiFactory.getInstance().getServerApi()
                .getEBookList(ServiceFactory.getAccountService().getHqToken(), ServiceFactory.getAccountService().getUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(books -> mView.onCheckSuccess(books != null && !books.isEmpty()),
                        mView::onCheckEbookFailure);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }
}
