package com.zaltenex.newclass.studycenter.coursedetail.evaluate;

import android.content.Context;

import com.edu24.data.server.entity.EvaluateBean;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.pullrefreshlist.PullLoadMoreRecyclerView;
import com.zaltenex.newclass.studycenter.coursedetail.adapter.CourseEvaluateListAdapter;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * A lesson's evaluations in a pull-to-refresh list, for the lesson screens' evaluation tab and the
 * evaluation list screen: the user's own evaluation first, then all evaluations page by page, with
 * the empty or error state in the status view. The requests run in the screen's subscriptions.
 */
public class CourseEvaluateListHelper implements ICourseEvaluateListActView {

    private static final int QUERY_OWN = 1;
    private static final int QUERY_ALL = 2;

    private final Context mContext;
    private final CompositeSubscription mSubscriptions;
    private final PullLoadMoreRecyclerView mList;
    private final LoadingDataStatusView mStatus;
    private final boolean mForgetOwnOnRefresh;
    private final CourseEvaluateListAdapter mAdapter;
    private final CourseEvaluateListActPresenter mPresenter = new CourseEvaluateListActPresenter(this);
    private final int mObjType;
    private int mObjId;
    private EvaluateBean mOwnEvaluate;

    /** forgetOwnOnRefresh: each refresh first drops the own evaluation shown (as when the lesson changes). */
    public CourseEvaluateListHelper(Context context, CompositeSubscription subscriptions, PullLoadMoreRecyclerView list,
            LoadingDataStatusView status, int objId, int objType, boolean forgetOwnOnRefresh) {
        mContext = context;
        mSubscriptions = subscriptions;
        mList = list;
        mStatus = status;
        mObjId = objId;
        mObjType = objType;
        mForgetOwnOnRefresh = forgetOwnOnRefresh;
        mAdapter = new CourseEvaluateListAdapter(context);
        list.setLinearLayout();
        list.setAdapter(mAdapter);
        list.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                refresh(false);
            }

            @Override
            public void onLoadMore() {
                mPresenter.getNextEvaluateList(mObjId, mObjType, QUERY_ALL);
            }
        });
    }

    /** The user's own evaluation of the lesson, or null if there is none (yet). */
    public EvaluateBean getOwnEvaluate() {
        return mOwnEvaluate;
    }

    /** Shows the evaluations of another lesson. */
    public void setObjId(int objId) {
        mObjId = objId;
        refresh(false);
    }

    /** Loads the own evaluation and the first page again (showDialog: with the loading dialog). */
    public void refresh(boolean showDialog) {
        if (mForgetOwnOnRefresh) {
            mOwnEvaluate = null;
            mAdapter.setmEvaluate(null);
        }
        mPresenter.reset();
        mPresenter.getEvaluateList(mObjId, mObjType, QUERY_OWN, false, true);
        mPresenter.getEvaluateList(mObjId, mObjType, QUERY_ALL, showDialog, true);
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        return mSubscriptions;
    }

    @Override
    public Context getMyContext() {
        return mContext;
    }

    @Override
    public void onGetOwnEvaluateSuccess(EvaluateBean evaluateBean) {
        mOwnEvaluate = evaluateBean;
        mAdapter.setmEvaluate(evaluateBean);
        mAdapter.notifyDataSetChanged();
        if (evaluateBean != null) {
            mStatus.hide();
        }
    }

    @Override
    public void onRefreshEvaluateListSuccess(List<EvaluateBean> list) {
        mList.setPullLoadMoreCompleted();
        mList.setHasMore(true);
        mStatus.hide();
        mAdapter.setData(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetEvaluateListSuccess(List<EvaluateBean> list) {
        mList.setPullLoadMoreCompleted();
        if (list != null) {
            mAdapter.addData(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetEvaluateListError(boolean isRefresh) {
        mList.setPullLoadMoreCompleted();
        if (isRefresh && mAdapter.getItemCount() == 0) {
            mStatus.showErrorView();
        } else {
            ToastUtil.showMessage(mContext.getApplicationContext(), "加载失败，请稍后重试");
        }
    }

    @Override
    public void onNoMoreData(boolean isRefresh) {
        mList.setHasMore(false);
    }

    @Override
    public void onNoData() {
        mList.setPullLoadMoreCompleted();
        mList.setHasMore(false);
        mAdapter.clearData();
        mAdapter.notifyDataSetChanged();
        if (mOwnEvaluate == null) {
            mStatus.showEmptyView("暂无评价");
        }
    }
}
