/*
 * Keeps one lazily built Retrofit client for the distribution calls, whose base URL is the JAPI
 * domain read from DataApiConfig on first use.
 */
package com.lorlanex.android.distribution.api;

import com.edu24.data.DataApiConfig;
import com.edu24.data.DataApiFactory;
import com.lorlanex.android.distribution.data.response.DistributionAmbassadorRes;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/** The distribution server's calls (on the japi domain). */
public final class DistributionApi {

    public interface IDistributionApi {
        @GET("/distribution/getPromoteAmbassador")
        Observable<DistributionAmbassadorRes> getPromoteAmbassador(@Query("passport") String passport);
    }

    private static IDistributionApi sApi;

    private DistributionApi() {
    }

    /**
     * Synchronized so that callers arriving together at first use build only one client; the
     * domain is read just once, so a later config change does not reach this client.
     */
    public static synchronized IDistributionApi get() {
        if (sApi == null) {
            sApi = DataApiFactory.newRetrofitCreate(DataApiConfig.getConfig().getJAPIDomain(), IDistributionApi.class);
        }
        return sApi;
    }
}
