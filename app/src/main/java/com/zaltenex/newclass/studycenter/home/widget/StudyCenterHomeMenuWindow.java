/*
 * Shows a small drop-down menu for a course with a pin or unpin item and a hide or unhide item,
 * whose text and visibility come from the two int flags. A click on either item tells the
 * listener, if one is set, and then closes the menu. Both showing and closing set the host
 * activity window's dim and alpha through changeWindowAlpha, so the context must be an Activity.
 */
package com.zaltenex.newclass.studycenter.home.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.HqPopupWindow;
import com.lorlanex.android.studycenter.databinding.StudyCenterHomeMenuPopwindowBinding;

public class StudyCenterHomeMenuWindow extends HqPopupWindow {

    private Context mContext;
    private MenuItemClickListener mMenuItemClickListener;
    private StudyCenterHomeMenuPopwindowBinding mBinding;

    public interface MenuItemClickListener {
        void onClickUp();
        void onClickHide();
    }

    /**
     * isHide equal to -1 shows only an "unhide" item. Otherwise both items show, and isTop equal
     * to 0 reads "pin course"; any other isTop value reads "unpin".
     */
    public StudyCenterHomeMenuWindow(int isTop, int isHide, Context context) {
        super(context);
        mContext = context;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        mBinding = StudyCenterHomeMenuPopwindowBinding.inflate(LayoutInflater.from(mContext));
        setContentView(mBinding.getRoot());

        setTouchable(true);
        setOutsideTouchable(true);

        if (isHide == -1) { //表示已隐藏
            mBinding.hideView.setText("取消隐藏");
            mBinding.upView.setVisibility(View.GONE);
            mBinding.lineVew.setVisibility(View.GONE);
        } else {
            mBinding.upView.setVisibility(View.VISIBLE);
            mBinding.lineVew.setVisibility(View.VISIBLE);
            if (isTop == 0) { //表示未置顶
                mBinding.hideView.setText("隐藏课程");
                mBinding.upView.setText("置顶课程");
            } else { //表示已置顶
                mBinding.upView.setText("取消置顶");
                mBinding.hideView.setText("隐藏课程");
            }
        }
        mBinding.upView.setOnClickListener(view -> {
            if (mMenuItemClickListener != null) {
                mMenuItemClickListener.onClickUp();
            }
            dismiss();
        });
        mBinding.hideView.setOnClickListener(view -> {
            if (mMenuItemClickListener != null) {
                mMenuItemClickListener.onClickHide();
            }
            dismiss();
        });
        // Closing the menu, by an item click or a touch outside, sets the window back to alpha 1.
        setOnDismissListener(() -> {
            changeWindowAlpha(1f);
        });
    }

    public void show(View anchor) {
        // Placed 16 dp to the right of and 12 dp above the anchor's lower left corner.
        showAsDropDown(anchor, DisplayUtils.dip2px(mContext, 16),
                0 - DisplayUtils.dip2px(mContext, 12));
        changeWindowAlpha(1f);
    }

    public void setMenuItemClickListener(MenuItemClickListener menuItemClickListener) {
        mMenuItemClickListener = menuItemClickListener;
    }

    /**
     * 修改activity的alpha（透明度）值来调节activity要显示的颜色
     *
     * @param alpha alpha颜色：0.0完全透明，1.0完全不透明
     */
    private void changeWindowAlpha(float alpha) {
        // The cast throws ClassCastException if the window was built with a context that is not an
        // Activity.
        Window window = ((Activity) mContext).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dim flag is added each time, and both the dim amount and the window alpha take the
        // same value.
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = alpha;
        lp.alpha = alpha;
        window.setAttributes(lp);
    }
}
