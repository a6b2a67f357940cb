/*
 * Turns each navigation call into one URI-router request. Each public method builds a
 * DefaultUriRequest (or a FragmentUriRequest) for a fixed path string and copies its arguments
 * into intent extras under fixed key names. It may set intent flags, then calls start(). The
 * methods share no state and need no call order. The path and each extra key form a contract with
 * the screen registered for that path, so a key renamed on one side no longer matches the other.
 * Only the trial-video and browser methods compute anything first: one turns a local file or http
 * address into a playable URL, the other picks a different route for one campaign URL prefix.
 */
package com.zaltenex.newclass.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.edu24.data.server.discover.entity.ArticleInfo;
import com.edu24.data.server.discover.entity.MessageLessonIntentInfo;
import com.zaltenex.newclass.faq.detail.model.FaqCategoryBean;
import com.zaltenex.newclass.faq.params.BaseFAQAnswerParams;
import com.zaltenex.newclass.faq.params.FAQQuestionAnswerParams;
import com.lorlanex.android.service.AppRouter;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sankuai.waimai.router.common.FragmentUriRequest;
import com.yy.android.educommon.log.YLog;

import java.io.File;
import java.util.ArrayList;

/**
 * Every method is static and holds no state, so callers use them without an instance.
 */
public class StudyCenterRouter extends AppRouter {

    /**
     * Opens the course material screen with the goods id under the key goodsId. NEW_TASK lets the
     * start succeed from a non-Activity context such as the application context.
     */
    public static void startCourseMaterial(Context context, int mGoodsId) {
        new DefaultUriRequest(context, "/courseMaterial")
                .putExtra("goodsId", mGoodsId)
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start();
    }

    /**
     * Carries the goods, order, buy type and category ids plus the expiry flag. These keys use the
     * extra_ prefix while some other routes here use bare names, so each target must be matched
     * key by key.
     */
    public static void startExamService(Context context, int goodsId, long goodsOrderId,
                                        int buyType, int secondCategoryId, boolean isGoodsExpire) {
        new DefaultUriRequest(context, "/examService")
                .putExtra("extra_goods_id", goodsId)
                .putExtra("extra_goods_order_id", goodsOrderId)
                .putExtra("extra_goods_buyType", buyType)
                .putExtra("extra_second_category_id", secondCategoryId)
                .putExtra("extra_goods_out_of_day", isGoodsExpire)
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start();
    }

    /**
     * Short form of the FAQ detail route with only the question id. Unlike the six-argument
     * overload, it adds NEW_TASK.
     */
    public static void startFaqDetail(Context context, long mQuestionId) {
        new DefaultUriRequest(context, "/faqDetail")
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("questionId", mQuestionId)
                .start();
    }

    /**
     * Same /faqDetail path with category and product ids and two flags. It sets no intent flags,
     * unlike the short overload.
     */
    public static void startFaqDetail(Context context, int categoryId, long productId, long mQuestionId, boolean askQuestion, boolean refreshReplyStatus) {
        new DefaultUriRequest(context, "/faqDetail")
                .putExtra("questionId", mQuestionId)
                .putExtra("askQuestion", askQuestion)
                .putExtra("refreshReplyStatus", refreshReplyStatus)
                .putExtra("categoryId", categoryId)
                .putExtra("productId", productId)
                .start();
    }

    /**
     * Separate route for the AI answer variant of the detail screen. It takes the same three ids
     * as the long /faqDetail overload but not its two flags.
     */
    public static void startAiFaqDetail(Context context, int categoryId, long productId, long mQuestionId) {
        new DefaultUriRequest(context, "/faqAIDetail")
                .putExtra("questionId", mQuestionId)
                .putExtra("categoryId", categoryId)
                .putExtra("productId", productId)
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start();
    }

    /**
     * Passes the whole params object as a single 'params' extra instead of separate keys, as
     * startFaqRelativeQuestion does with its own params type.
     */
    public static void startFaqCommitQuestionWithSearch(Context context, BaseFAQAnswerParams params) {
        new DefaultUriRequest(context, "/faqCommitQuestionWithSearch")
                .putExtra("params", params)
                .start();
    }

    /**
     * FAQ home: purchaseId is stored under extra_order_id and isAl under extra_is_al, so the key
     * names, not the parameter names, are what the target reads.
     */
    public static void startFaq(Context context, int secondCategoryId, int categoryId, String categoryName, long purchaseId, int goodsId, long productId, boolean isAl) {
        new DefaultUriRequest(context, "/faq")
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("extra_second_category_id", secondCategoryId)
                .putExtra("extra_default_category_id", categoryId)
                .putExtra("extra_default_category_name", categoryName)
                .putExtra("extra_order_id", purchaseId)
                .putExtra("extra_goods_id", goodsId)
                .putExtra("extra_product_id", productId)
                .putExtra("extra_is_al", isAl)
                .start();
    }

