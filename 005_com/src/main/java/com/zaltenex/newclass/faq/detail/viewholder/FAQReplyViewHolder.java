/*
 * Binds one reply section of a question-detail list from a FAQQuestionDetailInfo. It shows one of
 * three states: frozen, waiting for a reply, or a full teacher reply. The constructor looks up the
 * views once, sets up the image adapter and hides the audio view. Each bind then switches
 * visibility through showNoReplyContent or showReplyContent before filling in the reply fields.
 * Like taps are passed to the listener the adapter supplies.
 */
package com.zaltenex.newclass.faq.detail.viewholder;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.edu24.data.server.faq.entity.FAQQuestionDetailInfo;
import com.zaltenex.newclass.cspro.model.CSProContentProxy;
import com.zaltenex.newclass.cspro.widget.imagetext.ImageTextView;
import com.zaltenex.newclass.faq.adapter.FAQListImageAdapter;
import com.zaltenex.newclass.faq.adapter.FAQQuestionDetailAdapter;
import com.zaltenex.newclass.faq.audio.FAQAudioPlayerManager;
import com.zaltenex.newclass.faq.audio.MetaData;
import com.zaltenex.newclass.faq.ui.FAQAudioView;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.platform.widgets.SectionViewHolder;
import com.lorlanex.android.studycenter.R;

import org.jetbrains.annotations.NotNull;

public class FAQReplyViewHolder extends SectionViewHolder {

    public CircleImageView avatar;
    public TextView text_teacher_name;
    public ImageTextView text_reply_content;
    public TextView text_reply_time;
    public TextView text_like_count;
    public View reply_status;
    public GridView image_grid;
    public View view_no_reply;
    public TextView text_no_reply;

    public FAQListImageAdapter mAdapter;

    /**
     * Starts hidden, and becomes visible only when bind finds at least one audio clip in the
     * answer.
     */
    FAQAudioView mFAQAudioView;

