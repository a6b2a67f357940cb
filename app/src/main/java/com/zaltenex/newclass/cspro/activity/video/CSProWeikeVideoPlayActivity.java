/*
 * Plays a list of micro-lecture videos, either handed in ready-made through the launch intent or
 * built from a batch resource-detail request keyed by resource id and type. On the request path,
 * onCreate first resolves the question ids for the resource, then asks the presenter. The
 * presenter calls back onGetResourceDetailBatchSuccess, which turns each detail bean into a
 * play-list item and hands the list to the base player. replayVideo reuses that request path with
 * fields taken from a study-plan entry, and the presenter is created lazily so either entry path
 * can reach it.
 */
package com.zaltenex.newclass.cspro.activity.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import base.VideoDefinition;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.cspro.entity.CSProResourceDetailBean;
import com.edu24.data.server.cspro.entity.CSProResourceLiveInfo;
import com.edu24.data.server.cspro.entity.CSProStageTaskBean;
import com.edu24.data.server.cspro.response.CSProStudyPlanDetailRes;
import com.zaltenex.newclass.cspro.activity.video.local.PlayCategorySingleton;
import com.zaltenex.newclass.cspro.presenter.CSProGetResourceInfoBatchContract;
import com.zaltenex.newclass.cspro.presenter.CSProGetResourceInfoBatchPresenter;
import com.zaltenex.newclass.stat.CSProStat;
import com.zaltenex.newclass.utils.StudyCenterPreUtils;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.zaltenex.newclass.video.CSProPlayListItem;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Acts as the batch view for the presenter, so the request callbacks below are what move the
 * screen from empty to playing or to closing.
 */
public class CSProWeikeVideoPlayActivity extends CSProBaseVideoPlayActivity implements CSProGetResourceInfoBatchContract.BatchView{
    /**
     * Stays null when the activity starts with a ready play list and no replay happens, which is
     * why onDestroy checks it before detaching.
     */
    protected CSProGetResourceInfoBatchPresenter mCSProResourcePresenter;
    /**
     * In the shown code these two fields are written only by replayVideo, from the study-plan
     * entry being replayed.
     */
    protected String mTitleStr = null;
    protected int mLiveLessonId;
    private ArrayList<CSProPlayListItem> mCSProPlayListItems;
    protected int mPlayIndex; // 当前播放的资源索引
    /**
     * Comes from the intent, or is replaced in replayVideo by the entry's playback resource ids
     * string; it is both the request key and the match key in getCurrentQuestionIds.
     */
    private String mResourceId;
    private String mResourceType;
    protected List<Long> mQuestionList; //题目列表，需要与播放的微课对应
    /**
     * Entry with a prepared play list; onCreate plays it directly and sends no resource request.
     */
    public static void startActivity(Context context, int categoryId, ArrayList<CSProPlayListItem> CSProPlayListItems, int goodsId, long productId, int playIndex, int pathSource,String planDate,long pathId) {
        Intent intent = new Intent(context, CSProWeikeVideoPlayActivity.class);
        intent.putExtra("intent_category_id", categoryId);
        intent.putExtra("intent_cspro_play_list", CSProPlayListItems);
        intent.putExtra("intent_cspro_play_index", playIndex);
        intent.putExtra("intent_goods_id", goodsId);
        intent.putExtra("intent_product_id", productId);
        intent.putExtra("path_source", pathSource);
        intent.putExtra("intent_path_id", pathId);
        // The plan date extra is only put when non-empty, so a reader of "plan_date" sees either a
        // real value or no extra at all.
        if(!TextUtils.isEmpty(planDate)){
            intent.putExtra("plan_date", planDate);
        }
        context.startActivity(intent);
    }

