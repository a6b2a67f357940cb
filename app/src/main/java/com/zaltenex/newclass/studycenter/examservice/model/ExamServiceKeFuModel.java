/*
 * A row model with no data of its own. Its view type is always ITEM_LAYOUT_KEFU_LAYOUT.
 */
package com.zaltenex.newclass.studycenter.examservice.model;

import com.zaltenex.newclass.studycenter.examservice.factory.ExamServiceFactory;
import com.lorlanex.android.platform.model.Visitable;

public class ExamServiceKeFuModel implements Visitable {

    @Override
    public int type() {
        return ExamServiceFactory.getInstance().type(this);
    }

}
