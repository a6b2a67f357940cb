package com.zaltenex.newclass.cspro.model;

import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.studycenter.R;

/**
 * The empty-state row of a CSPro list (paper records, custom homework): a picture, a title and a line below it.
 * Its type is its layout (cspro_item_no_data).
 */
public class CSProNoDataModel implements Visitable {
    public static final int ITEM_TYPE = R.layout.cspro_item_no_data;

    private int resId = R.mipmap.ic_empty_course;
    private String title = "暂无数据";
    private String subTitle = "";

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    @Override
    public int type() {
        return ITEM_TYPE;
    }
}
