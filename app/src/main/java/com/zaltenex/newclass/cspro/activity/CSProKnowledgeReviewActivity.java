/*
 * Shows a knowledge point's study resources grouped by stage, under a header with mastery rate and
 * study time, and sends taps to the matching video, material or homework screen. start packs the
 * values into Intent extras; initParams reads this class's own extras back, bindView finds the
 * header views and bindHeader fills them. tranform turns the resource list into title and item
 * models for the shared adapter, marks items whose downloaded file is still on disk, and collects
 * the type 1 and 2 resources. The title bar's right button turns those collected resources into a
 * download batch. A positive path id switches both the resource request and the mastery refresh to
 * path-based presenter calls.
 */
package com.zaltenex.newclass.cspro.activity;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBCSProMaterial;
import com.edu24.data.db.entity.DBCSProMaterialDao;
import com.edu24.data.db.entity.DBCSProVideo;
import com.edu24.data.db.entity.DBCSProVideoDao;
import com.edu24.data.server.cspro.entity.CSProMasteryBean;
import com.edu24.data.server.cspro.entity.CSProResource;
import com.edu24.data.server.cspro.entity.CSProStudyResourceBean;
import com.zaltenex.newclass.cspro.activity.question.CSProKnowledgeReviewHomeworkAnswerActivity;
import com.zaltenex.newclass.cspro.activity.video.CSProVideoPlayActivity;
import com.zaltenex.newclass.cspro.activity.video.CSProWeikeVideoPlayActivity;
import com.zaltenex.newclass.cspro.bean.CSProVideoPlayParams;
import com.zaltenex.newclass.cspro.entity.CSProDownloadInfo;
import com.zaltenex.newclass.cspro.viewholder.CSProLearnPatternHolder;
import com.zaltenex.newclass.cspro.viewmodel.CSProItemLearnPatternModel;
import com.zaltenex.newclass.cspro.viewmodel.CSProItemTitleModel;
import com.zaltenex.newclass.download.activity.AddDownloadActivity;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.halzhang.android.download.DownloadManager;
import com.halzhang.android.download.MyDownloadInfo;
import com.halzhang.android.download.MyDownloads;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.utils.DoubleClickCheckUtils;
import com.lorlanex.android.platform.utils.TimeFormatConst;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

public class CSProKnowledgeReviewActivity extends CSProStudyStyleActivity {

    private TextView mTvKnowledgeName;
    private TextView mTvLearnTime;
    private View     mLine;
    private TextView mTvMastery;

    private String mMasteryRateStr;
    private long   mStudyLength;

    private String mGoodsName;
    private String mCategoryName;
    private String mSecondCategoryName;

    /**
     * Filled by tranform with every type 1 or 2 resource; the right title-bar button builds its
     * download batch from this list.
     */
    private List<CSProStudyResourceBean> mStudyResourceVideoBeans = new ArrayList<>(0);

    /**
     * Defaults to 0 when not given. A positive value selects the path-based requests in
     * getFromServer and onEvent, and it is copied into every launch and download record.
     */
    protected long mPathId;
    protected boolean mIsFromStudyLog;

