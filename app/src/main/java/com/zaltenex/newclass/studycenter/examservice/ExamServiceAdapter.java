/*
 * RecyclerView adapter for the exam-service list, whose items are Visitable models that report
 * their own view type. That view type is also the layout resource inflated in onCreateViewHolder,
 * and one of three ExamServiceFactory layout constants picks the holder class. The base class's
 * empty and no-more holders are tried first. The click listener is handed to each holder when it
 * is created, so holders created before setOnExamServiceClickListener do not receive it.
 */
package com.zaltenex.newclass.studycenter.examservice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.sc.entity.ExamServiceBean;
import com.zaltenex.newclass.studycenter.examservice.factory.ExamServiceFactory;
import com.zaltenex.newclass.studycenter.examservice.viewholder.ExamServiceKeFuBottomViewHolder;
import com.zaltenex.newclass.studycenter.examservice.viewholder.GoodsNameViewHolder;
import com.zaltenex.newclass.studycenter.examservice.viewholder.ServiceItemViewHolder;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.widgets.AbstractEmptyViewholderWrapBaseRecycleViewAdapter;

public class ExamServiceAdapter extends AbstractEmptyViewholderWrapBaseRecycleViewAdapter<Visitable> {

    OnExamServiceClickListener mOnExamServiceClickListener;

    public ExamServiceAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = getEmptyViewHolderByType(parent, viewType);
        if (null != holder) {
            return holder;
        }

        holder = getNoMoreViewHolderByType(parent, viewType);
        if (null != holder) {
            return holder;
        }

        // viewType doubles as a layout id, so it is passed straight to inflate. A type that
        // matches none of the three constants makes this method return null.
        View view = LayoutInflater.from(mContext).inflate(viewType, parent, false);
        if (viewType == ExamServiceFactory.ITEM_LAYOUT_EXAM_SERVICE) {
            return new ServiceItemViewHolder(view, mOnExamServiceClickListener);
        } else if (viewType == ExamServiceFactory.ITEM_LAYOUT_GOODS_NAME) {
            return new GoodsNameViewHolder(view, mOnExamServiceClickListener);
        } else if (viewType == ExamServiceFactory.ITEM_LAYOUT_KEFU_LAYOUT) {
            return new ExamServiceKeFuBottomViewHolder(view, mOnExamServiceClickListener);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The base class handles empty and no-more holders. Every other holder is cast to
        // BaseViewHolder and binds its own Visitable.
        if (handleEmptyViewHolder(holder)) return;
        if (handleNoMoreViewHolder(holder)) return;
        ((BaseViewHolder)holder).onBindViewHolder(mContext, getItem(position), position);
    }

    @Override
    public int getItemViewType(int position) {
        // With no data, the base class decides the type. Otherwise the item's type() is returned,
        // and it is later used as the layout id.
        if(null == mDatas || true == mDatas.isEmpty())
            return super.getItemViewType(position);
        Visitable visitable = getItem(position);
        return visitable.type();
    }

    public void setOnExamServiceClickListener(OnExamServiceClickListener listener) {
        mOnExamServiceClickListener = listener;
    }

    /**
     * Callbacks that the holders raise. Six of them receive the clicked bean and the layout id of
     * the holder that raised them, while onClickPhoneNumber takes no arguments.
     */
    public interface OnExamServiceClickListener {
        void onItemClick(ExamServiceBean serveItem, int layoutID);
        void onLookOverClick(ExamServiceBean serveItem, int layoutID);
        void onTuiFeiClick(ExamServiceBean serveItem, int layoutID);
        void onChongXueClick(ExamServiceBean serveItem, int layoutID);
        void onDaiBaoMingClick(ExamServiceBean serveItem, int layoutID);
        void onClickPhoneNumber();
        void onScholarshipClick(ExamServiceBean serveItem, int layoutID);
    }
}
