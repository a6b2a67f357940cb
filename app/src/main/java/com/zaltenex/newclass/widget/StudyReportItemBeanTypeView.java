/*
 * Shows one study-report entry as a compound view with a two-part count line, a notice line and an
 * empty-state view, all inflated from one layout. Callers fill the count and notice text, then
 * choose a state with setNormReportItemVisible or setEmptyReportItemViewVisible, which switch
 * which children are shown. addCloudNoticeView appends a small extra label under the notice line.
 */
package com.zaltenex.newclass.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.studycenter.R;

public class StudyReportItemBeanTypeView extends RelativeLayout {

    private TextView mReportItemCountView;
    private TextView mReportItemNoticeView;
    private TextView mReportItemEmptyView;

    /**
     * Kept so the count text can convert sp sizes to pixels.
     */
    private Context mContext;

    public StudyReportItemBeanTypeView(Context context) {
        this(context, null);
    }

    public StudyReportItemBeanTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.mContext = context;
        // Inflates with attach set to true so the three children below can be found by id on this
        // view.
        LayoutInflater.from(context).inflate(R.layout.widget_study_report_item_bean_type_view, this, true);
        mReportItemCountView = findViewById(R.id.item_study_report_count_view);
        mReportItemNoticeView = findViewById(R.id.item_study_report_notice_view);
        mReportItemEmptyView = findViewById(R.id.item_study_report_empty_view);
        // The cast relies on the empty view's parent being this RelativeLayout; the 8dp top margin
        // is set in code on top of the layout.
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) mReportItemEmptyView.getLayoutParams();
        layoutParams.topMargin = DisplayUtils.dip2px(context, 8);
        mReportItemEmptyView.setLayoutParams(layoutParams);

    }

    public void setReportItemNoticeView(String content) {
        mReportItemNoticeView.setText(content);
    }

    /**
     * 设置count，带自定义的color颜色
     * @param color 颜色
     * @param oneText 第一段文本
     * @param twoText 第二段文本
     */
    public void setReportItemCountViewText(int color,String oneText,String twoText) {
        // Null or empty parts become empty strings, so the text below never contains "null" and
        // the span lengths are defined.
        if (TextUtils.isEmpty(oneText)) {
            oneText = "";
        }

        if (TextUtils.isEmpty(twoText)) {
            twoText = "";
        }

        // The text is oneText, a space, then twoText. For "12" and "min" this gives "12 min", with
        // the first part at indices 0–2 and the second at 2–6.
        SpannableStringBuilder builder = new SpannableStringBuilder(oneText + " " + twoText);
        // color goes to getResources().getColor, so it must be a color resource id, not an ARGB
        // value.
        ForegroundColorSpan firstBlueSpan = new ForegroundColorSpan(getResources().getColor(color));
        AbsoluteSizeSpan firstAbsoluteSizeSpan = new AbsoluteSizeSpan(DisplayUtils.sp2px(mContext,20));

        // The first part gets the caller's color at 20sp; if oneText is empty these spans cover
        // nothing.
        builder.setSpan(firstBlueSpan, 0, oneText.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(firstAbsoluteSizeSpan, 0, oneText
                        .length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // The second spans start at the end of oneText, so they also cover the separating space.
        // They use a fixed shallow text color at 12sp, and if twoText is empty they cover only the
        // space.
        ForegroundColorSpan secondBlueSpan = new ForegroundColorSpan(getResources().getColor(R.color.common_shallow_text_color));
        AbsoluteSizeSpan secondAbsoluteSizeSpan = new AbsoluteSizeSpan(DisplayUtils.sp2px(mContext,12));

        // the second part starts after the separating space
        builder.setSpan(secondAbsoluteSizeSpan, oneText
                .length(), oneText.length() + 1 + twoText.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(secondBlueSpan, oneText.length(), oneText
                .length() + 1 + twoText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        mReportItemCountView.setText(builder);

    }

    /**
     * Normal state: count and notice are shown and the empty view is GONE, so it takes no space.
     */
    public void setNormReportItemVisible() {
        mReportItemCountView.setVisibility(VISIBLE);
        mReportItemNoticeView.setVisibility(VISIBLE);
        mReportItemEmptyView.setVisibility(GONE);
    }

    /**
     * Empty state is the reverse; each of the two state methods sets all three views, so the last
     * call wins.
     */
    public void setEmptyReportItemViewVisible() {
        mReportItemEmptyView.setVisibility(VISIBLE);
        mReportItemCountView.setVisibility(GONE);
        mReportItemNoticeView.setVisibility(GONE);
    }

    /**
     * Adds a new TextView on every call. It is centred horizontally and placed below the notice
     * view by id, which the RelativeLayout resolves among its children.
     */
    public void addCloudNoticeView() {
        TextView textView = new TextView(mContext);
        textView.setText("(不含微课)");
        textView.setTextColor(Color.parseColor("#cccccc"));
        textView.setTextSize(10);
        RelativeLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.item_study_report_notice_view);
        textView.setLayoutParams(layoutParams);
        addView(textView);
    }

}
