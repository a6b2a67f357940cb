/*
 * Opens a dialog with stored HTML detail content when the span's text is tapped, and logs a
 * statistics event carrying the goods, category and sub-category ids and names.
 */
package com.zaltenex.newclass.cspro.widget;

import android.app.Activity;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.zaltenex.newclass.stat.CSProStat;

public class CSProDetailClickableSpan extends ClickableSpan {
    private CSProStudySettingDetailDialog mDialog;
    private String detailHtmlData;
    private Activity mContext;
    private int mCategoryId;
    private String mCategoryName;
    private int mSecondCategoryId;
    private String mSecondCategoryName;
    private int mGoodsId;
    private String mGoodsName;
    private boolean isFirstSetting;//当前权益下是否是第一次设置过计划，用于埋点区分 新建计划 和 调整计划

    public CSProDetailClickableSpan(Activity activity, String htmlData, int categoryId, String categoryName,
                                    int secondCategoryId, String secondCategoryName, int goodsId, String goodsName,
                                    boolean isFirstSetting) {
        this.detailHtmlData = htmlData;
        mContext = activity;
        mCategoryId = categoryId;
        mCategoryName = categoryName;
        mSecondCategoryId = secondCategoryId;
        mSecondCategoryName = secondCategoryName;
        mGoodsId = goodsId;
        mGoodsName = goodsName;
        this.isFirstSetting = isFirstSetting;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // The dialog is built on the first click and reused afterwards, so later clicks show the
        // HTML given at construction.
        if (mDialog == null) {
            mDialog = new CSProStudySettingDetailDialog(mContext, detailHtmlData);
        }
        mDialog.show();
        // An event is logged on every click, labelled "新建计划" when this is the first plan setting
        // and "调整计划" otherwise.
        CSProStat.referencePlan(mContext, mGoodsId, mGoodsName,
                mSecondCategoryId, mSecondCategoryName,
                mCategoryId, mCategoryName, isFirstSetting? "新建计划" : "调整计划");
    }

}
