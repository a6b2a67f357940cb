/*
 * Defines integer view-type codes for the goods detail list's sections, from recommended courses
 * through course info, coupons, comments, teachers, web details, schedule entries and group
 * buying. Codes 1 to 18 run in sequence, while the intro-anchor tabs code stands apart at 110;
 * every value is distinct, so each code names one section kind.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder

//推荐课
const val GOODS_DETAIL_VH_RECOMMEND = 1

//课程关键信息
const val GOODS_DETAIL_VH_COURSE_INFO = 2

//优惠券与促销
const val GOODS_DETAIL_VH_COUPON = 3

//赠品与服务
const val GOODS_DETAIL_VH_SERVICE_GIFT = 4

//私域流量控件
const val GOODS_DETAIL_VH_WECHAT_SALE = 5

//评价title
const val GOODS_DETAIL_VH_COMMENT_TITLE = 6

//评价
const val GOODS_DETAIL_VH_COMMENT = 7

//课程详情锚定tabs
const val GOODS_DETAIL_INTRO_LOCATION = 110

//讲师
const val GOODS_DETAIL_VH_TEACHER_GROUP = 8

//课程详情
const val GOODS_DETAIL_VH_WEB = 9

//日程质押精品课
const val GOODS_DETAIL_VH_SCHEDULE_TITLE = 10
//质押精品课试听课节title
const val GOODS_DETAIL_VH_PRE_LISTEN_TITLE = 11
//质押精品课试听课节
const val GOODS_DETAIL_VH_PRE_LISTEN_PRODUCT_LESSON = 12
//质押精品课课表
const val GOODS_DETAIL_VH_PRE_LISTEN_COURSE_SCHEDULE = 13

//日程相关 课程跳转 预约开课
const val GOODS_DETAIL_VH_PRODUCT_SCHEDULE_CATEGORY = 14
const val GOODS_DETAIL_VH_PRE_PRODUCT_SCHEDULE_PRODUCT = 15

/**
 * Codes 16 to 18 have no labels; like the rest they are plain Int constants, so any new code must
 * avoid every value already used here, including 110.
 */
const val GOODS_DETAIL_VH_COURSE_SCHEDULE = 16
const val GOODS_DETAIL_VH_SCHEDULE_ALL = 17

//商品详情拼团
const val GOODS_DETAIL_VH_GROUP_BUY = 18
