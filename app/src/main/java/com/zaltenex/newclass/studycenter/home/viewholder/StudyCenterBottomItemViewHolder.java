/*
 * Footer row at the end of the course list. Its two-colour text is fixed once in the constructor,
 * and binding only attaches the click listener supplied by the model.
 */
package com.zaltenex.newclass.studycenter.home.viewholder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.zaltenex.newclass.studycenter.home.model.StudyCenterBottomItemModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.studycenter.R;

public class StudyCenterBottomItemViewHolder extends BaseViewHolder<StudyCenterBottomItemModel> {
    TextView mTextView;

    public StudyCenterBottomItemViewHolder(View itemView) {
        super(itemView);

        mTextView = itemView.findViewById(R.id.text_title);
        String text = "暂无更多，查看隐藏或过期课程 >";
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // The first five characters get the first colour and indices 5 to the end get the second,
        // so changing the text means moving these bounds.
        builder.setSpan(new ForegroundColorSpan(0xffa4a7a9), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(0xff6d6f71), 5, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTextView.setText(builder);
    }

    @Override
    public void onBindViewHolder(Context context, StudyCenterBottomItemModel model, int position) {
        mTextView.setOnClickListener(model.getItemClickListener());
    }
}
