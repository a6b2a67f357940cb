/*
 * Shows a popup window with a transparent background and one title line. The title is led by a tip
 * icon drawn inline with the text, and clicks on the title go to a listener the caller supplies.
 */
package com.zaltenex.newclass.video;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.lorlanex.android.studycenter.R;

import io.vov.vitamio.widget.CustomPopupWindow;

public class VideoParagraphTipsWindow extends CustomPopupWindow {
    private TextView mTitleText;

    public VideoParagraphTipsWindow(Context context) {
        super(context);
        setContentView(R.layout.cspro_layout_window_paragraph_tips);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.transparent_background));
        mTitleText = (TextView) findViewById(R.id.text_title);
        setOutsideTouchable(true);
    }

    public void setTitleText(CharSequence title) {
        // The two leading spaces give the icon a character to replace at index 0, while index 1
        // stays as a gap before the title.
        SpannableString spannableString = new SpannableString("  " + title);
        // The span covers only the first character and sits on the text baseline.
        spannableString.setSpan(new ImageSpan(getContext(), R.mipmap.cspro_paragraph_icon_tips, DynamicDrawableSpan.ALIGN_BASELINE),
                0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        mTitleText.setText(spannableString);
    }

    public void setOnTipsClickListener(View.OnClickListener listener) {
        mTitleText.setOnClickListener(listener);
    }

    public TextView getTitleTextView() {
        return mTitleText;
    }


}
