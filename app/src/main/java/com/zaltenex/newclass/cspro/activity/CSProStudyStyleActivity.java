/*
 * Base screen for a study resource list whose header layout and handling of the loaded data are
 * left to subclasses. onCreate runs in a fixed order: it sets the shared layout, reads the intent
 * extras, inflates the subclass header into fl_header, binds views, shows the loading state and
 * calls bindHeader. It then builds the presenter and recycler adapter, registers with EventBus and
 * requests the resources. The presenter reports back through onGetStudyResourceSuccess or
 * onGetStudyResourceFailure. A non-empty list goes to the subclass tranform, an empty list shows
 * the empty view, and tapping the status view retries.
 */
package com.zaltenex.newclass.cspro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.cspro.entity.CSProMasteryBean;
import com.edu24.data.server.cspro.entity.CSProStudyResourceBean;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.cspro.adapter.CSProRecyclerviewAdapter;
import com.zaltenex.newclass.cspro.presenter.CSProStudyRecourceContract;
import com.zaltenex.newclass.cspro.presenter.CSProStudyResourcePrensenter;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 学习资源列表页基类，头部布局与数据展示由子类决定
 */
public abstract class CSProStudyStyleActivity extends AppBaseActivity implements CSProStudyRecourceContract.View {

    /**
     * Request keys and display values filled by initParams from the launching Intent; an int or
     * long extra that is absent becomes 0.
     */
    protected String mKnowledgeName;
    protected int mCategoryId;
    protected int mPathSource;
    protected int mKnowledgeId;
    protected long mProductId;
    protected String mPlanDate;
    protected int mGoodsId;
    protected int mSecondCategoryId;
    protected RecyclerView mCsProKgReviewRecyclerView;
    protected LoadingDataStatusView mCsproDataStatusView;
    private LinearLayout mLlData;
    protected TitleBar mTitleBar;
    protected ImageView mIvShadow;
    protected View mLineView;

    /**
     * Created in onCreate and attached to the recycler there; subclasses reach it through this
     * protected field.
     */
    protected CSProRecyclerviewAdapter mCSProRecyclerViewAdapter;
    protected CSProStudyRecourceContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cspro_study_style);

        // Runs before the header is inflated and bound, so bindHeader overrides can already use
        // the intent values.
        initParams();

        ViewGroup flHeader = findViewById(R.id.fl_header);
        // Inflates the subclass header with fl_header as its parent, attaching it so it becomes
        // part of the page.
        LayoutInflater.from(this).inflate(getHeaderLayoutRes(), flHeader);

        // bindView must come first, because the status view field is null until it runs.
        bindView();
        mCsproDataStatusView.showLoadingProgressBarView();
        bindHeader();

        // The presenter must exist before getFromServer runs at the end of onCreate, since that
        // call dereferences mPresenter.
        mPresenter = new CSProStudyResourcePrensenter(this, DataApiFactory.getInstance().getCSProApi());
        mCSProRecyclerViewAdapter = new CSProRecyclerviewAdapter(CSProStudyStyleActivity.this);
        mCsProKgReviewRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCsProKgReviewRecyclerView.setAdapter(mCSProRecyclerViewAdapter);
        mTitleBar.setRightVisibility(View.INVISIBLE);
        initEvent();

        // Registration here is matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        getFromServer();
    }

    protected void bindHeader() {
    }

    /**
     * Layout resource inflated into fl_header; each subclass supplies its own.
     */
    abstract protected @LayoutRes
    int getHeaderLayoutRes();

    protected void initParams() {
        Intent intent = getIntent();
        if (intent != null) {
            mKnowledgeName = intent.getStringExtra("intent_knowledge_name");
            mCategoryId = intent.getIntExtra("intent_category_id", 0);
            mKnowledgeId = intent.getIntExtra("intent_knowledge_id", 0);
            mProductId = intent.getLongExtra("intent_product_id", 0);
            mGoodsId = intent.getIntExtra("intent_goods_id", 0);
            mSecondCategoryId = intent.getIntExtra("intent_second_category_id", 0);
            mPathSource= getIntent().getIntExtra("path_source", 0);
            mPlanDate= getIntent().getStringExtra("plan_date");
        }
    }

    protected void initEvent() {
        mCsproDataStatusView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                mCsproDataStatusView.showLoadingProgressBarView();
                getFromServer();
            }
        });
    }

    protected void getFromServer() {
        // Sends the current user's authorization with the ids read in initParams, which are 0 if
        // the extras were missing.
        mPresenter.getStudyResourceById(StudyCenterUserHelper.getAuthorization(), mCategoryId, mKnowledgeId, mProductId);
    }

    @Override
    public void onGetStudyResourceSuccess(List<CSProStudyResourceBean> datas) {
        // A null or empty list, e.g. size 0, shows the empty view instead of calling tranform.
        if (datas!=null && datas.size() > 0) {
            showDataView();
            this.tranform(datas);
        } else {
            showEmptyView();
        }
    }

    protected void handleItemClickListener(CSProStudyResourceBean reviewBean, int position) {
    }

    /**
     * Receives only a non-null, non-empty list from onGetStudyResourceSuccess.
     */
    abstract protected void tranform(List<CSProStudyResourceBean> studyResourceBeanList);

    @Override
    public void onGetStudyResourceFailure(Throwable e) {
        YLog.error(this, "onGetStudyResourceFailure", e);
        showErrorView();
    }

    @Override
    public void onShowProgressDialog() {
    }

    @Override
    public void onDismissProgressDialog() {
    }

    @Override
    public void setPresenter(CSProStudyRecourceContract.Presenter presenter) {
    }

    @Override
    public boolean isActive() {
        // Reports the view as active until finish() has been called.
        return !isFinishing();
    }

    protected void showDataView() {
        mCsProKgReviewRecyclerView.setVisibility(View.VISIBLE);
        mCsproDataStatusView.hide();
    }

    protected void showEmptyView() {
        mCsProKgReviewRecyclerView.setVisibility(View.GONE);
        mCsproDataStatusView.showEmptyView(R.mipmap.cspro_no_knowledge_empty,
                "暂无内容");
    }

    protected void showErrorView() {
        mCsProKgReviewRecyclerView.setVisibility(View.GONE);
        // Unlike showEmptyView, this sets the status view visible explicitly before showing the
        // error state.
        mCsproDataStatusView.setVisibility(View.VISIBLE);
        mCsproDataStatusView.showErrorView();
    }

    @Override
    public void onGetMasterySuccess(CSProMasteryBean bean) {
    }

    @Override
    public void onGetMasteryFailed(Throwable e) {
    }

    /**
     * Empty handler kept so subclasses can react to LogicMessage events delivered after
     * registration in onCreate.
     */
    public void onEvent(LogicMessage logicMessage) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    protected void bindView() {
        mCsProKgReviewRecyclerView = (RecyclerView) findViewById(R.id.cs_pro_kg_review_recycler_view);
        mCsproDataStatusView = (LoadingDataStatusView) findViewById(R.id.cspro_review_data_status_view);
        mLlData = (LinearLayout) findViewById(R.id.ll_data);
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mIvShadow = (ImageView) findViewById(R.id.shadow);
        mLineView = findViewById(R.id.line_view);
    }
}
