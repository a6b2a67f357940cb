/*
 * Contract between the live detail screen and its presenter: a detail is requested by live ID and
 * delivered through getGoodsLiveDetailSuccess, errors through ErrorMvpView.
 */
package com.zaltenex.newclass.mall.liveinfo.presenter;

import com.edu24.data.server.liveinfo.entity.GoodsLiveDetailModel;
import com.lorlanex.android.platform.mvp.ErrorMvpView;

public interface IGoodsLiveDetailActPresenter {

    public interface IGoodsLiveDetailActView extends ErrorMvpView {

        public void getGoodsLiveDetailSuccess(GoodsLiveDetailModel goodsLiveDetailModel);
    }

    /**
     * 根据liveId获取直播详情页数据
     * @param liveId 直播ID
     */
    public void getGoodsLiveDetailInfo(int liveId);
}
