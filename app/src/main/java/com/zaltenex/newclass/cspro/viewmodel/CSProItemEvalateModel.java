/*
 * Row model wrapping one evaluation record in a public field; its view type is resolved by passing
 * this instance to the CSproTypeFactory singleton.
 */
package com.zaltenex.newclass.cspro.viewmodel;

import com.edu24.data.server.cspro.entity.CSProEvaluateRecordBean;
import com.zaltenex.newclass.cspro.viewmodel.factory.CSproTypeFactory;
import com.lorlanex.android.platform.model.Visitable;

public class CSProItemEvalateModel implements Visitable {
    public CSProEvaluateRecordBean mRecordBean;

    @Override
    public int type() {
        return CSproTypeFactory.getInstance().type(this);
    }
}
