/*
 * Declares Retrofit endpoints under /discoverj/, and Retrofit generates the implementation that
 * turns each method into an HTTP request. GET methods put their arguments in the query string in
 * parameter order, and FormUrlEncoded POST methods send them as form fields. A null String,
 * Integer or Long argument is left out by Retrofit, while int and long arguments are always sent.
 * Each path starts with a slash, so it is resolved against the base URL's host, replacing any path
 * the base URL has. All methods but one return an RxJava 1 Observable that sends on subscription.
 */
package com.edu24.data.server.impl;

import com.edu24.data.server.discover.response.AriticleAuthorArticleListResponse;
import com.edu24.data.server.goodsdetail.response.ThumbUpRes;
import com.edu24.data.server.discover.response.ArticleAuthorInfoResponse;
import com.edu24.data.server.discover.response.ArticleCommentListResponse;
import com.edu24.data.server.discover.response.ArticleDetailResponse;
import com.edu24.data.server.discover.response.CommentDetailRes;
import com.edu24.data.server.discover.response.DiscoverAttentionTopicListRes;
import com.edu24.data.server.discover.response.DiscoverAttentionUserListRes;
import com.edu24.data.server.discover.response.DiscoverFansListRes;
import com.edu24.data.server.discover.response.DiscoverReportListRes;
import com.edu24.data.server.discover.response.DiscoverTopicListRes;
import com.edu24.data.server.discover.response.HomeDiscoverArticleResponse;
import com.edu24.data.server.discover.response.HomeDiscoverFollowListResponse;
import com.edu24.data.server.discover.response.TopicDetailRes;
import com.edu24.data.server.discover.response.VideoArticleListRes;
import com.edu24.data.server.response.BooleanRes;
import com.edu24.data.server.response.GoodsEvaluateListRes;
import com.edu24.data.server.response.LongRes;
import com.edu24.data.server.response.NewBannerListRes;
import com.edu24.data.server.response.UserRecommendListRes;
import com.lorlanex.android.platform.server.BaseRes;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/** The discover part's API on the japi domain. */
public interface IDiscoverjApi {

    /**
     * All ids travel in the single idArr string, so any joining of several ids into it is up to
     * the caller; the reply is a BooleanRes.
     */
    @GET("/discoverj/aKeyAttentionAll")
    Observable<BooleanRes> aKeyAttentionAll(@Query("passport") String passport, @Query("idArr") String idArr);

    /**
     * Form POST where topicId and isAttention are both primitive longs, so both are always in the
     * body; the reply type is plain BaseRes.
     */
    @FormUrlEncoded
    @POST("/discoverj/attentionTopic")
    Observable<BaseRes> attentionTopic(@Field("passport") String passport, @Field("topicId") long topicId, @Field("isAttention") long isAttention);

    /**
     * Only the passport is sent, so with a null passport Retrofit omits it and the request is a
     * bare GET /discoverj/canPublish.
     */
    @GET("/discoverj/canPublish")
    Observable<BooleanRes> canPublish(@Query("passport") String passport);

    /**
     * articleId and tipsType are boxed, so a null in either drops that field from the form body
     * instead of sending it empty; passport and content are dropped the same way when null.
     */
    @FormUrlEncoded
    @POST("/discoverj/commitReport")
    Observable<BaseRes> commitReport(@Field("passport") String passport, @Field("articleId") Long articleId, @Field("content") String content, @Field("tipsType") Integer tipsType);

    /**
     * Form POST with the id as a primitive long, always present in the body; the reply is a
     * BooleanRes.
     */
    @FormUrlEncoded
    @POST("/discoverj/deleteContent")
    Observable<BooleanRes> deleteContent(@Field("passport") String passport, @Field("id") long id);

    /**
     * For example getAllTopicList("p", 20, 10) requests GET
     * /discoverj/getAllTopicList?passport=p&from=20&rowsCount=10, the keys following parameter
     * order.
     */
    @GET("/discoverj/getAllTopicList")
    Observable<DiscoverAttentionTopicListRes> getAllTopicList(@Query("passport") String passport, @Query("from") int from, @Query("rowsCount") int rowsCount);

    @GET("/discoverj/getArticleAuthorInfo")
    Observable<ArticleAuthorInfoResponse> getArticleAuthorInfo(@Query("passport") String passport, @Query("authorId") long authorId);

    /**
     * Same reply type as getArticleAuthorInfo but keyed by a boxed teacherId, which is left out of
     * the query when null.
     */
    @GET("/discoverj/getArticleAuthorInfoByTeacherId")
    Observable<ArticleAuthorInfoResponse> getArticleAuthorInfoByTeacherId(@Query("passport") String passport, @Query("teacherId") Long teacherId);

