/*
 * Plain holder for one load of study center data: banner, welcome tips, guide video URL, recent
 * lives, course result, bought-goods categories and two int deal values. Unlike the row models, it
 * does not implement Visitable, so it is not a list item itself. Every field stays null or 0 until
 * its setter is called, and the setters store the given reference as is.
 */
package com.zaltenex.newclass.studycenter.home.model;

import com.edu24.data.server.entity.RecentLive;
import com.edu24.data.server.sc.entity.UserBuyGoodsSecondCategory;
import com.edu24.data.server.study.entity.NewBannerBean;
import com.zaltenex.newclass.studycenter.home.entity.StudyCenterCourseResult;

import java.util.List;

public class StudyCenterDataModel {

    private NewBannerBean mBanner;
    private String mWelcomeTips;
    private String mUserGuideVideoUrl;

    // 最近直播
    private List<RecentLive> mLiveList;
    // 课程列表
    private StudyCenterCourseResult mStudyCenterCourseResult;

    /**
     * 已购课分类
     */
    private List<UserBuyGoodsSecondCategory> mUserBuyGoodsSecondCategoryList;

    public List<UserBuyGoodsSecondCategory> getUserBuyGoodsSecondCategoryList() {
        return mUserBuyGoodsSecondCategoryList;
    }

    public void setUserBuyGoodsSecondCategoryList(List<UserBuyGoodsSecondCategory> userBuyGoodsSecondCategoryList) {
        mUserBuyGoodsSecondCategoryList = userBuyGoodsSecondCategoryList;
    }

    public NewBannerBean getBanner() {
        return mBanner;
    }

    public void setBanner(NewBannerBean banner) {
        mBanner = banner;
    }

    public String getWelcomeTips() {
        return mWelcomeTips;
    }

    public void setWelcomeTips(String welcomeTips) {
        mWelcomeTips = welcomeTips;
    }

    public String getUserGuideVideoUrl() {
        return mUserGuideVideoUrl;
    }

    public void setUserGuideVideoUrl(String userGuideVideoUrl) {
        mUserGuideVideoUrl = userGuideVideoUrl;
    }

    public List<RecentLive> getLiveList() {
        return mLiveList;
    }

    public void setLiveList(List<RecentLive> liveList) {
        mLiveList = liveList;
    }

    public StudyCenterCourseResult getStudyCenterCourseResult() {
        return mStudyCenterCourseResult;
    }

    public void setStudyCenterCourseResult(StudyCenterCourseResult studyCenterCourseResult) {
        mStudyCenterCourseResult = studyCenterCourseResult;
    }

    /**
     * Both deal values are kept as plain ints, and no check or conversion happens in this class.
     */
    private int dealCount;

    /**
     * 是否首次成交
     */
    private int isFirstDeal;


    public int getDealCount() {
        return dealCount;
    }

    public void setDealCount(int dealCount) {
        this.dealCount = dealCount;
    }

    /**
     * Returns the raw int; which values mean a first deal is left to the caller.
     */
    public int getIsFirstDeal() {
        return isFirstDeal;
    }

    public void setIsFirstDeal(int isFirstDeal) {
        this.isFirstDeal = isFirstDeal;
    }

}
