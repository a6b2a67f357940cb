/*
 * Models a homework item and its questions. The top level holds category ids, a title, content, an
 * audio link, a video and knowledge points, and topicList holds each question as a Topic. A Topic
 * pairs question text and options with the user's answer, answer details, analysis and statistics,
 * and start and end times. Content and analysis are kept side by side as a raw string, a parsed
 * HtmlElement list and an ICSProContentProxy.
 */
package com.edu24.data.server.entity;

import com.app.utils.htmlparser.HtmlElement;
import com.edu24.data.server.cspro.ICSProContentProxy;
import java.io.Serializable;
import java.util.List;

public class Homework implements Serializable {
    public List<Homework.Topic> topicList;
    public int qlevel;
    public String mp3;
    public long id;
    public int qType;
    /**
     * Typed as VideoBean, not as the HomeworkVideo class declared below, although both hold a name
     * and a url.
     */
    public Homework.VideoBean video;
    public long secondCategory;
    public String content;
    public List<HtmlElement> contentHtmlElements;
    public long categoryId;
    public List<QuestionKnowledge> knowledges;
    public long firstCategory;
    public String userHomeworkIdStr;
    public String title;

    public static class HomeworkVideo implements Serializable {
        public String url;
        public String name;
    }

    /**
     * One choice of a topic; seq is kept as a String.
     */
    public static class Option implements Serializable {
        public String seq;
        public ICSProContentProxy contentProxy;
        public String content;
        public List<HtmlElement> contentHtmlElements;
    }

    public static class QuestionMp3 implements Serializable {
        public String url;
    }

    public static class Topic implements Serializable {
        public AnswerDetail answerDetail;
        public int qtype;
        public long id;
        public Homework.Topic.AlQuestionStatisticsBean al_question_statistics;
        public List<String> knowledge_names;
        public ICSProContentProxy analysisContentProxy;
        public String analysisText;
        public List<Homework.Option> optionList;
        public QuestionAnswerDetail questionAnswerDetail;
        public String answerOption;
        public HomeworkAnswer userAnswer;
        public List<HtmlElement> analysisHtmlElements;
        /**
         * Topic keeps id, qId and dbId as separate longs, and nothing in this class ties them to
         * each other.
         */
        public long qId;
        public long startTime;
        public long endTime;
        public List<HtmlElement> contentHtmlElements;
        public String content;
        public boolean isShowAnalyze;
        public long dbId;
        public ICSProContentProxy contentProxy;
        public int permutationIndex;

        public int getPermutationIndex() {
            return permutationIndex;
        }

        /**
         * rightRate is an int, while totalCount is kept as a String.
         */
        public static class AlQuestionStatisticsBean implements Serializable {
            public String totalCount;
            public int rightRate;
            public String option;
        }
    }

    public static class VideoBean implements Serializable {
        public String name;
        public String url;
    }
}
