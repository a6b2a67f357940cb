/*
 * Live course row of the exam channel list. It holds one GoodsLiveDetailBean, the listener for
 * taps on it, and a flag marking whether it is the last live item. The static getFirstLiveCourse
 * scans a whole live list to choose one course to feature: among courses that LiveTimeUtils
 * reports as on air and whose liveUrl contains ".m3u8", it picks the one with the earliest
 * startTime.
 */
package com.zaltenex.newclass.mall.examchannel.model;

import static com.zaltenex.newclass.mall.examchannel.factory.ExamChannelItemTypeFactory.ITEM_TYPE_LIVE;

import android.text.TextUtils;

import com.edu24.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.zaltenex.newclass.mall.examchannel.viewholder.ExamChannelBaseLiveViewHolder;
import com.lorlanex.android.liveplatform.LiveTimeUtils;
import com.lorlanex.android.platform.model.Visitable;
import com.yy.android.educommon.log.YLog;

import java.util.List;

/**
 * 直播课 Model
 */
public class ExamChannelLiveModel implements Visitable {

    /** 当前课程详情 */
    private GoodsLiveDetailBean mLiveCourse;

    private ExamChannelBaseLiveViewHolder.OnGoodsLiveItemClickListener mOnGoodsLiveItemClickListener;

    /**
     * Defaults to false and is set only by the caller.
     */
    private boolean isLastLiveData;

    public GoodsLiveDetailBean getLiveCourse() {
        return mLiveCourse;
    }

    public void setLiveCourse(GoodsLiveDetailBean liveCourse) {
        mLiveCourse = liveCourse;
    }

    public ExamChannelBaseLiveViewHolder.OnGoodsLiveItemClickListener getOnGoodsLiveItemClickListener() {
        return mOnGoodsLiveItemClickListener;
    }

    public void setOnGoodsLiveItemClickListener(ExamChannelBaseLiveViewHolder.OnGoodsLiveItemClickListener onGoodsLiveItemClickListener) {
        mOnGoodsLiveItemClickListener = onGoodsLiveItemClickListener;
    }

    @Override
    public int type() {
        return ITEM_TYPE_LIVE;
    }

    public boolean isLastLiveData() {
        return isLastLiveData;
    }

    public void setLastLiveData(boolean lastLiveData) {
        isLastLiveData = lastLiveData;
    }

    /**
     * 获取要以大视频或大图的形式展示的直播课
     * @param liveCourseList 直播课列表
     * @return 正在直播且带有 m3u8 直播地址的课程中开始时间最早的一门，没有则为 null
     */
    public static GoodsLiveDetailBean getFirstLiveCourse(List<GoodsLiveDetailBean> liveCourseList) {
        // A null list throws NullPointerException when size() is called, and so does a null
        // element. An empty list, or one with no qualifying course, returns null.
        GoodsLiveDetailBean lastedLiveCourse = null;
        for(int i = 0; i < liveCourseList.size(); i++){
            GoodsLiveDetailBean  goodsLiveDetailBean = liveCourseList.get(i);
            if (LiveTimeUtils.isCourseOnLive(goodsLiveDetailBean.startTime, goodsLiveDetailBean.endTime)) {
                // On-air courses with an empty URL, or a URL without ".m3u8", are logged and
                // skipped. Courses that are not on air are skipped without a log.
                if(!TextUtils.isEmpty(goodsLiveDetailBean.liveUrl) && goodsLiveDetailBean.liveUrl.contains(".m3u8")){
                    if (lastedLiveCourse == null) {
                        lastedLiveCourse = goodsLiveDetailBean;
                    } else {
                        /// 取开始时间最早的那一门课程
                        if (goodsLiveDetailBean.startTime < lastedLiveCourse.startTime) {
                            lastedLiveCourse = goodsLiveDetailBean;
                        }
                    }
                }else{
                    YLog.error("live url ",goodsLiveDetailBean.id + " / "+goodsLiveDetailBean.liveLessonName + " live url is empty");
                }
            }
        }

        return lastedLiveCourse;
    }

}
