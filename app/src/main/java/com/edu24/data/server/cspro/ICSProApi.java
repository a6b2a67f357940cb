/*
 * Declares the study product's HTTP endpoints as a Retrofit service interface, each method mapping
 * to one path under /cspro. Retrofit builds the implementation from the annotations. @GET methods
 * put every argument in the query string, and @FormUrlEncoded @POST methods send them as form
 * fields in the body. In both, a null boxed argument (Integer, Long, Float, String) is left out of
 * the request, while a primitive is always sent, 0 included. Observable-returning methods send
 * nothing until subscribed; Call-returning ones run once, through execute() on the calling thread
 * or through enqueue(). Each path starts with a slash, so Retrofit resolves it against the base
 * URL's host root and drops any path the base URL carries.
 */
package com.edu24.data.server.cspro;

import com.edu24.data.server.cspro.entity.CSProBaseResponse;
import com.edu24.data.server.cspro.response.CSProAssistKitRes;
import com.edu24.data.server.cspro.response.CSProCategoryRes;
import com.edu24.data.server.cspro.response.CSProCategoryTips;
import com.edu24.data.server.cspro.response.CSProChapterKnowledgeRes;
import com.edu24.data.server.cspro.response.CSProCheckStudyResultRes;
import com.edu24.data.server.cspro.response.CSProCompleteInfoRes;
import com.edu24.data.server.cspro.response.CSProEvaluateRecordRes;
import com.edu24.data.server.cspro.response.CSProEvaluateReportRes;
import com.edu24.data.server.cspro.response.CSProFeedbackInfoRes;
import com.edu24.data.server.cspro.response.CSProKnowledgeHistoryRes;
import com.edu24.data.server.cspro.response.CSProKnowledgeListRes;
import com.edu24.data.server.cspro.response.CSProLastUserResourceLogRes;
import com.edu24.data.server.cspro.response.CSProMasteryRes;
import com.edu24.data.server.cspro.response.CSProPaperSubmitResultRes;
import com.edu24.data.server.cspro.response.CSProParagraphListRes;
import com.edu24.data.server.cspro.response.CSProPlanInfoListRes;
import com.edu24.data.server.cspro.response.CSProQuestionListRes;
import com.edu24.data.server.cspro.response.CSProResourceDetailBatchRes;
import com.edu24.data.server.cspro.response.CSProResourceDetailRes;
import com.edu24.data.server.cspro.response.CSProReviewListRes;
import com.edu24.data.server.cspro.response.CSProReviewQuestionReportRes;
import com.edu24.data.server.cspro.response.CSProReviewQuestionRes;
import com.edu24.data.server.cspro.response.CSProReviewReportByChapterRes;
import com.edu24.data.server.cspro.response.CSProSaveVideoRecordRes;
import com.edu24.data.server.cspro.response.CSProSelfTabsRes;
import com.edu24.data.server.cspro.response.CSProSelfTskRes;
import com.edu24.data.server.cspro.response.CSProStudyLogChapterRes;
import com.edu24.data.server.cspro.response.CSProStudyLogRes;
import com.edu24.data.server.cspro.response.CSProStudyPlanDetailPreRes;
import com.edu24.data.server.cspro.response.CSProStudyPlanDetailRes;
import com.edu24.data.server.cspro.response.CSProStudyPlanRes;
import com.edu24.data.server.cspro.response.CSProStudyReportDailyRes;
import com.edu24.data.server.cspro.response.CSProStudyReportRes;
import com.edu24.data.server.cspro.response.CSProStudyReportStatisticsRes;
import com.edu24.data.server.cspro.response.CSProStudyReportWeekRes;
import com.edu24.data.server.cspro.response.CSProStudyResourceRes;
import com.edu24.data.server.cspro.response.CSProStudyReviewInfoRes;
import com.edu24.data.server.cspro.response.CSProStudyScheduleEffectiveRes;
import com.edu24.data.server.cspro.response.CSProStudyScheduleRes;
import com.edu24.data.server.cspro.response.CSProStudyScheduleUploadResultRes;
import com.edu24.data.server.cspro.response.CSProStudySettingEffectiveRes;
import com.edu24.data.server.cspro.response.CSProStudySettingRes;
import com.edu24.data.server.cspro.response.CSProSubmitAnswerRes;
import com.edu24.data.server.cspro.response.CSProSubmitEvaluatePaperRes;
import com.edu24.data.server.cspro.response.CSProSubmitEvaluatePaperResultRes;
import com.edu24.data.server.cspro.response.CSProTargetRes;
import com.edu24.data.server.cspro.response.CSProTeacherPlanDetailRes;
import com.edu24.data.server.cspro.response.CSProTodayStudyDataRes;
import com.edu24.data.server.cspro.response.CSProTodayStudyReportRes;
import com.edu24.data.server.cspro.response.CSProPaperRecordListRes;
import com.edu24.data.server.cspro.response.CSProStudyStatusRes;
import com.edu24.data.server.cspro.response.CSProStudyPathRes;
import com.edu24.data.server.cspro.response.CSProUnCompleteDayRes;
import com.edu24.data.server.cspro.response.DoubleRes;
import com.edu24.data.server.response.AnswerListRes;
import com.edu24.data.server.response.BooleanRes;
import com.edu24.data.server.response.CSProKnowledgeMasterRes;
import com.edu24.data.server.response.CSProPlanTipsRes;
import com.edu24.data.server.response.CommonRes;
import com.edu24.data.server.response.HomeworkAnswerDetailRes;
import com.edu24.data.server.response.HomeworkListRes;
import com.edu24.data.server.response.PaperContentRes;
import com.edu24.data.server.response.PaperQuestionAnswerDetailListRes;
import com.edu24.data.server.response.UserQuestionLogRes;
import com.edu24.data.server.sc.reponse.SCBaseResponseRes;
import com.lorlanex.android.platform.server.BaseRes;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/** The CSPro study product's API. */
public interface ICSProApi {

