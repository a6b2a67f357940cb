/*
 * Shows a full-screen popup window with a title, a QR code image that Glide loads from the sale
 * bean, and an add button. The constructor inflates the binding and passes its root to the
 * overridden setContentView. That override sizes the window to fill its parent, makes it focusable
 * and outside-touchable, and applies the animation style. Tapping the add button hands the view
 * and bean to the listener from setWechatAddClickListener and then dismisses. Tapping the root
 * elsewhere dismisses without notifying.
 */
package com.zaltenex.newclass.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.edu24.data.server.wechatsale.entity.ISaleBean;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.databinding.StudyCenterAddWechatBottomDialogBinding;
import com.lorlanex.android.wechatsale.listener.OnWechatAddClickListener;

public class AddWechatBottomDialog extends PopupWindow {
    /**
     * Bean whose QR code URL is shown and which is handed back to the listener. When it is null,
     * no image is loaded and the add button gets no click handler.
     */
    private ISaleBean mISaleBean;

    private OnWechatAddClickListener mWechatAddClickListener;

    public void setWechatAddClickListener(OnWechatAddClickListener wechatAddClickListener) {
        mWechatAddClickListener = wechatAddClickListener;
    }

    public AddWechatBottomDialog(@NonNull Context context, ISaleBean wechatInfo, String title) {
        super(context);
        mISaleBean = wechatInfo;
        StudyCenterAddWechatBottomDialogBinding binding = StudyCenterAddWechatBottomDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        if (mISaleBean != null) {
            Glide.with(context)
                    .load(mISaleBean.getQrCodeUrl())
                    .into(binding.ivCode);
            binding.tvAddBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so it can be set after construction. The
                    // popup only closes from this button when a listener is present.
                    if (null != mWechatAddClickListener) {
                        mWechatAddClickListener.onAddClicked(v, mISaleBean);
                        AddWechatBottomDialog.this.dismiss();
                    }
                }
            });
        }
        binding.tvTitle.setText(title);
        // Clicks on the root view that no child consumes close the popup.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddWechatBottomDialog.this.dismiss();
            }
        });

        // Removes the window background so only the inflated layout is drawn.
        setBackgroundDrawable(null);
    }

    /**
     * Sizing, focus and animation are applied whenever content is set, so any content view given
     * to this popup is sized to fill its parent. Turning off clipping lets the window extend past
     * the screen bounds.
     */
    @Override
    public void setContentView(View contentView) {

        int width = WindowManager.LayoutParams.MATCH_PARENT;
        int height = WindowManager.LayoutParams.MATCH_PARENT;

        setWidth(width);

        setHeight(height);

        super.setContentView(contentView);

        setOutsideTouchable(true);

        setFocusable(true);

        setClippingEnabled(false);

        int animStyle = onSetupAnimationStyle();

        // A style id of zero or less is skipped, so a subclass can return 0 to keep the default
        // window animation.
        if (animStyle > 0) {
            setAnimationStyle(animStyle);
        }
    }

    /**
     * Subclasses override this to choose a different animation style.
     */
    protected int onSetupAnimationStyle() {
        return R.style.BookBuyWindowAnimStyle;
    }
}
