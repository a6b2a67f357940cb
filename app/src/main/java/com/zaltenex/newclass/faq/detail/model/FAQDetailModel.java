/*
 * Turns one question detail into an ordered list of rows, each row a pair of a TYPE_ constant and
 * a one-item list holding what that row binds. create adds the question row first, then either the
 * first answer with each follow-up and its reply, or a single status row when unanswered, and
 * finally an ack row when the current user may ask again. The helpers append into the same model,
 * so row order is the order of their calls. appendIndex and isLastAiReply are written onto the
 * input objects for the rows to read later.
 */
package com.zaltenex.newclass.faq.detail.model;

import androidx.core.util.Pair;

import com.edu24.data.server.faq.entity.FAQQuestionDetailInfo;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 问答详情数据model
 */

public class FAQDetailModel {
    /**
     * 提问的item
     */
    public static final int TYPE_QUESTION = 1;
    /**
     * 正常回复的item
     */
    public static final int TYPE_REPLY = 2;
    /**
     * 追问的问题item
     */
    public static final int TYPE_MORE_QUESTION_REPLY_HEAD = 3;
    /**
     * 追问后的回复item
     */
    public static final int TYPE_MORE_QUESTION_REPLY_CONTENT = 4;
    /**
     * 投诉的item
     */
    public static final int TYPE_COMPLAIN = 5;
    /**
     * 回复的item
     */
    public static final int TYPE_REPLY_ACK = 6;
    /**
     * 没有回复的回复item
     */
    public static final int TYPE_REPLY_EMPTY = 7;
    /**
     * 机器人回复中的item
     */
    public static final int TYPE_AI_IS_RESPONDING = 8;
    /**
     * 机器人回复失败的回复item
     */
    public static final int TYPE_AI_REPLY_FAILED = 9;
    /**
     * 机器人回复成功的回复item
     */
    public static final int TYPE_AI_REPLY_SUCCESS = 10;
    /**
     * 默认的纯文本的回复item
     */
    public static final int TYPE_DEFAULT_TXT = 11;

    /**
     * Starts empty; setPairs swaps in the caller's list itself, so later addPair calls change that
     * list.
     */
    private List<Pair<Integer, List<?>>> mPairs = new ArrayList<>(0);

    public List<Pair<Integer, List<?>>> getPairs() {
        return mPairs;
    }

    public void setPairs(List<Pair<Integer, List<?>>> pairs) {
        this.mPairs = pairs;
    }

    public void addPair(Pair<Integer, List<?>> pair) {
        this.mPairs.add(pair);
    }

    public void addPair(int position, Pair<Integer, List<?>> pair) {
        this.mPairs.add(position, pair);
    }

