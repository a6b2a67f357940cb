package com.edu24.data.server.integration;

import com.edu24.data.server.integration.response.CreditRatioRes;
import com.edu24.data.server.integration.share.ShareCrediteRes;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/** The credit points (integration) API. */
public interface IntegrationApi {

    @GET("/integration/getCreditRatio")
    Observable<CreditRatioRes> getCreditRatio();

    /** Tells the credit server about a share or forward; the answer carries the credits earned. */
    @GET("/integration/notifyShareCredit")
    Observable<ShareCrediteRes> notifyShareCredit(@Query("passport") String passport, @Query("type") String type,
                                                  @Query("contentType") String contentType, @Query("task") String task,
                                                  @Query("contentId") long contentId);
}
