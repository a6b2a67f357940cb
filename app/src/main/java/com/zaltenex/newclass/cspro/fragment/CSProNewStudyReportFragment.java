/*
 * Fragment that shows a study report in either a daily or a weekly layout, with the layout chosen
 * by the integer type in its arguments. onCreate copies the arguments into fields, and
 * onCreateView binds every view before initView sets visibility and creates the presenter. The
 * first onResume calls getServiceData, which asks the presenter for statistics and report data.
 * The presenter answers through the contract callbacks, which hand the results to
 * updateReportData, updateStatisData or the three-page histogram pager. The pager logic shares the
 * last bean list, the adapter, the swipe direction and a suppression flag across callbacks.
 */
package com.zaltenex.newclass.cspro.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.edu24.data.server.cspro.entity.CSProStudyLengthBean;
import com.edu24.data.server.cspro.entity.CSProStudyReportDailyBean;
import com.edu24.data.server.cspro.response.CSProCategoryRes;
import com.edu24.data.server.cspro.response.CSProCompleteInfoRes;
import com.edu24.data.server.faq.entity.HomeWorkListDialogItemBean;
import com.zaltenex.newclass.base.AppBaseFragment;
import com.zaltenex.newclass.cspro.activity.CSProKnowledgeListActivity;
import com.zaltenex.newclass.cspro.activity.CSProNewStudyReportActivity;
import com.zaltenex.newclass.cspro.activity.question.CSProHomeworkAnswerActivity;
import com.zaltenex.newclass.cspro.presenter.CSProStudyReportNewContract;
import com.zaltenex.newclass.cspro.presenter.CSProStudyReportNewPresenter;
import com.zaltenex.newclass.cspro.widget.CSProStudyReportKnowledgeLayout;
import com.zaltenex.newclass.cspro.widget.CSProStudyReportProgressView;
import com.zaltenex.newclass.cspro.widget.CSProStudyReportStudyKnowledgeLayout;
import com.zaltenex.newclass.cspro.widget.CSProStudyReportStudyLengthLayout;
import com.zaltenex.newclass.utils.CollectionUtils;
import com.zaltenex.newclass.widget.RoundProgressBar;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.ChildViewPager;
import com.lorlanex.android.platform.widgets.CommonListDialog;
import com.lorlanex.android.studycenter.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * Acts as its own click handler for the tabs and buttons, as the presenter's view and as the chart
 * selection listener, so one instance receives all three kinds of events.
 */
public class CSProNewStudyReportFragment extends AppBaseFragment implements View.OnClickListener, CSProStudyReportNewContract.View, OnChartValueSelectedListener {

    ////基本信息
    protected long mGoodsId; //商品ID
    protected String mGoodsName; //商品名称
    protected int mCategoryId;
    protected String mCategoryName;
    protected int mSecondCategoryId;
    protected String mSecondCategoryName;
    protected long mProductId;
    /**
     * Kept only so jumpLastReport can pass the same category list on to the weekly report screen.
     */
    protected ArrayList<CSProCategoryRes.CSProCategory> mCSProCategories;
    /**
     * Only the value 1 selects the weekly branches in initView, getServiceData,
     * showReportEmptyView and updateReportData; any other value takes the daily branches.
     */
    protected int mType;  //类型，0：日报，1:周报
    /**
     * When false, getServiceData sends no request at all, and the type 4 progress view gets no
     * click handler.
     */
    private boolean mIsCSPro = true; // 是不是csPro来源

    //按钮
    protected TextView mTvStatDay, mTvStatWeek, mTvStatMonth; //按钮
    protected TextView mTvBottom; //底部按钮

    protected View mStudyKnowledgeQkLayout;
    protected TextView mTvStudyKnowledgeMore; //更多
    protected View mStudyKnowledgeLayout; //学习统计知识点
    protected TextView mTvStudyWeekDesc;

    protected View mStudyYcLayout;
    protected View mStatDateGroupLayout; //日期选择

    protected TextView mTvStudyProgressMsg; //进度反馈

    //知识点掌握程度
    protected TextView mTvStudyKnowledgeQkMsg;
    protected TextView mLineChartTitle;
    protected TextView mLineChartTitle1;
    protected CSProStudyReportStudyKnowledgeLayout mLineChartView;
    protected TextView mTvStudyStatDesc;

    protected View mStudyStatCharTitleLayout;
    protected ChildViewPager mStatViewpager;
    protected CSProStudyReportKnowledgeLayout mPieChartView;
    protected View mPieEmptyLayout;
    protected View mLineEmptyLayout;

    //进度反馈
    protected LinearLayout mStudyProgressContextLayout; //进度反馈文案布局
    protected LinearLayout mTvStudyProgressDescLayout;
    protected RoundProgressBar mYcProgressBar;
    protected TextView mYcProgressValue;
    protected TextView mStudyYcProgressDesc;
    protected TextView mTvStudyTime, mTvPlanTimeLine;
    protected RelativeLayout mRlProgressLayout;

    //学情建议
    protected TextView mTvStudyAdviceTitle;
    protected FrameLayout mFlAdviceLayout;
    protected LinearLayout mAdviceLayout; //学情建议布局
    protected TextView mTvClearError, mTvPracticeInClass, mTvStudyPlan;

    protected TextView mTvBottomLine;
    protected TextView mTvAverageDuration; //平均用时

    protected View mVScPlanTime;
    protected TextView mTvScPlanTime1;

    protected View mStudyYcEmptyLayout; //无法计算进度报告

