/*
 * Row model exposing a study resource as a public field, left null until a caller assigns it; the
 * CSproTypeFactory singleton supplies its view type.
 */
package com.zaltenex.newclass.cspro.viewmodel;

import com.edu24.data.server.cspro.entity.CSProStudyResourceBean;
import com.zaltenex.newclass.cspro.viewmodel.factory.CSproTypeFactory;
import com.lorlanex.android.platform.model.Visitable;

public class CSProItemLearnPatternModel implements Visitable {
    public CSProStudyResourceBean csProStudyResourceBean;

    @Override
    public int type() {
        return CSproTypeFactory.getInstance().type(this);
    }
}
