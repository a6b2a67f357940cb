/*
 * Keeps the app's small persistent settings, one-shot flags and cached values in Android
 * SharedPreferences, with one typed getter and setter per key, reached through a lazily created
 * shared instance. Nearly every accessor goes through commonPreference(), which opens the
 * "preference.common" file. Many keys join the current user id from StudyCenterUserHelper with a
 * fixed suffix, so each signed-in user gets separate entries in that one file. Objects are stored
 * as JSON written by JsonMapper and read back through the inherited getJsonValueFromCommon, and id
 * lists are kept as comma-joined strings that helper methods append to, search and parse. Writes
 * go through apply(), which returns at once and reaches disk later; the crash counter alone uses
 * commit().
 */
package com.zaltenex.newclass.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.edu24.data.server.entity.CSCategoryTotalBean;
import com.edu24.data.server.entity.CSLastLearnTaskBean;
import com.edu24.data.server.entity.Course;
import com.edu24.data.server.entity.GiftCouponBean;
import com.edu24.data.server.entity.LastLearnUnitTask;
import com.edu24.data.server.entity.PatternStudySingleBean;
import com.edu24.data.server.entity.PrivateSchoolInfo;
import com.edu24.data.server.faq.entity.FaqServiceSecondCategoryBean;
import com.edu24.data.server.newgift.entity.GiftEntranceInfo;
import com.zaltenex.newclass.exception.JsonException;
import com.zaltenex.newclass.utils.JsonMapper;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.google.gson.Gson;
import com.lorlanex.android.base.module.AbsApp;
import com.lorlanex.android.playercontroller.util.PrefUtils;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Extends BasePrefStore, which declares the two preference-file hooks overridden below and
 * supplies getJsonValueFromCommon, used by every JSON getter here.
 */
public  class PrefStore extends BasePrefStore{
    public static final String ONCE_TAG_FIRST_OPEN = "TAG_FIRST_OPEN";
    public static final String ONCE_TAG_PACKAGE_AD_OPEN = "TAG_PACKAGE_AD_OPEN";
    private static PrefStore me;
    /**
     * Creates the instance on the first call and returns that same object on every later call; the
     * constructor does no work of its own.
     */
    public static PrefStore getInstance(){
        if(me==null) me = new PrefStore();
        return me;
    }

    /**
     * Android uses these names to locate the backing XML files, so renaming either constant leaves
     * previously stored values unreachable under the new name.
     */
    private static final String PREFERENCE_USER_PRIVATE = "preference.user";
    private static final String PREFERENCE_COMMON_PRIVATE = "preference.common";

    @Override
    protected SharedPreferences userPreference() {
        // The file is looked up on each call; within one process getSharedPreferences hands back a
        // cached object for the same name, so repeated calls do not reload the file.
        return AbsApp.get().getSharedPreferences(PREFERENCE_USER_PRIVATE, Context.MODE_PRIVATE);
    }

    @Override
    public SharedPreferences commonPreference() {
        // This is public so other classes can read the same common file or attach listeners to it;
        // the accessors in this class read and write through it.
        return AbsApp.get().getSharedPreferences(PREFERENCE_COMMON_PRIVATE, Context.MODE_PRIVATE);
    }

    /** 以下是各种数据成员的读写 */
    public void savePref(Context context, String key, float distance) {
        // The savePref overloads write one value under a key the caller chooses, with no user-id
        // prefix, so every user on the device shares that entry.
        commonPreference().edit().putFloat(key, distance).apply();
    }

    public void savePref(Context context, String key, int count){
        commonPreference().edit().putInt(key, count).apply();
    }

    public void savePref(Context context, String key, long count){
        commonPreference().edit().putLong(key, count).apply();
    }

    public void savePref(Context context, String key, String count){
        commonPreference().edit().putString(key, count).apply();
    }

    public void savePref(Context context, String key, double count){
        // SharedPreferences has no double type, so the value is stored as text, for example 0.75
        // becomes "0.75"; read it back with getPref(context, key), which returns that string.
        commonPreference().edit().putString(key, String.valueOf(count)).apply();
    }

    public String getPref(Context context, String key){
        // A missing key yields the empty string here, not null, so callers cannot tell an absent
        // key from one stored as "".
        return commonPreference().getString(key, "");
    }

    public long getPref(Context context, String key, long defaultValue){
        return commonPreference().getLong(key, defaultValue);
    }

    public int getIntPref(Context context, String key){
        // Returns 0 both when the key is absent and when 0 was stored.
        return commonPreference().getInt(key, 0);
    }

    private static final String KEY_DEV_TOKEN = "key_dev_token";
    public String getDevToken(){
        // An absent token reads as the empty string.
        return commonPreference().getString(KEY_DEV_TOKEN, "");
    }
    public void setDevToken(String token){
        commonPreference().edit().putString(KEY_DEV_TOKEN, token).apply();
    }

    private static final String KEY_IS_EDIT_MODE = "is_edit_mode";
    public void setIsEditMode(boolean isEditMode){
        // The key is the user id followed by "is_edit_mode", so with id 42 the key is
        // "42is_edit_mode"; each user has a separate flag, and a user who never set it reads
        // false.
        commonPreference().edit().putBoolean(StudyCenterUserHelper.getUserId() + KEY_IS_EDIT_MODE, isEditMode).apply();
    }
    public boolean getIsEditMode(){
        return commonPreference().getBoolean(StudyCenterUserHelper.getUserId() + KEY_IS_EDIT_MODE, false);
    }

    private static final String KEY_SD_CARD_PATH = "sd_card_path";
    public void setSDcardPath(String sdCardPath){
        // Not prefixed with a user id, so one path is shared by every account on the device.
        commonPreference().edit().putString(KEY_SD_CARD_PATH, sdCardPath).apply();
    }

    public String getSDcardPath() {
        return commonPreference().getString(KEY_SD_CARD_PATH, "");
    }

