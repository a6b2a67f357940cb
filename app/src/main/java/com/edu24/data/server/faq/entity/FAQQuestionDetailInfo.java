/*
 * Full detail of one question: its fields, content text and images, an answer in
 * QuestionAnswerBean, and question_again_list of follow-ups of the same type, each carrying its
 * own answer and flags. FAQQuestionDetailInfoRes.hasAIReplyConfirmed reads AIResponding on this
 * object and on each follow-up.
 */
package com.edu24.data.server.faq.entity;

import com.edu24.data.server.cspro.ICSProContentProxy;
import java.io.Serializable;
import java.util.List;

public class FAQQuestionDetailInfo implements Serializable {
    public boolean hasAnswer;
    public FAQQuestionDetailInfo.QuestionAnswerBean question_answer;
    /**
     * This list is null when absent, and hasAIReplyConfirmed checks for that before looping.
     */
    public List<FAQQuestionDetailInfo> question_again_list;
    public int appendIndex;
    public boolean isLastAiReply;
    public boolean AIResponding;
    public int status;
    public boolean AIReplied;
    public int is_frozen;
    /**
     * Serializing this object also serializes the object contentProxy refers to.
     */
    public ICSProContentProxy contentProxy;
    public long id;
    public String source;
    public int is_al;
    public boolean isExpired;
    public String second_category_name;
    public int second_category;
    public String category_name;
    public int category_id;
    public String title;
    public FAQQuestionDetailInfo.ContentBean content;
    public String user_name;
    public int user_id;
    public long created_time;
    public String knowledge_name;
    public int is_complained;
    public boolean showCanChangeToHuman;
    public int have_collected;
    public int collection_num;
    public int isFirstIntoVirtualTeacher;
    public int knowledge_id;
    /**
     * Boxed, so it is null when the server leaves it out, and unboxing it to a long would then
     * throw.
     */
    public Long question_id;
    public int lesson_id;
    public int course_id;
    public int goods_id;
    public int product_id;
    public List<Integer> goodIds_by_lessonId_and_uid;
    public int courseScheduleId;
    public int stageGroupId;
    public int stageId;
    public int resourceVideoId;
    public int teach_book_id;
    public long chapter_id;
    public int questionType;
    public int path_id;
    /**
     * Kept apart from product_id, and getProductId reads only this field.
     */
    public int productId;
    public boolean reAck;
    public int changeToHumanQid;
    public String views;
    public boolean AIReply;
    public boolean showGif;
    public int isCanUseVirtualTeacher;
    public long checkAiResultTime;

    public boolean isHasAnswer() {
        return hasAnswer;
    }

    public boolean isAIResponding() {
        return AIResponding;
    }

    public boolean isAIReplied() {
        return AIReplied;
    }

    public boolean isShowCanChangeToHuman() {
        return showCanChangeToHuman;
    }

    public int getProductId() {
        return productId;
    }

    public int getChangeToHumanQid() {
        return changeToHumanQid;
    }

    public boolean isAIReply() {
        return AIReply;
    }

    public boolean isShowGif() {
        return showGif;
    }

    /** This follow-up question has been answered. */
    public boolean isfollowUpHasAnswer() {
        // Reads the same hasAnswer flag as isHasAnswer.
        return hasAnswer;
    }
    
    /** The asker may still follow up: it is the user's own, answered question that is neither frozen nor expired. */
    public boolean checkGoonQuestion(long userId) {
        // Example: user_id 42 with userId 42, hasAnswer true, is_frozen 0 and isExpired false
        // gives true. is_frozen 1 or a different userId gives false.
        return user_id == userId && hasAnswer && is_frozen == 0 && !isExpired;
    }

    public static class ContentBean implements Serializable {
        public String text;
        public List<String> images;
    }

    public static class FAQQuestionAnswerInfo implements Serializable {
        public long created_time;
    }

    /** The answer; its time is the FAQQuestionAnswerInfo's. */
    public static class QuestionAnswerBean extends FAQQuestionAnswerInfo {
        public int user_id;
        public String user_name;
        public FAQQuestionDetailInfo.QuestionAnswerBean.ContentBean content;
        public int id;
        public int is_best;
        public int haveLiked;
        public int like_num;
        public String content_text;

        /** The reply has text or pictures to show. */
        public boolean hasReplyContent() {
            // Text counts only after trim, so text of only spaces with no images gives false. Null
            // text with one image gives true, and null content gives false.
            return content != null && ((content.text != null && !content.text.trim().isEmpty())
                    || (content.images != null && !content.images.isEmpty()));
        }

        public static class ContentBean implements Serializable {
            public String text;
            public List<String> images;
            public List<Object> audios;

            public boolean hasAudio() {
                return audios != null && !audios.isEmpty();
            }
        }
    }
}
