/*
 * The service reads user settings from the common preferences file and app ids and domains from
 * DataApiConfig, each with a fixed default. redirect sends web links to the browser and tries
 * every other link against the REDIRECTS classes in array order. It builds a fresh instance of
 * each by reflection and stops at the first one that accepts. getCategoryName reaches the storage
 * part through a reflective call chain too, so a part that is missing from the build only makes
 * these calls fall through instead of failing. The exam-channel jumps and the QQ launch start
 * activities directly on the caller's context.
 */
package com.zaltenex.newclass.service;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.edu24.data.DataApiConfig;
import com.lorlanex.android.platform.redirect.SimpleRedirect;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.IAppService;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;
import com.zaltenex.newclass.HomeActivity;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

/**
 * The app service. Its user settings live in the parts' common preferences ("preference.common",
 * the keys PrefStore writes); the app's ids and domains come from DataApiConfig settings. app://
 * links go to the parts' redirect classes, each asked in turn until one takes the link; the parts
 * are reached by class name, so a part takes its links as soon as it is in the build.
 */
public class AppServiceImpl implements IAppService {

    /**
     * This is package-private so that AppPrefServiceImpl writes into the same file.
     */
    static final String COMMON_PREFS = "preference.common";
    private static final String KEY_INTENT_EXAM_IDS = "key_intent_exam_ids";
    private static final String KEY_LIVE_EXAM_ID = "key_live_exam_id";
    /**
     * The signed-in uid is appended: uid 42 reads the key "user_we_chat_detail_info_42".
     */
    private static final String KEY_USER_WECHAT_DETAIL_PREFIX = "user_we_chat_detail_info_";

    /** The parts' SimpleRedirect classes. */
    static final String[] REDIRECTS = {
            "com.zaltenex.newclass.order.redirect.DeliveryListRedirect",
            "com.zaltenex.newclass.order.redirect.OrderList",
            "com.zaltenex.newclass.order.redirect.UserAddressManListRedirect",
            "com.zaltenex.newclass.order.redirect.LiveOrderConfirmRedirect",
            "com.zaltenex.newclass.coupon.detail.CouponDetailRedirect",
            "com.zaltenex.newclass.studycenter.examservice.NewExamServiceRedirect",
            "com.zaltenex.newclass.redirect.studycenter.CSProRedirect",
            "com.zaltenex.newclass.redirect.studycenter.StudyCenterPlayRedirect",
            "com.zaltenex.newclass.mall.redirect.CouponSpecailList",
    };

    private final Context mContext;

    public AppServiceImpl(Context context) {
        // Keeping the application context means the service never holds on to an activity.
        mContext = context.getApplicationContext();
    }

