/*
 * Declares the study center's HTTP endpoints for Retrofit, one path per method. Retrofit builds
 * each request from the annotations: @Query values go into the URL of GET calls, and @Field values
 * go into a URL-encoded form body for POST calls marked @FormUrlEncoded. Every path starts with a
 * slash, so Retrofit keeps only the host of the base URL and drops any path it carries. Observable
 * methods send nothing until subscribed, and each subscription sends its own request; Call methods
 * send on execute or enqueue. Boxed parameters given null are left out of the request, while
 * primitive ones are always sent, 0 included. Most methods take the user's passport.
 */
package com.edu24.data.server.studycenter;

import com.edu24.data.server.cspro.response.CSProChapterKnowledgeRes;
import com.lorlanex.android.studycenter.response.CSProHomeRedTipsRes;
import com.edu24.data.server.cspro.response.CSProParagraphListRes;
import com.edu24.data.server.response.AgreementListRes;
import com.edu24.data.server.response.BooleanRes;
import com.edu24.data.server.response.HomeworkListRes;
import com.edu24.data.server.response.CSCategoryTotalBeanListRes;
import com.edu24.data.server.response.CourseQrCodeRes;
import com.edu24.data.server.response.EvaluateListRes;
import com.edu24.data.server.response.GoodsDetailInfoRes;
import com.edu24.data.server.response.IntRes;
import com.edu24.data.server.response.LessonAllListRes;
import com.edu24.data.server.response.PaperAnswerInfoRes;
import com.edu24.data.server.response.PaperContentRes;
import com.edu24.data.server.response.QuestionIdsByLessonIdsRes;
import com.edu24.data.server.response.RecentLiveListRes;
import com.edu24.data.server.response.RecordSynPlayLogListRes;
import com.edu24.data.server.response.SaveVideoLogRes;
import com.edu24.data.server.response.StageOneTypeDataBeanRes;
import com.edu24.data.server.response.StringRes;
import com.edu24.data.server.response.StudyCenterMP3LessonRes;
import com.edu24.data.server.response.StudyReportBeanRes;
import com.edu24.data.server.response.SubmitAnswerRes;
import com.edu24.data.server.response.SubmitEvaluateRes;
import com.edu24.data.server.response.UserIntentionRes;
import com.edu24.data.server.response.VideoLogBatchUploadRes;
import com.edu24.data.server.sc.reponse.SCBaseResponseRes;
import com.edu24.data.server.sc.reponse.SCCategoryGroupInfoRes;
import com.edu24.data.server.sc.reponse.SCCourseDetailRes;
import com.edu24.data.server.sc.reponse.SCCourseDownloadGoodsListRes;
import com.edu24.data.server.sc.reponse.SCCourseDownloadListRes;
import com.edu24.data.server.sc.reponse.SCCourseUpdateRes;
import com.edu24.data.server.sc.reponse.SCExamGuideRes;
import com.edu24.data.server.sc.reponse.SCFileResourceRes;
import com.edu24.data.server.sc.reponse.SCGoodsStudyPlanRes;
import com.edu24.data.server.sc.reponse.SCLastUserGoodsVideoLogRes;
import com.edu24.data.server.sc.reponse.SCLastUserVideoLogRes;
import com.edu24.data.server.sc.reponse.SCListBuyProductRes;
import com.edu24.data.server.sc.reponse.SCQuestionBankRes;
import com.edu24.data.server.sc.reponse.SCSaveGoodsCategorySortRes;
import com.edu24.data.server.sc.reponse.SCStageExplainRes;
import com.edu24.data.server.sc.reponse.SCStudyReportRes;
import com.edu24.data.server.sc.reponse.SCTeacherListRes;
import com.edu24.data.server.sc.reponse.SCUserCourseListV2Res;
import com.edu24.data.server.sc.reponse.SCUserCourseLiveRes;
import com.edu24.data.server.sc.reponse.SCUserStageProductRes;
import com.edu24.data.server.sc.reponse.SCUserStudyPlanInfoRes;
import com.edu24.data.server.sc.reponse.StudyPlanBean;
import com.edu24.data.server.sc.reponse.UpdateLogRes;
import com.edu24.data.server.study.response.ClassRecordRes;
import com.edu24.data.server.study.response.LiveCalendarRes;
import com.edu24.data.server.study.response.LiveCalendarTipRes;
import com.edu24.data.server.study.response.SCNewReportProgressRes;
import com.edu24.data.server.study.response.SCNewReportRes;
import com.edu24.data.server.study.response.SCNewReportWeekRes;
import com.edu24.data.server.studycenter.response.ExamDetailsRes;
import com.edu24.data.server.studycenter.response.ExamReportDetailsRes;
import com.edu24.data.server.response.PaperQuestionAnswerDetailListRes;
import com.edu24.data.server.studycenter.response.QuestionSetRecordRes;
import com.edu24.data.server.studycenter.response.SCBulletDetailsRes;
import com.edu24.data.server.studycenter.response.SCDiscussBoardListRes;
import com.edu24.data.server.studycenter.response.SCGoodsGroupInfoRes;
import com.edu24.data.server.studycenter.response.SCMockTestRes;
import com.edu24.data.server.studycenter.response.SCQSHomeworkSecondRes;
import com.edu24.data.server.studycenter.response.SCQuestionCollectionStatus;
import com.edu24.data.server.studycenter.response.SCQuestionSetHomeworkRes;
import com.edu24.data.server.studycenter.response.SCSecondCategoryRes;
import com.edu24.data.server.studycenter.response.SCSubmitAnswerRes;
import com.edu24.data.server.wechatsale.response.WechatSaleRes;
import com.edu24.data.server.entity.Homework;
import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.studycenter.response.CustomHomeworkAnswerRes;
import com.lorlanex.android.studycenter.response.CustomHomeworkDetailsRes;
import com.lorlanex.android.studycenter.response.CustomHomeworkListRes;
import java.util.List;
import retrofit2.Call;
import retrofit2.http.Field;
import com.lorlanex.android.studycenter.response.LiveProductLessonRes;
import com.lorlanex.android.studycenter.response.ProductRecordCourseRes;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/** The study center's API on the japi domain. */
public interface IStudyCenterApi {

    /**
     * The goods id goes out under the key goodId, not goodsId. All four Integer fields are left
     * out of the form when null.
     */
    @FormUrlEncoded
    @POST("/studycenter/batchDownloadResourceByGoodsId")
    Observable<SCCourseDownloadGoodsListRes> batchDownloadResourceByGoodsId(@Field("passport") String passport, @Field("resourceType") Integer resourceType, @Field("categoryId") Integer categoryId, @Field("goodId") Integer goodId, @Field("type") Integer type);

    /**
     * The form keys match the parameter names. A null resourceType, lessonType or productId is
     * left out of the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("/studycenter/batchDownloadResourceByProductId")
    Observable<SCCourseDownloadListRes> batchDownloadResourceByProductId(@Field("passport") String passport, @Field("resourceType") Integer resourceType, @Field("lessonType") Integer lessonType, @Field("productId") Integer productId);

    /**
     * Sends the whole log batch as one string field, uploadDPLogString. Building that string is up
     * to the caller; Retrofit only form-encodes it.
     */
    @FormUrlEncoded
    @POST("/studycenter/batchUploadVideoLog")
    Observable<VideoLogBatchUploadRes> batchUploadVideoLog(@Field("passport") String passport, @Field("uploadDPLogString") String uploadDPLogString);

