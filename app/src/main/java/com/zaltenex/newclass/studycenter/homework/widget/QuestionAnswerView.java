/*
 * Renders the answer-review rows for one homework question inside a vertical LinearLayout.
 * setAnswer clears the view and, depending on the question type, calls addAnswer once for
 * choice-like types or once per blank for fill-in types. Each call inflates a row, writes the
 * correct answer and the user's answer as two-size styled text, titles the row right or wrong, and
 * appends it. The isFillRight field is shared by the blank rows of one setAnswer call, and
 * parseAnswerStr writes parsed answers back into the topic's QuestionAnswerDetail before they are
 * read. A click on a row's error button is forwarded with the question id to mOnViewClickListener.
 */
package com.zaltenex.newclass.studycenter.homework.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.utils.htmlparser.HtmlElement;
import com.edu24.data.server.entity.AnswerDetail;
import com.edu24.data.server.entity.Homework;
import com.edu24.data.server.entity.QuestionAnswerDetail;
import com.zaltenex.newclass.studycenter.homework.HomeworkDataManager;
import com.zaltenex.newclass.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorlanex.android.studycenter.R;

import java.util.ArrayList;
import java.util.List;

public class QuestionAnswerView extends LinearLayout {
    /**
     * Receives onRectifyQuestionClick from each row's error button; while it is null those clicks
     * are ignored.
     */
    public QuestionAnalyzeView.OnViewClickListener mOnViewClickListener;
    /**
     * Letter labels for blank rows by index; addAnswer reads seqStr[index], so fill-in rows are
     * limited to seven.
     */
    private String[] seqStr = new String[]{"A", "B", "C", "D", "E", "F","G"};

    public void setOnViewClickListener(QuestionAnalyzeView.OnViewClickListener onViewClickListener) {
        mOnViewClickListener = onViewClickListener;
    }

    public QuestionAnswerView(Context context) {
        super(context);

    }

    public QuestionAnswerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionAnswerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each call replaces all rows, so repeated calls on the same view do not accumulate. One
     * ViewHolder is reused for every row, which works because each row is added to the layout
     * before the holder is refilled.
     */
    public void setAnswer(Homework.Topic topic, final long questionId) {
        removeAllViews();
        // Reset here so that a right blank from a previous topic cannot mark this topic's blanks
        // correct.
        isFillRight = false;
        ViewHolder holder = new ViewHolder();

        switch (topic.qtype) {
            //0:单选 1：多选 2：判断，以上类型处理方式相同
            case 0:
            case 1:
            case 2:
            // Types 0 to 3 take a single row that compares the whole option string.
            case 3:
                addAnswer(topic, holder, questionId, 0, false);
                break;
            //4、5按填空题的方式处理
            case 4:
                //5:填空
            case 5:
                // Adds one row per option, where each option's content is the correct text for
                // that blank. Without options, a single row at index 0 is shown, and its correct
                // answer is then empty.
                if (topic.optionList != null && topic.optionList.size() > 0 ){
                    for (int i = 0; i < topic.optionList.size(); i++) {
                        addAnswer(topic, holder, questionId, i, true);
                    }
                }else{
                    addAnswer(topic, holder, questionId, 0, true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 展示答案
     * @param topic
     * @param holder
     * @param questionId
     * @param isFillAnswer : 是否填空题的答案
     */
    private void addAnswer(Homework.Topic topic, ViewHolder holder, final long questionId, int index, boolean isFillAnswer) {
        // For fill-in rows, index selects the blank, its letter label, its option and the user's
        // answer at the same position; when isFillAnswer is false, index is not read.
        AnswerDetail answerDetail = topic.answerDetail;
        // parseAnswerStr fills in answerStr on this object before the user-answer fallback reads
        // it; the parse repeats for every blank row of the same topic.
        QuestionAnswerDetail questionAnswerDetail = topic.questionAnswerDetail;

        //解析答案的字符串
        parseAnswerStr(questionAnswerDetail);

        //初始化view
        holder.rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_question_answer_select, null);
        holder.user_answer = (TextView) holder.rootView.findViewById(R.id.user_answer);
        holder.title_tv = (TextView) holder.rootView.findViewById(R.id.title_tv);
        holder.right_answer = (TextView) holder.rootView.findViewById(R.id.right_answer);
        holder.error_tv = (TextView) holder.rootView.findViewById(R.id.error_tv);
        holder.seq_tv = (TextView) holder.rootView.findViewById(R.id.seq_tv);

        holder.error_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnViewClickListener != null) {
                    mOnViewClickListener.onRectifyQuestionClick(questionId);
                }
            }
        });
        // Rows after the first blank hide the title and error button, so one title and one error
        // button head the group, while each blank row shows its letter label.
        if (isFillAnswer){
            if (index > 0){
                holder.title_tv.setVisibility(GONE);
                holder.error_tv.setVisibility(GONE);
            }
            holder.seq_tv.setVisibility(VISIBLE);
            // index must be below seqStr.length, which is seven.
            holder.seq_tv.setText(seqStr[index]);
        }

