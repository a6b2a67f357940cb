/*
 * Hosts a scrolling bullet-comment overlay for video playback that sits above a tappable detail
 * panel. The panel lets the user like, copy or report one comment. The host feeds the playback
 * position in milliseconds through loadBarrage and updateEverySecond. These fetch one minute of
 * comments at a time, using the ids from the providedBarrageBean supplier, and hand them to
 * LaneView for animation. Tapping a comment in LaneView opens the detail panel. The panel's
 * buttons send network requests through the shared CompositeSubscription, and onDestroy clears it
 * so that no result arrives after teardown.
 */
package com.zaltenex.newclass.widget.barrage

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.edu24.data.DataApiFactory
import com.edu24.data.server.studycenter.response.SCBulletDetailsRes
import com.zaltenex.newclass.utils.StudyCenterUserHelper
import com.zaltenex.newclass.video.dialog.BarrageReportHorizontalSubmitDialog
import com.zaltenex.newclass.video.dialog.BarrageReportSubmitDialog
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.studycenter.R
import com.yy.android.educommon.log.YLog
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * Inflates its own layout and wires the LaneView callbacks once, in whichever constructor runs.
 * Lane count and scroll duration are fixed from the orientation at that moment.
 */
class BarrageView : RelativeLayout {

    /**
     * Animates the comments. This class only supplies the views, binds the data and feeds the
     * items.
     */
    private var mLaneView: LaneView? = null

    /**
     * Last playback position reported by the host, in milliseconds. Requests divide it by 1000 to
     * send seconds.
     */
    private var mCurrentPosition: Long = 0

    /**
     * Milliseconds counted toward the next fetch. Each changed position adds 1000, and the counter
     * resets to 0 at TIME_INTERVAL.
     */
    private var mElapseOfTime: Int = 0
    /**
     * Every request is added here so that onDestroy can unsubscribe them all together.
     */
    private var mCompositeSubscription: CompositeSubscription? = null


    /**
     * Used in two units: as 60000 ms for the fetch timer, and divided by 1000 as the 60-second
     * width of the request window.
     */
    private val TIME_INTERVAL = 60 * 1000

    /**
     * Invoked anew on every request, so each call picks up the host's current ids and position.
     * When it is null or returns null, the ids fall back to 0, -1 or null, depending on the call.
     */
    var providedBarrageBean: (() -> BarrageDataBean?)? = null

    /**
     * Ids and position that the host supplies for fetching, liking, reporting and copying
     * comments.
     */
    data class BarrageDataBean(
        var goodsId: Int,
        var currentPosition: Long,
        var categoryId: Int,
        var resourceId: Int,
        var lessonId: Int?,
        /* 以下参数  “主要用在 保存弹幕的接口中” */
        var productId: Int?,
        var teacherId: Int?,
        var secondCategory: Int?,
        var orderId: Int?,
        var scheduleId: Int?,
        var stageId: Int?,
        var pathId: Int?,
        var type: Int
    )


    // 每次要显示的弹幕个数
    private var CREATE_OBJECT_COUNT = 9

    // 缓存起来、稍后逐条显示的弹幕
    private var mObjNotCreateList: MutableList<SCBulletDetailsRes> = mutableListOf()


    /**
     * When false, both updateEverySecond and loadBarrage return early, so no fetch is made.
     */
    private var mShowBarrage = true
    private var mIsPasue = false

    /**
     * Detail panel for the tapped comment. mHideDetailsRunnable hides it again after five seconds.
     */
    private var mBarrageDetails: ConstraintLayout? = null
    private var mBarrageDetailsContent: TextView? = null
    private var mBarrageDetailsLikeCount: TextView? = null
    private var mLikeClickView: View? = null
    private var mCopyClickView: View? = null
    private var mReportClickView: View? = null
    private var mGroupHorizontalView: Group? = null
    private var mIvLike: ImageView? = null