    protected TextView mTvKnowledgePointsDesc;

    protected View mCcPunchContainer;
    protected TextView mTvPaperPunchCount, mTvVideoPunchCount;

    private CSProStudyReportNewPresenter mPresenter;

    /**
     * The selected span tab. initView sets it to the day tab, and onClick replaces it.
     * getServiceData parses its tag and getBelongSeat returns its text.
     */
    protected TextView mCurentStatView;
    /**
     * Remembered from the last getServiceData call so that histogram page swipes request the same
     * span type.
     */
    private int mSpanType;

    /**
     * Packs every parameter into the argument bundle under the same keys that onCreate reads back,
     * so a key renamed in one place must be renamed in the other.
     */
    public static CSProNewStudyReportFragment newInstance(int type, long goodsId, String goodsName, int categoryId,
                                                   String categoryName, int secondCategoryId,
                                                   String secondCategoryName, int isExcludedCategory, long productId, final boolean isCSPro, ArrayList<CSProCategoryRes.CSProCategory> csProCategories, Long goodsEndTime) {
        CSProNewStudyReportFragment mReportFragment = new CSProNewStudyReportFragment();
        Bundle args = new Bundle();
        args.putLong("intent_goods_id", goodsId);
        args.putString("intent_goods_name", goodsName);
        args.putInt("intent_category_id", categoryId);
        args.putString("intent_category_name", categoryName);
        args.putInt("intent_second_category_id", secondCategoryId);
        args.putString("intent_second_category_name", secondCategoryName);
        args.putInt("intent_type", type);
        args.putLong("intent_product_id", productId);
        args.putBoolean("intent_cspro", isCSPro);
        args.putParcelableArrayList("intent_categorys", csProCategories);
        args.putLong("intent_end_time", goodsEndTime);
        args.putInt("intent_is_excluded_category", isExcludedCategory);
        mReportFragment.setArguments(args);
        return mReportFragment;
    }

    /**
     * Reads the arguments, falling back to true for the CSPro flag and 0 for the end time and
     * excluded flag when a key is absent. With no bundle at all, every field keeps its initial
     * value, which leaves mIsCSPro true.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (null != args) {
            mGoodsId = args.getLong("intent_goods_id");
            mGoodsName = args.getString("intent_goods_name");
            mCategoryId = args.getInt("intent_category_id");
            mCategoryName = args.getString("intent_category_name");
            mSecondCategoryId = args.getInt("intent_second_category_id");
            mSecondCategoryName = args.getString("intent_second_category_name");
            mType = args.getInt("intent_type");
            mProductId = args.getLong("intent_product_id");
            mIsCSPro = args.getBoolean("intent_cspro", true);
            mCSProCategories = args.getParcelableArrayList("intent_categorys");
            mGoodsEndTime = args.getLong("intent_end_time", 0);
            mIsExcludedCategory = args.getInt("intent_is_excluded_category", 0);
        }
    }

    /**
     * Cleared after the first onResume, so the request in firstLoadData runs once per fragment
     * instance rather than on every resume.
     */
    private boolean isFirstLoad = true;

    /**
     * bindView must run before initView, because initView dereferences the fields that bindView
     * fills.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_cspro_new_study_report, container, false);
        bindView(mView);
        initView();
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstLoad) {
            firstLoadData();
            isFirstLoad = false;
        }
    }

    /**
     * A value above 0 hides some controls and passes the end time to the presenter and the charts
     * (they get null otherwise). It also cuts every tip text at its first full-width comma.
     */
    protected long mGoodsEndTime;
    /**
     * A value of 1 hides the knowledge sections in both layouts; initView reads it.
     */
    protected int mIsExcludedCategory;

    /**
     * Wires the click listeners, marks the day tab as selected and switches sections on or off by
     * report type. It creates the presenter here, which getServiceData relies on when onResume
     * runs later.
     */
    protected void initView() {
        mTvStatDay.setOnClickListener(this);
        mTvStatWeek.setOnClickListener(this);
        mTvStatMonth.setOnClickListener(this);

        mTvBottom.setOnClickListener(this);
        mTvStudyKnowledgeMore.setOnClickListener(this);

        mTvStatDay.setSelected(true);
        mCurentStatView = mTvStatDay;

        // The weekly layout swaps the daily knowledge block for the mastery block and hides the
        // prediction section, the bottom button and the span tabs.
        if (mType == 1) {
            mStudyKnowledgeLayout.setVisibility(View.GONE);
            mStudyKnowledgeQkLayout.setVisibility(View.VISIBLE);
            mTvStudyWeekDesc.setVisibility(View.VISIBLE);

            mStudyYcLayout.setVisibility(View.GONE);
            mTvBottom.setVisibility(View.GONE);

            mStatDateGroupLayout.setVisibility(View.GONE);

            mTvStudyProgressMsg.setVisibility(View.VISIBLE);

            if (mIsExcludedCategory == 1) {
                mStudyKnowledgeQkLayout.setVisibility(View.GONE);
            }

            // Runs after the excluded-category check, so the bottom line shows whenever that check
            // has hidden the mastery block.
            if (mStudyKnowledgeQkLayout.getVisibility() == View.GONE) {
                mTvBottomLine.setVisibility(View.VISIBLE);
            }
        } else {
            // For an excluded daily category, the detail link, the advice blocks and the pie chart
            // are hidden and replaced by the empty layouts with a fixed message.
            if (mIsExcludedCategory == 1) {
                mTvStudyKnowledgeMore.setVisibility(View.GONE);
                mStudyYcEmptyLayout.setVisibility(View.VISIBLE);
                mFlAdviceLayout.setVisibility(View.GONE);
                mAdviceLayout.setVisibility(View.GONE);
                mPieChartView.setVisibility(View.GONE);
                mPieEmptyLayout.setVisibility(View.VISIBLE);
                mTvKnowledgePointsDesc.setText("考试科目特殊暂无知识点");
            }
        }

        // Paired with onDetach in onDestroyView; a recreated view gets a fresh presenter here.
        mPresenter = new CSProStudyReportNewPresenter();
        mPresenter.onAttach(this);

        // With an end time, the detail link, the report time and the bottom button are hidden
        // before the presenter receives the time.
        if (mGoodsEndTime > 0) {
            setOutGoodsShow();
            mPresenter.setExpireTime(mGoodsEndTime);
        }
    }

