/*
 * Contract for any object that can reload its data on request.
 */
package com.zaltenex.newclass.discover.home;

/**
 * 可刷新，重新加载数据
 */

public interface IRefreshable {

    void refresh();
}
