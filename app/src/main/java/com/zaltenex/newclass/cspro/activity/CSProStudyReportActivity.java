/*
 * Shows a study report for one goods item, opened through start() with the goods and category
 * details as intent extras. It asks its presenter for a report covering the current category and
 * goods, then fills the progress bars, the knowledge pie chart and the study-length chart from the
 * returned bean. That bean stays in a field and is reused to build the share image, so this class
 * ignores share clicks until a report has arrived. A local "全部" category with id 0 is seeded
 * first, and the server's category list is appended at most once. Week or month selection lives in
 * an inherited flag that both the study-length chart and the share view read.
 */
package com.zaltenex.newclass.cspro.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.edu24.data.server.cspro.entity.CSProStduyReportStudyProgressBean;
import com.edu24.data.server.cspro.entity.CSProStudyReportBean;
import com.edu24.data.server.cspro.response.CSProCategoryRes;
import com.edu24.data.server.cspro.response.CSProStudyReportModel;
import com.zaltenex.newclass.base.BaseStudyReportActivity;
import com.zaltenex.newclass.cspro.presenter.CSProStudyReportPresenter;
import com.zaltenex.newclass.cspro.widget.CSProLineChart;
import com.zaltenex.newclass.cspro.widget.CSProSegmentedBarLayout;
import com.zaltenex.newclass.cspro.widget.CSProShareStudyReportContentView;
import com.zaltenex.newclass.cspro.widget.CSProStudyReportKnowledgeDistributionBottomLayout;
import com.zaltenex.newclass.cspro.widget.CSProStudyReportStudyLengthBottomLayout;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.zaltenex.newclass.widget.ShareImageContentView;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.studycenter.R;

import java.util.List;

public class CSProStudyReportActivity extends BaseStudyReportActivity<CSProStudyReportModel, CSProStudyReportPresenter> {

    // 学习进度的数值容器
    private LinearLayout mLlSegmentedviewContainer;
    // 左上角标题-cspro使用
    private TextView mTvKnowledgeDistribution;
    // 左标题-cspro使用
    private TextView mTvStudyProgressLabel;
    // icon下的标题-cspro使用
    private TextView mTvTodayKnowledgeLabel;
    // 知识掌握情况，没有掌握
    private TextView mTvNotMastery;
    // 知识掌握情况，正在掌握
    private TextView mTvImproving;
    // 知识掌握情况，已掌握
    private TextView mTvMastery;
    // 中心数字下的文本
    private TextView mTv1;
    // 左下角总时长
    private TextView mTvSumStudyLength;
    // 学习时长背景下的文本
    private TextView mTv2;
    // 学习时长-历史选择
    private TextView mTvChooseStudyLength;
    // 周和月
    private TextView mTvChooseWeekOrMonth;
    // 底部曲线图
    private CSProLineChart mChart;
    // 底部分享布局-cspro使用
    private View mStudyReportBottomShareView;
    // 商品名称
    private TextView mTvGoodsName;
    // 分类名称
    private TextView mTvChooseCategory;
    // 知识点图表
    private CSProStudyReportKnowledgeDistributionBottomLayout mKnowledgeDistributionBottomLayout;
    // 学习时长图表
    private CSProStudyReportStudyLengthBottomLayout mReportStudyLengthBottomLayout;
    // 知识点是否为空
    private ConstraintLayout mKnowledgeEmptyLayout;

    private CSProStudyReportBean mCsProStudyReportBean;
    private View mBootomShare, mIvShare;
    private int mSecondCategoryId;
    private String mSecondCategoryName;

    /**
     * Packs five extras under fixed string keys. This class reads back only the two
     * second-category extras, in getIntentData.
     */
    public static void start(Context context, long goodsId,String goodsName, int categoryId, int secondCategoryId, String secondCategoryName) {
        Intent starter = new Intent(context, CSProStudyReportActivity.class);
        starter.putExtra("intent_goods_id", goodsId);
        starter.putExtra("intent_goods_name", goodsName);
        starter.putExtra("intent_category_id", categoryId);
        starter.putExtra("intent_second_category_id", secondCategoryId);
        starter.putExtra("intent_second_category_name", secondCategoryName);
        context.startActivity(starter);
    }

