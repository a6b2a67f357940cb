package com.lorlanex.android.platform.widgets;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter over sections: each pair holds a view type (first) and that section's items (second).
 * Rows run through the sections in order; a row's view type is its section's.
 */
public abstract class SectionAdapter extends RecyclerView.Adapter<SectionViewHolder> {
    protected List<Pair<Integer, List<?>>> mPairs = new ArrayList<>();

    /** Replaces the sections (the list itself is kept; null: none). */
    public void setMPairs(List<Pair<Integer, List<?>>> pairs) {
        mPairs = pairs != null ? pairs : new ArrayList<>();
    }

    public List<Pair<Integer, List<?>>> getMPairs() {
        return mPairs;
    }

    private static int sizeOf(Pair<Integer, List<?>> pair) {
        return pair == null || pair.second == null ? 0 : pair.second.size();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Pair<Integer, List<?>> pair : mPairs) {
            count += sizeOf(pair);
        }
        return count;
    }

    /** The section the row falls in (0 past the end). */
    public int getSectionForPosition(int position) {
        int start = 0;
        for (int i = 0; i < mPairs.size(); i++) {
            int size = sizeOf(mPairs.get(i));
            if (position >= start && position < start + size) {
                return i;
            }
            start += size;
        }
        return 0;
    }

    /** The row of the section's first item. */
    public int getPositionForSection(int section) {
        int position = 0;
        for (int i = 0; i < section && i < mPairs.size(); i++) {
            position += sizeOf(mPairs.get(i));
        }
        return position;
    }

    public Object getItem(int position) {
        int section = getSectionForPosition(position);
        if (section >= mPairs.size()) {
            return null;
        }
        int index = position - getPositionForSection(section);
        Pair<Integer, List<?>> pair = mPairs.get(section);
        return index >= 0 && index < sizeOf(pair) ? pair.second.get(index) : null;
    }

    @Override
    public int getItemViewType(int position) {
        if (mPairs.isEmpty()) {
            return 0;
        }
        Pair<Integer, List<?>> pair = mPairs.get(getSectionForPosition(position));
        return pair == null || pair.first == null ? 0 : pair.first;
    }
}