        String answerOption;
        // ARGB colors: the first is for labels, the second for the correct answer and a matching
        // user answer, the third for a wrong user answer.
        int greedColor = 0xff82849d;
        int blueColor = 0xff4ac7ac;
        int redColor = 0xffeb5b5a;
        //正确答案
        if (isFillAnswer){
            // The correct text for a blank is the option's HTML content rendered by Html.fromHtml
            // and then passed through htmlRemoveTag; a null or too-short optionList yields an
            // empty string.
            answerOption = StringUtils.htmlRemoveTag(Html.fromHtml(topic.optionList != null && topic.optionList.size() > index ? topic.optionList.get(index).content : "").toString());
        }else{
            // answerOption must be non-null for types 0 to 3. Commas are removed and the letters
            // passed through sort, so "A,C" becomes "AC" before sorting; the questionAnswerDetail
            // fallback below normalizes the user's answer the same way, allowing a plain string
            // comparison.
            answerOption = topic.answerOption.replaceAll(",", "");
            answerOption = HomeworkDataManager.sort(answerOption);
        }
        SpannableString spannableString = new SpannableString("正确答案\n" + answerOption);
        // The label "正确答案\n" is five characters including the newline, so range 0 to 5 styles the
        // label at 12dip and 5 to the end styles the answer at 24dip; the "您的答案\n" text below uses
        // the same split.
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(greedColor), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new AbsoluteSizeSpan(24, true), 5, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(blueColor), 5, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.right_answer.setText(spannableString);

        //用户答案
        String answerStr;
        boolean isRight;
        //答案正确：title=答案正确，色值blueColor
        //答案错误：title=答案错误，色值redColor
        if (!isFillAnswer){

            //如果用户提交的答案为空 ----> 如果答案解析不为空 ----> 如果后台返回的答案为空 ————>设置为未作答
            if (topic.userAnswer != null && topic.userAnswer.answer != null && topic.userAnswer.answer.size() > 0) {
                answerStr = HomeworkDataManager.getStringAnswer(topic.userAnswer.answer);
            } else if (answerDetail != null && answerDetail.answer != null && answerDetail.answer.size() > 0) {
                answerStr = HomeworkDataManager.getStringAnswer(answerDetail.answer);
            } else if (questionAnswerDetail != null && !TextUtils.isEmpty(questionAnswerDetail.answerStr)) {
                answerStr = HomeworkDataManager.sort(questionAnswerDetail.answerStr.replaceAll(",", ""));
            }else {
                answerStr = "未作答";
            }

            // Correctness is decided by exact, case-sensitive string equality.
            isRight = answerOption.equals(answerStr);
            holder.title_tv.setText(isRight ? "答案正确" : "答案错误");
        }else{
            //填空题答案解析
            if (topic.userAnswer != null && topic.userAnswer.answer != null && topic.userAnswer.answer.size() > index){
                answerStr = topic.userAnswer.answer.get(index);
                if (TextUtils.isEmpty(answerStr)) {
                    answerStr = "未作答";
                }
            }else{
                answerStr = "未作答";
            }
            isRight = answerOption.equals(answerStr);
            //填空一个是对的，另一个就不管对不对了
            if (!isFillRight && isRight){
                isFillRight = true;
            }
            holder.title_tv.setText(isFillRight ? "答案正确" : "答案错误");
        }

        spannableString = new SpannableString("您的答案\n" + answerStr);
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(greedColor), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(24, true), 5, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The color follows this row's isRight, not the shared isFillRight.
        spannableString.setSpan(new ForegroundColorSpan(isRight ? blueColor : redColor), 5, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.user_answer.setText(spannableString);

        // Collects only the "text" elements of the analysis and skips a lone "\n" when the buffer
        // already ends with a newline, so runs of blank lines collapse to one; e.g. "a", "\n",
        // "\n", "b" gives "a\nb".
        StringBuffer analyzeTextStr = new StringBuffer();
        if (topic.analysisHtmlElements != null) {
            for (HtmlElement element : topic.analysisHtmlElements) {
                if (element.type.equals("text") && (!element.value.equals("\n") || !analyzeTextStr.toString().endsWith("\n"))) {
                    analyzeTextStr.append(element.value);
                }
            }
        }

        addView(holder.rootView);
    }
    /**
     * Shared across the blank rows of one setAnswer call and cleared at the start of each call.
     */
    private boolean isFillRight;

    /**
     * Builds a fill-blank style row with a numbered blank title, the user's answer with a right or
     * wrong icon, and the HTML-stripped correct answer; index picks the blank and its option.
     */
    private void addOneAnswer(Homework.Topic topic, ViewHolder holder, final int index) {
        AnswerDetail answerDetail = topic.answerDetail;
        QuestionAnswerDetail questionAnswerDetail = topic.questionAnswerDetail;

        //解析答案的字符串
        parseAnswerStr(questionAnswerDetail);

        //初始化view
        holder.rootView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_question_answer_fill_blank, null);
        holder.user_answer = (TextView) holder.rootView.findViewById(R.id.user_answer);
        holder.right_answer = (TextView) holder.rootView.findViewById(R.id.right_answer);
        holder.answer_title = (TextView) holder.rootView.findViewById(R.id.answer_title);
        holder.answer_image = (ImageView) holder.rootView.findViewById(R.id.answer_image);

