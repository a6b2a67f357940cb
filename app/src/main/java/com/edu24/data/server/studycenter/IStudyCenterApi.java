package com.edu24.data.server.studycenter;

import com.edu24.data.server.cspro.response.CSProChapterKnowledgeRes;
import com.edu24.data.server.cspro.response.CSProParagraphListRes;
import com.edu24.data.server.response.BooleanRes;
import com.edu24.data.server.response.CSCategoryTotalBeanListRes;
import com.edu24.data.server.response.CourseQrCodeRes;
import com.edu24.data.server.response.EvaluateListRes;
import com.edu24.data.server.response.GoodsDetailInfoRes;
import com.edu24.data.server.response.IntRes;
import com.edu24.data.server.response.PaperAnswerInfoRes;
import com.edu24.data.server.response.RecordSynPlayLogListRes;
import com.edu24.data.server.response.SaveVideoLogRes;
import com.edu24.data.server.response.SubmitAnswerRes;
import com.edu24.data.server.response.SubmitEvaluateRes;
import com.edu24.data.server.response.UserIntentionRes;
import com.edu24.data.server.response.VideoLogBatchUploadRes;
import com.edu24.data.server.sc.reponse.SCBaseResponseRes;
import com.edu24.data.server.sc.reponse.SCCategoryGroupInfoRes;
import com.edu24.data.server.sc.reponse.SCCourseDetailRes;
import com.edu24.data.server.sc.reponse.SCCourseDownloadListRes;
import com.edu24.data.server.sc.reponse.SCCourseUpdateRes;
import com.edu24.data.server.sc.reponse.SCFileResourceRes;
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
import com.edu24.data.server.study.response.LiveCalendarRes;
import com.edu24.data.server.study.response.LiveCalendarTipRes;
import com.edu24.data.server.studycenter.response.QuestionSetRecordRes;
import com.edu24.data.server.studycenter.response.SCBulletDetailsRes;
import com.edu24.data.server.studycenter.response.SCDiscussBoardListRes;
import com.edu24.data.server.studycenter.response.SCGoodsGroupInfoRes;
import com.edu24.data.server.studycenter.response.SCMockTestRes;
import com.edu24.data.server.studycenter.response.SCQSHomeworkSecondRes;
import com.edu24.data.server.studycenter.response.SCQuestionSetHomeworkRes;
import com.edu24.data.server.studycenter.response.SCSubmitAnswerRes;
import com.edu24.data.server.wechatsale.response.WechatSaleRes;
import com.lorlanex.android.platform.server.BaseRes;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/** The study center's API on the japi domain. */
public interface IStudyCenterApi {

    @FormUrlEncoded
    @POST("/studycenter/batchDownloadResourceByProductId")
    Observable<SCCourseDownloadListRes> batchDownloadResourceByProductId(@Field("passport") String passport, @Field("arg1") Integer arg1, @Field("lessonType") Integer lessonType, @Field("productId") Integer productId);

    @FormUrlEncoded
    @POST("/studycenter/batchUploadVideoLog")
    Observable<VideoLogBatchUploadRes> batchUploadVideoLog(@Field("passport") String passport, @Field("uploadDPLogString") String uploadDPLogString);

    @FormUrlEncoded
    @POST("/studycenter/cancelHideGoods")
    Observable<BaseRes> cancelHideGoods(@Field("goodsId") int goodsId, @Field("buyOrderId") int buyOrderId, @Field("buyType") int buyType, @Field("passport") String passport);

    @FormUrlEncoded
    @POST("/studycenter/cancelTopGoods")
    Observable<BaseRes> cancelTopGoods(@Field("goodsId") int goodsId, @Field("buyOrderId") int buyOrderId, @Field("buyType") int buyType, @Field("passport") String passport);

    @GET("/studycenter/clearUserDoneRecord")
    Observable<SCBaseResponseRes<Boolean>> clearUserDoneRecord(@Query("passport") String passport, @Query("categoryId") Integer categoryId, @Query("objType") Integer objType, @Query("goodsId") Integer goodsId, @Query("isAl") Integer isAl);

