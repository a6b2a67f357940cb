/*
 * Extends CommonDialogV1 with its own layout and an optional secondary message line, and hides the
 * bottom button panel when no button text is set. Its Builder overrides the factory method so that
 * building produces this subclass.
 */
package com.zaltenex.newclass.cspro.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lorlanex.android.platform.widgets.CommonDialogV1;
import com.lorlanex.android.studycenter.R;

import org.jetbrains.annotations.NotNull;

public class CSProDialog extends CommonDialogV1 {

    private TextView mMTvSubMessage;

    /**
     * Applied to the view only inside setupView, so it takes effect only if it is set before that
     * runs.
     */
    private CharSequence mSubMessage;

    public CSProDialog(Context context) {
        super(context);
    }

    @Override
    protected void setupView() {
        super.setupView();
        mMTvSubMessage = (TextView) findViewById(R.id.tv_sub_message);
        // Both null and empty text hide the line, so it takes up no space.
        if (!TextUtils.isEmpty(mSubMessage)) {
            mMTvSubMessage.setVisibility(View.VISIBLE);
            mMTvSubMessage.setText(mSubMessage);
        } else {
            mMTvSubMessage.setVisibility(View.GONE);
        }
    }

    public void setSubMessage(CharSequence subMessage) {
        this.mSubMessage = subMessage;
    }

    protected void handleEmptyText() {
        // The panel is hidden only when the left, right and middle texts are all empty; one
        // non-empty text keeps it visible.
        boolean empty = TextUtils.isEmpty(mLeftText) && TextUtils.isEmpty(mRightText) && TextUtils.isEmpty(
                mMiddleText);
        findViewById(com.lorlanex.android.platform.R.id.common_dialog_bottom_panel)
                .setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    public static class Builder extends CommonDialogV1.Builder {

        public Builder(Context context) {
            super(context);
        }

        @NotNull
        @Override
        protected CSProDialog createDialog(Context context) {
            return new CSProDialog(context);
        }
    }

    protected int getLayoutResId() {
        return R.layout.cspro_layout_dialog;
    }
}
