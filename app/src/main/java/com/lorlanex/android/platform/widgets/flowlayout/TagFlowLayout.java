/*
 * Turns each adapter item into a tag view wrapped in a TagView holder, which carries the checked
 * state. A holder's index among the children equals its item position, and doSelect relies on that
 * to find the previously selected holder. mSelectedView holds the selected positions in the order
 * they were picked. changeAdapter rebuilds every holder and this set whenever the adapter reports
 * a data change, restoring the selection from the adapter's pre-checked list and from
 * isSetSelected. Listeners receive copies of the set.
 */
package com.lorlanex.android.platform.widgets.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A flow of tags from a TagAdapter. A tap selects or unselects a tag, up to setMaxSelectCount
 * (-1: any number; 1: the new one replaces the old), and tells the OnTagClickListener and the
 * OnSelectListener.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnSelectListener {
        void onSelected(TagFlowLayout flowLayout, Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter mTagAdapter;
    /**
     * Only positive values act as a limit in doSelect, so -1 or any value of 0 or less allows any
     * number.
     */
    private int mSelectedMax = -1;
    /**
     * Insertion order is kept, so with a limit of 1 the iterator yields the one selected position.
     */
    private final Set<Integer> mSelectedView = new LinkedHashSet<>();
    private OnSelectListener mOnSelectListener;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setMaxSelectCount(int count) {
        mSelectedMax = count;
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // notifyDataChanged on the adapter calls back into changeAdapter, so the adapter's
        // setSelectedList also rebuilds the tags.
        mTagAdapter.setOnDataChangedListener(this::changeAdapter);
        mSelectedView.clear();
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        // A rebuild discards the old holders and their selection; only the adapter's preselection
        // carries over.
        removeAllViews();
        mSelectedView.clear();
        TagAdapter adapter = mTagAdapter;
        Set<Integer> preChecked = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            TagView holder = new TagView(getContext());
            // The tag view takes its drawable state, checked and enabled included, from the
            // holder, so selectors on the tag view follow the selection.
            tagView.setDuplicateParentStateEnabled(true);
            ViewGroup.LayoutParams lp = tagView.getLayoutParams();
            // Margins move from the tag view to the holder because FlowLayout reads margins only
            // from its direct children; the tag view keeps just its width and height. Without
            // margin params the holder gets 5dp on each side, 10 px at density 2.
            if (lp instanceof MarginLayoutParams) {
                MarginLayoutParams margins = (MarginLayoutParams) lp;
                MarginLayoutParams holderLp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                holderLp.setMargins(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
                holder.setLayoutParams(holderLp);
                tagView.setLayoutParams(new LayoutParams(lp.width, lp.height));
            } else {
                int margin = (int) (5 * getResources().getDisplayMetrics().density);
                MarginLayoutParams holderLp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                holderLp.setMargins(margin, margin, margin, margin);
                holder.setLayoutParams(holderLp);
            }
            holder.addView(tagView);
            addView(holder);
            // Preselection calls the adapter's onSelected but does not notify the select listener.
            if (preChecked.contains(i) || adapter.isSetSelected(i, adapter.getItem(i))) {
                setChildChecked(i, holder);
            }
            boolean enabled = adapter.isEnable(i);
            // Taps reach the holder instead of the tag view.
            tagView.setClickable(false);
            // A disabled holder consumes taps without calling its click listener.
            holder.setEnabled(enabled);
            final int position = i;
            holder.setOnClickListener(v -> {
                // isEnable is asked again at tap time, so its answer may change after the tags are
                // built.
                if (!adapter.isEnable(position)) {
                    return;
                }
                doSelect(holder, position);
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(holder, position, TagFlowLayout.this);
                }
            });
        }
    }

    private void setChildChecked(int position, TagView view) {
        view.setChecked(true);
        mSelectedView.add(position);
        mTagAdapter.onSelected(position, view.getTagView());
    }

    private void setChildUnChecked(int position, TagView view) {
        view.setChecked(false);
        mSelectedView.remove(position);
        mTagAdapter.unSelected(position, view.getTagView());
    }

    private void doSelect(TagView child, int position) {
        if (!child.isChecked()) {
            // With a limit of 1 the new tag replaces the old: if 2 is selected and 5 is tapped, 2
            // is unchecked, 5 is checked and the listener sees {5}.
            if (mSelectedMax == 1 && mSelectedView.size() == 1) {
                int previous = mSelectedView.iterator().next();
                setChildUnChecked(previous, (TagView) getChildAt(previous));
            } else if (mSelectedMax > 0 && mSelectedView.size() >= mSelectedMax) {
                return;
            }
            setChildChecked(position, child);
        } else {
            setChildUnChecked(position, child);
        }
        if (mOnSelectListener != null) {
            // A copy is passed, so the listener cannot change the internal set.
            mOnSelectListener.onSelected(this, new HashSet<>(mSelectedView));
        }
    }

    /** Selects or unselects the tag at the position and tells the select listener, as a tap would. */
    public void setSelected(int position, boolean selected) {
        // Positions outside the children are ignored.
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        TagView child = (TagView) getChildAt(position);
        // Acts only when the state differs; a select can still be refused by the limit in
        // doSelect.
        if (selected != child.isChecked()) {
            doSelect(child, position);
        }
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(mSelectedView);
    }
}
