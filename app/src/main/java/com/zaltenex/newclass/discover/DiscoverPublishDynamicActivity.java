/*
 * Runs the screen where a user writes and publishes a post made of text, @-mentioned users, one
 * chosen topic, and either pictures or a single video, and keeps an unsent post as a JSON draft in
 * preferences. Setup runs in a fixed order: intent extras are read, views are bound, the
 * keyboard/emotion-panel operator is built, EventBus and the topic presenter are attached, and
 * then a passed-in photo or the saved draft is restored. Publishing takes one of three routes.
 * Text-only posts go straight to the server. Videos get a decoded cover frame, then the file and
 * cover are uploaded and the post is sent. Pictures are each compressed and uploaded first, then
 * the post is sent. Upload workers share the volatile uploadFail flag, and every Rx chain is added
 * to mCompositeSubscription.
 */
package com.zaltenex.newclass.discover;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.edu24.data.ApiUtils;
import com.edu24.data.DataApiFactory;
import com.edu24.data.server.discover.entity.ArticleAuthor;
import com.edu24.data.server.discover.entity.ArticleImage;
import com.edu24.data.server.discover.entity.ArticleInfo;
import com.edu24.data.server.discover.entity.ArticleTopic;
import com.edu24.data.server.discover.entity.DiscoverAttentionUserBean;
import com.edu24.data.server.discover.entity.DiscoverDynamicRecordBean;
import com.edu24.data.server.discover.entity.DiscoverDynamicSubmitBean;
import com.edu24.data.server.discover.entity.DiscoverSimpleTopic;
import com.edu24.data.server.discover.entity.DiscoverTopic;
import com.edu24.data.server.discover.entity.DiscoverUser;
import com.edu24.data.server.discover.entity.HomeDiscoverArticleItemBean;
import com.edu24.data.server.integration.response.NotifyCreditTaskRes;
import com.edu24.data.server.response.LongRes;
import com.zaltenex.newclass.discover.adapter.DiscoverPublishTopicAdapter;
import com.zaltenex.newclass.discover.adapter.EmotionGridViewAdapter;
import com.zaltenex.newclass.discover.credittask.CreditTaskId;
import com.zaltenex.newclass.discover.emoji.EmojiIcon;
import com.zaltenex.newclass.discover.emoji.EmotionFragment;
import com.zaltenex.newclass.discover.presenter.DiscoverPublishTopicPresenter;
import com.zaltenex.newclass.discover.presenter.ui.IDiscoverPublishTopicContract;
import com.zaltenex.newclass.discover.stat.DiscoverStat;
import com.zaltenex.newclass.discover.util.AuthInterceptor;
import com.zaltenex.newclass.discover.util.DiscoverPrefUtils;
import com.zaltenex.newclass.discover.util.DiscoverUserHelper;
import com.zaltenex.newclass.discover.util.IHandleUploadVideo;
import com.zaltenex.newclass.discover.util.MultiPartUploadVideo;
import com.zaltenex.newclass.discover.util.MultipartUploadUtil;
import com.zaltenex.newclass.discover.util.SingleUploadVideo;
import com.zaltenex.newclass.discover.util.UploadException;
import com.zaltenex.newclass.discover.widget.DynamicKeyboardOperator;
import com.zaltenex.newclass.discover.widget.edittext.DynamicEditText;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.widget.photopicker.GridPhotoView;
import com.zaltenex.newclass.widget.photopicker.PickerConfig;
import com.zaltenex.newclass.widget.photopicker.entity.Photo;
import com.google.gson.Gson;
import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.AppMessage;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.image.ImageCompressor;
import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.platform.widgets.text.editText.MaxCountLimitTextWatcher;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.lorlanex.android.service.difference.DifferenceConfig;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.FuncN;
import rx.schedulers.Schedulers;

/**
 * Registers the page at the router path "/publishDynamic"; the two listed interceptors run before
 * the page opens.
 */
