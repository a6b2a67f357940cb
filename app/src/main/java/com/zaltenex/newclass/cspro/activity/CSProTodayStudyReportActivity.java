/*
 * Shows a learner's study report for today. getStudyReport asks the presenter for the report, and
 * a successful result fills three parts of the screen: up to four activity tiles, a pie chart of
 * four mastery rates, and a list of knowledge points filtered by one of four tabs. A suggestion
 * line is filled as well. The last report is kept in mReportBean. Each tile that gets filled adds
 * its (type, value) pair to that report's showTypeList, and the same report object is later handed
 * to the share view. Which tab is active is stored only in the selected flag of the four tab
 * layouts, and geAdapterData reads that flag. initData and the success callback use views found in
 * bindView, so bindView must run first.
 */
package com.zaltenex.newclass.cspro.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.cspro.entity.CSProReportKnowledge;
import com.edu24.data.server.cspro.entity.CSProTodayStudyReportBean;
import com.edu24.data.server.cspro.response.CSProCategoryRes;
import com.zaltenex.newclass.base.BaseStudyReportActivity;
import com.zaltenex.newclass.cspro.adapter.CSProStudyReportRecyclerviewAdapter;
import com.zaltenex.newclass.cspro.presenter.CSProStudyReportPresenter;
import com.zaltenex.newclass.cspro.widget.CSProShareTodayStudyReportConentView;
import com.zaltenex.newclass.cspro.widget.CSProStudyReportTodayDataItemView;
import com.zaltenex.newclass.cspro.widget.PieChartView;
import com.zaltenex.newclass.cspro.widget.StudyPlanDetailItemDecoration;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.zaltenex.newclass.widget.ShareImageContentView;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.statusbar.StatusBarUtils;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 今日学习报告
 */
public class CSProTodayStudyReportActivity extends BaseStudyReportActivity<CSProTodayStudyReportBean, CSProStudyReportPresenter> {

    /**
     * The four activity tiles. Which ones are visible, and what each shows, depends on how many
     * activity counts are above zero (see setStudyData).
     */
    private CSProStudyReportTodayDataItemView mItem1;
    private CSProStudyReportTodayDataItemView mItem2;
    private CSProStudyReportTodayDataItemView mItem3;
    private CSProStudyReportTodayDataItemView mItem4;
    /**
     * The four filter tabs. Exactly one should be selected at a time, and geAdapterData uses that
     * selection to pick which knowledge list to show.
     */
    private RelativeLayout mRlNotStudy;
    private RelativeLayout mRlNotMaster;
    private RelativeLayout mRlImproving;
    private RelativeLayout mRlMastery;

    private RecyclerView mRecyclerView;
    private TextView mTvTips;
    private TextView mTvKnowledgeCount;
    private TextView mTvTodayKnowledgeLabel;
    private CSProStudyReportRecyclerviewAdapter mAdapter;
    /**
     * The most recently loaded report. geAdapterData reads it, setTodayDataItemViewData records
     * tile values into it, and it is the content given to the share view.
     */
    private CSProTodayStudyReportBean mReportBean;
    /**
     * A single list that is reused: each call to geAdapterData clears it and refills it, so the
     * adapter keeps holding the same list object.
     */
    private ArrayList<CSProReportKnowledge> mKnowloegeItemBeans;
    private StudyPlanDetailItemDecoration mStudyPlanDetailItemDecoration;
    /**
     * How many of the four counts (video, file, homework questions, paper) are above zero, from 0
     * to 4. It is reset on every call to setStudyData.
     */
    private int mCount;
    private PieChartView mPieChartView;
    private View mIvBack;
    private View mIvShare;

    /**
     * The category id is stored as an int extra and the product id as a long extra, so whatever
     * reads them must use the matching getter type.
     */
    public static void start(Context context, int categoryId, long productId) {
        Intent intent = new Intent(context, CSProTodayStudyReportActivity.class);
        intent.putExtra("intent_category_id", categoryId);
        intent.putExtra("intent_product_id", productId);
        context.startActivity(intent);
    }

