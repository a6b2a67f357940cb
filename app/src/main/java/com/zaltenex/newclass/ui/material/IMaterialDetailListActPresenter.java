/*
 * Contract between the material detail list screen and its presenter: the presenter loads a list
 * by group id or by product id, or refreshes download state for a list it was given, and answers
 * through the view callbacks below.
 */
package com.zaltenex.newclass.ui.material;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

public interface IMaterialDetailListActPresenter {


    interface IMaterialDetailListActView {

        /**
         * Subscriptions the presenter starts are added to this container.
         */
        CompositeSubscription getCompositeSubscription();

        void onGetMaterialListSuccess(List<MaterialDetailDownloadBean> materialDetailDownloadBeanList);

        void onNoMaterialListData();

        void showRefreshLoadingData();

        void dissRefreshLoadingData();

        void onNoDownloadingMaterial();

        void onRefreshDownloadingMaterialState(List<MaterialDetailDownloadBean> materialDetailDownloadBeanList);


    }

    void getMaterialDetailListByGroupId(long groupId, int type);

    void getMaterialDetailListByProductId(int productId, int productType);

    void refreshDownloadBeanList(List<MaterialDetailDownloadBean> materialGroupListByDBDownload);


}