@RouterUri(path = {"/publishDynamic"}, interceptors = {LoginInterceptor.class, AuthInterceptor.class})
public class DiscoverPublishDynamicActivity extends DiscoverBaseActivity implements View.OnClickListener, EmotionGridViewAdapter.EventListener
        , DynamicEditText.EventListener, IDiscoverPublishTopicContract.View {
    //最外层
    protected LinearLayout mContentView;
    //表情包
    protected FrameLayout mFunctionContentView;//表情包父view

    // Scroll container for the editor; initViews gives it a gesture detector that hides the
    // keyboard and emotion panel when the user scrolls.
    protected NestedScrollView mScrollView;

    //底部图标布局
    protected ViewGroup mToolBarLayout;
    // Bottom toolbar buttons, all dispatched by onClick on their view ids; the topic button is
    // hidden when the page is opened for a fixed topic.
    protected ImageView mToolKeyboard,mToolbarEmotion,mToolbarTopic,mToolbarAtSomeone,mToolbarCamera;


    // Editor that tracks inserted @-users and topics as well as plain text; its getATUsers() and
    // getTopics() feed both drafts and submissions.
    protected DynamicEditText mDynamicEditText;

    // Holds the picked pictures or video; getPickedPhoto() and getVideoList() decide which publish
    // route commitDynamic takes.
    protected GridPhotoView mDynamicPhotoView;

    // Built in onCreate after initViews, because it needs the content view, editor, scroll view
    // and emotion container that initViews finds.
    protected DynamicKeyboardOperator mDynamicKeyboardOperator;
    // Comes from the "intent_dynamic_record" extra (default true); when false, no draft is loaded
    // on open and closing finishes without any save or discard dialog.
    protected boolean enableRecord = true;//用于存储记录开关

    // Emoji grid placed into mFunctionContentView; its clicks come back through onEmojiClick and
    // onDeleteButtonClick.
    protected EmotionFragment mEmotionFragment;

    // Source tag from the intent, attached to the publish-success event as its from-object.
    private String mSource;

    // Photo path passed in by the caller; when set, it is added to the photo view on open and the
    // saved draft is not restored.
    private String mPhotoPath;

    protected boolean mIsForward;

    // Header title, character counter and publish button; the counter and the publish button's
    // enabled state are driven by the text watcher in addEditTextChangeListener.
    protected TextView mTvHeaderTitle, mTvTextCount, mTvPublish;

    // Horizontal list of topic chips; it stays hidden until onGetTopicListSuccess makes it
    // visible.
    protected RecyclerView mTopicRecyclerView;

    // Loads the topic list when no topic was passed in; it is attached in onCreate and detached in
    // onDestroy.
    IDiscoverPublishTopicContract.Presenter<IDiscoverPublishTopicContract.View> mTopicPresenter;
    // Created fresh in each onGetTopicListSuccess call, so it is null until a topic list arrives;
    // every reader checks for null first.
    private DiscoverPublishTopicAdapter mDiscoverPublishTopicAdapter;
    // Non-null only when the intent carried a topic id above 0. This puts the page in join-topic
    // mode: the title changes, the topic button is hidden and topic chips cannot be switched.
    private DiscoverSimpleTopic mIntentDiscoverSimpleTopic;

    // Marks a failed picture or cover upload. Upload observables write it on io threads, and the
    // zip combiner and later picture uploads read it, so it is volatile; uploadPics clears it
    // before each batch.
    volatile boolean uploadFail = false;

    // Set in handleUploadVideo to the multipart or single uploader, chosen by file size.
    private IHandleUploadVideo iHandleUploadVideo;
    // Start time of a video upload; handleUploadVideo resets it and uploadVideoAndCoverInner logs
    // the elapsed time from it.
    long currentTimeMillis = System.currentTimeMillis();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getContentLayoutId());
        initIntentParams(getIntent());
        initViews();

        // Emotion panel height is three sevenths of the screen width, using integer division
        // first: a width of 1080 gives 1080 / 7 = 154, then 154 * 3 = 462 px.
        int functionViewHeight = DisplayUtils.getScreenWidth(this) / 7 * 3;
        mDynamicKeyboardOperator = DynamicKeyboardOperator.with(this)
                .setContentView(mContentView)
                .setEditText(mDynamicEditText)
                .setNestedScrollView(mScrollView)
                .setFunctionView(mFunctionContentView, functionViewHeight)
                .setEmotionButton(mToolbarEmotion)
                .setHideKeyBoardButton(mToolKeyboard)
                .build();

        // Needed so onEvent receives picks from the user and topic picker screens; it is
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);

        mTopicPresenter = new DiscoverPublishTopicPresenter<>();
        mTopicPresenter.onAttach(this);
        // 如果是从话题详情页进入的发布框，不需要再进行话题选择了
        if (mIntentDiscoverSimpleTopic != null) {
            // Wraps the passed-in topic as the only list entry, so no network topic request is
            // made in this mode.
            List<DiscoverTopic> discoverTopics = new ArrayList<>();
            DiscoverTopic discoverTopic = new DiscoverTopic();
            discoverTopic.setId(mIntentDiscoverSimpleTopic.getId());
            discoverTopic.setTopicName(mIntentDiscoverSimpleTopic.getTopicName());
            discoverTopics.add(discoverTopic);
            // Calling onGetTopicListSuccess creates the adapter, so setSelectedId must come after
            // this line; before it the adapter field is still null.
            onGetTopicListSuccess(discoverTopics);
            mDiscoverPublishTopicAdapter.setSelectedId(mIntentDiscoverSimpleTopic.getId());
        } else {
            // Result arrives asynchronously in onGetTopicListSuccess, which builds the chip list.
            mTopicPresenter.getDiscoverTopicList(DiscoverUserHelper.getAuthorization(),
                    ServiceFactory.getAppService().getIntentIdString(this));
        }

        // Runs last, so the photo view and editor exist before a photo or draft is restored into
        // them.
        initViewContent();


    }

    protected void initIntentParams(Intent intent) {
        if (null != intent) {
            // Missing extras give 0, and only an id above 0 creates the fixed topic; for example,
            // an id of 0 leaves the page in normal mode.
            long topicId = intent.getLongExtra("intent_topic_id", 0);
            String topicName = intent.getStringExtra("intent_topic_name");
            mSource = intent.getStringExtra("intent_source");
            mPhotoPath = intent.getStringExtra("intent_photo_path");
            if (topicId > 0) {
                mIntentDiscoverSimpleTopic = new DiscoverSimpleTopic();
                mIntentDiscoverSimpleTopic.setId(topicId);
                mIntentDiscoverSimpleTopic.setTopicName(topicName);
            }

            enableRecord = intent.getBooleanExtra("intent_dynamic_record", true);
        }
    }

    protected void initViewContent() {
        // A passed-in photo takes priority over the draft; the draft is restored only when no
        // photo path was given and records are enabled.
        if (!TextUtils.isEmpty(mPhotoPath)) {
            List<String> photoDatas = new ArrayList<>();
            photoDatas.add(mPhotoPath);
            mDynamicPhotoView.addPhotos(photoDatas);
        } else if (enableRecord) {
            loadRecordDynamicInfo();
        }
    }

    /**
     * 加载存储的草稿箱数据
     */
    protected void loadRecordDynamicInfo() {
        String saveRecordStr = DiscoverPrefUtils.getLastDiscoverDynamic(this);
        if (!TextUtils.isEmpty(saveRecordStr)) {
            // The draft is the JSON that showSaveContentDialog wrote from getLatestSubmitData, so
            // fields map one-to-one onto DiscoverDynamicRecordBean.
            DiscoverDynamicRecordBean discoverDynamicSubmitBean = new Gson().fromJson(saveRecordStr, DiscoverDynamicRecordBean.class);

            // Restores the text together with its topic and user spans, so later snapshots can
            // read them back from the editor.
            mDynamicEditText.setText(discoverDynamicSubmitBean.getContent(), discoverDynamicSubmitBean.getTopicList(),  discoverDynamicSubmitBean.getUserList());
            // Posted so the cursor moves to the end only after the restored text has been laid
            // out.
            mDynamicEditText.post(new Runnable() {
                @Override
                public void run() {
                    mDynamicEditText.setSelection(mDynamicEditText.getText().length());
                }
            });
            if (null != discoverDynamicSubmitBean.getImageList()
                    && discoverDynamicSubmitBean.getImageList().size() > 0) {
                mDynamicPhotoView.addPhotos(discoverDynamicSubmitBean.getImageList());
            }
            // The video is stored as a nested JSON string of a Photo, not as an object field; see
            // getLatestSubmitData.
            String videoString = discoverDynamicSubmitBean.getVideo();
            YLog.info(this,"keepon loadRecordDynamicInfo  videoString="+videoString);
            if (!TextUtils.isEmpty(videoString)) {
                // A parse failure is only logged, so the text and pictures already restored stay
                // in place.
                try {
                    Photo video = new Gson().fromJson(videoString, Photo.class);
                    if (video != null) {
                        mDynamicPhotoView.addVideo(video);
                    }
                }catch (Exception e){
                    YLog.error(this,"keepon loadRecordDynamicInfo ",e);
                }
            }
        }
    }

    // Overridable layout hook; a subclass layout must still contain every view id that initViews
    // looks up.
    protected int getContentLayoutId() {
        return R.layout.discover_activity_publish_dynamic;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTopicPresenter != null) {
            mTopicPresenter.onDetach();
        }
        EventBus.getDefault().unregister(this);
    }

    // Binds every view and wires its listeners; it must finish before the keyboard operator is
    // built in onCreate.
    @TargetApi(Build.VERSION_CODES.M)
    protected void initViews() {
        mContentView = findViewById(R.id.content_view);
        mFunctionContentView = findViewById(R.id.bottom_function_content_view);
        mToolBarLayout = findViewById(R.id.toolbar_layout);

        ImageView ivClose = findViewById(R.id.iv_close);
        mTvHeaderTitle = findViewById(R.id.tv_header_title);
        mTvTextCount = findViewById(R.id.tv_text_count);
        mTvPublish = findViewById(R.id.tv_publish);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCloseActivity();
            }
        });

        mTvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitDynamic();
            }
        });

        // Title text follows getBelongPage: one label in join-topic mode and another for a normal
        // post.
        mTvHeaderTitle.setText(getBelongPage());

        mScrollView = findViewById(R.id.scroll_view);

        mTopicRecyclerView = findViewById(R.id.topic_recyclerview);

        mToolKeyboard = findViewById(R.id.toolbar_keyboard);
        mToolKeyboard.setOnClickListener(this);

        mToolbarEmotion = findViewById(R.id.toolbar_emotion);
        mToolbarEmotion.setOnClickListener(this);

        mToolbarTopic = findViewById(R.id.toolbar_topic);
        mToolbarTopic.setOnClickListener(this);

        mToolbarAtSomeone = findViewById(R.id.toolbar_at_someone);
        mToolbarAtSomeone.setOnClickListener(this);


        mToolbarCamera = findViewById(R.id.toolbar_camera);
        mToolbarCamera.setOnClickListener(this);


        mDynamicEditText = findViewById(R.id.dynamic_edit_text);
        mDynamicEditText.setEventListener(this);


        mDynamicPhotoView = findViewById(R.id.dynamic_picture_recycler_view);


        mEmotionFragment = EmotionFragment.newInstance();
        mEmotionFragment.setEventListener(this);

        // The camera button is visible in both modes; only the topic button depends on whether a
        // topic was passed in.
        if (mIntentDiscoverSimpleTopic != null) {
            mToolbarCamera.setVisibility(View.VISIBLE);
            mToolbarTopic.setVisibility(View.GONE);
        } else {
            mToolbarCamera.setVisibility(View.VISIBLE);
            mToolbarTopic.setVisibility(View.VISIBLE);
        }

        // Videos appear in the picker only when the platform's difference config allows video
        // publishing; the grid shows 4 columns.
        boolean isShowVideo = DifferenceConfig.discoverDifferenceService.isSupportPublishVideo();
        PickerConfig pickerConfig = new PickerConfig.Builder()
                .setShowVideo(isShowVideo)
                .setColumn(4)
                .create();
        mDynamicPhotoView.setPickerConfig(pickerConfig);

        // While the soft keyboard is up, a vertical scroll or a fling hides both the keyboard and
        // the emotion panel and consumes the gesture. Otherwise the default handling runs.
        GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The check is distanceY != 0 in effect, so any vertical movement counts, not just
                // a large drag.
                if (Math.abs(distanceY) > 0 && mDynamicKeyboardOperator.isSoftInputShown()) {
                    hideInputMethod();
                    mFunctionContentView.setVisibility(View.GONE);
                    return true;
                }
                return super.onScroll(e1, e2, distanceX, distanceY);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (mDynamicKeyboardOperator.isSoftInputShown()) {
                    hideInputMethod();
                    mFunctionContentView.setVisibility(View.GONE);
                    return true;
                }
                return super.onFling(e1, e2, velocityX, velocityY);
            }
        };
        GestureDetector gestureDetector = new GestureDetector(this, gestureListener);
        // The listener returns the detector's result, so a gesture consumed to dismiss the
        // keyboard is not passed on to the scroll view.
        mScrollView.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));

        addEditTextChangeListener();

        // Puts the emoji fragment into the bottom container that the keyboard operator shows and
        // hides.
        getSupportFragmentManager().beginTransaction().replace(R.id.bottom_function_content_view, mEmotionFragment).commit();

    }

    /**
     * 监听文本输入
     */
    private void addEditTextChangeListener() {
        // The limit comes from the editor's own max length. After each change, the publish button
        // is enabled only for non-empty text, and the counter reads length/max, for example
        // "12/500" for 12 characters with a limit of 500.
        mDynamicEditText.addTextChangedListener(new MaxCountLimitTextWatcher(mDynamicEditText.getMaxLength()) {
            protected void onHandleAfterTextChanged(@androidx.annotation.NonNull Editable s, int maxCount) {
                boolean isNotEmpty = !TextUtils.isEmpty(s.toString());
                mTvPublish.setEnabled(isNotEmpty);
                if (isNotEmpty) {
                    mTvTextCount.setVisibility(View.VISIBLE);
                    mTvTextCount.setText(s.toString().length() + "/" + maxCount);
                } else {
                    mTvTextCount.setVisibility(View.GONE);
                    mTvTextCount.setText("0/" + maxCount);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Toggles the emoji panel. When it is showing, it turns INVISIBLE, which keeps its space
        // while the keyboard opens, and becomes GONE 200 ms later. When it is hidden, the keyboard
        // is hidden first and the panel becomes VISIBLE after the same 200 ms.
        if (i == R.id.toolbar_emotion) {
            hideInputMethod();
            //表情包
            if (mFunctionContentView.isShown()) {//表情包已经显示
                mFunctionContentView.setVisibility(View.INVISIBLE);
                showSoftInput();
                mDynamicEditText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mFunctionContentView.setVisibility(View.GONE);
                    }
                }, 200);
            } else {
                hideInputMethod();
                mFunctionContentView.setVisibility(View.INVISIBLE);
                mDynamicEditText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mFunctionContentView.setVisibility(View.VISIBLE);
                    }
                }, 200);
            }
        } else if (i == R.id.toolbar_topic) {
            // The chosen topic comes back as a "discover_select_topic" EventBus message handled in
            // onEvent.
            TopicAllActivity.start(this, true);
            hideInputMethod();
        } else if (i == R.id.toolbar_at_someone) {
            // The chosen user comes back as a "discover_on_select_user" message handled in
            // onEvent.
            DiscoverSelectUserActivity.showActivity(this);
            hideInputMethod();
        } else if (i == R.id.toolbar_keyboard) {
            hideInputMethod();
            mFunctionContentView.setVisibility(View.GONE);
            // Hides both the keyboard and the panel, then lets the operator update the emoji
            // button image to match.
            mDynamicKeyboardOperator.refreshEmotionButtImage();

        } else if (i == R.id.toolbar_camera) {
            if (mDynamicPhotoView != null) {
                mDynamicPhotoView.showPhotoBottomListDialog();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is passed on to the photo view; other results are
        // ignored here.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            mDynamicPhotoView.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    protected void hideInputMethod() {
        super.hideInputMethod();
    }

    @Override
    public void onBackPressed() {
        // The operator gets the first chance, for example to close an open panel, before the
        // screen is allowed to go back.
        if (mDynamicKeyboardOperator.interceptBackPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onEmojiClick(EmojiIcon emojiIcon) {
        // Inserts at the selection start, so the emoji goes at the cursor rather than the end of
        // the text.
        mDynamicEditText.getEditableText().insert(mDynamicEditText.getSelectionStart(), emojiIcon.getEmojiString());
    }

    @Override
    public void onDeleteButtonClick() {
        // Deletes one character before the cursor through the input connection, acting like a
        // backspace key.
        mDynamicEditText.getInputConnection().deleteSurroundingText(1, 0);
    }

    // Handles results from the picker screens. A selected user is added as an @-mention and the
    // keyboard reopens; a selected topic goes through insertTopic. The message objects are cast to
    // the types those screens send.
    public void onEvent(AppMessage appMessage) {
        if ("discover_on_select_user".equals(appMessage.getWhat())) {
            DiscoverAttentionUserBean userInfo = (DiscoverAttentionUserBean) appMessage.getObj();
            DiscoverUser articleATUser = new DiscoverUser();
            articleATUser.setUid(userInfo.getUid());
            articleATUser.setNickName(userInfo.getNickName());
            mDynamicEditText.addATUser(articleATUser);
            showSoftInput();
        } else if ("discover_select_topic".equals(appMessage.getWhat())) {
            DiscoverTopic topic = (DiscoverTopic) appMessage.getObj();
            insertTopic(topic.getId(), topic.getTopicName());
        }
    }

    // Any chip with the same id is removed before the topic is added at index 0 and selected. This
    // moves a re-picked topic to the front without a duplicate. With no adapter yet, a one-item
    // list is built through onGetTopicListSuccess.
    protected void insertTopic(long topicId, String topicName) {
        DiscoverTopic topicInfo = new DiscoverTopic();
        topicInfo.setId(topicId);
        topicInfo.setTopicName(topicName);
        if (mDiscoverPublishTopicAdapter != null) {
            if (mDiscoverPublishTopicAdapter.getDatas() != null) {
                for (int i = 0; i < mDiscoverPublishTopicAdapter.getDatas().size(); i++) {
                    if (mDiscoverPublishTopicAdapter.getItem(i) != null) {
                        if (mDiscoverPublishTopicAdapter.getItem(i).getId() == topicId) {
                            mDiscoverPublishTopicAdapter.removeData(i);
                            break;
                        }
                    }
                }
            }
            mDiscoverPublishTopicAdapter.addData(0, topicInfo);
            mDiscoverPublishTopicAdapter.setSelectedId(topicId);
            mDiscoverPublishTopicAdapter.notifyDataSetChanged();
        } else {
            List<DiscoverTopic> discoverTopics = new ArrayList<>();
            discoverTopics.add(topicInfo);
            onGetTopicListSuccess(discoverTopics);
        }
        showSoftInput();
    }

    // Typing the mention trigger in the editor opens the user picker; the pick returns through
    // onEvent.
    public void onTextInputATUser() {
        DiscoverSelectUserActivity.showActivity(this);
    }

    // Typing the topic trigger opens the topic picker; the chosen topic returns through onEvent.
    public void onTextInputTopic() {
        DiscoverSelectTopicActivity.showActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press is handled here; repeats fall through to super.
        // The event is always consumed, so the close dialogs run instead of the default finish.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (mDynamicKeyboardOperator.interceptBackPress()) {
                return true;
            }

            onCloseActivity();

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // Decides how closing is handled. With records off, the screen just finishes. If there are
    // pictures or text, the user is asked whether to save. If nothing is entered but an older
    // draft exists, the user is asked whether to discard it. Otherwise the screen finishes.
    protected void onCloseActivity() {
        if (enableRecord) {
            if (mDynamicPhotoView.getPickedPhoto().size() > 0
                    || !TextUtils.isEmpty(mDynamicEditText.getText().toString())) {
                //显示是否保存
                showSaveContentDialog();
            } else {
                final String saveRecordStr = DiscoverPrefUtils.getLastDiscoverDynamic(this);
                if (!TextUtils.isEmpty(saveRecordStr)) {
                    showGiveUpContentDialog();
                } else {
                    finish();
                }
            }
        } else {
            finish();
        }
    }

    // The left button ("don't save") overwrites the draft with an empty string. The right button
    // ("save") stores the JSON of getLatestSubmitData. Both then finish.
    protected void showSaveContentDialog() {
        final CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setMessage("是否保存已输入的内容");
        commonDialog.setLeftBtnText("不保存");
        commonDialog.setLeftButtonClickListener((dialog, which) -> {
            DiscoverPrefUtils.saveLastDiscoverDynamic(DiscoverPublishDynamicActivity.this, "");
            finish();
        });
        commonDialog.setRightBtnText("保存");
        commonDialog.setRightButtonClickListener((dialog, which) -> {
            DiscoverDynamicRecordBean discoverDynamicSubmitBean = getLatestSubmitData();
            Gson gson = new Gson();
            DiscoverPrefUtils.saveLastDiscoverDynamic(DiscoverPublishDynamicActivity.this, gson.toJson(discoverDynamicSubmitBean));
            finish();
        });
        commonDialog.show();
    }

    // The left button ("cancel") finishes and keeps the stored draft; the right button ("confirm")
    // clears it first.
    protected void showGiveUpContentDialog() {
        final CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setMessage("是否放弃已保存的草稿");
        commonDialog.setLeftBtnText("取消");
        commonDialog.setLeftButtonClickListener((dialog, which) -> finish());
        commonDialog.setRightBtnText("确定");
        commonDialog.setRightButtonClickListener((dialog, which) -> {
            Gson gson = new Gson();
            DiscoverPrefUtils.saveLastDiscoverDynamic(DiscoverPublishDynamicActivity.this, "");
            finish();
        });
        commonDialog.show();
    }


    // Builds the draft snapshot. Topics are read from the editor's topic spans, not from the
    // selected chip used by setBaseCommitDynamicInfo. Only the first video is kept, as a JSON
    // string.
    protected DiscoverDynamicRecordBean getLatestSubmitData() {
        DiscoverDynamicRecordBean discoverDynamicSubmitBean = new DiscoverDynamicRecordBean();
        discoverDynamicSubmitBean.setContent(mDynamicEditText.getText().toString());
        discoverDynamicSubmitBean.setImageList(mDynamicPhotoView.getPickedPhoto());
        if (mDynamicPhotoView.getVideoList() != null &&
                mDynamicPhotoView.getVideoList().size() > 0) {
            Gson gson = new Gson();
            YLog.info(this,"keepon getLatestSubmitData  video ");
            discoverDynamicSubmitBean.setVideo(gson.toJson(mDynamicPhotoView.getVideoList().get(0)));
        }
        List<DiscoverSimpleTopic> topics = new ArrayList<>();
        // The editor's topic and user collections are index-based maps; valueAt walks their
        // values, which are cast to the types the editor stores.
        for (int i = 0; i < mDynamicEditText.getTopics().size(); i++) {
            topics.add((DiscoverSimpleTopic) mDynamicEditText.getTopics().valueAt(i));
        }
        discoverDynamicSubmitBean.setTopicList(topics);
        List<DiscoverUser> ATUsers = new ArrayList<>();
        for (int i = 0; i < mDynamicEditText.getATUsers().size(); i++) {
            ATUsers.add((DiscoverUser) mDynamicEditText.getATUsers().valueAt(i));
        }
        discoverDynamicSubmitBean.setUserList(ATUsers);

        return discoverDynamicSubmitBean;
    }

    // Picks the publish route. No picked media means text only. Picked media with a non-empty
    // video list uploads the first video. Any other picked media uploads every picture.
    protected void commitDynamic() {
        if (mDynamicPhotoView.getPickedPhoto().size() == 0) {
            DiscoverDynamicSubmitBean discoverDynamicSubmitBean = getCommitDynamicInfo();
            commitToServer(discoverDynamicSubmitBean, true);
        } else {
            if (mDynamicPhotoView.getVideoList() != null &&
                    mDynamicPhotoView.getVideoList().size() > 0) {
                List<Photo> videoList = mDynamicPhotoView.getVideoList();
                loadVideoCover(videoList.get(0));
            } else {
                uploadPics(mDynamicPhotoView.getPickedPhoto());
            }
        }
    }

    // Overridable so a subclass can send text other than the raw editor content.
    protected String getCommitContent() {
        return mDynamicEditText.getText().toString();
    }

    /**
     * 无图文
     */
    protected DiscoverDynamicSubmitBean getCommitDynamicInfo() {
        // Used for the text-only route and as the base for the picture route.
        DiscoverDynamicSubmitBean discoverDynamicSubmitBean = new DiscoverDynamicSubmitBean();
        setBaseCommitDynamicInfo(discoverDynamicSubmitBean);
        return discoverDynamicSubmitBean;
    }

    /**
     * 设置最基础的参数
     *
     * @param discoverDynamicSubmitBean
     */
    protected void setBaseCommitDynamicInfo(DiscoverDynamicSubmitBean discoverDynamicSubmitBean) {
        // Fills the fields shared by every publish route: text, the selected chip topic (at most
        // one), the @-users, and the user's intent exam ids.
        discoverDynamicSubmitBean.setContent(getCommitContent());
        discoverDynamicSubmitBean.setTopicList(geSelectedTopicList());
        List<DiscoverUser> ATUsers = new ArrayList<>();
        for (int i = 0; i < mDynamicEditText.getATUsers().size(); i++) {
            ATUsers.add((DiscoverUser) mDynamicEditText.getATUsers().valueAt(i));
        }
        discoverDynamicSubmitBean.setUserList(ATUsers);

        Set<String> ids = ServiceFactory.getAppService().getIntentIds(this);
        List<Integer> intentExamIds = new ArrayList<>();
        // Each id is parsed with Integer.valueOf, so every id must be a decimal integer string; an
        // empty set gives an empty list.
        for (String id : ids) {
            intentExamIds.add(Integer.valueOf(id));
        }
        discoverDynamicSubmitBean.setSecondCategory(intentExamIds);
    }

    // Returns an empty list when there is no adapter, no data, or no selection (a selected id of 0
    // or less). Otherwise it returns the first chip whose id matches, so the list never holds more
    // than one topic.
    private List<DiscoverSimpleTopic> geSelectedTopicList() {
        List<DiscoverSimpleTopic> topics = new ArrayList<>();
        if (mDiscoverPublishTopicAdapter == null) {
            return topics;
        }
        if (mDiscoverPublishTopicAdapter.getDatas() == null) {
            return topics;
        }
        if (mDiscoverPublishTopicAdapter.getSelectedTopicId() > 0) {
            for (DiscoverTopic data : mDiscoverPublishTopicAdapter.getDatas()) {
                if (data == null) {
                    continue;
                }
                if (data.getId() == mDiscoverPublishTopicAdapter.getSelectedTopicId()) {
                    DiscoverSimpleTopic discoverSimpleTopic = new DiscoverSimpleTopic();
                    discoverSimpleTopic.setTopicName(data.getTopicName());
                    discoverSimpleTopic.setId(data.getId());
                    topics.add(discoverSimpleTopic);
                    return topics;
                }
            }
        }

        return topics;
    }

    // Final step of the picture route, called with the uploaded image URLs and sizes from
    // uploadPics.
    private void commitToServerWithPhoto(List<ArticleImage> photoUrls, boolean showProgressDialog) {
        DiscoverDynamicSubmitBean discoverDynamicSubmitBean = getCommitDynamicInfo(photoUrls);
        commitToServer(discoverDynamicSubmitBean, showProgressDialog);
    }

    /**
     * 设置图片
     *
     * @param photoUrls
     * @return
     */
    protected DiscoverDynamicSubmitBean getCommitDynamicInfo(List<ArticleImage> photoUrls) {
        // Reuses the base info, then adds the uploaded images.
        DiscoverDynamicSubmitBean discoverDynamicSubmitBean = getCommitDynamicInfo();
        discoverDynamicSubmitBean.setImageList(photoUrls);
        return discoverDynamicSubmitBean;
    }

    // Sends the post as JSON. On success, the returned id is kept and the credit-task notify is
    // chained; a notify error is replaced by an empty NotifyCreditTaskRes so the publish still
    // counts. A failed publish passes its own response on. onNext treats a NotifyCreditTaskRes as
    // success, clears the draft, posts the event and finishes; otherwise the server message or a
    // generic failure toast is shown.
    protected void commitToServer(DiscoverDynamicSubmitBean discoverDynamicSubmitBean, boolean showProgressDialog) {
        String contentJson = new Gson().toJson(discoverDynamicSubmitBean);
        YLog.info("","keepon 发布动态 ： "+contentJson);
        // A mutable holder is needed because the lambda inside flatMap can only capture
        // effectively final locals, and the id is set there and read later in onNext.
        AtomicLong publishId = new AtomicLong();
        mCompositeSubscription.add(DataApiFactory.getInstance().getDiscoverjApi()
                .submitDiscoverDynamic(DiscoverUserHelper.getAuthorization(), contentJson)
                .flatMap(response -> {
                    LongRes baseRes = response;
                    if (baseRes.isSuccessful()) {
                        if (baseRes instanceof LongRes) {
                            publishId.set(baseRes.getData());
                        }
                        // Errors from the credit call are swallowed with an empty result, so a
                        // reachable publish is never reported as failed only because the credit
                        // notify failed.
                        return DataApiFactory.getInstance().getRetrofitKjApi().notifyCreditTask(DiscoverUserHelper.getAuthorization(), CreditTaskId.DISCOVER_PUBLISH,null)
                                .onErrorResumeNext(throwable -> Observable.just(new NotifyCreditTaskRes()));
                    } else {
                        return Observable.just(baseRes);
                    }
                })

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> {
                    if (showProgressDialog) {
                        ProgressDialogUtil.show(this);
                    }
                })
                .subscribe(new Subscriber<BaseRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, "onError: ", e);
                        ToastUtil.showMessageWithFail(DiscoverPublishDynamicActivity.this, "发布失败，请重试");
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onNext(BaseRes res) {
                        ProgressDialogUtil.dismiss();
                        if (res instanceof NotifyCreditTaskRes) {
                            // A positive credit value shows the credit toast and posts a refresh
                            // event for the user's credit; a missing or zero credit gives the
                            // plain success toast.
                            if (res.isSuccessful() && ((NotifyCreditTaskRes) res).getData() != null &&
                                    ((NotifyCreditTaskRes) res).getData().getCredit() > 0) {
                                ToastUtil.showCreiditMessage(DiscoverPublishDynamicActivity.this,"创作成功", ((NotifyCreditTaskRes) res).getData().getCredit());
                                EventBus.getDefault().post(new LogicMessage(LogicType.ON_REFRESH_USER_CREDIT));
                            } else {
                                ToastUtil.showMessageWithSuccess(DiscoverPublishDynamicActivity.this, "发布成功");
                            }
                            handlePublishSuccess(discoverDynamicSubmitBean, publishId);
                            finish();
                        } else if (res.isSuccessful()) {
                            ToastUtil.showMessageWithSuccess(DiscoverPublishDynamicActivity.this, "发布成功");
                            handlePublishSuccess(discoverDynamicSubmitBean,publishId);
                            finish();
                        } else {
                            YLog.error("","发布失败 ： "+res.mStatus.code);
                            // Uses the server's status message when one is present, otherwise a
                            // generic failure text.
                            if (TextUtils.isEmpty(res.mStatus.msg)) {
                                ToastUtil.showMessageWithFail(DiscoverPublishDynamicActivity.this, "发布失败");
                            } else {
                                ToastUtil.showMessage(DiscoverPublishDynamicActivity.this, res.mStatus.msg);
                            }
                        }
                    }
                }));


    }

    // Runs only after a successful publish and before finish: it clears the draft, logs the
    // publish click for this page, and posts the new post for other screens.
    protected void handlePublishSuccess(DiscoverDynamicSubmitBean discoverDynamicSubmitBean,AtomicLong publishId){
        //清除表单
        DiscoverPrefUtils.saveLastDiscoverDynamic(this, "");
        DiscoverStat.onAppContentClick(getBelongPage(), "发布");
        postPublishArticleSuccessEvent(discoverDynamicSubmitBean, publishId.get());
    }

    // Gives both the header title and the stats page name: one label when a topic was passed in,
    // another for a plain post.
    public String getBelongPage() {
        if (mIntentDiscoverSimpleTopic != null) {
            return "参与话题";
        }
        return "发动态";
    }

    // Builds a local feed item for the published post and posts it as
    // "discover_on_publish_article", tagged with mSource. A null bean posts nothing.
    protected void postPublishArticleSuccessEvent(DiscoverDynamicSubmitBean discoverDynamicSubmitBean, long publishId) {
        if (discoverDynamicSubmitBean == null) {
            return;
        }
        HomeDiscoverArticleItemBean articleInfo = new HomeDiscoverArticleItemBean();
        articleInfo.content = discoverDynamicSubmitBean.getContent();
        articleInfo.shortArticlePictures = discoverDynamicSubmitBean.getImageList();
        if (discoverDynamicSubmitBean.getTopicList() != null
                && discoverDynamicSubmitBean.getTopicList().size() > 0) {
            List<ArticleTopic> articleTopics = new ArrayList<>();
            for (DiscoverSimpleTopic discoverSimpleTopic : discoverDynamicSubmitBean.getTopicList()) {
                ArticleTopic articleTopic = new ArticleTopic();
                articleTopic.setId(discoverSimpleTopic.getId());
                articleTopic.setTopicName(discoverSimpleTopic.getTopicName());
                articleTopics.add(articleTopic);
            }
            articleInfo.setArticleTopics(articleTopics);
        }

        ArticleAuthor articleAuthor = new ArticleAuthor();
        articleAuthor.id = DiscoverUserHelper.getUserId();
        articleAuthor.name = DiscoverUserHelper.getNickname();
        if (TextUtils.isEmpty(articleAuthor.name)) {
            articleAuthor.name = DiscoverUserHelper.getName();
        }
        articleAuthor.pic = DiscoverUserHelper.getAvatar();
        // Content type starts at 0 and becomes 2 below only when the bean has a video URL.
        articleInfo.contentType = 0;
        articleInfo.author = articleAuthor;
        articleInfo.publishTime = System.currentTimeMillis();
        articleInfo.id = publishId;

        ArticleInfo publishRootParentArticle = getPublishRootParentArticle();

        // Root fields are set only when the hook returns an article whose id is above 0.
        if (publishRootParentArticle != null && publishRootParentArticle.id > 0) {
            articleInfo.setRootId(publishRootParentArticle.getRootId());
            articleInfo.setRootParentArticle(publishRootParentArticle);
        }
        if (!TextUtils.isEmpty(discoverDynamicSubmitBean.getUserVideoUrl())) {
            articleInfo.contentType = 2;
            articleInfo.setHdUrl(discoverDynamicSubmitBean.getUserVideoUrl());
            articleInfo.setUserVideoPic(discoverDynamicSubmitBean.getUserVideoPic());
            articleInfo.setUserVideoPicHeight(discoverDynamicSubmitBean.getUserVideoPicHeight());
            articleInfo.setUserVideoPicWidth(discoverDynamicSubmitBean.getUserVideoPicWidth());
            articleInfo.setVideoWidth(discoverDynamicSubmitBean.getUserVideoWidth());
            articleInfo.setVideoHeight(discoverDynamicSubmitBean.getUserVideoHeight());
            articleInfo.setVideoHeight(discoverDynamicSubmitBean.getUserVideoHeight());
            articleInfo.setVideoDuration(discoverDynamicSubmitBean.getVideoDuration());
        }

        EventBus.getDefault().post(AppMessage.obtain("discover_on_publish_article", articleInfo).setFromObject(mSource));
    }

    // Hook that returns null in this class, so postPublishArticleSuccessEvent skips the
    // root-parent fields unless it is overridden.
    protected ArticleInfo getPublishRootParentArticle() {
        return null;
    }

    // Starts the video route. It decodes one frame as a Bitmap with Glide, where frame() takes
    // microseconds, so 200000 means 0.2 s into the video. The frame's width and height are then
    // used for both the video and the cover. The progress dialog shown here stays open through the
    // upload; a failed decode only dismisses it.
    private void loadVideoCover(Photo photo) {

        ProgressDialogUtil.show(this);
        String videoPath = photo.getPath();
        long duration = photo.getDuration();


        RequestOptions options = new RequestOptions();
        options
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .frame(200000);

        Glide.with(this).setDefaultRequestOptions(options).asBitmap().load(videoPath).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                int width = resource.getWidth();
                int height = resource.getHeight();
                handleUploadVideo(DiscoverUserHelper.getAuthorization(), videoPath,duration, resource,width ,height);
                YLog.info(this,"keepon onResourceReady width="+width+" height="+height);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                ProgressDialogUtil.dismiss();
            }
        });
    }


    // Uploads every picture and then publishes. zip emits once every source has emitted; any
    // source error ends the chain in onError. Each source is synchronous and only the zip has
    // subscribeOn, so the uploads run one after another on one io thread.
    protected void uploadPics(final List<String> pics) {
        uploadFail = false;

        List<Observable<ArticleImage>> observables = new ArrayList<>();
        for (String photoPath : pics) {
            observables.add(createObservable(photoPath));
        }
        mCompositeSubscription.add(Observable.zip(observables, new FuncN<List<ArticleImage>>() {
                    @Override
                    public List<ArticleImage> call(Object... args) {
                        // Returns the list only when no upload set the flag and every source
                        // produced a value; otherwise it returns null.
                        if (!uploadFail && args.length == observables.size()) {
                            List<ArticleImage> result = new ArrayList<>();
                            for (Object obj : args) {
                                result.add((ArticleImage) obj);
                            }
                            return result;
                        }
                        return null;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ProgressDialogUtil.show(DiscoverPublishDynamicActivity.this, "上传中");
                    }
                })
                .subscribe(new Subscriber<List<ArticleImage>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        ToastUtil.showMessage(getApplicationContext(), "发布失败，请重试");
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onNext(List<ArticleImage> strings) {
                        commitToServerWithPhoto(strings, true);
                    }
                }));
    }

    // A file large enough for MultipartUploadUtil.isNeedPart goes to the multipart uploader, and
    // smaller files to the single uploader. Both report back through the listener: success hands
    // over an Observable of the video URL, and failure ends in handlePublishError.
    private void handleUploadVideo(String passport, String videoPath, long duration, Bitmap bitmap, int width, int height) {
        currentTimeMillis = System.currentTimeMillis();
        File file = new File(videoPath);
        if (MultipartUploadUtil.isNeedPart(file.length())) {
            iHandleUploadVideo = new MultiPartUploadVideo();
        } else {
            iHandleUploadVideo = new SingleUploadVideo();
        }
        iHandleUploadVideo.handleUploadVideo(passport, videoPath, new IHandleUploadVideo.UploadListener() {

            @Override
            public void onUploadSuccess(Observable<String> videoObservable) {
                uploadVideoAndCoverInner(videoObservable, duration, bitmap, width, height);
            }

            // Subscriptions started by the uploader are added to the screen's composite
            // subscription, like the screen's own chains.
            public void onCreateSubscription(Subscription subscription) {
                mCompositeSubscription.add(subscription);
            }

            public void onFailed(Throwable throwable) {
                handlePublishError(throwable);
            }
        });
    }

    // Combines the video URL with the cover upload into one submit bean, then publishes it. An
    // empty video URL is reported as an upload failure instead of being sent.
    private void uploadVideoAndCoverInner(Observable<String> videoObservable, long duration, Bitmap bitmap, int width, int height) {

        mCompositeSubscription.add(Observable.zip(videoObservable, createCoverObservable(bitmap)
                , (videoUrl, coverUrl) -> {
                    // Elapsed time since handleUploadVideo stamped currentTimeMillis, logged only.
                    long cost = System.currentTimeMillis() - currentTimeMillis;
                    YLog.info(this, "keepon onUploadSuccess costTime=" + cost);
                    DiscoverDynamicSubmitBean discoverDynamicSubmitBean = new DiscoverDynamicSubmitBean();
                    setBaseCommitDynamicInfo(discoverDynamicSubmitBean);
                    discoverDynamicSubmitBean.setUserVideoUrl(videoUrl);
                    discoverDynamicSubmitBean.setUserVideoPic(coverUrl);
                    // Video and cover sizes both come from the decoded frame, so the four values
                    // are the same.
                    discoverDynamicSubmitBean.setUserVideoWidth(width);
                    discoverDynamicSubmitBean.setUserVideoHeight(height);
                    discoverDynamicSubmitBean.setUserVideoPicWidth(width);
                    discoverDynamicSubmitBean.setUserVideoPicHeight(height);
                    // Milliseconds become whole seconds, with a minimum of 1 for any positive
                    // duration: 2500 ms gives 2, 400 ms gives 0 and then 1, and 0 or less stays 0.
                    long videoDurationSecond = 0;
                    if (duration > 0) {
                        //服务器保存的是秒数
                        videoDurationSecond = duration / 1000;
                        if (videoDurationSecond == 0) {
                            videoDurationSecond = 1;
                        }
                    }
                    discoverDynamicSubmitBean.setVideoDuration(videoDurationSecond);

                    return discoverDynamicSubmitBean;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ProgressDialogUtil.show(DiscoverPublishDynamicActivity.this, "上传中");
                    }
                })
                .subscribe(new Subscriber<DiscoverDynamicSubmitBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        handlePublishError(e);
                    }

                    @Override
                    public void onNext(DiscoverDynamicSubmitBean videoSubmitBean) {
                        if (TextUtils.isEmpty(videoSubmitBean.getUserVideoUrl())) {
                            handlePublishError(new UploadException("upload video failed"));
                        } else {
                            commitToServer(videoSubmitBean, true);
                        }
                    }
                }));
    }

    // Shared failure end for the video route: it logs, shows the retry toast and closes the
    // progress dialog.
    private void handlePublishError(Throwable e) {
        YLog.error(this, "keepon uploadVideo", e);
        ToastUtil.showMessage(getApplicationContext(), "发布失败，请重试");
        ProgressDialogUtil.dismiss();
    }


    // Uploads the cover bitmap on an io thread and emits its URL. A null bitmap, an empty URL or
    // an IOException sets uploadFail and emits an error, so the zip fails too.
    private Observable<String> createCoverObservable(Bitmap bitmap) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String cover = "";
                if (bitmap == null) {
                    uploadFail = true;
                    subscriber.onError(new HqException("bitmap is null!"));
                } else {
                    try {
                        cover = ApiUtils.uploadImageSync(DiscoverUserHelper.getAuthorization(), bitmap);
                        if (TextUtils.isEmpty(cover)) {
                            uploadFail = true;
                            subscriber.onError(new Throwable());
                        } else {
                            subscriber.onNext(cover);
                            subscriber.onCompleted();
                        }
                    } catch (IOException e) {
                        uploadFail = true;
                        subscriber.onError(new HqException("call upload api error:" + e.getMessage()));
                    }
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    // Compresses and uploads one picture, then emits an ArticleImage with its URL and the
    // compressed size. It does nothing once another picture in the batch has set uploadFail.
    private Observable<ArticleImage> createObservable(String path) {
        return Observable.create(new Observable.OnSubscribe<ArticleImage>() {
            @Override
            public void call(Subscriber<? super ArticleImage> subscriber) {
                File pic = new File(path);
                String name = pic.getName();
                if (uploadFail) return;
                Bitmap bitmap = null;
                try {

                    // An IOException from compression leaves the bitmap null, and that is then
                    // reported as "bitmap is null!" below.
                    bitmap = ImageCompressor
                            .width()
                            .autoCompress(path);

                } catch (IOException e) {
                    e.printStackTrace();
                }
                String url = "";
                if (bitmap == null) {
                    uploadFail = true;
                    subscriber.onError(new HqException("bitmap is null!"));
                } else {
                    try {
                        url = ApiUtils.uploadImageSync(DiscoverUserHelper.getAuthorization(), bitmap);
                        if (TextUtils.isEmpty(url)) {
                            uploadFail = true;
                            subscriber.onError(new Throwable());
                        } else {
                            ArticleImage photo = new ArticleImage();
                            photo.setUrl(url);
                            // The size is read from the compressed bitmap before it is recycled,
                            // so it matches the uploaded image, not the original file.
                            photo.setWidth(bitmap.getWidth());
                            photo.setHeight(bitmap.getHeight());
                            subscriber.onNext(photo);
                            if (!bitmap.isRecycled()) {
                                bitmap.recycle();
                            }
                            subscriber.onCompleted();
                        }
                    } catch (IOException e) {
                        uploadFail = true;
                        subscriber.onError(new HqException("call upload api error:" + e.getMessage()));
                    }
                }


            }
        });
    }

    // Builds a new adapter on every call, which replaces any earlier list and its selection. A
    // chip click selects that topic, or clears the selection to 0 when it is already selected.
    // Clicks are ignored in join-topic mode so the passed-in topic stays fixed.
    @Override
    public void onGetTopicListSuccess(List<DiscoverTopic> discoverTopicList) {
        if (mTopicRecyclerView != null) {
            mTopicRecyclerView.setVisibility(View.VISIBLE);
            YLog.info(this, "DiscoverPublishDynamicActivity onGetTopicListSuccess  ");
            mTopicRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            mDiscoverPublishTopicAdapter = new DiscoverPublishTopicAdapter(this);
            mDiscoverPublishTopicAdapter.setData(discoverTopicList);
            mTopicRecyclerView.setAdapter(mDiscoverPublishTopicAdapter);
            mDiscoverPublishTopicAdapter.notifyDataSetChanged();
            mDiscoverPublishTopicAdapter.setBaseOnItemClickListener(new AbstractBaseRecycleViewAdapter.BaseOnItemClickListener<DiscoverTopic>() {
                @Override
                public void onItemClick(DiscoverTopic discoverTopic, int position) {
                    // 话题详情页进来的发布框暂时不给切换话题
                    if (mIntentDiscoverSimpleTopic != null) {
                        return;
                    }

                    if (mDiscoverPublishTopicAdapter.getSelectedTopicId() == discoverTopic.getId()) {
                        mDiscoverPublishTopicAdapter.setSelectedId(0);
                        mDiscoverPublishTopicAdapter.notifyDataSetChanged();
                    } else {
                        mDiscoverPublishTopicAdapter.setSelectedId(discoverTopic.getId());
                        mDiscoverPublishTopicAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

}
