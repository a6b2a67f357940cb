/*
 * Pages through the replies under one parent comment, on top of the posting and liking inherited
 * from CommentActionPresenter. Page state is the 1-based mPageNo: getRefreshCommentDetailList
 * resets it to 1 and getNextCommentDetailList advances it, then both call getCommentData, which
 * sends mPageNo and mPageSize and reports to ICommentsDetailUI. A failed load-more rolls mPageNo
 * back so the same page is asked for again next time.
 */
package com.zaltenex.newclass.discover.presenter;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.discover.entity.CommentDetailBean;
import com.edu24.data.server.discover.response.CommentDetailRes;
import com.zaltenex.newclass.discover.presenter.ui.ICommentsDetailUI;
import com.lorlanex.android.platform.exception.HqException;
import com.yy.android.educommon.log.YLog;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * @description : 问题评论详情相关 api
 */

public class CommentsDetailPresenter extends CommentActionPresenter implements ICommentsDetailPresenter {
    private ICommentsDetailUI mICommentsDetailUI;
    public static final int ONE_PAGE_COUNT = 10;
    /**
     * Advanced before a load-more request is sent, not after it succeeds.
     */
    protected int mPageNo = 1;
    protected int mPageSize = ONE_PAGE_COUNT;

    public CommentsDetailPresenter(ICommentsDetailUI iCommentsDetailUI) {
        super(iCommentsDetailUI);
        this.mICommentsDetailUI = iCommentsDetailUI;
    }

    /**
     * 获取问题评论详情数据
     * @param refreshData 是否刷新数据
     * @param token 登陆状态
     * @param parentCommentId 主评id
     */
    protected void getCommentData(final boolean refreshData, String token, long parentCommentId, int nodeType) {
        // Returns with no callback when there is no view or subscription to hold the request.
        if (mICommentsDetailUI == null || mICommentsDetailUI.getCompositeSubscription() == null) {
            return;
        }
        mICommentsDetailUI.getCompositeSubscription().add(DataApiFactory.getInstance().getDiscoverjApi()
                .getCommentDetailList(token, parentCommentId, mPageNo, mPageSize, nodeType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommentDetailRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error("", e);
                        // Undoes the advance from getNextCommentDetailList: if page 3 fails,
                        // mPageNo goes back to 2 and the next load-more asks for page 3 again;
                        // refreshes and page 1 are left alone.
                        if (!refreshData && mPageNo > 1) {
                            mPageNo--;
                        }
                        mICommentsDetailUI.onError(refreshData, e);
                    }

                    @Override
                    public void onNext(CommentDetailRes res) {
                        // Replies reaching an inactive view are dropped.
                        if (mICommentsDetailUI != null && mICommentsDetailUI.isActive()) {
                            if (res.isSuccessful()) {
                                CommentDetailBean data = res.getData();
                                if (refreshData) {
                                    // Total defaults to 0 when the reply has no data.
                                    mICommentsDetailUI.onGetFirstListData(data, data != null ? data.getTotal() : 0);
                                } else {
                                    mICommentsDetailUI.onGetMoreListData((data != null && data.getList() != null) ? data.getList() : null);
                                }

                                // A page shorter than 10 rows is the last: 4 rows trigger
                                // onNoMoreListData after the data callback, while a null list
                                // triggers nothing.
                                if (data != null && data.getList() != null && data.getList().size() <  ONE_PAGE_COUNT) {
                                    mICommentsDetailUI.onNoMoreListData();
                                }
                            } else {
                                // Same rollback as in onError, for replies the server marks
                                // unsuccessful.
                                if (!refreshData && mPageNo > 1) {
                                    mPageNo--;
                                }
                                mICommentsDetailUI.onError(refreshData, new HqException(res.getMessage()));
                            }
                        }
                    }
                }));
    }

    /**
     * 获取下一页数据
     * @param token
     * @param parentCommentId
     * @param nodeType
     */
    @Override
    public void getNextCommentDetailList(String token, long parentCommentId, int nodeType) {
        mPageNo++;
        getCommentData(false, token, parentCommentId, nodeType);
    }

    /**
     * 刷新问题详情列表
     * @param token
     * @param parentCommentId
     * @param nodeType
     */
    @Override
    public void getRefreshCommentDetailList(String token, long parentCommentId, int nodeType) {
        mPageNo = 1;
        getCommentData(true, token, parentCommentId, nodeType);
    }
}