    @GET("/studycenter/getAlCourseLive")
    Observable<SCUserCourseLiveRes> getAlCourseLive(@Query("passport") String passport, @Query("arg1") String arg1, @Query("arg2") String arg2);

    @GET("/studycenter/getAssistTeacherByOrderId1")
    Observable<WechatSaleRes> getAssistTeacherByOrderId1(@Query("passport") String passport, @Query("orderId") long orderId);

    @GET("/studycenter/getCSCategoryTotalBeanList")
    Observable<CSCategoryTotalBeanListRes> getCSCategoryTotalBeanList(@Query("passport") String passport);

    @GET("/studycenter/getCategoryGroupInfo")
    Observable<SCCategoryGroupInfoRes> getCategoryGroupInfo(@Query("passport") String passport, @Query("buyType") Integer buyType, @Query("categoryId") Long categoryId, @Query("goodsId") Integer goodsId, @Query("orderId") Long orderId, @Query("arg5") Integer arg5);

    @GET("/studycenter/getCourseDetail")
    Observable<SCCourseDetailRes> getCourseDetail(@Query("passport") String passport, @Query("goodsId") Integer goodsId, @Query("orderId") Long orderId);

    @GET("/studycenter/getCourseQrCode")
    Observable<CourseQrCodeRes> getCourseQrCode(@Query("passport") String passport, @Query("goodsId") int goodsId, @Query("arg2") int arg2);

    @GET("/studycenter/getDiscussBoardList")
    Observable<SCDiscussBoardListRes> getDiscussBoardList(@Query("passport") String passport, @Query("objId") Integer objId, @Query("objType") Integer objType, @Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize);

    @GET("/studycenter/getEvaluateList")
    Observable<EvaluateListRes> getEvaluateList(@Query("lessonId") Integer lessonId, @Query("productCommitRecordType") Integer productCommitRecordType, @Query("typeOwnEvaluate") Integer typeOwnEvaluate, @Query("startPosition") Integer startPosition, @Query("onePageCount") Integer onePageCount, @Query("passport") String passport);

    @GET("/studycenter/getFileResourceByLessonId")
    Observable<SCFileResourceRes> getFileResourceByLessonId(@Query("passport") String passport, @Query("objId") int objId, @Query("objType") int objType);

    @GET("/studycenter/getGoodsDetailByGoodsOrderId")
    Observable<GoodsDetailInfoRes> getGoodsDetailByGoodsOrderId(@Query("goodsId") int goodsId, @Query("orderId") long orderId, @Query("buyType") int buyType, @Query("passport") String passport);

    @GET("/studycenter/getGoodsGroupInfo")
    Observable<SCGoodsGroupInfoRes> getGoodsGroupInfo(@Query("passport") String passport, @Query("orderId") long orderId, @Query("goodsId") int goodsId);

    @GET("/studycenter/getHomeworkLessonFinishState")
    Observable<SCQSHomeworkSecondRes> getHomeworkLessonFinishState(@Query("passport") String passport, @Query("goodsId") Integer goodsId, @Query("arg2") String arg2, @Query("orderId") Integer orderId, @Query("productId") Integer productId);

    @GET("/studycenter/getHomeworkProdList")
    Observable<SCQuestionSetHomeworkRes> getHomeworkProdList(@Query("passport") String passport, @Query("goodsId") Integer goodsId, @Query("categoryId") Integer categoryId, @Query("buyType") Integer buyType, @Query("orderId") Integer orderId);

    @GET("/studycenter/getIsSupportBulletChat")
    Observable<BooleanRes> getIsSupportBulletChat(@Query("passport") String passport, @Query("categoryId") Integer categoryId);

    @GET("/studycenter/getIsTodayHaveLive")
    Observable<BooleanRes> getIsTodayHaveLive(@Query("passport") String passport);

