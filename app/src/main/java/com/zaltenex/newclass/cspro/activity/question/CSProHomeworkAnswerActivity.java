/*
 * Runs a homework question session and, after submission, a practice report screen shown over the
 * question pager. The static startActivity overloads pack the intent extras. openType decides how
 * the ids are used: in answering modes they are question ids, and in analysis modes 2 and 5 they
 * are user-answer ids. Submitting posts the answers, stores the returned answer details on the
 * topics and in the local database, then fetches report details by the returned user-answer ids.
 * Those details fill the score rings, counts, answer card, chapter tree and mastery bar chart. The
 * report container and the analysis pager share one screen and are switched by visibility, and
 * onCloseActivity reads those states to choose between finishing, showing the report again or
 * asking to save progress.
 */
package com.zaltenex.newclass.cspro.activity.question;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.IDBApi;
import com.edu24.data.db.entity.DBQuestionRecord;
import com.edu24.data.server.cspro.ICSProApi;
import com.edu24.data.server.cspro.entity.CSProChapterKnowledge;
import com.edu24.data.server.cspro.entity.CSProMasteryChangeInfo;
import com.edu24.data.server.cspro.entity.CSProResource;
import com.edu24.data.server.cspro.response.CSProStudyPathRes;
import com.edu24.data.server.cspro.response.CSProSubmitAnswerRes;
import com.edu24.data.server.entity.AnswerDetail;
import com.edu24.data.server.entity.Homework;
import com.edu24.data.server.entity.HomeworkAnswer;
import com.edu24.data.server.entity.HomeworkAnswerDetail;
import com.edu24.data.server.entity.UserAnswerDetail;
import com.edu24.data.server.response.AnswerListRes;
import com.edu24.data.server.response.HomeworkAnswerDetailRes;
import com.edu24.data.server.response.HomeworkListRes;
import com.zaltenex.newclass.cspro.activity.question.model.CSProBaseQuestionParams;
import com.zaltenex.newclass.cspro.activity.question.model.CSProQuestionConst;
import com.zaltenex.newclass.cspro.adapter.ChapterTreeViewListAdapter;
import com.zaltenex.newclass.cspro.controller.TaskListController;
import com.zaltenex.newclass.cspro.model.CSProParamsModel;
import com.zaltenex.newclass.cspro.widget.CSProPaperReportConentView;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.studycenter.homework.adapter.HomeworkCardItemAdapter;
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo;
import com.zaltenex.newclass.studycenter.homework.presenter.CSProGetReportContract;
import com.zaltenex.newclass.studycenter.homework.presenter.CSProGetReportPresenter;
import com.zaltenex.newclass.studycenter.homework.widget.QuestionViewFragment;
import com.zaltenex.newclass.utils.CollectionUtils;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.zaltenex.newclass.widget.RoundProgressBar;
import com.zaltenex.newclass.widget.ShareImageContentView;
import com.zaltenex.newclass.widget.tree.treeview.TreeViewList;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.Gson;
import com.lorlanex.android.platform.image.OnLoadImageListener;
import com.lorlanex.android.platform.model.ShareTypeModel;
import com.lorlanex.android.platform.utils.ArrayUtils;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.utils.statusbar.StatusBarUtils;
import com.lorlanex.android.platform.widgets.HQGridSpacesItemDecoration;
import com.lorlanex.android.platform.widgets.SharePopWindowV2;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.studycenter.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Uses fields of CSProBaseQuestionActivity such as openType, homeworkList, viewPager and mAdapter.
 * The report-presenter callbacks at the end of the class merge answer details into homeworkList.
 */
public class CSProHomeworkAnswerActivity extends CSProBaseQuestionActivity implements CSProGetReportContract.IView {

    /**
     * 练习报告布局
     */
    protected RoundProgressBar mScoreProgressBar;
    protected RoundProgressBar mRateProgressBar;
    protected TextView mScoreTextView;
    protected TextView mRateTextView;
    protected View mScoreLayout;
    protected View mScoreLine;
    protected TextView mScoreBottomRightText;
    protected TextView mRedoView;
    protected TextView mExerciseView;
    protected TextView mTextAllAnalyze;

    protected TextView mNameView;
    protected TextView mDescView;

    protected TextView mTotalTv;
    protected TextView mRightTv;
    protected TextView mErrorTv;
    protected TextView mNoneTv;

    protected RecyclerView mQuestionCardView;
    protected TextView mQuestionMoreCardTv;
    protected TextView mChapterTreeMoreTv;

    /**
     * True while the answer card is expanded to its scrollable height. It is flipped only in
     * onClick, after the label has been updated from the old value.
     */
    private boolean isQuestionMore = false;
    /**
     * True while the chapter tree is fully expanded. Both the expand button and row taps in the
     * tree listener keep it in step with the adapter.
     */
    private boolean isChapterTreeMore = false;

    /**
     * Number of answer-card rows at five cards per row. It is set in onGetQuestionDataSuccess and
     * read by showReportLayout and the expand button.
     */
    protected int paperCardRows;

    protected TreeViewList mChapterTreeView;

    protected BarChart mBarChart;

    protected CardView mCardView3;
    protected CardView mCardView2;

    private ImageView share_iv;
    private ImageView analyze_share_iv;

    protected HomeworkCardItemAdapter mCardAdapter;
    private ChapterTreeViewListAdapter mChapterTreeViewListAdapter;

    /**
     * Built on the first share tap and reused by later taps, so the report image is composed only
     * once per screen.
     */
    protected ShareImageContentView mShareImageConentView;
    private Bitmap mShareBitmap;
    private SharePopWindowV2 mSharePopWindow;
    /**
     * Created on first use by onShareReportData and handed to the share view, which reports the
     * rendered bitmap or a failure through it.
     */
    protected OnLoadImageListener mOnLoadImageLisetener;
    /**
     * Right rate as a whole percentage from the answer summary, which is why the rate ring's max
     * is fixed at 100.
     */
    protected int mRate;
    protected int mTotalCount;
    /**
     * Answer time in whole minutes, rounded up in showReportLayout. The share view receives it
     * multiplied back to seconds.
     */
    protected int mUseTime;

    /**
     * Collapsed answer-card height in dp, equal to two rows of 44 dp. With more rows, the rest
     * stay hidden until the expand button is used.
     */
    protected static final int MAX_CARD_H = 88;

    // 答案解析/报告View的容器
    protected ViewGroup mReportContainer;
    /**
     * Its top margin is set to the status bar height each time the screen switches between report
     * and analysis.
     */
    protected View mRootView;

    /**
     * Attached in initViews and detached and cleared in onDestroy.
     */
    protected CSProGetReportPresenter mCSProGetReportPresenter;

    /**
     * Opens answering mode (openType 1) for a resource-linked set. plan_date is only added when
     * non-empty, so the receiver finds it absent rather than blank.
     */
    public static void startActivity(Context context, ArrayList<Long> questionIds, CSProResource resource,
                                     int categoryId, int secondCategoryId, long productId, int knowledgeId, String knowledgeName,
                                     int goodsId, int pathSource, String planDate, long pathId) {
        Intent intent = new Intent(context, CSProHomeworkAnswerActivity.class);
        intent.putExtra("questionIds", questionIds);
        intent.putExtra("openType", 1);
        intent.putExtra("questionType", 1);
        intent.putExtra("sourceType", 1);
        intent.putExtra("parent_resource", resource);
        intent.putExtra("category_id", categoryId);
        intent.putExtra("second_category_id", secondCategoryId);
        intent.putExtra("productId", productId);
        intent.putExtra("knowledgeId", knowledgeId);
        intent.putExtra("knowledgeName", knowledgeName);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("intent_path_id", pathId);
        intent.putExtra("path_source", pathSource);
        if (!TextUtils.isEmpty(planDate)) {
            intent.putExtra("plan_date", planDate);
        }
        context.startActivity(intent);
    }

