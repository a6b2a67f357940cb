/*
 * An AppBarLayout whose default behavior is LimitMaxScrollAppBarBehavior. Placing it in a
 * CoordinatorLayout therefore applies the scroll clamp without declaring a behavior in the layout
 * XML.
 */
package com.zaltenex.newclass.mall.goodsdetail.header;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class LimitMaxScrollAppBarLayout extends AppBarLayout {

    public LimitMaxScrollAppBarLayout(@NonNull Context context) {
        super(context);
    }

    public LimitMaxScrollAppBarLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitMaxScrollAppBarLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    @Override
    public CoordinatorLayout.Behavior<AppBarLayout> getBehavior() {
        // Returns a fresh behavior on each call. CoordinatorLayout consults this only when the
        // child's layout params carry no behavior yet.
        return new LimitMaxScrollAppBarBehavior();
    }
}
