/*
 * Wraps one ExamServiceBean as a list row whose view type is ITEM_LAYOUT_EXAM_SERVICE.
 */
package com.zaltenex.newclass.studycenter.examservice.model;

import com.edu24.data.server.sc.entity.ExamServiceBean;
import com.zaltenex.newclass.discover.model.BaseModel;
import com.zaltenex.newclass.studycenter.examservice.factory.ExamServiceFactory;
import com.lorlanex.android.platform.model.Visitable;

public class ExamServiceItemModel extends BaseModel<ExamServiceBean> implements Visitable {

    public ExamServiceItemModel(ExamServiceBean data) {
        super(data);
    }

    /**
     * The static type of this picks the ExamServiceItemModel overload in the factory, giving the
     * exam service layout.
     */
    @Override
    public int type() {
        return ExamServiceFactory.getInstance().type(this);
    }

}
