package com.lorlanex.android.order.data;

import com.lorlanex.android.order.data.delivery.LogisticsDetailRes;
import com.lorlanex.android.order.data.delivery.LogisticsListRes;
import com.lorlanex.android.order.data.delivery.UserBuyDeliveryListRes;
import com.lorlanex.android.platform.server.BaseRes;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The delivery and logistics calls of the order module (parcels of my orders, one parcel's tracking,
 * confirming the shipment address). A null buyOrderId is left out of the request: all my parcels.
 */
public interface OrderApi {

    @GET("/buy/delivery/getUserBuyDeliveryList")
    Observable<UserBuyDeliveryListRes> getUserBuyDeliveryList(@Query("passport") String passport,
                                                              @Query("buyOrderId") Long buyOrderId);

    @GET("/buy/delivery/getLogisticsList")
    Observable<LogisticsListRes> getLogisticsList(@Query("passport") String passport,
                                                  @Query("buyOrderId") Long buyOrderId,
                                                  @Query("from") int from,
                                                  @Query("rows") int rows);

    @GET("/buy/delivery/getLogisticsDetailInfo")
    Observable<LogisticsDetailRes> getLogisticsDetailInfo(@Query("passport") String passport,
                                                          @Query("deliveryNo") String deliveryNo);

    /** type 2: the user confirms (or corrects) the address of an outgoing shipment. */
    @FormUrlEncoded
    @POST("/buy/delivery/userBuyDeliveryConfirm")
    Observable<BaseRes> userBuyDeliveryConfirm(@Field("address") String address,
                                               @Field("type") int type,
                                               @Field("addressDetail") String addressDetail,
                                               @Field("mOrderId") long mOrderId,
                                               @Field("mobile") String mobile,
                                               @Field("name") String name,
                                               @Field("orderId") long orderId);
}
