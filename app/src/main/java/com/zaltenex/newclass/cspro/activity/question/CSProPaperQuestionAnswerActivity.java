/*
 * Shows the report for a submitted paper: score and correct-rate rings, counts of total, right,
 * wrong and unanswered questions, a five-column answer-card grid, a chapter knowledge tree and a
 * grouped bar chart of mastery before and after. It works by overriding hooks of the base paper
 * activity. Question data sets paperCardRows, which showReportLayout and the card expand toggle
 * then use to size the grid. showReportLayout keeps mAnswerDetailList, which the video/live
 * analysis click reads later. isSubmitSuccess, set by submitAnswerSuccess, changes what the redo
 * button shows and does. The rate, count and time that showReportLayout fills in also feed the
 * share image and the stats events.
 */
package com.zaltenex.newclass.cspro.activity.question;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.edu24.data.db.entity.DBQuestionRecord;
import com.edu24.data.db.entity.DBUploadStudyPathLog;
import com.edu24.data.server.cspro.entity.CSProChapterKnowledge;
import com.edu24.data.server.cspro.entity.CSProMasteryChangeInfo;
import com.edu24.data.server.cspro.entity.CSProResource;
import com.edu24.data.server.cspro.entity.CSProResourceLiveInfo;
import com.edu24.data.server.cspro.response.CSProStudyPathRes;
import com.edu24.data.server.cspro.response.CSProStudyPlanDetailRes;
import com.edu24.data.server.entity.PaperQuestionAnswerDetailList;
import com.edu24.data.server.response.HomeworkListRes;
import com.edu24.data.server.response.PaperContentRes;
import com.zaltenex.newclass.cspro.activity.video.CSProBaseVideoPlayActivity;
import com.zaltenex.newclass.cspro.activity.video.CSProPlayBackVideoActivity;
import com.zaltenex.newclass.cspro.activity.video.CSProVideoPlayActivity;
import com.zaltenex.newclass.cspro.activity.video.local.PlayCategorySingleton;
import com.zaltenex.newclass.cspro.adapter.ChapterTreeViewListAdapter;
import com.zaltenex.newclass.cspro.bean.CSProPlayBackVideoParams;
import com.zaltenex.newclass.cspro.bean.CSProVideoPlayParams;
import com.zaltenex.newclass.cspro.controller.TaskListController;
import com.zaltenex.newclass.cspro.presenter.CSProConsolidationExercisePresenter;
import com.zaltenex.newclass.cspro.presenter.CSProVideoPlayConstract;
import com.zaltenex.newclass.cspro.presenter.CSProVideoPlayPresenter;
import com.zaltenex.newclass.cspro.widget.CSProConsolidationExerciseDialog;
import com.zaltenex.newclass.cspro.widget.CSProPaperReportConentView;
import com.zaltenex.newclass.cspro.widget.privateclass.PaperReportPunchCardSuccessDialog;
import com.zaltenex.newclass.studycenter.homework.adapter.HomeworkCardItemAdapter;
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo;
import com.zaltenex.newclass.studypathupload.IStudyPathDelegate;
import com.zaltenex.newclass.studypathupload.StudyPathUpLoadDelegate;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.zaltenex.newclass.video.CSProPlayListItem;
import com.zaltenex.newclass.widget.RoundProgressBar;
import com.zaltenex.newclass.widget.ShareImageContentView;
import com.zaltenex.newclass.widget.tree.treeview.TreeViewList;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorlanex.android.liveplatform.LiveEntrance;
import com.lorlanex.android.liveplatform.LiveTimeUtils;
import com.lorlanex.android.platform.cache.SimpleDiskLruCache;
import com.lorlanex.android.platform.image.OnLoadImageListener;
import com.lorlanex.android.platform.model.ShareTypeModel;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.utils.statusbar.StatusBarUtils;
import com.lorlanex.android.platform.widgets.HQGridSpacesItemDecoration;
import com.lorlanex.android.platform.widgets.SharePopWindowV2;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.studycenter.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 试卷题目答案报告
 */
public class CSProPaperQuestionAnswerActivity extends CSProBasePaperActivity implements CSProVideoPlayConstract.ICSProVideoPlayMvpView {
    //得分
    private RoundProgressBar mScoreProgressBar;
    //正确率
    private RoundProgressBar mRateProgressBar;
    private TextView mScoreTextView;
    private TextView mRateTextView;
    /**
     * Its label becomes "next task" or "return to task list" in showReportLayout, and clicking it
     * runs backClick.
     */
    private TextView mScoreBottomRightText;
    //再做一套
    private TextView mRedoView;
    //巩固练习
    private TextView mExerciseView;
    /**
     * Opens the full analysis; showReportLayout relabels it after a submit made in this screen.
     */
    private TextView mTextAllAnalyze;
    /**
     * Hidden until showVideoAnalyze finds a video or live explanation for the paper.
     */
    private TextView mTextVideoAnalyze;
    /**
     * Takes the place of the video-analysis button while the live explanation is on air.
     */
    private LinearLayout mLayoutLive;
    private ImageView mIvLiveGif;

    /**
     * Shows the paper title, set from the paper content in getHomeworkListResByPaperContent.
     */
    private TextView mNameView;
    private TextView mDescView;
    private TextView mTotalTv;
    private TextView mRightTv;
    private TextView mErrorTv;
    private TextView mNoneTv;
    /**
     * Five-column answer card; its height is set in showReportLayout and switched by the "more"
     * toggle.
     */
    private RecyclerView mQuestionCardView;
    private TextView mQuestionMoreCardTv;
    private TextView mChapterTreeMoreTv;

    /**
     * False while the card grid is collapsed; flipped after each toggle click.
     */
    private boolean isQuestionMore = false;
    /**
     * Flipped after each click of the chapter tree "more" button; its old value is passed to
     * moreChangeView.
     */
    private boolean isChapterTreeMore = false;
    /**
     * Number of five-wide rows needed for all questions, rounded up; computed in
     * onGetQuestionDataSuccess.
     */
    private int paperCardRows;

    //知识结构
    private TreeViewList mChapterTreeView;

    private BarChart mBarChart;

    /**
     * Hidden by setBarChartData when there is no mastery change data.
     */
    private CardView mCardView3;
    /**
     * Hidden by setChapterData when there are no chapters.
     */
    private CardView mCardView2;

    private ImageView share_iv;//分享

    /**
     * Its top margin is set to the status bar height whenever the status bar colour changes.
     */
    private View mRootView;

    private HomeworkCardItemAdapter mCardAdapter;

    //知识结构适配器
    private ChapterTreeViewListAdapter mChapterTreeViewListAdapter;

    /* 生成的分享图像布局 */
    protected ShareImageContentView mShareImageConentView;
    /**
     * Bitmap of the rendered share view, handed to the share popup.
     */
    private Bitmap mShareBitmap;
    /**
     * Built on the first share and reused afterwards.
     */
    private SharePopWindowV2 mSharePopWindow;

    /**
     * Created once, on the first share that waits for the image to load.
     */
    protected OnLoadImageListener mOnLoadImageLisetener;