    @Override
    protected CSProStudyReportPresenter createPresenter() {
        return new CSProStudyReportPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        // Marks the not-studied tab as the default, so before any click geAdapterData ends up in
        // its final branch and shows the not-studied list. This dereferences a view found in
        // bindView.
        mRlNotStudy.setSelected(true);
        // The divider decoration is built once here and only attached to the RecyclerView when a
        // report loads successfully.
        mStudyPlanDetailItemDecoration = new StudyPlanDetailItemDecoration(0xff2a2c34, DisplayUtils.dip2px(3));
    }


    @Override
    protected int getDataLayoutRes() {
        return R.layout.cspro_include_today_study_report_data_layout;
    }


    @Override
    protected void getStudyReport() {
        // If there is no presenter, no request is sent. The request carries the current
        // authorization plus the category and product ids.
        if (mPresenter != null) {
            mPresenter.getTodayStudyReport(StudyCenterUserHelper.getAuthorization(), mCategoryId, mProductId);
        }
    }


    /**
     * Draws the pie chart only when at least one of the four rates is above zero. For example, if
     * all four rates are 0, the else branch runs and the "N个" count with its label appears right
     * away, without drawing the chart.
     */
    @SuppressLint("SetTextI18n")
    private void setPieViewData(final CSProTodayStudyReportBean reportBean) {
        if (reportBean != null) {
            if ((reportBean.getNotStudyRate() > 0 || reportBean.getNotMasteredRate() > 0 || reportBean.getImprovingRate() > 0 || reportBean.getMasteryRate() > 0)) {
                Resources resources = getResources();
                // The slices are added in a fixed order, each with its own label and colour: not
                // studied, not mastered, improving, mastered.
                mPieChartView.addItemType(new PieChartView.ItemType(resources.getString(R.string.cspro_study_report_not_study), reportBean.getNotStudyRate(), resources.getColor(R.color.cspro_study_report_not_study_color)));
                mPieChartView.addItemType(new PieChartView.ItemType(resources.getString(R.string.cspro_study_report_not_master), reportBean.getNotMasteredRate(), resources.getColor(R.color.cspro_study_report_not_master_color)));
                mPieChartView.addItemType(new PieChartView.ItemType(resources.getString(R.string.cspro_study_report_improving), reportBean.getImprovingRate(), resources.getColor(R.color.cspro_study_report_improving_color)));
                mPieChartView.addItemType(new PieChartView.ItemType(resources.getString(R.string.cspro_study_report_mastery), reportBean.getMasteryRate(), resources.getColor(R.color.cspro_study_report_mastery_color)));
                mPieChartView.setItemTextSize(DisplayUtils.sp2px(12));
                mPieChartView.handleLineType();
                mPieChartView.setInnerRadius(0.6f, false);
                // The total-knowledge count and its label stay in their previous visibility state
                // until the chart animation finishes, and are then revealed here.
                mPieChartView.setAnimatorListener(new PieChartView.AnimatorListener() {
                    @Override
                    public void onAnimationStart() {

                    }

                    @Override
                    public void onAnimationEnd() {
                        if (reportBean != null && mTvKnowledgeCount != null && mTvTodayKnowledgeLabel != null) {
                            mTvKnowledgeCount.setText(reportBean.getTotalKnowledgeCount() + "个");
                            mTvKnowledgeCount.setVisibility(View.VISIBLE);
                            mTvTodayKnowledgeLabel.setVisibility(View.VISIBLE);
                        }
                    }
                });
                mPieChartView.startAnim();

            } else {
                if (reportBean != null && mTvKnowledgeCount != null && mTvTodayKnowledgeLabel != null) {
                    mTvKnowledgeCount.setText(reportBean.getTotalKnowledgeCount() + "个");
                    mTvKnowledgeCount.setVisibility(View.VISIBLE);
                    mTvTodayKnowledgeLabel.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    @Override
    public void onGetStudyReportSuccess(final CSProTodayStudyReportBean reportBean) {
        // A null report shows the empty view instead, and nothing else on the screen changes.
        if (reportBean != null) {
            showDataView();
            // This must be set before setStudyData and geAdapterData run. Both read mReportBean,
            // and the tile fill adds to this report's showTypeList.
            mReportBean = reportBean;
            setStudyData(reportBean);//初始化顶部学习数据
            setPieViewData(reportBean);
            // Each successful load creates a new adapter, attaches the decoration created in
            // initData, and fills the list according to whichever tab is selected at that moment.
            mAdapter = new CSProStudyReportRecyclerviewAdapter(this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            mRecyclerView.addItemDecoration(mStudyPlanDetailItemDecoration);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            mAdapter.setData(geAdapterData());
            mRecyclerView.setAdapter(mAdapter);
            String suggestion = reportBean.getSuggestion();
            setSuggestion(suggestion);
        } else {
            showEmptyView();
        }
    }

    @Override
    public void onGetUserCategorySuccess(List<CSProCategoryRes.CSProCategory> cspro) {

    }


    /**
     * Fills the tiles based on how many counts are above zero, always taking them in priority
     * order video, file, homework, paper. One count: that count plus study length in two tiles.
     * Two counts: just those two, with no study length. Three counts: those three plus study
     * length in tile 4. Four counts: all four, with no study length. Zero counts: tile 1 shows the
     * video count, which is 0, and tile 2 shows study length. Example: video 3 and paper 2 give
     * mCount 2, so tile 1 shows video 3 and tile 2 shows paper 2.
     */
    private void setStudyData(final CSProTodayStudyReportBean reportBean) {
        try {
            if (reportBean == null) {
                return;
            }
            // Clears the recorded tile pairs from any earlier fill, so that the list ends up
            // matching only the tiles filled in this call.
            if (reportBean.getShowTypeList() != null && reportBean.getShowTypeList().size() > 0) {
                reportBean.getShowTypeList().clear();
            }
            mCount = 0;
            boolean isShowVideo = false;
            boolean isShowFile = false;
            boolean isShowHomeWork = false;
            boolean isShowPaper = false;
            int videoCount = reportBean.getVideoCount();
            int fileCount = reportBean.getFileCount();
            int homeworkQuestionCount = reportBean.getHomeworkQuestionCount();
            int paperCount = reportBean.getPaperCount();
            int studyLength = reportBean.getStudyLength();
            if (videoCount > 0) {
                mCount++;
                isShowVideo = true;
            }
            if (fileCount > 0) {
                mCount++;
                isShowFile = true;
            }
            if (homeworkQuestionCount > 0) {
                mCount++;
                isShowHomeWork = true;
            }
            if (paperCount > 0) {
                mCount++;
                isShowPaper = true;
            }
            if (mCount == 1) {
                mItem1.setVisibility(View.VISIBLE);
                mItem2.setVisibility(View.VISIBLE);
                mItem3.setVisibility(View.GONE);
                mItem4.setVisibility(View.GONE);
                if (isShowVideo) {
                    setTodayDataItemViewData(mItem1, videoCount, CSProStudyReportTodayDataItemView.TYPE_VIDEO);
                } else if (isShowFile) {
                    setTodayDataItemViewData(mItem1, fileCount, CSProStudyReportTodayDataItemView.TYPE_MATERIAL);
                } else if (isShowHomeWork) {
                    setTodayDataItemViewData(mItem1, homeworkQuestionCount, CSProStudyReportTodayDataItemView.TYPE_HOMEWORK);
                } else if (isShowPaper) {
                    setTodayDataItemViewData(mItem1, paperCount, CSProStudyReportTodayDataItemView.TYPE_PAPER);
                }
                setTodayDataItemViewData(mItem2, studyLength, CSProStudyReportTodayDataItemView.TYPE_STUDY_LENGTH);
            } else if (mCount == 2) {
                mItem1.setVisibility(View.VISIBLE);
                mItem2.setVisibility(View.VISIBLE);
                mItem3.setVisibility(View.GONE);
                mItem4.setVisibility(View.GONE);
                if (isShowVideo && isShowFile) {
                    setTodayDataItemViewData(mItem1, videoCount, CSProStudyReportTodayDataItemView.TYPE_VIDEO);
                    setTodayDataItemViewData(mItem2, fileCount, CSProStudyReportTodayDataItemView.TYPE_MATERIAL);
                } else if (isShowVideo && isShowHomeWork) {
                    setTodayDataItemViewData(mItem1, videoCount, CSProStudyReportTodayDataItemView.TYPE_VIDEO);
                    setTodayDataItemViewData(mItem2, homeworkQuestionCount, CSProStudyReportTodayDataItemView.TYPE_HOMEWORK);
                } else if (isShowVideo && isShowPaper) {
                    setTodayDataItemViewData(mItem1, videoCount, CSProStudyReportTodayDataItemView.TYPE_VIDEO);
                    setTodayDataItemViewData(mItem2, paperCount, CSProStudyReportTodayDataItemView.TYPE_PAPER);
                } else if (isShowFile && isShowHomeWork) {
                    setTodayDataItemViewData(mItem1, fileCount, CSProStudyReportTodayDataItemView.TYPE_MATERIAL);
                    setTodayDataItemViewData(mItem2, homeworkQuestionCount, CSProStudyReportTodayDataItemView.TYPE_HOMEWORK);
                } else if (isShowFile && isShowPaper) {
                    setTodayDataItemViewData(mItem1, fileCount, CSProStudyReportTodayDataItemView.TYPE_MATERIAL);
                    setTodayDataItemViewData(mItem2, paperCount, CSProStudyReportTodayDataItemView.TYPE_PAPER);
                } else if (isShowHomeWork && isShowPaper) {
                    setTodayDataItemViewData(mItem1, homeworkQuestionCount, CSProStudyReportTodayDataItemView.TYPE_HOMEWORK);
                    setTodayDataItemViewData(mItem2, paperCount, CSProStudyReportTodayDataItemView.TYPE_PAPER);
                }
            } else if (mCount == 3) {
                mItem1.setVisibility(View.VISIBLE);
                mItem2.setVisibility(View.VISIBLE);
                mItem3.setVisibility(View.VISIBLE);
                mItem4.setVisibility(View.VISIBLE);
                if (isShowVideo && isShowFile && isShowHomeWork) {
                    setTodayDataItemViewData(mItem1, videoCount, CSProStudyReportTodayDataItemView.TYPE_VIDEO);
                    setTodayDataItemViewData(mItem2, fileCount, CSProStudyReportTodayDataItemView.TYPE_MATERIAL);
                    setTodayDataItemViewData(mItem3, homeworkQuestionCount, CSProStudyReportTodayDataItemView.TYPE_HOMEWORK);
                } else if (isShowVideo && isShowFile && isShowPaper) {
                    setTodayDataItemViewData(mItem1, videoCount, CSProStudyReportTodayDataItemView.TYPE_VIDEO);
                    setTodayDataItemViewData(mItem2, fileCount, CSProStudyReportTodayDataItemView.TYPE_MATERIAL);
                    setTodayDataItemViewData(mItem3, paperCount, CSProStudyReportTodayDataItemView.TYPE_PAPER);
                } else if (isShowVideo && isShowHomeWork && isShowPaper) {
                    setTodayDataItemViewData(mItem1, videoCount, CSProStudyReportTodayDataItemView.TYPE_VIDEO);
                    setTodayDataItemViewData(mItem2, homeworkQuestionCount, CSProStudyReportTodayDataItemView.TYPE_HOMEWORK);
                    setTodayDataItemViewData(mItem3, paperCount, CSProStudyReportTodayDataItemView.TYPE_PAPER);
                } else if (isShowFile && isShowHomeWork && isShowPaper) {
                    setTodayDataItemViewData(mItem1, fileCount, CSProStudyReportTodayDataItemView.TYPE_MATERIAL);
                    setTodayDataItemViewData(mItem2, homeworkQuestionCount, CSProStudyReportTodayDataItemView.TYPE_HOMEWORK);
                    setTodayDataItemViewData(mItem3, paperCount, CSProStudyReportTodayDataItemView.TYPE_PAPER);
                }
                setTodayDataItemViewData(mItem4, studyLength, CSProStudyReportTodayDataItemView.TYPE_STUDY_LENGTH);
            } else if (mCount == 4) {
                mItem1.setVisibility(View.VISIBLE);
                mItem2.setVisibility(View.VISIBLE);
                mItem3.setVisibility(View.VISIBLE);
                mItem4.setVisibility(View.VISIBLE);
                setTodayDataItemViewData(mItem1, videoCount, CSProStudyReportTodayDataItemView.TYPE_VIDEO);
                setTodayDataItemViewData(mItem2, fileCount, CSProStudyReportTodayDataItemView.TYPE_MATERIAL);
                setTodayDataItemViewData(mItem3, homeworkQuestionCount, CSProStudyReportTodayDataItemView.TYPE_HOMEWORK);
                setTodayDataItemViewData(mItem4, paperCount, CSProStudyReportTodayDataItemView.TYPE_PAPER);
            } else {
                mItem1.setVisibility(View.VISIBLE);
                mItem2.setVisibility(View.VISIBLE);
                mItem3.setVisibility(View.GONE);
                mItem4.setVisibility(View.GONE);
                setTodayDataItemViewData(mItem1, videoCount, CSProStudyReportTodayDataItemView.TYPE_VIDEO);
                setTodayDataItemViewData(mItem2, studyLength, CSProStudyReportTodayDataItemView.TYPE_STUDY_LENGTH);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Puts the value into the tile and then adds (type, value) to the report's showTypeList, so
     * the list follows the order the tiles were filled in. If the tile is null, nothing is
     * recorded. If there is no report yet, only the view is updated.
     */
    private void setTodayDataItemViewData(CSProStudyReportTodayDataItemView item, int data, int type) {
        if (item != null) {
            item.setData(data, type);
            if (mReportBean != null) {
                List<Pair<Integer, Integer>> showTypeList = mReportBean.getShowTypeList();
                // If the report has no list yet, one is created holding this first pair and stored
                // back into the report, so later calls take the else branch and append to it.
                if (showTypeList == null) {
                    showTypeList = new ArrayList<>();
                    showTypeList.add(new Pair<>(type, data));
                    mReportBean.setShowTypeList(showTypeList);
                } else {
                    showTypeList.add(new Pair<>(type, data));
                }
            }
        }
    }

    private void setSuggestion(String tips) {
        // An empty or null tip leaves the tip text as it was.
        if (!TextUtils.isEmpty(tips)) {
            String userName = StudyCenterUserHelper.getNickname();
            // The nickname is coloured only when the tip starts with it. The span covers indices 0
            // up to the nickname's length, end excluded: with a 4-character nickname, characters 0
            // to 3 turn opaque blue and the rest keep the view's default colour.
            if (!TextUtils.isEmpty(userName) && tips.startsWith(userName)) {
                SpannableString spannedString = new SpannableString(tips);
                spannedString.setSpan(new ForegroundColorSpan(0xFF1683FF), 0, userName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvTips.setText(spannedString);
            } else {
                mTvTips.setText(tips);
            }
        }
    }


    /**
     * Refills the shared list from one of the report's four knowledge lists, chosen by the
     * selected tab. The checks go in this order: not mastered, improving, mastered, and otherwise
     * not studied. A null or empty source list adds nothing.
     */
    private List<CSProReportKnowledge> geAdapterData() {
        if (mKnowloegeItemBeans == null) {
            mKnowloegeItemBeans = new ArrayList<>();
        } else {
            mKnowloegeItemBeans.clear();
        }
        if (mReportBean != null) {
            if (mRlNotMaster.isSelected()) {
                if (mReportBean.getNotMasteryList() != null && mReportBean.getNotMasteryList().size() > 0) {
                    mKnowloegeItemBeans.addAll(mReportBean.getNotMasteryList());
                }
            } else if (mRlImproving.isSelected()) {
                if (mReportBean.getImprovingList() != null && mReportBean.getImprovingList().size() > 0) {
                    mKnowloegeItemBeans.addAll(mReportBean.getImprovingList());
                }
            } else if (mRlMastery.isSelected()) {
                if (mReportBean.getMasteryList() != null && mReportBean.getMasteryList().size() > 0) {
                    mKnowloegeItemBeans.addAll(mReportBean.getMasteryList());
                }
            } else {
                if (mReportBean.getNotStudyList() != null && mReportBean.getNotStudyList().size() > 0) {
                    mKnowloegeItemBeans.addAll(mReportBean.getNotStudyList());
                }
            }
        }
        // If nothing was added, one item with resource type -100 is inserted, so the adapter
        // always gets at least one row.
        if (mKnowloegeItemBeans.size() == 0) {
            CSProReportKnowledge item = new CSProReportKnowledge();
            item.setResourceType(-100);
            mKnowloegeItemBeans.add(item);
        }
        return mKnowloegeItemBeans;
    }


    @Override
    public void onGetStudyReportFailed(Throwable error) {
        // The base class handles the failure first, and the error is then logged with its
        // throwable.
        super.onGetStudyReportFailed(error);
        YLog.error(this, "获取今日学习报告数据失败", error);
    }


    @Override
    public void setBlueTheme() {
        // Makes the status bar transparent and turns light mode off.
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        StatusBarUtils.setStatusBarLightMode(this, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onViewClicked(View v) {
        // The base class sees every click first. Within this override the back button matches no
        // branch, so any action for it has to come from super.onViewClicked.
        super.onViewClicked(v);
        int viewId = v.getId();
        // The four tabs map to indices 0 to 3 in the same order as the pie slices.
        if (viewId == R.id.rl_not_study) {
            setSelectIndex(0);
        } else if (viewId == R.id.rl_not_master) {
            setSelectIndex(1);
        } else if (viewId == R.id.rl_improving) {
            setSelectIndex(2);
        } else if (viewId == R.id.rl_mastery) {
            setSelectIndex(3);
        } else if (viewId == R.id.iv_share) {
            // Passes false to the share flow. getShareImageContentView in this class ignores that
            // flag and always shares today's report.
            onShareReportData(false);
        }
    }

    /**
     * Selects exactly one tab. An index of 1, 2 or 3 selects not mastered, improving or mastered,
     * and any other value, including 0, selects not studied.
     */
    private void setSelectIndex(int index) {
        if (index == 1) {
            mRlNotStudy.setSelected(false);
            mRlNotMaster.setSelected(true);
            mRlImproving.setSelected(false);
            mRlMastery.setSelected(false);
        } else if (index == 2) {
            mRlNotStudy.setSelected(false);
            mRlNotMaster.setSelected(false);
            mRlImproving.setSelected(true);
            mRlMastery.setSelected(false);
        } else if (index == 3) {
            mRlNotStudy.setSelected(false);
            mRlNotMaster.setSelected(false);
            mRlImproving.setSelected(false);
            mRlMastery.setSelected(true);
        } else {
            mRlNotStudy.setSelected(true);
            mRlNotMaster.setSelected(false);
            mRlImproving.setSelected(false);
            mRlMastery.setSelected(false);
        }

        // The list is rebuilt only once an adapter exists, which means after a successful load.
        // Clicking a tab before that changes only the selection, and the success path picks up
        // that choice.
        if (mAdapter != null) {
            mAdapter.setData(geAdapterData());
            // geAdapterData returns the same list object with new contents, so a full data-set
            // refresh is used to redraw the rows.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected ShareImageContentView getShareImageContentView(boolean isTopicReportData) {
        CSProShareTodayStudyReportConentView shareReportContentView = new CSProShareTodayStudyReportConentView(this);
        // Shares the last loaded report, including the showTypeList recorded while the tiles were
        // filled. Before the first successful load this field is still null.
        shareReportContentView.setReportContent(mReportBean);
        return shareReportContentView;
    }

    @Override
    protected void bindView() {
        super.bindView();
        mItem1 = findViewById(R.id.item1);
        mItem2 = findViewById(R.id.item2);
        mItem3 = findViewById(R.id.item3);
        mItem4 = findViewById(R.id.item4);
        mRlNotStudy = findViewById(R.id.rl_not_study);
        mRlNotMaster = findViewById(R.id.rl_not_master);
        mRlImproving = findViewById(R.id.rl_improving);
        mRlMastery = findViewById(R.id.rl_mastery);
        mRecyclerView = findViewById(R.id.cspro_task_recycle_view);
        mTvTips = findViewById(R.id.tv_tips);
        mTvKnowledgeCount = findViewById(R.id.tv_knowledge_count);
        mTvTodayKnowledgeLabel = findViewById(R.id.tv_today_knowledge_label);
        mPieChartView = findViewById(R.id.pie_chart_view);
        mIvBack = findViewById(R.id.iv_back);
        mIvShare = findViewById(R.id.iv_share);
        // All six listeners send their clicks through onViewClicked, which dispatches on the view
        // id.
        mIvBack.setOnClickListener(v -> onViewClicked(v));
        mRlNotStudy.setOnClickListener(v -> onViewClicked(v));
        mRlNotMaster.setOnClickListener(v -> onViewClicked(v));
        mRlImproving.setOnClickListener(v -> onViewClicked(v));
        mRlMastery.setOnClickListener(v -> onViewClicked(v));
        mIvShare.setOnClickListener(v -> onViewClicked(v));
    }
}
