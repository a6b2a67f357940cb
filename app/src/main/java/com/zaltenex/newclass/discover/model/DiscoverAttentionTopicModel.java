/*
 * Wraps a DiscoverTopic in BaseModel, and its type() delegates to the DiscoverTypeFactory
 * singleton with this instance instead of returning a fixed layout constant.
 */
package com.zaltenex.newclass.discover.model;

import com.edu24.data.server.discover.entity.DiscoverTopic;
import com.zaltenex.newclass.discover.factory.DiscoverTypeFactory;
import com.lorlanex.android.platform.model.Visitable;

public class DiscoverAttentionTopicModel extends BaseModel<DiscoverTopic> implements Visitable  {

    public DiscoverAttentionTopicModel(DiscoverTopic data) {
        super(data);
    }

    @Override
    public int type() {
        return DiscoverTypeFactory.getInstance().type(this);
    }
}
