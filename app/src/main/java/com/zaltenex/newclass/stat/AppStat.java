/*
 * Builds analytics events as property maps and sends each one under a fixed event name through the
 * inherited onSensorsEvent. Every method is static and independent, with no shared state or call
 * order. Each method chooses per key whether a value is sent as a string or kept as a number or
 * boolean. onExaminationSelection also looks up category names through EntityConvertUtils, and it
 * is the only method that catches failures. onAppChannelExposure and onBannerPopup pass a null
 * context.
 */
package com.zaltenex.newclass.stat;

import android.content.Context;
import android.text.TextUtils;

import com.zaltenex.newclass.utils.EntityConvertUtils;
import com.lorlanex.android.platform.stat.BaseStat;
import com.yy.android.educommon.log.YLog;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import org.json.JSONArray;

public class AppStat extends BaseStat {

    /**
     * 考试通道自选事件
     *
     * @param belongPage       所在页面
     * @param examinationID    选中的考试通道id
     * @param interestedSortIds 选中兴趣分类id数组
     */
    public static void onExaminationSelection(Context context, String belongPage, String examinationID,
                                              LinkedHashSet<Integer> interestedSortIds) {
        // The try covers Integer.parseInt on a non-numeric examinationID such as "abc" and any
        // failure in the name lookups. In that case the error is logged and no event is sent.
        try {
            Map<String, Object> data = new HashMap<>(6);
            //所在页面
            data.put("belongPage", belongPage);
            //选中的考试通道id
            data.put("examinationID", examinationID);

            // Without an examination ID the name stays empty rather than absent, so the
            // examinationName key is always present.
            String examinationName = "";
            if (!TextUtils.isEmpty(examinationID)) {
                examinationName = EntityConvertUtils.getCategoryName(Integer.parseInt(examinationID));
            }
            //选中的考试通道名称
            data.put("examinationName", examinationName);

            //选中兴趣分类id数组
            if (interestedSortIds != null) {
                // When the set is null, both array keys are left out of the map entirely instead
                // of being sent as empty arrays. Iterating the LinkedHashSet keeps the insertion
                // order, so the ID and name arrays line up index by index.
                JSONArray interestedSortIdArray = new JSONArray();
                JSONArray interestedSortNamesArray = new JSONArray();
                for (Integer interestId: interestedSortIds) {
                    // Skipping nulls in both arrays together keeps them parallel. Example: {3,
                    // null, 7} yields ["3","7"] and the two names for 3 and 7.
                    if (interestId == null) {
                        continue;
                    }
                    interestedSortIdArray.put(String.valueOf(interestId));
                    interestedSortNamesArray.put(EntityConvertUtils.getCategoryName(interestId));
                }
                data.put("interestedSortId", interestedSortIdArray);
                //选中兴趣分类名称数组
                data.put("interestedSortName", interestedSortNamesArray);
            }
            //是否未有选中任何事物
            final boolean isNull = TextUtils.isEmpty(examinationID) && (interestedSortIds == null || interestedSortIds.size() == 0);
            // isNull is true only when there is no examination ID and the set is null or empty. A
            // set holding only nulls counts as non-empty, so isNull is false even though both
            // arrays come out empty.
            data.put("isNull", isNull);
            onSensorsEvent(context, "examinationSelection", data);
        } catch (Exception e) {
            YLog.error(context, " AppStat onExaminationSelection ", e);
        }
    }

