/*
 * Shows a full-width share panel inflated from a layout and attached to the window's bottom
 * content. Both share targets show a toast and close the panel, and cancel just closes it.
 */
package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.lorlanex.android.platform.R;

/**
 * The older share panel (platform_share_pop_window): WeChat and Moments, and a forward entry a
 * subclass may show (initView). No share app is installed here, so the targets say so.
 */
public class SharePopWindow extends PopupWindow {
    protected final Context mContext;
    protected View mContentView;

    public SharePopWindow(Context context) {
        super(context);
        mContext = context;
        // Inflating with a null root skips the layout's root params. The window size set below
        // decides the panel's size instead.
        mContentView = LayoutInflater.from(context).inflate(R.layout.platform_share_pop_window, null);
        setContentView(mContentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Focusable plus outside-touchable, with a background drawable set, lets a tap outside the
        // panel dismiss it.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        // The constructor calls initView, so a subclass override runs before the subclass's own
        // field initialisers have run.
        initView();
    }

    protected void initView() {
        // One listener is shared by both share targets. It shows the toast and then dismisses the
        // panel.
        View.OnClickListener noShareApp = v -> {
            Toast.makeText(mContext, "未安装微信，无法分享", Toast.LENGTH_SHORT).show();
            dismiss();
        };
        mContentView.findViewById(R.id.common_share_pop_wechat).setOnClickListener(noShareApp);
        mContentView.findViewById(R.id.common_share_pop_wechat_circle).setOnClickListener(noShareApp);
        mContentView.findViewById(R.id.common_share_pop_cancel).setOnClickListener(v -> dismiss());
    }
}
