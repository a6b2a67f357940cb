/*
 * Shows one course schedule's stage groups as an expandable list and sends taps on lessons to a
 * material viewer, a paper-answer screen or a stage-detail screen. newInstance stores the user
 * goods and the schedule as arguments. onCreate attaches the presenter, and onCreateView builds
 * the views and the adapter. onViewCreated then reads the arguments, attaches the adapter and asks
 * the presenter for the stage groups, which come back through onGetStageGroupList or its failure
 * callback. Expanding a stage asks the presenter for its lessons, and the success callback fills,
 * expands and scrolls the node; the last tapped lesson is kept so refreshQuestionRecord can redraw
 * its row after a paper is answered.
 */
package com.zaltenex.newclass.studycenter.courseschedule;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.edu24.data.DataApiFactory;
import com.edu24.data.courseschedule.entity.IntentCourseSchedule;
import com.edu24.data.courseschedule.entity.IntentStage;
import com.edu24.data.courseschedule.entity.ScheduleLesson;
import com.edu24.data.courseschedule.entity.StageDetailInfo;
import com.edu24.data.courseschedule.entity.StageGroupInfo;
import com.edu24.data.db.entity.DBLesson;
import com.edu24.data.db.entity.DBQuestionRecord;
import com.edu24.data.db.entity.DBUserGoods;
import com.edu24.data.server.entity.ProductGroupBean;
import com.edu24.data.server.response.StudyCenterMP3LessonRes;
import com.edu24.data.server.sc.entity.SCLastUserVideoLogBean;
import com.zaltenex.newclass.base.AppBaseFragment;
import com.zaltenex.newclass.storage.PrefStore;
import com.zaltenex.newclass.studycenter.coursedetail.adapter.NodeBaseProduct;
import com.zaltenex.newclass.studycenter.coursedetail.adapter.NodeCourseScheduleLesson;
import com.zaltenex.newclass.studycenter.coursedetail.adapter.ProductCourseDetailsAdapter;
import com.zaltenex.newclass.studycenter.coursedetail.listener.OnStudyGoodsDetailClickListener;
import com.zaltenex.newclass.studycenter.courseschedule.entity.StudyCenterStageGroupListModel;
import com.zaltenex.newclass.studycenter.courseschedule.presenter.IStudyCenterStageGroupListContract;
import com.zaltenex.newclass.studycenter.courseschedule.presenter.StudyCenterStageGroupListPresenter;
import com.zaltenex.newclass.studycenter.homework.activity.BaseQuestionActivity;
import com.zaltenex.newclass.studycenter.homework.activity.PaperQuestionAnswerActivity;
import com.zaltenex.newclass.studycenter.resource.ResourceUrlActivity;
import com.zaltenex.newclass.studycenter.resource.bean.ResourseUrlParams;
import com.zaltenex.newclass.utils.CollectionUtils;
import com.zaltenex.newclass.utils.StudyCenterRouter;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.platform.BaseActivity;
import com.lorlanex.android.platform.utils.TimeFormatConst;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.model.ProductLiveLessonModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Description :课程中心-课程表课程列表fragment
 */
public class CourseScheduleFragment extends AppBaseFragment implements IStudyCenterStageGroupListContract.View {

    /**
     * Read from the arguments in initIntentData. When it is null, initShowData finishes the host
     * activity and getDataFromServer and pull-to-refresh send no request.
     */
    private DBUserGoods mDBUserGoods;
    /**
     * Read from the arguments; its schedule id and category id go into every presenter request and
     * every screen launched here, and it is used without a null check.
     */
    private IntentCourseSchedule mCourseSchedule;
    private SCLastUserVideoLogBean mVideoLogBean;
    /**
     * Created and attached in onCreate, detached in onDestroy; its results arrive through the View
     * callbacks below.
     */
    private IStudyCenterStageGroupListContract.Presenter mPresenter;
    /**
     * Copied from getSafeGoodsId in initShowData, so it stays 0 until the view has been created
     * and the arguments read.
     */
    private int mGoodsId;
    private long mOrderId;
    private int mBuyType;
    /**
     * Holds the last non-empty stage group list; an empty or failed reload leaves the previous
     * value in place.
     */
    private List<StageGroupInfo> currentList;
    private ProductCourseDetailsAdapter mAdapterV1;
    protected SmartRefreshLayout mSmartRefreshLayout;
    protected RecyclerView mRecyclerView;
    /**
     * Lesson from the most recent schedule-lesson tap, read by continuePaperExam and
     * refreshQuestionRecord; null until the first tap.
     */
    private ScheduleLesson mScheduleLesson;
    /**
     * Adapter node of that same tap, used by refreshQuestionRecord to redraw the row in place.
     */
    private NodeCourseScheduleLesson mNodeCourseScheduleLesson;
    private LoadingDataStatusView mLoadingDataStatusView;

