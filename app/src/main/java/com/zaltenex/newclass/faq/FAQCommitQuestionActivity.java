/*
 * Runs the screen where a user writes a question with a title, body text and optional photos, then
 * submits it. The base activity drives setup: it is expected to call handleSetContentView,
 * initPresenter, initViews and initListener, and onCreate then wires the related-questions panel.
 * Typing in the title searches related questions and repositions that panel below the divider
 * line. Both text fields share an emoji filter that undoes any insertion containing emoji.
 * Submitting requires a chosen question type and sends the text either directly or after the
 * picked photos are uploaded.
 */
package com.zaltenex.newclass.faq;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.faq.entity.FAQCategory;
import com.zaltenex.newclass.faq.askquestion.adapter.FaqAnswerTypeAdapter;
import com.zaltenex.newclass.faq.askquestion.adapter.TopCategoryAdapter;
import com.zaltenex.newclass.faq.askquestion.presenter.FaqAnswerTypeContract;
import com.zaltenex.newclass.faq.askquestion.presenter.FaqAnswerTypePresenter;
import com.zaltenex.newclass.faq.params.BaseFAQAnswerParams;
import com.zaltenex.newclass.studycenter.answersdoubts.presenter.CheckAnswerPermissionContract;
import com.zaltenex.newclass.studycenter.categorylist.widget.StudyCentyVerItemDecoration;
import com.zaltenex.newclass.studycenter.observer.CheckAnswerPermissionObserver;
import com.zaltenex.newclass.utils.EmojiUtil;
import com.zaltenex.newclass.utils.StudyCenterPreUtils;
import com.zaltenex.newclass.widget.photopicker.GridPhotoView;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.platform.widgets.text.editText.MaxCountLimitEditText;
import com.lorlanex.android.platform.widgets.text.editText.MaxCountLimitTextWatcher;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.databinding.ActivityFaqCommitAnswerBinding;
import com.lorlanex.android.studycenter.model.FaqAnswerTypeBean;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Extends the shared commit screen with category chips, an answer-type grid (shown when
 * mAnswerParams.isAl is true), a public or private toggle and per-field character counters, and
 * receives the answer-type list as the presenter's view.
 */
public class FAQCommitQuestionActivity extends FAQBaseCommitQuestionActivity implements FaqAnswerTypeContract.IView {

    protected ActivityFaqCommitAnswerBinding mBinding;
    protected FaqAnswerTypePresenter mFaqAnswerTypePresenter;
    protected FaqAnswerTypeAdapter mFaqAnswerTypeAdapter;
    private TopCategoryAdapter mTopCategoryAdapter;

    /**
     * Starts this screen with the answer parameters stored under the extra key "params".
     */
    public static void showActivity(Context context, BaseFAQAnswerParams answerParams) {
        Intent intent = new Intent(context, FAQCommitQuestionActivity.class);
        intent.putExtra("params", answerParams);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mHeaderLayoutBinding.ivClose.setVisibility(View.GONE);
        mHeaderLayoutBinding.tvClose.setVisibility(View.VISIBLE);

        // Looks up the display names for the second-level and current categories; both lookups
        // rely on mAnswerParams already being filled in by super.onCreate.
        String examCategoryName = ServiceFactory.getAppService().getCategoryName(mAnswerParams.secondCategoryId);
        String categoryName = ServiceFactory.getAppService().getCategoryName(mAnswerParams.categoryId);
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(TextUtils.isEmpty(examCategoryName) ? "" : examCategoryName + " > ");
        stringBuffer.append(TextUtils.isEmpty(categoryName) ? "" : categoryName);
        // When a related question is picked in the panel, the callback hides the keyboard, copies
        // the text into the title and moves the cursor to its end. It returns the resulting title
        // text. Setting the title also fires the title's text watchers, which search again and
        // reposition the panel.
        mBinding.relatedIssues.setParams(mAnswerParams.categoryId, getLifecycle(), new Function1<String, String>() {
            @Override
            public String invoke(String s) {
                hideInputMethod();
                mBinding.etQuestionTitle.setText(s);
                if (!TextUtils.isEmpty(s)) {
                    mBinding.etQuestionTitle.setSelection(mBinding.etQuestionTitle.length());
                }
                return mBinding.etQuestionTitle.getText().toString();
            }
        });
    }

    @Override
    protected void handleSetContentView() {
        // mHeaderLayoutBinding must be taken from the inflated layout here, because onCreate reads
        // both bindings straight after super.onCreate returns.
        this.mBinding = ActivityFaqCommitAnswerBinding.inflate(LayoutInflater.from(this));
        this.mHeaderLayoutBinding = mBinding.layoutPublishHeader;

        setContentView(mBinding.getRoot());
    }

