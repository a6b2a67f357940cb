/*
 * Builds a scrolling exam-channel page of banners, live classes and course cards inside a
 * pull-to-refresh list, and sends taps to goods-detail or live-list screens. A refresh or
 * load-more gesture asks the presenter for data, and the presenter reports back through the view
 * callbacks. The success callback rebuilds the adapter's item list from scratch, keeping extra
 * live items aside for an expand/collapse row. A live-video operator, created when the first live
 * course appears, drives autoplay from scroll events and the pause and resume lifecycle. EventBus
 * messages can mark a live class as subscribed in place or force a full refresh.
 */
package com.zaltenex.newclass.mall.examchannel;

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

import com.edu24.data.server.entity.CourseGroup;
import com.edu24.data.server.entity.GoodsGroupListBean;
import com.edu24.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.edu24.data.server.wechatsale.entity.WechatSaleModule;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.base.MallBaseFragment;
import com.zaltenex.newclass.mall.examchannel.factory.ExamChannelItemTypeFactory;
import com.zaltenex.newclass.mall.examchannel.model.ExamChannelCourseModel;
import com.zaltenex.newclass.mall.examchannel.model.ExamChannelDataModel;
import com.zaltenex.newclass.mall.examchannel.model.ExamChannelHeaderBannerModel;
import com.zaltenex.newclass.mall.examchannel.model.ExamChannelItemTitleModel;
import com.zaltenex.newclass.mall.examchannel.model.ExamChannelListBannerModel;
import com.zaltenex.newclass.mall.examchannel.model.ExamChannelLiveImageModel;
import com.zaltenex.newclass.mall.examchannel.model.ExamChannelLiveModel;
import com.zaltenex.newclass.mall.examchannel.model.ExamChannelLiveVideoModel;
import com.zaltenex.newclass.mall.examchannel.presenter.ExamChannelContract;
import com.zaltenex.newclass.mall.examchannel.presenter.ExamChannelPresenter;
import com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity;
import com.zaltenex.newclass.mall.liveinfo.GoodsLiveEventDelegate;
import com.zaltenex.newclass.mall.liveinfo.LiveAuditoriumGroupListActivity;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.lorlanex.android.goodscardview.GoodsCardViewDelegate;
import com.lorlanex.android.liveplatform.LiveTimeUtils;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.NetworkUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.viewholder.CommonExpandCollapseListener;
import com.lorlanex.android.platform.viewholder.model.ItemExpandCollapseModel;
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ExamChannelFragment extends MallBaseFragment implements ExamChannelContract.IExamChannelMvpView {

    SmartRefreshLayout mSmartRefreshLayout;
    RecyclerView mRecyclerView;
    LoadingDataStatusView mLoadingDataStatusView;

    /**
     * Read by every refresh, every load-more request and every event filter, so it must be set
     * before the view is created, because onCreateView starts a refresh at once.
     */
    private int mSecondCategoryId;
    /**
     * One-shot request to jump to the first course group after the next successful load; the
     * posted scroll clears it once it has run.
     */
    private boolean mScorllToCourseList;
    private ExamChannelContract.IExamChannelPresenter<ExamChannelContract.IExamChannelMvpView> mExamChannelPresenter;
    private ExamChannelAdapter mExamChannelAdapter;

    public void setSecondCategoryId(int secondCategoryId) {
        mSecondCategoryId = secondCategoryId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root, the root element's layout params in the XML are not applied here; the
        // fragment framework attaches the returned view itself.
        View contentView = inflater.inflate(R.layout.mall_fragment_exam_channel, null);
        mSmartRefreshLayout = (SmartRefreshLayout) contentView.findViewById(R.id.smart_refresh_layout);
        mRecyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        mLoadingDataStatusView = contentView.findViewById(R.id.status_view);
        // The listeners set here look up the presenter only when they fire, so creating the
        // presenter just after them is enough.
        initViews();
        mExamChannelPresenter = new ExamChannelPresenter();
        mExamChannelPresenter.onAttach(this);
        mExamChannelAdapter = new ExamChannelAdapter(getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(mExamChannelAdapter);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildAdapterPosition(view);
                // Only course cards get side and bottom insets; every other row type spans the
                // full width with no gap.
                int viewType = parent.getAdapter().getItemViewType(pos);
                if (viewType == ExamChannelItemTypeFactory.ITEM_TYPE_COURSE) {
                    outRect.right = outRect.left = DisplayUtils.dip2px(parent.getContext(), 15);
                    outRect.bottom =  DisplayUtils.dip2px(parent.getContext(), 10);
                }
            }
        });
        // An operator kept from an earlier view needs its scroll listener on this new list.
        if (mLiveVideoOperator != null) {
            addScrollAutoPlayVideo();
        }
        // Paired with the unregister in onDestroyView, so each view lifecycle registers exactly
        // once.
        EventBus.getDefault().register(this);
        mGoodsLiveEventDelegate = new GoodsLiveEventDelegate(getActivity(), mCompositeSubscription, mSmartRefreshLayout,
                1);
        mLoadingDataStatusView.showLoadingProgressBarView();
        // Fires the refresh listener from initViews, which is what actually requests the first
        // page from the presenter.
        mSmartRefreshLayout.autoRefresh();
        return contentView;
    }

    private void initViews() {
        // Both handlers check connectivity first and end the running gesture themselves, because
        // no presenter callback will arrive to end it.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        if (!NetworkUtils.isNetworkAvailable(getContext())) {
                            ToastUtil.showMessage(getContext(), "当前网络不可用");
                            mSmartRefreshLayout.finishLoadMore();
                            return;
                        }
                        mExamChannelPresenter.getNextPageFAQList(mSecondCategoryId);
                    }

                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        if (!NetworkUtils.isNetworkAvailable(getContext())) {
                            ToastUtil.showMessage(getContext(), "当前网络不可用");
                            mSmartRefreshLayout.finishRefresh();
                            return;
                        }
                        // A refresh reloads the whole channel for the current category, and the
                        // sale module is passed along through the overridable getWechatSaleModule.
                        mExamChannelPresenter.getExamChannelData(mSecondCategoryId, getWechatSaleModule());
                    }
                });
        mLoadingDataStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the status view retries: it hides the error or empty state and starts a
                // new refresh.
                mLoadingDataStatusView.hide();
                mSmartRefreshLayout.autoRefresh();
            }
        });
    }

    /**
     * Protected so a subclass can request a different sale module on each refresh.
     */
    protected String getWechatSaleModule() {
        return WechatSaleModule.MODULE_HQ_KSPDY.getWechatModule();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mExamChannelPresenter != null) {
            mExamChannelPresenter.onDetach();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoading() {
        // When the list already holds items, the spinner is skipped so a pull-to-refresh does not
        // cover content that is already on screen.
        if (mExamChannelAdapter != null && mExamChannelAdapter.getDatas() != null && mExamChannelAdapter.getDatas().size() > 0) {
            return;
        }
        mLoadingDataStatusView.showLoadingProgressBarView();
    }

    @Override
    public void hideLoading() {
        mLoadingDataStatusView.hide();
    }

    /**
     * Live items beyond DEFAULT_LIVE_ITEM_COUNT, kept out of the adapter until the expand row is
     * tapped; shared with mLiveCourseExpandStateListener.
     */
    List<Visitable> expandLiveCourseList = new ArrayList<>();
    @Override
    public void onGetExamChannelDataSuccess(ExamChannelDataModel examChannelDataModel) {
        // Both lists are cleared first, so each success rebuilds the page from nothing and no
        // stale rows survive.
        expandLiveCourseList.clear();
        mExamChannelAdapter.clearData();
        // Rows are appended in a fixed order: header banner, list banner, live title with its live
        // items and expand row, course groups, then the extra course section. Each section is
        // skipped when its source list is null or empty.
        if (examChannelDataModel.headerBannerList != null && examChannelDataModel.headerBannerList.size() > 0) {
            ExamChannelHeaderBannerModel headerInfoModel = new ExamChannelHeaderBannerModel();
            headerInfoModel.setBanners(examChannelDataModel.headerBannerList);
            headerInfoModel.setBelongPage(getPageName());
            mExamChannelAdapter.addData(headerInfoModel);
        }
        if (examChannelDataModel.listBannerList != null && examChannelDataModel.listBannerList.size() > 0) {
            ExamChannelListBannerModel listBannerExamChannelModel = new ExamChannelListBannerModel();
            listBannerExamChannelModel.setBanners(examChannelDataModel.listBannerList);
            mExamChannelAdapter.addData(listBannerExamChannelModel);
        }
        if (examChannelDataModel.liveCourseList != null && examChannelDataModel.liveCourseList.size() > 0) {
            ExamChannelItemTitleModel liveTitleModel = new ExamChannelItemTitleModel();
            liveTitleModel.setTitleStr("直播公开课");
            liveTitleModel.setShowMoreButton(true);
            liveTitleModel.setMoreButtonClickListener(mMoreLiveCourseListener);
            mExamChannelAdapter.addData(liveTitleModel);

            // Each entry whose id equals this course's id becomes the video model. The next check
            // lets a course whose time window is live become an image model, and every other
            // course becomes a plain live model.
            GoodsLiveDetailBean firstLiveCourse = ExamChannelLiveModel.getFirstLiveCourse(examChannelDataModel.liveCourseList);

            for (int i = 0; i < examChannelDataModel.liveCourseList.size(); i++) {
                GoodsLiveDetailBean goodsLiveDetailBean = examChannelDataModel.liveCourseList.get(i);
                ExamChannelLiveModel examChannelLiveModel;
                if (firstLiveCourse != null && goodsLiveDetailBean.id == firstLiveCourse.id) {
                    ExamChannelLiveVideoModel examChannelLiveVideoModel = new ExamChannelLiveVideoModel();
                    examChannelLiveVideoModel.setLiveCourse(goodsLiveDetailBean);
                    examChannelLiveVideoModel.setOnGoodsLiveItemClickListener(mGoodsLiveEventDelegate.getOnGoodsLiveItemClickListener());
                    examChannelLiveModel = examChannelLiveVideoModel;
                    // The operator is created once per fragment instance, and its scroll listener
                    // once per view. Later refreshes reuse them, so scroll listeners do not pile up.
                    if (mLiveVideoOperator == null) {
                        mLiveVideoOperator = new LiveVideoOperator(getActivity());
                        addScrollAutoPlayVideo();
                    }
                } else if (LiveTimeUtils.isCourseOnLive(goodsLiveDetailBean.startTime, goodsLiveDetailBean.endTime)) {
                    ExamChannelLiveImageModel examChannelLiveImageModel = new ExamChannelLiveImageModel();
                    examChannelLiveImageModel.setLiveCourse(goodsLiveDetailBean);
                    examChannelLiveImageModel.setOnGoodsLiveItemClickListener(mGoodsLiveEventDelegate.getOnGoodsLiveItemClickListener());
                    examChannelLiveModel = examChannelLiveImageModel;
                } else {
                    examChannelLiveModel = new ExamChannelLiveModel();
                    examChannelLiveModel.setLiveCourse(goodsLiveDetailBean);
                    examChannelLiveModel.setOnGoodsLiveItemClickListener(mGoodsLiveEventDelegate.getOnGoodsLiveItemClickListener());
                }
                // With DEFAULT_LIVE_ITEM_COUNT at 1, only index 0 goes into the adapter. For three
                // live courses, course 0 is shown and courses 1 and 2 wait in
                // expandLiveCourseList.
                if (i < DEFAULT_LIVE_ITEM_COUNT) {
                    mExamChannelAdapter.addData(examChannelLiveModel);
                } else {
                    expandLiveCourseList.add(examChannelLiveModel);
                }
            }

            // The live list is non-empty and index 0 is always added, so the adapter's last item
            // here is a live model. Flagging it, and the last hidden one, marks the end of both
            // the collapsed and the expanded runs.
            ExamChannelLiveModel liveModel = (ExamChannelLiveModel) mExamChannelAdapter.getDatas().get(mExamChannelAdapter.getDatas().size() - 1);
            liveModel.setLastLiveData(true);
            if (expandLiveCourseList.size() > 0) {
                liveModel = (ExamChannelLiveModel) expandLiveCourseList.get(expandLiveCourseList.size() - 1);
                liveModel.setLastLiveData(true);
            }
            // The expand row only appears when there are hidden items. Its start item is the last
            // visible live model, which the expand listener places the hidden items after.
            if (examChannelDataModel.liveCourseList.size() > 1) {
                ItemExpandCollapseModel collapseModel = new ItemExpandCollapseModel();
                collapseModel.setCollapseString("收起近期直播");
                collapseModel.setExpandString("展开近期直播");
                collapseModel.setOnStateChangeListener(mLiveCourseExpandStateListener);
                collapseModel.setExpandStartItem(mExamChannelAdapter.getItem(mExamChannelAdapter.getItemCount() - 1));
                mExamChannelAdapter.addData(collapseModel);
            }
        }

        String firstCourseTitle = "";

        if (examChannelDataModel.mCourseGroupList != null && examChannelDataModel.mCourseGroupList.size() > 0) {
            for (int i = 0; i < examChannelDataModel.mCourseGroupList.size(); i++) {
                CourseGroup courseGroup = examChannelDataModel.mCourseGroupList.get(i);
                if (courseGroup.getClassInfo() != null && courseGroup.getClassInfo().size() > 0) {
                    ExamChannelItemTitleModel courseTitleModel = new ExamChannelItemTitleModel();
                    // Only group 0 can supply the scroll target. If that group has no class info,
                    // firstCourseTitle stays empty and no jump to the course list happens.
                    if (i == 0) {
                        firstCourseTitle = courseGroup.getUnitName();
                    }
                    courseTitleModel.setTitleStr(courseGroup.getUnitName());
                    mExamChannelAdapter.addData(courseTitleModel);
                    for (GoodsGroupListBean goodsGroupListBean : courseGroup.getClassInfo()) {
                        ExamChannelCourseModel examChannelCourseModel = new ExamChannelCourseModel();
                        examChannelCourseModel.setCourse(goodsGroupListBean);
                        examChannelCourseModel.setOnCourseItemClickListener(mOnGoodsCardViewListener);
                        mExamChannelAdapter.addData(examChannelCourseModel);
                    }
                }
            }
        }
        if (examChannelDataModel.moreGoodCourseList != null && examChannelDataModel.moreGoodCourseList.size() > 0) {
            ExamChannelItemTitleModel courseTitleModel = new ExamChannelItemTitleModel();
            courseTitleModel.setTitleStr("更多好课");
            mExamChannelAdapter.addData(courseTitleModel);
            for (GoodsGroupListBean goodsGroupListBean : examChannelDataModel.moreGoodCourseList) {
                ExamChannelCourseModel examChannelCourseModel = new ExamChannelCourseModel();
                examChannelCourseModel.setCourse(goodsGroupListBean);
                examChannelCourseModel.setOnCourseItemClickListener(mOnGoodsCardViewListener);
                mExamChannelAdapter.addData(examChannelCourseModel);
            }
            // A first batch of 12 or more enables load-more. With 8 items, for example, load-more
            // is turned off and marked as having no more data. When this section is null or empty,
            // the load-more state set by the previous refresh is left as it was.
            if (examChannelDataModel.moreGoodCourseList.size() >= 12) {
                mSmartRefreshLayout.setEnableLoadMore(true);
                mSmartRefreshLayout.setNoMoreData(false);
            } else {
                mSmartRefreshLayout.setEnableLoadMore(false);
                mSmartRefreshLayout.setNoMoreData(true);
            }
        }
        // The refresh gesture is finished here only when rows exist. Otherwise onDataEmpty
        // finishes it and shows the empty state.
        if (mExamChannelAdapter.getDatas().size() > 0) {
            mExamChannelAdapter.notifyDataSetChanged();
            mSmartRefreshLayout.finishRefresh();
        } else {
            onDataEmpty();
        }

        if (mScorllToCourseList && !TextUtils.isEmpty(firstCourseTitle)) {
            int index = getCourseTitleIndex(firstCourseTitle);
            // A title found at position 0 is already at the top, so only a positive index
            // schedules a scroll.
            if (index > 0) {
                final int courseTitleIndex = index;
                // The scroll is posted with a delay rather than run at once, so it applies after
                // the adapter change has been laid out. The flag is cleared only after the scroll
                // actually runs.
                mRecyclerView.postDelayed(new Runnable() {
                    public void run() {
                        ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(courseTitleIndex, 0);
                        mScorllToCourseList = false;
                    }
                }, 300);
            }
        } else {
            // When no scroll was requested, autoplay is evaluated after a delay so it sees the
            // rebuilt rows.
            if (mLiveVideoOperator != null) {
                mRecyclerView.postDelayed(new Runnable() {
                    public void run() {
                        mLiveVideoOperator.onScrollPlayVideo(mRecyclerView);
                    }
                }, 500);
            }
        }
    }

    /**
     * Returns the adapter index of the first title row whose text equals titleStr, or -1 when the
     * adapter is missing or empty, or when titleStr is null or matches no title.
     */
    private int getCourseTitleIndex(String titleStr) {
        if (mExamChannelAdapter == null || mExamChannelAdapter.getDatas() == null || mExamChannelAdapter.getDatas().size() <= 0 || titleStr == null) {
            return -1;
        }
        for (int i = 0; i < mExamChannelAdapter.getDatas().size(); i++) {
            Visitable visitable = mExamChannelAdapter.getDatas().get(i);
            if (visitable instanceof ExamChannelItemTitleModel && titleStr.equals(((ExamChannelItemTitleModel) visitable).getTitleStr())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Only called once mLiveVideoOperator exists, so the listener never sees it null.
     */
    protected void addScrollAutoPlayVideo() {
        if (mRecyclerView != null) {
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    mLiveVideoOperator.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    mLiveVideoOperator.onScrolled(recyclerView, dx, dy);
                }
            });
        }
    }

    @Override
    public void onGetExamChannelDataFailed() {
        // Ends the refresh and shows the error view. The rows already in the adapter are not
        // cleared.
        mSmartRefreshLayout.finishRefresh();
        mLoadingDataStatusView.showErrorView();
    }

    @Override
    public void onGetMoreCourseListData(List<GoodsGroupListBean> goodsGroupListBeans) {
        mSmartRefreshLayout.finishLoadMore();
        if (goodsGroupListBeans != null && goodsGroupListBeans.size() > 0) {
            for (GoodsGroupListBean goodsGroupListBean : goodsGroupListBeans) {
                ExamChannelCourseModel examChannelCourseModel = new ExamChannelCourseModel();
                examChannelCourseModel.setCourse(goodsGroupListBean);
                examChannelCourseModel.setOnCourseItemClickListener(mOnGoodsCardViewListener);
                mExamChannelAdapter.addData(examChannelCourseModel);
            }
            mExamChannelAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onNoData() {
        // Unlike onDataEmpty, this leaves the current rows and status view untouched; it only ends
        // the refresh and turns load-more off.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setNoMoreData(true);
    }

    @Override
    public void onError(Throwable throwable) {
        YLog.error("", throwable);
        mSmartRefreshLayout.finishRefresh();
        mLoadingDataStatusView.showErrorView();
    }

    @Override
    public void onNoMoreData() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setNoMoreData(true);
    }

    /**
     * Used when a successful response produced no rows at all; it shows the empty-state view and
     * turns load-more off.
     */
    public void onDataEmpty() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setNoMoreData(true);
        mLoadingDataStatusView.showEmptyView("暂无任何课程信息~");
    }

    /**
     * Opens goods detail with the source label stored in the card view's course_source tag,
     * falling back to a default label when the tag is absent.
     */
    private GoodsCardViewDelegate.OnGoodsCardViewListener mOnGoodsCardViewListener = (itemView, bean) -> {
        if (itemView.getTag(R.id.course_source) != null) {
            GoodsDetailActivity.showActivity(getActivity(), bean.id, getPageName(), (String) itemView.getTag(R.id.course_source));
        } else {
            GoodsDetailActivity.showActivity(getActivity(), bean.id, getPageName(), "课程推荐");
        }
    };

    private View.OnClickListener mMoreLiveCourseListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onLiveCourseMoreClicked(v);
        }
    };

    /**
     * Protected so a subclass can open a different screen. By default it passes the category id as
     * a string to the live list screen.
     */
    protected void onLiveCourseMoreClicked(View view) {
        LiveAuditoriumGroupListActivity.showActivity(view.getContext(), String.valueOf(mSecondCategoryId));
    }

    /**
     * Created lazily by the first data load that contains a first live course, and kept across
     * view recreation. Null means autoplay is not in use.
     */
    private LiveVideoOperator mLiveVideoOperator;

    protected GoodsLiveEventDelegate mGoodsLiveEventDelegate;

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops while the fragment is paused, and on resume the operator re-checks the
        // visible rows to decide what to play.
        if (mLiveVideoOperator != null) {
            mLiveVideoOperator.stopVideo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mLiveVideoOperator != null) {
            mLiveVideoOperator.onScrollPlayVideo(mRecyclerView);
        }
    }

    public void refreshData() {
        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * Handles only the live-subscription message type, and only for this fragment's positive
     * category id.
     */
    public void onEvent(LogicMessage msg) {
        YLog.info(this, "receive msg info " + msg.type.toString());
        if (msg.type == LogicType.ON_REFRESH_LIVE_SUBSCRIBE_STATE) {
            int secondCategoryId = (int) msg.get("secondCategoryId");
            if (secondCategoryId <= 0 || secondCategoryId != mSecondCategoryId) {
                return;
            }
            int liveId = (int) msg.get("liveId");
            // A positive liveId marks the first matching adapter model as subscribed and redraws.
            // Items still waiting in expandLiveCourseList are not searched. A liveId of zero or
            // below reloads the whole page instead.
            if (liveId > 0) {
                for (Visitable visitable : mExamChannelAdapter.getDatas()) {
                    if (visitable instanceof ExamChannelLiveModel) {
                        ExamChannelLiveModel liveModel = (ExamChannelLiveModel) visitable;
                        if (liveModel.getLiveCourse().id == liveId) {
                            liveModel.getLiveCourse().isSubscribe = 1;
                            mExamChannelAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            } else {
                mSmartRefreshLayout.autoRefresh();
            }
        }
    }

    /**
     * Sent as the page name to goods detail and set on the header banner; protected so a subclass
     * can report its own page name.
     */
    protected String getPageName() {
        return "频道页";
    }

    /**
     * Expanding inserts expandLiveCourseList into the adapter and collapsing removes it. The two
     * hooks move the last-item flag so that only the true final live row of the current state
     * carries it.
     */
    private CommonExpandCollapseListener mLiveCourseExpandStateListener = new CommonExpandCollapseListener() {
        @Override
        protected List getExpandItems() {
            return expandLiveCourseList;
        }

        @Override
        protected AbstractMultiRecycleViewAdapter getAdapter() {
            return mExamChannelAdapter;
        }

        @Override
        protected void onExpandedItem(int expandPosition) {
            super.onExpandedItem(expandPosition);
            // The row just before the expanded range is the formerly last visible live model, so
            // it stops being last once the hidden items follow it.
            ExamChannelLiveModel liveModel = (ExamChannelLiveModel) mExamChannelAdapter.getItem(expandPosition - 1);
            liveModel.setLastLiveData(false);
        }

        @Override
        protected void onCollapseItems(int expandEndPosition) {
            super.onCollapseItems(expandEndPosition);
            // After collapsing, the row before the removed range is the last visible live model
            // again, so its last flag is restored.
            ExamChannelLiveModel liveModel = (ExamChannelLiveModel) mExamChannelAdapter.getItem(expandEndPosition - 1);
            liveModel.setLastLiveData(true);
        }
    };

    /**
     * Number of live rows shown before expanding. Live items at this index or beyond go to
     * expandLiveCourseList.
     */
    private final int DEFAULT_LIVE_ITEM_COUNT = 1;

    public void setScrollToCourseList(boolean scorllToCourseList) {
        mScorllToCourseList = scorllToCourseList;
    }
}
