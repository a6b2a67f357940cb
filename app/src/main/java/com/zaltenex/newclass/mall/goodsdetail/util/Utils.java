/*
 * Looks up a category by id in local storage and returns its name, or an empty string when no
 * category has that id.
 */
package com.zaltenex.newclass.mall.goodsdetail.util;

import com.edu24.data.server.entity.Category;
import com.zaltenex.newclass.storage.DbStore;

public class Utils {
    public static String getCategoryName(int categoryId) {
        // 查找categoryId 是否存在
        Category category = DbStore.g().getCategoryStorage().getCategoryById(categoryId);
        if (category != null) {
            return category.name;
        }
        return "";
    }
}
