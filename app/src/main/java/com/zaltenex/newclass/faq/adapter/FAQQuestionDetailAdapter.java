/*
 * Drives the rows of a question detail screen. setFAQQuestionDetailInfo stores the detail and gets
 * from FAQDetailModel the section pairs that the base SectionAdapter lays out, so it must run
 * before any rows appear; the browse or answer mode set at construction changes what that model
 * builds. Each view type number maps to one view holder. When binding, a holder receives either
 * the whole detail object or its own row item, together with its index inside its section. The
 * adapter also keeps the id of the question whose video is playing, and hands holders a shared
 * click listener when they are created.
 */
package com.zaltenex.newclass.faq.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.edu24.data.server.faq.entity.FAQQuestionDetailInfo;
import com.zaltenex.newclass.faq.StudyCenterFaqBaseVideoActivity;
import com.zaltenex.newclass.faq.detail.listener.IFaqVideoListener;
import com.zaltenex.newclass.faq.detail.model.FAQDetailModel;
import com.zaltenex.newclass.faq.detail.viewholder.FAQAIReplySuccessViewHolder;
import com.zaltenex.newclass.faq.detail.viewholder.FAQAIRespondingViewHolder;
import com.zaltenex.newclass.faq.detail.viewholder.FAQComplaintViewHolder;
import com.zaltenex.newclass.faq.detail.viewholder.FAQDefaultTxtViewHolder;
import com.zaltenex.newclass.faq.detail.viewholder.FAQMoreReplyContentViewHolder;
import com.zaltenex.newclass.faq.detail.viewholder.FAQMoreReplyHeadViewHolder;
import com.zaltenex.newclass.faq.detail.viewholder.FAQQuestionViewHolder;
import com.zaltenex.newclass.faq.detail.viewholder.FAQReplyAckViewHolder;
import com.zaltenex.newclass.faq.detail.viewholder.FAQReplyEmptyViewHolder;
import com.zaltenex.newclass.faq.detail.viewholder.FAQReplyViewHolder;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.SectionAdapter;
import com.lorlanex.android.platform.widgets.SectionViewHolder;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.databinding.StudyCenterFaqItemAiReplySuccessBinding;
import com.lorlanex.android.studycenter.databinding.StudyCenterFaqItemAiRespondingBinding;
import com.lorlanex.android.studycenter.databinding.StudyCenterFaqItemDefaultTxtBinding;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Serves as the IFaqVideoListener for the reply, AI-reply and default text holders, which get this
 * adapter at creation and can read or change the playing question id through it.
 */
public class FAQQuestionDetailAdapter extends SectionAdapter implements IFaqVideoListener {

    private boolean isQuestionContentExpand = false;
    /**
     * Width available to the question text: screen width minus a 15 dp margin on each side. For
     * example, 1080 px at density 3 gives 1080 - 45 * 2 = 990 px.
     */
    private int questionContentTextViewWidth;

    /**
     * Mode flags for the constructor. Only MODE_ANSER makes FAQDetailModel build answer-mode
     * pairs, and the question holder also receives the mode.
     */
    public static final int MODE_BROWSER = 0x1;
    public static final int MODE_ANSER = 0x2;

    private int mode = MODE_BROWSER;

    protected StudyCenterFaqBaseVideoActivity mContext;
    protected long mPlayingQuestionId;

    /**
     * Shared formatters that use the device default locale as it was when the class loaded.
     */
    public static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    public static final SimpleDateFormat YMDFORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private FAQQuestionDetailInfo mInfo;

    public FAQQuestionDetailAdapter(StudyCenterFaqBaseVideoActivity context, int mode) {
        mContext = context;
        questionContentTextViewWidth = DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dip2px(mContext, 15.0F) * 2;
        this.mode = mode;
    }

    public void setFAQQuestionDetailInfo(FAQQuestionDetailInfo faqQuestionDetailInfo) {
        mInfo = faqQuestionDetailInfo;
        // Replaces the whole row set on each call; the boolean is true only in MODE_ANSER.
        setMPairs(FAQDetailModel.create(mInfo,(mode == MODE_ANSER) ).getPairs());
    }

