/*
 * Draws a follow-up question's header: a coloured label numbered by appendIndex with the date
 * after it, then the question text and images.
 */
package com.zaltenex.newclass.faq.detail.viewholder;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.edu24.data.server.faq.entity.FAQQuestionDetailInfo;
import com.zaltenex.newclass.faq.adapter.FAQListImageAdapter;
import com.zaltenex.newclass.faq.adapter.FAQQuestionDetailAdapter;
import com.lorlanex.android.platform.widgets.SectionViewHolder;
import com.lorlanex.android.studycenter.R;

import org.jetbrains.annotations.NotNull;

public class FAQMoreReplyHeadViewHolder extends SectionViewHolder {

    public TextView text_user_reply_time;
    public TextView text_user_reply_content;
    public GridView image_grid_user; // 文件，图片内容
    public FAQListImageAdapter mAdapter; // 图片内容处理adapter
    /**
     * Adapter backing the image grid; created once in the constructor.
     */
    public FAQListImageAdapter mUserAnswerImageAdapter;

    public FAQMoreReplyHeadViewHolder(@NonNull View itemView) {
        super(itemView);
        text_user_reply_time = (TextView) itemView.findViewById(R.id.text_user_reply_time);
        text_user_reply_content = (TextView) itemView.findViewById(R.id.text_user_reply_content);
        image_grid_user = (GridView) itemView.findViewById(R.id.image_grid_user);
        mUserAnswerImageAdapter = new FAQListImageAdapter(itemView.getContext());
        image_grid_user.setAdapter(mUserAnswerImageAdapter);
    }

    @Override
    public void bind(@NotNull Object itemModel) {
        if(itemModel instanceof FAQQuestionDetailInfo) {
            FAQQuestionDetailInfo moreReplyInfo = (FAQQuestionDetailInfo) itemModel;
            // appendIndex comes from FAQDetailModel.create; an index of 2 gives the label 追问2.
            SpannableStringBuilder builder = new SpannableStringBuilder("追问"+moreReplyInfo.appendIndex);
            // The span is set before the date is appended, so only the numbered label gets the
            // colour; the literal is an opaque ARGB value.
            builder.setSpan(new ForegroundColorSpan(0xFF5B82FF),0,builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Two spaces separate the label from the date formatted with YMDFORMAT.
            builder.append("  ").append(FAQQuestionDetailAdapter.YMDFORMAT.format(moreReplyInfo.created_time));

            text_user_reply_time.setText(builder);
            // With null content the text and grid are not touched in this bind.
            if(moreReplyInfo.content != null) {
                text_user_reply_content.setText(moreReplyInfo.content.text);
                // A null or empty image list hides the grid.
                if (moreReplyInfo.content.images != null && moreReplyInfo.content.images.size() > 0) {
                    image_grid_user.setVisibility(View.VISIBLE);
                    mUserAnswerImageAdapter.setData(moreReplyInfo.content.images);
                } else {
                    image_grid_user.setVisibility(View.GONE);
                }
            }
        }

    }
}
