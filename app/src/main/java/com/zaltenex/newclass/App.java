package com.zaltenex.newclass;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import com.edu24.data.DataApiConfig;
import com.edu24.data.db.DaoFactory;
import com.lorlanex.android.base.module.AbsApp;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;
import com.sankuai.waimai.router.generated.service.ServiceInit_15bf3febefa3e29880678f4ecb6a1980;
import com.sankuai.waimai.router.generated.service.ServiceInit_33dd5ced47ab21d046d0dd8645e2bd6a;
import com.sankuai.waimai.router.generated.service.ServiceInit_7601a6690b2d75aebb11d98e5e5e1c79;
import com.sankuai.waimai.router.generated.service.ServiceInit_cf8f9179e07c6cf7c29c2351c07142a6;
import com.sankuai.waimai.router.generated.service.ServiceInit_f5b3de9f8c202ba9ab39108e904434;
import com.sankuai.waimai.router.generated.service.ServiceInit_fff686f0c3f84c85cded5f409cb24153;
import com.sankuai.waimai.router.service.ServiceLoader;
import com.zaltenex.newclass.order.OrderConfig;
import com.zaltenex.newclass.pay.PayConfig;
import com.zaltenex.newclass.pay.PayConstant;
import com.zaltenex.newclass.storage.UniDbProxy;
import com.zaltenex.newclass.video.TrialVideoPlayActivity;

/**
 * The application named in the manifest: sets up what the parts rely on and nothing of theirs starts.
 */
public class App extends AbsApp implements Configuration.Provider {

    /**
     * WorkManager starts on first use with its default set-up (the library's own start-up provider is
     * not merged into this manifest); the study center reports a changed subject order through it.
     */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // data layer: the server domains' settings, then the local database
        DataApiConfig.getConfig().init(this);
        DaoFactory.getInstance().init(this);

        // storage: com_qa.db, opened before any storage (DbStore) is built.
        UniDbProxy.init(this);

        // Router tables: each generated ServiceInit_* puts its table into the ServiceLoader, then every
        // table registers its routes. One table of each pair that repeats the same routes is put
        // (001/005, 002/007, 006/009, 008/010); the route table also skips a path already registered.
        ServiceInit_fff686f0c3f84c85cded5f409cb24153.init(); // 001 (005's routes)
        ServiceInit_7601a6690b2d75aebb11d98e5e5e1c79.init(); // 007 (002's routes)
        ServiceInit_cf8f9179e07c6cf7c29c2351c07142a6.init(); // 009 (006's routes)
        ServiceInit_15bf3febefa3e29880678f4ecb6a1980.init(); // 010 (008's routes)
        ServiceInit_f5b3de9f8c202ba9ab39108e904434.init(); // 001: the ICsProLogoService "studycenter"
        ServiceInit_33dd5ced47ab21d046d0dd8645e2bd6a.init(); // 006: the IDiscoverService "discover"
        UriAnnotationHandler routes = new UriAnnotationHandler();
        for (IUriAnnotationInit table : ServiceLoader.load(IUriAnnotationInit.class).getAll()) {
            table.init(routes);
        }
        // The trial player, written in app (the route its callers and StudyCenterRouter open).
        routes.register("", "", "/trialVideoPlay", TrialVideoPlayActivity.class.getName(), false);
        // 支付: the pay pages read these settings (methods offered, WeChat app id, JD merchant).
        PayConfig.setConfig(new PayConfig.ModuleConfig.Builder(this)
                .setWxPayAppId("wx0a1b2c3d4e5f6a7b")
                .setEnableJDPay(true)
                .setJdMerchant(PayConstant.JD_PAY_MERCHANTID)
                .setEnableHBYYF(PayConstant.ENABLE_HBYYF)
                .setEnableHBXX(true)
                .setEnableYinLianPay(PayConstant.ENABLE_YINLIAN)
                .create());
        // 订单: the confirm page's goods block reads whether to show the goods' tags.
        OrderConfig.setConfig(new OrderConfig.ModuleConfig.Builder(this).setShowOrderGoodsTag(true).create());
    }
}
