/*
 * Base for full-screen overlays. init() inflates a shared layout and keeps its backdrop container,
 * subclasses supply the content view through buildView(), and setContent() adds that view once.
 * appear() shows the overlay only once content exists, while dismiss() and any touch that reaches
 * this view hide it. Both report the new state to the optional listener.
 */
package com.zaltenex.newclass.cspro.widget.floating;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorlanex.android.studycenter.R;

/**
 * <pre>
 *     desc   :  浮动组件顶级类
 * </pre>
 */

public abstract class FloatingView<T extends View> extends RelativeLayout implements IFloating {

    /**
     * Optional; while it is null, visibility changes are not reported.
     */
    protected OnFloatingChangedLister mOnFloatingChangedLister;

    /**
     * 自定义View的布局
     */
    protected View mContent;
    /**
     * 用于Inflate Layout的
     */
    private LayoutInflater mInflater;

    protected RelativeLayout mBlackBg;

    public FloatingView(Context context) {
        super(context);
        init();
    }

    public FloatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FloatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FloatingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * 初始化
     */
    protected void init(){
        mInflater = LayoutInflater.from(getContext());
        // attachToRoot is true, so the inflated views become children of this view and
        // floating_root can be found right after.
        mInflater.inflate(R.layout.view_floating_layout, this, true);
        // 找到黑色背景
        mBlackBg = findViewById(R.id.floating_root);
    }

    @Override
    public void appear() {
        if (mContent != null) {
            setVisibility(VISIBLE);
            if (mOnFloatingChangedLister != null) {
                mOnFloatingChangedLister.onChange(true);
            }
        }
    }

    @Override
    public void dismiss() {
        setVisibility(GONE);
        if (mOnFloatingChangedLister != null) {
            mOnFloatingChangedLister.onChange(false);
        }
    }

    @Override
    public boolean isShown() {
        return getVisibility() == VISIBLE;
    }

    protected abstract T buildView();

    /**
     * Lazy and idempotent: buildView() runs only while mContent is null, so subclasses must call
     * this before getUniView(), or that returns null.
     */
    public IFloating setContent(){
        if (mContent == null){
            mContent = buildView();
            mBlackBg.addView(mContent);
        }
        return this;
    }

    /**
     * The cast relies on mContent having come from buildView(), which returns T.
     */
    @SuppressWarnings("unchecked")
    protected T getUniView() {
        return (T) mContent;
    }

    public void setOnFloatingChangedLister(OnFloatingChangedLister lister) {
        this.mOnFloatingChangedLister = lister;
    }

    /**
     * Returning true claims the gesture, so the following move and up events also land here and
     * call dismiss() again.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.d("FloatingView", "onTouch");
        this.dismiss();
        return true;
    }

    public interface OnFloatingChangedLister {
        void onChange(boolean isShown);
    }
}
