/*
 * Drags run through an ItemTouchHelper whose callback asks the listener whether a row may be
 * picked up (onItemDrag) and dropped on (onItemDrop), then hands it each step (onItemMoved).
 * Long-press dragging is switched off, so a drag starts only through startDrag, and bindEvent can
 * call it from a HoldTouchHelper long press. While dragging, a row can be shown enlarged and is
 * reset when released. The builder methods set flags that the callback reads on every gesture, so
 * changing them takes effect on the next drag.
 */
package com.zaltenex.newclass.studycenter.category.dragrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list whose rows can be dragged to a new place: the adapter (an {@link OnItemChangeListener}) says
 * which rows may be picked up and dropped on, and moves its data when a row passes another.
 */
public class DragRecyclerView extends RecyclerView {

    /**
     * This is false by default, so no row can be picked up until dragEnable(true) is called.
     */
    private boolean mDragEnable;
    private boolean mShowDragAnimation;
    private OnItemChangeListener mItemChangeListener;
    private final ItemTouchHelper mItemTouchHelper;

    public DragRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public DragRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
                // This is asked on every pick-up. The position is -1 when the row's adapter
                // position is not known at that moment.
                boolean canDrag = mDragEnable && mItemChangeListener != null
                        && mItemChangeListener.onItemDrag(viewHolder.getAdapterPosition());
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                // No swipe flags are given, so rows cannot be swiped away; all four drag
                // directions allow grids as well as lists.
                return makeMovementFlags(canDrag ? dragFlags : 0, 0);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder, @NonNull ViewHolder target) {
                int to = target.getAdapterPosition();
                // If the listener refuses the target, the dragged row passes over it without any
                // move.
                if (mItemChangeListener == null || !mItemChangeListener.onItemDrop(to)) {
                    return false;
                }
                // The listener must move its data and notify the adapter; returning true tells
                // ItemTouchHelper that the move happened.
                mItemChangeListener.onItemMoved(viewHolder.getAdapterPosition(), to);
                return true;
            }

            @Override
            public void onSwiped(@NonNull ViewHolder viewHolder, int direction) {
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // This keeps drags from starting on their own, leaving startDrag as the only way
                // in.
                return false;
            }

            @Override
            public void onSelectedChanged(@Nullable ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                // The row grows by 10% only while it is being dragged.
                if (mShowDragAnimation && viewHolder != null && actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    viewHolder.itemView.setScaleX(1.1f);
                    viewHolder.itemView.setScaleY(1.1f);
                }
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // Resetting here matters because views are recycled: without it, a reused row
                // would stay enlarged.
                viewHolder.itemView.setScaleX(1f);
                viewHolder.itemView.setScaleY(1f);
            }
        });
        mItemTouchHelper.attachToRecyclerView(this);
    }

    public DragRecyclerView dragEnable(boolean enable) {
        mDragEnable = enable;
        return this;
    }

    public DragRecyclerView showDragAnimation(boolean show) {
        mShowDragAnimation = show;
        return this;
    }

    /** Sets the adapter, which must also be the {@link OnItemChangeListener} the drags report to. */
    public DragRecyclerView setDragAdapter(Adapter<?> adapter) {
        // An adapter that is not an OnItemChangeListener throws ClassCastException here, before it
        // is set.
        mItemChangeListener = (OnItemChangeListener) adapter;
        setAdapter(adapter);
        return this;
    }

    public DragRecyclerView bindEvent(HoldTouchHelper.OnItemTouchEvent event) {
        HoldTouchHelper.bind(this, event);
        return this;
    }

    /** Picks up the row at position, if it is shown and may be dragged. */
    public void startDrag(int position) {
        // The holder is null for a row that is scrolled off screen, so startDrag then does
        // nothing.
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        if (mDragEnable && holder != null) {
            mItemTouchHelper.startDrag(holder);
        }
    }
}
