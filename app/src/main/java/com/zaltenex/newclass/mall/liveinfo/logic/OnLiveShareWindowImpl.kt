/*
 * Builds a share poster image for a live lesson and opens the share panel with it. handleShare
 * shows a progress dialog; generateSharePoster fills a ShareLivePosterBean from the account and
 * app services, downloads the cover, avatar and mini-program code in parallel on IO threads, and
 * zips them. On the main thread getWxShareBitmapSuccess draws an inflated layout into a bitmap,
 * and the listener then dismisses the dialog and calls showSharePopWindow. WeChat-friend shares
 * send a mini-program card instead of the poster. The poster subscription is added to the caller's
 * CompositeSubscription, so clearing it stops delivery of the result.
 */
package com.zaltenex.newclass.mall.liveinfo.logic

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.edu24.data.server.liveinfo.entity.GoodsLiveShareBean
import com.edu24.data.server.liveinfo.entity.ShareLivePosterBean
import com.zaltenex.newclass.mall.R
import com.zaltenex.newclass.mall.databinding.ShareLiveDetailCircleLayoutBinding
import com.zaltenex.newclass.mall.liveinfo.livedetail.IHandleShare
import com.google.gson.Gson
import com.lorlanex.android.account.entity.ThirdAddInfoBean
import com.lorlanex.android.liveplatform.LiveTimeUtils
import com.lorlanex.android.platform.model.ShareTypeModel
import com.lorlanex.android.platform.share.ShareManager
import com.lorlanex.android.platform.share.ShareModelManger
import com.lorlanex.android.platform.share.SharePopListener
import com.lorlanex.android.platform.share.handler.ShareHandler
import com.lorlanex.android.platform.stat.StatAgent
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.utils.ProgressDialogUtil
import com.lorlanex.android.platform.utils.TimeUtils
import com.lorlanex.android.platform.utils.UriUtils
import com.lorlanex.android.platform.utils.WxShareUtil
import com.lorlanex.android.service.AppRouter
import com.lorlanex.android.service.ServiceFactory
import com.umeng.socialize.bean.SHARE_MEDIA
import com.yy.android.educommon.log.YLog
import java.text.SimpleDateFormat
import java.util.UUID
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Func3
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * mGoodsLiveShareBean is a public var read on every share, so reassigning it changes later
 * posters, titles, jump paths and stat events.
 */