    @GET("/studycenter/getLastUserVideoLogByGoodsId")
    Observable<SCLastUserVideoLogRes> getLastUserVideoLogByGoodsId(@Query("passport") String passport, @Query("goodsId") Integer goodsId);

    @GET("/studycenter/getLatestUserVideoLog")
    Observable<SCLastUserGoodsVideoLogRes> getLatestUserVideoLog(@Query("passport") String passport);

    @GET("/studycenter/getLessonUpdateCount")
    Observable<IntRes> getLessonUpdateCount(@Query("passport") String passport, @Query("goodsId") Integer goodsId);

    @GET("/studycenter/getListLiveCalendarData")
    Observable<LiveCalendarRes> getListLiveCalendarData(@Query("passport") String passport, @Query("secondCategory") int secondCategory, @Query("lessonType") int lessonType, @Query("lessonId") int lessonId, @Query("userLiveLessonType") int userLiveLessonType, @Query("startTime") long startTime);

    @GET("/studycenter/getListUserGoodsPlanTotalCategorySort")
    Observable<SCListBuyProductRes> getListUserGoodsPlanTotalCategorySort(@Query("passport") String passport, @Query("buyType") Integer buyType, @Query("goodsId") Integer goodsId, @Query("orderId") Long orderId);

    @GET("/studycenter/getLiveCalendarData")
    Observable<LiveCalendarRes> getLiveCalendarData(@Query("passport") String passport, @Query("secondCategory") int secondCategory, @Query("liveType") int liveType, @Query("day") int day);

    @GET("/studycenter/getLiveCalendarTip")
    Observable<LiveCalendarTipRes> getLiveCalendarTip(@Query("passport") String passport, @Query("arg1") String arg1, @Query("arg2") int arg2, @Query("liveType") int liveType, @Query("moth") int moth);

    @GET("/studycenter/getPaperAnswerInfo")
    Observable<PaperAnswerInfoRes> getPaperAnswerInfo(@Query("paperId") Integer paperId, @Query("passport") String passport, @Query("objType") Integer objType, @Query("source") String source, @Query("lessonId") Integer lessonId);

    @GET("/studycenter/getProductExplain")
    Observable<SCStageExplainRes> getProductExplain(@Query("passport") String passport, @Query("categoryId") Integer categoryId, @Query("goodsId") Integer goodsId, @Query("productId") Integer productId, @Query("stageId") Integer stageId);

    @GET("/studycenter/getProductRecordSynPlayLogList")
    Observable<RecordSynPlayLogListRes> getProductRecordSynPlayLogList(@Query("classId") int classId, @Query("goodsId") int goodsId, @Query("passport") String passport);

    @GET("/studycenter/getResourceParagraphsObservable")
    Observable<CSProParagraphListRes> getResourceParagraphsObservable(@Query("passport") String passport, @Query("categoryId") Integer categoryId, @Query("productId") long productId, @Query("resourceId") long resourceId);

    @GET("/studycenter/getStageExplain")
    Observable<SCStageExplainRes> getStageExplain(@Query("passport") String passport, @Query("categoryId") long categoryId, @Query("goodsId") Integer goodsId, @Query("stageId") Integer stageId);

    @GET("/studycenter/getStudyReportByGoodsId")
    Observable<SCStudyReportRes> getStudyReportByGoodsId(@Query("passport") String passport, @Query("goodsId") int goodsId);

    @GET("/studycenter/getTeacherListByUserGoods")
    Call<SCTeacherListRes> getTeacherListByUserGoods(@Query("passport") String passport, @Query("arg1") String arg1);

    @GET("/studycenter/getUserAnswerDetail")
    Observable<PaperAnswerInfoRes> getUserAnswerDetail(@Query("passport") String passport, @Query("userAnswerId") String userAnswerId);

    @GET("/studycenter/getUserBuyProdListByGoodsIdAndProdType")
    Observable<SCQuestionBankRes> getUserBuyProdListByGoodsIdAndProdType(@Query("passport") String passport, @Query("goodsId") Integer goodsId, @Query("arg2") Integer arg2, @Query("buyType") Integer buyType);