    /**
     * Correct rate as a whole percentage, filled in showReportLayout; 0 until then.
     */
    private int mRate;
    /**
     * Total question count from the answer summary; also goes to the share image.
     */
    private int mTotalCount;
    /**
     * Time spent in seconds, from the answer info.
     */
    private int mUseTime;

    /**
     * Collapsed grid height cap in dp; at 44 dp per row it fits two rows.
     */
    private static final int MAX_CARD_H = 88;

    /**
     * 是否提交成功
     */
    private boolean isSubmitSuccess = false;

    /**
     * Built in initViews; saves the study path log when the activity finishes.
     */
    protected IStudyPathDelegate mStudyPathDelegate;
    /**
     * Attached in initViews and detached in onDestroy.
     */
    protected CSProVideoPlayConstract.ICSProVideoPresenter mTeacherPresenter;

    /**
     * 作答继续或重新开始
     */
    public static void startActivity(Context context, int paperId, int mCategoryId, int secondCategoryId, long productId, int k1Id, String k1Name, int goodsId, CSProResource parentResource, int pathSource, String planDate, long pathId) {
        // Delegates with userAnswerId -1L.
        startActivity(context, paperId, mCategoryId, secondCategoryId, productId, k1Id, k1Name, goodsId, -1L, parentResource, pathSource, planDate, pathId);
    }

    public static void startActivity(Context context, int paperId, int mCategoryId, int secondCategoryId, long productId, int k1Id, String k1Name, int goodsId, long userAnswerId, CSProResource parentResource, int pathSource, String planDate, long pathId) {
        // The answer id is passed on as a string, so -1L becomes "-1".
        Intent intent = newIntent(context, paperId, mCategoryId, secondCategoryId, productId, k1Id, k1Name, goodsId, userAnswerId + "", parentResource, pathSource, planDate, pathId);
        // Sets the target class here, so the intent opens this activity whatever newIntent set.
        intent.setClass(context, CSProPaperQuestionAnswerActivity.class);
        context.startActivity(intent);
    }

    /**
     * 作答继续或重新开始  统计用的
     *
     * @param context
     * @param paperId
     * @param mCategoryId
     * @param secondCategoryId
     * @param productId
     * @param k1Id
     * @param k1Name
     * @param goodsId
     * @param userAnswerId
     * @param parentResource
     * @param pathSource
     * @param planDate
     * @param pathId
     * @param goodsName
     * @param secondCategoryName
     * @param mCategoryName
     * @param openType
     */
    public static void startActivity(Context context, int paperId, int mCategoryId, int secondCategoryId, long productId, int k1Id,
                                     String k1Name, int goodsId, long userAnswerId, CSProResource parentResource,
                                     int pathSource, String planDate, long pathId, String goodsName, String secondCategoryName,
                                     String mCategoryName, int openType) {
        // Same intent as above, plus the names and open type that the stats events read.
        Intent intent = newIntent(context, paperId, mCategoryId, secondCategoryId, productId, k1Id, k1Name, goodsId, userAnswerId + "", parentResource, pathSource, planDate, pathId);
        intent.putExtra("intent_goods_name", goodsName);
        intent.putExtra("intent_second_category_name", secondCategoryName);
        intent.putExtra("intent_category_name", mCategoryName);
        intent.putExtra("openType", openType);
        intent.setClass(context, CSProPaperQuestionAnswerActivity.class);
        context.startActivity(intent);
    }

