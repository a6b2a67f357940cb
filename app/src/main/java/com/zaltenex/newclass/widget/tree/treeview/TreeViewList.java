/*
 * A ListView that accepts only tree adapters and routes item clicks to the adapter's
 * handleItemClick. Positions are shifted past any header views, so the adapter sees its own
 * indices.
 */
package com.zaltenex.newclass.widget.tree.treeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class TreeViewList extends ListView {
    /**
     * Set only by setAdapter and read at click time, so clicks go to the most recently set
     * adapter.
     */
    private BaseTreeViewAdapter<?> treeAdapter;

    public TreeViewList(Context context) {
        super(context);
    }

    public TreeViewList(Context context, AttributeSet attSet) {
        super(context, attSet);
    }

    public TreeViewList(Context context, AttributeSet attSet, int defStyle) {
        super(context, attSet, defStyle);
    }

    private void syncAdapter() {
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> adapterView, final View view,
                                    final int position, final long id) {
                // Avoid header view intercept click event
                if (position < getHeaderViewsCount()) {
                    return;
                }
                
                // Example: with two headers, a tap at list position 5 reaches the adapter as 3;
                // positions 0 and 1 return above.
                treeAdapter.handleItemClick(view, position - getHeaderViewsCount());
            }
        });
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // A null adapter also fails this check and throws.
        if (!(adapter instanceof BaseTreeViewAdapter)) {
            throw new TreeConfigurationException(
                    "The adapter is not of TreeViewAdapter type");
        }

        treeAdapter = (BaseTreeViewAdapter<?>) adapter;
        // Installed before super.setAdapter. Setting another OnItemClickListener later replaces
        // this one and ends tree click handling.
        syncAdapter();
        super.setAdapter(treeAdapter);
    }
}