    /**
     * Takes the same four keys as increaseBulletChatPraiseNum below, but sends them as POST form
     * fields where that method sends a GET query.
     */
    @FormUrlEncoded
    @POST("/studycenter/cancelBulletChatPraiseNum")
    Observable<SCBaseResponseRes<Object>> cancelBulletChatPraiseNum(@Field("passport") String passport, @Field("id") String id, @Field("resourceId") Integer resourceId, @Field("categoryId") Integer categoryId);

    /**
     * cancelHideGoods, cancelTopGoods, setHideGoods and setTopGoods share one signature: three
     * primitive ints with passport last, and the order id sent as buyOrderId. Because the ints are
     * primitive, a caller with no value sends 0 rather than omitting the key.
     */
    @FormUrlEncoded
    @POST("/studycenter/cancelHideGoods")
    Observable<BaseRes> cancelHideGoods(@Field("goodsId") int goodsId, @Field("buyOrderId") int buyOrderId, @Field("buyType") int buyType, @Field("passport") String passport);

    @FormUrlEncoded
    @POST("/studycenter/cancelTopGoods")
    Observable<BaseRes> cancelTopGoods(@Field("goodsId") int goodsId, @Field("buyOrderId") int buyOrderId, @Field("buyType") int buyType, @Field("passport") String passport);

    /**
     * A GET, so all five values travel in the query string. The Boolean arrives inside
     * SCBaseResponseRes, where unboxing a null would throw.
     */
    @GET("/studycenter/clearUserDoneRecord")
    Observable<SCBaseResponseRes<Boolean>> clearUserDoneRecord(@Query("passport") String passport, @Query("categoryId") Integer categoryId, @Query("objType") Integer objType, @Query("goodsId") Integer goodsId, @Query("isAl") Integer isAl);

    /**
     * Sends twelve form fields. questionId and productId are Long while the other ids are Integer,
     * and any null among them is dropped from the body.
     */
    @FormUrlEncoded
    @POST("/studycenter/collectOrCancelUserQuestion")
    Observable<SCBaseResponseRes<Boolean>> collectOrCancelUserQuestion(@Field("passport") String passport, @Field("categoryId") Integer categoryId, @Field("qtype") Integer qtype, @Field("questionId") Long questionId, @Field("reqType") Integer reqType, @Field("goodsId") Integer goodsId, @Field("productId") Long productId, @Field("lessonId") Integer lessonId, @Field("productType") Integer productType, @Field("sourceType") Integer sourceType, @Field("topicId") Integer topicId, @Field("isAl") Integer isAl);

    /**
     * goodsIds and csproGoodsIds are single strings. Joining several ids into them, with whatever
     * separator is used, is left to the caller.
     */
    @GET("/studycenter/getAlCourseLive")
    Observable<SCUserCourseLiveRes> getAlCourseLive(@Query("passport") String passport, @Query("goodsIds") String goodsIds, @Query("csproGoodsIds") String csproGoodsIds);

    /**
     * orderId is a primitive long, so it is always in the query. The trailing 1 is part of the
     * path as written.
     */
    @GET("/studycenter/getAssistTeacherByOrderId1")
    Observable<WechatSaleRes> getAssistTeacherByOrderId1(@Query("passport") String passport, @Query("orderId") long orderId);

    /**
     * currentPosition and endPosition are Long query values. If either is null, Retrofit leaves
     * that parameter out of the URL.
     */
    @GET("/studycenter/getBulletChatList")
    Observable<SCBaseResponseRes<List<SCBulletDetailsRes>>> getBulletChatList(@Query("passport") String passport, @Query("goodsId") Integer goodsId, @Query("lessonId") Integer lessonId, @Query("resourceId") Integer resourceId, @Query("currentPosition") Long currentPosition, @Query("endPosition") Long endPosition);

    /**
     * Only the passport is sent. The answer is a list of strings inside SCBaseResponseRes.
     */
    @GET("/studycenter/getBulletChatReportReason")
    Observable<SCBaseResponseRes<List<String>>> getBulletChatReportReason(@Query("passport") String passport);

    @GET("/studycenter/getCSCategoryTotalBeanList")
    Observable<CSCategoryTotalBeanListRes> getCSCategoryTotalBeanList(@Query("passport") String passport);

    /**
     * A null categoryId drops that parameter, leaving only passport in the query.
     */
    @GET("/studycenter/getCategoryBySonCategoryId")
    Observable<SCBaseResponseRes<SCSecondCategoryRes>> getCategoryBySonCategoryId(@Query("passport") String passport, @Query("categoryId") Integer categoryId);

    /**
     * Shares its first five parameters and its response type with getCategoryStudyPlanGroupInfo.
     * The last parameter differs: type here, electiveShowFlag there. Both are boxed and omitted
     * when null.
     */
    @GET("/studycenter/getCategoryGroupInfo")
    Observable<SCCategoryGroupInfoRes> getCategoryGroupInfo(@Query("passport") String passport, @Query("buyType") Integer buyType, @Query("categoryId") Long categoryId, @Query("goodsId") Integer goodsId, @Query("orderId") Long orderId, @Query("type") Integer type);

    @GET("/studycenter/getCategoryStudyPlanGroupInfo")
    Observable<SCCategoryGroupInfoRes> getCategoryStudyPlanGroupInfo(@Query("passport") String passport, @Query("buyType") Integer buyType, @Query("categoryId") Long categoryId, @Query("goodsId") Integer goodsId, @Query("orderId") Long orderId, @Query("electiveShowFlag") Integer electiveShowFlag);

    /**
     * orderId is a Long here, while other methods take it as int, Integer or long. Retrofit writes
     * each as decimal text, so the width only limits what the caller can pass.
     */
    @GET("/studycenter/getCourseDetail")
    Observable<SCCourseDetailRes> getCourseDetail(@Query("passport") String passport, @Query("goodsId") Integer goodsId, @Query("orderId") Long orderId);

    /**
     * goodsId and type are both primitive ints, so both are always sent.
     */
    @GET("/studycenter/getCourseQrCode")
    Observable<CourseQrCodeRes> getCourseQrCode(@Query("passport") String passport, @Query("goodsId") int goodsId, @Query("type") int type);

    /**
     * Paged with pageNo and pageSize. Both are boxed and omitted when null, as are objId and
     * objType.
     */
    @GET("/studycenter/getDiscussBoardList")
    Observable<SCDiscussBoardListRes> getDiscussBoardList(@Query("passport") String passport, @Query("objId") Integer objId, @Query("objType") Integer objType, @Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize);

    /**
     * Pages by startPosition and onePageCount rather than a page number, and takes passport last.
     * Every Integer here is omitted when null.
     */
    @GET("/studycenter/getEvaluateList")
    Observable<EvaluateListRes> getEvaluateList(@Query("lessonId") Integer lessonId, @Query("productCommitRecordType") Integer productCommitRecordType, @Query("typeOwnEvaluate") Integer typeOwnEvaluate, @Query("startPosition") Integer startPosition, @Query("onePageCount") Integer onePageCount, @Query("passport") String passport);

    @GET("/studycenter/getExamGuide")
    Observable<SCExamGuideRes> getExamGuide(@Query("passport") String passport, @Query("goodsId") Integer goodsId, @Query("secondCategoryId") Integer secondCategoryId);

    /**
     * objId and objType are primitive ints, so both are always in the query.
     */
    @GET("/studycenter/getFileResourceByLessonId")
    Observable<SCFileResourceRes> getFileResourceByLessonId(@Query("passport") String passport, @Query("objId") int objId, @Query("objType") int objType);

    /**
     * Returns a Call, so the request goes out only on execute or enqueue. A Call runs once; clone
     * it to repeat. Pages use from and rows.
     */
    @GET("/studycenter/getGoodsAgreementList")
    Call<AgreementListRes> getGoodsAgreementList(@Query("passport") String passport, @Query("goodsId") int goodsId, @Query("from") int from, @Query("rows") int rows);

