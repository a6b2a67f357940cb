/*
 * Provides a tab view that inflates a single-label layout into itself and shows the given text
 * through setText; the nested Builder stores a context and text, then produces a tab with that
 * text already applied.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zaltenex.newclass.mall.R;

public class CourseScheduleTabView extends ConstraintLayout {

    private TextView mTextView;

    public CourseScheduleTabView(Context context) {
        this(context, null);
    }

    public CourseScheduleTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseScheduleTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with attachToRoot true makes this ConstraintLayout the parent of the inflated
        // views, so findViewById on this view can find the label straight after.
        LayoutInflater.from(context).inflate(R.layout.goods_detail_course_schedule_tab, this, true);
        mTextView = findViewById(R.id.tab_text);
    }

    public void setText(String text) {
        mTextView.setText(text);
    }


    public static class Builder {
        private final Context mContext;
        private String mText;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setText(String text) {
            this.mText = text;
            return this;
        }

        /**
         * The view is built with the stored context, and whatever text was last passed to setText
         * is applied; create can be called again to get another independent tab.
         */
        public CourseScheduleTabView create() {
            CourseScheduleTabView tabView = new CourseScheduleTabView(mContext);
            tabView.setText(mText);
            return tabView;
        }
    }
}
