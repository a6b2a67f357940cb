/*
 * Fills a sectioned list for one FAQ question's detail screen. setFAQQuestionDetailInfo stores the
 * info and hands the pairs built by FAQDetailModel.create to SectionAdapter. Each row's view type
 * then picks which holder onCreateViewHolder builds. onBindViewHolder gives that holder either the
 * whole stored info or the row's own item from getItem. The listener and mode are passed to
 * holders when they are created, so both must be in place before rows are created, and
 * refreshContentTextView is a static helper that shows HTML content as plain text.
 */
package com.zaltenex.newclass.faq.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.edu24.data.server.faq.entity.FAQQuestionDetailInfo;
import com.zaltenex.newclass.faq.detail.model.FAQDetailModel;
import com.zaltenex.newclass.faq.detail.viewholder.FAQAIReplyFailedViewHolder;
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
import com.lorlanex.android.studycenter.databinding.StudyCenterFaqItemAiReplyFailedBinding;
import com.lorlanex.android.studycenter.databinding.StudyCenterFaqItemAiReplySuccessBinding;
import com.lorlanex.android.studycenter.databinding.StudyCenterFaqItemAiRespondingBinding;
import com.lorlanex.android.studycenter.databinding.StudyCenterFaqItemDefaultTxtBinding;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class FAQQuestionDetailAdapter extends SectionAdapter {

    /**
     * Set only by setFAQQuestionDetailInfo. The question, reply, complaint, reply-ack and
     * reply-empty holders bind this whole object rather than their row's item, so they get null if
     * binding happens before it is set.
     */
    private FAQQuestionDetailInfo mInfo;
    private boolean isQuestionContentExpand = false;
    protected Context mContext;

    /**
     * Shared static formatters in the device's default locale, one to the minute and one to the
     * day.
     */
    public static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    public static final SimpleDateFormat   YMDFORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    /**
     * Values for the constructor's mode argument. Only MODE_ANSER changes the model, by passing
     * true to FAQDetailModel.create, and the mode is also handed to every FAQQuestionViewHolder.
     */
    public static final int MODE_BROWSER = 0x1;
    public static final int MODE_ANSER = 0x2;

    private int questionContentTextViewWidth;//问题内容宽度

    private int mode = MODE_BROWSER;


    public FAQQuestionDetailAdapter(Context context,int mode) {
        mContext = context;
        // Text width for the question holder is the screen width less 15dp on each side. On a
        // 1080px-wide screen at density 3, 15dp is about 45px, which gives about 990px.
        questionContentTextViewWidth = DisplayUtils.getScreenWidth(mContext) - 2 * DisplayUtils.dip2px(mContext, 15.0F);
        this.mode = mode;
    }


    /**
     * Rebuilds the row pairs from the new info, and the model is built in answer form only when
     * mode is MODE_ANSER.
     */
    public void setFAQQuestionDetailInfo(FAQQuestionDetailInfo mInfo){
        this.mInfo = mInfo;
        setMPairs(FAQDetailModel.create(mInfo,mode == MODE_ANSER).getPairs());

    }

    private final int HEADER_COUNT = 2;

    /**
     * Maps each view type number to one holder. Type 1 is question, 2 reply, 4 more-reply content,
     * 5 complaint, 6 reply ack, 7 reply empty, 8 to 10 the AI responding, failed and success
     * holders, and 11 default text. Any other number, such as 3, gets the more-reply head holder.
     */
    @NonNull
    @Override
    public SectionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        SectionViewHolder viewHolder;
        if(viewType == 1){
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_faq_item_question, null);
            viewHolder = new FAQQuestionViewHolder(view,mClickEventListener,mode,questionContentTextViewWidth);
        }else if(viewType == 2){
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_faq_item_reply, null);
            viewHolder = new FAQReplyViewHolder(view,mClickEventListener);
        }else if(viewType == 5){
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_faq_question_complaint, null);
            viewHolder = new FAQComplaintViewHolder(view,mClickEventListener);
        }else if(viewType == 6){
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_faq_question_reply_ack,null);
            viewHolder = new FAQReplyAckViewHolder(view,mClickEventListener);
        }else if(viewType == 7){
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_faq_question_reply_empty, null);
            viewHolder = new FAQReplyEmptyViewHolder(view,mClickEventListener);
        } else if (viewType == 8) {
            viewHolder = new FAQAIRespondingViewHolder(
                    StudyCenterFaqItemAiRespondingBinding.inflate(LayoutInflater.from(mContext),
                            viewGroup, false)
            );
        } else if (viewType == 9) {
            viewHolder = new FAQAIReplyFailedViewHolder(
                    StudyCenterFaqItemAiReplyFailedBinding.inflate(LayoutInflater.from(mContext),
                            viewGroup, false)
            );
        } else if (viewType == 10) {
            viewHolder = new FAQAIReplySuccessViewHolder(
                    StudyCenterFaqItemAiReplySuccessBinding.inflate(LayoutInflater.from(mContext),
                            viewGroup, false),
                    mClickEventListener
            );
        } else if(viewType == 4){
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_faq_item_more_reply_content,null);
            viewHolder = new FAQMoreReplyContentViewHolder(view);
        } else if (viewType == 11) {
            viewHolder = new FAQDefaultTxtViewHolder(
                    StudyCenterFaqItemDefaultTxtBinding.inflate(LayoutInflater.from(mContext),
                            viewGroup, false)
            );
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_faq_item_more_reply_head,null);
            viewHolder = new FAQMoreReplyHeadViewHolder(view);
        }
        return viewHolder;
    }

    /**
     * Handed by reference into the question, reply, complaint, reply-ack, reply-empty and AI
     * success holders when they are constructed.
     */
    private FAQEventListener mClickEventListener;
    boolean showBottomBar = false;

    /**
     * Only holders created after this call see the new listener, because existing holders already
     * hold the reference they were given, possibly null.
     */
    public void setClickEventListener(FAQEventListener listener){
        this.mClickEventListener = listener;
    }

    /**
     * Callbacks for user actions on the detail rows, given to holders through mClickEventListener.
     */
    public interface FAQEventListener {
        void onClickLike();
        void onClickAsk();
        void onClickAccept();
        void onClickTurnToSource();
        void onClickComplaint();
        void onClickNotAdopted();
        void onClickChangeHuman();
        /**
         * Unlike the other members it returns a value, and it is keyed by a reply id.
         */
        boolean isJumpText(long replyId);
    }

    /**
     * Chooses the data by holder class rather than by view type. The first five holder kinds bind
     * the whole stored info, while the AI, more-reply head and default-text holders bind their
     * row's item.
     */
    @Override
    public void onBindViewHolder(@NonNull SectionViewHolder viewHolder, int i) {
        if (viewHolder instanceof FAQQuestionViewHolder) {
            FAQQuestionViewHolder questionViewHolder = (FAQQuestionViewHolder) viewHolder;
            questionViewHolder.bind(mInfo);
        } else if(viewHolder instanceof FAQReplyViewHolder){
            FAQReplyViewHolder faqReplyViewHolder = (FAQReplyViewHolder) viewHolder;
            faqReplyViewHolder.bind(mInfo);
        }else if(viewHolder instanceof FAQComplaintViewHolder){
            FAQComplaintViewHolder complaintViewHolder = (FAQComplaintViewHolder) viewHolder;
            complaintViewHolder.bind(mInfo);
        }else if(viewHolder instanceof FAQReplyAckViewHolder){
            FAQReplyAckViewHolder faqReplyAckViewHolder = (FAQReplyAckViewHolder) viewHolder;
            faqReplyAckViewHolder.bind(mInfo);
        }else if(viewHolder instanceof FAQReplyEmptyViewHolder) {
            FAQReplyEmptyViewHolder faqReplyEmptyViewHolder = (FAQReplyEmptyViewHolder) viewHolder;
            faqReplyEmptyViewHolder.bind(mInfo);
        } else if (viewHolder instanceof FAQAIRespondingViewHolder) {
            FAQAIRespondingViewHolder respondingViewHolder = (FAQAIRespondingViewHolder) viewHolder;
            respondingViewHolder.bind(getItem(i));
        }else if (viewHolder instanceof FAQAIReplyFailedViewHolder) {
            FAQAIReplyFailedViewHolder replyFailedViewHolder = (FAQAIReplyFailedViewHolder) viewHolder;
            replyFailedViewHolder.bind(getItem(i));
        }else if (viewHolder instanceof FAQAIReplySuccessViewHolder) {
            FAQAIReplySuccessViewHolder replySuccessViewHolder = (FAQAIReplySuccessViewHolder) viewHolder;
            replySuccessViewHolder.bind(getItem(i));
        }else if(viewHolder instanceof FAQMoreReplyHeadViewHolder) {
            FAQMoreReplyHeadViewHolder faqMoreReplyHeadViewHolder = (FAQMoreReplyHeadViewHolder) viewHolder;
            faqMoreReplyHeadViewHolder.bind(getItem(i));
        }else if (viewHolder instanceof FAQDefaultTxtViewHolder) {
            FAQDefaultTxtViewHolder defaultTxtViewHolder = (FAQDefaultTxtViewHolder) viewHolder;
            defaultTxtViewHolder.bind(getItem(i));
        } else {
            // Only FAQMoreReplyContentViewHolder reaches this branch, since it is the one holder
            // kind made by onCreateViewHolder with no test above. It receives its adapter position
            // and its offset from the position returned for its section, so if that position is 5
            // and i is 7, the offset is 2.
            int sectionInt = getSectionForPosition(i);
            int position = getPositionForSection(sectionInt);
            FAQMoreReplyContentViewHolder faqMoreReplyViewHolder = (FAQMoreReplyContentViewHolder) viewHolder;
            faqMoreReplyViewHolder.bind(getItem(i),i,i - position);
        }
    }

    /**
     * Shows HTML content as plain text. Html.fromHtml parses it, toString drops all styling and
     * links, and trailing newlines are cut one at a time, so "a" followed by two newlines is shown
     * as "a". Content made only of newlines ends up empty.
     */
    public static void refreshContentTextView(TextView view, String content) {

        String contentString;
        Spanned questionSpanned = Html.fromHtml(content);
        contentString = questionSpanned.toString();

        while (contentString.endsWith("\n")) {
            contentString = contentString.substring(0, contentString.length() - "\n".length());
        }

        view.setText(contentString);

    }



}