    /**
     * Four keys carry the intent_ prefix but belongPage uses extra_; all five must match the
     * target's reads.
     */
    public static void startPostSphareFreeCourse(Context context, int goodsId, String goodsName, int secondCategoryId, String secondCategoryName, String belongPage) {
        new DefaultUriRequest(context, "/postSphareFreeCourse")
                .putExtra("intent_goods_id", goodsId)
                .putExtra("intent_goods_name", goodsName)
                .putExtra("intent_second_category_id", secondCategoryId)
                .putExtra("intent_second_category_name", secondCategoryName)
                .putExtra("extra_belong_page", belongPage)
                .start();
    }

    /**
     * 打开资料下载管理列表界面
     */
    public static void startMaterialDownloadManagerList(Context context, boolean showDownloaded) {
        new DefaultUriRequest(context, "/materialDownloadManagerList")
                .putExtra("extra_show_downloaded", showDownloaded)
                .start();
    }

    /***
     * 试听视频播放进入封装
     * @param url        播放地址(优先调用local)
     * @param name       标题
     * @param lid        课节id
     * @param cid        课程id
     * @param position   当前位置
     * @param className  班级名称
     * @param supportDownload   是否支持下载
     */
    public static void toCourseVideoPlayActivity(Activity ac, boolean isFinish, String url,
                                                 String name, int lid, int cid, long position, String className, String categoryName, boolean supportDownload) {
        // A null Activity is logged as a warning, and the call returns without starting anything
        // or finishing.
        if (ac == null) {
            YLog.warn("", "Activity is null!");
            return;
        }
        // Delegates with goodsId and categoryId both 0, for callers that have no goods context.
        toCourseVideoPlayActivity(ac, isFinish, url, name, lid, cid, position, className, categoryName, supportDownload, 0, 0);
    }

    public static void toCourseVideoPlayActivity(Activity context, boolean isFinish, String url,
                                                 String name, int lessonId, int courseId, long position, String className, String categoryName,
                                                 boolean supportDownload, int goodsId, int categoryId) {
        // Stays empty unless the url is a local file; then it holds that file's parent directory,
        // sent as cache_file_dir.
        String supportDownLoad = "";
        // Stays null when the url is empty or is neither an existing file nor an http address; the
        // null is still put under 'url'.
        String path = null;
        if (!TextUtils.isEmpty(url)) {
            YLog.info("", "Play url: %s ", url);
            if (com.yy.android.educommon.utils.FileUtils.exists(url)) {
                supportDownLoad = new File(url).getParent();
                path = "file://" + url;
            } else if (url.startsWith("http")) {
                path = url;
            }
        }

        // supportDownLoad (a directory string) and supportDownload (a flag) differ only in case.
        // The first goes to cache_file_dir, the second to extra_support_download.
        new DefaultUriRequest(context, "/trialVideoPlay")
                .putExtra("url", path)
                .putExtra("name", name)
                .putExtra("mode", 1)
                .putExtra("lid", lessonId)
                .putExtra("cid", courseId)
                .putExtra("position", position)
                .putExtra("class_name", className)
                .putExtra("category_name", categoryName)
                .putExtra("extra_goods_id", goodsId)
                .putExtra("extra_category_id", categoryId)
                .putExtra("cache_file_dir", supportDownLoad)
                .putExtra("extra_support_download", supportDownload)
                .start();

        // Finishing comes after start(), so the caller closes only once the request has been
        // issued and back from the player does not return to it.
        if (isFinish) {
            context.finish();
        }
    }

    /**
     * 进入通用-设置页面
     */
    public static void startGeneralSetting(Context context) {
        new DefaultUriRequest(context, "/generalSetting")
                .start();
    }

    /**
     * 进入我的协议-协议列表
     */
    public static void startMyProtocol(Context context) {
        new DefaultUriRequest(context, "/myProtocol")
                .start();
    }

    /**
     * 进入我的协议-协议列表
     */
    public static void startMyProtocol(Context context, int goodsId, long goodsOrderId, int buyType, int secondCategoryId) {
        // Same /myProtocol route as the no-argument form, with order context. Here the order id
        // key is extra_order_id, while startExamService uses extra_goods_order_id.
        new DefaultUriRequest(context, "/myProtocol")
                .putExtra("extra_goods_id", goodsId)
                .putExtra("extra_order_id", goodsOrderId)
                .putExtra("extra_buy_type", buyType)
                .putExtra("extra_second_category_id", secondCategoryId)
                .start();
    }

    /**
     * 进入我的协议-协议列表
     */
    public static void startMyProtocolForCs(Context context) {
        // Third /myProtocol entry, told apart only by extra_cs set to true.
        new DefaultUriRequest(context, "/myProtocol")
                .putExtra("extra_cs", true)
                .start();
    }

    /**
     * 进入消息动态
     */
    public static void startMessageDynamic(Context context, MessageLessonIntentInfo messageLessonIntentInfo) {
        new DefaultUriRequest(context, "/messageDynamic")
                .putExtra("message_lesson_intent_info", messageLessonIntentInfo)
                .start();
    }

