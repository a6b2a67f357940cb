/*
 * Declares two Retrofit calls under /kjapi, each returning an Rx Observable: a GET for a user's
 * shared free course by passport and goods id, and a form-encoded POST that reports a credit task
 * and gets back the credits earned.
 */
package com.edu24.data.server.impl;

import com.edu24.data.server.integration.response.NotifyCreditTaskRes;
import com.edu24.data.server.sc.reponse.SCShareFreeCourseRes;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/** The kjapi domain's calls: credit tasks, goods schedules. */
public interface IRetrofitKjApi {

    /**
     * goodsId is a boxed Integer, so a null id leaves the goodsId query parameter out of the
     * request entirely.
     */
    @GET("/kjapi/getShareFreeCourse")
    Observable<SCShareFreeCourseRes> getShareFreeCourse(@Query("passport") String passport, @Query("goodsId") Integer goodsId);

    /**
     * FormUrlEncoded is required here because the arguments use Field. A null articleId is left
     * out of the form body.
     */
    @FormUrlEncoded
    @POST("/kjapi/notifyCreditTask")
    Observable<NotifyCreditTaskRes> notifyCreditTask(@Field("passport") String passport, @Field("taskId") int taskId, @Field("articleId") Long articleId);
}
