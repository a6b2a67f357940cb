/*
 * Drives an article detail screen: loads the article, likes and unlikes it, posts comments, pages
 * through its comment list, deletes it, checks whether the user already reported it and fetches
 * its banner ad. Each method builds an RxJava request, runs it on the io scheduler, delivers
 * results on the main thread and adds the subscription to the view's CompositeSubscription, so
 * unsubscribing that set cancels pending requests. Results go back only through IArticleDetailUI
 * callbacks. Comment paging shares state in dataList, from and rowsCount: getNextCommentList or
 * getRefreshCommentList sets the offset and count, then getCommentData sends them and updates
 * dataList when the reply arrives.
 */
package com.zaltenex.newclass.discover.presenter;

import android.text.TextUtils;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.discover.DiscoverDataApiFactory;
import com.edu24.data.server.discover.entity.ArticleComment;
import com.edu24.data.server.discover.response.AddCommentRes;
import com.edu24.data.server.discover.response.ArticleCommentListResponse;
import com.edu24.data.server.discover.response.ArticleDetailResponse;
import com.edu24.data.server.discover.response.DiscoverReportListRes;
import com.edu24.data.server.entity.GoodsGroupListBean;
import com.edu24.data.server.response.BooleanRes;
import com.edu24.data.server.response.StudyCenterBannerRes;
import com.zaltenex.newclass.discover.presenter.ui.IArticleDetailUI;
import com.zaltenex.newclass.discover.util.DiscoverUserHelper;
import com.zaltenex.newclass.discover.util.EntityConvertUtils;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.platform.utils.HtmlParserUtils;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * @description : 文章详情相关 api
 */

public class ArticlePresenter extends AuthorFollowActionPresenter implements IArticleDetailPresenter {
    /**
     * The same view is handed to the base presenter and receives every result of this class; the
     * methods that guard on it return without any callback when it or its CompositeSubscription is
     * null.
     */
    private IArticleDetailUI mArticleDetailUI;
    /**
     * Comment rows held so far, in the order the server returned them; its size is the offset of
     * the next load-more request, and a refresh empties it when the reply arrives.
     */
    protected List<ArticleComment> dataList = new ArrayList<>();
    /**
     * Rows asked for by each load-more request, and the threshold below which a reply is taken as
     * the last page.
     */
    public static final int ONE_PAGE_COUNT = 10;
    /**
     * Offset sent by getCommentData; callers must set it, together with rowsCount, before the
     * request is built.
     */
    protected int from = 0;
    /**
     * Row count sent by getCommentData: one page for a load-more, possibly several pages for a
     * refresh.
     */
    protected int rowsCount = ONE_PAGE_COUNT;

    public ArticlePresenter(IArticleDetailUI articleDetailUI) {
        super(articleDetailUI);
        this.mArticleDetailUI = articleDetailUI;
    }

