/*
 * Base dialog that subclasses specialise through two hooks: onShow runs just before each show and
 * onDismiss runs before each dismissal. The show overloads that take a gravity act as a toggle,
 * dismissing instead when already showing. Otherwise they write the animation style, an optional
 * anchor offset and the gravity into the window attributes. The constructor caches the screen
 * size, the arrow offset dimension and the window for those methods and for subclasses.
 */
package com.zaltenex.newclass.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.studycenter.R;

public abstract class PopupDialog extends Dialog {

	protected Window mWindow;

	private Context mContext;
	/**
	 * Pixel size of the arrow offset dimension, exposed for subclasses that position an arrow.
	 */
	private int mArrowOffsetY;
	/**
	 * Zero until setAnimation is called. Only the gravity-taking show methods copy it into the
	 * window attributes; plain show() does not.
	 */
	private int windowAnimations;
	/**
	 * Only stored and returned here; subclasses read it through getDismissOnClick.
	 */
	private boolean mDismissOnClick;

	protected int mScreenWidth;
	protected int mScreenHeight;

	public PopupDialog(Context context) {
		this(context, R.style.PopMenu);
	}

	public PopupDialog(Context context, int theme) {
		super(context, theme);
		mContext = context;
		initializeDefault();
		mScreenWidth = DisplayUtils.getScreenWidth(getContext());
		mScreenHeight = DisplayUtils.getScreenHeight(getContext());
		mWindow = getWindow();
	}

	private void initializeDefault() {
		mDismissOnClick = true;
		mArrowOffsetY = mContext.getResources().getDimensionPixelSize(R.dimen.arrow_offset);

	}

	/**
	 * 设置点击是否dismiss
	 * @param dismissOnClick
     */
	public void setDismissOnClick(boolean dismissOnClick) {
		mDismissOnClick = dismissOnClick;
	}

	/**
	 * 设置点击是否dismiss
     */
	public boolean getDismissOnClick() {
		return mDismissOnClick;
	}

	public int getArrowOffsetY() {
		return mArrowOffsetY;
	}

	//default show
	public void show(int gravity) {

		if (isShowing()) {
			dismiss();
		} else {

			onShow();
			// Attributes are rewritten on every show, so the latest animation and gravity take
			// effect.
			WindowManager.LayoutParams Params = mWindow.getAttributes();
			Params.windowAnimations = windowAnimations;
			mWindow.setAttributes(Params);
			mWindow.setGravity(gravity);
			super.show();
		}
	}

	/**
	 * 显示弹出框
	 * @param gravity
	 */
	public void show(View anchorView, int gravity) {

		if (isShowing()) {
			dismiss();
		} else {

			onShow();
			WindowManager.LayoutParams Params = mWindow.getAttributes();
			Params.windowAnimations = windowAnimations;
			if (anchorView != null) {
				// The anchor's height becomes the window's y offset from the gravity edge.
				Params.y = anchorView.getHeight();
			}
			mWindow.setAttributes(Params);
			mWindow.setGravity(gravity);
			super.show();
		}
	}

	/**
	 * 显示弹出框
	 * @param gravity
	 */
	public void showAsDropDown(View anchorView, int gravity) {

		if (isShowing()) {
			dismiss();
		} else {

			onShow();
			WindowManager.LayoutParams Params = mWindow.getAttributes();
			Params.windowAnimations = windowAnimations;
			if (anchorView != null) {
				// getBottom is measured in the anchor parent's coordinates, so the offset is the
				// anchor's bottom within its parent.
				Params.y = anchorView.getBottom();
			}
			mWindow.setAttributes(Params);
			mWindow.setGravity(gravity);
			super.show();
		}
	}


	@Override
	public void show() {
		// Unlike the gravity overloads, this does not toggle and leaves the window attributes as
		// they are.
		if (!isShowing()) {
			onShow();
			super.show();
		}
	}

	protected void setAnimation(int AnimationStyle) {
		windowAnimations = AnimationStyle;
	}

	protected abstract void onShow();

	protected abstract void onDismiss();

	@Override
	public void dismiss() {
		// onDismiss runs on every dismiss, including the toggle dismissals from the show methods,
		// before the dialog closes.
		onDismiss();
		super.dismiss();
	}
}