    /**
     * Reads a state keyed by goId and kpId. openAtuoRemove posts the same two keys as form fields,
     * plus isOpen. The reply is parsed as HomeworkAnswerDetailRes.
     */
    @GET("/cspro/atuoRemoveState")
    Observable<HomeworkAnswerDetailRes> atuoRemoveState(@Query("passport") String passport, @Query("goId") long goId, @Query("kpId") long kpId);

    /**
     * categoryId and productId are long primitives, so a caller with no product still sends
     * productId=0 rather than leaving the key out.
     */
    @GET("/cspro/checkBeforeStudy")
    Observable<CSProCheckStudyResultRes> checkBeforeStudy(@Query("passport") String passport, @Query("categoryId") long categoryId, @Query("productId") long productId);

    /**
     * remediationId is an int, unlike most ids here, which are long; a long id must fit the int
     * range before it is passed.
     */
    @GET("/cspro/endRemediationActivityConfirmed")
    Observable<BooleanRes> endRemediationActivityConfirmed(@Query("passport") String passport, @Query("remediationId") int remediationId);

    /**
     * All five ids are long primitives and always reach the query string. A reply of true or false
     * arrives wrapped in BooleanRes.
     */
    @GET("/cspro/errorQuestion")
    Observable<BooleanRes> errorQuestion(@Query("passport") String passport, @Query("goodsId") long goodsId, @Query("productId") long productId, @Query("questionId") long questionId, @Query("topicId") long topicId);

    /**
     * Returns a Call instead of an Observable, so the caller chooses execute() or enqueue(), and a
     * Call object can run only once. Every non-string argument is boxed: passing null for
     * secondCategoryId, for example, drops that field from the body instead of sending 0. A null
     * phone or pictures string is dropped the same way.
     */
    @FormUrlEncoded
    @POST("/cspro/feedback")
    Call<BaseRes> feedback(@Field("phone") String phone, @Field("passport") String passport, @Field("sendString") String sendString, @Field("source") Integer source, @Field("type") Integer type, @Field("pictures") String pictures, @Field("categoryId") Integer categoryId, @Field("productId") Long productId, @Field("goodsId") Long goodsId, @Field("secondCategoryId") Long secondCategoryId);

    /**
     * Keyed by category and goods only; no productId is sent, unlike getStudyReportDaily and
     * getStudyReportWeekly, which add it.
     */
    @GET("/cspro/getAlStudyReport")
    Observable<CSProStudyReportRes> getAlStudyReport(@Query("passport") String passport, @Query("categoryId") long categoryId, @Query("goodsId") long goodsId);

    /**
     * Scoped by the passport alone. getStudySchedule scopes by goodsId and authenticates with
     * authData, and getStudyScheduleSync scopes by goodsId with a passport.
     */
    @GET("/cspro/getAllStudySchedule")
    Observable<CSProStudyScheduleRes> getAllStudySchedule(@Query("passport") String passport);

    /**
     * qidsString packs several question ids into one query value, which Retrofit URL-encodes
     * because the annotation does not set encoded = true.
     */
    @GET("/cspro/getAnswerList")
    Observable<AnswerListRes> getAnswerList(@Query("passport") String passport, @Query("qidsString") String qidsString);

    /**
     * knowledgeId is a String here, while getStudyResource takes it as a long, so it travels as
     * whatever text the caller passes. feedbackMethod is an int sent as given.
     */
    @GET("/cspro/getAssistKitResource")
    Observable<CSProAssistKitRes> getAssistKitResource(@Query("passport") String passport, @Query("categoryId") long categoryId, @Query("knowledgeId") String knowledgeId, @Query("feedbackMethod") int feedbackMethod);

    /**
     * Shares PaperContentRes with getPaperContent, but names the paper by a long paperId rather
     * than by a user-answer id string.
     */
    @GET("/cspro/getChapterReviewPaper")
    Observable<PaperContentRes> getChapterReviewPaper(@Query("passport") String passport, @Query("categoryId") long categoryId, @Query("productId") long productId, @Query("paperId") long paperId);

    /**
     * spanType, beginDate and endDate together choose the window. The dates are plain strings, so
     * their format is whatever the caller builds. getWeekReportStatistics returns the same
     * response type for a startDate/endDate range without a spanType.
     */
    @GET("/cspro/getDailyStatistics")
    Observable<CSProStudyReportStatisticsRes> getDailyStatistics(@Query("passport") String passport, @Query("categoryId") long categoryId, @Query("productId") long productId, @Query("spanType") int spanType, @Query("beginDate") String beginDate, @Query("endDate") String endDate);

    @GET("/cspro/getDeleteUnCompleteDay")
    Observable<CSProUnCompleteDayRes> getDeleteUnCompleteDay(@Query("passport") String passport, @Query("categoryId") long categoryId, @Query("productId") long productId);

    /**
     * answerIdsStr carries several answer ids in one string, and categoryId is sent alongside it
     * as a long primitive.
     */
    @GET("/cspro/getDetailByAnswerIdList")
    Observable<HomeworkAnswerDetailRes> getDetailByAnswerIdList(@Query("passport") String passport, @Query("answerIdsStr") String answerIdsStr, @Query("categoryId") long categoryId);

    /**
     * goodsId is an int here and in the other evaluate-paper calls, while many other calls take it
     * as long; narrowing a long goods id to int changes it once it exceeds the int range.
     */
    @GET("/cspro/getEvaluatePaperByType")
    Observable<CSProSubmitEvaluatePaperRes> getEvaluatePaperByType(@Query("passport") String passport, @Query("goodsId") int goodsId, @Query("type") int type);

    /**
     * fromButton is an int flag sent as given, next to the int goodsId used by the other
     * evaluate-paper calls.
     */
    @GET("/cspro/getEvaluateRecord")
    Observable<CSProEvaluateRecordRes> getEvaluateRecord(@Query("passport") String passport, @Query("goodsId") int goodsId, @Query("fromButton") int fromButton);

