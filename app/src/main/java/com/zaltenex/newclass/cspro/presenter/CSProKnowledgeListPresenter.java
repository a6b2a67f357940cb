/*
 * Loads the knowledge-mastery list one page at a time and keeps every item loaded so far in
 * dataList. The size of that list is the only paging state: it decides which page comes next and
 * whether the end has been reached. refreshListData clears it and fetches page 0, while
 * getNextKnowledgeMasteryList fetches whatever page follows the items already held.
 */
package com.zaltenex.newclass.cspro.presenter;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.cspro.ICSProApi;
import com.edu24.data.server.cspro.entity.CSProReviewListBean;
import com.edu24.data.server.cspro.entity.CSProReviewListItemBean;
import com.edu24.data.server.cspro.response.CSProReviewListRes;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class CSProKnowledgeListPresenter extends BaseMvpPresenter<CSProKnowledgeListContract.View> implements CSProKnowledgeListContract.Presenter{

    /**
     * Holds every item fetched since the last reset, and its size drives both getPage and
     * checkLoadMore.
     */
    private List<CSProReviewListItemBean> dataList = new ArrayList<>();

    // 页码从0开始
    protected int pageNo = 0;
    /**
     * Page length sent to the server, and also the unit used to count full pages in dataList.
     */
    protected int pageSize = 10;

    /**
     * Gives a one-based page number, which callers reduce by one. For example, 20 items with a
     * page size of 10 gives 3, so page index 2 is requested next.
     */
    private int getPage() {
        return dataList.size() / pageSize + 1;
    }

    /**
     * 检测是否可以加载更多(为检测是否已加载全部)
     *
     * @return true or false
     */
    @Override
    public boolean checkLoadMore() {
        // True when dataList holds a whole number of pages, including when it is empty. For
        // example, 20 items gives true and 25 items gives false, because a short page marks the
        // end.
        return dataList.size() % pageSize == 0;
    }

    public void resetPage() {
        pageNo = 0;
        dataList.clear();
    }

    @Override
    public void refreshListData(long categoryId, long productId, int type) {
        // The reset must come first so that getPage() returns 1 and page index 0 is requested.
        resetPage();
        getNextKnowledgeMasteryList(getPage() - 1, pageSize, categoryId, productId, type);
    }

    @Override
    public void getNextKnowledgeMasteryList(long categoryId, long productId, int type) {
        getNextKnowledgeMasteryList(getPage() - 1, pageSize, categoryId, productId, type);
    }

    /**
     * Shared by refresh and load-more. page is the zero-based index and size is the page length.
     */
    private void getNextKnowledgeMasteryList(int page, int size, long categoryId, long productId, int type) {
        ICSProApi mApi = DataApiFactory.getInstance().getCSProApi();
        getCompositeSubscription().add(
                mApi.getKnowledgeMasteryList(StudyCenterUserHelper.getAuthorization(), categoryId, productId,type, page, size)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {

                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<CSProReviewListRes>() {

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Unlike the other presenters, this one guards view calls by
                                // checking getMvpView() for null rather than isActive().
                                if (getMvpView() != null) {
                                    getMvpView().hideLoadingView();
                                    getMvpView().onKnowledgeMasteryListFail(e);
                                }
                            }

                            @Override
                            public void onNext(CSProReviewListRes res) {
                                if (getMvpView() != null) {
                                    getMvpView().hideLoadingView();
                                    CSProReviewListBean csProReviewListBean = res.getData();
                                    List<CSProReviewListItemBean> list = csProReviewListBean.getList();
                                    // A non-empty page is appended. An empty page is reported
                                    // based on what is already held: with 10 or more items the
                                    // list has ended, for example when page 1 comes back empty
                                    // after 10 items. With fewer items, for example 0, there are
                                    // no records.
                                    if (null!=list&&list.size()>0){
                                        dataList.addAll(list);
                                    }else {
                                        //当前页为空数据
                                        if (getMvpView() != null){
                                            //无新数据
                                            if (dataList.size() >= pageSize){
                                                getMvpView().onNoMorePaperRecordData();
                                            }else {
                                                getMvpView().onNoPaperRecordData();
                                            }
                                        }
                                        // Returning here skips the success and end-of-list
                                        // callbacks for an empty page.
                                        return;
                                    }
                                    // Only the newly fetched page is passed to the view, not the
                                    // accumulated dataList.
                                    getMvpView().onKnowledgeMasteryListSuccess(list);

                                    // A short page ends the list. For example, after 10 + 5 items
                                    // checkLoadMore() is false, so onNoMorePaperRecordData follows
                                    // the success callback.
                                    if (!checkLoadMore()){
                                        getMvpView().onNoMorePaperRecordData();
                                    }
                                }
                            }
                        })
        );
    }
}
