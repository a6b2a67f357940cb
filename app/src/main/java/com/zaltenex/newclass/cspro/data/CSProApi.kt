/*
 * Declares Retrofit GET endpoints for a remediation flow. One endpoint fetches the user's make-up
 * invitation info by passport, category, goods and product. The other two send an accept or a
 * reject for an invitation id and goods id. Each endpoint returns an RxJava 1 Observable wrapping
 * an SCBaseResponseRes.
 */
package com.zaltenex.newclass.cspro.data

import com.edu24.data.server.sc.reponse.SCBaseResponseRes
import com.zaltenex.newclass.cspro.data.response.CSProMakeUpInviteRes
import retrofit2.http.GET
import retrofit2.http.Query
import rx.Observable

/**
 * Des 逢考必过相关接口
 */
interface CSProApi {

    @GET("/al/v5/remediation/getAlUserRemediationInfo")
    fun getAlUserRemediationInfo(
            @Query("passport") passport: String?,
            @Query("categoryId") categoryId: Int,
            @Query("goodsId") goodsId: Int,
            @Query("productId") productId: Int): Observable<SCBaseResponseRes<CSProMakeUpInviteRes>>

    /**
     * Accept and reject take the same parameters, differ only in path, and each yields a Boolean
     * body.
     */
    @GET("/al/v5/remediation/accept")
    fun acceptMakeUp(
            @Query("passport") passport: String?,
            @Query("id") id: Int,
            @Query("goodsId") goodsId: Int): Observable<SCBaseResponseRes<Boolean>>

    @GET("/al/v5/remediation/reject")
    fun rejectMakeUp(
            @Query("passport") passport: String?,
            @Query("id") id: Int,
            @Query("goodsId") goodsId: Int): Observable<SCBaseResponseRes<Boolean>>

}
