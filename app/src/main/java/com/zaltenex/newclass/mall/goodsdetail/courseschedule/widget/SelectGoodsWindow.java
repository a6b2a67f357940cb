/*
 * Shows a full-screen popup holding a three-column grid of selectable items of type T. The item
 * whose id equals the adapter's current id is drawn as selected. Tapping a different item makes it
 * current and reports it to the OnEventListener. The close view dismisses the popup and then
 * reports the close. setAdapterData fills the grid and marks the starting item, and setSelectItem
 * can later move the mark without replacing the data.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.model.SelectListItemBean;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;

import java.util.List;

public class SelectGoodsWindow<T extends SelectListItemBean> extends PopupWindow implements View.OnClickListener {

    private Context mContext;
    private RecyclerView mRecyclerView;
    private SelectAdapter mAdapter;
    private View mCloseView;
    private OnEventListener mEventListener;

    public void setEventListener(OnEventListener onEventListener) {
        this.mEventListener = onEventListener;
    }

    /**
     * currentPosition must be a valid index into listData, because that item's id becomes the
     * selected id before the grid is redrawn.
     */
    public void setAdapterData(List<T> listData, int currentPosition) {
        if (mAdapter != null) {
            mAdapter.setData(listData);
            mAdapter.setCurrentSelectId(listData.get(currentPosition).getId());
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置选中的课程
     */
    public void setSelectItem(int currentSecondCategory) {
        // Selection is matched by id, not by position, so the int passed here is widened and
        // compared with each item's getId.
        if (mAdapter != null) {
            mAdapter.setCurrentSelectId(currentSecondCategory);
            mAdapter.notifyDataSetChanged();
        }
    }

    public SelectGoodsWindow(Context context) {
        this(context, null);
    }

    public SelectGoodsWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // Inflated with a null parent because the view becomes the popup's content instead of
        // being attached to a view group.
        View popView = LayoutInflater.from(mContext).inflate(R.layout.goods_detail_select_goods_layout, null);
        mRecyclerView = popView.findViewById(R.id.recycler_view);
        mCloseView = popView.findViewById(R.id.close_view);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // 防止第一个和第二个挨着
                int position = parent.getChildAdapterPosition(view);
                // Column is taken from position modulo 3. Example: position 3 gives 0, so it is in
                // the left column with a 15dp left inset. Position 5 gives (5+1)%3 = 0, so it is
                // in the right column with a 15dp right inset. Position 4 is in the middle column
                // with 13dp on both sides. Every row gets a 15dp top gap.
                if (position % 3 == 0) {
                    outRect.set(DisplayUtils.dip2px(mContext, 15), DisplayUtils.dip2px(mContext, 15), 0, 0);
                } else if ((position + 1) % 3 == 0) {
                    outRect.set(0, DisplayUtils.dip2px(mContext, 15), DisplayUtils.dip2px(mContext, 15), 0);
                } else {
                    outRect.set(DisplayUtils.dip2px(mContext, 13), DisplayUtils.dip2px(mContext, 15), DisplayUtils.dip2px(mContext, 13), 0);
                }
            }
        });
        mAdapter = new SelectAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        mCloseView.setOnClickListener(this);
        setContentView(popView);
        setBackgroundDrawable(new BitmapDrawable());
        // Width and height both fill the parent, so the popup covers the whole window and the
        // close view is what the user taps to leave.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close_view) {
            // The popup is dismissed before the listener is told, so the callback runs with the
            // window already gone.
            dismiss();
            if (mEventListener != null) {
                mEventListener.onCloseViewClick();
            }
        }
    }


    class SelectAdapter extends AbstractBaseRecycleViewAdapter<T> {

        /**
         * Holds the id of the highlighted item; onBindViewHolder compares each item's id with it
         * when choosing the selected state.
         */
        private long mCurrentSelectId;

        public void setCurrentSelectId(long currentSelectId) {
            this.mCurrentSelectId = currentSelectId;
        }

        public SelectAdapter(Context context) {
            super(context);
        }

        private View initItemLayoutInflater(ViewGroup parent, int resourse) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            return layoutInflater.inflate(resourse, parent, false);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new SelectSecondCategoryItemViewHolder(initItemLayoutInflater(viewGroup, R.layout.goods_detail_course_schedule_goods_tag));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            SelectSecondCategoryItemViewHolder secondCategoryItemViewHolder = (SelectSecondCategoryItemViewHolder) viewHolder;
            final T categoryWindowBean = getItem(i);
            // Both the row and its label get the selected state, so either one can change its look
            // through state-based resources.
            if (categoryWindowBean.getId() == mCurrentSelectId) {
                secondCategoryItemViewHolder.itemView.setSelected(true);
                secondCategoryItemViewHolder.mSecondNameView.setSelected(true);
            } else {
                secondCategoryItemViewHolder.itemView.setSelected(false);
                secondCategoryItemViewHolder.mSecondNameView.setSelected(false);
            }
            secondCategoryItemViewHolder.mSecondNameView.setText(categoryWindowBean.getName());
            secondCategoryItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the item that is already selected does nothing and sends no
                    // callback.
                    if (categoryWindowBean.getId() == mCurrentSelectId) {
                        return;
                    }
                    // The new id is stored before the callback, so a listener that reads the
                    // selection sees the tapped item.
                    mCurrentSelectId = categoryWindowBean.getId();
                    if (mEventListener != null) {
                        // The position passed on is the adapter position from when this row was
                        // bound, and the following refresh moves the highlight to the tapped item.
                        mEventListener.onItemClick(categoryWindowBean, i);
                        notifyDataSetChanged();
                    }
                }
            });
        }

        class SelectSecondCategoryItemViewHolder extends RecyclerView.ViewHolder {

            public TextView mSecondNameView;

            public SelectSecondCategoryItemViewHolder(View itemView) {
                super(itemView);
                mSecondNameView = itemView.findViewById(R.id.item_second_category_name_view);
            }
        }
    }

    /**
     * Callbacks for the popup: onItemClick receives the newly chosen item and its position, and
     * onCloseViewClick runs after the close view dismisses the window.
     */
    public interface OnEventListener<T extends SelectListItemBean> {
        void onItemClick(T t, int position);

        void onCloseViewClick();
    }
}
