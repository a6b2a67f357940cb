// Stand-in for SmartRefreshHorizontal (com.scwang.smartrefresh.horizontal), which no registry here
// serves: the 1.x layer's SmartRefreshLayout (over the kernel), with its refresh and load-more
// settings; it does not turn the pull sideways.
package com.scwang.smartrefresh.horizontal;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SmartRefreshHorizontal extends SmartRefreshLayout {
    public SmartRefreshHorizontal(Context context) {
        super(context);
    }

    public SmartRefreshHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
