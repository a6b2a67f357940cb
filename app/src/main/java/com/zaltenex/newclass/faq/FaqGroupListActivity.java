/*
 * Shows the study-center question screen, reached through the router path "/faq" behind a login
 * interceptor. Callers start it with the static helpers, and their intent extras are read back
 * into fields before any data is loaded. The goods id goes to a permission presenter, whose
 * category list fills the content fragment and is also saved through StudyCenterPreUtils. Those
 * fields, with the category beans built from the response, are reused later by the header clicks
 * and by the fragment's ask callback to open the search, my-questions and ask screens.
 */
package com.zaltenex.newclass.faq;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.edu24.data.server.faq.entity.FAQCategory;
import com.edu24.data.server.faq.response.FAQCategoryListRes;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.faq.detail.model.FaqCategoryBean;
import com.zaltenex.newclass.faq.fragment.BaseFaqFragment;
import com.zaltenex.newclass.faq.fragment.FAQContentFragment;
import com.zaltenex.newclass.faq.params.FAQCommonAnswerParams;
import com.zaltenex.newclass.faq.presenter.AnswerPermissionPresenter;
import com.zaltenex.newclass.utils.StudyCenterPreUtils;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.lorlanex.android.studycenter.R;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sankuai.waimai.router.common.DefaultUriRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习中心问题分组列表
 */
