/*
 * Shows a short text label for an FAQ question's origin, chosen from the source string and the
 * is_al flag.
 */
package com.zaltenex.newclass.faq.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class FAQQuestionTypeView extends AppCompatTextView {

    public FAQQuestionTypeView(Context context) {
        this(context, null);
    }

    public FAQQuestionTypeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FAQQuestionTypeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Uses the same branch order as FAQItemView's title badge: is_al equal to 1 wins first, then
     * the exact source matches, with every other source falling to the last label. source must be
     * non-null unless is_al is 1.
     */
    public void setSource(String source, int is_al) {
        if (is_al == 1 || source.equals("app_yss") || source.equals("uc_yss")) {
            setText("云私塾");
        } else if (source.equals("live")) {
            setText("直播");
        } else if (source.equals("record")){
            setText("录播");
        } else if (source.equals("question")){
            setText("试题");
        } else {
            setText("教材");
        }

    }
}
