/*
 * Covers a screen's content with one of three faces: a progress bar while loading, or an icon and
 * tip text for the empty and error states. mState records which face is up, and it decides whether
 * a tap reaches the caller's retry listener. Every show call sets the background, toggles the
 * child views and makes the view visible. hide and hideProgressBarView take it away again. The
 * content block is either centred or placed at a top margin, and any call that changes that
 * position applies it to the layout params at once. Child views come from getLayoutResId, and
 * every child may be missing, so each is null-checked.
 */
package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlanex.android.platform.R;

import java.io.IOException;

/**
 * Covers a screen's content while its data loads, and shows an empty or an error state in its
 * place. Content shown means the view hides itself ({@link #hide()}). A tap in the empty or error
 * state goes to the click listener the caller set (its retry); a tap while loading is ignored.
 */
public class LoadingDataStatusView extends RelativeLayout {
    public static final int STATE_HIDDEN = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_ERROR = 3;

    /**
     * This colour is the default background for the loading, empty and error states.
     */
    private static final int DEFAULT_BG_COLOR = Color.parseColor("#F5F7FB");
    private static final int DEFAULT_TOP_MARGIN_DP = 100;

    /**
     * Any of these views may be null when a subclass layout leaves out its id, which is why
     * setShown and showState check for null.
     */
    protected View mProgressContainer;
    protected ProgressBar mProgressBar;
    protected View mContentLayout;
    protected ImageView mStatusIcon;
    protected TextView mStatusTips;
    protected TextView mSecondTips;

    /**
     * The internal click listener reads this field, so a retry only fires in STATE_EMPTY or
     * STATE_ERROR.
     */
    private int mState = STATE_HIDDEN;
    private int mLoadingBgColor = DEFAULT_BG_COLOR;
    /**
     * These two fields are read only by applyContentPosition. When centred, the top margin is
     * forced to 0.
     */
    private boolean mInCenter;
    private int mContentTopMargin;
    private OnClickListener mRetryListener;

    public LoadingDataStatusView(Context context) {
        this(context, null);
    }

