/*
 * List-style banner row. It stores the NewBannerBean list exactly as given, without the padding
 * that ExamChannelHeaderBannerModel applies, and reports ITEM_TYPE_LIST_BANNER.
 */
package com.zaltenex.newclass.mall.examchannel.model;

import static com.zaltenex.newclass.mall.examchannel.factory.ExamChannelItemTypeFactory.ITEM_TYPE_LIST_BANNER;

import com.edu24.data.server.study.entity.NewBannerBean;
import com.lorlanex.android.platform.model.Visitable;

import java.util.List;

/**
 * 配置成列表的 Banner
 */

public class ExamChannelListBannerModel implements Visitable {

    private List<NewBannerBean> mBanners;

    public List<NewBannerBean> getBanners() {
        return mBanners;
    }

    public void setBanners(List<NewBannerBean> banners) {
        mBanners = banners;
    }

    @Override
    public int type() {
        return ITEM_TYPE_LIST_BANNER;
    }

}
