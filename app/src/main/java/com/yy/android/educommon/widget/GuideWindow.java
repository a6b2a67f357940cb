package com.yy.android.educommon.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A full-screen guide shown step by step: the factory makes the view of each step (0, 1, ...);
 * {@link GuidePedometer#onNext()} shows the next step, {@link GuidePedometer#onComplete()} closes
 * the guide, and a step the factory makes no view for closes it too.
 */
public class GuideWindow extends PopupWindow implements GuidePedometer {

    /** Makes the view of one step; null when the guide has no such step. */
    public interface GuideViewFactory {
        View onCreateView(GuidePedometer pedometer, int step);
    }

    private final FrameLayout mContainer;
    private final GuideViewFactory mFactory;
    private int mStep;

    public GuideWindow(Context context, GuideViewFactory factory) {
        super(new FrameLayout(context), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mContainer = (FrameLayout) getContentView();
        mFactory = factory;
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** Shows the first step over the window of the given view. */
    public void show(View parent) {
        mStep = 0;
        if (showStep() && parent != null) {
            showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    public static GuideWindow show(Activity activity, View parent, GuideViewFactory factory) {
        GuideWindow window = new GuideWindow(activity, factory);
        window.show(parent);
        return window;
    }

    @Override
    public void onNext() {
        mStep++;
        if (!showStep()) {
            dismiss();
        }
    }

    @Override
    public void onComplete() {
        dismiss();
    }

    private boolean showStep() {
        View view = mFactory == null ? null : mFactory.onCreateView(this, mStep);
        mContainer.removeAllViews();
        if (view == null) {
            return false;
        }
        mContainer.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return true;
    }
}
