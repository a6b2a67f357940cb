/*
 * Shows a question's FAQ block: either its first FAQ item with a "查看全部 N" link, or an empty-state
 * text, plus an ask button. setFAQQuestionList rebuilds the block and remembers the displayed
 * question in faqQuestion. The like and collection methods adjust that question's counters in
 * place and re-render it. All three buttons report to onEventListener, which may be null.
 */
package com.zaltenex.newclass.studycenter.homework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.edu24.data.server.faq.entity.FAQQuestion;
import com.zaltenex.newclass.faq.ui.FAQItemView;
import com.lorlanex.android.studycenter.R;

import java.util.List;

public class QuestionFAQView extends LinearLayout {

    /**
     * Callbacks for the more link, the ask button and a tap on the shown item; onItemClick
     * receives the displayed question.
     */
    public interface onEventListener{
        void onMoreClick();
        void onAskClick();
        void onItemClick(FAQQuestion faqQuestion);
    }
    private onEventListener mOnEventListener;

    public void setOnEventListener(onEventListener onEventListener) {
        mOnEventListener = onEventListener;
    }

    public QuestionFAQView(Context context) {
        super(context);
    }

    public QuestionFAQView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionFAQView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * faqQuestionList must be non-null. questionTotalCount appears only in the more link's text,
     * so it can differ from the list size: one loaded item with a total of 12 shows "查看全部 12". The
     * loading view is always hidden here.
     */
    public void setFAQQuestionList(List<FAQQuestion> faqQuestionList, int questionTotalCount) {
        removeAllViews();
        holder = new ViewHolder();
        holder.rootView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_question_faq_view, null);
        holder.faq_question_loading_view = holder.rootView.findViewById(R.id.faq_question_loading_view);
        holder.faq_itemview = (FAQItemView) holder.rootView.findViewById(R.id.faq_itemview);
        holder.text_no_faq_question = holder.rootView.findViewById(R.id.text_no_faq_question);
        holder.text_ask = (TextView) holder.rootView.findViewById(R.id.text_ask);
        holder.text_more = (TextView) holder.rootView.findViewById(R.id.text_more);

        //设置布局的隐藏与显示
        holder.faq_question_loading_view.setVisibility(GONE);
        addView(holder.rootView);
        //控制显示
        if (faqQuestionList.size() == 0) {
            //如果没有faq问题，就全都是暂无文字和按钮
            holder.text_no_faq_question.setVisibility(VISIBLE);
            holder.faq_itemview.setVisibility(GONE);
            holder.text_more.setVisibility(GONE);
        } else {
            //否则，展示第一个FAQQuestion，右下角有查看全部XX按钮
            faqQuestion = faqQuestionList.get(0);
            holder.text_no_faq_question.setVisibility(GONE);
            holder.faq_itemview.setVisibility(VISIBLE);
            holder.faq_itemview.setContent(faqQuestion);
            holder.text_more.setVisibility(VISIBLE);
            holder.text_more.setText("查看全部 " + questionTotalCount);
        }

        // Listeners are attached even to hidden views; the item click passes faqQuestion as it is
        // at click time.
        holder.text_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnEventListener != null)
                    mOnEventListener.onMoreClick();
            }
        });
        holder.text_ask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnEventListener != null)
                    mOnEventListener.onAskClick();
            }
        });
        holder.faq_itemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnEventListener != null)
                    mOnEventListener.onItemClick(faqQuestion);
            }
        });
    }

    /**
     * The displayed question, which stays null until a non-empty list has been set.
     */
    FAQQuestion faqQuestion;

    /**
     * Changes apply only when id matches the displayed question. The amount is added to
     * question_answer.like_num, so 10 plus 1 gives 11, and the item is redrawn; a missing
     * question_answer leaves the count unchanged but still redraws.
     */
    public void increaseLikeNumber(long id, int like_num) {
        if (faqQuestion != null && faqQuestion.id == id) {
            if (faqQuestion.question_answer != null)
                faqQuestion.question_answer.like_num += like_num;
            if (holder != null)
                holder.faq_itemview.setContent(faqQuestion);
        }
    }

    /**
     * Mirror of increaseLikeNumber that subtracts; the result is not clamped at zero.
     */
    public void decreaseLikeNumber(long id, int like_num) {
        if (faqQuestion != null && faqQuestion.id == id) {
            if (faqQuestion.question_answer != null)
                faqQuestion.question_answer.like_num -= like_num;
            if (holder != null)
                holder.faq_itemview.setContent(faqQuestion);
        }
    }

    /**
     * Adds number to the displayed question's collection_num when the ids match, then redraws;
     * this count sits on the question itself, so no question_answer check is needed.
     */
    public void increseCollectNumber(long id, int number) {
        if (faqQuestion != null && faqQuestion.id == id) {
            faqQuestion.collection_num += number;
            if (holder != null)
                holder.faq_itemview.setContent(faqQuestion);
        }
    }

    /**
     * Subtracts number from collection_num under the same id match; the result is not clamped at
     * zero.
     */
    public void decreaseCollectNumber(long id, int number) {
        if (faqQuestion != null && faqQuestion.id == id) {
            faqQuestion.collection_num -= number;
            if (holder != null)
                holder.faq_itemview.setContent(faqQuestion);
        }
    }

    /**
     * Null until the first setFAQQuestionList; the counter methods check it before redrawing.
     */
    ViewHolder holder;

    private class ViewHolder {
        LinearLayout rootView;
        View faq_question_loading_view;
        FAQItemView faq_itemview;
        View text_no_faq_question;
        TextView text_ask;
        TextView text_more;
    }
}
