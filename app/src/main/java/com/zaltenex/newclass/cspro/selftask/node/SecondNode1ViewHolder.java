/*
 * Binds one self-task item to a list row that holds four alternative panels (knowledge, paper,
 * live, video) and sends taps on that row to the matching study screen. bindData stores the item
 * in mCsProSelfTskItemBean, shows one panel based on the item's task kind, sets vertical padding
 * from the item's place among its siblings, and shows or hides a date header. The click listeners
 * read that stored item when tapped, so they act on whatever was bound most recently. Material
 * items reuse the paper panel with fixed tag and format text. Category, goods, product and
 * path-source values come from the CSProParams passed to the constructor, while ids and names come
 * from the item.
 */
package com.zaltenex.newclass.cspro.selftask.node;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.entity.DBQuestionRecord;
import com.edu24.data.server.cspro.entity.CSProResource;
import com.edu24.data.server.cspro.entity.CSProSelfTskItemBean;
import com.zaltenex.newclass.cspro.activity.CSProKnowledgeReviewActivity;
import com.zaltenex.newclass.cspro.activity.CSProMaterialStudyActivity;
import com.zaltenex.newclass.cspro.activity.CSProReviewPaperAndReportActivity;
import com.zaltenex.newclass.cspro.activity.question.CSProHomeworkAnswerActivity;
import com.zaltenex.newclass.cspro.activity.question.CSProPaperDetailsActivity;
import com.zaltenex.newclass.cspro.activity.question.CSProPaperQuestionAnswerActivity;
import com.zaltenex.newclass.cspro.activity.video.CSProPlayBackVideoActivity;
import com.zaltenex.newclass.cspro.activity.video.CSProVideoPlayActivity;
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
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.studycenter.databinding.CsproItemSelfTaskSecondNode1Binding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class SecondNode1ViewHolder extends BaseViewHolder<CSProSelfTaskItemModel> {
    /**
     * Created from itemView in the constructor; the four ViewGroup fields below are aliases of
     * panels inside this binding.
     */
    CsproItemSelfTaskSecondNode1Binding mNodeBinding;

    ViewGroup mLayoutKnowledge;
    ViewGroup mLayoutPaper;
    ViewGroup mLayoutLive;
    ViewGroup mLayoutVideo;

    /**
     * Used only by formatTime. The begin time always carries month and day; the end time uses the
     * hour-only pattern when both times fall on the same day.
     */
    private SimpleDateFormat mDaySimpleDateFormat = new SimpleDateFormat("MM/dd HH:mm");
    private SimpleDateFormat mHourSimpleDateFormat = new SimpleDateFormat("HH:mm");
    /**
     * Set at the start of every bindData call. The click listeners read it at tap time instead of
     * capturing the item, so a recycled row opens its current item.
     */
    private CSProSelfTskItemBean mCsProSelfTskItemBean;
    private CSProParams mCsProParams;
    private CSProMaterialDownloadDelegate mCSProMaterialDownloadDelegate;
    /**
     * Holds the tag text the layout defines for tvPaperTag, captured before any bind.
     * showMaterialLayout overwrites that view with a fixed label, and showPaperLayout puts this
     * text back, so a recycled row that last showed material does not keep the material label.
     */
    private CharSequence mPaperTagText;

    public SecondNode1ViewHolder(View itemView, CSProParams params) {
        super(itemView);
        mNodeBinding = CsproItemSelfTaskSecondNode1Binding.bind(itemView);
        mCsProParams = params;
        mLayoutKnowledge = mNodeBinding.layoutKnowledge;
        mLayoutPaper = mNodeBinding.layoutPaper;
        mLayoutLive = mNodeBinding.layoutLive;
        mLayoutVideo = mNodeBinding.layoutVideo;
        mPaperTagText = mNodeBinding.tvPaperTag.getText();
        // Built once per holder from the constructor params. mDownloadMaterialListener uses it to
        // start a material download.
        mCSProMaterialDownloadDelegate = new CSProMaterialDownloadDelegate(itemView.getContext(), params.getSecondCategoryId(), params.getSecondCategoryName(), params.getCategoryId(), params.getCategoryName(), params.getProductId(), params.getGoodsId(), params.getGoodsName());
    }

    @Override
    public void onBindViewHolder(Context context, CSProSelfTaskItemModel object, int i) {
        // The item passes on to bindData along with the adapter position; bindData does not read
        // the position.
        CSProSelfTskItemBean csProSelfTskItemBean = object.getCSProSelfTskBean();
        bindData(i, csProSelfTskItemBean);
    }

    @Override
    @Deprecated
    public void onBindViewHolder(Context context, CSProSelfTaskItemModel object) {
        // Uses position 0; the value has no effect because bindData ignores it.
        CSProSelfTskItemBean csProSelfTskItemBean = object.getCSProSelfTskBean();
        bindData(0, csProSelfTskItemBean);
    }

    /**
     * Opens the homework answer screen for the bound item. It builds a CSProResource whose
     * resource and object fields are copied from the item, with the object name also used as the
     * resource name.
     */
    private View.OnClickListener mEnterHomeworkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Does nothing if no item has been bound yet or the holder was built without params.
            if (mCsProSelfTskItemBean == null || mCsProParams == null) {
                return;
            }
            // A null or empty question-id list makes the tap do nothing, so the answer screen
            // never opens without questions.
            if (mCsProSelfTskItemBean.getQuesitonIds() != null && mCsProSelfTskItemBean.getQuesitonIds().size() > 0) {
                CSProResource resource = new CSProResource();
                resource.setResourceId(mCsProSelfTskItemBean.getResourceId());
                resource.setResourceType(mCsProSelfTskItemBean.getResourceType());
                resource.setResourceName(mCsProSelfTskItemBean.getObjName());
                resource.setObjId(mCsProSelfTskItemBean.getObjId());
                resource.setObjName(mCsProSelfTskItemBean.getObjName());
                // Object type is fixed at 1 here rather than taken from the item.
                resource.setObjType(1);
                resource.setPathId(mCsProSelfTskItemBean.getPathId());
                resource.setPathId(mCsProSelfTskItemBean.getPathId());
                // The question ids are cast to ArrayList so they can be handed to the activity.
                // Category, second category, product, goods and path source come from
                // mCsProParams; path id comes from the item.
                CSProHomeworkAnswerActivity.startActivity(v.getContext(), (ArrayList) mCsProSelfTskItemBean.getQuesitonIds(),
                        resource, mCsProParams.getCategoryId(), mCsProParams.getSecondCategoryId(), mCsProParams.getProductId(), 0, null, mCsProParams.getGoodsId(), mCsProParams.getPathSource(), null, mCsProSelfTskItemBean.getPathId());
            }
        }
    };

    /**
     * Chooses an action from the live session's begin and end times: during the session it joins
     * the live channel; after it ends it opens playback if playback ids exist or shows a toast
     * that the live has ended; before it starts it shows a toast that it has not started yet.
     */
    private View.OnClickListener mLiveButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mCsProSelfTskItemBean == null || mCsProParams == null) {
                return;
            }
            // isCourseOnLive is checked before isCourseLiveEnd, so a session counted as live
            // always takes the join path.
            if (LiveTimeUtils.isCourseOnLive(mCsProSelfTskItemBean.getBeginTime(), mCsProSelfTskItemBean.getEndTime())) {
                StatAgent.onEvent(itemView.getContext(), "MyLearning_RecentLive_clickOnlive");
                // The view's context is cast to Activity, so this listener must be attached to
                // views hosted directly in an Activity. Channel, lesson, class and order ids all
                // come from the item; the 0L slot is passed as a fixed value.
                LiveEntrance.enterChannel((Activity) v.getContext(), mCsProSelfTskItemBean.getTopid(), mCsProSelfTskItemBean.getSid(), mCsProSelfTskItemBean.getLastLessonId(),
                        mCsProSelfTskItemBean.getCname(), mCsProSelfTskItemBean.getLiveClsId(), 0L, mCsProSelfTskItemBean.getSecondCategoryId(),
                        mCsProSelfTskItemBean.getSecondCategoryName(), mCsProSelfTskItemBean.getTitle(), mCsProSelfTskItemBean.getGoodsId(),
                        mCsProSelfTskItemBean.getProductId(), mCsProSelfTskItemBean.getOrderId());
            } else if (LiveTimeUtils.isCourseLiveEnd(mCsProSelfTskItemBean.getEndTime())) {
                // An ended session with an empty or null playback-id string has nothing to play,
                // so only a message is shown.
                if (TextUtils.isEmpty(mCsProSelfTskItemBean.getPlaybackResIds())) {
                    ToastUtil.showMessage(itemView.getContext(), "直播已结束");
                } else {
                    // The playback ids are passed as one string through setResourceIdStr, left in
                    // whatever format the item supplies.
                    String resIds = mCsProSelfTskItemBean.getPlaybackResIds();
                    CSProPlayBackVideoParams params = new CSProPlayBackVideoParams();
                    // The playback title is the item's object name with a fixed suffix appended.
                    params.setTitle(mCsProSelfTskItemBean.getObjName() + "-回放1");
                    params.setCategoryId(mCsProParams.getCategoryId());
                    // Resource type is passed as the string "1" for playback, not taken from the
                    // item.
                    params.setResourceType("1");
                    params.setLiveLessonId(mCsProSelfTskItemBean.getLiveLessonId());
                    params.setResourceIdStr(resIds);
                    params.setGoodsId(mCsProParams.getGoodsId());
                    params.setProductId(mCsProParams.getProductId());
                    params.setPathSource(mCsProParams.getPathSource());
                    params.setPathId(mCsProSelfTskItemBean.getPathId());
                    // Deadline, chapter, study method and knowledge id are copied from the item;
                    // the knowledge id is the item's object id.
                    params.setDeadline(mCsProSelfTskItemBean == null ? 0 : mCsProSelfTskItemBean.getDeadline());
                    params.setChapterId(mCsProSelfTskItemBean == null ? 0 : mCsProSelfTskItemBean.getChapterId());
                    params.setStudyMethod(mCsProSelfTskItemBean == null ? 0 : mCsProSelfTskItemBean.getStudyMothod());
                    params.setKnowledgeId(mCsProSelfTskItemBean == null ? 0 : mCsProSelfTskItemBean.getObjId());
                    // Homework fields are forwarded so the playback screen receives the same
                    // homework details the item carries.
                    params.setEndSubmitDate(mCsProSelfTskItemBean.getEndSubmitDate());
                    params.setHomeworkId(mCsProSelfTskItemBean.getHomeworkId());
                    params.setHomeworkType(mCsProSelfTskItemBean.getHomeworkType());
                    params.setHomeworkTitle(mCsProSelfTskItemBean.getHomeworkTitle());
                    params.setHomeworkStatus(mCsProSelfTskItemBean.getHomeworkStatus());
                    CSProPlayBackVideoActivity.startPlayBackVideoActivity(itemView.getContext(), params);
                }
            } else {
                ToastUtil.showMessage(itemView.getContext(), "直播尚未开始");
            }
        }
    };

    /**
     * Opens the screen for the bound item's kind. The kind checks run in the order paper, live,
     * video, material, knowledge, and the first one that matches wins; an item that matches none
     * does nothing on tap.
     */
    private View.OnClickListener mItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mCsProSelfTskItemBean == null || mCsProParams == null) {
                return;
            }
            if (mCsProSelfTskItemBean.isPaperType()) {
                // Resource type 7 papers go straight to the review-and-report screen and also pass
                // the item's chapter id and user answer id.
                if (mCsProSelfTskItemBean.getResourceType() == 7) {
                    CSProReviewPaperAndReportActivity.startActivity(v.getContext(), mCsProSelfTskItemBean.getObjId(),
                            mCsProParams.getCategoryId(), mCsProParams.getSecondCategoryId(), mCsProParams.getProductId(),
                            mCsProSelfTskItemBean.getObjId(), mCsProSelfTskItemBean.getObjName(), mCsProParams.getGoodsId(), mCsProSelfTskItemBean.getUserAnswerId(), mCsProSelfTskItemBean.getChapterId(), mCsProParams.getPathSource(), null, mCsProSelfTskItemBean.getPathId());
                } else {
                    // 查询本地数据库中的作答记录
                    DBQuestionRecord record = new DBQuestionRecord();
                    // The lookup key is the paper's object id, source 5 and the signed-in user's
                    // id. The database query runs inside the click handler before any screen
                    // opens.
                    record.setPaperId(mCsProSelfTskItemBean.getObjId());
                    record.setSource(5);
                    record.setUserId(ServiceFactory.getAccountService().getUid());
                    List<DBQuestionRecord> questionRecords = DataApiFactory.getInstance().getDBApi().getQuestionRecord(record);

                    // Example: userAnswerId 0 goes to the details screen whatever the database
                    // holds. userAnswerId 12 with no local record opens the answer screen.
                    // userAnswerId 12 with at least one local record goes to the details screen.
                    if (mCsProSelfTskItemBean.getUserAnswerId() > 0 && (questionRecords == null || questionRecords.size() <= 0)) {
                        // 已有userAnswerId但本地没有作答记录，进入答题页
                        CSProPaperQuestionAnswerActivity.startActivity(v.getContext(), mCsProSelfTskItemBean.getObjId(),
                                mCsProParams.getCategoryId(), mCsProParams.getSecondCategoryId(), mCsProParams.getProductId(),
                                mCsProSelfTskItemBean.getObjId(), mCsProSelfTskItemBean.getObjName(), mCsProParams.getGoodsId(), mCsProSelfTskItemBean.getUserAnswerId(), null, mCsProParams.getPathSource(), null, mCsProSelfTskItemBean.getPathId());
                    } else {
                        // 其余情况进入试卷详情页
                        CSProPaperDetailsActivity.Companion.startActivity(v.getContext(), mCsProSelfTskItemBean.getObjId(),
                                mCsProParams.getCategoryId(), mCsProParams.getSecondCategoryId(), mCsProParams.getProductId(),
                                mCsProSelfTskItemBean.getObjId(), mCsProSelfTskItemBean.getObjName(), mCsProParams.getGoodsId(), mCsProSelfTskItemBean.getUserAnswerId(), null, mCsProParams.getPathSource(), null, mCsProSelfTskItemBean.getPathId(), mCsProParams.getGoodsName(),
                                mCsProParams.getSecondCategoryName(), mCsProParams.getCategoryName(), true);
                    }
                }
            } else if (mCsProSelfTskItemBean.isLiveType()) {
                // Reuses the live button's listener, so tapping anywhere on a live item behaves
                // the same as tapping its enter button.
                mLiveButtonClickListener.onClick(v);
            } else if (mCsProSelfTskItemBean.isVideoType()) {
                // Video items open the player with the next-task and homework entries turned off
                // and the FAQ button turned on; the knowledge id and name are the item's object id
                // and name.
                CSProVideoPlayParams csProVideoPlayParams = new CSProVideoPlayParams();
                csProVideoPlayParams.setDeadline(mCsProSelfTskItemBean.getDeadline());
                csProVideoPlayParams.setResourceId(mCsProSelfTskItemBean.getResourceId());
                csProVideoPlayParams.setKnowledgeId(mCsProSelfTskItemBean.getObjId());
                csProVideoPlayParams.setKnowledgeName(mCsProSelfTskItemBean.getObjName());
                csProVideoPlayParams.setCategoryId(mCsProParams.getCategoryId());
                csProVideoPlayParams.setSecondCategoryId(mCsProParams.getSecondCategoryId());
                csProVideoPlayParams.setGoodsId(mCsProParams.getGoodsId());
                csProVideoPlayParams.setProductId(mCsProParams.getProductId());
                csProVideoPlayParams.setShowNextTask(false);
                csProVideoPlayParams.setShowFAQQuestionButton(true);
                csProVideoPlayParams.setShowHomework(false);
                csProVideoPlayParams.setPathSource(mCsProParams.getPathSource());
                csProVideoPlayParams.setPathId(mCsProSelfTskItemBean.getPathId());
                csProVideoPlayParams.setTitle(mCsProSelfTskItemBean.getObjName());
                csProVideoPlayParams.setChapterId(mCsProSelfTskItemBean.getChapterId());

                CSProVideoPlayActivity.showActivity(v.getContext(), csProVideoPlayParams);
            } else if (mCsProSelfTskItemBean.isMaterialType()) {
                // Material items open the study screen with FROM_OTHER as the source and null in
                // the slot just before the path id, so no local file path is supplied and the
                // screen works from the resource ids.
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
                        mCsProParams.getPathSource(), null, mCsProSelfTskItemBean.getPathId());
            } else if (mCsProSelfTskItemBean.isKnowLedgeType()) {
                // Passes the item's mastery text and study length as well, so the review screen
                // opens with the values already shown in the row.
                CSProKnowledgeReviewActivity.start(v.getContext(), mCsProSelfTskItemBean.getPathId(), mCsProSelfTskItemBean.getObjId(),
                        mCsProSelfTskItemBean.getObjName(),
                        mCsProSelfTskItemBean.getMasteryRateStr(),
                        mCsProSelfTskItemBean.getStudyLength(), mCsProParams.getGoodsId(), mCsProParams.getGoodsName(),
                        mCsProParams.getCategoryId(), mCsProParams.getCategoryName(), mCsProParams.getSecondCategoryId(),
                        mCsProParams.getSecondCategoryName(), mCsProParams.getProductId(), false, mCsProParams.getPathSource(), null);
            }
        }
    };

    /**
     * Stores the item before any panel is set up, so listeners attached below read this item.
     * Self-task type 1 only shows a panel for knowledge items; other types choose among paper,
     * live, video and material. If no branch matches, no show method runs and panel visibility and
     * listeners stay as the previous bind left them.
     */
    public void bindData(int position, CSProSelfTskItemBean csProSelfTskItemBean) {
        mCsProSelfTskItemBean = csProSelfTskItemBean;
        if (csProSelfTskItemBean.getSelfTaskType() == 1) {
            if (csProSelfTskItemBean.isKnowLedgeType()) {
                showKnowledgeLayout(csProSelfTskItemBean);
            }
        } else {
            if (csProSelfTskItemBean.isPaperType()) {
                showPaperLayout(csProSelfTskItemBean);
            } else if (csProSelfTskItemBean.isLiveType()) {
                showLiveLayout(csProSelfTskItemBean);
            } else if (csProSelfTskItemBean.isVideoType()) {
                showVideoLayout(csProSelfTskItemBean);
            } else if (csProSelfTskItemBean.isMaterialType()) {
                showMaterialLayout(csProSelfTskItemBean);
            }
        }
        // Study-log items skip this block and keep whatever padding the view already has.
        if (!csProSelfTskItemBean.isStudyLog()) {
            // A single item gets 16dp above and below. With two items, the first gets 16dp on top
            // and none below, and the second gets 8dp on top and 16dp below, so they are 8dp
            // apart.
            if (csProSelfTskItemBean.getBrotherSize() == 1) {
                itemView.setPadding(0, DisplayUtils.dip2px(16), 0, DisplayUtils.dip2px(16));
            } else if (csProSelfTskItemBean.getBrotherSize() == 2) {
                if (csProSelfTskItemBean.getBrotherIndex() == 0) {
                    itemView.setPadding(0, DisplayUtils.dip2px(16), 0, 0);
                } else {
                    itemView.setPadding(0, DisplayUtils.dip2px(8), 0, DisplayUtils.dip2px(16));
                }
            } else {
                // Covers every sibling count other than 1 and 2. Example with three: first 16dp
                // top and 8dp bottom, middle 0 top and 8dp bottom, last 0 top and 16dp bottom. The
                // group's outer edges get 16dp and each inner gap is 8dp.
                if (csProSelfTskItemBean.getBrotherIndex() == 0) {
                    itemView.setPadding(0, DisplayUtils.dip2px(16), 0, DisplayUtils.dip2px(8));
                } else if (csProSelfTskItemBean.isInMiddle()) {
                    itemView.setPadding(0, 0, 0, DisplayUtils.dip2px(8));
                } else {
                    itemView.setPadding(0, 0, 0, DisplayUtils.dip2px(16));
                }
            }
        }
        if (csProSelfTskItemBean.isShowTime()) {
            mNodeBinding.groupStudyLogContentTime.setVisibility(View.VISIBLE);
            // The item's time string is parsed with the pattern yyyy-MM-dd and printed again as
            // MM-dd, so only month and day appear in the header.
            mNodeBinding.tvStudyLogContentTime.setText(CSProStudyLogDateMvpPresenter.Companion.getDateToString(
                    CSProStudyLogDateMvpPresenter.Companion.getStringToDate(csProSelfTskItemBean.getTime(), "yyyy-MM-dd"), "MM-dd"));
        } else {
            // Hidden explicitly so a recycled row that showed a date does not keep it.
            mNodeBinding.groupStudyLogContentTime.setVisibility(View.GONE);
        }
    }

    /**
     * Shows material inside the paper panel and hides the other three panels, because material has
     * no panel of its own.
     */
    private void showMaterialLayout(CSProSelfTskItemBean csProSelfTskItemBean) {
        mLayoutLive.setVisibility(View.GONE);
        mLayoutKnowledge.setVisibility(View.GONE);
        mLayoutVideo.setVisibility(View.GONE);
        mLayoutPaper.setVisibility(View.VISIBLE);

        // Both the panel and its detail button use mItemClickListener, which sends material items
        // to the material study screen.
        mLayoutPaper.setOnClickListener(mItemClickListener);
        mNodeBinding.tvPaperLookDetail.setOnClickListener(mItemClickListener);
        mNodeBinding.tvPaperName.setText(csProSelfTskItemBean.getObjName());

        boolean isShowLine = false;
        // Overwrites the paper tag with the material label; showPaperLayout restores the original
        // text from mPaperTagText.
        mNodeBinding.tvPaperTag.setText("讲义");
        mNodeBinding.tvPaperTime.setVisibility(View.VISIBLE);
        mNodeBinding.tvPaperTime.setText("格式： PDF");
        mNodeBinding.tvPaperQuestionCount.setVisibility(View.VISIBLE);
        // The time and question-count views are reused to show a fixed PDF format line and the
        // file size from the item's size, formatted by Formatter.formatFileSizeWithMB.
        mNodeBinding.tvPaperQuestionCount.setText("讲义大小： " + Formatter.formatFileSizeWithMB(csProSelfTskItemBean.getSize()));
        isShowLine = true;
        // Because isShowLine is set to true just above, the separator is always visible for
        // material.
        mNodeBinding.linePaper.setVisibility(isShowLine ? View.VISIBLE : View.GONE);
    }

    /**
     * Reads the item from the clicked view's tag, not from mCsProSelfTskItemBean, so the view must
     * carry a CSProSelfTskItemBean as its tag.
     */
    private View.OnClickListener mDownloadMaterialListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CSProSelfTskItemBean bean = (CSProSelfTskItemBean) v.getTag();
            // 未下载时走下载流程，已下载则直接打开本地文件
            if (TextUtils.isEmpty(bean.getMaterialDownloadFilePath())) {
                // Copies both the resource fields and the file-resource fields (id, name, URL,
                // size) so the delegate has what it needs for the download.
                CSProResourceDownloadParam param = new CSProResourceDownloadParam();
                param.setObjId(bean.getObjId());
                param.setResourceId(bean.getResourceId());
                param.setResourceType(bean.getResourceType());
                param.setResourceFileSize(bean.getSize());
                param.setResourceName(bean.getResourceName());
                param.setObjName(bean.getObjName());
                param.setFileResourceId(bean.getFileResourceId());
                param.setFileResourceName(bean.getFileResourceName());
                param.setFileResourceUrl(bean.getFileResourceUrl());
                param.setFileResourceSize(bean.getFileResourceSize());
                param.setPathSource(mCsProParams.getPathSource());
                param.setPathId(bean.getPathId());
                mCSProMaterialDownloadDelegate.downloadMaterial(param, null);
            } else {

                // Uses the holder's mContext and passes an empty string before the local file
                // path, while the path id comes from the stored item.
                CSProMaterialStudyActivity.start(mContext, mCsProParams.getCategoryId(), mCsProParams.getSecondCategoryId(),
                        bean.getResourceId(), bean.getResourceType(), bean.getObjId(), bean.getObjName(),
                        CSProMaterialStudyActivity.TaskFrom.FROM_OTHER, mCsProParams.getGoodsId(), mCsProParams.getProductId(),
                        mCsProParams.getPathSource(), "", bean.getMaterialDownloadFilePath(), mCsProSelfTskItemBean.getPathId());
            }
        }
    };

    /**
     * Hides the status group whatever values are passed in, so every panel's study-status group
     * ends up hidden after a bind.
     */
    private void setStudyStatus(int type, Group group, TextView tvStudyStatus, ImageView img) {
        // 学习状态不显示
        group.setVisibility(View.GONE);
    }

    /**
     * Resets the tag first, because a previous material bind on this recycled row may have changed
     * it.
     */
    private void showPaperLayout(CSProSelfTskItemBean csProSelfTskItemBean) {
        mNodeBinding.tvPaperTag.setText(mPaperTagText);
        mLayoutLive.setVisibility(View.GONE);
        mLayoutKnowledge.setVisibility(View.GONE);
        mLayoutVideo.setVisibility(View.GONE);
        mLayoutPaper.setVisibility(View.VISIBLE);
        mLayoutPaper.setOnClickListener(mItemClickListener);
        mNodeBinding.tvPaperLookDetail.setOnClickListener(mItemClickListener);
        mNodeBinding.tvPaperName.setText(csProSelfTskItemBean.getObjName());
        boolean isShowLine = false;
        // Resource type 7 shows only a last-studied line: a positive timestamp is formatted with
        // STUDY_RECENT_TIME, while zero or negative shows a not-studied text. The separator,
        // download button and time line are hidden.
        if (csProSelfTskItemBean.getResourceType() == 7) {
            String text = "";
            if (csProSelfTskItemBean.getLastStudyTime() > 0) {
                text = "最近学习过:" + TimeFormatConst.STUDY_RECENT_TIME.format(csProSelfTskItemBean.getLastStudyTime());
            } else {
                text = "最近学习过:未学习";
            }
            mNodeBinding.tvPaperQuestionCount.setVisibility(View.VISIBLE);
            mNodeBinding.tvPaperQuestionCount.setText(text);
            mNodeBinding.linePaper.setVisibility(View.GONE);
            mNodeBinding.tvDownloadMaterial.setVisibility(View.GONE);
            mNodeBinding.tvPaperTime.setVisibility(View.GONE);
        } else {
            // Example: 20 questions shows a "题数: 20个" line and turns the separator on; 0 hides the
            // count line and the separator.
            if (csProSelfTskItemBean.getPaperQuestionNum() > 0) {
                mNodeBinding.tvPaperQuestionCount.setVisibility(View.VISIBLE);
                mNodeBinding.tvPaperQuestionCount.setText(String.format("题数: %d个", csProSelfTskItemBean.getPaperQuestionNum()));
                isShowLine = true;
            } else {
                isShowLine = false;
                mNodeBinding.tvPaperQuestionCount.setVisibility(View.GONE);
            }
            // A positive estimate shows a suggested answer time from TimeUtils.getAnswerTime; zero
            // or negative hides the line.
            if (csProSelfTskItemBean.getEstimateTime() > 0) {
                mNodeBinding.tvPaperTime.setVisibility(View.VISIBLE);
                mNodeBinding.tvPaperTime.setText("建议答题时间：" + TimeUtils.getAnswerTime(csProSelfTskItemBean.getEstimateTime()));
            } else {
                mNodeBinding.tvPaperTime.setVisibility(View.GONE);
            }
            // The separator follows the question-count line only, not the time line.
            mNodeBinding.linePaper.setVisibility(isShowLine ? View.VISIBLE : View.GONE);
            mNodeBinding.tvDownloadMaterial.setVisibility(View.GONE);
        }
        // The item's completion flag is passed in, but setStudyStatus hides the paper status group
        // whatever its value.
        setStudyStatus(csProSelfTskItemBean.getIsComplete(), mNodeBinding.groupPaperStudyStatus, mNodeBinding.tvCsproStudyStatusPaper, mNodeBinding.ivCsproStudyStatusPaper);
    }

    /**
     * Hides the other three panels and attaches mItemClickListener to both the video panel and its
     * detail button.
     */
    private void showVideoLayout(CSProSelfTskItemBean csProSelfTskItemBean) {
        mLayoutLive.setVisibility(View.GONE);
        mLayoutKnowledge.setVisibility(View.GONE);
        mLayoutPaper.setVisibility(View.GONE);
        mLayoutVideo.setVisibility(View.VISIBLE);
        mNodeBinding.tvVideoLookDetail.setOnClickListener(mItemClickListener);
        mLayoutVideo.setOnClickListener(mItemClickListener);
        Log.e("TAG", "SecondNodeViewHolder showVideoLayout:" + csProSelfTskItemBean.getObjName() + " " + csProSelfTskItemBean.getObjId());
        mNodeBinding.tvVideoName.setText(csProSelfTskItemBean.getObjName());
        // The duration comes from the item's estimate time, formatted by makeTimeString with the
        // view's context.
        mNodeBinding.tvVideoStudyLength.setText("时长 " + com.yy.android.educommon.utils.TimeUtils.makeTimeString(mNodeBinding.tvVideoStudyLength.getContext(), csProSelfTskItemBean.getEstimateTime()));
        mNodeBinding.tvVideoMasteryRate.setText(csProSelfTskItemBean.getMasteryRateStr());
        // Mastery text and its separator show only when the text is non-empty and not the
        // not-studied value. The not-mastered value gets the not-master colour, the
        // needs-improvement value gets the improving colour, and any other value gets the
        // not-study colour.
        if (!TextUtils.isEmpty(csProSelfTskItemBean.getMasteryRateStr()) && !"未学习".equals(csProSelfTskItemBean.getMasteryRateStr())) {
            mNodeBinding.tvVideoMasteryRate.setVisibility(View.VISIBLE);
            mNodeBinding.line2Video.setVisibility(View.VISIBLE);

            if ("未掌握".equals(csProSelfTskItemBean.getMasteryRateStr())) {
                mNodeBinding.tvVideoMasteryRate.setTextColor(CSProColorUtils.INSTANCE.getNotMasterColor(mContext));
            } else if ("待加强".equals(csProSelfTskItemBean.getMasteryRateStr())) {
                mNodeBinding.tvVideoMasteryRate.setTextColor(CSProColorUtils.INSTANCE.getImprovingColor(mContext));
            } else {
                mNodeBinding.tvVideoMasteryRate.setTextColor(CSProColorUtils.INSTANCE.getNotStudyColor(mContext));
            }
        } else {
            mNodeBinding.tvVideoMasteryRate.setVisibility(View.GONE);
            mNodeBinding.line2Video.setVisibility(View.GONE);
        }
        setStudyStatus(csProSelfTskItemBean.getIsComplete(), mNodeBinding.groupVideoStudyStatus, mNodeBinding.tvCsproStudyStatusVideo, mNodeBinding.ivCsproStudyStatusVideo);
    }

    /**
     * Only the detail button gets mItemClickListener here; taps elsewhere on the knowledge panel
     * are handled by whatever listener the panel already has.
     */
    private void showKnowledgeLayout(CSProSelfTskItemBean csProSelfTskItemBean) {
        mLayoutLive.setVisibility(View.GONE);
        mLayoutKnowledge.setVisibility(View.VISIBLE);
        mLayoutPaper.setVisibility(View.GONE);
        mLayoutVideo.setVisibility(View.GONE);

        mNodeBinding.tvKnowledgeLookDetail.setOnClickListener(mItemClickListener);
        mNodeBinding.tvKnowledgeName.setText(csProSelfTskItemBean.getObjName());
        mNodeBinding.tvKnowledgeMasteryRate.setText(csProSelfTskItemBean.getMasteryRateStr());
        // Uses the same visibility and colour rule as the video panel, applied to the knowledge
        // views.
        if (!TextUtils.isEmpty(csProSelfTskItemBean.getMasteryRateStr()) && !"未学习".equals(csProSelfTskItemBean.getMasteryRateStr())) {
            mNodeBinding.tvKnowledgeMasteryRate.setVisibility(View.VISIBLE);
            mNodeBinding.lineKnowledge.setVisibility(View.VISIBLE);
            if ("未掌握".equals(csProSelfTskItemBean.getMasteryRateStr())) {
                mNodeBinding.tvKnowledgeMasteryRate.setTextColor(CSProColorUtils.INSTANCE.getNotMasterColor(mContext));
            } else if ("待加强".equals(csProSelfTskItemBean.getMasteryRateStr())) {
                mNodeBinding.tvKnowledgeMasteryRate.setTextColor(CSProColorUtils.INSTANCE.getImprovingColor(mContext));
            } else {
                mNodeBinding.tvKnowledgeMasteryRate.setTextColor(CSProColorUtils.INSTANCE.getNotStudyColor(mContext));
            }
        } else {
            mNodeBinding.tvKnowledgeMasteryRate.setVisibility(View.GONE);
            mNodeBinding.lineKnowledge.setVisibility(View.GONE);
        }
        setStudyStatus(csProSelfTskItemBean.getIsComplete(), mNodeBinding.groupKnowledgeStudyStatus, mNodeBinding.tvCsproStudyStatusKnowledge, mNodeBinding.ivCsproStudyStatusKnowledge);
    }

    /**
     * The enter button and the whole live panel both use mLiveButtonClickListener, so either tap
     * joins, plays back or shows a message depending on the session time.
     */
    private void showLiveLayout(CSProSelfTskItemBean csProSelfTskItemBean) {
        mLayoutLive.setVisibility(View.VISIBLE);
        mLayoutKnowledge.setVisibility(View.GONE);
        mLayoutPaper.setVisibility(View.GONE);
        mLayoutVideo.setVisibility(View.GONE);
        mNodeBinding.tvEnterLive.setOnClickListener(mLiveButtonClickListener);
        mLayoutLive.setOnClickListener(mLiveButtonClickListener);
        mNodeBinding.tvLiveName.setText(csProSelfTskItemBean.getObjName());
        // The time range comes from formatTime, which shortens the end time when the session
        // starts and ends on the same day.
        mNodeBinding.tvLiveTime.setText("直播时间: " + formatTime(csProSelfTskItemBean.getBeginTime(), csProSelfTskItemBean.getEndTime()));
        if (LiveTimeUtils.isCourseOnLive(csProSelfTskItemBean.getBeginTime(), csProSelfTskItemBean.getEndTime())) {
        } else if (LiveTimeUtils.isCourseLiveEnd(csProSelfTskItemBean.getEndTime())) {
            if (!TextUtils.isEmpty(csProSelfTskItemBean.getPlaybackResIds())) {
            } else {
            }
        } else {
        }

        // The live status group is hidden by setStudyStatus like the other panels.
        setStudyStatus(csProSelfTskItemBean.getIsComplete(), mNodeBinding.groupLiveStudyStatus, mNodeBinding.tvCsproStudyStatusLive, mNodeBinding.ivCsproStudyStatusLive);
    }

    /**
     * Both times are epoch milliseconds passed to SimpleDateFormat. A session from 09:00 to 10:30
     * on one day gives "MM/dd 09:00-10:30" with month and day filled in; if the end falls on
     * another day, the end time also carries its month and day.
     */
    public String formatTime(long beginTime, long endTime) {
        StringBuilder stringBuilder = new StringBuilder();
        if (TimeUtils.isSameDay(beginTime, endTime)) {
            stringBuilder.append(mDaySimpleDateFormat.format(beginTime))
                    .append("-")
                    .append(mHourSimpleDateFormat.format(endTime));
        } else {
            stringBuilder.append(mDaySimpleDateFormat.format(beginTime))
                    .append("-")
                    .append(mDaySimpleDateFormat.format(endTime));
        }
        return stringBuilder.toString();
    }
}
