/*
 * Base screen for writing a FAQ question and submitting it, with up to five attached pictures.
 * onCreate reads the serialized parameters from the launching intent, then calls the subclass
 * layout hook before views and listeners are wired, because both of those read the header binding
 * that the hook must set. Subclasses implement onCommitQuestionClick; from there they can call
 * uploadPics, which compresses and uploads the pictures and hands the comma-joined result to
 * commitToServer, or call commitToServer directly. commitToServer picks a request by the runtime
 * type of the parameters and, on success, posts EventBus messages and closes the screen. Leaving
 * with any entered content asks for confirmation first.
 */
package com.zaltenex.newclass.faq;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.ApiUtils;
import com.edu24.data.DataApiFactory;
import com.edu24.data.server.faq.response.FAQAddQuestionRes;
import com.zaltenex.newclass.base.AppBasePermissionActivity;
import com.zaltenex.newclass.discover.stat.DiscoverStat;
import com.zaltenex.newclass.faq.adapter.FAQPickedPicAdapter;
import com.zaltenex.newclass.faq.params.BaseFAQAnswerParams;
import com.zaltenex.newclass.faq.params.FAQCSProAnswerParams;
import com.zaltenex.newclass.faq.params.FAQCommonAnswerParams;
import com.zaltenex.newclass.faq.params.FAQQuestionAnswerParams;
import com.zaltenex.newclass.faq.params.FAQRecordAnswerParams;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.utils.StudyCenterRouter;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.zaltenex.newclass.widget.photopicker.GridPhotoView;
import com.lorlanex.android.platform.image.ImageCompressor;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.databinding.StudyCenterPublishHeaderLayoutIncludeBinding;
import com.yy.android.educommon.log.YLog;

