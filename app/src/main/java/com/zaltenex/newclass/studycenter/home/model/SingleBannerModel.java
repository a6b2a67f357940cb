/*
 * Row model for a single banner, holding the NewBannerBean and the row's click listener; type()
 * reports ITEM_TYPE_BANNER as its list view type.
 */
package com.zaltenex.newclass.studycenter.home.model;

import android.view.View;

import com.edu24.data.server.study.entity.NewBannerBean;
import com.zaltenex.newclass.studycenter.home.adapter.StudyCenterAdapter;
import com.lorlanex.android.platform.model.Visitable;

/**
 * 学习中心 【首页】 Banner Model
 */
public class SingleBannerModel implements Visitable {

    private NewBannerBean mBanner;
    /**
     * Stays null until setBannerOnClickListener is called.
     */
    private View.OnClickListener mBannerOnClickListener;

    public NewBannerBean getBanner() {
        return mBanner;
    }

    public void setBanner(NewBannerBean banner) {
        mBanner = banner;
    }

    public View.OnClickListener getBannerOnClickListener() {
        return mBannerOnClickListener;
    }

    public void setBannerOnClickListener(View.OnClickListener bannerOnClickListener) {
        mBannerOnClickListener = bannerOnClickListener;
    }

    @Override
    public int type() {
        return StudyCenterAdapter.ITEM_TYPE_BANNER;
    }
}
