/*
 * Row model for one self-task item, carrying the bean through a getter and setter. Its view type
 * is one of two layout resource IDs, chosen by the constructor flag; the no-argument constructor
 * leaves the flag false and so yields ITEM_TYPE.
 */
package com.zaltenex.newclass.cspro.viewmodel;

import com.edu24.data.server.cspro.entity.CSProSelfTskItemBean;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.studycenter.R;

public class CSProSelfTaskItemModel implements Visitable {
    /**
     * Set only at construction and with no setter, so a row cannot switch layouts after it is
     * built.
     */
    private boolean mIsliveView = false;
    public CSProSelfTaskItemModel(){}

    public CSProSelfTaskItemModel(boolean isListView){
        mIsliveView = isListView;
    }


    /**
     * Both constants are layout resource IDs returned directly as view types, so they must stay
     * distinct for the two layouts to be told apart.
     */
    public static final int ITEM_TYPE = R.layout.cspro_item_self_task_second_node;
    public static final int ITEM_TYPE1 = R.layout.cspro_item_self_task_second_node1;

    private CSProSelfTskItemBean mCSProSelfTskBean;

    public CSProSelfTskItemBean getCSProSelfTskBean() {
        return mCSProSelfTskBean;
    }

    public void setCSProSelfTskBean(CSProSelfTskItemBean CSProSelfTskBean) {
        this.mCSProSelfTskBean = CSProSelfTskBean;
    }

    @Override
    public int type() {
        // ITEM_TYPE1 for a model built with the list-view flag, else ITEM_TYPE.
        return mIsliveView ? ITEM_TYPE1 : ITEM_TYPE;
    }
}