    /**
     * type uses the same key as getEvaluatePaperByType and submitCSProEvaluatePaper. userAnswerId
     * is a String, so it is passed through as text with no numeric conversion.
     */
    @GET("/cspro/getEvaluateReport")
    Observable<CSProEvaluateReportRes> getEvaluateReport(@Query("passport") String passport, @Query("type") int type, @Query("userAnswerId") String userAnswerId);

    /**
     * Every filter and paging value is boxed and so optional. With status, keyword and type null,
     * pageNo 1, rowsCount 20 and terminalType non-null, the query holds passport, pageNo=1,
     * rowsCount=20 and terminalType, and nothing else.
     */
    @GET("/cspro/getFeedbackList")
    Observable<CSProFeedbackInfoRes> getFeedbackList(@Query("passport") String passport, @Query("status") Integer status, @Query("keyword") String keyword, @Query("type") Integer type, @Query("pageNo") Integer pageNo, @Query("rowsCount") Integer rowsCount, @Query("terminalType") Integer terminalType);

    /**
     * weekOfFirstDate and weekOfLastDate bound one week as strings. The result is parsed as
     * CSProStudyReportWeekRes, not as the statistics type the other range calls use.
     */
    @GET("/cspro/getGoodsStatistics")
    Observable<CSProStudyReportWeekRes> getGoodsStatistics(@Query("passport") String passport, @Query("goodsId") long goodsId, @Query("weekOfFirstDate") String weekOfFirstDate, @Query("weekOfLastDate") String weekOfLastDate);

    /**
     * Needs category, goods and product ids, all long primitives and so always present in the
     * query.
     */
    @GET("/cspro/getHomeworkCompleteInfos")
    Observable<CSProCompleteInfoRes> getHomeworkCompleteInfos(@Query("passport") String passport, @Query("categoryId") long categoryId, @Query("goodsId") long goodsId, @Query("productId") long productId);

    /**
     * userAnswerId and paperId are Strings here. getHomeworkListByIdsSyn sends its ids under other
     * keys (qids, userAnswerLong, paperIdLong), so switching between the two changes the request,
     * not just how it is run.
     */
    @GET("/cspro/getHomeworkListByIds")
    Observable<HomeworkListRes> getHomeworkListByIds(@Query("passport") String passport, @Query("qidsString") String qidsString, @Query("userAnswerId") String userAnswerId, @Query("paperId") String paperId);

    /**
     * Call-returning lookup with Long ids: a null userAnswerLong or paperIdLong is left out of the
     * query, while qids, if non-null, is always sent.
     */
    @GET("/cspro/getHomeworkListByIdsSyn")
    Call<HomeworkListRes> getHomeworkListByIdsSyn(@Query("passport") String passport, @Query("qids") String qids, @Query("userAnswerLong") Long userAnswerLong, @Query("paperIdLong") Long paperIdLong);

    /**
     * startDate and endDate are strings in the caller's format; productId comes last in the
     * signature, after the dates.
     */
    @GET("/cspro/getKnowledgeHistory")
    Observable<CSProKnowledgeHistoryRes> getKnowledgeHistory(@Query("passport") String passport, @Query("categoryId") long categoryId, @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("productId") long productId);

    /**
     * page and size are int primitives and always sent. getUserFixReview returns the same
     * CSProReviewListRes but pages with pageNo and num instead.
     */
    @GET("/cspro/getKnowledgeMasteryList")
    Observable<CSProReviewListRes> getKnowledgeMasteryList(@Query("passport") String passport, @Query("categoryId") long categoryId, @Query("productId") long productId, @Query("type") int type, @Query("page") int page, @Query("size") int size);

    /**
     * resourceIdListString and resourceTypeListString travel as two separate query values.
     * getKnowledgeResourceBatchSyn sends exactly the same keys and returns the same response type,
     * so the two differ only in Observable versus Call.
     */
    @GET("/cspro/getKnowledgeResourceBatch")
    Observable<CSProResourceDetailBatchRes> getKnowledgeResourceBatch(@Query("passport") String passport, @Query("categoryId") long categoryId, @Query("resourceIdListString") String resourceIdListString, @Query("resourceTypeListString") String resourceTypeListString, @Query("productId") long productId);

    /**
     * Same request as getKnowledgeResourceBatch, run through a Call, which suits code that must
     * block for the result on a background thread.
     */
    @GET("/cspro/getKnowledgeResourceBatchSyn")
    Call<CSProResourceDetailBatchRes> getKnowledgeResourceBatchSyn(@Query("passport") String passport, @Query("categoryId") long categoryId, @Query("resourceIdListString") String resourceIdListString, @Query("resourceTypeListString") String resourceTypeListString, @Query("productId") long productId);

    /**
     * Single-resource lookup: resourceId and type pick the resource, and kpId is sent with them.
     * The reply type differs from the batch calls above.
     */
    @GET("/cspro/getKnowledgeResourceByIdAndType")
    Observable<CSProResourceDetailRes> getKnowledgeResourceByIdAndType(@Query("passport") String passport, @Query("categoryId") long categoryId, @Query("resourceId") long resourceId, @Query("type") int type, @Query("kpId") long kpId);

    @GET("/cspro/getLastUserResourceLog")
    Observable<CSProLastUserResourceLogRes> getLastUserResourceLog(@Query("passport") String passport, @Query("goodsId") long goodsId, @Query("productId") long productId, @Query("resourceId") long resourceId);

    /**
     * pathId is a long primitive; getStudyPathResource sends the same key to fetch the resources
     * of a path.
     */
    @GET("/cspro/getMasteryByPathId")
    Observable<CSProMasteryRes> getMasteryByPathId(@Query("passport") String passport, @Query("categoryId") long categoryId, @Query("productId") long productId, @Query("pathId") long pathId);

    /**
     * The id list goes under the key id_str, and productId and isGetFeedback are boxed, so null
     * leaves them out. getPaperAnswerDetailSyn instead sends userAnswerId and qidsString with
     * primitive productId and isGetFeedback, which are always sent.
     */
    @GET("/cspro/getPaperAnswerDetail")
    Observable<PaperQuestionAnswerDetailListRes> getPaperAnswerDetail(@Query("passport") String passport, @Query("id_str") String id_str, @Query("productId") Long productId, @Query("isGetFeedback") Integer isGetFeedback, @Query("qids") String qids);

