/*
 * Plain holder for one load of the exam channel page, filled field by field in
 * ExamChannelPresenter's zip step.
 */
package com.zaltenex.newclass.mall.examchannel.model;

import com.edu24.data.server.entity.CourseGroup;
import com.edu24.data.server.entity.GoodsGroupListBean;
import com.edu24.data.server.entity.NewBanner;
import com.edu24.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.edu24.data.server.study.entity.NewBannerBean;
import com.edu24.data.server.wechatsale.response.BindWechatSaleRes;

import java.util.List;

/**
 * 考试频道页面数据模型
 */
public class ExamChannelDataModel {
    public List<NewBanner> headerBannerList;
    public List<GoodsLiveDetailBean> liveCourseList; // 直播课列表
    public List<CourseGroup> mCourseGroupList; // 精品课列表
    public List<GoodsGroupListBean> moreGoodCourseList; //好课列表
    public List<NewBannerBean> listBannerList; // 配置成列表的 banner
    /**
     * Set only when the binding response carries data. Otherwise it stays null, so readers must
     * check for null.
     */
    public BindWechatSaleRes.BindWechatSaleBean mBindWechatSaleBean;
}
