/*
 * Subclasses CommonListDialog with no change of its own: the constructor only forwards the
 * context. The nested interface re-exports the parent's click listener under this class's name.
 */
package com.lorlanex.android.platform.widgets;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lorlanex.android.platform.model.ListItemBean;

/** A CommonListDialog shown along the bottom of the screen. */
public class CommonBottomListDialog<T extends ListItemBean> extends CommonListDialog<T> {

    public interface OnItemClickListener<T extends ListItemBean> extends CommonListDialog.OnItemClickListener<T> {
    }

    public CommonBottomListDialog(@NonNull Context context) {
        super(context);
    }
}