    @GET("/studycenter/getUserCenterCollectEpaperProdList")
    Observable<SCMockTestRes> getUserCenterCollectEpaperProdList(@Query("passport") String passport, @Query("categoryId") Integer categoryId, @Query("reqType") Integer reqType, @Query("goodsId") Integer goodsId);

    @GET("/studycenter/getUserCenterCollectQuestionCountByQtype")
    Observable<SCMockTestRes> getUserCenterCollectQuestionCountByQtype(@Query("passport") String passport, @Query("category") Integer category, @Query("goodsId") Integer goodsId, @Query("isAl") Integer isAl);

    @GET("/studycenter/getUserCenterEPaperByLiveOrVideoProductIds")
    Observable<SCMockTestRes> getUserCenterEPaperByLiveOrVideoProductIds(@Query("passport") String passport, @Query("courseId") int courseId, @Query("bigGoodsId") int bigGoodsId, @Query("smallGoodsId") int smallGoodsId);

    @GET("/studycenter/getUserCollectQuestionChapterTree")
    Observable<CSProChapterKnowledgeRes> getUserCollectQuestionChapterTree(@Query("passport") String passport, @Query("categoryId") Integer categoryId, @Query("goodsId") Integer goodsId, @Query("isAl") Integer isAl);

    @GET("/studycenter/getUserCourseListV2")
    Observable<SCUserCourseListV2Res> getUserCourseListV2(@Query("passport") String passport, @Query("secondCategory") int secondCategory, @Query("goodsType") int goodsType, @Query("viewStatus") int viewStatus, @Query("from") int from, @Query("rows") int rows);

    @GET("/studycenter/getUserDoneRecordVoLatest")
    Observable<SCBaseResponseRes<QuestionSetRecordRes>> getUserDoneRecordVoLatest(@Query("passport") String passport, @Query("categoryId") Integer categoryId, @Query("goodsId") Integer goodsId, @Query("objType") Integer objType, @Query("isAl") Integer isAl);

    @GET("/studycenter/getUserErrorEpaperProdList")
    Observable<SCMockTestRes> getUserErrorEpaperProdList(@Query("passport") String passport, @Query("categoryId") Integer categoryId, @Query("reqType") Integer reqType, @Query("goodsId") Integer goodsId);

    @GET("/studycenter/getUserErrorHomeworkProdList")
    Observable<SCQuestionSetHomeworkRes> getUserErrorHomeworkProdList(@Query("passport") String passport, @Query("categoryId") Integer categoryId, @Query("reqType") Integer reqType, @Query("goodsId") Integer goodsId);

    @GET("/studycenter/getUserErrorQuestionChapterTree")
    Observable<CSProChapterKnowledgeRes> getUserErrorQuestionChapterTree(@Query("passport") String passport, @Query("categoryId") Integer categoryId, @Query("goodsId") Integer goodsId, @Query("isAl") Integer isAl);

    @GET("/studycenter/getUserGoodsLastClickUpdateProductInfo")
    Observable<SCCourseUpdateRes> getUserGoodsLastClickUpdateProductInfo(@Query("passport") String passport, @Query("buyType") Integer buyType, @Query("goodsId") Integer goodsId, @Query("orderId") Long orderId);

    @GET("/studycenter/getUserIntention")
    Observable<UserIntentionRes> getUserIntention(@Query("passport") String passport);

    @GET("/studycenter/getUserStageProductInfo")
    Observable<SCUserStageProductRes> getUserStageProductInfo(@Query("passport") String passport, @Query("categoryId") Long categoryId, @Query("goodsId") Integer goodsId);

    @GET("/studycenter/getUserStudyCenterCollectHomeworkProdList")
    Observable<SCQuestionSetHomeworkRes> getUserStudyCenterCollectHomeworkProdList(@Query("passport") String passport, @Query("categoryId") Integer categoryId, @Query("reqType") Integer reqType, @Query("goodsId") Integer goodsId);

