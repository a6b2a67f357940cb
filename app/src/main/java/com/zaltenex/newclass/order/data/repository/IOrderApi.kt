/*
 * Declares the Retrofit endpoints the order module calls for carts, order creation, coupons,
 * group-buy checks, consignee addresses, order lists and details, cancellation and payment
 * reporting. Callers reach it through OrderApiFactory.iOrderApi, which builds the proxy once
 * against the JAPI domain. Almost every method returns an RxJava 1 Observable; createOrderSyn
 * instead returns a Call that the caller runs with execute or enqueue. Optional arguments default
 * to null, and Retrofit leaves null @Query and @Field values out of the request, so a caller drops
 * a parameter by skipping the argument. All methods except getApply and getOrderHotProblemList
 * send the user's passport.
 */
package com.zaltenex.newclass.order.data.repository

import com.edu24.data.server.goodsdetail.response.GoodsPintuanCheckRes
import com.edu24.data.server.helpcenter.response.OrderProblemListRes
import com.edu24.data.server.response.CreateAddressRes
import com.edu24.data.server.response.FreeGoodsOrderBeanRes
import com.edu24.data.server.response.GoodsCouponListRes
import com.edu24.data.server.response.UserAddressDetailListRes
import com.zaltenex.newclass.pay.data.response.ApplyRes
import com.zaltenex.newclass.pay.data.response.CartGroupInfoRes
import com.zaltenex.newclass.pay.data.response.CartGroupPriceRes
import com.zaltenex.newclass.pay.data.response.CreateOrderRes
import com.zaltenex.newclass.pay.data.response.OrderDetailRes
import com.zaltenex.newclass.pay.data.response.UserOrderBeanListRes
import com.lorlanex.android.order.data.order.ProxySignDetailRes
import com.lorlanex.android.platform.server.BaseRes
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import rx.Observable

/**
 * Every path starts with a slash, so Retrofit resolves it from the root of the configured host and
 * discards any path segment in the base URL. The three addToCart overloads share
 * /buy/cart/addToCart and differ only in the query keys they send. The first sends goods with
 * pairGoods. The second sends goods with groupId and the referral fields. The third sends goodsId
 * with activityId, pintuanId and the original goods and order ids.
 */
interface IOrderApi {

    /*购物车接口*/
    @GET("/buy/cart/getCartGroupGoodsList")
    fun getCartGroupGoodsList(@Query("passport") passport: String, @Query("groupId") groupId: Int? = null, @Query("goodsId") goodsId: String,
                              @Query("referCourselessonID") referCourseLessonID: String? = null,
                              @Query("referCourselessonName") referCourseLessonName: String? = null,
                              @Query("referclassID") referClassID: String? = null,
                              @Query("referclassName") referClassName: String? = null): Observable<CartGroupInfoRes>

    /**
     * Only passport and cartIds are required; the address, coupon, group and gift ids are added to
     * the query only when non-null. groupId is a Long here, while getCartGroupGoodsList and both
     * order-creation calls take it as an Int.
     */
    @GET("/buy/cart/getCartGroupTotalPrice")
    fun getCartGroupTotalPrice(@Query("passport") passport: String,
                               @Query("addrId") addrId: Long? = null,
                               @Query("couponCode") couponCode: String? = null,
                               @Query("cartIds") cartIds: String,
                               @Query("groupId") groupId: Long? = null,
                               @Query("giftSettingIds") giftSettingIds: String? = null): Observable<CartGroupPriceRes>

