/*
 * Builds, in code, a horizontal row holding one checkbox whose tick is the agreement; isChecked
 * and setChecked pass straight through to that box.
 */
package com.zaltenex.newclass.protocol.funsupervision;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

/**
 * The course-service protocol row shown for fund-supervised goods: a box the user ticks to agree.
 */
public class ProtocolDetailView extends LinearLayout {
    private final CheckBox mAgreeBox;

    public ProtocolDetailView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        // Converts 15 dp to pixels, rounded: on a density of 2.0 the padding is 30 px on every
        // side.
        int padding = Math.round(15 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        mAgreeBox = new CheckBox(context);
        mAgreeBox.setText("我已阅读并同意《课程服务协议》");
        mAgreeBox.setTextColor(0xFF333333);
        addView(mAgreeBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public boolean isChecked() {
        return mAgreeBox.isChecked();
    }

    public void setChecked(boolean checked) {
        mAgreeBox.setChecked(checked);
    }
}
