/*
 * Pairs a DiscoverAttentionUserBean with the click listener for its search result row, and asks
 * the DiscoverDynamicSearchTypeFactory singleton for the row type.
 */
package com.zaltenex.newclass.discover.model;

import android.view.View;

import com.edu24.data.server.discover.entity.DiscoverAttentionUserBean;
import com.zaltenex.newclass.discover.factory.DiscoverDynamicSearchTypeFactory;
import com.lorlanex.android.platform.model.Visitable;

public class DiscoverSearchUserItemModel implements Visitable {
    public DiscoverAttentionUserBean userInfo;
    public View.OnClickListener itemClickListener;
    @Override
    public int type() {
        return DiscoverDynamicSearchTypeFactory.getInstance().type(this);
    }
}
