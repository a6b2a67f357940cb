/*
 * Shows a study report for a category as a list, with options to pick a category and to share.
 * bindView finds the views and sends their clicks to onViewClicked. initData attaches a
 * StudyReportListAdapter to the RecyclerView. getStudyReport asks StudyReportPrsenter for the
 * report, and the success callback either fills the adapter or shows the empty view. Sharing
 * renders a StudyReportShareContentView.
 */
package com.zaltenex.newclass.studycenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.cspro.response.CSProCategoryRes;
import com.edu24.data.server.entity.StudyReportBean;
import com.edu24.data.server.entity.StudyReportModel;
import com.zaltenex.newclass.base.BaseStudyReportActivity;
import com.zaltenex.newclass.studycenter.studyreport.adapter.StudyReportListAdapter;
import com.zaltenex.newclass.studycenter.studyreport.presenter.StudyReportPrsenter;
import com.zaltenex.newclass.studycenter.studyreport.widget.StudyReportShareContentView;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.zaltenex.newclass.widget.ShareImageContentView;
import com.lorlanex.android.studycenter.R;

import java.util.List;

public class NewStudyReportActivity extends BaseStudyReportActivity<StudyReportModel, StudyReportPrsenter> {
    private RecyclerView mRecyclerView;
    private StudyReportListAdapter mStudyReportListAdapter;
    private View mBottomShare;
    private View mCardView;


    /**
     * The category id is passed as the "intent_category_id" extra; no goods id is passed here.
     */
    public static void start(Context context, int categoryId) {
        Intent intent = new Intent(context, NewStudyReportActivity.class);
        intent.putExtra("intent_category_id", categoryId);
        context.startActivity(intent);
    }

    @Override
    protected int getDataLayoutRes() {
        return R.layout.include_study_report_data_layout;
    }

    @Override
    protected void getStudyReport() {
        if (mPresenter != null) {
            // Authorization comes from the user helper, and the goods and category ids from the
            // base class; nothing is requested while the presenter is null.
            mPresenter.getStudyReport(StudyCenterUserHelper.getAuthorization(), mGoodsId, mCategoryId);
        }
    }

    @Override
    protected StudyReportPrsenter createPresenter() {
        return new StudyReportPrsenter();
    }

    @Override
    protected void initData() {
        super.initData();
        isShowTopBarWhiteTitle = true;
        showTopBarWhiteTitle();
        LinearLayoutManager descManager = new LinearLayoutManager(this);
        descManager.setAutoMeasureEnabled(true);
        // mRecyclerView is assigned in bindView, which must have run already or this line throws a
        // NullPointerException.
        mRecyclerView.setLayoutManager(descManager);
        mStudyReportListAdapter = new StudyReportListAdapter();
        // The adapter's own bottom share row is turned off; sharing goes through this activity's
        // share views.
        mStudyReportListAdapter.setShowBottomShareLayout(false);
        mRecyclerView.setAdapter(mStudyReportListAdapter);
    }

    @Override
    protected ShareImageContentView getShareImageContentView(boolean showLoadImageDialog) {
        StudyReportShareContentView shareImageContentView = new StudyReportShareContentView(this);
        // The share view reports image loading to the base class's mOnLoadImageListener.
        shareImageContentView.setOnLoadImageListener(mOnLoadImageListener);
        return shareImageContentView;
    }

    @Override
    public void onGetStudyReportSuccess(StudyReportModel studyReportModel) {
        // Data is shown only when the model, its response and the response data are all non-null;
        // if any level is missing, the empty view is shown.
        if (studyReportModel != null && studyReportModel.getStudyReportBeanRes() != null && studyReportModel.getStudyReportBeanRes().getData() != null) {
            showDataView();
            StudyReportBean data = studyReportModel.getStudyReportBeanRes().getData();
            mStudyReportListAdapter.setStudyReportBean(data);
            mStudyReportListAdapter.notifyDataSetChanged();
            // The card view becomes visible only after report data has been set.
            mCardView.setVisibility(View.VISIBLE);
        } else {
            showEmptyView();
        }
    }

    @Override
    public void onGetUserCategorySuccess(List<CSProCategoryRes.CSProCategory> categories) {

    }

    @Override
    public void onGetStudyReportFailed(Throwable e) {
        super.onGetStudyReportFailed(e);
    }

    @Override
    protected void onViewClicked(View v) {
        super.onViewClicked(v);
        int vID = v.getId();
        // The top share icon and the bottom share bar go to the same handler, and both call
        // onShareReportData with true.
        if (vID == R.id._tv_choose_category) {
            showChooseCategoryDialog();
        } else if (vID == R.id.iv_share || vID == R.id.bootom_share) {
            onShareReportData(true);
        }
    }

    @Override
    protected void onChooseCategory(String categoryName) {
        // Guards against a click before bindView has found the category label.
        if (mTvChooseCategory != null){
            mTvChooseCategory.setText(categoryName);
        }
    }

    @Override
    protected void bindView() {
        super.bindView();
        mRecyclerView = findViewById(R.id.study_report_recycler_view);
        mBottomShare = findViewById(R.id.bootom_share);
        mCardView = findViewById(R.id.card_view1);
        mTvChooseCategory = (TextView) findViewById(R.id._tv_choose_category);
        // mBottomShare and mBootomShare point to the same bottom share view; only mBootomShare
        // gets a click listener.
        mBootomShare = findViewById(R.id.bootom_share);
        mIvShare = findViewById(R.id.iv_share);

        // Each listener goes through onViewClicked, so the base class handling in
        // super.onViewClicked runs as well.
        mBootomShare.setOnClickListener(v -> onViewClicked(v));
        mIvShare.setOnClickListener(v -> onViewClicked(v));
        mTvChooseCategory.setOnClickListener(v -> onViewClicked(v));
    }

    /**
     * These fields are declared after the methods that use them, which Java allows anywhere in a
     * class body.
     */
    private View mIvShare;
    private View mBootomShare;
    private TextView mTvChooseCategory;
}
