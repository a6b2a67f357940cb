/*
 * Row model with an image resource and a title string as public fields; the CSproTypeFactory
 * singleton supplies its view type.
 */
package com.zaltenex.newclass.cspro.viewmodel;

import com.zaltenex.newclass.cspro.viewmodel.factory.CSproTypeFactory;
import com.lorlanex.android.platform.model.Visitable;

public class CSProItemImageTitleModel implements Visitable {
    public int imageRes;
    public String titleStr;

    @Override
    public int type() {
        return CSproTypeFactory.getInstance().type(this);
    }
}
