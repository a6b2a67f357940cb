/*
 * Shows the FAQ questions of one course lesson, using a FAQCourseListDataPresenter built lazily
 * from the source and second category id. Those two values are read only when the presenter is
 * built, so they must be set before the view is created. The lesson id goes to the presenter
 * afterwards, and loading is skipped until it is above 0. This list uses its own result callback,
 * which shows a progress dialog instead of the status view and skips the last-page toast. Only the
 * bottom input bar is shown.
 */
package com.zaltenex.newclass.faq.fragment;

import android.view.View;

import com.edu24.data.server.faq.entity.FAQQuestion;
import com.zaltenex.newclass.faq.presenter.FAQBaseListDataPresenter;
import com.zaltenex.newclass.faq.presenter.FAQCourseListDataPresenter;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;

import java.util.List;
import java.util.NoSuchElementException;

public class FAQCourseListFragment extends BaseFaqFragment {

    private String mSource;

    private int mSecondCategoryId;

    /**
     * Stays null until initView calls getDataPresenter, so setLessonId has no effect and the
     * getter returns null before then.
     */
    private FAQBaseListDataPresenter mFAQBaseListDataPresenter;

    @Override
    protected void initView(View view) {
        super.initView(view);
        // super.initView registered the base callback; this replaces it with the callback declared
        // below.
        mPresenter.setOnRefreshViewEvent(mOnRefreshViewEvent);
        mLoadingStatusView.setInCenterWithNoMargin();
        // This replaces the base retry handler. It calls the presenter directly, and only once a
        // lesson id above 0 is set.
        mLoadingStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFAQBaseListDataPresenter instanceof FAQCourseListDataPresenter
                        && ((FAQCourseListDataPresenter) mFAQBaseListDataPresenter).getLessonId() > 0) {
                    mFAQBaseListDataPresenter.refreshFAQ(true);
                }
            }
        });
        // Only the bottom input bar is visible in this list.
        mFAQCL.setVisibility(View.GONE);
        mFAQCLBottom.setVisibility(View.VISIBLE);
    }

    public FAQBaseListDataPresenter getFAQBaseListDataPresenter() {
        return mFAQBaseListDataPresenter;
    }

    /**
     * Read only when the presenter is built; a call after the view exists does not reach the
     * presenter.
     */
    public void setSecondCategoryId(int secondCategoryId) {
        mSecondCategoryId = secondCategoryId;
    }

    public void setSource(String source) {
        this.mSource = source;
    }

    /**
     * Has no effect before the presenter exists.
     */
    public void setLessonId(int lessonId) {
        if (null != mFAQBaseListDataPresenter && mFAQBaseListDataPresenter instanceof FAQCourseListDataPresenter) {
            FAQCourseListDataPresenter faqCourseListDataPresenter = (FAQCourseListDataPresenter) mFAQBaseListDataPresenter;
            faqCourseListDataPresenter.setLessonId(lessonId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected FAQBaseListDataPresenter getDataPresenter() {
        // The first presenter is reused when the view is recreated, so its source, category and
        // lesson id carry over.
        if (mFAQBaseListDataPresenter == null) {
            mFAQBaseListDataPresenter = new FAQCourseListDataPresenter(getContext(), mCompositeSubscription, mSource, mSecondCategoryId);
        }
        return mFAQBaseListDataPresenter;
    }

    @Override
    public void refreshData() {
        // Called from the base onCreateView right after initView. A lesson id of 0 or below shows
        // the empty view instead of sending a request.
        if (null != mFAQBaseListDataPresenter && mFAQBaseListDataPresenter instanceof FAQCourseListDataPresenter) {
            FAQCourseListDataPresenter courseListDataPresenter = (FAQCourseListDataPresenter) mFAQBaseListDataPresenter;
            if (courseListDataPresenter.getLessonId() > 0) {
                mFAQBaseListDataPresenter.getRefreshFAQList();
            } else {
                setNoDataView();
            }
        }
    }

    @Override
    protected void setNoDataView() {
        // The empty state here uses the error view with the platform empty image.
        mLoadingStatusView.showErrorView(R.mipmap.platform_empty, "暂无内容");
    }

    @Override
    protected void setErrorView(Throwable throwable) {
        if (throwable instanceof NoSuchElementException) {
            // Only this empty case sets the image's top margin, to 10.
            mLoadingStatusView.showErrorView(R.mipmap.platform_empty, "暂无问题，快去发起提问吧~");
            mLoadingStatusView.setImageMarginTop(10);
        } else {
            mLoadingStatusView.showErrorView();
        }
    }

    @Override
    protected void onItemClick(FAQQuestion faqQuestion) {
        // Only the two known sources send a stat event; any other value, including null, sends
        // none.
        if ("record".equals(mSource)) {
            StatAgent.onEvent(getContext(), "RecordedCourse_clickQuestionCard");
        } else if ("live".equals(mSource)) {
            StatAgent.onEvent(getContext(), "LiveCourse_clickQuestionCard");
        }
    }

    /**
     * Shows a progress dialog for each load, whether or not rows are already shown, unlike the
     * base callback.
     */
    private FAQBaseListDataPresenter.OnRefreshViewEvent mOnRefreshViewEvent = new FAQBaseListDataPresenter.OnRefreshViewEvent() {
        @Override
        public void showLoadingDialog() {
            ProgressDialogUtil.show(getActivity());
        }

        @Override
        public void dismissLoadingDialog() {
            ProgressDialogUtil.dismiss();
        }

        @Override
        public void onRefreshListData(List<FAQQuestion> list, int count) {
            if (list != null && list.size() > 0) {
                mLoadingStatusView.hide();
            }

            mAdapter.clearData();
            mAdapter.setData(list);
            mAdapter.notifyDataSetChanged();
            // Load-more is turned back on because a fresh first page may have more pages after it.
            mHqwxRefreshLayout.setEnableLoadMore(true);
            mHqwxRefreshLayout.finishRefresh();
        }

        @Override
        public void onGetMoreListData(List<FAQQuestion> list) {
            if (list != null && list.size() > 0) {
                mLoadingStatusView.hide();
            }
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
            YLog.error("", throwable);
            // Either request may have failed, so both spinners are stopped.
            setErrorView(throwable);
            mHqwxRefreshLayout.finishRefresh();
            mHqwxRefreshLayout.finishLoadMore();
        }

        @Override
        public void onNoMoreData() {
            mHqwxRefreshLayout.finishLoadMore();
            // Reaching the last page shows no toast here, whatever the page number.
            mHqwxRefreshLayout.setEnableLoadMore(false);
        }
    };
}
