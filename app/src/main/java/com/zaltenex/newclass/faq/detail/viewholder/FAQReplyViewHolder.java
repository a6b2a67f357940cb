/*
 * Binds the answer section of a question detail list item, switching one layout between an
 * answered view and a placeholder message. The constructor looks up the child views once, wires
 * the like count to the adapter's event listener and gives the image grid its own adapter. bind
 * picks one of three states in order: frozen, unanswered, or answered. The first two share
 * showNoReplyContent and differ only in text and icon. For an answer it fills the name, date, best
 * mark, like state and count, the text through a content proxy cached on the model, the images and
 * the first audio clip.
 */
package com.zaltenex.newclass.faq.detail.viewholder;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.edu24.data.server.faq.entity.FAQQuestionContent;
import com.edu24.data.server.faq.entity.FAQQuestionDetailInfo;
import com.zaltenex.newclass.cspro.model.CSProContentProxy;
import com.zaltenex.newclass.cspro.widget.imagetext.ImageTextView;
import com.zaltenex.newclass.faq.adapter.FAQListImageAdapter;
import com.zaltenex.newclass.faq.adapter.FAQQuestionDetailAdapter;
import com.zaltenex.newclass.faq.audio.FAQAudioPlayerManager;
import com.zaltenex.newclass.faq.audio.MetaData;
import com.zaltenex.newclass.faq.detail.listener.IFaqVideoListener;
import com.zaltenex.newclass.faq.listener.IOpenVideoListener;
import com.zaltenex.newclass.faq.ui.FAQAudioView;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.platform.widgets.SectionViewHolder;
import com.lorlanex.android.studycenter.R;

import org.jetbrains.annotations.NotNull;

/**
 * Describe:提问的具体回答信息
 */
public class FAQReplyViewHolder extends SectionViewHolder {

    public CircleImageView avatar;
    public TextView text_teacher_name;
    public ImageTextView text_reply_content;
    public TextView text_reply_time;
    public TextView text_like_count;
    public View reply_status;
    public GridView image_grid;
    /**
     * Created once per holder and reused across binds; bind replaces its data only when an answer
     * has images.
     */
    public FAQListImageAdapter mAdapter;
    public View view_no_reply;
    public TextView text_no_reply;
    FAQAudioView mFAQAudioView;

    public void init(){

    }