    /**
     * passport comes last, after three primitives, so every value is always sent.
     */
    @GET("/studycenter/getGoodsDetailByGoodsOrderId")
    Observable<GoodsDetailInfoRes> getGoodsDetailByGoodsOrderId(@Query("goodsId") int goodsId, @Query("orderId") long orderId, @Query("buyType") int buyType, @Query("passport") String passport);

    /**
     * Takes orderId before goodsId, the reverse of getCourseDetail; both are primitive and always
     * sent.
     */
    @GET("/studycenter/getGoodsGroupInfo")
    Observable<SCGoodsGroupInfoRes> getGoodsGroupInfo(@Query("passport") String passport, @Query("orderId") long orderId, @Query("goodsId") int goodsId);

    @GET("/studycenter/getGoodsStudyPlan")
    Observable<SCGoodsStudyPlanRes> getGoodsStudyPlan(@Query("passport") String passport, @Query("goodsId") Integer goodsId);

    /**
     * lessonIds is one string carrying several ids. orderId and productId are Integer here, so
     * they must fit the int range.
     */
    @GET("/studycenter/getHomeworkLessonFinishState")
    Observable<SCQSHomeworkSecondRes> getHomeworkLessonFinishState(@Query("passport") String passport, @Query("goodsId") Integer goodsId, @Query("lessonIds") String lessonIds, @Query("orderId") Integer orderId, @Query("productId") Integer productId);

    /**
     * orderId is an Integer here, while getCourseDetail takes a Long. A null value omits the key.
     */
    @GET("/studycenter/getHomeworkProdList")
    Observable<SCQuestionSetHomeworkRes> getHomeworkProdList(@Query("passport") String passport, @Query("goodsId") Integer goodsId, @Query("categoryId") Integer categoryId, @Query("buyType") Integer buyType, @Query("orderId") Integer orderId);

    @GET("/studycenter/getIsSupportBulletChat")
    Observable<BooleanRes> getIsSupportBulletChat(@Query("passport") String passport, @Query("categoryId") Integer categoryId);

    /**
     * Only the passport is sent, and the answer is a BooleanRes.
     */
    @GET("/studycenter/getIsTodayHaveLive")
    Observable<BooleanRes> getIsTodayHaveLive(@Query("passport") String passport);

    @GET("/studycenter/getLastUserVideoLogByGoodsId")
    Observable<SCLastUserVideoLogRes> getLastUserVideoLogByGoodsId(@Query("passport") String passport, @Query("goodsId") Integer goodsId);

    /**
     * Parses into the same SCLastUserVideoLogRes as getLastUserVideoLogByGoodsId, but sends
     * buyType, orderId and categoryId as extra query values.
     */
    @GET("/studycenter/getLatestUserLessonLogByGoodsAndCategory")
    Observable<SCLastUserVideoLogRes> getLatestUserLessonLogByGoodsAndCategory(@Query("passport") String passport, @Query("buyType") Integer buyType, @Query("goodsId") Integer goodsId, @Query("orderId") Long orderId, @Query("categoryId") Long categoryId);

    @GET("/studycenter/getLatestUserVideoLog")
    Observable<SCLastUserGoodsVideoLogRes> getLatestUserVideoLog(@Query("passport") String passport);

    @GET("/studycenter/getLessonAllListDetailAsync")
    Observable<LessonAllListRes> getLessonAllListDetailAsync(@Query("passport") String passport, @Query("objId") Integer objId, @Query("type") Integer type, @Query("goodsId") Integer goodsId);

    @GET("/studycenter/getLessonAllListByProductId")
    Observable<ProductRecordCourseRes> getLessonAllListByProductId(@Query("passport") String passport, @Query("productId") Integer productId, @Query("categoryId") Integer categoryId, @Query("goodsId") Integer goodsId);

    /**
     * The count comes back wrapped in an IntRes.
     */
    @GET("/studycenter/getLessonUpdateCount")
    Observable<IntRes> getLessonUpdateCount(@Query("passport") String passport, @Query("goodsId") Integer goodsId);

    /**
     * secondCategory is a primitive int and always sent. The other four filters are boxed and
     * dropped when null; startTime is a Long.
     */
    @GET("/studycenter/getListLiveCalendarData")
    Observable<LiveCalendarRes> getListLiveCalendarData(@Query("passport") String passport, @Query("secondCategory") int secondCategory, @Query("lessonType") Integer lessonType, @Query("lessonId") Integer lessonId, @Query("userLiveLessonType") Integer userLiveLessonType, @Query("startTime") Long startTime);

    /**
     * orderId is a primitive long and always sent. Only buyType and goodsId can be left out.
     */
    @GET("/studycenter/getListUserGoodsPlanTotalCategorySort")
    Observable<SCListBuyProductRes> getListUserGoodsPlanTotalCategorySort(@Query("passport") String passport, @Query("buyType") Integer buyType, @Query("goodsId") Integer goodsId, @Query("orderId") long orderId);

    /**
     * Parses into LiveCalendarRes like getListLiveCalendarData, but filters by a day string and
     * liveType instead of the lesson values.
     */
    @GET("/studycenter/getLiveCalendarData")
    Observable<LiveCalendarRes> getLiveCalendarData(@Query("passport") String passport, @Query("secondCategory") int secondCategory, @Query("liveType") Integer liveType, @Query("day") String day);

    /**
     * secondCategory is a String here, unlike the int in the two calendar calls above. type is
     * primitive while liveType is boxed.
     */
    @GET("/studycenter/getLiveCalendarTip")
    Observable<LiveCalendarTipRes> getLiveCalendarTip(@Query("passport") String passport, @Query("secondCategory") String secondCategory, @Query("type") int type, @Query("liveType") Integer liveType, @Query("month") String month);

    /**
     * startTime, endTime and type are primitives, so the query always carries all three.
     */
    @GET("/studycenter/getLiveDataByTime")
    Observable<RecentLiveListRes> getLiveDataByTime(@Query("passport") String passport, @Query("startTime") long startTime, @Query("endTime") long endTime, @Query("type") int type);

    /**
     * Sends the query of getUserGoodsLastClickUpdateProductInfo plus objId and objType. Both
     * methods parse into SCCourseUpdateRes.
     */
    @GET("/studycenter/getNewUserGoodsLastClickUpdateProductInfoAsync")
    Observable<SCCourseUpdateRes> getNewUserGoodsLastClickUpdateProductInfoAsync(@Query("passport") String passport, @Query("buyType") Integer buyType, @Query("goodsId") Integer goodsId, @Query("orderId") Integer orderId, @Query("objId") Integer objId, @Query("objType") Integer objType);

    /**
     * One of two overloads on this path. Java picks this long version when goodsId or productId is
     * a long, and the int version when all the ids are int. Both send the same keys, so equal
     * values give the same request.
     */
    @GET("/studycenter/getLiveProductLessonInfoById")
    Observable<LiveProductLessonRes> getLiveProductLessonInfoById(@Query("passport") String passport, @Query("goodsId") long goodsId, @Query("productId") long productId, @Query("type") int type, @Query("detailType") int detailType);

    @GET("/studycenter/getLiveProductLessonInfoById")
    Observable<LiveProductLessonRes> getLiveProductLessonInfoById(@Query("passport") String passport, @Query("goodsId") int goodsId, @Query("productId") int productId, @Query("type") int type, @Query("detailType") int detailType);

