/*
 * Declares the main server's endpoints for Retrofit. Most methods return an RxJava 1 Observable of
 * the parsed reply, and nothing is sent until it is subscribed; each new subscription sends the
 * request again. GET methods put every argument in the URL query, while the @FormUrlEncoded POSTs
 * send their @Field arguments as a form body. Some reply types, such as ExamServiceModel and
 * LessonListWithLogModel, are plain models rather than response wrappers. Most calls carry the
 * user's passport as a parameter.
 */
package com.edu24.data.server;

import com.edu24.data.db.entity.DBEBook;
import com.edu24.data.models.ExamServiceModel;
import com.edu24.data.models.LessonListWithLogModel;
import com.edu24.data.server.discover.response.GoodsAreaRes;
import com.edu24.data.server.entity.GoodsGroupListBean;
import com.edu24.data.server.goodsdetail.response.GoodsAllScheduleRes;
import com.edu24.data.server.goodsdetail.response.GoodsPintuanChildGoodsRes;
import com.edu24.data.server.goodsdetail.response.GoodsRelativeRes;
import com.edu24.data.server.material.response.MaterialDetailListRes;
import com.edu24.data.server.material.response.MaterialGroupBeanListRes;
import com.edu24.data.server.material.response.MaterialLessonDetailRes;
import com.edu24.data.server.response.BooleanRes;
import com.edu24.data.server.response.CategoryRes;
import com.edu24.data.server.response.CloudStudyReportBeanListRes;
import com.edu24.data.server.response.CourseGroupRes;
import com.edu24.data.server.response.ExamSubscriptionInfoRes;
import com.edu24.data.server.response.GoodsEvaluateListRes;
import com.edu24.data.server.response.GoodsGroupDetailRes;
import com.edu24.data.server.response.GoodsGroupMultiSpecificationBeanRes;
import com.edu24.data.server.response.GoodsGroupProductListRes;
import com.edu24.data.server.response.HomeBannerRes;
import com.edu24.data.server.response.HomeworkErrorRes;
import com.edu24.data.server.response.HomeworkIdsRes;
import com.edu24.data.server.response.HomeworkListRes;
import com.edu24.data.server.response.InvoiceDictTypeRes;
import com.edu24.data.server.response.NewBannerRes;
import com.edu24.data.server.response.NewLessonListRes;
import com.edu24.data.server.response.ProductGroupBeanListRes;
import com.edu24.data.server.response.ProductSpecTypeBeanListRes;
import com.edu24.data.server.response.QuestionCollectResultRes;
import com.edu24.data.server.response.ReceiptDetailBeanRes;
import com.edu24.data.server.response.RecentLiveListRes;
import com.edu24.data.server.response.SubmitAnswerRes;
import com.edu24.data.server.response.SubmitSubscribeExamRes;
import com.edu24.data.server.response.SubmitYunsishuAnswerRes;
import com.edu24.data.server.response.SubscribeExamInfoRes;
import com.edu24.data.server.response.TabScheduleLiveDetailListRes;
import com.edu24.data.server.response.TaskFinishBatchUploadRes;
import com.edu24.data.server.response.UserCouponBeanListRes;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;
import retrofit2.http.Body;
import com.edu24.data.server.response.GoodsGroupRes;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/** The main server's API (the study center, goods, lessons, homework). */
public interface IServerApi {

    /**
     * Sends many task-finish video records in one request. They travel as one pre-serialized
     * string in a single form field, so the caller must build that string first.
     */
    @FormUrlEncoded
    @POST("/mobile/v2/batchUploadTaskFinishVideoLog")
    Observable<TaskFinishBatchUploadRes> batchUploadTaskFinishVideoLog(@Field("passport") String passport, @Field("taskFinishDatasGsonStr") String taskFinishDatasGsonStr);

    /**
     * Posts the subscription id as a form field. The reply is a bare BaseRes, so success can only
     * be read from its status fields.
     */
    @FormUrlEncoded
    @POST("/mobile/v2/cancelSubscribeExam")
    Observable<BaseRes> cancelSubscribeExam(@Field("passport") String passport, @Field("subscriptionId") int subscriptionId);

    @GET("/mobile/v2/getAllScheduleSortByGoods")
    Observable<GoodsAllScheduleRes> getAllScheduleSortByGoods(@Query("groupId") int groupId);

    /**
     * Takes no arguments, so the request is the bare path.
     */
    @GET("/mobile/v2/getCategory")
    Observable<CategoryRes> getCategory();

    @GET("/mobile/v2/getChannelBanners")
    Observable<NewBannerRes> getChannelBanners(@Query("secondCategoryId") int secondCategoryId);

    @GET("/mobile/v2/getCloudStudyReportList")
    Observable<CloudStudyReportBeanListRes> getCloudStudyReportList(@Query("goodsId") int goodsId, @Query("passport") String passport);

