/*
 * Renders second-level categories as rows, each with a checked text view and a check icon. The row
 * whose category id equals the id last passed to setChecked is drawn checked with its icon
 * visible; every other row is unchecked with its icon invisible. A tap on a row only reports that
 * row's category id and position to the registered listener. The adapter does not move the
 * highlight itself, so the caller must call setChecked and have the rows re-bound.
 */
package com.zaltenex.newclass.material.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.sc.entity.QuestionSetSecondCategory;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.studycenter.R;

/**
 * <p>
 * 题表列表
 */
public class InfoSelectTitleListAdapter extends AbstractBaseRecycleViewAdapter<QuestionSetSecondCategory> {

    /**
     * Starts at 0, so until setChecked is called only a category whose id is 0 is drawn as
     * selected.
     */
    private int mSelectedId;

    public interface OnInfoSelectedListener {
        void onInfoSelected(int categoryId, int position);
    }

    public OnInfoSelectedListener mOnInfoSelectedListener;

    public void setOnInfoSelectedListener(OnInfoSelectedListener onInfoSelectedListener) {
        mOnInfoSelectedListener = onInfoSelectedListener;
    }

    public InfoSelectTitleListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.sc_title_select_info_item, parent, false);
        return new SelectInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        SelectInfoViewHolder selectInfoViewHolder = (SelectInfoViewHolder) viewHolder;
        QuestionSetSecondCategory listItemBean = getItem(position);
        selectInfoViewHolder.faqTitleCtv.setText(listItemBean.getSecondCategoryName());
        // Both branches set the checked state and icon visibility because holders are recycled;
        // without the else branch a reused row would keep a previous row's highlight.
        if (listItemBean.getSecondCategoryId() == mSelectedId) {
            selectInfoViewHolder.faqTitleCtv.setChecked(true);
            selectInfoViewHolder.mFaqCheckImg.setVisibility(View.VISIBLE);
        } else {
            selectInfoViewHolder.faqTitleCtv.setChecked(false);
            // INVISIBLE rather than GONE keeps the icon's space, so the title does not shift
            // between selected and unselected rows.
            selectInfoViewHolder.mFaqCheckImg.setVisibility(View.INVISIBLE);
        }
        selectInfoViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after binding still receives
                // clicks.
                if (mOnInfoSelectedListener != null) {
                    mOnInfoSelectedListener.onInfoSelected(listItemBean.getSecondCategoryId(), position);
                }
            }
        });
    }

    /**
     * Only stores the id; rows already on screen keep their old state until they are bound again.
     */
    public void setChecked(int currentId) {
        mSelectedId = currentId;
    }


    class SelectInfoViewHolder extends RecyclerView.ViewHolder {

        CheckedTextView faqTitleCtv;
        ImageView mFaqCheckImg;

        public SelectInfoViewHolder(View itemView) {
            super(itemView);
            faqTitleCtv = itemView.findViewById(R.id.ctv_faq_group_second_category_title_view);
            mFaqCheckImg = itemView.findViewById(R.id.faq_group_second_category_title_checked_img);
        }

    }
}
