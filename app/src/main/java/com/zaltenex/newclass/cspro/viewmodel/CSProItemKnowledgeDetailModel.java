/*
 * Row model that carries one study resource through BaseModel's constructor and asks the
 * CSproTypeFactory singleton for its view type, so changing how it is typed means changing the
 * factory, not this class.
 */
package com.zaltenex.newclass.cspro.viewmodel;

import com.edu24.data.server.cspro.entity.CSProStudyResourceBean;
import com.zaltenex.newclass.cspro.viewmodel.factory.CSproTypeFactory;
import com.zaltenex.newclass.discover.model.BaseModel;
import com.lorlanex.android.platform.model.Visitable;

public class CSProItemKnowledgeDetailModel extends BaseModel<CSProStudyResourceBean> implements Visitable {

    public CSProItemKnowledgeDetailModel(CSProStudyResourceBean data) {
        super(data);
    }

    @Override
    public int type() {
        return CSproTypeFactory.getInstance().type(this);
    }
}
