// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app): billing is not rebuilt. pay() answers
// the way Alipay does, as "resultStatus={..};memo={..};result={..}": 4000 for an order string without
// the signed fields, otherwise 6001 (the user cancelled). Only a test may make it answer 9000 (paid)
// through answerPaidForTest.
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

public class PayTask {

    private static boolean sAnswerPaid;

    private final Activity mActivity;

    public PayTask(Activity activity) {
        mActivity = activity;
    }

    /** Test hook: the next payments are answered "paid" (true) or "cancelled" (false, the default). */
    public static void answerPaidForTest(boolean paid) {
        sAnswerPaid = paid;
    }

    /** Blocks like the SDK does, so callers run it off the main thread. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        if (mActivity == null || TextUtils.isEmpty(orderInfo) || !orderInfo.contains("sign=")) {
            return "resultStatus={4000};memo={订单支付失败};result={}";
        }
        if (sAnswerPaid) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
        }
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
