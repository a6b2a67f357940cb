/*
 * Turns the modules' screen requests into activity starts. Most screens are addressed by class
 * name inside the app's own package through byName, carry the extras named in each method, and are
 * launched through start, which adds a new-task flag when the caller is not an Activity. Image,
 * video and guide links all go through startBrowser to the link viewer. Trial play and publishing
 * go through router paths instead, so that their interceptors run. A set of methods only log a
 * warning through notOpened and open nothing.
 */
package com.lorlanex.android.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;

import com.edu24.data.server.wechatsale.entity.WechatSaleBean;
import com.google.gson.Gson;
import com.lorlanex.android.wechatsale.WechatSaleDialogActivity;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.yy.android.educommon.log.YLog;
import com.zaltenex.newclass.BrowserActivity;
import com.zaltenex.newclass.HomeActivity;

import java.util.ArrayList;

/**
 * Opens the screens the parts ask for by name. A part's screen is opened by its class name, with
 * the extras its own start method puts, so the part need not be built with this class. Screens of
 * hosts that are not rebuilt (sales chat, help center, feedback, app list, search, phone binding)
 * are logged and not opened.
 */
public class AppRouter {

    /** The sign-in stand-in (stubs/), opened by name: the app does not build against it. */
    public static final String PHONE_LOGIN_ACTIVITY = "stubs.account.PhoneLoginActivity";

    /**
     * Protected rather than private: every member is static, so no instance is needed, but
     * subclassing stays possible.
     */
    protected AppRouter() {
    }

    public static void startHome(Context context, boolean clearTop) {
        Intent intent = new Intent(context, HomeActivity.class);
        // With clearTop, a HomeActivity already in the task is brought forward and the activities
        // above it are finished. SINGLE_TOP makes that existing instance get the intent through
        // onNewIntent instead of being created again.
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        start(context, intent);
    }

    public static void startAccountPhoneLogin(Context context) {
        // Opened by class name, so nothing here refers to the sign-in class at compile time. If no
        // activity of that name is declared in the package, startActivity throws
        // ActivityNotFoundException.
        start(context, byName(context, PHONE_LOGIN_ACTIVITY));
    }

    public static void startBrowser(Context context, String url) {
        // Null and empty URLs are both rejected here with a warning, so the image, video and guide
        // methods that end here get the same check.
        if (TextUtils.isEmpty(url)) {
            YLog.warn("AppRouter", "startBrowser: no url");
            return;
        }
        start(context, new Intent(context, BrowserActivity.class).putExtra(BrowserActivity.EXTRA_URL, url));
    }

    /** Shows one image of the list, in the link viewer. */
    public static void startImageViewer(Context context, ArrayList<String> urls, int index) {
        // A null or empty list opens nothing and logs nothing.
        if (urls == null || urls.isEmpty()) {
            return;
        }
        // The index is clamped into the list. With 3 urls, index 7 opens urls.get(2) and index -1
        // opens urls.get(0). Only that one URL reaches the viewer.
        startBrowser(context, urls.get(Math.max(0, Math.min(index, urls.size() - 1))));
    }

    public static void startImageViewer(Context context, String url) {
        startBrowser(context, url);
    }

    /** Plays a video link in the link viewer. */
    public static void startMP4VideoPlay(Context context, String url, String name) {
        startBrowser(context, url);
    }

    public static void startUseGuideVideoActivity(Context context, String url) {
        startBrowser(context, url);
    }

    /** Plays a trial lesson in the trial player (/trialVideoPlay): its link, else the lesson's video by its id. */
    public static void startTrialVideoPlay(Context context, String url, String name, long lessonId, long productId,
                                           long position) {
        // Resolved by the router path, not by a class. The ids are narrowed to int for the extras
        // lid and cid, so a lessonId of 2147483648 arrives as -2147483648. The position stays a
        // long.
        new DefaultUriRequest(context, "/trialVideoPlay")
                .putExtra("url", url)
                .putExtra("name", name)
                .putExtra("lid", (int) lessonId)
                .putExtra("cid", (int) productId)
                .putExtra("position", position)
                .start();
    }

