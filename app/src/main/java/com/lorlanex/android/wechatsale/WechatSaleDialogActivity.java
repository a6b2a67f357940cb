/*
 * Opens through openShareWeChat, which packs the bean, order id and page name into the intent;
 * onCreate reads the bean back and builds the whole sheet in code, with no layout file, as a
 * vertical column of text rows ending in a close row.
 */
package com.lorlanex.android.wechatsale;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.edu24.data.server.wechatsale.entity.WechatSaleBean;
import com.lorlanex.android.platform.utils.ToastUtil;

/**
 * The "add your teacher on WeChat" sheet: shows the consultant teacher's name, text and WeChat
 * number (from the WechatSaleBean the caller got from the server); tapping the number copies it so
 * the user can add the teacher in WeChat. The order id and the page it came from travel along.
 */
public class WechatSaleDialogActivity extends Activity {

    public static final String EXTRA_SALE_BEAN = "extra_sale_bean";
    public static final String EXTRA_ORDER_ID = "extra_order_id";
    public static final String EXTRA_BELONG_PAGE = "extra_belong_page";

    public static void openShareWeChat(Context context, WechatSaleBean bean, long orderId, String belongPage) {
        Intent intent = new Intent(context, WechatSaleDialogActivity.class);
        intent.putExtra(EXTRA_SALE_BEAN, bean);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        intent.putExtra(EXTRA_BELONG_PAGE, belongPage);
        // A caller that is not an Activity, such as an application context, needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final WechatSaleBean bean = (WechatSaleBean) getIntent().getSerializableExtra(EXTRA_SALE_BEAN);
        // A missing bean finishes the sheet before any content is set, so an empty sheet is never
        // shown.
        if (bean == null) {
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        // Converts 16 dp to pixels: on a screen of density 2.0 pad is 32 px, at 1.5 it is 24 px.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        // The title falls back to a fixed heading; the name and description rows appear only when
        // non-empty.
        root.addView(text(TextUtils.isEmpty(bean.title) ? "添加老师微信" : bean.title));
        if (!TextUtils.isEmpty(bean.name)) root.addView(text(bean.name));
        if (!TextUtils.isEmpty(bean.description)) root.addView(text(bean.description));
        // The number row appears only when there is a number; tapping it puts the plain number,
        // without the label or hint, on the clipboard.
        if (!TextUtils.isEmpty(bean.weChatNo)) {
            TextView weChatNo = text("微信号：" + bean.weChatNo + "（点击复制）");
            weChatNo.setOnClickListener(v -> {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("weChatNo", bean.weChatNo));
                ToastUtil.showMessage(this, "已复制微信号");
            });
            root.addView(weChatNo);
        }
        TextView close = text("关闭");
        close.setOnClickListener(v -> finish());
        root.addView(close);
        setContentView(root);
    }

    private TextView text(String s) {
        TextView tv = new TextView(this);
        tv.setText(s);
        // Vertical padding here is 12 raw pixels, not scaled by density like the root padding.
        tv.setPadding(0, 12, 0, 12);
        return tv;
    }
}