    @Override
    protected TextView getCommitTextView() {
        return mHeaderLayoutBinding.tvPublish;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The category strip and its divider appear only when the parameters ask for them.
        // Otherwise mTopCategoryAdapter stays null and no category list is requested.
        if (mAnswerParams.showCategory) {
            mBinding.rvTopCategory.setVisibility(View.VISIBLE);
            mBinding.viewCategoryDivider.setVisibility(View.VISIBLE);
            //创建默认的线性LayoutManager
            //水平排列
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            mBinding.rvTopCategory.setLayoutManager(linearLayoutManager);
            mTopCategoryAdapter = new TopCategoryAdapter(this);
            StudyCenterPreUtils.INSTANCE.getStudyDetailsSelectedCategoryId(this, mAnswerParams.goodsId);
            mTopCategoryAdapter.setSelectedCategoryId(mAnswerParams.categoryId);
            // Tapping a chip writes its id back into mAnswerParams.categoryId, so both the
            // submission and the related-question search use the new category. The whole strip is
            // then redrawn to move the highlight.
            mTopCategoryAdapter.setBaseOnItemClickListener(new AbstractBaseRecycleViewAdapter.BaseOnItemClickListener<FAQCategory>() {
                @Override
                public void onItemClick(final FAQCategory faqCategory, int position) {
                    mAnswerParams.categoryId = faqCategory.id;
                    mTopCategoryAdapter.setSelectedCategoryId(faqCategory.id);
                    mTopCategoryAdapter.notifyDataSetChanged();
                }
            });
            mBinding.rvTopCategory.setAdapter(mTopCategoryAdapter);
            //适配UI，添加右边和左边的Item添加空白页
            mBinding.rvTopCategory.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    int gapHDP = DisplayUtils.dip2px(FAQCommitQuestionActivity.this, 5);
                    int gapVDP = DisplayUtils.dip2px(FAQCommitQuestionActivity.this, 12);
                    int firstLastGapHDP = DisplayUtils.dip2px(FAQCommitQuestionActivity.this, 15);
                    int firstLastGapVDP = DisplayUtils.dip2px(FAQCommitQuestionActivity.this, 20);

                    int adapterPosition = parent.getChildAdapterPosition(view);
                    // Every chip gets a 15dp left gap. Only the last chip also gets a 15dp right
                    // gap, and the others get 5dp, so with three chips positions 0 and 1 end in
                    // 5dp and position 2 in 15dp. Top and bottom are 12dp each, and the 20dp value
                    // is not applied.
                    if (adapterPosition == parent.getAdapter().getItemCount() - 1) {
                        outRect.left = firstLastGapHDP;
                        outRect.right = firstLastGapHDP;
                    } else {
                        outRect.left = firstLastGapHDP;
                        outRect.right = gapHDP;
                    }

                    outRect.top = gapVDP;
                    outRect.bottom = gapVDP;
                }
            });
            // The observer is tied to this activity's lifecycle and reports the category list for
            // mAnswerParams.goodsId through onGetCategoryList. The permission callbacks are left
            // empty.
            getLifecycle().addObserver(new CheckAnswerPermissionObserver(mAnswerParams.goodsId, 0, new CheckAnswerPermissionContract.CheckAnswerPermissionView() {

                @Override
                public void onGetCategoryList(@NonNull final List<FAQCategory> dataList) {
                    // A selected id of 0 means no category was passed in. In that case the first
                    // returned category becomes both the highlighted chip and
                    // mAnswerParams.categoryId. An empty or null list leaves it at 0.
                    if (mTopCategoryAdapter.getSelectedCategoryId() == 0) {
                        if (dataList != null && dataList.size() > 0) {
                            int selectedCategoryId = dataList.get(0).id;
                            mTopCategoryAdapter.setSelectedCategoryId(selectedCategoryId);
                            mAnswerParams.categoryId = selectedCategoryId;
                        }
                    }
                    // addData appends rather than replaces, so a second delivery would add to the
                    // chips already shown. The divider then tracks whether any chips exist at all.
                    mTopCategoryAdapter.addData(dataList);
                    mTopCategoryAdapter.notifyDataSetChanged();

                    if (mTopCategoryAdapter.getDatas().isEmpty()) {
                        mBinding.viewCategoryDivider.setVisibility(View.GONE);
                    } else {
                        mBinding.viewCategoryDivider.setVisibility(View.VISIBLE);
                    }
                    StudyCenterPreUtils.INSTANCE.setCurGoodIds(FAQCommitQuestionActivity.this, dataList);
                }

                @Override
                public void onCheckSuccess(boolean hasPermission) {

                }

                @Override
                public void onCheckFailure(@NonNull Throwable throwable) {

                }
            }));
        }
        // The filter is installed before the listeners from initListener. This places its watcher
        // ahead of the max-count watchers on each field.
        setEmojiFilter(mBinding.etQuestionTitle);
        setEmojiFilter(mBinding.etQuestionContent);
        mBinding.etQuestionTitle.setFocusable(true);
        mBinding.etQuestionTitle.setFocusableInTouchMode(true);
        // The title takes focus and the keyboard is opened so the user can type at once.
        mBinding.etQuestionTitle.requestFocus();
        showSoftInput();
        if (mAnswerParams.isAl) {
            initFaqAnswerType();
        }
    }

    @Override
    protected void initPresenter() {
        // Attaches this activity as the presenter's view. initFaqAnswerType only requests the list
        // if this has already happened.
        mFaqAnswerTypePresenter = new FaqAnswerTypePresenter();
        mFaqAnswerTypePresenter.onAttach(this);
    }

    /**
     * Emoji-filter state shared by the watchers on both text fields. It holds the cursor and text
     * before the last change, plus a flag that marks the change caused by the filter's own
     * setText.
     */
    private int cursorPos;
    private String inputAfterText;
    private boolean resetText;

    private void setEmojiFilter(final MaxCountLimitEditText etQuestion) {
        etQuestion.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Snapshots the cursor and the full text before the edit, so an emoji insertion
                // can be undone by restoring inputAfterText.
                cursorPos = etQuestion.getSelectionEnd();
                inputAfterText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!resetText) {
                    // Only insertions of two or more chars are checked. For example, with the
                    // cursor at 4 and a 2-char emoji pasted, the inserted range is 4 to 6, clamped
                    // to the new text length, and checked for emoji.
                    if (count >= 2) {//表情符号的字符长度最小为2
                        // Both ends are clamped to the text length (subSequence's end is exclusive) so it cannot
                        // run past the new text.
                        int selectionStartPos = cursorPos + count;
                        int maxIndex = s.length();
                        if (cursorPos > maxIndex) {
                            cursorPos = maxIndex;
                        }
                        if (selectionStartPos > maxIndex) {
                            selectionStartPos = maxIndex;
                        }
                        if (cursorPos < selectionStartPos) {
                            CharSequence input = s.subSequence(cursorPos, selectionStartPos);
                            if (EmojiUtil.containsEmoji(input.toString())) {//可能是标准Emoji空字符串
                                // The flag is set before setText, because setText fires this
                                // watcher again. That nested call sees the flag, skips the check
                                // and clears it. Without the flag the restored text would be
                                // checked a second time.
                                resetText = true;
                                //过滤non-BMP Unicode Emoji字符
                                etQuestion.setText(inputAfterText);
                                CharSequence text = etQuestion.getText();
                                if (text instanceof Spannable) {
                                    Spannable spanText = (Spannable) text;
                                    // After the text is restored, the cursor goes to the end of
                                    // the text rather than back to where the user was typing.
                                    Selection.setSelection(spanText, text.length());
                                }
                            }
                        }
                    }
                } else {
                    resetText = false;
                }
                // Every title change, including the filter's restore, re-runs the related-question
                // search for the current category.
                if (etQuestion == mBinding.etQuestionTitle) {
                    mBinding.relatedIssues.searchTitle(mAnswerParams.categoryId, etQuestion.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etQuestion == mBinding.etQuestionTitle) {
                    initRelatedIssuesLocation();
                }
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();

        // The camera button opens the photo picker's bottom sheet, if the base class has provided
        // the photos view.
        mBinding.toolbarLayout.toolbarCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPhotosView != null) {
                    mPhotosView.showPhotoBottomListDialog();
                }
            }
        });

        mBinding.toolbarLayout.toolbarPublishMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state tracks the public label. Clicking while selected switches to
                // the private look and clears the state, and clicking again switches back. The
                // state starts as selected.
                boolean isActivated = v.isSelected();

                if (isActivated) {
                    mBinding.toolbarLayout.toolbarPublishMode.setTextColor(Color.parseColor("#9499A7"));
                    mBinding.toolbarLayout.toolbarPublishMode.setCompoundDrawablesWithIntrinsicBounds(R.drawable.study_center_ic_publish_private, 0, 0, 0);
                    mBinding.toolbarLayout.toolbarPublishMode.setText("私密");

                } else {
                    mBinding.toolbarLayout.toolbarPublishMode.setTextColor(Color.parseColor("#366DE8"));
                    mBinding.toolbarLayout.toolbarPublishMode.setCompoundDrawablesWithIntrinsicBounds(R.drawable.study_center_ic_publish_open, 0, 0, 0);
                    mBinding.toolbarLayout.toolbarPublishMode.setText("公开");
                }
                v.setSelected(!isActivated);
            }
        });
        mBinding.toolbarLayout.toolbarPublishMode.setSelected(true);
        mBinding.etQuestionTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search is handled and the key consumed only when a key event accompanies the
                // action. Actions delivered without an event return false and fall through to
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event != null) {
                        mBinding.relatedIssues.searchTitle(mAnswerParams.categoryId, mBinding.etQuestionTitle.getText().toString());
                        initRelatedIssuesLocation();
                        return true;
                    }
                }
                return false;
            }
        });
        mBinding.etQuestionTitle.addTextChangedListener(new MaxCountLimitTextWatcher(mBinding.etQuestionTitle.getMaxLength(), mBinding.etQuestionTitle, new MaxCountLimitTextWatcher.OnOverMaxCountListener() {
            @Override
            public void onOverMaxCount(int maxCount) {
                Toast.makeText(FAQCommitQuestionActivity.this, "字数不能超过" + maxCount, Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected void onHandleAfterTextChanged(@NonNull Editable editable, int maxCount) {
                // Shows the count as length over limit, for example "12/50", only while the title
                // has text. The submit button is re-evaluated after every change.
                if (isEtQuestionTitleNotEmpty()) {
                    mBinding.tvTitleTextCount.setVisibility(View.VISIBLE);
                    mBinding.tvTitleTextCount.setText(editable.length() + "/" + maxCount);
                } else {
                    mBinding.tvTitleTextCount.setVisibility(View.GONE);
                }
                handleSubmitButtonEnable();
            }
        });
        mBinding.etQuestionContent.addTextChangedListener(new MaxCountLimitTextWatcher(mBinding.etQuestionContent.getMaxLength(), mBinding.etQuestionContent, new MaxCountLimitTextWatcher.OnOverMaxCountListener() {
            @Override
            public void onOverMaxCount(int maxCount) {
                Toast.makeText(FAQCommitQuestionActivity.this, "字数不能超过" + maxCount, Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected void onHandleAfterTextChanged(@NonNull Editable editable, int maxCount) {
                // Same counter and submit-button update as the title, applied to the body field.
                if (isEtQuestionContentNotEmpty()) {
                    mBinding.tvContentTextCount.setVisibility(View.VISIBLE);
                    mBinding.tvContentTextCount.setText(editable.length() + "/" + maxCount);
                } else {
                    mBinding.tvContentTextCount.setVisibility(View.GONE);
                }
                handleSubmitButtonEnable();
            }
        });
    }

    private void initRelatedIssuesLocation() {
        // After a 100 ms delay, the panel's top margin is set to the divider line's on-screen y
        // minus the status bar height. For example, a line at 600 px with a 72 px status bar gives
        // a 528 px margin. The delay gives the layout a chance to settle after the text change.
        mBinding.relatedIssues.postDelayed(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                mBinding.line.getLocationOnScreen(location);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mBinding.relatedIssues.getLayoutParams();
                layoutParams.topMargin = location[1] - DisplayUtils.getStatusBarHeight(FAQCommitQuestionActivity.this);
                mBinding.relatedIssues.setLayoutParams(layoutParams);
            }
        }, 100);
    }

    protected boolean isEtQuestionTitleNotEmpty() {
        // Counts only text of non-zero length, so whitespace-only input still counts as non-empty
        // here.
        return mBinding.etQuestionTitle.getText() != null && !TextUtils.isEmpty(mBinding.etQuestionTitle.getText().toString());
    }

    protected boolean isEtQuestionContentNotEmpty() {
        return mBinding.etQuestionContent.getText() != null && !TextUtils.isEmpty(mBinding.etQuestionContent.getText().toString());
    }

    protected boolean isSubmitButtonEnable() {
        // Submit is enabled when either field has text; the title alone or the body alone is
        // enough.
        return isEtQuestionTitleNotEmpty() || isEtQuestionContentNotEmpty();
    }

    protected void handleSubmitButtonEnable() {
        if (getCommitTextView() != null) {
            getCommitTextView().setEnabled(isSubmitButtonEnable());
        }
    }

    @Override
    public GridPhotoView getPhotosView() {
        return mBinding.dynamicPictureRecyclerView;
    }

    @Override
    public RecyclerView getFaqAnswerTypeRv() {
        return mBinding.toolbarLayout.rvAnswerType;
    }

    @Override
    protected String getHeaderTitle() {
        return "我要提问";
    }

    @Override
    protected String getQuestionContentText() {
        // Returns the body with surrounding whitespace removed, or an empty string when the field
        // has no text.
        if (mBinding.etQuestionContent.getText() == null) {
            return "";
        }
        return mBinding.etQuestionContent.getText().toString().trim();
    }

    @Override
    protected String getQuestionTitleText() {
        if (mBinding.etQuestionTitle.getText() == null) {
            return "";
        }
        return mBinding.etQuestionTitle.getText().toString().trim();
    }

    @Override
    protected void onCommitQuestionClick() {
        StatAgent.onEvent(this, "QA_Asking_clickSubmit");
        String title = mBinding.etQuestionTitle.getText().toString().trim();
        String detail = getQuestionContentText();
        if (questionType == 0) {
            ToastUtil.showMessage(this, "您未选择问题类型");
            return;
        }
        StatAgent.onEvent(getApplicationContext(), "LessonsAsk_clicksubmit");
        getCommitTextView().setEnabled(false);
        List<String> mPhotoList = mPhotosView.getPickedPhoto();
        // With no picked photos the text is committed at once with a null image list. Otherwise
        // uploadPics handles the upload before committing.
        if (mPhotoList.size() == 0) {
            commitToServer(title, detail, null, true);
        } else {
            uploadPics(title, detail, mPhotoList);
        }
    }

    protected void initFaqAnswerType() {
        // The adapter is created once. Tapping an item marks its value as the single selected
        // answer type.
        if (mFaqAnswerTypeAdapter == null) {
            mFaqAnswerTypeAdapter = new FaqAnswerTypeAdapter(this);
            mFaqAnswerTypeAdapter.setBaseOnItemClickListener(new AbstractBaseRecycleViewAdapter.BaseOnItemClickListener<FaqAnswerTypeBean>() {
                @Override
                public void onItemClick(FaqAnswerTypeBean faqAnswerTypeBean, int position) {
                    mFaqAnswerTypeAdapter.refreshFaqAnswerTypeSelected(faqAnswerTypeBean.getValue());
                }
            });
        }
        if (getFaqAnswerTypeRv() != null) {
            getFaqAnswerTypeRv().setLayoutManager(new GridLayoutManager(this, 2));
            getFaqAnswerTypeRv().setAdapter(mFaqAnswerTypeAdapter);
            getFaqAnswerTypeRv().addItemDecoration(new StudyCentyVerItemDecoration(0, 0, DisplayUtils.dip2px(this, 1f),
                    2, Color.parseColor("#FFEFEFEF")));
        }
        // The answer-type list arrives asynchronously through onGetAnswerTypeListSuccess.
        if (mFaqAnswerTypePresenter != null) {
            mFaqAnswerTypePresenter.getAnswerTypeList();
        }
    }

    @Override
    public int getSelectedFaqAnswerType() {
        // Returns -1 when the answer-type grid was never set up, for example when isAl is false.
        if (mFaqAnswerTypeAdapter != null) {
            return mFaqAnswerTypeAdapter.getFaqAnswerTypeSelected();
        }
        return -1;
    }

    @Override
    public void onGetAnswerTypeListSuccess(@NonNull List<FaqAnswerTypeBean> dataList) {
        // An empty or null result keeps whatever items the grid already shows.
        if (mFaqAnswerTypeAdapter != null && dataList != null && dataList.size() > 0) {
            mFaqAnswerTypeAdapter.setData(dataList);
            mFaqAnswerTypeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetAnswerTypeListFailure(@NonNull Throwable e) {

    }

    @Override
    public void onChangeFaqAnswerTypeSuccess() {

    }

    @Override
    public void onChangeFaqAnswerTypeFailure(@NonNull Throwable e) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches and drops the presenter so later results are not delivered to a destroyed
        // activity, and so initFaqAnswerType skips the request.
        if (mFaqAnswerTypePresenter != null) {
            mFaqAnswerTypePresenter.onDetach();
            mFaqAnswerTypePresenter = null;
        }
    }
}