    public static void startTrialVideoPlay(Context context, String url, String name, int lessonId, int productId,
                                           long position, int goodsGroupId) {
        // The int ids widen to long here and are narrowed back to int in the overload above, so
        // their values pass through unchanged.
        startTrialVideoPlay(context, url, name, (long) lessonId, (long) productId, position);
    }

    public static void startGoodsCourseDetailAct(Context context, int groupId, String belongPage, String belongSeat) {
        // Course type 0 and an empty content script are the defaults when the caller has neither.
        startGoodsCourseDetailAct(context, groupId, 0, "", belongPage, belongSeat);
    }

    public static void startGoodsCourseDetailAct(Context context, int groupId, int courseType, String contentJs,
                                                 String belongPage, String belongSeat) {
        // The extra keys are plain strings that have to match what the target screen reads. A
        // mismatch is not an error: the other side just gets its default values.
        start(context, byName(context, "com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity")
                .putExtra("extra_group_id", groupId)
                .putExtra("extra_belong_page", belongPage)
                .putExtra("extra_belong_seat", belongSeat)
                .putExtra("extra_content_js", contentJs)
                .putExtra("extra_courseType", courseType));
    }

    public static void startGoodsLiveDetailActivity(Context context, int liveId) {
        start(context, byName(context, "com.zaltenex.newclass.mall.liveinfo.GoodsLiveDetailActivity")
                .putExtra("liveId", liveId));
    }

    public static void startCouponSpecialList(Context context, int secondCategoryId) {
        start(context, byName(context, "com.zaltenex.newclass.mall.goodsdetail.CouponSpecailListActivity")
                .putExtra("extra_second_category_id", secondCategoryId));
    }

    public static void startOrderDetailActivity(Context context, long orderId) {
        // orderId is put as a long extra, so the receiver has to read it with getLongExtra.
        // Reading it with getIntExtra would return the default.
        start(context, byName(context, "com.zaltenex.newclass.order.activity.OrderDetailActivity")
                .putExtra("extra_order_id", orderId));
    }

    public static void startEnrollSuccessActivity(Context context, double payMoney, long orderId, String orderCode,
                                                  String orderName) {
        start(context, byName(context, "com.zaltenex.newclass.order.paysuccess.EnrollSuccessActivity")
                .putExtra("extra_pay_money", payMoney)
                .putExtra("extra_order_id", orderId)
                .putExtra("extra_order_code", orderCode)
                .putExtra("extra_order_name", orderName));
    }

    public static void startStudyGoodsDetailActivity(Context context, int goodsId, long orderId, int buyType,
                                                     int secondCategoryId) {
        start(context, byName(context, "com.zaltenex.newclass.studycenter.categorylist.StudyGoodsDetailActivity")
                .putExtra("extra_goods_id", goodsId)
                .putExtra("extra_order_id", orderId)
                .putExtra("extra_buy_type", buyType)
                .putExtra("extra_second_category_id", secondCategoryId));
    }

    /** An audio course's lessons; updateLessonIds marks the lessons new since the last visit. */
    public static void startMP3LessonActivity(Context context, int productId, long orderId, int goodsId,
                                              String productName, int updateCount, int finishCount,
                                              int secondCategory, ArrayList<Integer> updateLessonIds) {
        // Passes -1 as the lesson to play, so the extra extra_enter_play_lesson is present on
        // every start of this screen.
        startMP3LessonActivity(context, productId, orderId, goodsId, productName, updateCount, finishCount,
                secondCategory, updateLessonIds, -1);
    }

    /** The same, starting to play the given lesson. */
    public static void startMP3LessonActivity(Context context, int productId, long orderId, int goodsId,
                                              String productName, int updateCount, int finishCount,
                                              int secondCategory, ArrayList<Integer> updateLessonIds,
                                              int playLessonId) {
        // All three overloads end here, so they always put the same set of extra keys.
        start(context, byName(context, "com.zaltenex.newclass.studycenter.mp3lession.MP3LessonDetailActivity")
                .putExtra("extra_product_id", productId)
                .putExtra("extra_order_id", orderId)
                .putExtra("extra_goods_id", goodsId)
                .putExtra("extra_product_name", productName)
                .putExtra("extra_update_count", updateCount)
                .putExtra("extra_finish_count", finishCount)
                .putExtra("extra_second_category", secondCategory)
                .putExtra("extra_enter_play_lesson", playLessonId)
                .putIntegerArrayListExtra("extra_update_lesson_id", updateLessonIds));
    }

