/*
 * Sets up the shared FAQ list for one list type and category scope, and builds the presenter that
 * loads it. Category, source and type values set before the view is created are copied into a
 * FAQListDataPresenter the first time getDataPresenter runs. The refresh and setCategoryType
 * setters also push new values into a presenter that already exists. It replaces the empty and
 * error states with its own empty view, allows asking from the detail screen only for the
 * my-questions type, and records a stat event on each item tap.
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
 * Function:FAQ问题列表
 */
public class FAQListFragment extends BaseFaqFragment {

    /**
     * 热门问题 TYPE_HOT
     */
    public static final int TYPE_HOT = 1;
    /**
     * 我的问题 TYPE_MY_QUESTION
     */
    public static final int TYPE_MY_QUESTION = 2;
    /**
     * 我的收藏 TYPE_FAVORITE
     */
    public static final int TYPE_FAVORITE = 3;
    /**
     * 全部问题  TYPE_ALL_FAQ
     */
    public static final int TYPE_ALL_FAQ = 4;

    /**
     * 二级分类id
     */
    private long secondCategoryId;
    /**
     * When the presenter is built, a positive categoryId is used and categoryIds is ignored;
     * otherwise categoryIds is used.
     */
    private long categoryId;
    /**
     * Forwarded at build time only when positive, so 0 leaves the presenter's own default.
     */
    private int sourceType;
    private String categoryIds;
    /**
     * Selects the list kind from the TYPE_ constants; it is fixed when the presenter is built and
     * is also read by canAskQuestion and title.
     */
    private int type;
    /**
     * 分类类型
     */
    private boolean categoryType;
    private FAQListDataPresenter mFAQListDataPresenter;

    /**
     * Exposes the inherited subscription set, the same one handed to the presenter.
     */
    public CompositeSubscription getCompositeSubscription() {
        return mCompositeSubscription;
    }

    /**
     * Affects only a presenter built afterwards; once the presenter exists,
     * refreshSecondCategoryId also updates it.
     */
    public void setSecondCategoryId(long secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    /**
     * Updates the stored value and also the presenter if it has been built.
     */
    public void refreshSecondCategoryId(int secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
        if (mFAQListDataPresenter != null) {
            mFAQListDataPresenter.setSecondCategoryId(secondCategoryId);
        }
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryIds(String categoryIds) {
        this.categoryIds = categoryIds;
    }

    /**
     * Unlike getDataPresenter, which picks one of the two, this sets both the id and the id string
     * on the presenter.
     */
    public void refreshCategoryId(int categoryId, String categoryIds) {
        this.categoryId = categoryId;
        this.categoryIds = categoryIds;
        if (mFAQListDataPresenter != null) {
            mFAQListDataPresenter.setCategoryId(categoryId);
            mFAQListDataPresenter.setCategoryIds(categoryIds);
        }
    }

    public void setCategoryType(boolean categoryType) {
        this.categoryType = categoryType;
        if (mFAQListDataPresenter != null) {
            mFAQListDataPresenter.setCategoryType(categoryType);
        }
    }

    public void refreshSourceType(int sourceType) {
        this.sourceType = sourceType;
        if (mFAQListDataPresenter != null) {
            mFAQListDataPresenter.setSourceType(sourceType);
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected boolean canAskQuestion() {
        // Only the my-questions list lets the regular detail screen offer asking.
        if (type == TYPE_MY_QUESTION) {
            return true;
        }
        return super.canAskQuestion();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
    }

    @Override
    protected FAQBaseListDataPresenter getDataPresenter() {
        // Built once and cached, so later calls return the same presenter with the settings it was
        // built with.
        if (mFAQListDataPresenter == null) {
            mFAQListDataPresenter = new FAQListDataPresenter(getActivity(), mCompositeSubscription, secondCategoryId, type);
            // For example, categoryId 12 calls setCategoryId(12) and ignores categoryIds, while
            // categoryId 0 passes categoryIds instead.
            if (categoryId > 0){
                mFAQListDataPresenter.setCategoryId(categoryId);
            } else {
                mFAQListDataPresenter.setCategoryIds(categoryIds);
            }
            mFAQListDataPresenter.setCategoryType(categoryType);
            if (sourceType > 0) {
                mFAQListDataPresenter.setSourceType(sourceType);
            }
        }
        return mFAQListDataPresenter;
    }

    @Override
    protected void onItemClick(FAQQuestion faqQuestion) {
        super.onItemClick(faqQuestion);
        // The stat event is recorded after the base hook, which runs after the detail screen has
        // opened.
        StatAgent.onEvent(getContext(), "MyLearning_QA_clickQuestionCard");
    }

    /**
     * 无数据视图
     */
    @Override
    protected void setNoDataView() {
        showEmptyViewByType();
    }


    @Override
    protected void setErrorView(Throwable e) {
        // NoSuchElementException shows the same empty view as onNoData; other errors go to the
        // status view's throwable-based error display.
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
     * Builds a name from the activity title, or the default when detached, plus a suffix for the
     * type; any type other than hot or my-questions, TYPE_ALL_FAQ included, gets the favorites
     * suffix.
     */
    protected String title() {
        String title = "答疑";
        Activity activity = getActivity();
        if (activity != null) {
            title = activity.getTitle().toString();
        }
        String name = "";
        switch (type) {
            case TYPE_HOT:
                name = title + "_热门问题";
                break;
            case TYPE_MY_QUESTION:
                name = title + "_我的问题";
                break;
            default:
                name = title + "_我的收藏";
                break;
        }
        return name;
    }
}
