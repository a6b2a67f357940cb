/*
 * Posts a study-path state entity as the request body and returns the raw ResponseBody, so the
 * caller reads and parses the reply itself.
 */
package com.edu24.data.server.cspro;

import com.edu24.data.server.cspro.entity.CSProStudyStateRequestEntity;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

/** The CSPro study path state upload. */
public interface ICSProStateApi {

    @POST("/cspro/state/uploadStudyPathState")
    Observable<ResponseBody> uploadStudyPathState(@Body CSProStudyStateRequestEntity csProStudyPathRequest);
}