    /**
     * Call-returning answer-detail lookup whose productId and isGetFeedback are primitives, so
     * both appear in every request, 0 included.
     */
    @GET("/cspro/getPaperAnswerDetailSyn")
    Call<PaperQuestionAnswerDetailListRes> getPaperAnswerDetailSyn(@Query("passport") String passport, @Query("userAnswerId") String userAnswerId, @Query("productId") long productId, @Query("isGetFeedback") int isGetFeedback, @Query("qidsString") String qidsString);

    /**
     * categoryId is an int and comes first, before passport, unlike most methods here. Positional
     * callers must follow this exact order, since swapping int and String arguments will not
     * compile but reordering the long productId would.
     */
    @GET("/cspro/getPaperContent")
    Observable<PaperContentRes> getPaperContent(@Query("categoryId") int categoryId, @Query("passport") String passport, @Query("paperUserAnswerId") String paperUserAnswerId, @Query("productId") long productId);

    /**
     * goodsId is an int here while categoryId and productId are long.
     */
    @GET("/cspro/getPlanInfo")
    Observable<CSProTeacherPlanDetailRes> getPlanInfo(@Query("passport") String passport, @Query("categoryId") long categoryId, @Query("productId") long productId, @Query("goodsId") int goodsId);

    @GET("/cspro/getPlanInfoListByGoodsId")
    Observable<CSProPlanInfoListRes> getPlanInfoListByGoodsId(@Query("passport") String passport, @Query("goodsId") long goodsId);

    /**
     * Call-returning; paramsStr bundles the request's parameters into one string value instead of
     * separate keys.
     */
    @GET("/cspro/getQuestionList")
    Call<HomeworkListRes> getQuestionList(@Query("passport") String passport, @Query("paramsStr") String paramsStr);

    /**
     * categoryId, objType and type are ints and objId is a long; all four are primitives and
     * always sent.
     */
    @GET("/cspro/getQuestionListByObjType")
    Observable<CSProQuestionListRes> getQuestionListByObjType(@Query("passport") String passport, @Query("categoryId") int categoryId, @Query("objId") long objId, @Query("objType") int objType, @Query("type") int type);

    /**
     * Sends five ids, all long primitives. secondCategoryId is always present here, whereas
     * feedback takes it as a nullable Long.
     */
    @GET("/cspro/getRecommendPlanSetting")
    Observable<CommonRes> getRecommendPlanSetting(@Query("passport") String passport, @Query("goodsId") long goodsId, @Query("categoryId") long categoryId, @Query("productId") long productId, @Query("secondCategoryId") long secondCategoryId);

    /**
     * Call-returning; kpId and resourceId together pick the paragraphs, alongside categoryId.
     */
    @GET("/cspro/getResourceParagraphs")
    Call<CSProParagraphListRes> getResourceParagraphs(@Query("passport") String passport, @Query("categoryId") long categoryId, @Query("kpId") long kpId, @Query("resourceId") long resourceId);

    /**
     * isSkipped is an int flag, not a boolean, so the caller passes a number such as 0 or 1.
     */
    @GET("/cspro/getReviewQuestion")
    Observable<CSProReviewQuestionRes> getReviewQuestion(@Query("passport") String passport, @Query("categoryId") long categoryId, @Query("productId") long productId, @Query("isSkipped") int isSkipped);

    /**
     * productCategoryId and reviewId use the same keys that uploadSelectedReviewKnowledge posts.
     * periodId and reviewId are ints, while the two ids around them are longs.
     */
    @GET("/cspro/getReviewQuestionReport")
    Observable<CSProReviewQuestionReportRes> getReviewQuestionReport(@Query("passport") String passport, @Query("productCategoryId") long productCategoryId, @Query("periodId") int periodId, @Query("productChapterId") long productChapterId, @Query("reviewId") int reviewId, @Query("userAnswerHomeWorkId") long userAnswerHomeWorkId);

    /**
     * examMainId is an int, while paperId and productChapterId are longs; all are always sent.
     */
    @GET("/cspro/getReviewReportByChapter")
    Observable<CSProReviewReportByChapterRes> getReviewReportByChapter(@Query("passport") String passport, @Query("productCategoryId") long productCategoryId, @Query("examMainId") int examMainId, @Query("paperId") long paperId, @Query("productChapterId") long productChapterId);

    /**
     * The query key chapter0ssectionId is exactly the annotation's text. Retrofit uses that value,
     * not the Java parameter name, so renaming the parameter leaves the request unchanged.
     * allWeKnow is an int flag.
     */
    @GET("/cspro/getSelfPathIntensiveTeachingBySectionId")
    Observable<CSProKnowledgeListRes> getSelfPathIntensiveTeachingBySectionId(@Query("passport") String passport, @Query("secondCategoryId") long secondCategoryId, @Query("chapter0ssectionId") long chapter0ssectionId, @Query("allWeKnow") int allWeKnow, @Query("productId") long productId);

    @GET("/cspro/getSelfPathIntensiveTeachingChapter")
    Observable<CSProStudyLogChapterRes> getSelfPathIntensiveTeachingChapter(@Query("passport") String passport, @Query("secondCategoryId") long secondCategoryId, @Query("productId") long productId);

    /**
     * mainCategoryId and deriveCategoryId are the only ids sent; no productId or goodsId.
     */
    @GET("/cspro/getSelfPathTabs")
    Observable<CSProSelfTabsRes> getSelfPathTabs(@Query("passport") String passport, @Query("mainCategoryId") long mainCategoryId, @Query("deriveCategoryId") long deriveCategoryId);

    /**
     * selfTaskType is an int that selects the task kind; categoryId and productId are always sent
     * with it.
     */
    @GET("/cspro/getSelfTaskByType")
    Observable<CSProSelfTskRes> getSelfTaskByType(@Query("passport") String passport, @Query("categoryId") long categoryId, @Query("productId") long productId, @Query("selfTaskType") int selfTaskType);

