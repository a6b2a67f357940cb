package com.lorlanex.android.platform.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;

import de.greenrobot.event.EventBus;
import stubs.pay.WeChatPayStandIn;

/**
 * Sends a WeChat Pay request to WeChat with the app's WeChat app id. WeChat answers later, not here:
 * its pay result page posts LogicMessage ON_PAY_SUCCESS, ON_PAY_FAILURE or ON_PAY_CANCEL.
 */
public class WXPay {
    private final Activity mActivity;
    private final String mAppId;

    public WXPay(Activity activity, String appId) {
        mActivity = activity;
        mAppId = appId;
    }

    /**
     * A request lacking any signed field is not sent, since WeChat refuses it; that counts as a
     * failed payment.
     */
    public void pay(WXPayReq req) {
        boolean complete = !TextUtils.isEmpty(req.prepayid) && !TextUtils.isEmpty(req.partnerid)
                && !TextUtils.isEmpty(req.noncestr) && !TextUtils.isEmpty(req.timestamp)
                && !TextUtils.isEmpty(req.packageValue) && !TextUtils.isEmpty(req.sign);
        if (!complete || !WeChatPayStandIn.sendPayReq(mActivity, mAppId, req.partnerid, req.prepayid, req.sign)) {
            EventBus.getDefault().post(new LogicMessage(LogicType.ON_PAY_FAILURE));
        }
    }
}
