/*
 * Text title row of the exam channel list with an optional "more" button. The button is hidden by
 * default, and its click listener and click parameter are only stored here for whatever binds the
 * row. positionInAdapter is a plain value set and read by callers; nothing in the class keeps it
 * in step with the list.
 */
package com.zaltenex.newclass.mall.examchannel.model;

import static com.zaltenex.newclass.mall.examchannel.factory.ExamChannelItemTypeFactory.ITEM_TYPE_TEXT_TITLE;

import android.view.View;

import com.lorlanex.android.platform.model.Visitable;

/**
 * 列表文字标题
 */
public class ExamChannelItemTitleModel implements Visitable {

    private String titleStr;
    /**
     * Defaults to 0 until setPositionInAdapter is called.
     */
    private int positionInAdapter;

    public int getPositionInAdapter() {
        return positionInAdapter;
    }

    public void setPositionInAdapter(int positionInAdapter) {
        this.positionInAdapter = positionInAdapter;
    }

    /**
     * 是否展示更多按钮
     */
    private boolean showMoreButton = false;

    /**
     * 更多按钮的 ClickListener
     */
    private View.OnClickListener mMoreButtonClickListener;

    /**
     * 更多按钮点击的参数
     */
    private Object mMoreClickParam;

    public String getTitleStr() {
        return titleStr;
    }

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    public boolean isShowMoreButton() {
        return showMoreButton;
    }

    public void setShowMoreButton(boolean showMoreButton) {
        this.showMoreButton = showMoreButton;
    }

    public View.OnClickListener getMoreButtonClickListener() {
        return mMoreButtonClickListener;
    }

    public void setMoreButtonClickListener(View.OnClickListener moreButtonClickListener) {
        mMoreButtonClickListener = moreButtonClickListener;
    }

    public Object getMoreClickParam() {
        return mMoreClickParam;
    }

    /**
     * Accepts any object. The class never reads or checks it, so the listener's owner must know
     * what type to expect.
     */
    public void setMoreClickParam(Object moreClickParam) {
        mMoreClickParam = moreClickParam;
    }

    @Override
    public int type() {
        return ITEM_TYPE_TEXT_TITLE;
    }
}
