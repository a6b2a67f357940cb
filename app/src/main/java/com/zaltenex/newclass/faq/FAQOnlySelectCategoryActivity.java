/*
 * Lists the FAQ categories the user can ask about for a goods id, and opens
 * FAQCommitQuestionWithSearchActivity for the tapped category. onCreate reads the intent extras,
 * builds the list and its listeners, asks FAQUserQuestionInfoPresenter for the categories, and
 * then registers on EventBus. Presenter callbacks fill the adapter, store the list through
 * StudyCenterPreUtils, and report failures as toasts. A commit-success event finishes this screen,
 * so the user does not land back on the picker.
 */
package com.zaltenex.newclass.faq;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.faq.entity.FAQCategory;
import com.edu24.data.server.material.entity.Material;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.faq.adapter.FAQSelectCategoryListAdapter;
import com.zaltenex.newclass.faq.params.FAQCommonAnswerParams;
import com.zaltenex.newclass.faq.presenter.FAQUserQuestionInfoPresenter;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.utils.StudyCenterPreUtils;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.studycenter.R;

import de.greenrobot.event.EventBus;

import java.util.List;

public class FAQOnlySelectCategoryActivity extends AppBaseActivity implements View.OnClickListener {
    private TitleBar mTitleBar;
    private TextView text_other_question;

    private FAQUserQuestionInfoPresenter mPresenter;
    private List<FAQCategory> mCategoryList;

    /**
     * faqSource and mOrderId are passed on to each commit screen; mGoodsId only scopes the
     * category request.
     */
    private String faqSource;
    private int secondCategoryId;

    private RecyclerView mRecyclerView;
    private FAQSelectCategoryListAdapter mAdapter;
    private FAQCategory mSelectCategory;
    private long mOrderId;
    private int mGoodsId;

    /**
     * This overload omits orderId and goodsId, so onCreate reads both as 0.
     */
    public static void showActivity(Context context, String faqSource, int secondCategoryId) {
        Intent transfer = new Intent(context, FAQOnlySelectCategoryActivity.class);
        transfer.putExtra("faqSource", faqSource);
        transfer.putExtra("secondCategoryId", secondCategoryId);
        context.startActivity(transfer);
    }


    public static void showActivity(Context context, String faqSource, int secondCategoryId, long orderId, int goodsId) {
        Intent transfer = new Intent(context, FAQOnlySelectCategoryActivity.class);
        transfer.putExtra("faqSource", faqSource);
        transfer.putExtra("secondCategoryId", secondCategoryId);
        transfer.putExtra("orderId", orderId);
        transfer.putExtra("goodsId", goodsId);
        context.startActivity(transfer);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq_select_category);
        faqSource = getIntent().getStringExtra("faqSource");
        // Defaults to -1 when absent. The tap handler uses the tapped category's parent_id rather
        // than this value.
        secondCategoryId = getIntent().getIntExtra("secondCategoryId", -1);
        mOrderId = getIntent().getLongExtra("orderId", 0);
        mGoodsId = getIntent().getIntExtra("goodsId", 0);

        // Views and listeners are set up before the presenter is asked for data, because the
        // adapter must exist by the time onGetCategoryList delivers.
        initViews();
        initListener();

        mPresenter = new FAQUserQuestionInfoPresenter();
        mPresenter.setOnGetDataEventListener(mOnGetDataEventListener);
        mPresenter.getUserFAQCategoryList(mCompositeSubscription, mGoodsId);
        // Paired with the unregister in onDestroy. Without registering, the commit-success event
        // would not close this screen.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initViews() {

        mTitleBar = findViewById(R.id.title_bar);

        mRecyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new FAQSelectCategoryListAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

        text_other_question = findViewById(R.id.text_other_question);
    }

    private void initListener() {

        mAdapter.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view's tag is cast to FAQCategory, so the adapter's item views must
                // carry one. The category's parent_id becomes secondCategoryId, its id becomes
                // categoryId, and the source and order id are copied; goodsId is not passed on.
                FAQCategory faqCategory = (FAQCategory) v.getTag();
                FAQOnlySelectCategoryActivity.this.mSelectCategory = faqCategory;
                FAQCommonAnswerParams params = new FAQCommonAnswerParams();
                params.source = faqSource;
                params.secondCategoryId = mSelectCategory.parent_id;
                params.categoryId = mSelectCategory.id;
                params.orderId=mOrderId;

                FAQCommitQuestionWithSearchActivity.showActivity(FAQOnlySelectCategoryActivity.this, params);
            }
        });

        text_other_question.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Only text_other_question uses this listener. It logs a stat event and opens the guide
        // URL, which comes from a string resource.
        if (v.getId() == R.id.text_other_question) {
            StatAgent.onEvent(getApplicationContext(), "QA_Asking_Textbook_clickQuestionGuide");
            AppRouter.startBrowser(FAQOnlySelectCategoryActivity.this, getString(R.string.submit_question_guide_url));
        }
    }

    /**
     * Material callbacks are not used on this screen except onNoMaterial, which shows a toast.
     */
    FAQUserQuestionInfoPresenter.OnGetDataEventListener mOnGetDataEventListener = new FAQUserQuestionInfoPresenter.OnGetDataEventListener() {
        @Override
        public void showLoadingDialog() {
            ProgressDialogUtil.show(FAQOnlySelectCategoryActivity.this);
        }

        @Override
        public void dismissLoadingDialog() {
            ProgressDialogUtil.dismiss();
        }

        @Override
        public void onGetMaterial(List<Material> materialList) {

        }

        @Override
        public void onGetMaterialFailed(String failTips) {

        }

        @Override
        public void onNoMaterial() {
            ToastUtil.showMessage(FAQOnlySelectCategoryActivity.this, "没有相应的教材");
        }

        @Override
        public void onGetCategoryList(List<FAQCategory> categoryList) {
            // Replaces the adapter's list with the new categories, then saves them through
            // setCurGoodIds for later use.
            mCategoryList = categoryList;
            mAdapter.setData(mCategoryList);
            mAdapter.notifyDataSetChanged();

            StudyCenterPreUtils.INSTANCE.setCurGoodIds(FAQOnlySelectCategoryActivity.this, categoryList);
        }

        @Override
        public void onGetCategoryListFailed(String failTips) {
            ToastUtil.showMessage(FAQOnlySelectCategoryActivity.this, failTips);
        }
    };

    /**
     * EventBus delivers events to onEventMainThread on the main thread; only ON_FAQ_COMMIT_SUCCESS
     * closes the screen.
     */
    public void onEventMainThread(LogicMessage message) {
        if (message.type == LogicType.ON_FAQ_COMMIT_SUCCESS) {
            finish();
        }
    }
}
