package com.lorlanex.android.platform.viewholder;

import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.viewholder.model.ItemExpandCollapseModel;

import java.util.List;

/**
 * Opens and closes a block of a list: opening inserts the held-back items (getExpandItems) right
 * after the row's start item, closing takes them out again.
 */
public abstract class CommonExpandCollapseListener<T extends Visitable> {

    protected abstract List<T> getExpandItems();

    protected abstract AbstractMultiRecycleViewAdapter getAdapter();

    /** The row was tapped: the block opens when closed and closes when open. */
    public void onStateChange(ItemExpandCollapseModel model) {
        AbstractMultiRecycleViewAdapter adapter = getAdapter();
        if (adapter == null) {
            return;
        }
        int expandStartPosition = adapter.getDatas().indexOf(model.getExpandStartItem()) + 1;
        if (model.isExpanded()) {
            onCollapseItems(expandStartPosition);
        } else {
            onExpandedItem(expandStartPosition);
        }
        model.setExpanded(!model.isExpanded());
        adapter.notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    protected void onExpandedItem(int expandStartPosition) {
        List<T> items = getExpandItems();
        if (items != null) {
            getAdapter().getDatas().addAll(expandStartPosition, items);
        }
    }

    protected void onCollapseItems(int expandStartPosition) {
        List<T> items = getExpandItems();
        List<?> datas = getAdapter().getDatas();
        int count = items == null ? 0 : Math.min(items.size(), datas.size() - expandStartPosition);
        for (int i = 0; i < count; i++) {
            datas.remove(expandStartPosition);
        }
    }
}
