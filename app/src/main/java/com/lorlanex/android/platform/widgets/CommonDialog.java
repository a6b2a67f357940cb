/*
 * Wraps the common v2 layout binding in a dialog. The constructor inflates the layout, hides both
 * buttons and wires their clicks, and the setters then fill the title, message or custom view, and
 * button texts. A tap goes through onButton, which calls the listener and then dismisses, except
 * that the right button skips the dismiss when mRightDismiss is false. Builder only stores values
 * until create applies them all, so a dialog made directly can be set up through the same setters
 * instead.
 */
package com.lorlanex.android.platform.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlanex.android.platform.R;
import com.lorlanex.android.platform.widget.databinding.PlatformDialogCommonV2Binding;

/**
 * A dialog with an optional title, a message (or a view of the caller's in its place) and up to
 * two buttons. A button shows once it has text; a tap calls its listener, then dismisses.
 * The left button reports {@link DialogInterface#BUTTON_NEGATIVE}, the right one
 * {@link DialogInterface#BUTTON_POSITIVE}.
 */
public class CommonDialog extends Dialog {

    public interface OnButtonClickListener {
        void onClick(CommonDialog dialog, int which);
    }

    private final PlatformDialogCommonV2Binding mBinding;
    private OnButtonClickListener mLeftListener;
    private OnButtonClickListener mRightListener;
    /** false: the right button leaves closing to its listener (e.g. after checking the input). */
    private boolean mRightDismiss = true;

    public CommonDialog(Context context) {
        super(context, R.style.common_dialog);
        // Window features must be requested before any content is set, so this call comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = PlatformDialogCommonV2Binding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        if (getWindow() != null) {
            // Clears the window's default background so only the layout's own background shows
            // around the content.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Both buttons start hidden; setButtonText shows one only once it gets non-empty text.
        mBinding.tvLeft.setVisibility(View.GONE);
        mBinding.tvRight.setVisibility(View.GONE);
        // The click lambdas read the listener fields at tap time, so a listener set after
        // construction still takes effect.
        mBinding.tvLeft.setOnClickListener(v -> onButton(mLeftListener, DialogInterface.BUTTON_NEGATIVE));
        // When mRightDismiss is false, only the listener runs and the dialog stays open. With no
        // listener in that case, the tap does nothing.
        mBinding.tvRight.setOnClickListener(v -> {
            if (mRightDismiss) {
                onButton(mRightListener, DialogInterface.BUTTON_POSITIVE);
            } else if (mRightListener != null) {
                mRightListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            }
        });
    }

    /**
     * The listener runs before dismiss, so it can still read the dialog's views, for example a
     * custom view's input.
     */
    private void onButton(OnButtonClickListener listener, int which) {
        if (listener != null) {
            listener.onClick(this, which);
        }
        dismiss();
    }

    public PlatformDialogCommonV2Binding getCommonBinding() {
        return mBinding;
    }

