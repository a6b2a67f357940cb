/*
 * Declares the two loads the recommendation fragment asks of its presenter and the success and
 * failure callbacks it implements to receive their results.
 */
package com.zaltenex.newclass.studycenter.goods;

import com.edu24.data.server.entity.GoodsGroupListBean;
import com.edu24.data.server.sc.entity.MoreFineCourseModel;
import com.lorlanex.android.platform.mvp.MvpView;

import java.util.List;

public interface GoodsCardRelatedContract {
    interface Presenter {
        /**
         * Chosen by the fragment when its order id is positive.
         */
        void getUserUpgradeAndRecommendList(String passport, long orderId, long goodsId, boolean isUpgrade);

        /**
         * The flag travels from the fragment's arguments to tell the presenter whether to skip its
         * loading dialog.
         */
        void getRecommendListByGoodsId(String passport, long goodsId, boolean isNotUseLoadingDialog);

    }

    interface View extends MvpView {
        void onGetUserUpgradeAndRecommendListSuccess(MoreFineCourseModel moreFineCourseModel);

        void onGetUserUpgradeAndRecommendListFailure(Throwable throwable);

        void onGetRecommendListByGoodsIdSuccess(List<GoodsGroupListBean> goodsGroupListBeans);

        void onGetRecommendListByGoodsIdFailure(Throwable throwable);
    }
}
