/*
 * Inflates its own layout into itself and keeps four children: the left view, the title, the right
 * text button and a container for a custom right view. Taps on the left view call the left
 * listener; with no listener they finish the Activity found by unwrapping the context. The right
 * text and the custom container share one handler that forwards to the right listener, and
 * setRightText and setRightCustomView each show one of the two and hide the other. The constructor
 * applies tb_title and tb_right_text only when the layout gives them.
 */
package com.lorlanex.android.platform.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlanex.android.platform.R;

/**
 * A screen's title bar: back on the left, the title in the middle, a text button (or a custom
 * view) on the right. Left taps go to the OnLeftClickListener; without one, back finishes the
 * activity. Right taps go to the OnRightClickListener. A layout may give the title and the right
 * text (app:tb_title, app:tb_right_text) where the screen's code sets neither.
 */
public class TitleBar extends RelativeLayout {

    public interface OnLeftClickListener {
        void onLeftClick(View view, TitleBar titleBar);
    }

    public interface OnRightClickListener {
        void onRightClick(View view, TitleBar titleBar);
    }

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private final FrameLayout mRightCustomContainer;
    private OnLeftClickListener mOnLeftClickListener;
    private OnRightClickListener mOnRightClickListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this view makes the inflated children its own, which the findViewById calls
        // below depend on.
        LayoutInflater.from(context).inflate(R.layout.platform_layout_title_bar, this, true);
        mLeftView = findViewById(R.id.platform_title_bar_left);
        mTitleView = findViewById(R.id.platform_title_bar_title);
        mRightView = findViewById(R.id.platform_title_bar_right);
        mRightCustomContainer = findViewById(R.id.platform_title_bar_right_custom);
        // White is used only when the XML gave no background, so a layout's own background is
        // kept.
        if (getBackground() == null) {
            setBackgroundColor(0xFFFFFFFF);
        }
        mLeftView.setOnClickListener(v -> {
            if (mOnLeftClickListener != null) {
                mOnLeftClickListener.onLeftClick(v, TitleBar.this);
            } else {
                // The listener field is read at tap time, so a listener set after construction
                // still applies; the context may be a wrapper, hence the search for the Activity.
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        // One handler serves both right views, so a text button or a custom view reports taps the
        // same way; with no listener a tap does nothing.
        OnClickListener rightClick = v -> {
            if (mOnRightClickListener != null) {
                mOnRightClickListener.onRightClick(v, TitleBar.this);
            }
        };
        mRightView.setOnClickListener(rightClick);
        mRightCustomContainer.setOnClickListener(rightClick);
        // Both values are read before recycle(), since the TypedArray may not be used after it; a
        // missing attribute gives null and leaves the view's text as it is.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        CharSequence title = a.getText(R.styleable.TitleBar_tb_title);
        CharSequence rightText = a.getText(R.styleable.TitleBar_tb_right_text);
        a.recycle();
        if (title != null) {
            setTitle(title);
        }
        if (rightText != null) {
            // Going through setRightText also hides the custom container and makes the right
            // button visible.
            setRightText(rightText);
        }
    }

    /**
     * Follows getBaseContext() through the chain of wrappers until one is an Activity; returns
     * null when the chain ends at a context that is not a wrapper.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setOnLeftClickListener(OnLeftClickListener listener) {
        mOnLeftClickListener = listener;
    }

    public void setOnRightClickListener(OnRightClickListener listener) {
        mOnRightClickListener = listener;
    }

    public CharSequence getTitle() {
        return mTitleView.getText();
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public void setTitle(int resId) {
        mTitleView.setText(resId);
    }

    public TextView getMiddleTextView() {
        return mTitleView;
    }

    public TextView getLeftTextView() {
        return mLeftView;
    }

    public TextView getRigTextView() {
        return mRightView;
    }

    public void setLeftText(CharSequence text) {
        mLeftView.setText(text);
    }

    public void setLeftText(int resId) {
        mLeftView.setText(resId);
    }

    /** The back button's icon. */
    public void setLeftTextBackground(int resId) {
        mLeftView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setLeftVisibility(int visibility) {
        mLeftView.setVisibility(visibility);
    }

    public CharSequence getRightText() {
        return mRightView.getText();
    }

    /** Sets the right button's text and shows it. */
    public void setRightText(CharSequence text) {
        mRightView.setText(text);
        mRightCustomContainer.setVisibility(GONE);
        mRightView.setVisibility(VISIBLE);
    }

    public void setRightText(int resId) {
        // getText keeps the resource as a CharSequence, so styled text is kept.
        setRightText(getResources().getText(resId));
    }

    public void setRightTextColor(int color) {
        mRightView.setTextColor(color);
    }

    public void setRightVisibility(int visibility) {
        // The visibility goes to whichever right view is in use: the custom container once it
        // holds a child, else the text button.
        if (mRightCustomContainer.getChildCount() > 0) {
            mRightCustomContainer.setVisibility(visibility);
        } else {
            mRightView.setVisibility(visibility);
        }
    }

    public void setRightButtonEnable(boolean enable) {
        mRightView.setEnabled(enable);
        // A disabled text button shows at 40% opacity; the custom container is only disabled, not
        // faded.
        mRightView.setAlpha(enable ? 1f : 0.4f);
        mRightCustomContainer.setEnabled(enable);
    }

    /** Puts a view of the caller's in place of the right text button; its taps go to the right listener. */
    public void setRightCustomView(View view) {
        // Only one custom view is kept: the last one is removed before the new one is added.
        mRightCustomContainer.removeAllViews();
        // addView throws if the view already has a parent, so it is first taken out of its current
        // one.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // The custom view wraps its own width and takes the full height of the bar.
        mRightCustomContainer.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRightView.setVisibility(GONE);
        mRightCustomContainer.setVisibility(VISIBLE);
    }
}
