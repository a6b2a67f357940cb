/*
 * Opens discover screens through router URI requests, each helper packing its arguments into named
 * intent extras and starting the request right away. Topic detail and both article detail helpers
 * share the belongPage, belongSeat, seatNum and strategyBean extras. The plain and video article
 * helpers target the same /articleDetailAct path and differ only in their extra set and intent
 * flags.
 */
package com.zaltenex.newclass.discover.util

import android.content.Context
import android.content.Intent
import com.edu24.data.server.discover.entity.ArticleInfo
import com.edu24.data.server.mall.bean.StrategyBean
import com.sankuai.waimai.router.common.DefaultUriRequest
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object DiscoverRouterUtils {

    /**
     * 启动话题详情
     */
    @JvmStatic
    @JvmOverloads
    fun startDiscoverTopicDetailActivity(
        context: Context?, topicId: Long,
        belongPage: String?, belongSeat: String?, seatNum: String?,
        strategyBean: StrategyBean?
    ) {
        // The context parameter is nullable, but a null value throws at this !! before any request
        // is built.
        DefaultUriRequest(context!!, "/topicDetail")
            .putExtra("intent_topic_id", topicId)
            .putExtra("belongPage", belongPage)
            .putExtra("belongSeat", belongSeat)
            .putExtra("seatNum", seatNum)
            .putExtra("strategyBean", strategyBean)
            .start()
    }

    /**
     * 启动转发文章
     */
    @JvmStatic
    @JvmOverloads
    fun startForwardDynamic(context: Context, articleInfo: ArticleInfo?) {
        // articleInfo is put under the key article_info even when it is null.
        DefaultUriRequest(context, "/forwardDynamic")
            .putExtra("article_info", articleInfo)
            .start()
    }

    /**
     * 启动文章详情
     */
    @JvmStatic
    @JvmOverloads
    fun startArticleDetailAct(
        context: Context?, articleId: Long,
        belongPage: String?, belongSeat: String?, seatNum: String?,
        strategyBean: StrategyBean?
    ) {
        // FLAG_ACTIVITY_CLEAR_TOP makes an article detail activity that is already in the task be
        // brought forward, with the activities above it cleared, instead of stacking another one.
        DefaultUriRequest(context!!, "/articleDetailAct")
            .putExtra("articleId", articleId)
            .putExtra("belongPage", belongPage)
            .putExtra("belongSeat", belongSeat)
            .putExtra("seatNum", seatNum)
            .putExtra("strategyBean", strategyBean)
            .setIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .start()
    }

    /**
     * 启动视频文章详情
     */
    @JvmStatic
    @JvmOverloads
    fun startVideoArticleDetail(
        context: Context,
        articleId: Long,
        scrollToCommentArea: Boolean = false, // 是否滚动到评论区域
        secondCategoryId: Int = 0,
        videoStartPlayPosition: Long = 0, //视频播放位置
        scene: Int = 1,
        pagingOffset: Int = -1,
        belongPage: String? = null,
        belongSeat: String? = null,
        seatNum: String? = null,
        strategyBean: StrategyBean? = null
    ) {
        // Uses FLAG_ACTIVITY_NEW_TASK instead of CLEAR_TOP. Every extra is always sent, so an
        // omitted argument arrives as its default, for example pagingOffset -1 and scene 1.
        DefaultUriRequest(context, "/articleDetailAct")
            .putExtra("articleId", articleId)
            .putExtra("belongPage", belongPage)
            .putExtra("belongSeat", belongSeat)
            .putExtra("seatNum", seatNum)
            .putExtra("strategyBean", strategyBean)
            .putExtra("scrollToCommentArea", scrollToCommentArea)
            .putExtra("pagingOffset", pagingOffset)
            .putExtra("scene", scene)
            .putExtra("secondCategoryId", secondCategoryId)
            .putExtra("videoStartPlayPosition", videoStartPlayPosition)
            .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .start()
    }


}
