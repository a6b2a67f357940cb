/*
 * A dropdown menu shown from the home screen's top-right corner with two entries and a feedback
 * badge. Each entry calls the registered MenuItemClickListener, if there is one, and then
 * dismisses the popup. show dims and fades the host Activity window to 0.5, and the dismiss
 * listener set in the constructor puts it back to 1. The context passed in must be an Activity,
 * because changeWindowAlpha casts it to reach the window.
 */
package com.zaltenex.newclass.cspro.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.HqPopupWindow;
import com.lorlanex.android.studycenter.databinding.CsproHomeMenuPopwindowBinding;

/**
 * Description :
 *      CSProHome 右上角点击更多时展现出来的popwindow
 */

public class CSProHomeMenuWindow extends HqPopupWindow{

    private Context mContext;
    private MenuItemClickListener mMenuItemClickListener;

    private CsproHomeMenuPopwindowBinding mBinding;

    public CSProHomeMenuWindow(Context context) {
        super(context);
        mContext = context;
        // Wrap-content sizing lets the popup take the size of the inflated menu layout rather than
        // a fixed size.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        mBinding = CsproHomeMenuPopwindowBinding.inflate(LayoutInflater.from(mContext));
        setContentView(mBinding.getRoot());

        setTouchable(true);
        // Touches outside the popup's bounds are delivered to the popup window instead of being
        // blocked.
        setOutsideTouchable(true);

        mBinding.tvAssessment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMenuItemClickListener != null) {
                    mMenuItemClickListener.onClickCourseServer();
                }
                // The popup is dismissed even when no listener is set. Dismissing fires the
                // dismiss listener below, which undoes the dimming.
                dismiss();
            }
        });
        mBinding.textFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMenuItemClickListener != null) {
                    mMenuItemClickListener.onClickFeedback();
                }
                dismiss();
            }
        });

        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // This restores the full opacity and dim amount that show lowered, so every way of
                // closing the popup, including outside taps, ends with the window restored.
                changeWindowAlpha(1f);
            }
        });
    }

    public void show(View anchor) {
        // With TOP | RIGHT gravity, the x offset is measured from the right edge, so the popup
        // sits 8dp in from the right and 60dp down from the top of the screen.
        showAtLocation(anchor, Gravity.TOP | Gravity.RIGHT, DisplayUtils.dip2px(8f), DisplayUtils.dip2px(60f));
        // The dimming is applied after showAtLocation, so it only happens once the popup has been
        // asked to appear.
        changeWindowAlpha(0.5f);
    }

    public void setMenuItemClickListener(MenuItemClickListener menuItemClickListener) {
        this.mMenuItemClickListener = menuItemClickListener;
    }

    public interface MenuItemClickListener {
        void onClickCourseServer();
        void onClickFeedback();
    }

    public void showFeedbackRedPoint(boolean showFeedbackRedPoint) {
        if (mBinding != null) {
            // A hidden badge uses GONE rather than INVISIBLE, so it takes up no space in the menu
            // row.
            mBinding.feedbackBadger.setVisibility(showFeedbackRedPoint ? View.VISIBLE : View.GONE);
        }
    }

    private void changeWindowAlpha(float alpha) {
        // This throws ClassCastException if the window was built with a non-Activity context.
        Window window = ((Activity) mContext).getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // FLAG_DIM_BEHIND is only ever added here and never cleared. Restoring with 1f therefore
        // sets dimAmount back to 1 while the flag stays on.
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount = alpha;
        // The same value drives both dimAmount and the whole window's alpha. For example, 0.5
        // makes the window half transparent as well as dimming what lies behind it.
        layoutParams.alpha = alpha;
        window.setAttributes(layoutParams);
    }
}
