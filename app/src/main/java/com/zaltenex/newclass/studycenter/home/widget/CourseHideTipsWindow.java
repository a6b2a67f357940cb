/*
 * Shows a small tip popup of a fixed 140 by 50 dp size with a transparent background. Tapping the
 * tip text closes it, and the window is set to be outside-touchable.
 */
package com.zaltenex.newclass.studycenter.home.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.studycenter.R;

import io.vov.vitamio.widget.CustomPopupWindow;

public class CourseHideTipsWindow extends CustomPopupWindow {

    private TextView mTipsText;

    public CourseHideTipsWindow(Context context) {
        super(context);
        setContentView(R.layout.sc_home_popup_course_hide_tips);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.transparent_background));

        // The lookup searches the layout set above, so setContentView has to run before this line.
        mTipsText = (TextView) findViewById(R.id.text_course_hide_tips);
        mTipsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setWidth(DisplayUtils.dip2px(context, 140));
        setHeight(DisplayUtils.dip2px(context, 50));

        setOutsideTouchable(true);
    }
}