    /**
     * Starts the intent unchanged; the caller must already have set its target.
     */
    public static void startActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }

    @Override
    protected void initDataParams() {
        super.initDataParams();
        // Read from the intent with a default of 0. Field initializers run when the object is
        // built, before this method, so this value is not overwritten. onGetQuestionRecordSuccess
        // uses it to choose between continue, restart and the default path.
        doQuestionType = getIntent().getIntExtra("intent_do_question_type", 0);
    }

    @Override
    protected void initViews() {
        super.initViews();

        mScoreTextView = findViewById(R.id.text_score);
        mRateTextView = findViewById(R.id.text_rate);
        mScoreProgressBar = findViewById(R.id.score_progress_bar);
        mRateProgressBar = findViewById(R.id.rate_progress_bar);
        // The rate ring works in whole percent, 0–100; the score ring's max is set later from the
        // total score.
        mRateProgressBar.setMax(100);

        share_iv = findViewById(R.id.share_iv);
        mScoreBottomRightText = findViewById(R.id.text_score_bottom_right_view);
        mRedoView = findViewById(R.id.text_redo);
        mExerciseView = findViewById(R.id.text_exercise);

        // Both the back icon and the bottom-right text go to backClick through onClick.
        findViewById(R.id.back_iv).setOnClickListener(this);
        mScoreBottomRightText.setOnClickListener(this);
        share_iv.setOnClickListener(this);
        mRedoView.setOnClickListener(this);
        mExerciseView.setOnClickListener(this);

        mTextAllAnalyze = findViewById(R.id.text_all_analyze);
        mTextVideoAnalyze = findViewById(R.id.text_video_analysis);
        mLayoutLive = findViewById(R.id.ll_live);
        mIvLiveGif = findViewById(R.id.iv_live_gif);

        mNameView = findViewById(R.id.name_tv);
        mDescView = findViewById(R.id.desc_tv);
        mTotalTv = findViewById(R.id.total_question_tv);
        mRightTv = findViewById(R.id.right_question_tv);
        mErrorTv = findViewById(R.id.error_question_tv);
        mNoneTv = findViewById(R.id.none_question_tv);
        mQuestionCardView = findViewById(R.id.question_grid_view);
        mQuestionMoreCardTv = findViewById(R.id.question_card_more_tv);
        mChapterTreeView = findViewById(R.id.chapter_tree_view);
        mChapterTreeMoreTv = findViewById(R.id.chapter_tree_more_tv);
        mBarChart = findViewById(R.id.bar_chart_view);
        mCardView3 = findViewById(R.id.card_view3);
        mCardView2 = findViewById(R.id.card_view2);

        mTextAllAnalyze.setOnClickListener(this);
        mLayoutLive.setOnClickListener(this);
        mTextVideoAnalyze.setOnClickListener(this);
        mQuestionMoreCardTv.setOnClickListener(this);
        mChapterTreeMoreTv.setOnClickListener(this);

        // Runs before the bottom bar is hidden a few lines below.
        refreshBottomBar();

        mTeacherPresenter = new CSProVideoPlayPresenter(this);
        // Attach before fetching so the presenter has a view for the result.
        mTeacherPresenter.onAttach(this);
        // Play info is only requested when there is a parent resource; the success callback only
        // logs the teacher id.
        if (mParentResource != null) {
            mTeacherPresenter.getPlayInfo(StudyCenterUserHelper.getAuthorization(), "", mCategoryId, mParentResource.getResourceId(), mParentResource.getResourceType(), productId);
        }
        // Takes its log values from mStudyPathLogParamValueGetter and shares the base subscription
        // holder.
        mStudyPathDelegate = new StudyPathUpLoadDelegate(this, mStudyPathLogParamValueGetter, getCompositeSubscription());

        mRootView = findViewById(R.id.root_view);

        // The report hides the bottom bar and its shadow; showLoading and hideLoading toggle them
        // again later.
        if (mBottomBar != null) {
            mBottomBar.setVisibility(View.GONE);
            findViewById(R.id.shadow).setVisibility(View.GONE);
        }
        mChapterTreeViewListAdapter = new ChapterTreeViewListAdapter(this, 1);
        mChapterTreeViewListAdapter.setChapterTreeViewItemClickListener(new ChapterTreeViewListAdapter.ChapterTreeViewItemClickListener() {

            // The tree list is sized to its content, so every expand or collapse must re-measure
            // its height.
            @Override
            public void onChangeShirnkOrExpand(int position) {
                super.onChangeShirnkOrExpand(position);
                updateTreeViewHeight();
            }

            // Row clicks in the report tree do nothing.
            @Override
            public void onItemClick(CSProChapterKnowledge chapterKnowledge, boolean isAnalyze, int postion) {

            }
        });

        mChapterTreeView.setAdapter(mChapterTreeViewListAdapter);

        // The grid and chart are set up before any data arrives; data is filled in later by the
        // callbacks.
        initCardView();
        initBarChatView();
    }

    private void initCardView() {
        mCardAdapter = new HomeworkCardItemAdapter(this);
        mCardAdapter.setOnItemClickListener(itemClickListener);
        // Starts with the non-scrolling manager, matching the collapsed state (isQuestionMore
        // false).
        mQuestionCardView.setLayoutManager(gridLayoutNoScrollManager);
        // Puts 20 dp of spacing between cells.
        mQuestionCardView.addItemDecoration(new HQGridSpacesItemDecoration(DisplayUtils.dip2px(this, 20), 0));
        mQuestionCardView.setAdapter(mCardAdapter);
    }

    private void initBarChatView() {
        mBarChart.setDoubleTapToZoomEnabled(false); //设置图表中双击两次放大图表，默认是true
        mBarChart.setScaleEnabled(false); //设置是否可以通过捏合手势缩放两个轴上的图表
        // The description is also replaced by a disabled one further down.
        mBarChart.getDescription().setEnabled(false);
        mBarChart.setNoDataText("暂无数据"); //设置数据为空时的内容
        mBarChart.setNoDataTextColor(0xff9598a2);//设置数据为空时字体的颜色
        mBarChart.setBackgroundColor(Color.WHITE); //设置背景色
        mBarChart.setDrawGridBackground(false); //设置是否有网格背景
        mBarChart.setDrawBarShadow(false);
        //设置每组的数据是否高亮显示。只在ChartData支持多Dataset显示的时才有效。值为true ， 每一组的数据都会高亮显示。
        mBarChart.setHighlightFullBarEnabled(false);
        mBarChart.setDrawBorders(true);
        //设置双指缩放时X与Y轴是否同时缩放
        mBarChart.setPinchZoom(false);
        mBarChart.setDoubleTapToZoomEnabled(false);
        mBarChart.setFitBars(false);
        // Resets any zoom so the chart starts unscaled.
        mBarChart.fitScreen();
        //设置图表的图例
        Legend legend = mBarChart.getLegend();
        //图例是否展示，为true表示展示
        legend.setEnabled(false);
        //图表整体有无边框
        mBarChart.setDrawBorders(false);
        // A fresh disabled Description replaces the chart's own.
        Description description = new Description();
        description.setEnabled(false);
        mBarChart.setDescription(description);
        //触摸
        mBarChart.setEnabled(false);

        // X-axis defaults; setBarChartData later replaces the maximum and label count with the
        // number of bars shown.
        XAxis xAxis = mBarChart.getXAxis();
        //设置在底部显示
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置为true则绘制网格线，默认时true，为false表示不显示网格线，最好为false。
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        //设置轴线颜色
        xAxis.setAxisLineColor(0xffededed);
        //设置X轴标签字体大小
        xAxis.setTextSize(8f);
        //是否展示X轴
        xAxis.setEnabled(true);
        //设置x坐标轴的起始位置
        xAxis.setAxisMinimum(0);
        // Placeholder range of five groups until setBarChartData sets it to the real count.
        xAxis.setAxisMaximum(5);
        // Centred labels place each knowledge name under its group rather than on the grid line.
        xAxis.setCenterAxisLabels(true);

        // 获得左侧坐标轴
        YAxis leftAxis = mBarChart.getAxisLeft();
        // Both Y axes are hidden, but the left one keeps a 0 minimum so bars grow from zero.
        YAxis rightAxis = mBarChart.getAxisRight();
        leftAxis.setDrawAxisLine(true);
        rightAxis.setDrawAxisLine(false);

        leftAxis.setYOffset(0f);
        //设置右侧Y轴不展示
        rightAxis.setEnabled(false);
        //左侧的Y轴不展示
        leftAxis.setEnabled(false);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setLabelCount(7, true);
        leftAxis.setAxisMinValue(0f);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(0);
        // Keeps bars anchored at zero even when every value is positive.
        leftAxis.setAxisMinimum(0);
    }

    @Override
    protected void onGetQuestionDataSuccess() {
        // homeworkList comes from the base; the card adapter gets the same list.
        super.onGetQuestionDataSuccess();
        mCardAdapter.setData(homeworkList);
        mCardAdapter.notifyDataSetChanged();
        int size = homeworkList.size();
        // Rows = ceil(size / 5): 12 questions give 12 % 5 = 2, so 12 / 5 + 1 = 3 rows; 10 give
        // exactly 2; an empty list gives 0.
        paperCardRows = size % 5 == 0 ? size / 5 : (size / 5 + 1);
    }

    /**
     * A tapped card cell opens the full analysis and then moves the pager to that question's
     * position.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mCardAdapter.notifyDataSetChanged();
            handleShowAllAnalyzeClick();
            viewPager.setCurrentItem(position);
        }
    };

    /**
     * The collapsed grid cannot scroll vertically, so cells past the height cap stay hidden until
     * it is expanded.
     */
    private GridLayoutManager gridLayoutNoScrollManager = new GridLayoutManager(this, 5) {
        @Override
        public boolean canScrollVertically() {
            return false;
        }
    };

    /**
     * Used when the grid is expanded; it can scroll inside its fixed height.
     */
    private GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);

    /**
     * Draws at most five knowledge points as groups of two bars, grey for the rate before and blue
     * for the rate after. An empty or null list hides the card.
     */
    private void setBarChartData(List<CSProMasteryChangeInfo> masteryChangeInfos) {

        if (masteryChangeInfos != null && masteryChangeInfos.size() > 0) {
            mCardView3.setVisibility(View.VISIBLE);
            int size = masteryChangeInfos.size();
            // Caps the bars at five; the label formatter wraps indices with the same masterSize.
            size = size > 5 ? 5 : size;
            final int masterSize = size;
            mBarChart.setMaxVisibleValueCount(size + 10);
            List<BarEntry> barEntries = new ArrayList<>();
            List<BarEntry> barEntries1 = new ArrayList<>();

            for (int i = 0; i < size; i++) {
                CSProMasteryChangeInfo bean = masteryChangeInfos.get(i);
                // A before-rate of 0 or less is drawn as 1, so the grey bar still shows a sliver.
                BarEntry barEntry = new BarEntry(i, bean.masteryRateChangeBefore <= 0 ? 1 : bean.masteryRateChangeBefore);
                barEntry.setData(bean);
                barEntries.add(barEntry);

                BarEntry barEntry1 = new BarEntry(i, bean.masteryRateChangeAfter);
                barEntry1.setData(bean);
                barEntries1.add(barEntry1);
            }

            XAxis xAxis = mBarChart.getXAxis();
            // One x unit per group, so the axis runs from 0 to the number of groups shown.
            xAxis.setAxisMaximum(size);
            xAxis.setLabelCount(size);
            xAxis.setTextColor(0xff82849d);

            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    if (value < 0) {
                        return "";
                    }
                    // The float is cast first and then taken modulo masterSize. With three groups,
                    // a label at 2.5 gives (int)2.5 = 2, so 2 % 3 = 2; a value of 3.2 wraps to
                    // index 0.
                    int index = value == 0f ? 0 : (int) value % masterSize;
                    String value_ = masteryChangeInfos.get(index).kName;
                    // Names longer than four characters are cut to four plus "..."; a null or
                    // empty name shows "..." alone.
                    if (!TextUtils.isEmpty(value_)
                            && value_.length() > 4) {
                        value_ = value_.substring(0, 4) + "...";
                    }
                    value_ = TextUtils.isEmpty(value_) ? "..." : value_;
                    return value_;
                }
            });

            List<IBarDataSet> barDataSets = new ArrayList<>();
            BarDataSet barDataSet = new BarDataSet(barEntries, null);
            barDataSet.setColor(0xffebeef5);
            // A zero form size keeps these sets out of the (already disabled) legend.
            barDataSet.setFormSize(0f);
            barDataSet.setDrawValues(false);

            BarDataSet barDataSet1 = new BarDataSet(barEntries1, null);
            barDataSet1.setColor(0xff6699ff);
            barDataSet1.setFormSize(0f);
            barDataSet1.setDrawValues(false);

            barDataSets.add(barDataSet);
            barDataSets.add(barDataSet1);

            // The chart data is built straight from the two sets, so the before bars come first in
            // each group.
            BarData data = new BarData(barDataSet, barDataSet1);
            mBarChart.setData(data);

            // groupBars lays each group out as 2 × (0.18 + 0.044) + 0.6 = 1.048 x units, starting
            // at x = 0.
            float groupSpace = 0.6f;
            float barSpace = 0.044f;
            float barWidth = 0.18f;
            data.setBarWidth(barWidth);
            mBarChart.groupBars(0, groupSpace, barSpace);
            mBarChart.invalidate();
        } else {
            mCardView3.setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty list hides the chapter card; otherwise the tree is rendered and the list
     * resized to fit it.
     */
    private void setChapterData(List<CSProChapterKnowledge> chapters) {
        if (chapters != null && chapters.size() > 0) {
            mChapterTreeViewListAdapter.renderTreeView(chapters);
            updateTreeViewHeight();
        } else {
            mCardView2.setVisibility(View.GONE);
        }
    }

    /**
     * 调整TreeView高度
     */
    private void updateTreeViewHeight() {
        // Builds and measures each adapter row unconstrained, then sums the heights plus the
        // dividers between rows. The list's own height is set to that total so it shows every row
        // at once. Three rows of 40 px with a 1 px divider give 120 + 2 = 122 px.
        int totalHeight = 0;
        final int count = mChapterTreeViewListAdapter.getCount();
        for (int i = 0; i < count; i++) {
            View mView = mChapterTreeViewListAdapter.getView(i, null, mChapterTreeView);

            mView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            totalHeight += mView.getMeasuredHeight();
            // Logs the running total after each row.
            Log.w("HEIGHT" + i, String.valueOf(totalHeight));
        }

        ViewGroup.LayoutParams params = mChapterTreeView.getLayoutParams();
        params.height = totalHeight
                + (mChapterTreeView.getDividerHeight() * (count - 1));
        mChapterTreeView.setLayoutParams(params);
        mChapterTreeView.requestLayout();
    }

    @Override
    public void showLoading() {
        // Hides the bottom bar and its shadow while loading.
        super.showLoading();

        if (mBottomBar != null) {
            mBottomBar.setVisibility(View.GONE);
            findViewById(R.id.shadow).setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoading() {
        // Shows the bottom bar and shadow again once loading ends.
        super.hideLoading();

        if (mBottomBar != null) {
            mBottomBar.setVisibility(View.VISIBLE);
            findViewById(R.id.shadow).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Matches the onAttach call in initViews.
        mTeacherPresenter.onDetach();
    }

    //查看全部解析
    @Override
    protected void handleBottomMiddleButtonClickWhenAnalyzeQuestion() {
        super.handleBottomMiddleButtonClickWhenAnalyzeQuestion();

        // Blue status bar for the analysis view; the root view is pushed down by the status bar
        // height. The cast assumes the root's layout params are FrameLayout params.
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#5A82FF"));
        int statusBarHeight = DisplayUtils.getStatusBarHeight(this);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mRootView.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;

    }

    @Override
    protected void hideScoreView() {
        super.hideScoreView();

        // Same margin handling as the analysis view, but with a white status bar once the score
        // view is hidden.
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#ffffff"));
        int statusBarHeight = DisplayUtils.getStatusBarHeight(this);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mRootView.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
    }

    @Override
    protected View getReportLayout() {
        // Inflated against mReportContainer for its layout params but not attached; the caller
        // adds it.
        return LayoutInflater.from(this).inflate(R.layout.cspro_paper_question_score_layout, mReportContainer, false);
    }

    /**
     * 返回按钮
     */
    protected void backClick() {
        // With pending tasks, it opens the next one and finishes. If getNextTask is non-null but
        // nextTask returns null, the activity stays open. With no next task, or an empty list, it
        // just finishes.
        if (TaskListController.getInstance().getTaskList().size() > 0) {
            if (TaskListController.getInstance().getNextTask() != null) {
                CSProStudyPathRes.StudyPathBean studyPathBean = TaskListController.getInstance().nextTask();
                if (studyPathBean != null) {
                    TaskListController.toStudyPlanPathTargetActivity(this, studyPathBean, mCategoryId, mSecondCategoryId, goodsId, productId, mPathSource, mPlanDate);
                    finish();
                }
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // The base handles its own ids first; the ids below are handled after it.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.share_iv) {
            onShareReportData(true);
        } else if (id == R.id.back_iv || id == R.id.text_score_bottom_right_view) {
            backClick();
        } else if (id == R.id.chapter_tree_more_tv) {
            // Passes the old flag to the label and its inverse to the tree, re-measures the list,
            // and only then flips the flag.
            moreChangeView(mChapterTreeMoreTv, isChapterTreeMore);
            mChapterTreeViewListAdapter.shirnkOrExpandAll(!isChapterTreeMore);
            updateTreeViewHeight();

            isChapterTreeMore = !isChapterTreeMore;
        } else if (id == R.id.question_card_more_tv) {
            moreChangeView(mQuestionMoreCardTv, isQuestionMore);
            if (!isQuestionMore) {
                // Expanding gives a fixed 212 dp height when there are more than three rows,
                // otherwise 192 dp. Seventeen questions make 4 rows, so 212 dp. The scrollable
                // manager then lets the user reach the remaining rows.
                mQuestionCardView.getLayoutParams().height = DisplayUtils.dip2px(this, paperCardRows > 3 ? 212 : 192);
                mQuestionCardView.setLayoutManager(gridLayoutManager);
            } else {
                // Collapsing restores the 88 dp cap and the non-scrolling manager.
                mQuestionCardView.getLayoutParams().height = DisplayUtils.dip2px(this, MAX_CARD_H);
                mQuestionCardView.setLayoutManager(gridLayoutNoScrollManager);
            }

            isQuestionMore = !isQuestionMore;
        } else if (id == R.id.text_all_analyze) {
            handleShowAllAnalyzeClick();
        } else if (id == R.id.text_redo) {
            // After a submit made here, this button reads "view wrong analysis" (set in
            // showReportLayout). Otherwise it reopens this activity for the same paper with answer
            // id -1 and closes this one.
            if (isSubmitSuccess) {
                handleShowWrongAnalyzeClick();
            } else {
                startActivity(this, paperId, mCategoryId, mSecondCategoryId, productId, knowledgeId, knowledgeName, goodsId, mParentResource, mPathSource, mPlanDate, pathId);
                finish();
            }
        } else if (id == R.id.text_exercise) {
            CSProConsolidationExerciseDialog dialog = new CSProConsolidationExerciseDialog(this);
            CSProConsolidationExercisePresenter presenter = new CSProConsolidationExercisePresenter();
            // Builds the exercise from this answer record. The dialog covers loading and is
            // dismissed on every outcome.
            presenter.getQuestionDataFromPaperId(mCompositeSubscription, mCategoryId, userAnswerId, productId, paperId, new CSProConsolidationExercisePresenter.OnEventListener() {
                @Override
                public void onLoadData() {
                    dialog.show();
                }

                @Override
                public void onGetDataSuccess(HomeworkListRes result) {
                    dialog.dismiss();
                    SimpleDiskLruCache mSimpleDiskLruCache = SimpleDiskLruCache.newInstance(CSProPaperQuestionAnswerActivity.this);
                    // The result is stored as JSON under "cspro_paper_question" in the disk cache,
                    // and the cache is closed before the exercise activity opens.
                    mSimpleDiskLruCache.set("cspro_paper_question", new Gson().toJson(result));
                    mSimpleDiskLruCache.close();

                    CSProConsolidationExerciseActivity.showActivity(CSProPaperQuestionAnswerActivity.this,
                            paperId, mCategoryId, mSecondCategoryId, productId, knowledgeId, knowledgeName,
                            goodsId, userAnswerId, mPathSource, mPlanDate, pathId);
                }

                @Override
                public void onGetDataFailed(String failTips) {
                    dialog.dismiss();
                    ToastUtil.showMessage(CSProPaperQuestionAnswerActivity.this, failTips);
                }

                @Override
                public void onError() {
                    dialog.dismiss();
                    // A plain error shows a fixed toast; a failed response shows the server's
                    // message.
                    ToastUtil.showMessage(CSProPaperQuestionAnswerActivity.this, "组卷失败");
                }


            });
        } else if (id == R.id.text_video_analysis || id == R.id.ll_live) {
            // The video button and the live layout share one handler, which chooses by resource
            // type and live time.
            handlerVideoAnalysis();
        }
    }

    /**
     * When isMore is false (currently collapsed), the label and arrow switch to the collapse form;
     * when true, they switch back to "expand more". Explicit 18 dp bounds are needed because
     * setCompoundDrawables draws using the drawable's bounds.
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

    /**
     * 功能描述: 获取分享界面的视图
     */
    protected ShareImageContentView getShareImgeContentView(boolean useLoadImageListener) {
        // Fills the share view from mTotalCount, mRate and mUseTime, which stay 0 until
        // showReportLayout has run. The flag parameter is not read here.
        CSProPaperReportConentView shareContentView = new CSProPaperReportConentView(this);
        shareContentView.setOnLoadImageListener(mOnLoadImageLisetener);
        shareContentView.setData(knowledgeName, mTotalCount, mRate, mUseTime,
                StudyCenterUserHelper.getNickname());
        return shareContentView;
    }

    /**
     * 功能描述: 分享数据
     */
    protected void onShareReportData(boolean useLoadImageListener) {

        // First share: shows loading, creates the listener once and builds the view. The view then
        // delivers its bitmap to onLoadSuccess, which opens the popup.
        if (useLoadImageListener && mShareImageConentView == null) {
            showLoading();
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
                        ToastUtil.showMessage(CSProPaperQuestionAnswerActivity.this,
                                getResources().getString(R.string.share_failed_tips));
                    }
                };
            }
            // Kept in the field, so later shares take the else branch.
            mShareImageConentView = getShareImgeContentView(useLoadImageListener);
        } else { // 直接创建分享界面的布局
            // Later shares, or shares without the listener, render the bitmap at once from the
            // existing or a newly built view.
            if (mShareImageConentView == null) {
                mShareImageConentView = getShareImgeContentView(useLoadImageListener);
            }
            if (mShareImageConentView == null) {
                return;
            }
            mShareBitmap = mShareImageConentView.getShareBitmap();
            showSharePopWindow(mShareBitmap);
        }
    }

    private void showSharePopWindow(Bitmap bitmap) {
        // The popup is created once with the bitmap it is first given; its share click sends that
        // same bitmap. Later calls only show it again.
        if (mSharePopWindow == null) {
            mSharePopWindow = new SharePopWindowV2(this) {
                public ArrayList<ShareTypeModel> getDefaultDatas() {
                    // Limits the share targets to picture types.
                    return getPictureTypeDatas();
                }
            };
            mSharePopWindow.setShareBitmap(bitmap);
            mSharePopWindow.setFullScreen();
            mSharePopWindow.setCenterView();
            mSharePopWindow.setCommonSharePopListener(new SharePopWindowV2.CommonSharePopListener() {

                public void onShareSuccess(@Nullable SHARE_MEDIA shareMedia) {
                    ToastUtil.showCreiditMessage(CSProPaperQuestionAnswerActivity.this, "分享成功", 0);
                }

                @Override
                public void onShareClick(ShareTypeModel shareTypeModel) {
                    mSharePopWindow.shareWeChatImg(CSProPaperQuestionAnswerActivity.this,
                            bitmap, shareTypeModel.getShareMedia());
                }

                public void onPublishToCommunityClick(String outPath) {
                    AppRouter.startPublishDynamicActivity(CSProPaperQuestionAnswerActivity.this, outPath);
                }
            });
        }
        // Anchored to the decor view so it shows over the whole window, at the bottom.
        mSharePopWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void setQuestionTextView(TextView textView, String frontText, String endText) {

        // Builds "N道\nlabel". The number is 18 dp and dark, "道" is 10 dp and dark, and the newline
        // plus label are 10 dp and grey. For "12" the spans cover indices 0–2, 2–3 and 3 to the
        // end.
        String textStr = frontText + "道\n" + endText;
        int fColor = 0xff2a2d34;
        SpannableString spannableString = new SpannableString(textStr);

        int fIndex = 0;
        int eIndex = frontText.length();
        //第一句
        spannableString.setSpan(new AbsoluteSizeSpan(18, true), fIndex, eIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(fColor), fIndex, eIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        fIndex = eIndex;
        eIndex = fIndex + 1;
        spannableString.setSpan(new AbsoluteSizeSpan(10, true), fIndex, eIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(fColor), fIndex, eIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        //第二句
        fIndex = eIndex;
        eIndex = textStr.length();
        spannableString.setSpan(new AbsoluteSizeSpan(10, true), fIndex, eIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(0xff82849d), fIndex, eIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        textView.setText(spannableString);
    }

    @Override
    protected void onGetHomeworkSuccess(HomeworkListRes result) {
        super.onGetHomeworkSuccess(result);

        // Fires the "not submitted" stats event only when opened with type 1 from path source 5,
        // with zero time and no submit time.
        if (openType == 1 && mPathSource == 5) {
            StatAgent.onQuestionClickPaper(this, goodsId, mGoodsName,
                    mSecondCategoryId, mSecondCategoryName, mCategoryId, mCategoryName, paperId,
                    knowledgeName, "未提交", null, 0L, 0, homeworkList.size(), mRate + "%");
        }
    }

    @Override
    protected void submitAnswerSuccess() {
        super.submitAnswerSuccess();
        // Read later by showReportLayout and by the redo click.
        isSubmitSuccess = true;
    }

    /**
     * 显示报告界面
     */
    @Override
    protected void showReportLayout(PaperQuestionAnswerDetailList answerDetailList, int mNeedConsolidation) {
        // Kept for handlerVideoAnalysis, which returns early while it is null.
        mAnswerDetailList = answerDetailList;
        //调整卡片高度
        int ch = paperCardRows * 44 > MAX_CARD_H ? MAX_CARD_H : paperCardRows * 44;
        mQuestionCardView.getLayoutParams().height = DisplayUtils.dip2px(this, ch);
        if (paperCardRows > 2) {
            mQuestionMoreCardTv.setVisibility(View.VISIBLE);
        } else {
            mQuestionMoreCardTv.setVisibility(View.GONE);
        }

        // Applies the blue status bar and root margin of the analysis view.
        handleBottomMiddleButtonClickWhenAnalyzeQuestion();
        setBarChartData(answerDetailList.masteryChangeInfos);
        setChapterData(answerDetailList.chapters);

        mUseTime = answerDetailList.answerInfo.usetime;
        String timeStr = "";
        // Under a minute shows seconds; otherwise minutes rounded up, so 61 s shows 2 minutes and
        // 120 s shows 2 minutes.
        if (mUseTime < 60) {
            timeStr = mUseTime + "秒";
        } else {
            timeStr = (mUseTime % 60 == 0 ? (mUseTime / 60) : (mUseTime / 60 + 1)) + "分钟";
        }
        String totalScore = answerDetailList.answerSummary.getTotalScore();
        String scoreStr = answerDetailList.answerSummary.userScore;
        String scoreText = scoreStr + "/" + totalScore;
        SpannableString spannableString = new SpannableString(scoreText);

        // The user's score is bold at 18 dp and the "/total" tail is 10 dp. For "85/100" the spans
        // are 0–2 and 2–6.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, scoreStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(18, true), 0, scoreStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(10, true), scoreStr.length(), scoreText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        mTotalCount = answerDetailList.answerSummary.totalQuestionNum;
        mRate = answerDetailList.answerSummary.rightRate;
        mScoreTextView.setText(spannableString);
        // Both strings are parsed as floats and truncated, so "85.5" gives 85. A non-numeric
        // string throws NumberFormatException.
        int max = (int) Float.parseFloat(totalScore);
        int progress = (int) Float.parseFloat(scoreStr);
        mScoreProgressBar.setMax(max);
        mScoreProgressBar.setProgress(progress);

        mRateTextView.setText(mRate + "%");
        mRateProgressBar.setProgress(mRate);

        //打卡状态
        Boolean isIsPunchCarded = answerDetailList.getSafePaperPunchCardStatus();
        StringBuilder descSb = new StringBuilder("交卷时间：");
        descSb.append(answerDetailList.answerInfo.submitTime);
        descSb.append("  |  用时：");
        descSb.append(timeStr);
        // The Boolean is unboxed here; a "clocked in" line is added only when it is true.
        if (isIsPunchCarded) {
            descSb.append("\n打卡状态：已打卡");
        }
        mDescView.setText(descSb.toString());

        // Shows the clock-in success dialog with the server's message when the detail asks for it.
        if (answerDetailList.isShowPunchCard()) {
            PaperReportPunchCardSuccessDialog paperReportPunchCardSuccessDialog =
                    new PaperReportPunchCardSuccessDialog(this, answerDetailList.getPunchCardSuccessMsg());
            paperReportPunchCardSuccessDialog.show();
        }
        setQuestionTextView(mTotalTv, String.valueOf(mTotalCount), "总题数");
        setQuestionTextView(mRightTv, String.valueOf(answerDetailList.answerSummary.totalRightNum), "答对");
        setQuestionTextView(mErrorTv, String.valueOf(answerDetailList.answerSummary.totalWrongNum), "答错");
        setQuestionTextView(mNoneTv, String.valueOf(answerDetailList.answerSummary.noAnswerNum), "未答");

        //巩固练习
        ArrayList<QuestionInfo> errorQuestions = getErrorQuestions();
        // The consolidation button shows only when there are wrong questions and the server flag
        // is 1.
        if (errorQuestions != null && errorQuestions.size() > 0 && mNeedConsolidation == 1) {
            mExerciseView.setVisibility(View.VISIBLE);
        } else {
            mExerciseView.setVisibility(View.GONE);
        }

        // Uses the same task-list checks as backClick, so the label matches where the click will
        // go.
        if (TaskListController.getInstance().getTaskList().size() > 0) {
            if (TaskListController.getInstance().getNextTask() != null) {
                mScoreBottomRightText.setText("下一个任务");
            } else {
                mScoreBottomRightText.setText("返回任务列表");
            }
        } else {
            mScoreBottomRightText.setText("返回任务列表");
        }

        // The "submitted" stats event counts answered questions as right plus wrong, leaving out
        // unanswered ones.
        if (mPathSource == 5) {
            StatAgent.onQuestionClickPaper(this, goodsId, mGoodsName,
                    mSecondCategoryId, mSecondCategoryName, mCategoryId, mCategoryName, paperId,
                    knowledgeName, "已提交", answerDetailList.answerInfo.submitTime, mUseTime,
                    answerDetailList.answerSummary.totalRightNum +
                            answerDetailList.answerSummary.totalWrongNum,
                    mTotalCount, mRate + "%");
        }

        // Only after a submit made in this screen: relabel both buttons, and hide the
        // wrong-analysis button at a 100% rate.
        if (isSubmitSuccess) {
            mTextAllAnalyze.setText("查看全部解析");
            mRedoView.setText("查看错误解析");
            if (mRate >= 100)
                mRedoView.setVisibility(View.GONE);
            else
                mRedoView.setVisibility(View.VISIBLE);
        }

        //设置多媒体
        PaperQuestionAnswerDetailList.PaperExplainVo paperExplainVo = answerDetailList.paperExplainVo;
        // Type 1 with a video and type 8 with a live both show the analysis entry; any other type
        // leaves it hidden.
        if (paperExplainVo != null) {
            if (paperExplainVo.getPaperResourceType() == 1 &&
                    paperExplainVo.getResourceVideo() != null) {

                showVideoAnalyze(paperExplainVo);
            }

            if (paperExplainVo.getPaperResourceType() == 8 &&
                    paperExplainVo.getResourceLive() != null) {

                showVideoAnalyze(paperExplainVo);
            }
        }

    }

    private PaperQuestionAnswerDetailList mAnswerDetailList;

    /**
     * Shows the video button and restyles the redo button to sit beside it. For a live explanation
     * that is on air right now, the animated live layout replaces the video button.
     */
    private void showVideoAnalyze(PaperQuestionAnswerDetailList.PaperExplainVo paperExplainVo) {
        mTextVideoAnalyze.setVisibility(View.VISIBLE);
        mRedoView.setTextColor(getResources().getColor(R.color.cspro_theme_primary_blue_color));
        mRedoView.setBackgroundResource(R.drawable.cspro_question_stop_bg_btn);
        // May be null for type 1; it is only read inside the type 8 branch.
        CSProResourceLiveInfo resourceLive = paperExplainVo.getResourceLive();
        if (paperExplainVo.getPaperResourceType() == 8 &&
                paperExplainVo.getResourceLive() != null) {

            if (LiveTimeUtils.isCourseOnLive(resourceLive.getStartTime(), resourceLive.getEndTime())) {
                mTextVideoAnalyze.setVisibility(View.GONE);
                mLayoutLive.setVisibility(View.VISIBLE);
                // Plays the bundled "living" animation, caching the decoded resource on disk.
                Glide.with(this)
                        .load(R.mipmap.home_mall_ic_living)
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(mIvLiveGif);
            } else {
                mTextVideoAnalyze.setVisibility(View.VISIBLE);
                mLayoutLive.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens the paper's explanation. A type 1 video opens the player. A type 8 live enters the
     * channel while it is on air, plays its recording once it has ended, or shows its start time
     * before then.
     */
    private void handlerVideoAnalysis() {
        if (mAnswerDetailList == null) {
            return;
        }
        PaperQuestionAnswerDetailList.PaperExplainVo paperExplainVo = mAnswerDetailList.paperExplainVo;
        if (paperExplainVo == null) {
            return;
        }
        if (paperExplainVo.getPaperResourceType() == 1) {
            if (paperExplainVo.getResourceVideo() != null) {
                PaperQuestionAnswerDetailList.PaperExplainVo.ResourceVideo
                        resourceVideo = paperExplainVo.getResourceVideo();

                // The play category singleton is set before launching, so the player records this
                // report as the entry point.
                PlayCategorySingleton.getInstance().setSecondCategoryId(mSecondCategoryId);
                PlayCategorySingleton.getInstance().setSecondCategoryName(mSecondCategoryName);
                PlayCategorySingleton.getInstance().setEntranceLocation("试卷报告");

                CSProVideoPlayParams csProVideoPlayParams = new CSProVideoPlayParams();
                csProVideoPlayParams.setResourceId(resourceVideo.getId());
                // No knowledge point or path is attached, and the player is told to hide next task
                // and homework.
                csProVideoPlayParams.setKnowledgeId(0L);
                csProVideoPlayParams.setKnowledgeName("");
                csProVideoPlayParams.setCategoryId(mCategoryId);
                csProVideoPlayParams.setSecondCategoryId(mSecondCategoryId);
                csProVideoPlayParams.setGoodsId(goodsId);
                csProVideoPlayParams.setProductId(productId);
                csProVideoPlayParams.setShowNextTask(false);
                csProVideoPlayParams.setShowFAQQuestionButton(true);
                csProVideoPlayParams.setShowHomework(false);
                csProVideoPlayParams.setPathSource(5);
                csProVideoPlayParams.setPathId(0L);
                CSProVideoPlayActivity.showActivity(this,
                        csProVideoPlayParams);
            }
        } else if (paperExplainVo.getPaperResourceType() == 8 &&
                paperExplainVo.getResourceLive() != null) {

            CSProResourceLiveInfo resourceLive = paperExplainVo.getResourceLive();
            if (LiveTimeUtils.isCourseOnLive(resourceLive.getStartTime(), resourceLive.getEndTime())) {
                // Records the "click on live" event before entering the channel.
                StatAgent.onEvent(this, "MyLearning_RecentLive_clickOnlive");
                LiveEntrance.enterChannel(this, resourceLive.getTopid(),
                        resourceLive.getSid(), resourceLive.getLastLessonId(),
                        "", resourceLive.getLiveClsId(), 0L, mSecondCategoryId,
                        mSecondCategoryName, resourceLive.getTitle(), goodsId, productId, 0L
                );
            } else if (LiveTimeUtils.isCourseLiveEnd(resourceLive.getEndTime())) {
                //回放
                if (TextUtils.isEmpty(resourceLive.getPlaybackResIds())) {
                    // The live has ended but has no recording ids yet, so only a toast is shown.
                    ToastUtil.showMessage(this, "回放生成中～");
                } else {
                    String playbackResIds = resourceLive.getPlaybackResIds();

                    PlayCategorySingleton.getInstance().setSecondCategoryId(mSecondCategoryId);
                    PlayCategorySingleton.getInstance().setSecondCategoryName(mSecondCategoryName);
                    PlayCategorySingleton.getInstance().setEntranceLocation("试卷报告");

                    // The first comma-separated recording id is the one played.
                    String[] split = playbackResIds.split(",");
                    String firstBackId = "";
                    if (split != null && split.length > 0) {
                        firstBackId = split[0];
                    }
                    CSProStudyPlanDetailRes.StudyPlanDetail studyPlanDetail = paperExplainVo.geStudyPlanDetail();
                    // With more than one recording, a playlist of per-recording entries is built
                    // and handed to the player through the static LIST_PLANNING_BEANS.
                    if (split.length > 1) {
                        List<CSProStudyPlanDetailRes.StudyPlanDetail> planningList = new ArrayList<>();
                        addLiveBackVideo(studyPlanDetail, planningList);
                        CSProBaseVideoPlayActivity.LIST_PLANNING_BEANS = planningList;
                    }
                    CSProPlayBackVideoParams csProPlayBackVideoParams = new CSProPlayBackVideoParams();
                    // The "-回放1" suffix matches the name addLiveBackVideo gives the first
                    // recording. Every plan-derived field falls back to null or 0 when there is no
                    // plan detail.
                    csProPlayBackVideoParams.setTitle(studyPlanDetail != null
                            ? (studyPlanDetail.getObjName() + "-回放1") : null);
                    csProPlayBackVideoParams.setCategoryId(mCategoryId);
                    csProPlayBackVideoParams.setResourceType("1");
                    csProPlayBackVideoParams.setLiveLessonId(resourceLive.getLiveLessonId());
                    csProPlayBackVideoParams.setResourceIdStr(firstBackId);
                    csProPlayBackVideoParams.setGoodsId(goodsId);
                    csProPlayBackVideoParams.setProductId(productId);
                    csProPlayBackVideoParams.setDeadline(studyPlanDetail != null
                            ? studyPlanDetail.getDeadline() : null);
                    csProPlayBackVideoParams.setPathSource(5);
                    csProPlayBackVideoParams.setStudyMethod(studyPlanDetail != null
                            ? studyPlanDetail.getStudyMethod() : null);
                    csProPlayBackVideoParams.setChapterId(studyPlanDetail != null
                            ? Long.valueOf(studyPlanDetail.getChapterId()) : null);
                    csProPlayBackVideoParams.setEndSubmitDate(studyPlanDetail != null
                            ? Long.valueOf(studyPlanDetail.getEndSubmitDate()) : null);
                    csProPlayBackVideoParams.setHomeworkId(studyPlanDetail != null
                            ? Long.valueOf(studyPlanDetail.getHomeworkId()) : null);
                    csProPlayBackVideoParams.setHomeworkType(studyPlanDetail != null
                            ? Integer.valueOf(studyPlanDetail.getHomeworkType()) : null);
                    csProPlayBackVideoParams.setHomeworkTitle(studyPlanDetail != null
                            ? studyPlanDetail.getHomeworkTitle() : null);
                    csProPlayBackVideoParams.setHomeworkStatus(studyPlanDetail != null
                            ? studyPlanDetail.getHomeworkStatus() : 0);
                    CSProPlayBackVideoActivity.startPlayBackVideoActivity(this,
                            csProPlayBackVideoParams);
                }
            } else {
                // The start time is shown as month-day hour:minute.
                String liveTime = TimeUtils.format(new Date(resourceLive.getStartTime()), "MM-dd HH:mm");
                ToastUtil.showMessage(this, "试卷讲解直播未开始～\n直播时间：" + liveTime);
            }
        }
    }

    /**
     * Adds playlist entries for one plan item. A null item adds nothing. An item without live
     * info, whose live has not ended, or that has no recording ids is added as it is. Otherwise
     * one copy is added per recording id, each holding only its own id and named "-回放1" to "-回放n".
     * For "a,b,c" three copies are added, and only the third keeps its question list.
     */
    private void addLiveBackVideo(CSProStudyPlanDetailRes.StudyPlanDetail planDetail, List<CSProStudyPlanDetailRes.StudyPlanDetail> planningList) {
        if (planDetail == null) {
            return;
        }
        CSProResourceLiveInfo resourceLive = planDetail.getResourceLive();
        if (resourceLive == null) {
            planningList.add(planDetail);
            return;
        }
        if (LiveTimeUtils.isCourseLiveEnd(resourceLive.getEndTime())) {
            if (TextUtils.isEmpty(resourceLive.getPlaybackResIds())) {
                planningList.add(planDetail);
            } else {
                String playbackResIds = resourceLive.getPlaybackResIds();
                String[] split = playbackResIds.split(",");
                if (split != null && split.length > 0) {
                    String objName = planDetail.getObjName();
                    for (int i = 0; i < split.length; i++) {
                        String s = split[i];
                        CSProStudyPlanDetailRes.StudyPlanDetail copy = planDetail.copy();
                        CSProResourceLiveInfo copyResourceLive = copy.getResourceLive();
                        copyResourceLive.setPlaybackResIds(s);
                        if (i != split.length - 1) {
                            //只有最后一个回放保留题目数据
                            copy.setQuestionList(null);
                        }
                        copy.setObjName(objName + "-回放" + (i + 1));
                        planningList.add(copy);
                    }
                } else {
                    planningList.add(planDetail);
                }
            }
        } else {
            //直播未结束
            planningList.add(planDetail);
        }
    }

    @Override
    protected void onFinishActivity() {
        super.onFinishActivity();
        // Saves the study path log through the delegate built in initViews when the activity
        // finishes.
        mStudyPathDelegate.saveDBUploadStudyPathLog(0, true);
    }

    @Override
    public void onGetPlayInfoSuccess(CSProPlayListItem item) {
        // Only logs the teacher id; nothing else uses the play info.
        Log.e("TAG", "onGetPlayInfoSuccess: " + item.getTeacherId());
    }

    @Override
    public void onGetInfoFailure(Throwable e) {
        Log.e("TAG", "onGetInfoFailure: ");
    }

    /**
     * Set from the intent in initDataParams; 1 continues, 2 restarts, anything else falls through
     * to the base handling.
     */
    private int doQuestionType = 0;

    @Override
    protected void onGetQuestionRecordSuccess(DBQuestionRecord mDBQuestionRecord) {
        // The record JSON is parsed into a question list first. Types 1 and 2 use it and return
        // without calling super.
        Gson gson = new Gson();
        ArrayList<QuestionInfo> dataList = gson.fromJson(mDBQuestionRecord.getRecordJson(),
                new TypeToken<ArrayList<QuestionInfo>>() {
                }.getType());
        if (doQuestionType == 1) {
            continueQuestion(mDBQuestionRecord, dataList);
            return;
        } else if (doQuestionType == 2) {
            restart(dataList);
            return;
        }
        super.onGetQuestionRecordSuccess(mDBQuestionRecord);
    }

    /**
     * 答题时，上传学习路径日志参数
     */
    private IStudyPathDelegate.StudyPathLogParamValueGetter mStudyPathLogParamValueGetter = new IStudyPathDelegate.StudyPathLogParamValueGetter() {
        @Override
        public int getTeacherId() {
            return 0;
        }

        @Override
        public int getVideoPosition() {
            return 0;
        }

        @NotNull
        @Override
        public String getActionType() {
            return "退出任务";
        }

        @Nullable
        @Override
        public String getOldSpeed() {
            return null;
        }

        @Nullable
        @Override
        public String getNewSpeed() {
            return null;
        }

        @Override
        public int getWatchType() {
            return 0;
        }

        @Override
        public int getResourceType() {
            return 3;
        }

        @Override
        public long getResourceId() {
            return mParentResource == null ? 0 : mParentResource.getResourceId();
        }

        @Override
        public long getProductId() {
            return productId;
        }

        @Override
        public int getGoodsId() {
            return goodsId;
        }

        @Nullable
        @Override
        public DBUploadStudyPathLog getDBUploadStudyPathLog() {
            return null;
        }
    };

    @Override
    protected HomeworkListRes getHomeworkListResByPaperContent(PaperContentRes contentRes, String answer) {
        // Sets the title only when the paper info is present, then lets the base build the
        // homework list.
        if (contentRes != null && contentRes.data != null && contentRes.data.paper_info != null) {
            mNameView.setText(contentRes.data.paper_info.title);
        }
        return super.getHomeworkListResByPaperContent(contentRes, answer);
    }
}