    /**
     * passport comes last, and all four values are primitives that are always sent.
     */
    @GET("/studycenter/getOneTypeProductInfo")
    Observable<StageOneTypeDataBeanRes> getOneTypeProductInfo(@Query("productId") int productId, @Query("productType") int productType, @Query("goodsId") int goodsId, @Query("passport") String passport);

    /**
     * ePaperId is a separate key next to paperId. lessonId and pathId are Long, and any null value
     * is left out.
     */
    @GET("/studycenter/getPaper")
    Observable<SCBaseResponseRes<ExamDetailsRes.PaperInfoDTO>> getPaper(@Query("passport") String passport, @Query("paperId") Integer paperId, @Query("ePaperId") Integer ePaperId, @Query("lessonId") Long lessonId, @Query("pathId") Long pathId);

    /**
     * passport is the second parameter here, not the first. source, objType and lessonId are boxed
     * and dropped when null.
     */
    @GET("/studycenter/getPaperAnswerInfo")
    Observable<PaperAnswerInfoRes> getPaperAnswerInfo(@Query("paperId") Integer paperId, @Query("passport") String passport, @Query("objType") Integer objType, @Query("source") Integer source, @Query("lessonId") Integer lessonId);

    @GET("/studycenter/getPaperContentObservable")
    Observable<PaperContentRes> getPaperContentObservable(@Query("paperId") int paperId, @Query("passport") String passport);

    @GET("/studycenter/getProductExplain")
    Observable<SCStageExplainRes> getProductExplain(@Query("passport") String passport, @Query("categoryId") Integer categoryId, @Query("goodsId") Integer goodsId, @Query("productId") Integer productId, @Query("stageId") Integer stageId);

    /**
     * classId and goodsId are primitive ints, with passport last.
     */
    @GET("/studycenter/getProductRecordSynPlayLogList")
    Observable<RecordSynPlayLogListRes> getProductRecordSynPlayLogList(@Query("classId") int classId, @Query("goodsId") int goodsId, @Query("passport") String passport);

    @GET("/studycenter/getProductUpdateLogList")
    Observable<UpdateLogRes> getProductUpdateLogList(@Query("passport") String passport, @Query("goodsId") Integer goodsId);

    /**
     * lessonIds is one string of ids, and productId is a Long.
     */
    @GET("/studycenter/getQuestionIdsByLessonIds")
    Observable<QuestionIdsByLessonIdsRes> getQuestionIdsByLessonIds(@Query("passport") String passport, @Query("lessonIds") String lessonIds, @Query("productId") Long productId);

    /**
     * userAnswerId is sent as a String, not a number. relationId and isAl are omitted when null.
     */
    @GET("/studycenter/getReportOfPaper")
    Observable<SCBaseResponseRes<ExamReportDetailsRes>> getReportOfPaper(@Query("passport") String passport, @Query("userAnswerId") String userAnswerId, @Query("relationId") Integer relationId, @Query("isAl") Integer isAl);

    /**
     * questionIds is one string. objType, errorType and isAl are boxed and omitted when null.
     */
    @GET("/studycenter/getReportOfPractice")
    Observable<SCBaseResponseRes<ExamReportDetailsRes>> getReportOfPractice(@Query("passport") String passport, @Query("userAnswerId") String userAnswerId, @Query("objType") Integer objType, @Query("errorType") Integer errorType, @Query("questionIds") String questionIds, @Query("isAl") Integer isAl);

    /**
     * productId and resourceId are primitive longs and always sent; only categoryId can be
     * omitted.
     */
    @GET("/studycenter/getResourceParagraphsObservable")
    Observable<CSProParagraphListRes> getResourceParagraphsObservable(@Query("passport") String passport, @Query("categoryId") Integer categoryId, @Query("productId") long productId, @Query("resourceId") long resourceId);

    /**
     * Parses into the same SCStageExplainRes as getProductExplain, without a productId.
     */
    @GET("/studycenter/getStageExplain")
    Observable<SCStageExplainRes> getStageExplain(@Query("passport") String passport, @Query("categoryId") Integer categoryId, @Query("goodsId") Integer goodsId, @Query("stageId") Integer stageId);

    @GET("/studycenter/getStudyCenterLiveCalendarTip")
    Observable<LiveCalendarTipRes> getStudyCenterLiveCalendarTip(@Query("passport") String passport, @Query("type") int type, @Query("tips") String tips);

    /**
     * Returns WechatSaleRes like getAssistTeacherByOrderId1, but takes orderId as a boxed Long
     * that may be omitted.
     */
    @GET("/studycenter/getStudyPlanAssistTeacherByOrderId")
    Observable<WechatSaleRes> getStudyPlanAssistTeacherByOrderId(@Query("passport") String passport, @Query("orderId") Long orderId);

    @GET("/studycenter/getStudyPlanByGoodsId")
    Observable<SCBaseResponseRes<StudyPlanBean>> getStudyPlanByGoodsId(@Query("passport") String passport, @Query("goodsId") Integer goodsId);

    /**
     * The progress arrives as a String inside SCBaseResponseRes, not as a number.
     */
    @GET("/studycenter/getStudyProgress")
    Observable<SCBaseResponseRes<String>> getStudyProgress(@Query("passport") String passport, @Query("goodsId") Integer goodsId);

    /**
     * Overloaded with the next method on the same path. The argument order, int then String or
     * String then int, decides which response class the body is parsed into.
     */
    @GET("/studycenter/getStudyReportByGoodsId")
    Observable<StudyReportBeanRes> getStudyReportByGoodsId(@Query("goodsId") int goodsId, @Query("passport") String passport);

    /** The course page's report summary (the same answer, read as the schedule course page reads it). */
    @GET("/studycenter/getStudyReportByGoodsId")
    Observable<SCStudyReportRes> getStudyReportByGoodsId(@Query("passport") String passport, @Query("goodsId") int goodsId);

    /**
     * A Call, like getGoodsAgreementList. goodsIds is one string carrying several ids.
     */
    @GET("/studycenter/getTeacherListByUserGoods")
    Call<SCTeacherListRes> getTeacherListByUserGoods(@Query("passport") String passport, @Query("goodsIds") String goodsIds);

    /**
     * The data is an SCNewReportRes, whose transform turns its usetime entries into chart bars.
     * curDate is sent as text.
     */
    @GET("/studycenter/getUseTimeReportOfGoods")
    Observable<SCBaseResponseRes<SCNewReportRes>> getUseTimeReportOfGoods(@Query("passport") String passport, @Query("categoryId") Integer categoryId, @Query("curDate") String curDate, @Query("goodsId") Integer goodsId, @Query("type") Integer type);

    @GET("/studycenter/getUserAnswerDetail")
    Observable<PaperQuestionAnswerDetailListRes> getUserAnswerDetail(@Query("passport") String passport, @Query("userAnswerId") String userAnswerId);

    /** The exams the user bought goods of, each with its subjects. */
    @GET("/studycenter/getUserBuyGoodsSecondCategoryVo")
    Observable<SCBaseResponseRes<List<com.lorlanex.android.studycenter.model.SCSecondCategoryBean>>> getUserBuyGoodsSecondCategoryVo(@Query("passport") String passport);

    /**
     * goodsId, orderId and productId are boxed Longs, and each is dropped from the query when
     * null.
     */
    @GET("/studycenter/getUserAudioLessonList")
    Observable<StudyCenterMP3LessonRes> getUserAudioLessonList(@Query("passport") String passport, @Query("goodsId") Long goodsId, @Query("orderId") Long orderId, @Query("productId") Long productId);

