/*
 * Lets the user report an error in a question by picking one or more error types from a grid,
 * optionally adding a note of up to 100 characters, and submitting both to the study-center
 * rectify endpoint. onCreate binds the views, reads the question id and source values from the
 * intent, wires the submit button, then sets up the option grid and the text watcher. The grid's
 * check listener keeps submit enabled only while something is checked, and tryToCommit repeats
 * that check before sending the joined options and the note. A successful reply closes the screen;
 * a failure keeps it open with a toast.
 */
package com.zaltenex.newclass.studycenter.homework.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.studycenter.IStudyCenterApi;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.studycenter.homework.adapter.CommitQBugAdapter;
import com.zaltenex.newclass.studycenter.homework.widget.SuperGridView;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class CommitQBugActivity extends AppBaseActivity {
    /**
     * Limit on the note; onTextChanged cuts longer input back to this length.
     */
    private final int MAX_TEXT_LENGTH = 100;
    private TitleBar mTitleBar;
    private SuperGridView gvBugOptions;
    private AppCompatEditText edtvInputBugMsg;
    private TextView editCountTv, submitView;

    /**
     * Held as strings because showActivity converts them with String.valueOf and rectifyQuestion
     * takes them as strings.
     */
    private String source, sourceId;
    private long questionId;

    private CommitQBugAdapter mAdapter;

    public static void showActivity(Context context, int sourceType, long sourceId, long questionId) {
        Intent intent = new Intent(context, CommitQBugActivity.class);
        intent.putExtra("questionId",questionId);
        // Source type and id are sent as text; initData reads them back with getStringExtra, so
        // the types must stay string on both sides.
        intent.putExtra("source",String.valueOf(sourceType));
        intent.putExtra("sourceId",String.valueOf(sourceId));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_commit_q_bug);
        bindView();
        initData();
        initHeader();
        initOptionsAndEdtv();

    }

    private void initData(){
        Intent intent = getIntent();
        source = intent.getStringExtra("source");
        sourceId = intent.getStringExtra("sourceId");
        // Defaults to 0 when the extra is missing.
        questionId = intent.getLongExtra("questionId",0);
    }

    private void initHeader(){

        submitView.setOnClickListener(view -> {
            // The click is logged before the submit attempt, whether or not the attempt then
            // passes validation.
            StatAgent.onEvent(this,"TestAnalysis_ErrorCorrection_clickSubmit");
            tryToCommit();
        });

    }

    private void initOptionsAndEdtv(){
        String[] options = getResources().getStringArray(R.array.bug_options);
        mAdapter = new CommitQBugAdapter(this,options);
        gvBugOptions.setAdapter(mAdapter);
        mAdapter.setOnErrorCheckedListener(new CommitQBugAdapter.OnErrorCheckedListener() {
            @Override
            public void onCheckChange(ArrayList<Integer> checkedCollection) {
                // Enables submit once at least one option is checked and disables it again when
                // the last one is unchecked.
                if (checkedCollection.size() > 0){
                    submitView.setEnabled(true);
                }else {
                    submitView.setEnabled(false);
                }
            }
        });
        edtvInputBugMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable editable = edtvInputBugMsg.getText();
                int len = editable.length();

                // Example: a paste brings the text to 120 characters, so a toast appears and the
                // text is cut to the first 100; setText runs this watcher again with length 100,
                // and its else branch then shows "100/100".
                if (len > MAX_TEXT_LENGTH) {
                    ToastUtil.showMessage(CommitQBugActivity.this,"最多可输入100个字");
                    String str = editable.toString();
                    //截取新字符
                    String newStr = str.substring(0, MAX_TEXT_LENGTH);
                    edtvInputBugMsg.setText(newStr);

                    editable = edtvInputBugMsg.getText();
                    //新字符串的长度
                    int newLen = editable.length();
                    //旧光标位置超过字符串长度
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    // The old cursor end can lie past the shortened text; clamping it keeps
                    // setSelection within range.
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);

                }else {
                    editCountTv.setText( len + "/" + MAX_TEXT_LENGTH);

                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void tryToCommit(){
        List<Integer> checked = mAdapter.getCheckedOptions();
        String inputMsg = edtvInputBugMsg.getText().toString();
        // Guards the submit even if the button state is out of step with the checked options.
        if (checked.size() == 0){
            ToastUtil.showMessage(this,"请选择错误类型");
            return;
        }

        IStudyCenterApi api = DataApiFactory.getInstance().getStudyCenterApi();
        // The request runs on a new thread because that subscribeOn is nearest the source, while
        // doOnSubscribe runs on the scheduler of the later subscribeOn, the main thread, so the
        // progress dialog is shown from the UI thread.
        api.rectifyQuestion(
                StudyCenterUserHelper.getAuthorization(),
                questionId,
                source,
                sourceId,
                getCheckOptions(checked),
                inputMsg == null ? "" :inputMsg)
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ProgressDialogUtil.show(CommitQBugActivity.this);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes>() {
                    @Override
                    public void onCompleted() {
                        // Reached after onNext, so the dialog is dismissed after a successful
                        // finish or after the failure toast in onNext.
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error ends the stream without onCompleted, so the dialog
                        // must be dismissed here too.
                        YLog.error(this,e);
                        ProgressDialogUtil.dismiss();
                        ToastUtil.showMessage(CommitQBugActivity.this,"提交失败，请稍后再试");
                    }

                    @Override
                    public void onNext(BaseRes res) {
                        // A reply can arrive and still report failure; only a successful one
                        // closes the screen.
                        if (res.isSuccessful()) {
                            ToastUtil.showMessage(CommitQBugActivity.this, "提交成功");
                            finish();
                        }else {
                            ToastUtil.showMessage(CommitQBugActivity.this, "提交失败，请稍后再试");
                            YLog.error("","纠错失败 ： " + res.getMessage());
                        }
                    }
                });
    }



    /**
     * Joins the checked option values with commas and drops the trailing comma, so [0, 2, 3] gives
     * "0,2,3". Null or empty input gives null, which tryToCommit never passes because it returns
     * early on an empty selection.
     */
    private String getCheckOptions(List<Integer> checked) {
        if (checked != null && checked.size() > 0) {
            StringBuilder buffer = new StringBuilder();
            for (Integer integer : checked) {
                buffer.append(integer).append(",");
            }

            if (buffer.length() > 0) {
                return buffer.substring(0, buffer.length() - 1);
            }
        }

        return null;
    }

    private void bindView() {
        mTitleBar = findViewById(R.id.title_bar);
        gvBugOptions = findViewById(R.id.gv_bug_options);
        edtvInputBugMsg = findViewById(R.id.edtv_input_bug_msg);
        editCountTv = findViewById(R.id.edit_count_tv);
        submitView = findViewById(R.id.submit_view);
    }

}
