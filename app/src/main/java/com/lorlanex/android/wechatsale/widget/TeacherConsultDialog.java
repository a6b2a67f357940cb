package com.lorlanex.android.wechatsale.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.edu24.data.server.wechatsale.entity.WechatSaleBean;

/**
 * The dialog that offers the course's official account or teacher: its name, and a "consult" button
 * that runs the page's listener (which opens the account) and closes the dialog.
 */
public class TeacherConsultDialog extends Dialog {

    private final TextView mNameView;
    private final Button mConsultView;
    private View.OnClickListener mConsultClickListener;

    public TeacherConsultDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        mNameView = new TextView(context);
        mNameView.setTextSize(17);
        TextView tipView = new TextView(context);
        tipView.setText("添加老师，获取课程学习服务");
        mConsultView = new Button(context);
        mConsultView.setText("立即咨询");
        mConsultView.setOnClickListener(v -> {
            if (mConsultClickListener != null) {
                mConsultClickListener.onClick(v);
            }
            dismiss();
        });
        root.addView(mNameView);
        root.addView(tipView);
        root.addView(mConsultView);
        setContentView(root);
    }

    public void setConsultClickListener(View.OnClickListener listener) {
        mConsultClickListener = listener;
    }

    /** Shows bean's account; closeOnTouchOutside: whether a tap outside closes it (back always does); showConsult: whether the button shows. */
    public void showDialog(WechatSaleBean bean, boolean closeOnTouchOutside, boolean showConsult) {
        mNameView.setText(bean == null ? "" : bean.getName());
        mConsultView.setVisibility(showConsult ? View.VISIBLE : View.GONE);
        setCanceledOnTouchOutside(closeOnTouchOutside);
        show();
    }
}
