/*
 * Adapts the common list dialog: it fixes the title, picks the portrait or landscape layout from a
 * flag, and uses its own item layout. Its text colour handling is left empty.
 */
package com.zaltenex.newclass.cspro.widget;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorlanex.android.platform.model.ListItemBean;
import com.lorlanex.android.platform.widgets.CommonListDialog;
import com.lorlanex.android.studycenter.R;

/**
 * Des:自定义的ListDialog
 */
public class CSproListDialog<T extends ListItemBean> extends CommonListDialog<T> {

    /**
     * Read only by getLayoutResId, so it affects only layouts requested after setLandOrientation
     * is called.
     */
    protected boolean isLandOrientation;

    public CSproListDialog(@NonNull Context context) {
        super(context);
        // Assigned after super, so it replaces any title the base constructor set.
        mTitle="小过老师提醒";
    }

    public void setLandOrientation(boolean landOrientation) {
        isLandOrientation = landOrientation;
    }

    @Override
    protected int getLayoutResId() {
        if (isLandOrientation) {
            return R.layout.cspro_layout_dialog_list_land;
        } else {
            return R.layout.cspro_layout_dialog_list;
        }
    }

    @Override
    protected int getItemLayout() {
        return R.layout.cspro_layout_list_dialog_item;
    }

    /**
     * 如果需要改变正确或者不正确的文本颜色
     *
     * @param tvName 文本view
     * @param  item item数据
     */
    @Override
    protected void handleTextColor(TextView tvName, ListItemBean item) {
    }


}
