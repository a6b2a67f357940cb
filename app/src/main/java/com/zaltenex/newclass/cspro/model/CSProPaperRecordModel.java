/*
 * List item for one paper record that carries the record bean and the click listener the item view
 * should use. type() returns the cspro_item_paper_pecord layout resource id.
 */
package com.zaltenex.newclass.cspro.model;

import android.view.View;

import com.edu24.data.server.cspro.entity.CSProPaperRecordListBean;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.studycenter.R;

public class CSProPaperRecordModel implements Visitable {
    public static final int ITEM_TYPE = R.layout.cspro_item_paper_pecord;
    private CSProPaperRecordListBean mPaperRecordListBean;
    /**
     * Supplied by the owner of the list and read back by whoever binds the item; it may be null if
     * never set.
     */
    private View.OnClickListener mItemClickListener;
    public CSProPaperRecordListBean getPaperRecordListBean() {
        return mPaperRecordListBean;
    }

    public void setPaperRecordListBean(CSProPaperRecordListBean bean) {
        mPaperRecordListBean = bean;
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public View.OnClickListener getItemClickListener() {
        return mItemClickListener;
    }

    @Override
    public int type() {
        return ITEM_TYPE;
    }
}
