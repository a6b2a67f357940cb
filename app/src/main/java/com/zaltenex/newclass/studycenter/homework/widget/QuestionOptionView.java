/*
 * Builds the answer-option rows for one homework topic and reads the user's answer back from them.
 * setOptions clears the current rows and then adds rows by question type: one short-answer row for
 * type 5, one editable blank per option for type 4, or one tappable choice row per option for any
 * other type. Each row is described by an OptionItem, which is kept in optionList and also set as
 * the tag of the row's root view so click handlers can recover it. A choice is recorded in the
 * selected flag of the row's title view, and getAnswers reads those flags back together with the
 * blank and short-answer text. setAnalyzed moves the view into the analysis state, where
 * updateAnswer restyles choice rows to mark correct and wrong options, and
 * OnOptionSelectedListener reports user changes.
 */
package com.zaltenex.newclass.studycenter.homework.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.edu24.data.server.entity.Homework;
import com.edu24.data.server.entity.HomeworkAnswer;
import com.zaltenex.newclass.cspro.model.CSProContentProxy;
import com.zaltenex.newclass.cspro.widget.imagetext.ImageTextView;
import com.zaltenex.newclass.studycenter.homework.activity.CaseQuestionsAnswerActivity;
import com.zaltenex.newclass.utils.CollectionUtils;
import com.zaltenex.newclass.widget.InputPopupWindow;
import com.lorlanex.android.studycenter.R;
import com.tencent.mm.opensdk.utils.Log;

import java.util.ArrayList;

/**
 * Description: 题目选项组件
 */
public class QuestionOptionView extends LinearLayout {

    /**
     * Holds one OptionItem per child view, in the order the views were added. A new row's
     * itemPosition is the list size before the row is added, and fill-blank rows use that same
     * size to pick which saved answer to show.
     */
    private ArrayList<OptionItem> optionList = new ArrayList<OptionItem>();

    public QuestionOptionView(Context context) {
        super(context);
    }

    public QuestionOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionOptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Analysis flag read by addNormalOption, which skips the click listener while it is true, and
     * by updateAnswer, which styles rows by it. Set it through setAnalyzed before setOptions if
     * rows should be built in the analysis state from the start.
     */
    private boolean isShowAnalyze = false;

    /**
     * Only a change from false to true restyles existing rows, and the flag is stored before the
     * loop because updateAnswer reads it. Switching back to false just stores the flag, so rows
     * keep their analysis styling and, if isDelClick was true, stay without click listeners. Blank
     * and short-answer rows have no topic, so updateAnswer leaves them unchanged.
     */
    public void setAnalyzed(boolean isShowAnalyze, boolean isDelClick) {
        if (this.isShowAnalyze != isShowAnalyze) {
            if (isShowAnalyze) {
                this.isShowAnalyze = isShowAnalyze;
                for (OptionItem optionItem : optionList) {
                    if (optionItem.optionTitle != null) {
                        if (isDelClick) {
                            optionItem.rootView.setOnClickListener(null);
                        }
                        updateAnswer(optionItem);
                    }
                }
            }
        }
        this.isShowAnalyze = isShowAnalyze;
    }

    /**
     * Views are removed only when the list is non-empty. This matches the view count because every
     * add method calls addView and optionList.add together.
     */
    public void clearOptions() {
        if (optionList.size() > 0) {
            optionList.clear();
            removeAllViews();
        }
    }

