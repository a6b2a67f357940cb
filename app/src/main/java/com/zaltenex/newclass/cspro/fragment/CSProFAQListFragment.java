/*
 * FAQ list for a knowledge point that customizes the shared FAQ fragment. It builds a presenter
 * scoped to the knowledge id and type, allows asking questions when type is 2 and records a stat
 * event on item clicks. It shows one empty view both for no data and for NoSuchElementException
 * errors, and forwards clickFAQ to the host when the host implements the listener.
 */
package com.zaltenex.newclass.cspro.fragment;

import android.content.Context;

import androidx.annotation.NonNull;

import com.edu24.data.server.faq.entity.FAQQuestion;
import com.zaltenex.newclass.cspro.presenter.CSProFAQListDataPresenter;
import com.zaltenex.newclass.faq.fragment.BaseFaqFragment;
import com.zaltenex.newclass.faq.presenter.FAQBaseListDataPresenter;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.studycenter.R;

import java.util.NoSuchElementException;

import rx.subscriptions.CompositeSubscription;

/**
 * Description: 专项课的问答列表
 */
public class CSProFAQListFragment extends BaseFaqFragment implements BaseFaqFragment.IFAQNoticeListener {
    private long knowledgeId;
    private int type;

    private CSProFAQListDataPresenter mFAQListDataPresenter;

    private IFAQNoticeListener mAckClickListener;

    public CompositeSubscription getCompositeSubscription() {
        return mCompositeSubscription;
    }

    public void setKnowledgeId(long knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof IFAQNoticeListener) {
            // Set only when the host context implements the listener; otherwise clickFAQ does
            // nothing.
            mAckClickListener = (IFAQNoticeListener) context;
        }
    }

    @Override
    protected boolean canAskQuestion() {
        if (type == 2) {
            return true;
        }
        // Types other than 2 fall back to the base class rule.
        return super.canAskQuestion();
    }

    @Override
    protected FAQBaseListDataPresenter getDataPresenter() {
        // Created once and cached. knowledgeId and type are read at that moment, so setKnowledgeId
        // and setType must be called before the first call, or later values are ignored.
        if (mFAQListDataPresenter == null) {
            mFAQListDataPresenter = new CSProFAQListDataPresenter(getActivity(), mCompositeSubscription, knowledgeId, type);
        }
        return mFAQListDataPresenter;
    }

    @Override
    protected void onItemClick(FAQQuestion faqQuestion) {
        super.onItemClick(faqQuestion);
        StatAgent.onEvent(getContext(),"MyLearning_QA_clickQuestionCard");
    }

    @Override
    protected void setNoDataView() {
        showEmptyViewByType();
    }

    @Override
    protected void setErrorView(Throwable e) {
        // NoSuchElementException 按无数据处理
        if (e instanceof NoSuchElementException) {
            showEmptyViewByType();
        } else {
            mLoadingStatusView.showErrorView();
        }
    }

    private void showEmptyViewByType() {
        mLoadingStatusView.showEmptyView(R.mipmap.ic_empty_faq, "目前没有相关问题~");
    }

    @Override
    public void clickFAQ() {
        if (mAckClickListener != null) {
            mAckClickListener.clickFAQ();
        }
    }
}
