/*
 * Lists the FAQ questions attached to one exercise question, reusing BaseFaqFragment's list
 * handling. Its presenter is built on first use from the stored question id and second category
 * id, so both setters must run before the first getDataPresenter call.
 */
package com.zaltenex.newclass.faq.fragment;

import com.edu24.data.server.faq.entity.FAQQuestion;
import com.zaltenex.newclass.faq.presenter.FAQBaseListDataPresenter;
import com.zaltenex.newclass.faq.presenter.FAQHomeworkQuestionListDataPresenter;
import com.lorlanex.android.platform.stat.StatAgent;

/**
 * 试题的答疑问题列表
 */
public class FAQQuestionListFragment extends BaseFaqFragment {
    private FAQHomeworkQuestionListDataPresenter mFAQBaseListDataPresenter;
    private int mSecondCategoryId;
    //试题id
    private long questionId;

    public void setQuestionId(long id){
        questionId = id;
    }

    public void setSecondCategoryId(int id){
        mSecondCategoryId = id;
    }

    @Override
    protected FAQBaseListDataPresenter getDataPresenter() {
        if (mFAQBaseListDataPresenter == null) {
            // Built once with the fixed "question" string and both ids; later setter calls do not
            // reach it.
            mFAQBaseListDataPresenter = new FAQHomeworkQuestionListDataPresenter(getContext(), mCompositeSubscription, "question", mSecondCategoryId, questionId);
        }
        return mFAQBaseListDataPresenter;
    }

    @Override
    protected void onItemClick(FAQQuestion faqQuestionBean) {
        super.onItemClick(faqQuestionBean);
        //刷完题详情页点击问题
        StatAgent.onEvent(getContext(), "TestAnalysis_AllQuestion_clickQuestionCard");
    }
}