    public FAQReplyViewHolder(@NonNull View itemView, final FAQQuestionDetailAdapter.FAQEventListener mClickEventListener) {
        super(itemView);
        avatar = itemView.findViewById(R.id.avatar);
        text_teacher_name = itemView.findViewById(R.id.text_teacher_name);
        text_reply_content = itemView.findViewById(R.id.text_reply_content);
        text_reply_time = itemView.findViewById(R.id.text_reply_time);
        text_like_count = itemView.findViewById(R.id.text_like_count);
        reply_status = itemView.findViewById(R.id.reply_status);
        // The click is dropped when no listener was given, so a null listener is allowed.
        text_like_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickEventListener != null) {
                    mClickEventListener.onClickLike();
                }
            }
        });
        image_grid = itemView.findViewById(R.id.image_grid);
        // One adapter is made per holder and reused across binds; bind only swaps its data.
        mAdapter = new FAQListImageAdapter(itemView.getContext());
        image_grid.setAdapter(mAdapter);
        view_no_reply = itemView.findViewById(R.id.view_no_reply);
        text_no_reply = itemView.findViewById(R.id.text_no_reply);
        mFAQAudioView = itemView.findViewById(R.id.audio_view);
        mFAQAudioView.setVisibility(View.GONE);
    }

    /**
     * Only the header, status, no-reply and audio views change here. The like count, content and
     * images keep whatever they showed before.
     */
    public void showNoReplyContent() {
        avatar.setVisibility(View.GONE);
        text_teacher_name.setVisibility(View.GONE);
        text_reply_time.setVisibility(View.GONE);
        reply_status.setVisibility(View.GONE);
        text_no_reply.setVisibility(View.VISIBLE);
        view_no_reply.setVisibility(View.VISIBLE);
        mFAQAudioView.setVisibility(View.GONE);
    }

    /**
     * The audio view and image grid are left alone here, because bind sets them from the answer's
     * content right after this call.
     */
    public void showReplyContent() {
        avatar.setVisibility(View.VISIBLE);
        text_teacher_name.setVisibility(View.VISIBLE);
        text_reply_time.setVisibility(View.VISIBLE);
        reply_status.setVisibility(View.VISIBLE);
        text_no_reply.setVisibility(View.GONE);
        view_no_reply.setVisibility(View.GONE);
    }

    @Override
    public void bind(@NotNull Object itemModel) {
        if (itemModel instanceof FAQQuestionDetailInfo) {
            FAQQuestionDetailInfo mInfo = (FAQQuestionDetailInfo) itemModel;
            // The frozen check runs first, so a frozen question shows the frozen message even when
            // it has an answer.
            if (mInfo.is_frozen == 1) {
                text_no_reply.setText("该问题包含敏感内容，已被冻结");
                text_no_reply.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_faq_question_frozen, 0, 0, 0);
                showNoReplyContent();
            } else {
                // A zero status and a missing answer are handled the same way. The null check also
                // protects every question_answer access in the else branch.
                if (mInfo.status == 0 || mInfo.question_answer == null) {//未回复
                    text_no_reply.setText("老师正在回复中...");
                    text_no_reply.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_faq_question_replying, 0, 0, 0);
                    showNoReplyContent();
                } else {
                    showReplyContent();
                    // Uses the detail adapter's shared static formatter, so reply dates match the
                    // rest of the list.
                    text_reply_time.setText(FAQQuestionDetailAdapter.YMDFORMAT.format(mInfo.question_answer.created_time));
                    text_teacher_name.setText(mInfo.question_answer.user_name + "老师");
                    // showReplyContent has just made reply_status visible, and this check narrows
                    // it to best answers only.
                    if (mInfo.question_answer.is_best == 1) {
                        reply_status.setVisibility(View.VISIBLE);
                    } else {
                        reply_status.setVisibility(View.GONE);
                    }
                    if (mInfo.question_answer.haveLiked == 1) {
                        text_like_count.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.faq_ic_liked, 0, 0, 0);
                    } else {
                        text_like_count.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.faq_ic_like, 0, 0, 0);
                    }
                    String likeNum;
                    // Zero or negative counts show the text label instead of a number. Counts of
                    // 10000 or more are divided by 10000 and given a suffix; for an integer count,
                    // 25000 shows as 2 with the suffix, and the remainder is dropped.
                    if (mInfo.question_answer.like_num <= 0) {
                        likeNum = "点赞";
                    } else if (mInfo.question_answer.like_num >= 10000) {
                        likeNum = mInfo.question_answer.like_num / 10000 + "万";
                    } else {
                        likeNum = String.valueOf(mInfo.question_answer.like_num);
                    }
                    text_like_count.setText(likeNum);
                    // The question id is stored on the like view, so the view itself carries which
                    // question the like belongs to.
                    text_like_count.setTag(mInfo.id);

                    // The proxy is built once from the answer text and cached on the model, so
                    // rebinding the same item reuses it and only points it at this holder's view.
                    if (mInfo.contentProxy == null) {
                        mInfo.contentProxy = new CSProContentProxy(mInfo.question_answer.content.text);
                    }
                    ((CSProContentProxy)mInfo.contentProxy).setView(text_reply_content);

                    // The grid is hidden for a null or empty image list, so a reused holder does
                    // not keep showing another item's images.
                    if (mInfo.question_answer.content.images != null && mInfo.question_answer.content.images.size() > 0) {
                        image_grid.setVisibility(View.VISIBLE);
                        mAdapter.setData(mInfo.question_answer.content.images);
                    } else {
                        image_grid.setVisibility(View.GONE);
                    }

                    // display audio info
                    if (mInfo.question_answer.content.audios != null
                            && mInfo.question_answer.content.audios.size() > 0) {
                        // Only the first audio clip is shown. Its metadata carries the answer id,
                        // and every view shares the single player manager instance.
                        mFAQAudioView.setVisibility(View.VISIBLE);
                        mFAQAudioView.setAudio(mInfo.question_answer.content.audios.get(0));
                        mFAQAudioView.setMetaData(new MetaData(mInfo.question_answer.id));
                        mFAQAudioView.setAudioPlayerManager(FAQAudioPlayerManager.getInstance());
                    } else {
                        mFAQAudioView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Nothing to prepare here, because all setup happens in the constructor.
     */
    @Override
    public void init() {

    }
}
