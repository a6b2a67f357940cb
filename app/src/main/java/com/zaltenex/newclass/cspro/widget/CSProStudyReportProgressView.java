/*
 * Shows one study-path progress row from a daily study report: a name, a round progress bar, total
 * and finished counts with a unit suffix, and a finish percentage. The constructor inflates the
 * layout into this LinearLayout and binds the child views. setData fills them and, when given a
 * listener, makes the two count texts clickable and recolours them.
 */
package com.zaltenex.newclass.cspro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.edu24.data.server.cspro.entity.CSProStudyReportDailyBean;
import com.zaltenex.newclass.widget.RoundProgressBar;
import com.lorlanex.android.studycenter.R;

/**
 * description: 进度view
 */
public class CSProStudyReportProgressView extends LinearLayout {
    public CSProStudyReportProgressView(Context context) {
        this(context,null);
    }

    public CSProStudyReportProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CSProStudyReportProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View contentRootView = LayoutInflater.from(context).inflate(R.layout.cspro_study_report_progress_view,this,true);
        bindView(contentRootView);
    }

    private TextView mTvName;
    private TextView mTvUpdateCount;
    private TextView mTvCompleteCount;
    private TextView mProgressValue;
    private RoundProgressBar mProgressBar;


    public void setData(CSProStudyReportDailyBean.StudyPathProgressReport progressBean, View.OnClickListener onClickListener) {
        mTvName.setText(progressBean.getName());
        // The bar's max is the total count and its progress the finished count, so 4 finished out
        // of 10 fills four tenths of the bar.
        mProgressBar.setMax(progressBean.getTotalCount());
        mProgressBar.setProgress(progressBean.getFinishCount());
        String suffix = "";
        // The type picks the unit suffix: type 1 and any unlisted type share the default case, and
        // each case ends in break so no suffix falls through to the next.
        switch (progressBean.getType()) {
            case 1:
            default: {
                suffix = "节";
            }break;
            case 2: {
                suffix = "个";
            }break;
            case 3: {
                suffix = "套";
            }break;
            case 4: {
                suffix = "道";
            }break;
        }

        mTvUpdateCount.setText(progressBean.getTotalCount() + suffix);
        mTvCompleteCount.setText(progressBean.getFinishCount() + suffix);
        // The percentage comes straight from getFinishRate rather than being computed from the two
        // counts.
        mProgressValue.setText(progressBean.getFinishRate()+"%");
        // Only a non-null listener changes the click handlers and text colour; with null, whatever
        // was set on these texts before stays in place.
        if (onClickListener != null){
            mTvUpdateCount.setOnClickListener(onClickListener);
            mTvCompleteCount.setOnClickListener(onClickListener);
            mTvUpdateCount.setTextColor(0xFF5A82FF);
            mTvCompleteCount.setTextColor(0xFF5A82FF);
        }
    }
    private void bindView(View bindSource) {
        mTvName = (TextView)bindSource.findViewById(R.id.tv_name);
        mTvUpdateCount = (TextView)bindSource.findViewById(R.id.tv_update_count);
        mTvCompleteCount = (TextView)bindSource.findViewById(R.id.tv_complete_count);
        mProgressValue = (TextView)bindSource.findViewById(R.id.progress_value);
        mProgressBar = (RoundProgressBar)bindSource.findViewById(R.id.tv_start);
    }
}
