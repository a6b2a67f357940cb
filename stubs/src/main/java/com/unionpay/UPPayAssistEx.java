// Stand-in for the UnionPay SDK (com.unionpay.UPPayAssistEx): billing is not rebuilt. Like the SDK's
// pay page, it answers the calling activity's onActivityResult with request code 10 and the extra
// "pay_result": "fail" for a missing tn, otherwise "cancel". Only a test may make it answer "success"
// through answerPaidForTest.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class UPPayAssistEx {

    private static final int REQUEST_CODE = 10;

    private static boolean sAnswerPaid;

    /** Test hook: the next payments are answered "paid" (true) or "cancelled" (false, the default). */
    public static void answerPaidForTest(boolean paid) {
        sAnswerPaid = paid;
    }

    /** mode "00" is the production environment, "01" the test one. Returns 0: the pay page started. */
    public static int startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
        String result = TextUtils.isEmpty(tn) || !("00".equals(mode) || "01".equals(mode)) ? "fail"
                : sAnswerPaid ? "success" : "cancel";
        Intent data = new Intent().putExtra("pay_result", result);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity.isFinishing()) {
                return;
            }
            try {
                Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                onActivityResult.setAccessible(true);
                onActivityResult.invoke(activity, REQUEST_CODE, Activity.RESULT_OK, data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        return 0;
    }
}
