/*
 * Header banner row of the exam channel list, holding the banner list and the name of the page it
 * belongs to.
 */
package com.zaltenex.newclass.mall.examchannel.model;

import static com.zaltenex.newclass.mall.examchannel.factory.ExamChannelItemTypeFactory.ITEM_TYPE_HEADER_BANNER;

import com.edu24.data.server.entity.NewBanner;
import com.lorlanex.android.platform.model.Visitable;

import java.util.List;

/**
 * 头部 Banner
 */
public class ExamChannelHeaderBannerModel implements Visitable {

    private List<NewBanner> mBanners;

    private String belongPage;

    public List<NewBanner> getBanners() {
        return mBanners;
    }

    public String getBelongPage() {
        return belongPage;
    }

    public void setBelongPage(String belongPage) {
        this.belongPage = belongPage;
    }

    /**
     * Changes the caller's list in place when it has two or more items: the last item is put at
     * the front and the first item at the end, so [A, B, C] becomes [C, A, B, C, A]. Null, empty
     * and one-item lists are stored unchanged. Passing the same list twice pads it twice.
     */
    public void setBanners(List<NewBanner> banners) {
        if (banners != null) {
            int size = banners.size();
            if (size > 1) {
                // 末尾补上第一项，开头补上最后一项
                NewBanner first = banners.get(0);
                NewBanner last = banners.get(size - 1);
                banners.add(first);
                banners.add(0, last);
            }
        }
        mBanners = banners;
    }

    @Override
    public int type() {
        return ITEM_TYPE_HEADER_BANNER;
    }
}
