package com.zaltenex.newclass.discover.base;

import java.util.List;

/**
 * 列表数据UI接口
 *
 * @param <T>
 */
public interface IBaseListDataUI<T> extends IBassDataUI {
    /**
     * 获取到首刷数据
     *
     * @param list
     */
    void onGetFirstListData(List<T> list);

    /**
     * 获取到更多数据
     *
     * @param list
     */
    void onGetMoreListData(List<T> list);

    /**
     * 无数据
     */
    void onNoListData();

    /**
     * 没有更多数据
     */
    void onNoMoreListData();

    /**
     * 错误接口
     */
    void onError(Throwable throwable);
}
