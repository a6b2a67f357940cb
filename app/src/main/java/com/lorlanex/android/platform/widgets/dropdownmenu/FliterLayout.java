/*
 * Builds a horizontal title row (text plus a down arrow) and a RecyclerView list, which it hands
 * to a FilterView as that panel's content. CheckTitle gets the title and arrow views here, and the
 * panel through setFilterView. A tap on the row calls CheckTitle.toggle, while a background tap or
 * an item pick calls setChecked(false). Item picks flow from TitleListAdapter into this layout,
 * which updates the shown title and the highlighted id before forwarding the pick to its own
 * listener.
 */
package com.lorlanex.android.platform.widgets.dropdownmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.model.SelectListItemBean;

import java.util.List;

/**
 * A drop-down chooser: shows the current item's name; a tap opens its FilterView with the list of
 * items, and picking one makes it current, closes the list and tells the OnTitleClickListener.
 */
public class FliterLayout extends LinearLayout {
    private final TextView mTitleView;
    private final ImageView mArrowView;
    private final CheckTitle mCheckTitle;
    private final TitleListAdapter mAdapter;
    private final RecyclerView mListView;
    private TitleListAdapter.OnTitleClickListener mOnTitleClickListener;

    public FliterLayout(Context context) {
        this(context, null);
    }

    public FliterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12dp converted to pixels; at density 2 this gives 24 px of horizontal and 12 px of
        // vertical padding.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
        mTitleView = new TextView(context);
        mTitleView.setTextColor(0xFF333333);
        mTitleView.setTextSize(15);
        addView(mTitleView);
        mArrowView = new ImageView(context);
        mArrowView.setImageResource(android.R.drawable.arrow_down_float);
        addView(mArrowView);
        mCheckTitle = new CheckTitle(context, mTitleView, mArrowView);
        mAdapter = new TitleListAdapter(context);
        mListView = new RecyclerView(context);
        mListView.setLayoutManager(new LinearLayoutManager(context));
        mListView.setAdapter(mAdapter);
        // setCurrentItemIndex runs before the outside listener, so the title and highlight already
        // show the picked item when that listener is called.
        mAdapter.setOnTitleClickListener((id, position) -> {
            setCurrentItemIndex(position);
            mCheckTitle.setChecked(false);
            if (mOnTitleClickListener != null) {
                mOnTitleClickListener.onTitleClick(id, position);
            }
        });
        setOnClickListener(v -> mCheckTitle.toggle());
    }

    public void setFilterView(FilterView filterView) {
        // setContentView detaches the list from any earlier parent and moves it into the panel,
        // sliding from the top over 300 ms.
        filterView.setContentView(mListView, 0, 300);
        filterView.setFilterBgClickListener(v -> mCheckTitle.setChecked(false));
        mCheckTitle.setFilterView(filterView);
    }

    public void setData(List<SelectListItemBean> items) {
        mAdapter.setData(items);
        mAdapter.notifyDataSetChanged();
        // The first item becomes current so the title is filled whenever there is data; with empty
        // data the previous title stays.
        if (!mAdapter.isEmpty()) {
            setCurrentItemIndex(0);
        }
    }

    public void setCurrentItemIndex(int index) {
        // When getItem gives null, the title and the highlight are left unchanged.
        SelectListItemBean item = mAdapter.getItem(index);
        if (item != null) {
            mTitleView.setText(item.getName());
            mAdapter.setChecked(item.getId());
            // A full rebind is needed so that the previously highlighted row also loses its
            // colour.
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setOnTitleClickListener(TitleListAdapter.OnTitleClickListener listener) {
        mOnTitleClickListener = listener;
    }
}
