package com.lorlanex.android.platform.widgets;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lorlanex.android.platform.model.ListItemBean;

/** A CommonListDialog to pick one of the items, shown along the bottom of the screen. */
public class SelectListDialog<T extends ListItemBean> extends CommonListDialog<T> {

    public interface OnItemClickListener<T extends ListItemBean> extends CommonListDialog.OnItemClickListener<T> {
    }

    public SelectListDialog(@NonNull Context context) {
        super(context);
    }
}
