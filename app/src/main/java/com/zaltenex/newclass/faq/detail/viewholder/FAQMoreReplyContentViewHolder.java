/*
 * Renders the teacher's reply to a follow-up question from a FAQQuestionDetailInfo item. bind
 * hides the whole reply block for frozen items, status 0 or a missing answer, and otherwise fills
 * name, date, rich text, image grid and audio player from question_answer. The rich-text proxy is
 * cached on the model so later binds of the same item reuse it.
 */
package com.zaltenex.newclass.faq.detail.viewholder;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.edu24.data.server.faq.entity.FAQQuestionContent;
import com.edu24.data.server.faq.entity.FAQQuestionDetailInfo;
import com.zaltenex.newclass.cspro.model.CSProContentProxy;
import com.zaltenex.newclass.cspro.widget.imagetext.CSProMakeUpImageTextView;
import com.zaltenex.newclass.faq.adapter.FAQListImageAdapter;
import com.zaltenex.newclass.faq.adapter.FAQQuestionDetailAdapter;
import com.zaltenex.newclass.faq.audio.FAQAudioPlayerManager;
import com.zaltenex.newclass.faq.audio.MetaData;
import com.zaltenex.newclass.faq.ui.FAQAudioView;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.platform.widgets.SectionViewHolder;
import com.lorlanex.android.studycenter.R;

import org.jetbrains.annotations.NotNull;

/**
 * Description: 追问的回复内容信息
 */

public class FAQMoreReplyContentViewHolder extends SectionViewHolder {

    public CircleImageView avatar;
    public View view_teacher_reply;
    public TextView text_teacher_name;
    public TextView text_teacher_reply_time;
    public CSProMakeUpImageTextView text_teacher_reply_content;
    public GridView image_grid; // 文件，图片内容
    public FAQListImageAdapter mAdapter; // 图片内容处理adapter
    private FAQAudioView mFAQAudioView; // 音频内容

    /**
     * Views and the image adapter are set up once here; bind only swaps data into them.
     */
    public FAQMoreReplyContentViewHolder(@NonNull View itemView) {
        super(itemView);
        avatar = (CircleImageView) itemView.findViewById(R.id.avatar);
        view_teacher_reply = itemView.findViewById(R.id.view_teacher_reply);
        text_teacher_name = (TextView) itemView.findViewById(R.id.text_teacher_name);
        text_teacher_reply_time = (TextView) itemView.findViewById(R.id.text_teacher_reply_time);
        text_teacher_reply_content = (CSProMakeUpImageTextView) itemView.findViewById(R.id.text_teacher_reply_content);
        image_grid = (GridView) itemView.findViewById(R.id.image_grid);
        mAdapter = new FAQListImageAdapter(itemView.getContext());
        image_grid.setAdapter(mAdapter);
        mFAQAudioView = (FAQAudioView) itemView.findViewById(R.id.audio_view);

    }

    @Override
    public void bind(@NotNull Object itemModel, int adapterPosition, int positionInSection) {
        super.bind(itemModel);
        if (itemModel instanceof FAQQuestionDetailInfo) {
            FAQQuestionDetailInfo moreReplyInfo = (FAQQuestionDetailInfo) itemModel;
            // Frozen items hide the reply block even when an answer exists.
            if (moreReplyInfo.is_frozen == 1) {
                // 如果是被冻结的过滤掉
                hideReplyContent();
            } else if(moreReplyInfo.status == 0 || moreReplyInfo.question_answer == null) {
                hideReplyContent();
            } else {
            	//老师回复
            	showReplyContent();
                text_teacher_reply_time.setText(FAQQuestionDetailAdapter.YMDFORMAT.format(moreReplyInfo.question_answer.created_time));
                text_teacher_name.setText(moreReplyInfo.question_answer.user_name);

                // Built from the answer text on the first bind only and kept on the model, so
                // later binds of the same item reuse it and do not read the text again.
                if(moreReplyInfo.contentProxy == null) {
                    moreReplyInfo.contentProxy = new CSProContentProxy(moreReplyInfo.question_answer.content.text);
                }
                ((CSProContentProxy) moreReplyInfo.contentProxy).setView(text_teacher_reply_content);

                // A null or empty image list sets the grid GONE, so a recycled holder does not
                // keep showing another reply's images.
                if (moreReplyInfo.question_answer.content.images != null && moreReplyInfo.question_answer.content.images.size() > 0) {
                    image_grid.setVisibility(View.VISIBLE);
                    mAdapter.setData(moreReplyInfo.question_answer.content.images);
                } else {
                    image_grid.setVisibility(View.GONE);
                }

                // Only the first audio is used; the metadata is keyed by the answer id and the
                // player manager is the shared instance from getInstance.
                if (moreReplyInfo.question_answer.content.audios != null && moreReplyInfo.question_answer.content.audios.size() > 0) {
                    mFAQAudioView.setVisibility(View.VISIBLE);
                    mFAQAudioView.setAudio((FAQQuestionContent.FAQAudio) moreReplyInfo.question_answer.content.audios.get(0));
                    mFAQAudioView.setMetaData(new MetaData(moreReplyInfo.question_answer.id));
                    mFAQAudioView.setAudioPlayerManager(FAQAudioPlayerManager.getInstance());
                } else {
                    mFAQAudioView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Hides only the reply block; other views in the item stay as they are.
     */
    public void hideReplyContent() {
        view_teacher_reply.setVisibility(View.GONE);
    }

    public void showReplyContent() {
        view_teacher_reply.setVisibility(View.VISIBLE);
    }
}
