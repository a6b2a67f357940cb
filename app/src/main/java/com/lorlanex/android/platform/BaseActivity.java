package com.lorlanex.android.platform;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;

import com.lorlanex.android.platform.stat.Referrer;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;

import rx.subscriptions.CompositeSubscription;

/**
 * The base of every screen: the subscriptions of its requests (unsubscribed when it is destroyed),
 * whether it is still shown, the loading dialog, the full-screen status view the screen sets in
 * mLoadingDataStatusView (the dialog stands in when it has none) and the keyboard.
 */
public class BaseActivity extends AppCompatActivity {

    /** Whether the screen is in front (between onResume and onPause). */
    protected boolean mIsInteractiveState;

    @Override
    protected void onResume() {
        super.onResume();
        mIsInteractiveState = true;
    }

    @Override
    protected void onPause() {
        mIsInteractiveState = false;
        super.onPause();
    }


    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    protected LoadingDataStatusView mLoadingDataStatusView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onInitScreenOrientation();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView())
                .setAppearanceLightStatusBars(isStatusBarLightMode());
        if (isUIFullScreen()) {
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        }
    }

    /** Whether the screen draws under the status bar (it then pads its own title bar); false by default. */
    protected boolean isUIFullScreen() {
        return false;
    }

    /** Dark status-bar icons over a light screen; screens over video answer false. */
    protected boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        onHandleConfigurationChanged(newConfig);
    }

    /** A screen's own answer to a configuration change (turning, window size); nothing by default. */
    protected void onHandleConfigurationChanged(Configuration newConfig) {
    }

    /** Screens are portrait; a screen that turns (video, PDF) overrides this. */
    protected void onInitScreenOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onDestroy() {
        mCompositeSubscription.unsubscribe();
        if (ProgressDialogUtil.isCurrentActivityShowLoadingDialog(this)) {
            ProgressDialogUtil.dismiss();
        }
        super.onDestroy();
    }

    public CompositeSubscription getCompositeSubscription() {
        return mCompositeSubscription;
    }

    /** False once the screen is finishing or destroyed: answers that arrive then are dropped. */
    public boolean isActive() {
        return !isFinishing() && !isDestroyed();
    }

    public void showLoading() {
        ProgressDialogUtil.show(this);
    }

    public void hideLoading() {
        ProgressDialogUtil.dismiss();
    }

    public void showLoadingView() {
        if (mLoadingDataStatusView != null) {
            mLoadingDataStatusView.showLoadingProgressBarView();
        } else {
            showLoading();
        }
    }

    public void hideLoadingView() {
        if (mLoadingDataStatusView != null) {
            mLoadingDataStatusView.hide();
        } else {
            hideLoading();
        }
    }

    /** Where on this screen the next screen was opened from, for that screen's analytics. */
    public void setBelongSeat(String belongSeat) {
        Referrer.getInstance().setBelongSeat(belongSeat);
    }

    /** Opens the keyboard for the view that has the focus. */
    public void showSoftInput() {
        View view = getCurrentFocus();
        if (view != null) {
            showSoftInput(view);
        }
    }

    public void showSoftInput(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    protected void hideInputMethod() {
        View view = getCurrentFocus() != null ? getCurrentFocus() : getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
