package com.edu24.data.server.msgcenter;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/** The message center's API. */
public interface IMsgCenterApi {

    @GET("/msgcenter/checkUserNewMsg")
    Observable<UnReadMsgRes> checkUserNewMsg(@Query("userId") int userId, @Query("passport") String passport, @Query("arg2") String arg2);

    @GET("/msgcenter/getUserBulletin")
    Observable<MessageGongGaoRes> getUserBulletin(@Query("userId") Integer userId, @Query("passport") String passport, @Query("goodsId") Integer goodsId);

    @FormUrlEncoded
    @POST("/msgcenter/updateUserMsgRead")
    Observable<BaseResponse> updateUserMsgRead(@Field("userId") int userId, @Field("passport") String passport, @Field("msgIds") String msgIds);
}
