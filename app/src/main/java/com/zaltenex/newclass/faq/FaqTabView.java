/*
 * Shows one FAQ tab label as a ConstraintLayout that inflates its own text and badge views.
 * Builder makes one with text and badge visibility set. The select-style methods recolor the
 * label.
 */
package com.zaltenex.newclass.faq;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlanex.android.studycenter.R;

public class FaqTabView extends ConstraintLayout {

    private TextView mTextView;
    private View mBadger;

    public FaqTabView(Context context) {
        this(context, null);
    }

    public FaqTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // attachToRoot is true, so this view itself becomes the parent of the inflated layout, and
        // the two findViewById calls look inside it.
        LayoutInflater.from(context).inflate(R.layout.faq_tab_view, this, true);
        mTextView = findViewById(R.id.faq_tab_text);
        mBadger = findViewById(R.id.faq_tab_badger);
    }

    public void showBadgerVisible(boolean isShow) {
        if (isShow) {// 是否显示
            mBadger.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so the label does not shift when
            // the badge toggles.
            mBadger.setVisibility(View.INVISIBLE);
        }
    }
    
    /**
     * Only the color depends on isSelect: selected is "#227aff" and unselected is "#171920".
     */
    public void setSelectTextStyle(boolean isSelect){
        if(isSelect){
            mTextView.setTextColor(Color.parseColor("#227aff"));
            TextPaint tp = mTextView.getPaint();
            tp.setFakeBoldText(true);
        } else {
            mTextView.setTextColor(Color.parseColor("#171920"));
            TextPaint tp = mTextView.getPaint();
            tp.setFakeBoldText(true);
        }
    }

    public void initSelectedStyle() {
        // setTextSize(float) is in scaled pixels, so this is 19 sp, and the color comes from a
        // resource rather than a literal.
        mTextView.setTextSize(19);
        mTextView.setTextColor(getContext().getResources().getColor(R.color.new_tab_selected_text_color));
        TextPaint tp = mTextView.getPaint();
        tp.setFakeBoldText(true);
    }


    public String getText() {
        return mTextView.getText().toString();
    }


    public void setText(String text) {
        this.mTextView.setText(text);
    }

    /**
     * create builds the view with the one-argument constructor, so no XML attributes apply. mText
     * is null and the badge is hidden unless their setters were called.
     */
    public static class Builder {
        private final Context mContext;
        private String mText;
        private boolean mIsShowBadger;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setText(String text) {
            mText = text;
            return this;
        }

        public Builder setBadgerVisible(boolean isShowBadger) {
            mIsShowBadger = isShowBadger;
            return this;
        }

        public FaqTabView create() {
            FaqTabView faqTabView = new FaqTabView(mContext);
            faqTabView.setText(mText);
            faqTabView.showBadgerVisible(mIsShowBadger);
            return faqTabView;
        }
    }
}
