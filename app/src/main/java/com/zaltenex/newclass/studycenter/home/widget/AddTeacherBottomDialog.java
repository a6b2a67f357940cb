/*
 * Shows a full-screen popup with a sale contact's QR code image and an add button that passes the
 * tapped view and the bean to a listener set after construction. The constructor inflates the
 * layout and sends it through the overridden setContentView, which sizes the window to the whole
 * screen, makes it focusable, installs a touch interceptor and applies an animation style. A touch
 * inside a top-left box, one title bar tall and 120 dp wide, closes the window.
 */
package com.zaltenex.newclass.studycenter.home.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.edu24.data.server.wechatsale.entity.ISaleBean;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.databinding.StudyCenterAddTeacherDialogBinding;
import com.lorlanex.android.wechatsale.listener.OnWechatAddClickListener;

public class AddTeacherBottomDialog extends PopupWindow {

    /**
     * Read only when the button is clicked, so it can be set at any time after construction; while
     * it is null, clicks do nothing.
     */
    private OnWechatAddClickListener mWechatAddClickListener;

    public void setWechatAddClickListener(OnWechatAddClickListener wechatAddClickListener) {
        mWechatAddClickListener = wechatAddClickListener;
    }

    private ISaleBean mISaleBean;
    private final int mTitleBarHeight;
    private final int mDp120;

    public AddTeacherBottomDialog(@NonNull Context context, ISaleBean saleBean) {
        super(context);
        mISaleBean = saleBean;
        StudyCenterAddTeacherDialogBinding binding = StudyCenterAddTeacherDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // With a null bean no QR image is loaded and the add button gets no click handler at all.
        if (mISaleBean != null) {
            Glide.with(context).load(mISaleBean.getQrCodeUrl())
                    .into(binding.ivCode);
            binding.tvAddBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mWechatAddClickListener != null) {
                        mWechatAddClickListener.onAddClicked(v, mISaleBean);
                    }
                }
            });
        }
        setBackgroundDrawable(null);
        // Both sizes are read only inside the touch interceptor when a touch arrives, so they can
        // be assigned after setContentView has installed it.
        mTitleBarHeight = context.getResources().getDimensionPixelOffset(R.dimen.title_bar_height);
        mDp120 = DisplayUtils.dip2px(context, 120);
    }

    @Override
    public void setContentView(View contentView) {
        // Sized before the content is attached, so the popup covers the whole screen and touch
        // coordinates below are measured from its top-left corner.
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        super.setContentView(contentView);
        setOutsideTouchable(false);
        setFocusable(true);
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // For example, a touch at x = 40 px, y = 20 px dismisses the popup when the title
                // bar is taller than 20 px and 120 dp is more than 40 px. Every branch returns
                // false, so the touch is never consumed and still reaches the content.
                if (event.getY() <= mTitleBarHeight && event.getX() <= mDp120) {
                    dismiss();
                } else {
                    return false;
                }
                return false;
            }
        });
        // Subclasses may return zero or less to keep the default animation. The call runs during
        // construction, so an override must not rely on its own fields.
        int popupAnimationRes = onSetupAnimationStyle();
        if (popupAnimationRes > 0) {
            setAnimationStyle(popupAnimationRes);
        }
    }

    protected int onSetupAnimationStyle() {
        return R.style.BookBuyWindowAnimStyle;
    }
}
