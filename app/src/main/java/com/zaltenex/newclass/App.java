package com.zaltenex.newclass;

import com.lorlanex.android.base.module.AbsApp;
import com.zaltenex.newclass.pay.PayConfig;
import com.zaltenex.newclass.pay.PayConstant;

/**
 * The application named in the manifest: sets up what the parts rely on and nothing of theirs starts.
 */
public class App extends AbsApp {

    @Override
    public void onCreate() {
        super.onCreate();
        // 支付: the pay pages read these settings (methods offered, WeChat app id, JD merchant).
        PayConfig.setConfig(new PayConfig.ModuleConfig.Builder(this)
                .setWxPayAppId("wx0a1b2c3d4e5f6a7b")
                .setEnableJDPay(true)
                .setJdMerchant(PayConstant.JD_PAY_MERCHANTID)
                .setEnableHBYYF(PayConstant.ENABLE_HBYYF)
                .setEnableHBXX(true)
                .setEnableYinLianPay(PayConstant.ENABLE_YINLIAN)
                .create());
    }
}
