package com.lorlanex.android.platform.viewholder.model;

import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.viewholder.CommonExpandCollapseListener;

/**
 * The "展开/收起" row under a block of a list: its texts and icons for each state, whether the block
 * is open, the item after which the held-back items go, and who opens and closes the block.
 */
public class ItemExpandCollapseModel implements Visitable {

    /** The view type of the row (the lists match it to ItemExpandCollapseViewHolder). */
    public static final int TYPE = 1087897;

    private String expandString = "展开";
    private String collapseString = "收起";
    private int expandIconResourceId;
    private int collapseIconResourceId;
    private boolean expanded;
    private Visitable expandStartItem;
    private CommonExpandCollapseListener onStateChangeListener;

    @Override
    public int type() {
        return TYPE;
    }

    public String getExpandString() {
        return expandString;
    }

    public void setExpandString(String expandString) {
        this.expandString = expandString;
    }

    public String getCollapseString() {
        return collapseString;
    }

    public void setCollapseString(String collapseString) {
        this.collapseString = collapseString;
    }

    public int getExpandIconResourceId() {
        return expandIconResourceId;
    }

    public void setExpandIconResourceId(int expandIconResourceId) {
        this.expandIconResourceId = expandIconResourceId;
    }

    public int getCollapseIconResourceId() {
        return collapseIconResourceId;
    }

    public void setCollapseIconResourceId(int collapseIconResourceId) {
        this.collapseIconResourceId = collapseIconResourceId;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public Visitable getExpandStartItem() {
        return expandStartItem;
    }

    public void setExpandStartItem(Visitable expandStartItem) {
        this.expandStartItem = expandStartItem;
    }

    public CommonExpandCollapseListener getOnStateChangeListener() {
        return onStateChangeListener;
    }

    public void setOnStateChangeListener(CommonExpandCollapseListener onStateChangeListener) {
        this.onStateChangeListener = onStateChangeListener;
    }
}
