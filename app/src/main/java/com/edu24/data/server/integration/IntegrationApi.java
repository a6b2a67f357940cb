package com.edu24.data.server.integration;

import com.edu24.data.server.integration.response.CreditRatioRes;
import retrofit2.http.GET;
import rx.Observable;

/** The credit points (integration) API. */
public interface IntegrationApi {

    @GET("/integration/getCreditRatio")
    Observable<CreditRatioRes> getCreditRatio();
}