    public LoadingDataStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingDataStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A subclass may name its own layout; it holds the same ids (the optional ones may be absent).
        LayoutInflater.from(context).inflate(getLayoutResId(), this, true);
        mProgressContainer = findViewById(R.id.ll_progress_container);
        mProgressBar = findViewById(R.id.loading_progress_bar);
        mContentLayout = findViewById(R.id.rl_no_data);
        mStatusIcon = findViewById(R.id.iv_error_page);
        mStatusTips = findViewById(R.id.tv_error_page_desc);
        mSecondTips = findViewById(R.id.tv_second_text);
        // When the layout has no container, showing or hiding the container falls back to toggling
        // the progress bar itself.
        if (mProgressContainer == null) {
            mProgressContainer = mProgressBar;
        }
        // The default top margin is 100dp, which is 200px at density 2.
        mContentTopMargin = dp(DEFAULT_TOP_MARGIN_DP);
        applyContentPosition();
        // This calls super directly because the overridden setOnClickListener only stores the
        // retry listener. This internal listener stays the only real one.
        super.setOnClickListener(v -> {
            if (mRetryListener != null && (mState == STATE_EMPTY || mState == STATE_ERROR)) {
                mRetryListener.onClick(v);
            }
        });
        // Until a state is shown it lets touches through to what lies beneath.
        setClickable(false);
    }

    protected int getLayoutResId() {
        return R.layout.platform_layout_loading_data_status;
    }

    /** The retry: called on a tap in the empty or error state. */
    @Override
    public void setOnClickListener(OnClickListener l) {
        mRetryListener = l;
    }

    public int getState() {
        return mState;
    }

    public TextView getTipsView() {
        return mStatusTips;
    }

    public void showLoadingProgressBarView() {
        mState = STATE_LOADING;
        // Making the view clickable lets it take taps instead of passing them to the covered
        // content. The internal listener ignores them while loading.
        setClickable(true);
        setBackgroundColor(mLoadingBgColor);
        setShown(mContentLayout, false);
        setShown(mStatusIcon, false);
        setShown(mStatusTips, false);
        setShown(mProgressContainer, true);
        setShown(mProgressBar, true);
        setVisibility(VISIBLE);
    }

    public void hideProgressBarView() {
        setShown(mProgressContainer, false);
        setShown(mProgressBar, false);
        // In the empty or error state only the bar is hidden and the status face stays up. Only a
        // loading state hides the whole view.
        if (mState == STATE_LOADING) {
            mState = STATE_HIDDEN;
            setVisibility(GONE);
        }
    }

    /** Content is shown: the status view goes away. */
    public void hide() {
        mState = STATE_HIDDEN;
        setShown(mProgressContainer, false);
        setShown(mProgressBar, false);
        setVisibility(GONE);
    }

    public void showEmptyView(String tips) {
        showEmptyView(R.mipmap.platform_empty, tips);
    }

    public void showEmptyView(int iconRes, String tips) {
        showState(STATE_EMPTY, iconRes, tips, DEFAULT_BG_COLOR);
    }

    public void showEmptyView(int iconRes, CharSequence tips) {
        showState(STATE_EMPTY, iconRes, tips, DEFAULT_BG_COLOR);
    }

    public void showEmptyView(int iconRes, String tips, int bgColorRes) {
        // bgColorRes is a colour resource id that is resolved here. The centred variants take a
        // colour value instead.
        showState(STATE_EMPTY, iconRes, tips, getResources().getColor(bgColorRes));
    }

    public void showEmptyViewWithBgColor(String tips, int bgColorRes) {
        showEmptyView(R.mipmap.platform_empty, tips, bgColorRes);
    }

    public void showEmptyViewWithMargin(int iconRes, String tips) {
        // This resets the position to the default margin first, undoing any earlier centring,
        // before the empty state is shown.
        mInCenter = false;
        mContentTopMargin = dp(DEFAULT_TOP_MARGIN_DP);
        applyContentPosition();
        showEmptyView(iconRes, tips);
    }

    public void showWhiteBgEmptyView(String tips) {
        showWhiteBgEmptyView(R.mipmap.platform_empty, tips);
    }

    public void showWhiteBgEmptyView(int iconRes, String tips) {
        showState(STATE_EMPTY, iconRes, tips, Color.WHITE);
    }

    public void showWhiteBgWithEmptyInCenter(int iconRes, String tips) {
        showBgWithEmptyInCenter(iconRes, tips, Color.WHITE);
    }

    public void showBgWithEmptyInCenter(int iconRes, String tips, int bgColor) {
        setInCenterWithNoMargin();
        showState(STATE_EMPTY, iconRes, tips, bgColor);
    }

    public void showErrorView() {
        showErrorView(R.mipmap.platform_icon_warn_error, getResources().getString(R.string.load_failed_tips));
    }

    public void showErrorView(int iconRes, String tips) {
        showState(STATE_ERROR, iconRes, tips, DEFAULT_BG_COLOR);
    }

    public void showNetErrorView() {
        showErrorView(R.mipmap.platform_icon_warn_error, getResources().getString(R.string.network_not_available_new));
    }

    /** A network failure shows the network error, anything else the load failure. */
    public void showErrorViewByThrowable(Throwable throwable) {
        // Walks the cause chain. A RuntimeException wrapping a SocketTimeoutException, which is an
        // IOException, gives the network error. The loop ends when getCause returns null.
        Throwable t = throwable;
        while (t != null) {
            if (t instanceof IOException) {
                showNetErrorView();
                return;
            }
            t = t.getCause();
        }
        showErrorView();
    }

    public void setLoadingBackgroundColor(int color) {
        mLoadingBgColor = color;
        // Outside the loading state, the new colour only takes effect on the next
        // showLoadingProgressBarView.
        if (mState == STATE_LOADING) {
            setBackgroundColor(color);
        }
    }

    public void setInCenterWithNoMargin() {
        mInCenter = true;
        mContentTopMargin = 0;
        applyContentPosition();
    }

    public void setImageMarginTop(int marginTop) {
        mInCenter = false;
        mContentTopMargin = marginTop;
        applyContentPosition();
    }

    public void setSecondText(String text) {
        if (mSecondTips != null) {
            mSecondTips.setText(text);
        }
        // A null or empty text hides the second line. No other method changes its visibility, so
        // it stays as set across state changes.
        setShown(mSecondTips, text != null && !text.isEmpty());
    }

    private static void setShown(View view, boolean shown) {
        if (view != null) {
            view.setVisibility(shown ? VISIBLE : GONE);
        }
    }

    private void showState(int state, int iconRes, CharSequence tips, int bgColor) {
        mState = state;
        setClickable(true);
        setBackgroundColor(bgColor);
        setShown(mProgressContainer, false);
        setShown(mProgressBar, false);
        // An iconRes of 0 hides the icon and leaves its previous image in place.
        if (mStatusIcon != null && iconRes != 0) {
            mStatusIcon.setImageResource(iconRes);
        }
        setShown(mStatusIcon, iconRes != 0);
        if (mStatusTips != null) {
            mStatusTips.setText(tips);
        }
        setShown(mStatusTips, true);
        setShown(mContentLayout, true);
        setVisibility(VISIBLE);
    }

    private void applyContentPosition() {
        // Only this view's own layout places the content; a subclass layout places its own.
        if (mContentLayout == null || !(mContentLayout.getLayoutParams() instanceof LayoutParams)) {
            return;
        }
        LayoutParams lp = (LayoutParams) mContentLayout.getLayoutParams();
        if (mInCenter) {
            lp.addRule(CENTER_IN_PARENT);
            lp.topMargin = 0;
        } else {
            lp.removeRule(CENTER_IN_PARENT);
            lp.topMargin = mContentTopMargin;
        }
        // Setting the params back is what makes the changed rule and margin take part in the next
        // layout pass.
        mContentLayout.setLayoutParams(lp);
    }

    protected int dp(float value) {
        // Converts dp to px with the display density. The cast truncates, so 1.5px becomes 1.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
