/*
 * A tile that shows one of today's study counts: a number with a styled unit, a label, and a
 * background image chosen by type. The isSmallSize attribute picks one of two layouts at
 * construction and also picks the text styling used for the count. setData maps a TYPE_ constant
 * to its unit, label and background, then builds the count text.
 */
package com.zaltenex.newclass.cspro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlanex.android.studycenter.R;

/**
 * 学习报告-今日学习用户数据
 */
public class CSProStudyReportTodayDataItemView extends RelativeLayout {

    /**
     * 视频数
     */
    public static final int TYPE_VIDEO = 1;
    /**
     * 资料节数
     */
    public static final int TYPE_MATERIAL = 2;
    /**
     * 作业
     */
    public static final int TYPE_HOMEWORK = 3;
    /**
     * 试卷
     */
    public static final int TYPE_PAPER = 4;
    /**
     * 学习时长
     */
    public static final int TYPE_STUDY_LENGTH = 5;

    /**
     * Read once from XML attributes and final, so a tile cannot switch size after inflation.
     */
    private final boolean mIsSmallSize;

    private TextView mTvCount;
    private TextView mTvName;

    public CSProStudyReportTodayDataItemView(Context context) {
        this(context, null);
    }

    public CSProStudyReportTodayDataItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CSProStudyReportTodayDataItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CSProStudyReportTodayDataItemView);
        mIsSmallSize = array.getBoolean(R.styleable.CSProStudyReportTodayDataItemView_isSmallSize, false);
        array.recycle();
        // The two layouts are assumed to share the tv_count and tv_name ids, because bindView
        // looks up the same ids after either one.
        if (mIsSmallSize) {
            LayoutInflater.from(context).inflate(R.layout.cspro_layout_study_report_item2, this);
        } else {
            LayoutInflater.from(context).inflate(R.layout.cspro_layout_study_report_item, this);
        }
        bindView(this);
    }

    /**
     * Uses the type's background image by default.
     */
    public void setData(long num, int type) {
        setData(num, type, true);
    }

    public void setData(long num, int type, boolean isUseBackgroundRes) {
        String unitStr = "";
        String name = "";
        // An unknown type leaves the unit and name empty and does not change the background.
        switch (type) {
            case TYPE_VIDEO:
                unitStr = "个";
                name = "观看视频";
                setBackgroundResource(R.mipmap.cspro_bg_study_report_watch_video);
                break;
            case TYPE_MATERIAL:
                unitStr = "节";
                name = "查看资料";
                setBackgroundResource(R.mipmap.cspro_bg_study_report_check_material);
                break;
            case TYPE_HOMEWORK:
                unitStr = "道";
                name = "完成作业";
                setBackgroundResource(R.mipmap.cspro_bg_study_report_complete_homework);
                break;
            case TYPE_PAPER:
                unitStr = "套";
                name = "完成试卷";
                setBackgroundResource(R.mipmap.cspro_bg_study_report_complete_paper);
                break;
            case TYPE_STUDY_LENGTH:
                unitStr = "分";
                name = "学习时长";
                setBackgroundResource(R.mipmap.cspro_bg_study_report_study_length);
                break;
            default:
                break;
        }
        // Runs after the switch, so a transparent color replaces any background image the case
        // just set.
        if (!isUseBackgroundRes) {
            setBackgroundColor(getResources().getColor(R.color.transparent));
        }
        SpannableString spannableString = getSpannableString(num, unitStr, mIsSmallSize);
        mTvCount.setText(spannableString);
        mTvName.setText(name);
    }

    /**
     * 给数字和单位设置不同的样式
     * @param num  数字
     * @param unitStr 单位
     * @param isSmallSize 是否小的尺寸
     */
    private SpannableString getSpannableString(long num, String unitStr, boolean isSmallSize) {
        // The text is the number, a space and the unit. Every unit used in setData is one
        // character, so the last two characters are the space and the unit. Example: 25 with "分"
        // gives "25 分"; the unit spans cover " 分" at indices 2 to 4 and the number color covers
        // "25". The small size uses an 11dp unit and a dark number; the regular size uses a 12dp
        // unit and a blue number.
        String numStr = String.valueOf(num);
        SpannableString spannedString = new SpannableString(numStr + " " + unitStr);

        if (isSmallSize) {
            spannedString.setSpan(new AbsoluteSizeSpan(11, true), spannedString.length() - 2, spannedString.length(), SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
            spannedString.setSpan(new ForegroundColorSpan(0xff2a2c35), 0, numStr.length(), SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
            spannedString.setSpan(new ForegroundColorSpan(0xff9498a3), spannedString.length() - 2, spannedString.length(), SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            spannedString.setSpan(new AbsoluteSizeSpan(12, true), spannedString.length() - 2, spannedString.length(), SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
            spannedString.setSpan(new ForegroundColorSpan(0xff4590ff), 0, numStr.length(), SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
            spannedString.setSpan(new ForegroundColorSpan(0xff9498a3), spannedString.length() - 2, spannedString.length(), SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return spannedString;
    }

    private void bindView(View v) {
        mTvCount = (TextView) v.findViewById(R.id.tv_count);
        mTvName = (TextView) v.findViewById(R.id.tv_name);
    }

}
