/*
 * Wraps a report reason as a selectable list item whose view type is the report-item layout
 * resource id.
 */
package com.zaltenex.newclass.discover.model;

import com.lorlanex.android.discover.common.R;
import com.lorlanex.android.platform.model.BaseSelectItemModel;

public class DiscoverReportItemModel extends BaseSelectItemModel<DiscoverReportType> {
    public DiscoverReportItemModel(DiscoverReportType itemInfo) {
        super(itemInfo);
    }

    @Override
    public int type() {
        return R.layout.discover_common_item_report_type;
    }
}
