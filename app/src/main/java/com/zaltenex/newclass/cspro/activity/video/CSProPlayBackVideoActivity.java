/*
 * Plays a recorded live lesson inside the CSPro video player. One of two launch overloads fills
 * the intent, and `getIntentData` reads back the title, live lesson id and deadline.
 * `onGetResourceDetailBatchSuccess` then turns the fetched resource details into a playlist and
 * hands it to the player at `mPlayIndex`. It also requests the user's own evaluation and the goods
 * group info. During playback a timer listener shows the punch-card button from 70% progress on
 * and shows the evaluation view in the last three minutes. Lifecycle callbacks each send a report
 * event, and `mCSProVideoPunchCardView` is shared by the timer listener and the playlist builder.
 */
package com.zaltenex.newclass.cspro.activity.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import base.VideoDefinition;

import com.edu24.data.server.cspro.entity.CSProResourceDetailBean;
import com.zaltenex.newclass.cspro.activity.video.local.PlayCategorySingleton;
import com.zaltenex.newclass.cspro.bean.CSProPlayBackVideoParams;
import com.zaltenex.newclass.cspro.widget.privateclass.CSProVideoPunchCardView;
import com.zaltenex.newclass.utils.StudyCenterPreUtils;
import com.zaltenex.newclass.video.CSProPlayListItem;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.utils.NetworkUtils;
import com.lorlanex.android.playercontroller.listener.IOnTimerUpdateListener;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.studycenter.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 直播回放页面
 *
 */

public class CSProPlayBackVideoActivity extends CSProWeikeVideoPlayActivity {

    /**
     * Returned as the page name by `getPageName`.
     */
    private static final String TAG = "CSProPlayBackVideoActivity";

    /**
     * Looked up inside the media controller's layout by `initVideoViews`. The timer listener and
     * `onGetResourceDetailBatchSuccess` both dereference it, so they rely on that lookup having
     * happened first.
     */
    private CSProVideoPunchCardView mCSProVideoPunchCardView;

    /**
     * Shorter launch overload. Study method, chapter, knowledge, deadline, question ids, title and
     * live lesson id are not set here, so `getIntentData` falls back to its defaults for the last
     * three.
     */
    public static void startPlayBackVideoActivity(Context mContext, int categoryId, String resourceType, String resourceId,
                                                  int goodsId, long productId, int position, int pathSource, String planDate, long mPathId) {
        Intent intent = new Intent(mContext, CSProPlayBackVideoActivity.class);
        intent.putExtra("intent_category_id", categoryId);
        intent.putExtra("intent_resource_type", resourceType);
        intent.putExtra("intent_resource_id", resourceId);
        intent.putExtra("intent_cspro_play_index", position);
        intent.putExtra("intent_goods_id", goodsId);
        intent.putExtra("intent_product_id", productId);
        intent.putExtra("path_source", pathSource);
        // The plan date is only put when non-empty, so a blank date arrives as a missing extra
        // rather than an empty string.
        if (!TextUtils.isEmpty(planDate)) {
            intent.putExtra("plan_date", planDate);
        }
        intent.putExtra("intent_path_id", mPathId);
        mContext.startActivity(intent);
    }

