/*
 * Declares Retrofit GET endpoints for the study center client; each returns an RxJava Observable
 * and sends the passport as a query parameter.
 */
package com.edu24.data.server.studycenter;

import com.edu24.data.server.response.TabScheduleMP3DetailListRes;
import com.edu24.data.server.study.response.TrainingCampRec;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/** The study center client's API (training camp, course detail). */
public interface IStudyCenterClientApi {

    /**
     * The primitive int goodsId cannot be null, so it is always sent.
     */
    @GET("/studycenter/client/checkTrainingCamp")
    Observable<TrainingCampRec> checkTrainingCamp(@Query("goodsId") int goodsId, @Query("passport") String passport);

    /**
     * Boxed Integer parameters may be null, and Retrofit leaves a null query parameter out of the
     * URL.
     */
    @GET("/studycenter/client/getScheduleDetail")
    Observable<TabScheduleMP3DetailListRes> getScheduleDetail(@Query("courseId") Integer courseId, @Query("type") Integer type, @Query("passport") String passport);
}