    /**
     * Writes every argument under its own key. planDate is added only when non-empty, so a reader
     * then gets null rather than an empty string.
     */
    public static void start(Context context, long pathId, int knowledgeId, String knowledgeName, String masteryRateStr, long studyLength, int goodsId, String goodsName, int categoryId, String categoryName, int secondCategoryId, String secondCategoryName, long productId, boolean isFromStudyLog, int pathSource, String planDate) {
        Intent intent = new Intent(context, CSProKnowledgeReviewActivity.class);
        intent.putExtra("intent_path_id", pathId);
        intent.putExtra("intent_knowledge_id", knowledgeId);
        intent.putExtra("intent_knowledge_name", knowledgeName);
        intent.putExtra("intent_mastery_rate", masteryRateStr);
        intent.putExtra("intent_study_length", studyLength);
        intent.putExtra("intent_goods_id", goodsId);
        intent.putExtra("intent_goods_name", goodsName);
        intent.putExtra("intent_category_id", categoryId);
        intent.putExtra("intent_category_name", categoryName);
        intent.putExtra("intent_second_category_id", secondCategoryId);
        intent.putExtra("intent_second_category_name", secondCategoryName);
        intent.putExtra("intent_product_id", productId);
        intent.putExtra("extra_from_study_log", isFromStudyLog);
        intent.putExtra("path_source", pathSource);
        if (!TextUtils.isEmpty(planDate)) {
            intent.putExtra("plan_date", planDate);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initParams() {
        super.initParams();
        Intent intent = getIntent();
        // Missing extras come back as null strings, 0 study length and a false study-log flag. A
        // null or empty mastery string later hides the separator line in bindHeader.
        mMasteryRateStr = intent.getStringExtra("intent_mastery_rate");
        mStudyLength = intent.getLongExtra("intent_study_length", 0);
        mCategoryName = intent.getStringExtra("intent_category_name");
        mGoodsName = intent.getStringExtra("intent_goods_name");
        mSecondCategoryName = intent.getStringExtra("intent_second_category_name");

        mPathId = getIntent().getLongExtra("intent_path_id", 0);
        mIsFromStudyLog = getIntent().getBooleanExtra("extra_from_study_log", false);
    }

    @Override
    protected int getHeaderLayoutRes() {
        return R.layout.layout_cspro_knowledge_review_header;
    }

    @Override
    protected void bindHeader() {
        mTvKnowledgeName.setText(mKnowledgeName);
        // With no mastery text, mTvMastery is left untouched and only the separator line is
        // hidden.
        if (!TextUtils.isEmpty(mMasteryRateStr)) {
            mTvMastery.setText(mMasteryRateStr);
        } else {
            mLine.setVisibility(View.GONE);
        }
        // Values above 1000 go through TimeUtils.changeMinuteToHour with an hours suffix. Values
        // up to and including 1000 show the raw number with a minutes suffix, e.g. 45 gives "45分钟"
        // and 1000 gives "1000分钟".
        if (mStudyLength > 1000) {
            mTvLearnTime.setText(TimeUtils.changeMinuteToHour(mStudyLength) + "小时");
        } else {
            mTvLearnTime.setText(mStudyLength + "分钟");
        }

        // An entry from the study log titles the page "知识点复习"; any other entry titles it "知识点详情".
        if (mIsFromStudyLog) {
            mTitleBar.setTitle("知识点复习");
        } else {
            mTitleBar.setTitle("知识点详情");
        }

        mIvShadow.setVisibility(View.GONE);
        mCsProKgReviewRecyclerView.setBackgroundColor(Color.parseColor("#fff5f7fb"));
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mTitleBar.setOnRightClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View view, TitleBar titleBar) {
                // Acts only when tranform has collected at least one type 1 or 2 resource. Each
                // one becomes a CSProDownloadInfo carrying the page's goods, category, product and
                // path values plus its own url, id, name, size and type.
                if (mStudyResourceVideoBeans != null && mStudyResourceVideoBeans.size() > 0) {
                    ArrayList<CSProDownloadInfo> canDownloadBeans = new ArrayList<>();
                    for (CSProStudyResourceBean csProStudyResourceBean : mStudyResourceVideoBeans) {
                        CSProDownloadInfo bean = new CSProDownloadInfo();
                        bean.setGoodsId(mGoodsId);
                        bean.setGoodsName(mGoodsName);
                        bean.setCategoryId(mCategoryId);
                        bean.setCategoryName(mCategoryName);
                        bean.setSecondCategoryId(mSecondCategoryId);
                        bean.setSecondCategoryName(mSecondCategoryName);

                        // 只有跟计划相关的下载才直接保存当前计划
                        if (!TextUtils.isEmpty(mPlanDate)) {
                            bean.setPlanDate(mPlanDate);
                        } else {
                            // Without a plan date, the record is stamped with today's date in
                            // TimeFormatConst.YY_MM_DD_FORMAT.
                            String today = TimeFormatConst.YY_MM_DD_FORMAT.format(new Date());
                            bean.setPlanDate(today);
                        }
                        // The knowledge id serves as the object id, and the resource name is
                        // reused as the object name.
                        bean.setObjId(mKnowledgeId);
                        bean.setPakurl(csProStudyResourceBean.getPakurl());
                        bean.setResourceId(csProStudyResourceBean.getResourceId());
                        bean.setResourceName(csProStudyResourceBean.getResourceName());
                        bean.setObjName(csProStudyResourceBean.getResourceName());
                        bean.setSize(csProStudyResourceBean.getSize());

                        bean.setProductId(mProductId);
                        bean.setPathSource(mPathSource);
                        bean.setPathId(mPathId);
                        bean.setResourceType(csProStudyResourceBean.getResourceType());

                        canDownloadBeans.add(bean);
                    }
                    AddDownloadActivity.showActivity(view.getContext(), 1, canDownloadBeans);
                }
            }
        });
        // 资料、视频、回顾作答
        mCSProRecyclerViewAdapter.setOnLearnPatternItemClickListener(new CSProLearnPatternHolder.OnLearnPatternItemClickListener() {
            @Override
            public void onLearnPatternItemClick(CSProStudyResourceBean studyResourceBean, int position) {
                handleItemClickListener(studyResourceBean, position);
            }
        });
    }

    @Override
    protected void handleItemClickListener(CSProStudyResourceBean studyResourceBean, int position) {
        // Null beans and taps rejected by DoubleClickCheckUtils.vertifyDuration are ignored. The
        // rest dispatch on resource type: 1 opens CSProVideoPlayActivity, 4
        // CSProWeikeVideoPlayActivity, 2 CSProMaterialStudyActivity and 3 the homework answer
        // page; any other type does nothing.
        if (studyResourceBean != null) {
            if (!DoubleClickCheckUtils.vertifyDuration()) {
                return;
            }
            if (studyResourceBean.getResourceType() == 1) {
                CSProVideoPlayParams csProVideoPlayParams = new CSProVideoPlayParams();
                // Passes the path tranform recorded; it is set only when the downloaded file was
                // found on disk.
                csProVideoPlayParams.setDownloadedFilePath(studyResourceBean.getDownloadFilePath());
                csProVideoPlayParams.setResourceId(studyResourceBean.getResourceId());
                csProVideoPlayParams.setKnowledgeId(mKnowledgeId);
                csProVideoPlayParams.setKnowledgeName(mKnowledgeName);
                csProVideoPlayParams.setCategoryId(mCategoryId);
                csProVideoPlayParams.setSecondCategoryId(mSecondCategoryId);
                csProVideoPlayParams.setGoodsId(mGoodsId);
                csProVideoPlayParams.setProductId(mProductId);

                // Opened from this page, the player is told to hide next-task and homework and to
                // show the FAQ button.
                csProVideoPlayParams.setShowNextTask(false);
                csProVideoPlayParams.setShowFAQQuestionButton(true);
                csProVideoPlayParams.setShowHomework(false);

                csProVideoPlayParams.setPathSource(mPathSource);
                csProVideoPlayParams.setPlanDate(mPlanDate);
                csProVideoPlayParams.setPathId(mPathId);

                CSProVideoPlayActivity.showActivity(CSProKnowledgeReviewActivity.this, csProVideoPlayParams);
            } else if (studyResourceBean.getResourceType() == 4) {
                CSProWeikeVideoPlayActivity.startActivity(CSProKnowledgeReviewActivity.this, mCategoryId, studyResourceBean.getResourceType() + "", studyResourceBean.getResourceId() + "", mGoodsId, mProductId, 0, mPathSource, mPlanDate, mPathId);
            } else if (studyResourceBean.getResourceType() == 2) {
                CSProMaterialStudyActivity.start(CSProKnowledgeReviewActivity.this, mCategoryId, mSecondCategoryId, studyResourceBean.getResourceId(), studyResourceBean.getResourceType(), mKnowledgeId, mKnowledgeName, CSProMaterialStudyActivity.TaskFrom.FROM_KNOWLEDGE_REVIEW, mGoodsId, mProductId, mPathSource, mPlanDate, mPathId);
            } else if (studyResourceBean.getResourceType() == 3) {
                // Type 3 needs a question list; without one the tap does nothing. The parent
                // resource from getParentResource may be null.
                if (studyResourceBean.getQuestionList() != null) {
                    CSProKnowledgeReviewHomeworkAnswerActivity.startActivity(CSProKnowledgeReviewActivity.this, (ArrayList) studyResourceBean.getQuestionList(), getParentResource(position), mCategoryId, mSecondCategoryId, mKnowledgeId, mKnowledgeName, mGoodsId, mProductId, mPathSource, mPlanDate, mPathId);
                }
            }
        }
    }

    /**
     * Rebuilds a CSProResource from the adapter row at position, tagged with this knowledge point
     * as object (type 1) and with the path id. The position indexes the adapter list including
     * title rows. If it is out of range or lands on a title row, the get or cast throws, the error
     * is logged and null is returned.
     */
    private CSProResource getParentResource(int position) {
        CSProResource parentResource = null;
        try {
            CSProItemLearnPatternModel parentItemLearnPatternModel = (CSProItemLearnPatternModel) mCSProRecyclerViewAdapter.getDatas().get(position);
            parentResource = new CSProResource();
            parentResource.setResourceId(parentItemLearnPatternModel.csProStudyResourceBean.getResourceId());
            parentResource.setResourceType(parentItemLearnPatternModel.csProStudyResourceBean.getResourceType());
            parentResource.setResourceName(parentItemLearnPatternModel.csProStudyResourceBean.getResourceName());
            parentResource.setObjId(mKnowledgeId);
            parentResource.setObjName(mKnowledgeName);
            parentResource.setObjType(1);
            parentResource.setPathId(mPathId);
        } catch (Exception e) {
            YLog.error("", e);
        }
        return parentResource;
    }

    @Override
    protected void tranform(List<CSProStudyResourceBean> studyResourceBeanList) {
        // A null list leaves the adapter and the title bar as they were.
        if (studyResourceBeanList == null) {
            return;
        }

        // Starting at -1 forces a title before the first item, unless its stage is itself -1. A
        // title is added whenever the stage differs from the previous item's, so stages 1,1,2,1
        // give titles before the first, third and fourth items. The list must arrive sorted by
        // stage to get one title per stage.
        int lastStage = -1;
        boolean hasCanDownloadResource = false;

        ArrayList<Visitable> datas = new ArrayList<>();
        for (CSProStudyResourceBean csProStudyResourceBean : studyResourceBeanList) {
            if (csProStudyResourceBean.getStage() != lastStage) {
                CSProItemTitleModel csProItemTitleModel = new CSProItemTitleModel();
                csProItemTitleModel.titleStr = csProStudyResourceBean.getStageName();
                datas.add(csProItemTitleModel);
                lastStage = csProStudyResourceBean.getStage();
            }

            // Types 1 and 2 count as downloadable: they make the right button visible and join the
            // download batch.
            if ((csProStudyResourceBean.getResourceType() == 1) || csProStudyResourceBean.getResourceType() == 2) {
                hasCanDownloadResource = true;
                mStudyResourceVideoBeans.add(csProStudyResourceBean);
            }
            // Reset first so the flag ends up true only when the checks below find the file.
            csProStudyResourceBean.setDownloaded(false);

            try {
                if (csProStudyResourceBean.getResourceType() == 1) {
                    // Only the first stored row for this resource id is checked, and only when its
                    // download id is positive.
                    List<DBCSProVideo> downloadedResourceList = DaoFactory.getInstance().getDBCSProVideoDao().queryBuilder().where(DBCSProVideoDao.Properties.ResourceId.eq(csProStudyResourceBean.getResourceId()), new WhereCondition[0]).list();
                    if (!downloadedResourceList.isEmpty()) {
                        if (downloadedResourceList.get(0).getDownloadId() > 0) {
                            MyDownloadInfo downloadInfo = DownloadManager.getInstance(getApplicationContext()).getDownloadInfoById(downloadedResourceList.get(0).getDownloadId());
                            // Status 200 or 201 with the file present marks the item downloaded
                            // and records its path. If the file is gone, the stored row and the
                            // download provider's row for that id are both deleted.
                            if (downloadInfo != null && (downloadInfo.mStatus == 200 || downloadInfo.mStatus == 201)) {
                                String fileName = downloadInfo.mFileName;
                                if (new File(fileName).exists()) {
                                    csProStudyResourceBean.setDownloaded(true);
                                    csProStudyResourceBean.setDownloadFilePath(downloadInfo.mFileName);
                                } else {
                                    DaoFactory.getInstance().getDBCSProVideoDao().deleteByKey(downloadInfo.mId);
                                    Uri uri = ContentUris.withAppendedId(MyDownloads.CONTENT_URI, downloadInfo.mId);
                                    getContentResolver().delete(uri, null, null);
                                }
                            }
                        }
                    }
                } else {
                    // Every type other than 1, not only 2, is looked up in the material table with
                    // the same steps.
                    List<DBCSProMaterial> downloadedResourceList = DaoFactory.getInstance().getDBCSProMaterialDao().queryBuilder().where(DBCSProMaterialDao.Properties.ResourceId.eq(csProStudyResourceBean.getResourceId()), new WhereCondition[0]).list();
                    if (!downloadedResourceList.isEmpty()) {
                        if (downloadedResourceList.get(0).getDownloadId() > 0) {
                            MyDownloadInfo downloadInfo = DownloadManager.getInstance(getApplicationContext()).getDownloadInfoById(downloadedResourceList.get(0).getDownloadId());
                            if (downloadInfo != null && (downloadInfo.mStatus == 200 || downloadInfo.mStatus == 201)) {
                                String fileName = downloadInfo.mFileName;
                                if (new File(fileName).exists()) {
                                    csProStudyResourceBean.setDownloaded(true);
                                    csProStudyResourceBean.setDownloadFilePath(downloadInfo.mFileName);
                                } else {
                                    DaoFactory.getInstance().getDBCSProMaterialDao().deleteByKey(downloadInfo.mId);
                                    Uri uri = ContentUris.withAppendedId(MyDownloads.CONTENT_URI, downloadInfo.mId);
                                    getContentResolver().delete(uri, null, null);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // A failed lookup only leaves this item marked as not downloaded; its row is still
                // added below.
                e.printStackTrace();
            }

            CSProItemLearnPatternModel csProItemLearnPatternModel = new CSProItemLearnPatternModel();
            csProItemLearnPatternModel.csProStudyResourceBean = csProStudyResourceBean;

            datas.add(csProItemLearnPatternModel);
        }
        // The whole list replaces the adapter data, so the positions getParentResource reads
        // follow this same order of titles and items.
        mCSProRecyclerViewAdapter.setData(datas);
        mCSProRecyclerViewAdapter.notifyDataSetChanged();

        if (hasCanDownloadResource) {
            mTitleBar.setRightVisibility(View.VISIBLE);
        } else {
            mTitleBar.setRightVisibility(View.GONE);
        }
    }

    @Override
    protected void getFromServer() {
        // A positive path id requests that path's resources; otherwise the base class's request is
        // used.
        if (mPathId > 0) {
            mPresenter.getStudyPathResource(StudyCenterUserHelper.getAuthorization(), mCategoryId, mPathId, mProductId);
        } else {
            super.getFromServer();
        }
    }

    @Override
    public void onEvent(LogicMessage message) {
        super.onEvent(message);
        // After a study-status update, a page opened with a path asks the presenter to reload
        // mastery for that path. Without a path or a presenter, nothing is requested.
        if (message.type == (LogicType.CSPRO_UPDATE_STUDY_STATUS)) {
            if (mPresenter != null && mPathId > 0) {
                mPresenter.getMasteryByPathId(StudyCenterUserHelper.getAuthorization(), mCategoryId, mPathId, mProductId);
            }
        }
    }

    @Override
    public void onGetMasterySuccess(CSProMasteryBean csProMasteryBean) {
        // Null results are ignored. An empty mastery string keeps the current text, and a
        // separator hidden in bindHeader stays hidden. Study length uses the same 1000 threshold
        // as bindHeader.
        if (csProMasteryBean == null) {
            return;
        }

        if (!TextUtils.isEmpty(csProMasteryBean.getMasteryRateStr())) {
            mTvMastery.setText(csProMasteryBean.getMasteryRateStr());
        }

        if (csProMasteryBean.getStudyLength() > 1000) {
            mTvLearnTime.setText(TimeUtils.changeMinuteToHour(csProMasteryBean.getStudyLength()) + "小时");
        } else {
            mTvLearnTime.setText(csProMasteryBean.getStudyLength() + "分钟");
        }

    }

    @Override
    public void onGetMasteryFailed(Throwable throwable) {
        YLog.error(this, " CSProKnowledgeDetailActivity onGetMasteryFailed ", throwable);
    }

    @Override
    protected void bindView() {
        super.bindView();
        // The header views are looked up after super.bindView. bindHeader dereferences them
        // without null checks.
        mTvKnowledgeName = (TextView) findViewById(R.id.tv_knowledge_name);
        mTvLearnTime = (TextView) findViewById(R.id.tv_learn_time);
        mLine = findViewById(R.id.line);
        mTvMastery = (TextView) findViewById(R.id.tv_mastery);
    }
}
