/*
 * Maps attention user, attention topic, fans and all-topic models to their item layout ids, which
 * serve as list view types, alongside what CommonItemTypeFactory provides. getInstance returns one
 * shared instance, created when the holder class is first loaded. Each type overload returns a
 * fixed id, chosen at compile time by the argument's declared type.
 */
package com.zaltenex.newclass.discover.factory;

import com.zaltenex.newclass.discover.model.DiscoverAllTopicModel;
import com.zaltenex.newclass.discover.model.DiscoverAttentionTopicModel;
import com.zaltenex.newclass.discover.model.DiscoverAttentionUserModel;
import com.zaltenex.newclass.discover.model.DiscoverFansModel;
import com.zaltenex.newclass.mall.goodsdetail.factory.CommonItemTypeFactory;
import com.lorlanex.android.discover.R;

public class DiscoverTypeFactory extends CommonItemTypeFactory {

    public static final int ITEM_LAYOUT_DISCOVER_ATTENTION_USER = R.layout.discover_item_layout_attention_user;
    public static final int ITEM_LAYOUT_DISCOVER_ATTENTION_TOPIC = R.layout.discover_item_layout_attention_topic;
    public static final int ITEM_LAYOUT_DISCOVER_FANS = R.layout.discover_item_layout_fans;
    public static final int ITEM_LAYOUT_DISCOVER_ALL_TOPIC = R.layout.discover_item_layout_all_topic;

    public static DiscoverTypeFactory getInstance() {
        return BaseLoadMoreTypeFactoryHolder.mInstance;
    }

    private static class BaseLoadMoreTypeFactoryHolder {
        private static DiscoverTypeFactory mInstance = new DiscoverTypeFactory();
    }

    public int type(DiscoverAttentionTopicModel model) {
        return ITEM_LAYOUT_DISCOVER_ATTENTION_TOPIC;
    }

    /**
     * The model argument is unused; a new model type needs its own overload and layout constant
     * here.
     */
    public int type(DiscoverAllTopicModel model) {return ITEM_LAYOUT_DISCOVER_ALL_TOPIC; }

    public int type(DiscoverAttentionUserModel model) {
        return ITEM_LAYOUT_DISCOVER_ATTENTION_USER;
    }

    public int type(DiscoverFansModel model) {
        return ITEM_LAYOUT_DISCOVER_FANS;
    }


}
