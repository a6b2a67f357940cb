/*
 * Shows the chapter list of a course category and product, fetched through a presenter, and opens
 * a three-level dialog when a chapter is tapped. Tapping a section in that dialog asks the
 * presenter for its knowledge points. These are cached on the shared chapter list and passed to
 * the dialog. Knowledge items open review, material-study or homework screens, or start a material
 * download. A download starts a Handler loop that polls the presenter every 2000 ms while it
 * reports true.
 */
package com.zaltenex.newclass.cspro.selftask.intensiveteach;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.cspro.entity.CSProResource;
import com.edu24.data.server.cspro.response.CSProStudyLogChapterRes;
import com.edu24.data.server.cspro.response.CSProStudyLogRes;
import com.zaltenex.newclass.base.AppBaseFragment;
import com.zaltenex.newclass.cspro.activity.CSProKnowledgeReviewActivity;
import com.zaltenex.newclass.cspro.activity.CSProMaterialStudyActivity;
import com.zaltenex.newclass.cspro.activity.question.CSProKnowledgeReviewHomeworkAnswerActivity;
import com.zaltenex.newclass.cspro.controller.CSProMaterialDownloadDelegate;
import com.zaltenex.newclass.cspro.entity.CSProResourceDownloadParam;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.databinding.CsproFragmentIntensiveTeachingBinding;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of the intensive-teaching contract: the presenter answers each request
 * through the onGet*, showLoading, hideLoading and onRefreshDownloadedState callbacks below.
 */
public class CSProIntensiveTeachingFragment extends AppBaseFragment implements CSProIntensiveTeachConstract.View {
    private CsproFragmentIntensiveTeachingBinding mTeachingBinding;
    private RecyclerView mRecycleView;
    private LoadingDataStatusView mLoadingDataStatusView;
    private CSProIntensiveTeachAdapter mCsProIntensiveTeachAdapter;
    /**
     * Created and attached in onCreateView and detached in onDestroyView; getChapter and the
     * section click check it for null before use.
     */
    CSProIntensiveTeachPresenter mPresenter;
    /**
     * Holds the last list delivered by onGetChapterSuccess, even when it is null or empty.
     * Sections get their knowledge lists written into it, and it is passed to every download-state
     * refresh.
     */
    private List<CSProStudyLogChapterRes.ChapterBean> mChapterBeans;     //章节列表
    /**
     * Id of the chapter bean last tapped; it is sent with mChapterBeans on each download-state
     * poll.
     */
    private long mClickSectionId = 0;
    private CSProMaterialDownloadDelegate mCSProMaterialDownloadDelegate;
    /**
     * Replaced by a new dialog on every chapter tap, so knowledge and download updates only reach
     * the latest one.
     */
    CSProThreeLevelDialog mCSProThreeLevelDialog;
    /**
     * Created lazily on the first material download; its callback is refreshDownloadedState, which
     * drives the polling loop.
     */
    private Handler mHandler;
    /**
     * The only message code the Handler uses; checking hasMessages with it keeps at most one poll
     * waiting in the queue.
     */
    private static final int MSG_DOWNLOADED_VIDEO = 2;

    protected int mGoodsId;
    protected String mGoodsName;
    protected int mCategoryId;
    protected String mCategoryName;
    /**
     * Along with the other protected fields here, it is filled from the fragment arguments and
     * forwarded unchanged to the screens and delegate started below.
     */
    protected int mSecondCategoryId; //二次跳转科目id
    protected String mSecondCategoryName; //二次跳转科目
    protected long mProductId;
    protected int mSelfTaskType;