    /**
     * Uses the same path as createOrder, but as a GET with every value in the query string. It
     * returns a Call, so nothing is sent until the caller runs execute or enqueue. memberGoodsIds
     * is an Int here and a String in createOrder. The Kotlin name uploadGoodsInfoJson goes out as
     * giftPartsGoodsList, because the annotation value, not the parameter name, sets the wire key.
     */
    @GET("/buy/order/createOrder")
    fun createOrderSyn(@Query("passport") passport: String, @Query("groupId") groupId: Int,
                    @Query("cartIds") cartIds: String, @Query("useBalance") useBalance: Double? = null,
                    @Query("code") code: String? = null, @Query("consigneeId") consigneeId: Long? = null,
                    @Query("roomId") roomId: Long? = null,
                    @Query("source") source: String? = null,
                    @Query("giftPartsGoodsList") uploadGoodsInfoJson: String? = null,
                    @Query("isGiftParts") isGiftParts: Int? = null,
                    @Query("referCourselessonID") referCourseLessonID: String? = null,
                    @Query("referCourselessonName") referCourseLessonName: String? = null,
                    @Query("referclassID") referClassID: String? = null,
                    @Query("referclassName") referClassName: String? = null,
                    @Query("memberGoodsIds") memberGoodsIds: Int? = null): Call<CreateOrderRes>

    @FormUrlEncoded
    @POST("/buy/order/createOrder")
    fun createOrder(@Field("passport") passport: String, @Field("groupId") groupId: Int,
                    @Field("cartIds") cartIds: String, @Field("useBalance") useBalance: Double? = null,
                    @Field("code") code: String? = null, @Field("consigneeId") consigneeId: Long? = null,
                    @Query("roomId") roomId: Long? = null,
                    @Field("source") source: String? = null,
                    @Field("giftPartsGoodsList") uploadGoodsInfoJson: String? = null,
                    @Field("isGiftParts") isGiftParts: Int? = null,
                    @Field("referCourselessonID") referCourseLessonID: String? = null,
                    @Field("referCourselessonName") referCourseLessonName: String? = null,
                    @Field("referclassID") referClassID: String? = null,
                    @Field("referclassName") referClassName: String? = null,
                    @Field("memberGoodsIds") memberGoodsIds: String? = null): Observable<CreateOrderRes>

    /**
     * goodsId and terminalType are nullable but have no default, so every caller must pass them
     * explicitly. A null value is then dropped from the body. The return type is a nullable
     * Observable, so Kotlin callers have to handle null.
     */
    @FormUrlEncoded
    @POST("/buy/order/qboxCreateOrder")
    fun createFreeGoodsOrder(@Field("passport") passport: String, @Field("groupId") groupId: Int,
                             @Field("goodsId") goodsId: String?, @Field("terminalType") terminalType: String?,
                             @Field("referCourselessonID") referCourseLessonID: String? = null,
                             @Field("referCourselessonName") referCourseLessonName: String? = null,
                             @Field("referclassID") referClassID: String? = null,
                             @Field("referclassName") referClassName: String? = null): Observable<FreeGoodsOrderBeanRes>?

    @GET("/buy/cart/addToCart")
    fun addToCart(@Query("passport") passport: String, @Query("goods") goods: String?, @Query("pairGoods") groupId: String? = null): Observable<BaseRes>

    //通用参加接口
    @GET("/buy/cart/addToCart")
    fun addToCart(@Query("passport") passport: String, @Query("goods") goods: String?,
                  @Query("groupId") groupId: Int? = null, @Query("referCourselessonID") referCourseLessonID: String? = null,
                  @Query("referCourselessonName") referCourseLessonName: String? = null,
                  @Query("referclassID") referClassID: String? = null,
                  @Query("referclassName") referClassName: String? = null): Observable<BaseRes>

    //拼团专用参加接口
    @GET("/buy/cart/addToCart")
    fun addToCart(@Query("passport") passport: String, @Query("goodsId") goodsId: String?,
                  @Query("groupId") groupId: Int? = null, @Query("activityId") activityId: Int? = null,
                  @Query("pintuanId") groupPurchaseId: Long? = null, @Query("oriGoodId") oriGoodId: Long? = null,
                  @Query("oriOrderId") oriOrderId: Long? = null, @Query("referCourselessonID") referCourseLessonID: String? = null,
                  @Query("referCourselessonName") referCourseLessonName: String? = null,
                  @Query("referclassID") referClassID: String? = null,
                  @Query("referclassName") referClassName: String? = null): Observable<BaseRes>

