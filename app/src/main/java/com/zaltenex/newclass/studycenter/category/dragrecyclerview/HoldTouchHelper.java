/*
 * bind feeds every touch on the list into a GestureDetector through an item touch listener that
 * never intercepts, so scrolling and the rows' own touch handling go on while taps and long
 * presses are detected alongside them. Each detected gesture is mapped to the row under the finger
 * and reported with its holder. Each bind call adds another listener, so binding the same list
 * twice reports every gesture twice.
 */
package com.zaltenex.newclass.studycenter.category.dragrecyclerview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns taps and long presses on a list's rows into {@link OnItemTouchEvent} calls, with the row's
 * holder and adapter position.
 */
public class HoldTouchHelper {

    public interface OnItemTouchEvent {
        void onLongPress(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int adapterPosition);

        void onItemClick(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int adapterPosition, float x, float y);
    }

    /** Listens to the rows of recyclerView from now on. */
    public static void bind(final RecyclerView recyclerView, final OnItemTouchEvent event) {
        final GestureDetector detector = new GestureDetector(recyclerView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        // A tap on padding or in a gap between rows finds no holder and is not
                        // reported.
                        RecyclerView.ViewHolder holder = holderAt(recyclerView, e);
                        if (holder != null && event != null) {
                            // x and y are in the RecyclerView's own coordinates, not the row's.
                            event.onItemClick(recyclerView, holder, holder.getAdapterPosition(), e.getX(), e.getY());
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        RecyclerView.ViewHolder holder = holderAt(recyclerView, e);
                        if (holder != null && event != null) {
                            event.onLongPress(recyclerView, holder, holder.getAdapterPosition());
                        }
                    }
                });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Returning false keeps the detector a pure observer; the touch still reaches the
                // list and its rows.
                detector.onTouchEvent(e);
                return false;
            }
        });
    }

    private static RecyclerView.ViewHolder holderAt(RecyclerView recyclerView, MotionEvent e) {
        // findChildViewUnder takes coordinates in the RecyclerView's space, which are the event
        // coordinates an item touch listener receives.
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        return child == null ? null : recyclerView.getChildViewHolder(child);
    }
}