    /** The audio lesson of the goods' product the user studied last, with its position. */
    @GET("/studycenter/getUserAudioLessonLastStudy")
    Observable<com.edu24.data.server.response.StudyCenterMP3LastStudyRes> getUserAudioLessonLastStudy(@Query("passport") String passport, @Query("goodsId") Long goodsId, @Query("productId") Long productId);

    @GET("/studycenter/getUserBuyProdListByGoodsIdAndProdType")
    Observable<SCQuestionBankRes> getUserBuyProdListByGoodsIdAndProdType(@Query("passport") String passport, @Query("goodsId") Integer goodsId, @Query("prodType") Integer prodType, @Query("buyType") Integer buyType);

    /**
     * getUserCenterCollectEpaperProdList and getUserErrorEpaperProdList take the same four values
     * and return SCMockTestRes; only the path differs.
     */
    @GET("/studycenter/getUserCenterCollectEpaperProdList")
    Observable<SCMockTestRes> getUserCenterCollectEpaperProdList(@Query("passport") String passport, @Query("categoryId") Integer categoryId, @Query("reqType") Integer reqType, @Query("goodsId") Integer goodsId);

    /**
     * lessonIds is a single string. The data is a list of lesson entries typed by
     * SCQSHomeworkSecondRes.
     */
    @GET("/studycenter/getUserCenterCollectHomeworkLessonList")
    Observable<SCBaseResponseRes<List<SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO>>> getUserCenterCollectHomeworkLessonList(@Query("passport") String passport, @Query("goodsId") Integer goodsId, @Query("lessonIds") String lessonIds, @Query("productId") Integer productId);

    /**
     * The category goes out under the key category, not categoryId, as it does in
     * getUserErrorQuestionCountByQtype.
     */
    @GET("/studycenter/getUserCenterCollectQuestionCountByQtype")
    Observable<SCMockTestRes> getUserCenterCollectQuestionCountByQtype(@Query("passport") String passport, @Query("category") Integer category, @Query("goodsId") Integer goodsId, @Query("isAl") Integer isAl);

    /**
     * questionIds is one string, and the answer is a list of SCQuestionCollectionStatus.
     */
    @GET("/studycenter/getUserCenterCollectStateByQuestionIds")
    Observable<SCBaseResponseRes<List<SCQuestionCollectionStatus>>> getUserCenterCollectStateByQuestionIds(@Query("passport") String passport, @Query("questionIds") String questionIds, @Query("goodsId") Integer goodsId, @Query("isAl") Integer isAl);

    /**
     * courseId, bigGoodsId and smallGoodsId are primitive ints and always sent.
     */
    @GET("/studycenter/getUserCenterEPaperByLiveOrVideoProductIds")
    Observable<SCMockTestRes> getUserCenterEPaperByLiveOrVideoProductIds(@Query("passport") String passport, @Query("courseId") int courseId, @Query("bigGoodsId") int bigGoodsId, @Query("smallGoodsId") int smallGoodsId);

    /**
     * Sends the same four query values as getUserErrorQuestionChapterTree, and both parse into
     * CSProChapterKnowledgeRes.
     */
    @GET("/studycenter/getUserCollectQuestionChapterTree")
    Observable<CSProChapterKnowledgeRes> getUserCollectQuestionChapterTree(@Query("passport") String passport, @Query("categoryId") Integer categoryId, @Query("goodsId") Integer goodsId, @Query("isAl") Integer isAl);

    /**
     * The count is a Long inside SCBaseResponseRes, so unboxing a null data would throw.
     */
    @GET("/studycenter/getUserCollectionCount")
    Observable<SCBaseResponseRes<Long>> getUserCollectionCount(@Query("passport") String passport, @Query("categoryId") Integer categoryId, @Query("goodsId") Integer goodsId, @Query("isAl") Integer isAl);

    /**
     * secondCategory is boxed and may be omitted. goodsType, viewStatus, from and rows are
     * primitive and always sent.
     */
    @GET("/studycenter/getUserCourseListV2")
    Observable<SCUserCourseListV2Res> getUserCourseListV2(@Query("passport") String passport, @Query("secondCategory") Integer secondCategory, @Query("goodsType") int goodsType, @Query("viewStatus") int viewStatus, @Query("from") int from, @Query("rows") int rows);

    @GET("/studycenter/getUserDoneRecordVoLatest")
    Observable<SCBaseResponseRes<QuestionSetRecordRes>> getUserDoneRecordVoLatest(@Query("passport") String passport, @Query("categoryId") Integer categoryId, @Query("goodsId") Integer goodsId, @Query("objType") Integer objType, @Query("isAl") Integer isAl);

    @GET("/studycenter/getUserErrorEpaperProdList")
    Observable<SCMockTestRes> getUserErrorEpaperProdList(@Query("passport") String passport, @Query("categoryId") Integer categoryId, @Query("reqType") Integer reqType, @Query("goodsId") Integer goodsId);

    /**
     * Sends courseId where the collect counterpart above sends productId; the other keys match.
     */
    @GET("/studycenter/getUserErrorHomeworkLessonList")
    Observable<SCBaseResponseRes<List<SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO>>> getUserErrorHomeworkLessonList(@Query("passport") String passport, @Query("goodsId") Integer goodsId, @Query("lessonIds") String lessonIds, @Query("courseId") Integer courseId);

    @GET("/studycenter/getUserErrorHomeworkProdList")
    Observable<SCQuestionSetHomeworkRes> getUserErrorHomeworkProdList(@Query("passport") String passport, @Query("categoryId") Integer categoryId, @Query("reqType") Integer reqType, @Query("goodsId") Integer goodsId);

    @GET("/studycenter/getUserErrorQuestionChapterTree")
    Observable<CSProChapterKnowledgeRes> getUserErrorQuestionChapterTree(@Query("passport") String passport, @Query("categoryId") Integer categoryId, @Query("goodsId") Integer goodsId, @Query("isAl") Integer isAl);

    @GET("/studycenter/getUserErrorQuestionCountByCategory")
    Observable<SCBaseResponseRes<Long>> getUserErrorQuestionCountByCategory(@Query("passport") String passport, @Query("categoryId") Integer categoryId, @Query("goodsId") Integer goodsId, @Query("isAl") Integer isAl);

    @GET("/studycenter/getUserErrorQuestionCountByQtype")
    Observable<SCMockTestRes> getUserErrorQuestionCountByQtype(@Query("passport") String passport, @Query("category") Integer category, @Query("goodsId") Integer goodsId, @Query("isAl") Integer isAl);

    @GET("/studycenter/getUserGoodsLastClickUpdateProductInfo")
    Observable<SCCourseUpdateRes> getUserGoodsLastClickUpdateProductInfo(@Query("passport") String passport, @Query("buyType") Integer buyType, @Query("goodsId") Integer goodsId, @Query("orderId") Integer orderId);

    @GET("/studycenter/getUserIntention")
    Observable<UserIntentionRes> getUserIntention(@Query("passport") String passport);

    /**
     * lastReqDate is a Long, and null leaves it out of the query.
     */
    @GET("/studycenter/getUserLastStudyLogList")
    Observable<SCBaseResponseRes<List<ClassRecordRes>>> getUserLastStudyLogList(@Query("passport") String passport, @Query("secondCategory") Integer secondCategory, @Query("categoryId") Integer categoryId, @Query("lastReqDate") Long lastReqDate);

    @GET("/studycenter/getUserSolutionCount")
    Observable<SCBaseResponseRes<Long>> getUserSolutionCount(@Query("passport") String passport, @Query("categoryId") Integer categoryId, @Query("goodsId") Integer goodsId, @Query("type") Integer type);