    /**
     * 首页通道曝光事件
     * @param belongSeat 所在模块
     * @param controlType 通道形式
     * @param controlTitle 通道标题
     * @param controlBelongId 通道id
     * @param strategyId 策略id
     * @param strategyName 策略名称
     * @param strategyBelongExam 策略所属考试
     * @param strategySortNum 策略序号
     */
    public static void onAppChannelExposure(String belongSeat, String controlType, String controlTitle, long controlBelongId,
                                            int strategyId, String strategyName, String strategyBelongExam, int strategySortNum) {
        Map<String, Object> data = new HashMap<>(8);
        data.put("belongSeat", belongSeat);
        data.put("controlType", controlType);
        data.put("controlTitle", controlTitle);
        data.put("controlBelongId", controlBelongId);
        // The four strategy keys are sent spelled as written, which differs from the parameter
        // names, and renaming them changes the reported properties.
        data.put("strategId", strategyId);
        data.put("strategName", strategyName);
        data.put("strategBelongExam", strategyBelongExam);
        data.put("strategSortNum", strategySortNum);

        // The full map is logged at info level before it is sent.
        YLog.info("ExposureStat", "onAppChannelExposure: " + data);
        onSensorsEvent(null,"AppChannelExposure", data);
    }

    public static void onShareGiftCourse(Context context, String belongPage,String examinationID
            ,String examinationName, String goodsId ,String goodsName,String giftCourseCategory) {
        Map<String, Object> data = new HashMap<>();
        data.put("belongPage",belongPage);
        data.put("examinationID",examinationID);
        data.put("examinationName",examinationName);
        // goodsName is reported under the key "goodsTitle".
        data.put("goodsID",goodsId);
        data.put("goodsTitle",goodsName);
        data.put("GiftCourseCategory",giftCourseCategory);

        // Three fixed properties are added to every shareGiftCourse event alongside the caller's
        // values.
        data.put("appName", "示例学堂app");
        data.put("role", "分享赠课");
        data.put("newRegister", "否");
        onSensorsEvent(context, "shareGiftCourse", data);
    }

    public static void onClickFollowOfficialAccount(Context context, String belongPage,String examinationName
            ,long teacherId, String teacherName) {
        Map<String, Object> data = new HashMap<>();
        data.put("belongPage",belongPage);
        data.put("examinationName",examinationName);
        // teacherId is sent as a string, while eventDuration in onAppStay is put as a long and
        // stays numeric.
        data.put("teacherID",String.valueOf(teacherId));
        data.put("teacherName",teacherName);

        onSensorsEvent(context, "clickFollowOfficialAccount", data);
    }
    /**
     * 参数：

     * belongPage(所属页面)
     * belongSeat(所属位置)
     * eventDuration(事件时长)
     * contentType(内容形式)
     * contentName(内容名称)
     * examinationName(分类)
     */
    public static void onAppStay(Context context, String belongPage,String belongSeat
            ,long eventDuration, String contentType ,String contentName,String examinationName) {
        Map<String, Object> data = new HashMap<>();
        data.put("belongPage",belongPage);
        data.put("belongSeat",belongSeat);
        data.put("eventDuration",eventDuration);
        data.put("contentType",contentType);
        data.put("contentName",contentName);
        data.put("examinationName",examinationName);

        onSensorsEvent(context, "appStay", data);
    }


    /**
     * 弹窗 banner 曝光事件 埋点
     * @param bannerID      Banner 服务端id
     * @param belongPage    所在页面
     */
    public static void onBannerPopup(long bannerID, String belongPage, int examinationID, String examinationName,
                                     int goodsId, String goodsName) {
        Map<String, Object> data = new HashMap<>();
        // bannerID is always sent as a string. The other four keys are added only for positive IDs
        // or non-empty names, so examinationID 0 and goodsName "" leave just bannerID and
        // belongPage.
        data.put("bannerID", String.valueOf(bannerID));
        data.put("belongPage", belongPage);
        if (examinationID > 0) {
            data.put("examinationID", String.valueOf(examinationID));
        }
        if (!TextUtils.isEmpty(examinationName)) {
            data.put("examinationName", examinationName);
        }
        if (goodsId > 0) {
            data.put("goodsID", String.valueOf(goodsId));
        }
        if (!TextUtils.isEmpty(goodsName)) {
            data.put("goodsName", goodsName);
        }
        onSensorsEvent(null,"bannerPopup", data);
    }
}
