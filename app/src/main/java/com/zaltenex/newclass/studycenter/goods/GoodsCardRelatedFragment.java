/*
 * Fragment that shows goods cards in a RecyclerView backed by CommonGoodsCardAdapter. onCreateView
 * reads the arguments, wires the adapter and listeners, attaches a GoodsCardRelatedPresenter and
 * starts a load: a positive order id requests the upgrade plus recommendation list, anything else
 * requests recommendations by goods id. The View callbacks turn results into Visitable rows, or
 * into empty and error rows. A RefreshHandler rebinds the visible rows every second with a "time"
 * payload while the adapter reports it needs refreshing; scrolling, resume, stop and each data
 * load start or stop that loop.
 */
package com.zaltenex.newclass.studycenter.goods;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.entity.GoodsGroupListBean;
import com.edu24.data.server.sc.entity.MoreFineCourseModel;
import com.zaltenex.newclass.base.AppBaseFragment;
import com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity;
import com.zaltenex.newclass.studycenter.categorylist.StudyGoodsDetailActivity;
import com.zaltenex.newclass.studycenter.goods.adapter.CommonGoodsCardAdapter;
import com.zaltenex.newclass.studycenter.goods.model.CommonGoodsCardModel;
import com.zaltenex.newclass.studycenter.goods.model.CommonTypeNameModel;
import com.zaltenex.newclass.studycenter.goods.model.UpgradeGoodsCardModel;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.SignalHandler;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 通用课程卡片推荐界面
 */
public class GoodsCardRelatedFragment extends AppBaseFragment implements GoodsCardRelatedContract.View {

