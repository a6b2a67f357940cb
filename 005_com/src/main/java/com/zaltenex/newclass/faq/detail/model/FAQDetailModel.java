/*
 * Turns one FAQQuestionDetailInfo into an ordered list of display rows for a question detail
 * screen. Each row is a Pair of one of the TYPE_ constants and a one-element list holding that
 * row's data. create appends rows in reading order: the question, then its answer or a
 * placeholder, then a head row and an optional reply row for each follow-up, and last an
 * acknowledgement row when checkGoonQuestion passes for the current user. Callers may insert
 * further rows with addPair, and create itself never emits TYPE_COMPLAIN or TYPE_AI_REPLY_FAILED.
 */
package com.zaltenex.newclass.faq.detail.model;

import androidx.core.util.Pair;

import com.edu24.data.server.faq.entity.FAQQuestionDetailInfo;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;

import java.util.ArrayList;
import java.util.List;

public class FAQDetailModel {
    public static final int TYPE_QUESTION = 1;
    public static final int TYPE_REPLY = 2;
    public static final int TYPE_MORE_QUESTION_REPLY_HEAD = 3;  // 追问
    public static final int TYPE_MORE_QUESTION_REPLY_CONTENT = 4;  // 追问回复内容
    public static final int TYPE_COMPLAIN = 5;
    public static final int TYPE_REPLY_ACK = 6;
    public static final int TYPE_REPLY_EMPTY = 7;
    public static final int TYPE_AI_IS_RESPONDING = 8;
    public static final int TYPE_AI_REPLY_FAILED = 9;
    public static final int TYPE_AI_REPLY_SUCCESS = 10;
    public static final int TYPE_DEFAULT_TXT = 11;


    /**
     * Rows in display order; it starts empty and both addPair overloads change it in place, so
     * after setPairs they write into the list the caller passed.
     */
    private List<Pair<Integer,List<?>>> mPairs = new ArrayList<>(0);

    public List<Pair<Integer, List<?>>> getPairs() {
        return mPairs;
    }

    public void setPairs(List<Pair<Integer, List<?>>> pairs) {
        mPairs = pairs;
    }

    public void addPair(Pair<Integer, List<?>> pair) {
        mPairs.add(pair);
    }

    /**
     * Inserts by List.add semantics, shifting later rows down; position must lie between 0 and the
     * current row count.
     */
    public void addPair(int position, Pair<Integer, List<?>> pair) {
        mPairs.add(position, pair);
    }