class OnLiveShareWindowImpl(
    private val mActivity: Activity,
    private val mApplicationContext: Context,
    private val mCompositeSubscription: CompositeSubscription,
    var mGoodsLiveShareBean: GoodsLiveShareBean
) {

    /**
     * The dialog is shown before any async work, and both listener branches dismiss it; on failure
     * the error is only logged and no share panel opens.
     */
    fun handleShare() {
        ProgressDialogUtil.show(mActivity)
        generateSharePoster(object : OnGetShareBitmapListener {
            override fun onGetBitmapSuccess(bitmap: Bitmap?) {
                ProgressDialogUtil.dismiss()
                showSharePopWindow(bitmap)
            }

            override fun onGetBitmapFailed(throwable: Throwable) {
                ProgressDialogUtil.dismiss()
                YLog.error(
                    this, "keepon onGetBitmapFailed ",
                    throwable
                )
            }
        })
    }

    private fun showSharePopWindow(bitmap: Bitmap?) {
        // One shareId is made each time the panel opens and is reused by every WeChat share from
        // that panel, in both the jump path and the stat event.
        val shareId = UUID.randomUUID().toString()
        // The panel is offered the picture-type channel list, null for the next argument, and the
        // rendered poster bitmap.
        ShareManager.getInstance().share(mActivity, object : SharePopListener {
            override fun onShareSuccess(shareMedia: SHARE_MEDIA?) {
                // The success callback is forwarded only when the hosting activity implements
                // IHandleShare; otherwise it is ignored.
                if (mActivity is IHandleShare) {
                    (mActivity as IHandleShare).handleShareSuccess()
                }
            }

            override fun onPublishToCommunityClick(filePath: String?) {
                AppRouter.startPublishDynamicActivity(mActivity, filePath)
            }

            override fun onShareClick(
                shareHandler: ShareHandler,
                shareTypeModel: ShareTypeModel
            ) {
                // WeChat friends get a mini-program card built in shareToWechat; every other
                // channel gets the poster image itself.
                if (shareTypeModel == ShareTypeModel.SHARE_WECHAT) {
                    shareToWechat(shareHandler, shareId)
                } else {
                    // Falls back to the activity this object was built with when the handler's
                    // context is not an Activity.
                    var ac = shareHandler.context as? Activity
                    if (ac == null) {
                        ac = mActivity
                    }
                    shareHandler.shareWeChatImg(ac, bitmap, shareTypeModel.shareMedia)
                    // This stat call takes its channel from the chosen share type and sends a
                    // fixed content-type label for image shares.
                    StatAgent.onAppShare(
                        mApplicationContext,
                        mGoodsLiveShareBean.belongPage,
                        shareTypeModel.shareChannel,
                        mGoodsLiveShareBean.shareLiveId,
                        mGoodsLiveShareBean.shareLiveTitle,
                        "图片"
                    )
                }
            }
        }, ShareModelManger.getPictureTypeDatas(), null, bitmap)
    }

    /**
     * Receives the outcome of generateSharePoster: success carries the rendered poster, failure
     * carries the error the Rx stream reported.
     */
    interface OnGetShareBitmapListener {
        fun onGetBitmapSuccess(bitmap: Bitmap?)
        fun onGetBitmapFailed(throwable: Throwable)
    }

    /**
     * User identity prefers the stored WeChat info JSON; if that JSON fails to parse, name and
     * avatar stay empty strings. Without WeChat info it uses the account avatar and nickname, and
     * falls back to the account name when the nickname is empty.
     */
    private fun getPosterShareBean(goodsLiveShareBean: GoodsLiveShareBean): ShareLivePosterBean {
        val shareLivePosterBean = ShareLivePosterBean()
        var userHeader = ""
        var useName = ""
        val userWeChatAddInfo = ServiceFactory.getAppService().userWeChatDetailInfo
        if (!TextUtils.isEmpty(userWeChatAddInfo)) {
            try {
                val gson = Gson()
                val thirdAddInfoBean = gson.fromJson(
                    userWeChatAddInfo,
                    ThirdAddInfoBean::class.java
                )
                userHeader = thirdAddInfoBean.avatarUrl
                useName = thirdAddInfoBean.nickName
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } else {
            if (!TextUtils.isEmpty(ServiceFactory.getAccountService().avatarUrl)) {
                try {
                    userHeader = ServiceFactory.getAccountService().avatarUrl
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            useName = ServiceFactory.getAccountService().nickName
            if (TextUtils.isEmpty(useName)) {
                useName = ServiceFactory.getAccountService().name
            }
        }
        shareLivePosterBean.userName = useName
        shareLivePosterBean.userAvatarUrl = userHeader
        // The API base URL is switched to http when the "app" config service reports a degrade for
        // this activity.
        var baseUrl: String? = ServiceFactory.getAppService().getKJAPIRelamName()
        if (ServiceFactory.getConfigService("app") != null) {
            if (ServiceFactory.getConfigService("app")
                    .isDegrade2Http(mActivity)
            ) {
                baseUrl = UriUtils.changeToHttp(baseUrl)
            }
        }
        val getwayID = ServiceFactory.getAppService().weChatXCodeNickName
        var jumpPath = ServiceFactory.getAppService().shareLivePrefixPath
        // The scene string is comma-separated; for example, shareLiveId 42 and webID 7 give
        // "ldt,id=42,web_id=7".
        var params = "ldt,id=" + goodsLiveShareBean.shareLiveId + ",web_id=" +
                ServiceFactory.getAppService().webID
        val wxMiniProgramCodeUrl = WxShareUtil.getWxMiniProgramCode(
            baseUrl, getwayID, jumpPath, 150,
            params
        )
        shareLivePosterBean.miniProgramCodeUrl = wxMiniProgramCodeUrl

        // The start and end times are copied here so rendering can choose between the live badge
        // and the time text.
        shareLivePosterBean.coverUrl = goodsLiveShareBean.sharePosterBg
        shareLivePosterBean.startTime = goodsLiveShareBean.startTime
        shareLivePosterBean.endTime = goodsLiveShareBean.endTime
        return shareLivePosterBean
    }

    private lateinit var mShareBitmap: Bitmap

    private fun generateSharePoster(onGetShareBitmapListener: OnGetShareBitmapListener) {
        // The bean is built synchronously on the calling thread before any image is requested.
        val posterShareBean: ShareLivePosterBean = getPosterShareBean(mGoodsLiveShareBean)
        // All three loads pass false, so a failed download emits null instead of an error and the
        // zip still produces a poster.
        val coverObservable = getBitmapObservable(posterShareBean.coverUrl, false)
        val userAvatarObservable = getBitmapObservable(posterShareBean.userAvatarUrl, false)
        val miniProgramCodeObservable = getBitmapObservable(posterShareBean.miniProgramCodeUrl, false)

        // zip waits until all three images arrive, then writes them into the same posterShareBean
        // and emits it.
        val bitMapObserable =
            Observable.zip(
                coverObservable,
                userAvatarObservable,
                miniProgramCodeObservable,
                object : Func3<Bitmap, Bitmap, Bitmap, ShareLivePosterBean> {
                    override fun call(t1: Bitmap?, t2: Bitmap?, t3: Bitmap?): ShareLivePosterBean {
                        posterShareBean.posterBgBitmap = t1
                        posterShareBean.useAvatarBitmap = t2
                        posterShareBean.wechatMiniProBitmap = t3
                        return posterShareBean
                    }
                })
        mCompositeSubscription.add(
            bitMapObserable.doOnSubscribe(object : Action0 {
                override fun call() {
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<ShareLivePosterBean?>() {
                    override fun onCompleted() {}
                    override fun onError(e: Throwable) {
                        onGetShareBitmapListener.onGetBitmapFailed(e)
                    }

                    override fun onNext(t: ShareLivePosterBean?) {
                        // The zip function always returns posterShareBean, so the emitted bean is
                        // not null here.
                        getWxShareBitmapSuccess(t!!, onGetShareBitmapListener)
                    }
                })
        )
    }

    /**
     * Runs a blocking Glide request at original size inside the subscription on an IO thread. With
     * showGetError false, any exception from the load becomes a null item; with the default true
     * it becomes an error.
     */
    private fun getBitmapObservable(
        url: String?,
        showGetError: Boolean = true
    ): Observable<Bitmap> {
        return Observable.create(object : Observable.OnSubscribe<Bitmap> {
            override fun call(subscriber: Subscriber<in Bitmap>) {
                try {
                    var libImageBitmap: Bitmap? = null
                    libImageBitmap = Glide.with(mActivity).asBitmap()
                        .load(url)
                        .submit(SIZE_ORIGINAL, SIZE_ORIGINAL)
                        .get()
                    subscriber.onNext(libImageBitmap)
                } catch (e: Exception) {
                    if (showGetError) {
                        subscriber.onError(e)
                    } else {
                        subscriber.onNext(null)
                    }
                }
                subscriber.onCompleted()
            }
        }).subscribeOn(Schedulers.io())
    }


    /**
     * Sends a mini-program card whose thumbnail is a bundled drawable, titled by
     * getShareWxSceneTitle and opening the path built with shareId.
     */
    private fun shareToWechat(
        shareHandler: ShareHandler,
        shareId: String
    ) {
        var shareBitmap = BitmapFactory.decodeResource(
            mApplicationContext.resources,
            R.drawable.mall_goods_live_detail_share_miniogram_card_bg
        )
        shareHandler.shareWeChatMiniProgramType(
            mActivity,
            ServiceFactory.getAppService().mZhanRelamName,
            getShareWxSceneTitle(),
            getWeChatDetailJumpPath(shareId),
            ServiceFactory.getAppService().weChatLiveMiniProgramID,
            shareBitmap
        )
        // The decoded bitmap is recycled right after the share call returns, so this recycle must
        // stay after shareWeChatMiniProgramType.
        shareBitmap.recycle()
        // Passing shareId makes this stat event match the appShareId carried in the card's jump
        // path.
        StatAgent.onAppShare(
            mApplicationContext,
            mGoodsLiveShareBean.belongPage,
            "微信好友",
            mGoodsLiveShareBean.shareLiveId,
            mGoodsLiveShareBean.shareLiveTitle,
            "小程序",
            shareId,
            "右上角分享"
        )
    }

    /**
     * For a lesson titled "Math" this returns "我已预约【Math】".
     */
    private fun getShareWxSceneTitle(): String {
        val sb = StringBuilder()
        sb.append("我已预约【").append(mGoodsLiveShareBean.shareLiveTitle)
            .append("】")
        return sb.toString()
    }

    private fun getTimeLineShareTitle(): String {
        return mGoodsLiveShareBean.shareLiveTitle
    }

    /**
     * For prefix "/pages/live", lesson id 42, webID 7 and share id "abc" this gives
     * "/pages/live?id=42&web_id=7&appShareId=abc".
     */
    private fun getWeChatDetailJumpPath(appShareId: String): String? {
        var jumpPath: String? = null
        if (mGoodsLiveShareBean != null) {
            jumpPath = StringBuilder().append(
                ServiceFactory.getAppService().shareLivePrefixPath
            ).append("?id=").append(mGoodsLiveShareBean.shareLiveId)
                .append("&web_id=").append(ServiceFactory.getAppService().webID)
                .append("&appShareId=").append(appShareId).toString()
        }
        return jumpPath
    }

    /**
     * 制作图片数据成功,返回bitmap
     *
     * @param shareLiveCircleModelBean
     */
    fun getWxShareBitmapSuccess(
        shareLiveCircleModelBean: ShareLivePosterBean,
        onGetShareBitmapListener: OnGetShareBitmapListener?
    ) {
        // The layout is inflated off-screen with the application context and is never attached to
        // a window; it is only drawn into a bitmap.
        var shareLiveDetailCircleLayoutBinding =
            ShareLiveDetailCircleLayoutBinding.inflate(LayoutInflater.from(mApplicationContext))
        var shareView = shareLiveDetailCircleLayoutBinding.layoutContent
        val measuredWidth = DisplayUtils.getScreenWidth(mApplicationContext)
        // The height keeps a 750:1334 ratio to the screen width; for example, width 1080 gives
        // 1080 × 1334 / 750 = 1920.96, truncated to 1920.
        val probablyHeight = (measuredWidth * 1334.0f / 750.0f).toInt()

        // A missing code or avatar image leaves the layout's own image in place; only the
        // background falls back to a default drawable.
        if (shareLiveCircleModelBean.wechatMiniProBitmap != null) {
            shareLiveDetailCircleLayoutBinding.ivMiniProgramCode.setImageBitmap(shareLiveCircleModelBean.wechatMiniProBitmap)
        }

        if (shareLiveCircleModelBean.useAvatarBitmap != null) {
            shareLiveDetailCircleLayoutBinding.ivAvatar.setImageBitmap(shareLiveCircleModelBean.useAvatarBitmap)
        }
        if (shareLiveCircleModelBean.posterBgBitmap != null) {
            shareLiveDetailCircleLayoutBinding.ivPosterBg.setImageBitmap(
                shareLiveCircleModelBean.posterBgBitmap
            )
        } else {
            shareLiveDetailCircleLayoutBinding.ivPosterBg.setImageResource(
                R.drawable.mall_live_detail_default_header
            )
        }
        shareLiveDetailCircleLayoutBinding.tvUserName.setText(shareLiveCircleModelBean.userName)

        val currentTime = System.currentTimeMillis()
        // The lesson counts as live when the current time lies between the start and end times
        // produced by LiveTimeUtils; then the live badge is shown instead of the time text.
        if (LiveTimeUtils.getAuditoriumStartTime(shareLiveCircleModelBean.startTime) <= currentTime && currentTime <= LiveTimeUtils.getAuditoriumEndTime(
                shareLiveCircleModelBean.endTime
            )
        ) {
            shareLiveDetailCircleLayoutBinding.ivLiveLiving.visibility = View.VISIBLE
            shareLiveDetailCircleLayoutBinding.tvLiveLiving.visibility = View.VISIBLE
            shareLiveDetailCircleLayoutBinding.tvLiveTime.visibility = View.GONE
        } else {
            shareLiveDetailCircleLayoutBinding.ivLiveLiving.visibility = View.GONE
            shareLiveDetailCircleLayoutBinding.tvLiveLiving.visibility = View.GONE
            shareLiveDetailCircleLayoutBinding.tvLiveTime.visibility = View.VISIBLE

            val mDaySimpleDateFormat = SimpleDateFormat("MM月dd日 HH:mm")
            val mHourSimpleDateFormat = SimpleDateFormat("HH:mm")
            var builder = StringBuilder()
            builder.append("直播时间： ")
            // Same-day lessons show the date once, e.g. "03月05日 19:00—20:30"; otherwise both ends
            // carry the full date, e.g. "03月05日 19:00—03月06日 09:00".
            if (TimeUtils.isSameDay(
                    shareLiveCircleModelBean.startTime,
                    shareLiveCircleModelBean.endTime
                )
            ) {
                builder.append(mDaySimpleDateFormat.format(shareLiveCircleModelBean.startTime))
                    .append("—")
                    .append(mHourSimpleDateFormat.format(shareLiveCircleModelBean.endTime))
            } else {

                builder.append(mDaySimpleDateFormat.format(shareLiveCircleModelBean.startTime))
                    .append("—")
                    .append(mDaySimpleDateFormat.format(shareLiveCircleModelBean.endTime))
            }

            shareLiveDetailCircleLayoutBinding.tvLiveTime.setText(builder.toString())
        }
        shareLiveDetailCircleLayoutBinding.tvLiveLessonName.setText(getTimeLineShareTitle())

        // The view is laid out at the target size, measured with unspecified specs, then laid out
        // again at its measured height before drawing.
        var params = ViewGroup.LayoutParams(measuredWidth, probablyHeight)
        shareView.layoutParams = params
        shareView.measure(0, 0) // 测量item的长宽
        shareView.layout(0, 0, measuredWidth, probablyHeight)
        val measuredHeight = shareView.measuredHeight

        YLog.info(
            this,
            "keepon getWxShareBitmapSuccess " + measuredHeight + " probablyHeight=" + probablyHeight + " measuredWidth=" + measuredWidth
        )

        // The bitmap height stays at probablyHeight, so content taller than that is cut off, and a
        // shorter layout leaves the rest of the bitmap transparent.
        val bmp = Bitmap.createBitmap(measuredWidth, probablyHeight, Bitmap.Config.ARGB_8888)
        val c = Canvas(bmp)
        shareView.layout(0, 0, measuredWidth, measuredHeight)
        shareView.draw(c)
        // When no listener is passed, the bitmap is still rendered but never delivered.
        onGetShareBitmapListener?.onGetBitmapSuccess(bmp)
    }
}