    /**
     * Weekly mode requests both the statistics and the report for the current week, using the
     * first and last date strings from TimeUtils. Daily mode requests the statistics for the
     * selected span with move mode 0, which marks an initial or tab-driven load rather than a
     * swipe, and then requests the daily report.
     */
    protected void getServiceData() {
        if (mIsCSPro) {
            if (mType == 1) { //周报告
                String firstWeek = TimeUtils.getWeekOfFirstDate();
                String lastWeek = TimeUtils.getWeekOfLastDate();
                mPresenter.getWeekReportStatistics(mCategoryId, mProductId, firstWeek, lastWeek);
                mPresenter.getStudyReportWeekly(mCategoryId, mProductId, mGoodsId, firstWeek, lastWeek);
            } else {
                // Throws NumberFormatException if the selected tab's tag is not an integer string.
                mSpanType = Integer.parseInt(mCurentStatView.getTag().toString());
                mPresenter.getDailyStatistics(mCategoryId, mProductId, mSpanType, 0);
                mPresenter.getStudyReportDaily(mCategoryId, mProductId, mGoodsId);
            }
        }
    }

    /**
     * Returns the selected tab's text, which onClickStudyReport sends as the position of the
     * statistics event; it is null only before initView has set a tab.
     */
    public String getBelongSeat(){
        if (mCurentStatView != null){
            return mCurentStatView.getText().toString();
        }
        return null;
    }

    public CharSequence getStatTips() {
        return mTvStudyStatDesc.getText();
    }

    public List<CSProStudyLengthBean> getCurPageHistoryBeans() {
        return mCurrentStudyLengthBeans;
    }
    public CSProStudyReportDailyBean getDailyBean() {
        return mDailyBean;
    }

    /**
     * Builds a one-page pager from the given beans, using a new adapter on each call. This adapter
     * is not stored in mVPAdapter, so later daily results still build the three-page pager. The
     * tip comes from the last bean: its HTML tip if present, else its plain tip. An empty or null
     * list hides the tip and chart title and shows a chart built from null data.
     */
    protected void updateStatisData(List<CSProStudyLengthBean> historyBeans) {
        mCurrentStudyLengthBeans = historyBeans;
        int length = historyBeans == null ? 0 : historyBeans.size();
        LinkedList<View> viewLinkedList = new LinkedList<>();
        if (length > 0) {
            CSProStudyReportStudyLengthLayout csProStudyReportStudyLengthLayout = new CSProStudyReportStudyLengthLayout(getContext());
            csProStudyReportStudyLengthLayout.setOnChartValueSelectedListener(this);
            csProStudyReportStudyLengthLayout.setStudyRoportData(historyBeans, mGoodsEndTime > 0 ? mGoodsEndTime : null);
            viewLinkedList.add(csProStudyReportStudyLengthLayout);
            mTvStudyStatDesc.setVisibility(View.VISIBLE);
            String tipsHtml = historyBeans.get(length - 1).getTipsHtml();
            if (!TextUtils.isEmpty(tipsHtml)) {
                parseHtml(tipsHtml, mTvStudyStatDesc);
            } else {
                mTvStudyStatDesc.setText(getTipStr(historyBeans.get(length - 1).getTips()));
            }

        } else {
            mTvStudyStatDesc.setVisibility(View.GONE);
            mStudyStatCharTitleLayout.setVisibility(View.GONE);
            CSProStudyReportStudyLengthLayout csProStudyReportStudyLengthLayout = new CSProStudyReportStudyLengthLayout(getContext());
            csProStudyReportStudyLengthLayout.setStudyRoportData(null, mGoodsEndTime > 0 ? mGoodsEndTime : null);
            viewLinkedList.add(csProStudyReportStudyLengthLayout);
        }
        ViewPagerAdapter adapter = new ViewPagerAdapter(getContext(), viewLinkedList);
        mStatViewpager.setAdapter(adapter);
    }

