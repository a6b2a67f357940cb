/*
 * Hosts the FAQ page: onCreate binds the header clicks, then reads the launch extras and asks
 * AnswerPermissionPresenter for the category list of mGoodsId. When that list arrives, it becomes
 * FaqCategoryBean objects that both feed a FAQContentFragment and back the "my questions" button.
 * The same response, or null, is then passed to StudyCenterPreUtils. The launch extras stay in
 * fields and are reused by every onward screen: search, my questions, and the ask-a-question form
 * opened through the fragment's clickFAQ callback.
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
 * Requests for "/faq" pass through LoginInterceptor before this activity opens, including those
 * made by both showActivity overloads.
 */
@RouterUri(path = "/faq", interceptors = {LoginInterceptor.class})
public class FaqGroupListActivity extends AppBaseActivity implements View.OnClickListener, BaseFaqFragment.IFAQNoticeListener {

    private ConstraintLayout mFAQAck;
    private TextView mMyAskView;
    // Keys shared by the showActivity overloads and initPageAdapter. Neither overload puts
    // EXTRA_PRODUCT_ID, so mProductId stays 0 when the page is opened through them.
    public static final String EXTRA_SECOND_CATEGORY_ID = "extra_second_category_id";
    public static final String EXTRA_DEFAULT_CATEGORY_ID = "extra_default_category_id";
    public static final String EXTRA_DEFAULT_CATEGORY_NAME = "extra_default_category_name";
    public static final String EXTRA_GOODS_ID = "extra_goods_id";
    public static final String EXTRA_PRODUCT_ID = "extra_product_id";
    public static final String EXTRA_ORDER_ID = "extra_order_id";
    public static final String EXTRA_IS_AL = "extra_is_al";
    /**
     * 当前二级品类 id
     */
    private int mCurrentSecondCategoryId;
    private int mCurrentCategoryId;
    private String mCurrentCategoryName;
    private long mOrderId;
    private int mGoodsId;
    private long mProductId;
    // Stays null until a non-null response arrives and is rebuilt on each such response. While it
    // is null or empty, the "my questions" button does nothing.
    private ArrayList<FaqCategoryBean> mCurrentCategoryBeans;
    private boolean mIsAl;


    // Puts no extras, so every field falls back to its default (0, null or false), and the
    // category request is sent with goods id 0.
    public static void showActivity(Context context) {

        new DefaultUriRequest(context, "/faq")
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start();
    }

