/*
 * Retrofit service for the FAQ endpoints. Each method maps to one /faq/ path, either POSTing
 * url-encoded form fields or GETting with a query string, and returns an RxJava 1 Observable of
 * the typed response. The paths start with a slash, so Retrofit resolves them from the base URL's
 * host root and drops any path the base URL has. Retrofit omits a @Field or @Query whose value is
 * null, so the boxed Long and Integer parameters are optional, while primitives are always sent,
 * zero included. Some paths have two overloads that differ in parameter count and in the keys they
 * send.
 */
package com.edu24.data.server.faq;

import com.edu24.data.server.faq.response.FAQAddQuestionRes;
import com.edu24.data.server.faq.response.FAQCategoryListRes;
import com.edu24.data.server.faq.response.FAQChaperListRes;
import com.edu24.data.server.faq.response.FAQKnowledgeListRes;
import com.edu24.data.server.faq.response.FAQListRes;
import com.edu24.data.server.faq.response.FAQQuestionDetailInfoRes;
import com.edu24.data.server.faq.response.FAQSecondCategoryListRes;
import com.edu24.data.server.faq.response.FaqNoReadBeanRes;
import com.edu24.data.server.faq.response.SearchSolutionQuestionRes;
import com.edu24.data.server.material.response.MaterialListRes;
import com.edu24.data.server.response.BooleanRes;
import com.edu24.data.server.response.ExamMaterialListRes;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/** The FAQ questions' API. */
public interface IFAQQuestionJApi {

    /**
     * The answer type goes under the key selectedFaqAnswerType, not faqAnswerType as in the other
     * add calls. Any of pid, goodsId, productId, knowledgeId, questionId, lessonId,
     * videoAskQuestionPosition, paperId and answerId passed as null is left out.
     */
    @FormUrlEncoded
    @POST("/faq/addCSProFAQQuestion")
    Observable<FAQAddQuestionRes> addCSProFAQQuestion(@Field("passport") String passport, @Field("selectedFaqAnswerType") int selectedFaqAnswerType, @Field("questionType") int questionType, @Field("questionText") String questionText, @Field("questionDetail") String questionDetail, @Field("pictures") String pictures, @Field("source") String source, @Field("categoryId") int categoryId, @Field("pid") Long pid, @Field("goodsId") Integer goodsId, @Field("productId") Long productId, @Field("knowledgeId") Integer knowledgeId, @Field("questionId") Long questionId, @Field("lessonId") Long lessonId, @Field("videoAskQuestionPosition") Integer videoAskQuestionPosition, @Field("terminalType") int terminalType, @Field("os_type") String os_type, @Field("paperId") Integer paperId, @Field("answerId") Long answerId, @Field("isPublishParam") int isPublishParam);

    /**
     * goods_id is sent in snake case, and goods_id, productId and courseId are primitives that
     * always go out. lessonId, videoPosition and the schedule, stage and resource ids are dropped
     * when null.
     */
    @FormUrlEncoded
    @POST("/faq/addCourseQuestion")
    Observable<FAQAddQuestionRes> addCourseQuestion(@Field("passport") String passport, @Field("faqAnswerType") int faqAnswerType, @Field("questionType") int questionType, @Field("questionText") String questionText, @Field("questionDetail") String questionDetail, @Field("pictures") String pictures, @Field("source") String source, @Field("categoryId") int categoryId, @Field("pid") Long pid, @Field("goods_id") int goods_id, @Field("productId") long productId, @Field("courseId") int courseId, @Field("lessonId") Integer lessonId, @Field("videoPosition") Integer videoPosition, @Field("os_type") String os_type, @Field("courseScheduleId") Integer courseScheduleId, @Field("stageGroupId") Integer stageGroupId, @Field("stageId") Integer stageId, @Field("resourceVideoId") Integer resourceVideoId, @Field("isPublishParam") int isPublishParam);

