/*
 * Shows the wrapped adapter's rows with a header row placed before the first row of each section.
 * setSections sorts the sections by first row and works out the list position of each header.
 * Every other method uses those header positions to tell headers from rows and to map a list
 * position back to the wrapped adapter's row. That mapping drives the view type (0 for headers,
 * wrapped types shifted up by one), the binding and the grid span size. The item count is the
 * wrapped count plus the number of headers, and any change in the wrapped adapter refreshes the
 * whole list.
 */
package com.zaltenex.newclass.ebook.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

/**
 * A grid list with section headers: the rows of the wrapped adapter, with a header row (the given
 * layout, its title in the given text view) before the first row of each section. Headers take the
 * whole width of the grid.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class SectionedGridRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Header view type. getItemViewType adds one to the wrapped adapter's types and
    // onCreateViewHolder takes it off again, so a wrapped type of 0 never meets this value.
    private static final int SECTION_TYPE = 0;

    /** A section: its title, before the wrapped adapter's row firstPosition. */
    public static class Section {
        final int firstPosition;
        /**
         * List position of this header, written by setSections as firstPosition plus the number of
         * headers sorted before it.
         */
        int sectionedPosition;
        final CharSequence title;

        public Section(int firstPosition, CharSequence title) {
            this.firstPosition = firstPosition;
            this.title = title;
        }
    }

    private final LayoutInflater mInflater;
    private final int mSectionResourceId;
    private final int mTextResourceId;
    private final RecyclerView.Adapter mBaseAdapter;
    private Section[] mSections = new Section[0];

    public SectionedGridRecyclerViewAdapter(Context context, int sectionResourceId, int textResourceId,
                                            RecyclerView recyclerView, RecyclerView.Adapter baseAdapter) {
        mInflater = LayoutInflater.from(context);
        mSectionResourceId = sectionResourceId;
        mTextResourceId = textResourceId;
        mBaseAdapter = baseAdapter;
        // Each change of the wrapped adapter becomes a full refresh. Its row positions are offset
        // by the headers, and this observer does not map a range onto list positions.
        mBaseAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }
        });
        // Only a GridLayoutManager already set on the list at construction gets the lookup. A
        // header spans every column and any other row takes one column.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isSectionHeaderPosition(position) ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    /** Replaces the sections; they are placed in the order of their first rows. */
    public void setSections(Section[] sections) {
        // The array is cloned, so the caller's array keeps its order, but the Section objects are
        // shared and get their sectionedPosition written. Example: sections at rows 0 and 3 put
        // headers at 0 and 3+1=4, and the wrapped row 3 shows at 5.
        Section[] sorted = sections.clone();
        Arrays.sort(sorted, (a, b) -> Integer.compare(a.firstPosition, b.firstPosition));
        for (int i = 0; i < sorted.length; i++) {
            sorted[i].sectionedPosition = sorted[i].firstPosition + i;
        }
        mSections = sorted;
        notifyDataSetChanged();
    }

    public boolean isSectionHeaderPosition(int position) {
        return sectionAt(position) != null;
    }

    /** The wrapped adapter's row at a list position that is not a header. */
    public int sectionedPositionToPosition(int sectionedPosition) {
        // Counts the headers at or before the position and subtracts them. With headers at 0 and
        // 4, position 5 has offset 2 and maps to row 3, and position 2 has offset 1 and maps to
        // row 1. The position should not be a header.
        int offset = 0;
        for (Section section : mSections) {
            if (section.sectionedPosition > sectionedPosition) {
                break;
            }
            offset++;
        }
        return sectionedPosition - offset;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == SECTION_TYPE) {
            return new SectionViewHolder(mInflater.inflate(mSectionResourceId, parent, false), mTextResourceId);
        }
        // Undoes the +1 shift from getItemViewType so the wrapped adapter sees its own type.
        return mBaseAdapter.onCreateViewHolder(parent, viewType - 1);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Section section = sectionAt(position);
        if (section != null) {
            ((SectionViewHolder) holder).title.setText(section.title);
        } else {
            // A non-header holder came from the wrapped adapter's onCreateViewHolder, so it is
            // handed back with the row index, not the list position.
            mBaseAdapter.onBindViewHolder(holder, sectionedPositionToPosition(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return isSectionHeaderPosition(position) ? SECTION_TYPE
                : mBaseAdapter.getItemViewType(sectionedPositionToPosition(position)) + 1;
    }

    @Override
    public int getItemCount() {
        // One extra row per section, even when two sections share a first row.
        return mBaseAdapter.getItemCount() + mSections.length;
    }

    // Linear scan of the headers; null means the position is a wrapped row.
    private Section sectionAt(int position) {
        for (Section section : mSections) {
            if (section.sectionedPosition == position) {
                return section;
            }
        }
        return null;
    }

    static class SectionViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        SectionViewHolder(View itemView, int textResourceId) {
            super(itemView);
            // The title is looked up inside the inflated header layout by the text resource id
            // given to the adapter.
            title = itemView.findViewById(textResourceId);
        }
    }
}