    /**
     * The keys written here must match the ones initIntentData reads back: the goods is stored as
     * Serializable and the schedule as Parcelable.
     */
    public static CourseScheduleFragment newInstance(DBUserGoods dbUserGoods, IntentCourseSchedule courseSchedule) {
        Bundle args = new Bundle();
        args.putSerializable("extra_user_goods", dbUserGoods);
        args.putParcelable("course_schedule", courseSchedule);
        CourseScheduleFragment fragment = new CourseScheduleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the view exists, so the presenter is ready when initShowData sends the
        // first request from onViewCreated.
        mPresenter = new StudyCenterStageGroupListPresenter();
        mPresenter.onAttach(this);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so mRecyclerView and mAdapterV1 already exist when initShowData
        // attaches the adapter.
        initIntentData(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager adds the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.sc_fragment_course_center_schedule, null);
        initView(view);
        initListener();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Pairs with onAttach in onCreate.
            mPresenter.onDetach();
        }
    }

    private void initView(View view) {
        mSmartRefreshLayout = view.findViewById(R.id.smart_refresh_layout);
        mLoadingDataStatusView = view.findViewById(R.id.status_view);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mLoadingDataStatusView = view.findViewById(R.id.status_view);
        // A tap on the status view only hides it and does not send a new request.
        mLoadingDataStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoadingDataStatusView.hide();
            }
        });

        //SmartRefreshLayout刷新控件
        //RefreshLayout是否启动下拉刷新
        mSmartRefreshLayout.setEnableRefresh(true);
        //是否启用底部加载更多功能
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        // With both load-more switches off, the whole list comes from one request and pull-down is
        // the only refresh gesture.
        mSmartRefreshLayout.setEnableLoadMore(false);

        //设置LinearLayoutManager具有自主动态测量的能力
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // Most listener callbacks are left empty. Only hideStartStudyFlag, the schedule-lesson
        // tap, getChildNodeList and expandOrCollapse act.
        mAdapterV1 = new ProductCourseDetailsAdapter(getActivity(), new OnStudyGoodsDetailClickListener() {
            @Override
            public void onItemGoodsCategoryClick(@NonNull ProductGroupBean.ProductTypeBean productTypeBean) {

            }

            @Override
            public void hideStartStudyFlag() {
                mAdapterV1.clearStartStudyFlag();
            }

            @Override
            public void onItemGoodsCategoryClick(@NonNull ProductGroupBean.ProductTypeBean productTypeBean, @NonNull DBLesson dbLesson) {

            }

            @Override
            public void onItemGoodsCategoryClick(@NonNull ProductGroupBean.ProductTypeBean productTypeBean, @NonNull ProductLiveLessonModel stageLive) {

            }

            @Override
            public void onItemGoodsCategoryClick(@NonNull ProductGroupBean.ProductTypeBean productTypeBean, @NonNull StudyCenterMP3LessonRes.AudioLesson audioLesson) {

            }

            // Remembers the tapped lesson and node, then routes by relation type. getRelationType
            // is called with equals on its result, so a null type throws.
            @Override
            public void onItemGoodsCategoryClick(@NotNull ProductGroupBean.ProductTypeBean item, @NotNull NodeCourseScheduleLesson node) {
                mScheduleLesson = node.getData();
                mNodeCourseScheduleLesson = node;
                // Material rows open the resource viewer with the material's download URL and
                // name.
                if (mScheduleLesson.getRelationType().equals("material_base")) {
                    ResourseUrlParams resourseUrlParams = new ResourseUrlParams();
                    resourseUrlParams.setDownloadUrl(mScheduleLesson.getMaterialDownloadUrl());
                    resourseUrlParams.setName(mScheduleLesson.getMaterialName());
                    ResourceUrlActivity.start(getActivity(), resourseUrlParams, true);
                } else if (mScheduleLesson.getRelationType().equals("test_paper")) {
                    // Papers go through the dialog logic in continuePaperExam, with the stage id
                    // narrowed from long to int.
                    continuePaperExam(mCourseSchedule.getScheduleId(), (int) item.id);
                } else {
                    // Other lesson types rebuild group and stage objects from the tapped
                    // product-type item so openView can be reused. The lesson's hqLessonId and
                    // relationId go along as qkId and phaseId.
                    StageGroupInfo groupInfo = new StageGroupInfo();
                    groupInfo.setId(item.groupId);
                    groupInfo.setName(item.innerGroupName);

                    StageDetailInfo stageDetailInfo = new StageDetailInfo();
                    stageDetailInfo.setStageId((int) item.id);
                    stageDetailInfo.setName(item.name);
                    stageDetailInfo.setLessonNum(item.lessonCount);
                    stageDetailInfo.setLearnedLessonNum(item.finishLessonCount);
                    openView(groupInfo, stageDetailInfo, mScheduleLesson.getHqLessonId(), mScheduleLesson.getRelationId());
                }
            }

            @Override
            public void onStageNameOnClick(int stageId, @NonNull String stageName) {

            }

            @Override
            public void onProductNameOnClick(int stageId, int productId, @NonNull String productName) {

            }

            @Override
            public void getChildNodeList(int needExpandPos, @NotNull BaseNode node, @NotNull ProductGroupBean.ProductTypeBean productTypeBean) {

                // Only goods type 3 has a time lock. For example, an unlockTime of tomorrow's
                // millis shows the unlock date and sends no request. An unlockTime of 0 or one in
                // the past falls through to the fetch.
                if (productTypeBean == null) {
                    return;
                }
                if (productTypeBean.goodsType == 3) {
                    if (productTypeBean.unlockTime > 0) {
                        if (productTypeBean.unlockTime > System.currentTimeMillis()) {
                            ToastUtil.showMessage(getActivity(), "该阶段将于" + TimeFormatConst.MM_DD_CHINESE.format(new Date(productTypeBean.unlockTime)) + "开启");
                            return;
                        }
                    }
                }
                // The lessons come back in onGetLessonListByStageIdSuccess together with
                // needExpandPos, which expands the same row.
                mPresenter.getLessonListByStageId(needExpandPos, node, mGoodsId, mCourseSchedule.getScheduleId(), productTypeBean);
            }

            @Override
            public void expandOrCollapse(int pos, long lastPlayLessonId) {
                // Qualified with the fragment name because the listener has its own method of the
                // same name.
                CourseScheduleFragment.this.expandOrCollapse(pos, lastPlayLessonId);
            }
        });

    }

    /**
     * Toggles the node at pos through the adapter. If it is now expanded, the method searches its
     * direct children for the NodeCourseScheduleLesson whose id equals lastPlayLessonId and
     * scrolls to it. It returns early when there is no adapter or no data.
     */
    private void expandOrCollapse(int pos, long lastPlayLessonId) {
        if (mAdapterV1 == null || CollectionUtils.isEmpty(mAdapterV1.getData())) {
            return;
        }
        try {
            mAdapterV1.expandOrCollapse(pos, true, true, 220);
            // The cast and the index lookup throw when pos is out of range or the row is not an
            // expandable node; the catch below logs the error and leaves the list as it is.
            BaseExpandNode node = (BaseExpandNode) mAdapterV1.getData().get(pos);
            if (node != null) {
                if (node.isExpanded()) {
                    // -1 means no child matched, so no scroll is scheduled. Only the first match
                    // counts because of the break.
                    int lastIndex = -1;
                    List<BaseNode> childs = node.getChildNode();
                    int len = childs.size();
                    for (int i = 0; i < len; i++) {
                        BaseNode childNode = childs.get(i);
                        if (childNode instanceof NodeCourseScheduleLesson) {
                            NodeCourseScheduleLesson nodeLiveLesson = (NodeCourseScheduleLesson) childNode;
                            if (nodeLiveLesson.getData().getId() == lastPlayLessonId) {
                                lastIndex = i;
                                break;
                            }
                        }
                    }
                    //展开后滚动到上次播放的课节位置
                    if (lastIndex != -1) {
                        // Copied into an effectively final local so the lambda can capture it.
                        int finalLastIndex = lastIndex;
                        // Posted with a 500 ms delay on the RecyclerView, so the scroll runs after
                        // this method has returned and the expand call has been applied.
                        mRecyclerView.postDelayed(() -> {
                            // Adds the child index and 3 to the parent's adapter position. For
                            // example, pos 2 with the match at child 4 scrolls to position 9.
                            int newPost = pos + finalLastIndex + 3;
                            mRecyclerView.smoothScrollToPosition(newPost);
                        }, 500);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from the cast, the lookup or the adapter is logged and swallowed.
            YLog.error(this, e);
        }
    }

    private void initIntentData(Bundle savedInstanceState) {
        // Reads only the arguments and never savedInstanceState, so the fragment must be built
        // through newInstance or getArguments returns null.
        mDBUserGoods = (DBUserGoods) getArguments().getSerializable("extra_user_goods");
        mCourseSchedule = getArguments().getParcelable("course_schedule");
        initShowData();
    }

    private void initShowData() {
        if (mDBUserGoods == null) {
            YLog.error(this, "SCCourseCenterScheduleFragment mDBUserGoods == null");
            // Without goods there is nothing to show, so the host activity is closed and nothing
            // else is set up.
            getActivity().finish();
            return;
        }

        // The safe getters fill these before the first request, which uses mGoodsId.
        mGoodsId = mDBUserGoods.getSafeGoodsId();
        mOrderId = mDBUserGoods.getSafeBuyOrderId();
        mBuyType = mDBUserGoods.getSafeBuyType();
        // The adapter is attached only here, after the arguments are known, and the first load
        // follows right after.
        mRecyclerView.setAdapter(mAdapterV1);
        getDataFromServer(true);
    }

    private void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Skips the request when no goods were supplied. The spinner is then left for the
                // caller to stop, since finishRefresh is only called in the presenter callbacks.
                if(mDBUserGoods!=null) {
                    getDataFromServer(false);
                }
            }
        });
    }


    public void setLastUserVideoLog(SCLastUserVideoLogBean videoLogBean) {
        this.mVideoLogBean = videoLogBean;
    }


    /**
     * 更新题记录
     *
     * @param lessonId
     * @param paperId
     * @param accuracy
     */
    public void refreshQuestionRecord(int lessonId, int paperId, String accuracy) {
        // Acts only when the result belongs to the last tapped lesson, matching hqLessonId to
        // lessonId and relationId to paperId. Progress becomes 1, the value continuePaperExam
        // treats as finished. A null or empty accuracy keeps the stored one.
        if (mScheduleLesson != null && mScheduleLesson.getHqLessonId() == lessonId && mScheduleLesson.getRelationId() == paperId) {
            mScheduleLesson.setStudyProgress(1);
            if (!TextUtils.isEmpty(accuracy)) {
                mScheduleLesson.setPaperQuestionAccuracy(accuracy);
            }

            if (mScheduleLesson.getRelationType().equals("test_paper")) {
                boolean hasHomeworkRecord = false;
                // Looks up a saved record for this user, source 2 and this lesson's id. The record
                // counts only if its lesson id matches, so a null or mismatched result clears the
                // flag.
                DBQuestionRecord queryQuestionRecord = new DBQuestionRecord();
                queryQuestionRecord.setUserId(StudyCenterUserHelper.getUserId());
                queryQuestionRecord.setSource(2);
                queryQuestionRecord.setLessonId(mScheduleLesson.getId());

                DBQuestionRecord dbQuestionRecord = DataApiFactory.getInstance().getDBApi().getQuestionRecordById(queryQuestionRecord);
                if (dbQuestionRecord != null && mScheduleLesson.getId() == dbQuestionRecord.getSafeLessonId()) {
                    hasHomeworkRecord = true;
                }

                mScheduleLesson.setHasHomeworkRecord(hasHomeworkRecord);

                // Sets the same node again at its index under its parent so the row redraws with
                // the new progress and record flag. This only happens for test_paper lessons.
                mAdapterV1.nodeSetData(mNodeCourseScheduleLesson.getParentNode(), mNodeCourseScheduleLesson.getIndex(), mNodeCourseScheduleLesson);
            }
        }
    }

    private void continuePaperExam(int scheduleId, int stageId) {
        String dialogTips = "";
        BaseQuestionActivity.TipsDialogType[] tipsDialogTypes = null;

        // Picks the dialog choices. A finished paper with a record offers Continue, New, Analyze
        // and Cancel, and one without a record drops Continue. An unfinished paper with a record
        // offers Continue, New and Cancel. With neither, the paper opens directly and no dialog is
        // shown.
        if (mScheduleLesson.getStudyProgress() == 1) {
            dialogTips = "该试卷已全部完成，请选择你的操作";
            if (mScheduleLesson.isHasHomeworkRecord()) {
                tipsDialogTypes = new BaseQuestionActivity.TipsDialogType[]{
                        BaseQuestionActivity.TipsDialogType.Continue,
                        BaseQuestionActivity.TipsDialogType.New,
                        BaseQuestionActivity.TipsDialogType.Analyze,
                        BaseQuestionActivity.TipsDialogType.Cancel
                };
            } else {
                tipsDialogTypes = new BaseQuestionActivity.TipsDialogType[]{
                        BaseQuestionActivity.TipsDialogType.New,
                        BaseQuestionActivity.TipsDialogType.Analyze,
                        BaseQuestionActivity.TipsDialogType.Cancel
                };
            }
        } else if (mScheduleLesson.isHasHomeworkRecord()) {
            dialogTips = "该试卷有保存做题记录，请选择你的操作";
            tipsDialogTypes = new BaseQuestionActivity.TipsDialogType[]{
                    BaseQuestionActivity.TipsDialogType.Continue,
                    BaseQuestionActivity.TipsDialogType.New,
                    BaseQuestionActivity.TipsDialogType.Cancel
            };
        } else {
            // The seventh argument is 1 here and for New, 2 for Analyze and 4 for Continue; every
            // other argument is the same in all four launches.
            PaperQuestionAnswerActivity.startActivity(getActivity(), 0, 0, mScheduleLesson.getRelationId(),
                    mScheduleLesson.getHqProductId(), mGoodsId, 1,
                    5,
                    mScheduleLesson.getName(), mCourseSchedule.getCategoryId(), mScheduleLesson.getId(),
                    scheduleId,stageId,
                    mScheduleLesson.getRelationType(),
                    0);
        }
        // A null array means the paper was already opened above.
        if (tipsDialogTypes != null) {
            final CommonDialog commonDialog = new CommonDialog.Builder(getActivity()).create();
            BaseQuestionActivity.initQuestionTipsDialog(commonDialog, getActivity(), dialogTips, tipsDialogTypes, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    commonDialog.dismiss();
                    // Each dialog button carries its TipsDialogType as its view tag. Cancel, or
                    // any tag not matched below, only closes the dialog.
                    BaseQuestionActivity.TipsDialogType tipsDialogType = (BaseQuestionActivity.TipsDialogType) view.getTag();
                    if (tipsDialogType != BaseQuestionActivity.TipsDialogType.Cancel) {
                        if (tipsDialogType == BaseQuestionActivity.TipsDialogType.New) {
                            PaperQuestionAnswerActivity.startActivity(getActivity(), 0, 0, mScheduleLesson.getRelationId(),
                                    mScheduleLesson.getHqProductId(), mGoodsId, 1,
                                    5,
                                    mScheduleLesson.getName(),
                                    mCourseSchedule.getCategoryId(), mScheduleLesson.getId(),scheduleId,stageId,
                                    mScheduleLesson.getRelationType(),
                                    0);
                        } else if (tipsDialogType == BaseQuestionActivity.TipsDialogType.Analyze) {
                            PaperQuestionAnswerActivity.startActivity(getActivity(), 0, 0, mScheduleLesson.getRelationId(),
                                    mScheduleLesson.getHqProductId(), mGoodsId, 2,
                                    5,
                                    mScheduleLesson.getName(),
                                    mCourseSchedule.getCategoryId(), mScheduleLesson.getId(),scheduleId, stageId,
                                    mScheduleLesson.getRelationType(),
                                    0);
                        } else if (tipsDialogType == BaseQuestionActivity.TipsDialogType.Continue) {
                            PaperQuestionAnswerActivity.startActivity(getActivity(), 0, 0, mScheduleLesson.getRelationId(),
                                    mScheduleLesson.getHqProductId(), mGoodsId, 4,
                                    5,
                                    mScheduleLesson.getName(),
                                    mCourseSchedule.getCategoryId(), mScheduleLesson.getId(),scheduleId,stageId,
                                    mScheduleLesson.getRelationType(),
                                    0);
                        }
                    }
                }
            });
            commonDialog.show();
        }
    }

    private void openView(StageGroupInfo stageGroupInfo, StageDetailInfo stageDetailInfo, int qkId, int phaseId) {
        // Returns without a message when the stage or the goods is missing. stageGroupInfo is not
        // checked, but the one caller always passes a new object.
        if (stageDetailInfo == null || mDBUserGoods == null) {
            return;
        }
        // A stage with 0 lessons shows a toast instead of opening an empty detail screen.
        if (stageDetailInfo.getLessonNum() == 0) {
            ToastUtil.showMessage(getActivity(), "阶段内容未更新，请耐心等待");
            return;
        }
        IntentStage intentStage = new IntentStage();
        intentStage.setStageGroupId(stageGroupInfo.getId());
        intentStage.setStageGroupName(stageGroupInfo.getName());
        intentStage.setStageId(stageDetailInfo.getStageId());
        intentStage.setStageName(stageDetailInfo.getName());

        // Passes the schedule, the stage identity, the goods and order data, the lesson's qkId and
        // phaseId, and both lesson counts so the detail screen can show progress.
        CourseScheduleStageDetailActivity.showActivity(getActivity(), mCourseSchedule, intentStage, mGoodsId, mDBUserGoods.getSafeSecondCategoryId(),
                mCourseSchedule.getCategoryId(), mDBUserGoods.getBuyOrderId(), mDBUserGoods.getBuyOrderType(), qkId, phaseId,
                stageDetailInfo.getLessonNum(), stageDetailInfo.getLearnedLessonNum());
    }

    private ArrayList<Integer> getUpdateLessonId(int groupId) {
        // Stays null unless the host is CourseScheduleStudyGoodsDetailActivity, which then
        // supplies the list for the group.
        ArrayList<Integer> updateLesson = null;
        FragmentActivity activity = getActivity();
        if (activity instanceof CourseScheduleStudyGoodsDetailActivity) {
            CourseScheduleStudyGoodsDetailActivity studyGoodsDetailActivity = (CourseScheduleStudyGoodsDetailActivity) activity;
            updateLesson = studyGoodsDetailActivity.getUpdateLesson(groupId);
            return updateLesson;
        }
        return updateLesson;
    }

    private boolean isUserNeedSigned() {
        // True only when the stored sign status equals 1.
        return PrefStore.getInstance().getCurrentUserSignStatus() == 1;
    }

    public void showProtocolSignedDialog() {
        // The dialog cannot be cancelled by tapping outside or pressing back. The left button only
        // dismisses it, and the right one opens the protocol page through StudyCenterRouter.
        new CommonDialog.Builder(getActivity())
                .setTitle(R.string.tips)
                .setMessage(getResources().getString(R.string.course_sign_string))
                .setLeftButton(R.string.cancel, null)
                .setRightButton(R.string.sign_dialog_right_text_notice,
                        (dialog, which) -> StudyCenterRouter.startMyProtocolForCs(getActivity()))
                .setCancelable(false)
                .create().show();
    }

    public boolean mIsCSPro = false;

    /**
     * 从接口中获取数据
     *
     * @param isInit
     */
    private void getDataFromServer(boolean isInit) {
        // Without goods, the loading view is hidden and no request is sent.
        if (mDBUserGoods == null) {
            hideLoadingView();
            return;
        }
        // The reply comes back in onGetStageGroupList or onGetStageGroupListFailure.
        mPresenter.getStageGroupListByScheduleId(mCourseSchedule.getScheduleId(), mGoodsId, mDBUserGoods.getGoodsType());
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    private boolean isShouldShowErrorAndEmptyView() {
        //仅在宿主页面为带Tab的ViewPager时才处理数据、空及错误视图的显示
        if (getActivity() != null && getActivity() instanceof CourseScheduleStudyGoodsDetailActivity) {
            CourseScheduleStudyGoodsDetailActivity studyGoodsDetailActivity = (CourseScheduleStudyGoodsDetailActivity) getActivity();
            if (studyGoodsDetailActivity.isViewPagerWithTab()) {
                return true;
            }
        }
        return false;
    }

    public void showDataView() {
        if (!isShouldShowErrorAndEmptyView()) {
            return;
        }
        // The refresh layout is shown again because the empty and error states set it to GONE.
        mSmartRefreshLayout.setVisibility(View.VISIBLE);
        mLoadingDataStatusView.hide();
    }

    public void showEmptyView() {
        if (!isShouldShowErrorAndEmptyView()) {
            return;
        }
        // Hides the refresh layout, so pull-to-refresh cannot be used while the empty state is
        // shown.
        mSmartRefreshLayout.setVisibility(View.GONE);
        mLoadingDataStatusView.showEmptyView("暂无内容~");
    }

    protected String title() {
        return "课程中心";
    }


    public void showErrorView() {
        if (!isShouldShowErrorAndEmptyView()) {
            return;
        }
        mSmartRefreshLayout.setVisibility(View.GONE);
        mLoadingDataStatusView.showErrorView();
    }

    @Override
    public void hideLoadingView() {
        // Hides the host activity's loading view as well as the fragment's own inherited
        // mLoadingStatusView, when each exists.
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoadingView();
        }
        if (mLoadingStatusView != null) {
            mLoadingStatusView.hide();
        }
    }

    public List<StageGroupInfo> getCurrentList() {
        // Returns null until the first non-empty list arrives.
        return currentList;
    }

    @Override
    public void onGetStageGroupListFailure(Throwable throwable) {
        // Stops the refresh spinner first so it ends on this path too. Failures then show the
        // empty state, subject to the host check.
        mSmartRefreshLayout.finishRefresh();
        YLog.error(this, throwable);
        hideLoading();
        showEmptyView();
    }

    @Override
    public void onGetStageGroupList(StudyCenterStageGroupListModel model) {
        // Called before the empty check so the spinner stops on both paths.
        mSmartRefreshLayout.finishRefresh();
        // A null or empty list shows the empty state, while currentList and the adapter keep their
        // earlier content.
        if (model.getStageGroupList() == null || model.getStageGroupList().size() <= 0) {
            showEmptyView();
            return;
        }
        currentList = model.getStageGroupList();
        // Replaces the adapter data with the model's ready-made node list, while currentList keeps
        // the raw groups for getCurrentList.
        mAdapterV1.setList(model.getNodeList());
        mAdapterV1.notifyDataSetChanged();
        showDataView();
    }

    @Override
    public void onGetLessonListByStageIdSuccess(int needExpandPos, @NotNull BaseNode parent, @NotNull List<BaseNode> childList, long lastPlayLessonId, ProductGroupBean.ProductTypeBean productTypeBean) {
        if (mAdapterV1 != null) {
            // Stores the last played lesson on the parent product node before its children are
            // replaced.
            if (parent instanceof NodeBaseProduct) {
                ((NodeBaseProduct) parent).setLastPlayLessonId(lastPlayLessonId);
            }
            mAdapterV1.nodeReplaceChildData(parent, childList);
            // Expands only when the index is still in range; with 5 items, a position of 5 is
            // skipped.
            if (mAdapterV1.getItemCount() > needExpandPos) {
                expandOrCollapse(needExpandPos, lastPlayLessonId);
            }
        }
    }

    @Override
    public void onGetLessonListByStageIdFailure(Throwable e) {
        // The toast adds the exception's message to the end of the fixed text.
        ToastUtil.showMessage(getActivity(), "展开列表失败，请稍后再试" + e.getMessage());
    }
}
