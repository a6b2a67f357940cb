/*
 * Shows a dialog whose texts and button listeners are kept in fields and copied onto the layout's
 * views by setupView. Values set before show() wait until onCreate builds the views. After that,
 * each setter calls refresh, which repeats setupView and handleEmptyText at once. Every button tap
 * calls that button's listener, if any, and then dismisses. Builder gathers the same values and
 * writes them straight into a new dialog's fields in create().
 */
package com.lorlanex.android.platform.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lorlanex.android.platform.R;

/**
 * A dialog with a title, a message, an optional tips line and up to three buttons (left, middle,
 * right); a button shows once it has text, and a tap calls its listener and dismisses. The texts
 * may be set before show(): setupView puts them on the views of getLayoutResId (a subclass may
 * name a layout of its own with the same ids).
 */
public class CommonDialogV1 extends Dialog {

    /**
     * which is DialogInterface.BUTTON_NEGATIVE for the left button, BUTTON_NEUTRAL for the middle
     * one and BUTTON_POSITIVE for the right one, as setupView passes them.
     */
    public interface OnButtonClickListener {
        void onClick(CommonDialogV1 dialog, int which);
    }

    /**
     * These texts and listeners are only held here until views exist; setupView reads all of them
     * on every refresh, so a field stays the single place a value lives.
     */
    protected CharSequence mTitle;
    protected CharSequence mMessage;
    protected CharSequence mTipsText;
    protected CharSequence mLeftText;
    protected CharSequence mMiddleText;
    protected CharSequence mRightText;
    protected OnButtonClickListener mLeftListener;
    protected OnButtonClickListener mMiddleListener;
    protected OnButtonClickListener mRightListener;
    /**
     * False until onCreate has set the content view; refresh checks it so setters called before
     * show() only store values instead of searching views that are not there yet.
     */
    private boolean mViewCreated;

    public CommonDialogV1(Context context) {
        super(context, R.style.common_dialog);
    }

    protected int getLayoutResId() {
        return R.layout.platform_dialog_common_v1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because the platform rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutResId());
        if (getWindow() != null) {
            // A transparent window background leaves only the layout's own drawing visible around
            // the content.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Set before setupView, so any setter called from here on refreshes the views at once.
        mViewCreated = true;
        setupView();
        // Runs after setupView, since it decides the button row from the same three button texts.
        handleEmptyText();
    }

    /** Puts the texts and listeners on the views. */
    protected void setupView() {
        setText(R.id.common_dialog_tv_title, mTitle);
        setText(R.id.common_dialog_tv_message, mMessage);
        setText(R.id.common_dialog_tv_tips, mTipsText);
        // A null or empty text hides that button but still attaches its click handler, so it works
        // again as soon as a later setter gives it text.
        setButton(R.id.comment_dialog_left_button, mLeftText, mLeftListener, DialogInterface.BUTTON_NEGATIVE);
        setButton(R.id.common_dialog_middle_button, mMiddleText, mMiddleListener, DialogInterface.BUTTON_NEUTRAL);
        setButton(R.id.comment_dialog_right_button, mRightText, mRightListener, DialogInterface.BUTTON_POSITIVE);
    }

