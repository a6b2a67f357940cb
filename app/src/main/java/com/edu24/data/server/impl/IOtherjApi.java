/*
 * Declares Retrofit endpoints under /otherj/ for wechat sale entrances, live subscription,
 * coupons, ads, countdowns, materials, service lists, exam areas and evaluations, with Retrofit
 * generating the implementation. GET calls put their arguments in the query string and
 * FormUrlEncoded POST calls send them as form fields, in parameter order; a null String or boxed
 * argument is left out, while primitives are always sent. Slash-led paths resolve against the base
 * URL's host. Most methods return an RxJava 1 Observable that sends on subscription, three return
 * a Call the caller runs itself, and two getUserServiceVoList overloads share one path.
 */
package com.edu24.data.server.impl;

import com.edu24.data.server.address.SystemAreaRes;
import com.edu24.data.server.coupon.CouponDetailRes;
import com.edu24.data.server.coupon.CouponListRes;
import com.edu24.data.server.cspro.response.CSProCategoryRes;
import com.edu24.data.server.cspro.response.CSProRecentLessonRes;
import com.edu24.data.server.goodsdetail.response.GoodsDetailDistributionRollRes;
import com.edu24.data.server.goodsdetail.response.GoodsDetailFreeLessonVideoRes;
import com.edu24.data.server.goodsdetail.response.GoodsPintuanGroupRes;
import com.edu24.data.server.liveinfo.response.CategoryLiveListItemRes;
import com.edu24.data.server.liveinfo.response.LiveCategoryListRes;
import com.edu24.data.server.liveinfo.response.MySubscribeListRes;
import com.edu24.data.server.material.response.MaterialCategoryListRes;
import com.edu24.data.server.material.response.MaterialGroupBeanListRes;
import com.edu24.data.server.material.response.MaterialGroupListRes;
import com.edu24.data.server.response.BooleanRes;
import com.edu24.data.server.response.CanCommentRes;
import com.edu24.data.server.response.CountDownRes;
import com.edu24.data.server.response.GoodsDictRes;
import com.edu24.data.server.response.GoodsGroupRes;
import com.edu24.data.server.response.NewBannerListRes;
import com.edu24.data.server.response.StudyCenterBannerRes;
import com.edu24.data.server.response.StudyReportBeanRes;
import com.edu24.data.server.response.SubmitEvaluateRes;
import com.edu24.data.server.response.UserCategoryRes;
import com.edu24.data.server.response.UserExamAreaListRes;
import com.edu24.data.server.response.UserExamAreaRes;
import com.edu24.data.server.sc.reponse.ExamServiceCenterRes;
import com.edu24.data.server.sc.reponse.ExamServiceRes;
import com.edu24.data.server.sc.reponse.ExamServiceUserRefundRes;
import com.edu24.data.server.sc.reponse.OutDayGoodsRes;
import com.edu24.data.server.sc.reponse.QuestionSetCategoryListRes;
import com.edu24.data.server.sc.reponse.QuestionSetSecondCategoryListRes;
import com.edu24.data.server.sc.reponse.SCUserDealInstructRes;
import com.edu24.data.server.sc.reponse.SCWelcomeTipsRes;
import com.edu24.data.server.sc.reponse.UserBuyGoodsSecondCategoryRes;
import com.edu24.data.server.wechatsale.response.BindWechatSaleRes;
import com.edu24.data.server.wechatsale.response.CrmSaleCodeRes;
import com.edu24.data.server.wechatsale.response.WechatSaleRes;
import com.lorlanex.android.platform.server.BaseRes;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/** Other japi calls: goods, live lessons, coupons, ads, wechat sale. */
public interface IOtherjApi {

    /**
     * Sends seven query keys in parameter order, with the ints always present; goodsIds is one
     * String, so several goods ids must already be joined into it.
     */
    @GET("/otherj/getWechatSaleEntrance")
    Observable<WechatSaleRes> getWechatSaleEntrance(@Query("passport") String passport, @Query("secondCategoryId") int secondCategoryId, @Query("resourceType") int resourceType, @Query("goodsIds") String goodsIds, @Query("ruleType") int ruleType, @Query("terminalType") int terminalType, @Query("terminalPage") String terminalPage);

    /**
     * Same keys as getWechatSaleEntrance plus a primitive orderId appended last, with the same
     * WechatSaleRes reply.
     */
    @GET("/otherj/getWechatCode")
    Observable<WechatSaleRes> getWechatCode(@Query("passport") String passport, @Query("secondCategoryId") int secondCategoryId, @Query("resourceType") int resourceType, @Query("goodsIds") String goodsIds, @Query("ruleType") int ruleType, @Query("terminalType") int terminalType, @Query("terminalPage") String terminalPage, @Query("orderId") long orderId);

