/*
 * Declares the Retrofit endpoints for study-path punch cards: a form-encoded POST saves a
 * punch-card record, and a GET asks whether the current video can be punched and whether it
 * already has been. Both return RxJava Observables that emit the parsed response classes. Both
 * take the same passport, category, chapter, goods, path, product and study-method values.
 */
package com.zaltenex.newclass.cspro.api

import com.edu24.data.DataConstant
import com.zaltenex.newclass.cspro.api.response.SavePunchCardRecordRes
import com.zaltenex.newclass.cspro.api.response.ThisVideoIsCanPunchCardAndPunchCardedRes
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import rx.Observable

/**
 * Each path starts with a slash, so Retrofit resolves it from the host root of BASE_URL and drops
 * any path segment BASE_URL carries.
 */
interface ICSProModuleJApi {

    /**
     * 保存打卡记录
     */
    @FormUrlEncoded
    @POST("/al/v6/studyPath/savePunchCardRecord")
    fun savePunchCardRecord(
         @Field("passport") passport: String?,
         @Field("categoryId") categoryId: Long,
         @Field("chapterId") chapterId: Long?,
         @Field("goodsId") goodsId: Long,
         @Field("locationType") locationType: Int,
         @Field("pathId") pathId: Long,
         @Field("pathSource") pathSource: Int,
         @Field("productId") productId: Long,
         @Field("studyMethod") studyMethod: Int
    ): Observable<SavePunchCardRecordRes>

    /**
     * 判断当前视频是否可以打卡和是否已经打过卡
     */
    @GET("/al/v6/studyPath/thisVideoIsCanPunchCardAndPunchCarded")
    fun thisVideoIsCanPunchCardAndPunchCarded(
         @Query("passport") passport: String?,
         @Query("categoryId") categoryId: Long,
         @Query("chapterId") chapterId: Long?,
         @Query("goodsId") goodsId: Long,
         @Query("pathId") pathId: Long,
         @Query("pathSource") pathSource: Int,
         @Query("productId") productId: Long,
         @Query("studyMethod") studyMethod: Int,
         @Query("videoType") videoType: Int
    ): Observable<ThisVideoIsCanPunchCardAndPunchCardedRes>

    companion object {
        // CSProRepository reads this only when it first builds the API, so reassigning it
        // afterward does not change the cached instance's base URL.
        var BASE_URL: String = DataConstant.JAPI_DOMAIN_NAME
    }
}
