/*
 * Lists every comment for one goods item with load-more paging and likes. onCreate wires a
 * PullLoadMoreRecyclerView to a GoodsEvaluateListAdapter, fetches the first page with a progress
 * dialog, then attaches a ThumbUpPresenter; reaching the end calls getNextEvaluateList, which
 * advances startPosition and page before fetching the next page with the same request. Like taps
 * flow from the rows to onThumpUpClick, into the presenter, and back through onThumbUpSuccess to
 * the adapter, which redraws just that row.
 */
package com.zaltenex.newclass.mall.goodsdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.entity.GoodsEvaluateListBean;
import com.edu24.data.server.impl.IDiscoverjApi;
import com.edu24.data.server.response.GoodsEvaluateListRes;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.base.MallBaseActivity;
import com.zaltenex.newclass.mall.goodsdetail.listener.GoodsDetailClickEvent;
import com.zaltenex.newclass.mall.goodsdetail.presenter.ThumbUpContract;
import com.zaltenex.newclass.mall.goodsdetail.presenter.ThumbUpPresenterImpl;
import com.lorlanex.android.platform.utils.NetworkUtils;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.pullrefreshlist.PullLoadMoreRecyclerView;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 课程详情 - 查看全部留言评价
 */
public class TabTotalGoodsEvaluateListActivity extends MallBaseActivity implements GoodsDetailClickEvent.OnCommentListener, ThumbUpContract.View {
    private LoadingDataStatusView mLoadingDataStatusView;
    private PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    private GoodsEvaluateListAdapter mEvaluateListAdapter;

    /**
     * Start index sent with each request; after reset or getNextEvaluateList it always equals
     * (page - 1) * onePageCount.
     */
    private int startPosition = 0;
    private int page = 1;
    /**
     * Page size; a page with fewer rows than this is taken as the last one.
     */
    private int onePageCount = 12;
    private int mGoodsId;
    private ThumbUpContract.Presenter<ThumbUpContract.View> mThumbUpPresenter;

    public static void showActivity(Context context, int goodsId) {
        Intent starter = new Intent(context, TabTotalGoodsEvaluateListActivity.class);
        starter.putExtra("goods_id", goodsId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_activity_tab_total_goods_evaluate_list);
        mPullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) findViewById(R.id.tab_total_evaluate_list_recycler_view);
        mLoadingDataStatusView = (LoadingDataStatusView) findViewById(R.id.tab_total_evaluate_list_act_loading_status);

