/*
 * Report list item for one knowledge point, built on BaseSelectItemModel around a ReviewKnowledge.
 * It also carries a separate list of reserve knowledge points and a click listener for them.
 * type() returns the cspro_item_report_knowledge layout resource id.
 */
package com.zaltenex.newclass.cspro.model;

import android.view.View;

import com.edu24.data.server.cspro.entity.CSProReviewQuestionReport;
import com.lorlanex.android.platform.model.BaseSelectItemModel;
import com.lorlanex.android.studycenter.R;

import java.util.List;

/**
 * 描述: 模考报告 知识点
 */
public class CSProReviewKnowledgeModel extends BaseSelectItemModel<CSProReviewQuestionReport.ReviewKnowledgeList.ReviewKnowledge> {

    public static final int ITEM_TYPE = R.layout.cspro_item_report_knowledge;
    /**
     * 储备知识点列表
     */
    private List<CSProReviewQuestionReport.ReviewKnowledgeList.ReviewKnowledge> mReserveKnowledgeList;

    /**
     * Public, so it can be read or written directly as well as through the getter and setter
     * below; both reach the same field.
     */
    public View.OnClickListener mReserveClickListener;
    public CSProReviewKnowledgeModel(CSProReviewQuestionReport.ReviewKnowledgeList.ReviewKnowledge itemInfo) {
        super(itemInfo);
    }

    public List<CSProReviewQuestionReport.ReviewKnowledgeList.ReviewKnowledge> getReserveKnowledgeList() {
        return mReserveKnowledgeList;
    }

    /**
     * Stores the list as given, without copying it, so it may be null or shared with the caller.
     */
    public void setReserveKnowledgeList(List<CSProReviewQuestionReport.ReviewKnowledgeList.ReviewKnowledge> reserveKnowledgeList) {
        mReserveKnowledgeList = reserveKnowledgeList;
    }

    public View.OnClickListener getReserveClickListener() {
        return mReserveClickListener;
    }

    public void setReserveClickListener(View.OnClickListener reserveClickListener) {
        mReserveClickListener = reserveClickListener;
    }

    @Override
    public int type() {
        return ITEM_TYPE;
    }
}