    /**
     * 获取发现文章详情信息
     * @param id
     */
    @Override
    public void getArtDetailInfo(long id) {
        // Returns silently, with no UI callback, when there is no view or subscription set to hold
        // the request.
        if (mArticleDetailUI == null || mArticleDetailUI.getCompositeSubscription() == null) {
            return;
        }
        // An empty token is sent as null; the like, unlike and comment calls below pass the
        // account token unchanged.
        String passport = ServiceFactory.getAccountService().getHqToken();
        // The first subscribeOn(io) decides where the request and the flatMap parsing run; the
        // later subscribeOn(mainThread) only moves the empty doOnSubscribe hook onto the main
        // thread, and observeOn sends the callbacks there.
        mArticleDetailUI.getCompositeSubscription().add(DataApiFactory.getInstance().getDiscoverjApi().getArticleDetailInfo(TextUtils.isEmpty(passport) ? null : passport, id)
                // HTML 解析耗时的工作在耗时的线程中完成
                .flatMap(new Func1<ArticleDetailResponse, Observable<ArticleDetailResponse>>() {
                    @Override
                    public Observable<ArticleDetailResponse> call(ArticleDetailResponse articleDetailRes) {
                        // Only articles with contentType 1 get their HTML parsed and goods
                        // categories named; any other reply, including null, passes through
                        // unchanged and is judged in onNext.
                        if (articleDetailRes != null && articleDetailRes.data != null && articleDetailRes.data.contentType == 1) {
                            /**
                             * 处理html字符串为对象
                             */
                            try {
                                // A parse failure is logged with the raw content and contentHtml
                                // keeps its earlier value, so the article is still delivered.
                                articleDetailRes.data.contentHtml = HtmlParserUtils.parseJsHtml(articleDetailRes.data.content);
                            } catch (Exception e) {
                                YLog.error("", "load html error : " + articleDetailRes.data.content + "\n" + e);
                            }

                            if (articleDetailRes.data.goodsList != null) {
                                for (GoodsGroupListBean goodsGroup : articleDetailRes.data.goodsList) {
                                    // Resolves a display name from each goods group's second
                                    // category code and stores it on the bean for the UI.
                                    String categoryName = EntityConvertUtils.getCategoryName(goodsGroup.getSecondCategory());
                                    goodsGroup.setSecondCategoryName(categoryName);
                                }
                            }
                            // Comment-area goods get the same category-name fill as goodsList;
                            // either list may be null and is then skipped.
                            if (articleDetailRes.data.commentGoods != null) {
                                for (GoodsGroupListBean commentGoods : articleDetailRes.data.commentGoods) {
                                    String categoryName = EntityConvertUtils.getCategoryName(commentGoods.getSecondCategory());
                                    commentGoods.setSecondCategoryName(categoryName);
                                }
                            }
                        }

                        // Wraps the same, possibly modified, object, so this flatMap acts as a map
                        // and adds no emissions.
                        return Observable.just(articleDetailRes);
                    }
                }).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ArticleDetailResponse>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse errors reach the UI as onGetArticleDetailError with the
                        // raw Throwable; nothing retries.
                        mArticleDetailUI.onGetArticleDetailError(e);
                        YLog.error("", e);
                    }

                    @Override
                    public void onNext(ArticleDetailResponse articleDetailRes) {
                        // A reply without data is reported as a failure with a message meaning the
                        // content does not exist, not as an error.
                        if (articleDetailRes == null || articleDetailRes.data == null) {
                            mArticleDetailUI.onGetArticleDetailFailed("内容不存在");
                        } else {
                            mArticleDetailUI.onGetArticleDetail(articleDetailRes.data);
                        }
                    }
                }));

    }

    /**
     * 文章点赞
     * @param id
     */
    @Override
    public void likeArticle(long id) {
        if (mArticleDetailUI == null || mArticleDetailUI.getCompositeSubscription() == null) {
            return;
        }
        // The presenter keeps no like state; the reply only chooses between the success and
        // failure callbacks.
        mArticleDetailUI.getCompositeSubscription().add(DiscoverDataApiFactory.getInstance().getDiscoverApi()
                .likeArticle(ServiceFactory.getAccountService().getHqToken(), id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mArticleDetailUI.likeArticleFailed();
                        YLog.error("", e);
                    }

                    @Override
                    public void onNext(BaseRes baseRes) {
                        // Only a non-null reply with isSuccessful counts; a server-side rejection
                        // is reported through the same likeArticleFailed callback as a thrown
                        // error.
                        if (baseRes != null && baseRes.isSuccessful()) {
                            mArticleDetailUI.likeArticleSuccess();
                        } else {
                            mArticleDetailUI.likeArticleFailed();
                        }
                    }
                }));
    }

    /**
     * 取消点赞
     * @param id
     */
    @Override
    public void unLikeArticle(long id) {
        if (mArticleDetailUI == null || mArticleDetailUI.getCompositeSubscription() == null) {
            return;
        }
        mArticleDetailUI.getCompositeSubscription().add(DiscoverDataApiFactory.getInstance().getDiscoverApi()
                .unLikeArticle(ServiceFactory.getAccountService().getHqToken(), id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mArticleDetailUI.unlikeArticleFail();
                        YLog.error("", e);
                    }

                    @Override
                    public void onNext(BaseRes baseRes) {
                        // As with likeArticle, a null or unsuccessful reply and a thrown error all
                        // end in unlikeArticleFail.
                        if (baseRes != null && baseRes.isSuccessful()) {
                            mArticleDetailUI.unlikeArticleSuccess();
                        } else {
                            mArticleDetailUI.unlikeArticleFail();
                        }
                    }
                }));
    }

    /**
     * 评论文章
     * @param id
     * @param content
     */
    @Override
    public void commentArticle(long id, final String content) {
        if (mArticleDetailUI == null || mArticleDetailUI.getCompositeSubscription() == null) {
            return;
        }
        mArticleDetailUI.getCompositeSubscription().add(DiscoverDataApiFactory.getInstance().getDiscoverApi()
                .addArticleComment(ServiceFactory.getAccountService().getHqToken(), id, content)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs on the main thread because of the subscribeOn(mainThread) that
                        // follows, so the dialog is shown as soon as the request is subscribed.
                        mArticleDetailUI.showLoadingDialog();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AddCommentRes>() {
                    @Override
                    public void onCompleted() {
                        // Dismissal here covers both outcomes of onNext; onError dismisses
                        // separately because onCompleted is not called after an error.
                        mArticleDetailUI.dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mArticleDetailUI.dismissLoadingDialog();
                        mArticleDetailUI.commentArticleFail();
                        YLog.error("", e);
                    }

                    @Override
                    public void onNext(AddCommentRes addCommentRes) {
                        if (addCommentRes != null && addCommentRes.isSuccessful()) {
                            // Defaults to 0 when the reply carries no data, so
                            // commentArticleSuccess still fires, with id 0.
                            long commentId = 0;
                            AddCommentRes.DataBean data = addCommentRes.getData();
                            if (data != null) {
                                commentId = data.getCommentId();
                            }
                            // The text is echoed from the argument, not read from the reply.
                            mArticleDetailUI.commentArticleSuccess(content, commentId);
                        } else {
                            mArticleDetailUI.commentArticleFail();
                        }
                    }
                }));
    }

    @Override
    public void getNextCommentList(long artId, int nodeType) {
        // The next page starts after the rows held: with 20 rows loaded, from becomes 20 and
        // rowsCount 10, asking for rows 20 to 29.
        from = dataList.size();
        rowsCount = ONE_PAGE_COUNT;
        // Authorization here comes from DiscoverUserHelper, whereas the article calls above use
        // the account service token.
        String token = DiscoverUserHelper.getAuthorization();
        boolean isShowLoadingDialog = dataList.size() == 0;
        getCommentData(isShowLoadingDialog, false, artId, nodeType, token);
    }

    @Override
    public void getRefreshCommentList(long artId, int nodeType) {
        // This must be computed before from is reset. If the last page request started at 10, this
        // asks for 20 rows from 0 and reloads every page requested so far; after a refresh it asks
        // again for every row held.
        rowsCount = Math.max(from + ONE_PAGE_COUNT, dataList.size());
        // The list is cleared when the reply arrives, so refreshed rows are appended to an empty
        // list and the next offset counts only what the refresh returned.
        from = 0;
        String token = DiscoverUserHelper.getAuthorization();
        getCommentData(false, true, artId, nodeType, token);
    }

    /**
     * 获取评论数据
     * @param isShowLoadingDialog
     * @param refreshData
     * @param artId
     * @param nodeType
     * @param token
     */
    protected void getCommentData(boolean isShowLoadingDialog, final boolean refreshData, long artId, int nodeType, String token) {
        // The offset and count come from the from and rowsCount fields, not from parameters, so a
        // caller must set both first; with no view or subscription it returns without any
        // callback.
        if (mArticleDetailUI == null || mArticleDetailUI.getCompositeSubscription() == null) {
            return;
        }
        mArticleDetailUI.getCompositeSubscription().add(DataApiFactory.getInstance().getDiscoverjApi()
                .getArticleCommentList(artId, nodeType, from, rowsCount, token)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ArticleCommentListResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged: the UI gets no callback and dataList keeps its
                        // rows.
                        YLog.error("", e);
                    }

                    @Override
                    public void onNext(ArticleCommentListResponse response) {
                        if (refreshData) {
                            // Clearing on the reply keeps dataList unchanged until the refresh
                            // answers; even an empty reply then leaves it empty, which leads to
                            // onNoComment below.
                            dataList.clear();
                        }
                        if (response != null && response.data != null && response.data.dataList != null && response.data.dataList.size() > 0) {
                        /*
                            记录数据状态
                         */
                            dataList.addAll(response.data.dataList);

                        /*
                            控制是否展示加载更多
                         */
                            if (refreshData) {
                                // A refresh passes the returned rows to onGetCommentData and a
                                // load-more to onGetMoreCommentData; either way they were already
                                // added to dataList.
                                mArticleDetailUI.onGetCommentData(response.data.dataList);
                            } else {
                                mArticleDetailUI.onGetMoreCommentData(response.data.dataList);
                            }

                            // A short page marks the end: a reply of 7 rows is under 10, so
                            // onNoMoreComment follows the data callback, while a reply of exactly
                            // 10 leaves load-more open.
                            if (response.data.dataList.size() < ONE_PAGE_COUNT) {
                                mArticleDetailUI.onNoMoreComment();
                            }
                        } else {
                            // An empty reply while at least a page is held means the list has
                            // ended; with fewer rows held, including 0 after a refresh cleared
                            // dataList, it is reported as having no comments.
                            if (dataList.size() >= ONE_PAGE_COUNT) {
                                mArticleDetailUI.onNoMoreComment();
                            } else {
                                mArticleDetailUI.onNoComment();
                            }
                        }
                    }
                }));
    }

    @Override
    public void delete(long id) {
        // The showLoadingDialog hook is not followed by subscribeOn(mainThread), so it runs on the
        // thread that calls delete; the reply still arrives on the main thread.
        mArticleDetailUI.getCompositeSubscription().add(DataApiFactory.getInstance()
                .getDiscoverjApi()
                .deleteContent(DiscoverUserHelper.getAuthorization(), id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    mArticleDetailUI.showLoadingDialog();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BooleanRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is closed on both paths, error and reply, before the result
                        // callback.
                        mArticleDetailUI.dismissLoadingDialog();
                        mArticleDetailUI.onDeleteFailure(e);
                    }

                    @Override
                    public void onNext(BooleanRes baseRes) {
                        mArticleDetailUI.dismissLoadingDialog();
                        // An unsuccessful reply becomes an HqException carrying the server
                        // message, so the UI handles it through the same onDeleteFailure path as a
                        // thrown error.
                        if (baseRes.isSuccessful()) {
                            mArticleDetailUI.onDeleteSuccess();
                        } else {
                            mArticleDetailUI.onDeleteFailure(new HqException(baseRes.getMessage()));
                        }
                    }
                })
        );
    }

    @Override
    public void getReportList(long articleId, String token) {
        mArticleDetailUI.getCompositeSubscription().add(DataApiFactory.getInstance().getDiscoverjApi()
                .getReportList(articleId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((DiscoverReportListRes discoverReportListRes) -> {
                    // The UI is only told when the report exists; a negative or failed reply
                    // changes nothing, and a thrown error is only logged at info level.
                    if (discoverReportListRes.isSuccessful() && discoverReportListRes.isReported()) {
                        mArticleDetailUI.setReported();
                    }
                }, throwable -> YLog.info(this, "getReportList: ", throwable))
        );
    }

    @Override
    public void getArticleDetailBanner(long articleId) {
        try {
            // The try block only catches exceptions thrown while the chain is built and
            // subscribed; failures of the request itself go to onError below, which drops them.
            mArticleDetailUI.getCompositeSubscription().add(DataApiFactory.getInstance().getOtherjApi()
                    .getAdByTypeAndId(7, 1, articleId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<StudyCenterBannerRes>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(StudyCenterBannerRes studyCenterBannerRes) {
                            // The banner is delivered only for a successful non-null reply while
                            // the view is set; every other outcome is silent.
                            if (mArticleDetailUI != null && studyCenterBannerRes != null) {
                                if (studyCenterBannerRes.isSuccessful()) {
                                    mArticleDetailUI.onGetArticleDetailBannerSuccess(studyCenterBannerRes.getData());
                                }
                            }
                        }
                    }));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
