/*
 * Contract for a screen that lists material groups by type, page by page: the presenter loads a
 * first page, optionally using a cache, fetches further pages on request and can be reset; the
 * view is told of loaded, refreshed, exhausted or empty results.
 */
package com.zaltenex.newclass.ui.material;

import com.edu24.data.server.material.entity.MaterialGroupBean;
import com.lorlanex.android.platform.cache.SimpleDiskLruCache;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

public interface IMaterialGroupTypeFrgPresenter {

    void getUserMaterialGroupByType(int type, boolean needCache);

    void getNextMaterialGroupList();

    void setMaterialType(int type);

    void reset();

    interface IMaterialGroupTypeFrgView {

        CompositeSubscription getCompositeSubscription();

        /**
         * The disk cache comes from the view rather than from the presenter.
         */
        SimpleDiskLruCache getSimpleDiskLruCache();

        void onGetMaterialGroupSuccess(List<MaterialGroupBean> materialGroupList);

        void onRefreshMaterialGroupSuccess(List<MaterialGroupBean> materialGroupList);

        void onNoMoreMaterialGroupData();

        /**
         * The flag lets the view handle a first page with no data apart from a later page with
         * none.
         */
        void onNoMoreMaterialGroupDataWithOutRefresh(boolean isFirst);


        void onNoMaterialGroupData();

        void startRefreshLoadingData();

        void dismissRefreshLoadingData();
    }

}
