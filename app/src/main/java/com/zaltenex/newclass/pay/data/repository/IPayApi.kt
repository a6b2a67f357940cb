/*
 * Declares the Retrofit endpoints used by the payment flow: order details, available pay methods,
 * money descriptions per stage count, discount and IOU activities, mini-program pay authorization,
 * the pay URL, and the final pay-result check. Each method returns an RxJava 1 Observable of its
 * response type. Retrofit builds the implementation, and PayApiFactory holds the single instance.
 * Most calls identify the user by "passport". One overload sends "zaltenex_token" instead, and the
 * two "/sales" calls send neither.
 */
package com.zaltenex.newclass.pay.data.repository

import com.edu24.data.server.response.CheckPayRes
import com.edu24.data.server.response.PayUrlRes
import com.zaltenex.newclass.pay.data.response.HBFQMoneyDescRes
import com.zaltenex.newclass.pay.data.response.HBFQSingleStageMoneyDescRes
import com.zaltenex.newclass.pay.data.response.HBMiniProAuthorResultRes
import com.zaltenex.newclass.pay.data.response.HBMiniProSignRes
import com.zaltenex.newclass.pay.data.response.HBMonthPayPermissionRes
import com.zaltenex.newclass.pay.data.response.JdIOURes
import com.zaltenex.newclass.pay.data.response.OrderInfoRes
import com.zaltenex.newclass.pay.data.response.PayDiscountActivityRes
import com.zaltenex.newclass.pay.data.response.PayMethodListRes
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import rx.Observable

interface IPayApi {
    /**
     * Each path starts with "/", so Retrofit resolves it against the host root of the base URL and
     * drops any path segment that base URL carries.
     */
    @GET("/buy/order/orderInfo")
    fun getOrderInfo(@Query("passport") passport: String, @Query("orderCode") orderCode: String): Observable<OrderInfoRes>

    /**
     * Only the passport is sent, so the method list does not depend on any order or amount.
     */
    @GET("/buy/pay/payment")
    fun getPayMethodList(@Query("passport") passport: String): Observable<PayMethodListRes>

    /**
     * Several stage counts travel together as one String in "stageCounts". Kotlin picks this
     * overload when the last argument is a String. Doubles are sent as their toString text, so
     * 99.5 becomes "99.5" and 10000000.0 becomes "1.0E7".
     */
    @GET("/buy/pay/hbfqMoneyDesc")
    fun getHbfqMoneyDesc(@Query("passport") passport: String, @Query("money") money: Double, @Query("payType") payType: String, @Query("stageCounts") stages: String): Observable<HBFQMoneyDescRes>

    /**
     * Same path, but this one sends "zaltenex_token" and a single Int "stageCount" and parses a
     * single-stage result. The Int last argument selects this overload.
     */
    @GET("/buy/pay/hbfqMoneyDesc")
    fun getHbfqMoneyDesc(@Query("zaltenex_token") token: String, @Query("money") money: Double, @Query("payType") payType: String, @Query("stageCount") stage: Int): Observable<HBFQSingleStageMoneyDescRes>

    /**
     * Only the order code and amount are sent, with no passport or token.
     */
    @GET("/sales/getJdIouActivity")
    fun getJdIouActivity(@Query("orderCode") orderCode: String, @Query("paymentAmount") paymentAmount: Double): Observable<JdIOURes>

    @GET("/sales/getIouActivityList")
    fun getFQActivityList(@Query("orderCode") orderCode: String,
                          @Query("type") type: Int,
                          @Query("paymentAmount") paymentAmount: Double,
                          @Query("goodsList") goodsList: String?): Observable<PayDiscountActivityRes>

    @FormUrlEncoded
    @POST("/buy/queryPayResultAndProcessOrder")
    fun queryPayResultAndProcessOrder(@Field("passport") passport: String,
                                      @Field("appOrderId") appOrderId: String,
                                      @Field("payAppId") payAppId: String,
                                      @Field("orderCode") orderCode: String,
                                      @Field("orderId") orderId: Long): Observable<CheckPayRes>

    /**
     * 检测是否已开通小程序月付
     */
    @GET("/buy/hasPayAuthor")
    fun hasPayAuthor(@Query("passport") passport: String,
                     @Query("chId") chId: String,
                     @Query("payMethod") payMethod: String,
                     @Query("platform") platform: String,
                     @Query("catgIds") catgIds: Array<Int?>
    ): Observable<HBMiniProAuthorResultRes>

    /**
     * 申请开通小程序月付
     */
    @GET("/buy/payAuthor")
    fun payAuthor(@Query("passport") passport: String,
                  @Query("chId") chId: String,
                  @Query("payMethod") payMethod: String,
                  @Query("platform") platform: String,
                  @Query("catgIds") catgIds: Array<Int?>,
                  @Query("authCode") authCode: String): Observable<HBMiniProAuthorResultRes>

    /**
     * 花呗月付可用性检查
     */
    @GET("/buy/canUseFq")
    fun getHBMonthPayPermission(@Query("passport") passport: String,
                                @Query("chId") chId: String,
                                @Query("payMethod") payMethod: String,
                                @Query("platform") platform: String,
                                @Query("catgIds") catgIds: Array<Int?>,
                                @Query("money") money: Double,
                                @Query("stageCount") stageCount: Int): Observable<HBMonthPayPermissionRes>

    // 生成支付链接
    @GET("/buy/pay/pay")
    fun getPayUrl(@Query("passport") passport: String,
                  @Query("buyOrderId") orderId: Long,
                  @Query("chId") chId: String,
                  @Query("isHbFq") isHbFq: Int?,
                  @Query("money") money: Double,
                  @Query("wxAppId") wxAppId: String,
                  @Query("stageCount") stageCount: Int,
                  @Query("hbType") hbType: String): Observable<PayUrlRes>

    @GET("/buy/getAuthorSign")
    fun getAuthorSign(@Query("passport") passport: String?,
                      @Query("chId") chId: String?,
                      @Query("payMethod") payMethod: String?,
                      @Query("platform") platform: String?,
                      @Query("catgIds") catgIds: Array<Int?>?): Observable<HBMiniProSignRes>

}
