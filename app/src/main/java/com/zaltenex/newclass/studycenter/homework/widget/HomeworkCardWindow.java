/*
 * Shows a homework answer card as a popup dialog: a grid of question cells backed by
 * HomeworkCardAdapter, a legend, a submit button and a checkbox row. The constructor fixes the
 * layout once, either a bottom sheet whose height follows the question count or a half-width panel
 * on the right. setupView sends grid taps, submit clicks and checkbox changes to one
 * OnHomeworkSelectListener. Callers pass questions through setData or setHorizontalData, which
 * enable submit only when some topic holds a user answer, and switch the legend between answering
 * and results with setIsAnalyzeView.
 */
package com.zaltenex.newclass.studycenter.homework.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.edu24.data.server.entity.Homework;
import com.edu24.data.server.entity.HomeworkAnswer;
import com.zaltenex.newclass.studycenter.homework.adapter.HomeworkCardAdapter;
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo;
import com.zaltenex.newclass.widget.PopupDialog;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.studycenter.R;

import java.util.ArrayList;
import java.util.List;

public class HomeworkCardWindow extends PopupDialog {
    private static final String LOG_TAG = HomeworkCardWindow.class.getSimpleName();
    /**
     * Only stored by setOnDismissListener below; onDismiss is what calls it.
     */
    private DialogInterface.OnDismissListener mOnDismissListener;
    private ImageView mIconOne;
    private ImageView mIconTwo;
    private ImageView mIconThree;

    private TextView mTextOne;
    private TextView mTextTwo;
    private TextView mTextThree;

    private HomeworkCardAdapter mAdapter;
    private TextView mSubmitView;
    private View mRootView;
    private View mCheckBoxView;
    private CheckBox mCheckBox;

    private boolean isHorizontal = false; //是否是水平布局

    public HomeworkCardWindow(Context context) {
        super(context);

        setOnDismissListener(mOnDismissListener);
        setupView(false);
    }

    /**
     * isHorizontal must be stored before setupView because onStart reads the field later to decide
     * on immersive mode.
     */
    public HomeworkCardWindow(Context context, boolean isHorizontal) {
        super(context, R.style.common_dialog);
        this.isHorizontal = isHorizontal;
        setOnDismissListener(mOnDismissListener);

        setupView(isHorizontal);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener l) {
        this.mOnDismissListener = l;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, so the horizontal panel hides the navigation and status bars
        // again each time it is shown, while the vertical sheet keeps the normal system UI.
        if (isHorizontal) {
            //隐藏导航栏，设置沉浸式
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |//隐藏导航
                    View.SYSTEM_UI_FLAG_FULLSCREEN |//全屏
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_IMMERSIVE;
            getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        }
    }

    public void setBackgroundResource(int rid) {
        if (mRootView != null) {
            mRootView.setBackgroundResource(rid);
        }
    }

    public void setCheckViewVisible(int visible) {
        if (mCheckBoxView != null) {
            mCheckBoxView.setVisibility(visible);
        }
    }

    private View contentView;

    /**
     * Inflates the card layout, finds the child views and installs listeners. Each constructor
     * calls it once, so the adapter and views exist before any public setter runs. The vertical
     * form is first sized for zero questions, and setData resizes it later.
     */
    private void setupView(boolean isHorizontal) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        contentView = inflater.inflate(R.layout.window_homework_card, null);

        setContentView(contentView);

        mRootView = contentView.findViewById(R.id.root_view);
        GridView gridView = (GridView) contentView.findViewById(R.id.card_view);
        ImageView closeBtn = (ImageView) contentView.findViewById(R.id.close_btn);
        mIconOne = (ImageView) contentView.findViewById(R.id.icon_one);
        mIconTwo = (ImageView) contentView.findViewById(R.id.icon_two);
        mIconThree = (ImageView) contentView.findViewById(R.id.icon_three);

        mTextOne = (TextView) contentView.findViewById(R.id.text_one);
        mTextTwo = (TextView) contentView.findViewById(R.id.text_two);
        mTextThree = (TextView) contentView.findViewById(R.id.text_three);
        mSubmitView = (TextView) contentView.findViewById(R.id.submit_view);

