/*
 * Contract between a material download-management screen and its presenter: the view is given a
 * type through setDownManType, loads download records filtered by a flag, and receives the
 * resulting lists or empty states, some together with a MaterialDownloadState.
 */
package com.zaltenex.newclass.ui.material;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

public interface IMaterialDownManFrgPresenter {


    void setDownManType(int downloading);

    void getDataFromDownloadInfo(int isSuccess);

    interface IMaterialDownManFrgView {


        void onGetDownloadDataSuccess(List<MaterialDetailDownloadBean> materialDetailDownloadBeanList);

        /**
         * Container that holds the presenter's subscriptions.
         */
        CompositeSubscription getCompositeSubscription();

        void showLoadingView();

        void dissLoadingView();

        void onRefreshDownloadingMaterialState(List<MaterialDetailDownloadBean> materialDetailDownloadBeanList, MaterialDownloadState materialDownloadState);

        void onNoDownloadingMaterial(MaterialDownloadState materialDownloadState);
    }

    void refreshDownloadingDataInfo(List<MaterialDetailDownloadBean> materialDownloadBeanList);
}