    /**
     * Form POST where liveId and secondCategoryId are ints, always in the body; the reply type is
     * plain BaseRes.
     */
    @FormUrlEncoded
    @POST("/otherj/subscribeLive")
    Observable<BaseRes> subscribeLive(@Field("passport") String passport, @Field("liveId") int liveId, @Field("secondCategoryId") int secondCategoryId);

    /**
     * wechatSaleModule is a String form field, dropped when null; the reply is BindWechatSaleRes.
     */
    @FormUrlEncoded
    @POST("/otherj/bindCourseAssist")
    Observable<BindWechatSaleRes> bindCourseAssist(@Field("passport") String passport, @Field("secondCategoryId") int secondCategoryId, @Field("wechatSaleModule") String wechatSaleModule);

    /**
     * goodsId is an int here but a long in getRecommendListByGoodsId and getUserUpgradeList;
     * platform is passed through as a String.
     */
    @GET("/otherj/canCommentGoodsGroup")
    Observable<CanCommentRes> canCommentGoodsGroup(@Query("passport") String passport, @Query("goodsId") int goodsId, @Query("platform") String platform);

    /**
     * The code goes in the form body, so Retrofit form-encodes it; with a null code the body holds
     * only the passport.
     */
    @FormUrlEncoded
    @POST("/otherj/exchangeCouponByCode")
    Observable<BaseRes> exchangeCouponByCode(@Field("passport") String passport, @Field("code") String code);

    /**
     * Both ad calls return StudyCenterBannerRes: this one keys on type, passport and an int
     * intentExamId, and getAdByTypeAndId on type, terminalType and a long articleId with no
     * passport.
     */
    @GET("/otherj/getAdByType")
    Observable<StudyCenterBannerRes> getAdByType(@Query("type") int type, @Query("passport") String passport, @Query("intentExamId") int intentExamId);

    @GET("/otherj/getAdByTypeAndId")
    Observable<StudyCenterBannerRes> getAdByTypeAndId(@Query("type") int type, @Query("terminalType") int terminalType, @Query("articleId") long articleId);

    /**
     * Sends five keys including passport and a long productId, whereas getCountDown sends only
     * secondCategoryId and year, with no passport.
     */
    @GET("/otherj/getCSProCountDown")
    Observable<CountDownRes> getCSProCountDown(@Query("passport") String passport, @Query("secondCategoryId") int secondCategoryId, @Query("year") int year, @Query("productId") long productId, @Query("categoryId") int categoryId);

    /**
     * goodsId and categoryId are both primitive longs here, so both are always sent.
     */
    @GET("/otherj/getCategoryStudyReport")
    Observable<StudyReportBeanRes> getCategoryStudyReport(@Query("passport") String passport, @Query("goodsId") long goodsId, @Query("categoryId") long categoryId);

    @GET("/otherj/getCountDown")
    Observable<CountDownRes> getCountDown(@Query("secondCategoryId") int secondCategoryId, @Query("year") int year);

    /**
     * couponInstId is a boxed Long, so null omits it; getCouponDetailV2 has the same shape but
     * keys on couponId, and both reply with CouponDetailRes, as getGreatSaleCoupon does.
     */
    @GET("/otherj/getCouponDetail")
    Observable<CouponDetailRes> getCouponDetail(@Query("passport") String passport, @Query("couponInstId") Long couponInstId);

    /**
     * Paged by pageNo and readCount, a pair found only here:
     * getCouponDetailListBySecondCategory("p", 5, 2, 10) sends
     * ?passport=p&secondCategoryId=5&pageNo=2&readCount=10.
     */
    @GET("/otherj/getCouponDetailListBySecondCategory")
    Observable<CouponListRes> getCouponDetailListBySecondCategory(@Query("passport") String passport, @Query("secondCategoryId") int secondCategoryId, @Query("pageNo") int pageNo, @Query("readCount") int readCount);

    @GET("/otherj/getCouponDetailV2")
    Observable<CouponDetailRes> getCouponDetailV2(@Query("passport") String passport, @Query("couponId") Long couponId);

    /**
     * No from key is sent, only rows as given; the reply's getData gives the roll item list.
     */
    @GET("/otherj/getDistributionRollDataList")
    Observable<GoodsDetailDistributionRollRes> getDistributionRollDataList(@Query("passport") String passport, @Query("goodsGroupId") int goodsGroupId, @Query("rows") int rows);