    //题组中子项的点击监听器, 点击某一项会打开其对应的题目
    private OnClickListener onCaseOptionItemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            OptionItem optionItem = (OptionItem) v.getTag();
            CaseQuestionsAnswerActivity.startActivityFromCaseQuestion(getContext(), optionItem.topic , false );
        }
    };

    //设置某一道题的选项内容, 传入的是该题目以及类型
    public void setOptions(Homework.Topic topic, int qType) {
        // Clearing first makes repeated calls replace the rows instead of appending to them. For
        // type 5 only the first saved answer string is shown. Every other type walks
        // topic.optionList, and isEnd is true only for the last index (index 3 of four options,
        // for example), so only that row hides its bottom divider.
        clearOptions(); //先清空该对象

        switch (qType) {
            case 5:    // 主观题 展示作答结果
                String userAnswer = null;
                if (topic.userAnswer != null && !CollectionUtils.isEmpty(topic.userAnswer.answer)) {
                    userAnswer = topic.userAnswer.answer.get(0);
                }
                addShortAnswer(userAnswer);
                break;

            default:
                int len = topic.optionList.size();

                for (int i = 0; i < len; i++) {
                    Homework.Option option = topic.optionList.get(i);
                    addOption(qType, option, topic, i == len - 1);
                    //最后一个option的时候底下的分割线不显示
                }
                break;
        }
    }

    /**
     * 添加选项
     */
    private void addOption(int questionType, Homework.Option questionOption, Homework.Topic tpoic, boolean isEnd) {
        // A blank uses the saved answer at the row's position while that index exists. With saved
        // answers ["x"] and three blanks, the first blank is prefilled with x and the other two
        // start empty. The option's own fields are not used for blanks.
        switch (questionType) {
            case 4: // 填空题
                String userAnswer = null;
                if (tpoic.userAnswer != null && !CollectionUtils.isEmpty(tpoic.userAnswer.answer)
                        && optionList.size() < tpoic.userAnswer.answer.size()) { //若已作答, 则回显作答内容
                    userAnswer = tpoic.userAnswer.answer.get(optionList.size());
                }
                addFillBlankOption(userAnswer);
                break;

            default: //除了填空题, 其他的都按普通选项处理
                addNormalOption(questionType, questionOption, tpoic, isEnd);
                break;
        }
    }

    /**
     * 简答【主观题】，简答和主观题复用
     *
     * @param answer
     */
    private void addShortAnswer(String answer) {
        // The short-answer row shows its text in a plain TextView. Tapping it opens an
        // InputPopupWindow on that view, and the popup's callback copies the edited text back and
        // reports it through onOptionBlankContentChange. questionType is set to 4 and topic stays
        // null, so updateAnswer and setAnalyzed leave this row alone, while getAnswers still reads
        // its text.
        final OptionItem optionItem = new OptionItem();
        optionItem.itemPosition = optionList.size();
        optionItem.rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_question_option_item_short_answer, null);
        optionItem.optionTextView = (TextView) optionItem.rootView.findViewById(R.id.question_option_fill_view);
        optionItem.optionTitle = (TextView) optionItem.rootView.findViewById(R.id.seq_tv);
        optionItem.editCountTv = (TextView) optionItem.rootView.findViewById(R.id.option_edit_count_tv);
        optionItem.rootView.setTag(optionItem);
        optionItem.questionType = 4;

        if (!TextUtils.isEmpty(answer)) {
            optionItem.optionTextView.setText(answer);
        }

        optionItem.optionTextView.setOnClickListener(v -> {
            InputPopupWindow inputPopupWindow = new InputPopupWindow(v.getContext(), optionItem.optionTextView, editable -> {
                optionItem.optionTextView.setText(editable);
                if (onOptionSelectedListener != null) {
                    onOptionSelectedListener.onOptionBlankContentChange(editable.toString());
                }
            }, null);
            inputPopupWindow.show();
            inputPopupWindow.setShowTextCountLimit(true);
        });

        addView(optionItem.rootView);
        optionList.add(optionItem);
    }

    /**
     * 填空选项
     */
    private void addFillBlankOption(String answer) {
        // The saved answer is set before the TextWatcher is attached, so prefilling does not fire
        // onOptionBlankContentChange. Later edits report this blank's full text but not its
        // position. An empty blank shows a letter label: seqStr gives A to G, and past that the
        // letter is 'A' plus the index, so index 7 gives H. A prefilled blank keeps the title,
        // count and gravity settings from the layout.
        final OptionItem optionItem = new OptionItem();
        optionItem.itemPosition = optionList.size();
        optionItem.rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_question_option_item_fill_blank, null);
        optionItem.optionFillView = (EditText) optionItem.rootView.findViewById(R.id.question_option_fill_view);
        optionItem.optionTitle = (TextView) optionItem.rootView.findViewById(R.id.seq_tv);
        optionItem.editCountTv = (TextView) optionItem.rootView.findViewById(R.id.option_edit_count_tv);
        optionItem.rootView.setTag(optionItem);
        optionItem.questionType = 4;

        if (!TextUtils.isEmpty(answer)) {
            optionItem.optionFillView.setText(answer);
        } else {
            optionItem.optionTitle.setVisibility(View.VISIBLE);
            optionItem.optionTitle.setText(optionList.size() < seqStr.length ? seqStr[optionList.size()]
                    : String.valueOf((char) ('A' + optionList.size())));
            optionItem.editCountTv.setVisibility(View.GONE);
            optionItem.optionFillView.setGravity(Gravity.CENTER);
        }

        optionItem.optionFillView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onOptionSelectedListener != null) {
                    onOptionSelectedListener.onOptionBlankContentChange(s.toString());
                }
            }
        });

        addView(optionItem.rootView);
        optionList.add(optionItem);
    }

    /**
     * 增加一个普通的选项, 即单选, 多选, 判断等. 这里布局视图是在该类这构建的.
     * 因为每一个选项是一个选项和一个对应的编号组成的.
     * @param questionType  //题目类型
     * @param questionOption    //该选项
     * @param topic     //该题目
     * @param isEnd     //底下线
     */
    private void addNormalOption(int questionType, Homework.Option questionOption, Homework.Topic topic, boolean isEnd) {

        // Order matters here. The row joins optionList before updateAnswer runs. isSingle and the
        // single-choice background are set before updateAnswer so it can branch on them and
        // override that background. The seq text is set before updateAnswer, which may clear it to
        // show an icon. The click listener is attached only outside the analysis state, and the
        // CSProContentProxy is created once and cached on the option, so a later setOptions call
        // reuses it.
        OptionItem optionItem = new OptionItem();
        optionItem.topic = topic;
        optionItem.itemPosition = optionList.size();
        optionItem.rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_question_option_item, null);
        //包含编号的view
        optionItem.optionTitle = (TextView) optionItem.rootView.findViewById(R.id.option_title);
        //和对应的图文混排
        optionItem.optionContentText = (ImageTextView) optionItem.rootView.findViewById(R.id.option_content_text);
        if (isEnd) {
            optionItem.rootView.findViewById(R.id.line_view).setVisibility(View.GONE);
        }
        optionItem.rootView.setTag(optionItem);

        optionItem.questionType = questionType;
        optionItem.questionOption = questionOption;

        //初始化视图状态
        initViewState(optionItem);

        //添加一个option形成一行之后再添加到容器中, 再把这一行加到option列表中.
        addView(optionItem.rootView);
        optionList.add(optionItem);

        //点击监听器
        if (!isShowAnalyze) {
            optionItem.rootView.setOnClickListener(selectOptionListener);
        }

        //根据不同的题目类型设置不同的编号的样式和背景
        optionItem.isSingle = false;
        // Types 0 and 3 are treated as single choice. Types 1 and 2, and any other value, keep
        // isSingle false and are styled as multiple choice; unknown types are also logged.
        switch (questionType) {
            //单选题和判断题
            case 0:
            case 3:
                optionItem.isSingle = true;
                optionItem.optionTitle.setBackground(getResources().getDrawable(R.drawable.checkbox_single_question));
                break;
            //多选题和不定项选择
            case 1:
            case 2:
                break;
            default:
                Log.i("QuestionOptionView", "defluat");
                break;
        }

        if (!TextUtils.isEmpty(questionOption.seq)) { //设置该选项对应的这序号
            optionItem.optionTitle.setText(questionOption.seq);
        }

        //更新答案状态
        updateAnswer(optionItem);

        //设置选项对应的内容
        if (questionOption.contentProxy == null) {
            questionOption.contentProxy = new CSProContentProxy(questionOption.content);
        }
        //对接图文混排
        CSProContentProxy mContentProxy = (CSProContentProxy) questionOption.contentProxy;
        mContentProxy.setView(optionItem.optionContentText);
    }

    /**
     * 更新选项显示状态，仅答题页
     *
     * @param optionItem
     */
    private void updateAnswer(OptionItem optionItem) {
        // Rows without a topic (blanks and short answers) are skipped. Outside analysis, each
        // saved answer equal to this row's seq just marks the title selected. In analysis,
        // correctness is a substring test against answerOption, so answerOption "AC" counts C as
        // correct. Example: a single-choice topic with saved answer ["B"] and answerOption "A".
        // Row B matches but is not contained, so it gets the no icon and an empty label. Row A is
        // unchosen but contained, so it gets the highlight color and the checkbox_single_question2
        // background.
        if (optionItem.topic == null) {
            return;
        }
        //获取当前用户对该题目的作答
        HomeworkAnswer userAnswer = optionItem.topic.userAnswer;
        String answerOption = optionItem.topic.answerOption;
        if (!optionItem.isSingle) {
            optionItem.optionTitle.setBackgroundResource(isShowAnalyze ?
                    R.drawable.checkbox_multi_question :
                    R.drawable.checkbox_multi_question1);
        }

        if (userAnswer != null && userAnswer.answer != null && userAnswer.answer.size() > 0) { //若用户已经对其作答
            for (String answer : userAnswer.answer) { //多种答案
                if (answer.equals(optionItem.questionOption.seq) && !isShowAnalyze) { //若当前选项为用户所选且没有显示答案
                    optionItem.optionTitle.setSelected(true);       //设置为选中状态
                    continue;
                }
                if (isShowAnalyze) {   //若显示答案
                    if (optionItem.isSingle) {  //若为单选题
                        if (answer.equals(optionItem.questionOption.seq)) {
                            if (!TextUtils.isEmpty(answerOption) && answerOption.contains(answer)) {    //若其被包含在答案意味着其为正确选项
                                // Judgement rows keep their label and show right or wrong through
                                // text color and selected state. Single-choice rows replace the
                                // label with a yes or no icon instead.
                                if (3 == optionItem.questionType) { //若为判断题
                                    optionItem.optionTitle.setTextColor(0xff4ac7ac);        //设置其为文字颜色
                                    optionItem.optionTitle.setBackground(getResources().getDrawable(R.drawable
                                            .checkbox_single_question2));      //背景
                                    optionItem.optionTitle.setSelected(false);                                  //设置其为非选中状态
                                } else {    //若不是判断题【单选】
                                    optionItem.optionTitle.setBackgroundResource(R.drawable
                                            .cspro_question_radio_yes_icon);    //直接设置背景图为对错icon
                                    optionItem.optionTitle.setText("");
                                }
                            } else {    //若答案中没有被包含则这个选项为错误选项
                                if (3 == optionItem.questionType) { //若为判断题
                                    optionItem.optionTitle.setTextColor(0xffeb5b5a);
                                    optionItem.optionTitle.setBackground(getResources().getDrawable(R
                                            .drawable.checkbox_single_question2));
                                    optionItem.optionTitle.setSelected(true);
                                } else {
                                    optionItem.optionTitle.setBackgroundResource(R.drawable.cspro_question_radio_no_icon);
                                    optionItem.optionTitle.setText("");
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(answerOption) && answerOption.contains(optionItem.questionOption.seq)) {
                                optionItem.optionTitle.setTextColor(0xff4ac7ac);
                                optionItem.optionTitle.setBackground(getResources().getDrawable(R.drawable
                                        .checkbox_single_question2));
                                optionItem.optionTitle.setSelected(false);
                            }
                        }
                    } else {
                        // For multiple choice, a chosen option gets an on or off checkbox
                        // background depending on whether answerOption contains it, and its label
                        // is cleared. An unchosen option is highlighted only when answerOption
                        // contains it. That branch runs once per saved answer and gives the same
                        // result each time.
                        if (answer.equals(optionItem.questionOption.seq)) {
                            // 答对
                            if (!TextUtils.isEmpty(answerOption) &&
                                    answerOption.contains(answer)) {
                                optionItem.optionTitle.setBackgroundResource(R.drawable
                                        .checkbox_on_multi_question);
                            } else {
                                optionItem.optionTitle.setBackgroundResource(R.drawable
                                        .checkbox_off_multi_question);
                            }
                            optionItem.optionTitle.setText("");

                            continue;
                        }
                        if (!userAnswer.answer.contains(optionItem.questionOption.seq)) {
                            boolean selected = !TextUtils.isEmpty(answerOption)
                                    && answerOption.contains(optionItem.questionOption.seq);
                            setMultiSelectedChange(optionItem.optionTitle, selected);
                        }
                    }
                }
            }
        } else {
            // 未作答，但是答案已显示
            if (isShowAnalyze) {
                // With no saved answer, only the correct options are marked: single-choice rows
                // get the highlight color and background, and multiple-choice rows are set or
                // cleared through setMultiSelectedChange.
                if (optionItem.isSingle) {
                    if (!TextUtils.isEmpty(answerOption)
                            && answerOption.contains(optionItem.questionOption.seq)) {
                        optionItem.optionTitle.setTextColor(0xff4ac7ac);
                        optionItem.optionTitle.setBackground(getResources().getDrawable(R.drawable
                                .checkbox_single_question2));
                        optionItem.optionTitle.setSelected(false);
                    }
                } else {
                    boolean selected = !TextUtils.isEmpty(answerOption)
                            && answerOption.contains(optionItem.questionOption.seq);
                    setMultiSelectedChange(optionItem.optionTitle, selected);
                }
            }
        }
    }

    /**
     * Keeps the title's text color in step with its selected state: the highlight color when
     * selected, the dark normal color when not.
     */
    private void setMultiSelectedChange(TextView optionTitle, boolean select) {
        if (select) {
            optionTitle.setTextColor(0xff4ac7ac);
            optionTitle.setSelected(true);
        } else {
            optionTitle.setTextColor(0xff2a2c34);
            optionTitle.setSelected(false);
        }
    }

    private void onOptionInfoError() {
        if (optionErrorListener != null) {
            optionErrorListener.onOptionInfoError();
        }
    }

    /**
     * 选项信息错误回调监听器
     */
    public interface OptionErrorListener {

        void onOptionInfoError();
    }

    private OptionErrorListener optionErrorListener;

    public void setOptionErrorListener(OptionErrorListener optionErrorListener) {
        this.optionErrorListener = optionErrorListener;
    }

    /**
     * 初始化视图状态
     */
    private void initViewState(OptionItem optionItem) {

    }

    //选项的点击监听事件, 按照其没有选中的状态则更新其状态和选中的效果.
    private OnClickListener selectOptionListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Types 0 and 3 deselect every row and then select the clicked one, so tapping the
            // selected option again leaves it selected. Other types toggle the clicked row. The
            // listener receives only the seq and type, not the new state, so callers read the full
            // selection with getAnswers.
            OptionItem currentOptionItem = (OptionItem) v.getTag(); //取到点击的选项

            if (currentOptionItem.questionType == 0 ||
                    currentOptionItem.questionType == 3) {    //非多选的选项
                for (OptionItem optionItem : optionList) {  //取消其他选项的选中状态
                    optionItem.optionTitle.setSelected(false);
                }
                currentOptionItem.optionTitle.setSelected(true);    //给当前的选项设置为选中的样式
            } else { // 多选题
                boolean select = !currentOptionItem.optionTitle.isSelected();
                currentOptionItem.optionTitle.setSelected(select);
            }

            if (onOptionSelectedListener != null) { //通知选中状态变化
                onOptionSelectedListener.onOptionSelectedChange(currentOptionItem.questionOption.seq, currentOptionItem.questionType);
            }
        }
    };

    /**
     * Each row contributes at most one entry, checked in this order: the seq of a selected title,
     * else non-empty blank text, else non-empty short-answer text. Empty blanks are skipped, so
     * blanks holding "" and "x" yield ["x"] and blank positions are not kept.
     */
    public ArrayList<String> getAnswers() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < optionList.size(); i++) {
            OptionItem optionItem = optionList.get(i);
            if (optionItem.optionTitle != null &&  optionItem.optionTitle.isSelected()) {
                list.add(optionItem.questionOption.seq);
            } else if (optionItem.optionFillView != null && !TextUtils.isEmpty(optionItem.optionFillView.getText().toString())) {
                list.add(optionItem.optionFillView.getText().toString());
            }  else if (optionItem.optionTextView != null && !TextUtils.isEmpty(optionItem.optionTextView.getText().toString())) {
                list.add(optionItem.optionTextView.getText().toString());
            }
        }
        return list;
    }

    private OnOptionSelectedListener onOptionSelectedListener;
    /**
     * Labels for the first seven blanks; later blanks compute their letter in addFillBlankOption.
     */
    private String[] seqStr = {"A", "B", "C", "D", "E", "F", "G"};


    /**
     * 选项选择监听器，仅处理答案区域
     */
    public interface OnOptionSelectedListener {
        /**
         * onOptionSelectedChange is fired by the choice-row click listener.
         * onOptionBlankContentChange is fired by blank edits and by short-answer popup results.
         */
        void onOptionSelectedChange(String seq, int questionType);
        void onOptionBlankContentChange(String content);    //填空, 简答的内容改变的回调
    }

    public void setOnOptionSelectedListener(OnOptionSelectedListener onOptionSelectedListener) {
        this.onOptionSelectedListener = onOptionSelectedListener;
    }

    /**
     * 选项item类
     */
    private class OptionItem {

        /**
         * State for one row. The instance is also the root view's tag, which is how click handlers
         * find it, and topic is set only for choice rows.
         */
        int itemPosition;
        View rootView;
        /**
         * 编号填充控件
         */
        TextView optionTitle;
        TextView editCountTv;
        /**
         * 简答文本
         */
        TextView optionTextView;
        /**
         * 用于 图文混排
         */
        ImageTextView optionContentText;
        /**
         * 选项对应的题目类型
         */
        int questionType;
        /**
         * 选项对应的信息
         */
        Homework.Option questionOption;
        /**
         * 填空框
         */
        EditText optionFillView;
        /**
         * 主观题内容区
         */
        TextView title;

        TextView answer_btn;

        Homework.Topic topic;
        /**
         * 是否是单选题/判断题
         */
        boolean isSingle;
    }
}
