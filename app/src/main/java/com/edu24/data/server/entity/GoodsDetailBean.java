/*
 * Holds the nested GoodsDetailInfo, the details of one goods item. A static converter copies those
 * details into a DBUserGoods entity for the user's goods table.
 */
package com.edu24.data.server.entity;

import com.edu24.data.db.entity.DBUserGoods;
import java.io.Serializable;

public class GoodsDetailBean implements Serializable {

    public static class GoodsDetailInfo implements Serializable {

        public int id;
        public String name;
        public int firstCategory;
        public int secondCategory;
        public String secondCategoryName;
        public int categoryId;
        public long startTime;
        public long endTime;
        public int lessonCount;
        
        /** The goods as a row of the user's goods table. */
        public static DBUserGoods convertGoodsDetailInfo(GoodsDetailInfo info) {
            // Copies nine fields one to one; a null info throws NullPointerException at the first
            // read. DBUserGoods fields not set here keep whatever its constructor gives them.
            DBUserGoods goods = new DBUserGoods();
            goods.setGoodsId(info.id);
            goods.setGoodsName(info.name);
            goods.setFirstCategory(info.firstCategory);
            goods.setSecondCategory(info.secondCategory);
            goods.setSecondCategoryName(info.secondCategoryName);
            goods.setCategoryId(info.categoryId);
            goods.setStartTime(info.startTime);
            goods.setEndTime(info.endTime);
            goods.setLessonCount(info.lessonCount);
            return goods;
        }
    }
}