    @GET("/studycenter/judgeUserNpsPopup")
    Observable<SCBaseResponseRes<Boolean>> judgeUserNpsPopup(@Query("passport") String passport, @Query("currentTime") long currentTime, @Query("bigGoodsId") int bigGoodsId, @Query("smallGoodsId") int smallGoodsId);

    @GET("/studycenter/qryTrainUserIsActivate")
    Observable<BooleanRes> qryTrainUserIsActivate(@Query("passport") String passport, @Query("goodsId") int goodsId);

    @GET("/studycenter/rectifyQuestion")
    Observable<BaseRes> rectifyQuestion(@Query("passport") String passport, @Query("questionId") long questionId, @Query("source") String source, @Query("sourceId") long sourceId, @Query("arg4") String arg4, @Query("inputMsg") String inputMsg);

    @FormUrlEncoded
    @POST("/studycenter/removeAllCollection")
    Observable<BooleanRes> removeAllCollection(@Field("passport") String passport, @Field("categoryId") Integer categoryId, @Field("goodsId") Integer goodsId, @Field("isAl") Integer isAl);

    @FormUrlEncoded
    @POST("/studycenter/removeUserErrorQuestionByCategory")
    Observable<BooleanRes> removeUserErrorQuestionByCategory(@Field("passport") String passport, @Field("categoryId") Integer categoryId, @Field("goodsId") Integer goodsId, @Field("isAl") Integer isAl);

    @FormUrlEncoded
    @POST("/studycenter/removeUserErrorQuestionOne")
    Observable<BooleanRes> removeUserErrorQuestionOne(@Field("passport") String passport, @Field("categoryId") Integer categoryId, @Field("goodsId") Integer goodsId, @Field("questionId") Long questionId, @Field("isAl") Integer isAl);

    @FormUrlEncoded
    @POST("/studycenter/saveBulletChat")
    Observable<SCBaseResponseRes<SCBulletDetailsRes>> saveBulletChat(@Field("passport") String passport, @Field("text") String text, @Field("bigGoodsId") Integer bigGoodsId, @Field("lessonId") Integer lessonId, @Field("arg4") String arg4, @Field("categoryId") Integer categoryId, @Field("subjectId") Integer subjectId, @Field("productId") Integer productId, @Field("secondCategory") Integer secondCategory, @Field("orderId") Integer orderId, @Field("resourceId") Integer resourceId, @Field("scheduleId") Integer scheduleId, @Field("stageId") Integer stageId, @Field("teacherId") Integer teacherId, @Field("pathId") Integer pathId, @Field("arg15") String arg15);

    @FormUrlEncoded
    @POST("/studycenter/saveGoodsCategorySort")
    Observable<SCSaveGoodsCategorySortRes> saveGoodsCategorySort(@Field("passport") String passport, @Field("list") String list, @Field("goodsId") int goodsId, @Field("orderId") long orderId);

    @FormUrlEncoded
    @POST("/studycenter/saveUserNpsEvaluate")
    Observable<SCBaseResponseRes<Boolean>> saveUserNpsEvaluate(@Field("passport") String passport, @Field("bigGoodsId") int bigGoodsId, @Field("smallGoodsId") int smallGoodsId, @Field("type") int type, @Field("locationId") int locationId, @Field("integer") int integer);

    @FormUrlEncoded
    @POST("/studycenter/saveUserViewProductUpdate")
    Observable<BooleanRes> saveUserViewProductUpdate(@Field("passport") String passport, @Field("goodsId") Integer goodsId, @Field("viewPosition") String viewPosition);

    @FormUrlEncoded
    @POST("/studycenter/saveVideoLogNew")
    Observable<SaveVideoLogRes> saveVideoLogNew(@Field("passport") String passport, @Field("lessonId") int lessonId, @Field("length") long length, @Field("status") int status, @Field("tutorType") int tutorType, @Field("position") int position, @Field("startTime") long startTime, @Field("video_src") String video_src, @Field("type") int type, @Field("goods_id") int goods_id, @Field("startPosition") int startPosition, @Field("classes") String classes, @Field("product_id") int product_id, @Field("arg13") String arg13, @Field("play_length") int play_length, @Field("course_id") int course_id, @Field("resourceId") long resourceId, @Field("logBusinessType") int logBusinessType, @Field("groupId") int groupId);

