/*
 * Header row model with no data, whose view type is the constant ITEM_TYPE, a layout resource ID.
 */
package com.zaltenex.newclass.cspro.viewmodel;

import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.studycenter.R;

public class CSProSelfTaskHeaderModel implements Visitable {

    public static final int ITEM_TYPE = R.layout.cspro_self_task_header_space;

    @Override
    public int type() {
        return ITEM_TYPE;
    }

}
