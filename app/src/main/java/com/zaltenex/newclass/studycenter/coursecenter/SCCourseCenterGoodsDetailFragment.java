/*
 * Shows one purchased goods item as an expandable tree of stages, products and lessons in a
 * pull-to-refresh list, and routes taps on that tree to the matching record, live, MP3,
 * interactive or third-party screen. The arguments from newInstance are read in onCreate, and the
 * view build in onCreateView copies the goods ids into fields, creates the presenter and requests
 * the study-plan tree. The presenter answers through the IView callbacks, which fill the adapter,
 * swap between the data, empty and error views, and hide the skeleton placeholder. Child lessons
 * load lazily when a product node is expanded, and stage and product explanations are cached in
 * per-id maps after their first fetch. EventBus messages, pull-to-refresh, the retry tap and a
 * successful return from the third-party page all trigger the same reload.
 */
package com.zaltenex.newclass.studycenter.coursecenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.edu24.data.DataApiFactory;
import com.edu24.data.db.entity.DBLesson;
import com.edu24.data.db.entity.DBUserGoods;
import com.edu24.data.server.entity.ProductGroupBean;
import com.edu24.data.server.response.StudyCenterMP3LessonRes;
import com.edu24.data.server.sc.entity.SCCategoryGroupInfoBean;
import com.edu24.data.server.sc.entity.StageExplainBean;
import com.edu24.data.server.sc.reponse.SCStageExplainRes;
import com.edu24.data.server.studycenter.IStudyCenterApi;
import com.zaltenex.newclass.base.AppBaseFragment;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.storage.PrefStore;
import com.zaltenex.newclass.studycenter.categorylist.StudyGoodsDetailActivity;
import com.zaltenex.newclass.studycenter.coursecenter.presenter.SCCourseCenterGoodsDetailContract;
import com.zaltenex.newclass.studycenter.coursecenter.presenter.SCCourseCenterGoodsDetailPresenter;
import com.zaltenex.newclass.studycenter.coursedetail.CourseLiveDetailActivity;
import com.zaltenex.newclass.studycenter.coursedetail.CourseRecordDetailActivity;
import com.zaltenex.newclass.studycenter.coursedetail.adapter.NodeBaseProduct;
import com.zaltenex.newclass.studycenter.coursedetail.adapter.NodeCourseScheduleLesson;
import com.zaltenex.newclass.studycenter.coursedetail.adapter.NodeLiveLesson;
import com.zaltenex.newclass.studycenter.coursedetail.adapter.NodeMP3Lesson;
import com.zaltenex.newclass.studycenter.coursedetail.adapter.NodeRecordLesson;
import com.zaltenex.newclass.studycenter.coursedetail.adapter.ProductCourseDetailsAdapter;
import com.zaltenex.newclass.studycenter.coursedetail.bean.CourseLiveDetailParams;
import com.zaltenex.newclass.studycenter.coursedetail.listener.OnStudyGoodsDetailClickListener;
import com.zaltenex.newclass.studycenter.coursedetail.widget.StudyGoodsDescDialog;
import com.zaltenex.newclass.utils.CollectionUtils;
import com.zaltenex.newclass.utils.StudyCenterRouter;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.lorlanex.android.platform.BaseActivity;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.model.ProductLiveLessonModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the presenter's view, so every presenter result comes back through the on...Success and
 * on...Fail methods below; the presenter exists only between view creation and onDestroyView.
 */
public class SCCourseCenterGoodsDetailFragment extends AppBaseFragment implements SCCourseCenterGoodsDetailContract.IView {

    /**
     * Request code for the third-party page opened for objType 25; onActivityResult reloads only
     * when this code comes back with RESULT_OK.
     */
    public final static int PRODUCTTYPETHIRDPW_REQUEST_CODE = 0x111;

    protected RecyclerView mRecyclerView;

    protected SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Goods, order and buy type are copied from mDBUserGoods in initShowData and are passed both
     * to the presenter and to every lesson screen that is opened.
     */
    private int mGoodsId;

    private long mOrderId;

    private int mBuyType;
    /**
     * Category id and the elective flag come from the arguments but can be replaced later through
     * updateData.
     */
    private long mCategoryId;
    private DBUserGoods mDBUserGoods;

