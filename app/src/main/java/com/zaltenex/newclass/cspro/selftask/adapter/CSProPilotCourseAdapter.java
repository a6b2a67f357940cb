/*
 * Creates view holders for the three view types used by the self-task list and passes the shared
 * CSProParams to the two task item holders. Each view type constant is also used as the layout
 * resource id to inflate.
 */
package com.zaltenex.newclass.cspro.selftask.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.cspro.entity.CSProParams;
import com.zaltenex.newclass.cspro.selftask.node.SecondNode1ViewHolder;
import com.zaltenex.newclass.cspro.selftask.node.SecondNodeViewHolder;
import com.zaltenex.newclass.cspro.viewholder.CSProStudyPlanBottomTipsViewHolder;
import com.zaltenex.newclass.cspro.viewmodel.CSProSelfTaskItemModel;
import com.zaltenex.newclass.cspro.viewmodel.CSProStudyPlanBottomTipsModel;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter;

public class CSProPilotCourseAdapter extends AbstractMultiRecycleViewAdapter<Visitable> {

    private CSProParams mCsProParams;

    /**
     * params is kept by reference and handed to every task item holder created later.
     */
    public CSProPilotCourseAdapter(Context context, CSProParams params) {
        super(context);
        mCsProParams = params;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == CSProSelfTaskItemModel.ITEM_TYPE) {
            // The view type value is passed to inflate as the layout id, so a model's ITEM_TYPE
            // must be a layout resource.
            return new SecondNodeViewHolder(LayoutInflater.from(mContext).inflate(CSProSelfTaskItemModel.ITEM_TYPE, parent, false),mCsProParams) {
            };
        } else if (viewType == CSProSelfTaskItemModel.ITEM_TYPE1) {
            return new SecondNode1ViewHolder(LayoutInflater.from(mContext).inflate(CSProSelfTaskItemModel.ITEM_TYPE1, parent, false),mCsProParams) {
            };
        } else if (viewType == CSProStudyPlanBottomTipsModel.ITEM_TYPE) {
            return new CSProStudyPlanBottomTipsViewHolder(LayoutInflater.from(mContext).inflate(CSProStudyPlanBottomTipsModel.ITEM_TYPE, parent, false));
        }
        // Any other view type yields null, so the list may only hold the three models handled
        // above.
        return null;
    }
}