    /**
     * Entry with only a resource type and id; no play list extra is put, so onCreate takes the
     * server-request path.
     */
    public static void startActivity(Context context, int categoryId, String resourceType,
                                     String resourceId,
                                     int goodId, long productId, int playIndex, int pathSource, String planDate, long pathId) {
        Intent intent = new Intent(context, CSProWeikeVideoPlayActivity.class);
        intent.putExtra("intent_category_id", categoryId);
        intent.putExtra("intent_resource_type", resourceType);
        intent.putExtra("intent_resource_id", resourceId);
        intent.putExtra("intent_cspro_play_index", playIndex);
        intent.putExtra("intent_goods_id", goodId);
        intent.putExtra("intent_product_id", productId);
        intent.putExtra("path_source", pathSource);
        intent.putExtra("intent_path_id", pathId);
        if (!TextUtils.isEmpty(planDate)) {
            intent.putExtra("plan_date", planDate);
        }
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置数据源
        soucre = getSource();
        getIntentData();
        // There are two entry paths. If a play list was passed it plays directly; otherwise the
        // list is built from a server request keyed by resource id and type, and that path
        // creates the presenter at once.
        if (mCSProPlayListItems != null && mCSProPlayListItems.size() > 0){
            setPlayList(mCSProPlayListItems, mPlayIndex);
        }else {
            mMediaController.setVideoPlayListView(false);
            mCSProResourcePresenter = new CSProGetResourceInfoBatchPresenter(DataApiFactory.getInstance().getCSProApi());
            mCSProResourcePresenter.onAttach(this);
            // Must run before the request so mQuestionList is already set when the success
            // callback attaches it to the last item.
            getCurrentQuestionIds();
            getDataFromServer();
        }
        // Runs on both entry paths, so neither one shows the next-task button.
        mMediaController.setNextTaskButton(false);
    }

