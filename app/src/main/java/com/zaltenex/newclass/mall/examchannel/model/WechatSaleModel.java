/*
 * Wechat binding row of the exam channel list. It wraps one ISaleBean set by the caller and
 * reports ITEM_TYPE_WECHAT_SALE, so the list can tell it apart from the other rows.
 */
package com.zaltenex.newclass.mall.examchannel.model;

import static com.zaltenex.newclass.mall.examchannel.factory.ExamChannelItemTypeFactory.ITEM_TYPE_WECHAT_SALE;

import com.edu24.data.server.wechatsale.entity.ISaleBean;
import com.lorlanex.android.platform.model.Visitable;

/**
 * 绑定微信
 */

public class WechatSaleModel implements Visitable{
    private ISaleBean mISaleBean;

    public ISaleBean getISaleBean() {
        return mISaleBean;
    }

    public void setISaleBean(ISaleBean ISaleBean) {
        mISaleBean = ISaleBean;
    }


    @Override
    public int type() {
        return ITEM_TYPE_WECHAT_SALE;
    }
}
