/*
 * Gathers constants shared across the mall module: the broadcast action and extra key for WeChat
 * share results, the terminal type, mini program identifiers and path, a default id, and
 * pre-listen support flags.
 */
package com.zaltenex.newclass.mall;

/**
 * 该模块的全局常量
 */
public class MallConstant {
    /**
     * broadcast 分享的广播
     */
    public final static String ACTION_WX_SHARE_RESULT = "action_wx_share_result";

    /**
     * Bundle 从分享结果回调到activity携带数据的key
     */
    public final static String ACTION_EXTRA_PARAMS_RESULT = "extra_params_result";

    /**
     * 全局平台定义
     */
    public final static String TERMINAL_TYPE = "terminal_app_android";

    /**
     * 分享微信小程序的path
     */
    public static final class ShareMallProPath {
        public final static String MALL_DETAIL_PREFIX_PATH =
                "pages/courseDetail/courseDetail";
    }

    /**
     * 微信小程序的原始ID
     */
    public final static String MALL_MINI_PROGRAM = "YOUR_MINI_PROGRAM_ORIGINAL_ID";

    /**
     * 微信小程序的原始nickName
     */
    public static final class WeChatXCodeNickName {
        public final static String MALL_MINI_PRO_NAME = "example_shop_app";
    }

    /**
     * 默认的网校ID
     */
    public static final int WEB_ID = 7825;

    /**
     * Flag values 0 and 1 mark whether a category supports pre-listen classes.
     */
    public static final class CategorySupportPreListenClass {
        public static final int NOT_SUPPORT_PRE_LISTEN = 0;
        public static final int SUPPORT_PRE_LISTEN = 1;
    }
}
