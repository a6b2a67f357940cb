/*
 * Shows a "如何隐藏？" prompt for a model whose view status is 3. On the first tap it replaces the
 * prompt with two-step hiding instructions in grey, with two dark highlighted spans. isClick keeps
 * repeated taps from rebuilding the text until the next bind resets it.
 */
package com.zaltenex.newclass.studycenter.home.viewholder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.zaltenex.newclass.studycenter.home.model.StudyCenterNoCourseModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.studycenter.R;

public class StudyCenterNoCourseViewHolder extends BaseViewHolder<StudyCenterNoCourseModel> {

    private TextView mMsgView;
    private boolean isClick;

    public StudyCenterNoCourseViewHolder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    private void initView(View itemView) {
        mMsgView = itemView.findViewById(R.id.msg_view);
        mMsgView.setOnClickListener(view -> {
            if (isClick) {
                return;
            }
            isClick = true;
            mMsgView.setTextColor(0xFF9499A7);
            String msg = "1.点击学习卡片右上角“⋮” 2.选择“隐藏课程”";
            SpannableStringBuilder builder = new SpannableStringBuilder(msg);
            // Offsets are fixed indexes into msg: 12 is the "⋮" and 20 is the first character of
            // "隐藏课程". Editing the message requires recounting both. Both spans use the same color.
            int start = 12;
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(0xFF010B16);
            builder.setSpan(blueSpan, start, start + "⋮".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = 20;
            ForegroundColorSpan greenSpan = new ForegroundColorSpan(0xFF010B16);
            builder.setSpan(greenSpan, start, start + "隐藏课程".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mMsgView.setText(builder);
        });
    }

    @Override
    public void onBindViewHolder(Context context, StudyCenterNoCourseModel data, int position) {
        // Only status 3 touches the view; any other status leaves whatever a previous bind set.
        if (data.getViewStatus() == 3) {
            mMsgView.setText("如何隐藏？");
            isClick = false;
            mMsgView.setVisibility(View.VISIBLE);
        }
    }
}
