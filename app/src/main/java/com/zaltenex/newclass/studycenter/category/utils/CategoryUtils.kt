/*
 * Helper functions for subject categories. They look up names and aliases in the local category
 * database, filter lists between the two category entity types, and read cached category lists
 * back from JSON. getCategoryListFromCache ties the cache pieces together: caller-supplied checks
 * gate the read, then getCategoriesByJson parses the stored string and falls back to an empty
 * list. getCategoryListKey builds the matching cache key from the account user id and the goods
 * id.
 */
package com.zaltenex.newclass.studycenter.category.utils

import android.text.TextUtils

import com.edu24.data.server.entity.Category
import com.edu24.data.server.sc.entity.SCGoodsProductCategory
import com.edu24.data.server.sc.entity.SCGoodsProductCategorySort
import com.zaltenex.newclass.storage.DbStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorlanex.android.service.ServiceFactory

/**
 * 分类工具方法
 */
public object CategoryUtils {

    /**
     * 根据科目ID获取科目名称
     */
    public fun getCategoryName(id: Int): String? {
        // A non-positive id returns an empty string without touching the database.
        if (id <= 0) {
            return "";
        }
        val dbStore = DbStore.g()
        val category: Category? = dbStore.categoryStorage.getCategoryById(id)

        // A stored category returns its name, which may itself be null. A missing category falls
        // through to the empty string.
        category?.let { return it?.name }

        return "";
    }

    /**
     * 根据科目ID获取科目别名
     */
    public fun getCategoryAliasName(id: Int): String? {
        // Unlike getCategoryName, there is no id check here. The alias is preferred, and a null or
        // empty alias falls back to the name.
        val dbStore = DbStore.g()
        val category: Category? = dbStore.categoryStorage.getCategoryById(id)

        category?.let {
            return if (TextUtils.isEmpty(it?.alias)) {
                it?.name
            } else {
                it?.alias
            }
        }

        return "";
    }

    /**
     * Keeps only elements that are SCGoodsProductCategory instances. A null input gives an empty
     * list, and the result is never null despite the nullable return type.
     */
    fun changeCategories(sortList : List<SCGoodsProductCategorySort>?): List<SCGoodsProductCategory>? {
        val resultList = ArrayList<SCGoodsProductCategory>()
        sortList?.forEach {
            if (it is SCGoodsProductCategory) {
                resultList.add(it)
            }
        }
        return resultList;
    }

    /**
     * This is the reverse filter of changeCategories: elements that are not
     * SCGoodsProductCategorySort instances are dropped.
     */
    fun changeCategoriesToSort(sortList : List<SCGoodsProductCategory>?): List<SCGoodsProductCategorySort>? {
        val resultList = ArrayList<SCGoodsProductCategorySort>()
        sortList?.forEach {
            if (it is SCGoodsProductCategorySort) {
                resultList.add(it)
            }
        }
        return resultList;
    }

    /**
     * 根据本地Json缓存数据获取权益分类信息
     */
    public fun getCategoriesByJson(secondCategoryString: String?): List<SCGoodsProductCategory> {
        var resultList : List<SCGoodsProductCategory> = emptyList();
        // A null or empty string returns the empty list, and any parse failure is swallowed with
        // the same result.
        try {
            secondCategoryString?.let {
                if (!TextUtils.isEmpty(it)) {
                    resultList = Gson().fromJson(it, object : TypeToken<List<SCGoodsProductCategory>>() {}.type)
                }
            }
        } catch (e: Exception) {
        }

        return resultList;
    }

    /**
     * 获取权益分类列表Key
     */
    public fun getCategoryListKey(goodsId: Any?) : String {
        val accountService = ServiceFactory.getAccountService()
        // A null goodsId becomes 0. For example, uid 7 and goodsId 12 give
        // "712goods_category_sort_list".
        return String.format("%s%sgoods_category_sort_list", accountService.uid, goodsId ?: 0)
    }

    /**
     * 获取权益分类Ids
     */
    public fun getCategoryIdList(datas: List<SCGoodsProductCategory>) : List<Long> {
        val categoryIds = ArrayList<Long>()
        val size = datas.size
        for (i in  0 until size) {
            categoryIds.add(datas[i].category)
        }
        return categoryIds
    }

    /**
     * 从缓存中获取分类信息
     */
    public fun getCategoryListFromCache(checkIsNull: () -> Boolean, checkIsContains: () -> Boolean, getCacheJsonStr: () -> String?) : List<SCGoodsProductCategory> {
        var resultList : List<SCGoodsProductCategory> = emptyList();
        // checkIsContains runs only when checkIsNull returns true, and the JSON getter runs only
        // when both return true.
        if (checkIsNull() && checkIsContains()) {
            resultList = CategoryUtils.getCategoriesByJson(getCacheJsonStr());
        }
        return resultList;
    }
}
