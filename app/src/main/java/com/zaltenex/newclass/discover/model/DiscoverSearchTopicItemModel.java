/*
 * Pairs a DiscoverTopic with a click listener for a search result row, so the handler travels with
 * the data; the row type comes from DiscoverDynamicSearchTypeFactory.
 */
package com.zaltenex.newclass.discover.model;

import android.view.View;

import com.edu24.data.server.discover.entity.DiscoverTopic;
import com.zaltenex.newclass.discover.factory.DiscoverDynamicSearchTypeFactory;
import com.lorlanex.android.platform.model.Visitable;

public class DiscoverSearchTopicItemModel implements Visitable {
    public DiscoverTopic topicInfo;
    public View.OnClickListener itemClickListener;
    @Override
    public int type() {
        return DiscoverDynamicSearchTypeFactory.getInstance().type(this);
    }
}