    /**
     * Opens answering mode for a study-report set with no resource, knowledge or path extras. The
     * isStudyReport flag switches submission to the grouped endpoint and makes closing finish
     * directly.
     */
    public static void startActivity(Context context,ArrayList<Long> questionIds, int categoryId,
                                     int secondCategoryId, long productId, int goodsId) {
        Intent intent = new Intent(context, CSProHomeworkAnswerActivity.class);
        intent.putExtra("questionIds", questionIds);
        intent.putExtra("openType", 1);
        intent.putExtra("questionType", 1);
        intent.putExtra("sourceType", 1);
        intent.putExtra("category_id", categoryId);
        intent.putExtra("second_category_id", secondCategoryId);
        intent.putExtra("productId", productId);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("isStudyReport", true);
        context.startActivity(intent);
    }

    /**
     * Same as the first overload, but the caller picks openType; for example 2 or 5 opens analysis
     * instead of answering.
     */
    public static void startActivity(Context context, ArrayList<Long> questionIds, CSProResource resource,
                                     int categoryId, int secondCategoryId, long productId, int knowledgeId, String knowledgeName,
                                     int goodsId, int pathSource, String planDate, long pathId, int openType) {
        Intent intent = new Intent(context, CSProHomeworkAnswerActivity.class);
        intent.putExtra("questionIds", questionIds);
        intent.putExtra("openType", openType);
        intent.putExtra("questionType", 1);
        intent.putExtra("sourceType", 1);
        intent.putExtra("parent_resource", resource);
        intent.putExtra("category_id", categoryId);
        intent.putExtra("second_category_id", secondCategoryId);
        intent.putExtra("productId", productId);
        intent.putExtra("knowledgeId", knowledgeId);
        intent.putExtra("knowledgeName", knowledgeName);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("intent_path_id", pathId);
        intent.putExtra("path_source", pathSource);
        if (!TextUtils.isEmpty(planDate)) {
            intent.putExtra("plan_date", planDate);
        }
        context.startActivity(intent);
    }

