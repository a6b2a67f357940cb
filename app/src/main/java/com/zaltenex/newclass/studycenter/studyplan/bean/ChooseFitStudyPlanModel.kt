/*
 * Holds the study plan selection in LiveData fields: plan id, plan name, selected exam category
 * string and category sort list. A process-wide instance comes from getInstance, while Factory
 * builds separate instances carrying mKey for a ViewModelProvider. The setters and clear use
 * postValue, so new values land later on the main thread, and a value getter called right after a
 * set can still return the old value.
 */
package com.zaltenex.newclass.studycenter.studyplan.bean

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.edu24.data.server.sc.entity.SCGoodsProductCategorySort
import com.google.gson.Gson

/**
 * 选择考试Viewmodel
 */
class ChooseFitStudyPlanModel(val mKey: String? = null) : ViewModel() {

    companion object {
        @JvmStatic
        fun getInstance(): ChooseFitStudyPlanModel = Inner.manager
    }

    /**
     * The shared instance is created with a null mKey the first time Inner is accessed.
     */
    private object Inner {
        val manager: ChooseFitStudyPlanModel = ChooseFitStudyPlanModel()
    }

    class Factory(private val mKey: String?) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ChooseFitStudyPlanModel(mKey) as T
        }
    }

    /**
     * 选中的学习计划Id
     */
    val studyPlanId: MutableLiveData<Long?> = MutableLiveData<Long?>()

    fun setStudyPlanId(value: Long?) {
        studyPlanId.postValue(value)
    }

    /**
     * 选择的学习计划名称
     */
    val studyPlanName: MutableLiveData<String?> = MutableLiveData<String?>()

    fun setStudyPlanName(value: String?) {
        studyPlanName.postValue(value)
    }

    /**
     * 用户选中的考试
     */
    val userSelectedCategory: MutableLiveData<String?> = MutableLiveData<String?>()

    fun setUserSelectedCategory(value: String?) {
        userSelectedCategory.postValue(value)
    }

    /**
     * 选择相关考试Id
     */
    val userSelectedCategorySort: MutableLiveData<List<SCGoodsProductCategorySort>?> = MutableLiveData()

    fun setUserSelectedCategorySortList(value: List<SCGoodsProductCategorySort>?) {
        userSelectedCategorySort.postValue(value)
    }

    fun getStudyPlanIdValue(): Long? {
        return studyPlanId.value
    }

    fun getStudyPlanNameValue(): String? {
        return studyPlanName.value
    }

    val userSelectedCategoryValue: String?
        get() = userSelectedCategory.value

    /**
     * Serializes the current list with Gson, and a null list gives the JSON text null.
     */
    val userSelectedCategorySortStrValue: String?
        get() = Gson().toJson(userSelectedCategorySort.value)

    val userSelectedCategorySortListValue: List<SCGoodsProductCategorySort>?
        get() = userSelectedCategorySort.value

    /**
     * Posts null to all four fields, so like the setters the reset lands later on the main thread.
     */
    fun clear() {
        setStudyPlanId(null)
        setStudyPlanName(null)
        setUserSelectedCategory(null)
        setUserSelectedCategorySortList(null)
    }
}
