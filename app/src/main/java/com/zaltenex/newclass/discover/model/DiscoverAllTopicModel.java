/*
 * Wraps a DiscoverTopic in BaseModel; its view type is not a constant here but is looked up from
 * the DiscoverTypeFactory singleton, which is handed this object.
 */
package com.zaltenex.newclass.discover.model;

import com.edu24.data.server.discover.entity.DiscoverTopic;
import com.zaltenex.newclass.discover.factory.DiscoverTypeFactory;
import com.lorlanex.android.platform.model.Visitable;

public class DiscoverAllTopicModel extends BaseModel<DiscoverTopic> implements Visitable  {

    public DiscoverAllTopicModel(DiscoverTopic data) {
        super(data);
    }

    @Override
    public int type() {
        return DiscoverTypeFactory.getInstance().type(this);
    }
}
