/*
 * Wraps a private Retrofit interface for two stage calls on the admin domain, built once on the
 * first getInstance call. The lesson list comes back as an Observable that sends its request when
 * subscribed. The stage detail comes back as an unexecuted Call, which the caller may execute once
 * or enqueue.
 */
package com.edu24.data.courseschedule;

import com.edu24.data.DataApiConfig;
import com.edu24.data.courseschedule.response.CourseScheduleLessonListRes;
import com.edu24.data.courseschedule.response.CourseScheduleStageRes;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/** The course schedule's stage calls (stage details and a stage's lessons), on the admin domain. */
public class CourseScheduleApi {

    /**
     * Package-private, so other packages reach these endpoints only through the wrapper methods.
     * The paths start with "/", so Retrofit resolves them from the host's root and ignores any
     * path in the base URL.
     */
    interface Service {
        /**
         * The parameters are boxed, so any of them may be null; Retrofit leaves a query parameter
         * with a null value out of the URL entirely.
         */
        @GET("/admin/schedule/getLessonListByStageId")
        Observable<CourseScheduleLessonListRes> getLessonListByStageId(@Query("goodsId") Integer goodsId, @Query("scheduleId") Integer scheduleId,
                @Query("stageId") Integer stageId, @Query("orderId") Long orderId, @Query("withMaterial") Integer withMaterial);

        @GET("/admin/schedule/getStageDetail")
        Call<CourseScheduleStageRes> getStageDetail(@Query("stageId") Integer stageId);
    }

    /**
     * Volatile for the same double-checked locking as in DataApiFactory; the service is built once
     * and never replaced.
     */
    private static volatile CourseScheduleApi sInstance;

    private final Service mService;

    private CourseScheduleApi() {
        mService = BaseApi.newRetrofitCreate(DataApiConfig.getConfig().getDomain("admin"), Service.class);
    }

    public static CourseScheduleApi getInstance() {
        if (sInstance == null) {
            synchronized (CourseScheduleApi.class) {
                if (sInstance == null) {
                    sInstance = new CourseScheduleApi();
                }
            }
        }
        return sInstance;
    }

    public Observable<CourseScheduleLessonListRes> getLessonListByStageId(Integer goodsId, Integer scheduleId, Integer stageId, Long orderId,
            Integer withMaterial) {
        return mService.getLessonListByStageId(goodsId, scheduleId, stageId, orderId, withMaterial);
    }

    /** The stage's details, to run on the caller's thread. */
    public Call<CourseScheduleStageRes> getStageDetailSyn(Integer stageId) {
        // A Retrofit Call can run only once; a caller that retries must clone it first.
        return mService.getStageDetail(stageId);
    }
}
