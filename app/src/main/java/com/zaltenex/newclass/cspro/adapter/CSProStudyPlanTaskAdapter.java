package com.zaltenex.newclass.cspro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.cspro.response.CSProStudyPlanDetailRes;
import com.zaltenex.newclass.cspro.viewholder.CSProStudyPlanBottomTipsViewHolder;
import com.zaltenex.newclass.cspro.viewholder.CSProStudyPlanDetailLiveViewHolder;
import com.zaltenex.newclass.cspro.viewholder.CSProStudyPlanDetailTaskViewHolder;
import com.zaltenex.newclass.cspro.viewholder.CSProStudyPlanReviewTipsViewHolder;
import com.zaltenex.newclass.cspro.viewmodel.CSProStudyPlanBottomTipsModel;
import com.zaltenex.newclass.cspro.viewmodel.CSProStudyPlanLiveModel;
import com.zaltenex.newclass.cspro.viewmodel.CSProStudyPlanReviewTipsModel;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter;

/**
 * The day's task cards of the study plan (CSProStudyPlanView, CSProNewStudyPlanView): task, live, review-tip and
 * bottom-tip rows, each model's type being its layout.
 */
public class CSProStudyPlanTaskAdapter extends AbstractMultiRecycleViewAdapter<Visitable> {

    /** 已完成已打卡, the punch-card state of a task after a successful punch. */
    private static final int PUNCH_CARD_TAB_DONE = 3;

    public CSProStudyPlanTaskAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(viewType, parent, false);
        if (viewType == CSProStudyPlanLiveModel.ITEM_TYPE) {
            return new CSProStudyPlanDetailLiveViewHolder(itemView);
        } else if (viewType == CSProStudyPlanReviewTipsModel.ITEM_TYPE) {
            return new CSProStudyPlanReviewTipsViewHolder(itemView);
        } else if (viewType == CSProStudyPlanBottomTipsModel.ITEM_TYPE) {
            return new CSProStudyPlanBottomTipsViewHolder(itemView);
        }
        return new CSProStudyPlanDetailTaskViewHolder(itemView);
    }

    /** The position of a row's model, or -1. */
    public int getIndexByData(Visitable data) {
        return mDatas.indexOf(data);
    }

    /** The task at pos was punched: it shows as punched (已完成已打卡) from now on. */
    public void notifyPosPunchCardSuccess(int pos, CSProStudyPlanDetailRes.StudyPlanDetail studyPlanDetail) {
        if (studyPlanDetail != null) {
            studyPlanDetail.punchCardTab = PUNCH_CARD_TAB_DONE;
        }
        if (pos >= 0 && pos < getItemCount()) {
            notifyItemChanged(pos);
        } else {
            notifyDataSetChanged();
        }
    }
}
