/*
 * Shows a popup for choosing the answer-page layout mode. It has an answer-card row and a
 * background row, and the background row, while selected, reveals an auto-switch toggle. The
 * current choice is tracked in currentView and shown through the views' selected state. Each
 * choice is reported through OnSettingSelectListener as a mode code plus an auto-switch flag. The
 * answer-card row is selected while the window is built, before any listener can be set, so that
 * initial state is never reported.
 */
package com.zaltenex.newclass.studycenter.homework.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Switch;
import android.widget.TextView;

import com.zaltenex.newclass.widget.PopupDialog;
import com.lorlanex.android.studycenter.R;

public class QuestionSettingWindow extends PopupDialog implements View.OnClickListener {

    private static final String TAG = QuestionSettingWindow.class.getSimpleName();

    private OnSettingSelectListener onSettingSelectListener;

    private View contentView;
    private View questionView;            //答题卡模式
    private View backgroundView;          //背景模式
    private View autoQuestionView;        //自动切题页
    private View currentView;

    private TextView questionTv;
    private TextView questionDescTv;
    private TextView backgroundTv;
    private TextView backgroundDescTv;

    private Switch autoQusetionSwitch;

    public QuestionSettingWindow(Context context) {
        super(context);
        setupView();
    }

    private void setupView() {

        LayoutInflater inflater = LayoutInflater.from(getContext());
        contentView = inflater.inflate(R.layout.window_homework_setting, null);
        setContentView(contentView);

        questionView = contentView.findViewById(R.id.question_view);
        backgroundView = contentView.findViewById(R.id.background_view);
        autoQuestionView = contentView.findViewById(R.id.auto_question_view);

        questionTv = contentView.findViewById(R.id.question_tv);
        questionDescTv = contentView.findViewById(R.id.question_desc_tv);
        backgroundTv = contentView.findViewById(R.id.background_tv);
        backgroundDescTv = contentView.findViewById(R.id.background_desc_tv);

        autoQusetionSwitch = contentView.findViewById(R.id.auto_qusetion_switch);
        //设置初始状态
        switchModel(questionView);

        //设置点击监听器和选中事件
        questionView.setOnClickListener(this);
        backgroundView.setOnClickListener(this);
        // The toggle always reports mode 1 with its new state, and it is visible only while the
        // background row is selected.
        autoQusetionSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (onSettingSelectListener != null) {
                onSettingSelectListener.OnSetQuestionMode(1, isChecked);
            }
        });

        setCanceledOnTouchOutside(true);    //可以外部取消
    }

    @Override
    protected void onShow() {

    }

    @Override
    protected void onDismiss() {

    }

    @Override
    public void onClick(View view) { //答题卡和背景模式的切换
        // Answer-card mode is reported as (0, false), and background mode as (1, current toggle
        // state). Because the switch holds its state, reselecting background mode reports the
        // earlier auto-switch choice again.
        if (view.getId() == R.id.question_view) {   //顶部为答题卡模式
            switchModel(questionView);  //切换当前页面的状态
            if (onSettingSelectListener != null) {
                //默认非自动切题
                onSettingSelectListener.OnSetQuestionMode (0, false);
            }
        } else if (view.getId() == R.id.background_view) {      //底部为背景模式
            switchModel(backgroundView);
            if (onSettingSelectListener != null) {  //把其是否为自动答题的状态传入
                onSettingSelectListener.OnSetQuestionMode( 1, autoQusetionSwitch.isChecked());
            }
        }
    }

    /**
     * 设置视图切换【答题页布局样式】
     *
     * @param modelView
     */
    private void switchModel(View modelView) {
        // The old view is deselected before the new one is selected because every selectModelView
        // call first hides the toggle row. In the reverse order, deselecting would hide the toggle
        // again right after the background row had shown it. On the first call currentView is
        // null, so only the new view is selected.
        if (currentView != null) {
            selectModelView(currentView, false);
        }
        currentView = modelView;    //记录当前选中的模式
        selectModelView(currentView, true);
    }

    /**
     * 根据选择的结果切换
     * @param view  选择的视图
     * @param isSelect  是否选中
     */
    private void selectModelView(View view, boolean isSelect) {
        view.setSelected(isSelect);
        autoQuestionView.setVisibility(View.GONE);

        if (view == questionView) { //若是答题卡模式的表现
            questionTv.setSelected(isSelect);
            questionDescTv.setSelected(isSelect);
        } else { //若是背景模式, 选中时显示自动切题开关
            backgroundTv.setSelected(isSelect);
            backgroundDescTv.setSelected(isSelect);
            if (isSelect) {
                autoQuestionView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setOnSettingSelectListener(OnSettingSelectListener onSettingSelectListener) {
        this.onSettingSelectListener = onSettingSelectListener;
    }


    public interface OnSettingSelectListener {
        //isAutoSwich表示是否为自动切题
        void OnSetQuestionMode( int rootType, boolean isAutoSwich);
    }

    /**
     * 以屏幕宽度在指定位置展示
     * @param gravity 展示位置
     */
    @Override
    public void show(int gravity) {
        // After the base class shows the dialog, the window width is set to the screen width held
        // by PopupDialog, and the window is placed by the given gravity.
        super.show(gravity);
        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.width = mScreenWidth;
        mWindow.setAttributes(params);
        mWindow.setGravity(gravity);
    }
}
