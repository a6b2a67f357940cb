/*
 * Pairs requests with callbacks for the exam service screen. The presenter fetches a goods order's
 * service list, refund and restudy status, recommendations for a service type, and the second
 * category list. The view receives a success or failure callback for each. Several callbacks carry
 * back the ExamServiceBean given to the request, so results can be tied to the item that started
 * them. The view also takes paged MyExamServiceItemBean data through its parent interface.
 */
package com.zaltenex.newclass.studycenter.examservice.presenter;

import com.edu24.data.server.cspro.response.CSProCategoryRes;
import com.edu24.data.server.entity.GoodsGroupListBean;
import com.edu24.data.server.sc.entity.ExamServiceBean;
import com.edu24.data.server.sc.entity.MyExamServiceItemBean;
import com.lorlanex.android.platform.mvp.IGetPageDataMvpView;

import java.util.List;

public interface ExamServiceContract {

    interface View extends IGetPageDataMvpView<MyExamServiceItemBean> {
        void onGetGoodsServiceSuccess(List<ExamServiceBean> data);

        void onGetRecommendListByTypeSuccess(List<GoodsGroupListBean> data, ExamServiceBean examServiceBean);

        /**
         * Receives the same clicked bean and isOnlyRefreshStatus flag given to
         * getGoodsRefundRestudyStatus. The failure callback also gets that flag.
         */
        void onGetGoodsRefundRestudyStatusSuccess(List<ExamServiceBean> serviceList, ExamServiceBean clickServiceBean, boolean isOnlyRefreshStatus);

        void onGetGoodsRefundRestudyStatusFailed(Throwable e, boolean isOnlyRefreshStatus);

        void onGetServiceFailed(Throwable throwable);

        void onGetRecommendListByTypeFailed(Throwable e, ExamServiceBean examServiceBean);

        void onGetServicesSecondCategoryList(List<CSProCategoryRes.CSProCategory> dataList);

        /**
         * Lets the presenter ask the view, rather than decide itself, whether to show a loading
         * dialog.
         */
        boolean isShowLoadingDialog();
    }

    interface Presenter {

        void getGoodsServicesList(String token, long goodsId, long orderId, int goodsType, boolean isShowLoading);

        void getGoodsRefundRestudyStatus(int goodsId, long orderId, int goodsType, int secondCategoryId, String token, ExamServiceBean examServiceBean, boolean isOnlyRefreshStatus);

        void getRecommendListByServiceType(String token, ExamServiceBean examServiceBean);

        void getServicesSecondCategoryList();
    }
}
