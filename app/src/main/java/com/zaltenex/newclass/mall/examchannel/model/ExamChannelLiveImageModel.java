package com.zaltenex.newclass.mall.examchannel.model;

import static com.zaltenex.newclass.mall.examchannel.factory.ExamChannelItemTypeFactory.ITEM_TYPE_LIVE_IMAGE;

/**
 * A live course on air (not the one played as video): shown with the on-air picture.
 */
public class ExamChannelLiveImageModel extends ExamChannelLiveModel {

    @Override
    public int type() {
        return ITEM_TYPE_LIVE_IMAGE;
    }
}
