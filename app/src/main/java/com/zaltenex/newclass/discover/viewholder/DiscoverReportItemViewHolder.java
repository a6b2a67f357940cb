/*
 * Binds one row of a report-reason list. It shows the item's title and reflects the item's checked
 * flag by marking the row selected and showing the bug icon; when the item is unchecked, both are
 * cleared.
 */
package com.zaltenex.newclass.discover.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltenex.newclass.discover.model.DiscoverReportItemModel;
import com.zaltenex.newclass.discover.model.DiscoverReportType;
import com.lorlanex.android.discover.common.R;
import com.lorlanex.android.platform.adapter.BaseViewHolderNew;

public class DiscoverReportItemViewHolder extends BaseViewHolderNew<DiscoverReportItemModel> {

    TextView mTitleText;
    ImageView nBugIcon;

    public DiscoverReportItemViewHolder(View itemView) {
        super(itemView);
        mTitleText = (TextView) itemView.findViewById(com.lorlanex.android.discover.common.R.id.item_title);
        nBugIcon = itemView.findViewById(R.id.bug_icon);
    }

    @Override
    public void onBindViewHolder(Context context, DiscoverReportItemModel itemModel, int viewType) {
        super.onBindViewHolder(context, itemModel, viewType);
        mTitleText.setText(itemModel.getItemInfo().getTitle());
        // Both branches set selection and icon visibility explicitly, because a recycled holder
        // otherwise keeps the state of the item it showed before.
        if (itemModel.getItemInfo().isChecked()) {
            itemView.setSelected(true);
            nBugIcon.setVisibility(View.VISIBLE);
        } else {
            itemView.setSelected(false);
            nBugIcon.setVisibility(View.GONE);
        }
    }
}