    /**
     * This 16-parameter overload of /faq/addQuestion sends tech_id, chapterId and knowledgeId as
     * primitives, so they go out even when zero.
     */
    @FormUrlEncoded
    @POST("/faq/addQuestion")
    Observable<FAQAddQuestionRes> addQuestion(@Field("passport") String passport, @Field("faqAnswerType") int faqAnswerType, @Field("questionType") int questionType, @Field("questionText") String questionText, @Field("questionDetail") String questionDetail, @Field("pictures") String pictures, @Field("source") String source, @Field("categoryId") int categoryId, @Field("pid") Long pid, @Field("goodsId") Integer goodsId, @Field("productId") Long productId, @Field("tech_id") int tech_id, @Field("chapterId") long chapterId, @Field("knowledgeId") int knowledgeId, @Field("os_type") String os_type, @Field("isPublishParam") int isPublishParam);

    /**
     * This 17-parameter overload of the same path sends courseId, lessonId, questionId and paperId
     * in place of tech_id, chapterId and knowledgeId. lessonId and paperId are left out when null.
     */
    @FormUrlEncoded
    @POST("/faq/addQuestion")
    Observable<FAQAddQuestionRes> addQuestion(@Field("passport") String passport, @Field("faqAnswerType") int faqAnswerType, @Field("questionType") int questionType, @Field("questionText") String questionText, @Field("questionDetail") String questionDetail, @Field("pictures") String pictures, @Field("source") String source, @Field("categoryId") int categoryId, @Field("pid") Long pid, @Field("goodsId") Integer goodsId, @Field("productId") Long productId, @Field("courseId") int courseId, @Field("lessonId") Integer lessonId, @Field("questionId") long questionId, @Field("os_type") String os_type, @Field("paperId") Integer paperId, @Field("isPublishParam") int isPublishParam);

    /**
     * Retrofit URL-encodes appealReason in the query string, so free text with spaces or non-ASCII
     * characters goes through.
     */
    @GET("/faq/complaintQuestion")
    Observable<BooleanRes> complaintQuestion(@Query("appealReason") String appealReason, @Query("questionId") long questionId, @Query("passport") String passport);

    @GET("/faq/getAlreadyBuyFaqSecondCategory")
    Observable<FAQSecondCategoryListRes> getAlreadyBuyFaqSecondCategory(@Query("passport") String passport);

    /**
     * Paged by from and rowsCount. All the numbers are primitives, so each is always sent.
     */
    @GET("/faq/getCSProFAQListBySource")
    Observable<FAQListRes> getCSProFAQListBySource(@Query("source") String source, @Query("secondCategory") int secondCategory, @Query("categoryId") int categoryId, @Query("knowledgeId") int knowledgeId, @Query("questionId") long questionId, @Query("from") int from, @Query("rowsCount") int rowsCount, @Query("passport") String passport);

    /**
     * Uses the same paging keys, with knowledgeId sent as a long plus a sourceType.
     */
    @GET("/faq/getCSProFAQListData")
    Observable<FAQListRes> getCSProFAQListData(@Query("passport") String passport, @Query("knowledgeId") long knowledgeId, @Query("type") int type, @Query("from") int from, @Query("rowsCount") int rowsCount, @Query("sourceType") int sourceType);

    @GET("/faq/getCategoryMaterialList")
    Observable<MaterialListRes> getCategoryMaterialList(@Query("passport") String passport, @Query("categoryId") int categoryId);

    /**
     * product_id here, and chapter_id in getKnowleageList, are sent in snake case.
     */
    @GET("/faq/getChapterList")
    Observable<FAQChaperListRes> getChapterList(@Query("passport") String passport, @Query("product_id") int product_id);

    @GET("/faq/getExamMaterialList")
    Observable<ExamMaterialListRes> getExamMaterialList(@Query("passport") String passport, @Query("second_category_id") int second_category_id);

    @GET("/faq/getFAQCategoryList")
    Observable<FAQCategoryListRes> getFAQCategoryList(@Query("passport") String passport, @Query("secondCategory") int secondCategory);

    /**
     * This overload pages by startPosition and onePageCount and sends the category under the key
     * secondCategory.
     */
    @GET("/faq/getFAQListBySearchWord")
    Observable<FAQListRes> getFAQListBySearchWord(@Query("searchWord") String searchWord, @Query("secondCategory") int secondCategory, @Query("startPosition") int startPosition, @Query("onePageCount") int onePageCount, @Query("passport") String passport);

