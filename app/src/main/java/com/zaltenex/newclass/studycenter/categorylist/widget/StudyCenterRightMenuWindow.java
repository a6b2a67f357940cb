/*
 * Builds a wrap-content drop-down menu with friend, course and e-book entries. Each entry passes
 * its tap to an optional listener and then closes the menu. The e-book entry's visibility is read
 * from a flag only when the menu is shown, so showEbook must be called before show to take effect.
 * Showing and dismissing both call changeWindowAlpha with 1.0, which writes the host window's
 * attributes, so the context passed in must be an Activity.
 */
package com.zaltenex.newclass.studycenter.categorylist.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.HqPopupWindow;
import com.lorlanex.android.studycenter.databinding.StudyGoodsRightPopwindowBinding;

public class StudyCenterRightMenuWindow extends HqPopupWindow {

    private Context mContext;

    private StudyGoodsRightPopwindowBinding mBinding;
    private MenuItemClickListener mMenuItemClickListener;

    /**
     * Stays false until showEbook is called, so the e-book row is hidden by default.
     */
    private boolean isShowEbook;


    public StudyCenterRightMenuWindow(Context context) {
        super(context);
        this.mContext = context;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        mBinding = StudyGoodsRightPopwindowBinding.inflate(LayoutInflater.from(mContext));

        setContentView(mBinding.getRoot());

        setTouchable(true);
        setOutsideTouchable(true);

        // The listener is called only when one is set, but dismiss always runs, so a tap still
        // closes the menu without a listener.
        mBinding.zsView.setOnClickListener(view -> {
            if (mMenuItemClickListener != null) {
                mMenuItemClickListener.onClickFriend();
            }
            dismiss();
        });

        mBinding.courseView.setOnClickListener(view -> {
            if (mMenuItemClickListener != null) {
                mMenuItemClickListener.onClickCourse();
            }
            dismiss();
        });

        mBinding.tvEbook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMenuItemClickListener != null) {
                    mMenuItemClickListener.onClickEBook();
                }
                dismiss();
            }
        });

        // A tap on the root container, outside the item rows, also just closes the menu.
        mBinding.rootView.setOnClickListener(v -> {
            dismiss();
        });

        setOnDismissListener(() -> {
            changeWindowAlpha(1.0f);
        });
    }

    public void showEbook(boolean isShow){
        isShowEbook = isShow;
    }

    public void show(View anchor) {
        mBinding.tvEbook.setVisibility(isShowEbook ? View.VISIBLE : View.GONE);
        // The offsets are converted from dp: 16dp to the right and 12dp up from the anchor's
        // bottom-left corner.
        showAsDropDown(anchor, DisplayUtils.dip2px(mContext, 16), 0-DisplayUtils.dip2px(mContext, 12));
        changeWindowAlpha(1.0f);
    }

    public void setMenuItemClickListener(MenuItemClickListener menuItemClickListener) {
        mMenuItemClickListener = menuItemClickListener;
    }

    /**
     * Adds FLAG_DIM_BEHIND and sets dimAmount and the whole window's alpha to the same value. Both
     * callers pass 1.0, which leaves the window fully opaque. The cast throws ClassCastException
     * if mContext is not an Activity.
     */
    private void changeWindowAlpha(float alpha) {
        Window window = ((Activity) mContext).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = alpha;//0.0完全不暗，1.0全暗
        params.alpha = alpha;//设置的是整个window的透明度
        window.setAttributes(params);
    }

    public interface MenuItemClickListener {
        void onClickFriend();
        void onClickCourse();
        void onClickEBook();
    }

}