    @Override
    public void setTitle(CharSequence title) {
        mBinding.tvTitle.setText(title);
        // A null or empty title hides the title view so it leaves no gap.
        mBinding.tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getContext().getText(titleId));
    }

    /**
     * The message view is shown even for null or empty text, and any custom view is hidden,
     * because only one of the two is visible at a time.
     */
    public void setMessage(CharSequence message) {
        mBinding.tvMessage.setText(message);
        mBinding.tvMessage.setVisibility(View.VISIBLE);
        mBinding.flCustomView.setVisibility(View.GONE);
    }

    public void setLeftBtnText(CharSequence text) {
        setButtonText(mBinding.tvLeft, text);
    }

    public void setRightBtnText(CharSequence text) {
        setButtonText(mBinding.tvRight, text);
    }

    /**
     * Null or empty text hides the button. This is how a dialog ends up with one button or none.
     */
    private static void setButtonText(TextView button, CharSequence text) {
        button.setText(text);
        button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setLeftButtonClickListener(OnButtonClickListener listener) {
        mLeftListener = listener;
    }

    public void setRightButtonClickListener(OnButtonClickListener listener) {
        mRightListener = listener;
    }

    /** Shows the caller's view in place of the message. */
    public void setView(View view) {
        // Removing earlier children lets repeated calls replace the custom view. Detaching the
        // view from its old parent first avoids the IllegalStateException that addView throws for
        // a view that already has a parent.
        mBinding.flCustomView.removeAllViews();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mBinding.flCustomView.addView(view);
        mBinding.flCustomView.setVisibility(View.VISIBLE);
        mBinding.tvMessage.setVisibility(View.GONE);
    }

    /** The space above the message or custom view, in pixels. */
    public void setTopMargin(int topMargin) {
        // Both views get the same margin because either one may be the visible one. The cast
        // requires each view's layout params to be margin layout params.
        for (View v : new View[]{mBinding.tvMessage, mBinding.flCustomView}) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            lp.topMargin = topMargin;
            v.setLayoutParams(lp);
        }
    }

    /** The custom view's left and right padding, in pixels. */
    public void setCustomViewPadding(int left, int right) {
        // Top and bottom padding are read back and kept, so only the sides change.
        mBinding.flCustomView.setPadding(left, mBinding.flCustomView.getPaddingTop(), right,
                mBinding.flCustomView.getPaddingBottom());
    }

    /**
     * Collects the settings without touching any view. Each create makes a new CommonDialog from
     * them, so one builder can produce several dialogs.
     */
    public static class Builder {
        private final Context mContext;
        private CharSequence mTitle;
        private CharSequence mMessage;
        private View mView;
        private CharSequence mLeftText;
        private CharSequence mRightText;
        private OnButtonClickListener mLeftListener;
        private OnButtonClickListener mRightListener;
        /**
         * Only the three-argument setRightButton changes this; the other overloads keep its
         * current value.
         */
        private boolean mRightDismiss = true;
        private boolean mCancelable = true;
        private boolean mCanceledOnTouchOutside = true;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder setTitle(int titleId) {
            return setTitle(mContext.getText(titleId));
        }

        public Builder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public Builder setMessage(int messageId) {
            return setMessage(mContext.getText(messageId));
        }

        public Builder setView(View view) {
            mView = view;
            return this;
        }

        public Builder setLeftButton(CharSequence text, OnButtonClickListener listener) {
            mLeftText = text;
            mLeftListener = listener;
            return this;
        }

        public Builder setLeftButton(int textId, OnButtonClickListener listener) {
            return setLeftButton(mContext.getText(textId), listener);
        }

        public Builder setRightButton(CharSequence text, OnButtonClickListener listener) {
            mRightText = text;
            mRightListener = listener;
            return this;
        }

        /** dismiss false: a tap only calls the listener, which closes the dialog when it is done. */
        public Builder setRightButton(CharSequence text, OnButtonClickListener listener, boolean dismiss) {
            // The flag is set before delegating, so the two-argument call that follows keeps it.
            mRightDismiss = dismiss;
            return setRightButton(text, listener);
        }

        public Builder setRightButton(int textId, OnButtonClickListener listener) {
            return setRightButton(mContext.getText(textId), listener);
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            mCanceledOnTouchOutside = cancel;
            return this;
        }

        public CommonDialog create() {
            CommonDialog dialog = new CommonDialog(mContext);
            dialog.setTitle(mTitle);
            // A custom view takes precedence: when both a view and a message are set, the message
            // is ignored.
            if (mView != null) {
                dialog.setView(mView);
            } else {
                dialog.setMessage(mMessage);
            }
            // Buttons with no text stay hidden even if they have a listener.
            dialog.setLeftBtnText(mLeftText);
            dialog.setLeftButtonClickListener(mLeftListener);
            dialog.setRightBtnText(mRightText);
            dialog.setRightButtonClickListener(mRightListener);
            // Set directly because CommonDialog has no setter for it; the nested class can reach
            // the private field.
            dialog.mRightDismiss = mRightDismiss;
            dialog.setCancelable(mCancelable);
            // Touching outside only closes the dialog if it is also cancelable. For example,
            // setCancelable(false) with setCanceledOnTouchOutside(true) yields false.
            dialog.setCanceledOnTouchOutside(mCancelable && mCanceledOnTouchOutside);
            return dialog;
        }

        /**
         * Builds a new dialog on every call and shows it at once, returning it so the caller can
         * dismiss it later.
         */
        public CommonDialog show() {
            CommonDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
