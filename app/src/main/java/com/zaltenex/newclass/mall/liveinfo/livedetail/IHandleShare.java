package com.zaltenex.newclass.mall.liveinfo.livedetail;

/**
 * desc   :  通知宿主分享，以及分享完成后宿主主动发起预约
 */
public interface IHandleShare {
    /**
     * 通知宿主分享
     */
    void onShareClick();

    /**
     * 通知宿主主动发起预约
     */
    void handleShareSuccess();
}
