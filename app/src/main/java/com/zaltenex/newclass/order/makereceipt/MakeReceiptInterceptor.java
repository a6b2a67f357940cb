/*
 * Gates a route behind an invoice-handling mode that is cached in the static
 * OrderConstant.sInvoiceWay. When the mode is unknown, it is fetched from the goods dictionary
 * under the key invoice_way on an IO thread, and the result is handled on the main thread. When
 * the mode is already known, the decision is made at once. Mode "2" opens the after-sale consult
 * page and ends the request, while any other mode, a failed call or an unsuccessful reply lets the
 * request continue.
 */
package com.zaltenex.newclass.order.makereceipt;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.response.GoodsDictRes;
import com.zaltenex.newclass.order.OrderConstant;
import com.lorlanex.android.service.ServiceFactory;
import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriInterceptor;
import com.sankuai.waimai.router.core.UriRequest;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MakeReceiptInterceptor implements UriInterceptor {
    @Override
    public void intercept(@NonNull @NotNull UriRequest request, @NonNull @NotNull UriCallback callback) {
        // Null and empty both count as unknown, so a reply whose dict value is empty leaves the
        // cache unset and the next interception fetches again.
        if (TextUtils.isEmpty(OrderConstant.sInvoiceWay)){
            //未获取到使用方式，则查看是否为运营处理方式
            DataApiFactory.getInstance().getOtherjApi().getGoodsDict("invoice_way").subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GoodsDictRes>() {
                        @Override
                        public void onCompleted() {

                        }

                        // A failed lookup continues the route instead of blocking it, and the
                        // cache stays unset, so the lookup is tried again on the next
                        // interception.
                        @Override
                        public void onError(Throwable e) {
                            //接口错误，走正常流程
                            callback.onNext();
                        }

                        @Override
                        public void onNext(GoodsDictRes goodsDictRes) {
                            if (goodsDictRes.isSuccessful() && goodsDictRes.getData() != null) {
                                // Every successful value is cached, not only "2", so later
                                // interceptions decide without a network call.
                                OrderConstant.sInvoiceWay = goodsDictRes.getData().getDictValue();
                                if (TextUtils.equals(goodsDictRes.getData().getDictValue(), "2")) {
                                    //若为咨询运营处理，则跳转咨询页，拦截路由
                                    ServiceFactory.getAppService().startAfterSaleConsult(null, request.getContext(),
                                            "", "", "", null, null, "", "");

                                    // Completing with code 200 stops the chain here, so the target
                                    // page is not opened; onNext in the other branches hands the
                                    // request on instead.
                                    callback.onComplete(200);
                                } else {
                                    //继续正常流程
                                    callback.onNext();
                                }
                            } else {
                                //未获取到使用方式，走正常流程
                                callback.onNext();
                            }
                        }
                    });
        } else if (TextUtils.equals(OrderConstant.sInvoiceWay, "2")) {
            //若为咨询运营处理，则跳转咨询页，拦截路由
            ServiceFactory.getAppService().startAfterSaleConsult(null, request.getContext(),
                    "", "", "", null, null, "", "");

            callback.onComplete(200);
        } else {
            callback.onNext();
        }
    }
}
