/*
 * Review-report view that extends the shared report layout with a bottom section of statistics:
 * knowledge-point total, mastery rate, study minutes, homework accuracy and completion rate.
 * bindView collects the extra TextViews and wires the bottom button, which sends a redo request
 * through the inherited item-click listener. setReportTip fills the tip text and highlights the
 * correct-count and accuracy phrases. setKnowledgeData formats each statistic as a large bold
 * number with a small unit, above a label.
 */
package com.zaltenex.newclass.cspro.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.edu24.data.server.cspro.entity.CSProReviewReportByChapterBean;
import com.lorlanex.android.studycenter.R;

public class CSProReviewPaperAndReportLayout extends CSProNewBaseReportLayout {
    private TextView mTvStudyLength;
    private TextView mTvHomeworkFinishRate;
    private TextView mTvHomeworkAccuracy;
    private TextView mTvTotalknowledgecount;
    private TextView mTvMasteryknowledgerate;
    private TextView mTvKnowledgeLabel;
    private TextView mTvKnowledgeDtail;
    private View mBtnBottom;

    public TextView getTvKnowledgeDtail() {
        return mTvKnowledgeDtail;
    }

    public CSProReviewPaperAndReportLayout(Context context) {
        this(context, null);
    }

    public CSProReviewPaperAndReportLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CSProReviewPaperAndReportLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTitleTv.setText("回顾报告");
    }

    @Override
    protected void handleBottomLayout() {
        // Inflates the statistics section and attaches it to the inherited mBottomLayout
        // container.
        LayoutInflater.from(getContext()).inflate(R.layout.cspro_widget_review_and_report_bottom_layout, mBottomLayout, true);
    }

    public void setReportTip(int rightCount, int accuracy) {
        String rightCountStr = "做对" + rightCount + "道题";
        String accuracyStr = "正确率" + accuracy + "%";
        String reportText = "测试结果出来啦！本次测试你共" + rightCountStr + "，答题"
                + accuracyStr + "。小过老师根据你的学习情况给你梳理了各章知识点掌握图谱，快去看看自己的学习成果吧！";
        SpannableString spannableString = new SpannableString(reportText);

        // The offsets depend on the fixed wording. 14 is the length of the text before
        // rightCountStr, and 3 is the length of "，答题" between the two phrases. For rightCount 8
        // and accuracy 80, "做对8道题" spans 14 to 19 and "正确率80%" spans 22 to 28. Changing the
        // sentence means these offsets must change with it.
        int start = 14;
        int end = start + rightCountStr.length();
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cspro_theme_primary_color)),
                start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        start = end + 3;
        end = start + accuracyStr.length();
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cspro_theme_primary_color)),
                start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mTvTips.setText(spannableString);
    }

    public void setKnowledgeData(CSProReviewReportByChapterBean reportByChapterBean) {
        if (reportByChapterBean != null) {
            // A null bean leaves every statistic view as it was.
            mTvTotalknowledgecount.setText(getSpannableString(reportByChapterBean.getTotalKnowledgeCount() + "", "个", "知识点总数"));
            mTvMasteryknowledgerate.setText(getSpannableString(reportByChapterBean.getMasteryKnowledgeRate() + "", "%", "掌握率"));

            mTvStudyLength.setText(getSpannableString(reportByChapterBean.getStudyLength() + "", "分钟", "学习时长"));
            mTvHomeworkAccuracy.setText(getSpannableString(reportByChapterBean.getHomeworkAccuracy() + "", "%", "平均正确率"));
            // The completion rate is capped at 100 for display, so 120 shows as 100%, while lower
            // values pass through unchanged.
            int rate = reportByChapterBean.getHomeworkFinishRate() > 100 ? 100 : reportByChapterBean.getHomeworkFinishRate();
            mTvHomeworkFinishRate.setText(getSpannableString(rate + "", "%", "作业完成率"));
        }
    }

    /**
     * Builds "count + suffix, newline, label". The count is bold, 24dp and dark, the suffix is
     * 12dp and dark, and the label keeps the TextView's own style. For "12", "个", "知识点总数" the
     * count covers 0..2, the suffix covers 2..3, and the label follows the newline.
     */
    private SpannableStringBuilder getSpannableString(String countStr, String suffix, String text) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(countStr + suffix + "\n" + text);
        int start = 0;
        int end = start + countStr.length();
        stringBuilder.setSpan(new ForegroundColorSpan(0xff010b16), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(new AbsoluteSizeSpan(24, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        start = end;
        end = start + suffix.length();
        stringBuilder.setSpan(new ForegroundColorSpan(0xff010b16), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(new AbsoluteSizeSpan(12, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return stringBuilder;
    }

    /**
     * Only the bottom button is routed here. It asks the listener to redo, and does nothing if no
     * listener is set.
     */
    private void onViewClicked(View view) {
        if (view.getId() == R.id.btn_bottom) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onRedo();
            }
        }
    }

    @Override
    protected void bindView(View bindSource) {
        super.bindView(bindSource);
        mTvStudyLength = (TextView) bindSource.findViewById(R.id.tv_study_length);
        mTvHomeworkFinishRate = (TextView) bindSource.findViewById(R.id.tv_homeworkFinishRate);
        mTvHomeworkAccuracy = (TextView) bindSource.findViewById(R.id.tv_homeworkAccuracy);
        mTvTotalknowledgecount = (TextView) bindSource.findViewById(R.id.tv_totalknowledgecount);
        mTvMasteryknowledgerate = (TextView) bindSource.findViewById(R.id.tv_masteryknowledgerate);
        mTvKnowledgeLabel = (TextView) bindSource.findViewById(R.id.tv_knowledge_label);
        mTvKnowledgeDtail = (TextView) bindSource.findViewById(R.id.tv_knowledge_detail);


        mBtnBottom = bindSource.findViewById(R.id.btn_bottom);
        mBtnBottom.setOnClickListener(v-> {
            onViewClicked(v);
        });
    }
}
