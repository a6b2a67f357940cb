/*
 * Holds a title string for a search result row and gets its row type from the
 * DiscoverDynamicSearchTypeFactory singleton.
 */
package com.zaltenex.newclass.discover.model;

import com.zaltenex.newclass.discover.factory.DiscoverDynamicSearchTypeFactory;
import com.lorlanex.android.platform.model.Visitable;

public class DiscoverSearchTitleItemModel implements Visitable {
    public String titleString;
    @Override
    public int type() {
        return DiscoverDynamicSearchTypeFactory.getInstance().type(this);
    }
}