    @Override
    protected CSProStudyReportPresenter createPresenter() {
        return new CSProStudyReportPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        getIntentData();
        // The first report request targets the category id passed at launch.
        mCurrentCategoryId = mCategoryId;
        isShowTopBarWhiteTitle = true;
        showTopBarWhiteTitle();
        mTvGoodsName.setText(mGoodsName);
        //默认增加一个分类：全部
        CSProCategoryRes.CSProCategory csProCategory = new CSProCategoryRes.CSProCategory();
        csProCategory.setCategoryId(0);
        csProCategory.setName("全部");
        // This seed entry has id 0, which is the same id the merge check in
        // onGetStudyReportSuccess requires. It is also why that method tests for size > 1 rather
        // than for an empty list.
        mCategoryList.add(csProCategory);

        // Each range switch updates mIsCurrentChooseWeek and then calls resetSharePopWindow. The
        // flag matters because getShareImageContentView passes it into the share view.
        mReportStudyLengthBottomLayout.setOnSelectRangeClickListener(new CSProStudyReportStudyLengthBottomLayout.OnSelectRangeClickListener() {
            @Override
            public void onWeekSelect() {
                mIsCurrentChooseWeek = true;
                resetSharePopWindow();
            }
            @Override
            public void onMonthSelect() {
                mIsCurrentChooseWeek = false;
                resetSharePopWindow();
            }
        });
        // INVISIBLE rather than GONE keeps the chooser's space in the layout, though its click
        // listener is still attached in bindView.
        mTvChooseCategory.setVisibility(View.INVISIBLE);
    }

    private void getIntentData() {
        // Defaults to 0 when the extra is absent. The name becomes null when its extra is missing,
        // and that null is still written into the bean at the end of onGetStudyReportSuccess.
        mSecondCategoryId = getIntent().getIntExtra("intent_second_category_id", 0);
        mSecondCategoryName = getIntent().getStringExtra("intent_second_category_name");
    }

    @Override
    protected int getDataLayoutRes() {
        return R.layout.cspro_include_study_report_data_layout;
    }

    @Override
    protected void getStudyReport() {
        if (mPresenter != null) {
            // Uses mCurrentCategoryId rather than mCategoryId, so a reload after a category change
            // asks for the new category. The result comes back through onGetStudyReportSuccess.
            mPresenter.getAlStudyReport(StudyCenterUserHelper.getAuthorization(), mCurrentCategoryId, mGoodsId);
        }
    }

    @Override
    protected ShareImageContentView getShareImageContentView(boolean isShowImage) {
        // A fresh view is built on each call from whatever bean and week/month flag are current at
        // that moment.
        CSProShareStudyReportContentView shareStudyReportConentView = new CSProShareStudyReportContentView(this);
        shareStudyReportConentView.setOnLoadImageListener(mOnLoadImageListener);
        shareStudyReportConentView.setStudyReportShareData(mCsProStudyReportBean, mIsCurrentChooseWeek);

        return shareStudyReportConentView;
    }

    @Override
    public void onGetUserCategorySuccess(List<CSProCategoryRes.CSProCategory> categories) {
    }