    /**
     * Returns a Retrofit Call, not an Observable: nothing is sent until the caller runs execute(),
     * which blocks the current thread, or enqueue(); teacherId is a primitive long here.
     */
    @GET("/discoverj/getArticleAuthorInfoSynByTeacherId")
    Call<ArticleAuthorInfoResponse> getArticleAuthorInfoSynByTeacherId(@Query("passport") String passport, @Query("teacherId") long teacherId);

    /**
     * The passport is the last parameter, so it comes last in the query, as in
     * ?artId=5&nodeType=1&from=0&rowsCount=20&passport=p.
     */
    @GET("/discoverj/getArticleCommentList")
    Observable<ArticleCommentListResponse> getArticleCommentList(@Query("artId") long artId, @Query("nodeType") int nodeType, @Query("from") int from, @Query("rowsCount") int rowsCount, @Query("passport") String passport);

    @GET("/discoverj/getArticleDetailInfo")
    Observable<ArticleDetailResponse> getArticleDetailInfo(@Query("passport") String passport, @Query("id") long id);

    /**
     * Paged by startPosition and pageSize, unlike the from and rowsCount pair most list calls here
     * use; getUserRecommendList pages the same way.
     */
    @GET("/discoverj/getAttentionList")
    Observable<HomeDiscoverFollowListResponse> getAttentionList(@Query("passport") String passport, @Query("startPosition") int startPosition, @Query("pageSize") int pageSize);

    /**
     * The user key is sent as uid, as in getFansList, while getAttentionUserList sends the same
     * kind of value under userId.
     */
    @GET("/discoverj/getAttentionTopicList")
    Observable<DiscoverAttentionTopicListRes> getAttentionTopicList(@Query("passport") String passport, @Query("uid") long uid, @Query("from") int from, @Query("rowsCount") int rowsCount);

    @GET("/discoverj/getAttentionUserList")
    Observable<DiscoverAttentionUserListRes> getAttentionUserList(@Query("passport") String passport, @Query("userId") long userId, @Query("from") int from, @Query("rowsCount") int rowsCount);

    /**
     * Shares its path with the overload below but puts passport first; from and rowsCount are
     * boxed here, so passing null omits them and only passport and authorId are sent.
     */
    @GET("/discoverj/getAuthorArticleList")
    Observable<AriticleAuthorArticleListResponse> getAuthorArticleList(@Query("passport") String passport, @Query("authorId") long authorId, @Query("from") Integer from, @Query("rowsCount") Integer rowsCount);

    /** An author's posts, a page from "from" (the author's homepage, tab 动态). */
    @GET("/discoverj/getAuthorArticleList")
    Observable<AriticleAuthorArticleListResponse> getAuthorArticleList(@Query("authorId") long authorId, @Query("from") int from, @Query("rowsCount") int rowsCount, @Query("passport") String passport);

    /**
     * Replies under parentCommentId, paged by pageNo and pageSize, the only call in this interface
     * with that pair; nodeType goes last in the query.
     */
    @GET("/discoverj/getCommentDetailList")
    Observable<CommentDetailRes> getCommentDetailList(@Query("passport") String passport, @Query("parentCommentId") long parentCommentId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("nodeType") int nodeType);

    @GET("/discoverj/getFansList")
    Observable<DiscoverFansListRes> getFansList(@Query("passport") String passport, @Query("uid") long uid, @Query("from") int from, @Query("rowsCount") int rowsCount);

    /**
     * Form POST with commentId and isLike as primitives, both always sent; the reply is a
     * ThumbUpRes, whose data carries its own successful flag and msg besides the BaseRes fields.
     */
    @FormUrlEncoded
    @POST("/discoverj/thumbUp")
    Observable<ThumbUpRes> thumbUp(@Field("passport") String passport, @Field("commentId") long commentId, @Field("isLike") int isLike);

    /**
     * Comments are paged by startPosition and onePageCount, and goodsId is an int here, while most
     * ids in this interface are long.
     */
    @GET("/discoverj/getGoodsGroupComments")
    Observable<GoodsEvaluateListRes> getGoodsGroupComments(@Query("passport") String passport, @Query("goodsId") int goodsId, @Query("startPosition") int startPosition, @Query("onePageCount") int onePageCount);

    /**
     * Takes only the passport, as getRecentTopicList and getRecentUserList do, with no paging
     * argument.
     */
    @GET("/discoverj/getHotTopicList")
    Observable<DiscoverTopicListRes> getHotTopicList(@Query("passport") String passport);

    /**
     * Sends the same keys as getRefreshTopicListByType plus from and rows, and here
     * lastRefreshTime is a boxed Long, so null omits it.
     */
    @GET("/discoverj/getMoreTopicListByType")
    Observable<HomeDiscoverArticleResponse> getMoreTopicListByType(@Query("passport") String passport, @Query("channel") long channel, @Query("topicName") String topicName, @Query("sortType") int sortType, @Query("isMore") int isMore, @Query("from") int from, @Query("rows") int rows, @Query("lastRefreshTime") Long lastRefreshTime);

