/*
 * Lists the report reasons of the report dialog as single-choice rows. The base class is told
 * which view in a row is its check view, and each row is a DiscoverReportItemViewHolder inflated
 * from the layout id that arrives as the view type.
 */
package com.zaltenex.newclass.discover.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.discover.common.R;
import com.lorlanex.android.platform.widgets.RadioGroupAdapter;
import com.zaltenex.newclass.discover.model.DiscoverReportItemModel;
import com.zaltenex.newclass.discover.model.DiscoverReportType;
import com.zaltenex.newclass.discover.viewholder.DiscoverReportItemViewHolder;

/** The report types of the report dialog, one of which is chosen at a time. */
public class ReportArticleAdapter extends RadioGroupAdapter<DiscoverReportItemModel, DiscoverReportType> {

    public ReportArticleAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getCheckViewId() {
        // The row's root view is returned as the check view, so the whole row is the check target
        // rather than a child widget inside it.
        return R.id.item_root_view;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is inflated as a layout resource id, so only layout ids may arrive here as
        // view types; whatever the layout, the holder is always a DiscoverReportItemViewHolder.
        return new DiscoverReportItemViewHolder(LayoutInflater.from(mContext).inflate(viewType, parent, false));
    }
}
