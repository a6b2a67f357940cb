/*
 * Form screen where the user enters a recipient name, phone, region and street address, then saves
 * them. An intent extra picks one of three modes: edit an existing address, add a new one, or
 * confirm an order's delivery address. Region data is preloaded from the area presenter in
 * onCreate and shown in a three-level picker. Picking a region writes province, city and county
 * ids and a comma-joined label into the shared bean. Saving validates the fields, fills the bean
 * and routes it to the detail presenter or the confirm presenter. Their success callbacks set
 * RESULT_OK and finish.
 */
package com.zaltenex.newclass.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.edu24.data.DataApiFactory;
import com.edu24.data.server.entity.AreaBean;
import com.edu24.data.server.entity.UserAddressDetailBean;
import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.base.OrderBaseActivity;
import com.zaltenex.newclass.order.delivery.presenter.UserBuyDeliveryConfirmContract;
import com.zaltenex.newclass.order.delivery.presenter.UserBuyDeliveryConfirmMvpPresenterImpl;
import com.lorlanex.android.order.data.OrderRepository;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.TextInputLayout;
import com.lorlanex.android.platform.widgets.TitleBar;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

/**
 * Description : 用户地址编辑页面
 */
public class UserAddressDetailActivity extends OrderBaseActivity implements
        View.OnClickListener, IUserAddressDetailActivityPresenter.IUserAddressDetailActivityView,//保存地址相关 view
        IGetAreaContract.View,                               //获取省市local城市
        UserBuyDeliveryConfirmContract.UserBuyDeliveryConfirmMvpView //确认发货地址相关数据
{

    /**
     * Result-intent key under which addUserAddressSuccess returns the saved bean, including the
     * server-assigned id.
     */
    public static final String EXTRA_REQUEST_ADD_ADDRESS_INFO = "add_user_address_info";
    /**
     * These codes serve as both the startActivityForResult request code and the
     * "extra_request_type" value read in initData. When the extra is absent, add mode is the
     * default.
     */
    public static final int USER_ADD_ADDRESS_REQUEST = 2; //添加用户地址请求
    public static final int USER_CHANGE_ADDRESS_REQUEST = 3; //修改用户地址请求
    public static final int USER_CONFIRM_ORDER_ADDRESS = 4; //订单地址信息修改

    private TitleBar mTitleBar;//标题栏

    private EditText mUserNameAddressEdit;//用户名
    private EditText mUserPhoneAddressEdit;//手机号
    private TextInputLayout mUserLocationAddressDetailLayout;
    private TextView mUserLocationAddressDetailView;//地址编辑框
    private EditText mUserLocationAddressEdit;//具体地址编辑框
    private TextView mSaveBtnView;//保存按钮

    private UserAddressDetailBean mUserAddressDetailBean;//用户地址详情类
    /**
     * Holds one of the three request codes. It picks the title, whether the form is prefilled, and
     * which presenter the save goes to.
     */
    private int mRequestType;//暂时区分是修改地址还是增加地址。。。
    /**
     * Index-parallel region lists: mFirstCities.get(i) belongs to province i, and
     * mFirstAreas.get(i).get(j) belongs to that province's city j. All three stay null until
     * onGetAreaSuccess.
     */
    private List<AreaBean> mFirstProvince;
    private List<List<AreaBean>> mFirstCities;
    private List<List<List<AreaBean>>> mFirstAreas;
    /**
     * Created lazily on the first picker show and reused afterwards.
     */
    private OptionsPickerView mOptionsPickerView;

    private IUserAddressDetailActivityPresenter mUserAddressDetailActivityPresenter;
    private IGetAreaContract.Presenter<IGetAreaContract.View> mGetAresPresenter;//获取本地城市数据
    /**
     * Set before every area request so the result callbacks know whether to open the picker or
     * show an error. It is false for the silent preload in onCreate and true for a retry after a
     * tap.
     */
    private boolean isClickToGetProvinceData;//是否是点击获取城市数据
    /**
     * Created only in confirm mode and null otherwise, which is why onDestroy checks it before
     * detaching.
     */
    private UserBuyDeliveryConfirmContract.UserBuyDeliveryConfirmMvpPresenter<UserBuyDeliveryConfirmContract.UserBuyDeliveryConfirmMvpView> mConfirmPresenter;
    /**
     * Both order ids default to -1 when their extras are missing.
     */
    private long mPOrderId;//主订单ID
    private long orderId;//子订单ID

    /**
     * Sends no request-type extra, so initData falls back to add mode with a new empty bean.
     */
    public static void showActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, UserAddressDetailActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 此请求用来修改地址（requestCode）和新增地址（requestCode）
     */
    public static void showActivity(Activity activity, int requestType, UserAddressDetailBean userAddressDetailBean) {
        // The request code equals requestType, so the caller's onActivityResult can tell which
        // mode returned. initData reads the bean back with getSerializableExtra.
        Intent intent = new Intent(activity, UserAddressDetailActivity.class);
        intent.putExtra("extra_request_type", requestType);
        intent.putExtra("extra_request_detail_bean", userAddressDetailBean);
        activity.startActivityForResult(intent, requestType);
    }

    /**
     * 此请求用来 它要修订单的发货地址 USER_CONFIRM_ORDER_ADDRESS 为 4 区分请求 code
     */
    public static void showActivity(Activity activity,
                                    UserAddressDetailBean userAddressDetailBean,
                                    long mOrderId,
                                    long orderId) {

        // Confirm mode also carries the parent and child order ids, which the confirm request
        // needs.
        Intent intent = new Intent(activity, UserAddressDetailActivity.class);
        intent.putExtra("extra_request_type", USER_CONFIRM_ORDER_ADDRESS);
        intent.putExtra("extra_request_detail_bean", userAddressDetailBean);
        intent.putExtra("extra_m_order_id", mOrderId);
        intent.putExtra("extra_order_id", orderId);
        activity.startActivityForResult(intent, USER_CONFIRM_ORDER_ADDRESS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_activity_user_address_detail);
        mTitleBar = findViewById(R.id.title_bar);
        mUserNameAddressEdit = findViewById(R.id.user_address_detail_name_edit);
        mUserPhoneAddressEdit = findViewById(R.id.user_address_detail_phone_edit);
        mUserLocationAddressDetailLayout = findViewById(R.id.user_address_detail_location_layout);
        mUserLocationAddressDetailView = findViewById(R.id.user_address_detail_location_edit);
        mUserLocationAddressEdit = findViewById(R.id.user_address_location_detail_edit);
        mSaveBtnView = findViewById(R.id.user_address_location_save_view);

        // Requests from this presenter are added to the base activity's mCompositeSubscription
        // rather than to a subscription of their own.
        mUserAddressDetailActivityPresenter = new UserAddressDetailActivityPresenter(mCompositeSubscription, this);
        // The presenter is attached before getSystemArea runs so its callbacks can reach this
        // view.
        mGetAresPresenter = new GetAreaPresenter<>(DataApiFactory.getInstance().getOtherjApi());
        mGetAresPresenter.onAttach(this);

        // Silent preload so that a later tap can open the picker at once. A failure here shows
        // nothing, because the click flag is false.
        getSystemArea(false);

        initView();
        initData();
        initListener();

        mSaveBtnView.setOnClickListener(this);
    }

    private void initView() {
        // The layout's first child is treated as its label, and the region text view is anchored
        // to the right of it.
        View labelView = mUserLocationAddressDetailLayout.getChildAt(0);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mUserLocationAddressDetailView.getLayoutParams();
        layoutParams.addRule(RelativeLayout.RIGHT_OF, labelView.getId());
        mUserLocationAddressDetailView.setLayoutParams(layoutParams);
    }

    private void initData() {
        // A missing extra yields USER_ADD_ADDRESS_REQUEST. Any value outside the three codes
        // leaves mUserAddressDetailBean unset.
        mRequestType = getIntent().getIntExtra("extra_request_type", USER_ADD_ADDRESS_REQUEST);

        if (mRequestType == USER_CHANGE_ADDRESS_REQUEST) {
            mTitleBar.setTitle("编辑地址");
            // If the bean extra is absent, the fields simply stay blank.
            mUserAddressDetailBean = (UserAddressDetailBean) getIntent().getSerializableExtra("extra_request_detail_bean");
            if (mUserAddressDetailBean != null) {
                mUserNameAddressEdit.setText(mUserAddressDetailBean.name);
                mUserPhoneAddressEdit.setText(mUserAddressDetailBean.mobile);
                mUserLocationAddressDetailView.setText(mUserAddressDetailBean.addressDetail);
                mUserLocationAddressEdit.setText(mUserAddressDetailBean.address);
            }
        } else if (mRequestType == USER_ADD_ADDRESS_REQUEST) {
            // A fresh bean has an empty addressDetail, so saving is refused until a region is
            // picked.
            mUserAddressDetailBean = new UserAddressDetailBean();
        } else if (mRequestType == USER_CONFIRM_ORDER_ADDRESS) {
            // The confirm presenter is built and attached only in this mode. The title and
            // save-button text are changed to match.
            mConfirmPresenter = new UserBuyDeliveryConfirmMvpPresenterImpl<>(OrderRepository.getInstance().getOrderApi());
            mConfirmPresenter.onAttach(this);
            mTitleBar.setTitle("编辑地址");
            mSaveBtnView.setText("修改并确认");
            mUserAddressDetailBean = (UserAddressDetailBean) getIntent().getSerializableExtra("extra_request_detail_bean");
            if (mUserAddressDetailBean != null) {
                mUserNameAddressEdit.setText(mUserAddressDetailBean.name);
                mUserPhoneAddressEdit.setText(mUserAddressDetailBean.mobile);
                mUserLocationAddressDetailView.setText(mUserAddressDetailBean.addressDetail);
                mUserLocationAddressEdit.setText(mUserAddressDetailBean.address);
            }
            // -1 marks a missing id. The toast only warns; the screen stays open.
            mPOrderId = getIntent().getLongExtra("extra_m_order_id", -1);
            orderId = getIntent().getLongExtra("extra_order_id", -1);
            if (mPOrderId == -1 || orderId == -1) {
                ToastUtil.showMessage(this, "订单ID错误");
            }

        }

    }

    private void initListener() {
        mUserLocationAddressDetailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard before showing the picker so the keyboard does not cover
                // it.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                popProvinceSelect();
            }
        });
    }

    /**
     * 保存或者编辑地址成功
     */
    @Override
    public void changeUserAddressSuccess() {
        // Edit success returns RESULT_OK with no data.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void changeUserAddressFailure(String errMsg) {
        ToastUtil.showMessage(getApplicationContext(), errMsg);
    }

    /**
     * 保存或者：添加地址成功
     *
     * @param userAddressDetailBean 设置当前用户地址的 ID
     */
    @Override
    public void addUserAddressSuccess(UserAddressDetailBean userAddressDetailBean) {
        Intent intent = new Intent();
        // Returns the bean the presenter filled with the new id, so the caller can use it without
        // reloading.
        intent.putExtra(EXTRA_REQUEST_ADD_ADDRESS_INFO, userAddressDetailBean);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void addUserAddressFailure(String errMsg) {
        ToastUtil.showMessage(getApplicationContext(), errMsg);
    }

    @Override
    public void showLoadingView() {
        ProgressDialogUtil.show(this);
    }

    @Override
    public void dissLoadingView() {
        ProgressDialogUtil.dismiss();
    }

    // -----------------用户地址选择成相关方法---------------

    public static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        //获取assets资源管理器
        AssetManager assetManager = context.getAssets();
        //通过管理器打开文件并读取
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * 弹出城市选择
     */
    private void popProvinceSelect() {
        // All three lists must be present. If any is missing, the region data is requested again
        // with the click flag set, so a successful load opens the picker.
        if (mFirstProvince != null && mFirstCities != null && mFirstAreas != null) {
            popPickerView();
        } else {//如果本省数据获取!=存在，尝试重新获取
            getSystemArea(true);
        }
    }

    /**
     * 获取省市县地址数据
     *
     * @param isClickToGetProvinceData 是否是主動点击得到地址
     */
    private void getSystemArea(boolean isClickToGetProvinceData) {
        // The flag must be stored before the request because both result callbacks read it.
        this.isClickToGetProvinceData = isClickToGetProvinceData;
        mGetAresPresenter.getSystemArea(this);
    }

    private void popPickerView() {
        // The listener reads the fields at selection time, so it always indexes the lists last
        // passed to setPicker.
        if (mOptionsPickerView == null) {
            mOptionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Example: options 0, 2, 1 select province[0], cities[0][2] and
                    // areas[0][2][1]. Their names are joined as "Province,City,Area".
                    String fullAddress = mFirstProvince.get(options1).name
                            + "," + mFirstCities.get(options1).get(options2).name
                            + "," + mFirstAreas.get(options1).get(options2).get(options3).name;

                    // The ids go to the server through the presenter, and the comma text goes into
                    // addressDetail, which the save check requires.
                    mUserAddressDetailBean.provinceId = mFirstProvince.get(options1).id;
                    mUserAddressDetailBean.cityId = mFirstCities.get(options1).get(options2).id;
                    mUserAddressDetailBean.countyId = mFirstAreas.get(options1).get(options2).get(options3).id;
                    mUserAddressDetailBean.addressDetail = fullAddress;
                    mUserLocationAddressDetailView.setText(fullAddress);
                }
            })
                    .setTitleText("城市选择")
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(20)
                    .build();
        }
        // Data is set on every show so that lists replaced by a later load are used.
        mOptionsPickerView.setPicker(mFirstProvince, mFirstCities, mFirstAreas);
        mOptionsPickerView.show();
    }

    @Override
    public void onClick(View v) {
        // Only the save button is registered with this listener, in onCreate.
        if (v.getId() == R.id.user_address_location_save_view) {
            //保存地址 保存
            String userNameString = mUserNameAddressEdit.getText().toString();
            String userMobileString = mUserPhoneAddressEdit.getText().toString();
            String userAddressDetail = mUserLocationAddressEdit.getText().toString();
            if (TextUtils.isEmpty(userNameString)) {
                ToastUtil.showMessage(getApplicationContext(), "收货人姓名不能为空");
                return;
            }
            if (TextUtils.isEmpty(userMobileString)) {
                ToastUtil.showMessage(getApplicationContext(), "联系电话不能为空");
                return;
            }
            // Only the length is checked: exactly 11 characters. The content is not checked to be
            // digits.
            if (userMobileString.length() != 11) {
                ToastUtil.showMessage(getApplicationContext(), "联系电话格式不正确");
                return;
            }
            if (TextUtils.isEmpty(userAddressDetail)) {
                ToastUtil.showMessage(getApplicationContext(), "收货地址不能为空");
                return;
            }
            // The region comes either from the picker or from the prefilled bean in edit and
            // confirm modes.
            if (TextUtils.isEmpty(mUserAddressDetailBean.addressDetail)) {
                ToastUtil.showMessage(getApplicationContext(), "所在地区不能为空");
                return;
            }

            // The bean is written only after every check passes, so a rejected save leaves it
            // unchanged.
            mUserAddressDetailBean.name = userNameString;
            mUserAddressDetailBean.mobile = userMobileString;
            mUserAddressDetailBean.address = userAddressDetail;

            if (mRequestType == USER_CHANGE_ADDRESS_REQUEST) {
                //修改地址
                mUserAddressDetailActivityPresenter.changeUserAddressInfo(mUserAddressDetailBean);
            } else if (mRequestType == USER_ADD_ADDRESS_REQUEST) {
                //添加地址
                mUserAddressDetailActivityPresenter.addUserAddressInfo(mUserAddressDetailBean);
            } else if (mRequestType == USER_CONFIRM_ORDER_ADDRESS) {
                // Confirm mode sends the street address, the region text, both order ids, the
                // phone and the name. The region ids are not passed.
                mConfirmPresenter.confirm(mUserAddressDetailBean.address,
                        mUserAddressDetailBean.addressDetail,
                        mPOrderId,
                        mUserAddressDetailBean.mobile,
                        mUserAddressDetailBean.name,
                        orderId);
            }

        }
    }

    @Override
    protected void onDestroy() {
        // Both presenters attached in this class are detached before the activity is destroyed.
        if (mGetAresPresenter != null) {
            mGetAresPresenter.onDetach();
        }
        if (mConfirmPresenter != null) {
            mConfirmPresenter.onDetach();
        }
        super.onDestroy();
    }

    @Override
    public void onGetAreaSuccess(List<AreaBean> firstProvince, List<List<AreaBean>> firstCities, List<List<List<AreaBean>>> firstAreas) {
        // The lists are stored even for the silent preload, so a later tap can use them without
        // another request.
        mFirstProvince = firstProvince;
        mFirstCities = firstCities;
        mFirstAreas = firstAreas;

        // The picker opens only when the load was triggered by a tap.
        if (isClickToGetProvinceData) {
            popPickerView();
        }
    }

    @Override
    public void onGetFailedArea(Throwable throwable) {
        // A failed preload stays silent. Only a failure after a tap shows a retry message.
        if (isClickToGetProvinceData) {
            ToastUtil.showMessage(this, "获取数据错误，请重试");
        }
    }

    @Override
    public void onConfirmFailure(@NonNull Throwable throwable) {
        // Shows the throwable's own message.
        ToastUtil.showMessage(this, throwable.getMessage());
    }

    @Override
    public void onConfirmSuccess() {
        // On success, the activity shows a confirmation, returns RESULT_OK with no data and
        // closes.
        ToastUtil.showMessage(this, "发货单地址已确认");
        setResult(RESULT_OK);
        finish();
    }
}