    /**
     * Every view is looked up once here and kept for the holder's life, so bind only changes
     * content and visibility. The ids must exist in the item layout or the setter calls that
     * follow fail.
     */
    public FAQReplyViewHolder(@NonNull View itemView, final FAQQuestionDetailAdapter.FAQEventListener mClickEventListener, IFaqVideoListener mIFaqVideoListener, IOpenVideoListener iOpenVideoListener) {
        super(itemView);

        avatar = itemView.findViewById(R.id.avatar);
        text_teacher_name = itemView.findViewById(R.id.text_teacher_name);
        text_reply_content = itemView.findViewById(R.id.text_reply_content);
        text_reply_time = itemView.findViewById(R.id.text_reply_time);
        text_like_count = itemView.findViewById(R.id.text_like_count);
        reply_status = itemView.findViewById(R.id.reply_status);
        // The listener may be null here, and then a click does nothing.
        text_like_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickEventListener != null){
                    mClickEventListener.onClickLike();
                }
            }
        });
        image_grid = itemView.findViewById(R.id.image_grid);
        mAdapter = new FAQListImageAdapter(itemView.getContext());
        // The grid keeps this one adapter, so rebinding a recycled holder swaps data rather than
        // adapters.
        image_grid.setAdapter(mAdapter);

        view_no_reply = itemView.findViewById(R.id.view_no_reply);
        text_no_reply = itemView.findViewById(R.id.text_no_reply);

        mFAQAudioView = itemView.findViewById(R.id.audio_view);
        // Audio starts hidden, and bind shows it only for an answer that has audios.
        mFAQAudioView.setVisibility(View.GONE);

    }

    /**
     * Used for both the frozen and the unanswered state; the caller sets the message text and icon
     * first. It does not change text_reply_content, image_grid or text_like_count, so those keep
     * whatever state an earlier bind left.
     */
    public void showNoReplyContent(){
        avatar.setVisibility(View.GONE);
        text_teacher_name.setVisibility(View.GONE);
        text_reply_time.setVisibility(View.GONE);
        reply_status.setVisibility(View.GONE);
        text_no_reply.setVisibility(View.VISIBLE);
        view_no_reply.setVisibility(View.VISIBLE);
        mFAQAudioView.setVisibility(View.GONE);

    }

    /**
     * Leaves mFAQAudioView and image_grid alone; the answered branch of bind sets their visibility
     * itself.
     */
    public void showReplyContent(){
        avatar.setVisibility(View.VISIBLE);
        text_teacher_name.setVisibility(View.VISIBLE);
        text_reply_time.setVisibility(View.VISIBLE);
        reply_status.setVisibility(View.VISIBLE);
        text_no_reply.setVisibility(View.GONE);
        view_no_reply.setVisibility(View.GONE);
    }

    @Override
    public void bind(@NotNull Object itemModel) {
        // The base class binding runs before this holder's own fields are filled.
        super.bind(itemModel);

        // Any model of another type leaves every view as it was.
        if(itemModel instanceof FAQQuestionDetailInfo){
            FAQQuestionDetailInfo mInfo = (FAQQuestionDetailInfo)itemModel;
            // Frozen is checked first, so a frozen question shows the frozen message even if it
            // has an answer.
            if (mInfo.is_frozen == 1){  //问题被冻结
                text_no_reply.setText("该问题包含敏感内容，已被冻结");
                text_no_reply.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_faq_question_frozen, 0, 0, 0);
                showNoReplyContent();
            }else if (mInfo.status == 0 || mInfo.question_answer == null){ // 未被回答
                // Either a status of 0 or a missing answer counts as unanswered, which guarantees
                // question_answer is non-null in the branch below.
                text_no_reply.setText("老师正在回复中...");
                text_no_reply.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_faq_question_replying, 0, 0, 0);
                showNoReplyContent();
            }else {//被回答
                // This makes reply_status visible, and the is_best check below then sets its final
                // state.
                showReplyContent();
                // Uses the adapter's shared date format, so replies match the rest of the detail
                // list.
                text_reply_time.setText(FAQQuestionDetailAdapter.YMDFORMAT.format(mInfo.question_answer.created_time));
                text_teacher_name.setText(mInfo.question_answer.user_name);
                if (mInfo.question_answer.is_best == 1){
                    reply_status.setVisibility(View.VISIBLE);
                }else {
                    reply_status.setVisibility(View.GONE);
                }
                // A haveLiked of 1 picks the filled icon; any other value shows the outline icon.
                if (mInfo.question_answer.haveLiked == 1){
                    text_like_count.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.faq_ic_liked, 0, 0, 0);
                }else {
                    text_like_count.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.faq_ic_like, 0, 0, 0);
                }
                //如果数值大于0，显示数值（过万显示为X万），否则显示“点赞”
                String like = mInfo.question_answer.like_num > 0 ? (mInfo.question_answer.like_num >= 10000 ? mInfo.question_answer.like_num/10000+"万" :String.valueOf(mInfo.question_answer.like_num))  : "点赞";
                // Zero or negative shows "点赞". 9999 shows "9999". 25000 uses integer division and
                // shows "2万", so the remainder is dropped.
                text_like_count.setText(like);
                // The tag holds the question id, not the answer id.
                text_like_count.setTag(mInfo.id);

                //通过内容代理设置回答内容
                if (mInfo.contentProxy == null){
                    // The proxy is built once from the answer text and stored on the model, so
                    // later binds of the same item reuse it; setView below then attaches it to
                    // whichever holder shows the item now. This line and the checks below need
                    // content to be non-null.
                    mInfo.contentProxy = new CSProContentProxy(mInfo.question_answer.content.text) ;
                }
                ((CSProContentProxy) mInfo.contentProxy).setView(text_reply_content);
                // The grid is shown only for a non-null, non-empty list; hiding it otherwise keeps
                // a recycled holder from showing a previous answer's images.
                if (mInfo.question_answer.content.images != null && mInfo.question_answer.content.images.size() > 0){
                    image_grid.setVisibility(View.VISIBLE);
                    mAdapter.setData(mInfo.question_answer.content.images);
                }else {
                    image_grid.setVisibility(View.GONE);
                }
                //显示音频
                if (mInfo.question_answer.content.audios != null && mInfo.question_answer.content.audios.size() > 0){
                    mFAQAudioView.setVisibility(View.VISIBLE);
                    // Only the first audio is shown. The element is cast to
                    // FAQQuestionContent.FAQAudio, so the list must hold that type.
                    mFAQAudioView.setAudio((FAQQuestionContent.FAQAudio) mInfo.question_answer.content.audios.get(0));
                    // Playback metadata is keyed by the answer id.
                    mFAQAudioView.setMetaData(new MetaData(mInfo.question_answer.id));
                    // All replies share the one player manager instance.
                    mFAQAudioView.setAudioPlayerManager(FAQAudioPlayerManager.getInstance());
                }else {
                    // Hiding here also clears audio left visible by an earlier item bound to this
                    // recycled holder.
                    mFAQAudioView.setVisibility(View.GONE);
                }
            }
        }
    }
}
