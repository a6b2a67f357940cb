package com.zaltenex.newclass.mall.examchannel.model;

import static com.zaltenex.newclass.mall.examchannel.factory.ExamChannelItemTypeFactory.ITEM_TYPE_LIVE_VIDEO;

/**
 * The live course on air with a playable stream: shown as a video row.
 */
public class ExamChannelLiveVideoModel extends ExamChannelLiveModel {

    @Override
    public int type() {
        return ITEM_TYPE_LIVE_VIDEO;
    }
}
