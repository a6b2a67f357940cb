package com.zaltenex.newclass.protocol.funsupervision.data.api;

import com.edu24.data.server.response.BooleanRes;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 资金监管 endpoints: whether goods or an order fall under fund supervision, and saving the user's
 * agreement to the course-service protocol for an order. A null query value is left out.
 */
public interface IFundSupervisionJApi {

    @GET("/buy/fundSupervision/isFundSupervision")
    Observable<BooleanRes> isFundSupervision(@Query("passport") String passport, @Query("goodsIds") String goodsIds,
                                             @Query("orderId") Long orderId);

    @FormUrlEncoded
    @POST("/buy/fundSupervision/saveProtocolAgreement")
    Observable<BooleanRes> saveOrderFundSupervisionProtocolAgreement(@Field("passport") String passport,
                                                                     @Field("orderId") long orderId);

    @FormUrlEncoded
    @POST("/buy/fundSupervision/saveProtocolAgreement")
    Call<BooleanRes> saveOrderFundSupervisionProtocolAgreementSyn(@Field("passport") String passport,
                                                                 @Field("orderId") long orderId);
}