    /**
     * Every non-nullable Int field is always sent, even when it is zero. Only
     * couponGoodsSettingId, source and the nullable String fields can be omitted by passing null.
     * Province, city and exam date each go out twice, once as a display string and once as an id.
     */
    @FormUrlEncoded
    @POST("/buy/cart/addApplyToCart")
    fun addApplyToCart(@Field("passport") passport: String,
                       @Field("parentsCartId") parentsCartId: Int, @Field("parentsGoodsId") parentsGoodsId: Int,
                       @Field("goodsId") goodsId: Int, @Field("couponGoodsSettingId") couponGoodsSettingId: Int?,
                       @Field("source")source: Int?,
                       @Field("username") username: String?, @Field("telephone") telephone: String?,
                       @Field("email") email: String?, @Field("price") price: String?,
                       @Field("province") province: String?, @Field("city") city: String?,
                       @Field("examdate") examdate: String?, @Field("provinceId") provinceId: Int,
                       @Field("cityId") cityId: Int, @Field("examdateId") examdateId: Int,
                       @Field("isEdit") isEdit: Int, @Field("serviceType") serviceType: Int): Observable<BaseRes>

    /**
     * The parentsGoodsId argument is sent under the key parentsId, the same key addPairsToCart
     * uses. buyType and isDelApply are non-nullable Ints, so they are always included in the body.
     */
    @FormUrlEncoded
    @POST("/buy/cart/delCartDetail")
    fun delCartDetail(@Field("passport") passport: String, @Field("goodsId") goodsId: Int,
                      @Field("parentsId") parentsGoodsId: Int, @Field("cartId") cartId: Int,
                      @Field("buyType") buyType: Int, @Field("isDelApply") isDelApply: Int,
                      @Field("couponGoodsSettingId") couponGoodsSettingId: Int?,
                      @Field("source") source: Int?): Observable<BaseRes>

    /**
     * Sends the same goods, parent and cart keys as delCartDetail. The coupon setting and source
     * fields are dropped when they are null.
     */
    @FormUrlEncoded
    @POST("/buy/cart/addPairsToCart")
    fun addPairsToCart(@Field("passport") passport: String, @Field("goodsId") goodsId: Int,
                       @Field("parentsId") parentsGoodsId: Int, @Field("cartId") cartId: Int,@Field("couponGoodsSettingId") couponGoodsSettingId: Int?,
                       @Field("source") source:Int?): Observable<BaseRes>

    /**
     * Sends no passport. cartId is a Long here, while addApplyToCart, delCartDetail and
     * addPairsToCart take Int cart ids. A caller moving an id between these calls must convert its
     * type.
     */
    @GET("/buy/cart/getApply")
    fun getApply(@Query("goodsId") goodsId: Int, @Query("cartId") cartId: Long,
                 @Query("couponGoodsSettingId") couponGoodsSettingId: Int?,
                 @Query("source") source: Int?): Observable<ApplyRes>


    /**
     * goodsIds is a single String, so the caller must join several ids into it before calling.
     * amount is left out of the query when it is null.
     */
    @GET("/sales/getCouponByGoods")
    fun getCouponByGoods(@Query("passport") passport: String, @Query("goodsIds") goodsIds: String,
                         @Query("amount") amount: Double?, @Query("terminalType") terminalType: String?): Observable<GoodsCouponListRes>


    /**
     * The tuanId argument is sent under the query key groupId.
     */
    @GET("/buy/pintuan/insertFlag")
    fun canTuan(@Query("passport") passport: String, @Query("groupId") tuanId: Long): Observable<GoodsPintuanCheckRes>


    /**
     * Takes only the passport. The create, change, set-default and delete address calls below
     * share the same /buy/consignee prefix and address entries by id.
     */
    @GET("/buy/consignee/getUserConsigneeList")
    fun getUserAddressDetailList(@Query("passport") passport: String): Observable<UserAddressDetailListRes>

