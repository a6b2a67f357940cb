/*
 * Hosts a pull-to-refresh list of FAQ questions and leaves the data source to subclasses through
 * getDataPresenter. onCreateView builds the view and lets initView wire the refresh layout,
 * adapter and presenter, then calls refreshData to ask the presenter for the first page. The
 * presenter answers through the OnRefreshViewEvent callbacks, which fill the adapter and drive the
 * status view and the refresh and load-more indicators. The fragment is registered on the default
 * EventBus from onCreate to onDestroy and patches counters on questions it has already loaded when
 * LogicMessage events arrive. Taps on the ask entries go to the hosting activity when it
 * implements IFAQNoticeListener.
 */
package com.zaltenex.newclass.faq.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.faq.entity.FAQQuestion;
import com.zaltenex.newclass.base.AppBaseFragment;
import com.zaltenex.newclass.faq.adapter.FAQDataListAdapter;
import com.zaltenex.newclass.faq.presenter.FAQBaseListDataPresenter;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.utils.StudyCenterRouter;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.lorlanex.android.platform.widgets.pullrefresh.listener.OnRefreshLoadMoreListener;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;
import com.yy.android.educommon.utils.NetworkUtil;

import de.greenrobot.event.EventBus;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Subclasses must supply a presenter through getDataPresenter, which initView calls and stores in
 * mPresenter for all later refresh, paging and event handling.
 */
public abstract class BaseFaqFragment extends AppBaseFragment {

    /**
     * 是否允许提问，决定提问框是否显示
     */
    private boolean mIsCanAsk = true;
    /**
     * Clicks on mFAQCLBottom and on mFAQCL both go to the listener, but only mFAQCL's visibility
     * follows mIsCanAsk.
     */
    protected View mFAQCLBottom;//立即提问
    protected View mFAQCL; //FAQ输入框
    protected View mFAQEnter;

    protected HqwxRefreshLayout mHqwxRefreshLayout;
    private RecyclerView mRecyclerView;
    protected FAQDataListAdapter mAdapter;

    protected FAQBaseListDataPresenter mPresenter;

    /**
     * Set only when the attaching context implements IFAQNoticeListener; otherwise it stays null
     * and taps on the ask entries do nothing.
     */
    private IFAQNoticeListener listener;

