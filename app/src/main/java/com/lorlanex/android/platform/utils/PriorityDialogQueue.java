package com.lorlanex.android.platform.utils;

import android.app.Dialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialogs that wait their turn: one is shown at a time, the lowest priority number first (same
 * number: first come); when it is closed the next one shows.
 */
public class PriorityDialogQueue {

    private static class Entry {
        final int priority;
        final Dialog dialog;

        Entry(int priority, Dialog dialog) {
            this.priority = priority;
            this.dialog = dialog;
        }
    }

    private final int mLevels;
    private final List<Entry> mWaiting = new ArrayList<>();
    private Entry mShowing;

    /** levels: how many priorities (0 .. levels) the queue tells apart; others count as the last. */
    public PriorityDialogQueue(int levels) {
        mLevels = levels;
    }

    /** Queues the dialog; showNow shows the first waiting one when none is shown. */
    public void add(int priority, Dialog dialog, boolean showNow) {
        int p = Math.max(0, Math.min(priority, mLevels));
        int i = 0;
        while (i < mWaiting.size() && mWaiting.get(i).priority <= p) i++;
        mWaiting.add(i, new Entry(p, dialog));
        if (showNow) {
            showDialog();
        }
    }

    public int getDialogSize() {
        return mWaiting.size() + (mShowing != null ? 1 : 0);
    }

    /** Shows the first waiting dialog, unless one is shown. */
    public void showDialog() {
        if (mShowing != null || mWaiting.isEmpty()) {
            return;
        }
        final Entry entry = mWaiting.remove(0);
        mShowing = entry;
        entry.dialog.setOnDismissListener(d -> {
            if (mShowing == entry) {
                mShowing = null;
                showDialog();
            }
        });
        entry.dialog.show();
    }

    /** Hides the dialog shown and puts it back first in line (to show again later). */
    public void hideDialogAndOfferBack() {
        Entry entry = mShowing;
        if (entry == null) {
            return;
        }
        mShowing = null;
        mWaiting.add(0, entry);
        entry.dialog.setOnDismissListener(null);
        entry.dialog.dismiss();
    }

    /** Closes the dialog shown and drops all waiting ones. */
    public void destroy() {
        mWaiting.clear();
        Entry entry = mShowing;
        mShowing = null;
        if (entry != null) {
            entry.dialog.setOnDismissListener(null);
            entry.dialog.dismiss();
        }
    }
}