    /**
     * Copies every field from the params bean. questionIds, the error type and the chapter id are
     * only put when non-null, and plan_date only when non-empty.
     */
    public static void startActivity(Context context, CSProBaseQuestionParams paramsBean) {
        Intent intent = new Intent(context, CSProHomeworkAnswerActivity.class);
        if (paramsBean.getQuestionIds() != null) {
            intent.putExtra("questionIds", paramsBean.getQuestionIds());
        }
        intent.putExtra("openType", paramsBean.getOpenType());
        intent.putExtra("questionType", paramsBean.getQuestionType());
        intent.putExtra("sourceType", paramsBean.getSourceType());
        intent.putExtra("parent_resource", paramsBean.getParentResource());
        intent.putExtra("category_id", paramsBean.getCategoryId());
        intent.putExtra("second_category_id", paramsBean.getSecondCategoryId());
        intent.putExtra("productId", paramsBean.getProductId());
        intent.putExtra("knowledgeId", paramsBean.getKnowledgeId());
        intent.putExtra("knowledgeName", paramsBean.getKnowledgeName());
        intent.putExtra("goodsId", paramsBean.getGoodsId());
        intent.putExtra("intent_path_id", paramsBean.getPathId());
        intent.putExtra("path_source", paramsBean.getPathSource());
        if (!TextUtils.isEmpty(paramsBean.getPlanDate())) {
            intent.putExtra("plan_date", paramsBean.getPlanDate());
        }

        if (paramsBean.getErrorType() != null) {
            intent.putExtra("intent_errortype", paramsBean.getErrorType());
        }

        if (paramsBean.getChapterId() != null) {
            intent.putExtra("intent_chapter_id", paramsBean.getChapterId());
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentLayoutResourceId() {
        return R.layout.cspro_activity_homework_answer;
    }

    @Override
    protected void initDataParams() {
        super.initDataParams();
        // Starting pager page, defaulting to the first question.
        currentQuestionPosition = getIntent().getIntExtra("questionPosition", 0);
        isStudyReport = getIntent().getBooleanExtra("isStudyReport", false);
    }

    @Override
    protected void refreshTitle() {
        // Analysis titles apply for openType 2 or 5, or once a submission has succeeded; for
        // example openType 1 after submitting shows 答案解析 with the share icon. The delete button
        // stays only for wrong-question sets (titleType 1 or sourceType 9).
        if (openType == 2 || isSubmitSuccess || openType == 5) {
            middle_text.setText("答案解析");
            if (titleType == 1 || sourceType == 9) {
                mDelView.setVisibility(View.VISIBLE);
            } else {
                mDelView.setVisibility(View.GONE);
            }
            mSettingView.setVisibility(View.GONE);
            analyze_share_iv.setVisibility(View.VISIBLE);
        } else {
            // Answering titles are checked in order: wrong-question set, then favourites, then
            // chapter practice for sourceType 8, else the default homework title. Only the
            // wrong-question set keeps the delete button.
            String title = "课后作业";
            mDelView.setVisibility(View.GONE);
            if(titleType == 1 || sourceType == 9){
                title = "错题集";
                mDelView.setVisibility(View.VISIBLE);
            } else if(titleType == 2 || sourceType == 10){
                title = "收藏本";
            } else if (sourceType == 8) {
                title = "章节练习";
            }
            middle_text.setText(title);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Attaching here and detaching in onDestroy limits report callbacks to the activity's
        // lifetime.
        mCSProGetReportPresenter = new CSProGetReportPresenter();
        mCSProGetReportPresenter.onAttach(this);

        mReportContainer = findViewById(R.id.homework_report_container);
        mRootView = findViewById(R.id.root_view);
        // Subclasses may supply another report layout or null. The lookups below expect the report
        // view ids to exist in the window either way, since the activity's findViewById searches
        // the whole content.
        if (getReportLayout() != null) {
            mReportContainer.addView(getReportLayout());
        }

        mScoreTextView = (TextView) findViewById(R.id.text_score);
        mRateTextView = (TextView) findViewById(R.id.text_rate);
        mScoreProgressBar = (RoundProgressBar) findViewById(R.id.score_progress_bar);
        mRateProgressBar = (RoundProgressBar) findViewById(R.id.rate_progress_bar);
        // The rate ring shows a percentage, so its max is fixed. The score ring's max is set per
        // report from the total score.
        mRateProgressBar.setMax(100);
        share_iv = (ImageView) findViewById(R.id.share_iv);
        analyze_share_iv = (ImageView) findViewById(R.id.analyze_share_view);
        TextView mTextTitle = (TextView) findViewById(R.id.text_title);
        mTextTitle.setText("练习报告");
        mScoreBottomRightText = (TextView) findViewById(R.id.text_score_bottom_right_view);
        mRedoView = (TextView) findViewById(R.id.text_redo);
        mExerciseView = (TextView) findViewById(R.id.text_exercise);
        mScoreLayout = findViewById(R.id.score_layout);
        mScoreLine = findViewById(R.id.score_line_view);
        // The score row stays hidden in this screen's report.
        mScoreLayout.setVisibility(View.GONE);
        mScoreLine.setVisibility(View.GONE);

        // All these clicks route to onClick below, which runs the superclass handler before its
        // own cases.
        findViewById(R.id.back_iv).setOnClickListener(this);
        mScoreBottomRightText.setOnClickListener(this);
        share_iv.setOnClickListener(this);
        analyze_share_iv.setOnClickListener(this);
        mRedoView.setOnClickListener(this);
        mExerciseView.setOnClickListener(this);

        mTextAllAnalyze = (TextView) findViewById(R.id.text_all_analyze);
        mTextAllAnalyze.setText("查看全部解析");
        mRedoView.setText("查看错误解析");

        mNameView = (TextView) findViewById(R.id.name_tv);
        mDescView = (TextView) findViewById(R.id.desc_tv);

        mTotalTv = (TextView) findViewById(R.id.total_question_tv);
        mRightTv = (TextView) findViewById(R.id.right_question_tv);
        mErrorTv = (TextView) findViewById(R.id.error_question_tv);
        mNoneTv = (TextView) findViewById(R.id.none_question_tv);

        mQuestionCardView = (RecyclerView) findViewById(R.id.question_grid_view);
        mQuestionMoreCardTv = (TextView) findViewById(R.id.question_card_more_tv);

        mChapterTreeView = (TreeViewList) findViewById(R.id.chapter_tree_view);
        mChapterTreeMoreTv = (TextView) findViewById(R.id.chapter_tree_more_tv);

        mBarChart = findViewById(R.id.bar_chart_view);

        mCardView3 = findViewById(R.id.card_view3);
        mCardView2 = findViewById(R.id.card_view2);

        mTextAllAnalyze.setOnClickListener(this);
        mQuestionMoreCardTv.setOnClickListener(this);
        mChapterTreeMoreTv.setOnClickListener(this);
        mChapterTreeViewListAdapter = new ChapterTreeViewListAdapter(this, 1);
        mChapterTreeViewListAdapter.setChapterTreeViewItemClickListener(new ChapterTreeViewListAdapter.ChapterTreeViewItemClickListener() {

            @Override
            public void onChangeShirnkOrExpand(int postion) {
                super.onChangeShirnkOrExpand(postion);

                // Keeps the expand button in step when rows are opened or closed one by one. Once
                // every row is expanded, the label switches to collapse; once any row closes, it
                // switches back. moreChangeView reads the old flag, so the flag changes after the
                // call.
                boolean isExpandAll = mChapterTreeViewListAdapter.isExpandAll();

                if (isExpandAll && !isChapterTreeMore) {
                    moreChangeView(mChapterTreeMoreTv, isChapterTreeMore);
                    isChapterTreeMore = true;
                } else if (!isExpandAll && isChapterTreeMore) {
                    moreChangeView(mChapterTreeMoreTv, isChapterTreeMore);
                    isChapterTreeMore = false;
                }

                // The visible row count changed, so the tree's fixed height must be recomputed.
                updateTreeViewHeight();
            }

            @Override
            public void onItemClick(CSProChapterKnowledge item, boolean isDoQuestion, int postion) {

            }
        });
        mChapterTreeView.setAdapter(mChapterTreeViewListAdapter);

        // Both setups use views found above, so they must run after the lookups.
        initCardView();
        initBarChatView();
    }

    protected void initCardView() {
        mCardAdapter = new HomeworkCardItemAdapter(this);
        mCardAdapter.setOnItemClickListener(itemClickListener);

        // The non-scrolling grid is the collapsed default; the expand button swaps in the
        // scrollable gridLayoutManager. The decoration receives 20 dp and 0 as its spacing
        // arguments.
        mQuestionCardView.setLayoutManager(gridLayoutNoScrollManager);
        mQuestionCardView.addItemDecoration(new HQGridSpacesItemDecoration(DisplayUtils.dip2px(this, 20), 0));
        mQuestionCardView.setAdapter(mCardAdapter);
    }

    /**
     * Sets the chart up as a static display with no zoom, legend, description or visible y axes. X
     * labels sit at the bottom, centred under each grouped pair. Data arrives later through
     * setBarChartData.
     */
    private void initBarChatView() {
        mBarChart.setDoubleTapToZoomEnabled(false);
        mBarChart.setScaleEnabled(false);
        mBarChart.getDescription().setEnabled(false);
        mBarChart.setNoDataText("暂无数据");
        mBarChart.setNoDataTextColor(0xFF9598A2);
        mBarChart.setBackgroundColor(0xFFFFFFFF);
        mBarChart.setDrawGridBackground(false);
        mBarChart.setDrawBarShadow(false);
        mBarChart.setHighlightFullBarEnabled(false);
        mBarChart.setDrawBorders(true);
        mBarChart.setPinchZoom(false);
        mBarChart.setDoubleTapToZoomEnabled(false);
        mBarChart.setFitBars(false);
        mBarChart.fitScreen();
        mBarChart.getLegend().setEnabled(false);
        mBarChart.setDrawBorders(false);
        Description description = new Description();
        description.setEnabled(false);
        mBarChart.setDescription(description);
        mBarChart.setEnabled(false);

        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineColor(0xFFEDEDED);
        xAxis.setTextSize(8f);
        xAxis.setEnabled(true);
        xAxis.setAxisMinimum(0f);
        xAxis.setCenterAxisLabels(true);

        YAxis leftAxis = mBarChart.getAxisLeft();
        YAxis rightAxis = mBarChart.getAxisRight();
        leftAxis.setDrawAxisLine(true);
        rightAxis.setDrawAxisLine(false);
        leftAxis.setYOffset(0f);

        rightAxis.setEnabled(false);
        leftAxis.setEnabled(false);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setLabelCount(7, true);

        // Both data sets depend on the left axis, so pinning its minimum at zero makes every bar
        // start from the baseline.
        leftAxis.setAxisMinValue(0);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(0);
        leftAxis.setAxisMinimum(0);
    }

    /**
     * Draws at most five knowledge points as pairs of bars: grey for mastery before the practice
     * and blue for mastery after it. A null or empty list hides the whole card instead.
     */
    protected void setBarChartData(List<CSProMasteryChangeInfo> masteryChangeInfos) {
        if (masteryChangeInfos == null || masteryChangeInfos.size() <= 0) {
            mCardView3.setVisibility(View.GONE);
            return;
        }

        mCardView3.setVisibility(View.VISIBLE);

        int size = masteryChangeInfos.size();
        // Caps the count at five; for example, seven infos draw indices 0 to 4 and ignore the
        // rest.
        if (size > 5) {
            size = 5;
        }

        // A separate variable is needed because the formatter below captures it, and size is
        // reassigned above, so size is not effectively final.
        int masterSize = size;
        mBarChart.setMaxVisibleValueCount(size + 10);
        List<BarEntry> barEntries = new ArrayList<>();
        List<BarEntry> barEntries1 = new ArrayList<>();

        for (int i = 0; i < size; i++) {
            CSProMasteryChangeInfo bean = masteryChangeInfos.get(i);

            // A before value of zero or less is drawn as 1, so the grey bar still shows as a
            // sliver. The entry data keeps the original bean.
            BarEntry barEntry = new BarEntry(i, bean.masteryRateChangeBefore <= 0 ? 1 : bean.masteryRateChangeBefore);
            barEntry.setData(bean);
            barEntries.add(barEntry);

            barEntry = new BarEntry(i, bean.masteryRateChangeAfter);
            barEntry.setData(bean);
            barEntries1.add(barEntry);
        }

        XAxis xAxis = mBarChart.getXAxis();
        // The x axis spans 0 to size, with one label slot per index.
        xAxis.setAxisMaximum(size);
        xAxis.setLabelCount(size);
        xAxis.setTextColor(0xFF82849D);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (value < 0) {
                    return "";
                }
                // Maps an axis value back to a list index, wrapping by masterSize; for example,
                // with five entries a value of 6.0 gives 6 % 5 = 1. Negative values get no label.
                int position = value == 0 ? 0 : (int) value % masterSize;
                String labelValue = masteryChangeInfos.get(position).kName;

                // Names longer than four characters are cut to their first four plus an ellipsis,
                // and empty names show only the ellipsis.
                if (!TextUtils.isEmpty(labelValue) && labelValue.length() > 4) {
                    labelValue = labelValue.substring(0, 4) + "...";
                }

                return TextUtils.isEmpty(labelValue) ? "..." : labelValue;
            }
        });

        List<IBarDataSet> barDataSets = new ArrayList<>();
        // The labels are null because the legend is off. Values are not drawn on the bars.
        BarDataSet barDataSet = new BarDataSet(barEntries, null);
        barDataSet.setColor(0xFFEBEEF5);
        barDataSet.setFormSize(0f);
        barDataSet.setDrawValues(false);
        BarDataSet barDataSet1 = new BarDataSet(barEntries1, null);
        barDataSet1.setColor(0xFF6699FF);
        barDataSet1.setFormSize(0f);
        barDataSet1.setDrawValues(false);

        barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        barDataSet1.setAxisDependency(YAxis.AxisDependency.LEFT);
        barDataSets.add(barDataSet);
        barDataSets.add(barDataSet1);

        // The order before, then after decides which bar sits on the left in each group.
        BarData data = new BarData(barDataSet, barDataSet1);
        mBarChart.setData(data);
        // groupBars lays the two sets side by side from x 0. Each group takes two bar widths of
        // 0.18 plus two bar spaces of 0.044, then 0.60 of gap before the next index.
        float groupSpace = 0.60f;
        float barSpace = 0.044f;
        float barWidth = 0.18f;
        data.setBarWidth(barWidth);
        mBarChart.groupBars(0, groupSpace, barSpace);
        mBarChart.invalidate();
    }