    /**
     * faqQuestionDetailInfo must be non-null, because its answer flags are read in the first
     * branch. The question row is always first.
     */
    public static FAQDetailModel create(FAQQuestionDetailInfo faqQuestionDetailInfo, boolean isQuizzer) {
        FAQDetailModel faqDetailModel = new FAQDetailModel();
        List<Object> dataList = new ArrayList<>(1);
        dataList.add(faqQuestionDetailInfo);
        faqDetailModel.addPair(new Pair<>(TYPE_QUESTION, dataList));
        // In the answered branch the first reply row depends on status and isAIReplied. When
        // status is 0 or less, no reply row is added, yet the follow-ups are still listed.
        if (faqQuestionDetailInfo.isHasAnswer() && faqQuestionDetailInfo.question_answer != null) {
            dataList = new ArrayList<>(1);
            setFirstReplySuccessItem(faqQuestionDetailInfo, faqDetailModel, dataList);
            if (faqQuestionDetailInfo.question_again_list != null && faqQuestionDetailInfo.question_again_list.size() > 0) {
                for (int i = 0; i< faqQuestionDetailInfo.question_again_list.size(); i++){
                    FAQQuestionDetailInfo questionDetailInfo = faqQuestionDetailInfo.question_again_list.get(i);
                    // Follow-ups are numbered from the list size down, so with three follow-ups
                    // the items at 0, 1 and 2 get appendIndex 3, 2 and 1.
                    questionDetailInfo.appendIndex = faqQuestionDetailInfo.question_again_list.size() - i;
                    dataList = new ArrayList<>(1);
                    dataList.add(questionDetailInfo);
                    faqDetailModel.addPair(new Pair<>(TYPE_MORE_QUESTION_REPLY_HEAD,dataList));

                    dataList =new ArrayList<>(1);
                    // An unanswered follow-up gets an AI-responding row or a default-text row;
                    // when neither applies, only its head row is shown.
                    if (questionDetailInfo.isfollowUpHasAnswer() && questionDetailInfo.question_answer != null) {
                        setMoreReplySuccessItem(questionDetailInfo, faqDetailModel, dataList);
                    } else {
                        if (questionDetailInfo.isAIResponding()) {
                            dataList = new ArrayList<>(1);
                            dataList.add(questionDetailInfo);
                            faqDetailModel.addPair(new Pair<>(TYPE_AI_IS_RESPONDING, dataList));
                        } else if (questionDetailInfo.question_answer != null && questionDetailInfo.question_answer.hasReplyContent()) {
                            dataList = new ArrayList<>(1);
                            dataList.add(questionDetailInfo);
                            faqDetailModel.addPair(new Pair<>(TYPE_DEFAULT_TXT, dataList));
                        }
                    }
                }
            }
        } else {
            // For an unanswered question the same AI-responding or default-text choice applies as
            // for follow-ups, with an empty-reply row as the fallback.
            if (faqQuestionDetailInfo.isAIResponding()) {
                dataList = new ArrayList<>(1);
                dataList.add(faqQuestionDetailInfo);
                faqDetailModel.addPair(new Pair<>(TYPE_AI_IS_RESPONDING, dataList));
            } else if (faqQuestionDetailInfo.question_answer != null && faqQuestionDetailInfo.question_answer.hasReplyContent()) {
                dataList = new ArrayList<>(1);
                dataList.add(faqQuestionDetailInfo);
                faqDetailModel.addPair(new Pair<>(TYPE_DEFAULT_TXT, dataList));
            } else {
                // init state
                dataList = new ArrayList<>(1);
                // The empty-reply row carries the constant TYPE_QUESTION as its data, not the
                // question object.
                dataList.add(TYPE_QUESTION);
                faqDetailModel.addPair(new Pair<>(TYPE_REPLY_EMPTY, dataList));
            }
        }

        // This row is added last, so it follows every answer and follow-up row.
        if (faqQuestionDetailInfo != null && faqQuestionDetailInfo.checkGoonQuestion(StudyCenterUserHelper.getUserId())) {
            dataList = new ArrayList<>(1);
            dataList.add(faqQuestionDetailInfo);
            faqDetailModel.addPair(new Pair<>(TYPE_REPLY_ACK, dataList));
        }

        return faqDetailModel;
    }

    /**
     * Appends to the fresh dataList passed in from create. AI replies become TYPE_AI_REPLY_SUCCESS
     * and others TYPE_REPLY, both carrying question_answer.
     */
    private static void setFirstReplySuccessItem(FAQQuestionDetailInfo faqQuestionDetailInfo, FAQDetailModel faqDetailModel, List<Object> dataList) {
        // 仅在 status > 0 时添加回复
        if (faqQuestionDetailInfo.status > 0) {
            if (faqQuestionDetailInfo.isAIReplied()) {
                // ai回复的消息
                dataList.add(faqQuestionDetailInfo.question_answer);
                faqDetailModel.addPair(new Pair<>(TYPE_AI_REPLY_SUCCESS, dataList));
            } else {
                // 人工老师回复的消息体
                dataList.add(faqQuestionDetailInfo.question_answer);
                faqDetailModel.addPair(new Pair<>(TYPE_REPLY, dataList));
            }
        }
    }

    private static void setMoreReplySuccessItem(FAQQuestionDetailInfo questionDetailInfo, FAQDetailModel faqDetailModel, List<Object> dataList) {
        // 仅在 status > 0 时添加回复
        if (questionDetailInfo.status > 0) {
            if (questionDetailInfo.isAIReplied()) {
                 // ai回复的消息
                dataList.add(questionDetailInfo.question_answer);
                faqDetailModel.addPair(new Pair<>(TYPE_AI_REPLY_SUCCESS, dataList));
            } else {
                // A teacher's follow-up reply row carries the whole follow-up info rather than its
                // question_answer, unlike the AI case above.
                dataList.add(questionDetailInfo);
                faqDetailModel.addPair(new Pair<>(TYPE_MORE_QUESTION_REPLY_CONTENT, dataList));
            }
        }
    }
}