    /**
     * Full launch overload. Beyond the first overload's extras it also carries the study method,
     * chapter, knowledge id, deadline, question ids, title and live lesson id.
     */
    public static void startPlayBackVideoActivity(Context mContext, CSProPlayBackVideoParams params) {
        Intent intent = new Intent(mContext, CSProPlayBackVideoActivity.class);
        intent.putExtra("intent_category_id", params.getCategoryId());
        intent.putExtra("intent_resource_type", params.getResourceType());
        intent.putExtra("intent_resource_id", params.getResourceIdStr());
        intent.putExtra("intent_cspro_play_index", params.getPlayIndex());
        intent.putExtra("intent_goods_id", params.getGoodsId());
        intent.putExtra("intent_product_id", params.getProductId());
        intent.putExtra("path_source", params.getPathSource());
        if (!TextUtils.isEmpty(params.getPlanDate())) {
            intent.putExtra("plan_date", params.getPlanDate());
        }
        intent.putExtra("intent_path_id", params.getPathId());
        intent.putExtra("intent_study_method", params.getStudyMethod());
        intent.putExtra("intent_chapter_id", params.getChapterId());
        intent.putExtra("intent_knowledge_id", params.getKnowledgeId());
        intent.putExtra("deadline", params.getDeadline());
        intent.putExtra("question_ids", params.getQuestionIds());
        intent.putExtra("title", params.getTitle());
        intent.putExtra("live_lesson_id", params.getLiveLessonId());
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The entry report is sent after the base setup, pairing with the exit report sent in
        // `onDestroy`.
        report("进入播放页", 0);
        mMediaController.setOnTimerUpdateListener(new IOnTimerUpdateListener() {
            @Override
            public void onTimerUpdate(long progress) {
                // The ratio is float division. For example, progress 42,000 ms of a 60,000 ms
                // video gives 0.7, which shows the button and the controller. With a zero duration
                // and positive progress the division yields Infinity, which also passes the check.
                if (mCSProVideoPunchCardView.getCanShowPunchCardBtn()) {
                    if (((progress * 1.0f) / (mMediaController.getDuration())) >= 0.7) {
                        mCSProVideoPunchCardView.showPunchCardBtn();
                        mMediaController.show();
                    }
                }

                /* 当前网络环境为网络，且未对改课程进行过评价（mOwnEvaluateBean == null），评价视图的喂状态为Gone */
                if (NetworkUtils.isNetworkAvailable(CSProPlayBackVideoActivity.this)
                        && mOwnEvaluateBean == null && mVideoEvaluateView.getVisibility() == View.GONE && !mIsInPictureInPictureMode) {
                    long videoDuration = mMediaController.getDuration();
                    /* 视频时长大于0，且视频未留三分钟播放以下 */
                    if (videoDuration > 0 && (videoDuration - progress <= 3 * 60 * 1000)) {
                        mVideoEvaluateView.showView();
                    } else {
                        mVideoEvaluateView.setMEnableShow(true);
                    }
                }
            }
        });

    }

    @NotNull
    @Override
    protected String getSource() {
        return "直播回放";
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // A non-empty title replaces every resource name in the playlist built later. The live
        // lesson id and deadline default to 0 when absent.
        mTitleStr = getIntent().getStringExtra("title");
        mLiveLessonId = getIntent().getIntExtra("live_lesson_id", 0);
        homeworkDeadline = getIntent().getLongExtra("deadline",0);
    }