    @Override
    public void onGetStudyReportSuccess(CSProStudyReportModel csProStudyReportModel) {
        // Any missing layer of the response shows the empty view and returns early, leaving the
        // previously stored bean and charts as they were.
        if (csProStudyReportModel == null || csProStudyReportModel.getCsProStudyReportRes() == null || csProStudyReportModel.getCsProStudyReportRes().getData() == null) {
            showEmptyView();
            return;
        }
        showDataView();

        mCsProStudyReportBean = csProStudyReportModel.getCsProStudyReportRes().getData();
        //处理知识维度数据为空情况
        mKnowledgeEmptyLayout.setVisibility(View.GONE);
        // The empty-knowledge overlay is hidden first and shown only when the flag equals 1, so
        // each response resets it instead of inheriting the last state.
        if (mCsProStudyReportBean.getIsExcludedCategory() == 1) {
            mKnowledgeEmptyLayout.setVisibility(View.VISIBLE);
        }

        // The avatar and nickname are copied onto the bean so the share view built later from it
        // can show them.
        mCsProStudyReportBean.setAvatar(StudyCenterUserHelper.getAvatar());
        mCsProStudyReportBean.setUserName(StudyCenterUserHelper.getNickname());

        //学习进度
        setStudyProgressData(mCsProStudyReportBean);

        //知识点占比
        mKnowledgeDistributionBottomLayout.setPieViewData(
                mCsProStudyReportBean.getNotMasteredKnowledgeCount(),
                mCsProStudyReportBean.getImprovingKnowledgeCount(),
                mCsProStudyReportBean.getMasteryKnowledgeCount(),
                true );

        // Appends the server categories only once, and only from a response requested with
        // category 0. For example, a first response for category 0 carrying three categories grows
        // the list from 1 to 4 and sets the flag. Later responses skip this step, so the list is
        // not duplicated.
        if (!isGetCategoryListSuccess && csProStudyReportModel.getCategoryId() == 0 && csProStudyReportModel.getCsProCategoryRes() != null && csProStudyReportModel.getCsProCategoryRes().isSuccessful()) {
            mCategoryList.addAll(csProStudyReportModel.getCsProCategoryRes().getData());
            isGetCategoryListSuccess = true;
        }

        // Size 1 means only the local "全部" entry exists, so there is nothing to look up.
        if (mCategoryList != null && mCategoryList.size() > 1 ) {//需要包括默认加的【全部】
            // A category id of 0 skips the name lookup. Otherwise the first entry whose id matches
            // supplies the category name.
            if (csProStudyReportModel.getCategoryId() > 0) {
                for(CSProCategoryRes.CSProCategory csProCategory : mCategoryList) {
                    if (csProCategory.getCategoryId() == csProStudyReportModel.getCategoryId()) {
                        mCsProStudyReportBean.setCategoryName(csProCategory.getCategoryName());
                        break;
                    }
                }
            }
            // Index 1 is the first server-supplied category, since index 0 is the local seed.
            mCsProStudyReportBean.setSecondCategoryName(mCategoryList.get(1).getSecondCategoryName());
        }

        //学习时长
        setStudyLengthData(mCsProStudyReportBean);
        //优先使用启动时传入的二级分类名称
        mCsProStudyReportBean.setSecondCategoryName(mSecondCategoryName);
    }

    private void setStudyLengthData(CSProStudyReportBean csProStudyReportBean) {
        if (csProStudyReportBean == null) {
            return;
        }
        // Appends "h" to the raw total, so a total of 12 displays as "12h".
        mTvSumStudyLength.setText(csProStudyReportBean.getTotalStudyLength()+"h");
        mReportStudyLengthBottomLayout.setStudyRoportData(csProStudyReportBean, mIsCurrentChooseWeek);
    }

    private void setStudyProgressData(CSProStudyReportBean csProStudyReportBean) {
        // Clears old bars so a later response does not stack new ones under them.
        mLlSegmentedviewContainer.removeAllViews();

        // Bars are added in the order video, live, homework, paper. The numbers are type codes
        // handed to the bar through the progress bean.
        setSegmentBarData(csProStudyReportBean.getTotalVideoCount(), csProStudyReportBean.getFinishVideoCount(), 6);
        setSegmentBarData(csProStudyReportBean.getTotalLiveCount(), csProStudyReportBean.getFinishLiveCount(), 7);
        setSegmentBarData(csProStudyReportBean.getTotalHomeworkCount(), csProStudyReportBean.getFinishHomeworkCount(), 4);
        setSegmentBarData(csProStudyReportBean.getTotalPaperCount(), csProStudyReportBean.getFinishPaperCount(), 5);
    }