@RouterUri(path = {"/faq"}, interceptors = LoginInterceptor.class)
public class FaqGroupListActivity extends AppBaseActivity
        implements View.OnClickListener, BaseFaqFragment.IFAQNoticeListener {
    // Search box in the header; a click logs an event and opens the search screen with the current
    // second category and product id.
    private ConstraintLayout mFAQAck;

    // Right-hand header text; a tap opens the user's question list, but only after categories have
    // been loaded.
    private TextView mMyAskView;

    // Second-level category id from the launching intent, 0 when absent; passed on to the content
    // fragment and to the search, my-list and ask screens.
    private int mCurrentSecondCategoryId;
    /**
     * 当前一级分类的的分类ID
     */
    private int mCurrentCategoryId;
    /**
     * 当前一级分类的的分类名称
     */
    private String mCurrentCategoryName;

    // Order, goods and product ids come from intent extras and default to 0; the goods id also
    // decides which categories the presenter returns.
    private long mOrderId;
    private int mGoodsId;
    private long mProductId;
    //记录当前分类
    private ArrayList<FaqCategoryBean> mCurrentCategoryBeans;
    /**
     * 是否是AL
     */
    private boolean mIsAl;

    // Opens the screen with no extras, so every id read in initPageAdapter falls back to 0, the
    // name to null and the AL flag to false. NEW_TASK lets a non-activity context start it.
    public static void showActivity(Context context) {
        DefaultUriRequest request = new DefaultUriRequest(context, "/faq");
        request.setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        request.start();
    }

    // Same route, with the launch values carried as extras; the keys must match the ones
    // initPageAdapter reads.
    public static void showActivity(Context context, int secondCategoryId, int defaultCategoryId,
                                    String defaultCategoryName, long orderId, int goodsId, boolean isAl) {
        DefaultUriRequest request = new DefaultUriRequest(context, "/faq");
        request.setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        request.putExtra("extra_second_category_id", secondCategoryId);
        request.putExtra("extra_default_category_id", defaultCategoryId);
        request.putExtra("extra_default_category_name", defaultCategoryName);
        request.putExtra("extra_order_id", orderId);
        request.putExtra("extra_goods_id", goodsId);
        request.putExtra("extra_is_al", isAl);
        request.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq_group_list);

        // initHeader looks views up by id, so it needs the layout set just above.
        initHeader();
        initPageAdapter();
    }

    private void initPageAdapter() {
        Intent intent = getIntent();
        // With a null intent nothing is read and no categories are requested, so the fields keep
        // their Java defaults.
        if (intent != null) {
            mCurrentSecondCategoryId = intent.getIntExtra("extra_second_category_id", 0);
            mCurrentCategoryId = intent.getIntExtra("extra_default_category_id", 0);
            mCurrentCategoryName = intent.getStringExtra("extra_default_category_name");

            mOrderId = intent.getLongExtra("extra_order_id", 0);
            mGoodsId = intent.getIntExtra("extra_goods_id", 0);
            mProductId = intent.getLongExtra("extra_product_id", 0);
            mIsAl = intent.getBooleanExtra("extra_is_al", false);

            // The request runs only after the goods id is read, since that id is its argument.
            getCategoryListByGoodsId();
        }
    }

    private void getCategoryListByGoodsId() {
        AnswerPermissionPresenter permissionPresenter = new AnswerPermissionPresenter();
        // This listener is the only way categories reach this screen; the loading hooks are empty,
        // so no progress UI is shown.
        permissionPresenter.setOnCategoryListListener(new AnswerPermissionPresenter.OnCategoryListListener() {
            @Override
            public void onGetCategoryList(FAQCategoryListRes res) {
                initCategoryListContent(res);
                if (res != null) {
                    // The received list, or null for a null response, is saved after the content
                    // has been built from it.
                    StudyCenterPreUtils.INSTANCE.setCurGoodIds(FaqGroupListActivity.this, res.data);
                } else {
                    StudyCenterPreUtils.INSTANCE.setCurGoodIds(FaqGroupListActivity.this, null);
                }
            }

            @Override
            public void showLoadingDialog() {
            }

            @Override
            public void dismissLoadingDialog() {
            }
        });
        // The request is tied to the base activity's composite subscription.
        permissionPresenter.getPermissionReturnCategoryList(getCompositeSubscription(), mGoodsId);
    }

    private void initCategoryListContent(FAQCategoryListRes res) {
        if (res == null) {
            return;
        }
        List<FAQCategory> data = res.data;
        // The bean list is replaced on every non-null response, even an empty one, and an empty
        // list leaves the my-questions button doing nothing.
        mCurrentCategoryBeans = new ArrayList<>();

        if (data != null && data.size() > 0) {
            // Each category becomes a bean holding its name and id, in response order. For
            // example, two categories give two beans, which the fragment and the my-questions
            // screen receive.
            for (FAQCategory datum : data) {
                mCurrentCategoryBeans.add(new FaqCategoryBean(datum.getName(), datum.id));
            }
            // This uses replace, so each non-empty response swaps the fragment held in the
            // container for a new one. The call here runs once per request.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_faq_activity_content, FAQContentFragment.Companion.newInstanceCategory(mCurrentSecondCategoryId, mCurrentCategoryBeans, mCurrentCategoryId, mCurrentCategoryName, 4, 0, true)).commitAllowingStateLoss();
        }
    }

    private void initHeader() {
        TextView mNewTitleLeftView = (TextView) findViewById(R.id.faq_group_list_title_left);
        mMyAskView = (TextView) findViewById(R.id.faq_group_list_title_right);
        mFAQAck = (ConstraintLayout) findViewById(R.id.cl_faq_ack_input);
        // All three header views share this activity's onClick, which tells them apart by view id.
        mFAQAck.setOnClickListener(this);
        mMyAskView.setOnClickListener(this);
        mNewTitleLeftView.setOnClickListener(this);
    }

    @Override
    public void clickFAQ() {
        // Called by the content fragment through IFAQNoticeListener. It logs the ask click and
        // opens the question form with the ids from the launching intent, with category choice
        // shown.
        StatAgent.onEvent(getApplicationContext(), "MyLearning_QA_clickAsking");
        FAQCommonAnswerParams faqCommonAnswerParams = new FAQCommonAnswerParams();
        faqCommonAnswerParams.orderId = mOrderId;
        faqCommonAnswerParams.goodsId = mGoodsId;
        faqCommonAnswerParams.productId = mProductId;
        faqCommonAnswerParams.secondCategoryId = mCurrentSecondCategoryId;
        faqCommonAnswerParams.categoryId = mCurrentCategoryId;
        faqCommonAnswerParams.isAl = mIsAl;
        faqCommonAnswerParams.showCategory = true;
        FAQCommitQuestionWithSearchActivity.showActivity(this, faqCommonAnswerParams);
    }

    @Override
    public void onClick(View v) {
        int clickedId = v.getId();
        if (clickedId == R.id.faq_group_list_title_left) {
            // The left title acts as back and only closes this screen.
            finish();
        } else if (clickedId == R.id.cl_faq_ack_input) {
            StatAgent.onEvent(getApplicationContext(), "MyLearning_QA_clickSearch");
            FaqSearchActivity.showActivity(this, mCurrentSecondCategoryId, mProductId);
            StatAgent.onAppSearchClick(this, "答疑");
        } else if (clickedId == R.id.faq_group_list_title_right) {
            // The list screen opens only when there is at least one category; a null category name
            // is passed as an empty string.
            if (mCurrentCategoryBeans != null && mCurrentCategoryBeans.size() > 0) {
                FaqMyListActivity.Companion.showActivity(this, mCurrentSecondCategoryId, mCurrentCategoryBeans, mCurrentCategoryId, mCurrentCategoryName != null ? mCurrentCategoryName : "", 0);
            }
        }
    }
}
