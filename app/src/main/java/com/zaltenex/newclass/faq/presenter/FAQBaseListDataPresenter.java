/*
 * Keeps the rows loaded so far for an FAQ list and turns paging and refresh requests into an
 * offset and a row count for the subclass's getData. The size of dataList drives both values. The
 * next page starts at that size, while a refresh asks from offset 0 for as many rows as were
 * loaded, at least one page. Results reach the view through OnRefreshViewEvent.
 */
package com.zaltenex.newclass.faq.presenter;

import android.content.Context;

import com.edu24.data.server.faq.entity.FAQQuestion;

import java.util.ArrayList;
import java.util.List;

public abstract class FAQBaseListDataPresenter {
    protected List<FAQQuestion> dataList = new ArrayList<>();
    protected OnRefreshViewEvent onRefreshViewEvent;
    /**
     * Offset and row count for the next getData call; each public loading method sets them just
     * before calling it.
     */
    protected int from = 0;
    protected int rowsCount = ONE_PAGE_COUNT;
    public static final int ONE_PAGE_COUNT = 12;

    public interface OnRefreshViewEvent {

        void showLoadingDialog();

        void dismissLoadingDialog();

        void onRefreshListData(List<FAQQuestion> listData, int errorCode);

        void onGetMoreListData(List<FAQQuestion> listData);

        void onNoData();

        void onError(Throwable e);

        void onNoMoreData();
    }


    public FAQBaseListDataPresenter(Context context) {

    }

    /**
     * Derived from the loaded row count: 24 rows give page 3 and 13 rows give page 2.
     */
    public int getPage(){
        return dataList.size() / ONE_PAGE_COUNT + 1;
    }

    public void setOnRefreshViewEvent(OnRefreshViewEvent onRefreshViewEvent) {
        this.onRefreshViewEvent = onRefreshViewEvent;
    }

    /**
     * 加载下一页数据
     */
    public void getNextPageFAQList() {
        from = dataList.size();//分页加载，第一页时传0，第二页传12
        rowsCount = ONE_PAGE_COUNT;
        // Only the first page, loaded into an empty list, shows the loading dialog.
        boolean showLoadingDialog = dataList.size() == 0;
        getData(showLoadingDialog, false);
    }

    /**
     * 刷新已有列表数据
     */
    public void getRefreshFAQList() {
        //刷新当前已经有的全部数据
        rowsCount = Math.max(dataList.size(), ONE_PAGE_COUNT);
        // dataList still holds every loaded row here. After 2 pages it holds 24, so rowsCount=24
        // reloads both pages from offset 0.
        dataList.clear();
        from = dataList.size();
        getData(false, true);
    }

    /**
     * 刷新列表数据
     */
    public void refreshFAQ(boolean showLoadingDialog) {
        //刷新当前已经有的全部数据
        rowsCount = Math.max(dataList.size(), ONE_PAGE_COUNT);
        // from is read after clear, so it is always 0 here.
        dataList.clear();
        from = dataList.size();
        getData(showLoadingDialog, true);
    }

    protected abstract void getData(boolean showLoadingDialog, boolean isRefreshList);
}
