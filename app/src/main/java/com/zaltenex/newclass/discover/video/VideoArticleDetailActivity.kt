/*
 * Shows a video article on top of ArticleDetailActivity and lets the user step through a list of
 * related articles with a floating button. Once the first article's detail arrives, a content type
 * of 2 with an empty list makes the presenter fetch articles by second category id, and later
 * pages are requested whenever the position gets near the end of the accumulated list. Each button
 * press reports the current video's play stats, resets the shared VideoPlayDurationCalculator
 * singleton and loads the next article. Play start and pause events drive a one-second handler
 * loop that records the furthest play position.
 */
package com.zaltenex.newclass.discover.video

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Message
import android.view.View

import base.IBaseVideoView.OnPlayEventListener

import com.edu24.data.DataApiFactory
import com.edu24.data.server.discover.entity.ArticleInfo
import com.edu24.data.server.mall.bean.StrategyBean
import com.zaltenex.newclass.discover.ArticleDetailActivity
import com.zaltenex.newclass.discover.stat.DiscoverStat
import com.zaltenex.newclass.discover.util.DiscoverRouterUtils
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.lorlanex.android.base.module.ModuleBaseActivity
import com.lorlanex.android.discover.R
import com.lorlanex.android.service.ServiceFactory
import com.sankuai.waimai.router.annotation.RouterUri
import com.yy.android.educommon.log.YLog

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

@RouterUri(path = ["/articleDetailAct"])
class VideoArticleDetailActivity : ArticleDetailActivity(), VideoArticleDetailContract.VideoArticleDetailMvpView, OnPlayEventListener {
    /**
     * Prefetch threshold: with 10 items and position 7, 10 - 7 = 3 is not above 3, so another page
     * is requested.
     */
    private val loadMoreOffset = 3

    private lateinit var presenter: VideoArticleDetailContract.VideoArticleDetailMvpPresenter<VideoArticleDetailContract.VideoArticleDetailMvpView>
    private var fab: ExtendedFloatingActionButton? = null