    /**
     * categoryId is a Long here, while most methods take an Integer.
     */
    @GET("/studycenter/getUserStageProductInfo")
    Observable<SCUserStageProductRes> getUserStageProductInfo(@Query("passport") String passport, @Query("categoryId") Long categoryId, @Query("goodsId") Integer goodsId);

    @GET("/studycenter/getUserStudyPlanInfo")
    Observable<SCUserStudyPlanInfoRes> getUserStudyPlanInfo(@Query("passport") String passport, @Query("secondCategoryId") Integer secondCategoryId, @Query("goodsId") Integer goodsId);

    @GET("/studycenter/getUserStudyCenterCollectHomeworkProdList")
    Observable<SCQuestionSetHomeworkRes> getUserStudyCenterCollectHomeworkProdList(@Query("passport") String passport, @Query("categoryId") Integer categoryId, @Query("reqType") Integer reqType, @Query("goodsId") Integer goodsId);

    /**
     * The data is an SCNewReportProgressRes, whose parts turn into progress rows. reqType is
     * boxed.
     */
    @GET("/studycenter/getUserStudyReportProgress")
    Observable<SCBaseResponseRes<SCNewReportProgressRes>> getUserStudyReportProgress(@Query("passport") String passport, @Query("categoryId") Integer categoryId, @Query("goodsId") Integer goodsId, @Query("reqType") Integer reqType);

    /**
     * Sends the category under the key category. The data is an SCNewReportWeekRes.
     */
    @GET("/studycenter/getUserStudyWeekReportSummary")
    Observable<SCBaseResponseRes<SCNewReportWeekRes>> getUserStudyWeekReportSummary(@Query("passport") String passport, @Query("category") Integer category, @Query("goodsId") Integer goodsId);

    /**
     * A GET with the same four keys that cancelBulletChatPraiseNum sends as form fields.
     */
    @GET("/studycenter/increaseBulletChatPraiseNum")
    Observable<SCBaseResponseRes<Object>> increaseBulletChatPraiseNum(@Query("passport") String passport, @Query("id") String id, @Query("resourceId") Integer resourceId, @Query("categoryId") Integer categoryId);

    /**
     * Reads with the same isAl key that openAutoRemove writes with. Both return SCBaseResponseRes
     * of Integer.
     */
    @GET("/studycenter/isAutoRemoveOpened")
    Observable<SCBaseResponseRes<Integer>> isAutoRemoveOpened(@Query("passport") String passport, @Query("isAl") Integer isAl);

    @GET("/studycenter/isRealHadAddTeacher")
    Observable<BooleanRes> isRealHadAddTeacher(@Query("passport") String passport, @Query("orderId") Long orderId);

    @GET("/studycenter/isShowPreparation")
    Observable<SCBaseResponseRes<Boolean>> isShowPreparation(@Query("passport") String passport, @Query("goodsId") Integer goodsId, @Query("orderId") Long orderId, @Query("secondCategoryId") Integer secondCategoryId);

    /**
     * currentTime is whatever primitive long the caller passes, and is always sent alongside both
     * goods ids.
     */
    @GET("/studycenter/judgeUserNpsPopup")
    Observable<SCBaseResponseRes<Boolean>> judgeUserNpsPopup(@Query("passport") String passport, @Query("currentTime") long currentTime, @Query("bigGoodsId") int bigGoodsId, @Query("smallGoodsId") int smallGoodsId);

    /**
     * status and isAl are boxed, and null omits them from the form.
     */
    @FormUrlEncoded
    @POST("/studycenter/openAutoRemove")
    Observable<SCBaseResponseRes<Integer>> openAutoRemove(@Field("passport") String passport, @Field("status") Integer status, @Field("isAl") Integer isAl);

    @GET("/studycenter/qryTrainUserIsActivate")
    Observable<BooleanRes> qryTrainUserIsActivate(@Query("passport") String passport, @Query("goodsId") int goodsId);

    /**
     * A GET, so checkOptions and inputMsg travel URL-encoded in the query string rather than in a
     * body.
     */
    @GET("/studycenter/rectifyQuestion")
    Observable<BaseRes> rectifyQuestion(@Query("passport") String passport, @Query("questionId") long questionId, @Query("source") String source, @Query("sourceId") String sourceId, @Query("checkOptions") String checkOptions, @Query("inputMsg") String inputMsg);

    @FormUrlEncoded
    @POST("/studycenter/removeAllCollection")
    Observable<BooleanRes> removeAllCollection(@Field("passport") String passport, @Field("categoryId") Integer categoryId, @Field("goodsId") Integer goodsId, @Field("isAl") Integer isAl);

    @FormUrlEncoded
    @POST("/studycenter/removeUserErrorQuestionByCategory")
    Observable<BooleanRes> removeUserErrorQuestionByCategory(@Field("passport") String passport, @Field("categoryId") Integer categoryId, @Field("goodsId") Integer goodsId, @Field("isAl") Integer isAl);

    /**
     * questionId is a Long, and null drops it from the form.
     */
    @FormUrlEncoded
    @POST("/studycenter/removeUserErrorQuestionOne")
    Observable<BooleanRes> removeUserErrorQuestionOne(@Field("passport") String passport, @Field("categoryId") Integer categoryId, @Field("goodsId") Integer goodsId, @Field("questionId") Long questionId, @Field("isAl") Integer isAl);

    @FormUrlEncoded
    @POST("/studycenter/reportBulletChat")
    Observable<BaseRes> reportBulletChat(@Field("passport") String passport, @Field("id") String id, @Field("reportContent") String reportContent, @Field("resourceId") Integer resourceId, @Field("categoryId") Integer categoryId);

    /**
     * Sends sixteen form fields. Every Integer and String given null is left out, so only the
     * values the caller sets reach the request.
     */
    @FormUrlEncoded
    @POST("/studycenter/saveBulletChat")
    Observable<SCBaseResponseRes<SCBulletDetailsRes>> saveBulletChat(@Field("passport") String passport, @Field("content") String content, @Field("goodsId") Integer goodsId, @Field("type") Integer type, @Field("playTime") Integer playTime, @Field("categoryId") Integer categoryId, @Field("subjectId") Integer subjectId, @Field("productId") Integer productId, @Field("secondCategory") Integer secondCategory, @Field("orderId") Integer orderId, @Field("resourceId") Integer resourceId, @Field("scheduleId") Integer scheduleId, @Field("stageId") Integer stageId, @Field("teacherId") Integer teacherId, @Field("pathId") Integer pathId, @Field("id") String id);

    /**
     * list is a single string field, and goodsId and orderId are primitives that are always sent.
     */
    @FormUrlEncoded
    @POST("/studycenter/saveGoodsCategorySort")
    Observable<SCSaveGoodsCategorySortRes> saveGoodsCategorySort(@Field("passport") String passport, @Field("list") String list, @Field("goodsId") int goodsId, @Field("orderId") long orderId);

    /**
     * A Call, unlike the Observable of saveGoodsCategorySort. categorySortList is one string.
     */
    @FormUrlEncoded
    @POST("/studycenter/saveGoodsPlanCategorySort")
    Call<SCBaseResponseRes<Boolean>> saveGoodsPlanCategorySort(@Field("passport") String passport, @Field("categorySortList") String categorySortList, @Field("sortType") Integer sortType, @Field("orderId") Long orderId, @Field("goodsId") Integer goodsId);