    /**
     * This overload on the same path pages by from and rowsCount and uses the key
     * secondCategoryId, with lessonId as a long.
     */
    @GET("/faq/getFAQListBySearchWord")
    Observable<FAQListRes> getFAQListBySearchWord(@Query("searchWord") String searchWord, @Query("secondCategoryId") int secondCategoryId, @Query("categoryId") int categoryId, @Query("source") String source, @Query("lessonId") long lessonId, @Query("questionId") long questionId, @Query("from") int from, @Query("rowsCount") int rowsCount, @Query("passport") String passport);

    /**
     * lessonId here is an int, while the search overload sends it as a long.
     */
    @GET("/faq/getFAQListBySource")
    Observable<FAQListRes> getFAQListBySource(@Query("secondCategory") int secondCategory, @Query("source") String source, @Query("lessonId") int lessonId, @Query("questionId") long questionId, @Query("from") int from, @Query("rowsCount") int rowsCount, @Query("passport") String passport);

    @GET("/faq/getFAQListData")
    Observable<FAQListRes> getFAQListData(@Query("passport") String passport, @Query("secondCategory") long secondCategory, @Query("type") int type, @Query("from") int from, @Query("rowsCount") int rowsCount);

    /**
     * This eight-parameter overload drops categoryId when it is null. It uses the key
     * secondCategoryId instead of secondCategory and sends categoryIds as one string.
     */
    @GET("/faq/getFAQListData")
    Observable<FAQListRes> getFAQListData(@Query("passport") String passport, @Query("categoryId") Long categoryId, @Query("secondCategoryId") long secondCategoryId, @Query("sourceType") int sourceType, @Query("categoryIds") String categoryIds, @Query("type") int type, @Query("from") int from, @Query("rowsCount") int rowsCount);

    /**
     * Every id is boxed and answerId is a String, so passing null for any of them leaves it off
     * the query.
     */
    @GET("/faq/getFAQQuestionDetailInfo")
    Observable<FAQQuestionDetailInfoRes> getFAQQuestionDetailInfo(@Query("passport") String passport, @Query("categoryId") Integer categoryId, @Query("productId") Long productId, @Query("questionId") Long questionId, @Query("answerId") String answerId);

    @GET("/faq/getKnowleageList")
    Observable<FAQKnowledgeListRes> getKnowleageList(@Query("passport") String passport, @Query("chapter_id") int chapter_id);

    @GET("/faq/getNoReadRecord")
    Observable<FaqNoReadBeanRes> getNoReadRecord(@Query("passport") String passport, @Query("type") int type);

    /**
     * pageNo and pageSize are boxed, so either one is left out when null.
     */
    @GET("/faq/getSolutionQuestionList")
    Observable<SearchSolutionQuestionRes> getSolutionQuestionList(@Query("passport") String passport, @Query("categoryId") Integer categoryId, @Query("contentText") String contentText, @Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize);

    /**
     * goodsId is omitted when null, and userId is sent as a string.
     */
    @GET("/faq/getUserGoodsCategories")
    Observable<FAQCategoryListRes> getUserGoodsCategories(@Query("passport") String passport, @Query("goodsId") Integer goodsId, @Query("userId") String userId);

    @FormUrlEncoded
    @POST("/faq/submitAcceptReply")
    Observable<BooleanRes> submitAcceptReply(@Field("answerId") long answerId, @Field("questionId") long questionId, @Field("passport") String passport);

    /**
     * Form POST carrying type, the question id and an isAl int.
     */
    @FormUrlEncoded
    @POST("/faq/submitFAQCollect")
    Observable<BooleanRes> submitFAQCollect(@Field("type") int type, @Field("questionId") long questionId, @Field("passport") String passport, @Field("isAl") int isAl);

    /**
     * Form POST keyed by answerId rather than questionId.
     */
    @FormUrlEncoded
    @POST("/faq/submitFAQLike")
    Observable<BooleanRes> submitFAQLike(@Field("type") int type, @Field("answerId") long answerId, @Field("passport") String passport);
}
