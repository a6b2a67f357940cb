/*
 * Shared order-module constants: a writable invoice setting, placeholder mini-program ids and the
 * integer codes for payment status.
 */
package com.zaltenex.newclass.order;

public class OrderConstant {
    // 发票配置
    public static String sInvoiceWay = "";
    public static final class WeChatMiniProgramID {
        public static final String MALL_MINI_PROGRAM = "YOUR_MALL_MINI_PROGRAM_ID";
        /**
         * 快题库小程序
         */
        public static final String KUAITIKU_MINI_PROGRAM = "YOUR_KUAITIKU_MINI_PROGRAM_ID";

        /**
         * 直播小程序ID
         */
        public static final String LIVE_MINI_PROGRAM = "YOUR_LIVE_MINI_PROGRAM_ID";
    }
    /**
     * 付款状态类型
     */
    public static final class OrderPayStatusType {
        //未付款
        public static final int ORDER_NOT_PAY = 0;
        //部分支付
        public static final int ORDER_PAY_PART = 150;
        //待报名
        public static final int ORDER_TEMP_REGULAR = 180;
        //确认缴费待报名
        public static final int ORDER_PAYED_NO_CONFIRM_NO_REGULAR = 185;
        //已报名，申请待审核
        public static final int ORDER_FORMAL_REGULAR = 190;
        //全部支付
        public static final int ORDER_PAY_FULLY = 200;
    }
}
