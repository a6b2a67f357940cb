/*
 * Wraps a goods-name String as a list row whose view type is ITEM_LAYOUT_GOODS_NAME.
 */
package com.zaltenex.newclass.studycenter.examservice.model;

import com.zaltenex.newclass.discover.model.BaseModel;
import com.zaltenex.newclass.studycenter.examservice.factory.ExamServiceFactory;
import com.lorlanex.android.platform.model.Visitable;

public class ExamServiceGoodsNameModel extends BaseModel<String> implements Visitable {

    public ExamServiceGoodsNameModel(String data) {
        super(data);
    }

    /**
     * Passing this, typed as this class, selects the factory overload for goods-name rows.
     */
    @Override
    public int type() {
        return ExamServiceFactory.getInstance().type(this);
    }

}
