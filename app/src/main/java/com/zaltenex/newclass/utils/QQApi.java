/*
 * Opens a QQ chat or group card by building a custom-scheme URI and starting an ACTION_VIEW
 * activity for it.
 */
package com.zaltenex.newclass.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 快速打开QQ
 */
public class QQApi {
    /**
     * 根据qq号打开聊天框
     *
     * @param context
     * @param qqNum   qq号
     */
    public static void openChat(Context context, String qqNum) {
        try {
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqNum + "&version=1";
            // startActivity throws, for example ActivityNotFoundException, when nothing handles
            // the scheme; the exception is printed and rethrown, so callers must catch it.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * 根据qq群号打开聊天群
     *
     * @param context
     * @param qqGroupNum qq群号
     */
    public static void openQQGroup(Context context, String qqGroupNum) {
        try {
            String url = "mqqapi://card/show_pslcard?src_type=internal&version=1&uin=" + qqGroupNum + "&card_type=group&source=qrcode";
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }
}
