/*
 * Shows a paged list of FAQ questions in a pull-to-refresh recycler view, with the data presenter
 * supplied by a subclass through getDataPresenter. onCreateView inflates the layout and calls
 * initView, which wires the adapter, the presenter and its result callback. It then calls
 * refreshData, so the presenter must exist before the first load. The presenter's results come
 * back through mOnRefreshViewEvent, which fills the adapter and stops the refresh and load-more
 * spinners. LogicMessage events from EventBus, received between onCreate and onDestroy, update
 * counters on rows already loaded. Taps on the question input bars go to a host that implements
 * IFAQNoticeListener.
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

import java.util.List;
import java.util.NoSuchElementException;

public abstract class BaseFaqFragment extends AppBaseFragment {
    protected HqwxRefreshLayout mHqwxRefreshLayout;
    protected FAQDataListAdapter mAdapter;
    protected FAQBaseListDataPresenter mPresenter;
    private RecyclerView mRecyclerView;
    protected View mFAQCL;
    protected View mFAQCLBottom;
    protected View mFAQEnter;
    private IFAQNoticeListener listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The listener is set only when the host context implements the interface; otherwise it
        // stays null and taps on the input bars do nothing.
        if (context instanceof IFAQNoticeListener) {
            listener = (IFAQNoticeListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; EventBus delivers LogicMessage posts to
        // onEventMainThread only between the two.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_faq, null);
        initView(view);
        // Must come after initView, which creates mPresenter; refreshData would hit a null
        // presenter without it.
        refreshData();
        return view;
    }

    protected void initView(View view) {
        mHqwxRefreshLayout = view.findViewById(R.id.refresh_layout);
        // The recycler view is obtained from the refresh layout rather than looked up in the
        // inflated layout.
        mRecyclerView = mHqwxRefreshLayout.getRecyclerView();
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

        // getDataPresenter runs on every view creation, and the callback registered next is the
        // only way its results reach this fragment.
        mPresenter = getDataPresenter();
        mPresenter.setOnRefreshViewEvent(mOnRefreshViewEvent);

        mAdapter.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean refreshReplyStatus = false;
                // The adapter must store the row's FAQQuestion as the view tag; any other tag type
                // makes this cast throw.
                FAQQuestion faqQuestion = (FAQQuestion) view.getTag();
                if (faqQuestion.question_answer != null) {
                    // An answer counts as newly read only if it was unread and the question
                    // belongs to the current user. Example: is_read 0 with a matching user id sets
                    // is_read to 1, redraws the list at once and passes refreshReplyStatus true; a
                    // question from another user keeps false.
                    if (faqQuestion.question_answer.is_read == 0 && faqQuestion.user_id == StudyCenterUserHelper.getUserId()) {
                        faqQuestion.question_answer.is_read = 1;
                        mAdapter.notifyDataSetChanged();
                        refreshReplyStatus = true;
                    }
                }
                // The detail screen is requested before the subclass hook runs.
                jumpFaqDetailsActivity(faqQuestion, refreshReplyStatus);
                onItemClick(faqQuestion);
            }
        });
        mFAQCLBottom = view.findViewById(R.id.cl_faq_input_bottom);
        mFAQCL = view.findViewById(R.id.cl_faq_input);
        mFAQEnter = view.findViewById(R.id.v_sc_faq_bg);
        // Both the top and the bottom input bars forward to the host listener; subclasses choose
        // which one is visible.
        mFAQCL.setVisibility(View.VISIBLE);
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
     * Looks up the product id in the local database by goods id, category id and current user.
     * is_al equal to 1 then opens the AI answer screen, which takes neither the ask flag nor the
     * read flag; any other value opens the regular detail screen.
     */
    protected void jumpFaqDetailsActivity(FAQQuestion faqQuestion, boolean refreshReplyStatus) {
        //商品id
        long productId = DataApiFactory.getInstance().getDBApi().getProductIdByDb(faqQuestion.goods_id, faqQuestion.category_id, StudyCenterUserHelper.getUserId());
        if (faqQuestion.is_al == 1) { //是ai提问
            StudyCenterRouter.startAiFaqDetail(getActivity(), faqQuestion.category_id, productId, faqQuestion.id);
        } else { //常规老师提问
            StudyCenterRouter.startFaqDetail(getActivity(), faqQuestion.category_id, productId, faqQuestion.id, canAskQuestion(), refreshReplyStatus);
        }
    }

    protected void onItemClick(FAQQuestion faqQuestion) {
    }

    /**
     * Passed to the regular detail screen; the base version never allows asking from there.
     */
    protected boolean canAskQuestion() {
        return false;
    }

    /**
     * Always reloads from the first page; mPresenter is null until initView has run.
     */
    public void refreshData() {
        mPresenter.getRefreshFAQList();
    }

    protected abstract FAQBaseListDataPresenter getDataPresenter();

    /**
     * Both gestures check the network first; when offline they stop their own spinner, because no
     * presenter callback will come to stop it.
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
     * Each data or error callback stops the matching spinner, so the refresh layout is not left
     * animating.
     */
    private FAQBaseListDataPresenter.OnRefreshViewEvent mOnRefreshViewEvent = new FAQBaseListDataPresenter.OnRefreshViewEvent() {
        @Override
        public void showLoadingDialog() {
            // The full-page progress appears only when the list is empty, so a pull-to-refresh
            // over existing rows keeps them visible.
            if (mAdapter == null || mAdapter.isEmpty()) {
                mLoadingStatusView.showLoadingProgressBarView();
            }
        }

        @Override
        public void dismissLoadingDialog() {
            mLoadingStatusView.hide();
        }

        @Override
        public void onRefreshListData(List<FAQQuestion> list, int count) {
            // The status view is hidden only for a non-empty page; an empty list still clears the
            // rows but leaves the status view as it was.
            if (list != null && list.size() > 0) {
                mLoadingStatusView.hide();
            }

            mAdapter.clearData();
            mAdapter.setData(list);
            mAdapter.notifyDataSetChanged();
            // Load-more is turned back on because a fresh first page may have more pages, even if
            // an earlier onNoMoreData turned it off.
            mHqwxRefreshLayout.setEnableLoadMore(true);
            mHqwxRefreshLayout.finishRefresh();
        }

        @Override
        public void onGetMoreListData(List<FAQQuestion> list) {
            if (list != null && list.size() > 0) {
                mLoadingStatusView.hide();
            }
            // Appends the new page to the rows already shown instead of replacing them.
            mAdapter.addData(list);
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
        public void onError(Throwable throwable) {
            // Either the refresh or the load-more request may have failed, so both spinners are
            // stopped.
            YLog.error("", throwable);
            setErrorView(throwable);
            mHqwxRefreshLayout.finishRefresh();
            mHqwxRefreshLayout.finishLoadMore();
        }

        @Override
        public void onNoMoreData() {
            mHqwxRefreshLayout.finishLoadMore();
            // Load-more stays off until the next onRefreshListData or onGetMoreListData turns it
            // on. The toast is skipped while the presenter's page is 1, so a list that fits on one
            // page ends quietly; from page 2 on, the user is told there is nothing more.
            mHqwxRefreshLayout.setEnableLoadMore(false);
            if (mPresenter.getPage() > 1) {
                ToastUtil.showMessage(getActivity(), "没有更多问题了");
            }
        }
    };

    protected void setNoDataView() {
        mLoadingStatusView.showEmptyView(R.mipmap.icon_faq_list_empty, "暂无问题，快去发起提问吧~");
    }

    protected void setErrorView(Throwable throwable) {
        // A NoSuchElementException is shown as an empty list, not as a failure; any other error
        // shows the generic error view.
        if (throwable instanceof NoSuchElementException) {
            mLoadingStatusView.showEmptyView(R.mipmap.icon_faq_list_empty, "暂无问题，快去发起提问吧~");
        } else {
            mLoadingStatusView.showErrorView();
        }
    }

    /**
     * Called by EventBus on the main thread for each LogicMessage. A committed question reloads
     * the list from the first page. The other cases change the first row whose id matches and
     * redraw, without a server request. The questionId entry is cast to long, so it must hold a
     * Long: another boxed type throws ClassCastException and null throws NullPointerException.
     */
    public void onEventMainThread(LogicMessage message) {
        switch (message.type) {
            case ON_FAQ_COMMIT_SUCCESS:
                mPresenter.getRefreshFAQList();
                break;
            case ON_FAQ_COLLECT_QUESTION: {
                long questionId = (long) message.get("questionId");
                for (FAQQuestion faqQuestion : mAdapter.getDatas()) {
                    if (faqQuestion.id == questionId) {
                        faqQuestion.collection_num++;
                        mAdapter.notifyDataSetChanged();
                        break;
                    }
                }
                break;
            }
            case ON_FAQ_CANCEL_COLLECT_QUESTION: {
                long questionId = (long) message.get("questionId");
                for (FAQQuestion faqQuestion : mAdapter.getDatas()) {
                    if (faqQuestion.id == questionId) {
                        faqQuestion.collection_num--;
                        mAdapter.notifyDataSetChanged();
                        break;
                    }
                }
                break;
            }
            case ON_FAQ_LIKE_QUESTION: {
                long questionId = (long) message.get("questionId");
                for (FAQQuestion faqQuestion : mAdapter.getDatas()) {
                    // Like and accept changes need an answer on the row; a matching row without
                    // one is skipped and the search goes on.
                    if (faqQuestion.id == questionId && faqQuestion.question_answer != null) {
                        faqQuestion.question_answer.like_num++;
                        mAdapter.notifyDataSetChanged();
                        break;
                    }
                }
                break;
            }
            case ON_FAQ_CANCEL_LIKE_QUESTION: {
                long questionId = (long) message.get("questionId");
                for (FAQQuestion faqQuestion : mAdapter.getDatas()) {
                    if (faqQuestion.id == questionId && faqQuestion.question_answer != null) {
                        faqQuestion.question_answer.like_num--;
                        mAdapter.notifyDataSetChanged();
                        break;
                    }
                }
                break;
            }
            case ON_FAQ_ACCEPT_QUESTION_ANSWER: {
                long questionId = (long) message.get("questionId");
                for (FAQQuestion faqQuestion : mAdapter.getDatas()) {
                    if (faqQuestion.id == questionId && faqQuestion.question_answer != null) {
                        faqQuestion.question_answer.is_best = 1;
                        mAdapter.notifyDataSetChanged();
                        break;
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    public List<FAQQuestion> getListData() {
        // mAdapter is null until initView has run.
        return mAdapter.getDatas();
    }

    @Override
    public void showLoadingView() {
        // Keeps the inherited loading view from covering rows that are already shown.
        if (mAdapter == null || mAdapter.isEmpty()) {
            super.showLoadingView();
        }
    }

    /**
     * The host activity implements this to open question input when either input bar is tapped.
     */
    public interface IFAQNoticeListener {
        void clickFAQ();
    }
}