    @GET("/discoverj/getRecentTopicList")
    Observable<DiscoverTopicListRes> getRecentTopicList(@Query("passport") String passport);

    @GET("/discoverj/getRecentUserList")
    Observable<DiscoverAttentionUserListRes> getRecentUserList(@Query("passport") String passport);

    /**
     * secondCategoryId and type are Strings here, so null leaves them out; the reply is the
     * NewBannerListRes that IOtherjApi.getNewBannerList also returns.
     */
    @GET("/discoverj/getRecommendActivityList")
    Observable<NewBannerListRes> getRecommendActivityList(@Query("secondCategoryId") String secondCategoryId, @Query("passport") String passport, @Query("type") String type, @Query("from") int from, @Query("rowsCount") int rowsCount);

    /**
     * There are eight query keys in parameter order; lastRefreshTime, page and onePageCount are
     * boxed, so with all three null only intentIdString, type, isStick, passport and remark are
     * sent, and those Strings are dropped too when null.
     */
    @GET("/discoverj/getRecommendArticleList")
    Observable<HomeDiscoverArticleResponse> getRecommendArticleList(@Query("intentIdString") String intentIdString, @Query("type") int type, @Query("isStick") int isStick, @Query("lastRefreshTime") Long lastRefreshTime, @Query("page") Integer page, @Query("onePageCount") Integer onePageCount, @Query("passport") String passport, @Query("remark") String remark);

    /**
     * Sends no passport; the category key is secondCategory, a String, not secondCategoryId, and
     * paging uses from and rows.
     */
    @GET("/discoverj/getRecommendTopicResult")
    Observable<DiscoverTopicListRes> getRecommendTopicResult(@Query("type") int type, @Query("secondCategory") String secondCategory, @Query("from") int from, @Query("rows") int rows);

    /**
     * lastRefreshTime is a primitive long, so a value is always sent, and there are no from or
     * rows keys.
     */
    @GET("/discoverj/getRefreshTopicListByType")
    Observable<HomeDiscoverArticleResponse> getRefreshTopicListByType(@Query("passport") String passport, @Query("channel") long channel, @Query("topicName") String topicName, @Query("sortType") int sortType, @Query("isMore") int isMore, @Query("lastRefreshTime") long lastRefreshTime);

    /**
     * articleId is a primitive long here, but a boxed Long in commitReport.
     */
    @GET("/discoverj/getReportList")
    Observable<DiscoverReportListRes> getReportList(@Query("articleId") long articleId, @Query("passport") String passport);

    @GET("/discoverj/getTopicDetailInfo")
    Observable<TopicDetailRes> getTopicDetailInfo(@Query("passport") String passport, @Query("topicId") long topicId);

    /**
     * Retrofit URL-encodes searchWord, so spaces and non-ASCII text are escaped, and a null
     * searchWord is dropped; getUserSearchResult sends the same keys.
     */
    @GET("/discoverj/getTopicSearchResult")
    Observable<DiscoverTopicListRes> getTopicSearchResult(@Query("passport") String passport, @Query("searchWord") String searchWord, @Query("from") int from, @Query("rowsCount") int rowsCount);

    @GET("/discoverj/getUserRecommendList")
    Observable<UserRecommendListRes> getUserRecommendList(@Query("passport") String passport, @Query("startPosition") int startPosition, @Query("pageSize") int pageSize);

    @GET("/discoverj/getUserSearchResult")
    Observable<DiscoverAttentionUserListRes> getUserSearchResult(@Query("passport") String passport, @Query("searchWord") String searchWord, @Query("from") int from, @Query("rowsCount") int rowsCount);

    /**
     * Every argument is boxed or a String and there is no passport, so each null drops its key;
     * with all null the request is a bare GET /discoverj/getVideoArticleList.
     */
    @GET("/discoverj/getVideoArticleList")
    Observable<VideoArticleListRes> getVideoArticleList(@Query("firstContentId") Long firstContentId, @Query("firstContentIdStr") String firstContentIdStr, @Query("from") Integer from, @Query("rows") Integer rows, @Query("scene") Integer scene, @Query("secondCategoryId") Integer secondCategoryId, @Query("direction") Integer direction, @Query("type") Integer type);

    /**
     * contentJson travels as one form field, so Retrofit form-encodes the whole JSON text, braces
     * and quotes included; the reply is a LongRes.
     */
    @FormUrlEncoded
    @POST("/discoverj/submitDiscoverDynamic")
    Observable<LongRes> submitDiscoverDynamic(@Field("passport") String passport, @Field("contentJson") String contentJson);
}
