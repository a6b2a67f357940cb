/*
 * Reuses AuthInterceptor's canPublish check for forwarding posts and changes only the error and
 * no-permission texts.
 */
package com.zaltenex.newclass.discover.util;

/**
 * 动态转发权限拦截
 */
public class ForwardAuthInterceptor extends AuthInterceptor {


    protected String getErrorTips() {
        return "获取转发权限失败";
    }

    protected String getNoPermissionTips() {
        return "无转发权限";
    }
}