    // currentCategoryId is stored as the second-level category id, while categoryId and
    // categoryName become the default category handed to the fragment.
    public static void showActivity(Context context, int currentCategoryId, int categoryId, String categoryName,
                                    long orderId, int goodsId, boolean mIsAl) {
        new DefaultUriRequest(context, "/faq")
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(EXTRA_SECOND_CATEGORY_ID, currentCategoryId)
                .putExtra(EXTRA_DEFAULT_CATEGORY_ID, categoryId)
                .putExtra(EXTRA_DEFAULT_CATEGORY_NAME, categoryName)
                .putExtra(EXTRA_ORDER_ID, orderId)
                .putExtra(EXTRA_GOODS_ID, goodsId)
                .putExtra(EXTRA_IS_AL, mIsAl)
                .start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq_group_list);
        initHeader();
        initPageAdapter();
    }

    private void initPageAdapter() {
        Intent intent = getIntent();

        // With no intent, no request is made and the content container stays empty.
        if (intent != null) {
            mCurrentSecondCategoryId = intent.getIntExtra(EXTRA_SECOND_CATEGORY_ID, 0);
            mCurrentCategoryId = intent.getIntExtra(EXTRA_DEFAULT_CATEGORY_ID, 0);
            mCurrentCategoryName = intent.getStringExtra(EXTRA_DEFAULT_CATEGORY_NAME);
            mOrderId = intent.getLongExtra(EXTRA_ORDER_ID, 0);
            mGoodsId = intent.getIntExtra(EXTRA_GOODS_ID, 0);
            mProductId = intent.getLongExtra(EXTRA_PRODUCT_ID,0);
            mIsAl = intent.getBooleanExtra(EXTRA_IS_AL,false);
            getCategoryListByGoodsId();
        }
    }

    // A new presenter is made for each call. Its listener is the only path by which the category
    // list reaches this activity.
    private void getCategoryListByGoodsId() {
        AnswerPermissionPresenter permissionPresenter = new AnswerPermissionPresenter();
        permissionPresenter.setOnCategoryListListener(new AnswerPermissionPresenter.OnCategoryListListener() {
            @Override
            public void onGetCategoryList(FAQCategoryListRes faqListRes) {
                // The fragment is built before the list is stored, so a response whose data is
                // null or empty still reaches StudyCenterPreUtils.
                initCategoryListContent(faqListRes);
                if (faqListRes != null) {
                    StudyCenterPreUtils.INSTANCE.setCurGoodIds(FaqGroupListActivity.this,faqListRes.data);
                } else {
                    StudyCenterPreUtils.INSTANCE.setCurGoodIds(FaqGroupListActivity.this,null);
                }
            }

            // The presenter's loading hooks are left empty, so no progress UI shows while the
            // request runs.
            @Override
            public void showLoadingDialog() {

            }

            @Override
            public void dismissLoadingDialog() {

            }
        });
        // The request is registered in the activity's composite subscription and depends only on
        // mGoodsId.
        permissionPresenter.getPermissionReturnCategoryList(getCompositeSubscription(), mGoodsId);
    }

    private void initCategoryListContent(FAQCategoryListRes res) {
        // A null response leaves mCurrentCategoryBeans and any fragment already shown unchanged.
        if (res == null) {
            return;
        }
        List<FAQCategory> data = res.data;
        // Replaced before the data check, so an empty response clears the list: the "my questions"
        // button goes inert and the old fragment stays.
        mCurrentCategoryBeans = new ArrayList<>();
        if (data != null && data.size() > 0) {
            for (FAQCategory datum : data) {
                // Each server category maps one-to-one and in order. A category named "A" with id
                // 7 becomes FaqCategoryBean("A", 7).
                mCurrentCategoryBeans.add(new FaqCategoryBean(datum.getName(), datum.id));
            }
            // The fragment is replaced, so each callback with data leaves a single fragment in the
            // container.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fl_faq_activity_content, FAQContentFragment.Companion.newInstanceCategory(
                            mCurrentSecondCategoryId,// 二级品类id
                            mCurrentCategoryBeans,
                            mCurrentCategoryId,
                            mCurrentCategoryName,
                            1,
                            0))
                    .commitAllowingStateLoss();
        }
    }

    private void initHeader() {
        TextView mNewTitleLeftView = findViewById(R.id.faq_group_list_title_left);
        mMyAskView = findViewById(R.id.faq_group_list_title_right);
        mFAQAck = findViewById(R.id.cl_faq_ack_input);
        mFAQAck.setOnClickListener(this);
        mMyAskView.setOnClickListener(this);
        mNewTitleLeftView.setOnClickListener(this);
    }

    // Callback from BaseFaqFragment. It copies the launch ids into a fresh FAQCommonAnswerParams,
    // so the question form opens with the same order, goods, product and category context as this
    // page.
    @Override
    public void clickFAQ() {
        StatAgent.onEvent(getApplicationContext(), "MyLearning_QA_clickAsking");
        FAQCommonAnswerParams faqCommonAnswerParams = new FAQCommonAnswerParams();
        faqCommonAnswerParams.orderId = mOrderId;
        faqCommonAnswerParams.goodsId = mGoodsId;
        faqCommonAnswerParams.productId = mProductId;
        faqCommonAnswerParams.secondCategoryId = mCurrentSecondCategoryId;
        faqCommonAnswerParams.categoryId = mCurrentCategoryId;
        faqCommonAnswerParams.isAl = mIsAl;
        // Always true here, so the question form opened from this page shows category choice.
        faqCommonAnswerParams.showCategory = true;

        FAQCommitQuestionWithSearchActivity.showActivity(this, faqCommonAnswerParams);
    }

    @Override
    public void onClick(View view) {
        // One listener serves all three header views and tells them apart by view id: back closes
        // the page, the search bar opens search, and the right title opens my questions.
        if (view.getId() == R.id.faq_group_list_title_left) {
            finish();
        } else if (view.getId() == R.id.cl_faq_ack_input) {
            StatAgent.onEvent(getApplicationContext(), "MyLearning_QA_clickSearch");
            FaqSearchActivity.showActivity(this, mCurrentSecondCategoryId, mProductId);
            StatAgent.onAppSearchClick(this, "答疑");
        } else if (view.getId() == R.id.faq_group_list_title_right) {
            // Only opens once categories have loaded. A null category name is passed as "".
            if (mCurrentCategoryBeans != null && mCurrentCategoryBeans.size() > 0) {
                FaqMyListActivity.Companion.showActivity(this, mCurrentSecondCategoryId,
                        mCurrentCategoryBeans, mCurrentCategoryId,
                        mCurrentCategoryName != null ? mCurrentCategoryName : "", 0);
            }
        }
    }
}
