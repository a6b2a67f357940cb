/*
 * Source-only annotation holding the int codes for the goods detail sections, from course intro at
 * 0 to recommended goods at 5.
 */
package com.zaltenex.newclass.mall.goodsdetail;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface UNIT_TYPE {
    // 课程简介
    int TYPE_GOODS_INTRO = 0;
    // 课程表
    int TYPE_GOODS_SCHEDULE = 1;
    // 师资信息
    int TYPE_GOODS_TEACHER = 2;
    // 留言评价
    int TYPE_GOODS_COMMENT = 3;
    // 其他商品
    int TYPE_OTHER_LIST = 4;
    // 推荐商品
    int TYPE_GOODS_RECOMMEND = 5;
}
