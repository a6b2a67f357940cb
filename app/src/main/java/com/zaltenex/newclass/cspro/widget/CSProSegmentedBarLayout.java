/*
 * Binds report data to a label, bar and label row built on SegmentedBarView. The progress overload
 * draws one segment from 0 to the maximum with the current value filled. It hides the whole row
 * for a null bean or a zero maximum and passes isAlignRight to setAligEnd. The study-style
 * overload delegates to setSegmentBar(), which lays two equal segments side by side, 0 to max and
 * max to 2 × max, and colours each half and its label by whether that side's count is positive.
 */
package com.zaltenex.newclass.cspro.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.edu24.data.server.cspro.entity.CSProEvaluateReportStudyStyleBean;
import com.edu24.data.server.cspro.entity.CSProStduyReportStudyProgressBean;
import com.lorlanex.android.platform.utils.segmentedBarView.Segment;
import com.lorlanex.android.platform.utils.segmentedBarView.SegmentedBarView;
import com.lorlanex.android.studycenter.R;

import java.util.ArrayList;

public class CSProSegmentedBarLayout extends LinearLayout {

    private Context mContext;
    private TextView mTvLeftLabel;
    private SegmentedBarView mSegmentbar;
    private TextView mTvRightLabel;

    public CSProSegmentedBarLayout(Context context) {
        this(context, null);
    }

    public CSProSegmentedBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CSProSegmentedBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_cspro_segmented_layout, this, true);
        bindView(this);
    }

    /**
     * 研途报告进度条
     *
     * @param isAlignRight 末尾对齐
     */
    public void setSegmentBarData(CSProStduyReportStudyProgressBean bean, boolean isAlignRight) {
        // A null bean or a maximum of 0 hides the view. A later valid bean shows it again.
        if (bean == null || bean.getMaxValue() == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        if (bean.getType() == -1) {
            //标签:视频&资料
            mTvLeftLabel.setText("视频&资料");
            // Only this branch changes the text size; the other branch leaves whatever size the
            // label already has, including 14 from an earlier bind with type -1.
            mTvLeftLabel.setTextSize(14);
        } else {
            mTvLeftLabel.setText(bean.getNameByType());
        }

        // Reached only with a non-zero maximum, so the else branch covers a negative maximum and
        // shows three spaces instead of the number.
        if (bean.getMaxValue() > 0) {
            mTvRightLabel.setText(bean.getMaxValue() + "");
        } else {
            mTvRightLabel.setText("   ");
        }

        float startValue = 0.0F;
        int colorTwo = Color.parseColor("#F3F3F3");
        int colorFuview = mContext.getResources().getColor(R.color.primary_blue);

        ArrayList<Segment> segments = new ArrayList<>();

        // Example: max 20 and value 5 give one segment spanning 0 to 20 with current value 5, in
        // primary blue on a #F3F3F3 background, and the right label reads 20.
        Segment prog = new Segment(startValue, bean.getMaxValue(), colorFuview);
        prog.setBackgroundColor(colorTwo);
        prog.setCurrentValue(bean.getValue());
        segments.add(prog);

        mSegmentbar.setValue(2);

        if (isAlignRight) {
            mSegmentbar.setAligEnd(true);
        } else {
            mSegmentbar.setAligEnd(false);
        }

        mSegmentbar.setSegments(segments);
        mSegmentbar.setUseValueSignBackgroundStroke(true);
        mSegmentbar.setValueTextColor(colorFuview);
    }

    /**
     * 设置进度条
     */
    public void setSegmentBarData(CSProEvaluateReportStudyStyleBean studyStyleBean) {
        // Only null hides the row here; unlike the other overload, this one never sets VISIBLE and
        // does not check the maximum.
        if (studyStyleBean == null) {
            this.setVisibility(GONE);
            return;
        }

        setSegmentBar(studyStyleBean.getLeftValue(), studyStyleBean.getRightValue(), studyStyleBean.getMaxValue());

        // Null or empty labels are shown as three spaces rather than as an empty string.
        if (TextUtils.isEmpty(studyStyleBean.getLeftLabel())) {
            mTvLeftLabel.setText("   ");
        } else {
            mTvLeftLabel.setText(studyStyleBean.getLeftLabel());
        }

        if (TextUtils.isEmpty(studyStyleBean.getRightLable())) {
            mTvRightLabel.setText("   ");
        } else {
            mTvRightLabel.setText(studyStyleBean.getRightLable());
        }
    }

    private void setSegmentBar(int leftCountValue, int rightCountValue, int maxValue) {

        int seekbarPrimaryColor = Color.parseColor("#24A0FF");
        int seekbarDarkColor = Color.parseColor("#2A2C34");
        int strokeColorOne = Color.parseColor("#ECF7FF");
        int strokeColorTwo = Color.parseColor("#F3F3F3");

        ArrayList<Segment> segments = new ArrayList<>();
        // The right segment starts where the left one ends, so the bar spans 0 to 2 × maxValue.
        // Example: left 3, right 0, max 10 gives a left segment 0 to 10 at 3, with a blue label
        // and #ECF7FF background, and a right segment 10 to 20 at 0, with a dark label and #F3F3F3
        // background; any count of 0 or below takes the dark styling.
        Segment scoreLeftSegment = new Segment(0, maxValue, seekbarPrimaryColor);
        Segment scoreRightSegment = new Segment(maxValue, maxValue * 2, seekbarPrimaryColor);
        scoreLeftSegment.setCurrentValue(leftCountValue);
        scoreRightSegment.setCurrentValue(rightCountValue);

        if (leftCountValue > 0) {
            mTvLeftLabel.setTextColor(seekbarPrimaryColor);
            scoreLeftSegment.setBackgroundColor(strokeColorOne);
        } else {
            mTvLeftLabel.setTextColor(seekbarDarkColor);
            scoreLeftSegment.setBackgroundColor(strokeColorTwo);
        }

        if (rightCountValue > 0) {
            mTvRightLabel.setTextColor(seekbarPrimaryColor);
            scoreRightSegment.setBackgroundColor(strokeColorOne);
        } else {
            mTvRightLabel.setTextColor(seekbarDarkColor);
            scoreRightSegment.setBackgroundColor(strokeColorTwo);
        }

        segments.add(scoreLeftSegment);
        segments.add(scoreRightSegment);

        mSegmentbar.setZeroFubiaoHide(true);
        mSegmentbar.setValue(2);
        mSegmentbar.setSegments(segments);
        mSegmentbar.setUseValueSignBackgroundStroke(true);
        mSegmentbar.setValueTextColor(seekbarPrimaryColor);
    }

    private void bindView(View rootView) {
        mTvLeftLabel = rootView.findViewById(R.id.tv_left_label);
        mSegmentbar = rootView.findViewById(R.id.segmentbar);
        mTvRightLabel = rootView.findViewById(R.id.tv_right_label);
    }
}
