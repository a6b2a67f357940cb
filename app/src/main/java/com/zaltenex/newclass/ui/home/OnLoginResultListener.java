/*
 * Callbacks for a refresh, a handled login with a changed flag, and logout.
 */
package com.zaltenex.newclass.ui.home;

/**
 * 登录、登出结果监听
 */
public interface OnLoginResultListener {

    void refresh();

    void onHandleLogin(boolean changed);

    void onHandleLogout();
}