    protected void setChapterData(List<CSProChapterKnowledge> chapters) {
        // A null or empty list hides the chapter card. Otherwise the tree is rendered and resized
        // to show every row.
        if (chapters == null || chapters.size() <= 0) {
            mCardView2.setVisibility(View.GONE);
            return;
        } else {
            mChapterTreeViewListAdapter.renderTreeView(chapters);
            updateTreeViewHeight();
        }
    }

    /**
     * Tapping a card switches to full analysis, which hides the report and resets the pager to the
     * first question, then jumps to the tapped card. The jump must come last, or the reset would
     * override it.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mCardAdapter.notifyDataSetChanged();
            handleShowAllAnalyzeClick(true);

            viewPager.setCurrentItem(position);
        }
    };

    /**
     * Leaves the report for the analysis pager, setting a white status bar and pushing the root
     * view below the status bar. With isAll the full list is shown; otherwise the superclass's
     * wrong-answer path runs.
     */
    private void handleShowAllAnalyzeClick(boolean isAll) {
        mReportContainer.setVisibility(View.GONE);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#ffffff"));
        int statusBarHeight = DisplayUtils.getStatusBarHeight(this);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mRootView.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;

        if (isAll) {
            // 查看全部解析
            if (originalHomeworkList != null && originalHomeworkList.size() > 0) {
                homeworkList.clear();
                homeworkList.addAll(originalHomeworkList);

                for (int i = 0; i < homeworkList.size(); i++) {
                    homeworkList.get(i).isShowAnalyze = true;
                    QuestionViewFragment viewFragment = (QuestionViewFragment) mAdapter.getFragment(i);
                    if (viewFragment != null) {
                        viewFragment.setQuestionInfo(homeworkList.get(i));
                        viewFragment.getHomeworkHtml();
                    }
                }

                mAdapter.notifyDataSetChanged();
                viewPager.setCurrentItem(0);

                showAllAnalyze();
                refreshPageView();

                // Clearing and nulling the list makes the restore a one-time step. Later taps take
                // the else branch and only show the analysis again.
                originalHomeworkList.clear();
                originalHomeworkList = null;
            } else {
                showAllAnalyze();
                refreshPageView();
                viewPager.setCurrentItem(0);
            }
        } else {
            // 查看错误解析
            handleShowWrongAnalyzeClick();
        }
    }

    /**
     * Five-column grid that refuses vertical scrolling, so the collapsed answer card shows only
     * the rows that fit its fixed height.
     */
    private GridLayoutManager gridLayoutNoScrollManager = new GridLayoutManager(this, 5) {
        @Override
        public boolean canScrollVertically() {
            return false;
        }
    };

