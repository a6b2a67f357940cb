/*
 * Shows a full-screen popup with a three-column grid of second-level categories and reports
 * choices to one listener. The caller sets the listener and calls loadSecondCategory so the
 * listener fetches the list. It then passes the list to setAdapterData and marks the chosen id
 * with setCurrentSecondCategory. Tapping a category other than the current one moves the selection
 * and reports its position and id, and tapping the close view dismisses the window and notifies
 * the listener.
 */
package com.zaltenex.newclass.mall.liveinfo.widget;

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

import com.edu24.data.server.entity.SecondCategoryWindowBean;
import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;

import java.util.List;

/**
 * 右上角一级分类显示的二级分类
 */
public class SelectSecondCategoryWindow extends PopupWindow implements View.OnClickListener{
    private View mCloseView;
    private RecyclerView mRecyclerView;
    private Context mContext;
    private SelectSecondCategoryAdapter mSecondCategoryAdapter;
    private OnSelectSecondCategoryWindowListener mSecondCategoryClickListener;

    public void setSecondCategoryClickListener(OnSelectSecondCategoryWindowListener secondCategoryClickListener) {
        mSecondCategoryClickListener = secondCategoryClickListener;
    }

    /**
     * The adapter is always non-null once the constructor returns, and each call redraws the whole
     * grid.
     */
    public void setAdapterData(List<SecondCategoryWindowBean> data) {
      if (mSecondCategoryAdapter != null) {
          mSecondCategoryAdapter.setData(data);
          mSecondCategoryAdapter.notifyDataSetChanged();
      }
    }

    /**
     * This only stores the id and does not refresh, so call it before setAdapterData; otherwise
     * visible items keep their old highlight until the next rebind.
     */
    public void setCurrentSecondCategory(int currentSecondCategory) {
        if (mSecondCategoryAdapter != null) {
            mSecondCategoryAdapter.setCurrentSecondCategory(currentSecondCategory);
        }
    }

    public SelectSecondCategoryWindow(Context context) {
        this(context, null);
    }

    public SelectSecondCategoryWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        // The layout is inflated without a parent, so its root's own size parameters are dropped,
        // and the window size is set to MATCH_PARENT below instead.
        View view = LayoutInflater.from(mContext).inflate(R.layout.window_select_second_category, null);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.select_second_category_recycler_view);
        mCloseView = view.findViewById(R.id.select_second_category_close_view);

        // The span count of 3 must match the modulo 3 used in the item decoration below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Spacing by column: position 0 (left) gets 15dp on the left, position 2 (right,
                // since 3 % 3 == 0) gets 15dp on the right, and position 1 (middle) gets 13dp on
                // both sides; every cell gets 15dp above and nothing below.
                int position = parent.getChildAdapterPosition(view);
                if (position % 3 == 0) {
                    outRect .set(DisplayUtils.dip2px(mContext,15), DisplayUtils.dip2px(mContext,15),0,0);
                } else {
                    if ((position + 1) % 3 == 0) {
                        outRect.set(0, DisplayUtils.dip2px(mContext,15), DisplayUtils.dip2px(mContext,15), 0);
                    } else {
                        outRect.set(DisplayUtils.dip2px(mContext,13), DisplayUtils.dip2px(mContext,15), DisplayUtils.dip2px(mContext,13), 0);
                    }
                }
            }
        });

        mSecondCategoryAdapter = new SelectSecondCategoryAdapter(mContext);
        mRecyclerView.setAdapter(mSecondCategoryAdapter);
        mCloseView.setOnClickListener(this);

        setContentView(view);
        setBackgroundDrawable(new BitmapDrawable());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * This does nothing without a listener, and the data only arrives when the caller passes it to
     * setAdapterData.
     */
    public void loadSecondCategory() {
        if (mSecondCategoryClickListener != null) {
            mSecondCategoryClickListener.onGetSecondCategoryList();
        }
    }

    class SelectSecondCategoryAdapter extends AbstractBaseRecycleViewAdapter<SecondCategoryWindowBean> {
        /**
         * This holds a secondCategoryId, not a position; it stays 0 until set, so an item whose id
         * is 0 shows as selected by default.
         */
        private int mCurrentSecondCategory;

        public void setCurrentSecondCategory(int currentSecondCategory) {
            mCurrentSecondCategory = currentSecondCategory;
        }

        public SelectSecondCategoryAdapter(Context context) {
            super(context);
        }

        private View initItemLayoutInflater(ViewGroup parent, int resourse) {
            return LayoutInflater.from(parent.getContext()).inflate(resourse, parent, false);
        }


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new SelectSecondCategoryItemViewHolder(initItemLayoutInflater(viewGroup, R.layout.item_select_second_category_layout));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
            SelectSecondCategoryItemViewHolder selectSecondCategoryItemViewHolder = (SelectSecondCategoryItemViewHolder) viewHolder;

            // Selection is decided by id, so it stays correct if the list order changes.
            final SecondCategoryWindowBean secondCategoryWindowBean = getItem(position);
            if (secondCategoryWindowBean.secondCategoryId == mCurrentSecondCategory) {
                selectSecondCategoryItemViewHolder.mSecondNameView.setSelected(true);
            } else {
                selectSecondCategoryItemViewHolder.mSecondNameView.setSelected(false);
            }
            selectSecondCategoryItemViewHolder.mSecondNameView.setText(secondCategoryWindowBean.secondCategoryName);
            // A new listener is attached on every bind, capturing this row's position and bean.
            selectSecondCategoryItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the category that is already selected is ignored and reports
                    // nothing.
                    if (secondCategoryWindowBean.secondCategoryId == mCurrentSecondCategory) {
                        return;
                    }
                    // The selection changes even without a listener, but the grid is only redrawn
                    // inside the listener branch, so without one the new highlight appears only on
                    // a later refresh.
                    mCurrentSecondCategory = secondCategoryWindowBean.secondCategoryId;
                    if (mSecondCategoryClickListener != null) {
                        mSecondCategoryClickListener.onSecondCategoryItemClick(position, secondCategoryWindowBean.secondCategoryId);
                        notifyDataSetChanged();
                    }
                }
            });
        }

        class SelectSecondCategoryItemViewHolder extends RecyclerView.ViewHolder {
            public TextView mSecondNameView;

            public SelectSecondCategoryItemViewHolder(View itemView) {
                super(itemView);
                mSecondNameView = (TextView) itemView.findViewById(R.id.item_second_category_name_view);
            }
        }
    }


    public interface OnSelectSecondCategoryWindowListener {
        /**
         * 获取二级分类数据
         */
        void onGetSecondCategoryList();

        /**
         * 二级分类item点击
         */
        void onSecondCategoryItemClick(int adapterPosition, int secondCategoryId);

        /**
         * 关闭窗口
         */
        void onCloseViewClick();
    }

    @Override
    public void onClick(View v) {
        // Only the close view is registered with this handler.
        if (v.getId() == R.id.select_second_category_close_view) {
            // The window is dismissed before the listener is told, so the callback sees it already
            // closed.
            this.dismiss();

            if (mSecondCategoryClickListener != null) {
                mSecondCategoryClickListener.onCloseViewClick();
            }
        }
    }

}