    /**
     * The payload sits inside the generic SCBaseResponseRes envelope rather than in a dedicated
     * CSPro response class. getStudyPlanDetailV5, handleGoodsKnowledgeMasterPopup,
     * judgeOrderGoodsKnowledgeMasterPopup and recommondCategory use the same envelope.
     */
    @GET("/cspro/getSettingPlanTips")
    Observable<SCBaseResponseRes<CSProPlanTipsRes>> getSettingPlanTips(@Query("passport") String passport, @Query("categoryId") long categoryId, @Query("productId") long productId, @Query("tipsType") int tipsType);

    /**
     * date is a single string day, and productId follows it in the signature.
     */
    @GET("/cspro/getStudyLog")
    Observable<CSProStudyLogRes> getStudyLog(@Query("passport") String passport, @Query("categoryId") long categoryId, @Query("date") String date, @Query("productId") long productId);

    /**
     * All ids and paging values are boxed, so a null pageSize or productId is omitted from the
     * query. getNewStudyLogByPaging sends the same five keys but parses the reply as
     * CSProNewStudyLogRes.
     */
    @GET("/cspro/getStudyLogByPaging")
    Observable<CSProStudyLogRes> getStudyLogByPaging(@Query("passport") String passport, @Query("categoryId") Long categoryId, @Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize, @Query("productId") Long productId);

    /**
     * id and type together pick the section; every argument is boxed and is dropped when null.
     */
    @GET("/cspro/getStudyLogBySectionId")
    Observable<CSProKnowledgeListRes> getStudyLogBySectionId(@Query("passport") String passport, @Query("categoryId") Long categoryId, @Query("id") Long id, @Query("type") Integer type, @Query("productId") Long productId);

    /**
     * subjectId is a nullable Long and the only filter besides passport.
     */
    @GET("/cspro/getStudyLogChapter")
    Observable<CSProStudyLogChapterRes> getStudyLogChapter(@Query("passport") String passport, @Query("subjectId") Long subjectId);

    /**
     * Resources of a study path by pathId. getStudyResource returns the same CSProStudyResourceRes
     * for a knowledgeId instead.
     */
    @GET("/cspro/getStudyPathResource")
    Observable<CSProStudyResourceRes> getStudyPathResource(@Query("passport") String passport, @Query("categoryId") long categoryId, @Query("pathId") long pathId, @Query("productId") long productId);

    /**
     * V5 plan detail for one date string, returned inside the SCBaseResponseRes envelope.
     */
    @GET("/cspro/getStudyPlanDetailV5")
    Observable<SCBaseResponseRes<CSProStudyPlanDetailRes>> getStudyPlanDetailV5(@Query("passport") String passport, @Query("categoryId") long categoryId, @Query("date") String date, @Query("productId") long productId);

    /**
     * Plan list over a startDate to endDate range, both strings, with categoryId first and
     * productId last.
     */
    @GET("/cspro/getStudyPlanListV3")
    Observable<CSProStudyPlanRes> getStudyPlanListV3(@Query("passport") String passport, @Query("categoryId") long categoryId, @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("productId") long productId);

    /**
     * The category id goes under productCategoryId here, not categoryId, and only a startDate is
     * sent.
     */
    @GET("/cspro/getStudyPlanPreDetail")
    Observable<CSProStudyPlanDetailPreRes> getStudyPlanPreDetail(@Query("passport") String passport, @Query("productCategoryId") long productCategoryId, @Query("startDate") String startDate, @Query("productId") long productId);

    /**
     * The start key is StartDate with a capital S, while endDate is lowercase. The server receives
     * those keys exactly, unlike getStudyPlanListV3, which sends startDate.
     */
    @GET("/cspro/getStudyPlanPreList")
    Observable<CSProStudyPlanRes> getStudyPlanPreList(@Query("passport") String passport, @Query("productCategoryId") long productCategoryId, @Query("StartDate") String StartDate, @Query("endDate") String endDate, @Query("productId") long productId);

    /**
     * Daily and weekly reports share CSProStudyReportDailyRes. getStudyReportWeekly adds startDate
     * and endDate to the same three ids.
     */
    @GET("/cspro/getStudyReportDaily")
    Observable<CSProStudyReportDailyRes> getStudyReportDaily(@Query("passport") String passport, @Query("categoryId") long categoryId, @Query("productId") long productId, @Query("goodsId") long goodsId);

    /**
     * Same three ids as getStudyReportDaily, followed by startDate and endDate strings.
     */
    @GET("/cspro/getStudyReportWeekly")
    Observable<CSProStudyReportDailyRes> getStudyReportWeekly(@Query("passport") String passport, @Query("categoryId") long categoryId, @Query("productId") long productId, @Query("goodsId") long goodsId, @Query("startDate") String startDate, @Query("endDate") String endDate);

    /**
     * Resources of one knowledge point, with knowledgeId as a long primitive.
     */
    @GET("/cspro/getStudyResource")
    Observable<CSProStudyResourceRes> getStudyResource(@Query("passport") String passport, @Query("categoryId") long categoryId, @Query("knowledgeId") long knowledgeId, @Query("productId") long productId);

    @GET("/cspro/getStudyReviewInfo")
    Observable<CSProStudyReviewInfoRes> getStudyReviewInfo(@Query("passport") String passport, @Query("categoryId") long categoryId, @Query("goodsId") int goodsId, @Query("productId") long productId);

    /**
     * Authenticates with authData rather than passport. getStudyScheduleSync sends goodsId with a
     * passport, so the two calls need different credentials.
     */
    @GET("/cspro/getStudySchedule")
    Observable<CSProStudyScheduleRes> getStudySchedule(@Query("goodsId") int goodsId, @Query("authData") String authData);

    /**
     * Call-returning schedule lookup by goodsId and passport.
     */
    @GET("/cspro/getStudyScheduleSync")
    Call<CSProStudyScheduleRes> getStudyScheduleSync(@Query("goodsId") int goodsId, @Query("passport") String passport);