    //获取用户订单列表
    @GET("/buy/order/userOrderList")
    fun getUserOrderBeanListByType(@Query("state") queryType: Int,
                                   @Query("from") from: Int,
                                   @Query("rows") rows: Int,
                                   @Query("passport") passport: String): Observable<UserOrderBeanListRes>

    /**
     * Both ids are required Longs and are always sent alongside the passport.
     */
    @GET("/sheetOption/getSheetDetail")
    fun getSheetDetail(@Query("passport") passport: String,
                       @Query("buyOrderId") buyOrderId: Long,
                       @Query("goodsId") goodsId: Long): Observable<ProxySignDetailRes>

    //获取订单详情
    @GET("/buy/order/orderDetail")
    fun getOrderDetail(@Query("passport") passport: String, @Query("orderId") orderId: Long): Observable<OrderDetailRes>

    /**
     * Cancels through a GET, with the order id sent as the query parameter orderId. The reply is a
     * bare BaseRes.
     */
    @GET("/buy/order/cancelOrder")
    fun cancelOrder(@Query("passport") passport: String, @Query("orderId") orderId: Long): Observable<BaseRes>


    /**
     * The addressId argument goes out under the key id, next to orderId.
     */
    @GET("/buy/order/changeDeliveryAddress")
    fun changeDeliveryAddress(@Query("passport") passport: String, @Query("orderId") orderId: Long, @Query("id") addressId: Long): Observable<BaseRes>

    /**
     * Takes no passport, only the Int status query value.
     */
    @GET("/shop/help/getOrderHotProblemList")
    fun getOrderHotProblemList(@Query("status") status: Int): Observable<OrderProblemListRes>

    /**
     * 此接口用于添加用户地址
     * passport  用户的passport
     * status 1为不是默认 0为为默认
     */
    @GET("/buy/consignee/createConsignee")
    fun addUserAddressDetail(@Query("passport") passport: String, @Query("name") name: String, @Query("address") address: String,
                             @Query("addressDetail") addressDetail: String, @Query("provinceId") provinceId: Int,
                             @Query("cityId") cityId: Int, @Query("countyId") countyId: Int, @Query("mobile") mobile: String,
                             @Query("status") status: Int): Observable<CreateAddressRes>

    /**
     *  此接口修改地址
     *  id 地址的id
     *  name 收件人姓名
     *  address 邮寄地址
     *  addressDetail 邮寄详细地址
     *  provinceId 省ID
     *   cityId 市ID
     *   countyId 区县ID
     *   mobile 收件人手机
     *   status 1为不是默认 0为为默认
     */
    @GET("/buy/consignee/changeConsignee")
    fun changeUserAddressDetail(@Query("passport") passport: String, @Query("id") addressId: Long, @Query("name") name: String,
                                @Query("address") address: String, @Query("addressDetail") addressDetail: String,
                                @Query("provinceId") provinceId: Int, @Query("cityId") cityId: Int, @Query("countyId") countyId: Int,
                                @Query("mobile") mobile: String, @Query("status") status: Int): Observable<BaseRes>

    /**
     * 用户id 地址id 设置为默认地址
     */
    @GET("/buy/consignee/setDefaultConsignee")
    fun setDefaultAddress(@Query("passport") passport: String, @Query("id") userAddressId: Long): Observable<BaseRes>

    /**
     * 删除某个地址
     */
    @GET("/buy/consignee/deleteConsignee")
    fun deleteUserAddress(@Query("passport") passport: String, @Query("id") userAddressId: Long): Observable<BaseRes>

    /**
     * 上报支付成功标记
     */
    @GET("/buy/pay/rPaySuccess")
    fun reportPaySuccess(@Query("passport") passport: String, @Query("id") orderId: Long,
                         @Query("terminalType") terminalType: String): Observable<BaseRes>

}