    /**
     * secondCategoryId is a boxed Integer, so null sends only the passport; getUserExamAreaByUid
     * takes it the same way.
     */
    @GET("/otherj/getExamAreaList")
    Observable<UserExamAreaListRes> getExamAreaList(@Query("passport") String passport, @Query("secondCategoryId") Integer secondCategoryId);

    /**
     * The only key is goodsGroupId, with no passport, and the reply's getData gives NewLessonBean
     * items.
     */
    @GET("/otherj/getFreeLessonVideoList")
    Observable<GoodsDetailFreeLessonVideoRes> getFreeLessonVideoList(@Query("goodsGroupId") int goodsGroupId);

    /**
     * A single String key that Retrofit URL-encodes, omitted when null.
     */
    @GET("/otherj/getGoodsDict")
    Observable<GoodsDictRes> getGoodsDict(@Query("key") String key);

    /**
     * couponId, from and rows are boxed, so a null in any of them drops that key.
     */
    @GET("/otherj/getGoodsGroupListByCouponId")
    Observable<GoodsGroupRes> getGoodsGroupListByCouponId(@Query("passport") String passport, @Query("couponId") Long couponId, @Query("from") Integer from, @Query("rows") Integer rows);

    /**
     * Same keys as getGoodsGroupListByCouponId on a path of its own, returning a Call: the request
     * runs only on execute(), which blocks the calling thread, or on enqueue().
     */
    @GET("/otherj/getGoodsGroupListByCouponIdSync")
    Call<GoodsGroupRes> getGoodsGroupListByCouponIdSync(@Query("passport") String passport, @Query("couponId") Long couponId, @Query("from") Integer from, @Query("rows") Integer rows);

    /**
     * Only categoryId is boxed, so null leaves it out, while goodsId, from and rowsCount are
     * always sent.
     */
    @GET("/otherj/getGoodsMaterialGroupList")
    Observable<MaterialGroupBeanListRes> getGoodsMaterialGroupList(@Query("passport") String passport, @Query("goodsId") int goodsId, @Query("categoryId") Integer categoryId, @Query("from") int from, @Query("rowsCount") int rowsCount);

    /**
     * goodsId, orderId and buyType are all primitives, so each is always sent; the reply is the
     * ExamServiceRes that getServiceVoLis also returns.
     */
    @GET("/otherj/getGoodsServicesList")
    Observable<ExamServiceRes> getGoodsServicesList(@Query("passport") String passport, @Query("goodsId") long goodsId, @Query("orderId") long orderId, @Query("buyType") int buyType);

    /**
     * goodsIds is one String, as in the wechat sale calls.
     */
    @GET("/otherj/getGreatSaleCoupon")
    Observable<CouponDetailRes> getGreatSaleCoupon(@Query("passport") String passport, @Query("goodsIds") String goodsIds);

    /**
     * goodsId is an int and orderId a long, both always sent.
     */
    @GET("/otherj/getLastUserRefundApply")
    Observable<ExamServiceUserRefundRes> getLastUserRefundApply(@Query("passport") String passport, @Query("goodsId") int goodsId, @Query("orderId") long orderId);

    @GET("/otherj/getLiveBySecondCategory")
    Observable<CategoryLiveListItemRes> getLiveBySecondCategory(@Query("passport") String passport, @Query("secondCategoryId") int secondCategoryId, @Query("from") int from, @Query("rowsCount") int rowsCount);

    /**
     * Sends only intentIdString and no passport; IDiscoverjApi.getRecommendArticleList takes a key
     * of the same name.
     */
    @GET("/otherj/getLiveCategoryList")
    Observable<LiveCategoryListRes> getLiveCategoryList(@Query("intentIdString") String intentIdString);

    /**
     * goodsId is boxed here, so null sends only the passport.
     */
    @GET("/otherj/getMaterialCategoryList")
    Observable<MaterialCategoryListRes> getMaterialCategoryList(@Query("passport") String passport, @Query("goodsId") Integer goodsId);

    /**
     * Replies with MaterialGroupListRes, a different type from the MaterialGroupBeanListRes that
     * getGoodsMaterialGroupList and getPublicMaterialGroupList return.
     */
    @GET("/otherj/getMaterialGroupList")
    Observable<MaterialGroupListRes> getMaterialGroupList(@Query("passport") String passport, @Query("from") int from, @Query("rowsCount") int rowsCount);

    /**
     * The reply is MySubscribeListRes, the same type getRecommendLessonByLiveId returns.
     */
    @GET("/otherj/getMySubscribeList")
    Observable<MySubscribeListRes> getMySubscribeList(@Query("passport") String passport, @Query("from") int from, @Query("rowsCount") int rowsCount);

