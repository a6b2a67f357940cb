package com.lorlanex.android.wechatsale.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.edu24.data.server.wechatsale.entity.ISaleBean;
import com.lorlanex.android.platform.utils.ToastUtil;

/**
 * Helpers of the "add the course teacher on WeChat" cards.
 */
public class WechatSaleUtil {

    /** The terminal the sales-code API is asked for: 1 a phone, 2 a tablet. */
    public static int getTerminalType(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? 2 : 1;
    }

    /**
     * "Add on WeChat" on a teacher card of page belongPage (for order orderId): the teacher's QR code
     * link is copied so that it can be opened in WeChat.
     */
    public static void handleAddWechatButtonClick(Context context, String belongPage, ISaleBean saleBean, long orderId) {
        if (saleBean == null || TextUtils.isEmpty(saleBean.getQrCodeUrl())) {
            ToastUtil.showMessage(context, "暂无老师微信信息");
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(belongPage, saleBean.getQrCodeUrl()));
        ToastUtil.showMessage(context, "已复制老师微信二维码链接，请在微信中打开添加");
    }
}
