/*
 * Runs the share action of a course detail screen for one goods group. handleShare sends
 * distribution courses through login and ambassador checks to a poster dialog. Every other course
 * opens a share popup, whose click callback does one of three things: builds a poster bitmap,
 * shares a WeChat mini-program card, or shares a web link. A poster is built from three Glide
 * downloads joined with Rx zip on io threads, then drawn from an off-screen layout on the main
 * thread and handed back through OnGetShareBitmapListener. The sharePic flag connects clicks in
 * the popup: after the poster option has been chosen, later channel clicks share the handler's
 * stored bitmap as an image. Each popup opening creates one UUID, which goes into its share URL,
 * mini-program path and stat events.
 */
package com.zaltenex.newclass.mall.goodsdetail.share

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.edu24.data.server.entity.GoodsGroupDetailBean
import com.zaltenex.newclass.mall.R
import com.zaltenex.newclass.mall.databinding.MallShareGoodsDetailPosterLayoutBinding
import com.zaltenex.newclass.storage.DbStore
import com.google.gson.Gson
import com.lorlanex.android.account.entity.ThirdAddInfoBean
import com.lorlanex.android.distribution.data.bean.DistributionInvitePosterBean
import com.lorlanex.android.distribution.stat.DistributionStat
import com.lorlanex.android.distribution.ui.activity.DistributionPosterDialogActivity
import com.lorlanex.android.platform.model.ShareTypeModel
import com.lorlanex.android.platform.share.ShareManager
import com.lorlanex.android.platform.share.SharePopListener
import com.lorlanex.android.platform.share.handler.ShareHandler
import com.lorlanex.android.platform.stat.StatAgent
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.utils.ProgressDialogUtil
import com.lorlanex.android.platform.utils.StringUtils
import com.lorlanex.android.platform.utils.UriUtils
import com.lorlanex.android.platform.utils.WxShareUtil
import com.lorlanex.android.service.AppRouter
import com.lorlanex.android.service.ServiceFactory
import com.lorlanex.android.service.discover.DiscoverRouter
import com.umeng.socialize.bean.SHARE_MEDIA
import com.yy.android.educommon.log.YLog

import java.util.UUID

import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Func3
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * Works on one fixed goods group. The activity is used for routing, dialogs, resources and Glide
 * requests, and the poster download chain is added to compositeSubscription, so unsubscribing it
 * stops the result callback.
 */