    /**
     * Unlike most methods here, this one declares the reply type itself rather than an Observable,
     * so callers get the parsed result back from the call and do not subscribe. getGoodsAreaList,
     * getGoodsCommentList, getGoodsPinTuanGroupGoods, getGoodsRelative, getGoodsSchedule and
     * getQuestionCollectResult do the same. The boolean isUpGrade is sent as the text true or
     * false.
     */
    @GET("/mobile/v2/getCourseChildGoods")
    GoodsGroupMultiSpecificationBeanRes getCourseChildGoods(@Query("groupId") int groupId, @Query("passport") String passport, @Query("isUpGrade") boolean isUpGrade, @Query("upGradeId") int upGradeId);

    @GET("/mobile/v2/getCourseGroupData")
    Observable<CourseGroupRes> getCourseGroupData(@Query("secondCategoryId") int secondCategoryId, @Query("cardType") String cardType, @Query("rows") int rows);

    /**
     * The body is parsed straight into a list of DBEBook rows, with no response wrapper around it.
     */
    @GET("/mobile/v2/getEBookList")
    Observable<List<DBEBook>> getEBookList(@Query("passport") String passport, @Query("userId") long userId);

    /**
     * Parsed straight into ExamServiceModel rather than a response wrapper. buyOrderId is a long
     * while goodsId is an int.
     */
    @GET("/mobile/v2/getExamServiceModel")
    Observable<ExamServiceModel> getExamServiceModel(@Query("goodsId") int goodsId, @Query("secondCategoryId") int secondCategoryId, @Query("buyOrderId") long buyOrderId, @Query("buyType") int buyType, @Query("passport") String passport);

    /**
     * The query name uses an underscore, second_categoryId, unlike the secondCategoryId of other
     * calls. Keep the name exactly as written when editing.
     */
    @GET("/mobile/v2/getExamSubscriptionInfo")
    Observable<ExamSubscriptionInfoRes> getExamSubscriptionInfo(@Query("second_categoryId") long second_categoryId);

    @GET("/mobile/v2/getGoodsAreaList")
    GoodsAreaRes getGoodsAreaList(@Query("groupId") int groupId, @Query("isupgrd") boolean isupgrd, @Query("upgrid") int upgrid);

    @GET("/mobile/v2/getGoodsCommentList")
    GoodsEvaluateListRes getGoodsCommentList(@Query("goodsGroupId") int goodsGroupId, @Query("from") int from, @Query("rows") int rows);

    /**
     * Of the seven query values, all are primitives except passport and groupType. If either of
     * those Strings is null, Retrofit leaves it out of the URL.
     */
    @GET("/mobile/v2/getGoodsGroupData")
    Observable<GoodsGroupRes> getGoodsGroupData(@Query("passport") String passport, @Query("goodsType") int goodsType, @Query("secondCategoryId") int secondCategoryId, @Query("groupType") String groupType, @Query("pageNo") int pageNo, @Query("from") int from, @Query("rows") int rows);

    /**
     * noUseArgs1 and noUseArgs2 still go into the query with whatever values the caller passes,
     * because primitive arguments cannot be null and are never dropped.
     */
    @GET("/mobile/v2/getGoodsGroupDetail")
    Observable<GoodsGroupDetailRes> getGoodsGroupDetail(@Query("groupId") int groupId, @Query("passport") String passport, @Query("upGradeId") int upGradeId, @Query("noUseArgs1") int noUseArgs1, @Query("noUseArgs2") long noUseArgs2);

    @GET("/mobile/v2/getGoodsPinTuanGroupGoods")
    GoodsPintuanChildGoodsRes getGoodsPinTuanGroupGoods(@Query("passport") String passport, @Query("groupId") int groupId);

    @GET("/mobile/v2/getGoodsProductSpecDetailByType")
    Observable<ProductSpecTypeBeanListRes> getGoodsProductSpecDetailByType(@Query("goodsId") int goodsId, @Query("categoryId") int categoryId, @Query("type") int type, @Query("passport") String passport);

    @GET("/mobile/v2/getGoodsRelative")
    GoodsRelativeRes getGoodsRelative(@Query("passport") String passport, @Query("groupId") int groupId, @Query("isUpgrade") boolean isUpgrade, @Query("upgradeId") long upgradeId);

    @GET("/mobile/v2/getGoodsSchedule")
    GoodsGroupProductListRes getGoodsSchedule(@Query("groupId") int groupId, @Query("passport") String passport);

    @GET("/mobile/v2/getHomeBanner")
    Observable<HomeBannerRes> getHomeBanner(@Query("selectCategoryId") int selectCategoryId, @Query("bannerType") int bannerType, @Query("platform") int platform);