    /**
     * classes is a List, so Retrofit sends one classes field per element, and a null list omits
     * the key. productType and duration appear here but not in saveVideoLogNew.
     */
    @FormUrlEncoded
    @POST("/studycenter/saveMp3VideoLog")
    Observable<BaseRes> saveMp3VideoLog(@Field("passport") String passport, @Field("lessonId") int lessonId, @Field("length") int length, @Field("status") int status, @Field("tutorType") int tutorType, @Field("position") long position, @Field("startTime") long startTime, @Field("video_src") int videoSrc, @Field("type") int type, @Field("goods_id") int goodsId, @Field("startPosition") long startPosition, @Field("classes") java.util.List<Object> classes, @Field("productId") int productId, @Field("productType") int productType, @Field("duration") long duration, @Field("speed") String speed, @Field("play_length") int playLength);

    @FormUrlEncoded
    @POST("/studycenter/saveUserNpsEvaluate")
    Observable<SCBaseResponseRes<Boolean>> saveUserNpsEvaluate(@Field("passport") String passport, @Field("bigGoodsId") int bigGoodsId, @Field("smallGoodsId") int smallGoodsId, @Field("type") int type, @Field("locationId") int locationId, @Field("npsType") int npsType);

    @FormUrlEncoded
    @POST("/studycenter/saveUserStudyPlan")
    Observable<SCBaseResponseRes<Boolean>> saveUserStudyPlan(@Field("passport") String passport, @Field("categorySortList") String categorySortList, @Field("goodsId") Integer goodsId, @Field("goodsPlanId") Long goodsPlanId);

    /**
     * One of two overloads on this path. This one sends goodsId and viewPosition; the documented
     * one below adds categoryId and type, and each parses into a different BooleanRes class.
     */
    @FormUrlEncoded
    @POST("/studycenter/saveUserViewProductUpdate")
    Observable<BooleanRes> saveUserViewProductUpdate(@Field("passport") String passport, @Field("goodsId") Integer goodsId, @Field("viewPosition") String viewPosition);

    /** The CSPro home's form: the category and the type of update the user has seen. */
    @FormUrlEncoded
    @POST("/studycenter/saveUserViewProductUpdate")
    Observable<com.lorlanex.android.repository.base.BooleanRes> saveUserViewProductUpdate(@Field("passport") String passport, @Field("categoryId") int categoryId, @Field("goodsId") int goodsId, @Field("type") int type, @Field("viewPosition") String viewPosition);

    /**
     * The form keys video_src, goods_id, product_id, play_length and course_id use underscores
     * while the rest are camel case; the keys are what the request carries, whatever the Java
     * names are. classes expands per element as in saveMp3VideoLog.
     */
    @FormUrlEncoded
    @POST("/studycenter/saveVideoLogNew")
    Observable<SaveVideoLogRes> saveVideoLogNew(@Field("passport") String passport, @Field("lessonId") int lessonId, @Field("length") int length, @Field("status") int status, @Field("tutorType") int tutorType, @Field("position") long position, @Field("startTime") long startTime, @Field("video_src") int video_src, @Field("type") int type, @Field("goods_id") int goods_id, @Field("startPosition") long startPosition, @Field("classes") java.util.List<Object> classes, @Field("product_id") int product_id, @Field("speed") String speed, @Field("play_length") int play_length, @Field("course_id") int course_id, @Field("resourceId") long resourceId, @Field("logBusinessType") int logBusinessType, @Field("groupId") long groupId);

    @FormUrlEncoded
    @POST("/studycenter/setHideGoods")
    Observable<BaseRes> setHideGoods(@Field("goodsId") int goodsId, @Field("buyOrderId") int buyOrderId, @Field("buyType") int buyType, @Field("passport") String passport);

    @FormUrlEncoded
    @POST("/studycenter/setTopGoods")
    Observable<BaseRes> setTopGoods(@Field("goodsId") int goodsId, @Field("buyOrderId") int buyOrderId, @Field("buyType") int buyType, @Field("passport") String passport);

    @GET("/studycenter/sleepUserCallback")
    Observable<SCBaseResponseRes<Boolean>> sleepUserCallback(@Query("passport") String passport, @Query("sleepUserPushId") String sleepUserPushId, @Query("source") String source);

    /**
     * Every number here is primitive, so those keys are always sent. Only passport,
     * submitUserAnswers and remark can be left out, when null.
     */
    @FormUrlEncoded
    @POST("/studycenter/submitErrorOrCollectQuestionByQtype")
    Observable<SubmitAnswerRes> submitErrorOrCollectQuestionByQtype(@Field("passport") String passport, @Field("goodsId") int goodsId, @Field("objId") long objId, @Field("paragraphId") long paragraphId, @Field("answerStartTime") long answerStartTime, @Field("answerEndTime") long answerEndTime, @Field("submitUserAnswers") String submitUserAnswers, @Field("isSubmit") int isSubmit, @Field("errorType") int errorType, @Field("isRedo") int isRedo, @Field("isCollectRedo") int isCollectRedo, @Field("remark") String remark, @Field("categoryId") int categoryId, @Field("usetime") int usetime);

    /**
     * passport is the ninth parameter. teacherIdStr, teacherNameStr and teacherStarStr are each
     * one string.
     */
    @FormUrlEncoded
    @POST("/studycenter/submitEvaluate")
    Observable<SubmitEvaluateRes> submitEvaluate(@Field("objId") int objId, @Field("objType") int objType, @Field("goodsGroupId") int goodsGroupId, @Field("goodsId") int goodsId, @Field("productId") int productId, @Field("content") String content, @Field("ratingBar") int ratingBar, @Field("objName") String objName, @Field("passport") String passport, @Field("teacherIdStr") String teacherIdStr, @Field("teacherNameStr") String teacherNameStr, @Field("teacherStarStr") String teacherStarStr, @Field("remark") String remark);

    /**
     * courseId is a primitive long and always sent. The other twenty values are boxed or String
     * and are dropped from the form when null.
     */
    @FormUrlEncoded
    @POST("/studycenter/submitHomeWork")
    Observable<SubmitAnswerRes> submitHomeWork(@Field("passport") String passport, @Field("goodsId") Integer goodsId, @Field("courseId") long courseId, @Field("lessonId") Integer lessonId, @Field("paragraphId") Long paragraphId, @Field("answerStartTime") Long answerStartTime, @Field("answerEndTime") Long answerEndTime, @Field("submitHomeworkAnswerListStr") String submitHomeworkAnswerListStr, @Field("categoryId") Integer categoryId, @Field("isSubmit") Integer isSubmit, @Field("isRedo") Integer isRedo, @Field("isCollectRedo") Integer isCollectRedo, @Field("remark") String remark, @Field("resourceVideoId") Integer resourceVideoId, @Field("scheduleId") Integer scheduleId, @Field("stageId") Integer stageId, @Field("relationType") String relationType, @Field("usetime") Integer usetime, @Field("doneSource") Integer doneSource, @Field("homeworkId") Long homeworkId, @Field("userAnswerId") String userAnswerId);

    /**
     * Every parameter is boxed or a String, so a null anywhere removes that key from the form.
     */
    @FormUrlEncoded
    @POST("/studycenter/submitPaper")
    Observable<SCBaseResponseRes<Object>> submitPaper(@Field("passport") String passport, @Field("productId") Integer productId, @Field("paperId") Integer paperId, @Field("isSubmit") Integer isSubmit, @Field("questionProductId") Integer questionProductId, @Field("goodsId") Integer goodsId, @Field("answerStartTime") Long answerStartTime, @Field("answerEndTime") Long answerEndTime, @Field("submitUserAnswers") String submitUserAnswers, @Field("objType") Integer objType, @Field("isRedo") Integer isRedo, @Field("categoryId") Integer categoryId, @Field("doneMode") Integer doneMode, @Field("isOnErrorList") Integer isOnErrorList, @Field("isOnCollectList") Integer isOnCollectList, @Field("errorType") Integer errorType, @Field("remark") String remark, @Field("objId") Integer objId, @Field("relationPaperId") Integer relationPaperId, @Field("scheduleId") Integer scheduleId, @Field("stageId") Integer stageId, @Field("relationType") String relationType, @Field("usetime") Integer usetime, @Field("relationObjId") Integer relationObjId);

