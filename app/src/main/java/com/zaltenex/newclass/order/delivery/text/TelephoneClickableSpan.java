/*
 * Shows a phone number as a colored, non-underlined link inside text. Tapping it opens a bottom
 * list dialog holding just that number, and choosing the entry passes the number to the listener
 * given to setOnClickListener. The stored context is used both to build the dialog and to look up
 * the link color.
 */
package com.zaltenex.newclass.order.delivery.text;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.delivery.model.TelephoneDialogItem;
import com.lorlanex.android.platform.model.ListItemBean;
import com.lorlanex.android.platform.widgets.SelectListDialog;

import java.util.ArrayList;
import java.util.List;

public class TelephoneClickableSpan extends ClickableSpan {

    private Context mContext;
    private String phoneNumber;
    /**
     * Optional; while it is null, choosing the number in the dialog does nothing.
     */
    private OnPhoneNumberClickListener mOnClickListener;

    public TelephoneClickableSpan(Context context, String phoneNumber) {
        super();
        this.phoneNumber = phoneNumber;
        this.mContext = context;
    }

    public void setOnClickListener(OnPhoneNumberClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        TelephoneDialogItem telephoneDialogItem = new TelephoneDialogItem();
        telephoneDialogItem.setPhoneNumber(phoneNumber);
        List<TelephoneDialogItem> items = new ArrayList<>();
        items.add(telephoneDialogItem);
        // A new dialog with a one-item list is built on every tap.
        SelectListDialog<TelephoneDialogItem> selectListDialog = new SelectListDialog<>(mContext);
        selectListDialog.setData(items);
        selectListDialog.setOnItemClickListener(new SelectListDialog.OnItemClickListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onItemClick(ListItemBean itemBean, int position) {
                if (mOnClickListener != null) {
                    // The cast holds because the dialog's data is only the TelephoneDialogItem
                    // list built above.
                    mOnClickListener.onClick(((TelephoneDialogItem) itemBean).getPhoneNumber());
                }
            }
        });
        selectListDialog.showAtBottom();
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // super applies the default link styling first, then the color and underline settings
        // below override those two parts.
        super.updateDrawState(ds);
        ds.setColor(mContext.getResources().getColor(R.color.primary_blue));
        ds.setUnderlineText(false);
    }

    public interface OnPhoneNumberClickListener {
        void onClick(String phoneNumber);
    }
}
