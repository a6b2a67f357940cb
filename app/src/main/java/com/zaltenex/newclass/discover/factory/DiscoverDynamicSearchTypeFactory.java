/*
 * Maps the three search-result model types (title, user, topic) to their item layout ids, which
 * double as view types. Unlike the other factories it extends nothing, so only these three type
 * overloads exist. The overload is chosen at compile time, and the single instance is built by the
 * holder class on the first getInstance call.
 */
package com.zaltenex.newclass.discover.factory;

import com.zaltenex.newclass.discover.model.DiscoverSearchTitleItemModel;
import com.zaltenex.newclass.discover.model.DiscoverSearchTopicItemModel;
import com.zaltenex.newclass.discover.model.DiscoverSearchUserItemModel;
import com.lorlanex.android.discover.R;

public class DiscoverDynamicSearchTypeFactory {

    public static final int ITEM_LAYOUT_SEARCH_TITLE = R.layout.discover_serach_title_item;
    public static final int ITEM_LAYOUT_SEARCH_USER = R.layout.discover_search_user_item;
    public static final int ITEM_LAYOUT_SEARCH_TOPIC= R.layout.discover_topic_item;

    public static DiscoverDynamicSearchTypeFactory getInstance() {
        return DiscoverDynamicSearchTypeFactoryHolder.mInstance;
    }

    private static class DiscoverDynamicSearchTypeFactoryHolder {
        private static DiscoverDynamicSearchTypeFactory mInstance = new DiscoverDynamicSearchTypeFactory();
    }

    public int type(DiscoverSearchTitleItemModel model) {
        return ITEM_LAYOUT_SEARCH_TITLE;
    }

    public int type(DiscoverSearchUserItemModel model) {
        return ITEM_LAYOUT_SEARCH_USER;
    }

    public int type(DiscoverSearchTopicItemModel model) {
        return ITEM_LAYOUT_SEARCH_TOPIC;
    }
}