    /** With no button text at all, the button row goes. */
    protected void handleEmptyText() {
        // Example: only mRightText is "OK", so empty is false and the panel stays visible, while
        // setButton has already hidden the left and middle buttons.
        boolean empty = TextUtils.isEmpty(mLeftText) && TextUtils.isEmpty(mMiddleText) && TextUtils.isEmpty(mRightText);
        View panel = findViewById(R.id.common_dialog_bottom_panel);
        if (panel != null) {
            panel.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }

    private void setText(int id, CharSequence text) {
        TextView view = findViewById(id);
        if (view != null) {
            view.setText(text);
            // TextUtils.isEmpty is true for both null and "", so either one hides the view instead
            // of leaving a blank gap.
            view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }

    private void setButton(int id, CharSequence text, OnButtonClickListener listener, int which) {
        TextView button = findViewById(id);
        if (button == null) {
            return;
        }
        button.setText(text);
        button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        // The lambda captures the listener passed on this call; each refresh installs a new
        // handler, so the latest listener is the one used. dismiss() runs after it even when the
        // listener is null, so a listener cannot keep the dialog open.
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(CommonDialogV1.this, which);
            }
            dismiss();
        });
    }

    /**
     * Before onCreate this does nothing; onCreate later applies every stored value in one pass.
     */
    private void refresh() {
        if (mViewCreated) {
            setupView();
            handleEmptyText();
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitle = title;
        refresh();
    }

    @Override
    public void setTitle(int titleId) {
        // getText keeps any styling in the string resource, unlike getString.
        setTitle(getContext().getText(titleId));
    }

    public void setMessage(CharSequence message) {
        mMessage = message;
        refresh();
    }

    /** A small line under the message. */
    public void setTipsText(CharSequence tips) {
        mTipsText = tips;
        refresh();
    }

    public void setLeftBtnText(CharSequence text) {
        mLeftText = text;
        refresh();
    }

    public void setMiddleBtnText(CharSequence text) {
        mMiddleText = text;
        refresh();
    }

    public void setRightBtnText(CharSequence text) {
        mRightText = text;
        refresh();
    }

    public void setLeftButtonClickListener(OnButtonClickListener listener) {
        mLeftListener = listener;
        refresh();
    }

    public void setMiddleButtonClickListener(OnButtonClickListener listener) {
        mMiddleListener = listener;
        refresh();
    }

    public void setRightButtonClickListener(OnButtonClickListener listener) {
        mRightListener = listener;
        refresh();
    }

    /**
     * Holds values until create(); unlike the dialog's setters it never touches views, so it can
     * be filled in any order.
     */
    public static class Builder {
        private final Context mContext;
        private CharSequence mTitle;
        private CharSequence mMessage;
        private CharSequence mLeftText;
        private CharSequence mMiddleText;
        private CharSequence mRightText;
        private OnButtonClickListener mLeftListener;
        private OnButtonClickListener mMiddleListener;
        private OnButtonClickListener mRightListener;
        /**
         * Both default to true: back and a tap outside close the dialog unless turned off.
         */
        private boolean mCancelable = true;
        private boolean mCanceledOnTouchOutside = true;

        public Builder(Context context) {
            mContext = context;
        }

        /** The dialog create() fills in; a subclass's Builder makes its own dialog. */
        protected CommonDialogV1 createDialog(Context context) {
            return new CommonDialogV1(context);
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

        public Builder setLeftButton(CharSequence text, OnButtonClickListener listener) {
            mLeftText = text;
            mLeftListener = listener;
            return this;
        }

        public Builder setLeftButton(int textId, OnButtonClickListener listener) {
            return setLeftButton(mContext.getText(textId), listener);
        }

        public Builder setMiddleButton(CharSequence text, OnButtonClickListener listener) {
            mMiddleText = text;
            mMiddleListener = listener;
            return this;
        }

        public Builder setRightButton(CharSequence text, OnButtonClickListener listener) {
            mRightText = text;
            mRightListener = listener;
            return this;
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

        public CommonDialogV1 create() {
            // Goes through createDialog so a subclass's Builder gets its own dialog type with
            // these same fields filled in.
            CommonDialogV1 dialog = createDialog(mContext);
            // Fields are written directly rather than through the setters; the dialog has no views
            // yet, so refresh would do nothing, and onCreate reads the fields when show() runs.
            dialog.mTitle = mTitle;
            dialog.mMessage = mMessage;
            dialog.mLeftText = mLeftText;
            dialog.mLeftListener = mLeftListener;
            dialog.mMiddleText = mMiddleText;
            dialog.mMiddleListener = mMiddleListener;
            dialog.mRightText = mRightText;
            dialog.mRightListener = mRightListener;
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            return dialog;
        }

        /**
         * Creates and shows in one step; the returned dialog lets the caller dismiss it or change
         * its texts later.
         */
        public CommonDialogV1 show() {
            CommonDialogV1 dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