    /**
     * Comment shown in the detail panel. Like, copy and report all act on it and do nothing while
     * it is null.
     */
    private var mCurrentDetails: SCBulletDetailsRes? = null

    /**
     * Kept as a single instance so that removeCallbacks can cancel a pending hide before a new one
     * is posted.
     */
    private val mHideDetailsRunnable = Runnable {
        mBarrageDetails?.visibility = View.GONE
    }

    /**
     * Mirrors showToolbar. New views bound while it is true are disabled, which matches what
     * changeViewStatus does to the existing ones.
     */
    private var mToolbarStatus = false

    /**
     * Tallest comment row height reported by LaneView. initBarrageDetailsTop uses it to place the
     * detail panel below the lanes.
     */
    private var mChildHeight = 0

    constructor(context: Context?) : super(context) {
        initView(context!!)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(context!!)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context!!)
    }

    /**
     * Passed to every LaneView.show call, so comments added while paused start in the paused
     * state.
     */
    private var mBarrageIsPause = false

    /**
     * The layout must be inflated before the findViewById calls, because every view field comes
     * from it.
     */
    private fun initView(context: Context) {
        LayoutInflater.from(context)
            .inflate(R.layout.widget_barrage_view_item, this@BarrageView, true)
        mCompositeSubscription = CompositeSubscription()
        mLaneView = findViewById(R.id.lane_view)
        mBarrageDetails = findViewById(R.id.cl_barrage_detail)
        mBarrageDetailsContent = findViewById(R.id.tv_barrage_detail)
        mBarrageDetailsLikeCount = findViewById(R.id.tv_barrage_like_count)
        mLikeClickView = findViewById(R.id.v_like_click)
        mCopyClickView = findViewById(R.id.v_copy_click)
        mReportClickView = findViewById(R.id.v_report_click)
        mGroupHorizontalView = findViewById(R.id.group_horizontal)
        mIvLike = findViewById(R.id.iv_barrage_like)

        // LaneView asks for views through setCreateView and fills them through setBindView. Each
        // finished comment pulls the next queued one through createOneBarrage.
        mLaneView?.apply {
            setCreateView {
                LayoutInflater.from(context)
                    .inflate(R.layout.widget_barrage_view_scroll_item, this@BarrageView, false)
            }
            // Each scroll item has two TextViews holding the same text. Only one is visible,
            // chosen by isOwn, so that the user's own comments get their own style.
            setBindView { data, view ->
                val content = view.findViewById<TextView>(R.id.tv_barrage_content_msg)
                val ownContent = view.findViewById<TextView>(R.id.tv_own_barrage_content_msg)
                if (data is SCBulletDetailsRes) {
                    content.text = data.content
                    ownContent.text = data.content
                    if (data.isOwn) {
                        ownContent.visibility = View.VISIBLE
                        content.visibility = View.GONE
                    } else {
                        ownContent.visibility = View.GONE
                        content.visibility = View.VISIBLE
                    }
                }

                // Only disables the views. A view bound while the toolbar is hidden keeps whatever
                // enabled state it already had.
                if (mToolbarStatus) {
                    content.isEnabled = mToolbarStatus.not()
                    ownContent.isEnabled = mToolbarStatus.not()
                }
            }
            // Taps are forwarded only for SCBulletDetailsRes items. showBarrageDetails then skips
            // the user's own comments.
            setOnItemClick { view, data ->
                if (data is SCBulletDetailsRes) {
                    showBarrageDetails(data)
                }
            }
            // The queue drains one item per finished comment, which keeps at most the first batch
            // on screen at once.
            setOnOneBarrageFinish {
                createOneBarrage()
            }
            // Three lanes in landscape and two in portrait. initBarrageDetailsTop reads this count
            // back to place the panel.
            verticalCount = if (resources.configuration.orientation ==
                Configuration.ORIENTATION_LANDSCAPE
            ) 3 else 2
            verticalGap = 10
            horizontalGap = 30
            // Called by changeViewStatus with a Boolean. While it is true, both text views are
            // disabled.
            setChangeStatus { view, any ->
                val content = view.findViewById<TextView>(R.id.tv_barrage_content_msg)
                val ownContent = view.findViewById<TextView>(R.id.tv_own_barrage_content_msg)
                if (any is Boolean) {
                    content.isEnabled = any.not()
                    ownContent.isEnabled = any.not()
                }
            }
            // Keeps the largest height seen. For example, reports of 40, then 44, then 42 leave
            // 44.
            setOnGetChildHeight { childHeight ->
                if (mChildHeight == 0) {
                    mChildHeight = childHeight
                } else {
                    if (mChildHeight != childHeight) {
                        mChildHeight = Math.max(childHeight, mChildHeight)
                    }
                }
            }
            // Sets the item's width from the drawn text of whichever TextView is visible, plus its
            // left and right padding. For example, 120.6 of text plus 24 of padding becomes a
            // width of 144.
            setResetChildWidth { view ->
                val textWidth = view.measuredWidth
                val content = view.findViewById<TextView>(R.id.tv_barrage_content_msg)
                val ownContent = view.findViewById<TextView>(R.id.tv_own_barrage_content_msg)
                var padding = content.paddingLeft + content.paddingRight
                var text = content.text.toString()
                var paint = content.paint
                // The own-comment TextView is measured only when the normal one is GONE and the
                // own one is VISIBLE. Otherwise the normal one is measured.
                if (content.visibility == View.GONE) {
                    if (ownContent.visibility == View.VISIBLE) {
                        paint = ownContent.paint
                        padding = ownContent.paddingLeft + ownContent.paddingRight
                        text = ownContent.text.toString()
                    }
                }
                val measureText = paint.measureText(text)
                val lp = view.layoutParams as ViewGroup.LayoutParams
                lp.width = (measureText + padding).toInt()
                view.layoutParams = lp
            }
            // Landscape uses 6000 and portrait 5000. oldDuration gets the same value.
            duration = if (resources.configuration.orientation ==
                Configuration.ORIENTATION_LANDSCAPE
            ) 6000 else 5000
            oldDuration = if (resources.configuration.orientation ==
                Configuration.ORIENTATION_LANDSCAPE
            ) 6000 else 5000
        }
        // Registered after the view fields are found, so the click views are non-null when the
        // layout provides them.
        initDetailsListener()
    }

    private fun initDetailsListener() {
        mLikeClickView?.setOnClickListener {
            handlerClickLike()
        }
        mCopyClickView?.setOnClickListener {
            handlerClickCopy()
        }
        mReportClickView?.setOnClickListener {
            handlerClickReport()
        }

    }

    /**
     * Toggles the like: a liked comment is sent to handlerCancelLike, and any other is liked here.
     * The count and icon change only after the server reports success.
     */
    private fun handlerClickLike() {
        mCurrentDetails?.let { it ->
            if (it.isLike) {
                // 如果是点赞状态取消点赞
                handlerCancelLike(it)
            } else {
                val barrageProvider = providedBarrageBean?.invoke()
                val studyCenterApi = DataApiFactory.getInstance().studyCenterApi
                mCompositeSubscription?.add(
                    studyCenterApi.increaseBulletChatPraiseNum(
                        StudyCenterUserHelper.getAuthorization(),
                        it.id,
                        barrageProvider?.resourceId,
                        barrageProvider?.categoryId
                    ).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ scBaseResponseRes ->
                            if (scBaseResponseRes.isSuccessful) {
                                ToastUtil.showMessage(context, "点赞成功")
                                // Updates the local count by one, so the panel does not need to
                                // refetch. changeBarrageDetails then redraws the number and icon.
                                it.praiseNum = it.praiseNum!! + 1
                                it.setPraiseStatus(true)
                                changeBarrageDetails(it)
                            } else {
                                ToastUtil.showMessage(context, scBaseResponseRes.message)
                            }
                        }, {
                            ToastUtil.showMessage(context, it.message)
                        }, {

                        })
                )
            }
        }
    }

    /**
     * The reverse of a like. On success the count drops by one and the icon goes back to unliked.
     */
    private fun handlerCancelLike(it: SCBulletDetailsRes) {
        val barrageProvider = providedBarrageBean?.invoke()
        val studyCenterApi = DataApiFactory.getInstance().studyCenterApi
        mCompositeSubscription?.add(
            studyCenterApi.cancelBulletChatPraiseNum(
                StudyCenterUserHelper.getAuthorization(),
                it.id,
                barrageProvider?.resourceId,
                barrageProvider?.categoryId
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ scBaseResponseRes ->
                    if (scBaseResponseRes.isSuccessful) {
                        ToastUtil.showMessage(context, "取消点赞成功")
                        it.praiseNum = it.praiseNum!! - 1
                        it.setPraiseStatus(false)
                        changeBarrageDetails(it)
                    } else {
                        ToastUtil.showMessage(context, scBaseResponseRes.message)
                    }
                }, {
                    ToastUtil.showMessage(context, it.message)
                }, {

                })
        )
    }


    /**
     * Re-sends the selected comment's text as the user's own comment, stamped at the current
     * playback second, and passes the original id as the last argument.
     */
    private fun handlerClickCopy() {
        mCurrentDetails?.let { it ->
            val barrageProvider = providedBarrageBean?.invoke()
            // 复制的时候 先获取当前时间
            val currentPosition = (barrageProvider?.currentPosition ?: 0L) / 1000
            // The playback position in milliseconds becomes whole seconds. For example, 83500
            // becomes 83. With no supplier it becomes 0.
            val studyCenterApi = DataApiFactory.getInstance().studyCenterApi
            mCompositeSubscription?.add(
                studyCenterApi.saveBulletChat(
                    StudyCenterUserHelper.getAuthorization(),
                    it.content,
                    barrageProvider?.goodsId ?: 0,
                    barrageProvider?.type ?: -1,
                    currentPosition.toInt(),
                    barrageProvider?.categoryId,
                    barrageProvider?.lessonId,
                    barrageProvider?.productId,
                    barrageProvider?.secondCategory,
                    barrageProvider?.orderId,
                    barrageProvider?.resourceId,
                    barrageProvider?.scheduleId,
                    barrageProvider?.stageId,
                    barrageProvider?.teacherId,
                    barrageProvider?.pathId,
                    it.id
                ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // On success the comment returned by the server goes straight to the top
                        // lane, so it does not wait for the next fetch.
                        if (it.isSuccessful) {
                            ToastUtil.showMessage(context, "发送成功")
                            // 复制成功后 把这条弹幕 添加到顶部来
                            insertTopBarrage(it.data)
                        } else {
                            ToastUtil.showMessage(context, it.message)
                        }
                    }, {
                        ToastUtil.showMessage(context, it.message)
                    }, {

                    })
            )
        }
    }

    /**
     * Chooses the horizontal report dialog in landscape and the normal one in portrait. Both get
     * the same text, submit callback and dismiss callback.
     */
    private fun handlerClickReport() {
        mCurrentDetails?.let { details ->
            val isLandscape = resources.configuration.orientation ==
                    Configuration.ORIENTATION_LANDSCAPE
            val reportDialog = if (isLandscape) {
                BarrageReportHorizontalSubmitDialog(context).apply {
                    barrageContent = details.content ?: ""
                    submitReport = {
                        submitReportToNet(it)
                    }
                    dismissDialog = {
                        destroyDialog(it)
                    }
                }
            } else {
                BarrageReportSubmitDialog(context).apply {
                    barrageContent = details.content ?: ""
                    submitReport = {
                        submitReportToNet(it)
                    }
                    dismissDialog = {
                        destroyDialog(it)
                    }
                }
            }
            // Status-bar styling is applied before show, and destroyDialog tears it down again
            // when the dialog is dismissed.
            setStatusBarStyle(reportDialog)
            reportDialog.show()
        }
    }

    /**
     * Requires the view's context to be an Activity, because the cast is forced.
     */
    private fun destroyDialog(it: Dialog) {
        ImmersionBar.destroy((context as Activity?)!!, it)
    }

    /**
     * In landscape the system bars are hidden and the dialog does not fit the system windows. In
     * portrait the bars are hidden only when no notch is detected.
     */
    private fun setStatusBarStyle(it: Dialog) {
        if (resources.configuration.orientation ==
            Configuration.ORIENTATION_LANDSCAPE
        ) {
            ImmersionBar.with((context as Activity?)!!, it)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .statusBarDarkFont(false)//这里是控制黑白字体颜色切换，true为黑色字体，false为白色字体
                .navigationBarDarkIcon(false)//navigationBar黑白图标颜色切换,设为false为白色
                .fitsSystemWindows(false)
                .init()
        } else {
            if (!ImmersionBar.hasNotchScreen(this)) {
                ImmersionBar.with((context as Activity?)!!, it)
                    .hideBar(BarHide.FLAG_HIDE_BAR)
                    .statusBarDarkFont(false)//这里是控制黑白字体颜色切换，true为黑色字体，false为白色字体
                    .navigationBarDarkIcon(false)//navigationBar黑白图标颜色切换,设为false为白色
                    .init()
            }
        }
    }

    /**
     * Sends the report text for the selected comment. A missing id becomes "" and missing resource
     * or category ids become 0. Failures are logged and shown with a generic message.
     */
    private fun submitReportToNet(reportContent: String) {
        mCurrentDetails?.let {
            val barrageProvider = providedBarrageBean?.invoke()
            val studyCenterApi = DataApiFactory.getInstance().studyCenterApi
            mCompositeSubscription?.add(
                studyCenterApi.reportBulletChat(
                    StudyCenterUserHelper.getAuthorization(),
                    it.id ?: "",
                    reportContent,
                    barrageProvider?.resourceId ?: 0,
                    barrageProvider?.categoryId ?: 0
                ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            if (it.isSuccessful) {
                                ToastUtil.showMessage(
                                    context,
                                    "举报成功，朝阳区群众就是你"
                                )
                            } else {
                                YLog.error(this, "举报失败 ->${it.message}")
                                ToastUtil.showMessage(context, "举报失败")
                            }
                        },
                        {
                            YLog.error(this, "举报失败 ->${it.message}")
                            ToastUtil.showMessage(context, "举报失败")
                        },
                        {})
            )
        }
    }

    /**
     * Fills and shows the detail panel for one comment, sets its position, and starts a
     * five-second auto-hide.
     */
    private fun showBarrageDetails(data: SCBulletDetailsRes) {
        if (data.isOwn) return
        mCurrentDetails = data
        initBarrageDetailsTop()
        mBarrageDetails?.visibility = View.VISIBLE
        mBarrageDetailsContent?.text = data.content
        // Counts of zero or less show as blank, so only a positive number appears next to the like
        // icon.
        mBarrageDetailsLikeCount?.text = if (data.praiseNum!!.toInt() > 0) {
            data.praiseNum.toString()
        } else {
            ""
        }
        mIvLike?.setImageResource(
            if (data.isLike) {
                R.mipmap.barrage_ic_liked
            } else {
                R.mipmap.barrage_ic_like
            }
        )
        // Clears any earlier pending hide first, so each new tap gets a full five seconds.
        mBarrageDetails?.removeCallbacks(mHideDetailsRunnable)
        mBarrageDetails?.postDelayed(mHideDetailsRunnable, 5000L)
        // The horizontal group is shown only in landscape.
        mGroupHorizontalView?.visibility =
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * Redraws only the like count and icon after a like or unlike. The panel's text and position
     * stay as they are.
     */
    private fun changeBarrageDetails(data: SCBulletDetailsRes) {
        mBarrageDetailsLikeCount?.text = if (data.praiseNum!!.toInt() > 0) {
            data.praiseNum.toString()
        } else {
            ""
        }
        mIvLike?.setImageResource(
            if (data.isLike) {
                R.mipmap.barrage_ic_liked
            } else {
                R.mipmap.barrage_ic_like
            }
        )
    }

    /**
     * Places the panel's top margin under all the lanes: lane count × (gap + row height). For
     * example, 3 × (10 + 40) gives 150.
     */
    private fun initBarrageDetailsTop() {
        // Skipped until LaneView has reported a row height. The panel keeps its layout position
        // until then.
        if (mChildHeight == 0) return
        val tvLikeLp = mBarrageDetails?.layoutParams
        val lp: LayoutParams? = tvLikeLp as? LayoutParams
        if (lp != null) {
            // Uses 2 lanes when LaneView is missing, which matches the portrait default.
            val defVerticalCount = mLaneView?.getVerticalCount() ?: 2
            lp?.topMargin = defVerticalCount * ((mLaneView?.getVerticalGap() ?: 0) + mChildHeight)
        }
        mBarrageDetails?.layoutParams = lp
    }

    /**
     * The host calls this about once per second. Each call with a changed position counts as 1000
     * ms. For example, after 60 such calls the counter reaches 60000 and the next one-minute
     * window is fetched.
     */
    fun updateEverySecond(currentPosition: Long) {
        if (mShowBarrage.not()) return
        if (mIsPasue) return
        // 进度没有变化时不处理
        if (mCurrentPosition == currentPosition) return

        // Stored before the threshold check, so the fetch uses the latest position.
        mCurrentPosition = currentPosition
        // 累计间隔时间
        mElapseOfTime += 1000
        // 累计时间达到 TIME_INTERVAL 时发起请求，重置累计间隔时间
        if (mElapseOfTime >= TIME_INTERVAL) {
            // Reset before fetching, so the next fetch again needs a full TIME_INTERVAL.
            mElapseOfTime = 0
            getBarrageList()
        }
    }

    /**
     * Starts fresh, for example after a seek or on first load. It resets the timer, drops
     * LaneView's cached views and fetches right away from the given position.
     */
    fun loadBarrage(currentPosition: Long) {
        if (!mShowBarrage) return
        mCurrentPosition = currentPosition
        mElapseOfTime = 0
        // Cached views are cleared so that views left over from the old position are not reused.
        mLaneView?.clearCacheView()
        getBarrageList()
    }

    /**
     * Requests comments from the current second to 60 seconds later. For example, a position of
     * 125000 ms asks for 125 to 185. Errors are ignored without any message.
     */
    private fun getBarrageList() {
        val currentPosition = mCurrentPosition / 1000
        val barrageProvider = providedBarrageBean?.invoke()
        val studyCenterApi = DataApiFactory.getInstance().studyCenterApi
        // Added to the composite so that onDestroy can cancel an unfinished request.
        mCompositeSubscription?.add(
            studyCenterApi.getBulletChatList(
                StudyCenterUserHelper.getAuthorization(),
                barrageProvider?.goodsId ?: 0,
                barrageProvider?.lessonId,
                barrageProvider?.resourceId ?: 0,
                currentPosition,
                currentPosition + TIME_INTERVAL / 1000
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onGetBarrageList(it.data)
                }, {

                }, {

                })
        )
    }

    /**
     * Replaces the queue on every fetch, so comments left over from the previous window are
     * dropped. A response with no comments leaves both the queue and the screen untouched.
     */
    private fun onGetBarrageList(data: MutableList<SCBulletDetailsRes>) {
        mObjNotCreateList.clear()
        if (data.isNullOrEmpty().not()) {
            // The most-liked comments come first, so they fill the first batch.
            if (data.size > 1) {
                data.sortByDescending { it.praiseNum }
            }
            val list = mutableListOf<SCBulletDetailsRes>()
            // The first CREATE_OBJECT_COUNT go on screen now and the rest wait in the queue. For
            // example, with 14 comments, 9 are shown and 5 are queued.
            for (i in data.indices) {
                if (i < CREATE_OBJECT_COUNT) {
                    list.add(data[i])
                } else {
                    mObjNotCreateList.add(data[i])
                }
            }

            showBarrageList(list)
        }
    }

    private fun showBarrageList(barrageList: List<SCBulletDetailsRes>) {
        mLaneView?.show(barrageList, mBarrageIsPause)
    }

    private fun showBarrage(barrage: SCBulletDetailsRes) {
        mLaneView?.show(barrage, mBarrageIsPause)
    }

    /**
     * Takes the next queued comment each time a comment finishes scrolling. Nothing happens when
     * display is off or the queue is empty.
     */
    private fun createOneBarrage() {
        if (mShowBarrage.not()) return
        if (mIsPasue) return
        if (mObjNotCreateList.isNullOrEmpty().not()) {
            // Takes from the front, so queued comments appear in the same descending order of
            // likes.
            val topContent = mObjNotCreateList.removeAt(0)
            showBarrage(topContent)
        }
    }

    /**
     * 创建自己发的弹幕实体
     */
    fun createOwnBarrage(content: String): SCBulletDetailsRes {
        // Builds a local comment marked as the user's own. It is not sent to the server.
        return SCBulletDetailsRes().apply {
            this.content = content
            this.setSelfBulletChat(true)
        }
    }

    /**
     * 插入弹幕到顶部
     */
    fun insertTopBarrage(barrage: SCBulletDetailsRes) {
        // Places the comment in the top lane through LaneView, and it respects the current pause
        // state.
        mLaneView?.showToTop(barrage, mBarrageIsPause)
    }

    /**
     * 打开或者关闭弹幕的展示
     */
    fun closeOrOpenBarrage(barrageStatus: Boolean) {
        // Turning display off clears both the cached views and the comments on screen. Turning it
        // on clears nothing and fetches nothing, so comments return with the next loadBarrage or
        // timer fetch.
        this.mShowBarrage = barrageStatus
        if (mShowBarrage.not()) {
            mLaneView?.clearCacheView()
            mLaneView?.clearAllBarrage()
        }
    }

    /**
     * 清除弹幕
     */
    fun clearAllBarrage() {
        // Clears what is on screen but leaves the queue, so finishing comments can still pull
        // queued ones later.
        mLaneView?.clearAllBarrage()
    }

    /**
     * 隐藏弹幕详情
     */
    fun hideBarrageDetails() {
        // Hides the panel at once. Any pending auto-hide stays posted and still runs.
        mBarrageDetails?.let {
            it.visibility = View.GONE
        }
    }

    /**
     * Pauses LaneView and records the state, so comments added later also start paused.
     */
    fun pause() {
        mBarrageIsPause = true
        mLaneView?.pause()
    }

    /**
     * Also lets comments added after this call start moving.
     */
    fun resume() {
        mBarrageIsPause = false
        mLaneView?.resume()
    }

    fun isPause(): Boolean = mBarrageIsPause


    /**
     * Also sets the flag that setBindView reads, so items bound later match the toolbar state.
     */
    fun showToolbar(isShow: Boolean) {
        mToolbarStatus = isShow
        mLaneView?.changeViewStatus(isShow)
    }

    /**
     * The speed value goes unchanged to LaneView.
     */
    fun changeSpeed(speed: Float) {
        mLaneView?.changeSpeed(speed)
    }

    /**
     * Unsubscribes every pending request, so no callback touches this view afterwards. The
     * composite can still accept new requests.
     */
    fun onDestroy() {
        mCompositeSubscription?.clear()
        mElapseOfTime = 0
    }
}