    //分类
    private static final String KEY_SELECT_CATEGORY = "current_second_category";
    public void setCurrentSecondCategory(Course course) {
        // The Course is turned into JSON by JsonMapper and stored under the user-prefixed key;
        // getCurrentSecondCategory parses it back into a Course.
        commonPreference().edit().putString(StudyCenterUserHelper.getUserId() + KEY_SELECT_CATEGORY, JsonMapper.writeValue(course)).apply();
    }
    public Course getCurrentSecondCategory(){
        // A JsonException from parsing is printed and swallowed, so this method returns null
        // instead of throwing.
        try {
            return getJsonValueFromCommon(StudyCenterUserHelper.getUserId() + KEY_SELECT_CATEGORY, Course.class);
        } catch (JsonException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static final String KEY_USER_BOUGHT_COURSE_IDS = "user_bought_courseIds";
    public String getUserBoughtCourseIds() {
        // Defaults to null, not "", so a caller can tell "never saved" apart from a saved empty
        // list.
        return commonPreference().getString(StudyCenterUserHelper.getUserId() + KEY_USER_BOUGHT_COURSE_IDS, null);
    }

    public void setUserBoughtCourseIds(List<Integer> goodsId) {
        // Joins with commas and no trailing comma, so [3, 8] is stored as "3,8"; an empty list
        // stores "", which the getter then returns instead of null.
        commonPreference().edit().putString(StudyCenterUserHelper.getUserId() + KEY_USER_BOUGHT_COURSE_IDS, TextUtils.join(",", goodsId)).apply();
    }

    private static final String KEY_USER_EXCHANGE_COURSE_IDS = "user_exchange_courseIds";
    public String getUserExchangeCourseIds() {
        return commonPreference().getString(StudyCenterUserHelper.getUserId() + KEY_USER_EXCHANGE_COURSE_IDS, null);
    }

    public void addUserExchangeCourseIds(int goodsId) {
        // Entries here end in a comma. With "12,5," stored, adding 2 searches ",12,5," for ",2,",
        // finds nothing and writes "12,5,2,"; adding 5 finds ",5," and writes nothing.
        String resultIds = goodsId + ",";
        String oldIds = getUserExchangeCourseIds();
        // A null or empty stored value starts the list with this single "id," entry.
        if (TextUtils.isEmpty(oldIds)) {
            commonPreference().edit().putString(StudyCenterUserHelper.getUserId() + KEY_USER_EXCHANGE_COURSE_IDS, resultIds).apply();
        } else {
            // The append is skipped when the stored list already holds "<id>," as an entry.
            // The check matches whole entries, not text inside them.
            if (!("," + oldIds).contains("," + resultIds)){
                resultIds = oldIds + resultIds;
                commonPreference().edit().putString(StudyCenterUserHelper.getUserId() + KEY_USER_EXCHANGE_COURSE_IDS, resultIds).apply();
            }
        }
    }

    private static final String KEY_USER_STAGE_COURSE_IDS = "user_stage_courseIds";
    public String getUserStageCourseIds() {
        return commonPreference().getString(StudyCenterUserHelper.getUserId() + KEY_USER_STAGE_COURSE_IDS, null);
    }

    public void addUserStageCourseIds(int goodsId) {
        // Uses the same comma-terminated, append-if-absent format as the exchange list, under its
        // own user-prefixed key.
        String resultIds = goodsId + ",";
        String oldIds = getUserStageCourseIds();
        if (TextUtils.isEmpty(oldIds)) {
            commonPreference().edit().putString(StudyCenterUserHelper.getUserId() + KEY_USER_STAGE_COURSE_IDS, resultIds).apply();
        } else {
            // The leading comma in front of the stored string lets the first entry match too, so
            // "5," at the very start is found for id 5.
            if (!("," + oldIds).contains("," + resultIds)){
                resultIds = oldIds + resultIds;
                commonPreference().edit().putString(StudyCenterUserHelper.getUserId() + KEY_USER_STAGE_COURSE_IDS, resultIds).apply();
            }
        }
    }

    private static final String KEY_USER_EXCHANGE_LIVE_COURSE_IDS = "user_exchange_live_courseIds";
    public String getUserExchangeLiveCourseIds() {
        return commonPreference().getString(StudyCenterUserHelper.getUserId() + KEY_USER_EXCHANGE_LIVE_COURSE_IDS, null);
    }

    public void addUserExchangeLiveCourseIds(int liveCourseId) {
        String resultIds = liveCourseId + ",";
        String oldIds = getUserExchangeLiveCourseIds();
        // Covers both the empty case and the not-yet-present case in one test. With nothing
        // stored, adding 30 writes "30,"; with "30," stored, adding 41 writes "30,41,"; adding 30
        // again writes nothing.
        if (TextUtils.isEmpty(oldIds) || !("," + oldIds).contains("," + resultIds)) {
            resultIds = TextUtils.isEmpty(oldIds) ? resultIds : oldIds + resultIds;
            commonPreference().edit().putString(StudyCenterUserHelper.getUserId() + KEY_USER_EXCHANGE_LIVE_COURSE_IDS, resultIds).apply();
        }
    }

    public String getUserBoughtAllCourseIds() {
        // Joins the bought list, which has no trailing comma, and the live list with one comma.
        // With "3,8" and "20" the result is "3,8,20". With nothing bought and live "20" it is
        // ",20". With both empty it is "".
        String result = getUserBoughtCourseIds();
        String liveResult = getUserBuyLiveCourseIds();
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(result)) {
            stringBuilder.append(result);
        }
        if (!TextUtils.isEmpty(liveResult)) {
            stringBuilder.append(",").append(liveResult);
        }
        return stringBuilder.toString();
    }

    //保存用户直播
    private static final String KEY_USER_BUY_LIVE_COURSE_IDS = "user_buy_live_course_ids";
    public void setUserBuyLiveCourseIds(String courseIds) {
        // The string is stored exactly as passed; no joining or deduplication happens here.
        commonPreference().edit().putString(StudyCenterUserHelper.getUserId() + KEY_USER_BUY_LIVE_COURSE_IDS, courseIds).apply();
    }

    public String getUserBuyLiveCourseIds() {
        // Defaults to "" rather than null, which getUserBoughtAllCourseIds treats as empty.
        return commonPreference().getString(StudyCenterUserHelper.getUserId() + KEY_USER_BUY_LIVE_COURSE_IDS, "");
    }

    //监听
    public void registerChangeListener(SharedPreferences.OnSharedPreferenceChangeListener changeListener){
        // Listeners are attached to the common file, so they hear every key written through
        // commonPreference(). SharedPreferences holds listeners only weakly, so the caller must
        // keep its own reference or the listener may stop firing.
        commonPreference().registerOnSharedPreferenceChangeListener(changeListener);
    }

    public void unregisterChangeListener(SharedPreferences.OnSharedPreferenceChangeListener changeListener){
        // Pass the same listener object that was registered; a different instance is not removed.
        commonPreference().unregisterOnSharedPreferenceChangeListener(changeListener);
    }

    //对于比较特别的项目的读写
    private static final String NEW_VERSION_HAS_DOWNLOAD = "NEW_VERSION_HAS_DOWNLOAD";
    public void setHasNewVersionDownload(int downloadFlag){
        // Stored as a plain int flag, with no user prefix.
        commonPreference().edit().putInt(NEW_VERSION_HAS_DOWNLOAD, downloadFlag).apply();
    }
    public int getHasNewVersionDownload(){
        // -1 is returned when no flag was ever stored, which sets it apart from any stored 0.
        return commonPreference().getInt(NEW_VERSION_HAS_DOWNLOAD,-1);
    }

    private static final String WEEK_DAY = "WEEK_DAY";
    public void setWeekday(int weekday){
        commonPreference().edit().putInt(WEEK_DAY, weekday).apply();
    }
    public int getWeekday(){
        // Reads as 7 until setWeekday has stored a value.
        return commonPreference().getInt(WEEK_DAY, 7);
    }


    public void removeLocalLessonLogin(int Id){
        // The key is the lesson id followed directly by the user id, so Id 7 with user 42 gives
        // "742". setLocalLessonLogic and getLocalLessonLogic build the same string with
        // Id+""+userId, so all three act on one entry.
        commonPreference().edit().remove(Id+ String.valueOf(StudyCenterUserHelper.getUserId())).apply();
    }
    public void setLocalLessonLogic(int Id,String loger){
        commonPreference().edit().putString(Id+""+StudyCenterUserHelper.getUserId(),loger).apply();
    }
    public String getLocalLessonLogic(int Id){
        // Returns null when nothing is stored for this lesson and user.
        return commonPreference().getString(Id+""+StudyCenterUserHelper.getUserId(),null);
    }

    private static final String KEY_LOCAL_LESSON_LOGIC_COUNT = "LOCAL_LESSON_LOGIC_COUNT";

    public void setLocalLessonLogicCount(String locallessonlogiccount) {
        // The count is kept as a string under a user-prefixed key, and the getter returns null
        // when absent.
        commonPreference().edit().putString(StudyCenterUserHelper.getUserId() + KEY_LOCAL_LESSON_LOGIC_COUNT, locallessonlogiccount).apply();
    }

    public String getLocalLessonLogicCount() {
        return commonPreference().getString(StudyCenterUserHelper.getUserId() + KEY_LOCAL_LESSON_LOGIC_COUNT, null);
    }

    ////////新增功能打过标记////////////////////////////////////////////////////////////////////////
    private static final String VERSION = "1.0";

    public boolean beenDoneByVersion(String tag) {
        // Puts VERSION in front of the tag, so "guide" becomes "1.0_guide"; changing VERSION makes
        // every versioned flag read as not done again.
        return beenDone(VERSION + "_" + tag);
    }

    public boolean beenDone(String tag) {
        // Test-and-set: the first call for a tag reads false, stores true and returns false; later
        // calls find true and return true. Reading and writing are two separate steps on the
        // shared file.
        boolean isDone = false;
        isDone = commonPreference().getBoolean(tag, false);
        if (!isDone) {
            commonPreference().edit().putBoolean(tag, true).apply();
        }
        return isDone;
    }

    public boolean checkTag(String tag) {
        // Reads the flag without setting it, unlike beenDone, so it can be called any number of
        // times.
        return commonPreference().getBoolean(tag, false);
    }

    public void setBeenDone(String tag) {
        // Sets the flag without reading it, so a later beenDone on the same tag returns true.
        commonPreference().edit().putBoolean(tag, true).apply();
    }
    //课程分类更新时间
    private static final String KEY_CATEGORY_UPDATE_TIME = "key_category_update_time";
    public void setCategoryUpdateTime(long updateTime){
        // Not user-prefixed, and getCategoryUpdateTime returns 0 when it was never set.
        commonPreference().edit().putLong(KEY_CATEGORY_UPDATE_TIME, updateTime).apply();
    }
    public long getCategoryUpdateTime(){
        return commonPreference().getLong(KEY_CATEGORY_UPDATE_TIME, 0);
    }

    private static final String KEY_PRIVATE_SCHOOL_REMIND_TIME = "key_private_school_remind_time";
    public void setSchoolRemindTime(int hour, int minute) {
        // Stored without zero padding, so 9 and 5 give "9:5"; a reader must split on ':' rather
        // than rely on fixed positions.
        commonPreference().edit().putString(KEY_PRIVATE_SCHOOL_REMIND_TIME, hour + ":" + minute).apply();
    }
    public String getSchoolRemindTime() {
        // Returns null until a remind time has been saved.
        return commonPreference().getString(KEY_PRIVATE_SCHOOL_REMIND_TIME, null);
    }
    private static final String KEY_TUTOR_MESSAGE_UPDATETIME = "key_tutor_message_update_time";
    public void setTutorUpdateTime(long updateTime){
        // Shared by every user, and the getter returns 0 when it was never set.
        commonPreference().edit().putLong(KEY_TUTOR_MESSAGE_UPDATETIME, updateTime).apply();
    }
    public long getTutorUpdateTime(){
        return commonPreference().getLong(KEY_TUTOR_MESSAGE_UPDATETIME, 0);
    }
    ////////////////主页
    private static final String KEY_TOTAL_TASK_COUNT_STRING = "key_total_task_count_string";
    public void setTotalTaskCountString(String totalTaskCountString) {
        // Kept as a raw string; this class does not parse it.
        commonPreference().edit().putString(KEY_TOTAL_TASK_COUNT_STRING, totalTaskCountString).apply();
    }
    public String getTotalTaskCountString() {
        return commonPreference().getString(KEY_TOTAL_TASK_COUNT_STRING, null);
    }

    private static final String KEY_EXIST_PRIVATE_SCHOOL = "key_exist_private_school";
    /**
     * Defaults to false, and the flag has no user prefix.
     */
    public boolean getIsHavePrivateSchool() {
        return commonPreference().getBoolean(KEY_EXIST_PRIVATE_SCHOOL, false);
    }
    public void setIsHavePrivateSchool(boolean isExist){
        commonPreference().edit().putBoolean(KEY_EXIST_PRIVATE_SCHOOL, isExist).apply();
    }

    @Deprecated
    private static final String KEY_PRIVATE_SCHOOL_INFOS = "key_private_school_infos";
    @Deprecated
    public String getPrivateSchoolInfos() {
        // Returns the raw stored string, or null; values under this key are separate from those
        // under KEY_CSCATEGORY_INFOS and are not seen through that key's accessors.
        return commonPreference().getString(KEY_PRIVATE_SCHOOL_INFOS, null);
    }
    @Deprecated
    public void savePrivateSchoolInfos(String privateSchoolInfos) {
        commonPreference().edit().putString(KEY_PRIVATE_SCHOOL_INFOS, privateSchoolInfos).apply();
    }
    //替换上面
    private static final String KEY_CSCATEGORY_INFOS = "key_cs_category_infos";
    public String getCSCategoryInfos() {
        // Returns the raw string, or null when nothing was saved; the string is not parsed here.
        return commonPreference().getString(KEY_CSCATEGORY_INFOS, null);
    }
    public void saveCSCategoryInfos(String categoryInfos) {
        commonPreference().edit().putString(KEY_CSCATEGORY_INFOS, categoryInfos).apply();
    }


    private static final String KEY_EXAM_TIME_STRING = "key_exam_time_string";
    public void setExamTimeString(String examTimeString){
        // The exam time is kept only as a string; no date parsing happens in this class.
        commonPreference().edit().putString(KEY_EXAM_TIME_STRING, examTimeString).apply();
    }
    public String getExamTimeString(){
        return commonPreference().getString(KEY_EXAM_TIME_STRING, null);
    }

    private static final String KEY_LAST_UPDATE_SHOW_TIME = "key_last_update_show_time";

    public long getLastUpdateShowTime() {
        // 0 means no time has been recorded yet.
        return commonPreference().getLong(KEY_LAST_UPDATE_SHOW_TIME, 0);
    }

    public void setLastUpdateShowTime(long time) {
        commonPreference().edit().putLong(KEY_LAST_UPDATE_SHOW_TIME, time).apply();
    }
    private static final String KEY_SCHOOL_REMIND_TYPE = "school_remind_type";
    public void setIsRemindSchool(boolean bool){
        // Device-wide, with no user prefix.
        commonPreference().edit().putBoolean(KEY_SCHOOL_REMIND_TYPE, bool).apply();
    }
    public boolean getIsRemindSchool(){
        // Reads true until it is explicitly turned off.
        return commonPreference().getBoolean(KEY_SCHOOL_REMIND_TYPE, true);
    }

    private static final String KEY_IS_INIT_REMIND_SCHOOL = "is_init_remind_school";
    public void setInitRemindSchool(boolean bool){
        // Like the remind flag, this defaults to true when never written.
        commonPreference().edit().putBoolean(KEY_IS_INIT_REMIND_SCHOOL, bool).apply();
    }
    public boolean getInitRemindSchool(){
        return commonPreference().getBoolean(KEY_IS_INIT_REMIND_SCHOOL, true);
    }
    private static final String KEY_SELECT_SECOND_CATEGORY_ID = "key_select_second_category_id";
    public void setSelectSecondCategory(int secondCategoryId){
        // The getter for this key is getSelectSecondCateGory; the key has no user prefix, unlike
        // the Course-based selection stored by setCurrentSecondCategory.
        commonPreference().edit().putInt(KEY_SELECT_SECOND_CATEGORY_ID, secondCategoryId).apply();
    }

    private static final String KEY_LAST_LOGIN_TIME = "key_last_login_time";

    public void saveLastLoginTime() {
        // Stamps the wall-clock time in milliseconds at the call; getLastLoginTime returns 0 until
        // this has run once.
        commonPreference().edit().putLong(KEY_LAST_LOGIN_TIME, System.currentTimeMillis()).apply();
    }

    public long getLastLoginTime() {
        return commonPreference().getLong(KEY_LAST_LOGIN_TIME, 0);
    }

    public int getSelectSecondCateGory(){
        // Returns 0 when no category id has been selected.
        return commonPreference().getInt(KEY_SELECT_SECOND_CATEGORY_ID, 0);
    }

    //广告页和课程列表页动态广告的点击链接
    private static final String KEY_AD_PAGE_URL = "key_ad_page_url";

    public void setAdPageUrl(String adPageUrl) {
        // Not user-prefixed; the getter returns null when absent.
        commonPreference().edit().putString(KEY_AD_PAGE_URL, adPageUrl).apply();
    }

    public String getAdPageUrl() {
        return commonPreference().getString(KEY_AD_PAGE_URL, null);
    }
    //是否有行程
    private static final String KEY_IS_HAVE_SCHEDULE = "key_schedule_exist";
    public void setIsHaveSchedule(int isHaveSchedule) {
        // Stored per user as an int flag, and the getter returns 0 when never set.
        commonPreference().edit().putInt(StudyCenterUserHelper.getUserId() + KEY_IS_HAVE_SCHEDULE, isHaveSchedule).apply();
    }

    public int getIsHaveSchedule() {
        return commonPreference().getInt(StudyCenterUserHelper.getUserId() + KEY_IS_HAVE_SCHEDULE, 0);
    }
    //学习中心报告 设置
    private static final String KEY_EXAM_GUIDANCE_TYPE = "key_exam_guidance_type";
    public void setExamGuidanceType(int examType) {
        // Per user; the getter returns 1, not 0, when nothing has been stored.
        commonPreference().edit().putInt(StudyCenterUserHelper.getUserId() + KEY_EXAM_GUIDANCE_TYPE, examType).apply();
    }

    public int getExamGuidanceType() {
        return commonPreference().getInt(StudyCenterUserHelper.getUserId() + KEY_EXAM_GUIDANCE_TYPE, 1);
    }
    //学习中心报告 设置
    private static final String KEY_EXAM_H5_ALREADY_POP = "key_exam_h5_already_pop";
    public void setExamH5AlreadyPop(boolean alreadyPop) {
        // Per user, defaulting to false, so each account sees the pop-up state on its own.
        commonPreference().edit().putBoolean(StudyCenterUserHelper.getUserId() + KEY_EXAM_H5_ALREADY_POP, alreadyPop).apply();
    }

    public boolean getExamH5AlreadyPop() {
        return commonPreference().getBoolean(StudyCenterUserHelper.getUserId() + KEY_EXAM_H5_ALREADY_POP, false);
    }

    private static final String KEY_DOWNLOAD_IDS = "key_download_ids";
    public void clearDownloadLog(){
        // Putting null through putString removes the key, so the next read sees the null default.
        commonPreference().edit().putString(StudyCenterUserHelper.getUserId() + KEY_DOWNLOAD_IDS, null).apply();
    }
    public void saveDownloadLog(int id){
        // Unlike the exchange lists, entries have no trailing comma and there is no duplicate
        // check, so "4,9" plus 9 becomes "4,9,9".
        String idsString = commonPreference().getString(StudyCenterUserHelper.getUserId() + KEY_DOWNLOAD_IDS, null);
        if (TextUtils.isEmpty(idsString)) {
            idsString = String.valueOf(id);
        } else {
            idsString = idsString + "," + id;
        }
        commonPreference().edit().putString(StudyCenterUserHelper.getUserId() + KEY_DOWNLOAD_IDS, idsString).apply();
    }

    public void saveDownloadLog(List<Integer> ids){
        String idsString = commonPreference().getString(StudyCenterUserHelper.getUserId() + KEY_DOWNLOAD_IDS, null);
        if (TextUtils.isEmpty(idsString)) {
            // TextUtils.join puts the list elements between commas, so [1, 2] joined onto "4"
            // gives "4,1,2".
            idsString = TextUtils.join(",", ids);
        } else {
            idsString = idsString + "," + TextUtils.join(",", ids);
        }
        commonPreference().edit().putString(StudyCenterUserHelper.getUserId() + KEY_DOWNLOAD_IDS, idsString).apply();
    }
    public void saveDownloadLog(String[] lessonIds) {
        // Same append rule, taking string ids instead of ints; they are joined exactly as given.
        String idsString = commonPreference().getString(StudyCenterUserHelper.getUserId() + KEY_DOWNLOAD_IDS, null);
        if (TextUtils.isEmpty(idsString)) {
            idsString = TextUtils.join(",", lessonIds);
        } else {
            idsString = idsString + "," + TextUtils.join(",", lessonIds);
        }
        commonPreference().edit().putString(StudyCenterUserHelper.getUserId() + KEY_DOWNLOAD_IDS, idsString).apply();
    }
    public String[] getDownloadLog(){
        String idsString = commonPreference().getString(StudyCenterUserHelper.getUserId() + KEY_DOWNLOAD_IDS, null);
        // Read-and-clear: the entry is removed before the value is returned, so each saved id is
        // handed out once and a second call returns null until more ids are saved.
        commonPreference().edit().putString(StudyCenterUserHelper.getUserId() + KEY_DOWNLOAD_IDS, null).apply();
        if(!TextUtils.isEmpty(idsString)){
            // Splits "4,9" into {"4", "9"}; a null or empty stored value gives null, not an empty
            // array.
            return TextUtils.split(idsString, ",");
        }
        return null;
    }
    ////////学习中心首次进入课程详情显示提示
    private static final String KEY_IS_EVER_SHOW_VIDEO_TIP_GUIDE = "is_ever_show_video_tip_guide";
    public void setShowVideoTipGuideWindow() {
        // One-way flag: only true is ever written, so it cannot be reset through this class.
        commonPreference().edit().putBoolean(KEY_IS_EVER_SHOW_VIDEO_TIP_GUIDE, true).apply();
    }

    public boolean isEverShowVideoTipGuideWindow() {
        return commonPreference().getBoolean(KEY_IS_EVER_SHOW_VIDEO_TIP_GUIDE, false);
    }
    /////////在线客服使用新版

    private static final String KEY_USE_NEW_ONLINE_SERVICE = "key_use_new_online_service";

    public void setUseNewOnlineService(boolean useNewOnlineService) {
        commonPreference().edit().putBoolean(KEY_USE_NEW_ONLINE_SERVICE, useNewOnlineService).apply();
    }

    public boolean isUseNewOnlineService() {
        // Defaults to true when never set.
        return commonPreference().getBoolean(KEY_USE_NEW_ONLINE_SERVICE, true);
    }

    private static final String KEY_PLAY_VIDEO_STOP_DOWNLOAD = "key_play_video_stop_download";
    public void setPlayingVideoStopDownload(boolean stopDownload) {
        commonPreference().edit().putBoolean(KEY_PLAY_VIDEO_STOP_DOWNLOAD, stopDownload).apply();
    }

    public boolean getPlayingVideoStopDownload() {
        // Also true by default, so a fresh install reads true before any write.
        return commonPreference().getBoolean(KEY_PLAY_VIDEO_STOP_DOWNLOAD, true);
    }

    /////下载视频的清晰度设置

    public void setVideoDefinition(int videoDefinition) {
        // Delegated to PrefUtils with the application context from AbsApp.get(), instead of going
        // through commonPreference().
        PrefUtils.setVideoDefinition(AbsApp.get(), videoDefinition);
    }

    public int getVideoDefinition() {
        return PrefUtils.getVideoDefinition(AbsApp.get());
    }

    private static final String KEY_REPORT_PUSH_EXAM_ID = "key_report_push_examid";

    public void setReportPushExamId(int examId) {
        // The suffix comes first here, then the user id, so id 42 gives
        // "key_report_push_examid42"; most other per-user keys put the id first.
        commonPreference().edit().putInt(KEY_REPORT_PUSH_EXAM_ID + StudyCenterUserHelper.getUserId(), examId).apply();
    }

    public int getReportPushExamId() {
        return commonPreference().getInt(KEY_REPORT_PUSH_EXAM_ID + StudyCenterUserHelper.getUserId(), 0);
    }

    //服务号
    public void setServiceQQNum(int classId, String QQNum) {
        // KEY_SERVICE_QQNUM is declared further down, which Java allows because it is used inside
        // a method body. The key is the constant plus the class id with no user id, so all users
        // share one value per class.
        commonPreference().edit().putString(KEY_SERVICE_QQNUM + classId, QQNum).apply();
    }

    public String getServiceQQNum(int classId) {
        // Returns null when no value was stored for that class id.
        return commonPreference().getString(KEY_SERVICE_QQNUM + classId, null);
    }
    private static final String KEY_SERVICE_QQNUM = "key_exam_service_qqnum";

    ////////////////////////////////////////////新增私密课的新API
    private static final String KEY_PRIVATE_SCHOOL_FINISH_VIDEO_TASKIDS = "key_private_school_finish_video_ids";
    public void savePrivateTaskVideoFinishTaskId(int taskId){
        // Appends "taskId," with no duplicate check: nothing stored plus 5 gives "5,", then 7
        // gives "5,7,". isExistInPrivateTaskIds depends on that trailing comma.
        String totalTaskStrings = commonPreference().getString(KEY_PRIVATE_SCHOOL_FINISH_VIDEO_TASKIDS + StudyCenterUserHelper.getUserId(), null);
        if(TextUtils.isEmpty(totalTaskStrings)){
            totalTaskStrings = String.valueOf(taskId) + ",";
        }else{
            totalTaskStrings = totalTaskStrings + taskId + ",";
        }
        commonPreference().edit().putString(KEY_PRIVATE_SCHOOL_FINISH_VIDEO_TASKIDS + StudyCenterUserHelper.getUserId(), totalTaskStrings).apply();
    }

    /**
     * Matches whole "id," entries in the stored string. Returns false when
     * nothing is stored.
     */
    public boolean isExistInPrivateTaskIds(int id){
        // The search text ends in a comma, so with "15,7," stored, id 5 looks for ",5," in
        // ",15,7," and does not match the 15.
        String search = id + ",";
        boolean isExist = false;
        String totalTaskStrings = commonPreference().getString(KEY_PRIVATE_SCHOOL_FINISH_VIDEO_TASKIDS + StudyCenterUserHelper.getUserId(), null);
        if(TextUtils.isEmpty(totalTaskStrings)){
            return false;
        }else{
            if(("," + totalTaskStrings).contains("," + search)){
                isExist = true;
            }
        }
        return isExist;
    }
    //批次上传所有任务的完成情况
    private static final String KEY_BATCH_UP_PRIVATE_SCHOOL_FINISH_VIDIO_IDS = "key_batch_up_private_school_finish_video_ids";
    public void saveBatchUploadFinishTaskId(int id){
        // Same comma-terminated, append-only format as the finished-video list, under a separate
        // per-user key.
        String totalTaskStrings = commonPreference().getString(KEY_BATCH_UP_PRIVATE_SCHOOL_FINISH_VIDIO_IDS + StudyCenterUserHelper.getUserId(), null);
        if(TextUtils.isEmpty(totalTaskStrings)){
            totalTaskStrings = String.valueOf(id) + ",";
        }else{
            totalTaskStrings = totalTaskStrings + id + ",";
        }
        commonPreference().edit().putString(KEY_BATCH_UP_PRIVATE_SCHOOL_FINISH_VIDIO_IDS + StudyCenterUserHelper.getUserId(), totalTaskStrings).apply();
    }

    public boolean isExistInBatchUploadFinishTaskIds(int id){
        // Same whole-entry test as isExistInPrivateTaskIds: a leading comma is added, then ",id,"
        // is searched for.
        String search = id + ",";
        boolean isExist = false;
        String totalTaskStrings = commonPreference().getString(KEY_BATCH_UP_PRIVATE_SCHOOL_FINISH_VIDIO_IDS + StudyCenterUserHelper.getUserId(), null);
        if(TextUtils.isEmpty(totalTaskStrings)){
            return false;
        }else{
            if(("," + totalTaskStrings).contains("," + search)){
                isExist = true;
            }
        }
        return isExist;
    }
    public void clearBatchUploadFinishTasks(){
        // Writing null removes the key, so the next save starts a fresh "id," list.
        commonPreference().edit().putString(KEY_BATCH_UP_PRIVATE_SCHOOL_FINISH_VIDIO_IDS + StudyCenterUserHelper.getUserId(), null).apply();
    }
    public String getBatchUploadFinsihTaskIds(){
        // Returns the raw comma-terminated string, such as "5,7,", or null when nothing is stored.
        return commonPreference().getString(KEY_BATCH_UP_PRIVATE_SCHOOL_FINISH_VIDIO_IDS + StudyCenterUserHelper.getUserId(), null);
    }

    private static final String KEY_FONT_SIZE_POSITIONG = "key_font_size_position";
    public int getFontSizePosition(){
        // Returns position 3 when nothing is stored.
        return commonPreference().getInt(KEY_FONT_SIZE_POSITIONG, 3);
    }

    public void setFontSizePosition(int selection){
        commonPreference().edit().putInt(KEY_FONT_SIZE_POSITIONG, selection).apply();
    }

    private static final String KEY_ALLOW_BG_DOWNLOAD = "key_allow_bg_download";
    public boolean isAllowBGDownload(){
        // Defaults to allowing background downloads.
        return commonPreference().getBoolean(KEY_ALLOW_BG_DOWNLOAD, true);
    }
    public void setAllowBGDownload(boolean allow){
        commonPreference().edit().putBoolean(KEY_ALLOW_BG_DOWNLOAD, allow).apply();
    }

    private static final String KEY_IP_INFO = "key_ip_info";

    public void setIpInfo(String ipInfo) {
        // Stored raw and shared by every user.
        commonPreference().edit().putString(KEY_IP_INFO, ipInfo).apply();
    }

    public String getIpInfo() {
        return commonPreference().getString(KEY_IP_INFO, null);
    }

    private static final String KEY_CURRENT_SELECT_PATTERN = "_current_select_pattern_";

    public void setCurrentSelectPattern(PatternStudySingleBean patternStudySingleBean, int categoryId) {
        // With user 42 and category 7 the key is "42_current_select_pattern_7"; the bean is stored
        // as JSON.
        commonPreference().edit().putString(StudyCenterUserHelper.getUserId() + KEY_CURRENT_SELECT_PATTERN + categoryId, JsonMapper.writeValue(patternStudySingleBean)).apply();
    }

    public PatternStudySingleBean getCurrentSelectPattern(int categoryId) {
        try {
            // A JsonException is printed and null returned, so callers must handle null.
            return getJsonValueFromCommon(StudyCenterUserHelper.getUserId() + KEY_CURRENT_SELECT_PATTERN + categoryId, PatternStudySingleBean.class);
        } catch (JsonException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void setCurrentSelectPattern(PatternStudySingleBean patternStudySingleBean, int categoryId, int goodsId) {
        // Adds "_" and the goods id, so the key becomes "42_current_select_pattern_7_15"; this
        // entry is separate from the two-argument form's and is read only by the matching getter.
        commonPreference().edit().putString(StudyCenterUserHelper.getUserId() + KEY_CURRENT_SELECT_PATTERN + categoryId + "_" + goodsId, JsonMapper.writeValue(patternStudySingleBean)).apply();
    }

    public PatternStudySingleBean getCurrentSelectPattern(int categoryId, int goodsId) {
        try {
            return getJsonValueFromCommon(StudyCenterUserHelper.getUserId() + KEY_CURRENT_SELECT_PATTERN + categoryId + "_" + goodsId, PatternStudySingleBean.class);
        } catch (JsonException e) {
            e.printStackTrace();
            return null;
        }
    }

    //保存用户选中的私密课PrivateSchoolInfo
    private static  final String KEY_CURRENT_SELECT_PRIVATE_INFO = "_current_select_private_info";
    @Deprecated
    public void setCurrentPrivateSchoolInfo(PrivateSchoolInfo privateSchoolInfo){
        // The bean is written as JSON under a per-user key.
        commonPreference().edit().putString(StudyCenterUserHelper.getUserId() + KEY_CURRENT_SELECT_PRIVATE_INFO, JsonMapper.writeValue(privateSchoolInfo)).apply();
    }
    @Deprecated
    public PrivateSchoolInfo getCurrentPrivateSchoolInfo(){
        try {
            // A JsonException here is printed, and null comes back from the final return.
            return getJsonValueFromCommon(StudyCenterUserHelper.getUserId() + KEY_CURRENT_SELECT_PRIVATE_INFO, PrivateSchoolInfo.class);
        } catch (JsonException e) { e.printStackTrace();}
        return null;
    }
    //替换上面，保存用户选中的cs对象
    private static  final String KEY_CURRENT_SELECT_CSCATEGORY_INFO = "_current_select_cs_category_info";
    public void setCurrentCSCategoryInfo(CSCategoryTotalBean cSCategoryTotalBean){
        // Stored as JSON under a per-user key separate from the deprecated private-school entry.
        commonPreference().edit().putString(StudyCenterUserHelper.getUserId() + KEY_CURRENT_SELECT_CSCATEGORY_INFO, JsonMapper.writeValue(cSCategoryTotalBean)).apply();
    }
    public CSCategoryTotalBean getCurrentCSCategoryInfo(){
        try {
            // A parse failure prints the exception and falls through to return null.
            return getJsonValueFromCommon(StudyCenterUserHelper.getUserId() + KEY_CURRENT_SELECT_CSCATEGORY_INFO, CSCategoryTotalBean.class);
        } catch (JsonException e) { e.printStackTrace();}
        return null;
    }

    //保存用户刷课最新备份
    public void setCurrentCategoryLastTask(int secondCategoryId, String needKey, LastLearnUnitTask lastLearnUnitTask){
        // The key joins user id, category id, a fixed part and needKey: user 42, category 1001 and
        // "a" give "42_1001_last_learn_task_a", and the getter must build the same string.
        commonPreference().edit().putString(StudyCenterUserHelper.getUserId() + "_" + secondCategoryId + "_last_learn_task_" + needKey, JsonMapper.writeValue(lastLearnUnitTask)).apply();
    }

    public LastLearnUnitTask getCurrentCategoryLastTask(int secondCategoryId, String needKey) {
        try {
            // The getter builds the same key as the setter, so the same needKey must be passed to
            // read a saved task.
            return getJsonValueFromCommon(StudyCenterUserHelper.getUserId()+ "_" + secondCategoryId + "_last_learn_task_" + needKey, LastLearnUnitTask.class);
        } catch (JsonException e) {
            e.printStackTrace();
        }
        return null;
    }
    //////////////////直播部分
    private static final String KEY_CURRENT_SECTION_TEACHER_ID = "_current_section_teacher_";
    public void setCurrentStageCourseTeacherClassId(long sectionId,int teacherClassId){
        // Keyed by user, then the constant, then the long section id; the getter returns 0 when no
        // teacher class is stored.
        commonPreference().edit().putInt(StudyCenterUserHelper.getUserId() + KEY_CURRENT_SECTION_TEACHER_ID + sectionId, teacherClassId).apply();
    }
    public int getCurrentStageCourseTeacherClassId(long sectionId){
        return commonPreference().getInt(StudyCenterUserHelper.getUserId()+ KEY_CURRENT_SECTION_TEACHER_ID + sectionId, 0);
    }
    //用户的课程类别
    private static final String KEY_CURRENT_APP_VERSION = "_current_app_version";

    public int getCurrentVersionType() {
        // Per user; 0 when never set.
        return commonPreference().getInt(StudyCenterUserHelper.getUserId() + KEY_CURRENT_APP_VERSION, 0);
    }

    public void setCurrentVersionType(int type) {
        commonPreference().edit().putInt(StudyCenterUserHelper.getUserId() + KEY_CURRENT_APP_VERSION, type).apply();
    }
    //用户的签到状态
    private static final String KEY_SIGN_STATUS = "_sign_status";
    public int getCurrentUserSignStatus(){
        // Per user; 0 when no sign status was stored.
        return commonPreference().getInt(StudyCenterUserHelper.getUserId() + KEY_SIGN_STATUS, 0);
    }
    public void setCurrentUserSignStatus(int sign_status){
        commonPreference().edit().putInt(StudyCenterUserHelper.getUserId()+KEY_SIGN_STATUS, sign_status).apply();
    }
    private static final String KEY_SELECT_PHASE_ID = "_select_phase_";
    public void setCurrentCategorySelectUnitPhase(int categoryId,int phaseId){
        // Per user and per category: user 42, category 7 gives "42_select_phase_7".
        commonPreference().edit().putInt(StudyCenterUserHelper.getUserId() + KEY_SELECT_PHASE_ID + categoryId, phaseId).apply();
    }
    public int getCurrentCategorySelectUnitPhase(int categoryId) {
        return commonPreference().getInt(StudyCenterUserHelper.getUserId() + KEY_SELECT_PHASE_ID + categoryId, 0);
    }

    private static final String KEY_SELECT_CALENDAR = "_select_calendar_date";

    public void setCurrentSelectCalendarTime(long time) {
        // Stores milliseconds per user.
        commonPreference().edit().putLong(StudyCenterUserHelper.getUserId() + KEY_SELECT_CALENDAR, time).apply();
    }

    public long getCurrentSelectCalendarTime() {
        // When nothing is stored the default is taken at each call, so the result is the current
        // time and changes from call to call.
        return commonPreference().getLong(StudyCenterUserHelper.getUserId() + KEY_SELECT_CALENDAR, System.currentTimeMillis());
    }

    ////////学习中心的liveExamId 考试ID 关联跳转

    private static final String KEY_LIVE_EXAM_ID = "key_live_exam_id";

    public void setLiveExamId(int examId) {
        // Shared by all users, with 0 returned when unset.
        commonPreference().edit().putInt(KEY_LIVE_EXAM_ID, examId).apply();
    }

    public int getLiveExamId() {
        return commonPreference().getInt(KEY_LIVE_EXAM_ID, 0);
    }

    ///////////////商品是否包含私密课
    private static final String KEY_GOODS_ID_HAVE_PRIVATE_SCHOOL = "_goodsId_have_private_school";

    public void setIsHavePrivateSchoolOnGoodsId(int goodsId, boolean isHavePrivateSchool) {
        // The key is user, goods id, then the suffix, so "42_15_goodsId_have_private_school"; an
        // unknown goods id reads false.
        commonPreference().edit().putBoolean(StudyCenterUserHelper.getUserId() + "_" + goodsId + KEY_GOODS_ID_HAVE_PRIVATE_SCHOOL, isHavePrivateSchool).apply();

    }
    public boolean getIsHavePrivateSchoolByGoodsId(int goodsId) {
        return commonPreference().getBoolean(StudyCenterUserHelper.getUserId() + "_" + goodsId + KEY_GOODS_ID_HAVE_PRIVATE_SCHOOL, false);
    }

    ////////////意向考试ID
    private static final String KEY_INTENT_EXAM_IDS = "key_intent_exam_ids";

    public void setIntentExamIds(Set<String> ids) {
        // Stores the set's strings as an unordered set; reading back does not promise the order of
        // the set passed in.
        commonPreference().edit().putStringSet(KEY_INTENT_EXAM_IDS, ids).apply();
    }

    public Set<String> getIntentExamIds() {
        // Returns null when never saved; getIntentExamId checks for that.
        return commonPreference().getStringSet(KEY_INTENT_EXAM_IDS, null);
    }

    private static final String KEY_INTERESTED_EXAM_IDS = "key_interested_exam_ids";

    public String setInterestedExamIds(LinkedHashSet<Integer> ids) {
        // Keeps only non-null positive ids, in iteration order: {3, null, -1, 8} gives "3,8". The
        // counter i counts kept ids, so a comma goes before every kept id but the first. A null or
        // empty set stores and returns "".
        String examIds = "";
        if (ids != null && ids.size() > 0) {
            int i = 0;
            for (Integer id : ids) {
                if (id != null && id > 0) {
                    if (i > 0) {
                        examIds += ",";
                    }
                    examIds += id;
                    i++;
                }
            }
        }
        commonPreference().edit().putString(KEY_INTERESTED_EXAM_IDS, examIds).apply();
        return examIds;
    }

    @NonNull
    public LinkedHashSet<Integer> getInterestedExamIds() {
        // A value with no comma is parsed whole; otherwise it is split and empty pieces are
        // skipped. A piece that is not an integer throws, the catch logs it, and the set keeps
        // only the ids parsed before that piece, so "3,x,8" gives {3}.
        LinkedHashSet<Integer> ids = new LinkedHashSet<>();
        try {
            String examIds = commonPreference().getString(KEY_INTERESTED_EXAM_IDS, "");
            if (TextUtils.isEmpty(examIds)) {
                // An empty or absent value returns a new empty set, so the result is never null.
                return new LinkedHashSet<>();
            }
            if (!examIds.contains(",")) {
                ids.add(Integer.parseInt(examIds));
            } else {
                String[] temp = examIds.split(",");
                if (temp != null) {
                    for (String value : temp) {
                        if (!TextUtils.isEmpty(value)) {
                            ids.add(Integer.parseInt(value));
                        }
                    }
                }
            }
        } catch (Exception e) {
            YLog.error(this, " PrefStore getInterestedExamIds ", e);
        }
        return ids;
    }


    ///////////////////////////////////////////////////////////////////////////
    // 通用考试类直播课程
    ///////////////////////////////////////////////////////////////////////////
    private static final String KEY_HISTORY_EXAM_IDS = "key_history_exam_ids";

    public void addHistoryExamId(int examId) {
        // Keeps the most recent first, at most three. With [5,4,3], adding 9 gives [9,5,4,3], then
        // the last is dropped, leaving [9,5,4]. Adding 4, already present, leaves the order
        // unchanged rather than moving it to the front.
        LinkedList<Integer> ids = getHistoryExamIds();
        if (!ids.contains(examId)) {
            ids.add(0, examId);
        }
        // Checked after the insert, so one removal brings a four-element list back to three.
        if (ids.size() > 3) {
            ids.remove(ids.size() - 1);
        }
        setHistoryExamIds(ids);
    }

    public void setHistoryExamIds(List<Integer> ids) {
        // A null or empty list writes nothing, so this method cannot clear the stored history.
        if (ids != null && ids.size() > 0) {
            commonPreference().edit().putString(KEY_HISTORY_EXAM_IDS, TextUtils.join(",", ids)).apply();
        }
    }

    private static final String KEY_NEED_TO_UPLOAD_HISTORY_EXAM_IDS = "key_need_to_upload_history_exam_ids";

    public void setNeedToUpLoadHistoryExamIds(boolean isNeedToUpLoadHistoryExamIds) {
        // Not user-prefixed, and false until set.
        commonPreference().edit().putBoolean(KEY_NEED_TO_UPLOAD_HISTORY_EXAM_IDS, isNeedToUpLoadHistoryExamIds).apply();
    }

    public boolean isNeedToUpLoadHistoryExamIds() {
        return commonPreference().getBoolean(KEY_NEED_TO_UPLOAD_HISTORY_EXAM_IDS, false);
    }

    public LinkedList<Integer> getHistoryExamIds() {
        // TextUtils.split keeps empty pieces, so an empty or non-numeric piece throws
        // NumberFormatException; the catch logs it and returns the ids parsed before that piece.
        LinkedList<Integer> ids = new LinkedList<>();
        try {
            String examIds = commonPreference().getString(KEY_HISTORY_EXAM_IDS, "");
            if (TextUtils.isEmpty(examIds)) {
                return new LinkedList<>();
            }
            String[] tempAll = TextUtils.split(examIds, ",");
            for (String temp : tempAll) {
                ids.add(Integer.parseInt(temp));
            }

        } catch (Exception e) {
            YLog.error(this, " PrefStore getHistoryExamIds ", e);
        }
        return ids;
    }

    private static final String KEY_RELATED_EXAM_IDS = "key_related_exam_ids";

    public void setRelatedExamIds(List<Integer> ids) {
        // As with the history list, a null or empty list leaves the previous value in place.
        if (ids != null && ids.size() > 0) {
            commonPreference().edit().putString(KEY_RELATED_EXAM_IDS, TextUtils.join(",", ids)).apply();
        }
    }

    public LinkedList<Integer> getRelatedExamIds() {
        LinkedList<Integer> ids = new LinkedList<>();
        try {
            // Parsed the same way as the history list, and a bad piece likewise cuts the result
            // short after logging.
            String examIds = commonPreference().getString(KEY_RELATED_EXAM_IDS, "");
            if (TextUtils.isEmpty(examIds)) {
                return new LinkedList<>();
            }
            String[] tempAll = TextUtils.split(examIds, ",");
            for (String temp : tempAll) {
                ids.add(Integer.parseInt(temp));
            }

        } catch (Exception e) {
            YLog.error(this, " PrefStore getHistoryExamIds ", e);
        }
        return ids;
    }

    private static final String LAUNCH_CHANNEL_EXAM_ID = "key_launch_channel_exam_id";

    public void setLaunchChannelExamId(int examId) {
        // Shared by all users; 0 when never set.
        commonPreference().edit().putInt(LAUNCH_CHANNEL_EXAM_ID, examId).apply();
    }

    public int getLaunchChannelExamId() {
        return commonPreference().getInt(LAUNCH_CHANNEL_EXAM_ID, 0);
    }

    /**
     * 获取意向考试 ID.
     *
     * @return 默认没有意向考试 ID，返回的是 0；否则就是保存的第一个考试 ID.
     */
    public String getIntentExamId() {
        // Starts from "0" so a string is always returned. Otherwise it takes whichever element the
        // set's iterator gives first; a Set does not promise insertion order. trim() strips
        // surrounding whitespace from the stored id.
        String result = "0";
        Set<String> intentExamIds = PrefStore.getInstance().getIntentExamIds();
        if (intentExamIds != null && intentExamIds.size() > 0) {
            Iterator<String> iterator = intentExamIds.iterator();
            if (iterator.hasNext()) {
                result = iterator.next();
            }
        }

        return result.trim();
    }

    private static final String KEY_CSCATEGORY_SUBMIT_THIZI = "_category_submit_question";
    public void setCSCategorySubmitQuestion(int categoryId, int isSubmitQuestion){
        // With user 42 and category 7 the key is "42_7_category_submit_question"; the value is an
        // int flag that reads 0 when absent.
        commonPreference().edit().putInt(StudyCenterUserHelper.getUserId() + "_" + categoryId + KEY_CSCATEGORY_SUBMIT_THIZI, isSubmitQuestion).apply();
    }
    public int getCSCategorySubmitQuestion(int categoryId){
        return commonPreference().getInt(StudyCenterUserHelper.getUserId() + "_" + categoryId + KEY_CSCATEGORY_SUBMIT_THIZI, 0);
    }

    private static final String KEY_CSLAST_LEARN_CATEGORY_TASK = "_category_last_learn_task";
    public void setCSLastLearnTaskByCategoryId(int categoryId, CSLastLearnTaskBean lastLearnTaskBean) {
        // The task bean is stored as JSON under a per-user, per-category key.
        commonPreference().edit().putString(StudyCenterUserHelper.getUserId() + "_" + categoryId + KEY_CSLAST_LEARN_CATEGORY_TASK, JsonMapper.writeValue(lastLearnTaskBean)).apply();
    }

    public CSLastLearnTaskBean getCSLastLearnTaskByCategoryId(int categoryId) {
        CSLastLearnTaskBean taskBean = null;
        try {
            // Any exception here, not just JsonException, is logged through YLog, and taskBean
            // stays null.
            taskBean = getJsonValueFromCommon(StudyCenterUserHelper.getUserId() + "_" + categoryId + KEY_CSLAST_LEARN_CATEGORY_TASK, CSLastLearnTaskBean.class);
        } catch (Exception ex) {
            YLog.error(this, ex);
        }
        return taskBean;
    }
    private  static final String KEY_CSLAST_LEARN_UNIT_TASK = "_unit_last_learn_task";

    public void setCSLastLearnTaskByUnitId(int unitId, CSLastLearnTaskBean lastLearnTaskBean) {
        // The different suffix keeps unit and category entries apart: unit 5 uses
        // "42_5_unit_last_learn_task" while category 5 uses "42_5_category_last_learn_task".
        commonPreference().edit().putString(StudyCenterUserHelper.getUserId() + "_" + unitId + KEY_CSLAST_LEARN_UNIT_TASK, JsonMapper.writeValue(lastLearnTaskBean)).apply();
    }

    public CSLastLearnTaskBean getCSLastLearnTaskByUnitId(int unitId) {
        CSLastLearnTaskBean taskBean = null;
        try {
            // Errors are logged and null returned, as in the category lookup.
            taskBean = getJsonValueFromCommon(StudyCenterUserHelper.getUserId() + "_" + unitId + KEY_CSLAST_LEARN_UNIT_TASK, CSLastLearnTaskBean.class);
        } catch (Exception ex) {
            YLog.error(this, ex);
        }
        return taskBean;
    }
    ////////考点详情提示
    private static final String KEY_LAST_POP_KNOWLEDGE_DIALOG_TIME = "_last_pop_knowledge_detail_time";
    public void setLastPopCSGuideWindow(long lastPopTime) {
        // Per user, in the caller's time units, with 0 returned when unset.
        commonPreference().edit().putLong(StudyCenterUserHelper.getUserId() + KEY_LAST_POP_KNOWLEDGE_DIALOG_TIME, lastPopTime).apply();
    }

    public long getLastPopCSGuideWindow() {
        return commonPreference().getLong(StudyCenterUserHelper.getUserId() + KEY_LAST_POP_KNOWLEDGE_DIALOG_TIME, 0);
    }
    ////////
    private static final String KEY_IS_HAVE_POP_TOP_UP_GUIDE = "is_have_pop_top_up_guide";

    public boolean getIsHavePopTopGuide() {
        // False until setHavePopTopGuide runs, and nothing here turns it back.
        return commonPreference().getBoolean(KEY_IS_HAVE_POP_TOP_UP_GUIDE, false);
    }
    public void setHavePopTopGuide() {
        commonPreference().edit().putBoolean(KEY_IS_HAVE_POP_TOP_UP_GUIDE, true).apply();
    }

    private static final String KEY_HAVE_POP_GONGZHONGHAO = "_is_have_pop_top_up_guide_";
    /**
     * Per user and per goods id, so each goods entry is tracked on its own.
     */
    public boolean getIsHavePopGongZhonghao(int goodsId) {
        return commonPreference().getBoolean(StudyCenterUserHelper.getUserId() + KEY_HAVE_POP_GONGZHONGHAO + goodsId, false);
    }
    public void setHavePopGongZhonghao(int goodsId) {
        commonPreference().edit().putBoolean(StudyCenterUserHelper.getUserId() + KEY_HAVE_POP_GONGZHONGHAO + goodsId, true).apply();
    }
    ////闪屏提示
    private static final String KEY_SHOW_SPLASH_BANNER = "key_show_splash_banner";
    public void setShowSplashBanner(boolean isShow) {
        // Device-wide, and false by default.
        commonPreference().edit().putBoolean(KEY_SHOW_SPLASH_BANNER, isShow).apply();
    }
    public boolean getShowSplashBanner() {
        return commonPreference().getBoolean(KEY_SHOW_SPLASH_BANNER, false);
    }
    //激活标识
    private static final String KEY_ACTIVATED = "key_activated";
    public void setActivated(boolean activated) {
        // Device-wide, and false until set.
        commonPreference().edit().putBoolean(KEY_ACTIVATED, activated).apply();
    }
    public boolean isActivated(){
        return commonPreference().getBoolean(KEY_ACTIVATED, false);
    }

    private static final String KEY_PDF_FILE_NUMBER = "pdf_number_";
    //pdf教程阅读进度
    public void setPdfFileLastStartPageNumber(String pdfFilePath, int pageNumber){
        // The key is the prefix plus the whole path string, so two different path strings for the
        // same file are tracked separately; unknown paths read page 0.
        commonPreference().edit().putInt(KEY_PDF_FILE_NUMBER + pdfFilePath, pageNumber).apply();
    }

    public int getPdfFileLastStartPageNumber(String pdfFilePath){
        return commonPreference().getInt(KEY_PDF_FILE_NUMBER + pdfFilePath, 0);
    }
    ///跟微信登陆有关的两个
    private static final String KEY_WECHAT_THIRD_LOGIN = "wechat_third_login_";
    public void saveWeChatLoginInfo(long studyCenterUid, String unionid) {
        // Keyed by the uid argument, not the current user id from StudyCenterUserHelper, so a
        // caller can look up an account other than the signed-in one.
        commonPreference().edit().putString(KEY_WECHAT_THIRD_LOGIN + studyCenterUid, unionid).apply();
    }

    public String getWeChatLoginInfo(long savedUid) {
        // Returns "" when no id is stored for that uid.
        return commonPreference().getString(KEY_WECHAT_THIRD_LOGIN + savedUid, "");
    }

    private static final String KEY_SHOW_XINREN = "is_have_pop_xinren_gift_window";

    public boolean hasShowXinRenGiftWindow() {
        // False until setIsHavePopXinRenGift runs.
        return commonPreference().getBoolean(KEY_SHOW_XINREN, false);
    }

    public void setIsHavePopXinRenGift() {
        commonPreference().edit().putBoolean(KEY_SHOW_XINREN, true).apply();
    }

    @Deprecated
    public void setPopRegisterCouponId(GiftCouponBean giftCouponBean) {
        // Uses a literal key with no user prefix; the bean is written as JSON.
        commonPreference().edit().putString("pop_register_coupon_window_coupon_bean", JsonMapper.writeValue(giftCouponBean)).apply();
    }
    ///////////

    private static final String KEY_GIFT_ENTRANCE_INFO = "key_gift_entrance_info";
    @Nullable
    public GiftEntranceInfo getGiftEntranceInfo() {
        GiftEntranceInfo result = null;
        try {
            // An absent key reads as "" and returns null early, before Gson is touched.
            String couponBeansJson = commonPreference().getString(KEY_GIFT_ENTRANCE_INFO, "");
            if (TextUtils.isEmpty(couponBeansJson)){
                return null;
            }
            Gson gson = new Gson();
            // Parsed with a fresh Gson while the setter writes with JsonMapper, so both must agree
            // on field names; any parse error is logged and null returned.
            result = gson.fromJson(couponBeansJson, GiftEntranceInfo.class);
        } catch (Exception ex) {
            YLog.error(this, ex);
        }
        return result;
    }

    public void setGiftEntranceInfo(GiftEntranceInfo giftEntranceInfo) {
        // Serialized with JsonMapper, then stored device-wide.
        commonPreference().edit().putString(KEY_GIFT_ENTRANCE_INFO, JsonMapper.writeValue(giftEntranceInfo)).apply();
    }


    ////////////
    private static final String KEY_USER_WECHAT_PERFIX = "user_we_chat_";
    public void setUserWeChatInfo(String thirdAddInfoBeanString) {
        // The prefix comes before the user id, so user 42 gives "user_we_chat_42"; the getter
        // returns "" when unset.
        commonPreference().edit().putString(KEY_USER_WECHAT_PERFIX + StudyCenterUserHelper.getUserId(), thirdAddInfoBeanString).apply();
    }

    public String getUserWeChatInfo() {
        return commonPreference().getString(KEY_USER_WECHAT_PERFIX + StudyCenterUserHelper.getUserId(), "");
    }

    private static final String KEY_USER_WECHAT_DETAIL_PREFIX = "user_we_chat_detail_info_";
    public void setUserWeChatDetailInfo(String userWeChatDetailInfo) {
        // Same prefix-then-user-id layout as the account info above, under its own prefix.
        commonPreference().edit().putString(KEY_USER_WECHAT_DETAIL_PREFIX + StudyCenterUserHelper.getUserId(), userWeChatDetailInfo).apply();
    }

    public String getUserWeChatDetailInfo() {
        return commonPreference().getString(KEY_USER_WECHAT_DETAIL_PREFIX + StudyCenterUserHelper.getUserId(), "");
    }
    ////升级
    private static final String KEY_APK_UPGRADE_PATH = "apk_upgrade_path";
    public void setUpgradeApkPath(String apkPath){
        // Device-wide; "" when no path was stored.
        commonPreference().edit().putString(KEY_APK_UPGRADE_PATH, apkPath).apply();
    }
    public String getUpgradeApkPath(){
        return commonPreference().getString(KEY_APK_UPGRADE_PATH, "");
    }
    ///退款提示弹窗
    private static final String KEY_POP_GUIDE_REFUND_RESTUDY = "pop_guide_refund_restudy";
    public boolean getIsAlreadyPopGuideRefundRestudy(){
        return commonPreference().getBoolean(KEY_POP_GUIDE_REFUND_RESTUDY, false);
    }


    /**
     * One-way flag; only true is ever written.
     */
    public void setIsAlreadyPopGuideRefundRestudy() {
        commonPreference().edit().putBoolean(KEY_POP_GUIDE_REFUND_RESTUDY, true).apply();
    }


    //倍速...

    public void setMediaPlaySpeed(int mediaPlaySpeed) {
        // Speed goes through PrefUtils like the video definition, not through the common file.
        PrefUtils.setMediaPlaySpeed(AbsApp.get(), mediaPlaySpeed);
    }

    public int getMediaPlaySpeed() {
        return PrefUtils.getMediaPlaySpeed(AbsApp.get());
    }


    //////////////////////////////////////////////////////////////////////////////////////////
    // FAQ问题
    ////////////////////////////////////////////////////////////////////////
    private static final String KEY_SELECT_FAQGROUP_SECONDCATEGORY = "current_select_faq_group_category";
    public void setSelectFaqGroupSecondCategoryBean(FaqServiceSecondCategoryBean faqSecondCategoryBean){
        // The key is the constant followed by the user id; the bean is stored as JSON.
        commonPreference().edit().putString(KEY_SELECT_FAQGROUP_SECONDCATEGORY + StudyCenterUserHelper.getUserId(), JsonMapper.writeValue(faqSecondCategoryBean)).apply();
    }

    public FaqServiceSecondCategoryBean getSelectFaqGroupSecondCategoryBean(){
        FaqServiceSecondCategoryBean result = null;
        try {
            // Any exception is logged and null returned.
            result = getJsonValueFromCommon(KEY_SELECT_FAQGROUP_SECONDCATEGORY + StudyCenterUserHelper.getUserId(), FaqServiceSecondCategoryBean.class);
        } catch (Exception ex) {
            YLog.error(this, ex);
        }
        return result;
    }
    private static final String KEY_FAQ_GROUP_SECONDCATEGORY_RESULT = "faq_group_second_category_list_";
    public void saveFaqGroupSecondCategoryList(String secondCategroyList){
        // The list is stored as a raw string per user and returned as null when absent.
        commonPreference().edit().putString(KEY_FAQ_GROUP_SECONDCATEGORY_RESULT + StudyCenterUserHelper.getUserId(), secondCategroyList).apply();
    }
    public String getFaqGroupSecondCategoryList(){
        return commonPreference().getString(KEY_FAQ_GROUP_SECONDCATEGORY_RESULT + StudyCenterUserHelper.getUserId(), null);
    }

    public List<String> addRecentSearchWord(String key, String word) {
        // Most recent first, eight at most. With "b,a,c" stored, adding "a" removes it, then puts
        // it in front, giving "a,b,c". With eight words and a new one, index 7 is dropped before
        // the new word goes in front. The key is chosen by the caller.
        String wordStrs = commonPreference().getString(key, null);
        List<String> words = new ArrayList<>(1);
        if (TextUtils.isEmpty(wordStrs)) {
            words = new ArrayList<>(1);
            words.add(word);
        } else {
            String[] strings = TextUtils.split(wordStrs, ",");
            words.addAll(Arrays.asList(strings));
            // remove(Object) drops the first equal entry, so a repeated word moves to the front
            // instead of appearing twice.
            if (words.contains(word)) {
                words.remove(word);
            }
            // Checked after any duplicate is removed, so a word already in a full list frees its
            // own slot and nothing else is dropped.
            if (words.size() == 8) {
                words.remove(7);
            }
            words.add(0, word);
        }
        // Words are joined with commas, so a word that itself holds a comma comes back as separate
        // words on the next split.
        wordStrs = TextUtils.join(",", words);
        commonPreference().edit().putString(key, wordStrs).apply();
        return words;
    }

    public void clearRecentSearchWord(String key) {
        // Removes the entry entirely, so the next read returns an empty list.
        commonPreference().edit().remove(key).apply();
    }

    public List<String> getRecentSearchWord(String key) {
        String wordStrs = commonPreference().getString(key, null);
        List<String> words = null;
        if (TextUtils.isEmpty(wordStrs)) {
            words = new ArrayList<>(0);
        } else {
            String[] strings = TextUtils.split(wordStrs, ",");
            // Arrays.asList gives a fixed-size list, so add or remove on this result throws
            // UnsupportedOperationException, while the empty branch returns a resizable ArrayList;
            // copy before editing.
            words = Arrays.asList(strings);
        }
        return words;
    }

    //任意网络下使用移动网络
    private static final String KEY_IS_ALLOW_MOBILE_NET_PLAY = "is_allow_mobile_net_play";
    public boolean getIsAllowMobileNetPlayVideo(){
        // False until the user allows playing over a mobile network.
        return commonPreference().getBoolean(KEY_IS_ALLOW_MOBILE_NET_PLAY, false);
    }
    public void setIsAllowMobileNetPlayVideo(boolean isAllow){
        commonPreference().edit().putBoolean(KEY_IS_ALLOW_MOBILE_NET_PLAY, isAllow).apply();
    }


    //上次显示通知的时间
    private static final String LAST_NOTIFICATION_DIALOG_SHOW_TIME = "last_notification_dialog_show_time";
    public long getLastNotificationDialogShowTime(){
        // 0 means no notification dialog time has been recorded.
        return commonPreference().getLong(LAST_NOTIFICATION_DIALOG_SHOW_TIME, 0);

    }
    public void setLastNotificationDialogShowTime(long time){
        commonPreference().edit().putLong(LAST_NOTIFICATION_DIALOG_SHOW_TIME, time).apply();

    }

    //上次显示广告弹窗的时间
    private static final String LAST_AD_DIALOG_SHOW_TIME = "last_ad_dialog_show_time";

    public void setLastAdDialogShowTime(long time) {
        // Device-wide, in the caller's units, 0 when unset.
        commonPreference().edit().putLong(LAST_AD_DIALOG_SHOW_TIME, time).apply();
    }

    public long getLastAdDialogShowTime() {
        return commonPreference().getLong(LAST_AD_DIALOG_SHOW_TIME, 0);
    }

    //////////////////////////////////////

    private static final String KEY_CREDIT_RATIO = "key_credit_ratio";

    public double getCreditRatio() {
        // Kept as text because SharedPreferences has no double type; empty or absent returns 0.0,
        // and text that is not a number makes Double.valueOf throw NumberFormatException out of
        // this method.
        String data = commonPreference().getString(KEY_CREDIT_RATIO, "");
        if (TextUtils.isEmpty(data)){
            return 0.0;
        } else {
            return Double.valueOf(data);
        }
    }

    public void setCreditRatio(double creditRatio) {
        // String.valueOf(0.5) stores "0.5", which getCreditRatio parses back.
        commonPreference().edit().putString(KEY_CREDIT_RATIO, String.valueOf(creditRatio)).apply();
    }


    private static final String KEY_ACCEPT_POLICY = "key_accept_policy";

    public void setAcceptPolicy(boolean isAccept) {
        // Device-wide; isAcceptPolicy reads false until this stores true.
        commonPreference().edit().putBoolean(KEY_ACCEPT_POLICY, isAccept).apply();
    }

    public boolean isAcceptPolicy() {
        return commonPreference().getBoolean(KEY_ACCEPT_POLICY, false);
    }

    //////////////////////////////////////////////////////////////////////////////////////
    // CSPro Ingnore Admission Assessment
    //////////////////////////////////////////////////////////////////////////////////////
    private static final String KEY_JUMP_ADMISSION_ASSESSMENT = "key_cspro_jump_admission_assessment_";

    public boolean getIsIngnoreAdmissionAssessment(int goodsId) {
        // Keyed by goods id only, so the choice is shared by every user on the device.
        return commonPreference().getBoolean(KEY_JUMP_ADMISSION_ASSESSMENT + goodsId, false);
    }

    public void setIngnoreAdmissionAssessment(boolean ingnoreAdmission, int goodsId) {
        commonPreference().edit().putBoolean(KEY_JUMP_ADMISSION_ASSESSMENT + goodsId, ingnoreAdmission).apply();
    }
    /////////
    private static final String KEY_IS_AUTO_PLAY_LIST_VIDEO = "key_auto_play_list_video";

    public void setAutoPlayListVideo(boolean autoPlayListVideo) {
        // Defaults to true when the key is absent.
        commonPreference().edit().putBoolean(KEY_IS_AUTO_PLAY_LIST_VIDEO, autoPlayListVideo).apply();
    }

    public boolean isAutoPlayListVideo() {
        return commonPreference().getBoolean(KEY_IS_AUTO_PLAY_LIST_VIDEO, true);
    }

    //保存推送消息ID
    private static final String KEY_PUSHED_MESSAGE_IDS = "key_pushed_message_ids";
    public void setPushedMessageIds(Set<String> messageId){
        // Replaces the whole stored set; to add one id, read the set, copy it, add to the copy and
        // save the copy.
        commonPreference().edit().putStringSet(KEY_PUSHED_MESSAGE_IDS, messageId).apply();
    }
    public Set<String> getPushedMessageIds(){
        // When absent a new empty HashSet is returned on each call. A set that is present may be
        // the preferences' own instance and should not be changed in place.
        return commonPreference().getStringSet(KEY_PUSHED_MESSAGE_IDS, new HashSet<String>(5));
    }

    private static final String KEY_CSPRO_INGNORE_GOODS_IDS = "key_cspro_ingnore_goods_ids";
    //忽略cspro课程提醒的商品ID
    public void setCSProIngoreAlarmGoodsIds(Set<String> goodsId){
        commonPreference().edit().putStringSet(KEY_CSPRO_INGNORE_GOODS_IDS, goodsId).apply();
    }
    public Set<String> getCSProIngoreAlarmGoodsIds(){
        // Same rules as the pushed-message set: a fresh empty set when absent, otherwise copy
        // before changing.
        return commonPreference().getStringSet(KEY_CSPRO_INGNORE_GOODS_IDS, new HashSet<String>(5));
    }

    //题库选择
    private static final String QUESTION_SET_SELECT_CATEGORY = "question_set_select_category";
    public int getQuestionSetSelectedCategory(){
        // Per user; 0 when no category has been chosen.
        return commonPreference().getInt(QUESTION_SET_SELECT_CATEGORY + StudyCenterUserHelper.getUserId(), 0);
    }
    public void saveQuestionSetSelectCategory(int secondCategoryId){
        commonPreference().edit().putInt(QUESTION_SET_SELECT_CATEGORY + StudyCenterUserHelper.getUserId(), secondCategoryId).apply();
    }

    /////////////////////////////////////////////////////////////////////////////////////
    // Course List Guide
    //////////////////////////////////////////////////////////////////////////////////////
    private static final String USER_VIDEO_GUIDE = "is_show_user_video_guide_";

    public boolean isShowUserVideoGuide() {
        // Returns true only after setHadShowUserVideoGuide has run for the current user; a new
        // user reads false.
        return commonPreference().getBoolean(USER_VIDEO_GUIDE + StudyCenterUserHelper.getUserId(), false);
    }

    public void setHadShowUserVideoGuide() {
        commonPreference().edit().putBoolean(USER_VIDEO_GUIDE + StudyCenterUserHelper.getUserId(), true).apply();
    }
    //课程列表置顶提醒

    private static final String IS_SHOW_COURSE_SET_TOP_GUIDE = "is_show_course_set_top_guide_";
    public boolean isShowCourseSetTopGuide() {
        // True only after setHasShowCourseSetTopGuide has run for this user.
        return commonPreference().getBoolean(IS_SHOW_COURSE_SET_TOP_GUIDE + StudyCenterUserHelper.getUserId(), false);
    }

    public void setHasShowCourseSetTopGuide() {
        commonPreference().edit().putBoolean(IS_SHOW_COURSE_SET_TOP_GUIDE + StudyCenterUserHelper.getUserId(), true).apply();
    }
    //隐藏的guide
    private static final String IS_SHOW_COURSE_HIDE_GUIDE = "is_show_course_hide_guide_";

    public boolean isShowCourseHideGuide() {
        // Per-user one-way flag like the other guide flags in this group.
        return commonPreference().getBoolean(IS_SHOW_COURSE_HIDE_GUIDE + StudyCenterUserHelper.getUserId(), false);
    }

    public void setHadShowCourseHideGuide() {
        commonPreference().edit().putBoolean(IS_SHOW_COURSE_HIDE_GUIDE + StudyCenterUserHelper.getUserId(), true).apply();
    }

    private static final String SELECT_HIDE_COURSE_GUIDE = "select_hide_course_guide_";

    public boolean isSelectShowHideCourseGuide() {
        // Same per-user, true-once-set pattern.
        return commonPreference().getBoolean(SELECT_HIDE_COURSE_GUIDE + StudyCenterUserHelper.getUserId(), false);
    }

    public void setSelectShowHideCourseGuide() {
        commonPreference().edit().putBoolean(SELECT_HIDE_COURSE_GUIDE + StudyCenterUserHelper.getUserId(), true).apply();
    }
    //////欢迎
    private static final String KEY_STUDY_CENTER_WELCOME_TIPS_TIME = "study_center_welcome_tips_time_";
    public long getStudyCenterWelcomeTipsTime() {
        // Per user; 0 when the welcome tip time was never saved.
        return commonPreference().getLong(KEY_STUDY_CENTER_WELCOME_TIPS_TIME + StudyCenterUserHelper.getUserId(), 0);
    }

    public void setStudyCenterWelcomeTipsTime(long time) {
        commonPreference().edit().putLong(KEY_STUDY_CENTER_WELCOME_TIPS_TIME + StudyCenterUserHelper.getUserId(), time).apply();
    }
    //过期

    private static final String KEY_STUDY_CENTER_OUT_DAY_GOODS_TIPS_TIME = "study_center_out_day_goods_time_";

    public long getStudyCenterOutDayGoodsTipsTime() {
        // Per user, with 0 meaning no tip time stored.
        return commonPreference().getLong(KEY_STUDY_CENTER_OUT_DAY_GOODS_TIPS_TIME + StudyCenterUserHelper.getUserId(), 0);
    }
    public void setStudyCenterOutDayGoodsTipsTime(long time) {
        commonPreference().edit().putLong(KEY_STUDY_CENTER_OUT_DAY_GOODS_TIPS_TIME + StudyCenterUserHelper.getUserId(), time).apply();
    }


    private static final String KEY_REVIEW_QUESTION_REPORT_GUIDE = "review_question_report_view";

    public boolean isEverShowReviewQuestionReportGuide() {
        // Device-wide one-way flag.
        return commonPreference().getBoolean(KEY_REVIEW_QUESTION_REPORT_GUIDE, false);
    }

    public void setShowReviewQuestionReportGuide() {
        commonPreference().edit().putBoolean(KEY_REVIEW_QUESTION_REPORT_GUIDE, true).apply();
    }
    private static final String KEY_REVIEW_REPORT_GUIDE = "cspro_review_and_paper_report_guide";

    public boolean isEverShowReviewAndPaperReportGuide() {
        // Separate key from the question-report guide above, so the two flags are set apart.
        return commonPreference().getBoolean(KEY_REVIEW_REPORT_GUIDE, false);
    }

    public void setShowReviewAndPaperReportGuide() {
        commonPreference().edit().putBoolean(KEY_REVIEW_REPORT_GUIDE, true).apply();
    }

    //cast
    private static final String KEY_CAST_CONFIRM = "key_cast_confirm";

    public void setCastConfirm(boolean isConfirm) {
        // Device-wide, false by default.
        commonPreference().edit().putBoolean(KEY_CAST_CONFIRM, isConfirm).apply();
    }

    public boolean isCastConfirm() {
        return commonPreference().getBoolean(KEY_CAST_CONFIRM, false);
    }

    private static final String KEY_SUPPORT_PLAY_BACKGROUND = "key_support_play_background";

    public void enablePlayBackground(boolean isEnable) {
        // Off by default until enabled.
        commonPreference().edit().putBoolean(KEY_SUPPORT_PLAY_BACKGROUND, isEnable).apply();
    }

    public boolean isSupportPlayBackground() {
        return commonPreference().getBoolean(KEY_SUPPORT_PLAY_BACKGROUND, false);
    }

    private static final String KEY_FEEDBACK_TIPS = "ever_show_feedback_tips";

    public void setEverShowFeedbackTips(boolean isEverShow) {
        // Device-wide; false when never written.
        commonPreference().edit().putBoolean(KEY_FEEDBACK_TIPS, isEverShow).apply();
    }

    public boolean isEverShowFeedbackTips() {
        return commonPreference().getBoolean(KEY_FEEDBACK_TIPS, false);
    }

    private static final String KEY_INVITE_ACTIVITY_RULE = "invite_activity_rule";

    public void setInviteActivityRule(String rule) {
        // Stored raw and returned as null when absent.
        commonPreference().edit().putString(KEY_INVITE_ACTIVITY_RULE, rule).apply();
    }

    public String getInviteActivityRule() {
        return commonPreference().getString(KEY_INVITE_ACTIVITY_RULE, null);
    }

    private static final String KEY_REVIEW_REPORT_GUIDE_DIALOG = "ever_show_review_report_guide";

    public void setEverShowReviewReportGuide(boolean isEverShow) {
        // Device-wide flag with a false default.
        commonPreference().edit().putBoolean(KEY_REVIEW_REPORT_GUIDE_DIALOG, isEverShow).apply();
    }

    public boolean isEverShowReviewReportGuide() {
        return commonPreference().getBoolean(KEY_REVIEW_REPORT_GUIDE_DIALOG, false);
    }

    ////////////////////////////////////////////////////////////////
    // 子弹题
    ////////////////////////////////////////////////////////////////
    private static final String KEY_CSPRO_BULLET_QUESTION = "cspro_bullet_question";
    public void setCSProBulletQuestion(boolean isBullet) {
        // Device-wide; reads true until switched off.
        commonPreference().edit().putBoolean(KEY_CSPRO_BULLET_QUESTION, isBullet).apply();
    }

    public boolean isCSProBulletQuestion() {
        return commonPreference().getBoolean(KEY_CSPRO_BULLET_QUESTION, true);
    }

    ////////////////////////////////////////////////////////////////////
    // CSPro入学测试
    ////////////////////////////////////////////////////////////////////
    private static final String KEY_CSPRO_ADMISSION_ASSESSMENT = "cspro_admission_assessment";

    public void setCSProAdmissionAssessment(long time) {
        // Holds a long time value, with 0 when never set.
        commonPreference().edit().putLong(KEY_CSPRO_ADMISSION_ASSESSMENT, time).apply();
    }

    public long getCSProAdmissionAssessment() {
        return commonPreference().getLong(KEY_CSPRO_ADMISSION_ASSESSMENT, 0);
    }

    ///////////////////////////////////////////////////////////////////////
    // 智课教室
    ///////////////////////////////////////////////////////////////////////

    private static final String KEY_SC_HOME_GUIDE = "sc_home_guide";

    public boolean isSCHomeGuide() {
        // One-way flag: only true is written.
        return commonPreference().getBoolean(KEY_SC_HOME_GUIDE, false);
    }

    public void setSCHomeGuide() {
        commonPreference().edit().putBoolean(KEY_SC_HOME_GUIDE, true).apply();
    }
    private static final String KEY_SC_GOODS_GUIDE = "sc_goods_guide";
    public boolean isSCGoodsGuide() {
        // Same one-way pattern under its own key.
        return commonPreference().getBoolean(KEY_SC_GOODS_GUIDE, false);
    }

    public void setSCGoodsGuide() {
        commonPreference().edit().putBoolean(KEY_SC_GOODS_GUIDE, true).apply();
    }

    private static final String KEY_SC_GOOD_DETAIL_ACTIVITY = "sc_goods_detail_activity_";
    public void setStudyGoodsDetailFirst(int goodsId) {
        // Stores false, while the getter defaults to true, so a goods id reads as first visit
        // until this has been called once for it.
        commonPreference().edit().putBoolean(KEY_SC_GOOD_DETAIL_ACTIVITY + goodsId, false).apply();
    }

    public boolean isStduyGoodsDetailFirst(int goodsId) {
        return commonPreference().getBoolean(KEY_SC_GOOD_DETAIL_ACTIVITY + goodsId, true);
    }

    private static final String KEY_LIVE_CALENDAR_PERMISSION_DENIED = "live_calendar_permission_denied";

    public boolean getCalendarEverDenied() {
        // Defaults to false when the key was never written.
        return commonPreference().getBoolean(KEY_LIVE_CALENDAR_PERMISSION_DENIED, false);
    }

    private static final String KEY_SC_COURSE_PLAY_NEXT = "sc_course_play_next";

    public void setCoursePlayNext(boolean result) {
        // Device-wide; false by default.
        commonPreference().edit().putBoolean(KEY_SC_COURSE_PLAY_NEXT, result).apply();
    }

    public boolean isCoursePlayNext() {
        return commonPreference().getBoolean(KEY_SC_COURSE_PLAY_NEXT, false);

    }

    private static final String IS_SHOW_CSPRO_TOPIC_SET_GUIDE = "is_show_cspro_topic_set_guide_";

    public boolean isShowCSProTopicSetGuide() {
        // Per user; only true is ever written by setShowCSProTopicSetGuide.
        return commonPreference().getBoolean(IS_SHOW_CSPRO_TOPIC_SET_GUIDE + StudyCenterUserHelper.getUserId(), false);
    }

    public void setShowCSProTopicSetGuide() {
        commonPreference().edit().putBoolean(IS_SHOW_CSPRO_TOPIC_SET_GUIDE + StudyCenterUserHelper.getUserId(), true).apply();
    }

    private static final String CSPRO_TOPIC_SET_AUTO_SETTINGS = "cspro_topic_set_auto_settings_";
    public boolean getCSProTopicSetAutoSetting() {
        // Per user, false when never set.
        return commonPreference().getBoolean(CSPRO_TOPIC_SET_AUTO_SETTINGS + StudyCenterUserHelper.getUserId(), false);
    }
    public void setCSProTopicSetAutoSetting(boolean auto) {
        commonPreference().edit().putBoolean(CSPRO_TOPIC_SET_AUTO_SETTINGS + StudyCenterUserHelper.getUserId(), auto).apply();
    }

    public void saveTime(String key ,long time ){
        // The key is used exactly as given, so it shares one namespace with every fixed key in
        // this class and must not reuse one of them.
        commonPreference().edit().putLong(key,time).apply();
    }
    public long getSaveTime(String key  ){
        // Returns 0 for a key never saved.
        return commonPreference().getLong(key,0);
    }

    //ROM 版本
    public void saveRomVersionName( String romVersionName ){

        // Null or empty names are ignored, so a previously stored name stays in place.
        if( TextUtils.isEmpty(romVersionName) )
            return;
        commonPreference().edit().putString ( "rom_version_name",romVersionName ).apply();
    }
    public String getRomVersionName( ){
      // Returns "" when no name has been saved.
      return   commonPreference().getString ( "rom_version_name","" )  ;
    }

    private final String KEY_SHOW_SERVICE_PROTOCOL_DIALOG = "key_show_service_protocol_dialog";

    public boolean hasShowServiceProtocolDialog() {
        // Device-wide; false until setShowServiceProtocolDialog(true).
        return commonPreference().getBoolean(KEY_SHOW_SERVICE_PROTOCOL_DIALOG, false);
    }

    public void setShowServiceProtocolDialog(boolean showed) {
        commonPreference().edit().putBoolean(KEY_SHOW_SERVICE_PROTOCOL_DIALOG, showed).apply();
    }

    /********** 折扣开关** **************/
    public void setIsOpenDiscountNotice(boolean isOpenDiscountNotice){
        // Uses a literal key; the getter defaults to true, so the notice is on until turned off.
        commonPreference().edit().putBoolean("discount_notice",isOpenDiscountNotice).apply();
    }
    public boolean getIsOpenDiscountNotice(){
       return commonPreference().getBoolean("discount_notice",true);
    }

/*****************************用户通讯权限的时间******************/
    public void setCommunicationAuthorizationTime(long time ) {
        // Literal key, device-wide, with 0 as the unset value.
        commonPreference().edit().putLong("key_communication_authorization_time", time).apply();
    }
    public long getCommunicationAuthorizationTime( ) {
        return commonPreference().getLong("key_communication_authorization_time", 0);
    }

    /**************** splash广告 ***************/

    private static final String KEY_SPLASH_IMAGE_PATH = "key_splash_image_path";

    public String getSplashAdImagePath() {
        // Null when no splash image path has been stored.
        return commonPreference().getString(KEY_SPLASH_IMAGE_PATH, null);
    }
    public void setSplashAdImagePath(String path){
        commonPreference().edit().putString(KEY_SPLASH_IMAGE_PATH, path).apply();
    }

    /*************** 推荐开关 ***********************/
    public void setIsOpenRecommend(boolean isOpenRecommend){
        // Defaults to true when never set.
        commonPreference().edit().putBoolean("key_open_recommend",isOpenRecommend).apply();
    }
    public boolean getIsOpenRecommend(){
        return commonPreference().getBoolean("key_open_recommend",true);
    }

/***************第一次播放广告****************************/
    public void setIsFirstPlayAd(long courseId){
        // Keyed per course id; storing false marks it as played, and the getter reads true for any
        // course not yet marked.
        commonPreference().edit().putBoolean("key_is_first_play_ad_"+courseId,false).apply();
    }
    public boolean getIsFirstPlayAd(long courseId){
        return commonPreference().getBoolean("key_is_first_play_ad_"+courseId,true);
    }

/***************第一次打开课程详情****************************/
    public void setIsFirstOpenCourseDetails(){
        // Stores false; the getter reads true until this has run once.
        commonPreference().edit().putBoolean("key_is_first_open_coursedetails",false).apply();
    }
    public boolean getIsFirstOpenCourseDetails(){
        return commonPreference().getBoolean("key_is_first_open_coursedetails",true);
    }
/***************第二次打开课程详情****************************/
    public void setIsSecondOpenCourseDetails(){
        // Same inverted pattern as the first-open flag, under its own key.
        commonPreference().edit().putBoolean("key_is_second_open_coursedetails",false).apply();
    }
    public boolean getIsSecondOpenCourseDetails(){
        return commonPreference().getBoolean("key_is_second_open_coursedetails",true);
    }

/***************从更多中第一次打开课程详情列表****************************/
    public void setIsFirstOpenCourseDetailsMore() {
        // Same inverted first-time pattern, under its own key.
        commonPreference().edit().putBoolean("key_is_first_open_coursedetails_more",false).apply();
    }
    public boolean getIsFirstOpenCourseDetailsMore(){
        return commonPreference().getBoolean("key_is_first_open_coursedetails_more",true);
    }

/***************规划弹窗****************************/
    public void setPlanningMakeUpReport(int categoryId,boolean isPop) {
        // Per category, not per user; the getter returns true for categories never written.
        commonPreference().edit().putBoolean("cspro_planning_make_up_report_"+categoryId,isPop).apply();
    }
    public boolean getPlanningMakeUpReport(int categoryId){
      return commonPreference().getBoolean("cspro_planning_make_up_report_"+categoryId,true);
    }
/***************新人优惠 + 折扣优惠****************************/
    private static final String NEW_GIFT_SHOW_COUNT= "_new_gift_show_count";
    public void saveNewGiftShowCount( int count ){
        // Per user; reads 0 until a count is saved.
        commonPreference().edit().putInt(StudyCenterUserHelper.getUserId()+NEW_GIFT_SHOW_COUNT ,count ).apply();
    }
    public int getNewGiftShowCount(){
        return commonPreference().getInt(StudyCenterUserHelper.getUserId()+NEW_GIFT_SHOW_COUNT ,  0 ) ;
    }
    private static final String NEW_GIFT_CHECK_DRAW_COUNT= "_new_gift_check_draw_count";
    public void updateNewGiftCheckNoDrawCountFromNet () {
        // Reads, adds one, then writes back: a stored 2 becomes 3, and an absent count becomes 1.
        int  count = getNewGiftCheckNoDrawCountFromNet();
        commonPreference().edit().putInt(
                StudyCenterUserHelper.getUserId() + NEW_GIFT_CHECK_DRAW_COUNT ,++count
        ).apply();
    }
    public int getNewGiftCheckNoDrawCountFromNet ( ){
        return commonPreference().getInt(StudyCenterUserHelper.getUserId()+NEW_GIFT_CHECK_DRAW_COUNT ,  0 ) ;
    }

/***************崩溃的次数****************************/
    private static final String APP_CRASH_COUNT = "app_crash_count";
    private void setCrashCount( int crashCount) {
        // commit() writes synchronously before returning, unlike the apply() calls elsewhere, so
        // the new count is on disk when the call ends.
        commonPreference().edit().putInt(APP_CRASH_COUNT, crashCount).commit();
    }
    public int getCrashCount( ) {
        return commonPreference().getInt(APP_CRASH_COUNT, 0);
    }
    public void updateCrashCount() {
        // Read then increment: 0 stored becomes 1, and each later call adds one more.
        int crashCount = getCrashCount( ) ;
        setCrashCount( ++crashCount );
    }

    /************************子弹题功能开关******************************/
    public void setSCBulletQuestion(long resourceId, boolean isBullet) {
        // Keyed per resource id; the getter reads true for ids never written.
        commonPreference().edit().putBoolean("sc_bullet_question_" + resourceId, isBullet).apply();
    }
    public boolean isSCBulletQuestion(long resourceId) {
        return commonPreference().getBoolean("sc_bullet_question_" + resourceId, true);
    }

    public void setIsReceiveJpush(Context context, boolean receiveJpush) {
        // Per user under the key "<userId>_switch_push"; the getter returns true, meaning receive,
        // when unset.
        commonPreference().edit().putBoolean(StudyCenterUserHelper.getUserId()+"_switch_push", receiveJpush).apply();
    }

    public boolean isReceiveJpush(Context context) {
        return commonPreference().getBoolean(StudyCenterUserHelper.getUserId()+"_switch_push", true);
    }
    ///////////////////////////////////////////////////////////////////////////
    // 用户上报的操作日志记录的时间
    //////////////////////////////////////////////////////////////////////////
    private static final String REPORT_LOG_TIME = "manual_report_log_time";

    public void setReportLogTime(Context context, long time) {
        // Device-wide; getReportLogTime returns 0 when no time has been stored.
        commonPreference().edit().putLong(REPORT_LOG_TIME, time).apply();
    }

    public long getReportLogTime(Context context) {
        return commonPreference().getLong(REPORT_LOG_TIME, 0);
    }
}