    /**
     * Turned into the last argument of the group-info request: true sends 0 and false sends 1.
     */
    private boolean mHideElective; // 隐藏选修

    private SCCourseCenterGoodsDetailPresenter mPresenter;

    private ProductCourseDetailsAdapter mAdapterV1;

    /**
     * Packs the goods, category id and elective flag into the arguments bundle so they survive
     * re-creation; initIntentData reads them back under the same keys.
     */
    public static SCCourseCenterGoodsDetailFragment newInstance(DBUserGoods dbUserGoods, long category_id, boolean hideElective) {
        Bundle args = new Bundle();
        args.putSerializable("extra_user_goods", dbUserGoods);
        args.putLong("category_id", category_id);
        args.putBoolean("hide_elective", hideElective);

        SCCourseCenterGoodsDetailFragment fragment = new SCCourseCenterGoodsDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Holds the group list from the last non-empty successful load; an empty result leaves the
     * previous list in place.
     */
    private List<SCCategoryGroupInfoBean> currentList;

    /**
     * Product explanations keyed by product id, filled by showGoodsDescDialog so that later taps
     * skip the request.
     */
    private Map<Integer, StageExplainBean> mProductExplainMap = new HashMap<>();

    /**
     * Stage explanations keyed by stage id, filled by onGetStageExplainSuccess.
     */
    private Map<Integer, StageExplainBean> mStageExplainMap = new HashMap<>();

    private SkeletonScreen mSkeletonScreen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEvent keeps receiving messages
        // across view rebuilds for as long as the fragment exists.
        EventBus.getDefault().register(this);
        initIntentData(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the skeleton covers the list while the load that
        // initShowData already started is still pending.
        showSkeletonView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views must be bound in initView before initListener, because the listener is attached to
        // mSmartRefreshLayout.
        View view = inflater.inflate(R.layout.sc_fragment_course_center_schedule, null);
        initView(view);
        initListener();
        return view;
    }

    private void initView(View root) {
        mSmartRefreshLayout = (SmartRefreshLayout) root.findViewById(R.id.smart_refresh_layout);
        mLoadingStatusView = (LoadingDataStatusView) root.findViewById(R.id.status_view);
        mRecyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);

        // The status view doubles as a retry button: tapping it reloads and hides the error or
        // empty state.
        mLoadingStatusView.setImageMarginTop(DisplayUtils.dip2px(getActivity(), 30));
        mLoadingStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDataFromServer(true);
                mLoadingStatusView.hide();
            }
        });

        // Only pull-to-refresh is used, and load-more is disabled, so the onLoadMore callback
        // never does any work.
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        mSmartRefreshLayout.setEnableLoadMore(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds 12dp below the last item only, for example position 9 of 10 items; every
                // other item keeps the default zero offset.
                int position = parent.getChildAdapterPosition(view);
                int itemCount = parent.getAdapter().getItemCount();
                if (position == itemCount - 1) {
                    outRect.set(0, 0, 0, DisplayUtils.dip2px(getActivity(), 12));
                } else {
                    super.getItemOffsets(outRect, view, parent, state);
                }
            }
        });

        mAdapterV1 = new ProductCourseDetailsAdapter(getActivity(), new OnStudyGoodsDetailClickListener() {

            @Override
            public void onItemGoodsCategoryClick(@NonNull ProductGroupBean.ProductTypeBean productTypeBean) {
                // Only objType 23 and 25 are handled here, and other types do nothing on this tap.
                if (productTypeBean.objType == 23) {
                    StudyCenterRouter.startInteractiveCourseList(getActivity(), productTypeBean.objId);
                } else if (productTypeBean.objType == 25) {
                    String jumpThirdUrl = productTypeBean.jumpThirdUrl;
                    // Without a third-party url the user gets a toast and nothing opens.
                    if (TextUtils.isEmpty(jumpThirdUrl)) {
                        ToastUtil.showMessage(getActivity(), "暂无权限");
                        return;
                    }

                    // Started with a request code so that onActivityResult can refresh the tree
                    // when that page returns RESULT_OK.
                    StudyCenterRouter.startUseGuideVideoActivityRequestCode(SCCourseCenterGoodsDetailFragment.this,
                            jumpThirdUrl, PRODUCTTYPETHIRDPW_REQUEST_CODE);
                }
            }

            @Override
            public void hideStartStudyFlag() {
                mAdapterV1.clearStartStudyFlag();
            }

            @Override
            public void onItemGoodsCategoryClick(@NonNull ProductGroupBean.ProductTypeBean productTypeBean, @NonNull DBLesson dbLesson) {
                // Opens the record-lesson screen for the tapped lesson, passing the product's
                // counters, the last played lesson and the updated-lesson ids from the host
                // activity, which may be null.
                if (productTypeBean == null || dbLesson == null) return;

                ArrayList<Integer> mUpdateLesson = getUpdateLessonId(productTypeBean.objId);

                CourseRecordDetailActivity.showActivity(getActivity(),
                        productTypeBean.objId, (int) mCategoryId, mGoodsId,
                        productTypeBean.name, productTypeBean.lessonCount,
                        productTypeBean.finishLessonCount, productTypeBean.secondCategory, mOrderId, mUpdateLesson, dbLesson.getSafeLesson_id(),
                        productTypeBean.lastPlayLessonId);
            }

            // Builds the parameter bundle for the live-lesson screen from the product, the
            // fragment's ids and the tapped live lesson's hq lesson id.
            @Override
            public void onItemGoodsCategoryClick(@NonNull ProductGroupBean.ProductTypeBean productTypeBean, @NonNull ProductLiveLessonModel stageLive) {
                if (productTypeBean == null || stageLive == null) return;

                ArrayList<Integer> mUpdateLesson = getUpdateLessonId(productTypeBean.objId);

                CourseLiveDetailParams courseLiveDetailParams = new CourseLiveDetailParams();
                courseLiveDetailParams.setCourseId(productTypeBean.objId);
                courseLiveDetailParams.setCategoryId((int) mCategoryId);
                courseLiveDetailParams.setGoodsId(mGoodsId);
                courseLiveDetailParams.setProductName(productTypeBean.name);
                courseLiveDetailParams.setSecondCategory(productTypeBean.secondCategory);
                courseLiveDetailParams.setOrderId(mOrderId);
                courseLiveDetailParams.setHaveUpdateCount(productTypeBean.lessonCount);
                courseLiveDetailParams.setHaveFinishCount(productTypeBean.finishLessonCount);
                courseLiveDetailParams.setEnterLiveLessonId(stageLive.getHqLessonId());
                courseLiveDetailParams.setUpdateLessonIds(mUpdateLesson);
                courseLiveDetailParams.setLastLiveLessonId(productTypeBean.lastPlayLessonId);

                CourseLiveDetailActivity.showActivity(getActivity(), courseLiveDetailParams);
            }

            @Override
            public void onItemGoodsCategoryClick(@NonNull ProductGroupBean.ProductTypeBean productTypeBean, @NotNull NodeCourseScheduleLesson node) {

            }

            @Override
            public void onItemGoodsCategoryClick(@NonNull ProductGroupBean.ProductTypeBean productTypeBean, @NonNull StudyCenterMP3LessonRes.AudioLesson lesson) {
                if (productTypeBean == null || lesson == null) return;

                ArrayList<Integer> mUpdateLesson = getUpdateLessonId(productTypeBean.objId);

                AppRouter.startMP3LessonActivity(getActivity(),
                        productTypeBean.objId, productTypeBean.buyOrderId,
                        mGoodsId, productTypeBean.name, productTypeBean.lessonCount,
                        productTypeBean.finishLessonCount, productTypeBean.secondCategory, mUpdateLesson, lesson.getId());
            }

            @Override
            public void onStageNameOnClick(int stageId, @NonNull String name) {
                // Uses the cached stage explanation when there is one; otherwise the presenter
                // fetches it and onGetStageExplainSuccess or onGetStageExplainFail shows the
                // dialog.
                StageExplainBean data = mStageExplainMap.get(stageId);
                if (data != null) {
                    StudyGoodsDescDialog studyPlanDialog
                            = new StudyGoodsDescDialog(getActivity(), 1, data, name);
                    studyPlanDialog.show();
                } else {
                    mPresenter.getStageExplain((int) mCategoryId, mGoodsId, stageId, name);
                }
            }

            @Override
            public void onProductNameOnClick(int stageId, int productId, @NonNull String productName) {
            }

            @Override
            public void getChildNodeList(int needExpandPos, @NotNull BaseNode parentNode,
                                         @NotNull ProductGroupBean.ProductTypeBean groupBean) {
                if (groupBean == null) return;

                if (groupBean.objType == 0) {
                    mPresenter.getRecordList(needExpandPos, parentNode, groupBean);
                } else if (groupBean.objType == 13) {
                    mPresenter.getLiveList(needExpandPos, parentNode, groupBean);
                } else if (groupBean.objType == 24) {
                    mPresenter.getMP3List(needExpandPos, parentNode, groupBean);
                }
            }

            @Override
            public void expandOrCollapse(int pos, long lastPlayLessonId) {
                SCCourseCenterGoodsDetailFragment.this.expandOrCollapse(pos, lastPlayLessonId);
            }
        });

        initShowData();
    }

    /**
     * A saved study plan changes the tree, so it is reloaded from the server.
     */
    public void onEvent(LogicMessage msg) {
        YLog.info(this, "receive msg info " + msg.type.toString());
        if (msg.type == LogicType.ON_STUDY_PLAN_SAVE_SUCCESS) {
            getDataFromServer(true);
        }
    }

    /**
     * getArguments() must be non-null, so the fragment has to be created through newInstance.
     */
    private void initIntentData(Bundle savedInstanceState) {
        mDBUserGoods = (DBUserGoods) getArguments().getSerializable("extra_user_goods");
        mCategoryId = getArguments().getLong("category_id");
        mHideElective = getArguments().getBoolean("hide_elective");
    }

    /**
     * Without goods there is nothing to show, so the host activity is closed instead of leaving an
     * empty screen.
     */
    private void initShowData() {
        if (mDBUserGoods == null) {
            YLog.error(this, "SCCourseCenterScheduleFragment mDBUserGoods == null");
            getActivity().finish();
            return;
        }

        mGoodsId = mDBUserGoods.getSafeGoodsId();
        mOrderId = mDBUserGoods.getSafeBuyOrderId();
        mBuyType = mDBUserGoods.getSafeBuyType();

        // The adapter is set before the presenter is created so that results can be shown as soon
        // as they arrive.
        mRecyclerView.setAdapter(mAdapterV1);

        initPresenter();
        getDataFromServer(true);
    }

    /**
     * The ids are set before onAttach so that the presenter has them for its first request.
     */
    private void initPresenter() {
        mPresenter = new SCCourseCenterGoodsDetailPresenter();
        mPresenter.setGoodsId(mGoodsId);
        mPresenter.setOrderId(mOrderId);
        mPresenter.setCategoryId(mCategoryId);
        mPresenter.setBuyType(mBuyType);
        mPresenter.onAttach(this);
    }

    /**
     * Stores the new category and elective flag, but only reloads when isChange is true; otherwise
     * they take effect on the next reload.
     */
    public void updateData(long categoryId, boolean hideElective, boolean isChange) {
        mCategoryId = categoryId;
        mHideElective = hideElective;

        if (isChange) {
            getDataFromServer(true);
        }
    }

    private void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // No goods means nothing to reload, and the refresh header is left as it is.
                if (mDBUserGoods == null)
                    return;

                getDataFromServer(false);
            }
        });
    }

    /**
     * Shows the product explanation as a type-0 dialog, fetching it on a background thread the
     * first time and caching it by product id. A failed or empty response only hides the loading
     * indicator and shows no dialog.
     */
    private void showGoodsDescDialog(String name, int productId, int stageId) {
        StageExplainBean data = mProductExplainMap.get(productId);

        if (data != null) {
            StudyGoodsDescDialog studyPlanDialog
                    = new StudyGoodsDescDialog(getActivity(), 0, mProductExplainMap.get(productId), name);
            studyPlanDialog.show();
        } else {
            showLoading();
            IStudyCenterApi iStudyCenterApi = DataApiFactory.getInstance().getStudyCenterApi();
            mCompositeSubscription.add(iStudyCenterApi.getProductExplain(StudyCenterUserHelper.getAuthorization(), (int) mCategoryId,
                    mGoodsId, productId, stageId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<SCStageExplainRes>() {
                        @Override
                        public void onCompleted() {
                            // Completion also ends any running pull-to-refresh animation.
                            mSmartRefreshLayout.finishRefresh();
                        }

                        @Override
                        public void onError(Throwable e) {
                            YLog.error(this, e);
                            hideLoading();
                        }

                        @Override
                        public void onNext(SCStageExplainRes result) {
                            hideLoading();
                            if (result.isSuccessful() && result.getData() != null) {
                                mProductExplainMap.put(productId, result.getData());
                                StudyGoodsDescDialog studyPlanDialog
                                        = new StudyGoodsDescDialog(getActivity(), 0, result.getData(), name);
                                studyPlanDialog.show();
                            }
                        }
                    }));
        }
    }

    /**
     * Returns null unless the host is StudyGoodsDetailActivity, in which case the host supplies
     * the updated lesson ids for the product.
     */
    private ArrayList<Integer> getUpdateLessonId(int productId) {
        ArrayList<Integer> mUpdateLesson = null;
        Activity activity = getActivity();
        if (activity instanceof StudyGoodsDetailActivity) {
            StudyGoodsDetailActivity _this = (StudyGoodsDetailActivity) activity;
            mUpdateLesson = _this.getUpdateLesson(productId);
        }
        return mUpdateLesson;
    }

    /**
     * A stored sign status of 1 means the user still has to sign; any other value means no signing
     * is needed.
     */
    private boolean isUserNeedSigned() {
        int currentUserSignStatus = PrefStore.getInstance().getCurrentUserSignStatus();
        return currentUserSignStatus == 1 ? true : false;
    }

    /***
     * 显示签署协议提示信息
     */
    public void showProtocolSignedDialog() {
        new CommonDialog.Builder(getActivity())
                .setTitle(R.string.tips)
                .setMessage(getResources().getString(R.string.course_sign_string))
                .setLeftButton(R.string.cancel, null)
                .setRightButton(R.string.sign_dialog_right_text_notice, (dialog, which) -> {
                    StudyCenterRouter.startMyProtocolForCs(getActivity());
                })
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * Public flag that none of the methods shown read or write.
     */
    public boolean mIsCSPro = false;

    /**
     * Every reload goes through here: it hides loading when there are no goods and otherwise asks
     * the presenter for the category study-plan groups, whose answer arrives in
     * onGetCategoryStudyPlanGroupInfoSuccess or ...Fail.
     */
    private void getDataFromServer(boolean isInit) {
        if (mDBUserGoods == null) {
            hideLoadingView();
            return;
        }

        // Without a view there is no presenter. initShowData loads again when the view is rebuilt.
        if (mPresenter == null) {
            return;
        }

        // 学习方案信息
        mPresenter.getCategoryStudyPlanGroupInfo(mBuyType, mCategoryId, mGoodsId, mOrderId, mHideElective == true ? 0 : 1);
    }


    /**
     * Makes the list visible and hides the status view.
     */
    public void showDataView() {
        mSmartRefreshLayout.setVisibility(View.VISIBLE);
        mLoadingStatusView.showErrorView();
        mLoadingStatusView.hide();
    }

    /**
     * Hides the list and shows the empty-state message in the status view.
     */
    public void showEmptyView() {
        mSmartRefreshLayout.setVisibility(View.GONE);

        mLoadingStatusView.showErrorView();
        mLoadingStatusView.showEmptyView("科目下暂无内容在当前方案中");
    }

    protected String title() {
        return "课程中心";
    }

    /**
     * Hides the list and shows a warning icon with the throwable's message, so the user can tap
     * the status view to retry.
     */
    public void showErrorView(Throwable e) {
        mSmartRefreshLayout.setVisibility(View.GONE);

        mLoadingStatusView.showErrorView();
        mLoadingStatusView.showErrorView(R.mipmap.platform_icon_warn_error, e.getMessage());
    }

    /**
     * Clears both the host BaseActivity's loading indicator and this fragment's status view;
     * either may be absent, so each is checked first.
     */
    @Override
    public void hideLoadingView() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoadingView();
        }

        if (mLoadingStatusView != null) {
            mLoadingStatusView.hide();
        }
    }

    public List<SCCategoryGroupInfoBean> getCurrentList() {
        return currentList;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Detaching and clearing the presenter makes getDataFromServer return early until initShowData
     * runs again on the next view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.onDetach();
            mPresenter = null;
        }
    }

    /**
     * The skeleton is hidden before the error view is shown so that the placeholder rows do not
     * cover the error state.
     */
    @Override
    public void onGetCategoryStudyPlanGroupInfoFail(@NonNull Throwable throwable) {
        hideSkeletonView();
        YLog.error(this, throwable);
        hideLoading();
        showErrorView(throwable);
    }

    /**
     * On failure the dialog still opens, with null data and an empty title, instead of the tap
     * doing nothing.
     */
    @Override
    public void onGetStageExplainFail(@Nullable Throwable throwable) {
        StudyGoodsDescDialog studyPlanDialog
                = new StudyGoodsDescDialog(getActivity(),
                1,
                null,
                "");
        studyPlanDialog.show();
    }

    @Override
    public void onGetStageExplainSuccess(@Nullable StageExplainBean data, int stageId, @NonNull String stageName) {
        // A null explanation is stored too, but get then returns null, so the next tap on that
        // stage fetches it again.
        mStageExplainMap.put(stageId, data);
        StudyGoodsDescDialog studyPlanDialog
                = new StudyGoodsDescDialog(getActivity(),
                1,
                data,
                stageName);
        studyPlanDialog.show();

    }

    @Override
    public void onGetLessonListFail(@Nullable Throwable throwable) {
        // Reports the expansion failure in a toast that ends with the throwable's message.
        ToastUtil.showMessage(getActivity(), "展开列表失败，请稍后再试" + throwable.getMessage());
    }

    @Override
    public void onGetLessonListSuccess(int needExpandPos, @NonNull BaseNode parentNode, @NonNull List<BaseNode> mList, long lastPlayLessonId) {
        if (mAdapterV1 == null) return;

        // The last played lesson id is stored on the product node before its children are
        // replaced, so that later taps can read it.
        if (parentNode instanceof NodeBaseProduct) {
            ((NodeBaseProduct) parentNode).setLastPlayLessonId(lastPlayLessonId);
        }

        // Replaces the node's children with the loaded lessons before expanding, so the expansion
        // shows the new list.
        mAdapterV1.nodeReplaceChildData(parentNode, mList);

        // The position is used only while it is still inside the adapter, for example position 7
        // with 8 items; the data may have changed while the request was running.
        if (mAdapterV1.getItemCount() > needExpandPos) {
            expandOrCollapse(needExpandPos, lastPlayLessonId);
        }
    }

    /**
     * Toggles the node at pos and, if it is now expanded, looks for the child whose lesson id
     * equals lastPlayLessonId among live, record and MP3 nodes, then scrolls to that lesson after
     * a short delay.
     */
    private void expandOrCollapse(int pos, long lastPlayLessonId) {

        if (mAdapterV1 == null) return;

        // The expand or collapse happens first, so isExpanded below reflects the state after this
        // toggle, and a collapse stops the scroll search.
        mAdapterV1.expandOrCollapse(pos, true, true, 220);

        if (CollectionUtils.isEmpty(mAdapterV1.getData())) return;
        try {
            // The item at pos is cast to BaseExpandNode; a wrong type or position throws, and the
            // catch below logs it.
            BaseExpandNode entity = (BaseExpandNode) mAdapterV1.getData().get(pos);
            if (entity == null || !entity.isExpanded()) return;

            int lastIndex = -1;

            List<BaseNode> mNodeList = entity.getChildNode();

            for (int i = 0, len = mNodeList.size(); i < len; i++) {
                BaseNode baseNode = mNodeList.get(i);
                // Each node type keeps its lesson id under a different getter: hq lesson id for
                // live, safe lesson id for record, and id for MP3.
                if (baseNode instanceof NodeLiveLesson) {
                    NodeLiveLesson nodeLiveLesson = (NodeLiveLesson) baseNode;
                    if (nodeLiveLesson.getData().getHqLessonId() == lastPlayLessonId) {
                        lastIndex = i;
                        break;
                    }
                } else if (baseNode instanceof NodeRecordLesson) {
                    NodeRecordLesson nodeLiveLesson = (NodeRecordLesson) baseNode;
                    if (nodeLiveLesson.getData().getSafeLesson_id() == lastPlayLessonId) {
                        lastIndex = i;
                        break;
                    }
                } else if (baseNode instanceof NodeMP3Lesson) {
                    NodeMP3Lesson nodeLiveLesson = (NodeMP3Lesson) baseNode;
                    if (nodeLiveLesson.getData().getId() == lastPlayLessonId) {
                        lastIndex = i;
                        break;
                    }
                }
            }

            // With no match, nothing scrolls and the list stays where the expansion left it.
            if (lastIndex != -1) {
                int finalLastIndex = lastIndex;
                // The 200ms delay lets the expansion settle before the host collapses its app bar
                // and the list scrolls.
                mRecyclerView.postDelayed(() -> {
                    Activity activity = getActivity();
                    if (activity instanceof StudyGoodsDetailActivity) {
                        StudyGoodsDetailActivity _this = (StudyGoodsDetailActivity) activity;
                        _this.topAppBarClose();

                        // Target position is pos + index + 4, for example an expanded node at 2
                        // whose match is child 5 scrolls to 11.
                        int newPost = pos + finalLastIndex + 3 + 1;
                        mRecyclerView.smoothScrollToPosition(newPost);
                    }
                }, 200);
            }
        } catch (Exception e) {
            YLog.error(this, e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code or result is ignored, and the tree is reloaded only here.
        if (requestCode == PRODUCTTYPETHIRDPW_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            getDataFromServer(false);
        }
    }

    @Override
    public void onGetCategoryStudyPlanGroupInfoSuccess(@NonNull List<SCCategoryGroupInfoBean> currentList,
                                                       @NonNull List<BaseNode> nodeList,
                                                       int needExpandPos,
                                                       BaseNode needExpandNode,
                                                       ProductGroupBean.ProductTypeBean productTypeBean) {
        // Ends pull-to-refresh whether or not the result has data.
        mSmartRefreshLayout.finishRefresh();
        // An empty node list shows the empty view and keeps the earlier currentList and adapter
        // contents.
        if (nodeList.size() == 0) {
            showEmptyView();
        } else {
            this.currentList = currentList;
            // The whole list is replaced on every load, so nodes expanded earlier are rebuilt from
            // the new data.
            mAdapterV1.setList(nodeList);
            mAdapterV1.notifyDataSetChanged();
            showDataView();
        }
        // Hidden on both branches so that the skeleton never stays over either the data or the
        // empty view.
        hideSkeletonView();
    }
    /**
     * Builds the skeleton once over the recycler view, showing 8 placeholder rows in place of
     * mAdapterV1, and only re-shows it on later calls. Any error is logged instead of being
     * thrown.
     */
    protected void showSkeletonView() {
        try {
            if (mSkeletonScreen == null) {
                mSkeletonScreen = Skeleton.bind(mRecyclerView)
                        .adapter(mAdapterV1)
                        .shimmer(false)
                        .color(R.color.app_shimmer_color)
                        .angle(20)
                        .duration(1600)
                        .count(8)
                        .load(R.layout.study_center_item_skeleton_product)
                        .show();
            } else {
                mSkeletonScreen.show();
            }
        } catch (Exception e) {
            YLog.error(this, " StudyGoodsDetailActivity showSkeletonView ", e);
        }

    }

    /**
     * Does nothing before the first showSkeletonView; hiding puts mAdapterV1 back on the list, and
     * errors are only logged.
     */
    protected void hideSkeletonView() {
        try {
            if (mSkeletonScreen != null) {
                mSkeletonScreen.hide();
            }
        } catch (Exception e) {
            YLog.error(this, " StudyGoodsDetailActivity hideSkeletonView ", e);
        }
    }

}
