/*
 * Turns mall page data into analytics events: each of the three static methods builds a property
 * map and passes it, with an event name, to onSensorsEvent inherited from BaseStat. IDs are
 * converted to strings before they are stored, while prices, most counts, flags and playback
 * progress keep their numeric or boolean types. Optional values are left out when they are zero,
 * null or empty, so receivers see a missing key rather than a blank. Some fields, such as the
 * names and timeOnPage, are put even when null.
 */
package com.zaltenex.newclass.mall.stat;

import android.content.Context;
import android.text.TextUtils;

import com.lorlanex.android.platform.stat.BaseStat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class MallStat extends BaseStat {

    /**
     *  点击立即抢购
     * @param context
     * @param courseID                   课程ID
     * @param courseName                 课程名称
     * @param examinationID              考试ID
     * @param examinationName            考试名称
     * @param originalPrice              原价
     * @param currentPrice               现价
     * @param teacherIDs                 老师IDs
     * @param teacherNames               老师姓名
     * @param commentNum                 评论数
     * @param isTryListen                是否试听试看
     * @param goodsIDs                   赠品商品id
     * @param goodsTitles                赠品标题
     * @param goodsAlias                 赠品别名
     * @param giftNum                    赠品数量
     * @param purchasedNum               已购数量
     * @param limitNum                   限购数量
     * @param discountCountdown          优惠倒计时
     * @param courseCategoryName         课程类别名称
     * @param preCourse                  为空时不上报
     */
    public static void onBuyNow(Context context,
                                int courseID, String courseName, int examinationID,
                                String examinationName, double originalPrice, double currentPrice,
                                List<Integer> teacherIDs, List<String> teacherNames,
                                int commentNum, boolean isTryListen, List<Integer> goodsIDs,
                                List<String> goodsTitles, List<String> goodsAlias, int giftNum,
                                int purchasedNum, int limitNum, String discountCountdown,
                                String courseCategoryName, String preCourse) {
        // Capacity 5 is only a sizing hint; the map grows to hold up to 19 keys here.
        Map<String, Object> properties = new HashMap<>(5);
        properties.put("courseID", String.valueOf(courseID));
        properties.put("courseName", courseName);
        properties.put("examinationID", String.valueOf(examinationID));
        properties.put("examinationName", examinationName);
        // Prices are kept as doubles, not strings, unlike the IDs above.
        properties.put("originalPrice", originalPrice);
        properties.put("currentPrice", currentPrice);
        // One array is created up front for teacher IDs, and each later list gets a fresh array,
        // so no two keys share an instance.
        JSONArray jsonArray = new JSONArray();
        if (teacherIDs != null) {
            for (Integer id : teacherIDs) {
                // String.valueOf on a null Integer gives "null" rather than throwing, so a list
                // [3, null] becomes ["3", "null"].
                jsonArray.put(String.valueOf(id));
            }
            // A null list leaves out the key entirely, while an empty list sends an empty array.
            properties.put("teacherIDs", jsonArray);
        }
        if (teacherNames != null) {
            jsonArray = new JSONArray();
            for (String name : teacherNames) {
                jsonArray.put(name);
            }
            properties.put("teacherNames", jsonArray);
        }
        properties.put("commentNum", commentNum);
        properties.put("isTryListen", isTryListen);
        if (goodsIDs != null) {
            jsonArray = new JSONArray();
            for (Integer id : goodsIDs) {
                jsonArray.put(String.valueOf(id));
            }
            properties.put("goodsIDs", jsonArray);
        }
        if (goodsAlias != null) {
            jsonArray = new JSONArray();
            for (String alias : goodsAlias) {
                jsonArray.put(alias);
            }
            // Aliases are stored under goodsAliasNames, not under a key that matches the parameter
            // name.
            properties.put("goodsAliasNames", jsonArray);
        }
        if (goodsTitles != null) {
            jsonArray = new JSONArray();
            for (String title : goodsTitles) {
                jsonArray.put(title);
            }
            properties.put("goodsTitles", jsonArray);
        }
        properties.put("giftNum", giftNum);
        properties.put("purchasedNum", purchasedNum);
        properties.put("limitNum", limitNum);
        // These two are put even when null, unlike the optional lists and preCourse.
        properties.put("discountCountdown", discountCountdown);
        properties.put("courseCategoryName", courseCategoryName);
        // TextUtils.isEmpty covers both null and "", so either one leaves out the snake_case
        // pre_course key.
        if (!TextUtils.isEmpty(preCourse)) {
            properties.put("pre_course", preCourse);
        }
        onSensorsEvent(context, "buyNow", properties);
    }

    /**
     * 课程行为转化
     * @param context
     * @param courseID                  课程ID
     * @param courseName                课程名称
     * @param examinationID             考试ID
     * @param examinationName           考试名称
     * @param timeOnPage                停留页面时长
     * @param playbackProgressDuration  视频播放进度时长
     * @param slidePicture              点击头图或轮播图数量
     * @param clickRecommendedCourseID  推荐课点击课程ID
     * @param clickRecommendedCourseName    推荐课点击课程名称
     * @param clickComment              点击评论ID
     * @param likeCommentID             点赞评论ID
     * @param clickTeacherHomepage      点击老师主页
     */
    public static void onCourseBehaviorDetails(Context context,
                                               int courseID, String courseName, int examinationID,
                                               String examinationName, String timeOnPage,
                                               long playbackProgressDuration, int slidePicture,
                                               String clickRecommendedCourseID,
                                               String clickRecommendedCourseName,
                                               String clickComment, String likeCommentID,
                                               String clickTeacherHomepage) {
        // Keys beyond the four course fields and timeOnPage are added only when they hold a value.
        Map<String, Object> properties = new HashMap<>(5);
        properties.put("courseID", String.valueOf(courseID));
        properties.put("courseName", courseName);
        properties.put("examinationID", String.valueOf(examinationID));
        properties.put("examinationName", examinationName);
        // Put without a check, so a null from a stay of 0 ms or less still creates the key with a
        // null value.
        properties.put("timeOnPage", timeOnPage);
        // A progress of 0 means nothing was played and the key is left out; a positive value is
        // sent as a long, not a string.
        if (playbackProgressDuration > 0) {
            properties.put("playbackProgressDuration", playbackProgressDuration);
        }
        if (slidePicture > 0) {
            // Sent as a string, so a count of 3 becomes "3", and a count of zero leaves out the
            // key.
            properties.put("slidePicture", String.valueOf(slidePicture));
        }
        // CourseBehaviorDetail passes "" for IDs of 0, so this one check drops both those and
        // nulls; the same holds for the comment and like IDs below.
        if (!TextUtils.isEmpty(clickRecommendedCourseID)) {
            properties.put("clickRecommendedCourseID", clickRecommendedCourseID);
        }
        if (!TextUtils.isEmpty(clickRecommendedCourseName)) {
            properties.put("clickRecommendedCourseName", clickRecommendedCourseName);
        }
        if (!TextUtils.isEmpty(clickComment)) {
            properties.put("clickComment", clickComment);
        }
        if (!TextUtils.isEmpty(likeCommentID)) {
            properties.put("likeCommentID", likeCommentID);
        }
        if (!TextUtils.isEmpty(clickTeacherHomepage)) {
            properties.put("clickTeacherHomepage", clickTeacherHomepage);
        }
        // The event name is capitalised, unlike buyNow and liveBehaviorDetails.
        onSensorsEvent(context, "CourseBehaviorDetails", properties);
    }

    /**
     * 直播/回放行为转化
     * @param context
     * @param lessonID                  课节ID
     * @param lessonName                课节名称
     * @param timeOnPage                停留页面时长
     * @param slidePicture              点击头图或轮播图数量
     * @param clickRecommendedLiveID    推荐课点击课程ID
     * @param clickRecommendedLiveName  推荐课点击课程名称
     * @param clickTeacherHomepage      点击老师主页
     */
    public static void onLiveBehaviorDetails(Context context,
                                             long lessonID, String lessonName, String timeOnPage,
                                             int slidePicture, long clickRecommendedLiveID,
                                             String clickRecommendedLiveName,
                                             String clickTeacherHomepage) {
        Map<String, Object> properties = new HashMap<>(5);
        // The long ID is sent as a string, so 1024 becomes "1024".
        properties.put("lessonID", String.valueOf(lessonID));
        properties.put("lessonName", lessonName);
        properties.put("timeOnPage", timeOnPage);
        if (slidePicture > 0) {
            properties.put("slidePicture", String.valueOf(slidePicture));
        }
        // Unlike the course method, this takes the raw long and applies the greater-than-zero
        // filter itself, so 0 after a reset is left out and 42 is sent as "42".
        if (clickRecommendedLiveID > 0) {
            properties.put("clickRecommendedLiveID", String.valueOf(clickRecommendedLiveID));
        }
        if (!TextUtils.isEmpty(clickRecommendedLiveName)) {
            properties.put("clickRecommendedLiveName", clickRecommendedLiveName);
        }
        // LiveBehaviorDetails resets this to "", which is treated the same as null and left out.
        if (!TextUtils.isEmpty(clickTeacherHomepage)) {
            properties.put("clickTeacherHomepage", clickTeacherHomepage);
        }
        onSensorsEvent(context, "liveBehaviorDetails", properties);
    }
}