    /**
     * Strips the marker tags and colours the text that each tag pair enclosed. Example: a<i
     * class="blue">bc</i>d splits on the opening tag into "a" and "bc</i>d". "a" has no closing
     * tag and is appended as is. The second part splits into "bc" and "d", records span (1,3) and
     * gives "abcd" with "bc" coloured. Any exception falls back to Html.fromHtml of the full,
     * untruncated input.
     */
    private void parseHtml(String stringHtml, TextView textView) {
        try {
            String resultString = stringHtml;
            // With an end time, only the text before the first full-width comma is kept, the same
            // rule getTipStr applies to plain tips.
            if (mGoodsEndTime > 0) {
                String[] spits = stringHtml.split("，");
                if (null != spits && spits.length > 0) {
                    resultString = spits[0];
                }
            }
            int specialTextColor = 0xFF5A82FF;
            String startStr = "<i class=\"blue\">";
            String endStr = "</i>";
            String realText = "";
            String[] specialTexts = resultString.split(startStr);
            List<Point> specialPos = new ArrayList<>();
            for (int i = 0; i < specialTexts.length; i++) {
                String text = specialTexts[i];
                // The limit -1 keeps a trailing empty piece. Without it, "x<i
                // class=\"blue\">y</i>" would yield just "y", fail the length check and be
                // appended with its colour lost.
                String[] newTexts = text.split(endStr, -1);
                if (newTexts.length > 1) {
                    int pos_start = realText.length();
                    int pos_end = pos_start + newTexts[0].length();
                    specialPos.add(new Point(pos_start, pos_end));
                    realText += newTexts[0] + newTexts[1];
                } else {
                    realText += text;
                }
            }
            SpannableString string = new SpannableString(realText);
            for (Point point : specialPos) {
                string.setSpan(new ForegroundColorSpan(specialTextColor), point.x, point.y, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(string);

        } catch (Exception e) {
            textView.setText(Html.fromHtml(stringHtml));
        }
    }

    /**
     * With an end time, returns the text up to the first full-width comma, so "A，B" becomes "A"; a
     * tip without a comma comes back whole.
     */
    private String getTipStr(String mss) {
        String result = mss;
        if (mGoodsEndTime > 0) {
            String[] spits = mss.split("，");
            if (null != spits && spits.length > 0) {
                result = spits[0];
            }
        }
        return result;
    }


    /**
     * The weekly layout shows the line-chart empty state and hides its message and both titles;
     * the daily layout shows the pie-chart empty state.
     */
    private void showReportEmptyView() {
        if (mType == 1) {
            mLineEmptyLayout.setVisibility(View.VISIBLE);
            mTvStudyKnowledgeQkMsg.setVisibility(View.GONE);
            mLineChartTitle.setVisibility(View.GONE);
            mLineChartTitle1.setVisibility(View.GONE);
        } else {
            mPieEmptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The last report passed to updateReportData, including null; getDailyBean returns it.
     */
    private CSProStudyReportDailyBean mDailyBean;

    /**
     * Fills the progress rows, then either the weekly knowledge chart and message or the daily pie
     * chart, punch-card counts and pass-rate ring. A null report hides the progress area and shows
     * the empty state for the current type.
     */
    protected void updateReportData(CSProStudyReportDailyBean reportDailyBean) {
        mDailyBean = reportDailyBean;
        if (reportDailyBean == null) {
            mRlProgressLayout.setVisibility(View.GONE);
            showReportEmptyView();
            return;
        } else {
            mRlProgressLayout.setVisibility(View.VISIBLE);
        }

        // Cleared first so that a second report does not stack its progress rows under the old
        // ones.
        mStudyProgressContextLayout.removeAllViews();

        //设置报告进度view
        List<CSProStudyReportDailyBean.StudyPathProgressReport> studyPathProgressReports = reportDailyBean.getStudyPathProgressReport();
        if (studyPathProgressReports != null && studyPathProgressReports.size() > 0) {
            int size = studyPathProgressReports.size();
            for (int i = 0; i < size; i++) {
                setSegmentBarData(reportDailyBean.getStudyPathProgressReport().get(i));
            }
        } else {
            // Without progress entries, the progress area is hidden again after being made visible
            // above.
            mRlProgressLayout.setVisibility(View.GONE);
        }

        int endColor = 0xFF5A82FF;

        if (mType == 1) {
            CSProStudyReportDailyBean.KnowledgeWeekReport knowledgeWeekReport = reportDailyBean.getKnowledgeWeekReport();
            // The weekly chart is drawn only when there is at least one day of knowledge data;
            // otherwise the empty state shows.
            if (knowledgeWeekReport != null && (knowledgeWeekReport.getDayStudyKnowledge() != null && knowledgeWeekReport.getDayStudyKnowledge().size() > 0)) {
                mLineChartView.setStudyRoportData(knowledgeWeekReport);
                String msgOne = "共学习了" + knowledgeWeekReport.getTotalKnowledgeCount() + "个知识点";
                String msgTwo = "已掌握知识点" + knowledgeWeekReport.getMasteryKnowledgeCount() + "个";
                String msg3 = "本周" + msgOne + "，" + msgTwo + "，待加强知识点" + knowledgeWeekReport.getImprovingKnowledgeCount() + "个，未掌握知识点" + knowledgeWeekReport.getNotMasteredKnowledgeCount() + "个。";
                SpannableString spannableString = new SpannableString(msg3);
                // The spans rely on the message layout: the first sentence follows a two-character
                // prefix and the second follows one comma. With a total of 12, msgOne has 10
                // characters and is coloured at [2,12); the second span starts at 13. The
                // remaining counts stay uncoloured.
                int startIndex = 2;
                int endIndex = startIndex + msgOne.length();
                spannableString.setSpan(new ForegroundColorSpan(endColor), startIndex, endIndex, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                startIndex = endIndex + 1;
                endColor = 0xFF52CCA3;
                endIndex = startIndex + msgTwo.length();
                spannableString.setSpan(new ForegroundColorSpan(endColor), startIndex, endIndex, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvStudyKnowledgeQkMsg.setText(spannableString);
                String progressMsgHtml = reportDailyBean.getTipsHtml();
                if (!TextUtils.isEmpty(progressMsgHtml)) {
                    parseHtml(progressMsgHtml, mTvStudyProgressMsg);
                } else {
                    mTvStudyProgressMsg.setText(getTipStr(reportDailyBean.getTips()));
                }
            } else {
                showReportEmptyView();
            }
            // The weekly branch assumes the host is CSProNewStudyReportActivity; any other host
            // makes this cast throw ClassCastException.
            CSProNewStudyReportActivity activity = (CSProNewStudyReportActivity) getActivity();
            mTvStudyTime.setText(activity.getWeekCreateTime());
            mTvStudyWeekDesc.setText("该报告是基于一周（" + TimeUtils.getPreWeekFormat() + "）学习数据生成，反映的是当周的学习表现。");
        } else {
            CSProStudyReportDailyBean.KnowledgeProgressReport pieChartData = reportDailyBean.getKnowledgeProgressReport();

            if (pieChartData != null) {
                int notMasteredRate = pieChartData.getNotMasteredKnowledgeRate();
                int improvingRate = pieChartData.getImprovingKnowledgeRate();
                int masteryRate = pieChartData.getMasteryKnowledgeRate();
                // All three rates at 0 counts as no data, so the pie chart is left unset and its
                // empty layout is shown.
                if (notMasteredRate == 0 && improvingRate == 0 && masteryRate == 0) {
                    mPieEmptyLayout.setVisibility(View.VISIBLE);
                } else {
                    mPieChartView.setData(pieChartData, false);
                }
            } else {
                showReportEmptyView();
            }
            CSProStudyReportDailyBean.PunchCardStatisticVoBean punchCardStatisticVo = reportDailyBean.getPunchCardStatisticVo();
            // The punch-card block appears only when the server flag says so, and each line reads
            // count/total, as built by setPunchCardText.
            if (punchCardStatisticVo != null && punchCardStatisticVo.isIsShowPunchCard()) {
                mCcPunchContainer.setVisibility(View.VISIBLE);
                mTvVideoPunchCount.setText(setPunchCardText(String.valueOf(punchCardStatisticVo.getVideoPunchCardCount()), String.valueOf(punchCardStatisticVo.getVideoPunchCardSum())));
                mTvPaperPunchCount.setText(setPunchCardText(String.valueOf(punchCardStatisticVo.getPaperPunchCardCount()), String.valueOf(punchCardStatisticVo.getPaperPunchCardSum())));
            } else {
                mCcPunchContainer.setVisibility(View.GONE);
            }


            CSProStudyReportDailyBean.PassRate passRate = reportDailyBean.getPassRate();
            if (passRate != null) {
                // The rate is scaled from a fraction to a percentage and truncated for display, so
                // 0.456 shows 45%. The colour bands compare the unscaled float, so 20.5 falls in
                // the second band although the label reads 20%.
                float rateValue = passRate.getPassRate() * 100;
                mYcProgressBar.setMax(100);
                mYcProgressBar.setProgress((int) rateValue);
                mYcProgressValue.setText((int) rateValue + "%");
                mStudyYcProgressDesc.setText(passRate.getTips());
                if (rateValue <= 20) {

                    mYcProgressBar.setCricleProgressColor(0xFF9580FF);
                } else if (rateValue <= 30) {
                    mYcProgressBar.setCricleProgressColor(0xFFF9EBFF);

                } else if (rateValue <= 40) {
                    mYcProgressBar.setCricleProgressColor(0xFF4D7CFF);
                } else if (rateValue <= 70) {
                    mYcProgressBar.setCricleProgressColor(0xFFA1E6CE);

                } else {
                    mYcProgressBar.setCricleProgressColor(0xFF52CCA3);
                }
            } else {
                // Without a pass rate, only the description changes, and the ring keeps whatever
                // progress and colour it had.
                mStudyYcProgressDesc.setText("由于科目特殊性无法计算该值");
            }

            // The daily report time is the current device time, not a value from the report.
            mTvStudyTime.setText("报告生成时间：" + TimeUtils.formatPrivateSchoolDate(new Date().getTime()));

        }
    }

    /**
     * Builds "count/total" with the count in default style and the slash and total at 14 dip in a
     * second colour. For "3" and "10" the result is "3/10", with the style on [1,2) and [2,4).
     */
    private SpannableStringBuilder setPunchCardText(String mum, String dom) {

        final SpannableStringBuilder sb = new SpannableStringBuilder(mum);
        int length = sb.length();
        sb.append("/");
        sb.setSpan(new AbsoluteSizeSpan(14, true), length, length + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        sb.setSpan(new ForegroundColorSpan(Color.parseColor("#82849D")), length, length + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        length = sb.length();
        sb.append(dom);
        sb.setSpan(new AbsoluteSizeSpan(14, true), length, length + dom.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        sb.setSpan(new ForegroundColorSpan(Color.parseColor("#82849D")), length, length + dom.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return sb;
    }

    /**
     * Chart entries carry their CSProStudyLengthBean as data, and the plain tip of the tapped
     * entry replaces the tip text without HTML parsing or comma truncation. An entry without a
     * bean leaves the text unchanged.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        CSProStudyLengthBean rb = (CSProStudyLengthBean) e.getData();
        if (rb != null) {
            mTvStudyStatDesc.setText(rb.getTips());
        }
    }

    @Override
    public void onNothingSelected() {
    }

    //设置进度报告view数据
    protected void setSegmentBarData(final CSProStudyReportDailyBean.StudyPathProgressReport studyProgressBean) {
        // Only a type 4 entry in CSPro mode gets a click handler; it asks the presenter for
        // homework completion data, which comes back through onGetHomeworkCompleteInfos.
        CSProStudyReportProgressView csProStudyReportProgressView = new CSProStudyReportProgressView(getContext());
        if (studyProgressBean != null && studyProgressBean.getType() == 4 && mIsCSPro) {
            csProStudyReportProgressView.setData(studyProgressBean, v -> {
                mPresenter.getHomeworkCompleteInfos(mCategoryId, mGoodsId, mProductId);
            });
        } else {
            csProStudyReportProgressView.setData(studyProgressBean, null);
        }
        mStudyProgressContextLayout.addView(csProStudyReportProgressView);
    }

    /**
     * Does nothing unless the data has at least one question id. Otherwise it offers four choices,
     * where index 3 only dismisses. Indices 0 to 2 open the answer screen with all, finished or
     * unfinished ids, or show a toast when the chosen list is empty. The goods id is narrowed to
     * int for the answer screen.
     */
    @Override
    public void onGetHomeworkCompleteInfos(CSProCompleteInfoRes.HomeworkCompleteInfo data) {
        if (data == null || CollectionUtils.isEmpty(data.getAllQuestionIds())) {
            return;
        }
        CommonListDialog commonListDialog = new CommonListDialog(getActivity());
        commonListDialog.setTitle("选择要查看的课后作业状态");
        commonListDialog.setData(new HomeWorkListDialogItemBean[]{new HomeWorkListDialogItemBean(0, "全部"), new HomeWorkListDialogItemBean(1, "已学完"), new HomeWorkListDialogItemBean(2, "未学完"), new HomeWorkListDialogItemBean(3, "取消")});
        commonListDialog.setOnItemClickListener((itemBean, position) -> {
            ArrayList<Long> ids = new ArrayList<>();
            String ts = "";
            switch (position) {
                case 0:
                    ids = data.getAllQuestionIds();
                    ts = "没有课后作业";
                    break;
                case 1:
                    ids = data.getFinishedQuestionIds();
                    ts = "没有已学完的课后作业";
                    break;
                case 2:
                    ids = data.getNoFinishQuestionIds();
                    ts = "没有未学完的课后作业";
                    break;
                default:
                    Log.i("position", "cancel");
                    break;
            }
            if (position < 3) {
                if (CollectionUtils.isEmpty(ids)) {
                    ToastUtil.showMessage(getActivity(), ts);
                } else {
                    CSProHomeworkAnswerActivity.startActivity(getActivity(), ids, mCategoryId, mSecondCategoryId, mProductId, (int) mGoodsId);
                }
            }
            commonListDialog.dismiss();
        });
        commonListDialog.showAtCenter();
    }

    @Override
    public void onGetStudyReportSuccess(CSProStudyReportDailyBean reportBean) {
        updateReportData(reportBean);
    }

    @Override
    public void onGetStatisticsSuccess(List<CSProStudyLengthBean> historyBeans) {
        updateStatisData(historyBeans);
    }

    /**
     * Set by both statistics paths; setHistogramData reads it and getCurPageHistoryBeans returns
     * it.
     */
    private List<CSProStudyLengthBean> mCurrentStudyLengthBeans;
    /**
     * Null until the first daily statistics arrive. After that, every later daily result,
     * including those after a tab change, refreshes the existing three pages through initMoveData
     * instead of rebuilding the pager.
     */
    private ViewPagerAdapter mVPAdapter;

    /**
     * The tip defaults to the last bean. It is replaced by any bean whose show time equals the
     * today label, and if several match, the last one wins.
     */
    @Override
    public void onGetDailyStatisticsSuccess(List<CSProStudyLengthBean> dailyBeans, int moveMode) {
        mCurrentStudyLengthBeans = dailyBeans;
        if (mVPAdapter == null) {
            setHistogramData(dailyBeans);
        } else {
            initMoveData(dailyBeans, moveMode);
        }

        if (dailyBeans != null && dailyBeans.size() > 0) {
            mTvStudyStatDesc.setVisibility(View.VISIBLE);
            String msg = dailyBeans.get(dailyBeans.size() - 1).getTips();
            String msgHtml = dailyBeans.get(dailyBeans.size() - 1).getTipsHtml();
            for (CSProStudyLengthBean bean : dailyBeans) {
                if ("今日".equals(bean.getShowTime())) {
                    msg = bean.getTips();
                    msgHtml = bean.getTipsHtml();
                }
            }
            if (!TextUtils.isEmpty(msgHtml)) {
                parseHtml(msgHtml, mTvStudyStatDesc);
            } else {
                mTvStudyStatDesc.setText(getTipStr(msg));
            }
        } else {
            mTvStudyStatDesc.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetStatisticsFailed(String errMsg) {
        ToastUtil.showMessage(getContext(), errMsg);
    }

    /**
     * Pixel offset from the previous onPageScrolled call, compared with the new one to find the
     * swipe direction.
     */
    private int mCurrentPix = 0;
    /**
     * Set to 1 when the scroll offset grew since the last callback and to 2 when it stayed the
     * same or shrank; onPageSelected sends it to the presenter.
     */
    private int mMoveMode = 0;

    /**
     * Listeners are cleared first so a rebuilt pager does not fire the fetch once per old
     * listener. With data, three pages show the same beans and the pager starts on index 2, the
     * last page. The offscreen limit equals the page count, so every page stays attached for
     * initMoveData to refresh. Without data, there is a single empty page, and ViewPager limits
     * index 2 to the last page.
     */
    private void setHistogramData(List<CSProStudyLengthBean> dailyBeans) {
        mStatViewpager.clearOnPageChangeListeners();
        LinkedList<View> viewLinkedList = new LinkedList<>();
        int length = dailyBeans == null ? 0 : dailyBeans.size();
        if (length > 0) {
            for (int i = 0; i < 3; i++) {
                CSProStudyReportStudyLengthLayout csProStudyReportStudyLengthLayout = new CSProStudyReportStudyLengthLayout(getContext());
                csProStudyReportStudyLengthLayout.setOnChartValueSelectedListener(this);
                csProStudyReportStudyLengthLayout.setStudyRoportData(mCurrentStudyLengthBeans, (mGoodsEndTime > 0) ? mGoodsEndTime : null);
                viewLinkedList.add(csProStudyReportStudyLengthLayout);
            }

        } else {
            mTvStudyStatDesc.setVisibility(View.GONE);
            mStudyStatCharTitleLayout.setVisibility(View.GONE);
            CSProStudyReportStudyLengthLayout csProStudyReportStudyLengthLayout = new CSProStudyReportStudyLengthLayout(getContext());
            csProStudyReportStudyLengthLayout.setStudyRoportData(null, (mGoodsEndTime > 0) ? mGoodsEndTime : null);
            viewLinkedList.add(csProStudyReportStudyLengthLayout);
        }

        mVPAdapter = new CSProNewStudyReportFragment.ViewPagerAdapter(getContext(), viewLinkedList);
        mStatViewpager.setAdapter(mVPAdapter);
        mStatViewpager.setOffscreenPageLimit(viewLinkedList.size());
        mStatViewpager.setCurrentItem(2);

        mStatViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (positionOffset >= 0) {
                    if (mCurrentPix >= positionOffsetPixels) {
                        mMoveMode = 2;
                    } else if (mCurrentPix < positionOffsetPixels) {
                        mMoveMode = 1;
                    }
                }
                mCurrentPix = positionOffsetPixels;
            }

            @Override
            public void onPageSelected(int position) {
                // Skipped while initMoveData moves the pager itself, so that moving back to the
                // centre does not trigger another request.
                if (!isManualMove) {
                    mPresenter.getDailyStatistics(mCategoryId, mProductId, mSpanType, mMoveMode);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Set just before each programmatic page change in initMoveData and cleared right after.
     */
    private boolean isManualMove = false;

    /**
     * Loads the new beans into every page, clearing the old curve first. It moves to the middle
     * page without animation when the presenter reports a next page or the swipe had mode 2, so
     * either direction can be swiped again. With no next page after a mode 1 swipe from the
     * middle, it moves to the last page instead, from which only a swipe back is possible.
     */
    private void initMoveData(List<CSProStudyLengthBean> statistics, int mMoveMode) {
        boolean isCenter = mPresenter.isNextPage() || mMoveMode == 2;
        for (View view : mVPAdapter.getAllView()) {
            if (view instanceof CSProStudyReportStudyLengthLayout) {
                CSProStudyReportStudyLengthLayout lengthLayout = (CSProStudyReportStudyLengthLayout) view;
                lengthLayout.clearGrowCurve();
                lengthLayout.setStudyRoportData(statistics, (mGoodsEndTime > 0) ? mGoodsEndTime : null);
            }
        }
        if (isCenter && mStatViewpager.getCurrentItem() != 1) {
            isManualMove = true;
            mStatViewpager.setCurrentItem(1, false);
        } else if (!isCenter && mStatViewpager.getCurrentItem() == 1 && mMoveMode == 1) {
            isManualMove = true;
            mStatViewpager.setCurrentItem(2, false);
        }
        // Clearing the flag here works because a non-animated setCurrentItem reports the page
        // selection before it returns.
        isManualMove = false;
    }

    /**
     * Pages over a fixed list of prebuilt views, returning each view itself as its page key, which
     * is why isViewFromObject compares by identity.
     */
    public class ViewPagerAdapter extends PagerAdapter {

        private LinkedList<View> mList;
        private Context mContext;

        public ViewPagerAdapter(Context context, LinkedList<View> list) {
            mContext = context;
            mList = list;
        }

        @Override
        public int getCount() {
            return mList == null ? 0 : mList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A view can have only one parent, and addView throws if the view is still attached,
            // so it is first removed from whatever container held it.
            View childAt = mList.get(position);
            ViewParent parent = childAt.getParent();
            if (null != parent) {
                ViewGroup oldFather = (ViewGroup) parent;
                oldFather.removeView(childAt);
            }

            container.addView(childAt);
            return childAt;
        }

        public View getPositionView(int position) {
            if (mList == null || mList.size() <= position)
                return null;
            return mList.get(position);
        }

        public List<View> getAllView() {
            return mList;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes ViewPager drop and re-add every page whenever the adapter
            // reports a data change.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Clicking the tab that is already selected does nothing. Another tab moves the selection and
     * reloads the data. The bottom button opens the weekly report, and the detail link opens the
     * knowledge list and logs a statistics event.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_stat_day || id == R.id.tv_stat_week || id == R.id.tv_stat_month) {
            if (mCurentStatView != v) {
                if (mCurentStatView != null) {
                    mCurentStatView.setSelected(false);
                }
                v.setSelected(true);
                mCurentStatView = (TextView) v;
                getServiceData();
            }
        } else if (id == R.id.tv_bottom) {
            jumpLastReport();
        } else if (id == R.id.tv_study_knowledge_more) {
            CSProKnowledgeListActivity.start(getActivity(), mGoodsId, mGoodsName, mCategoryId, mSecondCategoryId,
                    mSecondCategoryName, mProductId);
            onClickStudyReport("查看明细");
        }
    }

    /**
     * The event carries the selected tab's text from getBelongSeat along with the goods and
     * category fields.
     */
    private void onClickStudyReport(String name) {
        StatAgent.onClickStudyReport(getContext(), mIsCSPro, mGoodsId, mGoodsName,
                mSecondCategoryId, mSecondCategoryName, mCategoryId, mCategoryName,
                getBelongSeat(), name, false);
    }

    /**
     * Detaches the presenter attached in initView before the views are released.
     */
    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    protected void firstLoadData() {
        getServiceData();
    }

    protected void jumpLastReport() {
        // Type 1 opens the weekly report for the same goods and categories.
        CSProNewStudyReportActivity.start(getActivity(), 1, mGoodsId, mGoodsName, mCSProCategories, mSecondCategoryId, mSecondCategoryName, true, null);
        onClickStudyReport("查看上周学习报告");
    }

    /**
     * Every field used by initView and the update methods is looked up here, so each id must exist
     * in the layout inflated in onCreateView.
     */
    private void bindView(View mView) {
        mTvStatDay = mView.findViewById(R.id.tv_stat_day);
        mTvStatWeek = mView.findViewById(R.id.tv_stat_week);
        mTvStatMonth = mView.findViewById(R.id.tv_stat_month);
        mTvBottom = mView.findViewById(R.id.tv_bottom);
        mTvStudyKnowledgeMore = mView.findViewById(R.id.tv_study_knowledge_more);
        mStudyKnowledgeLayout = mView.findViewById(R.id.study_knowledge_layout);
        mStudyKnowledgeQkLayout = mView.findViewById(R.id.study_knowledge_qk_layout);
        mTvStudyWeekDesc = mView.findViewById(R.id.tv_study_week_desc);

        mStudyYcLayout = mView.findViewById(R.id.study_yc_layout);
        mStatDateGroupLayout = mView.findViewById(R.id.stat_date_group_layout);
        mTvStudyProgressMsg = mView.findViewById(R.id.tv_study_progress_msg);
        //知识点掌握程度
        mTvStudyKnowledgeQkMsg = mView.findViewById(R.id.tv_study_knowledge_qk_msg);
        mLineChartTitle = mView.findViewById(R.id.line_chart_title);
        mLineChartTitle1 = mView.findViewById(R.id.line_chart_title1);
        mLineChartView = mView.findViewById(R.id.line_chart_view);

        mTvStudyStatDesc = mView.findViewById(R.id.tv_study_stat_desc);
        mStudyStatCharTitleLayout = mView.findViewById(R.id.study_stat_char_title_layout);
        mStatViewpager = mView.findViewById(R.id.stat_viewpager);
        mPieChartView = mView.findViewById(R.id.pie_chart_view);
        mPieEmptyLayout = mView.findViewById(R.id.pie_empty_layout);
        mLineEmptyLayout = mView.findViewById(R.id.line_empty_layout);
        //进度反馈
        mStudyProgressContextLayout = mView.findViewById(R.id.study_progress_context_layout);
        mTvStudyProgressDescLayout = mView.findViewById(R.id.tv_study_progress_desc);
        mYcProgressBar = mView.findViewById(R.id.study_yc_progress_bar);
        mYcProgressValue = mView.findViewById(R.id.study_yc_progress_value);
        mStudyYcProgressDesc = mView.findViewById(R.id.study_yc_progress_desc);
        mTvStudyTime = mView.findViewById(R.id.tv_study_time);
        mTvPlanTimeLine = mView.findViewById(R.id.tv_sc_plan_time);
        mRlProgressLayout = mView.findViewById(R.id.study_progress_layout);
        //学情建议
        mTvStudyAdviceTitle = mView.findViewById(R.id.tv_study_yc_title);
        mFlAdviceLayout = mView.findViewById(R.id.fl_advice);
        mAdviceLayout = mView.findViewById(R.id.ll_sc_advice_bt_layout);
        mTvClearError = mView.findViewById(R.id.tv_advice_clear_error);
        mTvPracticeInClass = mView.findViewById(R.id.tv_advice_practice_in_class);
        mTvStudyPlan = mView.findViewById(R.id.tv_advice_study_plan);

        mTvBottomLine = mView.findViewById(R.id.tv_sc_bottom_line);
        mTvAverageDuration = mView.findViewById(R.id.tv_average_duration);
        mVScPlanTime = mView.findViewById(R.id.v_sc_plan_time);
        mTvScPlanTime1 = mView.findViewById(R.id.tv_sc_plan_time_1);
        mStudyYcEmptyLayout = mView.findViewById(R.id.study_yc_empty_layout);
        mTvKnowledgePointsDesc = mView.findViewById(R.id.tv_mastery_of_knowledge_points_empty_desc);

        mCcPunchContainer = mView.findViewById(R.id.cc_punch_container);
        mTvVideoPunchCount = mView.findViewById(R.id.tv_video_punchcard_count);
        mTvPaperPunchCount = mView.findViewById(R.id.tv_paper_punchcard_count);
    }

    /**
     * Hides the controls that lead to further reports or show a report time once the goods have an
     * end time.
     */
    private void setOutGoodsShow() {
        mTvStudyKnowledgeMore.setVisibility(View.GONE);
        mTvStudyTime.setVisibility(View.GONE);
        mTvBottom.setVisibility(View.GONE);
    }
}