    /**
     * idsArr is an array, so Retrofit repeats the parameter once per element; for example, {5, 9}
     * gives idsArr=5&idsArr=9. reportObjType and errorType are Integer, and a null one is left out
     * of the URL entirely.
     */
    @GET("/mobile/v2/getHomeworkAndAnswerByIds")
    Observable<HomeworkListRes> getHomeworkAndAnswerByIds(@Query("passport") String passport, @Query("userId") long userId, @Query("courseId") int courseId, @Query("lessonId") int lessonId, @Query("userAnswerId") String userAnswerId, @Query("reportObjType") Integer reportObjType, @Query("errorType") Integer errorType, @Query("idsArr") long[] idsArr);

    /**
     * Follows the same nullable Integer rule as getHomeworkAndAnswerByIds: pass null to omit
     * reportObjType or errorType.
     */
    @GET("/mobile/v2/getHomeworkByLessonId")
    Observable<HomeworkListRes> getHomeworkByLessonId(@Query("passport") String passport, @Query("userId") long userId, @Query("lessonId") int lessonId, @Query("userAnswerId") String userAnswerId, @Query("reportObjType") Integer reportObjType, @Query("errorType") Integer errorType);

    /**
     * lessonId is boxed, so passing null sends the passport alone.
     */
    @GET("/mobile/v2/getHomeworkError")
    Observable<HomeworkErrorRes> getHomeworkError(@Query("passport") String passport, @Query("lessonId") Integer lessonId);

    /**
     * lessonIds is repeated once per element, as with idsArr above. An empty array adds no
     * lessonIds parameter at all.
     */
    @GET("/mobile/v2/getHomeworkIdsByLessonIds")
    Observable<HomeworkIdsRes> getHomeworkIdsByLessonIds(@Query("passport") String passport, @Query("lessonIds") int[] lessonIds);

    @GET("/mobile/v2/getInvoiceDictType")
    Observable<InvoiceDictTypeRes> getInvoiceDictType(@Query("passport") String passport, @Query("orderId") long orderId);

    /**
     * The reply is parsed straight into LessonListWithLogModel. goodsId is a Long, so null leaves
     * it out of the query.
     */
    @GET("/mobile/v2/getLessonAllList")
    Observable<LessonListWithLogModel> getLessonAllList(@Query("courseId") int courseId, @Query("passport") String passport, @Query("userId") long userId, @Query("type") int type, @Query("goodsId") Long goodsId);

    /**
     * Every argument is boxed, so any of them can be null and dropped. For example, passing only
     * classId and passport sends just those two.
     */
    @GET("/mobile/v2/getLessonAllListByProductId")
    Observable<LessonListWithLogModel> getLessonAllListByProductId(@Query("classId") Integer classId, @Query("categoryId") Integer categoryId, @Query("goodsId") Integer goodsId, @Query("passport") String passport, @Query("userId") Long userId);

    @GET("/mobile/v2/getLessonDetailWithMaterial")
    Observable<MaterialLessonDetailRes> getLessonDetailWithMaterial(@Query("lessonId") int lessonId, @Query("passport") String passport);

    /**
     * courseId is boxed, so null drops it and the request goes out with no query at all.
     */
    @GET("/mobile/v2/getLessonListByCourseId")
    Observable<NewLessonListRes> getLessonListByCourseId(@Query("courseId") Integer courseId);

    @GET("/mobile/v2/getMaterialDetailList")
    Observable<MaterialDetailListRes> getMaterialDetailList(@Query("materialGroupId") long materialGroupId, @Query("status") int status, @Query("passport") String passport);

    @GET("/mobile/v2/getMaterialGroupBeanList")
    Observable<MaterialGroupBeanListRes> getMaterialGroupBeanList(@Query("type") int type, @Query("startPosition") int startPosition, @Query("currentPageCount") int currentPageCount, @Query("passport") String passport);

    /**
     * Question ids go as one String, so the caller builds that text itself. A null paperId or
     * userId is omitted.
     */
    @GET("/mobile/v2/getPaperQuestionListByPaperId")
    Observable<HomeworkListRes> getPaperQuestionListByPaperId(@Query("paperId") Integer paperId, @Query("passport") String passport, @Query("userId") Long userId, @Query("questionIds") String questionIds);

    @GET("/mobile/v2/getProductGroupBeanByCategoryId")
    Observable<ProductGroupBeanListRes> getProductGroupBeanByCategoryId(@Query("goodsId") int goodsId, @Query("categoryId") int categoryId, @Query("orderId") long orderId, @Query("buyType") int buyType, @Query("passport") String passport);

    /**
     * Takes the same parameters as getMaterialDetailList but uses a different path. Both calls
     * parse into MaterialDetailListRes.
     */
    @GET("/mobile/v2/getProductMaterialDetailList")
    Observable<MaterialDetailListRes> getProductMaterialDetailList(@Query("materialGroupId") long materialGroupId, @Query("status") int status, @Query("passport") String passport);

