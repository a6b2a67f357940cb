/*
 * Shows a list of past paper records for one category, goods and product, each row opening that
 * paper's detail screen when tapped. newInstance packs the ids and names into the arguments,
 * onCreate reads them back and builds the presenter, and onCreateView wires the views and starts
 * the first load. refreshData empties the adapter, shows the loading indicator and asks the
 * presenter for the list, which answers through the success, no-data and failure callbacks below.
 * The fragment stays subscribed to EventBus from onCreate to onDestroy and reloads when a submit
 * message for the same category arrives.
 */
package com.zaltenex.newclass.cspro.questionset;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.cspro.entity.CSProPaperRecordListBean;
import com.zaltenex.newclass.base.AppBaseFragment;
import com.zaltenex.newclass.cspro.adapter.CSProPaperRecordListAdapter;
import com.zaltenex.newclass.cspro.model.CSProNoDataModel;
import com.zaltenex.newclass.cspro.model.CSProPaperRecordModel;
import com.zaltenex.newclass.cspro.presenter.CSProPaperRecordListContract;
import com.zaltenex.newclass.cspro.presenter.CSProPaperRecordPresenter;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.studycenter.categorylist.widget.StudyCentyItemDecoration;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.studycenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class CSProPaperRecordListFragment extends AppBaseFragment implements CSProPaperRecordListContract.View {

    /**
     * Bundle keys shared by newInstance and onCreate; each key must be written and read with the
     * same type, so the product id uses putLong and getLong.
     */
    private static final String PRODUCT_ID = "intent_product_id";
    private static final String CATEGORY_ID = "intent_category_id";
    private static final String GOODS_ID = "intent_goods_id";
    private static final String SECOND_CATEGORY_ID = "intent_second_category_id";
    private static final String GOODS_NAME = "intent_goods_name";
    private static final String SECOND_CATEGORY_NAME = "intent_second_category_name";
    private static final String CATEGORY_NAME = "intent_category_name";
    private SmartRefreshLayout mSmartRefreshLayout;
    private LoadingDataStatusView mLoadingDataStatusView;
    private RecyclerView mRecyclerView;
    private CSProPaperRecordListAdapter mAdapter;
    private CSProPaperRecordListContract.Presenter mPresenter;
    /**
     * Stay 0 and the names stay null when the fragment has no arguments.
     */
    private int mCategoryId, mGoodsId, mSecondCategoryId;
    private long mProductId;
    private String mGoodsName, mSecondCategoryName, mCategoryName;

    /**
     * Values go into the arguments Bundle rather than fields so they survive the framework
     * re-creating the fragment.
     */
    public static CSProPaperRecordListFragment newInstance(int categoryId, int goodsId, long productId, int secondCategoryId, String goodsName, String secondCategoryName, String categoryName) {
        CSProPaperRecordListFragment fragment = new CSProPaperRecordListFragment();
        Bundle args = new Bundle();
        args.putInt(CATEGORY_ID, categoryId);
        args.putInt(GOODS_ID, goodsId);
        args.putLong(PRODUCT_ID, productId);
        args.putInt(SECOND_CATEGORY_ID, secondCategoryId);
        args.putString(GOODS_NAME, goodsName);
        args.putString(SECOND_CATEGORY_NAME, secondCategoryName);
        args.putString(CATEGORY_NAME, categoryName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so messages are received for the whole fragment
        // lifetime, not only while the view exists.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            mCategoryId = getArguments().getInt(CATEGORY_ID);
            mGoodsId = getArguments().getInt(GOODS_ID);
            mProductId = getArguments().getLong(PRODUCT_ID);
            mSecondCategoryId = getArguments().getInt(SECOND_CATEGORY_ID);
            mGoodsName = getArguments().getString(GOODS_NAME);
            mSecondCategoryName = getArguments().getString(SECOND_CATEGORY_NAME);
            mCategoryName = getArguments().getString(CATEGORY_NAME);
        }

        // The presenter is built here with this view and the API, so setPresenter is never needed
        // to supply it.
        mPresenter = new CSProPaperRecordPresenter(this, DataApiFactory.getInstance().getCSProApi());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cspro_record_list, container, false);
        bindView(view);

        // Pull-to-refresh and load-more are both off, so data changes only through refreshData.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(false);

        mAdapter = new CSProPaperRecordListAdapter(getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new StudyCentyItemDecoration(DisplayUtils.dip2px(getActivity(), 16),
                DisplayUtils.dip2px(getActivity(), 16), DisplayUtils.dip2px(getActivity(), 1), 0xffedeef5));

        initEvent();

        // The first load runs last, because refreshData needs the adapter and the status view
        // created above.
        refreshData();
        return view;
    }

    /**
     * The categoryId extra must be a boxed Integer; a missing value or another number type such as
     * Long is ignored and no reload happens.
     */
    public void onEventMainThread(LogicMessage msg) {
        if (LogicType.ON_CS_PAPER_SUBMIT.equals(msg.type)) {
            Object categoryIdObj = msg.get("categoryId");
            if (categoryIdObj instanceof Integer) {
                int categoryIdInt = (int) categoryIdObj;
                if (categoryIdInt == mCategoryId) {
                    refreshData();
                }
            }
        }
    }

    private void initEvent() {
        mLoadingDataStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
    }

    private void refreshData() {
        // Clearing first is what keeps a reload from appending duplicate rows, since the success
        // callback only adds to the adapter.
        mAdapter.clearData();
        mLoadingDataStatusView.showLoadingProgressBarView();
        mPresenter.refreshListData(mGoodsId, mCategoryId, mProductId);
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        return mCompositeSubscription;
    }

    @Override
    public void onGetPaperRecordListSuccess(List<CSProPaperRecordListBean> data) {
        mSmartRefreshLayout.finishLoadMore();
        // On null or empty data it returns before hiding the status view, so this method leaves
        // the screen unchanged; the empty placeholder row is added only by onNoPaperRecordData.
        if (data == null || data.size() <= 0) {
            return;
        }
        mLoadingDataStatusView.setVisibility(View.GONE);
        for (CSProPaperRecordListBean bean : data) {
            CSProPaperRecordModel model = new CSProPaperRecordModel();
            // Each listener captures its own bean, so a tap opens the record it was built for,
            // with this fragment's ids and names passed along.
            model.setItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 回到试卷详情页面
                    int paperId = bean.getPaperIdLong();
                    long answerId = bean.getAnswerIdLong();
                    CSProSetExamDetailsActivity.Companion.startActivityFormCSProSet(v.getContext(), paperId, mCategoryId, mSecondCategoryId, mProductId, paperId, bean.getPaperName(), mGoodsId, answerId, null, 5, null, bean.getPathId(), mGoodsName, mSecondCategoryName, mCategoryName);
                }
            });
            model.setPaperRecordListBean(bean);

            mAdapter.addData(model);
        }
        mAdapter.notifyDataSetChanged();
        // After a page is appended the presenter decides whether more exist; if not, the refresh
        // layout is marked as having no more data.
        if (!mPresenter.checkLoadMore()) {
            onNoMorePaperRecordData();
        }
    }

    /**
     * The placeholder is an adapter row rather than the status view, so the next clearData in
     * refreshData removes it.
     */
    private void showEmptyViewByType() {
        mLoadingDataStatusView.setVisibility(View.GONE);
        CSProNoDataModel model = new CSProNoDataModel();
        mAdapter.addData(model);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNoPaperRecordData() {
        // The status view is hidden before the placeholder row is added, so only the row is shown.
        mLoadingDataStatusView.hide();
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setNoMoreData(true);

        showEmptyViewByType();
    }

    @Override
    public void onNoMorePaperRecordData() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setNoMoreData(true);
    }

    @Override
    public void onShowProgressDialog() {

    }

    @Override
    public void onGetPaperRecordListFailure(Throwable throwable) {
        // HqException failures leave the status view as it is; any other throwable turns it into
        // an error display, and tapping it retries through the listener from initEvent.
        if (!(throwable instanceof HqException)) {
            mLoadingDataStatusView.showErrorViewByThrowable(throwable);
        }
    }

    @Override
    public void onDismissProgressDialog() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setPresenter(CSProPaperRecordListContract.Presenter presenter) {

    }

    @Override
    public boolean isActive() {
        // Reports whether the fragment is attached to an activity.
        return this.isAdded();
    }

    /**
     * Must run before any of these fields is used; onCreateView calls it first.
     */
    private void bindView(View bindSource) {
        mLoadingDataStatusView = bindSource.findViewById(R.id.status_view);
        mRecyclerView = bindSource.findViewById(R.id.recycler_view);
        mSmartRefreshLayout = bindSource.findViewById(R.id.smart_refresh_layout);
    }

    @Override
    public void onDestroy() {
        // Ends the subscription made in onCreate before the fragment is torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
