/*
 * A package-private ConstraintLayout with no behaviour of its own. Its three constructors chain
 * down to the three-argument one, passing null attributes and default style 0, so it can be built
 * from code or from XML.
 */
package com.zaltenex.newclass.mall.goodsdetail.bottom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

class MallGoodsDetailBottomLayout extends ConstraintLayout {

    public MallGoodsDetailBottomLayout(@NonNull Context context) {
        this(context, null);
    }

    public MallGoodsDetailBottomLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MallGoodsDetailBottomLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
