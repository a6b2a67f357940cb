/*
 * Pairs a RoundProgressBar with a text label showing the same value as a percentage. The
 * constructor fixes the bar's maximum at 100, so setRoundProgress takes a percent. That method
 * updates the bar, then renders the label with the number styled differently from the percent
 * sign.
 */
package com.zaltenex.newclass.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltenex.newclass.utils.DensityUtil;
import com.lorlanex.android.studycenter.R;

public class RoundProgressGroup extends RelativeLayout {
    private RoundProgressBar roundProgressBar;
    private TextView   processView;
    private Context context;

    public RoundProgressGroup(Context context) {
        this(context,null);
    }

    public RoundProgressGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_round_progress_group, this, true);
        this.context = context;
        roundProgressBar = (RoundProgressBar) findViewById(R.id.my_progressbar);
        processView = (TextView) findViewById(R.id.lesson_process_string);
        roundProgressBar.setMax(100);
    }

    /** 设置环形进度 */
    public void setRoundProgress(int progress) {
        if (roundProgressBar != null) {
            roundProgressBar.setProgress(progress);
        }
        // The plain text set here is replaced below by the styled version.
        String text = progress + "%";
        processView.setText(text);

        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        AbsoluteSizeSpan relativeSizeSpan = new AbsoluteSizeSpan(DensityUtil.sp2px(context, 24));
        ForegroundColorSpan processSpan = new ForegroundColorSpan(getResources().getColor(R.color.product_lesson_circle_color));
        // The spans cover only the digits. For 75 the text is "75%" and the spans cover [0, 2), so
        // "75" is bold, 24sp and colored, while "%" keeps the TextView's own style.
        builder.setSpan(processSpan, 0, String.valueOf(progress).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(relativeSizeSpan, 0, String.valueOf(progress).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, String.valueOf(progress).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        processView.setText(builder);
    }
}