    @NonNull
    @Override
    public SectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SectionViewHolder sectionViewHolder = null;
        // View types come from the pairs FAQDetailModel produces. Any number not matched here, for
        // example 3 or 9, falls through to the more-reply header in the final else.
        if (viewType == 1) {
            // Inflated without a parent, so the layout_ attributes of the layout root are not
            // resolved against the list. The binding-based types below pass the parent with
            // attachToRoot false instead.
            View questionView = LayoutInflater.from(mContext).inflate(R.layout.layout_faq_item_question, null);
            // The click listener is read when the holder is created, so setClickEventListener must
            // be called before the first rows are built; holders made earlier keep the old value.
            FAQQuestionViewHolder viewHolder = new FAQQuestionViewHolder(questionView,mClickEventListener,mode,questionContentTextViewWidth);
            sectionViewHolder = viewHolder;
        }
        else if(viewType == 2){
            View replyView = LayoutInflater.from(mContext).inflate(R.layout.layout_faq_item_reply, null);
            FAQReplyViewHolder viewHolder = new FAQReplyViewHolder(replyView,mClickEventListener,this,mContext);
            sectionViewHolder = viewHolder;
        }
        else if (viewType == 5) {
            View complaintView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_faq_question_complaint, null);
            FAQComplaintViewHolder viewHolder = new FAQComplaintViewHolder(complaintView,mClickEventListener);
            sectionViewHolder = viewHolder;
        } else if (viewType == 6) {
            View ackView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_faq_question_reply_ack, null);
            FAQReplyAckViewHolder viewHolder = new FAQReplyAckViewHolder(ackView,mClickEventListener);
            sectionViewHolder = viewHolder;
        }else if (viewType == 7) {
            View emptyReplyView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_faq_question_reply_empty, null);
            FAQReplyEmptyViewHolder viewHolder = new FAQReplyEmptyViewHolder(emptyReplyView,mClickEventListener);
            sectionViewHolder = viewHolder;
        }else if(viewType == 8){
            StudyCenterFaqItemAiRespondingBinding binding = StudyCenterFaqItemAiRespondingBinding.inflate(LayoutInflater.from(mContext),parent,false);
            FAQAIRespondingViewHolder viewHolder = new FAQAIRespondingViewHolder(binding);
            sectionViewHolder = viewHolder;
        } else if(viewType == 10){
            StudyCenterFaqItemAiReplySuccessBinding binding = StudyCenterFaqItemAiReplySuccessBinding.inflate(LayoutInflater.from(mContext),parent,false);
            FAQAIReplySuccessViewHolder viewHolder = new FAQAIReplySuccessViewHolder(binding,mClickEventListener,this,mContext);
            sectionViewHolder = viewHolder;
        } else if (viewType == 4){
            View moreReplyContentView = LayoutInflater.from(mContext).inflate(R.layout.layout_faq_item_more_reply_content, null);
            FAQMoreReplyContentViewHolder viewHolder = new FAQMoreReplyContentViewHolder(moreReplyContentView);
            sectionViewHolder = viewHolder;
        } else if(viewType == 11){
            StudyCenterFaqItemDefaultTxtBinding binding = StudyCenterFaqItemDefaultTxtBinding.inflate(LayoutInflater.from(mContext),parent,false);
            FAQDefaultTxtViewHolder viewHolder = new FAQDefaultTxtViewHolder(binding,this,mContext);
            sectionViewHolder = viewHolder;
        }else {
            View moreReplyView = LayoutInflater.from(mContext).inflate(R.layout.layout_faq_item_more_reply_head, null);
            FAQMoreReplyHeadViewHolder viewHolder = new FAQMoreReplyHeadViewHolder(moreReplyView);
            sectionViewHolder = viewHolder;
        }
        return sectionViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SectionViewHolder holder, int position) {
        // A row's index within its section is its position minus the section's first position. For
        // example, position 7 in a section starting at 5 is index 2.
        int section = getSectionForPosition(position);
        int sectionOffset = getPositionForSection(section);

        // The question, reply, complaint, ack and empty-reply holders read the full detail object;
        // the remaining holders get only their row item.
        if(holder instanceof FAQQuestionViewHolder){
            FAQQuestionViewHolder viewHolder = (FAQQuestionViewHolder) holder;
            viewHolder.bind(mInfo,position,position-sectionOffset);
        }else if(holder instanceof FAQReplyViewHolder){
            FAQReplyViewHolder viewHolder = (FAQReplyViewHolder) holder;
            viewHolder.bind(mInfo,position,position-sectionOffset);
        }else if(holder instanceof FAQComplaintViewHolder){
            FAQComplaintViewHolder viewHolder = (FAQComplaintViewHolder) holder;
            viewHolder.bind(mInfo,position,position-sectionOffset);
        }else if(holder instanceof FAQReplyAckViewHolder){
            FAQReplyAckViewHolder viewHolder = (FAQReplyAckViewHolder) holder;
            viewHolder.bind(mInfo,position,position-sectionOffset);
        }else if(holder instanceof FAQReplyEmptyViewHolder){
            FAQReplyEmptyViewHolder viewHolder = (FAQReplyEmptyViewHolder) holder;
            viewHolder.bind(mInfo,position,position-sectionOffset);
        }else if(holder instanceof FAQAIRespondingViewHolder){
            FAQAIRespondingViewHolder viewHolder = (FAQAIRespondingViewHolder) holder;
            viewHolder.bind(getItem(position),position,position-sectionOffset);
        }else if(holder instanceof FAQAIReplySuccessViewHolder){
            FAQAIReplySuccessViewHolder viewHolder = (FAQAIReplySuccessViewHolder) holder;
            viewHolder.bind(getItem(position),position,position-sectionOffset);
        }else if(holder instanceof FAQMoreReplyHeadViewHolder){
            FAQMoreReplyHeadViewHolder viewHolder = (FAQMoreReplyHeadViewHolder) holder;
            viewHolder.bind(getItem(position),position,position-sectionOffset);
        }else if (holder instanceof FAQDefaultTxtViewHolder){
            FAQDefaultTxtViewHolder viewHolder = (FAQDefaultTxtViewHolder) holder;
            viewHolder.bind(getItem(position),position,position-sectionOffset);
        }else{
            // Only the more-reply content holder reaches this branch, because every other holder
            // type created above is matched by an earlier branch.
            FAQMoreReplyContentViewHolder viewHolder = (FAQMoreReplyContentViewHolder) holder;
            viewHolder.bind(getItem(position),position,position-sectionOffset);
        }
    }

    private final int HEADER_COUNT = 2;
    boolean showBottomBar = false;
    /**
     * Handed to several holders at creation; it is null if never set.
     */
    private FAQEventListener mClickEventListener;

    public void setClickEventListener(FAQEventListener clickEventListener) {
        mClickEventListener = clickEventListener;
    }

    @Override
    public void setPlayingQuestionId(long playingQuestionId,int index) {
        mPlayingQuestionId = playingQuestionId;
        // A valid index refreshes only that row. Any other value, such as -1 or an index past the
        // end, redraws the whole list.
        if (index >= 0 && getItemCount()>index ) {
            notifyItemChanged(index);
        }else{
            notifyDataSetChanged();
        }
    }

    @Override
    public long getPlayingQuestionId() {
        // The last id given to setPlayingQuestionId, 0 until it is first called.
        return mPlayingQuestionId;
    }

    /**
     * Action callbacks that the holders forward to the screen; isJumpText returns a per-question
     * flag decided by the implementer.
     */
    public interface FAQEventListener {
        void onClickLike();

        void onClickAsk();

        void onClickAccept();

        void onClickTurnToSource();

        void onClickComplaint();

        void onClickNotAdopted();

        void onClickChangeHuman();

        boolean isJumpText(long questionId);
    }

    public static void refreshContentTextView(TextView textView, String content) {
        // Turns the HTML into plain text first. Html.fromHtml ends block tags such as paragraphs
        // with line breaks, which the loop strips one at a time; for example, "<p>Hi</p>" becomes
        // "Hi\n\n" and then "Hi". Line breaks inside the text are kept.
        content = Html.fromHtml(content).toString();
        while (content.endsWith("\n")) {
            content = content.substring(0, content.length() - "\n".length());
        }
        textView.setText(content);
    }

}
