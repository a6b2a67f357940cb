/*
 * Declares the message center's Retrofit calls: checking for new messages, paging message lists,
 * fetching a goods bulletin and marking messages read. All but one return Observables.
 */
package com.edu24.data.server.msgcenter;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/** The message center's API. */
public interface IMsgCenterApi {

    /**
     * Retrofit sends each element of the msgTypes array as its own repeated msgTypes query
     * parameter.
     */
    @GET("/msgcenter/checkUserNewMsg")
    Observable<UnReadMsgRes> checkUserNewMsg(@Query("userId") long userId, @Query("passport") String passport, @Query("msgTypes") int[] msgTypes);

    /**
     * Unlike the others, this is declared to return the response body itself rather than an
     * Observable.
     */
    @GET("/msgcenter/getMessageListRes")
    MessageListRes getMessageListRes(@Query("id") Integer id, @Query("userId") Long userId, @Query("passport") String passport);

    /**
     * Every parameter is boxed, so any null one is left out of the query string.
     */
    @GET("/msgcenter/getMsgList")
    Observable<MessageListRes> getMsgList(@Query("userId") Long userId, @Query("passport") String passport, @Query("msgType") Integer msgType, @Query("status") Integer status, @Query("pageNo") Integer pageNo);

    @GET("/msgcenter/getUserBulletin")
    Observable<MessageGongGaoRes> getUserBulletin(@Query("userId") Long userId, @Query("passport") String passport, @Query("goodsId") Integer goodsId);

    /**
     * msgIds is sent as one string form field, not as a list.
     */
    @FormUrlEncoded
    @POST("/msgcenter/updateUserMsgRead")
    Observable<BaseResponse> updateUserMsgRead(@Field("userId") long userId, @Field("passport") String passport, @Field("msgIds") String msgIds);
}