    private SharedPreferences common() {
        return mContext.getSharedPreferences(COMMON_PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public boolean redirect(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        // Web links go straight to the browser and never reach the part redirects.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            AppRouter.startBrowser(context, url);
            return true;
        }
        // Order matters: the first redirect whose redirect(...) returns true wins, and the later
        // ones are not asked.
        for (String name : REDIRECTS) {
            SimpleRedirect redirect;
            try {
                // A class with no accessible no-argument constructor also throws a
                // ReflectiveOperationException, and it is skipped the same way as a missing class.
                redirect = (SimpleRedirect) Class.forName(name).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                continue; // that part is not in the build
            }
            if (redirect.redirect(context, url)) {
                return true;
            }
        }
        YLog.warn(this, "no page takes " + url);
        return false;
    }

    @Override
    public boolean redirect(Context context, String url, String belongPage, String belongSeat, String seatNum) {
        // The placement arguments are only logged; routing uses the URL alone.
        YLog.info(this, "redirect from " + belongPage + "/" + belongSeat + "/" + seatNum + ": " + url);
        return redirect(context, url);
    }

    /** Names come from the category store of the storage part (013), reached by name. */
    @Override
    public String getCategoryName(int categoryId) {
        try {
            // The chain calls the static g(), then getCategoryStorage(), then
            // getCategoryName(int). Any missing class or method, or any exception inside them,
            // yields "".
            Object store = Class.forName("com.zaltenex.newclass.storage.DbStore").getMethod("g").invoke(null);
            Object categories = store.getClass().getMethod("getCategoryStorage").invoke(store);
            Object name = categories.getClass().getMethod("getCategoryName", int.class).invoke(categories, categoryId);
            return name == null ? "" : name.toString();
        } catch (ReflectiveOperationException | RuntimeException e) {
            return "";
        }
    }

    @Override
    public Set<String> getIntentIds(Context context) {
        // This is the set SharedPreferences hands out, so callers must not modify it.
        Set<String> ids = common().getStringSet(KEY_INTENT_EXAM_IDS, null);
        return ids == null ? Collections.emptySet() : ids;
    }

    @Override
    public String getIntentIdString(Context context) {
        Iterator<String> ids = getIntentIds(context).iterator();
        // A set has no order, so "first" means whatever the iterator gives first. For example, {"
        // 12 "} gives "12", and an empty set gives "0".
        return ids.hasNext() ? ids.next().trim() : "0";
    }

    @Override
    public void setLiveExamId(int examId) {
        common().edit().putInt(KEY_LIVE_EXAM_ID, examId).apply();
    }

    /** The exam channel is a tab of the home screen: opens it there on the exam; a live banner's exam id opens the channel's own screen. */
    @Override
    public void jumpToExamChannelByExamId(Context context, String examId, String belongPage, String belongSeat,
                                          String seatNum, boolean newTask) {
        // CLEAR_TOP with SINGLE_TOP reuses a running HomeActivity, finishes the activities above
        // it, and delivers the exam id to it as a new intent.
        Intent intent = new Intent(context, HomeActivity.class)
                .putExtra("extra_exam_id", examId)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Starting from a non-activity context requires NEW_TASK.
        if (newTask || !(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void jumpToExamChannelByExamId(Context context, int examId, String belongPage, String belongSeat,
                                          String seatNum, boolean newTask) {
        // The int overload opens ExamChannelActivity itself, not the home tab, and ignores
        // newTask.
        com.zaltenex.newclass.mall.examchannel.ExamChannelActivity.showActivity(context, examId, belongPage, belongSeat, null, seatNum);
    }

    /** Opens the group in QQ, when QQ is installed. */
    @Override
    public void openQQGroup(Context context, String groupKey) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "mqqapi://card/show_pslcard?src_type=internal&version=1&card_type=group&source=qrcode&uin=" + groupKey));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            YLog.warn(this, "openQQGroup: QQ is not installed");
        }
    }

    @Override
    public void startPreSaleConsult(View view, Context context, String source, String title, int secondCategory,
                                    String goodsName, String bodyText, String goodsPic, String price) {
        YLog.warn(this, "startPreSaleConsult " + source + ": the customer-service host is not in this build");
    }

    @Override
    public void startAfterSaleConsult(View view, Context context, String source, String title, String goodsName,
                                      String orderId, String orderCode, String bodyText, String goodsPic) {
        YLog.warn(this, "startAfterSaleConsult " + source + ": the customer-service host is not in this build");
    }

    private static String setting(String name, String def) {
        // Each call reads the current config, so a changed setting applies at once.
        return DataApiConfig.getConfig().get(name, def);
    }

    @Override
    public String getAppId() {
        return setting("appId", "edu24olapp");
    }

    @Override
    public int getWebID() {
        // The setting is parsed as an int on every call, with "7825" used when it is unset.
        return Integer.parseInt(setting("webId", "7825"));
    }

    @Override
    public String getWeChatAppId(Context context) {
        return setting("weChatAppId", "");
    }

    @Override
    public String getWeChatMallMiniProgramID(Context context) {
        return setting("weChatMallMiniProgramId", "");
    }

    @Override
    public String getWeChatTrainingCampProgramID(Context context) {
        return setting("weChatTrainingCampProgramId", "");
    }

    @Override
    public String getWeChatLiveMiniProgramID() {
        return setting("weChatLiveMiniProgramId", "");
    }

    @Override
    public String getWeChatXCodeNickName() {
        return setting("weChatXCodeNickName", "");
    }

    @Override
    public String getKJAPIRelamName() {
        return DataApiConfig.getConfig().getKjApiDomain();
    }

    @Override
    public String getMZhanRelamName() {
        return DataApiConfig.getConfig().getDomain("mzhan");
    }

    @Override
    public String getShareLivePrefixPath() {
        return setting("shareLivePrefixPath", "pages/live/detail");
    }

    @Override
    public String getUserWeChatDetailInfo() {
        // When signed out, getUid gives 0, so the key read ends in "_0".
        long uid = ServiceFactory.getAccountService().getUid();
        return common().getString(KEY_USER_WECHAT_DETAIL_PREFIX + uid, "");
    }
}
