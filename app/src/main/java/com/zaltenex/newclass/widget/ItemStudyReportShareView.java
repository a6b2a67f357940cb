/*
 * Compound view that inflates a share-item layout into itself and exposes setters for three text
 * views. These are a description, a count whose text color can be set, and a label for the count's
 * type. The views are looked up once in the constructor, so the setters can be called any time
 * after construction.
 */
package com.zaltenex.newclass.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlanex.android.studycenter.R;

public class ItemStudyReportShareView extends RelativeLayout {

    private Context mContext;
    private TextView mShareDescView;
    private TextView mShareCountView;
    private TextView mShareCountTypeView;

    public ItemStudyReportShareView(Context context) {
        this(context, null);
    }

    public ItemStudyReportShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        // With attachToRoot true the layout's views become children of this RelativeLayout, and
        // the returned view is this view itself.
        View shareRootView = LayoutInflater.from(mContext).inflate(R.layout.widget_item_study_report_share_layout, this, true);

        mShareDescView = (TextView) shareRootView.findViewById(R.id.item_study_report_share_desc_view);
        mShareCountView = (TextView) shareRootView.findViewById(R.id.item_study_report_share_count_view);
        mShareCountTypeView = (TextView) shareRootView.findViewById(R.id.item_study_report_share_count_type_view);
    }

    public void setShareDescViewText(String desc) {
        mShareDescView.setText(desc);
    }

    /**
     * color is a resolved color int, not a resource id, because it goes straight to setTextColor.
     */
    public void setShareCountViewText(String number, int color) {
        mShareCountView.setText(number);
        mShareCountView.setTextColor(color);
    }

    public void setShareCountTypeView(String type) {
        mShareCountTypeView.setText(type);
    }
}
