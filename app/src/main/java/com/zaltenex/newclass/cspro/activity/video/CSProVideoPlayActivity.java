/*
 * Plays one course video picked by the caller, then fills in its details from the presenter.
 * showActivity packs the launch parameters into a CSProPlayListItem plus intent extras. onCreate
 * reads them back and starts playback at once if a URL already exists for the stored definition,
 * then asks the presenter for play info. The success callback merges server fields into that same
 * targetPlayListItem and starts playback if nothing is playing yet. A timer listener drives the
 * punch-card button and the rating prompt from the playback position, while a local broadcast and
 * the paragraph callbacks move playback around question paragraphs.
 */
package com.zaltenex.newclass.cspro.activity.video;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.edu24.data.server.cspro.entity.CSProParagraphInfo;
import com.edu24.data.server.cspro.entity.CSProResource;
import com.edu24.data.server.cspro.response.CSProStudyPlanDetailRes;
import com.zaltenex.newclass.cspro.activity.question.CSProParagraphHomeworkAnswerActivity;
import com.zaltenex.newclass.cspro.bean.CSProVideoPlayParams;
import com.zaltenex.newclass.cspro.controller.TaskListController;
import com.zaltenex.newclass.cspro.presenter.CSProVideoPlayConstract;
import com.zaltenex.newclass.cspro.presenter.CSProVideoPlayPresenter;
import com.zaltenex.newclass.cspro.widget.CSProImageViewerActivity;
import com.zaltenex.newclass.cspro.widget.privateclass.CSProVideoPunchCardView;
import com.zaltenex.newclass.stat.CSProStat;
import com.zaltenex.newclass.storage.PrefStore;
import com.zaltenex.newclass.utils.StudyCenterPreUtils;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.zaltenex.newclass.video.CSProMediaController;
import com.zaltenex.newclass.video.CSProPlayListItem;
import com.lorlanex.android.platform.utils.NetworkUtils;
import com.lorlanex.android.platform.utils.TimeFormatConst;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.playercontroller.listener.IOnTimerUpdateListener;
import com.lorlanex.android.studycenter.R;

import java.util.Date;

/**
 * Every override reads or mutates the one shared targetPlayListItem rather than the controller's
 * current item, except the paragraph handler, which uses the controller's item.
 */
public class CSProVideoPlayActivity extends CSProBaseVideoPlayActivity implements CSProVideoPlayConstract.ICSProVideoPlayMvpView {
    private static final String TAG = "CSProVideoPlayActivity";

    protected CSProVideoPlayConstract.ICSProVideoPresenter mPresenter;

    private CSProVideoPunchCardView mCSProVideoPunchCardView;//视频打卡
    /**
     * Defaults to true, matching the default used when the intent extra is read in onCreate.
     */
    private boolean showHomework = true;
    private boolean showNextTask;
    private boolean showFAQQuestionButton;
    /**
     * Taken from the "playItem" extra, then changed in place by replayVideo and
     * onGetPlayInfoSuccess; it is null when the extra is absent.
     */
    private CSProPlayListItem targetPlayListItem;

    /**
     * The source label is set to the caller's simple class name, but it is left unchanged when the
     * caller is this activity itself, so replays started from inside keep the earlier source. A
     * null or non-Activity context clears it to an empty string.
     */
    public static void showActivity(Context context, CSProVideoPlayParams params){
        if (context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!(activity instanceof CSProVideoPlayActivity)) {
                soucre = context.getClass().getSimpleName();
            }
        } else {
            soucre = "";
        }
        // The item gets only identity and navigation fields here; homework, teacher, definitions
        // and paragraphs arrive later through play info.
        CSProPlayListItem item = new CSProPlayListItem();
        item.setName(params.getTitle());
        item.setDownloadedFilePath(params.getDownloadedFilePath());
        item.setResourceId(params.getResourceId());
        item.setKnowledgeId(params.getKnowledgeId());
        item.setKnowledgeName(params.getKnowledgeName());
        item.setSecondCategory(params.getSecondCategoryId());
        item.setCategoryId(params.getCategoryId());
        item.setGoodsId(params.getGoodsId());
        item.setProductId(params.getProductId());
        item.setPathId(params.getPathId());
        item.setStudyMethod(params.getStudyMethod());

