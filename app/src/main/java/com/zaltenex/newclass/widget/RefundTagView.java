/*
 * Compound tag view that inflates a layout holding an image, a text label and two divider views,
 * and offers a setter for each. Both constructors end in the two-argument one, where all child
 * lookups happen, so the setters work on any instance.
 */
package com.zaltenex.newclass.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlanex.android.studycenter.R;

public class RefundTagView extends RelativeLayout {

    private ImageView mTagImgView;
    private TextView mTagTextView;
    private View mTagLeftDivideView;
    private View mTagRightDivideView;

    public RefundTagView(Context context) {
        this(context, null);
    }

    public RefundTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_refund_tag_view, this, true);
        mTagImgView = (ImageView) findViewById(R.id.item_refund_tag_img_view);
        mTagTextView = (TextView) findViewById(R.id.item_refund_tag_text_view);
        mTagLeftDivideView = findViewById(R.id.item_refund_tag_left_divide_view);
        mTagRightDivideView = findViewById(R.id.item_refund_tag_right_divide_view);

    }

    public void setTagText(String text) {
        mTagTextView.setText(text);
    }

    /**
     * Takes a color resource ID, not a color value; it is resolved through the view's resources.
     */
    public void setTagTextColor(int colorId) {
        mTagTextView.setTextColor(getResources().getColor(colorId));
    }

    public void setImageSource(int imgResource) {
        mTagImgView.setImageResource(imgResource);
    }
    /**
     * A hidden divider becomes INVISIBLE rather than GONE, so it keeps its space and the tag's
     * layout does not shift.
     */
    public void setTagDivideVisible(boolean left,boolean right){

        if(left){
            mTagLeftDivideView.setVisibility(VISIBLE);
        }else {
            mTagLeftDivideView.setVisibility(INVISIBLE);
        }

        if(right){
            mTagRightDivideView.setVisibility(VISIBLE);
        }else{
            mTagRightDivideView.setVisibility(INVISIBLE);
        }
    }
}