    /**
     * type is an int and paging is by from and rows, while IDiscoverjApi.getRecommendActivityList
     * returns the same NewBannerListRes with a String type and rowsCount.
     */
    @GET("/otherj/getNewBannerList")
    Observable<NewBannerListRes> getNewBannerList(@Query("secondCategoryId") String secondCategoryId, @Query("passport") String passport, @Query("type") int type, @Query("from") int from, @Query("rows") int rows);

    @GET("/otherj/getOutDayGoods")
    Observable<OutDayGoodsRes> getOutDayGoods(@Query("passport") String passport);

    /**
     * type is a String here, unlike the int type of getNewBannerList, though both return
     * NewBannerListRes.
     */
    @GET("/otherj/getPatchAd")
    Observable<NewBannerListRes> getPatchAd(@Query("passport") String passport, @Query("categoryId") int categoryId, @Query("courseId") int courseId, @Query("type") String type, @Query("from") int from, @Query("rows") int rows);

    /**
     * Returns a Call of GoodsPintuanGroupRes and sends no passport; groupId, from and rows are
     * ints, always present.
     */
    @GET("/otherj/getPintuanList")
    Call<GoodsPintuanGroupRes> getPintuanList(@Query("groupId") int groupId, @Query("from") int from, @Query("rows") int rows);

    @GET("/otherj/getPublicMaterialGroupList")
    Observable<MaterialGroupBeanListRes> getPublicMaterialGroupList(@Query("passport") String passport, @Query("from") int from, @Query("rowsCount") int rowsCount);

    /**
     * parentId is a boxed Integer, so null omits it and only the passport is sent.
     */
    @GET("/otherj/getQuestionSetCategoryList")
    Observable<QuestionSetCategoryListRes> getQuestionSetCategoryList(@Query("passport") String passport, @Query("parentId") Integer parentId);

    @GET("/otherj/getQuestionSetSecondCategoryList")
    Observable<QuestionSetSecondCategoryListRes> getQuestionSetSecondCategoryList(@Query("passport") String passport);

    /**
     * classIds is a single String and no passport is sent.
     */
    @GET("/otherj/getRecentLessonClassByClassIds")
    Observable<CSProRecentLessonRes> getRecentLessonClassByClassIds(@Query("classIds") String classIds);

    /**
     * liveSubscribeLessonId is a primitive long, always sent, next to an int secondCategoryId.
     */
    @GET("/otherj/getRecommendLessonByLiveId")
    Observable<MySubscribeListRes> getRecommendLessonByLiveId(@Query("passport") String passport, @Query("liveSubscribeLessonId") long liveSubscribeLessonId, @Query("secondCategoryId") int secondCategoryId);

    @GET("/otherj/getRecommendListByGoodsId")
    Observable<GoodsGroupRes> getRecommendListByGoodsId(@Query("passport") String passport, @Query("goodsId") long goodsId);

    /**
     * Like getRecommendListByGoodsId and getUserUpgradeList, it replies with GoodsGroupRes.
     */
    @GET("/otherj/getRecommendListByServiceType")
    Observable<GoodsGroupRes> getRecommendListByServiceType(@Query("passport") String passport, @Query("type") int type, @Query("secondCategoryId") int secondCategoryId);

    /**
     * goodsId and schoolId are longs and classType an int, all always sent; secondCategoryId is
     * boxed and omitted when null.
     */
    @GET("/otherj/getServiceVoLis")
    Observable<ExamServiceRes> getServiceVoLis(@Query("passport") String passport, @Query("goodsId") long goodsId, @Query("schoolId") long schoolId, @Query("classType") int classType, @Query("secondCategoryId") Integer secondCategoryId);

    /**
     * A passport-only GET, like getStudyCenterWelcomeTips, getUserBuyGoodsSecondCategory and
     * getUserDealInstruct; a null passport leaves no query string at all.
     */
    @GET("/otherj/getServicesSecondCategoryList")
    Observable<CSProCategoryRes> getServicesSecondCategoryList(@Query("passport") String passport);

    @GET("/otherj/getStudyCenterWelcomeTips")
    Observable<SCWelcomeTipsRes> getStudyCenterWelcomeTips(@Query("passport") String passport);

    /**
     * The only key is a boxed level with no passport, so with null the request has no query string
     * at all.
     */
    @GET("/otherj/getSysArea")
    Observable<SystemAreaRes> getSysArea(@Query("level") Integer level);