    /**
     * 根据传过来的参数判断是否 不显示loading
     */
    public static GoodsCardRelatedFragment newInstance(int goodsId, boolean isNotUseLoadingDialog) {

        // No order id is stored here, so getLong later yields 0 and the fragment takes the
        // recommendation-by-goods-id path.
        Bundle args = new Bundle();
        args.putInt("extra_goods_id", goodsId);
        args.putBoolean("extra_not_use_loading_dialog", isNotUseLoadingDialog);
        GoodsCardRelatedFragment fragment = new GoodsCardRelatedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 传入orderid 表示 是升级专享的显示
     *
     * @param isUpgrade 表示是升级专享内容
     */
    public static GoodsCardRelatedFragment newInstance(int goodsId, long orderId, boolean isUpgrade) {

        // A positive order id selects the upgrade path; the goods id and order id are also
        // forwarded when an upgrade card is clicked.
        Bundle args = new Bundle();
        args.putInt("extra_goods_id", goodsId);
        args.putLong("extra_order_id", orderId);
        args.putBoolean("extra_is_upgrade", isUpgrade);
        GoodsCardRelatedFragment fragment = new GoodsCardRelatedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    GoodsCardRelatedPresenter mPresenter;
    private RecyclerView mGoodsRecyclerView;
    private int mGoodsId;
    private long mOrderId;
    CommonGoodsCardAdapter mCommonGoodsAdapter;
    /**
     * Only the recommendation path reads this flag; the upgrade path ignores it.
     */
    private boolean mIsNotUseLoadingDialog;

    /**
     * Created in onCreateView before anything can call startRefreshList, which uses it without a
     * null check.
     */
    private RefreshHandler mRefreshHandler;
    private boolean mIsUpgrade;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_goods_related, null);
        bindView(contentView);

        // Absent keys read as 0, so both factory methods can share this parsing.
        mGoodsId = getArguments().getInt("extra_goods_id");
        mOrderId = getArguments().getLong("extra_order_id");
        mIsUpgrade = getArguments().getBoolean("extra_is_upgrade", false);
        mIsNotUseLoadingDialog = getArguments().getBoolean("extra_not_use_loading_dialog", false);

        mCommonGoodsAdapter = new CommonGoodsCardAdapter(getActivity());
        mGoodsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mGoodsRecyclerView.setAdapter(mCommonGoodsAdapter);

        mRefreshHandler = new RefreshHandler(this);
        // The upgrade layout gets no top padding; the recommendation-only layout gets 15dp.
        if (mOrderId > 0) {
            mGoodsRecyclerView.setPadding(0, 0, 0, 0);
        } else {
            mGoodsRecyclerView.setPadding(0, DisplayUtils.dip2px(15), 0, 0);
        }
        mCommonGoodsAdapter.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats whichever load the order id selects, with the flag from the
                // arguments.
                getDataFromServer(mIsNotUseLoadingDialog);
            }
        });
        mCommonGoodsAdapter.setOnGoodsCardClickListener(new CommonGoodsCardAdapter.OnGoodsCardClickListener() {
            @Override
            public void onGoodsCardClick(View v, GoodsGroupListBean goodsGroupListBean, int viewType) {
                // type 1: upgrade goods card
                if (viewType == 1) {
                    // Upgrade cards carry the current goods id, order id and the card's own goods
                    // id; every other card passes zeros for those three.
                    GoodsDetailActivity.showActivity(v.getContext(), goodsGroupListBean.id, mGoodsId, mOrderId, goodsGroupListBean.getGoodsId());
                } else {
                    GoodsDetailActivity.showActivity(v.getContext(), goodsGroupListBean.id, 0, 0, 0);
                }
            }
        });
        mGoodsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Idle restarts the ticking, dragging pauses it, and settling leaves it unchanged,
                // so rows are not rebound mid-drag.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        startRefreshListIfNeed();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        stopRefreshList();
                        break;
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        mPresenter = new GoodsCardRelatedPresenter();
        // The presenter is attached before the first load; getDataFromServer does nothing while
        // mPresenter is null.
        mPresenter.onAttach(this);
        getDataFromServer(mIsNotUseLoadingDialog);

        return contentView;
    }

    public void getDataFromServer(boolean isNotUseLoadingDialog) {
        if (mPresenter != null) {
            // Here the isNotUseLoadingDialog argument is not used.
            if (mOrderId > 0) {
                mPresenter.getUserUpgradeAndRecommendList(StudyCenterUserHelper.getAuthorization(), mOrderId, mGoodsId, mIsUpgrade);
            } else
                mPresenter.getRecommendListByGoodsId(StudyCenterUserHelper.getAuthorization(), mGoodsId, isNotUseLoadingDialog);
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    public boolean shouldshowLoadLoading() {
        // True when the adapter is missing or empty, e.g. 0 rows gives true and 3 rows gives
        // false.
        if (mCommonGoodsAdapter != null && mCommonGoodsAdapter.getDatas() != null && mCommonGoodsAdapter.getDatas().size() > 0) {
            return false;
        }
        return true;
    }


    @Override
    public void onGetUserUpgradeAndRecommendListSuccess(MoreFineCourseModel moreFineCourseModel) {
        // A null or empty model shows the empty row instead of clearing to an empty list.
        if (moreFineCourseModel != null && moreFineCourseModel.isNotEmpty()) {
            ArrayList<Visitable> datas = new ArrayList<>();
            List<GoodsGroupListBean> recommendList = moreFineCourseModel.getRecommendList();

            List<GoodsGroupListBean> upgradeList = moreFineCourseModel.getUpgradeList();

            // The upgrade section comes first: one label row, then one upgrade card per bean, with
            // no cap.
            if (upgradeList != null && upgradeList.size() > 0) {
                CommonTypeNameModel upgradeModelLable = new CommonTypeNameModel("升级专享");
                datas.add(upgradeModelLable);

                for (GoodsGroupListBean goodsGroupListBean : upgradeList) {
                    UpgradeGoodsCardModel upgradeGoodsCardModel = new UpgradeGoodsCardModel(goodsGroupListBean);
                    datas.add(upgradeGoodsCardModel);
                }
            }


            if (recommendList != null && recommendList.size() > 0) {
                CommonTypeNameModel recommendModelLable = new CommonTypeNameModel("精品推荐");
                datas.add(recommendModelLable);

                // Recommendations are capped at three, e.g. 5 beans give a label plus 3 cards and
                // 2 beans give a label plus 2.
                int size = Math.min(recommendList.size(), 3);
                for (int i = 0; i < size; i++) {
                    GoodsGroupListBean goodsGroupListBean = recommendList.get(i);
                    CommonGoodsCardModel goodsCourseModel = new CommonGoodsCardModel(goodsGroupListBean);
                    datas.add(goodsCourseModel);
                }
            }
            // The whole list is replaced, then the refresh loop starts if any new card needs
            // periodic updates.
            mCommonGoodsAdapter.setData(datas);
            mCommonGoodsAdapter.notifyDataSetChanged();
            startRefreshListIfNeed();
        } else {
            showEmptyView();
        }
    }

    private void showErrorView(Throwable e) {
        // Callbacks can arrive when the adapter is absent, so missing adapters are ignored.
        if (mCommonGoodsAdapter == null)
            return;
        mCommonGoodsAdapter.setErrorView(e);
    }

    private void showEmptyView() {
        if (mCommonGoodsAdapter == null) return;
        mCommonGoodsAdapter.setEmptyView();
    }

    @Override
    public void onGetUserUpgradeAndRecommendListFailure(Throwable throwable) {
        showErrorView(throwable);
        YLog.error(this, "onGetUserUpgradeAndRecommendListFailure", throwable);
    }

    @Override
    public void onGetRecommendListByGoodsIdSuccess(List<GoodsGroupListBean> goodsGroupListBeans) {
        // No section label and no cap on this path; every bean is marked to show its label flag.
        if (goodsGroupListBeans != null && goodsGroupListBeans.size() > 0) {
            ArrayList<Visitable> datas = new ArrayList<>();
            boolean isShowTeJiaLabel = false;
            for (GoodsGroupListBean goodsGroupListBean : goodsGroupListBeans) {
                CommonGoodsCardModel goodsCourseModel = new CommonGoodsCardModel(goodsGroupListBean);
                goodsGroupListBean.setShowTeJiaLabel(true);
                if (!isShowTeJiaLabel && goodsGroupListBean.isHasTeJiaLabel()) {
                    isShowTeJiaLabel = true;
                }
                datas.add(goodsCourseModel);
            }
            mCommonGoodsAdapter.setData(datas);
            mCommonGoodsAdapter.notifyDataSetChanged();
            startRefreshListIfNeed();

            if (getActivity() != null && getActivity() instanceof StudyGoodsDetailActivity) {
            }
        } else {
            showEmptyView();
        }
    }

    @Override
    public void onGetRecommendListByGoodsIdFailure(Throwable throwable) {
        showErrorView(throwable);
        YLog.error(this, "onGetRecommendListByGoodsIdFailure", throwable);
    }

    protected String title() {
        return "课程中心课程推荐";
    }

    @Override
    public void onDestroy() {
        // Ends the presenter attachment made in onCreateView.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming restarts the ticking that onStop paused.
        startRefreshListIfNeed();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopRefreshList();
    }

    private void startRefreshListIfNeed() {
        if (isNeedRefreshList()) {
            startRefreshList();
        }
    }

    private void startRefreshList() {
        // Clearing a pending tick first keeps at most one queued, even when idle, resume and data
        // load each call this.
        if (mRefreshHandler.hasMessages(0)) {
            mRefreshHandler.removeMessages(0);
        }
        mRefreshHandler.resume();
        // Schedules the next rebind one second from now.
        mRefreshHandler.sendMessageDelayed(mRefreshHandler.obtainMessage(0), 1000);
    }

    private void stopRefreshList() {
        mRefreshHandler.stop();
    }

    private boolean isNeedRefreshList() {
        // The adapter alone decides whether any card needs time-based rebinding.
        return mCommonGoodsAdapter != null && mCommonGoodsAdapter.isNeedRefreshList();
    }

    private void bindView(View bindSource) {
        mGoodsRecyclerView = (RecyclerView) bindSource.findViewById(R.id.goods_recycler_view);
    }

    /**
     * Drives the one-second rebind loop, reaching the fragment through the reference given to
     * SignalHandler.
     */
    private static class RefreshHandler extends SignalHandler<GoodsCardRelatedFragment> {

        public RefreshHandler(GoodsCardRelatedFragment reference) {
            super(reference);
        }

        @Override
        protected void handleMessage(GoodsCardRelatedFragment reference, Message msg) {
            // Skips the tick when the fragment or its views are gone.
            if (reference == null
                    || reference.mCommonGoodsAdapter == null
                    || reference.mGoodsRecyclerView == null) {
                return;
            }
            RecyclerView recyclerView = reference.mGoodsRecyclerView;
            int lastPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            int firstPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            // Notifies only the visible span, e.g. first 2 and last 5 give 4 items from position
            // 2, with the "time" payload for a partial bind.
            reference.mCommonGoodsAdapter.notifyItemRangeChanged(firstPosition, lastPosition - firstPosition + 1, "time");
            // Rescheduling from inside the tick is what repeats the loop until the adapter stops
            // needing refresh or the handler is stopped.
            reference.startRefreshListIfNeed();
        }
    }
}
