/*
 * Row model for one review list item, handed to BaseModel at construction. type() delegates to the
 * CSproTypeFactory singleton, which resolves the view type from this instance rather than from a
 * constant here.
 */
package com.zaltenex.newclass.cspro.viewmodel;

import com.edu24.data.server.cspro.entity.CSProReviewListItemBean;
import com.zaltenex.newclass.cspro.viewmodel.factory.CSproTypeFactory;
import com.zaltenex.newclass.discover.model.BaseModel;
import com.lorlanex.android.platform.model.Visitable;

public class CSProItemReviewListModel extends BaseModel<CSProReviewListItemBean>  implements Visitable {
    public CSProItemReviewListModel(CSProReviewListItemBean data) {
        super(data);
    }

    @Override
    public int type() {
        return CSproTypeFactory.getInstance().type(this);
    }
}