    /**
     * The bundle should carry the intent_* keys read in onCreateView; any missing key leaves its
     * field at the Bundle default.
     */
    public static CSProIntensiveTeachingFragment newInstance(Bundle args) {
        CSProIntensiveTeachingFragment fragment = new CSProIntensiveTeachingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments are read before anything else, so Bundle defaults apply when a key is absent:
        // 0 for the int and long fields, null for the names.
        if (getArguments() != null) {
            mGoodsId = getArguments().getInt("intent_goods_id");
            mGoodsName = getArguments().getString("intent_goods_name");
            mCategoryId = getArguments().getInt("intent_category_id");
            mCategoryName = getArguments().getString("intent_category_name");
            mSecondCategoryId = getArguments().getInt("intent_second_category_id");
            mSecondCategoryName = getArguments().getString("intent_second_category_name");
            mProductId = getArguments().getLong("intent_product_id");
            mSelfTaskType = getArguments().getInt("intent_self_task_type");
        }
        mTeachingBinding = CsproFragmentIntensiveTeachingBinding.inflate(inflater, container, false);
        mRecycleView = mTeachingBinding.recycleView;
        mLoadingDataStatusView = mTeachingBinding.statusView;
        // The status view doubles as a retry button: tapping it in the error or empty state sends
        // the chapter request again.
        mLoadingDataStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getChapter();
            }
        });

        mCsProIntensiveTeachAdapter = new CSProIntensiveTeachAdapter(getActivity());
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycleView.setAdapter(mCsProIntensiveTeachAdapter);
        // Only the item at adapter position 0 gets a top gap of the platform margin; every other
        // item has its offsets set to zero.
        mRecycleView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.set(0, getResources().getDimensionPixelOffset(R.dimen.platform_common_margin_size), 0, 0);
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            }
        });
        mCsProIntensiveTeachAdapter.setBaseOnItemClickListener(new AbstractBaseRecycleViewAdapter.BaseOnItemClickListener<CSProStudyLogChapterRes.ChapterBean>() {
            @Override
            public void onItemClick(CSProStudyLogChapterRes.ChapterBean chapterBean, int positon) {
                showDialog(chapterBean);
            }
        });
        // The presenter is attached to this view before the first chapter request, so the reply
        // can reach the callbacks.
        mPresenter = new CSProIntensiveTeachPresenter(getContext());
        mPresenter.onAttach(this);
        getChapter();
        return mTeachingBinding.getRoot();
    }

    /**
     * 点击每一章节，展示对话框
     *
     * @param chapterBean
     */
    private void showDialog(CSProStudyLogChapterRes.ChapterBean chapterBean) {
        if (chapterBean == null) {
            return;
        }
        mClickSectionId = chapterBean.getId();   //存储点击的标题id
        // The tapped chapter bean is handed to the dialog, so sections whose knowledge was already
        // cached in mChapterBeans come with their lists.
        mCSProThreeLevelDialog = new CSProThreeLevelDialog(getActivity(), chapterBean);
        mCSProThreeLevelDialog.setOnClickListener(new CSProThreeLevelDialog.OnClickListener() {
            @Override
            public void onSectionClick(CSProStudyLogChapterRes.ChapterBean.SectionBean sectionBean) {
                if (mPresenter != null) {
                    // The answer arrives in onGetKnowledgeSuccess, tagged with the section id, and
                    // is both cached and pushed to the dialog.
                    mPresenter.getKnowledge(StudyCenterUserHelper.getAuthorization(), mCategoryId, sectionBean.getId(), sectionBean.getType(), mProductId);
                }

            }

            @Override
            public void onKnowledgeClick(CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean bean) {
                // Opens the knowledge review screen with the item's path, object, mastery and
                // study-length fields plus this fragment's goods, category and product context.
                CSProKnowledgeReviewActivity.start(getActivity(), bean.getPathId(), bean.getObjId(), bean.getObjName(),
                        bean.getMasteryRateStr(), bean.getStudyLength(), mGoodsId, mGoodsName, mCategoryId, mCategoryName, mSecondCategoryId,
                        mSecondCategoryName, mProductId, false, 1, null);
            }

            @Override
            public void onDownloadMaterial(CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean knowledgeListBean) {
                // One delegate serves every download for the life of the fragment; it is built
                // with the category, product and goods values read from the arguments.
                if (mCSProMaterialDownloadDelegate == null) {
                    mCSProMaterialDownloadDelegate = new CSProMaterialDownloadDelegate(getContext(), mSecondCategoryId, mSecondCategoryName,
                            mCategoryId, mCategoryName, mProductId, mGoodsId, mGoodsName);
                }
                // A null or empty local path means the material is not yet on the device: build a
                // download request from the bean's resource fields and start it. Otherwise, open
                // the downloaded file in the study screen.
                if (TextUtils.isEmpty(knowledgeListBean.getMaterialDownloadFilePath())) {
                    CSProResourceDownloadParam downloadParam = new CSProResourceDownloadParam();
                    downloadParam.setObjId(knowledgeListBean.getObjId());
                    downloadParam.setResourceId(knowledgeListBean.getFileResourceId());
                    downloadParam.setResourceType(knowledgeListBean.getResourceType());
                    downloadParam.setResourceFileSize(knowledgeListBean.getFileResourceSize());
                    downloadParam.setResourceName(knowledgeListBean.getResourceName());
                    downloadParam.setObjName(knowledgeListBean.getObjName());
                    downloadParam.setFileResourceId(knowledgeListBean.getFileResourceId());
                    downloadParam.setFileResourceName(knowledgeListBean.getFileResourceName());
                    downloadParam.setFileResourceUrl(knowledgeListBean.getFileResourceUrl());
                    downloadParam.setFileResourceSize(knowledgeListBean.getFileResourceSize());
                    downloadParam.setPathSource(1);
                    downloadParam.setPathId(knowledgeListBean.getPathId());

                    //开始下载
                    mCSProMaterialDownloadDelegate.downloadMaterial(downloadParam, null);
                    // Each new download kicks off a refresh at once, unless a poll is already
                    // queued. Repeated taps on several materials therefore share one loop instead
                    // of starting parallel ones.
                    if (mHandler == null) {
                        mHandler = new Handler(refreshDownloadedState);
                    }

                    if (!mHandler.hasMessages(MSG_DOWNLOADED_VIDEO)) {
                        mHandler.sendEmptyMessage(MSG_DOWNLOADED_VIDEO);
                    }
                } else {
                    //已经下载成功了，进入学习物料页面
                    CSProMaterialStudyActivity.start(getActivity(), mCategoryId, mSecondCategoryId, knowledgeListBean.getFileResourceId(),
                            2, knowledgeListBean.getObjId(), knowledgeListBean.getObjName(),
                            CSProMaterialStudyActivity.TaskFrom.FROM_KNOWLEDGE_REVIEW, mGoodsId, mProductId, 1, "", knowledgeListBean.getPathId());
                }
            }

            @Override
            public void onEnterHomeWork(CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean knowledgeListBean) {
                // The question id list is cast to a raw ArrayList for the homework screen. The
                // parent resource is rebuilt from the same bean by getParentResource.
                CSProKnowledgeReviewHomeworkAnswerActivity.startActivity(getActivity(), (ArrayList) knowledgeListBean.getQuesitonIds(),
                        getParentResource(knowledgeListBean), mCategoryId, mSecondCategoryId, knowledgeListBean.getObjId(), knowledgeListBean.getObjName(), mGoodsId,
                        mProductId, 1, null, knowledgeListBean.getPathId());
            }
        });
        mCSProThreeLevelDialog.show();
    }

    /**
     * Copies the bean's resource and object fields into a new CSProResource, with the object type
     * fixed to 1 and the bean's path id kept.
     */
    private CSProResource getParentResource(CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean knowledgeListBean) {
        CSProResource parentResource = new CSProResource();
        parentResource.setResourceId(knowledgeListBean.getResourceId());
        parentResource.setResourceType(knowledgeListBean.getResourceType());
        parentResource.setResourceName(knowledgeListBean.getResourceName());
        parentResource.setObjId(knowledgeListBean.getObjId());
        parentResource.setObjName(knowledgeListBean.getObjName());
        parentResource.setObjType(1);
        parentResource.setPathId(knowledgeListBean.getPathId());
        return parentResource;
    }

    /**
     * 请求章节数据
     */
    private void getChapter() {
        // Sent with the current authorization, category and product. It is used for the first load
        // and for every retry tap on the status view.
        if (mPresenter != null) {
            mPresenter.getChapterSection(StudyCenterUserHelper.getAuthorization(), mCategoryId, mProductId);
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the view goes away, so late replies do not touch the
        // released binding.
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
        super.onDestroyView();
    }

    /**
     * *  展示异常状态
     */
    public void showErrorView() {
        // Hides the list so the status view's error state fills the screen; tapping it calls
        // getChapter again.
        mTeachingBinding.recycleView.setVisibility(View.GONE);
        mTeachingBinding.statusView.showErrorView();
    }

    /**
     * *  展示正常数据状态
     */
    public void showDataView() {
        mTeachingBinding.recycleView.setVisibility(View.VISIBLE);
        mTeachingBinding.statusView.hide();
    }

    /**
     * *  展示空数据状态
     */
    public void showEmptyView() {
        // Used both for a null and for an empty chapter list from onGetChapterSuccess.
        mTeachingBinding.recycleView.setVisibility(View.GONE);
        mTeachingBinding.statusView.showEmptyView("暂无内容~");
    }

    @Override
    public void onGetChapterSuccess(List<CSProStudyLogChapterRes.ChapterBean> chapterBeans) {
        this.mChapterBeans = chapterBeans;
        // Example: a list of 3 chapters shows the list and rebinds all rows. Null or 0 chapters
        // show the empty text instead, and mChapterBeans still keeps the null or empty value.
        if (chapterBeans != null && chapterBeans.size() > 0) {
            showDataView();
            mCsProIntensiveTeachAdapter.setData(chapterBeans);
            mCsProIntensiveTeachAdapter.notifyDataSetChanged();
        } else {
            showEmptyView();
        }
    }

    @Override
    public void showLoading() {
        // With rows already showing, loading uses a modal progress dialog so the content stays
        // visible. On the first load, the status view's spinner is shown in place of the list.
        if (mCsProIntensiveTeachAdapter != null && mCsProIntensiveTeachAdapter.getDatas() != null && mCsProIntensiveTeachAdapter.getDatas().size() > 0) {
            ProgressDialogUtil.show(getActivity());
        } else {
            mLoadingDataStatusView.showLoadingProgressBarView();
        }
    }

    @Override
    public void hideLoading() {
        // Both indicators are cleared, because this method does not know which one showLoading
        // chose.
        ProgressDialogUtil.dismiss();
        mLoadingDataStatusView.hide();
    }

    @Override
    public void onGetChapterFailed(Throwable e) {
        YLog.error(this, " CSProIntensiveTeachingFragment onGetChapterFailed ", e);
        showErrorView();
    }

    /**
     * 请求小节知识点成功
     *
     * @param knowledgeListBeans
     */
    @Override
    public void onGetKnowledgeSuccess(List<CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean> knowledgeListBeans, long sectionId) {
        // Every section in every chapter whose id equals sectionId gets the list, so a later
        // chapter tap reopens with it cached. A null or empty result skips caching, but the dialog
        // is still updated.
        if (knowledgeListBeans != null && knowledgeListBeans.size() > 0) {
            for (CSProStudyLogChapterRes.ChapterBean chapterBean : mChapterBeans) {
                if (chapterBean.getList() != null && chapterBean.getList().size() > 0) {
                    for (CSProStudyLogChapterRes.ChapterBean.SectionBean sectionBean : chapterBean.getList()) {
                        if (sectionBean.getId() == sectionId) {
                            sectionBean.setKnowledgeListBeans(knowledgeListBeans);
                        }
                    }
                }
            }
        }
        if (mCSProThreeLevelDialog != null) {
            mCSProThreeLevelDialog.upDateData(knowledgeListBeans, sectionId);
        }
    }

    /**
     * 请求小节知识点失败
     *
     * @param e
     */
    @Override
    public void onGetKnowledgeFailed(Throwable e) {

    }

    /**
     * 刷新下载状态成功
     *
     * @param solution
     */
    @Override
    public void onRefreshDownloadedState(boolean solution) {
        // While the presenter answers true, the next poll is queued 2000 ms later and the dialog
        // redraws its download state. Example: a download started at 0 ms polls at about 0, 2000
        // and 4000 ms until a refresh returns false. At that point nothing is re-queued and the
        // loop ends.
        if (solution) {
            mHandler.sendEmptyMessageDelayed(MSG_DOWNLOADED_VIDEO, 2000);
            if (mCSProThreeLevelDialog != null) {
                mCSProThreeLevelDialog.upDownloadData();
            }
        }
    }

    /**
     * Each poll sends the current chapter list and tapped chapter id to the presenter. Returning
     * true marks the message as handled.
     */
    private Handler.Callback refreshDownloadedState = new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            mPresenter.refreshDownloadedState(mChapterBeans, mClickSectionId);
            return true;
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any queued poll so the refresh loop stops once the fragment is destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

}
