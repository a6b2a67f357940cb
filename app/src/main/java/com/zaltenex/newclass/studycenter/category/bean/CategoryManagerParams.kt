package com.zaltenex.newclass.studycenter.category.bean

import com.edu24.data.server.sc.entity.SCGoodsProductCategorySort

/**
 * 科目切换管理需要的参数
 */
public class CategoryManagerParams {
    /* 权益分类list*/
    var mSCGoodsProductCategoryList : List<SCGoodsProductCategorySort>? = null;
    /* 订单ID*/
    var mOrderId : Long = 0;
    /* 主商品ID*/
    var mGoodsId : Int = 0;
    /* 二级科目ID*/
    var mSecondCategoryId : Int = 0;
    /* 类型*/
    var mBuyType : Int = 0;
}