        Intent intent = new Intent(context, CSProVideoPlayActivity.class);
        intent.putExtra("playItem", item);
        intent.putExtra("showNextTask", params.getShowNextTask());
        intent.putExtra("intent_category_id", params.getCategoryId());
        intent.putExtra("intent_goods_id", params.getGoodsId());
        intent.putExtra("intent_product_id", params.getProductId());
        intent.putExtra("showFAQQuestionButton", params.getShowFAQQuestionButton());
        intent.putExtra("showHomework", params.getShowHomework());
        intent.putExtra("deadline", params.getDeadline());
        intent.putExtra("path_source", params.getPathSource());
        intent.putExtra("intent_path_id", params.getPathId());
        intent.putExtra("intent_chapter_id", params.getChapterId());
        intent.putExtra("intent_study_method", params.getStudyMethod());
        intent.putExtra("intent_buy_order_id", params.getBuyOrderId());
        // plan_date is added only when non-empty, so the receiver sees the extra as missing rather
        // than blank.
        if (!TextUtils.isEmpty(params.getPlanDate())) {
            intent.putExtra("plan_date", params.getPlanDate());
        }

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so any override reached during base setup, such as
        // isNeedAddSecureFlag or getRealResourceId, sees the item instead of null.
        targetPlayListItem = getIntent().getParcelableExtra("playItem");
        super.onCreate(savedInstanceState);
        report("进入播放页", 0);
        showNextTask = getIntent().getBooleanExtra("showNextTask", false);

        showFAQQuestionButton = getIntent().getBooleanExtra("showFAQQuestionButton", false);
        showHomework = getIntent().getBooleanExtra("showHomework", true);
        // Stays 0 when the caller passed no deadline.
        homeworkDeadline = getIntent().getLongExtra("deadline", 0);

