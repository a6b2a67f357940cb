/*
 * Stores study-center settings in one private SharedPreferences file, study_center_pref. Each
 * setter and its getter write out the same key string separately, so changing one key means
 * changing it in both. Some keys append the account uid, and also goodsId, so values are kept per
 * user. Lists are saved as Gson JSON or as string sets, and writes use apply, which returns before
 * the disk write completes.
 */
package com.zaltenex.newclass.utils

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.edu24.data.server.faq.entity.FAQCategory
import com.edu24.data.server.sc.entity.SCGoodsProductCategory
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorlanex.android.service.ServiceFactory

object StudyCenterPreUtils {
    private val PREF_NAME = "study_center_pref"
    private fun getPref(context: Context): SharedPreferences {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    /**
     * 设置 课程列表 分类排序
     */
    fun setSecondCategorySort(context: Context, dataList: List<SCGoodsProductCategory?>?) {
        // A null or empty list leaves the stored value as it was, so this method cannot clear it.
        if (dataList != null && dataList.size > 0) {
            val key = "index_second_category"
            val gson = Gson()
            getPref(context).edit().putString(key, gson.toJson(dataList)).apply()
        }
    }

    /**
     * 获取 课程列表 分类排序
     */
    fun getSecondCategorySort(context: Context): List<SCGoodsProductCategory>? {
        val key = "index_second_category"
        val gson = Gson()
        val secondCategoryString = getPref(context).getString(key, "")
        // A missing or empty value gives an empty list; malformed JSON makes Gson throw.
        var scGoodsProductCategoryList: List<SCGoodsProductCategory>? = ArrayList()
        if (!TextUtils.isEmpty(secondCategoryString)) {
            scGoodsProductCategoryList = gson.fromJson<List<SCGoodsProductCategory>>(
                secondCategoryString, object : TypeToken<List<SCGoodsProductCategory?>?>() {}.type
            )
        }
        return scGoodsProductCategoryList
    }

    /**
     * 记录当前点击日历的时间
     */
    fun setStudyCenterCalendarClickTime(context: Context) {
        // The uid is joined with no separator, e.g. uid 123 gives
        // study_center_calendar_click_time123.
        val key = ("study_center_calendar_click_time"
                + ServiceFactory.getAccountService().uid)
        getPref(context).edit().putLong(key, System.currentTimeMillis()).apply()
    }

    /**
     * 获取记录的日历点击时间
     */
    fun getStudyCenterCalendarClickTime(context: Context): Long {
        val key = ("study_center_calendar_click_time"
                + ServiceFactory.getAccountService().uid)
        // 0 when this user has no recorded click.
        return getPref(context).getLong(key, 0L)
    }

    /**
     * 判断某些操作是否已经做过
     */
    fun beenDone(context: Context, tag: String?): Boolean {
        // Returns the old flag and sets it to true, so the first call for a tag returns false and
        // every later call returns true; checkTag reads without setting.
        val beenDone = getPref(context).getBoolean(tag, false)
        if (!beenDone) getPref(context).edit().putBoolean(tag, true).apply()
        return beenDone
    }

    /**
     * 验证是否已经做过
     */
    fun checkTag(context: Context, tag: String?): Boolean {
        return getPref(context).getBoolean(tag, false)
    }

    /**
     * 设置 课程选择二级分类 的保存记录
     */
    fun setStudyDetailsSelectedCategoryId(context: Context, goodsId: Any, categoryId: Long) {
        // Key joins prefix, uid and goodsId's string form, so an Int 5 and a Long 5 give the same
        // key.
        val key = ("study_detailsselected_categoryid" + ServiceFactory.getAccountService()
            .uid + goodsId)
        getPref(context).edit().putLong(key, categoryId).apply()
    }

    /**
     * 得到 课程选择二级分类 的保存记录
     */
    fun getStudyDetailsSelectedCategoryId(context: Context, goodsId: Any): Long {
        val key = ("study_detailsselected_categoryid" + ServiceFactory.getAccountService()
            .uid + goodsId)
        return getPref(context).getLong(key, 0L)
    }

    /**
     * 将当前用户所拥有的分类权限保存本地
     */
    fun setCurGoodIds(context: Context, list: List<FAQCategory>?) {
        // Ids are kept as strings, and duplicates are dropped; a null list saves an empty set,
        // which checkCategoryHasPermissionIsEmpty reports as empty.
        val idList: MutableSet<String> = LinkedHashSet()
        if (list != null) {
            for (faqCategory in list) {
                idList.add(faqCategory.id.toString())
            }
        }
        val key = "goodsId_faq_category"
        getPref(context).edit().putStringSet(key, idList).apply()
    }

    /**
     * 验证当前分类是否有权限去答疑
     */
    fun checkCurCategoryHasPermission(context: Context, categoryId: Long): Boolean {
        val key = "goodsId_faq_category"
        val goodsIdList = getPref(context).getStringSet(key, null)
        // categoryId is matched by its decimal text, so it must equal an id's string form as
        // written by setCurGoodIds.
        return goodsIdList != null && goodsIdList.contains(categoryId.toString())
    }

    /**
     * 验证分类权限是否为空
     */
    fun checkCategoryHasPermissionIsEmpty(context: Context): Boolean {
        val key = "goodsId_faq_category"
        val goodsIdList = getPref(context).getStringSet(key, null)
        // True both when nothing was saved and when an empty set was saved.
        return goodsIdList == null || goodsIdList.isEmpty()
    }

    /**
     * 将禁止记录的试卷id保存本地
     */
    fun saveForbiddenRecordExamSet(context: Context, set: Set<String>) {
        val key = "forbidden_record_exam_set"
        getPref(context).edit().putStringSet(key, set).apply()
    }

    /**
     * 验证当前试卷是否禁止记录
     *
     * @return true: 禁止记录，false: 允许记录
     */
    fun isForbiddenRecordExam(context: Context, examId: String): Boolean {
        val key = "forbidden_record_exam_set"
        val forbiddenRecordExamSet = getPref(context).getStringSet(key, null)
        // False when no set has been saved.
        return forbiddenRecordExamSet != null && forbiddenRecordExamSet.contains(examId)
    }
}
