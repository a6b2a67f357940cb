/*
 * Renders a weekly or daily learning report into an inflated layout so it can be captured as a
 * share image. The constructor inflates and binds the views. setParams records the goods and
 * category and adjusts the header for the weekly mode. One of two entry points then fills the
 * sections: setStudyReportShareData for the daily and weekly report beans, or
 * setStudyCenterReportShareData for the study-center response. Both finish with loadAvatar, whose
 * Glide callback passes getShareBitmap to the listener held by the superclass once the avatar is
 * in place. The report methods read mType, so setParams must be called before either entry point;
 * otherwise mType stays 0 and the daily layout is used.
 */
package com.zaltenex.newclass.cspro.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.edu24.data.server.cspro.entity.CSProStudyLengthBean;
import com.edu24.data.server.cspro.entity.CSProStudyReportDailyBean;
import com.edu24.data.server.cspro.entity.CSProStudyReportWeekBean;
import com.edu24.data.server.study.response.SCNewReportProgressRes;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.zaltenex.newclass.widget.RoundProgressBar;
import com.zaltenex.newclass.widget.ShareImageContentView;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.platform.widgets.ChildViewPager;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.studycenter.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CSProNewShareStudyReportContentView extends ShareImageContentView {

    protected long mGoodsId;

    protected String mGoodsName;

    protected int mCategoryId;

    protected String mCategoryName;

    /**
     * Report mode set by setParams. A value of 1 selects the weekly layout and texts, and any
     * other value takes the daily branches. updateStudyCenterReportData shows its advice card only
     * when the value is exactly 0.
     */
    private int mType;

    private TextView mTvStatDay;
    private TextView mTvStatWeek;
    private TextView mTvStatMonth;

    /**
     * Punch-card block, shown in the daily report only when the bean enables it; hidden otherwise.
     */
    protected View mCcPunchContainer;
    protected TextView mTvVideoPunchCount;
    protected TextView mTvPaperPunchCount;

    private TextView mTvBottom;
    private TextView mTvStudyKnowledgeMore;
    private View mStudyKnowledgeLayout;
    private View mStudyKnowledgeQkLayout;
    private View mStudyYcLayout;
    private View mStatDateGroupLayout;
    private TextView mTvStudyProgressMsg;
    private TextView mTvStudyKnowledgeQkMsg;
    /**
     * Weekly knowledge line chart, filled only when mType is 1 and the category type is not 1.
     */
    private CSProStudyReportStudyKnowledgeLayout mLineChartView;
    private TextView mTvStudyStatDesc;
    private ChildViewPager mStatViewpager;
    private CSProStudyReportStudyLengthLayout mStudyLengthLayout;
    /**
     * Daily knowledge pie chart, filled from the progress report rates unless all of them are
     * zero.
     */
    private CSProStudyReportKnowledgeLayout mPieChartView;
    private LinearLayout mStudyProgressContextLayout;
    private View mStudyStatCharTitleLayout;
    private LinearLayout mTvStudyProgressDescLayout;
    private View mPieEmptyLayout;
    private View mLineEmptyLayout;
    private TextView mLineChartTitle;
    private TextView mLineChartTitle1;
    private TextView mTvStudyTime;
    private TextView mTvStudyWeekDesc;
    private RoundProgressBar mYcProgressBar;

    private TextView mYcProgressValue;
    private TextView mStudyYcProgressDesc;
    private CircleImageView mIvAvatar;
    private TextView mTvTile;
    private TextView mTvGoodsName;

    private TextView mTvUserName;
    private TextView mTvUserWeek;
    private View mHeadBg;
    private TextView mTvCategoryName;
    private View mUserInfoLayout;
    private TextView mTvUserStudyLength;
    private TextView mTvUserStudyLength1;
    private TextView mTvUserStudyCount;
    private TextView mTvUserStudyCount1;
    /**
     * Wraps the progress rows; it is hidden when there is no report or the path list is empty.
     */
    private View mVStudyProgressLayout;
    private TextView mTvStudyYcTitle;
    private FrameLayout mFlAdviceLayout;
    private TextView mTvAverageDuration;
    private View mVScPlanTime;
    private TextView mTvScPlanTime1;
    private TextView mTvPlanTimeLine;
    // SC端 考前定制图片
    private ImageView mIvCSProTip;
    // 考试科目特殊布局：考前定制
    private View mStudyYcEmptyLayout;
    // 考试科目特殊布局：暂无知识点
    private TextView mTvKnowledgePointsDesc;
    // 考前定制里面的学习建议布局
    private LinearLayout mAdviceLayout;

    private int mSecondCategoryId;

    private String mSecondCategoryName;

    /**
     * Code-only constructor; it chains through the two-argument form to the three-argument one,
     * where inflation and binding happen.
     */
    public CSProNewShareStudyReportContentView(Context context) {
        this(context, null);
    }

    public CSProNewShareStudyReportContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Stores the goods and category identifiers and names, then calls updateView so the category,
     * the goods name and the weekly header reflect them at once. Call it before the data setters,
     * because updateReportData and updateStudyCenterReportData branch on the mType stored here.
     */
    public void setParams(int type,
                          long goodId, String goodsName,
                          int categoryId, String categoryName,
                          int secondCategoryId, String secondCategoryName) {

        this.mType = type;
        this.mGoodsId = goodId;
        this.mCategoryId = categoryId;
        this.mCategoryName = categoryName;

        mSecondCategoryId = secondCategoryId;
        mSecondCategoryName = secondCategoryName;

        mGoodsName = goodsName;

        updateView();
    }

    public CSProNewShareStudyReportContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // attachToRoot is true, so the inflated tree is added to this view and the returned view
        // is this same container, which bindView then searches.
        View view = LayoutInflater.from(context).inflate(R.layout.cspro_new_study_report_share_content_layout, this, true);

        // This must run before any other code touches the fields, because every later method
        // dereferences the views found here without null checks.
        bindView(view);


        // 分月学习隐藏
        mStatDateGroupLayout.setVisibility(GONE);
        // Nothing in this class shows these views again, so in every report mode the share image
        // carries only the study-length chart made visible below.
        mTvBottom.setVisibility(GONE);
        mStatViewpager.setVisibility(GONE);
        mTvStudyKnowledgeMore.setVisibility(GONE);

        mStudyLengthLayout.setVisibility(VISIBLE);

    }


    // 周学习考试科目特殊布局 【考前定制没有】
    private void setWeekCaseSubjectStyle() {
        // 知识点
        mStudyKnowledgeQkLayout.setVisibility(GONE);

    }

    // 日报考试科目布局
    private void setCaseSubjectStyle() {
        // 学习进度更多
        mTvStudyKnowledgeMore.setVisibility(GONE);

        // 考试科目特殊布局：考前定制
        mStudyYcEmptyLayout.setVisibility(VISIBLE);

        // The advice area is hidden in favour of the custom empty layout shown above, so the
        // exam-subject daily report carries no study advice.
        mFlAdviceLayout.setVisibility(GONE);
        mAdviceLayout.setVisibility(GONE);


        // 考试科目特殊布局：暂无知识点
        mPieChartView.setVisibility(GONE);
        mPieEmptyLayout.setVisibility(VISIBLE);
        // Replaces the pie chart with its empty state and a fixed text for this category type.
        mTvKnowledgePointsDesc.setText("考试科目特殊暂无知识点");
    }

    /**
     * Only the weekly mode (mType 1) changes the layout here. It swaps the knowledge block for the
     * weekly line-chart block, hides the pass-rate block, and shows the week texts and user info.
     * It also titles the card with the previous week's range and pushes the header background down
     * 180 dp. Any other mode keeps the layout's defaults.
     */
    private void updateView() {
        mTvCategoryName.setText(mCategoryName);
        mTvGoodsName.setText(mGoodsName);

        if (mType == 1) {
            mStudyKnowledgeLayout.setVisibility(GONE);
            mStudyKnowledgeQkLayout.setVisibility(VISIBLE);
            mTvStudyWeekDesc.setVisibility(VISIBLE);
            mStudyYcLayout.setVisibility(GONE);

            mTvStudyProgressMsg.setVisibility(VISIBLE);
            mUserInfoLayout.setVisibility(VISIBLE);
            mTvUserWeek.setVisibility(VISIBLE);
            mTvTile.setText("学习周报(" + TimeUtils.getPreWeekFormat() + ")");
            // The cast requires the header background to sit inside a RelativeLayout.
            // setLayoutParams is called again so that the new margin takes effect.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mHeadBg.getLayoutParams();
            layoutParams.topMargin = DisplayUtils.dip2px(getContext(), 180);
            mHeadBg.setLayoutParams(layoutParams);
        }
    }


    /**
     * Fills the user-summary row from the weekly bean; a null bean leaves those views untouched.
     * Each figure is built as a SpannableString in which only the number is enlarged to 24 dp and
     * bolded.
     */
    protected void updateWeekData(CSProStudyReportWeekBean weekBean) {
        if (weekBean == null) {
            return;
        }

        float studyLegth = weekBean.getStudyLength();
        // Divides by 60 and truncates toward zero before adding the minutes label, so 150 becomes
        // "2" and anything under 60 shows "0".
        int minute = (int) (studyLegth / 60);
        String minuteStr = minute + "";
        SpannableString spannableString = new SpannableString(minuteStr + "分钟 " + "(超" + weekBean.getStudyLengthRank() + "学员)");
        // The spans cover only 0..minuteStr.length(). For 35 minutes they run over characters
        // 0..2, the digits "35", leaving the unit and the rank text at the layout size.
        spannableString.setSpan(new AbsoluteSizeSpan(24, true), 0, minuteStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, minuteStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvUserStudyLength.setText(spannableString);

        // The question count gets the same treatment: with 120 questions the bold, enlarged span
        // covers characters 0..3.
        String countStr = weekBean.getQuestionNum() + "";
        SpannableString spannableString1 = new SpannableString(countStr + "道 " + "(超" + weekBean.getQuestionNumRank() + "学员)");
        spannableString1.setSpan(new AbsoluteSizeSpan(24, true), 0, countStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(new StyleSpan(Typeface.BOLD), 0, countStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvUserStudyCount.setText(spannableString1);

        // The best-day lines are overwritten only when the bean has a date string; otherwise the
        // text the layout already holds stays.
        if (!TextUtils.isEmpty(weekBean.getMaxStudyLengthDateStr())) {
            mTvUserStudyLength1.setText("本" + weekBean.getMaxStudyLengthDateStr() + "你学的最久");
        }

        if (!TextUtils.isEmpty(weekBean.getMaxquestionNumDateStr())) {
            mTvUserStudyCount1.setText("本" + weekBean.getMaxquestionNumDateStr() + "你刷题最多");
        }

        // The day count and the rank values are inserted exactly as the bean returns them, with no
        // formatting.
        mTvUserWeek.setText("本周共学习" + weekBean.getStudyDayNum() + "天");
        // The bean's create time is shown as given. In the daily path with a non-null daily bean,
        // updateReportData later replaces it with the current time, because it runs after this
        // method.
        mTvStudyTime.setText(weekBean.getCreateTime());
        mTvStudyWeekDesc.setText("该报告是基于一周（" + TimeUtils.getPreWeekFormat() + "）学习数据生成，反映的是当周的学习表现。");
    }


    /**
     * Feeds the study-length chart with at most seven entries. With 10 entries subList(0, 7)
     * passes the first seven, and with 3 entries all three are passed. An empty or null list hides
     * the description and the chart title and hands null to the chart.
     */
    protected void updateStatisData(List<CSProStudyLengthBean> lengthBeans, CharSequence statTips) {
        int statCount = lengthBeans != null ? lengthBeans.size() : 0;
        if (statCount > 0) {
            int showMaxLength = statCount > 7 ? 7 : statCount; //最多只显示前7条数据
            mStudyLengthLayout.setStudyRoportData(lengthBeans.subList(0, showMaxLength), null);

            mTvStudyStatDesc.setVisibility(VISIBLE);
            mTvStudyStatDesc.setText(statTips);
        } else {
            mTvStudyStatDesc.setVisibility(GONE);
            mStudyStatCharTitleLayout.setVisibility(GONE);
            mStudyLengthLayout.setStudyRoportData(null, null);
        }
    }

    /**
     * Fills the progress rows and then, depending on mode and category type, either the weekly
     * knowledge line chart or the daily pie chart, punch-card counts and pass rate. A category
     * type of 1 takes the exam-subject styles instead of the charts. A null bean hides the
     * progress section and shows the empty view for the current mode.
     */
    protected void updateReportData(int categoryType, CSProStudyReportDailyBean dailyBean) {

        if (dailyBean == null) {
            mVStudyProgressLayout.setVisibility(GONE);
            showReportEmptyView();
        } else {
            mVStudyProgressLayout.setVisibility(VISIBLE);
            // Clears rows left by an earlier call so that repeated updates do not stack duplicate
            // progress bars.
            mStudyProgressContextLayout.removeAllViews();
            List<CSProStudyReportDailyBean.StudyPathProgressReport> datas = dailyBean.getStudyPathProgressReport();
            if (datas != null && datas.size() > 0) {
                int length = dailyBean.getStudyPathProgressReport().size();
                // One CSProStudyReportProgressView is appended per path entry, in list order.
                for (int i = 0; i < length; i++) {
                    CSProStudyReportDailyBean.StudyPathProgressReport dataBean = dailyBean.getStudyPathProgressReport().get(i);
                    setSegmentBarData(dataBean);
                }
            } else {
                // An empty path list hides only the progress section; the chart sections below are
                // still filled.
                mVStudyProgressLayout.setVisibility(GONE);
            }

            if (mType == 1) {// 周学习知识点图表
                if (categoryType != 1) {
                    int blueCorlor = 0xFF5A82FF;
                    CSProStudyReportDailyBean.KnowledgeWeekReport weekReport = dailyBean.getKnowledgeWeekReport();
                    if (weekReport != null && weekReport.getDayStudyKnowledge() != null
                            && weekReport.getDayStudyKnowledge().size() > 0) {

                        // Reached only when the week report has at least one day entry; otherwise
                        // the line chart area switches to the empty view.
                        mLineChartView.setStudyRoportData(weekReport);


                        String studiedMsg = "共学习了" +
                                weekReport.getTotalKnowledgeCount() + "个知识点";
                        String masteredMsg = "已掌握知识点" +
                                weekReport.getMasteryKnowledgeCount() + "个";


                        // The colour offsets below depend on the exact shape of this string: the
                        // two-character prefix, then studiedMsg, then a one-character separator,
                        // then masteredMsg.
                        String msg = "本周" + studiedMsg + "，" + masteredMsg +
                                "，待加强知识点" +
                                weekReport.getImprovingKnowledgeCount() + "个，" +
                                "未掌握知识点" +
                                weekReport.getNotMasteredKnowledgeCount() + "个。";

                        SpannableString knowledgeMsgSpannanle = new SpannableString(msg);
                        // 2 skips the leading "本周". With 12 points, studiedMsg is "共学习了12个知识点", 10 chars
                        // long, so blue covers 2..12.
                        int index = 2;
                        //蓝色字加在：共学习了几个知识点
                        knowledgeMsgSpannanle.setSpan(new ForegroundColorSpan(blueCorlor), index, index + studiedMsg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // The +1 steps over the "，" after studiedMsg, so green starts at 13 in that
                        // example and covers masteredMsg. These offsets must follow any change to msg.
                        index += studiedMsg.length() + 1;
                        //绿色字加在 已掌握的知识点个数
                        knowledgeMsgSpannanle.setSpan(new ForegroundColorSpan(0xFF52CCA3), index, index + masteredMsg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        mTvStudyKnowledgeQkMsg.setText(knowledgeMsgSpannanle);

                        // The HTML tips take priority and go through parseHtml for blue
                        // highlights. The plain tips string is used only when the HTML is null or
                        // empty.
                        String tipsHtml = dailyBean.getTipsHtml();
                        if (!TextUtils.isEmpty(tipsHtml)) {
                            parseHtml(tipsHtml, mTvStudyProgressMsg);
                        } else {
                            mTvStudyProgressMsg.setText(dailyBean.getTips());
                        }
                    } else {
                        showReportEmptyView();
                    }
                } else {
                    // Exam subjects in weekly mode only hide the knowledge block; the progress
                    // rows built above still show.
                    setWeekCaseSubjectStyle();
                }
            } else {// 日报考试科目
                if (categoryType != 1) {
                    // 知识点
                    CSProStudyReportDailyBean.KnowledgeProgressReport progressReport = dailyBean.getKnowledgeProgressReport();
                    if (progressReport != null) {
                        int notMaster = progressReport.getNotMasteredKnowledgeRate();
                        int improving = progressReport.getImprovingKnowledgeRate();
                        int masterRate = progressReport.getMasteryKnowledgeRate();

                        // When all three rates are zero, the empty layout is shown and setData is
                        // not called. Any non-zero rate draws the pie.
                        if (notMaster == 0 && improving == 0 && masterRate == 0) {
                            mPieEmptyLayout.setVisibility(VISIBLE);
                        } else {
                            mPieChartView.setData(progressReport, false);
                        }

                    } else {
                        showReportEmptyView();
                    }

                    // 打卡记录
                    CSProStudyReportDailyBean.PunchCardStatisticVoBean punchCardStatisticVo = dailyBean.getPunchCardStatisticVo();
                    // The punch-card block appears only when the bean enables it. Counts render as
                    // done over total, so 3 of 10 videos gives "3/10".
                    if (punchCardStatisticVo != null && punchCardStatisticVo.isIsShowPunchCard()) {
                        mCcPunchContainer.setVisibility(VISIBLE);
                        mTvVideoPunchCount.setText(punchCardStatisticVo.getVideoPunchCardCount() + "/" + punchCardStatisticVo.getVideoPunchCardSum());
                        mTvPaperPunchCount.setText(punchCardStatisticVo.getPaperPunchCardCount() + "/" + punchCardStatisticVo.getPaperPunchCardSum());

                    } else {
                        mCcPunchContainer.setVisibility(GONE);
                    }

                    // 通过率
                    // 考试科目不显示通过率
                    CSProStudyReportDailyBean.PassRate passRate = dailyBean.getPassRate();
                    if (passRate != null) {
                        // The rate is scaled to a percentage and truncated for the bar and the
                        // label. For example, 0.357 gives 35.7, shown as progress 35 and "35%".
                        // The colour checks below use the untruncated float.
                        float yc = passRate.getPassRate() * 100;
                        mYcProgressBar.setMax(100);
                        mYcProgressBar.setProgress((int) yc);
                        mYcProgressValue.setText((int) yc + "%");
                        mStudyYcProgressDesc.setText(passRate.getTips());

                        // The buckets are upper-inclusive: up to 20, up to 30, up to 40, up to 70,
                        // and above 70. With 35.7 the third colour is chosen, and a rate of 0.15
                        // gives 15 and the first colour.
                        if (yc <= (100 * 0.2f)) {
                            mYcProgressBar.setCricleProgressColor(0xFF9580FF);
                        } else if (yc <= 30.0f) {
                            mYcProgressBar.setCricleProgressColor(0xFFF9EBFF);
                        } else if (yc <= (100 * 0.4f)) {
                            mYcProgressBar.setCricleProgressColor(0xFF4D7CFF);
                        } else if (yc <= (100 * 0.7f)) {
                            mYcProgressBar.setCricleProgressColor(0xFFA1E6CE);
                        } else {
                            mYcProgressBar.setCricleProgressColor(0xFF52CCA3);
                        }
                    } else {
                        // Without pass-rate data only the explanatory text is set; the bar and the
                        // percentage keep their layout defaults.
                        mStudyYcProgressDesc.setText("由于科目特殊性无法计算该值");
                    }
                } else {
                    setCaseSubjectStyle();
                }
                // The daily report stamps the current device time as its generation time,
                // replacing the create time written by updateWeekData.
                mTvStudyTime.setText("报告生成时间：" + TimeUtils.formatPrivateSchoolDate((new Date()).getTime()));
            }
        }
    }

    /**
     * Turns the server's tips markup into plain text with blue spans. The string is split on the
     * opening tag, and each piece is split on the closing tag. In a piece with both parts, the
     * first part is recorded as a blue range in the rebuilt string and the second part is appended
     * uncoloured. For "a<i class=\"blue\">12</i>b" the pieces are "a" and "12</i>b", the rebuilt
     * text is "a12b" and blue covers 1..3. Any exception falls back to Html.fromHtml on the raw
     * string, without this colouring.
     */
    private void parseHtml(String desc, TextView textView) {
        try {
            int blueCorlor = 0xFF5A82FF;
            String str = "";
            String s1 = "<i class=\"blue\">";
            String s2 = "</i>";
            String[] arrays = desc.split(s1);
            List<Point> colors = new ArrayList<>();
            for (int i = 0; i < arrays.length; i++) {
                String item = arrays[i];
                // The limit of -1 keeps a trailing empty part, so a piece ending right at the
                // closing tag still yields two parts and is highlighted.
                String color[] = item.split(s2, -1);
                if (color.length > 1) {
                    // Offsets are taken from the text built so far, so they index the tag-free
                    // string, not the original markup.
                    int start = str.length();
                    int last = start + color[0].length();
                    Point point = new Point(start, last);
                    colors.add(point);
                    str += color[0] + color[1];
                } else {
                    str += item;
                }
            }

            SpannableString knowledgeMsgSpannanle = new SpannableString(str);
            // Spans are applied only after the whole string is built, because a SpannableString
            // has fixed text.
            for (Point point : colors) {
                knowledgeMsgSpannanle.setSpan(new ForegroundColorSpan(blueCorlor), point.x, point.y, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(knowledgeMsgSpannanle);
        } catch (Exception e) {
            textView.setText(Html.fromHtml(desc));
        }
    }

    /**
     * Shows the empty state matching the mode. The weekly line-chart block shows its empty layout
     * and hides its message and both titles, while the daily path only reveals the pie's empty
     * layout.
     */
    private void showReportEmptyView() {
        if (mType == 1) {
            mLineEmptyLayout.setVisibility(VISIBLE);
            mTvStudyKnowledgeQkMsg.setVisibility(GONE);
            mLineChartTitle.setVisibility(GONE);
            mLineChartTitle1.setVisibility(GONE);
        } else {
            mPieEmptyLayout.setVisibility(VISIBLE);
        }
    }



    /**
     * Applies the same seven-entry cap and empty handling as updateStatisData, but sends the data
     * through the chart's study-center setter.
     */
    protected void updateStudyCenterStaticData(List<CSProStudyLengthBean> lengthBeans, CharSequence statTips) {
        int statCount = lengthBeans != null ? lengthBeans.size() : 0;
        if (statCount > 0) {
            int showMaxLength = statCount > 7 ? 7 : statCount; //最多只显示前7条数据
            mStudyLengthLayout.setStudyCenterReportData(lengthBeans.subList(0, showMaxLength), null);

            mTvStudyStatDesc.setVisibility(VISIBLE);
            mTvStudyStatDesc.setText(statTips);
        } else {
            mTvStudyStatDesc.setVisibility(GONE);
            mStudyStatCharTitleLayout.setVisibility(GONE);
            mStudyLengthLayout.setStudyCenterReportData(null, null);
        }
    }


    /**
     * Builds the study-center version of the report. A null response hides the progress block,
     * both knowledge blocks and the pass-rate block. Otherwise the pass-rate block is reused as a
     * study-advice card: the ring and the percentage are hidden, the title is changed, the card
     * wraps its content and the text is pushed 24 dp down.
     */
    private void updateStudyCenterReportData(SCNewReportProgressRes data) {
        if (data == null) {
            mVStudyProgressLayout.setVisibility(GONE);
            mStudyKnowledgeLayout.setVisibility(GONE);
            mStudyKnowledgeQkLayout.setVisibility(GONE);
            mStudyYcLayout.setVisibility(GONE);
        } else {
            mVStudyProgressLayout.setVisibility(VISIBLE);
            // 学习进度
            mStudyYcLayout.setVisibility(VISIBLE);

            mStudyKnowledgeLayout.setVisibility(GONE);
            mStudyKnowledgeQkLayout.setVisibility(GONE);
            // 隐藏通过率
            mYcProgressBar.setVisibility(GONE);

            // 隐藏通过率
            mYcProgressValue.setVisibility(GONE);
            mTvStudyYcTitle.setText("学习建议");

            // Switching to wrap content lets the advice frame size itself to the advice text
            // instead of the height given in the layout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mFlAdviceLayout.getLayoutParams();
            layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            mFlAdviceLayout.setLayoutParams(layoutParams);

            FrameLayout.LayoutParams paramsText = (FrameLayout.LayoutParams) mStudyYcProgressDesc.getLayoutParams();
            paramsText.topMargin = DisplayUtils.dip2px(getContext(), 24);
            mStudyYcProgressDesc.setLayoutParams(paramsText);


            mStudyProgressContextLayout.removeAllViews();

            // This is read without a null check. The five sections below each add a row only when
            // their own count is positive, in the fixed order video, live, audio, homework, paper.
            final SCNewReportProgressRes.CategoryStudyReportDTO categoryStudyReport = data.getCategoryStudyReport();


            final SCNewReportProgressRes.CategoryStudyReportDTO.VideoStudyReportDTO videoStudyReport = categoryStudyReport.getVideoStudyReport();
            if (videoStudyReport != null && videoStudyReport.getLessonCount() > 0) {
                // transform yields the same StudyPathProgressReport type the daily path uses, so
                // setSegmentBarData builds rows for both sources.
                setSegmentBarData(videoStudyReport.transform());
            }

            final SCNewReportProgressRes.CategoryStudyReportDTO.LiveStudyReportDTO liveStudyReport = categoryStudyReport.getLiveStudyReport();
            if (liveStudyReport != null && liveStudyReport.getLessonCount() > 0) {
                setSegmentBarData(liveStudyReport.transform());
            }

            final SCNewReportProgressRes.CategoryStudyReportDTO.AudioStudyReportDTO audioStudyReport = categoryStudyReport.getAudioStudyReport();
            if (audioStudyReport != null && audioStudyReport.getLessonCount() > 0) {
                setSegmentBarData(audioStudyReport.transform());
            }

            final SCNewReportProgressRes.CategoryStudyReportDTO.HomeWorkStudyReportDTO homeWorkStudyReport = categoryStudyReport.getHomeWorkStudyReport();
            if (homeWorkStudyReport != null && homeWorkStudyReport.getQuestionCount() > 0) {
                setSegmentBarData(homeWorkStudyReport.transform());
            }

            final SCNewReportProgressRes.CategoryStudyReportDTO.PaperStudyReportDTO paperStudyReport = categoryStudyReport.getPaperStudyReport();
            if (paperStudyReport != null && paperStudyReport.getTotalPaperCount() > 0) {
                setSegmentBarData(paperStudyReport.transform());
            }

            // The advice card appears only in the daily mode (mType 0) with non-empty advice. The
            // weekly mode hides it and puts the advice into the progress message below instead.
            if (!TextUtils.isEmpty(data.getStudyAdvice()) && mType == 0) {
                // 日报
                mStudyYcLayout.setVisibility(VISIBLE);
                mStudyYcProgressDesc.setText(data.getStudyAdvice());
            } else {
                mStudyYcLayout.setVisibility(GONE);
            }

            if (mType == 1) {// 周学习知识点图表
                String statisData = data.getStudyAdvice();
                if (!TextUtils.isEmpty(statisData)) {
                    Integer unFinishCount = data.getUnFinishCount();

                    SpannableString spannableString = new SpannableString(statisData);
                    if (unFinishCount != null) {
                        // Highlights the first occurrence of the unfinished count's digits. For
                        // "还有3节课未完成" with a count of 3, the blue span covers index 2..3. If the
                        // number is not found, the text is shown without colour.
                        int start = statisData.indexOf(unFinishCount.toString());
                        if (start >= 0) {
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#5A82FF")), start, start + unFinishCount.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }

                    mTvStudyProgressMsg.setText(spannableString);
                }
            }
        }
    }

    /**
     * Each call appends a fresh progress view, so callers clear mStudyProgressContextLayout before
     * rebuilding.
     */
    private void setSegmentBarData(CSProStudyReportDailyBean.StudyPathProgressReport datas) {
        CSProStudyReportProgressView progress = new CSProStudyReportProgressView(getContext());
        progress.setData(datas, null);

        mStudyProgressContextLayout.addView(progress);
    }

    /**
     * Loads the avatar through Glide with the application context, so the request follows the
     * application lifecycle rather than this view's activity. When the superclass holds a
     * listener, both outcomes set the image first and then pass getShareBitmap to it, so the share
     * image is captured only after the avatar slot is filled.
     */
    public void loadAvatar(String avatar) {
        Glide.with(getContext().getApplicationContext()).load(avatar).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@org.jetbrains.annotations.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (mOnLoadImageListener != null) {
                    mIvAvatar.setImageResource(R.mipmap.default_ic_avatar);
                    mOnLoadImageListener.onLoadSuccess(getShareBitmap());
                }
                // Returning true tells Glide the failure is handled, so it sets no error drawable
                // of its own; the default avatar set above remains.
                return true;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (mOnLoadImageListener != null) {
                    mIvAvatar.setImageDrawable(resource);
                    mOnLoadImageListener.onLoadSuccess(getShareBitmap());
                }
                // Returning false lets Glide also deliver the drawable to the target, which is the
                // same view already set above.
                return false;
            }
        }).into(mIvAvatar);

    }

    /**
     * Daily and weekly entry point. It fills the week summary, the study-length chart and the
     * report sections in that order, then the nickname and the avatar. The order matters for
     * mTvStudyTime, which the daily report branch overwrites after updateWeekData. Loading the
     * avatar last means its callback captures the share bitmap only after the sections are
     * populated.
     */
    public void setStudyReportShareData(int categoryType, CSProStudyReportWeekBean weekBean,
                                        List<CSProStudyLengthBean> lengthBeans,
                                        CSProStudyReportDailyBean dailyBean,
                                        CharSequence statTips) {
        updateWeekData(weekBean);
        updateStatisData(lengthBeans, statTips);
        updateReportData(categoryType, dailyBean);

        mTvUserName.setText(StudyCenterUserHelper.getNickname());
        loadAvatar(StudyCenterUserHelper.getAvatar());
    }


    // 学习中心学习报告设置数据
    public void setStudyCenterReportShareData(CSProStudyReportWeekBean weekBean,
                                              List<CSProStudyLengthBean> lengthBeans,
                                              SCNewReportProgressRes data,
                                              CharSequence statTips) {
        // Study-center entry point. It fills the same week summary, then the study-center chart
        // and progress rows; mTvStudyTime keeps the bean's create time here.
        updateWeekData(weekBean);
        updateStudyCenterStaticData(lengthBeans, statTips);
        updateStudyCenterReportData(data);

        mTvUserName.setText(StudyCenterUserHelper.getNickname());

        // Swaps the plan-time text for the study-center plan-time views and relabels the duration
        // caption. The daily and weekly entry point leaves these at their layout defaults.
        mTvPlanTimeLine.setVisibility(GONE);
        mVScPlanTime.setVisibility(VISIBLE);
        mTvScPlanTime1.setVisibility(VISIBLE);
        mTvAverageDuration.setText("平均时长");

        // 学习中心
        mIvCSProTip.setVisibility(GONE);

        loadAvatar(StudyCenterUserHelper.getAvatar());
    }


    /**
     * Looks up every view by id in the inflated tree. The casts require each id in
     * cspro_new_study_report_share_content_layout to be of the declared type; a mismatch throws
     * ClassCastException during construction.
     */
    private void bindView(View view) {
        this.mTvStatDay = (TextView) view.findViewById(R.id.tv_stat_day);
        this.mTvStatWeek = (TextView) view.findViewById(R.id.tv_stat_week);
        this.mTvStatMonth = (TextView) view.findViewById(R.id.tv_stat_month);


        this.mTvBottom = (TextView) view.findViewById(R.id.tv_bottom);
        this.mTvStudyKnowledgeMore = (TextView) view.findViewById(R.id.tv_study_knowledge_more);
        this.mStudyKnowledgeLayout = view.findViewById(R.id.study_knowledge_layout);
        this.mStudyKnowledgeQkLayout = view.findViewById(R.id.study_knowledge_qk_layout);
        this.mStudyYcLayout = view.findViewById(R.id.study_yc_layout);
        this.mStatDateGroupLayout = view.findViewById(R.id.stat_date_group_layout);
        this.mTvStudyProgressMsg = (TextView) view.findViewById(R.id.tv_study_progress_msg);
        this.mTvStudyKnowledgeQkMsg = (TextView) view.findViewById(R.id.tv_study_knowledge_qk_msg);
        this.mLineChartView = (CSProStudyReportStudyKnowledgeLayout) view.findViewById(R.id.line_chart_view);
        this.mTvStudyStatDesc = (TextView) view.findViewById(R.id.tv_study_stat_desc);
        this.mStatViewpager = (ChildViewPager) view.findViewById(R.id.stat_viewpager);
        this.mStudyLengthLayout = (CSProStudyReportStudyLengthLayout) view.findViewById(R.id.share_length_layout);
        this.mPieChartView = (CSProStudyReportKnowledgeLayout) view.findViewById(R.id.pie_chart_view);
        this.mStudyProgressContextLayout = (LinearLayout) view.findViewById(R.id.study_progress_context_layout);
        this.mStudyStatCharTitleLayout = view.findViewById(R.id.study_stat_char_title_layout);
        this.mTvStudyProgressDescLayout = (LinearLayout) view.findViewById(R.id.tv_study_progress_desc);
        this.mPieEmptyLayout = view.findViewById(R.id.pie_empty_layout);
        this.mLineEmptyLayout = view.findViewById(R.id.line_empty_layout);
        this.mLineChartTitle = (TextView) view.findViewById(R.id.line_chart_title);
        this.mLineChartTitle1 = (TextView) view.findViewById(R.id.line_chart_title1);
        this.mTvStudyTime = (TextView) view.findViewById(R.id.tv_study_time);
        this.mTvStudyWeekDesc = (TextView) view.findViewById(R.id.tv_study_week_desc);
        this.mYcProgressBar = (RoundProgressBar) view.findViewById(R.id.study_yc_progress_bar);
        this.mYcProgressValue = (TextView) view.findViewById(R.id.study_yc_progress_value);
        this.mStudyYcProgressDesc = (TextView) view.findViewById(R.id.study_yc_progress_desc);
        this.mIvAvatar = (CircleImageView) view.findViewById(R.id.user_header_icon);
        this.mTvTile = (TextView) view.findViewById(R.id.tv_title);
        this.mTvGoodsName = (TextView) view.findViewById(R.id.tv_goods_name);
        this.mTvUserName = (TextView) view.findViewById(R.id.tv_user_name);
        this.mTvUserWeek = (TextView) view.findViewById(R.id.tv_user_week);
        this.mHeadBg = view.findViewById(R.id.head_bg);
        this.mTvCategoryName = (TextView) view.findViewById(R.id.tv_category_name);
        this.mUserInfoLayout = view.findViewById(R.id.user_info_layout);
        this.mTvUserStudyLength = (TextView) view.findViewById(R.id.tv_user_study_length);
        this.mTvUserStudyLength1 = (TextView) view.findViewById(R.id.tv_user_study_length1);
        this.mTvUserStudyCount = (TextView) view.findViewById(R.id.tv_user_study_count);
        this.mTvUserStudyCount1 = (TextView) view.findViewById(R.id.tv_user_study_count1);

        this.mVStudyProgressLayout = view.findViewById(R.id.study_progress_layout);

        this.mTvStudyYcTitle = (TextView) view.findViewById(R.id.tv_study_yc_title); // 学习进度布局
        this.mFlAdviceLayout = (FrameLayout) view.findViewById(R.id.fl_advice); // 建议布局

        this.mTvAverageDuration = (TextView) view.findViewById(R.id.tv_average_duration);
        this.mVScPlanTime = view.findViewById(R.id.v_sc_plan_time);
        this.mTvScPlanTime1 = (TextView) view.findViewById(R.id.tv_sc_plan_time_1);
        this.mTvPlanTimeLine = (TextView) view.findViewById(R.id.tv_sc_plan_time);

        this.mIvCSProTip = view.findViewById(R.id.iv_cspro_tip);

        // 考试科目 特殊布局
        this.mStudyYcEmptyLayout = view.findViewById(R.id.study_yc_empty_layout);
        this.mTvKnowledgePointsDesc = (TextView) view.findViewById(R.id.tv_mastery_of_knowledge_points_empty_desc);

        // 考前定制建议布局
        this.mAdviceLayout = (LinearLayout) view.findViewById(R.id.ll_sc_advice_bt_layout);

        this.mCcPunchContainer = view.findViewById(R.id.cc_punch_container);
        this.mTvVideoPunchCount = (TextView) view.findViewById(R.id.tv_video_punchcard_count);
        this.mTvPaperPunchCount = (TextView) view.findViewById(R.id.tv_paper_punchcard_count);
    }
}
