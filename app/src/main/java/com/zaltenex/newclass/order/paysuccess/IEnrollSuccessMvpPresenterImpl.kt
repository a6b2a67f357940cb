/*
 * Fetches order info for an order code and, once it reports payment, tries to load an ISaleBean,
 * then gives the view both as a Pair. getOrderInfo feeds flatMap, which turns an unpaid order into
 * an error. That error makes retry(5) resubscribe and query again, up to six attempts in all. A
 * failed sale-bean lookup is only logged, so it never blocks onPaySuccess. The subscription is
 * kept in compositeSubscription, and both outcomes go to mvpView.
 */
package com.zaltenex.newclass.order.paysuccess

import androidx.core.util.Pair

import com.edu24.data.server.IServerApi
import com.edu24.data.server.impl.IOtherjApi
import com.edu24.data.server.impl.IRetrofitKjApi
import com.edu24.data.server.wechatsale.entity.CrmSaleCodeBean
import com.edu24.data.server.wechatsale.entity.ISaleBean
import com.zaltenex.newclass.pay.data.entity.OrderInfo
import com.zaltenex.newclass.pay.data.repository.PayApiFactory
import com.zaltenex.newclass.pay.data.response.OrderInfoRes
import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.yy.android.educommon.log.YLog

import rx.Observable

class IEnrollSuccessMvpPresenterImpl<V : IEnrollSuccessContract.IEnrollSuccessMvpView> constructor(val iServerApi: IServerApi, val jApi: IOtherjApi, val iRetrofitKjApi: IRetrofitKjApi) : BaseMvpPresenter<V>(), IEnrollSuccessContract.IEnrollSuccessMvpPresenter<V> {
    override fun checkPayResult(token: String, orderCode: String, terminalType: Int) {
        PayApiFactory.instance.iPayApi.getOrderInfo(token, orderCode)
                .flatMap { orderInfoRes: OrderInfoRes ->
                    if (orderInfoRes.isPaySuccessful) {
                        if (orderInfoRes.data.orderInfo != null) {
                            var bean: ISaleBean? = null
                            try {
                                // execute() is a blocking call made inside flatMap, so it runs on
                                // the thread that delivered orderInfoRes.
                                val resp = jApi.getWechatQrcodeSyn(token, 1, orderInfoRes.data.orderInfo.goodsIds, 1, terminalType, "22", orderInfoRes.data.orderInfo.secondCategoryId, null, orderInfoRes.data.orderInfo.id)
                                        .execute()
                                        .body()
                                // bean is set only when the body is present, successful and
                                // carries data; in every other case it stays null.
                                if (resp != null && resp.isSuccessful() && resp.getData() != null) {
                                    val data: CrmSaleCodeBean = resp.getData()
                                    data.setTerminalPage("22")
                                    bean = resp.getData() as ISaleBean?
                                }
                            } catch (e: Exception) {
                                // Any exception from the lookup or the cast is logged and dropped,
                                // so bean stays null and the paid order is still reported.
                                YLog.error(this, " checkPayResult ", e)
                            }
                            return@flatMap Observable.just(Pair<OrderInfo, ISaleBean?>(orderInfoRes.data, bean))
                        } else {
                            // Without orderInfo there are no goods ids to query with, so the sale
                            // lookup is skipped and the second element of the Pair is null.
                            return@flatMap Observable.just(Pair<OrderInfo, ISaleBean?>(orderInfoRes.data, null))
                        }
                    } else {
                        // This error triggers retry, which also repeats on getOrderInfo failures.
                        // If the order is still unpaid after the fifth retry, this HqException
                        // reaches onPayFailure.
                        return@flatMap Observable.error<Pair<OrderInfo, ISaleBean?>>(HqException("order nopayed"))
                    }
                }
                .retry(5)
                .toSubscribe(compositeSubscription, mvpView, { nullableData ->
                    mvpView.onPaySuccess(nullableData)
                }, { mvpView.onPayFailure(it) })
    }
}
