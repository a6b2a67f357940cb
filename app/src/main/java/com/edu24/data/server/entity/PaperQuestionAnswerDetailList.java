/*
 * Result of a submitted paper: answer info, an answer summary, mastery changes and chapters,
 * punch-card state and message, feedback knowledge points, wrong questions, each question's user
 * answers and an explanation resource. PaperExplainVo holds the explanation as a resource type
 * with a video and a live resource. It can repackage the live part as a StudyPlanDetail for code
 * that works on study-plan entries.
 */
package com.edu24.data.server.entity;

import com.edu24.data.server.cspro.entity.CSProAnswerSummary;
import com.edu24.data.server.cspro.entity.CSProAssistKitFeedbackBean;
import com.edu24.data.server.cspro.entity.CSProChapterKnowledge;
import com.edu24.data.server.cspro.entity.CSProMasteryChangeInfo;
import com.edu24.data.server.cspro.entity.CSProResourceLiveInfo;
import com.edu24.data.server.cspro.response.CSProStudyPlanDetailRes;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class PaperQuestionAnswerDetailList implements Serializable {
    public List<CSProMasteryChangeInfo> masteryChangeInfos;
    public List<CSProChapterKnowledge> chapters;
    public PaperQuestionAnswerDetailList.AnswerInfoBean answerInfo;
    public CSProAnswerSummary answerSummary;
    /**
     * Boxed, so it may be null when absent; a caller that unboxes the getter's result gets a
     * NullPointerException in that case.
     */
    public Boolean safePaperPunchCardStatus;
    public boolean showPunchCard;
    public String punchCardSuccessMsg;
    public PaperQuestionAnswerDetailList.PaperExplainVo paperExplainVo;
    /**
     * Keyed by String. HashMap is Serializable, so Java serialization of this bean also writes the
     * map and its PaperAnswerDetail values.
     */
    public HashMap<String,PaperQuestionAnswerDetailList.PaperAnswerDetail> userAnswerDetailList;
    public PaperQuestionAnswerDetailList.FeedbackBean feedback;
    public List<PaperQuestionAnswerDetailList.WrongQuestion> wrongQuestionList;

    public Boolean getSafePaperPunchCardStatus() {
        return safePaperPunchCardStatus;
    }

    public boolean isShowPunchCard() {
        return showPunchCard;
    }

    public String getPunchCardSuccessMsg() {
        return punchCardSuccessMsg;
    }

    public static class AnswerInfoBean implements Serializable {
        public int usetime;
        public long submitTime;
        public String report_text;
        public int need_consolidation;
    }

    public static class FeedbackBean implements Serializable {
        public List<CSProAssistKitFeedbackBean> knowledgeList;
    }

    public static class PaperAnswerDetail implements Serializable {
        public List<AnswerDetail> answer_detail;
        public long user_answer_id;
        public int score;
    }

    public static class PaperExplainVo implements Serializable {
        public int paperResourceType;
        public PaperQuestionAnswerDetailList.PaperExplainVo.ResourceVideo resourceVideo;
        public CSProResourceLiveInfo resourceLive;

        public int getPaperResourceType() {
            return paperResourceType;
        }

        public PaperQuestionAnswerDetailList.PaperExplainVo.ResourceVideo getResourceVideo() {
            return resourceVideo;
        }

        public CSProResourceLiveInfo getResourceLive() {
            return resourceLive;
        }

        /** This explanation's live lesson as a study-plan entry. */
        public CSProStudyPlanDetailRes.StudyPlanDetail geStudyPlanDetail() {
            // Builds a new detail on every call and copies the resourceLive reference even when it
            // is null. The title goes to objName only when resourceLive is non-null; otherwise
            // objName keeps whatever a new StudyPlanDetail starts with.
            CSProStudyPlanDetailRes.StudyPlanDetail detail = new CSProStudyPlanDetailRes.StudyPlanDetail();
            detail.resourceLive = resourceLive;
            if (resourceLive != null) {
                detail.objName = resourceLive.title;
            }
            return detail;
        }

        public static class ResourceVideo implements Serializable {
            public long id;

            public long getId() {
                return id;
            }
        }
    }

    public static class WrongQuestion implements Serializable {
    }
}