class OnGoodsDetailShareImpl constructor(
    private val activity: Activity,
    private val compositeSubscription: CompositeSubscription,
    private val goodsGroupDetailBean: GoodsGroupDetailBean,
    private val onShareListener: OnShareListener,
    val isFromDistributionMall: Boolean,
) {

    /**
     * Becomes true the first time the poster option is clicked, and nothing in this class sets it
     * back to false. From then on, a channel click shares shareHandler.shareBitmap as an image
     * whenever that bitmap is non-null.
     */
    var sharePic = false

    /**
     * Compares only the goods group id. No other field of the held bean is checked.
     */
    fun isSameGroupId(groupId : Int) : Boolean {
        return goodsGroupDetailBean.id == groupId
    }
    
    /**
     * Each failed check starts its own flow and returns at once, so this call opens nothing else.
     * A later call runs all the checks again from the start.
     */
    fun handleShare() {
        //分销课程需要弹出海报
        if (goodsGroupDetailBean.isDistributionCourse) {
            if (!ServiceFactory.getAccountService().isLogin) {
                AppRouter.startAccountPhoneLogin(activity)
                return
            }
            //判断是否是大使
            if (!ServiceFactory.getDistributionService().isAmbassador) {
                ServiceFactory.getDistributionService().registerAmbassador(activity, false)
                return
            }
            // The stat event and the poster bean get the same page label, id, name and category
            // values, so the two stay consistent.
            DistributionStat.onRetailCoursePromoteClick(
                activity,
                "课程详情页",
                goodsGroupDetailBean.id,
                goodsGroupDetailBean.name,
                goodsGroupDetailBean.secondCategory,
                getSecondCategoryName()
            )

            // promoteActivity is read without a null check, so this branch needs it to be set on
            // every distribution course.
            val data = DistributionInvitePosterBean(
                "课程详情页",
                goodsGroupDetailBean.id,
                goodsGroupDetailBean.name,
                goodsGroupDetailBean.secondCategory,
                getSecondCategoryName(),
                goodsGroupDetailBean.promoteActivity.sharePromoteFeeString,
                goodsGroupDetailBean.promoteActivity.salesPhrase
            ).apply {
                setLessonCount(goodsGroupDetailBean.lessonCount)
                // The cover is replaced only when customPic is present. Otherwise the bean keeps
                // the cover it starts with.
                if (goodsGroupDetailBean.customPic != null) {
                    setCourseCover(goodsGroupDetailBean.customPic)
                }
            }
            DistributionPosterDialogActivity.start(activity, data)
        } else {
            popShareWindow()
        }
    }

    /**
     * Returns an empty string when secondCategory is zero or negative, and then skips the storage
     * lookup. It also returns an empty string when storage has no name for the id. For example,
     * secondCategory 0 gives "".
     */
    private fun getSecondCategoryName(): String {
        var secondCategoryName = ""
        if (goodsGroupDetailBean.secondCategory > 0) {
            secondCategoryName =
                DbStore.g().categoryStorage.getCategoryName(goodsGroupDetailBean.secondCategory) ?: ""
        }
        return secondCategoryName
    }

    /**
     * One random id is made per popup opening. getShareUrl embeds it in the URL passed to
     * ShareManager, and every click in this popup reuses it for the mini-program path, the link
     * and onAppShare.
     */
    private fun popShareWindow() {
        val shareId = UUID.randomUUID().toString()
        ShareManager.getInstance().share(
            activity,
            object : SharePopListener {
                override fun onShareClick(
                    shareHandler: ShareHandler,
                    shareTypeModel: ShareTypeModel,
                ) {
                    // The flag is set before the login check, so it stays true even when login is
                    // started instead of the poster. On success the handler gets the bitmap
                    // together with picDatas, which changes the channel list. The progress dialog
                    // is dismissed on both outcomes. The return means poster clicks log no
                    // onAppShare event.
                    if (shareTypeModel === ShareTypeModel.SHARE_GENERATE_POSTER) {
                        sharePic = true
                        if (!ServiceFactory.getAccountService().isLogin) {
                            AppRouter.startAccountPhoneLogin(activity)
                            return
                        }
                        ProgressDialogUtil.show(activity)
                        generateSharePoster(object : OnGetShareBitmapListener {
                            override fun onGetBitmapSuccess(bitmap: Bitmap) {
                                YLog.info(this, "keepon onGetBitmapSuccess ")
                                shareHandler.handleGeneratePic(bitmap, picDatas)
                                ProgressDialogUtil.dismiss()
                            }

                            override fun onGetBitmapFailed(throwable: Throwable) {
                                YLog.error(this, "keepon onGetBitmapFailed ", throwable)
                                ProgressDialogUtil.dismiss()
                            }
                        })
                        return
                    }
                    // This label is recorded in the stat event: image, mini-program or link,
                    // depending on the branch taken below.
                    var shareMethod = ""
                    if (sharePic && shareHandler.shareBitmap != null) {
                        shareMethod = "图片"
                        (shareHandler.context as? Activity ?: activity).let {
                            shareHandler.shareWeChatImg(
                                it,
                                shareHandler.shareBitmap,
                                shareTypeModel.shareMedia
                            )
                        }
                    } else {
                        // Channels whose isWeChatShare is true get a mini-program card. Every
                        // other channel gets the web link built by getShareUrl with the same
                        // shareId.
                        shareMethod = if (shareTypeModel.isWeChatShare) {
                            shareToWechat(shareHandler, shareId)
                            "小程序"
                        } else {
                            shareWechatFriend(shareHandler, shareTypeModel, shareId)
                            "链接"
                        }
                    }
                    // Logged for each channel click that is not the poster option, using the
                    // channel from the clicked model.
                    StatAgent.onAppShare(
                        activity.applicationContext,
                        "课程详情页",
                        shareTypeModel.shareChannel,
                        goodsGroupDetailBean.id,
                        goodsGroupDetailBean.name,
                        shareMethod,
                        shareId,
                        "右上角分享"
                    )
                }

                // Success is passed straight to the listener given to the constructor.
                override fun onShareSuccess(shareMedia: SHARE_MEDIA?) {
                    onShareListener.onShareSuccess(shareMedia)
                }

                // filePath comes from the share platform and is passed on unchanged.
                override fun onPublishToCommunityClick(filePath: String?) {
                    DiscoverRouter.startPublishDynamicActivity(activity, filePath)
                }
            },
            defaultDatas,
            getShareUrl(shareId)
        )
        //点击分享
        StatAgent.onEvent(activity.applicationContext, "Home_CourseDetail_clickCourseShare")
    }


    /**
     * A getter that builds a new list on every access; the order here is the order handed to
     * ShareManager. The list contains the poster option and copy-link.
     */
    private val defaultDatas: ArrayList<ShareTypeModel>
        get() {
            val shareTypeModels = ArrayList<ShareTypeModel>()
            shareTypeModels.add(ShareTypeModel.SHARE_WECHAT)
            shareTypeModels.add(ShareTypeModel.SHARE_WECHAT_FRIEND)
            shareTypeModels.add(ShareTypeModel.SHARE_GENERATE_POSTER)
            shareTypeModels.add(ShareTypeModel.SHARE_QQ)
            shareTypeModels.add(ShareTypeModel.SHARE_QQ_ZONE)
            shareTypeModels.add(ShareTypeModel.SHARE_WXWORK)
            shareTypeModels.add(ShareTypeModel.SHARE_DING_DING)
            shareTypeModels.add(ShareTypeModel.SHARE_WEIBO)
            shareTypeModels.add(ShareTypeModel.SHARE_COPY_LINK)
            return shareTypeModels
        }

    /**
     * Used only after a poster is generated. Compared with defaultDatas it drops the poster and
     * copy-link options and adds publish-to-community first and save-to-album last.
     */
    private val picDatas: ArrayList<ShareTypeModel>
        private get() {
            val shareTypeModels = ArrayList<ShareTypeModel>()
            shareTypeModels.add(ShareTypeModel.SHARE_PUBLISH_TO_COMMUNITY)
            shareTypeModels.add(ShareTypeModel.SHARE_WECHAT)
            shareTypeModels.add(ShareTypeModel.SHARE_WECHAT_FRIEND)
            shareTypeModels.add(ShareTypeModel.SHARE_QQ)
            shareTypeModels.add(ShareTypeModel.SHARE_QQ_ZONE)
            shareTypeModels.add(ShareTypeModel.SHARE_WXWORK)
            shareTypeModels.add(ShareTypeModel.SHARE_DING_DING)
            shareTypeModels.add(ShareTypeModel.SHARE_WEIBO)
            shareTypeModels.add(ShareTypeModel.SHARE_SAVE_ALBUM)
            return shareTypeModels
        }

    /**
     * A null model returns without sharing. The title comes from shareTitle and may be empty.
     */
    private fun shareWechatFriend(
        shareHandler: ShareHandler, shareTypeModel: ShareTypeModel?,
        shareId: String?,
    ) {
        if (shareTypeModel == null) {
            return
        }
        val shareUrl = getShareUrl(shareId)
        (shareHandler.context as? Activity ?: activity).let {
            shareHandler.shareWeChatWebType(
                it,
                shareTypeModel.shareMedia,
                shareTitle,
                shareUrl
            )
        }
    }

    /**
     * 分享到微信
     */
    private fun shareToWechat(shareHandler: ShareHandler, appShareId: String) {
        // A bundled drawable is decoded as the card thumbnail and recycled as soon as the handler
        // call returns.
        val shareBitmap = BitmapFactory.decodeResource(
            activity.resources,
            R.drawable.mall_goods_detail_share_miniogram_card_bg
        )
        // Example: id 123, intent id "abc" and appShareId "u" give
        // "pages/courseDetail/courseDetail?id=123&gid=abc&web_id=7825&appShareId=u".
        val shareCoursePath = StringBuilder()
        shareCoursePath.append("pages/courseDetail/courseDetail?")
        shareCoursePath.append("id=").append(goodsGroupDetailBean.id)
        shareCoursePath.append("&gid=").append(
            ServiceFactory.getAppService()
                .getIntentIdString(activity.applicationContext)
        )
        shareCoursePath.append("&web_id=").append(7825)
        shareCoursePath.append("&appShareId=").append(appShareId)


        YLog.info(this, "keepon shareToWechat shareCoursePath ${shareCoursePath}")
        // The host activity is passed here even when the handler has a context of its own, unlike
        // the link and image branches.
        shareHandler.shareWeChatMiniProgramType(
            activity,
            ServiceFactory.getAppService().mZhanRelamName,
            shareWxSceneTitle, shareCoursePath.toString(),
            "YOUR_MINI_PROGRAM_ORIGINAL_ID", shareBitmap, false
        )
        shareBitmap?.recycle()
    }

    /**
     * Empty when the teacher list is null or empty, or when its first entry is null. With more
     * than one teacher the first name gets the count added: three teachers whose first is "T" give
     * "T等3名老师". That text and the goods name are then formatted into mall_category_share_title.
     */
    private val shareTitle: String
        get() {
            var title = ""
            if (goodsGroupDetailBean.teachers != null && goodsGroupDetailBean.teachers.size > 0) {
                val teacherInfoBean: GoodsGroupDetailBean.GoodsGroupTeacher? = goodsGroupDetailBean.teachers.get(0)
                if (teacherInfoBean != null) {
                    var teacherInfo = ""
                    if (goodsGroupDetailBean.teachers.size > 1) {
                        teacherInfo =
                            teacherInfoBean.name + "等" + goodsGroupDetailBean.teachers.size + "名老师"
                    } else {
                        teacherInfo = teacherInfoBean.name
                    }
                    title = activity.resources
                        .getString(
                            R.string.mall_category_share_title,
                            teacherInfo, goodsGroupDetailBean.name
                        )
                }
            }
            return title
        }

    /**
     * Always starts with the fixed phrase. The bracketed name is added only when the name is
     * non-null, and an empty name still adds empty brackets.
     */
    private val shareWxSceneTitle: String
        get() {
            val stringBuilder = StringBuilder()
            stringBuilder.append("我发现一个不错的课程")
            if (goodsGroupDetailBean.name != null) {
                stringBuilder.append(",【").append(goodsGroupDetailBean.name).append("】")
            }
            return stringBuilder.toString()
        }

    /**
     * The app realm name comes first, followed by mall_category_share_url formatted with the goods
     * id and shareId.
     */
    private fun getShareUrl(shareId: String?): String {
        val builder = StringBuilder()
        return builder.append(
            ServiceFactory.getAppService().mZhanRelamName
        )
            .append(
                activity.resources.getString(
                    R.string.mall_category_share_url,
                    goodsGroupDetailBean.id,
                    shareId
                )
            ).toString()
    }

    /**
     * 生成分享图
     */
    fun generateSharePoster(onGetShareBitmapListener: OnGetShareBitmapListener) {
        // Only URLs and user text are filled here; the three bitmaps are set later, inside the zip
        // function.
        val goodsDetailPosterShareBean: GoodsDetailPosterShareBean =
            getGoodsDetailPosterShareBean(goodsGroupDetailBean)
        //先获取需要下载的图片
        val bitmapCoverObservable: Observable<Bitmap> =
            getBitmapObservable(goodsDetailPosterShareBean.coverUrl, false)
        // All three downloads pass showGetError=false, so a failed download emits null instead of
        // an error. zip still fires, and the matching image views keep their layout defaults.
        val userAvatarObservable: Observable<Bitmap> =
            getBitmapObservable(goodsDetailPosterShareBean.userAvatarUrl, false)
        val miniProgramObservable: Observable<Bitmap> =
            getBitmapObservable(goodsDetailPosterShareBean.miniProgramCodeUrl, false)

        // zip waits until each source has emitted once. Every source already runs on io through
        // its own subscribeOn. observeOn moves the rendering in onNext onto the main thread, where
        // views are inflated and drawn.
        compositeSubscription.add(
            Observable.zip(bitmapCoverObservable, userAvatarObservable, miniProgramObservable,
                Func3<Bitmap, Bitmap, Bitmap, GoodsDetailPosterShareBean> { coverBitmap, avatarBitmap, miniProgramCodeBitmap ->
                    goodsDetailPosterShareBean.setCoverBitmap(coverBitmap)
                    goodsDetailPosterShareBean.setUseAvatarBitmap(avatarBitmap)
                    goodsDetailPosterShareBean.setWechatMiniProBitmap(miniProgramCodeBitmap)
                    goodsDetailPosterShareBean
                })
                .doOnSubscribe(Action0 { })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<GoodsDetailPosterShareBean>() {
                    // Empty because the single result is fully handled in onNext.
                    override fun onCompleted() {}
                    // Reports the error to the caller's listener; in popShareWindow this dismisses
                    // the progress dialog.
                    override fun onError(e: Throwable) {
                        onGetShareBitmapListener.onGetBitmapFailed(e)
                    }

                    // The bean received here is the same instance built at the top of
                    // generateSharePoster, now holding its bitmaps.
                    override fun onNext(goodsDetailPosterShareBean: GoodsDetailPosterShareBean) {
                        getWxShareBitmapSuccess(
                            goodsDetailPosterShareBean,
                            onGetShareBitmapListener
                        )
                    }
                })
        )

    }

    /**
     * Glide's submit().get() blocks until the image loads at its original size, which is why the
     * work runs on Schedulers.io. Any exception thrown by get() is caught. With showGetError false
     * the failure becomes a null emission, and onCompleted follows in both cases.
     */
    private fun getBitmapObservable(url: String?, showGetError: Boolean = true): Observable<Bitmap> {
        return Observable.create(
            Observable.OnSubscribe<Bitmap> { subscriber ->
                try {
                    val bitmap = Glide.with(activity)
                        .asBitmap()
                        .load(url)
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get()
                    subscriber.onNext(bitmap)
                } catch (e: Exception) {
                    if (showGetError) {
                        subscriber.onError(e)
                    } else {
                        subscriber.onNext(null)
                    }
                }
                subscriber.onCompleted()
            }
        ).subscribeOn(Schedulers.io())
    }

    /**
     * Stored WeChat info, when non-empty, is the only source tried. If parsing throws, the
     * exception is printed and the avatar or nickname not yet assigned stays empty. Without WeChat
     * info the account avatar is used, and the nickname falls back to the account name when empty.
     */
    private fun getGoodsDetailPosterShareBean(goodsGroupDetailBean: GoodsGroupDetailBean): GoodsDetailPosterShareBean {
        var headImageUrl = ""
        var nickName = ""
        val userWeChatInfo: String = ServiceFactory.getAppService().userWeChatDetailInfo
        if (!TextUtils.isEmpty(userWeChatInfo)) {
            val gson = Gson()
            var thirdAddInfoBean: ThirdAddInfoBean? = null
            try {
                thirdAddInfoBean = gson.fromJson(userWeChatInfo, ThirdAddInfoBean::class.java)
                headImageUrl = thirdAddInfoBean.avatarUrl
                nickName = thirdAddInfoBean.nickName
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } else {
            if (!TextUtils.isEmpty(ServiceFactory.getAccountService().avatarUrl)) {
                try {
                    headImageUrl = ServiceFactory.getAccountService().avatarUrl
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            nickName = ServiceFactory.getAccountService().nickName
            if (TextUtils.isEmpty(nickName)) {
                nickName = ServiceFactory.getAccountService().name
            }
        }

        val goodsDetailPosterShareBean = GoodsDetailPosterShareBean()
        //用户名
        goodsDetailPosterShareBean.setUserName(nickName)
        //用户头像
        goodsDetailPosterShareBean.setUserAvatarUrl(headImageUrl)
        // The realm is switched to http only when the "app" config service exists and
        // isDegrade2Http returns true for this activity.
        var kjRealmName = ServiceFactory.getAppService().kjapiRelamName
        if (ServiceFactory.getConfigService("app") != null && ServiceFactory.getConfigService("app")
                .isDegrade2Http(activity)
        ) {
            kjRealmName = UriUtils.changeToHttp(kjRealmName)
        }
        val name: String? = ServiceFactory.getAppService().weChatXCodeNickName
        val page = "pages/courseDetail/courseDetail"
        // Example: id 123 with webID W gives "ldt,id=123,web_id=W".
        val scene = "ldt,id=" + goodsGroupDetailBean.id +
                ",web_id=" + ServiceFactory.getAppService().webID
        // This only builds a URL. The code image is downloaded later, in generateSharePoster.
        val miniProgramCodeUrl = WxShareUtil.getWxMiniProgramCode(kjRealmName, name, page, 150, scene)
        goodsDetailPosterShareBean.setMiniProgramCodeUrl(miniProgramCodeUrl)
        // The cover URL comes from getPosterCover on the goods bean, not from customPic.
        goodsDetailPosterShareBean.setCoverUrl(goodsGroupDetailBean.getPosterCover())
        return goodsDetailPosterShareBean
    }


    /**
     * generateSharePoster calls onGetBitmapSuccess, through getWxShareBitmapSuccess, from onNext
     * on the main thread, and onGetBitmapFailed from onError.
     */
    interface OnGetShareBitmapListener {
        fun onGetBitmapFailed(throwable: Throwable)

        fun onGetBitmapSuccess(bitmap: Bitmap)
    }

    /**
     * Draws the poster off-screen. The inflated layout is never attached to a window, is filled,
     * forced to an exact size, laid out and drawn into a new ARGB_8888 bitmap. The height scales
     * the screen width by 1334/750: a width of 1080 gives 1334*1080/750 = 1920.96, which truncates
     * to 1920.
     */
    fun getWxShareBitmapSuccess(
        goodsDetailPosterShareBean: GoodsDetailPosterShareBean,
        onGetShareBitmapListener: OnGetShareBitmapListener,
    ) {
        val binding =
            MallShareGoodsDetailPosterLayoutBinding.inflate(LayoutInflater.from(activity))
        val viewRoot = binding.layoutContent
        val measuredWidth = DisplayUtils.getScreenWidth(activity)
        val measuredHeight = (1334.0f * measuredWidth / 750.0f).toInt()
        // A null bitmap, such as one from a failed download, skips setImageBitmap, and the view
        // keeps what the layout defines.
        if (goodsDetailPosterShareBean.getWechatMiniProBitmap() != null) {
            binding.ivMiniProgramCode.setImageBitmap(
                goodsDetailPosterShareBean.getWechatMiniProBitmap()
            )
        }
        if (goodsDetailPosterShareBean.getUseAvatarBitmap() != null) {
            binding.ivAvatar.setImageBitmap(goodsDetailPosterShareBean.getUseAvatarBitmap())
        }

        if (goodsDetailPosterShareBean.getCoverBitmap() != null) {
            binding.ivCover.setImageBitmap(goodsDetailPosterShareBean.getCoverBitmap())
        }

        //根据不同的priceType显示不同的类型：
        val priceType = goodsGroupDetailBean.getPriceType()
        // Price types 5 and 4 show the category label and hide the price and course name. Type 3
        // and every other value show the price and course name.
        var showPriceLayout = false
        if (priceType == 5) {
            binding.tvDescMessage.text = "强师精研打磨，全阶段带学，专为高效备考而生。"
        } else if (priceType == 4) {
            binding.tvDescMessage.text = "学习有妙招，夯基、强化、冲刺，助你稳中取胜！"
        } else if (priceType == 3) {
            binding.tvDescMessage.text = "高性价比就看它，带你系统掌握知识点、攻克难题！"
            showPriceLayout = true
        } else {
            binding.tvDescMessage.text = "备考用对方法，小白入门也能轻松学！"
            showPriceLayout = true
        }
        if (!showPriceLayout) {
            binding.tvLabel.visibility = View.VISIBLE
            // With secondCategory 0 the category name is empty, so the label ends right after the
            // dot.
            binding.tvLabel.text = "好课推荐·" + getSecondCategoryName()
            binding.tvPrice.visibility = View.GONE
            binding.tvPriceLabel.visibility = View.GONE
            binding.tvCourseName.visibility = View.GONE
        } else {
            binding.tvLabel.visibility = View.GONE
            binding.tvPrice.visibility = View.VISIBLE
            binding.tvPriceLabel.visibility = View.VISIBLE
            val priceStr: CharSequence? = getPriceString(goodsGroupDetailBean)
            binding.tvPrice.text = priceStr
            binding.tvCourseName.visibility = View.VISIBLE
        }

        //课程名字
        binding.tvCourseName.text = goodsGroupDetailBean.name
        //用户名
        binding.tvUserName.text = goodsDetailPosterShareBean.userName

        // The layout params and the EXACTLY measure specs both fix the root to the poster size
        // before layout.
        val lp = ViewGroup.LayoutParams(measuredWidth, measuredHeight)
        viewRoot.layoutParams = lp
        //计算view的宽高
        viewRoot.measure(
            View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY)
        )
        //把需要保存的内容布局到这个view
        viewRoot.layout(0, 0, measuredWidth, measuredHeight)
        //把view的内容转换为bitmap
        val bmp = Bitmap.createBitmap(
            measuredWidth,
            measuredHeight, Bitmap.Config.ARGB_8888
        )
        // The canvas draws straight into bmp, so the view tree's pixels land in the returned
        // bitmap.
        val c = Canvas(bmp)
        viewRoot.layout(0, 0, measuredWidth, measuredHeight)
        viewRoot.draw(c)
        // The bitmap is not recycled here. The listener receives it and takes ownership.
        onGetShareBitmapListener.onGetBitmapSuccess(bmp)
    }

    /**
     * A free course returns "免费" with no spans. Otherwise the group-buy activity prices are used
     * when isPinTuanActivity is true. When isShowDisCountInfo is true without group-buy, the sale
     * prices are used, the same as when neither flag is set. Only the minimum is shown.
     */
    private fun getPriceString(goodsGroupDetailBean: GoodsGroupDetailBean): CharSequence? {
        if (goodsGroupDetailBean.isFree) {
            return "免费"
        }
        var endTipText = "起"
        val activityMinPrice = StringUtils.formatPrice(
            goodsGroupDetailBean.activityMinPrice
        )
        val activityMaxPrice = StringUtils.formatPrice(
            goodsGroupDetailBean.activityMaxPrice
        )
        var saleMinPrice = 0f
        var saleMaxPrice = 0f

        //原价
        val minPrice = StringUtils.formatPrice(goodsGroupDetailBean.minPrice)
        //销售价
        var saleMinPriceStr: String? = null
        var saleMaxPriceStr: String? = null

        if (goodsGroupDetailBean.isPinTuanActivity ||
            goodsGroupDetailBean.isShowDisCountInfo
        ) {
            if (goodsGroupDetailBean.isPinTuanActivity) {
                saleMinPrice = goodsGroupDetailBean.activityMinPrice
                saleMaxPrice = goodsGroupDetailBean.activityMaxPrice
            } else {
                saleMinPrice = goodsGroupDetailBean.minSalePrice
                saleMaxPrice = goodsGroupDetailBean.maxSalePrice
            }
        } else {
            saleMinPrice = goodsGroupDetailBean.minSalePrice
            saleMaxPrice = goodsGroupDetailBean.maxSalePrice
        }
        saleMinPriceStr = StringUtils.formatPrice(saleMinPrice)
        saleMaxPriceStr = StringUtils.formatPrice(saleMaxPrice)

        // The "起" suffix is dropped only when the price pair chosen above is one price.
        if (saleMinPrice == saleMaxPrice) {
            endTipText = ""
        }
        // Example: sale prices 99 and 199 with a formatted minimum m give "¥" + m + "起". Equal
        // prices give "¥" + m.
        val priceUnit = "¥"
        val priceStr = priceUnit + saleMinPriceStr + endTipText
        val style = SpannableString(priceStr)
        // The second argument true makes the size density-independent. The span covers only the
        // one-character unit at index 0.
        val unitSpan = AbsoluteSizeSpan(18, true)
        style.setSpan(
            unitSpan, 0, priceUnit.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // This span covers the suffix. When endTipText is empty, start and end both equal the
        // length, so the span is empty.
        val endTipSpan = AbsoluteSizeSpan(14, true)
        style.setSpan(
            endTipSpan, priceStr.length - endTipText.length,
            priceStr.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        return style
    }
}