    /**
     * productId comes before passport in this signature. getStudySettingV3ASyn has the same keys
     * and order and returns a Call.
     */
    @GET("/cspro/getStudySettingV3")
    Observable<CSProStudySettingRes> getStudySettingV3(@Query("productId") long productId, @Query("passport") String passport);

    @GET("/cspro/getStudySettingV3ASyn")
    Call<CSProStudySettingRes> getStudySettingV3ASyn(@Query("productId") long productId, @Query("passport") String passport);

    /**
     * currentDate comes right after passport, ahead of the ids, while the other today calls take
     * date last.
     */
    @GET("/cspro/getTodayStudyData")
    Observable<CSProTodayStudyDataRes> getTodayStudyData(@Query("passport") String passport, @Query("currentDate") String currentDate, @Query("categoryId") long categoryId, @Query("productId") long productId);

    /**
     * date is last here and in getTodayStudyStatus; both send categoryId and productId as long
     * primitives.
     */
    @GET("/cspro/getTodayStudyPath")
    Observable<CSProStudyPathRes> getTodayStudyPath(@Query("passport") String passport, @Query("categoryId") long categoryId, @Query("productId") long productId, @Query("date") String date);

    @GET("/cspro/getTodayStudyStatus")
    Observable<CSProStudyStatusRes> getTodayStudyStatus(@Query("passport") String passport, @Query("categoryId") long categoryId, @Query("productId") long productId, @Query("date") String date);

    @GET("/cspro/isHaveStudyReport")
    Observable<BooleanRes> isHaveStudyReport(@Query("passport") String passport, @Query("categoryId") long categoryId, @Query("productId") long productId);

    @GET("/cspro/getTodayStudyReport")
    Observable<CSProTodayStudyReportRes> getTodayStudyReport(@Query("passport") String passport, @Query("categoryId") long categoryId, @Query("productId") long productId);

    /**
     * Keyed by productCategoryId and paperId; both are always sent.
     */
    @GET("/cspro/getUserAllPlanLearningProgress")
    Observable<CSProTargetRes> getUserAllPlanLearningProgress(@Query("passport") String passport, @Query("productCategoryId") long productCategoryId, @Query("paperId") long paperId);

    /**
     * secondCategoryId is a nullable Integer, so null leaves it out and the request is scoped by
     * goodsId alone.
     */
    @GET("/cspro/getUserCategory")
    Observable<CSProCategoryRes> getUserCategory(@Query("passport") String passport, @Query("goodsId") long goodsId, @Query("secondCategoryId") Integer secondCategoryId);

    /**
     * categoryIds holds several ids in one string, and goodsId is an int here.
     */
    @GET("/cspro/getUserExpireCategory")
    Observable<CSProCategoryRes> getUserExpireCategory(@Query("passport") String passport, @Query("goodsId") int goodsId, @Query("categoryIds") String categoryIds);

    /**
     * Pages with pageNo and num, both int primitives, and shares CSProReviewListRes with
     * getKnowledgeMasteryList.
     */
    @GET("/cspro/getUserFixReview")
    Observable<CSProReviewListRes> getUserFixReview(@Query("passport") String passport, @Query("categoryId") long categoryId, @Query("goodsId") int goodsId, @Query("productId") long productId, @Query("pageNo") int pageNo, @Query("num") int num);

    /**
     * questionIds packs several ids into one string. saveUserQuestionLog posts logs as a
     * jsonLogList string.
     */
    @GET("/cspro/getUserQuestionLog")
    Observable<UserQuestionLogRes> getUserQuestionLog(@Query("passport") String passport, @Query("questionIds") String questionIds);

    /**
     * The three getV3...ChapterTree calls take the same four ids and return
     * CSProChapterKnowledgeRes. chapterAllQuestionsTreeByCategoryId returns it too but keys by
     * knowledgeId and chapterId.
     */
    @GET("/cspro/getV3CollectChapterTree")
    Observable<CSProChapterKnowledgeRes> getV3CollectChapterTree(@Query("passport") String passport, @Query("goodsId") long goodsId, @Query("categoryId") long categoryId, @Query("productId") long productId);

    @GET("/cspro/getV3UserKnowledgeChapterTree")
    Observable<CSProChapterKnowledgeRes> getV3UserKnowledgeChapterTree(@Query("passport") String passport, @Query("goodsId") long goodsId, @Query("categoryId") long categoryId, @Query("productId") long productId);

    @GET("/cspro/getV3WrongChapterTree")
    Observable<CSProChapterKnowledgeRes> getV3WrongChapterTree(@Query("passport") String passport, @Query("goodsId") long goodsId, @Query("categoryId") long categoryId, @Query("productId") long productId);

    /**
     * settingJson carries a JSON document as one URL-encoded query value. The estimate comes back
     * as DoubleRes.
     */
    @GET("/cspro/getWeekEstimateLength")
    Observable<DoubleRes> getWeekEstimateLength(@Query("passport") String passport, @Query("goodsId") int goodsId, @Query("categoryId") int categoryId, @Query("productId") long productId, @Query("settingJson") String settingJson);

    /**
     * Same response type as getDailyStatistics; the range is startDate to endDate with no
     * spanType.
     */
    @GET("/cspro/getWeekReportStatistics")
    Observable<CSProStudyReportStatisticsRes> getWeekReportStatistics(@Query("passport") String passport, @Query("categoryId") long categoryId, @Query("productId") long productId, @Query("startDate") String startDate, @Query("endDate") String endDate);

    /**
     * isSave is an int flag. judgeOrderGoodsKnowledgeMasterPopup asks about the same popup with an
     * orderId instead.
     */
    @GET("/cspro/handleGoodsKnowledgeMasterPopup")
    Observable<SCBaseResponseRes<CSProKnowledgeMasterRes>> handleGoodsKnowledgeMasterPopup(@Query("passport") String passport, @Query("goodsId") int goodsId, @Query("isSave") int isSave);