    /**
     * Rows come out as: question, then answer and follow-ups or one status row, then the optional
     * ack row. The input must be non-null, as it is read before any check.
     */
    public static FAQDetailModel create(FAQQuestionDetailInfo faqQuestionDetailInfo, boolean isQuizzer) {
        FAQDetailModel model = new FAQDetailModel();
        List list;

        //提问item布局
        list = new ArrayList(1);
        list.add(faqQuestionDetailInfo);
        model.addPair(new Pair(TYPE_QUESTION, list));

        //问题
        if (faqQuestionDetailInfo.isHasAnswer() && faqQuestionDetailInfo.question_answer != null) {
            list = new ArrayList(1);
            // Adds nothing when status is 0 or less, so no answer row appears but follow-ups are
            // still added.
            setFirstReplySuccessItem(faqQuestionDetailInfo, model, list);
            //追问
            if (faqQuestionDetailInfo.question_again_list != null
                    && faqQuestionDetailInfo.question_again_list.size() > 0) {
                FAQQuestionDetailInfo subQuestionInfo;
                boolean hasSubAiReply = false;
                for (int i = 0; i < faqQuestionDetailInfo.question_again_list.size(); i++) {
                    subQuestionInfo = faqQuestionDetailInfo.question_again_list.get(i);
                    // Numbers follow-ups in reverse of list order: with three entries, i = 0, 1, 2
                    // get 3, 2, 1, which the head row shows in its label.
                    subQuestionInfo.appendIndex = faqQuestionDetailInfo.question_again_list.size() - i;
                    list = new ArrayList(1);
                    list.add(subQuestionInfo);
                    model.addPair(new Pair(TYPE_MORE_QUESTION_REPLY_HEAD, list));

                    list = new ArrayList(1);
                    // Only the first entry (i == 0) can be marked as the last AI reply, and only
                    // when it is answered and judged an AI reply.
                    if(i == 0 && subQuestionInfo.isfollowUpHasAnswer() && isAIReplySuccess(subQuestionInfo)) {
                        subQuestionInfo.isLastAiReply = true;
                    }
                    // Checked in order: answered reply, AI still responding, then plain text
                    // reply; a follow-up matching none gets a head row but no reply row.
                    if(subQuestionInfo.isfollowUpHasAnswer() && subQuestionInfo.question_answer != null) {
                        setMoreReplySuccessItem(subQuestionInfo, model, list);
                    } else if(subQuestionInfo.isAIResponding()) {
                        list = new ArrayList(1);
                        list.add(subQuestionInfo);
                        model.addPair(new Pair(TYPE_AI_IS_RESPONDING, list));
                    } else if (subQuestionInfo.question_answer != null && subQuestionInfo.question_answer.hasReplyContent()) {
                        list = new ArrayList<>(1);
                        list.add(subQuestionInfo);
                        model.addPair(new Pair(TYPE_DEFAULT_TXT, list));
                    }
                }
            } else {
                // Without follow-ups, the main answer itself may be marked as the last AI reply.
                if (isAIReplySuccess(faqQuestionDetailInfo)) {
                    faqQuestionDetailInfo.isLastAiReply = true;
                }
            }
        } else {
            //暂未回复
            if (faqQuestionDetailInfo.isAIResponding()) {
                list = new ArrayList(1);
                list.add(faqQuestionDetailInfo);
                model.addPair(new Pair(TYPE_AI_IS_RESPONDING, list));
            } else if (faqQuestionDetailInfo.question_answer != null && faqQuestionDetailInfo.question_answer.hasReplyContent()) {
                list = new ArrayList<>(1);
                list.add(faqQuestionDetailInfo);
                model.addPair(new Pair(TYPE_DEFAULT_TXT, list));
            } else {
                list = new ArrayList(1);
                list.add(1);
                model.addPair(new Pair(TYPE_REPLY_EMPTY, list));
            }
        }

        //可继续追问时显示
        if(faqQuestionDetailInfo != null && faqQuestionDetailInfo.checkGoonQuestion(StudyCenterUserHelper.getUserId())) {
            list = new ArrayList(1);
            list.add(faqQuestionDetailInfo);
            model.addPair(new Pair(TYPE_REPLY_ACK, list));
        }

        return model;
    }

    /**
     * Needs status above 0; an AI reply row binds the whole question info, while a human reply row
     * binds only question_answer.
     */
    private static void setFirstReplySuccessItem(FAQQuestionDetailInfo faqQuestionDetailInfo, FAQDetailModel model, List list) {
        if (faqQuestionDetailInfo.status > 0) {
            if (isAIReplySuccess(faqQuestionDetailInfo)) {
                list.add(faqQuestionDetailInfo);
                model.addPair(new Pair(TYPE_AI_REPLY_SUCCESS, list));
            } else {
                list.add(faqQuestionDetailInfo.question_answer);
                model.addPair(new Pair(TYPE_REPLY, list));
            }
        }
    }

    /**
     * 是否机器人回复
     */
    private static boolean isAIReplySuccess(FAQQuestionDetailInfo faqQuestionDetailInfo) {

        // An answer counts as AI either by isAIReplied or when the answer's user_id is 0; with no
        // answer only the first test applies.
        return faqQuestionDetailInfo.isAIReplied() || (faqQuestionDetailInfo.question_answer != null && faqQuestionDetailInfo.question_answer.user_id == 0);
    }

    /**
     * Same rule as the first reply, except the non-AI row binds the whole follow-up info, from
     * which the follow-up content row reads question_answer.
     */
    private static void setMoreReplySuccessItem(FAQQuestionDetailInfo faqQuestionDetailInfo, FAQDetailModel model, List list) {
        if (faqQuestionDetailInfo.status > 0) {
            if(isAIReplySuccess(faqQuestionDetailInfo)) {
                list.add(faqQuestionDetailInfo);
                model.addPair(new Pair(TYPE_AI_REPLY_SUCCESS, list));
            } else {
                list.add(faqQuestionDetailInfo);
                model.addPair(new Pair(TYPE_MORE_QUESTION_REPLY_CONTENT, list));
            }
        }
    }


}
