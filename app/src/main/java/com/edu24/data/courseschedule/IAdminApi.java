/*
 * Declares the admin server's GET endpoints for course goods, schedules, stages, lessons,
 * materials and videos. AdminApiFactory turns this interface into a service on the admin domain.
 * Methods returning Observable send their request when subscribed. The two returning Call leave it
 * to the caller to execute or enqueue. Every endpoint except getPreListenStudyLessonList also
 * sends the passport as a query parameter.
 */
package com.edu24.data.courseschedule;

import com.edu24.data.courseschedule.response.CourseGoodsListRes;
import com.edu24.data.courseschedule.response.CourseScheduleLessonListRes;
import com.edu24.data.courseschedule.response.CourseScheduleListRes;
import com.edu24.data.courseschedule.response.CourseScheduleRes;
import com.edu24.data.courseschedule.response.CourseScheduleStageGroupListRes;
import com.edu24.data.courseschedule.response.GoodsDetailCourseScheduleRes;
import com.edu24.data.courseschedule.response.PreListenScheduleLessonListRes;
import com.edu24.data.courseschedule.response.ScheduleLessonVideoResourceRes;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/** The course schedule admin API. */
public interface IAdminApi {

    /**
     * Parameters of type int are always sent, 0 included. Integer parameters, as in the material
     * and video calls below, are left out of the URL when null.
     */
    @GET("/admin/getCourseGoodsList")
    Observable<CourseGoodsListRes> getCourseGoodsList(@Query("groupId") int groupId, @Query("passport") String passport);

    /**
     * Returns a Call, so the request is sent only when the caller executes or enqueues it.
     */
    @GET("/admin/getCourseScheduleByGroupId")
    Call<GoodsDetailCourseScheduleRes> getCourseScheduleByGroupId(@Query("groupId") int groupId, @Query("orgId") int orgId, @Query("passport") String passport);

    /**
     * goodsIds travels as one string value, sent exactly as the caller passes it.
     */
    @GET("/admin/getCourseScheduleByIdV2")
    Observable<CourseScheduleRes> getCourseScheduleByIdV2(@Query("scheduleId") int scheduleId, @Query("goodsIds") String goodsIds, @Query("pageNo") int pageNo, @Query("type") int type, @Query("passport") String passport);

    @GET("/admin/getCourseScheduleListByGoodsId")
    Observable<CourseScheduleListRes> getCourseScheduleListByGoodsId(@Query("goodsId") int goodsId, @Query("passport") String passport);

    /**
     * The answer is parsed only as AdminApiBaseRes, so only code and message survive. isSuccessful
     * is true for code 200, and isTokenInvalid for 401.
     */
    @GET("/admin/getCourseScheduleListByGoodsIdSyn")
    Call<AdminApiBaseRes> getCourseScheduleListByGoodsIdSyn(@Query("goodsId") int goodsId, @Query("passport") String passport);

    /**
     * Unlike CourseScheduleApi's method of the same name, the query names here are goodsId,
     * scheduleId, id and passport. All of them except passport are primitives and always present.
     */
    @GET("/admin/getLessonListByStageId")
    Observable<CourseScheduleLessonListRes> getLessonListByStageId(@Query("goodsId") int goodsId, @Query("scheduleId") int scheduleId, @Query("id") int id, @Query("passport") String passport);

    @GET("/admin/getLessonVideoResource")
    Observable<ScheduleLessonVideoResourceRes> getLessonVideoResource(@Query("resourceVideoId") int resourceVideoId, @Query("lessonId") int lessonId, @Query("passport") String passport);

    /**
     * Uses the query name "goodId", not the "goodsId" used elsewhere; the server matches on the
     * exact name, so renaming it changes the request.
     */
    @GET("/admin/getMaterialListByScheduleId")
    Observable<CourseScheduleStageGroupListRes> getMaterialListByScheduleId(@Query("goodId") Integer goodId, @Query("scheduleId") Integer scheduleId, @Query("passport") String passport);

    @GET("/admin/getMaterialListByStageId")
    Observable<CourseScheduleLessonListRes> getMaterialListByStageId(@Query("scheduleId") Integer scheduleId, @Query("stageId") Integer stageId, @Query("passport") String passport);

    /**
     * The only endpoint here sent without a passport.
     */
    @GET("/admin/getPreListenStudyLessonList")
    Observable<PreListenScheduleLessonListRes> getPreListenStudyLessonList(@Query("goodsGroupId") int goodsGroupId);

    /**
     * The schedule goes out under the name "courseScheduleId", not "scheduleId".
     */
    @GET("/admin/getStageGroupListByScheduleId")
    Observable<CourseScheduleStageGroupListRes> getStageGroupListByScheduleId(@Query("courseScheduleId") int courseScheduleId, @Query("goodsId") int goodsId, @Query("passport") String passport);

    /**
     * Like getMaterialListByScheduleId, this sends "goodId" and boxed ids, which are dropped from
     * the URL when null.
     */
    @GET("/admin/getVideoListByScheduleId")
    Observable<CourseScheduleStageGroupListRes> getVideoListByScheduleId(@Query("goodId") Integer goodId, @Query("scheduleId") Integer scheduleId, @Query("passport") String passport);

    @GET("/admin/getVideoListByStageId")
    Observable<CourseScheduleLessonListRes> getVideoListByStageId(@Query("scheduleId") Integer scheduleId, @Query("stageId") Integer stageId, @Query("passport") String passport);
}