    /**
     * Submits answers by GET, so the json answer payload is URL-encoded into the query string, and
     * its length adds to the URL. Start and end times are longs, and usetime is an int.
     */
    @GET("/cspro/homeworkGroupByPathIdSubmit")
    Observable<CSProSubmitAnswerRes> homeworkGroupByPathIdSubmit(@Query("passport") String passport, @Query("categoryId") int categoryId, @Query("answerStartTime") long answerStartTime, @Query("answerEndTime") long answerEndTime, @Query("type") int type, @Query("json") String json, @Query("productId") long productId, @Query("goodsId") int goodsId, @Query("usetime") int usetime);

    /**
     * goodsId is an int; the answer arrives as BooleanRes.
     */
    @GET("/cspro/isCSProOpen")
    Observable<BooleanRes> isCSProOpen(@Query("passport") String passport, @Query("goodsId") int goodsId);

    /**
     * setId is a long primitive and the only key besides passport.
     */
    @GET("/cspro/isEffective")
    Observable<CSProStudyScheduleEffectiveRes> isEffective(@Query("passport") String passport, @Query("setId") long setId);

    /**
     * goodsId is a long here; the reply is the generic CommonRes.
     */
    @GET("/cspro/isFirstPlanning")
    Observable<CommonRes> isFirstPlanning(@Query("passport") String passport, @Query("goodsId") long goodsId);

    /**
     * settingId is a long primitive and the only key besides passport.
     */
    @GET("/cspro/isStudySettingEffectiveV3")
    Observable<CSProStudySettingEffectiveRes> isStudySettingEffectiveV3(@Query("passport") String passport, @Query("settingId") long settingId);

    @GET("/cspro/judgeOrderGoodsKnowledgeMasterPopup")
    Observable<SCBaseResponseRes<CSProKnowledgeMasterRes>> judgeOrderGoodsKnowledgeMasterPopup(@Query("passport") String passport, @Query("goodsId") int goodsId, @Query("orderId") int orderId);

    /**
     * Form post writing the isOpen flag for a goId/kpId pair, the same keys atuoRemoveState reads
     * with.
     */
    @FormUrlEncoded
    @POST("/cspro/openAtuoRemove")
    Observable<BaseRes> openAtuoRemove(@Field("passport") String passport, @Field("goId") long goId, @Field("kpId") long kpId, @Field("isOpen") int isOpen);

    /**
     * goodsId is an int, and the reply is wrapped in SCBaseResponseRes<CSProCategoryTips>.
     */
    @GET("/cspro/recommondCategory")
    Observable<SCBaseResponseRes<CSProCategoryTips>> recommondCategory(@Query("passport") String passport, @Query("goodsId") int goodsId);

    /**
     * speed is a nullable Float and pathId a nullable Long, so null leaves those fields out of the
     * body, as it does for the planDate and videoLength strings. Every primitive field is always
     * sent. length and position are longs, while videoLength is a String.
     */
    @FormUrlEncoded
    @POST("/cspro/saveCSProVideoRecord")
    Observable<CSProSaveVideoRecordRes> saveCSProVideoRecord(@Field("passport") String passport, @Field("categoryId") int categoryId, @Field("resourceId") long resourceId, @Field("resourceType") int resourceType, @Field("startTime") long startTime, @Field("status") int status, @Field("length") long length, @Field("position") long position, @Field("type") int type, @Field("speed") Float speed, @Field("videoLength") String videoLength, @Field("productId") long productId, @Field("pathSource") int pathSource, @Field("planDate") String planDate, @Field("goodsId") long goodsId, @Field("pathId") Long pathId);

    /**
     * Authenticates with authData, like getStudySchedule. Settings and notices each travel as one
     * string field, with goodsId as an int.
     */
    @FormUrlEncoded
    @POST("/cspro/saveStudySchedule")
    Observable<CSProStudyScheduleUploadResultRes> saveStudySchedule(@Field("dailyStudySettingBeanString") String dailyStudySettingBeanString, @Field("goodsId") int goodsId, @Field("noticeString") String noticeString, @Field("authData") String authData);

    /**
     * The reply is CSProBaseResponse<Long>, a generic envelope around a Long value. isCut is a
     * nullable Integer and is dropped when null.
     */
    @FormUrlEncoded
    @POST("/cspro/saveStudySettingV5")
    Observable<CSProBaseResponse<Long>> saveStudySettingV5(@Field("passport") String passport, @Field("goodsId") long goodsId, @Field("categoryId") long categoryId, @Field("productId") long productId, @Field("dailyStudySetting") String dailyStudySetting, @Field("isCut") Integer isCut);

    /**
     * The logs travel as one jsonLogList string field, and the result arrives as BooleanRes.
     */
    @FormUrlEncoded
    @POST("/cspro/saveUserQuestionLog")
    Observable<BooleanRes> saveUserQuestionLog(@Field("passport") String passport, @Field("jsonLogList") String jsonLogList);

    /**
     * Of its seventeen fields only passport, jsonAnswerList, questionIds and planDate are objects.
     * Every numeric field is a primitive and always sent, so an unknown chapterId goes out as 0.
     */
    @FormUrlEncoded
    @POST("/cspro/submitAlPaper")
    Observable<CSProPaperSubmitResultRes> submitAlPaper(@Field("passport") String passport, @Field("needFeedback") int needFeedback, @Field("categoryId") int categoryId, @Field("paperId") int paperId, @Field("paperType") int paperType, @Field("startTime") long startTime, @Field("endTime") long endTime, @Field("jsonAnswerList") String jsonAnswerList, @Field("chapterId") int chapterId, @Field("source") int source, @Field("productId") long productId, @Field("goodsId") int goodsId, @Field("questionIds") String questionIds, @Field("pathId") long pathId, @Field("pathSource") int pathSource, @Field("planDate") String planDate, @Field("usetime") int usetime);

