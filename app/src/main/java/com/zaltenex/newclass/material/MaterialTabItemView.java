/*
 * Tab item view that inflates a layout holding one TextView into itself and exposes setText for
 * that TextView. All three constructors funnel into the three-argument one, so inflation happens
 * exactly once. Builder stores a text and applies it when create builds the view through the
 * one-argument constructor.
 */
package com.zaltenex.newclass.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlanex.android.studycenter.R;

public class MaterialTabItemView extends ConstraintLayout {
    private TextView mTextView;

    public MaterialTabItemView(Context context) {
        this(context, null);
    }

    public MaterialTabItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialTabItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context) {
        // Inflating with this as the root attaches the layout as children, which findViewById then
        // searches. mTextView is set here so setText works right after construction.
        LayoutInflater.from(context).inflate(R.layout.material_course_tab, this);
        mTextView = findViewById(R.id.text1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View.MeasureSpec.getSize(widthMeasureSpec);
        View.MeasureSpec.getSize(heightMeasureSpec);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setText(String text) {
        mTextView.setText(text);
    }

    public static class Builder {
        private String mText;

        private final Context mContext;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setText(String text) {
            mText = text;
            return this;
        }

        /**
         * If setText was never called, mText is null and the TextView shows empty text.
         */
        public MaterialTabItemView create() {
            MaterialTabItemView view = new MaterialTabItemView(mContext);
            view.setText(mText);
            return view;
        }
    }
}