    @Override
    public void onGetResourceDetailBatchSuccess(List<CSProResourceDetailBean> weiKeResourceDetailList) {
        // The punch-card button is reset before the new list is built, so state from a previous
        // resource does not carry over.
        mCSProVideoPunchCardView.resetPunchCardBtn();
        if (weiKeResourceDetailList != null && weiKeResourceDetailList.size() > 0) {
            //初始化配置播放地址
            ArrayList<CSProPlayListItem> playListItems = new ArrayList<>();
            boolean isHasDefinitionUrl;
            for (int i = 0; i < weiKeResourceDetailList.size(); ++i) {
                isHasDefinitionUrl = false;
                CSProResourceDetailBean bean = weiKeResourceDetailList.get(i);
                CSProPlayListItem playInfo = new CSProPlayListItem();
                playInfo.setResourceId(bean.getResourceId());
                // With a launcher-supplied title, every item in the list gets that same name.
                if (!TextUtils.isEmpty(mTitleStr)) {
                    playInfo.setName(mTitleStr);
                } else {
                    playInfo.setName(bean.getResourceName());
                }
                playInfo.setGoodsId(mGoodsId);
                playInfo.setCategoryId(mCategoryId);
                playInfo.setProductId(mProductId);
                playInfo.setLessonId(mLiveLessonId);
                playInfo.setPathId(mPathId);
                playInfo.setKnowledgeId(mKnowledgeId);
                playInfo.setSecondCategory(PlayCategorySingleton.getInstance().getSecondCategoryId());
                playInfo.setTeacherId(bean.getTeacherId());
                playInfo.setTeacherName(bean.getTeacherName());
                // Only for path sources 1 and 2 is the punch-card view given its data. The same
                // arguments are passed on each loop pass.
                if (mPathSource == 1 || mPathSource == 2) {
                    mCSProVideoPunchCardView.setVideoData(mCategoryId, mChapterId, mGoodsId, mPathId, mPathSource,
                            mProductId, mStudyMethod, 1, 2);
                }
                // Each non-empty URL is added with its own definition code: 3 for the SD URL, 2
                // for the MD URL and 1 for the HD URL. An item may end up with one, two or three
                // definitions.
                if (!TextUtils.isEmpty(bean.getSdurl())) {
                    VideoDefinition sd = new VideoDefinition(3, bean.getSdurl());
                    playInfo.addSupportVideoDefinition(sd);
                    isHasDefinitionUrl = true;
                }
                if (!TextUtils.isEmpty(bean.getMdurl())) {
                    VideoDefinition sd = new VideoDefinition(2, bean.getMdurl());
                    playInfo.addSupportVideoDefinition(sd);
                    isHasDefinitionUrl = true;
                }
                if (!TextUtils.isEmpty(bean.getHdurl())) {
                    VideoDefinition sd = new VideoDefinition(1, bean.getHdurl());
                    playInfo.addSupportVideoDefinition(sd);
                    isHasDefinitionUrl = true;
                }
                // Homework ids, type, id and status are attached only to the last item in the
                // list.
                if(i == weiKeResourceDetailList.size() - 1){
                    playInfo.setHomeworkIds(mQuestionList);
                    playInfo.setHomeworkType(bean.getHomeworkType());
                    playInfo.setCustomHomeworkId(bean.getHomeworkId());
                    playInfo.setCustomHomeworkStatus(bean.getHomeworkStatus());
                }
                // When no SD, MD or HD URL exists, the plain URL is added under code 2, so every
                // item has at least one definition.
                if (!isHasDefinitionUrl) {
                    VideoDefinition vd = new VideoDefinition(2, bean.getUrl());
                    playInfo.addSupportVideoDefinition(vd);
                }
                playListItems.add(playInfo);
            }
            setPlayList(playListItems, this.mPlayIndex);
        } else {
            // An empty or null list is reported as a failure. Execution still continues to the
            // evaluation and goods-group requests below.
            onGetResourceDetailBatchFailure(new HqException("数据为空"));
        }
        // The real resource id is narrowed to `int` for the evaluation request, which is sent with
        // type 3.
        this.mBasePresenter.getOwnEvaluate((int) this.getRealResourceId(), 3);

        mGetGoodsGroupInfoPresenter.getGoodsGroupInfo(false, ServiceFactory.getAccountService().getHqToken(), mBuyOrderId, mGoodsId);
    }

    @Override
    protected void initVideoViews() {
        super.initVideoViews();
        mCSProVideoPunchCardView = mMediaController.findViewById(R.id.cspro_video_punch_card);
        // The punch-card view is bound to this activity's lifecycle.
        mCSProVideoPunchCardView.setLifecycle(getLifecycle());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Foreground and background reports mirror `onResume` and `onPause`, each sent after the
        // base call.
        report("切换前台",0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        report("切换后台",0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        report("退出播放页",0);
    }

    @Override
    protected String getPageName() {
        return TAG;
    }

    @Override
    public void enterPiPMode() {
        super.enterPiPMode();

    }

    @Override
    protected String getFAQSourse() {
        // The FAQ source sent from this screen is "live", unlike the page's display source "直播回放".
        return "live";
    }

    /**
     * 判断是否生成录屏，防止截屏
     */
    @Override
    protected boolean isNeedAddSecureFlag() {
        // The secure flag depends on whether recording is forbidden for the current second
        // category, looked up by its id as a string.
        return StudyCenterPreUtils.INSTANCE.isForbiddenRecordExam(this,
                String.valueOf(PlayCategorySingleton.getInstance().getSecondCategoryId()));
    }
}