    /**
     * productId, goodsId and type are boxed, so any that are null are left out. questionIds is one
     * caller-built String.
     */
    @GET("/mobile/v2/getQuestionCollectResult")
    QuestionCollectResultRes getQuestionCollectResult(@Query("passport") String passport, @Query("questionIds") String questionIds, @Query("productId") Long productId, @Query("goodsId") Integer goodsId, @Query("type") Integer type);

    @GET("/mobile/v2/getReceiptDetailInfo")
    Observable<ReceiptDetailBeanRes> getReceiptDetailInfo(@Query("orderId") long orderId, @Query("passport") String passport);

    @GET("/mobile/v2/getRecentLiveList")
    Observable<RecentLiveListRes> getRecentLiveList(@Query("passport") String passport);

    /**
     * courseId is boxed, and a null value is omitted from the URL.
     */
    @GET("/mobile/v2/getTabScheduleCourseLiveDetail")
    Observable<TabScheduleLiveDetailListRes> getTabScheduleCourseLiveDetail(@Query("courseId") Integer courseId, @Query("passport") String passport);

    @GET("/mobile/v2/getUserCouponList")
    Observable<UserCouponBeanListRes> getUserCouponList(@Query("couponType") int couponType, @Query("startPosition") int startPosition, @Query("couponPageCount") int couponPageCount, @Query("passport") String passport);

    @GET("/mobile/v2/getUserSubscribeExamInfo")
    Observable<SubscribeExamInfoRes> getUserSubscribeExamInfo(@Query("passport") String passport);

    /**
     * Posts couponId and passport as form fields, and the reply carries only the BaseRes status.
     */
    @FormUrlEncoded
    @POST("/mobile/v2/pullSurpriseCoupon")
    Observable<BaseRes> pullSurpriseCoupon(@Field("couponId") long couponId, @Field("passport") String passport);

    @FormUrlEncoded
    @POST("/mobile/v2/saveUserIntention")
    Observable<BooleanRes> saveUserIntention(@Field("passport") String passport, @Field("intentionId") int intentionId);

    /**
     * Both answer times are longs, and submitUserAnswers is one pre-built string that holds every
     * answer. paragraphId and classId are primitives, so they are always sent.
     */
    @FormUrlEncoded
    @POST("/mobile/v2/submitHomework")
    Observable<SubmitAnswerRes> submitHomework(@Field("passport") String passport, @Field("courseId") int courseId, @Field("lessonId") int lessonId, @Field("paragraphId") long paragraphId, @Field("answerStartTime") long answerStartTime, @Field("answerEndTime") long answerEndTime, @Field("submitUserAnswers") String submitUserAnswers, @Field("classId") long classId);

    /** The invoice application goes as the JSON body. */
    @POST("/mobile/v2/submitReceipt")
    Observable<BaseRes> submitReceipt(@Body com.edu24.data.server.entity.ReceiptSubmitBean receiptSubmitBean, @Query("passport") String passport);

    @FormUrlEncoded
    @POST("/mobile/v2/submitTaskHomework")
    Observable<SubmitAnswerRes> submitTaskHomework(@Field("passport") String passport, @Field("taskId") int taskId, @Field("groupId") int groupId, @Field("taskType") int taskType, @Field("submitUserAnswers") String submitUserAnswers, @Field("courseId") long courseId, @Field("lessonId") long lessonId, @Field("paragraphId") Long paragraphId, @Field("classId") Long classId);

    /**
     * Follows the same nullable paragraphId and classId rule as submitTaskHomework.
     * isLastHomework, openType and both answer times are primitives that are always sent.
     */
    @FormUrlEncoded
    @POST("/mobile/v2/submitYunSiShuHomework")
    Observable<SubmitYunsishuAnswerRes> submitYunSiShuHomework(@Field("passport") String passport, @Field("taskId") int taskId, @Field("groupId") int groupId, @Field("taskType") int taskType, @Field("submitUserAnswers") String submitUserAnswers, @Field("courseId") int courseId, @Field("lessonId") int lessonId, @Field("paragraphId") Long paragraphId, @Field("classId") Long classId, @Field("isLastHomework") int isLastHomework, @Field("openType") int openType, @Field("answerStartTime") long answerStartTime, @Field("answerEndTime") long answerEndTime);

    /**
     * This is a GET, so the user, category and area all go in the URL query rather than a form
     * body.
     */
    @GET("/mobile/v2/subscribeExam")
    Observable<SubmitSubscribeExamRes> subscribeExam(@Query("passport") String passport, @Query("userId") long userId, @Query("second_categoryId") long second_categoryId, @Query("areaId") int areaId);
}
