/*
 * Static helpers that read a QuestionInfo's Homework topics to judge whether a question has been
 * answered and whether the answer matches the standard one, plus the string helpers they use.
 * Answers are compared as plain strings. Choice answers have commas stripped and letters sorted,
 * while fill-in and short-answer keys are built by joining option contents with HTML removed.
 */
package com.zaltenex.newclass.studycenter.homework;

import android.text.Html;
import android.text.TextUtils;

import com.edu24.data.server.entity.AnswerDetail;
import com.edu24.data.server.entity.Homework;
import com.edu24.data.server.entity.QuestionAnswerDetail;
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo;
import com.zaltenex.newclass.utils.StringUtils;

import java.util.Arrays;
import java.util.List;

/**
 * @des 数据层面的处理
 */
public class HomeworkDataManager {

    /**
     * 获取类型中文名称
     */
    public static String getQuestionTypeName(int questionType) {
        String title = "";
        switch (questionType) {
            case 0: // 单选题
                title = "单项选择题";
                break;
            case 1:// 多选题
                title = "多项选择题";
                break;
            case 2: // 不定项选择题
                title = "不定项选择题";
                break;
            case 3: // 判断题
                title = "判断题";
                break;
            case 4: // 填空题
                title = "填空题";
                break;
            case 5:// 简答题
                title = "简答题";
                break;
            case 6:// 案例
                title = "案例题";
                break;
            case 7:// 论述题
                title = "论述题";
                break;
        }
        // Any code outside 0 to 7 falls through the switch and yields an empty string.
        return title;
    }

    /**
     * 判断是否已作答，案例题和论述题需所有小题都已作答
     * @param homeworkItem
     * @return true 已回答/false 未回答
     */
    public static boolean isUserAnswered(QuestionInfo homeworkItem) {
        boolean isAnswered = false;
        switch (homeworkItem.qType) {
            // Every sub-topic must have a non-empty first answer; the loop stops at the first that
            // doesn't, and an empty topicList leaves the result false.
            case 6:
            case 7:
                for (Homework.Topic topic : homeworkItem.homework.topicList) {
                    isAnswered = topic != null && topic.userAnswer != null && topic.userAnswer.answer != null && topic.userAnswer.answer.size() > 0 && !TextUtils.isEmpty(topic.userAnswer.answer.get(0));
                    if (!isAnswered) {
                        break;
                    }
                }
                break;
            default:
                // Other types look only at the first topic, so topicList must hold at least one
                // element.
                Homework.Topic topic = homeworkItem.homework.topicList.get(0);
                isAnswered = (topic != null && topic.userAnswer != null && topic.userAnswer.answer != null && topic.userAnswer.answer.size() > 0 && !TextUtils.isEmpty(topic.userAnswer.answer.get(0)));
                break;
        }
        return isAnswered;
    }

    /**
     * 检查答案是否正确
     *
     * @param questionInfo
     * @return true 正确
     */
    public static boolean isRightAnswer(QuestionInfo questionInfo) {
        if (questionInfo.qType == 6) {
            return false;
        }
        Homework.Topic topic = questionInfo.homework.topicList.get(0);
        AnswerDetail ad = topic.answerDetail;
        QuestionAnswerDetail qad = topic.questionAnswerDetail;

        // 填空题和简答类需要特殊取下答案
        boolean isFillAnswer = false;
        boolean isShortAnswer = false;
        switch (topic.qtype) {
            case 4:
                isFillAnswer = true;
                break;
            case 5:
                isShortAnswer = true;
                isFillAnswer = true;
                break;
        }

        /*获取标准答案*/
        String standardAnswer = "";
        // For types 4 and 5 the key is the contents of every option joined in order after HTML is
        // removed, e.g. options "a" and "b" give "ab".
        if (isFillAnswer) {
            if (topic != null && topic.optionList != null) {
                int len = topic.optionList.size();
                if (len > 0) {
                    for (int i = 0; i < len; i++) {
                        standardAnswer = standardAnswer + StringUtils.htmlRemoveTag(Html.fromHtml(topic.optionList.get(i).content).toString());
                    }
                }
            }
        } else {
            // Choice keys like "C,A" lose their commas and are sorted to "AC", so a user answer
            // list ["A","C"], which joins to "AC", matches.
            standardAnswer = topic.answerOption.replaceAll(",", "");
            standardAnswer = sort(standardAnswer);
        }

        String result = "";// 用户答案
        // The answer source is chosen in order: the user's current answer, then the server
        // AnswerDetail, then the QuestionAnswerDetail string, sorted only for non-fill types; with
        // none of these, the not-answered placeholder is used.
        if (topic.userAnswer != null && topic.userAnswer.answer != null && topic.userAnswer.answer.size() > 0) {// 用户作答答案
            result = getStringAnswer(topic.userAnswer.answer);
        } else if (ad != null && ad.answer != null && ad.answer.size() > 0) {
            result = getStringAnswer(ad.answer);
        } else if (qad != null && !TextUtils.isEmpty(qad.answerStr)) {
            result = isFillAnswer ? qad.answerStr : sort(qad.answerStr.replaceAll(",", ""));
        } else {
            result = "未作答";
        }

        /*简答题处理*/
        if (isShortAnswer && !TextUtils.isEmpty(result) && !result.equals("未作答")) {
            // 简答题批改
            return true;
        }

        // Short answers holding anything other than the placeholder have already returned true;
        // every other case must match the key exactly.
        return standardAnswer.equals(result);
    }


    /**
     * 将答案数组处理成字符串
     */
    public static String getStringAnswer(List<String> answer) {
        // Joins the entries with no separator, so ["A","B"] becomes "AB"; an empty list, or one
        // whose entries are all empty, returns the not-answered placeholder instead of an empty
        // string.
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < answer.size(); i++) {
            result.append(answer.get(i));
        }
        if (TextUtils.isEmpty(result.toString())) {
            return "未作答";
        } else {
            return result.toString();
        }
    }

    /**
     * 整理答案顺序 ACDB-->ABCD
     */
    public static String sort(String str) {
        // Null, empty and one-character strings come back unchanged; longer ones are sorted by
        // char value, so "ACDB" becomes "ABCD".
        if (!TextUtils.isEmpty(str) && str.length() > 1) {
            char[] arrayCh = str.toCharArray();
            Arrays.sort(arrayCh);
            return new String(arrayCh);
        }
        return str;
    }

}
