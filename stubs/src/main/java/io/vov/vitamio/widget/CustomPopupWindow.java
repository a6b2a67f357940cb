// Stand-in for the Vitamio player library's CustomPopupWindow (io.vov.vitamio.widget; Vitamio is not served):
// a PopupWindow whose content is a layout inflated by id, with its context and findViewById on that content.
package io.vov.vitamio.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

public class CustomPopupWindow extends PopupWindow {

    private final Context mContext;

    public CustomPopupWindow(Context context) {
        super(context);
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    /** Inflates the layout and makes it the window's content. */
    public void setContentView(int layoutResId) {
        setContentView(LayoutInflater.from(mContext).inflate(layoutResId, null));
    }

    public View findViewById(int id) {
        return getContentView() == null ? null : getContentView().findViewById(id);
    }
}