    /**
     * Scrollable five-column grid used while the answer card is expanded.
     */
    private GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);

    /**
     * 更新TreeView的高度
     */
    private void updateTreeViewHeight() {
        int totalHeight = 0;

        // Measures every row with unspecified specs, sums the heights and adds one divider between
        // each pair of rows, so the list is as tall as its content. For example, three 40 px rows
        // with 1 px dividers give 122 px.
        int count = mChapterTreeViewListAdapter.getCount();
        for (int i = 0; i < count; i++) {
            View mView = mChapterTreeViewListAdapter.getView(i, null, mChapterTreeView);
            mView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            totalHeight += mView.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = mChapterTreeView.getLayoutParams();
        params.height = totalHeight + (mChapterTreeView.getDividerHeight() * (count - 1));
        mChapterTreeView.setLayoutParams(params);
        mChapterTreeView.requestLayout();
    }

    /**
     * 报告View
     */
    protected View getReportLayout() {
        // With attachToRoot false, the view only takes the container's layout params, and
        // initViews adds it itself.
        return LayoutInflater.from(this).inflate(R.layout.cspro_paper_question_score_layout, mReportContainer, false);
    }

    /**
     * 查看解析时点击底部中间按钮后操作
     */
    protected void handleBottomMiddleButtonClickWhenAnalyzeQuestion() {
        // Shows the report over the pager with a blue status bar. The root view keeps the same
        // status-bar top margin as in analysis mode.
        mReportContainer.setVisibility(View.VISIBLE);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#5A82FF"));

        int statusBarHeight = DisplayUtils.getStatusBarHeight(this);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mRootView.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
    }

    /**
     * Marks the session as submitted, then loads the report for the submitted answers and shows it
     * through showReportLayout; no dialog is built here. On error it only shows a toast, so the
     * report stays hidden.
     */
    protected void showSubmitSuccessDialog(final CSProSubmitAnswerRes submitAnswerRes) {
        isSubmitSuccess = true;
        List<Long> userAnswerIds = new ArrayList<>();
        String answerIds = "";
        // Builds a comma-joined list of distinct user-answer ids in first-seen order; for example,
        // ids 7, 7, 9 give 7,9 once the trailing comma below is trimmed.
        for (AnswerDetail item : submitAnswerRes.data.answerList) {
            if (userAnswerIds.indexOf(item.userHomeworkId) == -1) {
                userAnswerIds.add(item.userHomeworkId);
                answerIds += item.userHomeworkId + ",";
            }
        }
        if (answerIds.endsWith(",")) {
            answerIds = answerIds.substring(0, answerIds.length() - 1);
        }

        DataApiFactory.getInstance().getCSProApi().getDetailByAnswerIdList(StudyCenterUserHelper.getAuthorization(), answerIds, mCategoryId)
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ProgressDialogUtil.show(CSProHomeworkAnswerActivity.this);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HomeworkAnswerDetailRes>() {
                    @Override
                    public void onCompleted() {
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        ProgressDialogUtil.dismiss();
                        ToastUtil.showMessageWithFail(CSProHomeworkAnswerActivity.this, "查询练习报告出错");
                    }

                    @Override
                    public void onNext(final HomeworkAnswerDetailRes submitAnswerRes) {
                        showReportLayout(submitAnswerRes.data);
                    }
                });
    }

    /**
     * Sets the label from the state before the toggle. false means the list is about to expand, so
     * the label offers 点击收回 with the alternate icon; true restores 展开更多. Bounds of 18 dp are set
     * because setCompoundDrawables draws each drawable with its own bounds.
     */
    private void moreChangeView(TextView mTextView, boolean isMore) {
        Drawable rightTitleDrawable;
        int w = DisplayUtils.dip2px(this, 18);
        if (!isMore) {
            mTextView.setText("点击收回");
            rightTitleDrawable = getResources().getDrawable(R.mipmap.cspro_question_more1);
            rightTitleDrawable.setBounds(0, 0, w, w);
        } else {
            mTextView.setText("展开更多");
            rightTitleDrawable = getResources().getDrawable(R.mipmap.cspro_question_more);
            rightTitleDrawable.setBounds(0, 0, w, w);
        }

        mTextView.setCompoundDrawables(null, null, rightTitleDrawable, null);
    }

    // 获取分享的ShareContent View，外部可以覆盖此方法
    protected ShareImageContentView getShareImgeContentView(boolean useLoadImageListener) {
        // The view always receives mOnLoadImageLisetener, whatever the flag; that field is still
        // null when the synchronous path runs first.
        CSProPaperReportConentView shareContentView = new CSProPaperReportConentView(this);
        shareContentView.setOnLoadImageListener(mOnLoadImageLisetener);

        // Time is passed in seconds built from the rounded minutes; for example, 3 minutes are
        // passed as 180.
        shareContentView.setData(knowledgeName, mTotalCount, mRate, mUseTime * 60, StudyCenterUserHelper.getNickname());
        return shareContentView;
    }

    protected void onShareReportData(boolean useLoadImageListener) {

        // With useLoadImageListener and no view yet, a loading state shows and the bitmap arrives
        // later through the listener, which opens the share window. Otherwise the cached or new
        // view renders its bitmap at once. A view built on the first path is reused on later taps,
        // which then take the synchronous path.
        if (useLoadImageListener && mShareImageConentView == null) {
            // 需要使用OnLoadImageListener来获取分享bitmap的，需要实例化OnLoadImageListener
            showLoading();

            // The listener is created once and kept, so repeated taps do not replace it.
            if (mOnLoadImageLisetener == null) {
                mOnLoadImageLisetener = new OnLoadImageListener() {
                    @Override
                    public void onLoadSuccess(Bitmap bitmap) {
                        hideLoading();

                        mShareBitmap = bitmap;
                        showSharePopWindow(mShareBitmap);
                    }

                    @Override
                    public void onLoadFailed() {
                        hideLoading();

                        ToastUtil.showMessage(CSProHomeworkAnswerActivity.this, getResources().getString(R.string.share_failed_tips));
                    }
                };
            }

            mShareImageConentView = getShareImgeContentView(useLoadImageListener);
        } else {
            if (mShareImageConentView == null) {
                // 不需要使用OnLoadImageListener来获取分享bitmap
                mShareImageConentView = getShareImgeContentView(useLoadImageListener);
            }

            if (mShareImageConentView == null) {
                // 分享内容View为空，不弹出分享窗口
                return;
            }

            mShareBitmap = mShareImageConentView.getShareBitmap();

            showSharePopWindow(mShareBitmap);
        }
    }

    private void showSharePopWindow(final Bitmap bitmap) {
        // Creates the pop window once with its listeners; later calls only replace the bitmap
        // before showing it. It opens from the bottom of the decor view, full screen with centred
        // content.
        if (mSharePopWindow == null) {
            mSharePopWindow = new SharePopWindowV2(this) {
                public ArrayList<ShareTypeModel> getDefaultDatas() {
                    return getPictureTypeDatas();
                }
            };
            mSharePopWindow.setShareBitmap(bitmap);

            // 设置占满全屏
            mSharePopWindow.setFullScreen();
            mSharePopWindow.setCenterView();
            mSharePopWindow.setCommonSharePopListener(new SharePopWindowV2.CommonSharePopListener() {
                public void onShareSuccess(@Nullable SHARE_MEDIA media) {
                    ToastUtil.showCreiditMessage(CSProHomeworkAnswerActivity.this, "分享成功", 0);
                }

                @Override
                public void onShareClick(ShareTypeModel model) {
                    // Sends the image to the media picked in the window.
                    mSharePopWindow.shareWeChatImg(CSProHomeworkAnswerActivity.this, bitmap, model.getShareMedia());
                }

                public void onPublishToCommunityClick(String shareImgPath) {
                    AppRouter.startPublishDynamicActivity(CSProHomeworkAnswerActivity.this, shareImgPath);
                }
            });
        } else {
            mSharePopWindow.setShareBitmap(bitmap);
        }

        mSharePopWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 设置提交的题数
     */
    protected void setQuestionTextView(TextView textView, String number, String text) {
        // Applies three spans: the number at 18 sp and the 道 unit at 10 sp, both dark, then the
        // newline and label at 10 sp in grey. For example, 12 with 答对 gives spans 0–2, 2–3 and 3–6
        // of the six-character text.
        String textStr = number + "道\n" + text;
        int textColor = 0xFF2A2D34;

        SpannableString sp = new SpannableString(textStr);
        int start = 0;
        int end = number.length();
        //设置字体大小
        sp.setSpan(new AbsoluteSizeSpan(18, true), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(textColor), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        start = end;
        end = start + 1;
        sp.setSpan(new AbsoluteSizeSpan(10, true), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE); //设置字体大小
        sp.setSpan(new ForegroundColorSpan(textColor), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        start = end;
        end = textStr.length();
        sp.setSpan(new AbsoluteSizeSpan(10, true), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE); //设置字体大小
        sp.setSpan(new ForegroundColorSpan(0xFF82849D), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE); //设置颜色

        textView.setText(sp);
    }

    /**
     * 显示练习报告
     */
    private void showReportLayout(HomeworkAnswerDetail answerDetailList) {
        // The collapsed card height is 44 dp per row, capped at MAX_CARD_H, so one row gives 44 dp
        // and three rows give 88 dp. More than two rows means some cards are hidden, so the expand
        // button shows.
        int cardHeight = paperCardRows * 44 > MAX_CARD_H ? MAX_CARD_H : paperCardRows * 44;
        mQuestionCardView.getLayoutParams().height = DisplayUtils.dip2px(this, cardHeight);

        if (paperCardRows > 2) {
            // 显示更多按钮
            mQuestionMoreCardTv.setVisibility(View.VISIBLE);
        } else {
            mQuestionMoreCardTv.setVisibility(View.GONE);
        }

        // The report container is made visible before its views are filled.
        handleBottomMiddleButtonClickWhenAnalyzeQuestion();

        setBarChartData(answerDetailList.masteryChangeInfos);
        setChapterData(answerDetailList.chapters);

        // usetime is treated as seconds and rounded up to minutes; for example, 125 gives 3 and
        // 120 gives 2. A zero or negative time leaves mUseTime at its previous value.
        if (answerDetailList.homeworkAnswerInfo.usetime > 0) {
            mUseTime = answerDetailList.homeworkAnswerInfo.usetime % 60 == 0 ? answerDetailList.homeworkAnswerInfo.usetime / 60 : answerDetailList.homeworkAnswerInfo.usetime / 60 + 1;
        }

        String totalScore = answerDetailList.answerSummary.getTotalScore();
        String userScore = answerDetailList.answerSummary.userScore;
        String scoreStr = userScore + "/" + totalScore;
        SpannableString questionCntSpannableString = new SpannableString(scoreStr);

        // The user's part is bold at 18 sp, and the slash and total are at 10 sp. For example,
        // 87.5/100 is split into spans 0–4 and 4–8.
        questionCntSpannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, userScore.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);  //设置为加粗
        questionCntSpannableString.setSpan(new AbsoluteSizeSpan(18, true), 0, userScore.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE); //设置字体大小
        questionCntSpannableString.setSpan(new AbsoluteSizeSpan(10, true), userScore.length(), scoreStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        mTotalCount = answerDetailList.answerSummary.totalQuestionNum;
        mRate = answerDetailList.answerSummary.rightRate;
        mScoreTextView.setText(questionCntSpannableString);

        // Both scores are strings, parsed as floats and truncated for the ring; for example, 87.5
        // of 100 shows progress 87 of 100. A non-numeric score throws NumberFormatException.
        int max = (int) Float.parseFloat(totalScore);
        int progress = (int) Float.parseFloat(userScore);
        mScoreProgressBar.setMax(max);
        mScoreProgressBar.setProgress(progress);

        mRateTextView.setText(mRate + "%");
        mRateProgressBar.setProgress(mRate);

        // The knowledge name row is hidden when no name was passed in.
        if (TextUtils.isEmpty(knowledgeName)) {
            mNameView.setVisibility(View.GONE);
        } else {
            mNameView.setVisibility(View.VISIBLE);
            mNameView.setText(knowledgeName);
        }

        mDescView.setText("交卷时间：" + TimeUtils.formatDate(answerDetailList.homeworkAnswerInfo.end_time) + "  |  用时：" + mUseTime + "分钟");
        setQuestionTextView(mTotalTv, String.valueOf(mTotalCount), "总题数");
        setQuestionTextView(mRightTv, String.valueOf(answerDetailList.answerSummary.totalRightNum), "答对");
        setQuestionTextView(mErrorTv, String.valueOf(answerDetailList.answerSummary.totalWrongNum), "答错");
        setQuestionTextView(mNoneTv, String.valueOf(answerDetailList.answerSummary.noAnswerNum), "未答");

        // At a 100 percent right rate there are no wrong answers to review, so the wrong-analysis
        // button is hidden.
        if (mRate >= 100) {
            mRedoView.setVisibility(View.GONE);
        } else {
            mRedoView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void refreshBottomBar() {
        // Applies only in openType 2 with a non-empty task list: the middle button reads 下一个任务
        // when another task follows, otherwise 返回任务列表. Other modes leave the text unchanged here.
        if (openType == 2 && TaskListController.getInstance().getTaskList().size() > 0) {
            if (TaskListController.getInstance().getNextTask() != null) {
                mBottomBarMiddleText.setText("下一个任务");
            } else {
                mBottomBarMiddleText.setText("返回任务列表");
            }
        }
    }

    @Override
    protected void getQuestionDataFromServer() {
        failedView.setVisibility(View.GONE);
        // Missing or empty ids show the failure view with a no-homework message, and no request is
        // made.
        if (questionIds == null || questionIds.size() == 0) {
            failedView.setVisibility(View.VISIBLE);
            tv_error_page_desc.setText("暂无相关作业");
            return;
        }
        getQuestionDataByQuestionIds(true, questionIds);
    }

    protected void getQuestionDataByQuestionIds(final boolean showDialog, final ArrayList<Long> questionIds) {
        // Both endpoints take the ids joined with commas; for example, ids 3 and 8 become 3,8.
        final String qidsString = ArrayUtils.toStringWithSplit(",", questionIds);

        final ICSProApi csProApi = DataApiFactory.getInstance().getCSProApi();
        // In analysis modes 2 and 5 the ids are user-answer ids. Answers are fetched first, then
        // flatMap blocks on the question request in getHomeworkList on the worker thread, so both
        // requests finish before onNext.
        if (openType == 2 || openType == 5) {
            // 通过用户答案ID获取
            mCompositeSubscription.add(csProApi.getAnswerList(StudyCenterUserHelper.getAuthorization(), qidsString)
                    .flatMap(new Func1<AnswerListRes, Observable<HomeworkListRes>>() {
                        @Override
                        public Observable<HomeworkListRes> call(AnswerListRes res) {
                            HomeworkListRes homeworkListRes = getHomeworkList(res, qidsString);

                            return Observable.just(homeworkListRes);
                        }
                    })
                    .subscribeOn(Schedulers.newThread())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            // The dialog only shows when showDialog is true, but it is always
                            // dismissed on completion or error.
                            if (showDialog) {
                                ProgressDialogUtil.show(CSProHomeworkAnswerActivity.this);
                            }
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HomeworkListRes>() {
                        @Override
                        public void onCompleted() {
                            ProgressDialogUtil.dismiss();
                        }

                        @Override
                        public void onError(Throwable e) {
                            YLog.error(this, e);
                            failedView.setVisibility(View.VISIBLE);
                            ProgressDialogUtil.dismiss();
                        }

                        @Override
                        public void onNext(HomeworkListRes homeworkListRes) {
                            onGetHomeworkSuccess(homeworkListRes);
                        }
                    }));
        } else {
            // 通过题ID获取
            mCompositeSubscription.add(csProApi.getHomeworkListByIds(StudyCenterUserHelper.getAuthorization(), qidsString, null, null)
                    .subscribeOn(Schedulers.newThread())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            if (showDialog) {
                                ProgressDialogUtil.show(CSProHomeworkAnswerActivity.this);
                            }
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HomeworkListRes>() {
                        @Override
                        public void onCompleted() {
                            ProgressDialogUtil.dismiss();
                        }

                        @Override
                        public void onError(Throwable e) {
                            YLog.error(this, e);
                            failedView.setVisibility(View.VISIBLE);
                            ProgressDialogUtil.dismiss();
                        }

                        @Override
                        public void onNext(HomeworkListRes homeworkListRes) {
                            onGetHomeworkSuccess(homeworkListRes);
                        }
                    }));
        }
    }

    /**
     * This merges the user answers into the question list. It requests one question per
     * user-answer detail, using that detail's first answer entry, and attaches the answers to the
     * returned topics. It returns null on an empty response or on no usable answers; an exception
     * is rethrown, so the stream ends in onError.
     */
    private HomeworkListRes getHomeworkList(AnswerListRes res,  String qidsString) {
        final ICSProApi csProApi = DataApiFactory.getInstance().getCSProApi();
        if (res.data != null && res.data.homeworkAnswerDetail != null) {
            List<UserAnswerDetail> homeworkAnswerDetail = res.data.homeworkAnswerDetail;
            List<CSProParamsModel> params = new ArrayList<>();
            // Keyed by question id in response order. A detail with no answers still gets an entry
            // holding its empty or null list, which the merge below skips.
            LinkedHashMap<Long, ArrayList<AnswerDetail>> answerMap = new LinkedHashMap<>();
            for (UserAnswerDetail detail : homeworkAnswerDetail) {
                if (detail.answer_detail != null && detail.answer_detail.size() > 0) {
                    AnswerDetail answerDetail = detail.answer_detail.get(0);
                    CSProParamsModel paramsModel = new CSProParamsModel();
                    paramsModel.questionId = answerDetail.questionId;
                    paramsModel.userAnswerId = answerDetail.userHomeworkId;
                    params.add(paramsModel);
                }

                answerMap.put(detail.questionId, detail.answer_detail);
            }

            // No request is made when nothing was answered, and the method falls through to null.
            if (params.size() > 0) {
                Gson gson = new Gson();
                String paramsStr = gson.toJson(params);
                try {
                    // Retrofit's execute runs the call synchronously on the current thread, which
                    // here is the flatMap's worker thread, not the main thread.
                    HomeworkListRes homeworkListRes = csProApi.getQuestionList(StudyCenterUserHelper.getAuthorization(), paramsStr).execute().body();
                    if (homeworkListRes != null && !CollectionUtils.isEmpty(homeworkListRes.data)) {
                        int len = homeworkListRes.data.size();
                        for (int i = 0; i < len; i++) {
                            Homework homework = homeworkListRes.data.get(i);
                            ArrayList<AnswerDetail> answerDetails = answerMap.get(homework.id);
                            if (answerDetails != null && answerDetails.size() > 0) {
                                // For composite types 6 and 7, each sub-topic looks up its own
                                // answer by topic id among the answers for that question.
                                if (homework.qType == 6 || homework.qType == 7) {
                                    // 组合题
                                    int topicLen = homework.topicList.size();
                                    for (int j = 0; j < topicLen; j++) {
                                        homework.topicList.get(j).userAnswer = res.getAnswerDetailByTopcId(answerDetails, homework.id, homework.topicList.get(j).id);
                                    }
                                } else {
                                    // Other types write only topic 0, using the first answer for
                                    // the question.
                                    AnswerDetail answerDetail = answerDetails.get(0);
                                    // 获取用户答案后更新，点亮答题卡需要
                                    homework.topicList.get(0).userAnswer = res.createHomeworkAnswer(answerDetail.questionId, answerDetail.topicId, answerDetail.answer);
                                }
                            }
                        }
                    }

                    return homeworkListRes;
                } catch (Exception e) {
                    e.printStackTrace();
                    YLog.error(this, e);
                    throw new RuntimeException(e);
                }
            }
        }

        return null;
    }

    @Override
    protected void onGetQuestionDataSuccess() {
        super.onGetQuestionDataSuccess();

        // Refreshes the answer card with the loaded list and counts its rows at five per row,
        // rounding up; for example, 12 questions give 3 rows and 10 give 2.
        refreshCollectButtonState();

        mCardAdapter.setData(homeworkList);
        mCardAdapter.notifyDataSetChanged();

        int size = homeworkList.size();
        paperCardRows = size % 5 == 0 ? size / 5 : size / 5 + 1;
    }

    @Override
    public void onClick(View view) {
        // Superclass handling runs first, then the ids handled here.
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.bottom_bar_middle_text) {
            submitAnswer();
        } else if (id == R.id.share_iv) {
            onShareReportData(true);
        } else if (id == R.id.analyze_share_view) {
            onShareToFriendClick();
        } else if (id == R.id.back_iv || id == R.id.text_score_bottom_right_view) {
            onCloseActivity();
        } else if (id == R.id.chapter_tree_more_tv) {
            // The label is set from the old flag, the adapter gets the new state, the height is
            // recomputed, and the flag flips last, matching the order in the tree listener.
            moreChangeView(mChapterTreeMoreTv, isChapterTreeMore);
            mChapterTreeViewListAdapter.shirnkOrExpandAll(!isChapterTreeMore);
            updateTreeViewHeight();
            isChapterTreeMore = !isChapterTreeMore;
        } else if (id == R.id.question_card_more_tv) {
            moreChangeView(mQuestionMoreCardTv, isQuestionMore);

            // Expanding sets 192 dp, or 212 dp for more than three rows, with the scrollable grid;
            // collapsing returns to 88 dp and the non-scrolling grid. For example, four rows
            // expand to 212 dp.
            if (!isQuestionMore) {
                mQuestionCardView.getLayoutParams().height = DisplayUtils.dip2px(this, paperCardRows > 3 ? 212 : 192);
                mQuestionCardView.setLayoutManager(gridLayoutManager);
            } else {
                mQuestionCardView.getLayoutParams().height = DisplayUtils.dip2px(this, 88);
                mQuestionCardView.setLayoutManager(gridLayoutNoScrollManager);
            }

            isQuestionMore = !isQuestionMore;
        } else if (id == R.id.text_all_analyze) {
            // The all-analysis and wrong-analysis buttons share one handler, split by the flag.
            handleShowAllAnalyzeClick(true);
        } else if (id == R.id.text_redo) {
            handleShowAllAnalyzeClick(false);
        }
    }

    private void onShareToFriendClick() {
        // Shares the question at the current pager position, and only when its fragment exists and
        // holds question info.
        QuestionViewFragment lastQuestionViewFragment = (QuestionViewFragment) mAdapter.getFragment(currentQuestionPosition);
        if (lastQuestionViewFragment != null && lastQuestionViewFragment.getQuestionInfo() != null) {
            lastQuestionViewFragment.onShareToFriendClick(lastQuestionViewFragment.getQuestionInfo().homework.id);
        }
    }

    @Override
    protected void showAllAnalyze() {
        super.showAllAnalyze();
        // After full analysis, the assist kit from the submit feedback also shows when one was
        // received.
        if (mAssistKitList != null && mAssistKitList.size() > 0) {
            showCSProAssistKit(mAssistKitList);
        }
    }

    @Override
    protected void submitAnswersToServer(final List<HomeworkAnswer> submitUserAnswers) {
        // Question sets submit with feedback off. The feedback's knowledge list is what
        // onSubmitAnswerSuccess stores as mAssistKitList.
        int needFeedback = 1; // 是否需要反馈，0：不需要 1：需要
        if(isQuestionSet){
            needFeedback = 0;
        }

        Gson gson = new Gson();
        String json = gson.toJson(submitUserAnswers);

        // Answer time in seconds is (mLastRecordTime + counter time) / 1000, using 0 when there is
        // no counter; for example, 90000 ms recorded plus 5500 counted gives 95.
        Observable observable;
        // Study-report sessions use the grouped submit, without resource, path or source fields.
        // Other sessions pass the parent resource id, or -1 when there is none.
        if (isStudyReport) {
            observable = DataApiFactory.getInstance().getCSProApi().homeworkGroupByPathIdSubmit(StudyCenterUserHelper.getAuthorization(),
                    mCategoryId,
                    answerStartTime,
                    answerEndTime,
                    getType(),
                    json,
                    productId, // 产品ID
                    goodsId,
                    // 做题用时，单位秒
                    (int) ((mLastRecordTime + (mTimeUploadCounter == null ? 0 : mTimeUploadCounter.getCountTime())) / 1000));
        } else {
            observable = DataApiFactory.getInstance().getCSProApi().submitCSProHomework(StudyCenterUserHelper.getAuthorization(),
                    mCategoryId,
                    mParentResource != null ? mParentResource.getResourceId() : -1,
                    answerStartTime,
                    answerEndTime,
                    getType(),
                    json,
                    needFeedback,
                    productId, // 产品ID
                    null,
                    mPathSource, // 路径来源
                    mPlanDate, // 计划时间
                    null,
                    null,
                    (int) pathId, // 路径Id
                    goodsId,
                    // 做题用时，单位秒
                    (int) ((mLastRecordTime + (mTimeUploadCounter == null ? 0 : mTimeUploadCounter.getCountTime())) / 1000),
                    CSProQuestionConst.INSTANCE.getDoneSourceBySource(sourceType),
                    getErrorType(),
                    getObjId(),
                    null,
                    null);
        }

        // onNext handles the result first and then writes the submitted answers to the database.
        // Any error goes to onSubmitAnswerFailed.
        mCompositeSubscription.add(observable.subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ProgressDialogUtil.show(CSProHomeworkAnswerActivity.this);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CSProSubmitAnswerRes>() {
                    @Override
                    public void onCompleted() {
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        ProgressDialogUtil.dismiss();
                        onSubmitAnswerFailed();
                    }

                    @Override
                    public void onNext(final CSProSubmitAnswerRes submitAnswerRes) {
                        onSubmitAnswerSuccess(submitAnswerRes);
                        updateDBHomeworkAnswer(homeworkList, submitUserAnswers);
                    }
                }));
    }


    /**
     * Submit type code: 207 for sourceType 8, which refreshTitle names chapter practice, otherwise
     * 202.
     */
    public int getType() {
        if (sourceType == 8) {
            return 207;
        }

        return 202;
    }

    /**
     * Gives an id only for certain done sources. Source 34 with errorType 10 gives the chapter id,
     * and with 11 the knowledge id; sources 32 and 33 do the same only for those two error types.
     * Every other case, including 34 with another error type, gives null.
     */
    public Integer getObjId() {
        Integer doneSource = CSProQuestionConst.INSTANCE.getDoneSourceBySource(sourceType);
        if(doneSource == 34
                || ((doneSource == 32 || doneSource == 33) && (errorType == 10 || errorType == 11))){
            if(errorType == 10) {
                return getChapterId();
            }else if(errorType == 11){
                return getKnowledgeId();
            }
        }
        return null;
    }

    public void onSubmitAnswerSuccess(CSProSubmitAnswerRes submitAnswerRes){
        // The feedback knowledge list is stored even when the answer list below is missing, so the
        // assist kit can still be set on a failed result.
        if(submitAnswerRes != null &&
                submitAnswerRes.data != null &&
                submitAnswerRes.data.feedback != null &&
                submitAnswerRes.data.feedback.knowledgeList != null &&
                submitAnswerRes.data.feedback.knowledgeList.size() > 0){
            mAssistKitList = submitAnswerRes.data.feedback.knowledgeList;
        }

        // Success requires a non-empty answer list; anything else is logged and takes the failure
        // path. Two events announce the change, one of them delayed.
        if(submitAnswerRes != null && submitAnswerRes.data != null && submitAnswerRes.data.answerList != null && submitAnswerRes.data.answerList.size() > 0){
            submitAnswerSuccess();
            postCsproHomeWorkSubmitSuccessEvent();

            LogicMessage message = new LogicMessage(LogicType.CSPRO_UPDATE_STUDY_STATUS);
            message.put("categoryId", mCategoryId);
            EventBus.getDefault().post(message);

            // The study log uses only the first answer's user-answer id.
            submitQuestionStudyLog(submitAnswerRes.data.answerList.get(0).userHomeworkId, getQuestionStudyLogType());

            // Matches each returned answer to topics by question id and topic id across all
            // questions. Each match is stored on the topic and in the local database under the
            // topic's db id, so the loops run answers × questions × topics.
            for(int i = 0; i < submitAnswerRes.data.answerList.size(); i++){
                AnswerDetail answerDetail = submitAnswerRes.data.answerList.get(i);
                for(QuestionInfo mQuestionInfo : homeworkList){
                    for(Homework.Topic topic : mQuestionInfo.homework.topicList){
                        if(topic != null && topic.qId == answerDetail.questionId && topic.id == answerDetail.topicId) {
                            topic.answerDetail = answerDetail;
                            DataApiFactory.getInstance().getDBApi().updateHomeworkAnswerDetail(topic.dbId, answerDetail);
                        }
                    }
                }
            }

            // Sources 2 and 3 also notify local listeners with action_homework_finish.
            if (sourceType == 2 || sourceType == 3) {
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("action_homework_finish"));
            }

            // Loads and shows the report; isSubmitSuccess is also set there.
            showSubmitSuccessDialog(submitAnswerRes);

            // 更新提交的进度
            new Thread(new Runnable() {
                @Override
                public void run() {
                    IDBApi idbApi = DataApiFactory.getInstance().getDBApi();
                    idbApi.updateHomeworkProgress(lessonId,
                            StudyCenterUserHelper.getUserId(), questionIds.size());
                }
            }).start();
        } else {
            YLog.error("question", "onSubmitAnswerSuccess data error");
            onSubmitAnswerFailed();
        }
    }

    /**
     * Type passed to submitQuestionStudyLog; subclasses can override it.
     */
    protected int getQuestionStudyLogType() {
        return 2;
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before super.onDestroy so no report callback reaches a
        // destroyed activity.
        if (mCSProGetReportPresenter != null) {
            mCSProGetReportPresenter.onDetach();
            mCSProGetReportPresenter = null;
        }

        super.onDestroy();
    }

    @Override
    protected boolean isSaveQuestionRecordWhenExit() {
        // Chapter practice (sourceType 8) exits without saving a record, so onCloseActivity
        // finishes at once for it.
        return sourceType == 8 ? false : true;
    }

    @Override
    protected void loadQuestionData() {
        // Answering modes resume from the last saved record; analysis modes 2 and 5 use the
        // superclass load.
        if (openType != 2
                && openType != 5) {
            // 直接去上次做题的页面
            getLastQuestionRecord();
        } else {
            // 答案解析
            super.loadQuestionData();
        }
    }

    @Override
    protected DBQuestionRecord getDBQuestionRecord() {
        // The record is keyed by user, knowledgeId as task id and titleType as lesson id, with
        // source fixed at 4.
        DBQuestionRecord dbQuestionRecord = new DBQuestionRecord();
        dbQuestionRecord.setUserId(StudyCenterUserHelper.getUserId());
        dbQuestionRecord.setTaskId(knowledgeId);
        dbQuestionRecord.setLessonId(titleType);
        dbQuestionRecord.setSource(4);

        return dbQuestionRecord;
    }

    @Override
    protected String getCommonDialogTips() {
        return "小过老师提醒";
    }

    @Override
    protected String getSubmitDialogMessage(int unfinishedQuestionCnt) {
        return "还有" + unfinishedQuestionCnt + "道题目未完成，\n确定要提交吗";
    }

    @Override
    protected boolean needChangeOpenTypeShowAllAnalyze() {
        return false;
    }

    @Override
    protected void onCloseActivity() {
        // The report matters only in openType 5 or after a submit; for example, openType 1 before
        // submitting goes to the first branch.
        boolean isNeedShowReport = (openType != 5 && !isSubmitSuccess) ? false : true;

        if (!isNeedShowReport) {
            // In answering mode, outside analysis and study reports, sets without record saving
            // finish at once. questionType 1 always asks to save; otherwise unfinished questions
            // bring a tip dialog, and a finished set closes.
            if (openType != 2 && openType != 5 && !isShowAnalyze && !isStudyReport) {
                if (!isSaveQuestionRecordWhenExit()) {
                    this.finish();
                    return;
                }

                int unfinishedCount = getUnFinishedQuestionCount()[0];
                if (questionType == 1) {
                    showExitWithSaveRecordDialog();
                } else if (unfinishedCount > 0) {
                    showExitWithTipsDialog();
                } else {
                    finish();
                }
            } else {
                finish();
            }
            return;
        }

        // When the report, the failure page or a study report is showing, closing finishes. In
        // report mode with the pager showing, back returns to the report instead of finishing.
        if (mReportContainer.getVisibility() == View.VISIBLE || failedView.getVisibility() == View.VISIBLE || isStudyReport) {
            finish();
        } else if (openType == 5 || isShowAnalyze || isSubmitSuccess) {
            // 报告页未显示时，重新显示报告页
            if (mReportContainer.getVisibility() != View.VISIBLE) {
                handleBottomMiddleButtonClickWhenAnalyzeQuestion();
            }
        } else {
            if (!isSaveQuestionRecordWhenExit()) {
                this.finish();
                return;
            }

            if (isAnswerAnyQuestion()) {
                //作答过题的需要保存记录
                showExitWithSaveRecordDialog();
            } else {
                showExitWithTipsDialog();
            }
        }
    }

    /**
     * 提交成功后，通知其他界面
     */
    private void postCsproHomeWorkSubmitSuccessEvent() {
        // Posted after a one-second delay through a Handler bound to the calling thread's looper,
        // here the main thread from onNext.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LogicMessage msg = LogicMessage.newMessage(LogicType.CSPRO_ON_HOMEWORK_SUBMIT_SUCCESS);
                msg.put("categoryId", mCategoryId);
                EventBus.getDefault().post(msg);
            }
        }, 1000);
    }

    private void nextTask() {
        // Opens the next plan task's page and finishes when one exists, otherwise just finishes.
        // nextTask() is called only after getNextTask() shows a task is there.
        if (TaskListController.getInstance().getNextTask() != null) {
            CSProStudyPathRes.StudyPathBean nextTask = TaskListController.getInstance().nextTask();
            if (nextTask != null) {
                TaskListController.toStudyPlanPathTargetActivity(this, nextTask, mCategoryId, mSecondCategoryId, goodsId, productId,mPathSource,mPlanDate);
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onGetReportSuccess(@androidx.annotation.NonNull HomeworkAnswerDetailRes result) {
        // Answer details are merged into homeworkList by the presenter. In openType 5 the report
        // is shown at once from the same result.
        mCSProGetReportPresenter.fillAnswerDetailIntoHomeworkList(result, homeworkList);

        if (openType == 5) {
            // 直接显示练习报告
            showReportLayout(result.data);
        }
    }

    @Override
    public void onGetReportFail(@androidx.annotation.NonNull Throwable t) {
        // Only a toast is shown; the report stays as it was.
        ToastUtil.showMessageWithFail(this, "查询练习报告出错");
    }

    @Override
    public void onGetHomeworkListFromReportSuccess(@androidx.annotation.NonNull HomeworkListRes result) {

    }

    @Override
    public void onFillAnswerDetailIntoHomeworkListResult() {
        // Redraws the answer cards so the merged answers show on them.
        mCardAdapter.notifyDataSetChanged();
    }
}
