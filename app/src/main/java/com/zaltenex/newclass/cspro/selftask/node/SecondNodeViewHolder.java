/*
 * Binds one self-task row to one of two on-screen shapes and sends taps on it to the matching
 * study screen. Live items use the live container, while paper, video, material, knowledge and any
 * other items share the video-style container with a type label and icon. bindData stores the
 * bound bean in mCsProSelfTskItemBean before any view work, and every click listener reads that
 * field later, so a tap always acts on the item most recently bound to this holder. The
 * CSProParams given at construction supply category, goods, product and path-source values to
 * every screen launch and to the material download delegate. After the layout is filled, bindData
 * sets vertical padding from the item's sibling position and shows or hides a date header.
 */
package com.zaltenex.newclass.cspro.selftask.node;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.edu24.data.DataApiFactory;
import com.edu24.data.db.entity.DBQuestionRecord;
import com.edu24.data.server.cspro.entity.CSProResource;
import com.edu24.data.server.cspro.entity.CSProResourceLiveInfo;
import com.edu24.data.server.cspro.entity.CSProSelfTskItemBean;
import com.edu24.data.server.cspro.response.CSProStudyPlanDetailRes;
import com.zaltenex.newclass.cspro.activity.CSProKnowledgeReviewActivity;
import com.zaltenex.newclass.cspro.activity.CSProMaterialStudyActivity;
import com.zaltenex.newclass.cspro.activity.CSProReviewPaperAndReportActivity;
import com.zaltenex.newclass.cspro.activity.question.CSProHomeworkAnswerActivity;
import com.zaltenex.newclass.cspro.activity.question.CSProPaperDetailsActivity;
import com.zaltenex.newclass.cspro.activity.question.CSProPaperQuestionAnswerActivity;
import com.zaltenex.newclass.cspro.activity.video.CSProBaseVideoPlayActivity;
import com.zaltenex.newclass.cspro.activity.video.CSProPlayBackVideoActivity;
import com.zaltenex.newclass.cspro.activity.video.CSProVideoPlayActivity;
import com.zaltenex.newclass.cspro.activity.video.local.PlayCategorySingleton;
import com.zaltenex.newclass.cspro.bean.CSProPlayBackVideoParams;
import com.zaltenex.newclass.cspro.bean.CSProVideoPlayParams;
import com.zaltenex.newclass.cspro.controller.CSProMaterialDownloadDelegate;
import com.zaltenex.newclass.cspro.entity.CSProParams;
import com.zaltenex.newclass.cspro.entity.CSProResourceDownloadParam;
import com.zaltenex.newclass.cspro.studylog.datemode.CSProStudyLogDateMvpPresenter;
import com.zaltenex.newclass.cspro.utils.CSProColorUtils;
import com.zaltenex.newclass.cspro.viewmodel.CSProSelfTaskItemModel;
import com.lorlanex.android.liveplatform.LiveEntrance;
import com.lorlanex.android.liveplatform.LiveTimeUtils;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.Formatter;
import com.lorlanex.android.platform.utils.TimeFormatConst;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.SignTextSpan;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.databinding.CsproItemSelfTaskSecondNodeBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class SecondNodeViewHolder extends BaseViewHolder<CSProSelfTaskItemModel> {
    /**
     * Row containers. Every show method hides the knowledge and paper containers and makes exactly
     * one of the live or video containers visible.
     */
    ViewGroup mLayoutKnowledge, mLayoutPaper, mLayoutLive, mLayoutVideo;
    /**
     * Bean from the latest bindData call; null until the first bind, which is why each listener
     * returns early on null.
     */
    private CSProSelfTskItemBean mCsProSelfTskItemBean;
    /**
     * Set once in the constructor; the launches read category, goods, product and path-source
     * values from it rather than from the bean.
     */
    private CSProParams mCsProParams;
    /**
     * Patterns used only by formatTime: the day pattern gives month/day plus time, the hour
     * pattern gives time alone.
     */
    private SimpleDateFormat mDaySimpleDateFormat = new SimpleDateFormat("MM/dd HH:mm");
    private SimpleDateFormat mHourSimpleDateFormat = new SimpleDateFormat("HH:mm");
    /**
     * Built once per holder from the construction params, so downloads always carry the category
     * and goods of the list, not of the bean.
     */
    private CSProMaterialDownloadDelegate mCSProMaterialDownloadDelegate;
    CsproItemSelfTaskSecondNodeBinding mNodeBinding;

    /**
     * csProParams must be non-null because its getters are called right away to build the
     * delegate; a null value throws NullPointerException here.
     */
    public SecondNodeViewHolder(View itemView, CSProParams csProParams) {
        super(itemView);

        // Binds the generated view binding to the inflated row; the four container fields below
        // are shortcuts into it.
        mNodeBinding = CsproItemSelfTaskSecondNodeBinding.bind(itemView);
        mCsProParams = csProParams;
        mLayoutKnowledge = mNodeBinding.layoutKnowledge;
        mLayoutPaper = mNodeBinding.layoutPaper;
        mLayoutLive = mNodeBinding.layoutLive;
        mLayoutVideo = mNodeBinding.layoutVideo;
        mCSProMaterialDownloadDelegate = new CSProMaterialDownloadDelegate(itemView.getContext(),
                csProParams.getSecondCategoryId(), csProParams.getSecondCategoryName(),
                csProParams.getCategoryId(), csProParams.getCategoryName(),
                csProParams.getProductId(), csProParams.getGoodsId(),
                csProParams.getGoodsName());
    }

    /**
     * Unwraps the model and hands its bean to bindData together with the adapter position.
     */
    @Override
    public void onBindViewHolder(Context context, CSProSelfTaskItemModel data, int position) {
        CSProSelfTskItemBean itemBean = data.getCSProSelfTskBean();
        bindData(position, itemBean);
    }

    /**
     * 使用带position 的
     *
     * @param context
     * @param data
     */
    @Override
    @Deprecated
    public void onBindViewHolder(Context context, CSProSelfTaskItemModel data) {
        // Older overload without a position; it passes 0 as the position and otherwise binds the
        // same way.
        CSProSelfTskItemBean itemBean = data.getCSProSelfTskBean();
        bindData(0, itemBean);
    }


    /**
     * 做任务
     */
    private View.OnClickListener mEnterHomeworkClickListener = new View.OnClickListener() {
        // Opens homework answering for the bound item. Nothing happens when either field is null
        // or the item has no question ids.
        @Override
        public void onClick(View v) {
            if (mCsProSelfTskItemBean == null || mCsProParams == null) {
                return;
            }

            // A null or empty question list returns here, so the answer screen is never opened
            // with zero questions.
            if (mCsProSelfTskItemBean.getQuesitonIds() == null || mCsProSelfTskItemBean.getQuesitonIds().size() <= 0) {
                return;
            }

            // Builds the resource descriptor from the bean. Both resource name and object name
            // take getObjName, and the object type is fixed at 1.
            CSProResource csProResource = new CSProResource();
            csProResource.setResourceId(mCsProSelfTskItemBean.getResourceId());
            csProResource.setResourceType(mCsProSelfTskItemBean.getResourceType());
            csProResource.setResourceName(mCsProSelfTskItemBean.getObjName());
            csProResource.setObjId(mCsProSelfTskItemBean.getObjId());
            csProResource.setObjName(mCsProSelfTskItemBean.getObjName());
            csProResource.setObjType(1);
            csProResource.setPathId(mCsProSelfTskItemBean.getPathId());
            csProResource.setPathId(mCsProSelfTskItemBean.getPathId());

            // The question id list is cast to ArrayList, so getQuesitonIds must really return an
            // ArrayList; any other List implementation throws ClassCastException at this cast.
            CSProHomeworkAnswerActivity.startActivity(v.getContext(), (ArrayList<Long>) mCsProSelfTskItemBean.getQuesitonIds(), csProResource,
                    mCsProParams.getCategoryId(), mCsProParams.getSecondCategoryId(),
                    mCsProParams.getProductId(), 0, null,
                    mCsProParams.getGoodsId(), mCsProParams.getPathSource(), null,
                    mCsProSelfTskItemBean.getPathId());

        }
    };


    /**
     * 点击直播按钮
     */
    private View.OnClickListener mLiveButtonClickListener = new View.OnClickListener() {
        // Handles taps on the enter-live button and on the whole live row. It chooses one of three
        // outcomes from the item's begin and end times: enter the live channel, play the
        // recording, or show a toast.
        @Override
        public void onClick(View v) {
            if (mCsProSelfTskItemBean == null || mCsProParams == null) {
                return;
            }

            //加个判断是否已经结束
            if (LiveTimeUtils.isCourseOnLive(mCsProSelfTskItemBean.getBeginTime(), mCsProSelfTskItemBean.getEndTime())) {
                // Live now: records a statistics event, then joins the channel. The tapped view's
                // context is cast to Activity, so this listener must be attached to views hosted
                // directly in an Activity.
                StatAgent.onEvent(itemView.getContext(), "MyLearning_RecentLive_clickOnlive");

                LiveEntrance.enterChannel((Activity) v.getContext(), mCsProSelfTskItemBean.getTopid(),
                        mCsProSelfTskItemBean.getSid(), mCsProSelfTskItemBean.getLastLessonId(), mCsProSelfTskItemBean.getCname(), mCsProSelfTskItemBean.getLiveClsId(), 0,
                        mCsProSelfTskItemBean.getSecondCategoryId(), mCsProSelfTskItemBean.getSecondCategoryName(), mCsProSelfTskItemBean.getTitle(),
                        mCsProSelfTskItemBean.getGoodsId(), mCsProSelfTskItemBean.getProductId(), mCsProSelfTskItemBean.getOrderId());
            } else if (LiveTimeUtils.isCourseLiveEnd(mCsProSelfTskItemBean.getEndTime())) {
                // The live has ended. Without any playback resource ids, the only outcome is a
                // toast saying the live is over.
                if (TextUtils.isEmpty(mCsProSelfTskItemBean.getPlaybackResIds())) {
                    ToastUtil.showMessage(itemView.getContext(), "直播已结束");
                } else {
                    // The playback path; the comma-separated id list names one or more recorded
                    // segments.
                    String playBackResIds = mCsProSelfTskItemBean.getPlaybackResIds();

                    // Writes shared singleton state before launching the player: the second
                    // category from the params, and an entrance label chosen by isStudyLog (study
                    // record versus study report).
                    PlayCategorySingleton.getInstance().setSecondCategoryId(mCsProParams.getSecondCategoryId());
                    PlayCategorySingleton.getInstance().setSecondCategoryName(mCsProParams.getSecondCategoryName());
                    if (mCsProParams.isStudyLog()) {
                        PlayCategorySingleton.getInstance().setEntranceLocation("学习记录");
                    } else {
                        PlayCategorySingleton.getInstance().setEntranceLocation("学习报告");
                    }

                    // Always passes a non-null list to the player params; it stays empty when the
                    // bean has no question ids.
                    ArrayList<Long> quesitonIds = new ArrayList<>();
                    List<Long> listQuestionIds = mCsProSelfTskItemBean.getQuesitonIds();
                    if (listQuestionIds != null && listQuestionIds.size() > 0) {
                        quesitonIds.addAll(listQuestionIds);
                    }

                    // String.split drops trailing empty strings, so "11,12" gives ["11","12"] and
                    // "11," gives ["11"]; the first element becomes the resource id to play. For
                    // "," the array is empty and resourceIdStr stays "".
                    String[] splitPlayBackIds = playBackResIds.split(",");
                    String resourceIdStr = "";
                    if (splitPlayBackIds != null && splitPlayBackIds.length > 0) {
                        resourceIdStr = splitPlayBackIds[0];
                    }

                    // With more than one segment, the plan detail is expanded into one entry per
                    // segment and stored in the static LIST_PLANNING_BEANS field. With a single
                    // segment the static field is left as it was.
                    if (splitPlayBackIds.length > 1) {
                        List<CSProStudyPlanDetailRes.StudyPlanDetail> listPlanBeans = new ArrayList<>();
                        addLiveBackVideo(mCsProSelfTskItemBean.geStudyPlanDetail(), listPlanBeans);
                        CSProBaseVideoPlayActivity.LIST_PLANNING_BEANS = listPlanBeans;
                    }

                    // The title always ends in "-回放1" because playback starts at the first
                    // segment. This matches the i + 1 numbering that addLiveBackVideo gives its
                    // first copy.
                    CSProPlayBackVideoParams csProPlayBackVideoParams = new CSProPlayBackVideoParams();
                    csProPlayBackVideoParams.setTitle(mCsProSelfTskItemBean.getObjName() + "-回放1");
                    csProPlayBackVideoParams.setCategoryId(mCsProParams.getCategoryId());
                    csProPlayBackVideoParams.setResourceType("1");
                    csProPlayBackVideoParams.setLiveLessonId(mCsProSelfTskItemBean.getLiveLessonId());
                    csProPlayBackVideoParams.setResourceIdStr(resourceIdStr);
                    csProPlayBackVideoParams.setGoodsId(mCsProParams.getGoodsId());
                    csProPlayBackVideoParams.setProductId(mCsProParams.getProductId());
                    // The path source is fixed at 2 for playback, whereas the other launches in
                    // this file pass mCsProParams.getPathSource().
                    csProPlayBackVideoParams.setPathSource(2);
                    csProPlayBackVideoParams.setPathId(mCsProSelfTskItemBean.getPathId());
                    csProPlayBackVideoParams.setPlanDate(null);
                    csProPlayBackVideoParams.setQuestionIds(quesitonIds);
                    csProPlayBackVideoParams.setDeadline(mCsProSelfTskItemBean == null ? null : mCsProSelfTskItemBean.getDeadline());
                    csProPlayBackVideoParams.setStudyMethod(mCsProSelfTskItemBean == null ? 0 : mCsProSelfTskItemBean.getStudyMothod());
                    csProPlayBackVideoParams.setChapterId(mCsProSelfTskItemBean == null ? 0 : mCsProSelfTskItemBean.getChapterId());
                    csProPlayBackVideoParams.setEndSubmitDate(mCsProSelfTskItemBean.getEndSubmitDate());
                    csProPlayBackVideoParams.setHomeworkId(mCsProSelfTskItemBean.getHomeworkId());
                    csProPlayBackVideoParams.setHomeworkType(mCsProSelfTskItemBean.getHomeworkType());
                    csProPlayBackVideoParams.setHomeworkTitle(mCsProSelfTskItemBean.getHomeworkTitle());
                    csProPlayBackVideoParams.setHomeworkStatus(mCsProSelfTskItemBean.getHomeworkStatus());

                    // Starts the playback activity from the row's own context rather than from the
                    // tapped view's context.
                    CSProPlayBackVideoActivity.startPlayBackVideoActivity(itemView.getContext(), csProPlayBackVideoParams);
                }

            } else {
                // Neither live nor ended means the live has not started yet, so only a toast is
                // shown.
                ToastUtil.showMessage(itemView.getContext(), "直播尚未开始");
            }
        }
    };

    /**
     * mCsProSelfTskItemBean的直播回放进行处理的情况
     */
    private void addLiveBackVideo(CSProStudyPlanDetailRes.StudyPlanDetail data, List<CSProStudyPlanDetailRes.StudyPlanDetail> listPlanBeans) {

        // Adds data to listPlanBeans, or splits it into one copy per playback id. The original is
        // added unchanged in three cases: it has no live info, its live has not ended, or it has
        // no playback ids. data must be non-null.
        CSProResourceLiveInfo cSProResourceLiveInfo = data.getResourceLive();

        if (cSProResourceLiveInfo == null) {
            listPlanBeans.add(data);
            return;
        } else if (!LiveTimeUtils.isCourseLiveEnd(cSProResourceLiveInfo.getEndTime())) {
            listPlanBeans.add(data);
        } else if (TextUtils.isEmpty(cSProResourceLiveInfo.getPlaybackResIds())) {
            listPlanBeans.add(data);
        } else {
            String playBackResIds = cSProResourceLiveInfo.getPlaybackResIds();
            String[] splitPlayBackIds = playBackResIds.split(",");

            // This guard matters for inputs such as "," or ",,", where split returns an empty
            // array; the original entry is then added unchanged.
            if (splitPlayBackIds == null || splitPlayBackIds.length <= 0) {
                listPlanBeans.add(data);
                return;
            }

            // The base name is read once from the original, so each copy gets a single suffix
            // rather than a chain of suffixes.
            String tempObjName = data.getObjName();
            for (int i = 0; i < splitPlayBackIds.length; i++) {
                String s = splitPlayBackIds[i];

                // Each copy must carry a non-null live info, because setPlaybackResIds is called
                // on it directly.
                CSProStudyPlanDetailRes.StudyPlanDetail copy = data.copy();
                CSProResourceLiveInfo resourceLive = copy.getResourceLive();
                resourceLive.setPlaybackResIds(s);

                // Only the last copy keeps the question list; earlier copies have it set to null.
                // For "11,12" with name X, the result is X-回放1 (id 11, no questions) and X-回放2 (id
                // 12, with questions).
                if (i != splitPlayBackIds.length - 1) {
                    copy.setQuestionList(null);
                }

                copy.setObjName(tempObjName + "-回放" + (i + 1));
                listPlanBeans.add(copy);
            }
        }
    }


    /**
     * 跳转详情
     */
    private View.OnClickListener mItemClickListener = new View.OnClickListener() {
        // Opens the detail screen for the bound item. The type checks run in order: paper, live,
        // video, material, knowledge. An item matching none of them does nothing.
        @Override
        public void onClick(View v) {
            if (mCsProSelfTskItemBean == null || mCsProParams == null) {
                return;
            }

            if (mCsProSelfTskItemBean.isPaperType()) {
                //直接跳转到测试报告
                if (mCsProSelfTskItemBean.getResourceType() == 7) {
                    // Papers with resource type 7 go straight to the review and report screen,
                    // passing the object id both as the paper id and as the object id.
                    CSProReviewPaperAndReportActivity.startActivity(v.getContext(), mCsProSelfTskItemBean.getObjId(),
                            mCsProParams.getCategoryId(), mCsProParams.getSecondCategoryId(),
                            mCsProParams.getProductId(), mCsProSelfTskItemBean.getObjId(),
                            mCsProSelfTskItemBean.getObjName(), mCsProParams.getGoodsId(), mCsProSelfTskItemBean.getUserAnswerId(),
                            mCsProSelfTskItemBean.getChapterId(), mCsProParams.getPathSource(), null,
                            mCsProSelfTskItemBean.getPathId());
                } else {
                    //判断本地有没有试卷的数据
                    DBQuestionRecord dbQuestionRecord = new DBQuestionRecord();
                    // Query key for local answer records: this paper id, source 5 and the current
                    // account uid.
                    dbQuestionRecord.setPaperId(mCsProSelfTskItemBean.getObjId());
                    dbQuestionRecord.setSource(5);
                    dbQuestionRecord.setUserId(ServiceFactory.getAccountService().getUid());

                    // Reads stored question records from the local database; a null or empty
                    // result means nothing is saved locally for this paper.
                    List<DBQuestionRecord> questionRecords = DataApiFactory.getInstance().getDBApi().getQuestionRecord(dbQuestionRecord);

                    // Opens the answer view only if the server holds an answer (userAnswerId > 0)
                    // and nothing is saved locally. For example, userAnswerId 5 with no records
                    // opens answers, while userAnswerId 0, or any local record, opens the paper
                    // details.
                    if (mCsProSelfTskItemBean.getUserAnswerId() > 0 && (questionRecords == null || questionRecords.size() <= 0)) {
                        //跳转到试卷答案
                        CSProPaperQuestionAnswerActivity.startActivity(v.getContext(), mCsProSelfTskItemBean.getObjId(),
                                mCsProParams.getCategoryId(), mCsProParams.getSecondCategoryId(),
                                mCsProParams.getProductId(), mCsProSelfTskItemBean.getObjId(),
                                mCsProSelfTskItemBean.getObjName(), mCsProParams.getGoodsId(), mCsProSelfTskItemBean.getUserAnswerId(),
                                null, mCsProParams.getPathSource(), null,
                                mCsProSelfTskItemBean.getPathId());

                    } else {
                        //跳转到试卷题目
                        CSProPaperDetailsActivity.Companion.startActivity(v.getContext(), mCsProSelfTskItemBean.getObjId(),
                                mCsProParams.getCategoryId(), mCsProParams.getSecondCategoryId(),
                                mCsProParams.getProductId(), mCsProSelfTskItemBean.getObjId(),
                                mCsProSelfTskItemBean.getObjName(), mCsProParams.getGoodsId(),
                                mCsProSelfTskItemBean.getUserAnswerId(), null, mCsProParams.getPathSource(),
                                null, mCsProSelfTskItemBean.getPathId(),
                                mCsProParams.getSafeGoodsName(),
                                mCsProParams.getSafeSecondCategoryName(),
                                mCsProParams.getSafeCategoryName(),
                                true
                        );

                    }
                }

            } else if (mCsProSelfTskItemBean.isLiveType()) {
                // Live rows reuse the live-button handler, so tapping the row and tapping the
                // enter button behave the same.
                mLiveButtonClickListener.onClick(v);
            } else if (mCsProSelfTskItemBean.isVideoType()) {
                // Writes the same shared category and entrance-location values that the playback
                // path writes, before starting the recorded-video player.
                PlayCategorySingleton.getInstance().setSecondCategoryId(mCsProParams.getSecondCategoryId());
                PlayCategorySingleton.getInstance().setSecondCategoryName(mCsProParams.getSecondCategoryName());

                if (mCsProParams.isStudyLog()) {
                    PlayCategorySingleton.getInstance().setEntranceLocation("学习记录");
                } else {
                    PlayCategorySingleton.getInstance().setEntranceLocation("学习报告");
                }

                //点击跳转到录播
                CSProVideoPlayParams mCSProVideoPlayParams = new CSProVideoPlayParams();
                //设置deadline
                mCSProVideoPlayParams.setDeadline(mCsProSelfTskItemBean.getDeadline());
                // Carries the bean's resource, knowledge, chapter, order and homework fields. The
                // fixed flags hide the next-task button and homework and show the FAQ question
                // button.
                mCSProVideoPlayParams.setResourceId(mCsProSelfTskItemBean.getResourceId());
                mCSProVideoPlayParams.setKnowledgeId(mCsProSelfTskItemBean.getObjId());
                mCSProVideoPlayParams.setKnowledgeName(mCsProSelfTskItemBean.getObjName());
                mCSProVideoPlayParams.setCategoryId(mCsProParams.getCategoryId());
                mCSProVideoPlayParams.setSecondCategoryId(mCsProParams.getSecondCategoryId());
                mCSProVideoPlayParams.setGoodsId(mCsProParams.getGoodsId());
                mCSProVideoPlayParams.setProductId(mCsProParams.getProductId());
                mCSProVideoPlayParams.setShowNextTask(false);
                mCSProVideoPlayParams.setShowFAQQuestionButton(true);
                mCSProVideoPlayParams.setShowHomework(false);
                mCSProVideoPlayParams.setPathSource(mCsProParams.getPathSource());
                mCSProVideoPlayParams.setPathId(mCsProSelfTskItemBean.getPathId());
                mCSProVideoPlayParams.setTitle(mCsProSelfTskItemBean.getObjName());
                mCSProVideoPlayParams.setChapterId(mCsProSelfTskItemBean.getChapterId());
                mCSProVideoPlayParams.setBuyOrderId(mCsProSelfTskItemBean.getOrderId());
                mCSProVideoPlayParams.setEndSubmitDate(mCsProSelfTskItemBean.getEndSubmitDate());
                mCSProVideoPlayParams.setHomeworkId(mCsProSelfTskItemBean.getHomeworkId());
                mCSProVideoPlayParams.setHomeworkType(mCsProSelfTskItemBean.getHomeworkType());
                mCSProVideoPlayParams.setHomeworkTitle(mCsProSelfTskItemBean.getHomeworkTitle());
                mCSProVideoPlayParams.setHomeworkStatus(mCsProSelfTskItemBean.getHomeworkStatus());

                // Starts the recorded-video player from the tapped view's context with the params
                // assembled above.
                CSProVideoPlayActivity.showActivity(v.getContext(), mCSProVideoPlayParams);
            } else if (mCsProSelfTskItemBean.isMaterialType()) {
                // Material items open the material study screen, marked as coming from elsewhere,
                // with a null extra argument before the path id.
                CSProMaterialStudyActivity.start(v.getContext(),
                        mCsProParams.getCategoryId(),
                        mCsProParams.getSecondCategoryId(),
                        mCsProSelfTskItemBean.getResourceId(),
                        mCsProSelfTskItemBean.getResourceType(),
                        mCsProSelfTskItemBean.getObjId(),
                        mCsProSelfTskItemBean.getObjName(),
                        CSProMaterialStudyActivity.TaskFrom.FROM_OTHER,
                        mCsProParams.getGoodsId(),
                        mCsProParams.getProductId(),
                        mCsProParams.getPathSource(), null,
                        mCsProSelfTskItemBean.getPathId());
            } else if (mCsProSelfTskItemBean.isKnowLedgeType()
            ) {
                // Knowledge items open the knowledge review screen with the bean's mastery label
                // and study length plus the param names and ids. The boolean passed is false.
                CSProKnowledgeReviewActivity.start(v.getContext(), mCsProSelfTskItemBean.getPathId(), mCsProSelfTskItemBean.getObjId(),
                        mCsProSelfTskItemBean.getObjName(), mCsProSelfTskItemBean.getMasteryRateStr(), mCsProSelfTskItemBean.getStudyLength(),
                        mCsProParams.getGoodsId(), mCsProParams.getGoodsName(), mCsProParams.getCategoryId(), mCsProParams.getCategoryName(),
                        mCsProParams.getSecondCategoryId(), mCsProParams.getSecondCategoryName(), mCsProParams.getProductId(), false,
                        mCsProParams.getPathSource(), null);
            }

        }
    };


    /**
     * 下载资料的点击事件
     */
    private View.OnClickListener mDownloadMaterialListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The item comes from the view tag, so the clicked view must have a
            // CSProSelfTskItemBean tag. A null tag throws NullPointerException, and any other tag
            // type throws ClassCastException.
            CSProSelfTskItemBean itemBean = (CSProSelfTskItemBean) v.getTag();

            // An empty local file path means the material is not on the device yet, so a download
            // starts; otherwise the study screen opens with the local file.
            if (TextUtils.isEmpty(itemBean.getMaterialDownloadFilePath())) {

                CSProResourceDownloadParam csProResourceDownloadParam = new CSProResourceDownloadParam();
                csProResourceDownloadParam.setObjId(itemBean.getObjId());
                csProResourceDownloadParam.setResourceId(itemBean.getResourceId());
                csProResourceDownloadParam.setResourceType(itemBean.getResourceType());
                csProResourceDownloadParam.setResourceFileSize(itemBean.getSize());
                csProResourceDownloadParam.setResourceName(itemBean.getResourceName());
                csProResourceDownloadParam.setObjName(itemBean.getObjName());
                csProResourceDownloadParam.setFileResourceId(itemBean.getFileResourceId());
                csProResourceDownloadParam.setFileResourceName(itemBean.getFileResourceName());
                csProResourceDownloadParam.setFileResourceUrl(itemBean.getFileResourceUrl());
                csProResourceDownloadParam.setFileResourceSize(itemBean.getFileResourceSize());
                csProResourceDownloadParam.setPathSource(mCsProParams.getPathSource());
                csProResourceDownloadParam.setPathId(itemBean.getPathId());

                // Starts the download through the delegate created in the constructor, passing
                // null as the second argument.
                mCSProMaterialDownloadDelegate.downloadMaterial(csProResourceDownloadParam, null);
            } else {
                // Opens the already-downloaded file, passing an empty string and then the local
                // path. The path id is read from mCsProSelfTskItemBean, not from the tagged item.
                CSProMaterialStudyActivity.start(mContext, mCsProParams.getCategoryId(), mCsProParams.getSecondCategoryId(),
                        itemBean.getResourceId(),
                        itemBean.getResourceType(),
                        itemBean.getObjId(),
                        itemBean.getObjName(),
                        CSProMaterialStudyActivity.TaskFrom.FROM_OTHER,
                        mCsProParams.getGoodsId(),
                        mCsProParams.getProductId(),
                        mCsProParams.getPathSource(),
                        "", itemBean.getMaterialDownloadFilePath(),
                        mCsProSelfTskItemBean.getPathId());

            }


        }
    };

    /**
     * Stores the bean first so that every listener sees this item, then fills a layout by type. If
     * selfTaskType is 1 and the item is not a knowledge item, no show method runs, and the views
     * keep what an earlier bind left on them.
     */
    public void bindData(int position, CSProSelfTskItemBean itemBean) {
        mCsProSelfTskItemBean = itemBean;

        // Self task type 1 shows only knowledge items; every other type goes through the paper,
        // live, video, material and default chain.
        if (itemBean.getSelfTaskType() == 1) {
            if (itemBean.isKnowLedgeType()) {
                showKnowledgeLayout(itemBean);
            }
        } else {
            if (itemBean.isPaperType()) {
                showPaperLayout(itemBean);
            } else if (itemBean.isLiveType()) {
                showLiveLayout(itemBean);
            } else if (itemBean.isVideoType()) {
                showVideoLayout(itemBean);
            } else if (itemBean.isMaterialType()) {
                showMaterialLayout(itemBean);
            } else {
                showDefault(itemBean);
            }
        }

        //设置布局
        //根据类型和最后一次设置间距
        if (!itemBean.isStudyLog()) {
            // Padding is set only for non-study-log items, so study-log rows keep whatever padding
            // the view already had. One sibling gets 16dp top and bottom. With two siblings, the
            // first gets 16dp top and the second gets 8dp top and 16dp bottom. With three or more,
            // the first gets 16dp/8dp, middle ones 0/8dp, and the last 0/16dp.
            if (itemBean.getBrotherSize() == 1) {
                itemView.setPadding(0, DisplayUtils.dip2px(16), 0, DisplayUtils.dip2px(16));
            } else if (itemBean.getBrotherSize() == 2) {
                if (itemBean.getBrotherIndex() == 0) {
                    itemView.setPadding(0, DisplayUtils.dip2px(16), 0, 0);
                } else {
                    itemView.setPadding(0, DisplayUtils.dip2px(8), 0, DisplayUtils.dip2px(16));
                }
            } else {
                if (itemBean.getBrotherIndex() == 0) {
                    itemView.setPadding(0, DisplayUtils.dip2px(16), 0, DisplayUtils.dip2px(8));
                } else if (itemBean.isInMiddle()) {
                    itemView.setPadding(0, 0, 0, DisplayUtils.dip2px(8));
                } else {
                    itemView.setPadding(0, 0, 0, DisplayUtils.dip2px(16));
                }

            }

        }


        //显示时间
        if (itemBean.isShowTime()) {
            // getTime is parsed with the "yyyy-MM-dd" pattern and shown with the "MM-dd" pattern,
            // so only month and day appear in the header.
            mNodeBinding.groupStudyLogContentTime.setVisibility(View.VISIBLE);
            mNodeBinding.tvStudyLogContentTime.setText(CSProStudyLogDateMvpPresenter.Companion.getDateToString(
                    CSProStudyLogDateMvpPresenter.Companion.getStringToDate(itemBean.getTime(), "yyyy-MM-dd"), "MM-dd"));
        } else {
            mNodeBinding.groupStudyLogContentTime.setVisibility(View.GONE);
        }

    }

    /**
     * Used for unrecognised types: the video container shows only the name. The type label is
     * INVISIBLE rather than GONE, so it keeps its space. No click listener is set here, so the
     * container keeps any listener an earlier bind attached.
     */
    private void showDefault(CSProSelfTskItemBean itemBean) {
        mLayoutLive.setVisibility(View.GONE);
        mLayoutKnowledge.setVisibility(View.GONE);
        mLayoutPaper.setVisibility(View.GONE);
        mLayoutVideo.setVisibility(View.VISIBLE);
        mNodeBinding.tvVideoName.setText(itemBean.getObjName());

        mNodeBinding.tvVideoType.setText("");
        mNodeBinding.tvVideoType.setVisibility(View.INVISIBLE);

        String videoStudyStatus = "";
        // An empty status makes initShow hide the status text and its divider.
        initShow(itemBean, videoStudyStatus);
    }

    /**
     * Material items reuse the video container; both the look-detail button and the whole
     * container open the detail screen.
     */
    private void showMaterialLayout(CSProSelfTskItemBean itemBean) {
        mLayoutLive.setVisibility(View.GONE);
        mLayoutKnowledge.setVisibility(View.GONE);
        mLayoutPaper.setVisibility(View.GONE);
        mLayoutVideo.setVisibility(View.VISIBLE);
        mNodeBinding.tvVideoLookDetail.setOnClickListener(mItemClickListener);
        mLayoutVideo.setOnClickListener(mItemClickListener);
        mNodeBinding.tvVideoName.setText(itemBean.getObjName());
        mNodeBinding.tvVideoType.setVisibility(View.VISIBLE);
        mNodeBinding.tvVideoType.setText("资料");

        // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
        // drawable's minimum size first. The context is taken from tvPaperType, which lives in the
        // same row as the label it decorates.
        Drawable drawableRecord = mNodeBinding.tvPaperType.getContext().getResources().getDrawable(R.mipmap.cspro_ic_task_material);
        if (drawableRecord != null) {
            drawableRecord.setBounds(0, 0, drawableRecord.getMinimumWidth(), drawableRecord.getMinimumHeight());
            mNodeBinding.tvVideoType.setCompoundDrawables(drawableRecord, null, null, null);
        }

        // The status is "finished" if isComplete is 1 or the rate is at least 100. A rate of 1 to
        // 99 shows the percentage (45 gives "已学 45%"). A rate of 0 or less shows the handout size.
        String videoStudyStatus = "";
        if (itemBean.getIsComplete() == 1) {
            videoStudyStatus = "已学完";
        } else {  //如果没有学习完毕，就开始判断是否学习过
            if (itemBean.getVideoStudyRate() > 0) {
                if (itemBean.getVideoStudyRate() >= 100) {
                    videoStudyStatus = "已学完";
                } else {
                    videoStudyStatus = "已学 " + itemBean.getVideoStudyRate() + "%";
                }
            } else {  //既没有学完，也没有学习，就是显示状态
                videoStudyStatus = "讲义大小:" + Formatter.formatFileSize(itemBean.getSize());
            }
        }

        initShow(itemBean, videoStudyStatus);

    }


    private void setStudyStatus(int completeStatus, Group groupStudyStatus, TextView TvCsproStudyStatus, ImageView ivCsproStudyStatus) {

        groupStudyStatus.setVisibility(View.GONE);
    }

    /**
     * Papers also use the video container, with the paper label and icon. If the paper is
     * untouched, the fallback status is getSize followed by the question-count unit (20 gives
     * "20道").
     */
    private void showPaperLayout(CSProSelfTskItemBean itemBean) {
        mLayoutLive.setVisibility(View.GONE);
        mLayoutKnowledge.setVisibility(View.GONE);
        mLayoutPaper.setVisibility(View.GONE);
        mLayoutVideo.setVisibility(View.VISIBLE);
        mNodeBinding.tvVideoLookDetail.setOnClickListener(mItemClickListener);
        mLayoutVideo.setOnClickListener(mItemClickListener);

        mNodeBinding.tvVideoName.setText(itemBean.getObjName());
        mNodeBinding.tvVideoType.setText("试卷");
        mNodeBinding.tvVideoType.setVisibility(View.VISIBLE);

        Drawable drawablePaper = mNodeBinding.tvPaperType.getContext().getResources().getDrawable(R.mipmap.cspro_ic_task_paper);
        if (drawablePaper != null) {
            drawablePaper.setBounds(0, 0, drawablePaper.getMinimumWidth(), drawablePaper.getMinimumHeight());
            mNodeBinding.tvVideoType.setCompoundDrawables(drawablePaper, null, null, null);
        }

        String videoStudyStatus = "";
        if (itemBean.getIsComplete() == 1) {
            videoStudyStatus = "已学完";
        } else {  //如果没有学习完毕，就开始判断是否学习过
            if (itemBean.getVideoStudyRate() > 0) {
                if (itemBean.getVideoStudyRate() >= 100) {
                    videoStudyStatus = "已学完";
                } else {
                    videoStudyStatus = "已学 " + itemBean.getVideoStudyRate() + "%";
                }
            } else {  //既没有学完，也没有学习，就是显示状态
                videoStudyStatus = itemBean.getSize() + "道";
            }
        }
        // Applies the name and status; the later setStudyStatus call only hides the given status
        // group.
        initShow(itemBean, videoStudyStatus);

        setStudyStatus(itemBean.getIsComplete(), mNodeBinding.groupPaperStudyStatus, mNodeBinding.tvCsproStudyStatusPaper, mNodeBinding.ivCsproStudyStatusPaper);
    }

    /**
     * Recorded videos use the same status rules as papers. Their fallback is the estimated
     * duration formatted by makeTimeString, prefixed with the duration label.
     */
    private void showVideoLayout(CSProSelfTskItemBean itemBean) {
        mLayoutLive.setVisibility(View.GONE);
        mLayoutKnowledge.setVisibility(View.GONE);
        mLayoutPaper.setVisibility(View.GONE);
        mLayoutVideo.setVisibility(View.VISIBLE);
        mNodeBinding.tvVideoLookDetail.setOnClickListener(mItemClickListener);
        mLayoutVideo.setOnClickListener(mItemClickListener);

        mNodeBinding.tvVideoType.setText("录播");
        mNodeBinding.tvVideoType.setVisibility(View.VISIBLE);

        Drawable drawableRecord = mNodeBinding.tvPaperType.getContext().getResources().getDrawable(R.mipmap.cspro_ic_task_record);
        if (drawableRecord != null) {
            drawableRecord.setBounds(0, 0, drawableRecord.getMinimumWidth(), drawableRecord.getMinimumHeight());
            mNodeBinding.tvVideoType.setCompoundDrawables(drawableRecord, null, null, null);
        }
        mNodeBinding.tvVideoName.setText(itemBean.getObjName());

        String videoStudyStatus = "";
        if (itemBean.getIsComplete() == 1) {
            videoStudyStatus = "已学完";
        } else {  //如果没有学习完毕，就开始判断是否学习过
            if (itemBean.getVideoStudyRate() > 0) {
                if (itemBean.getVideoStudyRate() >= 100) {
                    videoStudyStatus = "已学完";
                } else {
                    videoStudyStatus = "已学 " + itemBean.getVideoStudyRate() + "%";
                }
            } else {  //既没有学完，也没有学习，就是显示状态
                // The duration text comes from getEstimateTime, which is used only when the item
                // is neither complete nor started.
                videoStudyStatus = "时长 " + TimeUtils.makeTimeString(mContext, itemBean.getEstimateTime());
            }
        }

        initShow(itemBean, videoStudyStatus);

        setStudyStatus(itemBean.getIsComplete(), mNodeBinding.groupVideoStudyStatus, mNodeBinding.tvCsproStudyStatusVideo, mNodeBinding.ivCsproStudyStatusVideo);
    }

    /**
     * 设置控件
     *
     * @param itemBean
     * @param studyStatus
     */
    private void initShow(CSProSelfTskItemBean itemBean, String studyStatus) {
        SpannableStringBuilder spannName = new SpannableStringBuilder();
        if (itemBean.isCanRevise()) {
            // The builder is empty here, so the review tag span covers the single space at index 0
            // to 1 and sits before the name.
            int length = spannName.length();
            spannName.append(" ");
            SignTextSpan signTextSpan = getSignTextSpan(mContext, "复习", false);
            signTextSpan.setRightMarginDpValue(DisplayUtils.dip2px(2f));
            spannName.setSpan(signTextSpan, length, length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        String objNameStr = "";
        // A null or empty object name becomes "", so append always receives a non-null string.
        if (!TextUtils.isEmpty(itemBean.getObjName())) {
            objNameStr = itemBean.getObjName();
        }
        spannName.append(objNameStr);
        mNodeBinding.tvVideoName.setText(spannName);

        //已学完没有显示，或者是已学会显示的情况
        if (TextUtils.isEmpty(studyStatus)) {
            // The status text and its divider are hidden together, leaving no stray separator when
            // there is no status.
            mNodeBinding.line0Video.setVisibility(View.GONE);
            mNodeBinding.tvVideoStudyLength.setVisibility(View.GONE);
        } else {
            mNodeBinding.line0Video.setVisibility(View.VISIBLE);
            mNodeBinding.tvVideoStudyLength.setVisibility(View.VISIBLE);
            mNodeBinding.tvVideoStudyLength.setText(studyStatus);
        }

        //掌握程度判断，来合理显示状态
        mNodeBinding.tvVideoMasteryRate.setText(itemBean.getMasteryRateStr());
        // The mastery label and its divider are hidden when the label is empty or says not
        // studied. "未掌握" and "待加强" get their own colors, and any other label uses the not-studied
        // color.
        if (TextUtils.isEmpty(itemBean.getMasteryRateStr()) || "未学习".equals(itemBean.getMasteryRateStr())) {
            mNodeBinding.tvVideoMasteryRate.setVisibility(View.GONE);
            mNodeBinding.line2Video.setVisibility(View.GONE);
        } else {
            mNodeBinding.tvVideoMasteryRate.setVisibility(View.VISIBLE);
            mNodeBinding.line2Video.setVisibility(View.VISIBLE);
            if ("未掌握".equals(itemBean.getMasteryRateStr())) {
                mNodeBinding.tvVideoMasteryRate.setTextColor(CSProColorUtils.INSTANCE.getNotMasterColor(mContext));
            } else if ("待加强".equals(itemBean.getMasteryRateStr())) {
                mNodeBinding.tvVideoMasteryRate.setTextColor(CSProColorUtils.INSTANCE.getImprovingColor(mContext));
            } else {
                mNodeBinding.tvVideoMasteryRate.setTextColor(CSProColorUtils.INSTANCE.getNotStudyColor(mContext));
            }
        }
    }

    /**
     * Knowledge items show an empty type label with its compound drawables cleared, so a recycled
     * row does not keep the icon of an earlier type.
     */
    private void showKnowledgeLayout(CSProSelfTskItemBean itemBean) {
        mLayoutLive.setVisibility(View.GONE);
        mLayoutKnowledge.setVisibility(View.GONE);
        mLayoutPaper.setVisibility(View.GONE);
        mLayoutVideo.setVisibility(View.VISIBLE);
        mNodeBinding.tvVideoLookDetail.setOnClickListener(mItemClickListener);
        mLayoutVideo.setOnClickListener(mItemClickListener);
        mNodeBinding.tvVideoType.setVisibility(View.VISIBLE);
        mNodeBinding.tvVideoType.setText("");
        // Removes any icon set by the paper, video or material layouts on a previous bind.
        mNodeBinding.tvVideoType.setCompoundDrawables(null, null, null, null);
        mNodeBinding.tvVideoName.setText(itemBean.getObjName());
        String videoStudyStatus = "";
        if (itemBean.getIsComplete() == 1) {
            videoStudyStatus = "已学完";
        } else {  //如果没有学习完毕，就开始判断是否学习过
            if (itemBean.getVideoStudyRate() > 0) {
                if (itemBean.getVideoStudyRate() >= 100) {
                    videoStudyStatus = "已学完";
                } else {
                    videoStudyStatus = "已学 " + itemBean.getVideoStudyRate() + "%";
                }
            } else {  //既没有学完，也没有学习，就是显示状态
                videoStudyStatus = "时长 " + TimeUtils.makeTimeString(mContext, itemBean.getEstimateTime());
            }
        }

        initShow(itemBean, videoStudyStatus);

        setStudyStatus(itemBean.getIsComplete(), mNodeBinding.groupKnowledgeStudyStatus, mNodeBinding.tvCsproStudyStatusKnowledge, mNodeBinding.ivCsproStudyStatusKnowledge);
    }

    /*
    直播的情况
     */
    private void showLiveLayout(CSProSelfTskItemBean itemBean) {
        // Shows the live container alone; the enter button and the row tap share
        // mLiveButtonClickListener.
        mLayoutLive.setVisibility(View.VISIBLE);
        mLayoutKnowledge.setVisibility(View.GONE);
        mLayoutPaper.setVisibility(View.GONE);
        mLayoutVideo.setVisibility(View.GONE);
        mNodeBinding.tvEnterLive.setOnClickListener(mLiveButtonClickListener);
        mLayoutLive.setOnClickListener(mLiveButtonClickListener);

        SpannableStringBuilder spannName = new SpannableStringBuilder();
        //测漏补漏的任务
        if (itemBean.getRemediationActivityId() > 0) {
            int length = spannName.length();
            spannName.append(" ");

            SignTextSpan signTextSpan = getSignTextSpan(mContext, "补学", false);
            signTextSpan.setRightMarginDpValue(DisplayUtils.dip2px(2f));
            spannName.setSpan(signTextSpan, length, length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        String objNameStr = "";
        if (!TextUtils.isEmpty(itemBean.getObjName())) {
            objNameStr = itemBean.getObjName();
        }
        spannName.append(objNameStr);
        mNodeBinding.tvLiveName.setText(spannName);

        //直播的处理
        String videoStudyStatus = "";
        // Same completion and percentage rules as the other layouts. When the live is untouched,
        // the status is the begin time formatted by STUDY_HOME_LIVE_POINT_TIME, a "-" and the end
        // time formatted by getLiveDateM.
        if (itemBean.getIsComplete() == 1) {
            videoStudyStatus = "已学完";
        } else {  //如果没有学习完毕，就开始判断是否学习过
            if (itemBean.getVideoStudyRate() > 0) {
                if (itemBean.getVideoStudyRate() >= 100) {
                    videoStudyStatus = "已学完";
                } else {
                    videoStudyStatus = "已学 " + itemBean.getVideoStudyRate() + "%";
                }
            } else {  //既没有学完，也没有学习，就是显示状态
                //直播就显示具体的时间
                videoStudyStatus = TimeFormatConst.STUDY_HOME_LIVE_POINT_TIME.format(itemBean.getBeginTime()) + "-" +
                        TimeUtils.getLiveDateM(itemBean.getEndTime());
            }
        }

        // The live layout writes its status straight to tvLiveTime and does not go through
        // initShow.
        mNodeBinding.tvLiveTime.setText(videoStudyStatus);

        //直播中
        if (LiveTimeUtils.isCourseOnLive(itemBean.getBeginTime(), itemBean.getEndTime())) {
            // During the live, the animated indicator is shown and loaded with Glide, caching the
            // decoded resource on disk.
            mNodeBinding.ivLiveGif.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(R.mipmap.course_live_living_view)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(mNodeBinding.ivLiveGif);
        } else {
            mNodeBinding.ivLiveGif.setVisibility(View.GONE);
            // Clearing the Glide request stops an animation left over from an earlier live item
            // when this holder is reused.
            Glide.with(mContext).clear(mNodeBinding.ivLiveGif);


            if (LiveTimeUtils.isCourseLiveEnd(itemBean.getEndTime())
                    && TextUtils.isEmpty(itemBean.getPlaybackResIds())) {
            }
        }


        setStudyStatus(itemBean.getIsComplete(), mNodeBinding.groupLiveStudyStatus, mNodeBinding.tvCsproStudyStatusLive, mNodeBinding.ivCsproStudyStatusLive);
    }


    /**
     * Builds a bordered tag span around the given text. solid swaps the two color arguments
     * between the theme blue and white, and only the non-solid form gets a 1dp blue stroke. Every
     * caller in this file passes false.
     */
    private SignTextSpan getSignTextSpan(Context context, String signTextString, boolean solid) {
        SignTextSpan textSpan = new SignTextSpan(context, signTextString, solid ? context.getResources().getColor(R.color.cspro_theme_primary_blue_color) : Color.WHITE,
                DisplayUtils.dip2px(11), solid ? Color.WHITE : context.getResources().getColor(R.color.cspro_theme_primary_blue_color), DisplayUtils.dip2px(2f));
        // Adds 3dp of horizontal padding inside the tag on both sides and none vertically.
        textSpan.setTextPadding(DisplayUtils.dip2px(3), 0, DisplayUtils.dip2px(3), 0);
        if (!solid) {
            textSpan.setStoke(context.getResources().getColor(R.color.cspro_theme_primary_blue_color), DisplayUtils.dip2px(1));
        }
        return textSpan;
    }

    /**
     * Formats a time range from epoch milliseconds. On the same day the end shows only the time,
     * for example "MM/dd 09:00-10:30"; across days both ends show month, day and time.
     */
    public String formatTime(long start, long end) {
        StringBuilder builder = new StringBuilder();
        if (TimeUtils.isSameDay(start, end)) {
            builder.append(mDaySimpleDateFormat.format(start))
                    .append("-").append(mHourSimpleDateFormat.format(end));
        } else {
            builder.append(mDaySimpleDateFormat.format(start))
                    .append("-").append(mDaySimpleDateFormat.format(end));
        }
        return builder.toString();
    }
}
