/*
 * Bottom dialog that shows the group-buy rules layout at full width and closes from its OK button.
 * It draws one span of the second rule text in the primary blue color.
 */
package com.zaltenex.newclass.mall.goodsdetail.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.BaseBottomDialog;

/**
 * 拼团详情页 拼团规则弹框
 */
public class PinTuanRuleDialog extends BaseBottomDialog {

    private TextView mOKBtn;

    public PinTuanRuleDialog(@NonNull Context context) {
        super(context);
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_pin_tuan_rule_dialog);
        mOKBtn = findViewById(R.id.text_ok);
        mOKBtn.setOnClickListener(v -> dismiss());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView ruleTextView = findViewById(R.id.text_rule2_detail);
        SpannableString colorSpannableString = new SpannableString(getContext().getString(R.string.mall_pin_tuan_rule2_detail));
        // Colors the characters at indices 10 through 13, since the end index 14 is exclusive. The
        // string resource must be at least 14 characters long, or setSpan throws
        // IndexOutOfBoundsException.
        colorSpannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.primary_blue)), 10, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ruleTextView.setText(colorSpannableString);
    }
}
