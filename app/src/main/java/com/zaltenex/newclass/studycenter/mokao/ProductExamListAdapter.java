/*
 * A RecyclerView adapter that shows a list of StageEPaper papers, one row layout per paper, with a
 * "试卷列表" header shown only above the first row. Each row's state comes from the paper and from an
 * optional DBQuestionRecord. The paper whose paper_id matches the record shows "继续". Otherwise
 * is_finished == 2 shows the analyse view, and any other value shows the arrow. Clicks on the row,
 * the analyse view and the status view go to one OnExamItemClickListener. The record and the
 * listener are both read at bind or click time, so setting them later affects only rows bound or
 * clicked afterwards.
 */
package com.zaltenex.newclass.studycenter.mokao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.db.entity.DBQuestionRecord;
import com.edu24.data.server.entity.StageEPaper;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.studycenter.R;

public class ProductExamListAdapter extends AbstractBaseRecycleViewAdapter<StageEPaper> {


    private OnExamItemClickListener mOnExamItemClickListener;
    /**
     * When non-null, the row whose paper_id equals getSafePaperId() is drawn in the "继续" state.
     * Setting it does not rebind, so rows already on screen keep their old state until the list is
     * refreshed.
     */
    DBQuestionRecord dbQuestionRecord;

    public void setDbQuestionRecord(DBQuestionRecord dbQuestionRecord) {
        this.dbQuestionRecord = dbQuestionRecord;
    }
    public void setOnExamItemClickListener(OnExamItemClickListener onExamItemClickListener) {
        this.mOnExamItemClickListener = onExamItemClickListener;
    }
    public ProductExamListAdapter(Context context) {
        super(context);
    }

    private View initItemLayoutInflater(ViewGroup parent, int resourse) {
        return LayoutInflater.from(parent.getContext()).inflate(resourse, parent, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one row layout, so viewType is ignored.
        return new ProductItemBeanViewHolder(initItemLayoutInflater(parent, R.layout.item_product_no_group_layout));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProductItemBeanViewHolder) {
            ProductItemBeanViewHolder itemBeanViewHolder = (ProductItemBeanViewHolder) holder;
            // Visibility is set in both branches because holders are recycled. A holder first
            // bound at position 0 would otherwise keep its header when reused at another position.
            if (position == 0) {
                itemBeanViewHolder.mHeaderLayoutView.setVisibility(View.VISIBLE);
                itemBeanViewHolder.mHeaderNameView.setText("试卷列表");
            } else {
                itemBeanViewHolder.mHeaderLayoutView.setVisibility(View.GONE);
            }

            // mDatas comes from the base adapter, and position is expected to be inside its range.
            final StageEPaper stageEPaper = mDatas.get(position);
            itemBeanViewHolder.mPaperExamItemNameView.setText(stageEPaper.name);
            // A new listener is attached on each bind, capturing this row's paper and replacing
            // the one left on a recycled holder. The null check runs at click time, so a listener
            // set after binding still receives clicks.
            itemBeanViewHolder.mPaperItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnExamItemClickListener != null) {
                        mOnExamItemClickListener.onExamItemClick(stageEPaper);
                    }
                }
            });

            itemBeanViewHolder.mPaperShowAnalyseView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnExamItemClickListener != null) {
                        mOnExamItemClickListener.onAnalyseItemViewClick(stageEPaper);
                    }
                }
            });
            // A matching record takes precedence over is_finished. For example, a paper with
            // is_finished == 2 whose id equals the record's shows "继续" and hides the analyse view.
            if (dbQuestionRecord != null && dbQuestionRecord.getSafePaperId() == stageEPaper.paper_id) {
                //继续
                itemBeanViewHolder.mStatus.setBackgroundResource(0);
                itemBeanViewHolder.mStatus.setTextColor(mContext.getResources().getColor(R.color.primary_blue));
                itemBeanViewHolder.mStatus.setText("继续");
                itemBeanViewHolder.mPaperRightArrowView.setVisibility(View.VISIBLE);
                itemBeanViewHolder.mStatus.setVisibility(View.VISIBLE);
                itemBeanViewHolder.mPaperShowAnalyseView.setVisibility(View.GONE);
            } else {
                // Only the value 2 counts as finished; every other value takes the unfinished
                // branch.
                if (stageEPaper.is_finished == 2) {
                    //已完成
                    itemBeanViewHolder.mPaperRightArrowView.setVisibility(View.GONE);
                    itemBeanViewHolder.mStatus.setVisibility(View.GONE);
                    itemBeanViewHolder.mPaperShowAnalyseView.setVisibility(View.VISIBLE);
                } else  {
                    //未完成
                    itemBeanViewHolder.mPaperShowAnalyseView.setVisibility(View.GONE);
                    itemBeanViewHolder.mStatus.setVisibility(View.GONE);
                    itemBeanViewHolder.mPaperRightArrowView.setVisibility(View.VISIBLE);
                }
            }

            // The status view is made visible only in the "继续" branch, so in practice this
            // callback fires only for the matching paper.
            itemBeanViewHolder.mStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnExamItemClickListener != null) {
                        mOnExamItemClickListener.onContinueItemViewClick(stageEPaper);
                    }
                }
            });
        }
    }

    public class ProductItemBeanViewHolder extends RecyclerView.ViewHolder {
        public View mHeaderLayoutView;
        public TextView mHeaderNameView;
        public View mPaperItemView;
        public TextView mPaperExamItemNameView;
        public TextView mPaperShowAnalyseView;
        public View mPaperRightArrowView;
        TextView mStatus;
        public ProductItemBeanViewHolder(View itemView) {
            super(itemView);
            mHeaderLayoutView = itemView.findViewById(R.id.item_product_no_group_header_layout);
            mHeaderNameView = (TextView) itemView.findViewById(R.id.item_product_no_group_header_name_view);
            mPaperItemView = itemView.findViewById(R.id.item_product_no_group_content_layout);
            mPaperShowAnalyseView = (TextView) itemView.findViewById(R.id.item_product_child_group_analyse_status);
            mPaperExamItemNameView = (TextView) itemView.findViewById(R.id.item_product_child_group_name_view);
            mPaperRightArrowView = itemView.findViewById(R.id.item_product_child_group_right_arrow_view);
            mStatus = itemView.findViewById(R.id.tv_status);
        }
    }

    /**
     * There is one callback for each clickable part of a row: the row itself, the analyse view and
     * the status view.
     */
    public interface OnExamItemClickListener {
        void onExamItemClick(StageEPaper stageEPaper);
        void onAnalyseItemViewClick(StageEPaper stageEPaper);
        void onContinueItemViewClick(StageEPaper stageEPaper);
    }
}
