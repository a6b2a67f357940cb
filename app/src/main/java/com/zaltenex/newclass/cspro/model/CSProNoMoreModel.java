/*
 * Marks the end-of-list item by returning the item_cspro_no_more layout id as its type.
 */
package com.zaltenex.newclass.cspro.model;

import com.lorlanex.android.platform.viewholder.model.NoMoreModel;
import com.lorlanex.android.studycenter.R;

/**
 * 描述: 已显示全部内容
 */
public class CSProNoMoreModel extends NoMoreModel {

    public static final int TYPE = R.layout.item_cspro_no_more;

    public int type() {
        return TYPE;
    }
}