        // Defaults to 0 when the extra is missing; the id is sent unchanged with every comment
        // request.
        mGoodsId = getIntent().getIntExtra("goods_id", 0);
        mEvaluateListAdapter = new GoodsEvaluateListAdapter(this);
        mPullLoadMoreRecyclerView.setLinearLayout();
        mPullLoadMoreRecyclerView.setAdapter(mEvaluateListAdapter);
        mPullLoadMoreRecyclerView.setPullRefreshEnable(false);
        // Without an item animator, notifyItemChanged after a like redraws the row without a
        // change animation.
        mPullLoadMoreRecyclerView.getRecyclerView().setItemAnimator(null);
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    refreshData();
                } else {
                    ToastUtil.showMessage(getApplicationContext(), getString(R.string.network_not_available_new));
                    // Without a network the refresh spinner is stopped here, because no request
                    // will run to end it.
                    mPullLoadMoreRecyclerView.setRefreshing(false);
                }
            }

            @Override
            public void onLoadMore() {
                if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    getNextEvaluateList();
                } else {
                    ToastUtil.showMessage(getApplicationContext(), getString(R.string.network_not_available_new));
                    // Load-more state is completed here for the same reason, so the footer does
                    // not stay in its loading state.
                    mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                }
            }
        });
        getEvaluateList(true, true);

        mThumbUpPresenter = new ThumbUpPresenterImpl<>(DataApiFactory.getInstance().getDiscoverjApi());
        // Attached here and detached in onDestroy; onThumpUpClick and onDestroy both check it for
        // null.
        mThumbUpPresenter.onAttach(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mThumbUpPresenter != null) {
            mThumbUpPresenter.onDetach();
        }
    }

    private void getEvaluateList(final boolean isShowDialog, final boolean isRefresh) {
        IDiscoverjApi discoverjApi = DataApiFactory.getInstance().getDiscoverjApi();
        // The request runs on the io scheduler, while the later subscribeOn(mainThread) makes the
        // doOnSubscribe action, and so the progress dialog, run on the main thread; results arrive
        // on the main thread, and the subscription is added to mCompositeSubscription.
        mCompositeSubscription.add(discoverjApi.getGoodsGroupComments(ServiceFactory.getAccountService().getHqToken(), mGoodsId, startPosition, onePageCount)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (isShowDialog) {
                            //show ProgressDialog
                            ProgressDialogUtil.show(TabTotalGoodsEvaluateListActivity.this);
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GoodsEvaluateListRes>() {
                    @Override
                    public void onCompleted() {
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, first page or later, ends paging: load-more is disabled and
                        // the user is told there are no more comments.
                        YLog.error(this, e);
                        ProgressDialogUtil.dismiss();
                        mPullLoadMoreRecyclerView.setHasMore(false);
                        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        ToastUtil.showMessage(getApplicationContext(), "没有更多评论数据");
                    }

                    @Override
                    public void onNext(GoodsEvaluateListRes goodsEvaluateListRes) {
                        // A response that is not successful changes no rows; onCompleted then only
                        // closes the dialog.
                        if (goodsEvaluateListRes.isSuccessful()) {
                            if (isRefresh) {
                                GoodsEvaluateListBean goodsEvaluateListBean = goodsEvaluateListRes.data;
                                if(goodsEvaluateListBean != null && goodsEvaluateListBean.commentList != null && goodsEvaluateListBean.commentList.size() > 0) {
                                    mEvaluateListAdapter.setData(goodsEvaluateListBean.commentList);
                                    // On the first page, fewer than 12 rows, say 7, means it is
                                    // also the last page, so load-more is switched off.
                                    if (goodsEvaluateListBean.commentList.size() < onePageCount) {
                                        mPullLoadMoreRecyclerView.setHasMore(false);
                                    }
                                    mEvaluateListAdapter.notifyDataSetChanged();
                                } else{
                                    //显示empty
                                    mLoadingDataStatusView.showEmptyView(R.mipmap.mall_evaluate_empty_notice, getString(R.string.mall_goods_detail_empty_evaluate_notice));
                                    // An empty first page shows the empty-evaluation notice over
                                    // the list.
                                    mLoadingDataStatusView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                GoodsEvaluateListBean goodsEvaluateListBean = goodsEvaluateListRes.data;
                                if (goodsEvaluateListBean != null && goodsEvaluateListBean.commentList != null && goodsEvaluateListBean.commentList.size() > 0) {
                                    // The load-more branch appends to the existing rows; an empty
                                    // page adds nothing but still completes the load-more state
                                    // below.
                                    mEvaluateListAdapter.addData(goodsEvaluateListBean.commentList);
                                    mEvaluateListAdapter.notifyDataSetChanged();
                                    if (goodsEvaluateListBean.commentList.size() < onePageCount) {
                                        mPullLoadMoreRecyclerView.setHasMore(false);
                                        ToastUtil.showMessage(getApplicationContext(), "没有更多评论数据");
                                    }
                                }
                                mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                            }
                        }
                    }
                }));
    }

    private void getNextEvaluateList() {
        // The offset comes from page before it is incremented: from page 1 this requests start 12,
        // and the next call from page 2 requests 24.
        startPosition = page * onePageCount;
        page++;
        getEvaluateList(false, false);
    }

    private void reset() {
        // Returns paging to the first page so the next request starts at offset 0.
        page = 1;
        startPosition = 0;
    }

    private void refreshData() {
        reset();
        // Refresh reloads the first page without a dialog and replaces the rows through the
        // isRefresh branch.
        getEvaluateList(false, true);
    }

    @Override
    public void onThumpUpClick(long commentId, boolean isToLike) {
        if (mThumbUpPresenter != null) {
            // Sends the like request with the account token; the row changes only when
            // onThumbUpSuccess comes back.
            mThumbUpPresenter.thumpUp(ServiceFactory.getAccountService().getHqToken(), commentId, isToLike);
        }
    }

    @Override
    public void onThumbUpSuccess(boolean isLike, long commentId) {
        // 点赞成功，更新点赞状态和点赞数据
        if (mEvaluateListAdapter != null) {
            // The adapter finds the row by comment id and redraws only that row.
            mEvaluateListAdapter.updateThumbUp(isLike, commentId);
        }
    }

    @Override
    public void onThumbUpFailed(boolean isLike, long commentId, @NonNull Throwable throwable) {
        // Failure is only logged; since rows change only on success, the shown like state stays as
        // it was.
        YLog.error(this, "onThumbUpFailed: ", throwable);
    }
}
