/*
 * Icon-and-count compound view: callers set the icon and the count, and can read back the label's
 * text. Inflation happens in the three-argument constructor, which the other two chain to, so both
 * child views are found whichever constructor the layout inflater calls.
 */
package com.zaltenex.newclass.discover.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlanex.android.discover.common.R;

/** A footer action of a post: an icon and its count (likes, comments, shares). */
public class ImageCountFuncView extends ConstraintLayout {

    private final ImageView mImageView;
    private final TextView mCountView;

    public ImageCountFuncView(Context context) {
        this(context, null);
    }

    public ImageCountFuncView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageCountFuncView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the inflated views become children of this layout and the
        // lookups below search inside it.
        LayoutInflater.from(context).inflate(R.layout.discover_image_count_func_layout, this, true);
        mImageView = findViewById(R.id.imgcnt_func_img_view);
        mCountView = findViewById(R.id.imgcnt_cnt_view);
    }

    public void setImageResource(int resId) {
        mImageView.setImageResource(resId);
    }

    /** The count, or the action's name when there is none yet. */
    public void setCount(int count, String emptyText) {
        // A count of zero or less shows emptyText instead: setCount(0, "分享") shows 分享,
        // setCount(12, "分享") shows 12.
        mCountView.setText(count > 0 ? String.valueOf(count) : emptyText);
    }

    public CharSequence getCountText() {
        // Returns what is on screen, which may be the empty text rather than a number.
        return mCountView.getText();
    }
}
