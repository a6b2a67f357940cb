/*
 * Sets up ItemTouchHelper so that rows implementing Extension can only be slid left, are never
 * dragged to reorder, and are drawn no further than their action width. The swipe thresholds are
 * out of reach, so a slide does not complete and the helper returns the row on release.
 */
package com.zaltenex.newclass.widget;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.widget.itemtouchhelper.Extension;

/**
 * Rows that have actions behind them (Extension) can be dragged left as far as their actions'
 * width; a row is never swiped away and goes back when let go.
 */
public class ItemTouchHelperCallBack extends ItemTouchHelper.Callback {

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Drag directions are 0. Swipe is left-only for Extension rows and none for the others.
        return makeMovementFlags(0, viewHolder instanceof Extension ? ItemTouchHelper.LEFT : 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        // Float.MAX_VALUE times the row width cannot be passed, so no drag distance counts as a
        // swipe; the escape velocity below does the same for flings.
        return Float.MAX_VALUE;
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        return Float.MAX_VALUE;
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        float limit = viewHolder instanceof Extension ? ((Extension) viewHolder).getActionWidth() : 0;
        // Clamps the offset: a pull of -300px on a row with 200px of actions is drawn at -200px,
        // and rows without actions stay at 0.
        super.onChildDraw(c, recyclerView, viewHolder, Math.max(dX, -limit), dY, actionState, isCurrentlyActive);
    }
}
