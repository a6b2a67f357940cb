/*
 * Loading-status view with its own layout and an extra secondary text line that starts hidden.
 * setSecondText shows the line with the given text, and showLoadingProgressBarView hides it again
 * so no old message sits beside the spinner.
 */
package com.zaltenex.newclass.cspro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.studycenter.R;

public class CSProLoadDataStatusView extends LoadingDataStatusView {

    private final View mRlDataContainer;
    TextView mTvSecondText;

    public CSProLoadDataStatusView(Context context) {
        this(context, null);
    }

    public CSProLoadDataStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CSProLoadDataStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mTvSecondText = findViewById(R.id.tv_second_text);
        mRlDataContainer = findViewById(R.id.rl_data_container);
        mTvSecondText.setVisibility(GONE);
    }

    @Override
    public void showLoadingProgressBarView() {
        super.showLoadingProgressBarView();

        mTvSecondText.setVisibility(GONE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.cspro_layout_loading_status_view;
    }

    /**
     * Makes the line visible each time it is called; there is no call here that hides it except
     * the loading state.
     */
    public void setSecondText(String text) {
        mTvSecondText.setVisibility(VISIBLE);
        mTvSecondText.setText(text);
    }

}