    private void setSegmentBarData(int maxValue, int value, int type) {

        // A total of 0 or less adds no bar, so that row is simply absent. The finished count is
        // not compared with the total.
        if (maxValue <= 0) {
            return;
        }

        CSProStduyReportStudyProgressBean studyProgress = new CSProStduyReportStudyProgressBean();
        studyProgress.setType(type);
        studyProgress.setMaxValue(maxValue);
        studyProgress.setValue(value);

        CSProSegmentedBarLayout csProSegmentedBarLayout = new CSProSegmentedBarLayout(this);

        // Only bars after the first actually added get a 7dp top gap. If the video total is 0, the
        // live bar becomes first and gets no gap.
        if (mLlSegmentedviewContainer.getChildCount() > 0) {
            csProSegmentedBarLayout.setPadding(0, DisplayUtils.dip2px(7.0f), 0, 0);
        }

        csProSegmentedBarLayout.setSegmentBarData(studyProgress, true);

        mLlSegmentedviewContainer.addView(csProSegmentedBarLayout);
    }

    @Override
    protected void onViewClicked(View view) {
        super.onViewClicked(view);

        int viewID = view.getId();
        // This branch runs after the base handling of the same click.
        if (viewID == R.id._tv_choose_category) {
            showChooseCategoryDialog();
        } else if (viewID == R.id.iv_share || viewID == R.id.bootom_share) {
            // Sharing needs a loaded report bean, because the share view is filled from it.
            if(mCsProStudyReportBean != null) {
                onShareReportData(true);
            }
        }
    }

    @Override
    protected void onChooseCategory(String categoryName) {
        // Null check in case this is called before bindView has assigned the view.
        if(mTvChooseCategory != null) {
            mTvChooseCategory.setText(categoryName);
        }
    }

    @Override
    protected void bindView() {
        super.bindView();
        // Binds the views declared in this layout. bootom_share is looked up twice and stored in
        // two fields, mStudyReportBottomShareView and mBootomShare.
        mLlSegmentedviewContainer = (LinearLayout) findViewById(R.id.ll_segmentedview_container);
        mTvKnowledgeDistribution = (TextView) findViewById(R.id.tv_knowledge_distribution);
        mTvStudyProgressLabel = (TextView) findViewById(R.id.tv_study_progress_label);
        mTvTodayKnowledgeLabel = (TextView) findViewById(R.id.tv_today_knowledge_label);
        mTvNotMastery = (TextView) findViewById(R.id.tv_not_mastery);
        mTvImproving = (TextView) findViewById(R.id.tv_improving);
        mTvMastery = (TextView) findViewById(R.id.tv_mastery);
        mTv1 = (TextView) findViewById(R.id.tv_1);
        mTvSumStudyLength = (TextView) findViewById(R.id.tv_sum_study_length);
        mTv2 = (TextView) findViewById(R.id.tv_2);
        mTvChooseStudyLength = (TextView) findViewById(R.id.tv_choose_study_length);
        mTvChooseWeekOrMonth = (TextView) findViewById(R.id.tv_choose_week_or_month);
        mChart = findViewById(R.id.chart);
        mStudyReportBottomShareView = findViewById(R.id.bootom_share);
        mTvGoodsName = findViewById(R.id.tv_goods_name);
        mTvChooseCategory = findViewById(R.id._tv_choose_category);
        mKnowledgeDistributionBottomLayout = findViewById(R.id.widget_knowledge_distribution);
        mReportStudyLengthBottomLayout = findViewById(R.id.study_length_bottom_layout);
        mKnowledgeEmptyLayout = findViewById(R.id.cl_knowledge_empty);
        mBootomShare = findViewById(R.id.bootom_share);
        mIvShare = findViewById(R.id.iv_share);

        // All three clickable views route through onViewClicked, which tells them apart by view
        // id.
        mBootomShare.setOnClickListener(v -> onViewClicked(v));
        mIvShare.setOnClickListener(v -> onViewClicked(v));
        mTvChooseCategory.setOnClickListener(v -> onViewClicked(v));
    }

}
