/*
 * Plain RelativeLayout subclass that adds no behaviour. The one-argument constructor delegates
 * with null attributes, and the other passes both arguments straight to the framework.
 */
package com.zaltenex.newclass.studycenter.studyreport.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 云学习报告分类 listitemview
 */

public class CloudStudyReportItemBeanTypeView extends RelativeLayout {

    public CloudStudyReportItemBeanTypeView(Context context) {
        this(context, null);
    }

    public CloudStudyReportItemBeanTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