    @JvmField
    val articleInfoList = ArrayList<ArticleInfo>()
    @JvmField
    var currentPosition = 0
    private var hasMore = true
    /**
     * 进入视频详情的场景值
     */
    private var scene = 1
    private var secondCategoryId = 0
    private var uiHandler: ModuleBaseActivity.UIHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        fab = findViewById(R.id.fab)
        fab?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The stats are reported and the calculator is reset before the position moves, so
                // the figures belong to the article being left, with the last argument true.
                resetVideoAndLayout()
                DiscoverStat.onVideoEffect(mArticleId, mArticleInfo.title, mArticleInfo.videoDuration,
                        VideoPlayDurationCalculator.getInstance().maxProgress,
                        ServiceFactory.getAppService().getCategoryName(mArticleInfo.secondCategoryId),
                        mArticleInfo.author.name, VideoPlayDurationCalculator.getInstance().totalPlayTime / 1000,
                        true)
                VideoPlayDurationCalculator.getInstance().reset()
                // Stops the one-second progress loop so no tick from the old video runs after the
                // switch.
                uiHandler?.removeCallbacksAndMessages(null)
                currentPosition++
                currentPosition %= articleInfoList.size
                // mArticleId is updated before loadFirstPageData is called for the chosen article.
                mArticleId = articleInfoList[currentPosition].id
                loadFirstPageData()
                loadMoreIfNeed()
            }
        })


        scene = intent.getIntExtra("scene", 1)
        // The intent default here is 0, while start() defaults pagingOffset to -1.
        val pagingOffset = intent.getIntExtra("pagingOffset", 0)
        secondCategoryId = intent.getIntExtra("secondCategoryId", 0)
        // Registered here and removed in onDestroy, so the activity hears play and pause events
        // only while it exists.
        mViewZoomPlayerLayout.playController.commonVideoView.addOnPlayEventListener(this@VideoArticleDetailActivity)
        // The handler must exist before playback can start, because onMediaStart and
        // onHandleMessage send messages through it.
        uiHandler = ModuleBaseActivity.UIHandler(this)
        presenter = VideoArticleDetailMvpPresenterImpl(
                DataApiFactory.getInstance().discoverjApi, scene, mArticleId, pagingOffset)
        presenter.onAttach(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewZoomPlayerLayout.playController.commonVideoView.removeOnPlayEventListener(this@VideoArticleDetailActivity)
        uiHandler?.removeCallbacksAndMessages(null)
        presenter.onDetach()
        // A final report with the last argument false is sent only when article detail was loaded.
        if (mArticleInfo != null) {
            DiscoverStat.onVideoEffect(mArticleId, mArticleInfo.title, mArticleInfo.videoDuration,
                    VideoPlayDurationCalculator.getInstance().maxProgress,
                    ServiceFactory.getAppService().getCategoryName(mArticleInfo.secondCategoryId),
                    mArticleInfo.author.name, VideoPlayDurationCalculator.getInstance().totalPlayTime / 1000,
                    false)
        }
        VideoPlayDurationCalculator.getInstance().reset()
    }

    override fun onGetArticleDetail(articleInfo: ArticleInfo?) {
        super.onGetArticleDetail(articleInfo)
        // Fetches the list only once, for the first loaded article and only for content type 2;
        // later detail loads see a non-empty list and skip this.
        if (articleInfoList.isEmpty() && articleInfo != null && articleInfo.contentType == 2
        ) {
            secondCategoryId = articleInfo.secondCategoryId
            presenter.getArticleList(secondCategoryId)
        }
    }

    private fun loadMoreIfNeed() {
        // hasMore turns false only after onArticleListNoMore, which stops all further page
        // requests.
        if (hasMore && articleInfoList.size - currentPosition <= loadMoreOffset) {
            presenter.getArticleList(secondCategoryId)
        }
    }

    /**
     * Any scene value other than 1 gives the second label.
     */
    override fun getVideoSceneType(): String =
        if (scene == 1) "发现社区视频" else "备考乐园视频"

    /**
     * The parameters shadow the fields, so this. picks the fields.
     */
    override fun onGetArticleListSuccess(articleInfoList: List<ArticleInfo>, currentPosition: Int) {
        this.articleInfoList.addAll(articleInfoList)
        // Visibility depends on the size of the page just received, not on the accumulated list.
        if (articleInfoList.size < 2) {
            fab?.visibility = View.GONE
        } else {
            fab?.visibility = View.VISIBLE

            // Collapses the extended button 1.5 seconds after it is shown.
            fab?.postDelayed(object : Runnable{
                override fun run() {
                    fab!!.shrink()
                }
            }, 1500)
        }
        // The presenter supplies the start position within the list.
        this.currentPosition = currentPosition
        loadMoreIfNeed()
    }

    override fun onGetMoreArticleListSuccess(articleInfoList: List<ArticleInfo>) {
        // Later pages only grow the list; the position and the button stay unchanged.
        this.articleInfoList.addAll(articleInfoList)
    }

    override fun onGetArticleListFailure(throwable: Throwable) {
        YLog.error(this, "onGetArticleListFailure: ", throwable)
    }

    override fun onArticleListNoMore() {
        hasMore = false
    }

    /**
     * Starts the progress ticks and the play time tracking.
     */
    override fun onMediaStart() {
        // One message starts the loop, and each onHandleMessage call schedules the next.
        uiHandler?.sendMessage(Message.obtain())
        VideoPlayDurationCalculator.getInstance().onStart()
    }

    /**
     * Stops the progress ticks and the play time tracking.
     */
    override fun onMediaPause() {
        uiHandler?.removeCallbacksAndMessages(null)
        VideoPlayDurationCalculator.getInstance().onPause()
    }

    /**
     * Records the current play position and schedules the next tick in one second.
     */
    override fun onHandleMessage(activity: Activity?, msg: Message?) {
        super.onHandleMessage(activity, msg)
        // Converts milliseconds to whole seconds: 65400 becomes 65.
        VideoPlayDurationCalculator.getInstance().maxProgress = (mViewZoomPlayerLayout.playController.getCurrentPosition() / 1000).toLong()
        uiHandler?.sendMessageDelayed(Message.obtain(), 1000)
    }

    companion object {
        /**
         * Forwards every argument to DiscoverRouterUtils; JvmOverloads lets Java callers leave out
         * trailing defaults.
         */
        @JvmStatic
        @JvmOverloads
        fun start(
                context: Context, articleId: Long, scrollToCommentArea: Boolean = false, secondCategoryId: Int = 0, videoStartPlayPosition: Long = 0, scene: Int = 1, pagingOffset: Int = -1, belongPage: String? = null,
                belongSeat: String? = null, seatNum: String? = null, strategyBean: StrategyBean? = null
        ) {
            DiscoverRouterUtils.startVideoArticleDetail(context, articleId, scrollToCommentArea, secondCategoryId, videoStartPlayPosition, scene, pagingOffset, belongPage, belongSeat, seatNum, strategyBean)
        }
    }
}
