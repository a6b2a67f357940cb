/*
 * A bottom-sheet dialog that offers delete and/or report actions, chosen by a bit mask passed at
 * construction. onCreate hides both rows, then shows and wires each row whose bit is set. A tap on
 * a row goes to the optional EventListener and then closes the dialog. Cancel only closes it.
 */
package com.zaltenex.newclass.discover.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.widgets.BaseBottomDialog;

public class DetailOptionListDialog extends BaseBottomDialog {

    /**
     * These are bit flags meant to be OR-ed together: OPTION_DELETE | OPTION_REPORT is 3, which
     * shows both rows, and 2 shows only report.
     */
    public static final int OPTION_DELETE = 0x01;
    public static final int OPTION_REPORT = 0x1 << 1;

    private TextView mDeleteTv, mReportTv;
    private TextView mCancelBtn;

    private EventListener mEventListener;

    public int mOption = OPTION_DELETE;

    /**
     * When false, the visible rows are shown but disabled. The one-argument constructor leaves
     * this at true.
     */
    private boolean mEnable = true;

    public DetailOptionListDialog(@NonNull Context context, int option, boolean enable) {
        super(context);

        mOption = option;
        mEnable = enable;
    }

    public DetailOptionListDialog(@NonNull Context context) {
        super(context);
        mOption = OPTION_DELETE;
    }

    @Override
    @SuppressLint("WrongConstant")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.discover_detail_option_list_dialog);
        mDeleteTv = (TextView) findViewById(R.id.text_delete);
        mReportTv = (TextView) findViewById(R.id.text_report);

        // Both rows start hidden so that only the bits in mOption bring a row back. A mask of 0
        // leaves only the cancel button.
        mDeleteTv.setVisibility(View.GONE);
        mReportTv.setVisibility(View.GONE);

        if ((mOption & OPTION_DELETE) != 0x0) {

            mDeleteTv.setVisibility(View.VISIBLE);
            mDeleteTv.setEnabled(mEnable);

            mDeleteTv.setOnClickListener(v -> {
                if (DetailOptionListDialog.this.mEventListener != null) {
                    DetailOptionListDialog.this.mEventListener.onDelete(v);
                }
                dismiss();
            });
        }

        if ((mOption & OPTION_REPORT) != 0x0) {

            mReportTv.setVisibility(View.VISIBLE);
            mReportTv.setEnabled(mEnable);

            // A disabled report row also swaps its label for a fixed "already reported" text. The
            // delete row keeps its label.
            if (!mEnable) {
                mReportTv.setText("已举报");
            }

            mReportTv.setOnClickListener(v -> {
                if (DetailOptionListDialog.this.mEventListener != null) {
                    DetailOptionListDialog.this.mEventListener.onReport(v);
                }
                dismiss();
            });
        }

        mCancelBtn = (TextView) findViewById(R.id.text_cancel);
        mCancelBtn.setOnClickListener(view -> dismiss());
        // Stretches the sheet to the full window width while its height follows its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setEventListener(EventListener listener) {
        mEventListener = listener;
    }

    public interface EventListener {

        void onDelete(View view);

        void onReport(View view);
    }
}