    public static void startForwardDynamic(Context context, ArticleInfo articleInfo) {
        new DefaultUriRequest(context, "/forwardDynamic")
                .putExtra("article_info", articleInfo)
                .start();
    }

    public static void startMessageDetailActivity(Context context, long mSelectedMsgId) {
        new DefaultUriRequest(context, "/messageDetailActivity")
                .putExtra("extra_msg_id", mSelectedMsgId)
                .start();
    }

    /**
     * 进入我的协议-协议签署
     */
    public static void startUnSignProtocol(Context context, int goodsId, long goodsOrderId, int buyType, int secondCategoryId, int scheduleType) {
        // Like the order form of startMyProtocol plus scheduleType, the only key here without a
        // prefix.
        new DefaultUriRequest(context, "/UnSignProtocol")
                .putExtra("extra_goods_id", goodsId)
                .putExtra("extra_order_id", goodsOrderId)
                .putExtra("extra_buy_type", buyType)
                .putExtra("extra_second_category_id", secondCategoryId)
                .putExtra("scheduleType", scheduleType)
                .start();
    }

    public static void startIntegrationMall(Context context) {
        new DefaultUriRequest(context, "/integrationMall")
                .start();
    }

    public static void startMessageCenter(Context context) {
        // NEW_TASK here and in the next two methods allows starting from a non-Activity context.
        new DefaultUriRequest(context, "/messageCenter")
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start();
    }

    public static void startUseGuideVideoActivity(Context context) {
        new DefaultUriRequest(context, "/UseGuideVideoActivity")
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start();
    }

    /**
     * mSelectedIndex is a position within recyclerViewSources. The list is sent as a string array
     * list extra.
     */
    public static void startImageViewerNewTask(Context context, ArrayList<String> recyclerViewSources, int mSelectedIndex) {
        new DefaultUriRequest(context, "/imageViewer")
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putIntentStringArrayListExtra("extra_sources", recyclerViewSources)
                .putExtra("select_position", mSelectedIndex)
                .start();
    }

    public static void startFaqRelativeQuestion(Context context, FAQQuestionAnswerParams params) {
        new DefaultUriRequest(context, "/FAQRelativeQuestion")
                .putExtra("params", params)
                .start();
    }

    /**
     * productId is put as an int. Intent extras keep their type, so the target must read it with
     * an int getter.
     */
    public static void startcommitAnswerActivity(Context context, int categoryId, int productId) {
        new DefaultUriRequest(context, "/commitAnswerActivity")
                .putExtra("extra_category_id", categoryId)
                .putExtra("extra_product_id", productId)
                .start();
    }

    /**
     * The category list is sent as a Parcelable array list extra, and selectType lands under
     * extra_default_type.
     */
    public static void startFaqMyListActivity(Context context, int secondCategoryId, ArrayList<FaqCategoryBean> categoryList, int defaultCategoryId, String defaultCategoryName, int selectType) {
        new DefaultUriRequest(context, "/faqMyListActivity")
                .putExtra("extra_second_category_id", secondCategoryId)
                .putIntentParcelableArrayListExtra("extra_category_list", categoryList)
                .putExtra("extra_default_category_id", defaultCategoryId)
                .putExtra("extra_default_category_name", defaultCategoryName)
                .putExtra("extra_default_type", selectType)
                .start();
    }

    /**
     * The goods id is sent under the key productId.
     */
    public static void startInteractiveCourseList(Context context, int mGoodsId) {
        new DefaultUriRequest(context, "/interactiveCourseList")
                .putExtra("productId", mGoodsId)
                .start();
    }

    public static void startBrowserUrl(Context context, String url, boolean mIsShowNavBar) {
        // Defaults to the general browser route; only URLs matched by isNewGift are rerouted.
        String path = "/browse";
        if (isNewGift(url)) {
            path = "/newGiftAct";
        }
        new DefaultUriRequest(context, path)
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("extra_url", url)
                .putExtra("extra_no_share", mIsShowNavBar)
                .start();
    }

    /**
     * Prefix test against the one gift-activity address in both the http and https schemes. A null
     * url returns false instead of throwing.
     */
    private static boolean isNewGift(@NonNull String url) {
        if (url == null) {
            return false;
        }
        if (url.startsWith("http://mapp.edu-vendor.example/wap/activity/libao")
                || url.startsWith("https://mapp.edu-vendor.example/wap/activity/libao")
        ) {
            return true;
        }
        return false;
    }

    /**
     * Built from a Fragment rather than a Context, with requestCode as its activity request code.
     * The same number is also passed as the result code. SINGLE_TOP keeps a second copy from
     * opening when the guide screen is already on top.
     */
    public static void startUseGuideVideoActivityRequestCode(Fragment context, String url, int requestCode) {
        new FragmentUriRequest(context, "/UseGuideVideoActivity")
                .setIntentFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("url", url)
                .activityRequestCode(requestCode)
                .setResultCode(requestCode)
                .start();
    }

    public static void startSetupAct(Context context) {
        new DefaultUriRequest(context, "/setupAct")
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start();
    }
}