    /** The same, with the counts and category as the server gives them in text. */
    public static void startMP3LessonActivity(Context context, int productId, long orderId, int goodsId,
                                              String productName, int updateCount, String finishCount,
                                              String secondCategory, ArrayList<Integer> updateLessonIds) {
        // The text values go through toInt. A finishCount of " 12 " becomes 12, while null or
        // "abc" becomes 0.
        startMP3LessonActivity(context, productId, orderId, goodsId, productName, updateCount, toInt(finishCount),
                toInt(secondCategory), updateLessonIds, -1);
    }

    private static int toInt(String value) {
        try {
            // The value is trimmed first, so surrounding spaces are tolerated. Null, and any text
            // parseInt rejects (empty, non-digits, beyond the int range), gives 0 instead of
            // throwing.
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The question set of the study center, given its parameters as JSON. */
    public static void startSCQuestionSetActivity(Context context, String paramJson) {
        start(context, byName(context, "com.zaltenex.newclass.studycenter.mokao.questionset.QuestionSetActivity")
                .putExtra("question_set_json", paramJson));
    }

    public static void startPlayFeedBackActivity(Context context, String consultTeacherJson, long orderId) {
        start(context, byName(context, "com.zaltenex.newclass.studycenter.coursedetail.PlayFeedbackActivity")
                .putExtra("extra_consult_teacher_json", consultTeacherJson)
                .putExtra("extra_order_id", orderId));
    }

    public static void startAuthorDetailAct(Context context, long authorId) {
        start(context, byName(context, "com.zaltenex.newclass.discover.ArticleAuthorDetailActivity")
                .putExtra("authorId", authorId));
    }

    public static void startDiscoverTopicDetailActivity(Context context, long topicId, String belongPage,
                                                        String belongSeat) {
        // The cast picks the putExtra(String, String) overload. A bare null would be ambiguous
        // among putExtra's overloads and would not compile.
        start(context, byName(context, "com.zaltenex.newclass.discover.TopicDetailActivity")
                .putExtra("intent_topic_id", topicId)
                .putExtra("belongPage", belongPage)
                .putExtra("belongSeat", belongSeat)
                .putExtra("seatNum", (String) null));
    }

    public static void startPublishDynamicActivity(Context context) {
        publishDynamic(context).start();
    }

    /** Publishes with a picture already chosen. */
    public static void startPublishDynamicActivity(Context context, String photoPath) {
        publishDynamic(context).putExtra("intent_photo_path", photoPath).start();
    }

    /** Publishes into a topic; record tells whether a draft is kept. */
    public static void startPublishDynamicActivity(Context context, long topicId, String topicName, boolean record) {
        publishDynamic(context)
                .putExtra("intent_topic_id", topicId)
                .putExtra("intent_topic_name", topicName)
                .putExtra("intent_dynamic_record", record)
                .start();
    }

    /** The route /publishDynamic, so that its interceptors (sign-in, the right to publish) run first. */
    private static com.sankuai.waimai.router.common.DefaultUriRequest publishDynamic(Context context) {
        // A fresh request on each call, because every caller adds its own extras before start.
        return new com.sankuai.waimai.router.common.DefaultUriRequest(context, "/publishDynamic");
    }

    /** Evaluating a lesson: the screen reads a SubmitEvaluteInfo of the study center, made here by name. */
    public static void startCourseEvaluateCommitActivity(Context context, int objId, int objType, int goodsId,
                                                         int productId, String objName, String teacherIdStr,
                                                         String teacherNameStr) {
        Parcelable info;
        try {
            // The bean class is loaded by name, built with its no-argument constructor, and filled
            // through its public setters, so this class needs no compile-time link to it.
            Class<?> cls = Class.forName("com.zaltenex.newclass.studycenter.coursedetail.bean.SubmitEvaluteInfo");
            // Only ReflectiveOperationException is caught below. If the class is not Parcelable,
            // the ClassCastException from this cast propagates to the caller.
            info = (Parcelable) cls.getDeclaredConstructor().newInstance();
            cls.getMethod("setObjId", int.class).invoke(info, objId);
            cls.getMethod("setObjType", int.class).invoke(info, objType);
            cls.getMethod("setGoodsId", int.class).invoke(info, goodsId);
            cls.getMethod("setProductId", int.class).invoke(info, productId);
            cls.getMethod("setObjName", String.class).invoke(info, objName);
            cls.getMethod("setTeacherIdStr", String.class).invoke(info, teacherIdStr);
            cls.getMethod("setTeacherNameStr", String.class).invoke(info, teacherNameStr);
        } catch (ReflectiveOperationException e) {
            // A missing class, constructor or setter, or a setter that throws (wrapped as
            // InvocationTargetException), ends here. The screen is not opened and the cause goes
            // into the log line.
            notOpened("startCourseEvaluateCommitActivity " + objId + " (" + e + ")");
            return;
        }
        // Sent as a Parcelable extra, so the target reads it back with getParcelableExtra.
        start(context, byName(context, "com.zaltenex.newclass.studycenter.evaluate.CourseEvaluateCommitActivity")
                .putExtra("extra_submit_evaluate_info", info));
    }

    public static void startWechatSaleActivity(Context context, String saleJson, String belongPage) {
        // An order id of 0 goes along when the sale is not tied to a purchase.
        startWechatSaleActivity(context, saleJson, belongPage, 0);
    }

    /** The sale bean travels as its JSON (WechatSaleBean.getJsonString); the teacher's sheet shows it. */
    public static void startWechatSaleActivity(Context context, String saleJson, String belongPage, long buyOrderId) {
        // Null or empty JSON gives no bean, and Gson also returns null for the JSON literal null.
        // Malformed JSON makes Gson throw JsonSyntaxException, which is not caught here.
        WechatSaleBean bean = TextUtils.isEmpty(saleJson) ? null : new Gson().fromJson(saleJson, WechatSaleBean.class);
        if (bean == null) {
            notOpened("startWechatSaleActivity " + belongPage);
            return;
        }
        // The sale dialog opens itself from the parsed bean, the order id and the page. start and
        // its flag handling are not used on this path.
        WechatSaleDialogActivity.openShareWeChat(context, bean, buyOrderId, belongPage);
    }

    public static void startOfficialAccountDiversionActivity(Context context, String saleJson, String belongPage,
                                                             String dialogJson) {
        notOpened("startOfficialAccountDiversionActivity " + belongPage);
    }

    public static void startTikuAppList(Context context) {
        notOpened("startTikuAppList");
    }

    public static void startFeedBackActivity(Context context) {
        notOpened("startFeedBackActivity");
    }

    public static void startHelpCenter(Context context) {
        notOpened("startHelpCenter");
    }

    public static void startHelpCenterQuestionSolution(Context context, long questionId) {
        notOpened("startHelpCenterQuestionSolution " + questionId);
    }

    public static void startSearchActivity(Context context, int type) {
        notOpened("startSearchActivity " + type);
    }

    public static void startBindPhone(Context context) {
        notOpened("startBindPhone");
    }

    /**
     * An explicit component in the app's own package. The class must be declared as an activity of
     * this package for startActivity to resolve it.
     */
    private static Intent byName(Context context, String className) {
        return new Intent().setClassName(context.getPackageName(), className);
    }

    private static void start(Context context, Intent intent) {
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as the application. addFlags ORs the flag in, so flags a caller
        // set, like startHome's, are kept.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static void notOpened(String what) {
        // Callers pass the method name plus an id or page when they have one, so the warning shows
        // which jump was asked for.
        YLog.warn("AppRouter", what + ": the screen belongs to a host that is not in this build");
    }
}