    /**
     * Implemented by the host activity to react when the user taps either ask entry.
     */
    public interface IFAQNoticeListener {
        void clickFAQ();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof IFAQNoticeListener) {
            listener = (IFAQNoticeListener)context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_faq, null);
        // initView must run before refreshData, because refreshData calls the presenter that
        // initView assigns; the first page is requested as soon as the view is built.
        initView(view);
        refreshData();
        return view;
    }

    protected void initView(View view) {
        mHqwxRefreshLayout = view.findViewById(R.id.refresh_layout);
        // The RecyclerView belongs to the refresh layout, so the adapter is attached to that inner
        // list rather than to a view looked up by id.
        mRecyclerView = mHqwxRefreshLayout.getRecyclerView();

        // mLoadingStatusView is inherited; tapping it, for example on the error or empty state,
        // requests the first page again.
        mLoadingStatusView = view.findViewById(R.id.status_view);
        mLoadingStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });

        mHqwxRefreshLayout.setOnRefreshLoadMoreListener(mOnRefreshLoadMoreListener);
        mAdapter = new FAQDataListAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        // The presenter gets the view callback before any load starts, and the adapter already
        // exists, so the first results land in a ready adapter.
        mPresenter = getDataPresenter();
        mPresenter.setOnRefreshViewEvent(mOnRefreshViewEvent);
        mAdapter.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean refreshReplyStatus = false;
                // The tapped question is read from the row view's tag, which the adapter is
                // expected to set.
                FAQQuestion faqQuestion = (FAQQuestion) view.getTag();
                // Only the current user's own question with an unread answer is marked read
                // locally. For example, a question whose user_id equals the logged-in id and whose
                // is_read is 0 becomes is_read 1, and true is passed so the detail screen
                // refreshes the reply status.
                if (faqQuestion.question_answer != null && faqQuestion.question_answer.is_read == 0
                        && faqQuestion.user_id == StudyCenterUserHelper.getUserId()) {
                    faqQuestion.question_answer.is_read = 1;
                    mAdapter.notifyDataSetChanged();
                    refreshReplyStatus = true;
                }
                // The detail screen opens first and the onItemClick hook runs after it.
                jumpFaqDetailsActivity(faqQuestion, refreshReplyStatus);
                //item点击Callback
                onItemClick(faqQuestion);
            }
        });

        mFAQCLBottom = view.findViewById(R.id.cl_faq_input_bottom);
        mFAQCL = view.findViewById(R.id.cl_faq_input);
        mFAQEnter = view.findViewById(R.id.v_sc_faq_bg);
        // Visibility is decided only here, so isCanAsk changes the ask box only when it is called
        // before the view is created.
        if (mIsCanAsk) {
            mFAQCL.setVisibility(View.VISIBLE);
        } else {
            mFAQCL.setVisibility(View.GONE);
        }
        mFAQCL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.clickFAQ();
                }
            }
        });
        mFAQCLBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.clickFAQ();
                }
            }
        });
    }

    /**
     * Later calls only change the stored flag, because mIsCanAsk is read only while initView runs.
     */
    public void isCanAsk(boolean isCanAsk) {
        //是否允许提问
        mIsCanAsk = isCanAsk;
    }

    /**
     * 跳转到FAQ详情页面
     */
    protected void jumpFaqDetailsActivity(FAQQuestion faqQuestion, boolean refreshReplyStatus) {
        // The product id is looked up in the local database from the question's goods id, its
        // category id and the current user id, then passed to whichever detail screen opens.
        long productId = DataApiFactory.getInstance().getDBApi()
                .getProductIdByDb(faqQuestion.goods_id, faqQuestion.category_id,
                        StudyCenterUserHelper.getUserId());

        // Questions with is_al equal to 1 open the AI detail, which gets no ask permission or
        // reply-status flag; every other question opens the regular detail with canAskQuestion()
        // and refreshReplyStatus.
        if (faqQuestion.is_al == 1) {
            StudyCenterRouter.startAiFaqDetail(getActivity(),
                    faqQuestion.category_id,
                    productId,
                    faqQuestion.id
                    );
        } else {
            StudyCenterRouter.startFaqDetail(getActivity(),
                    faqQuestion.category_id,
                    productId,
                    faqQuestion.id,
                    canAskQuestion(),
                    refreshReplyStatus);
        }
    }

    /**
     * Hook called after each item tap, once the detail screen has been started; it does nothing
     * here.
     */
    protected void onItemClick(FAQQuestion faqQuestion) {

    }

    /**
     * Passed to the regular detail screen; it is false here and subclasses may override it.
     */
    protected boolean canAskQuestion() {
        return false;
    }

    /**
     * Needs mPresenter, so it is valid only after initView has run; it reloads from the first
     * page.
     */
    public void refreshData() {
        mPresenter.getRefreshFAQList();
    }

    protected abstract FAQBaseListDataPresenter getDataPresenter();

    /**
     * Without a network the request is skipped and the indicator is finished at once, so the
     * spinner is not left waiting for a callback that never comes.
     */
    private OnRefreshLoadMoreListener mOnRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(HqwxRefreshLayout refreshLayout) {
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                mPresenter.getNextPageFAQList();
            } else {
                ToastUtil.showMessage(getActivity(), getString(R.string.network_not_available));
                refreshLayout.finishLoadMore();
            }
        }

        @Override
        public void onRefresh(HqwxRefreshLayout refreshLayout) {
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                mPresenter.getRefreshFAQList();
            } else {
                ToastUtil.showMessage(getActivity(), getString(R.string.network_not_available));
                refreshLayout.finishRefresh();
            }
        }
    };

    /**
     * Presenter-to-view callbacks; each path finishes the matching refresh or load-more indicator
     * so the layout is ready for the next gesture.
     */
    private FAQBaseListDataPresenter.OnRefreshViewEvent mOnRefreshViewEvent =
            new FAQBaseListDataPresenter.OnRefreshViewEvent() {

                @Override
                public void showLoadingDialog() {
                    // The full-screen progress shows only while no rows are listed; once rows
                    // exist, the pull indicator alone shows progress.
                    if (mAdapter == null || mAdapter.isEmpty()) {
                        mLoadingStatusView.showLoadingProgressBarView();
                    }
                }

                @Override
                public void dismissLoadingDialog() {
                    mLoadingStatusView.hide();
                }

                @Override
                public void onRefreshListData(List<FAQQuestion> list, int total) {
                    // The status view is hidden only for a non-empty page; an empty or null list
                    // leaves whatever state it was showing.
                    if (list != null && list.size() > 0) {
                        mLoadingStatusView.hide();
                    }

                    // A refresh replaces the list: old rows are cleared before the new page is
                    // set. Load-more is enabled again in case onNoMoreData had turned it off.
                    mAdapter.clearData();
                    mAdapter.setData(list);
                    mAdapter.notifyDataSetChanged();

                    mHqwxRefreshLayout.setEnableLoadMore(true);
                    mHqwxRefreshLayout.finishRefresh();
                }

                @Override
                public void onGetMoreListData(List<FAQQuestion> data) {
                    if (data != null && data.size() > 0) {
                        mLoadingStatusView.hide();
                    }

                    // Later pages are appended to the rows the adapter already holds.
                    mAdapter.addData(data);
                    mAdapter.notifyDataSetChanged();

                    mHqwxRefreshLayout.setEnableLoadMore(true);
                    mHqwxRefreshLayout.finishLoadMore();
                }

                @Override
                public void onNoData() {
                    mHqwxRefreshLayout.finishRefresh();
                    setNoDataView();
                }

                @Override
                public void onError(Throwable e) {
                    // setErrorView treats NoSuchElementException as an empty result. Both
                    // indicators are finished because the error may come from either a refresh or
                    // a load-more.
                    YLog.error("", e);
                    setErrorView(e);
                    mHqwxRefreshLayout.finishRefresh();
                    mHqwxRefreshLayout.finishLoadMore();
                }

                @Override
                public void onNoMoreData() {
                    mHqwxRefreshLayout.finishLoadMore();
                    // Load-more stays off until the next refresh turns it on again.
                    mHqwxRefreshLayout.setEnableLoadMore(false);
                    // The toast appears only when the presenter reports a page above 1, so running
                    // out on the first page stays silent.
                    if (mPresenter.getPage() > 1) {
                        ToastUtil.showMessage(getActivity(), "没有更多问题了");
                    }
                }
            };

    /**
     * Subclasses override this and setErrorView to show their own empty state.
     */
    protected void setNoDataView() {
        mLoadingStatusView.showEmptyView(R.mipmap.icon_faq_list_empty, "暂无问题，快去发起提问吧~");
    }

    protected void setErrorView(Throwable e) {
        if (e instanceof NoSuchElementException) {
            mLoadingStatusView.showEmptyView(R.mipmap.icon_faq_list_empty, "暂无问题，快去发起提问吧~");
        } else {
            mLoadingStatusView.showErrorView();
        }
    }

    /**
     * EventBus delivers this on the main thread because of the onEventMainThread name. Each case
     * looks for the loaded row whose id equals questionId, updates the first match in place and
     * returns. No match leaves the list unchanged. The message value is cast to long, so it must
     * hold a Long.
     */
    public void onEventMainThread(LogicMessage msg) {
        switch (msg.type) {
            case ON_FAQ_COMMIT_SUCCESS:
                // A newly committed question triggers a reload from the first page instead of a
                // local patch.
                mPresenter.getRefreshFAQList();
                break;
            case ON_FAQ_COLLECT_QUESTION: {
                long questionId = (long) msg.get("questionId");
                for (FAQQuestion question : mAdapter.getDatas()) {
                    if ((question.id == questionId)) {
                        question.collection_num++;
                        mAdapter.notifyDataSetChanged();
                        return;
                    }
                }
                break;
            }
            case ON_FAQ_CANCEL_COLLECT_QUESTION: {
                long questionId = (long) msg.get("questionId");
                for (FAQQuestion question : mAdapter.getDatas()) {
                    if ((question.id == questionId)) {
                        question.collection_num--;
                        mAdapter.notifyDataSetChanged();
                        return;
                    }
                }
                break;
            }
            case ON_FAQ_LIKE_QUESTION: {
                long questionId = (long) msg.get("questionId");
                for (FAQQuestion question : mAdapter.getDatas()) {
                    // The like, unlike and accept cases need an answer object; a matching question
                    // without one is skipped and the search goes on.
                    if (question.id == questionId && question.question_answer != null) {
                        question.question_answer.like_num++;
                        mAdapter.notifyDataSetChanged();
                        return;
                    }
                }
                break;
            }
            case ON_FAQ_CANCEL_LIKE_QUESTION: {
                long questionId = (long) msg.get("questionId");
                for (FAQQuestion question : mAdapter.getDatas()) {
                    if (question.id == questionId && question.question_answer != null) {
                        question.question_answer.like_num--;
                        mAdapter.notifyDataSetChanged();
                        return;
                    }
                }
                break;
            }
            case ON_FAQ_ACCEPT_QUESTION_ANSWER: {
                long questionId = (long) msg.get("questionId");
                for (FAQQuestion question : mAdapter.getDatas()) {
                    if ((question.id == questionId) && (question.question_answer != null)) {
                        question.question_answer.is_best = 1;
                        mAdapter.notifyDataSetChanged();
                        return;
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * fun desc: 获取数据源
     *
     * @return java.util.List<com.edu24.data.server.faq.entity.FAQQuestion>
     */
    public List<FAQQuestion> getListData() {
        // Reads from the adapter, so initView must have run first.
        return mAdapter.getDatas();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans onCreate to onDestroy, so events arrive for the whole fragment
        // lifetime and not only while the view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoadingView() {
        // Suppresses the inherited loading view once rows are shown, in the same way as
        // showLoadingDialog.
        if (mAdapter == null || mAdapter.isEmpty()) {
            super.showLoadingView();
        }
    }
}
