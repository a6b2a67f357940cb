/*
 * Filter panel made of a RecyclerView of grouped choices laid out two per line, a reset button and
 * a confirm button. Data enters through setGroupData, which builds the adapter, grid manager and
 * spacing decoration on first use and then replaces the rows. The left button restores each
 * group's first item and calls onResetClick, and the right button passes the adapter's
 * getSelectedSet result to onOKClick. The buttons, getSelectedSet and selectedItems all use
 * mAdapter, so setGroupData has to run first.
 */
package com.zaltenex.newclass.studycenter.filterview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.studycenter.R;

import java.util.List;

public class CombinedQueryView extends ConstraintLayout {

    /**
     * Inner adapter that maps the two model types to the header layout and the child-item layout.
     */
    public class CombinedQueryViewAdapter extends BaseGroupRecyclerAdapter {

        public CombinedQueryViewAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // viewType is the model's type() from getItemViewType, and ListGroup.ITEM_TYPE is 1.
            switch (viewType) {
                case ListGroup.ITEM_TYPE: {
                    GroupItemViewHolder viewHolder =  new GroupItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.sc_layout_combined_query_view_group, parent, false));
                    return viewHolder;
                }
                case ListGroupItem.ITEM_TYPE: {
                    GroupChildItemViewHolder childViewHolder = new GroupChildItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.sc_layout_combined_query_view_item, parent, false));
                    return childViewHolder;
                }
                default:
                    break;
            }
            return null;
        }
    }

    private TextView mLeftButton;
    private TextView mRightButton;
    private RecyclerView mRecyclerView;
    private CombinedQueryViewAdapter mAdapter;
    private onEventListener mOnEventListener;
    /**
     * Both spacings are 9dp in pixels, set in initViews.
     */
    private int horizontalSpace;
    private int verticalSpace;

    public interface onEventListener {
        void onResetClick();
        void onOKClick(List<ListGroup> selected);
    }

    public void setOnEventListener(onEventListener onEventListener) {
        mOnEventListener = onEventListener;
    }

    public CombinedQueryView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public CombinedQueryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CombinedQueryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // A clickable view consumes the touches it receives, so taps on the panel's background do
        // not reach views behind it.
        this.setClickable(true);
        horizontalSpace = verticalSpace = DisplayUtils.dip2px(9);

        // attachToRoot true adds the layout as children of this view, so the findViewById calls
        // below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.sc_layout_combined_view, this, true);
        mRecyclerView = (RecyclerView)findViewById(R.id.recycle_view);
        mLeftButton = (TextView) findViewById(R.id.left_button);
        mRightButton = (TextView) findViewById(R.id.right_button);

        // resetSelected already redraws the list before the listener is told.
        mLeftButton.setOnClickListener(v -> {
            mAdapter.resetSelected();
            if (mOnEventListener != null) {
                mOnEventListener.onResetClick();
            }
        });

        // Sends a new list built on each click; a group with nothing selected reports its first
        // item.
        mRightButton.setOnClickListener(v -> {
            if (mOnEventListener != null) {
                mOnEventListener.onOKClick(mAdapter.getSelectedSet());
            }
        });

        this.setBackgroundColor(Color.WHITE);
    }

    /**
     * Adds the status bar height to the current top padding, so each call adds it again.
     */
    public void enableStatusBarMarginTop() {
        this.setPadding(this.getPaddingLeft(),
                this.getPaddingTop() + DisplayUtils.getStatusBarHeight(getContext()),
                this.getPaddingRight(),
                this.getPaddingBottom());
    }

    /**
     * The first call builds the adapter, and later calls reuse it. The explicit notify is needed
     * because the adapter's setGroupData does not redraw.
     */
    public void setGroupData(List<ListGroup> groups) {
        if (mAdapter == null) {
            initAdapter();
        }
        mAdapter.setGroupData(groups);
        mAdapter.notifyDataSetChanged();
    }

    private void initAdapter() {
        mAdapter = new CombinedQueryViewAdapter(getContext());
        // With two spans, headers take the full line and items sit two per line.
        GroupedGridLayoutManager layoutManager = new GroupedGridLayoutManager(getContext(), 2, mAdapter);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);

        // Added only once, because initAdapter runs only while mAdapter is null.
        RecyclerView.ItemDecoration decoration = new CombinedQueryGridSpacingItemDecoration(
                layoutManager.getSpanCount(), horizontalSpace, false);

        mRecyclerView.addItemDecoration(decoration);
    }

    public List<ListGroup> getSelectedSet() {
        return mAdapter.getSelectedSet();
    }

    /**
     * Copies selection onto the current rows by group id and item value; rows of groups not in the
     * query keep their state.
     */
    public void selectedItems(List<ListGroup> query) {
        mAdapter.selectedItems(query);
    }
}
