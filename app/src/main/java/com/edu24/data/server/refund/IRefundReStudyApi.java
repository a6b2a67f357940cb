/*
 * Declares two form-encoded POST calls under /refund, both answered with RefundRestudySubmitRes.
 * One submits a refund application with applicant, bank and document details. The other submits
 * study-again material.
 */
package com.edu24.data.server.refund;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/** The refund and study again API. */
public interface IRefundReStudyApi {

    /**
     * Eighteen form fields. applyRefundMoney is sent as a String, and a null service_id is left
     * out of the body.
     */
    @FormUrlEncoded
    @POST("/refund/submitReFundApply")
    Observable<RefundRestudySubmitRes> submitReFundApply(@Field("passport") String passport, @Field("goodsId") int goodsId, @Field("orderId") long orderId, @Field("buyType") int buyType, @Field("applyUserName") String applyUserName, @Field("phone") String phone, @Field("bankAccount") String bankAccount, @Field("bankAccountUser") String bankAccountUser, @Field("bankName") String bankName, @Field("bankAreaProvince") String bankAreaProvince, @Field("bankAreaCity") String bankAreaCity, @Field("refundRemark") String refundRemark, @Field("applyRefundMoney") String applyRefundMoney, @Field("idCardUrl") String idCardUrl, @Field("examCardUrl") String examCardUrl, @Field("reportCardUrl") String reportCardUrl, @Field("actionType") int actionType, @Field("service_id") Long service_id);

    /**
     * This call takes a single picUrl string and has no actionType.
     */
    @FormUrlEncoded
    @POST("/refund/submitReStudyMaterial")
    Observable<RefundRestudySubmitRes> submitReStudyMaterial(@Field("goodsId") int goodsId, @Field("orderId") long orderId, @Field("buyType") int buyType, @Field("secondCategoryId") int secondCategoryId, @Field("picUrl") String picUrl, @Field("passport") String passport);
}
