/*
 * Shows a centered bottom-base dialog with a title, a body and one confirm button. Values come
 * from the constructors or the setters, and updateView copies them into the views. Until onCreate
 * has found the views, updateView skips them, so values set early are applied when the dialog is
 * created. A styled body is applied after the plain one, so it replaces it, and link handling is
 * turned on so clickable spans respond. The confirm button runs the optional listener and then
 * dismisses.
 */
package com.zaltenex.newclass.order.paysuccess;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zaltenex.newclass.order.R;
import com.lorlanex.android.platform.widgets.BaseBottomDialog;

public class OrderCommonDialog extends BaseBottomDialog {
    private TextView mTitleView;
    private TextView mContentView;
    private TextView mCommitView;

    private String title;
    private String content;
    private String bottonText;

    /**
     * Takes precedence over content when both are set, because updateView applies it second.
     */
    private SpannableStringBuilder styleContent;

    public interface OnButtonClickListener {
        void onClick();
    }

    private OnButtonClickListener mOnButtonClickListener;

    public OrderCommonDialog(@NonNull Context context) {
        super(context);
    }

    public OrderCommonDialog(@NonNull Context context,String title, String content,SpannableStringBuilder styleContent) {
        super(context);
        this.title = title;
        this.content = content;
        this.styleContent = styleContent;
    }

    public OrderCommonDialog(@NonNull Context context,String title, String content,String bottonText,SpannableStringBuilder styleContent) {
        super(context);
        this.title = title;
        this.content = content;
        this.styleContent = styleContent;
        this.bottonText = bottonText;
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.order_common_dialog);
        mTitleView = findViewById(R.id.title_view);
        mContentView = findViewById(R.id.content_view);
        mCommitView = findViewById(R.id.commit_view);
        // The listener is optional and runs first; the dialog dismisses whether or not one is set.
        mCommitView.setOnClickListener((view -> {
            if (mOnButtonClickListener != null) {
                mOnButtonClickListener.onClick();
            }
            dismiss();
        }));
        // Sizes the window to its content in both directions.
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        updateView();
    }

    private void updateView() {
        // An empty title hides the title view, and a non-empty title makes it visible again.
        if (!TextUtils.isEmpty(title) && mTitleView != null) {
            mTitleView.setText(title);
            mTitleView.setVisibility(View.VISIBLE);
        }else if (TextUtils.isEmpty(title) && mTitleView != null){
            mTitleView.setVisibility(View.GONE);
        }

        // An empty content leaves whatever text the view already shows.
        if (!TextUtils.isEmpty(content) && mContentView != null) {
            mContentView.setText(content);
        }

        if (!TextUtils.isEmpty(styleContent) && styleContent != null && mContentView != null) {
            mContentView.setText(styleContent);
            // LinkMovementMethod is what lets a ClickableSpan's onClick fire when the text is
            // touched.
            mContentView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // Without text, the button keeps the label from the layout.
        if(!TextUtils.isEmpty(bottonText) && mCommitView != null){
            mCommitView.setText(bottonText);
        }
    }

    /**
     * Each setter stores its value and refreshes at once if the views already exist; otherwise
     * onCreate applies it.
     */
    public void setTitle(String title) {
        this.title = title;
        updateView();
    }

    public void setContent(String content) {
        this.content = content;
        updateView();
    }

    public void setContentStyle(SpannableStringBuilder styleContent) {
        this.styleContent = styleContent;
        updateView();
    }

    @Override
    public void show() {
        // Gravity is set before super.show, so the window is centered when it first appears.
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        super.show();
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        mOnButtonClickListener = onButtonClickListener;
    }
}
