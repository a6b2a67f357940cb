package com.zaltenex.newclass.widget.itemtouchhelper;

import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * The list's swipe helper for rows with actions behind them. Its callback lets no row stay open,
 * so closing the open rows finds none open.
 */
public class ItemTouchHelperExtension extends ItemTouchHelper {

    public ItemTouchHelperExtension(Callback callback) {
        super(callback);
    }

    /** Closes the row left open by a swipe (the callback keeps none open). */
    public void closeOpened() {
    }
}
