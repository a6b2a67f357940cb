/*
 * Declares the discover feed's HTTP calls for Retrofit. Each method maps to one path under
 * /discover and returns an rx Observable of the parsed response. Writes (comments, likes, follows,
 * share and exposure stats) are form-encoded POSTs with @Field parameters. Reads (the
 * new-attention check, author comments and goods, the square feed) are GETs with @Query
 * parameters. Most calls send a passport string alongside ids. Like and unlike, and follow and
 * unfollow, come in pairs that take the same parameters and differ only in path.
 */
package com.edu24.data.server.discover;

import com.edu24.data.server.discover.response.ArticleAuthorGoodsRes;

import com.edu24.data.server.discover.response.AddCommentRes;
import com.edu24.data.server.discover.response.AuthorCommentListResponse;
import com.edu24.data.server.discover.response.DiscoverAttentionNewRes;
import com.edu24.data.server.discover.response.HomeDiscoverArticleResponse;
import com.edu24.data.server.response.GoodsGroupRes;
import com.lorlanex.android.platform.server.BaseRes;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/** The discover feed's API (articles, comments). */
public interface IDiscoverApi {

    @FormUrlEncoded
    @POST("/discover/addArticleComment")
    Observable<AddCommentRes> addArticleComment(@Field("passport") String passport, @Field("id") long id, @Field("content") String content);

    /**
     * Replies to an existing comment, identified by parentCommentId; it returns the same
     * AddCommentRes type as addArticleComment.
     */
    @FormUrlEncoded
    @POST("/discover/addComment")
    Observable<AddCommentRes> addComment(@Field("passport") String passport, @Field("parentCommentId") long parentCommentId, @Field("commentContent") String commentContent);

    /**
     * authorId is a boxed Long; a null value is left out of the form body rather than sent.
     * unFollowAuthor takes the same two fields.
     */
    @FormUrlEncoded
    @POST("/discover/followAuthor")
    Observable<BaseRes> followAuthor(@Field("passport") String passport, @Field("authorId") Long authorId);

    /**
     * Both values go in the query string. uid is a primitive long, so it is always sent.
     */
    @GET("/discover/getAttentionHasNew")
    Observable<DiscoverAttentionNewRes> getAttentionHasNew(@Query("uid") long uid, @Query("passport") String passport);

    /**
     * Pages through an author's comments with from and rowsCount. Unlike most calls here, it sends
     * no passport.
     */
    @GET("/discover/getAuthorCommentList")
    Observable<AuthorCommentListResponse> getAuthorCommentList(@Query("teacherId") long teacherId, @Query("from") int from, @Query("rowsCount") int rowsCount);

    @GET("/discover/getAuthorGoodsList")
    Observable<ArticleAuthorGoodsRes> getAuthorGoodsList(@Query("authorId") long authorId, @Query("from") int from, @Query("rowsCount") int rowsCount);

    /**
     * All five values go in the query string. passport is the only reference type, so it is the
     * only one that can be left out when null.
     */
    @GET("/discover/getSquareArticle")
    Observable<HomeDiscoverArticleResponse> getSquareArticle(@Query("startPosition") int startPosition, @Query("onePageCount") int onePageCount, @Query("firstLoadTime") long firstLoadTime, @Query("discoverUpDirection") int discoverUpDirection, @Query("passport") String passport);

    /**
     * Pairs with unLikeArticle, which posts the same two fields to a different path. The reply is
     * a bare BaseRes with no data.
     */
    @FormUrlEncoded
    @POST("/discover/likeArticle")
    Observable<BaseRes> likeArticle(@Field("passport") String passport, @Field("id") long id);

    @FormUrlEncoded
    @POST("/discover/likeArticleComment")
    Observable<BaseRes> likeArticleComment(@Field("passport") String passport, @Field("commentId") long commentId);

    /**
     * Same fields as followAuthor; a null authorId is likewise left out of the body.
     */
    @FormUrlEncoded
    @POST("/discover/unFollowAuthor")
    Observable<BaseRes> unFollowAuthor(@Field("passport") String passport, @Field("authorId") Long authorId);

    @FormUrlEncoded
    @POST("/discover/unLikeArticle")
    Observable<BaseRes> unLikeArticle(@Field("passport") String passport, @Field("id") long id);

    @FormUrlEncoded
    @POST("/discover/unLikeArticleComment")
    Observable<BaseRes> unLikeArticleComment(@Field("passport") String passport, @Field("commentId") long commentId);

    /** Counts a share of the post (ArticleStatPresenter). */
    @FormUrlEncoded
    @POST("/discover/statArticleShare")
    Observable<BaseRes> statArticleShare(@Field("passport") String passport, @Field("articleId") long articleId);

    /** Reports which posts were seen in a feed, and for how long (ArticleStatPresenter). */
    @FormUrlEncoded
    @POST("/discover/statArticleExposure")
    Observable<BaseRes> statArticleExposure(@Field("articleIds") String articleIds, @Field("source") String source, @Field("duration") int duration);
}
