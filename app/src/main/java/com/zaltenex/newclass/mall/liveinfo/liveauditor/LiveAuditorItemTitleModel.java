/*
 * Carries the data for a group title row: its text, whether to show a "more" button, that button's
 * listener and an untyped parameter for it, and a stored adapter position. type() returns the
 * factory constant for title rows.
 */
package com.zaltenex.newclass.mall.liveinfo.liveauditor;

import static com.zaltenex.newclass.mall.liveinfo.liveauditor.LiveAuditorItemTypeFactory.ITEM_TYPE_LIVE_AUDITOR_TITLE;

import android.view.View;

import com.lorlanex.android.platform.model.Visitable;

/**
 * A group title of the auditorium lists, with an optional "more" button (its click gets the
 * param as the button's tag) and the title's position in the adapter.
 */
public class LiveAuditorItemTitleModel implements Visitable {

    private String mTitleStr;
    /**
     * Defaults to false, so a title shows no button unless the builder asks for one.
     */
    private boolean mShowMoreButton;
    private View.OnClickListener mMoreButtonClickListener;
    /**
     * Held as Object, so the code that reads it back must know which type it put in.
     */
    private Object mMoreClickParam;
    /**
     * A plain stored number set by whoever builds the list. It does not follow later inserts or
     * removals before this title.
     */
    private int mPositionInAdapter;

    public String getTitleStr() {
        return mTitleStr;
    }

    public void setTitleStr(String titleStr) {
        mTitleStr = titleStr;
    }

    public boolean isShowMoreButton() {
        return mShowMoreButton;
    }

    public void setShowMoreButton(boolean showMoreButton) {
        mShowMoreButton = showMoreButton;
    }

    public View.OnClickListener getMoreButtonClickListener() {
        return mMoreButtonClickListener;
    }

    public void setMoreButtonClickListener(View.OnClickListener listener) {
        mMoreButtonClickListener = listener;
    }

    public Object getMoreClickParam() {
        return mMoreClickParam;
    }

    public void setMoreClickParam(Object moreClickParam) {
        mMoreClickParam = moreClickParam;
    }

    public int getPositionInAdapter() {
        return mPositionInAdapter;
    }

    public void setPositionInAdapter(int positionInAdapter) {
        mPositionInAdapter = positionInAdapter;
    }

    @Override
    public int type() {
        return ITEM_TYPE_LIVE_AUDITOR_TITLE;
    }
}