        //题目标题栏
        if (topic.qtype == 5) {
            holder.answer_title.setVisibility(GONE);
        } else {
            holder.answer_title.setText("填空" + (index + 1));
        }

        //用户答案
        String answerStr;
        // Fallback order: topic.userAnswer at index, then answerDetail at index, then the raw
        // unparsed last_answer string, then a single space.
        if (topic.userAnswer != null && topic.userAnswer.answer != null && topic.userAnswer.answer.size() > index) {
            answerStr = topic.userAnswer.answer.get(index);
        } else  if (answerDetail != null && answerDetail.answer != null && answerDetail.answer.size() > index){
            answerStr = answerDetail.answer.get(index);
        }else if (questionAnswerDetail != null){
            answerStr = questionAnswerDetail.last_answer;
        } else {
            answerStr = " ";
        }
        SpannableString tempSpannableString = new SpannableString("您的答案：" + answerStr);

        // Only an answerDetail whose isRight is not 0 earns the right icon; a missing answerDetail
        // gets the wrong icon.
        if (answerDetail != null){
            if (answerDetail.isRight == 0) {
                holder.answer_image.setImageResource(R.drawable.icon_wrong);
            } else {
                holder.answer_image.setImageResource(R.drawable.icon_right);
            }
        }else{
            holder.answer_image.setImageResource(R.drawable.icon_wrong);
        }
        holder.user_answer.setText(tempSpannableString);

        //正确答案
        String serverRightAnswer = topic.optionList.size() > index ? topic.optionList.get(index).content : "";
        tempSpannableString = new SpannableString("正确答案：" + StringUtils.htmlRemoveTag(Html.fromHtml(serverRightAnswer).toString()));
        // The grey span covers only the five-character "正确答案：" label.
        tempSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.right_answer.setText(tempSpannableString);

        addView(holder.rootView);
    }

    /**
     * Holds the views of the row being built: title_tv, error_tv and seq_tv belong to the select
     * layout, and answer_title and answer_image to the fill-blank layout.
     */
    private class ViewHolder {
        View rootView;
        TextView user_answer;
        TextView title_tv;
        TextView right_answer;
        TextView error_tv;
        TextView seq_tv;

        TextView answer_title;
        ImageView answer_image;
    }

    /**
     * 解析答案
     * @param questionAnswerDetail
     * 包含两个字段
     * 1-> 用过Json构造的 答案列表      List<String> answers;
     * 2-> 通过List<String> answers 构造的一个字符串 answerStr
     */
    public static void parseAnswerStr(QuestionAnswerDetail questionAnswerDetail) {
        // Does nothing for a null detail or an empty last_answer. Otherwise backslashes are
        // stripped so an escaped JSON array parses, Gson reads it as a list of strings, and the
        // list is stored in answers and joined into answerStr; e.g. [\"A\",\"C\"] becomes
        // ["A","C"], giving answers A and C and answerStr "A,C". Malformed JSON makes Gson throw
        // JsonSyntaxException.
        if (questionAnswerDetail != null && !TextUtils.isEmpty(questionAnswerDetail.last_answer)) {
            //last_answer字符串 的解析 获得答案数组，判断正误
            String result = questionAnswerDetail.last_answer.replace("\\", "");
            //String 列表
            List<String> resultList = null;
            //解析json-->对象
            Gson gson = new Gson();
            resultList = gson.fromJson(result, new TypeToken<List<String>>() {
            }.getType());
            //resultList不为空，返回resultList，否则，返回一个空的list,防止空指针
            resultList = resultList != null ? resultList : new ArrayList<String>();
            //将答案列表拼接为逗号分隔的字符串
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < resultList.size(); i++) {
                //在for循环中拼接循环的内容
                stringBuilder.append(resultList.get(i));
                //最后一个不加逗号
                if (i < resultList.size() - 1) {
                    stringBuilder.append(",");
                }
            }
            questionAnswerDetail.answers = resultList;
            questionAnswerDetail.answerStr = stringBuilder.toString();
        }
    }

    /**
     * Joins the answers with commas and no trailing comma, so A, B, C gives "A,B,C" and an empty
     * list gives ""; answers must be non-null.
     */
    public static String transformAnswersToAnswerString(List<String> answers) {
        //将答案列表拼接为逗号分隔的字符串
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < answers.size(); i++) {
            //在for循环中拼接循环的内容
            stringBuilder.append(answers.get(i));
            //最后一个不加逗号
            if (i < answers.size() - 1) {
                stringBuilder.append(",");
            }
        }
        return stringBuilder.toString();
    }

}
