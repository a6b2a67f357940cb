/*
 * Binds goods categories into a reorderable list and also serves as the drag callback target
 * through OnItemChangeListener. Each row shows a category name and is marked selected when its
 * category field equals mCurSelectedCategoryId. Drag moves reorder mDatas in place, raise isChange
 * and notify the list, while each item's isDragEnable decides whether it may be picked up or
 * dropped on. The constructor flag chooses between the layout's default styling and a flat,
 * borderless tab look.
 */
package com.zaltenex.newclass.studycenter.category.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.sc.entity.SCGoodsProductCategorySort;
import com.zaltenex.newclass.studycenter.category.dragrecyclerview.OnItemChangeListener;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.studycenter.R;

import java.util.Collections;
import java.util.List;

public class StudyGoodsCategoryAdapter extends RecyclerView.Adapter<StudyGoodsCategoryAdapter.StduyGoodsCategoryViewHolder> implements OnItemChangeListener {
    private List<SCGoodsProductCategorySort> mDatas;
    private long mCurSelectedCategoryId;
    public boolean isChange;
    /**
     * Overwritten by the constructor; false switches rows to the flat custom-tab style in setData.
     */
    private boolean mIsPrepareCategory = true;

    public StudyGoodsCategoryAdapter(boolean isPrepareCategory) {
        this.mIsPrepareCategory = isPrepareCategory;
    }

    public long getCurSelectedCategoryId() {
        return mCurSelectedCategoryId;
    }

    public void setmCurSelectedCategoryId(long mCurSelectedCategoryId) {
        this.mCurSelectedCategoryId = mCurSelectedCategoryId;
    }

    private View initItemLayoutInflater(ViewGroup parent, int resourse) {
        return LayoutInflater.from(parent.getContext()).inflate(resourse, parent, false);
    }

    @Override
    public StduyGoodsCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StduyGoodsCategoryViewHolder(initItemLayoutInflater(parent, R.layout.study_goods_category_item));
    }

    public void setDatas(List<SCGoodsProductCategorySort> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(StduyGoodsCategoryViewHolder holder, int position) {
        holder.setData(mDatas.get(position), mCurSelectedCategoryId);
    }

    public class StduyGoodsCategoryViewHolder extends RecyclerView.ViewHolder {
        private CanvasClipTextView mNameView;
        private SCGoodsProductCategorySort mData;

        public StduyGoodsCategoryViewHolder(View itemView) {
            super(itemView);
            mNameView = itemView.findViewById(R.id.name_view);
        }

        public void setData(SCGoodsProductCategorySort data, long categoryIdSelected) {
            mData = data;
            mNameView.setText(data.getName());
            // Only the row whose category equals the selected id is marked selected.
            mNameView.setSelected(data.category == categoryIdSelected);
            if (!mIsPrepareCategory) {
                // 自定义Tab, 取消背景
                mNameView.setBackgroundColor(Color.TRANSPARENT);
                // 设置字体颜色
                mNameView.setTextColor(Color.parseColor("#4a010B16"));
                // 去掉边框并设置Tab填充颜色
                mNameView.setBorderWidth(0).setFillColor(Color.parseColor("#FFF5F5F5")).init();
            }
        }

        public SCGoodsProductCategorySort getData() {
            return mData;
        }
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public void onItemMoved(int form, int target) {
        // A null or empty list has nothing to move.
        if (mDatas == null || mDatas.size() <= 0) {
            return;
        }

        // Moves the item at form to target with adjacent swaps, so the items in between shift one
        // place. For example, with [A,B,C,D], form 1 and target 3, swapping (1,2) and then (2,3)
        // gives [A,C,D,B].
        if (form < target) {
            for (int i = form; i < target; i++) {
                Collections.swap(mDatas, i, i + 1);
            }
        } else {
            for (int i = form; i > target; i--) {
                Collections.swap(mDatas, i, i - 1);
            }
        }
        // Records that the order has been edited, after the list itself is already changed.
        isChange = true;
        notifyItemMoved(form, target);
    }

    @Override
    public boolean onItemDrag(int position) {
        // Dragging is allowed only for items whose isDragEnable is true; with no data, nothing can
        // be dragged.
        return mDatas != null ? mDatas.get(position).isDragEnable() : false;
    }

    @Override
    public boolean onItemDrop(int position) {
        // Applies the same rule as onItemDrag to the drop position.
        return mDatas != null ? mDatas.get(position).isDragEnable() : false;
    }

    public interface DragListener {
        void startDrag(int position);
    }
}
