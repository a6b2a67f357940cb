/*
 * Contract for saving one user address, either by updating an existing record or by creating a new
 * one. The view gets a success or failure callback for each operation, and loading show and
 * dismiss calls around each request.
 */
package com.zaltenex.newclass.address;

import com.edu24.data.server.entity.UserAddressDetailBean;

public interface IUserAddressDetailActivityPresenter {

    void changeUserAddressInfo(UserAddressDetailBean userAddressDetailBean);

    void addUserAddressInfo(UserAddressDetailBean userAddressDetailBean);

    interface IUserAddressDetailActivityView {
        void changeUserAddressSuccess();
        void changeUserAddressFailure(String errMsg);
        void addUserAddressSuccess(UserAddressDetailBean userAddressDetailBean);
        void addUserAddressFailure(String errMsg);
        void showLoadingView();
        void dissLoadingView();
    }

}