    @GET("/otherj/getUserBuyGoodsSecondCategory")
    Observable<UserBuyGoodsSecondCategoryRes> getUserBuyGoodsSecondCategory(@Query("passport") String passport);

    @GET("/otherj/getUserDealInstruct")
    Observable<SCUserDealInstructRes> getUserDealInstruct(@Query("passport") String passport);

    @GET("/otherj/getUserExamAreaByUid")
    Observable<UserExamAreaRes> getUserExamAreaByUid(@Query("passport") String passport, @Query("secondCategoryId") Integer secondCategoryId);

    /**
     * type and status are ints, always sent alongside the passport.
     */
    @GET("/otherj/getUserRelatedExams")
    Observable<UserCategoryRes> getUserRelatedExams(@Query("passport") String passport, @Query("type") int type, @Query("status") int status);

    /**
     * The shorter overload sends passport, from and count under the same path and reply type as
     * the one below.
     */
    @GET("/otherj/getUserServiceVoList")
    Observable<ExamServiceCenterRes> getUserServiceVoList(@Query("passport") String passport, @Query("from") int from, @Query("count") int count);

    /**
     * Adds an int secondCategoryId between passport and from, so that key sits there in the query;
     * Java tells the overloads apart by their argument count.
     */
    @GET("/otherj/getUserServiceVoList")
    Observable<ExamServiceCenterRes> getUserServiceVoList(@Query("passport") String passport, @Query("secondCategoryId") int secondCategoryId, @Query("from") int from, @Query("count") int count);

    /**
     * orderId comes before goodsId in the query, and both are primitive longs.
     */
    @GET("/otherj/getUserUpgradeList")
    Observable<GoodsGroupRes> getUserUpgradeList(@Query("passport") String passport, @Query("orderId") long orderId, @Query("goodsId") long goodsId);

    /**
     * Sends nine keys, every non-String one boxed, so each null drops its key, and
     * secondCategoryId comes near the end rather than second as in getWechatCode; it returns a
     * Call run by execute() or enqueue().
     */
    @GET("/otherj/getWechatQrcodeSyn")
    Call<CrmSaleCodeRes> getWechatQrcodeSyn(@Query("passport") String passport, @Query("resourceType") Integer resourceType, @Query("goodsIds") String goodsIds, @Query("ruleType") Integer ruleType, @Query("terminalType") Integer terminalType, @Query("terminalPage") String terminalPage, @Query("secondCategoryId") Integer secondCategoryId, @Query("remark") String remark, @Query("id") Long id);

    /**
     * areaId is sent as a String form field, and secondCategoryId is boxed and dropped when null.
     */
    @FormUrlEncoded
    @POST("/otherj/saveUserExamArea")
    Observable<BooleanRes> saveUserExamArea(@Field("passport") String passport, @Field("areaId") String areaId, @Field("secondCategoryId") Integer secondCategoryId);

    /**
     * The Java parameter secondCategoryIds is sent under the form key secondCategoryId, because
     * the key comes from the annotation, not from the parameter name.
     */
    @FormUrlEncoded
    @POST("/otherj/saveUserRelatedExam")
    Observable<BooleanRes> saveUserRelatedExam(@Field("passport") String passport, @Field("type") int type, @Field("secondCategoryId") String secondCategoryIds);

    /**
     * Sends sixteen form fields: objId, productId and goodsId are primitive longs and always sent,
     * while goodsGroupId, teacherId, objType, type, courseStar and teacherStar drop out when null.
     * The teacherIdStr, teacherNameStr and teacherStarStr fields are plain Strings, so any joining
     * of several values into them is up to the caller.
     */
    @FormUrlEncoded
    @POST("/otherj/submitEvaluate")
    Observable<SubmitEvaluateRes> submitEvaluate(@Field("passport") String passport, @Field("objId") long objId, @Field("objType") Integer objType, @Field("objName") String objName, @Field("type") Integer type, @Field("productId") long productId, @Field("goodsId") long goodsId, @Field("goodsGroupId") Long goodsGroupId, @Field("courseStar") Integer courseStar, @Field("content") String content, @Field("teacherId") Long teacherId, @Field("teacherName") String teacherName, @Field("teacherStar") Integer teacherStar, @Field("teacherIdStr") String teacherIdStr, @Field("teacherNameStr") String teacherNameStr, @Field("teacherStarStr") String teacherStarStr);

    /**
     * Form POST with no passport; both ints are always sent and the reply is a BooleanRes.
     */
    @FormUrlEncoded
    @POST("/otherj/uploadStrategyClick")
    Observable<BooleanRes> uploadStrategyClick(@Field("strategyId") int strategyId, @Field("strategyType") int strategyType);
}
