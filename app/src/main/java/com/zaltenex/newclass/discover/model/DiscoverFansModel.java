/*
 * Wraps a DiscoverFansBean in BaseModel; the layout type comes from calling the
 * DiscoverTypeFactory singleton with this instance rather than from a stored constant.
 */
package com.zaltenex.newclass.discover.model;

import com.edu24.data.server.discover.entity.DiscoverFansBean;
import com.zaltenex.newclass.discover.factory.DiscoverTypeFactory;
import com.lorlanex.android.platform.model.Visitable;

public class DiscoverFansModel extends BaseModel<DiscoverFansBean> implements Visitable  {

    public DiscoverFansModel(DiscoverFansBean data) {
        super(data);
    }

    @Override
    public int type() {
        return DiscoverTypeFactory.getInstance().type(this);
    }
}