    /**
     * resourceId and goodsId are primitive longs and countTime a primitive int, all always sent.
     * The answers go as the single field userAnswerContentJson.
     */
    @FormUrlEncoded
    @POST("/studycenter/submitResourceParagraphWork")
    Observable<SCSubmitAnswerRes> submitResourceParagraphWork(@Field("passport") String passport, @Field("categoryId") Integer categoryId, @Field("resourceId") long resourceId, @Field("answerStartTime") Long answerStartTime, @Field("answerEndTime") Long answerEndTime, @Field("isSubmit") Integer isSubmit, @Field("userAnswerContentJson") String userAnswerContentJson, @Field("productId") Long productId, @Field("goodsId") long goodsId, @Field("countTime") int countTime);

    @FormUrlEncoded
    @POST("/studycenter/submitUserGoodsLastClickLog")
    Observable<SCBaseResponseRes<Boolean>> submitUserGoodsLastClickLog(@Field("passport") String passport, @Field("goodsId") long goodsId, @Field("productId") long productId, @Field("lessonId") Integer lessonId);

    @FormUrlEncoded
    @POST("/studycenter/uploadBannarFeedback")
    Observable<SCBaseResponseRes<Integer>> uploadBannarFeedback(@Field("passport") String passport, @Field("courseId") long courseId, @Field("pageId") long pageId, @Field("isNewDisinterest") int isNewDisinterest, @Field("isDisplay") int isDisplay);

    /**
     * Sends no parameters at all, not even a passport.
     */
    @GET("/studycenter/getAnswerTypeList")
    Observable<com.edu24.data.server.faq.response.FaqAnswerTypeListRes> getAnswerTypeList();

    @FormUrlEncoded
    @POST("/studycenter/changeAnswerType")
    Observable<com.lorlanex.android.platform.server.BaseRes> changeAnswerType(@Field("passport") String passport, @Field("answerType") int answerType, @Field("questionId") long questionId);

    @FormUrlEncoded
    @POST("/studycenter/wakeupVirtualTeacher")
    Observable<SCBaseResponseRes<com.lorlanex.android.studycenter.model.WakeupVirtualTeacherData>> wakeupVirtualTeacher(@Field("passport") String passport, @Field("isFirstIntoVirtualTeacher") int isFirstIntoVirtualTeacher, @Field("questionId") long questionId);

    /**
     * session is a String and is dropped from the form when null.
     */
    @FormUrlEncoded
    @POST("/studycenter/virtualTeacherTextDrive")
    Observable<SCBaseResponseRes<com.lorlanex.android.studycenter.model.VirtualTeacherTextDriveData>> virtualTeacherTextDrive(@Field("passport") String passport, @Field("isFirstIntoVirtualTeacher") int isFirstIntoVirtualTeacher, @Field("questionId") long questionId, @Field("session") String session);

    /**
     * A Call, so the request goes out only on execute or enqueue, and only once per Call.
     */
    @FormUrlEncoded
    @POST("/studycenter/closeVirtualTeacher")
    Call<SCBaseResponseRes<Boolean>> closeVirtualTeacher(@Field("passport") String passport, @Field("session") String session);

    @GET("/studycenter/canPopComment")
    Observable<com.lorlanex.android.studycenter.response.CanCommentRes> canPopComment(@Query("passport") String passport, @Query("goodsId") long goodsId);

    /**
     * noPopComment and popComment send the same two fields to different paths.
     */
    @FormUrlEncoded
    @POST("/studycenter/noPopComment")
    Observable<BaseRes> noPopComment(@Field("passport") String passport, @Field("goodsId") long goodsId);

    @FormUrlEncoded
    @POST("/studycenter/popComment")
    Observable<BaseRes> popComment(@Field("passport") String passport, @Field("goodsId") long goodsId);
    /** a photo homework's question and deadline */
    @GET("/studycenter/getCustomHomeworkDetail")
    Observable<CustomHomeworkDetailsRes> getCustomHomeworkDetail(@Query("passport") String passport, @Query("homeworkId") long homeworkId);

    /** the user's submissions of a photo homework and their grading */
    @GET("/studycenter/getUserCustomHomeworkAnswerDetailInfo")
    Observable<CustomHomeworkAnswerRes> getUserCustomHomeworkAnswerDetailInfo(@Query("passport") String passport, @Query("goodsId") long goodsId, @Query("homeworkId") long homeworkId, @Query("lessonId") long lessonId, @Query("productId") long productId);

    /** a subject's photo homework list (the question set's 作业批改 tab) */
    @GET("/studycenter/getCustomHomeworkQuestionList")
    Observable<CustomHomeworkListRes> getCustomHomeworkQuestionList(@Query("passport") String passport, @Query("buyType") int buyType, @Query("categoryId") long categoryId, @Query("goodsId") long goodsId, @Query("orderId") long orderId);

    /** the user's latest answer of a lesson's homework (its answer id) */
    @GET("/studycenter/getNewlyUserAnswerDetailASyn")
    Observable<SCBaseResponseRes<List<Homework>>> getNewlyUserAnswerDetailASyn(@Query("passport") String passport, @Query("courseId") long courseId, @Query("lessonId") long lessonId, @Query("isAl") Integer isAl);

    /** a subject's papers or mock exams (reqType) for the question set */
    @GET("/studycenter/getEpaperProdList")
    Observable<SCMockTestRes> getEpaperProdList(@Query("passport") String passport, @Query("goodsId") int goodsId, @Query("orderId") int orderId, @Query("buyType") int buyType, @Query("reqType") int reqType, @Query("categoryId") int categoryId);

    /** the user's practice history, a page at a time */
    @GET("/studycenter/getUserDoneRecordVoList")
    Observable<SCBaseResponseRes<List<QuestionSetRecordRes>>> getUserDoneRecordVoList(@Query("passport") String passport, @Query("goodsId") int goodsId, @Query("categoryIds") String categoryIds, @Query("objType") int objType, @Query("from") int from, @Query("rows") int rows, @Query("isAl") Integer isAl);
    /** The ids of the exams whose answers are not recorded, comma separated. */
    @GET("/studycenter/getForbiddenRecordExamList")
    Call<StringRes> getForbiddenRecordExamList();

    /** Which kind of entrance-assessment report the user has for a subject. */
    @GET("/studycenter/getUserAssessmentReportType")
    Observable<IntRes> getUserAssessmentReportType(@Query("passport") String passport, @Query("secondCategoryId") int secondCategoryId);

    /** The CSPro home's red dots of a subject: new material files, newly answered questions. */
    @GET("/studycenter/getIsHaveNewRecordForMaterialFileAndAnswerQuestion")
    Observable<CSProHomeRedTipsRes> getIsHaveNewRecordForMaterialFileAndAnswerQuestion(@Query("passport") String passport, @Query("categoryId") int categoryId, @Query("goodsId") int goodsId, @Query("productId") int productId);

    /** A course paragraph's homework questions by their ids (comma-separated); the user's answer record and the paper are optional. */
    @GET("/studycenter/getUcHomeworkListByIds")
    Observable<HomeworkListRes> getUcHomeworkListByIds(@Query("passport") String passport, @Query("questionIds") String questionIds, @Query("userAnswerId") Long userAnswerId, @Query("paperId") Long paperId);
}
