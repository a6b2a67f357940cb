/*
 * Int view-type codes that each exam channel row model returns from type(), one code per kind of
 * row, from 1 to 8 with no repeats. The live video and live image codes are derived from the live
 * code (2 + 1 = 3, 2 + 2 = 4), so changing ITEM_TYPE_LIVE moves both and can clash with
 * ITEM_TYPE_COURSE.
 */
package com.zaltenex.newclass.mall.examchannel.factory;

/**
 * 考试频道列表条目类型
 */
public class ExamChannelItemTypeFactory {
    /**
     * 头部 Banner
     */
    public static final int ITEM_TYPE_HEADER_BANNER = 1;

    /**
     * 直播课条目
     */
    public static final int ITEM_TYPE_LIVE = 2;

    /**
     * 直播课视频条目
     */
    public static final int ITEM_TYPE_LIVE_VIDEO = ITEM_TYPE_LIVE + 1;

    /**
     * 直播课展示的图片
     */
    public static final int ITEM_TYPE_LIVE_IMAGE = ITEM_TYPE_LIVE + 2;

    /**
     * 课程 Item
     */
    public static final int ITEM_TYPE_COURSE = 5;

    /**
     * 文字标题
     */
    public static final int ITEM_TYPE_TEXT_TITLE = 6;

    /**
     * Returned by ExamChannelListBannerModel for banners that are configured as a list.
     */
    public static final int ITEM_TYPE_LIST_BANNER = 7;

    /**
     * 绑定微信
     */
    public static final int ITEM_TYPE_WECHAT_SALE = 8;
}