    /**
     * Evaluate-paper submission: int goodsId and type, long paperId, answers in the json string,
     * plus long start and end times and an int usetime.
     */
    @FormUrlEncoded
    @POST("/cspro/submitCSProEvaluatePaper")
    Observable<CSProSubmitEvaluatePaperResultRes> submitCSProEvaluatePaper(@Field("passport") String passport, @Field("goodsId") int goodsId, @Field("type") int type, @Field("paperId") long paperId, @Field("json") String json, @Field("startTime") long startTime, @Field("endTime") long endTime, @Field("usetime") int usetime);

    /**
     * Nearly every field is boxed, so callers drop what they lack by passing null. For example,
     * reviewId null and pathId null leave those two keys out, while resourceId, a long primitive,
     * is always sent.
     */
    @FormUrlEncoded
    @POST("/cspro/submitCSProHomework")
    Observable<CSProSubmitAnswerRes> submitCSProHomework(@Field("passport") String passport, @Field("categoryId") Integer categoryId, @Field("resourceId") long resourceId, @Field("answerStartTime") Long answerStartTime, @Field("answerEndTime") Long answerEndTime, @Field("type") Integer type, @Field("json") String json, @Field("needFeedback") Integer needFeedback, @Field("productId") Long productId, @Field("reviewId") Integer reviewId, @Field("pathSource") Integer pathSource, @Field("planDate") String planDate, @Field("id") Long id, @Field("videoStartPlayTime") String videoStartPlayTime, @Field("pathId") Integer pathId, @Field("goodsId") Integer goodsId, @Field("usetime") Integer usetime, @Field("doneSource") Integer doneSource, @Field("errorType") Integer errorType, @Field("objId") Integer objId, @Field("homeworkId") Long homeworkId, @Field("userAnswerId") String userAnswerId);

    /**
     * uid is a nullable Long; status and readStatus are separate Integers, so either one can be
     * updated alone by passing null for the other.
     */
    @FormUrlEncoded
    @POST("/cspro/updateFeedbackStatus")
    Observable<BooleanRes> updateFeedbackStatus(@Field("passport") String passport, @Field("uid") Long uid, @Field("status") Integer status, @Field("readStatus") Integer readStatus);

    /**
     * json comes before passport in this signature, the reverse of most methods, and productId is
     * a long primitive.
     */
    @FormUrlEncoded
    @POST("/cspro/uploadQuestionStudyLog")
    Observable<BaseRes> uploadQuestionStudyLog(@Field("json") String json, @Field("passport") String passport, @Field("productId") long productId);

    /**
     * Posts productCategoryId and reviewId under the keys getReviewQuestionReport reads. The
     * selection travels as one uploadJsonStr field.
     */
    @FormUrlEncoded
    @POST("/cspro/uploadSelectedReviewKnowledge")
    Observable<BaseRes> uploadSelectedReviewKnowledge(@Field("passport") String passport, @Field("productCategoryId") long productCategoryId, @Field("knowledgePeriodId") long knowledgePeriodId, @Field("reviewId") int reviewId, @Field("uploadJsonStr") String uploadJsonStr);

    /** The question set's paper records (做题记录) of a subject. */
    @GET("/cspro/getPaperAnswerSummaryList")
    Observable<CSProPaperRecordListRes> getPaperAnswerSummaryList(@Query("passport") String passport, @Query("categoryId") long categoryId, @Query("productId") long productId, @Query("goodsId") long goodsId);

    /** The chapter and knowledge tree of a subject's questions, for the question set. */
    @GET("/cspro/chapterAllQuestionsTreeByCategoryId")
    Observable<CSProChapterKnowledgeRes> chapterAllQuestionsTreeByCategoryId(@Query("passport") String passport, @Query("goodsId") long goodsId, @Query("knowledgeId") long knowledgeId, @Query("chapterId") long chapterId);

    /** The new-edition study log, a page of dates with the tasks studied on each. */
    @GET("/cspro/getNewStudyLogByPaging")
    Observable<com.edu24.data.server.cspro.response.CSProNewStudyLogRes> getNewStudyLogByPaging(@Query("passport") String passport, @Query("categoryId") Long categoryId, @Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize, @Query("productId") Long productId);

    /** The question set's custom (photo) homework of a subject. */
    @GET("/cspro/getSelfHomeworkList")
    Observable<com.lorlanex.android.studycenter.response.CSProCustomHomeworkListRes> getSelfHomeworkList(@Query("passport") String passport, @Query("categoryId") long categoryId, @Query("productId") long productId, @Query("goodsId") long goodsId);

    /** The chapter exercise filter's question types. */
    @GET("/cspro/getExerciseQuestionTypes")
    Observable<com.lorlanex.android.studycenter.response.CSProExerciseQuestionTypeRes> getExerciseQuestionTypes();

    /** The chapter exercise filter's question states (not done, wrong, ...). */
    @GET("/cspro/getQuestionStatusList")
    Observable<com.lorlanex.android.studycenter.response.CSProExerciseQuestionTypeRes> getQuestionStatusList();

    /** The user's saved chapter exercise filter. */
    @GET("/cspro/getAlUserChapterExerciseSelectLogByUid")
    Observable<com.lorlanex.android.studycenter.response.CSProUserChapterExerciseLogRes> getAlUserChapterExerciseSelectLogByUid(@Query("passport") String passport);

    /** The chapter's questions (ids, comma separated) that pass the filter, at most questionCount of them. */
    @FormUrlEncoded
    @POST("/cspro/filterChapterExerciseQuestionIdsByCondition")
    Observable<com.lorlanex.android.studycenter.response.CSProQuestionIdListRes> filterChapterExerciseQuestionIdsByCondition(@Field("passport") String passport, @Field("questionIds") String questionIds, @Field("questionTypes") String questionTypes, @Field("questionStatus") Integer questionStatus, @Field("questionCount") Integer questionCount, @Field("productId") Long productId);

    /** Saves the user's chapter exercise filter. */
    @FormUrlEncoded
    @POST("/cspro/savealUserChapterExerciseSelectLog")
    Observable<BaseRes> savealUserChapterExerciseSelectLog(@Field("passport") String passport, @Field("questionTypes") String questionTypes, @Field("questionStatus") Integer questionStatus, @Field("questionCount") Integer questionCount);
}