import org.jetbrains.annotations.NotNull;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public abstract class FAQBaseCommitQuestionActivity extends AppBasePermissionActivity {

    /**
     * Picture limit handed to the photo grid in initViews.
     */
    private final int MAX_PIC_COUNT = 5;
    protected static final int MIN_TITLE_LENGTH = 0;
    protected static final int MAX_TITLE_LENGTH = 50;
    protected GridPhotoView mPhotosView;
    protected StudyCenterPublishHeaderLayoutIncludeBinding mHeaderLayoutBinding;

    /**
     * Never null after onCreate. Its concrete subclass decides which request commitToServer
     * builds, and commitToServer may write productId back into it.
     */
    protected BaseFAQAnswerParams mAnswerParams;
    /**
     * Sent as the question type in every request; onCreate sets it to 1, so the initializer of 0
     * does not reach a request.
     */
    protected int questionType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The extra must be a BaseFAQAnswerParams or a subclass of it, or the cast throws. Without
        // the extra, plain base params are used; these match no instanceof branch in
        // commitToServer, so only their isAl flag can produce a request.
        mAnswerParams = (BaseFAQAnswerParams) intent.getSerializableExtra("params");
        if (mAnswerParams == null) {
            mAnswerParams = new BaseFAQAnswerParams();
        }
        questionType = 1;

        // Must run before initViews and initListener, which dereference mHeaderLayoutBinding; a
        // subclass that does not set it here causes a NullPointerException there.
        handleSetContentView();

        initPresenter();
        initViews();
        initListener();
    }

    /**
     * Empty hook; subclasses override it to create presenters before the views are set up.
     */
    protected void initPresenter() {

    }

    /**
     * 设置布局，并在此初始化 mHeaderLayoutBinding。
     */
    protected abstract void handleSetContentView();

    /**
     * May return null for initListener, which checks it. The submit callbacks call setEnabled on
     * it without a check, so it must be non-null whenever a submission is running.
     */
    protected abstract TextView getCommitTextView();

    protected void initListener() {
        if (getCommitTextView() != null) {
            getCommitTextView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCommitQuestionClick();
                }
            });
        }
        // The close icon and the close text both go through backFinish, so the discard prompt
        // applies to each.
        mHeaderLayoutBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backFinish();
            }
        });

        mHeaderLayoutBinding.tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backFinish();
            }
        });
    }

    protected void initViews() {
        mHeaderLayoutBinding.tvHeaderTitle.setText(getHeaderTitle());
        mHeaderLayoutBinding.tvPublish.setText("发布");

        // Kept in a field because backFinish, onActivityResult and the save/restore callbacks all
        // read from it.
        mPhotosView = getPhotosView();
        mPhotosView.setMaxPictureCount(MAX_PIC_COUNT);
    }

    public abstract GridPhotoView getPhotosView();

    public abstract RecyclerView getFaqAnswerTypeRv();

    protected abstract String getHeaderTitle();

    protected void backFinish() {
        String content = getQuestionContentText();
        // Counts as untouched only when title and content are null or empty and no photo is
        // picked; one picked photo alone triggers the prompt.
        boolean editState = TextUtils.isEmpty(getQuestionTitleText()) &&
                TextUtils.isEmpty(content) &&
                mPhotosView.getPickedPhoto().size() <= 0;
        //未输入任何内容直接退出
        if (editState) {
            finish();
        } else {
            // 有内容时弹框确认
            CommonDialog.Builder builder = new CommonDialog.Builder(this);
            // The left button does nothing, so cancelling just closes the dialog; only the right
            // button finishes. Being cancelable also lets it be dismissed without leaving.
            builder
                    .setTitle("提示")
                    .setMessage("退出后内容将不保存，确定放弃编辑吗？")
                    .setLeftButton(R.string.cancel, new CommonDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(CommonDialog cd, int position) {

                        }
                    })
                    .setRightButton(R.string.ok, new CommonDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(CommonDialog cd, int position) {
                            finish();
                        }
                    })
                    .setCancelable(true)
                    .create()
                    .show();
        }
    }

    protected abstract String getQuestionContentText();

    protected abstract String getQuestionTitleText();

    /**
     * Returns null, not an empty list, for a null or empty argument; otherwise one PickedPic per
     * path, in the same order, with only its path set.
     */
    private List<FAQPickedPicAdapter.PickedPic> pathToPickedPic(String... path) {
        if (path == null || path.length == 0) {
            return null;
        }

        List<FAQPickedPicAdapter.PickedPic> result = new ArrayList<>();
        for (String s : path) {
            FAQPickedPicAdapter.PickedPic temp = new FAQPickedPicAdapter.PickedPic();
            temp.path = s;
            result.add(temp);
        }
        return result;
    }

    protected abstract void onCommitQuestionClick();

    /**
     * Sends a title-bar right click to the same commit hook as the commit view.
     */
    private TitleBar.OnRightClickListener onRightClickListener = new TitleBar.OnRightClickListener() {
        @Override
        public void onRightClick(View view, TitleBar titleBar) {
            FAQBaseCommitQuestionActivity.this.onCommitQuestionClick();
        }
    };

    /**
     * 是否发布。
     *
     * @return true - 发布，提交参数为1；false - 提交参数为0
     */
    protected boolean isPublish() {
        return true;
    }

    /**
     * isPublish mapped to the 1 or 0 passed as the last argument of every request.
     */
    private int getIsPublishParam() {
        return isPublish() ? 1 : 0;
    }

    /**
     * Builds one request observable from mAnswerParams, runs it on the io scheduler and handles
     * the result on the main thread. showProgressDialog only controls whether the dialog is shown
     * and the publish text hidden when the subscription starts; the callbacks below dismiss the
     * dialog and restore the text either way.
     */
    protected void commitToServer(String questionText, String questionDetail, String pictures, final boolean showProgressDialog) {
        Observable<FAQAddQuestionRes> observable = null;
        boolean isAl = false;
        // A non-positive productId is looked up in the local database by goods, category and user
        // id and stored back into the params, so the success path also uses the looked-up value.
        if (mAnswerParams.productId <= 0) {
            mAnswerParams.productId = DataApiFactory.getInstance().getDBApi()
                    .getProductIdByDb(mAnswerParams.goodsId, mAnswerParams.categoryId, StudyCenterUserHelper.getUserId());
        }
        // A params type that matches a branch below replaces this observable; isAl, once set here,
        // stays true either way.
        if (mAnswerParams.isAl) {
            isAl = true;
            observable = getAlFaqAddQuestionResObservable(questionText, questionDetail, pictures);
        }

        // Treated as AI-flagged regardless of its isAl field. A non-positive pid goes as null, and
        // a negative lessonId or video position goes as null while 0 is sent as 0.
        if (mAnswerParams instanceof FAQCSProAnswerParams) {
            isAl = true;
            FAQCSProAnswerParams answerParams = (FAQCSProAnswerParams) mAnswerParams;
            observable = DataApiFactory.getInstance().getFAQQuestionJApi().addCSProFAQQuestion(StudyCenterUserHelper.getAuthorization(),
                    /*faqAnswerType*/getSelectedFaqAnswerType(), questionType, questionText, questionDetail, pictures, mAnswerParams.source,
                    answerParams.categoryId, mAnswerParams.pid > 0 ? mAnswerParams.pid : null, answerParams.goodsId, answerParams.productId,
                    /*knowledge_id*/answerParams.knowledgeId, /*question_id*/null,
                    answerParams.lessonId >= 0 ? answerParams.lessonId : null,
                    answerParams.videoAskQuestionPosition >= 0 ? answerParams.videoAskQuestionPosition : null,
                    1, /*os_type*/"android",
                    /*paper_id*/null,
                    /*answer_id*/null,
                    getIsPublishParam());
        } else if (mAnswerParams instanceof FAQCommonAnswerParams) {
            // Only the isAl flag of this type picks between the shared flagged request and the
            // plain addQuestion call.
            FAQCommonAnswerParams faqCommonAnswerParams = (FAQCommonAnswerParams) mAnswerParams;
            if (faqCommonAnswerParams.isAl) {
                isAl = true;
                observable = getAlFaqAddQuestionResObservable(questionText, questionDetail, pictures);
            } else {
                // Here goods and product ids of 0 or less go as null, unlike the CSPro branch,
                // which sends them as they are.
                observable = DataApiFactory.getInstance().getFAQQuestionJApi().addQuestion(StudyCenterUserHelper.getAuthorization()
                        , 2, questionType, questionText, questionDetail, pictures, mAnswerParams.source, mAnswerParams.categoryId, mAnswerParams.pid > 0 ? mAnswerParams.pid : null,
                        mAnswerParams.goodsId > 0 ? mAnswerParams.goodsId : null, mAnswerParams.productId > 0 ? mAnswerParams.productId : null, faqCommonAnswerParams.tech_id,
                        faqCommonAnswerParams.chapterId,
                        faqCommonAnswerParams.knowledgeId,
                        /*os_type*/"android", getIsPublishParam());
            }

        } else if (mAnswerParams instanceof FAQRecordAnswerParams) {
            // Optional ids are sent only when >= 0; for example lessonId 0 is sent as 0 but -1
            // becomes null.
            FAQRecordAnswerParams faqRecordAnswerParams = (FAQRecordAnswerParams) mAnswerParams;
            observable = DataApiFactory.getInstance().getFAQQuestionJApi().addCourseQuestion(StudyCenterUserHelper.getAuthorization(),
                    /*faqAnswerType*/2, questionType, questionText, questionDetail, pictures, mAnswerParams.source,
                    /*category_id*/mAnswerParams.categoryId, mAnswerParams.pid > 0 ? mAnswerParams.pid : null, faqRecordAnswerParams.goods_id, faqRecordAnswerParams.productId,
                    /*course_id*/faqRecordAnswerParams.courseId,
                    faqRecordAnswerParams.lessonId >= 0 ? faqRecordAnswerParams.lessonId : null,
                    faqRecordAnswerParams.videoPosition >= 0 ? faqRecordAnswerParams.videoPosition : null, /*os_type*/"android",
                    faqRecordAnswerParams.courseScheduleId >= 0 ? faqRecordAnswerParams.courseScheduleId : null,
                    faqRecordAnswerParams.stageGroupId >= 0 ? faqRecordAnswerParams.stageGroupId : null,
                    faqRecordAnswerParams.stageId >= 0 ? faqRecordAnswerParams.stageId : null,
                    faqRecordAnswerParams.resourceVideoId >= 0 ? faqRecordAnswerParams.resourceVideoId : null,
                    getIsPublishParam());

        } else if (mAnswerParams instanceof FAQQuestionAnswerParams) {
            FAQQuestionAnswerParams faqQuestionAnswerParams = (FAQQuestionAnswerParams) mAnswerParams;
            if (faqQuestionAnswerParams.isAl) {
                isAl = true;
                // Unlike the record branch, lessonId must be > 0 to be sent, so 0 becomes null
                // here.
                observable = DataApiFactory.getInstance().getFAQQuestionJApi().addCSProFAQQuestion(StudyCenterUserHelper.getAuthorization(),
                        /*faqAnswerType*/getSelectedFaqAnswerType(), questionType, questionText, questionDetail, pictures, mAnswerParams.source,
                        faqQuestionAnswerParams.categoryId, mAnswerParams.pid > 0 ? mAnswerParams.pid : null, mAnswerParams.goodsId > 0 ? mAnswerParams.goodsId : null, mAnswerParams.productId > 0 ? mAnswerParams.productId : null,
                        /*knowledge_id*/faqQuestionAnswerParams.knowledgeId, /*question_id*/faqQuestionAnswerParams.questionId,
                        faqQuestionAnswerParams.lessonId > 0 ? Long.valueOf(faqQuestionAnswerParams.lessonId) : null,
                        null,
                        1, /*os_type*/"android",
                        faqQuestionAnswerParams.paperId > 0 ? faqQuestionAnswerParams.paperId : null,/*paper_id*/
                        faqQuestionAnswerParams.answerId > 0 ? faqQuestionAnswerParams.answerId : null,/*answer_id*/
                        getIsPublishParam());
            } else {
                observable = DataApiFactory.getInstance().getFAQQuestionJApi().addQuestion(StudyCenterUserHelper.getAuthorization()
                        , /*faqAnswerType*/2, questionType, questionText, questionDetail, pictures, mAnswerParams.source,
                        mAnswerParams.categoryId, mAnswerParams.pid > 0 ? mAnswerParams.pid : null,
                        mAnswerParams.goodsId > 0 ? mAnswerParams.goodsId : null, mAnswerParams.productId > 0 ? mAnswerParams.productId : null, faqQuestionAnswerParams.courseId,
                        faqQuestionAnswerParams.lessonId > 0 ? faqQuestionAnswerParams.lessonId : null, Long.valueOf(faqQuestionAnswerParams.questionId), /*os_type*/"android",
                        faqQuestionAnswerParams.paperId > 0 ? faqQuestionAnswerParams.paperId : null,/*paper_id*/
                        getIsPublishParam()
                );
            }

        }

        // No matching branch and no isAl flag, for example plain base params: nothing is sent, no
        // progress is shown, and no callback restores the views.
        if (observable == null) {
            return;
        }
        // Copied into a final local so the anonymous subscriber can read it.
        final boolean finalIsAl = isAl;
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs when the subscription starts, before the request is made.
                        if (showProgressDialog) {
                            ProgressDialogUtil.show(FAQBaseCommitQuestionActivity.this);
                            mHeaderLayoutBinding.tvPublish.setVisibility(View.INVISIBLE);
                        }
                    }
                })
                .subscribe(new Subscriber<FAQAddQuestionRes>() {
                    @Override
                    public void onCompleted() {
                        // Only the publish text is restored here; onNext has already handled the
                        // dialog and the commit view.
                        mHeaderLayoutBinding.tvPublish.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, "onError: ", e);
                        ToastUtil.showMessage(FAQBaseCommitQuestionActivity.this, getResources().getString(R.string.result_commit_question_fail));
                        ProgressDialogUtil.dismiss();
                        mHeaderLayoutBinding.tvPublish.setVisibility(View.VISIBLE);
                        // Re-enabled so that the user can retry after a failure.
                        getCommitTextView().setEnabled(true);
                    }

                    @Override
                    public void onNext(FAQAddQuestionRes questionAddRes) {
                        ProgressDialogUtil.dismiss();
                        getCommitTextView().setEnabled(true);
                        // A response can arrive without being successful; only then is the
                        // server's status message used.
                        if (questionAddRes.isSuccessful()) {
                            ToastUtil.showMessage(FAQBaseCommitQuestionActivity.this,
                                    getResources().getString(R.string.result_commit_faq_question_success));

                            DiscoverStat.onAppContentClick(getHeaderTitle(), "提交");

                            // Every successful submission broadcasts ON_FAQ_COMMIT_SUCCESS;
                            // AI-flagged ones also post the close message and open the AI detail
                            // screen.
                            EventBus.getDefault().post(new LogicMessage(LogicType.ON_FAQ_COMMIT_SUCCESS));
                            if (finalIsAl) {
                                EventBus.getDefault().post(new LogicMessage(LogicType.FAQ_CLOSE_LAST_FAQ_DETAILS));

                                // The returned id is replaced by a positive pid; for example, with
                                // pid 42 the detail screen opens for 42 whatever id the server
                                // returned.
                                long questionId = questionAddRes.getData();
                                if (mAnswerParams.pid > 0) {
                                    questionId = mAnswerParams.pid;
                                }

                                StudyCenterRouter.startAiFaqDetail(FAQBaseCommitQuestionActivity.this,
                                        mAnswerParams.categoryId,
                                        mAnswerParams.productId,
                                        questionId);
                            }

                            // The screen closes only on success; after an unsuccessful response it
                            // stays open with the commit view already re-enabled.
                            FAQBaseCommitQuestionActivity.this.finish();
                        } else {
                            // Shows the server's message when present, otherwise the generic
                            // failure text.
                            if (TextUtils.isEmpty(questionAddRes.mStatus.msg)) {
                                ToastUtil.showMessage(FAQBaseCommitQuestionActivity.this, getResources().getString(R.string.result_commit_question_fail));
                            } else {
                                ToastUtil.showMessage(FAQBaseCommitQuestionActivity.this, questionAddRes.mStatus.msg);
                            }
                        }
                    }
                });
    }

    /**
     * 提问使用的答疑类型，子类可覆盖
     */
    protected int getSelectedFaqAnswerType() {
        // Default answer type for the CSPro-style requests; the other requests pass their own
        // fixed value.
        return 2;
    }

    @NotNull
    private Observable<FAQAddQuestionRes> getAlFaqAddQuestionResObservable(String question_text, String question_text_detail, String pictures) {
        Observable<FAQAddQuestionRes> observable = DataApiFactory.getInstance().getFAQQuestionJApi().addCSProFAQQuestion(StudyCenterUserHelper.getAuthorization(),
                /*faqAnswerType*/getSelectedFaqAnswerType(), questionType, question_text, question_text_detail, pictures, mAnswerParams.source,
                mAnswerParams.categoryId, mAnswerParams.pid > 0 ? mAnswerParams.pid : null, mAnswerParams.goodsId, mAnswerParams.productId,
                /*knowledge_id*/null, /*question_id*/null,
                null, null,
                1, /*os_type*/"android",
                /*paper_id*/null, /*answer_id*/null, getIsPublishParam());
        return observable;
    }

    protected String getBelongPage() {
        return "提交答疑";
    }

    /**
     * Always returns a new, non-null list with null and empty entries dropped; for example ["a",
     * "", null, "b"] gives ["a", "b"], and null input gives an empty list.
     */
    protected List<String> removeEmpty(List<String> pickedPhoto) {
        List<String> result = new ArrayList<>();
        if (pickedPhoto != null && pickedPhoto.size() > 0) {
            for (String s : pickedPhoto) {
                if (!TextUtils.isEmpty(s)) {
                    result.add(s);
                }
            }
        }
        return result;
    }

    /**
     * pictures must not be null, because its size is read at once. Each path is compressed in
     * order on the io scheduler, all bitmaps are uploaded in one call, and the returned strings
     * are joined and sent through commitToServer with the progress dialog requested again.
     */
    protected void uploadPics(final String question_text
            , final String question_text_detail
            , final List<String> pictures) {
        Observable.create(new Observable.OnSubscribe<List<Bitmap>>() {
            @Override
            public void call(Subscriber<? super List<Bitmap>> subscriber) {
                List<Bitmap> bitmapList = new ArrayList<>(pictures.size());
                for (String path : pictures) {
                    try {
                        Bitmap bitmap = ImageCompressor.width().autoCompress(path);
                        bitmapList.add(bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // The first IOException aborts the whole batch, so no upload happens;
                        // returning stops onNext from being emitted after the error.
                        subscriber.onError(e);
                        return;
                    }
                }
                // Emits one list holding every bitmap, so the upload below runs once for the whole
                // set.
                subscriber.onNext(bitmapList);
                subscriber.onCompleted();
            }
        }).flatMap(new Func1<List<Bitmap>, Observable<List<String>>>() {
            @Override
            public Observable<List<String>> call(List<Bitmap> bitmaps) {
                // Maps the bitmap list to the list of strings the upload call returns, which
                // onNext then joins.
                return ApiUtils.uploadMultiBitmap(StudyCenterUserHelper.getAuthorization(), bitmaps);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ProgressDialogUtil.show(FAQBaseCommitQuestionActivity.this);
                        mHeaderLayoutBinding.tvPublish.setVisibility(View.INVISIBLE);
                    }
                })
                .subscribe(new Subscriber<List<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        ToastUtil.showMessage(FAQBaseCommitQuestionActivity.this, "图片上传失败");
                        ProgressDialogUtil.dismiss();
                        mHeaderLayoutBinding.tvPublish.setVisibility(View.VISIBLE);
                        getCommitTextView().setEnabled(true);
                    }

                    @Override
                    public void onNext(List<String> strings) {
                        // Joins the uploaded strings with commas; for example ["u1", "u2"] becomes
                        // "u1,u2", and an empty list gives "".
                        StringBuilder builder = new StringBuilder();
                        for (String path : strings) {
                            builder.append(path)
                                    .append(",");
                        }
                        // Drops the trailing comma left by the loop; with an empty list there is
                        // none to drop.
                        if (builder.toString().endsWith(",")) {
                            builder.deleteCharAt(builder.toString().length() - 1);
                        }
                        // The progress dialog from the upload is not dismissed before this call,
                        // so the commit's own callbacks close it.
                        commitToServer(question_text, question_text_detail, builder.toString(), true);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK reaches the photo grid; cancelled picks and other
        // request codes are ignored.
        boolean callSuc = (requestCode == 1) & (resultCode == RESULT_OK);
        if (callSuc) {
            mPhotosView.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The grid writes its picked photos into the same bundle that onRestoreInstanceState later
        // passes back to it.
        mPhotosView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        mPhotosView.onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press is routed to backFinish and consumed, so the prompt runs instead of
        // the default back handling; repeat events from a held key go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            backFinish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
