/*
 * Shows the grouped course list for one purchased goods item and category, fetched from the study
 * center API, and opens the matching detail screen when an item is tapped. newInstance stores the
 * goods, category id and hide-elective flag as arguments. onCreateView builds the views, the
 * adapter and the listeners. onViewCreated then reads the arguments, copies ids from the goods
 * into fields, attaches the adapter and sends the first request. Each non-empty successful
 * response replaces the adapter data and currentList, and pull-to-refresh or updateData sends the
 * request again. Data, empty and error views switch only when the host StudyGoodsDetailActivity
 * reports a tabbed pager.
 */
package com.zaltenex.newclass.studycenter.coursecenter;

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

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.entity.DBUserGoods;
import com.edu24.data.db.entity.DBUserGoodsCategory;
import com.edu24.data.server.entity.ProductGroupBean;
import com.edu24.data.server.entity.StudyGoodsCategoryDataBean;
import com.edu24.data.server.sc.entity.SCCategoryGroupInfoBean;
import com.edu24.data.server.sc.entity.SCLastUserVideoLogBean;
import com.edu24.data.server.sc.reponse.SCCategoryGroupInfoRes;
import com.zaltenex.newclass.base.AppBaseFragment;
import com.zaltenex.newclass.storage.PrefStore;
import com.zaltenex.newclass.studycenter.categorylist.StudyGoodsDetailActivity;
import com.zaltenex.newclass.studycenter.categorylist.StudyGoodsDetailAdapter;
import com.zaltenex.newclass.studycenter.coursedetail.CourseLiveDetailActivity;
import com.zaltenex.newclass.studycenter.coursedetail.CourseRecordDetailActivity;
import com.zaltenex.newclass.studycenter.mokao.ExamMoKaoListActivity;
import com.zaltenex.newclass.utils.StudyCenterRouter;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.platform.BaseActivity;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.studycenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Relies on AppBaseFragment for mCompositeSubscription, mLoadingStatusView and hideLoading, which
 * this class uses but does not declare.
 */
public class SCCourseCenterScheduleFragment extends AppBaseFragment {
    /**
     * mGoodsId, mOrderId and mBuyType are copied from mDBUserGoods in initShowData and sent as
     * request parameters.
     */
    private int mGoodsId;
    private long mOrderId;
    private int mBuyType;
    /**
     * Kept as a long for the request but narrowed to int when the record, live and exam screens
     * are opened.
     */
    private long mCategoryId;
    /**
     * True hides elective courses; getDataFromServer sends 0 for true and 1 for false.
     */
    private boolean mHideElective;
    private DBUserGoods mDBUserGoods;

    protected RecyclerView mRecyclerView;
    protected SmartRefreshLayout mSmartRefreshLayout;
    private LoadingDataStatusView mLoadingDataStatusView;
    private SCLastUserVideoLogBean mVideoLogBean;

    private StudyGoodsDetailAdapter mAdapter;
    /**
     * Null until the first non-empty successful response, and left unchanged when a later response
     * is empty or fails.
     */
    private List<SCCategoryGroupInfoBean> currentList;

