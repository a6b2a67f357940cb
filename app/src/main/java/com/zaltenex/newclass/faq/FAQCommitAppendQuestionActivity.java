/*
 * Follow-up question screen built on the hooks of FAQBaseCommitQuestionActivity: it supplies the
 * layout, the commit button, the photo grid and the texts that the base asks for. The question
 * title comes from the passed params, so the user types only the detail. A text watcher keeps a
 * character counter and enables the commit button while the trimmed text is non-empty. On commit
 * the detail is checked again and the button is disabled. The detail is then sent straight through
 * commitToServer, or through uploadPics first when photos were picked.
 */
package com.zaltenex.newclass.faq;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.faq.params.BaseFAQAnswerParams;
import com.zaltenex.newclass.widget.photopicker.GridPhotoView;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.databinding.ActivityFaqCommitAppendAnswerBinding;
import com.lorlanex.android.studycenter.databinding.StudyCenterPublishHeaderLayoutIncludeBinding;

import java.util.List;

/**
 * 追问：对已有问题（params.pid）继续提问。问题标题沿用父问题的标题，只填写追问内容和图片；
 * 提交走基类的 commitToServer（pid 作为父问题 id 发送）。
 */
public class FAQCommitAppendQuestionActivity extends FAQBaseCommitQuestionActivity {

    /**
     * The cap on the detail. The counter shows the raw length, while the commit check measures the
     * trimmed text.
     */
    private static final int MAX_DETAIL_LENGTH = 500;

    private ActivityFaqCommitAppendAnswerBinding mBinding;

    /**
     * The params travel under the extra key "params".
     */
    public static void showActivity(Context context, BaseFAQAnswerParams answerParams) {
        Intent intent = new Intent(context, FAQCommitAppendQuestionActivity.class);
        intent.putExtra("params", answerParams);
        context.startActivity(intent);
    }

    @Override
    protected void handleSetContentView() {
        // Inflated without a parent; its root becomes the content view below.
        mBinding = ActivityFaqCommitAppendAnswerBinding.inflate(LayoutInflater.from(this));
        // This screen shows the title bar and the commit button; the base keeps its publish state
        // on the header binding, which stays out of the view tree here.
        mHeaderLayoutBinding = StudyCenterPublishHeaderLayoutIncludeBinding.inflate(LayoutInflater.from(this));
        setContentView(mBinding.getRoot());
    }

    @Override
    protected TextView getCommitTextView() {
        return mBinding.commitButton;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mBinding.titleBar.setTitle(getHeaderTitle());
        mBinding.questionDescriptionTitle.setText(mAnswerParams.title);
        // The button starts disabled and only the text watcher turns it on.
        mBinding.commitButton.setText("提交");
        mBinding.commitButton.setEnabled(false);
        mBinding.textDetailLimit.setText("0/" + MAX_DETAIL_LENGTH);
        mBinding.textImageTips.setText("最多上传5张图片");
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.titleBar.setOnLeftClickListener(new TitleBar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View view, TitleBar titleBar) {
                // The title bar's left button leaves through the base's backFinish.
                backFinish();
            }
        });
        mBinding.textImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image entry opens the photo grid's picker dialog.
                mPhotosView.showPhotoBottomListDialog();
            }
        });
        mBinding.commitQuestionDetailText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mBinding.textDetailLimit.setText(s.length() + "/" + MAX_DETAIL_LENGTH);
                // Whitespace-only input keeps the button disabled, for example "   " trims to
                // length 0.
                mBinding.commitButton.setEnabled(s.toString().trim().length() > 0);
            }
        });
    }

    @Override
    public GridPhotoView getPhotosView() {
        return mBinding.gridPhotoView;
    }

    @Override
    public RecyclerView getFaqAnswerTypeRv() {
        // This screen has no answer-type list, so it returns null.
        return null;
    }

    @Override
    protected String getHeaderTitle() {
        return "追问";
    }

    @Override
    protected String getQuestionContentText() {
        return mBinding.commitQuestionDetailText.getText().toString().trim();
    }

    @Override
    protected String getQuestionTitleText() {
        // Left empty; onCommitQuestionClick sends the parent question's title from the params
        // instead.
        return "";
    }

    @Override
    protected void onCommitQuestionClick() {
        String detail = getQuestionContentText();
        if (TextUtils.isEmpty(detail)) {
            ToastUtil.showMessage(this, "请输入追问内容");
            return;
        }
        // Example: 501 characters after trimming stops here with a toast and nothing is sent.
        if (detail.length() > MAX_DETAIL_LENGTH) {
            ToastUtil.showMessage(this, "字数不能超过" + MAX_DETAIL_LENGTH);
            return;
        }
        // Disabled before the upload or commit starts, so a second tap cannot send the question
        // twice.
        getCommitTextView().setEnabled(false);
        // The picked photo list passes through removeEmpty, and only a non-empty result goes to
        // upload.
        List<String> photos = removeEmpty(mPhotosView.getPickedPhoto());
        if (photos.isEmpty()) {
            commitToServer(mAnswerParams.title, detail, null, true);
        } else {
            uploadPics(mAnswerParams.title, detail, photos);
        }
    }
}