    @FormUrlEncoded
    @POST("/studycenter/setHideGoods")
    Observable<BaseRes> setHideGoods(@Field("goodsId") int goodsId, @Field("buyOrderId") int buyOrderId, @Field("buyType") int buyType, @Field("passport") String passport);

    @FormUrlEncoded
    @POST("/studycenter/setTopGoods")
    Observable<BaseRes> setTopGoods(@Field("goodsId") int goodsId, @Field("buyOrderId") int buyOrderId, @Field("buyType") int buyType, @Field("passport") String passport);

    @GET("/studycenter/sleepUserCallback")
    Observable<SCBaseResponseRes<Boolean>> sleepUserCallback(@Query("passport") String passport, @Query("sleepUserPushId") String sleepUserPushId, @Query("source") String source);

    @FormUrlEncoded
    @POST("/studycenter/submitEvaluate")
    Observable<SubmitEvaluateRes> submitEvaluate(@Field("objId") int objId, @Field("objType") int objType, @Field("goodsGroupId") int goodsGroupId, @Field("goodsId") int goodsId, @Field("productId") int productId, @Field("arg5") String arg5, @Field("ratingBar") int ratingBar, @Field("objName") String objName, @Field("passport") String passport, @Field("arg9") String arg9, @Field("arg10") String arg10, @Field("arg11") String arg11, @Field("arg12") String arg12);

    @FormUrlEncoded
    @POST("/studycenter/submitHomeWork")
    Observable<SubmitAnswerRes> submitHomeWork(@Field("passport") String passport, @Field("goodsId") Integer goodsId, @Field("courseId") long courseId, @Field("lessonId") Integer lessonId, @Field("paragraphId") Long paragraphId, @Field("answerStartTime") Long answerStartTime, @Field("answerEndTime") Long answerEndTime, @Field("submitHomeworkAnswerListStr") String submitHomeworkAnswerListStr, @Field("categoryId") Integer categoryId, @Field("isSubmit") Integer isSubmit, @Field("arg10") Integer arg10, @Field("arg11") Integer arg11, @Field("arg12") String arg12, @Field("resourceVideoId") Integer resourceVideoId, @Field("scheduleId") Integer scheduleId, @Field("stageId") Integer stageId, @Field("relationType") String relationType, @Field("arg17") Integer arg17, @Field("arg18") Integer arg18, @Field("homeworkId") Long homeworkId, @Field("userAnswerId") String userAnswerId);

    @FormUrlEncoded
    @POST("/studycenter/submitResourceParagraphWork")
    Observable<SCSubmitAnswerRes> submitResourceParagraphWork(@Field("passport") String passport, @Field("categoryId") Integer categoryId, @Field("arg2") Long arg2, @Field("answerStartTime") Long answerStartTime, @Field("answerEndTime") Long answerEndTime, @Field("arg5") Integer arg5, @Field("userAnswerContentJson") String userAnswerContentJson, @Field("productId") Long productId, @Field("goodsId") long goodsId, @Field("countTime") long countTime);

    @FormUrlEncoded
    @POST("/studycenter/submitUserGoodsLastClickLog")
    Observable<SCBaseResponseRes<Boolean>> submitUserGoodsLastClickLog(@Field("passport") String passport, @Field("goodsId") long goodsId, @Field("productId") long productId, @Field("lessonId") Integer lessonId);

    @FormUrlEncoded
    @POST("/studycenter/uploadBannarFeedback")
    Observable<SCBaseResponseRes<Integer>> uploadBannarFeedback(@Field("passport") String passport, @Field("courseId") int courseId, @Field("pageId") long pageId, @Field("arg3") String arg3, @Field("arg4") String arg4);
}