        mCheckBoxView = contentView.findViewById(R.id.check_box_layout);
        mCheckBox = (CheckBox) contentView.findViewById(R.id.check_box);

        setAnimation(R.style.BottomDialogAnimation);
        if (isHorizontal) {
            initHorizontal();
        } else {
            setDataHeight(0);
        }

        mIconOne.setSelected(true);
        mAdapter = new HomeworkCardAdapter(getContext());
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener(itemClickListener);
        closeBtn.setOnClickListener(view -> dismiss());

        mSubmitView.setOnClickListener(view -> {
            if (onHomeworkSelectListener != null) {
                onHomeworkSelectListener.onSubmitClick();
            }
        });

        // A tap anywhere in the row toggles the box, and the change listener then reports the new
        // state, so both paths reach onCheckChange.
        mCheckBoxView.setOnClickListener(view -> {
            mCheckBox.toggle();
        });
        mCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (onHomeworkSelectListener != null) {
                onHomeworkSelectListener.onCheckChange(isChecked);
            }
        });
        setCanceledOnTouchOutside(true);
    }

    /**
     * 设置提交按钮文字
     *
     * @param text 按钮文字
     */
    public void setSubmitText(String text) {
        if (mSubmitView != null) {
            mSubmitView.setText(text);
        }
    }

    /**
     * Refreshes the grid, enables submit only if at least one topic has an answer, then resizes
     * the sheet to the question count. setHorizontalData does the same without resizing, because
     * the horizontal panel is already full height.
     */
    public void setData(List<QuestionInfo> datas) {
        mAdapter.setData(datas);
        mAdapter.notifyDataSetChanged();
        List<HomeworkAnswer> homeworkAnswers = getUserAnswers(datas);
        if (homeworkAnswers.size() == 0) {
            mSubmitView.setEnabled(false);
        } else {
            mSubmitView.setEnabled(true);
        }
        setDataHeight(datas.size());
    }

    public void setHorizontalData(List<QuestionInfo> datas) {
        mAdapter.setData(datas);
        mAdapter.notifyDataSetChanged();
        List<HomeworkAnswer> homeworkAnswers = getUserAnswers(datas);
        if (homeworkAnswers.size() == 0) {
            mSubmitView.setEnabled(false);
        } else {
            mSubmitView.setEnabled(true);
        }
    }

    /**
     * Turns a question count into rows of five, rounding up. Height is a base plus dip2px(46) per
     * row, counting at most three rows, and the base grows from 192dp to 222dp beyond three rows.
     * For example, 12 questions give row 3 and dip2px(192) + 3 × dip2px(46); 20 give row 4 and
     * dip2px(222) + 3 × dip2px(46); 0 give dip2px(192). Width follows mScreenWidth inherited from
     * PopupDialog.
     */
    private void setDataHeight(int questionInfoSize) {
        int row = 0;
        if (questionInfoSize % 5 == 0) {
            row = questionInfoSize / 5;
        } else {
            row = questionInfoSize / 5 + 1;
        }
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        params.width = mScreenWidth;
        params.height = DisplayUtils.dip2px(getContext(), row > 3 ? 222 : 192) + (row > 3 ? 3 : row) * DisplayUtils.dip2px(getContext(), 46);
        contentView.setLayoutParams(params);
    }

    /**
     * 获取用户已作答的答案
     *
     * @return 包括用户答案的列表
     */
    public List<HomeworkAnswer> getUserAnswers(List<QuestionInfo> questionInfoList) {
        // Walks every topic of each question's homework and collects each non-null userAnswer,
        // skipping null topics. An empty input returns an empty list, which the data setters treat
        // as nothing to submit.
        List<HomeworkAnswer> homeworkAnswers = new ArrayList<>(1);
        for (int i = 0; i < questionInfoList.size(); i++) {
            QuestionInfo questionInfo = questionInfoList.get(i);
            for (int j = 0; j < questionInfo.homework.topicList.size(); j++) {
                Homework.Topic topic = questionInfo.homework.topicList.get(j);
                if (topic != null && topic.userAnswer != null) {
                    homeworkAnswers.add(topic.userAnswer);
                }
            }
        }
        return homeworkAnswers;
    }

    /**
     * Highlights a cell without telling the listener or dismissing, unlike a tap.
     */
    public void setSelectPosition(int position) {
        mAdapter.setSelectPosition(position);
        mAdapter.notifyDataSetChanged();
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Marks the tapped cell, reports its position to the listener while the dialog is
            // still showing, and then closes the card.
            mAdapter.setSelectPosition(position);
            mAdapter.notifyDataSetChanged();
            if (onHomeworkSelectListener != null) {
                onHomeworkSelectListener.OnHomeworkSelect(position);
            }

            dismiss();
        }
    };

    private OnHomeworkSelectListener onHomeworkSelectListener;

    public void setOnHomeworkSelectListener(OnHomeworkSelectListener l) {
        this.onHomeworkSelectListener = l;
    }

    public interface OnHomeworkSelectListener {
        public void OnHomeworkSelect(int pos);

        public void onSubmitClick();

        public void onCheckChange(boolean isChecked);
    }

    @Override
    protected void onShow() {

    }

    @Override
    protected void onDismiss() {
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(this);
        }
    }

    @Override
    public void show(int gravity) {
        // After the base show, this stretches the window to mScreenWidth and applies the requested
        // gravity.
        super.show(gravity);

        WindowManager.LayoutParams wl = mWindow.getAttributes();
        wl.width = mScreenWidth;
        mWindow.setAttributes(wl);
        mWindow.setGravity(gravity);
    }

    /**
     * 初始化为水平展开
     */
    private void initHorizontal() {
        // Turns the window into a transparent full-screen panel pinned to the right edge, half the
        // screen wide and full height. Clearing the decor padding lets the content reach the
        // window edges. It runs from setupView, before the dialog is shown.
        Window window = getWindow();

        if (window != null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            //弹窗背景
            window.setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparent)));
            // 设置显示位置
            window.setGravity(Gravity.RIGHT);

            window.getDecorView().setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = DisplayUtils.getScreenWidth(getContext()) / 2;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.getDecorView().setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        }

        if (mSubmitView != null) {
            mSubmitView.setText("提交");
        }
    }

    /**
     * Shows with the gravity and width from initHorizontal, unlike show(int), which resets the
     * width to the full screen.
     */
    public void showRight() {
        super.show();
    }

    public void setIsAnalyzeView(boolean isAnalyzeView, int questionMode) {

        // Results mode applies when isAnalyzeView is true or questionMode equals 1. Its labels
        // read correct and wrong, and the third legend item appears. Submit is hidden only for
        // isAnalyzeView, so questionMode 1 alone keeps it. Otherwise the labels read answered and
        // unanswered, the third item hides and submit shows.
        if (isAnalyzeView || questionMode == 1) {
            //判断是否有题显示的是否正确

            mAdapter.setIsAnalyzeView(true);
            mIconOne.setImageResource(R.drawable.checkbox_single_question1);
            mIconTwo.setImageResource(R.drawable.checkbox_single_question1);
            mTextOne.setText("答对");
            mTextTwo.setText("答错");
            mIconThree.setVisibility(View.VISIBLE);
            mTextThree.setVisibility(View.VISIBLE);
            if (isAnalyzeView) {
                mSubmitView.setVisibility(View.GONE);
            }
            mAdapter.setIsAnalyzeView(true);
        } else {
            mAdapter.setIsAnalyzeView(false);
            mIconOne.setImageResource(R.drawable.checkbox_single_question);
            mIconTwo.setImageResource(R.drawable.checkbox_single_question);
            mTextOne.setText("已答");
            mTextTwo.setText("未答");
            mIconThree.setVisibility(View.GONE);
            mTextThree.setVisibility(View.GONE);
            mSubmitView.setVisibility(View.VISIBLE);
        }
    }
}
