/*
 * Title row shown above a group of knowledge points in a report. It carries the title text and an
 * importance flag. type() returns the cspro_layout_item_title_text layout resource id.
 */
package com.zaltenex.newclass.cspro.model;

import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.studycenter.R;

/**
 * 描述: 模考报告 知识点title
 */

public class CSProReviewKnowledgeTitleItemModel implements Visitable {

    public static final int ITEM_TYPE = R.layout.cspro_layout_item_title_text;

    private String titleStr;
    /**
     * Defaults to false until setImportant is called.
     */
    private boolean isImportant;

    public String getTitleStr() {
        return titleStr;
    }

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    public boolean isImportant() {
        return isImportant;
    }

    public void setImportant(boolean important) {
        isImportant = important;
    }

    @Override
    public int type() {
        return ITEM_TYPE;
    }


}
