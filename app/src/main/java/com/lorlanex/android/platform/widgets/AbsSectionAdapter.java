package com.lorlanex.android.platform.widgets;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter over grouped items: each pair holds a group key (first, e.g. a date header) and the
 * group's items (second). Rows run through the groups in order.
 */
public abstract class AbsSectionAdapter<S, T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected List<Pair<S, List<T>>> mPairs = new ArrayList<>();

    /** Replaces the groups (null: none). */
    public void setPairs(List<Pair<S, List<T>>> pairs) {
        mPairs = pairs != null ? pairs : new ArrayList<>();
    }

    private int sizeOf(int section) {
        Pair<S, List<T>> pair = mPairs.get(section);
        return pair == null || pair.second == null ? 0 : pair.second.size();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < mPairs.size(); i++) {
            count += sizeOf(i);
        }
        return count;
    }

    /** The group the row falls in (0 past the end). */
    public int getSectionForPosition(int position) {
        int start = 0;
        for (int i = 0; i < mPairs.size(); i++) {
            int size = sizeOf(i);
            if (position >= start && position < start + size) {
                return i;
            }
            start += size;
        }
        return 0;
    }

    /** The row of the group's first item. */
    public int getPositionForSection(int section) {
        int position = 0;
        for (int i = 0; i < section && i < mPairs.size(); i++) {
            position += sizeOf(i);
        }
        return position;
    }

    public T getItem(int position) {
        if (mPairs.isEmpty()) {
            return null;
        }
        int section = getSectionForPosition(position);
        int index = position - getPositionForSection(section);
        return index >= 0 && index < sizeOf(section) ? mPairs.get(section).second.get(index) : null;
    }
}