        // The presenter gets the application context and is bound to this view with onAttach;
        // onDestroy detaches it.
        mPresenter = new CSProVideoPlayPresenter(getApplicationContext());
        mPresenter.onAttach(this);
        // Only the "cspro_pass_paragraph" action is received; the same receiver instance is
        // unregistered in onDestroy.
        IntentFilter intentFilter=new IntentFilter("cspro_pass_paragraph");
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver,intentFilter);


        if (targetPlayListItem != null) {
            // Playback starts at once when the item already yields a URL for the user's preferred
            // definition, for example from a downloaded file path; otherwise it waits for
            // onGetPlayInfoSuccess.
            if (!TextUtils.isEmpty(targetPlayListItem.getPlayVideoUrl(PrefStore.getInstance().getVideoDefinition()))) {
                startPlay(targetPlayListItem);
            }

            // Play info is requested only when both the resource id and the resource type are
            // positive.
            if (targetPlayListItem.getResourceId() > 0 && targetPlayListItem.getResourceType() > 0) {
                mPresenter.getPlayInfo(StudyCenterUserHelper.getAuthorization(),
                        targetPlayListItem.getName(),
                        mCategoryId,
                        targetPlayListItem.getResourceId(),
                        targetPlayListItem.getResourceType(),
                        targetPlayListItem.getProductId()
                );
            }
            // Inside the null check, so the FAQ button keeps the controller's default when no item
            // was passed.
            mMediaController.setFQQQuestionText(showFAQQuestionButton);
        }

        //展示有无下一节任务的按钮
        mMediaController.setNextTaskButton(showNextTask && TaskListController.getInstance().getNextTask() != null);
        mMediaController.setVideoPlayListView(false);//隐藏目录
      // Bubble questions start with the current isBulletQuestion value; the listener below keeps
      // that field in sync when the user toggles them.
      mMediaController.setBulletQuestion(true,isBulletQuestion);
      mMediaController.setBulletQuestionListener(bulletQuestion);

        // Position and duration are in milliseconds, which is why three minutes is written as
        // 180000.
        mMediaController.setOnTimerUpdateListener(new IOnTimerUpdateListener() {
            @Override
            public void onTimerUpdate(long position) {
                //视频打卡
                if (mCSProVideoPunchCardView.getCanShowPunchCardBtn()) {
                    // Float division gives the played fraction; for example, position 420000 of
                    // 600000 is 0.7, which shows the button.
                    float percent = position * 1.0f / mMediaController.getDuration();
                    if (percent >= 0.7) {//大于70%，才出现
                        mCSProVideoPunchCardView.showPunchCardBtn();
                        // The controller is shown so the new button is visible even while the
                        // controls were hidden; this repeats on each tick for as long as
                        // getCanShowPunchCardBtn stays true.
                        mMediaController.show();//显示
                    }
                }
                //若是无网则不显示评价
                if (NetworkUtils.isNetworkAvailable(CSProVideoPlayActivity.this) &&
                        mOwnEvaluateBean == null &&
                        mVideoEvaluateView.getVisibility() == View.GONE &&
                        !mIsInPictureInPictureMode) {
                    // Example: duration 600000 and position 430000 leave 170000 ms, which is
                    // within 180000, so the rating view is shown; earlier ticks only enable
                    // showing.
                    long duration = mMediaController.getDuration();
                    //当课件时间大于0，并且还剩下3分钟时间的时候显示评价
                    if (duration > 0 && (duration - position) <= 180000) {
                        mVideoEvaluateView.showView();
                    } else {
                        mVideoEvaluateView.setMEnableShow(true);
                    }
                }
            }
        });
    }

    @Override
    protected void initVideoViews() {
        super.initVideoViews();
        // The punch-card view lives inside the media controller's layout; it must be found here,
        // before the timer and onGetPlayInfoSuccess use it.
        mCSProVideoPunchCardView = (CSProVideoPunchCardView) mMediaController.findViewById(R.id.cspro_video_punch_card);
        mCSProVideoPunchCardView.setLifecycle(getLifecycle());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        report("退出播放页",0);
        // Pairs with the registration in onCreate so the receiver does not outlive the activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        mPresenter.onDetach();
    }


    /**
     * Once set, every later play-info success restarts playback; nothing in this class resets it
     * to false.
     */
    private boolean isReplayVideo = false;

    @Override
    protected void replayVideo(CSProStudyPlanDetailRes.StudyPlanDetail detail) {
        super.replayVideo(detail);
        isReplayVideo = true;
        // Only identity fields are overwritten; resource type, homework and teacher keep their old
        // values until the new play info is merged.
        targetPlayListItem.setName(detail.getObjName());
        targetPlayListItem.setResourceId(detail.getResourceId());
        targetPlayListItem.setKnowledgeId(detail.getObjId());
        targetPlayListItem.setKnowledgeName(detail.getObjName());
        targetPlayListItem.setPathId(detail.getPathId());
        targetPlayListItem.setProductId(detail.getProductId());
        targetPlayListItem.setStudyMethod(detail.getStudyMethod());

        mPresenter.getPlayInfo(StudyCenterUserHelper.getAuthorization(),
                targetPlayListItem.getName(),
                mCategoryId,
                targetPlayListItem.getResourceId(),
                targetPlayListItem.getResourceType(),
                targetPlayListItem.getProductId()
        );
    }

    /**
     * Left empty, so presenter loading calls show no UI.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    protected void onCSProStatEvent(String actionType, long startTime, long endTime, String startPosition, String endPosition) {
        super.onCSProStatEvent(actionType, startTime, endTime, startPosition, endPosition);
        // Stats are sent only when a learning scene is known and an item exists.
        String learningScene = getLearningScene();
        if (TextUtils.isEmpty(learningScene) || targetPlayListItem == null) {
            return;
        }
        String knowledgeName = targetPlayListItem.getKnowledgeName();
        long knowledgeId = targetPlayListItem.getKnowledgeId();
        String resourceType = "视频";
        String reSourceName = targetPlayListItem.getName();
        long resourceId = targetPlayListItem.getResourceId();
        // Position strings take precedence; the start and end timestamps are used only when no
        // start position is given.
        if (!TextUtils.isEmpty(startPosition)) {
            CSProStat.onLearningAction(this, knowledgeName, knowledgeId, resourceType, reSourceName, resourceId, learningScene, actionType, startPosition, endPosition);
        } else {
            CSProStat.onLearningAction(this, knowledgeName, knowledgeId, resourceType, reSourceName, resourceId, learningScene, actionType, startTime, endTime);
        }
    }

    @Override
    public void onGetPlayInfoSuccess(CSProPlayListItem playListItem) {
        //init对应参数
        mPathId = targetPlayListItem.getPathId();
        // Path, product and study method come from the target item, not the response, so they
        // reflect the launch or replay values.
        mProductId = targetPlayListItem.getProductId();
        mStudyMethod = targetPlayListItem.getStudyMethod();

        // Reset first so a button state left from the previous video does not carry over.
        mCSProVideoPunchCardView.resetPunchCardBtn();
        //设置打卡数据
        if (this.mPathSource == 1 || this.mPathSource == 2) {
            // Punch-card data is supplied only for path sources 1 and 2; other sources keep the
            // reset state.
            mCSProVideoPunchCardView.setVideoData(
                    mCategoryId,
                    mChapterId,
                    mGoodsId,
                    mPathId,
                    mPathSource,
                    mProductId,
                    mStudyMethod,
                    1,
                    1);
        }
        updateTargetPlayListItemInfo(playListItem);

        // A replay always restarts with the merged item. On first load, playback starts only when
        // the controller has no current item, so a video already started in onCreate is not
        // restarted.
        if (isReplayVideo) {
            startPlay(targetPlayListItem);
        } else {
            if (mMediaController.getCurrentPlayListItem() == null) {
                //第一次播放视频
                startPlay(targetPlayListItem);
            }
        }
        //做评分的请求
        mBasePresenter.getOwnEvaluate((int) playListItem.getResourceId(), 3);
    }

    /**
     * Homework fields, teacher fields and the paragraph list are always overwritten, even with
     * empty values. Name, local path, definitions, start position and resource id are taken only
     * when the response carries a usable value; for example, a start position of 0 keeps the
     * earlier one.
     */
    private void updateTargetPlayListItemInfo(CSProPlayListItem playListItem) {
        targetPlayListItem.setHomeworkIds(playListItem.getHomeworkIds());
        targetPlayListItem.setHomeworkType(playListItem.getHomeworkType());
        targetPlayListItem.setCustomHomeworkStatus(playListItem.getCustomHomeworkStatus());
        targetPlayListItem.setCustomHomeworkId(playListItem.getCustomHomeworkId());

        if (TextUtils.isEmpty(targetPlayListItem.getName())) {
            targetPlayListItem.setName(playListItem.getName());
        }

        if (!TextUtils.isEmpty(playListItem.getDownloadedFilePath())) {
            //从接口刷新的本地视频地址
            targetPlayListItem.setDownloadedFilePath(playListItem.getDownloadedFilePath());
        }

        if (playListItem.getSupportVideoDefinitions() != null && playListItem.getSupportVideoDefinitions().size() > 0) {
            targetPlayListItem.setSupportVideoDefinitions(playListItem.getSupportVideoDefinitions());
        }

        if (playListItem.getStartPlayPosition() > 0) {
            targetPlayListItem.setStartPlayPosition(playListItem.getStartPlayPosition());
        }

        if (playListItem.getResourceId() > 0) {
            targetPlayListItem.setResourceId(playListItem.getResourceId());
        }

        targetPlayListItem.setTeacherId(playListItem.getTeacherId());
        targetPlayListItem.setTeacherName(playListItem.getTeacherName());

        // The paragraph list is replaced wholesale, so the paragraphs from the previous video are
        // dropped.
        targetPlayListItem.setParagraphInfoList(playListItem.getParagraphInfoList());
    }

    @Override
    public void onGetInfoFailure(Throwable throwable) {
        // Failures are ignored when a video is already loaded in the controller.
        if (mMediaController.getCurrentPlayListItem() == null) {
            ToastUtil.showMessage(this, "获取资源详细信息失败，请重试");
            // The page closes only when nothing is playable locally; the one-second delay posted
            // on mContentLayout keeps the toast on screen before finish.
            if (TextUtils.isEmpty(targetPlayListItem.getPlayVideoUrl(PrefStore.getInstance().getVideoDefinition()))) {
                mContentLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
            }
        }
    }

    /**
     * Set when leaving for a paragraph page while the video was playing; onResume consumes it
     * once.
     */
    private boolean isResumePlay = false;
    @Override
    protected void enterParagraphDetail(CSProParagraphInfo paragraphInfo,boolean isClick) {
      CSProPlayListItem csProPlayListItem=mMediaController.getCurrentPlayListItem();
        if (isBulletQuestion||isClick){
        if (mIsInPictureInPictureMode) {//画中画模式下，点击小问题停止播放
            if (mMediaController.isPlaying()){
                mMediaController.pause();
                if (mMediaSessionManager != null) {
                    mMediaSessionManager.updateState();
                }
            }
            return;
        }
        if (paragraphInfo.getContentType()==1){
            if (csProPlayListItem!=null){
                CSProResource resource=new CSProResource();
                // Long ids are narrowed to int by cast here and for the object id, so values
                // beyond int range wrap.
                resource.setResourceId((int)csProPlayListItem.getResourceId());
                resource.setResourceType(csProPlayListItem.getResourceType());
                resource.setResourceName(csProPlayListItem.getName());
                resource.setObjId((int)csProPlayListItem.getKnowledgeId());
                resource.setObjName(csProPlayListItem.getKnowledgeName());
                // The object type is fixed to 1 for paragraph homework opened from video.
                resource.setObjType(1);
                resource.setPathId(csProPlayListItem.getPathId());

                //页面跳转的地方
                CSProParagraphHomeworkAnswerActivity.startActivity(CSProVideoPlayActivity.this,resource,
                        csProPlayListItem.getCategoryId(), csProPlayListItem.getSecondCategory(),
                        this.mProductId,
                        (int) csProPlayListItem.getKnowledgeId(),
                        csProPlayListItem.getKnowledgeName(), this.mGoodsId, mPathSource,
                        mPlanDate, TimeFormatConst.YY_MM_DD_HH_MM_SS_FORMAT.format(new Date(mStartWatchTime)),paragraphInfo ,csProPlayListItem.getPathId());

                if (mMediaController.isPlaying()) {//暂停视频播放
                    mMediaController.pause();
                    //返回时恢复播放
                    isResumePlay = true;
                }
            }
        }else if (paragraphInfo.getContentType()==2){
            // Opens the paragraph image with its category, product and goods context, then pauses
            // in the same way as the homework branch.
            CSProImageViewerActivity.startActivity(this,csProPlayListItem.getCategoryId(), csProPlayListItem.getSecondCategory(),
                    this.mProductId,
                    this.mGoodsId,paragraphInfo,true);
            if (mMediaController.isPlaying()) {//暂停视频播放
                mMediaController.pause();
                //返回时恢复播放
                isResumePlay = true;
            }
        }
        }
    }

    /**
     * The paragraph's start and end points are in seconds and positions are in milliseconds. With
     * start 60, end 90 and position 75000, the video seeks to 90000; outside that range, or with
     * no end point, nothing happens.
     */
    private BroadcastReceiver mReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
           if (intent.getAction().equals("cspro_pass_paragraph")){
              CSProParagraphInfo paragraph= intent.getParcelableExtra("paragraph");
              if(paragraph!=null&&paragraph.getEndPoint()>0&&mMediaController.getCurrentPosition()<=paragraph.getEndPoint()*1000
                      &&mMediaController.getCurrentPosition()>=paragraph.getStartPoint()*1000) {
                  mMediaController.getCommonVideoView().seekTo(paragraph.getEndPoint() * 1000);
              }
           }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        report("切换前台",0);
        // Playback resumes only once, after returning from a paragraph page; an ordinary resume
        // does not start the video.
        if (isResumePlay){
            mMediaController.start();
            isResumePlay=false;
        }
    }

    @Override
    protected int getRealTeacherId() {
        // Returns 0 when there is no item.
        if (targetPlayListItem == null) {
            return 0;
        } else {
            return targetPlayListItem.getTeacherId();
        }
    }

    @Override
    protected long getRealResourceId() {
        // Returns 0 when there is no item, otherwise the resource id, which may have been
        // refreshed by play info.
        if (targetPlayListItem == null) {
            return 0;
        } else {
            return targetPlayListItem.getResourceId();
        }
    }

    /**
     * Stores the toggle in the activity field that enterParagraphDetail checks, and shows or hides
     * the paragraph view to match.
     */
    public CSProMediaController.IBulletQuestion bulletQuestion=new CSProMediaController.IBulletQuestion() {//气泡问题的回调
        @Override
        public void changeStatus(boolean isBulletQuestion) {
            CSProVideoPlayActivity.this.isBulletQuestion=isBulletQuestion;
            if (mMediaController != null) {
                mMediaController.showParagraphParentView(isBulletQuestion);
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Reported on every pause, including when another page opens over this one.
        report("切换后台",0);
    }

    @Override
    protected String getPageName() {
        // The page name reported to the base class is the TAG.
        return TAG;
    }

    @Override
    public void enterPiPMode() {
        // Simply defers to the base implementation.
        super.enterPiPMode();
    }

    @Override
    protected boolean isNeedAddSecureFlag() {
        // The secure flag depends on the item's second category and is off when there is no item.
        if (targetPlayListItem == null) {
            return false;
        }
        return StudyCenterPreUtils.INSTANCE.isForbiddenRecordExam(this,
                String.valueOf(targetPlayListItem.getSecondCategory()));
    }
}
