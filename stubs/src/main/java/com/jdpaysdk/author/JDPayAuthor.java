// Stand-in for the JD Pay SDK (com.jdpaysdk.author.JDPayAuthor): billing is not rebuilt. Like the SDK's
// pay page, it answers the calling activity's onActivityResult with result code 1024 and the extra
// "jdpay_Result" = {"payStatus":"..."}: JDP_PAY_FAIL for a request without order id, merchant or sign
// data, otherwise JDP_PAY_CANCEL. Only a test may make it answer JDP_PAY_SUCCESS through
// answerPaidForTest.
package com.jdpaysdk.author;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class JDPayAuthor {

    public static final int JDPAY_RESULT_CODE = 1024;

    private static boolean sAnswerPaid;

    /** Test hook: the next payments are answered "paid" (true) or "cancelled" (false, the default). */
    public static void answerPaidForTest(boolean paid) {
        sAnswerPaid = paid;
    }

    public void author(Activity activity, String orderId, String merchant, String appId, String signData, String extraInfo) {
        String status;
        if (TextUtils.isEmpty(orderId) || TextUtils.isEmpty(merchant) || TextUtils.isEmpty(signData)) {
            status = "JDP_PAY_FAIL";
        } else {
            status = sAnswerPaid ? "JDP_PAY_SUCCESS" : "JDP_PAY_CANCEL";
        }
        Intent data = new Intent().putExtra("jdpay_Result", "{\"payStatus\":\"" + status + "\"}");
        new Handler(Looper.getMainLooper()).post(() -> deliverResult(activity, JDPAY_RESULT_CODE, JDPAY_RESULT_CODE, data));
    }

    /** Hands the result to the activity as the system does when a started page closes. */
    static void deliverResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (activity.isFinishing()) {
            return;
        }
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, requestCode, resultCode, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
