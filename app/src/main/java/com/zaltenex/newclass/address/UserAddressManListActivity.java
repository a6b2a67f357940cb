/*
 * Shows the user's delivery addresses in a pull-to-refresh list and lets them set a default, edit,
 * delete or add one, or, when opened for an order, pick one and return it as the result. Every
 * load and change goes through the presenter, which answers through the view callbacks here, and
 * each successful change ends by calling getDataFromServer again so the list matches the server.
 * mRequestType is read once in onCreate and copied into the adapter, and it decides the mode:
 * REQUEST_FROM_ORDER_DETAIL turns the bottom button into a submit that returns the adapter's
 * selected row, while any other value keeps it as an add button. Row actions reach this class
 * through the listener built in initListener, which must exist before the adapter is created.
 */
package com.zaltenex.newclass.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.entity.UserAddressDetailBean;
import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.base.OrderBaseActivity;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.lorlanex.android.platform.widgets.pullrefresh.listener.OnRefreshListener;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sankuai.waimai.router.common.DefaultUriRequest;

import java.io.Serializable;
import java.util.List;

@RouterUri(path = "/addressMan", interceptors = {LoginInterceptor.class})
public class UserAddressManListActivity extends OrderBaseActivity implements IUserAddressManListPresenter.IUserAddressManListView, View.OnClickListener {

    /***
     * 不要修改他的值, 此值为地址默认
     */
    public static final int USER_DEFAULT_ADDRESS = 1;
    public static final int USER_NORMAL_ADDRESS = 0;

    // 用户地址最大保存数量
    private static final int USER_MAX_ADDRESS_COUNT = 20;

    // Passed both as the extra_request_type extra and as the request code in
    // showActivity(Activity, int), so the caller's onActivityResult sees this value. Any other
    // request type, including the -1 default read in onCreate, means plain address management.
    public static final int REQUEST_FROM_ORDER_DETAIL = 1;

    // Result extra key under which the chosen UserAddressDetailBean is returned with RESULT_OK in
    // order mode.
    public static final String EXTRA_REQUEST_ADDRESS_DETAIL = "extra_address_detail";

    // 本页面什么样的请求
    private int mRequestType;

    //标题bar
    private TitleBar mTitleBar;

    private HqwxRefreshLayout mHqwxRefreshLayout;

    private RecyclerView mRecyclerView;

    private TextView mAddAddressView;

    private UserAddressManListAdapter mUserAddressManListAdapter;

    private IUserAddressManListPresenter mUserAddressManListPresenter;

    private UserAddressManListAdapter.OnUserAddressItemClickListener mOnUserAddressItemClickListener;

    // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that is
    // not an Activity, so the flag is added only in that branch. No request type is passed, so the
    // page opens in management mode.
    public static void showActivity(Context context){
        if(context instanceof Activity){
            new DefaultUriRequest(context, "/addressMan").
                    start();
        } else {
            new DefaultUriRequest(context, "/addressMan").
                    setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK).
                    start();
        }
    }

    // Starts the page for a result, using requestType as the request code as well.
    public static void showActivity(Activity activity, int requestType) {
        new DefaultUriRequest(activity, "/addressMan").
                putExtra("extra_request_type", requestType).
                activityRequestCode(requestType).
                start();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_activity_user_address_man_list);

        // Defaults to -1 when the extra is absent, which matches no mode constant and so gives
        // management mode.
        mRequestType = getIntent().getIntExtra("extra_request_type", -1);

        mHqwxRefreshLayout = findViewById(R.id.refresh_layout);
        // The list has no paging, so only pull-to-refresh is enabled.
        mHqwxRefreshLayout.setEnableLoadMore(false);

        mRecyclerView = mHqwxRefreshLayout.getRecyclerView();
        mLoadingDataStatusView = findViewById(R.id.user_address_list_status_view);
        mAddAddressView = findViewById(R.id.add_user_address_view);
        mTitleBar = findViewById(R.id.title_bar);

        // Must run before the adapter is built. It assigns mOnUserAddressItemClickListener, which
        // the adapter constructor captures, and the adapter drops row clicks when that listener is
        // null. The listeners reach the presenter only when clicked, so it is fine that the
        // presenter is created afterwards.
        initListener();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mUserAddressManListAdapter = new UserAddressManListAdapter(this, mOnUserAddressItemClickListener);
        mUserAddressManListAdapter.setRequestType(mRequestType);
        mRecyclerView.setAdapter(mUserAddressManListAdapter);

        mUserAddressManListPresenter = new UserAddressManListPresenter(this, mCompositeSubscription);

        // In order mode the bottom button is used to submit the selected address, so adding a new
        // address moves to the title bar's right text.
        if(REQUEST_FROM_ORDER_DETAIL == mRequestType){
            mTitleBar.setTitle("修改地址");
            mTitleBar.setRightText("新增地址");
            mTitleBar.setRightTextColor(ContextCompat.getColor(this, R.color.order_theme_primary_color));
            mTitleBar.setOnRightClickListener(new TitleBar.OnRightClickListener() {
                @Override
                public void onRightClick(View view, TitleBar titleBar) {
                    UserAddressDetailActivity.showActivity(UserAddressManListActivity.this, UserAddressDetailActivity.USER_ADD_ADDRESS_REQUEST);
                }
            });
            mAddAddressView.setText("提交修改");
        }
        // The first load passes true, while the reloads after a change pass false.
        getDataFromServer(true);
    }

    private void initListener() {
        mAddAddressView.setOnClickListener(this);

        mHqwxRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(HqwxRefreshLayout refreshLayout) {
                getDataFromServer(true);
            }
        });

        mLoadingDataStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDataFromServer(true);
            }
        });

        // Bridges row actions from the adapter to the presenter or to the detail page; each action
        // gets the bean that the adapter stored as the row's tag.
        mOnUserAddressItemClickListener = new UserAddressManListAdapter.OnUserAddressItemClickListener() {
            @Override
            public void onCheckAddressClick(UserAddressDetailBean userAddressDetailBean, boolean isChecked) {
                // The adapter calls this only with true, after the box has been ticked, so
                // unticking never reaches the presenter.
                if(isChecked){
                    mUserAddressManListPresenter.setDefaultAddressDetail(userAddressDetailBean.id);
                }
            }

            @Override
            public void onEditAddressClick(UserAddressDetailBean userAddressDetailBean) {
                UserAddressDetailActivity.showActivity(UserAddressManListActivity.this, UserAddressDetailActivity.USER_CHANGE_ADDRESS_REQUEST, userAddressDetailBean);
            }

            @Override
            public void onDeleteAddressClick(final UserAddressDetailBean userAddressDetailBean) {
                // The delete request is sent only from the confirm button; the cancel button has
                // no listener.
                new CommonDialog.Builder(UserAddressManListActivity.this)
                        .setMessage(" 确定删除地址吗？")
                        .setLeftButton("取消", null)
                        .setRightButton("确定", new CommonDialog.OnButtonClickListener() {
                            @Override
                            public void onClick(CommonDialog dialog, int which) {
                                mUserAddressManListPresenter.deleteUserAddress(userAddressDetailBean.id);
                            }
                        })
                        .show();
            }

            @Override
            public void onUserAddressItemClick(UserAddressDetailBean userAddressDetailBean) {
                if (mRequestType == REQUEST_FROM_ORDER_DETAIL){
                }
            }
        };
    }

    private void getDataFromServer(boolean isShowloading) {
        mUserAddressManListPresenter.getUserAddress(isShowloading);
    }

    @Override
    public void onLoadUserAddressListSuccess(List<UserAddressDetailBean> userAddressDetailBeanList) {
        mHqwxRefreshLayout.finishRefresh();
        // A null list is treated like an empty one and shows the empty view with the add button
        // visible. Otherwise the add button is hidden once the count reaches
        // USER_MAX_ADDRESS_COUNT: 20 addresses hide it, 19 keep it.
        if (userAddressDetailBeanList != null && userAddressDetailBeanList.size() > 0) {
            mUserAddressManListAdapter.setData(userAddressDetailBeanList);
            mUserAddressManListAdapter.notifyDataSetChanged();
            mLoadingDataStatusView.setVisibility(View.GONE);

            // 最大地址20个
            if(userAddressDetailBeanList.size() >= USER_MAX_ADDRESS_COUNT){
                mAddAddressView.setVisibility(View.GONE);
            } else {
                mAddAddressView.setVisibility(View.VISIBLE);
            }
        } else {
            mAddAddressView.setVisibility(View.VISIBLE);
            mLoadingDataStatusView.showEmptyView(R.mipmap.order_ic_empty_address, "您还没有可用的地址");
            mLoadingDataStatusView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadUserAddressFailure() {
        mHqwxRefreshLayout.finishRefresh();
        mLoadingDataStatusView.showNetErrorView();
        mLoadingDataStatusView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadUserAddressFailureWithCode(String errorMsg) {
        mHqwxRefreshLayout.finishRefresh();
        ToastUtil.showMessage(getApplicationContext(), errorMsg);
        mLoadingDataStatusView.showEmptyView(R.mipmap.order_ic_empty_address, "您还没有可用的地址");
        mLoadingDataStatusView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadingView(boolean isUpdateLoading) {
        // An update load uses a modal progress dialog. Otherwise the full-page loading view
        // appears only while the adapter has no rows, so a reload over an existing list keeps the
        // list on screen.
        if (isUpdateLoading) ProgressDialogUtil.show(this);
        else if(null == mUserAddressManListAdapter || mUserAddressManListAdapter.isEmpty()){
            super.showLoadingView();
        }
    }

    @Override
    public void dismissLoadingView(boolean isUpdateLoading) {
        // The flag must match the one given to showLoadingView, so that the dialog or page loader
        // that was shown is the one removed.
        if (isUpdateLoading) ProgressDialogUtil.dismiss();
        else super.hideLoadingView();
    }

    @Override
    public void onSetupUserAddressDefaultSuccess(UserAddressDetailBean userAddressDetailBean) {
        // The returned bean's status chooses the message, so this one callback covers both setting
        // and clearing a default.
        if(userAddressDetailBean.status == USER_DEFAULT_ADDRESS){
            ToastUtil.showMessage(getApplicationContext(), "设置默认地址成功！");
        } else {
            ToastUtil.showMessage(getApplicationContext(), "取消默认地址成功！");
        }

        getDataFromServer(false);
    }

    @Override
    public void onSetUserDefaultAddressSuccess() {
        ToastUtil.showMessage(getApplicationContext(), "设置默认地址成功！");

        getDataFromServer(false);
    }

    @Override
    public void onSetupUserAddressDefaultFailure() {
        ToastUtil.showMessage(getApplicationContext(), "设置默认地址失败！");
    }

    @Override
    public void onDeleteUserAddressSuccess() {
        ToastUtil.showMessage(getApplicationContext(), "删除用户地址成功！");
        getDataFromServer(false);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.add_user_address_view){
            if(mRequestType == REQUEST_FROM_ORDER_DETAIL){
                //选择地址
                int selectPos = mUserAddressManListAdapter.getSelectPosition();
                // -1 is the adapter's value before any row is chosen, so submit is refused until
                // the user picks one.
                if (selectPos == -1) {
                    ToastUtil.showMessage(UserAddressManListActivity.this, "请选择新地址");
                    return;
                }

                Intent intent = new Intent();
                // The selected position indexes the adapter's current data list; the bean goes
                // back under EXTRA_REQUEST_ADDRESS_DETAIL and the page closes with RESULT_OK.
                intent.putExtra(EXTRA_REQUEST_ADDRESS_DETAIL, (Serializable) mUserAddressManListAdapter.getDatas().get(selectPos));
                setResult(RESULT_OK, intent);
                finish();
            } else {
                UserAddressDetailActivity.showActivity(UserAddressManListActivity.this, UserAddressDetailActivity.USER_ADD_ADDRESS_REQUEST);
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The status view is hidden here before the reload starts, so an empty or error view
        // left from before does not stay up while the list reloads.
        if(resultCode == RESULT_OK){
            mLoadingDataStatusView.setVisibility(View.GONE);
            // Only resultCode is checked, so a RESULT_OK from any request started here triggers
            // the same reload.
            getDataFromServer(false);
        }
    }
}