    /**
     * Missing extras leave a null list, index 0 and a null id and type; a null or empty list is
     * what sends onCreate down the request path.
     */
    protected void getIntentData() {
        mCSProPlayListItems = (ArrayList<CSProPlayListItem>) getIntent().getSerializableExtra("intent_cspro_play_list");
        mPlayIndex = getIntent().getIntExtra("intent_cspro_play_index", 0);
        mResourceId = getIntent().getStringExtra("intent_resource_id");
        mResourceType = getIntent().getStringExtra("intent_resource_type");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCSProResourcePresenter != null){
            mCSProResourcePresenter.onDetach();
        }
    }

    /**
     * Subclasses can override this label; it is read both in onCreate and for each learning-action
     * stat event.
     */
    @NotNull
    protected String getSource() {
        //返回数据源名称，这里是微课
        return "微课";
    }

    @Override
    protected void setPlayList(ArrayList<CSProPlayListItem> playList, int playIndex) {
        super.setPlayList(playList, playIndex);
        mMediaController.setFQQQuestionText(false);
    }

    @Override
    protected void replayVideo(CSProStudyPlanDetailRes.StudyPlanDetail studyPlanDetail) {
        super.replayVideo(studyPlanDetail);
        CSProResourceLiveInfo resourceLiveInfo = studyPlanDetail.getResourceLive();
        if (resourceLiveInfo == null) {
            return;
        }
        String playbackResIds = resourceLiveInfo.getPlaybackResIds();
        if (TextUtils.isEmpty(playbackResIds)) {
            return;
        }
        mResourceId = playbackResIds;
        mResourceType = String.valueOf(studyPlanDetail.getResourceType());
        mQuestionList = studyPlanDetail.getQuestionList();
        mTitleStr = studyPlanDetail.getObjName();
        mLiveLessonId = resourceLiveInfo.getLiveLessonId();
        mPathId = studyPlanDetail.getPathId();
        mProductId = studyPlanDetail.getProductId();
        mStudyMethod = studyPlanDetail.getStudyMethod();
        mChapterId = studyPlanDetail.getChapterId();
        mKnowledgeId = studyPlanDetail.getObjId();
        getDataFromServer();
    }

    /**
     * Looks for the study-plan entry whose playback ids string equals mResourceId and takes its
     * question list. The autonomy stages are searched first, then the planning list, then the
     * "question_ids" intent extra; the first match wins.
     */
    private void getCurrentQuestionIds() {
        // With no resource id nothing can match, so mQuestionList keeps its current value, null on
        // a fresh start.
        if (TextUtils.isEmpty(mResourceId)) {
            return;
        }
        if (mAutonomyList != null && mAutonomyList.size() > 0) {
            for (CSProStageTaskBean csProStageTaskBean : mAutonomyList) {
                List<CSProStageTaskBean.ResultDTO> result = csProStageTaskBean.getResult();
                if (result == null || result.size() <= 0) {
                    continue;
                }
                for (CSProStageTaskBean.ResultDTO resultDTO : result) {
                    List<CSProStudyPlanDetailRes.StudyPlanDetail> list = resultDTO.getList();
                    if (list == null || list.size() <= 0) {
                        continue;
                    }
                    for (CSProStudyPlanDetailRes.StudyPlanDetail studyPlanDetail : list) {
                        if (studyPlanDetail == null) {
                            continue;
                        }
                        CSProResourceLiveInfo resourceLiveInfo = studyPlanDetail.getResourceLive();
                        if (resourceLiveInfo == null) {
                            continue;
                        }
                        String playbackResIds = resourceLiveInfo.getPlaybackResIds();
                        if (TextUtils.equals(playbackResIds, mResourceId)) {
                            mQuestionList = studyPlanDetail.getQuestionList();
                            return;
                        }
                    }
                }
            }
        }

        // Reached only when no autonomy entry matched.
        if (mPlanningList != null && mPlanningList.size() > 0) {
            for (CSProStudyPlanDetailRes.StudyPlanDetail studyPlanDetail : mPlanningList) {
                if (studyPlanDetail == null) {
                    continue;
                }
                CSProResourceLiveInfo resourceLiveInfo = studyPlanDetail.getResourceLive();
                if (resourceLiveInfo == null) {
                    continue;
                }
                String playbackResIds = resourceLiveInfo.getPlaybackResIds();
                if (TextUtils.equals(playbackResIds, mResourceId)) {
                    mQuestionList = studyPlanDetail.getQuestionList();
                    return;
                }
            }
        }

        // Last fallback; an extra that is absent or not an ArrayList leaves mQuestionList
        // unchanged.
        Intent intent = getIntent();
        Serializable serializable = intent.getSerializableExtra("question_ids");
        if (serializable instanceof ArrayList){
            ArrayList<Long> list = (ArrayList<Long>) serializable;
            mQuestionList = list;
        }
    }
    /**
     * Creates the presenter on first use, since the play-list entry path never made one before a
     * replay.
     */
    private void getDataFromServer() {
        if (mCSProResourcePresenter == null) {
            mCSProResourcePresenter = new CSProGetResourceInfoBatchPresenter(DataApiFactory.getInstance().getCSProApi());
            mCSProResourcePresenter.onAttach(this);
        }
        mCSProResourcePresenter.getKnowledgeResourceBatch(StudyCenterUserHelper.getAuthorization(), mCategoryId, mResourceId, mResourceType, mProductId);
    }
    @Override
    public void onGetResourceDetailBatchSuccess(List<CSProResourceDetailBean> weiKeResourceDetailList) {
        if (weiKeResourceDetailList != null && weiKeResourceDetailList.size() > 0){
            ArrayList<CSProPlayListItem> csProPlayListItems = new ArrayList<>();
            for (int i = 0; i < weiKeResourceDetailList.size(); i++){
                CSProResourceDetailBean csProResourceDetailBean = weiKeResourceDetailList.get(i);
                CSProPlayListItem item = new CSProPlayListItem();
                item.setResourceId(csProResourceDetailBean.getResourceId());
                item.setName(csProResourceDetailBean.getResourceName());
                item.setGoodsId(mGoodsId);
                item.setCategoryId(mCategoryId);
                item.setProductId(mProductId);
                item.setSecondCategory(PlayCategorySingleton.getInstance().getSecondCategoryId());
                item.setTeacherId(csProResourceDetailBean.getTeacherId());
                item.setTeacherName(csProResourceDetailBean.getTeacherName());
                boolean isHasDefinitionUrl = false;
                if (!TextUtils.isEmpty(csProResourceDetailBean.getSdurl())){
                    VideoDefinition videoDefinition = new VideoDefinition(3, csProResourceDetailBean.getSdurl());
                    item.addSupportVideoDefinition(videoDefinition);
                    isHasDefinitionUrl = true;
                }
                if (!TextUtils.isEmpty(csProResourceDetailBean.getMdurl())){
                    VideoDefinition videoDefinition = new VideoDefinition(2, csProResourceDetailBean.getMdurl());
                    item.addSupportVideoDefinition(videoDefinition);
                    isHasDefinitionUrl = true;
                }
                if (!TextUtils.isEmpty(csProResourceDetailBean.getHdurl())){
                    VideoDefinition videoDefinition = new VideoDefinition(1, csProResourceDetailBean.getHdurl());
                    item.addSupportVideoDefinition(videoDefinition);
                    isHasDefinitionUrl = true;
                }
                // Homework data goes only on the last item; with three details, only the item at
                // index 2 carries the question ids and homework fields.
                if (i == weiKeResourceDetailList.size() -1) {
                    item.setHomeworkIds(mQuestionList);
                    item.setHomeworkType(csProResourceDetailBean.getHomeworkType());
                    item.setCustomHomeworkStatus(csProResourceDetailBean.getHomeworkStatus());
                    item.setCustomHomeworkId(csProResourceDetailBean.getHomeworkId());
                }
                if (!isHasDefinitionUrl){
                    VideoDefinition videoDefinition = new VideoDefinition(2, csProResourceDetailBean.getUrl());
                    item.addSupportVideoDefinition(videoDefinition);
                }
                csProPlayListItems.add(item);
            }
            // The saved play index is reused, so it indexes into the list the server returned.
            setPlayList(csProPlayListItems, mPlayIndex);
        }else {
            // A null or empty result is treated as a failure, so the user gets the same message
            // and the screen closes.
            onGetResourceDetailBatchFailure(new HqException("数据为空"));
        }
    }

    @Override
    public void onGetResourceDetailBatchFailure(Throwable e) {
        ToastUtil.showMessage(this, "获取资源详细信息失败，请重试");
        // Closes the screen one second later, leaving time for the toast to be seen.
        mContentLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Reports the view as inactive once finish() has been called.
     */
    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    @Override
    protected void onCSProStatEvent(String actionType, long startPosition, long endPosition, String startPlayType, String endPlayType) {
        super.onCSProStatEvent(actionType, startPosition, endPosition, startPlayType, endPlayType);
        CSProPlayListItem item = mMediaController.getCurrentPlayListItem();
        String learningScene = getLearningScene();
        if (TextUtils.isEmpty(learningScene)) {
            return;
        }
        if (item == null) {
            return;
        }
        String chapterName = item.getKnowledgeName();
        long chapterId = item.getKnowledgeId();
        // This local shadows the field and re-reads the label from getSource.
        String soucre = getSource();
        String resourceName = item.getName(); //播放资源名称
        long resourceId = item.getResourceId(); //播放资源ID
        // A non-empty start play type selects the play-type overload; otherwise the start and end
        // positions are sent as a progress event.
        if (!TextUtils.isEmpty(startPlayType)) {
            CSProStat.onLearningAction(this, chapterName, chapterId, soucre, resourceName, resourceId,
                    learningScene,
                    actionType, startPlayType, endPlayType);
        } else { //播放进度
            CSProStat.onLearningAction(this, chapterName, chapterId, soucre, resourceName, resourceId,
                    learningScene,
                    actionType, startPosition, endPosition);
        }
    }

    @Override
    protected long getRealResourceId() {
        if (mMediaController == null) {
            return 0;
        }
        CSProPlayListItem item = mMediaController.getCurrentPlayListItem();
        if (item == null) {
            return 0;
        }
        return item.getResourceId();
    }

    @Override
    protected int getRealTeacherId() {
        if (mMediaController == null) {
            return 0;
        }
        CSProPlayListItem item = mMediaController.getCurrentPlayListItem();
        if (item == null) {
            return 0;
        }
        return item.getTeacherId();
    }

    @Override
    protected boolean isNeedAddSecureFlag() {
        return StudyCenterPreUtils.INSTANCE.isForbiddenRecordExam(this, String.valueOf(PlayCategorySingleton.getInstance().getSecondCategoryId()));
    }
}