    //参数：当前goods信息 当前分类id 是否隐藏选修课
    public static SCCourseCenterScheduleFragment newInstance(DBUserGoods dbUserGoods, long categoryId, boolean hideElective) {
        Bundle args = new Bundle();
        args.putSerializable("extra_user_goods", dbUserGoods);
        args.putLong("category_id", categoryId);
        args.putBoolean("hide_elective", hideElective);

        SCCourseCenterScheduleFragment fragment = new SCCourseCenterScheduleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initIntentData(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager attaches the returned view to its
        // container.
        View view = inflater.inflate(R.layout.sc_fragment_course_center_schedule, null);
        initView(view);
        initListener();
        return view;
    }

    private void initView(View view) {
        mSmartRefreshLayout = view.findViewById(R.id.smart_refresh_layout);
        mLoadingDataStatusView = (LoadingDataStatusView) view.findViewById(R.id.status_view);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mLoadingDataStatusView = (LoadingDataStatusView) view.findViewById(R.id.status_view);
        // Tapping the status overlay hides it, which reveals whatever is underneath.
        mLoadingDataStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingDataStatusView.hide();
            }
        });

        // Only the refresh gesture is turned on; load-more is disabled here, so list data comes
        // only from full reloads.
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        mSmartRefreshLayout.setEnableLoadMore(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Built here so initListener can register on it, but attached to the RecyclerView only in
        // initShowData after the expiry and validity flags are set.
        mAdapter = new StudyGoodsDetailAdapter(getActivity());
    }

    private void initIntentData(Bundle savedInstanceState) {
        // savedInstanceState is not used; every value comes from the fragment arguments.
        mDBUserGoods = (DBUserGoods) getArguments().getSerializable("extra_user_goods");
        mCategoryId = getArguments().getLong("category_id");
        mHideElective = getArguments().getBoolean("hide_elective");

        initShowData();
    }

    private void initShowData() {
        // Without goods the host activity is finished, and the method returns before the adapter
        // is attached or any request is sent.
        if (mDBUserGoods == null) {
            YLog.error(this, "SCCourseCenterScheduleFragment mDBUserGoods == null");
            getActivity().finish();
            return;
        }
        mGoodsId = mDBUserGoods.getSafeGoodsId();
        mOrderId = mDBUserGoods.getSafeBuyOrderId();
        mBuyType = mDBUserGoods.getSafeBuyType();
        // The adapter gets the expiry and validity state before any rows are bound.
        mAdapter.setGoodsOutofDate(mDBUserGoods.isGoodsOutOfDate());
        mAdapter.setGoodsValid(mDBUserGoods.isGoodsVaild());

        mRecyclerView.setAdapter(mAdapter);
        getDataFromServer(true);
    }

    /**
     * The fields always take the new values, but a request is sent only when isChange is true;
     * otherwise the next pull-to-refresh uses them.
     */
    public void updateData(long categoryId, boolean hideElective, boolean isChange) {
        mCategoryId = categoryId;
        mHideElective = hideElective;

        if (isChange) {
            getDataFromServer(true);
        }
    }

    private void initListener() {
        mAdapter.setOnStudyGoodsDetailClickListener(new StudyGoodsDetailAdapter.OnStudyGoodsDetailClickListener() {
            @Override
            public void onOpenCategoryMgr() {
                StudyGoodsDetailActivity activity = ((StudyGoodsDetailActivity)getActivity());

            }

            @Override
            public void hideStartStudyFlag() {
            }

            @Override
            public void onItemGoodsCategoryClick(ProductGroupBean.ProductTypeBean productTypeBean) {
                openView(productTypeBean);
            }

            @Override
            public void onStageNameOnClick(int stageId, String stageName) {

            }
        });

        // Only onRefresh does work; it reloads through the same request path as the first load.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (mDBUserGoods != null) {
                    getDataFromServer(false);
                }
            }
        });
    }

    /**
     * Needs onCreateView to have run first, because mAdapter is created in initView.
     */
    public void setLastUserVideoLog(SCLastUserVideoLogBean videoLogBean) {
        mVideoLogBean = videoLogBean;
        mAdapter.setLastUserVideoLogBean(mVideoLogBean);
    }

    /**
     * Chooses the target screen from objType. For example, objType 13 with lessonCount 0 shows the
     * "not updated" toast and returns. objType 23 opens the interactive list whatever its
     * lessonCount. Any objType other than 0, 13, 23, 24 or 25 logs a stat event and opens the exam
     * list.
     */
    private void openView(ProductGroupBean.ProductTypeBean productTypeBean) {
        if (productTypeBean == null || mDBUserGoods == null) {
            return;
        }

        // 课程还没有课节
        if (productTypeBean.lessonCount == 0 && (productTypeBean.objType == 0 || productTypeBean.objType == 13 || productTypeBean.objType == 24)) {
            ToastUtil.showMessage(getActivity(), "课程未更新，请耐心等待");
            return;
        }
        if (productTypeBean.objType == 0) {
            //录播详情
            ArrayList<Integer> updateLesson = getUpdateLessonId(productTypeBean.objId);
            CourseRecordDetailActivity.showActivity(getActivity(),
                    productTypeBean.objId,
                    (int) mCategoryId,
                    mGoodsId,
                    productTypeBean.name,
                    productTypeBean.lessonCount,
                    productTypeBean.finishLessonCount,
                    productTypeBean.secondCategory,
                    mOrderId,
                    updateLesson);

        } else if (productTypeBean.objType == 13) {
            //直播详情
            ArrayList<Integer> updateLesson = getUpdateLessonId(productTypeBean.objId);
            CourseLiveDetailActivity.showActivity(getActivity(),
                    productTypeBean.objId,
                    (int) mCategoryId,
                    mGoodsId,
                    productTypeBean.name,
                    productTypeBean.lessonCount,
                    productTypeBean.finishLessonCount,
                    productTypeBean.secondCategory,
                    mOrderId,
                    updateLesson);
        } else if (productTypeBean.objType == 23) {
            // 互动课
            StudyCenterRouter.startInteractiveCourseList(getActivity(), productTypeBean.objId);
        } else if (productTypeBean.objType == 24) {
            // MP3课程
            ArrayList<Integer> updateLesson = getUpdateLessonId(productTypeBean.objId);
            // Unlike the record and live branches, this uses the item's own buyOrderId instead of
            // mOrderId and passes no category id.
            AppRouter.startMP3LessonActivity(getActivity(), productTypeBean.objId, productTypeBean.buyOrderId, mGoodsId, productTypeBean.name, productTypeBean.lessonCount, productTypeBean.finishLessonCount, productTypeBean.secondCategory, updateLesson);
        } else if (productTypeBean.objType == 25) {
            String jumpThirdUrl = productTypeBean.jumpThirdUrl;
            // A null or empty URL shows the no-permission toast instead of opening the guide
            // video.
            if (TextUtils.isEmpty(jumpThirdUrl)) {
                ToastUtil.showMessage(getActivity(), "暂无权限");
            } else {
                AppRouter.startUseGuideVideoActivity(getActivity(), jumpThirdUrl);
            }

        } else {
            StatAgent.onEvent(getActivity(), "CourseDetails_clickRecentTasks");
            // 考试
            ExamMoKaoListActivity.showActivity(getActivity(), mGoodsId, (int) mCategoryId);
        }
    }

    /**
     * Asks the host activity for the updated lesson ids of one product, and returns null for any
     * other host type.
     */
    private ArrayList<Integer> getUpdateLessonId(int productId) {
        ArrayList<Integer> updateLesson = null;
        FragmentActivity activity = getActivity();
        if (activity instanceof StudyGoodsDetailActivity) {
            StudyGoodsDetailActivity studyGoodsDetailActivity = (StudyGoodsDetailActivity) activity;
            updateLesson = studyGoodsDetailActivity.getUpdateLesson(productId);
        }
        return updateLesson;
    }

    //是否需要签署电子协议
    private boolean isUserNeedSigned() {
        // True only when the stored sign status is exactly 1; any other value, including 0, means
        // no signing is needed.
        if (PrefStore.getInstance().getCurrentUserSignStatus() == 1) {
            return true;
        }
        return false;
    }

    /**
     * The dialog cannot be dismissed with back; the left button only closes it, and the right
     * button opens the user's protocol page.
     */
    public void showProtocolSignedDialog() {
        new CommonDialog.Builder(getActivity())
                .setTitle(R.string.tips)
                .setMessage(getResources().getString(R.string.course_sign_string))
                .setLeftButton(R.string.cancel, null)
                .setRightButton(R.string.sign_dialog_right_text_notice, (dialog, which) -> {
                    //查看我的电子协议
                    StudyCenterRouter.startMyProtocolForCs(getActivity());
                })
                .setCancelable(false)
                .create().show();
    }

    public boolean mIsCSPro = false;

    /**
     * The request runs on the io scheduler and delivers on the main thread, so the subscriber can
     * touch views directly. It is added to the inherited composite subscription. With
     * mHideElective false, for instance, the last argument is 1.
     */
    private void getDataFromServer(boolean isInit) {
        if (mDBUserGoods == null) {
            hideLoadingView();
            return;
        }
        mCompositeSubscription.add(DataApiFactory.getInstance().getStudyCenterApi().
                getCategoryGroupInfo(StudyCenterUserHelper.getAuthorization(),
                        mBuyType,
                        mCategoryId,
                        mGoodsId,
                        mOrderId,
                        mHideElective ? 0 : 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SCCategoryGroupInfoRes>() {
                    @Override
                    public void onCompleted() {
                        // Ends the pull-to-refresh animation after a normal finish; onError
                        // repeats this because RxJava does not call onCompleted after an error.
                        mSmartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        mSmartRefreshLayout.finishRefresh();
                        hideLoading();
                        showEmptyView();
                    }

                    @Override
                    public void onNext(SCCategoryGroupInfoRes result) {
                        // Data is shown only when the response succeeds and holds at least one
                        // group. Otherwise the empty view appears, while the adapter and
                        // currentList keep their previous contents.
                        if (result.isSuccessful() && result.getData() != null && result.getData().size() > 0) {
                            currentList = result.getData();
                            mAdapter.setData(result.getData());
                            mAdapter.notifyDataSetChanged();
                            showDataView();
                        } else {
                            showEmptyView();
                        }
                    }
                }));
    }

    /**
     * Copies database category rows into server-style beans and returns null for a null or empty
     * list. A productIds string such as "3,7" becomes [3, 7]. An empty string leaves productIds
     * unset, and a non-numeric part throws NumberFormatException from Integer.parseInt.
     */
    private List<StudyGoodsCategoryDataBean.StudyGoodsCategoryBean> convertToCategoryListByDBGoods(List<DBUserGoodsCategory> dbUserGoodsCategoriesList) {
        if (dbUserGoodsCategoriesList != null && dbUserGoodsCategoriesList.size() > 0) {
            List<StudyGoodsCategoryDataBean.StudyGoodsCategoryBean> list = new ArrayList<>();
            for (DBUserGoodsCategory dbUserGoodsCategory : dbUserGoodsCategoriesList) {
                StudyGoodsCategoryDataBean.StudyGoodsCategoryBean studyGoodsCategoryBean = new StudyGoodsCategoryDataBean.StudyGoodsCategoryBean();
                studyGoodsCategoryBean.categoryId = dbUserGoodsCategory.getCategoryId();
                studyGoodsCategoryBean.firstCategory = dbUserGoodsCategory.getFirstCategory();
                studyGoodsCategoryBean.secondCategory = dbUserGoodsCategory.getSecondCategory();
                studyGoodsCategoryBean.learningTime = dbUserGoodsCategory.getLearningTime();
                String stringProductIds = dbUserGoodsCategory.getProductIds();
                if (!TextUtils.isEmpty(stringProductIds)) {
                    List<Integer> productIdsList = new ArrayList<>();
                    String[] productIds = stringProductIds.split(",");
                    for (String productId : productIds) {
                        productIdsList.add(Integer.parseInt(productId));
                    }
                    studyGoodsCategoryBean.productIds = productIdsList;
                }
                list.add(studyGoodsCategoryBean);
            }
            return list;
        }
        return null;
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    /**
     * True only when the host is StudyGoodsDetailActivity and it reports a pager with tabs;
     * otherwise the show methods below do nothing.
     */
    private boolean isShouldShowErrorAndEmptyView() {
        if (getActivity() != null && getActivity() instanceof StudyGoodsDetailActivity) {
            StudyGoodsDetailActivity studyGoodsDetailActivity = (StudyGoodsDetailActivity) getActivity();
            if (studyGoodsDetailActivity.isViewPagerWithTab()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Makes the list area visible again and leaves the status overlay hidden.
     */
    public void showDataView() {
        if (!isShouldShowErrorAndEmptyView()) {
            return;
        }

        mSmartRefreshLayout.setVisibility(View.VISIBLE);
        mLoadingDataStatusView.showErrorView();
        mLoadingDataStatusView.hide();
    }

    /**
     * Hides the list area and shows the status view with an empty-content message.
     */
    public void showEmptyView() {
        if (!isShouldShowErrorAndEmptyView()) {
            return;
        }
        mSmartRefreshLayout.setVisibility(View.GONE);
        mLoadingDataStatusView.showErrorView();
        mLoadingDataStatusView.showEmptyView("暂无内容~");
    }

    protected String title() {
        return "课程中心";
    }

    /**
     * Hides the list area and leaves the status view showing its error state.
     */
    public void showErrorView() {
        if (!isShouldShowErrorAndEmptyView()) {
            return;
        }
        mSmartRefreshLayout.setVisibility(View.GONE);
        mLoadingDataStatusView.showErrorView();
    }

    /**
     * Clears the host's loading view when the host is a BaseActivity, and also the inherited
     * status view if it has been set.
     */
    @Override
    public void hideLoadingView() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoadingView();
        }
        if(mLoadingStatusView != null) {
            mLoadingStatusView.hide();
        }
    }

    /**
     * Returns the stored reference from the last successful load, or null before one has happened.
     */
    public List<SCCategoryGroupInfoBean> getCurrentList() {
        return currentList;
    }
}
