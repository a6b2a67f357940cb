package com.zaltenex.newclass.address;

import com.edu24.data.server.entity.UserAddressDetailBean;

import java.util.List;

/**
 * Description : 用户地址列表页面契约类
 */
public interface IUserAddressManListPresenter {
    /**
     * 获取用户地址列表
     */
    void getUserAddress(boolean isRefresh);

    /**
     * 切换用户地址
     * @param userAddressDetailBean 地址详情类
     */
    void updateUserAddressDefaultState(UserAddressDetailBean userAddressDetailBean);

    /**
     * 设置默认地址
     * @param userAddressId 地址 ID
     */
    void setDefaultAddressDetail(long userAddressId);

    /**
     * 删除用户地址
     * @param userAddressId 地址 ID
     */
    void deleteUserAddress(long userAddressId);

    /**
     * 对外 view 类
     */
    interface IUserAddressManListView {
        /**
         * 显示加载框
         * @param isRefresh isRefresh
         */
        void showLoadingView(boolean isRefresh);

        /**
         * 关闭加载框
         * @param isRefresh 首次加载
         */
        void dismissLoadingView(boolean isRefresh);

        /**
         * 加载用户地址数据成功
         * @param userAddressDetailBeans 地址列表
         */
        void onLoadUserAddressListSuccess(List<UserAddressDetailBean> userAddressDetailBeans);

        /**
         * 加载用户地址数据失败
         */
        void onLoadUserAddressFailure();

        /**
         * 加载用户地址数据失败
         * @param errMsg 错误数据
         */
        void onLoadUserAddressFailureWithCode(String errMsg);

        /**
         * 设置用户默认地址成功
         * @param userAddressDetailBean 用户地址
         */
        void onSetupUserAddressDefaultSuccess(UserAddressDetailBean userAddressDetailBean);

        /**
         * 设置用户默认地址成功
         */
        void onSetUserDefaultAddressSuccess();

        /**
         * 设置用户默认地址失败
         */
        void onSetupUserAddressDefaultFailure();

        /**
         * 删除用户地址成功
         */
        void onDeleteUserAddressSuccess();

    }

}
