// Stand-in for WeChat Pay: the WeChat app that takes a pay request (the WeChat SDK's sendReq) and the
// app's WXPayEntryActivity that receives WeChat's answer and posts it as LogicMessage. Billing is not
// rebuilt: WeChat answers "cancelled" (errCode -2 -> ON_PAY_CANCEL). Only a test may make it answer
// "paid" (errCode 0 -> ON_PAY_SUCCESS) through answerPaidForTest.
package stubs.pay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;

import de.greenrobot.event.EventBus;

public final class WeChatPayStandIn {

    private static boolean sAnswerPaid;

    private WeChatPayStandIn() {
    }

    /** Test hook: the next requests are answered "paid" (true) or "cancelled" (false, the default). */
    public static void answerPaidForTest(boolean paid) {
        sAnswerPaid = paid;
    }

    /**
     * Takes a pay request; false when WeChat would refuse it (no app id or an unsigned request). The
     * answer comes later on the main thread, as WeChat's entry page would post it.
     */
    public static boolean sendPayReq(Context context, String appId, String partnerId, String prepayId, String sign) {
        if (context == null || TextUtils.isEmpty(appId) || TextUtils.isEmpty(partnerId)
                || TextUtils.isEmpty(prepayId) || TextUtils.isEmpty(sign)) {
            return false;
        }
        final int errCode = sAnswerPaid ? 0 : -2;
        new Handler(Looper.getMainLooper()).post(() -> EventBus.getDefault().post(
                new LogicMessage(errCode == 0 ? LogicType.ON_PAY_SUCCESS : LogicType.ON_PAY_CANCEL)));
        return true;
    }
}
