/*
 * Shows one of three FAQ question lists (hot, my questions, favorites), chosen by type, on top of
 * BaseFaqFragment's list handling. The host sets type and the category filters first.
 * getDataPresenter then builds an FAQListDataPresenter once from those stored values. After that,
 * the refresh methods and setCategoryType also forward changes to the live presenter. The type
 * also decides whether mFAQCL is shown, whether asking is allowed and how the title is built.
 */
package com.zaltenex.newclass.faq.fragment;

import android.app.Activity;
import android.view.View;

import com.edu24.data.server.faq.entity.FAQQuestion;
import com.zaltenex.newclass.faq.presenter.FAQBaseListDataPresenter;
import com.zaltenex.newclass.faq.presenter.FAQListDataPresenter;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.studycenter.R;

import java.util.NoSuchElementException;

import rx.subscriptions.CompositeSubscription;

/**
 * 说明：
 * 热点问题：type=1
 * 我的问题：type=2
 * 我的收藏：type=3
 */
public class FAQListFragment extends BaseFaqFragment {

    /**
     * Values for type. The field stays 0 until setType is called, and 0 matches none of them.
     */
    public static final int TYPE_HOT = 1;
    public static final int TYPE_MY_QUESTION = 2;
    public static final int TYPE_FAVORITE = 3;
    /**
     * Built lazily by getDataPresenter and null until then, so the refresh methods can only store
     * their values before that.
     */
    private FAQListDataPresenter mFAQListDataPresenter;
    private long secondCategoryId;//二级分类id
    private long categoryId;//课程分类id
    private String categoryIds;//课程分类ids
    private boolean categoryType;//分类类型
    private int sourceType;//来源类型
    private int type;
    public CompositeSubscription getCompositeSubscription(){
        return mCompositeSubscription;
    }

    /**
     * Only stores the id, so it reaches the presenter only if called before getDataPresenter first
     * runs, unlike refreshSecondCategoryId.
     */
    public void setSecondCategoryId(long id) {
        secondCategoryId = id;
    }

    public void refreshSecondCategoryId(int id) {
        secondCategoryId = id;
        if (mFAQListDataPresenter != null) {
            mFAQListDataPresenter.setSecondCategoryId(id);
        }
    }

    public void setCategoryId(long id) {
        categoryId = id;
    }

    public void setCategoryIds(String ids) {
        categoryIds = ids;
    }

    public void refreshCategoryId(int id, String ids) {
        categoryId = id;
        categoryIds = ids;
        if (mFAQListDataPresenter != null) {
            mFAQListDataPresenter.setCategoryId(id);
            mFAQListDataPresenter.setCategoryIds(ids);
        }
    }

    public void setCategoryType(boolean categoryType) {
        this.categoryType = categoryType;
        if (mFAQListDataPresenter != null) {
            mFAQListDataPresenter.setCategoryType(categoryType);
        }
    }

    public void refreshSourceType(int id) {
        sourceType = id;
        if (mFAQListDataPresenter != null){
            mFAQListDataPresenter.setSourceType(sourceType);
        }
    }

    /**
     * Call this before initView and getDataPresenter: both read type, and the presenter receives
     * it only at construction.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected boolean canAskQuestion() {
        // The my-question list always allows asking; the other types defer to the base rule.
        if (type == TYPE_MY_QUESTION){
            return true;
        }
        return super.canAskQuestion();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        if (type == TYPE_HOT) {//热门问题显示提问
            mFAQCL.setVisibility(View.VISIBLE);
        } else {
            mFAQCL.setVisibility(View.GONE);
        }

    }


    @Override
    protected FAQBaseListDataPresenter getDataPresenter() {
        if (mFAQListDataPresenter == null) {
            // Built once: a positive categoryId wins over categoryIds, and sourceType is sent only
            // when positive. For example, categoryId 5 with ids "5,6" sends only 5.
            mFAQListDataPresenter = new FAQListDataPresenter(getActivity(), getCompositeSubscription(), secondCategoryId, type);
            if (categoryId > 0){
                mFAQListDataPresenter.setCategoryId(categoryId);
            }else {
                mFAQListDataPresenter.setCategoryIds(categoryIds);
            }
            mFAQListDataPresenter.setCategoryType(categoryType);
            if (sourceType > 0){
                mFAQListDataPresenter.setSourceType(sourceType);
            }
        }
        return mFAQListDataPresenter;
    }

    @Override
    protected void onItemClick(FAQQuestion faqQuestionBean) {
        super.onItemClick(faqQuestionBean);
        StatAgent.onEvent(getContext(), "MyLearning_QA_clickQuestionCard");
    }

    @Override
    protected void setNoDataView() {
        showEmptyViewByType();
    }

    @Override
    protected void setErrorView(Throwable e) {
        // A NoSuchElementException is shown as the same empty view as an empty result, not as an
        // error.
        if (e instanceof NoSuchElementException) {
            showEmptyViewByType();
        } else {
            mLoadingStatusView.showErrorViewByThrowable(e);
        }
    }

    private void showEmptyViewByType() {
        mLoadingStatusView.showEmptyView(R.mipmap.ic_empty_faq, "目前没有相关问题");
    }

    /**
     * Joins the activity title, or a fixed default when detached, with a suffix per type. Any type
     * other than my-question or hot, including an unset 0, gets the favorites suffix.
     */
    protected String title() {
        Activity activity = getActivity();
        String title = "答疑";
        if (activity != null) {
            title = activity.getTitle().toString();
        }
        switch (type) {
            case FAQListFragment.TYPE_MY_QUESTION:
                return title + "_我的问题";
            case FAQListFragment.TYPE_HOT:
                return title + "_热门问题";
        }
        return title + "_我的收藏";
    }
}
