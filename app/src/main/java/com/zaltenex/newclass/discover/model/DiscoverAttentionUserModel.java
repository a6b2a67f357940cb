/*
 * Wraps a DiscoverAttentionUserBean in BaseModel and delegates its type() to the
 * DiscoverTypeFactory singleton, passing this instance so the factory decides the row type.
 */
package com.zaltenex.newclass.discover.model;

import com.edu24.data.server.discover.entity.DiscoverAttentionUserBean;
import com.zaltenex.newclass.discover.factory.DiscoverTypeFactory;
import com.lorlanex.android.platform.model.Visitable;

public class DiscoverAttentionUserModel extends BaseModel<DiscoverAttentionUserBean> implements Visitable  {

    public DiscoverAttentionUserModel(DiscoverAttentionUserBean data) {
        super(data);
    }

    @Override
    public int type() {
        return DiscoverTypeFactory.getInstance().type(this);
    }
}
