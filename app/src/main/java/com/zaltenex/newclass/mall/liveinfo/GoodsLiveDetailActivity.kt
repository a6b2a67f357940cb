/*
 * Shows the detail screen for one live lesson, chosen by the "liveId" extra. It asks a presenter
 * for the details, and on success fills the header and a two-tab pager. While the app bar
 * collapses it fades the title bar in. A LiveBehaviorDetails object is created when the details
 * load; page swipes, resume timestamps and EventBus messages update it, and it is reported in
 * onDestroy. Sharing needs a logged-in account and builds a share bean from the loaded details;
 * after a share succeeds, a lazily created presenter notifies the server of share credit.
 * Presenters and the EventBus registration are attached in onCreate and released in onDestroy.
 */
package com.zaltenex.newclass.mall.liveinfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.edu24.data.server.integration.share.NotifyShareCreditContract
import com.edu24.data.server.integration.share.NotifyShareCreditPresenter
import com.edu24.data.server.integration.share.ShareCrediteRes
import com.edu24.data.server.liveinfo.entity.GoodsLiveDetailBean
import com.edu24.data.server.liveinfo.entity.GoodsLiveDetailModel
import com.edu24.data.server.liveinfo.entity.GoodsLiveShareBean
import com.zaltenex.newclass.mall.databinding.ActivityGoodsLiveDetailV2Binding
import com.zaltenex.newclass.mall.liveinfo.livedetail.IHandleShare
import com.zaltenex.newclass.mall.liveinfo.livedetail.TabModel
import com.zaltenex.newclass.mall.liveinfo.livedetail.fragment.LiveIntroFragment
import com.zaltenex.newclass.mall.liveinfo.livedetail.fragment.LiveRecommendFragment
import com.zaltenex.newclass.mall.liveinfo.livedetail.header.LiveDetailHeaderLayout
import com.zaltenex.newclass.mall.liveinfo.logic.OnLiveShareWindowImpl
import com.zaltenex.newclass.mall.liveinfo.presenter.GoodsLiveDetailActPresenter
import com.zaltenex.newclass.mall.liveinfo.presenter.IGoodsLiveDetailActPresenter
import com.zaltenex.newclass.mall.liveinfo.widget.MallDetailAppBarStateChangeListener
import com.zaltenex.newclass.mall.stat.LiveBehaviorDetails
import com.zaltenex.newclass.message.LogicMessage
import com.zaltenex.newclass.message.LogicType
import com.google.android.material.appbar.AppBarLayout
import com.lorlanex.android.account.ui.activity.OneKeyLoginActivity
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.service.AppRouter
import com.lorlanex.android.service.ServiceFactory
import com.sankuai.waimai.router.annotation.RouterUri
import com.yy.android.educommon.log.YLog
import de.greenrobot.event.EventBus
import rx.subscriptions.CompositeSubscription

@RouterUri(path = ["/goodsLiveDetailAct"])
class GoodsLiveDetailActivity : OneKeyLoginActivity(), IGoodsLiveDetailActPresenter.IGoodsLiveDetailActView, View.OnClickListener, IHandleShare, NotifyShareCreditContract.INotifyShareCreditMvpView {
    lateinit var binding: ActivityGoodsLiveDetailV2Binding
    /**
     * Read from the "liveId" extra and 0 when the extra is absent. It keys the detail request, the
     * share bean and the credit notification, and recommended-live events carrying this same id
     * are ignored.
     */
    private var mGoodsLiveId = 0
    private var mGoodsLiveDetailActPresenter: GoodsLiveDetailActPresenter? = null
    /**
     * Stays null until the details load, so before then share clicks do nothing and the title bar
     * title is an empty string.
     */
    private var mGoodsLiveDetailBean: GoodsLiveDetailBean? = null
    /**
     * Created on the first successful share and reused for later shares.
     */
    private var mShareCreditMvpPresenter: NotifyShareCreditContract.INotifyShareCreditMvpPresenter? = null
    /**
     * Created first thing in onCreate, handed to the share window, and unsubscribed in onDestroy.
     */
    private lateinit var mCompositeSubscription: CompositeSubscription
    /**
     * Null until the details load, so every safe-call update before that (page swipes, resume
     * time, events) is dropped.
     */
    private var liveBehaviorDetails: LiveBehaviorDetails? = null
    /**
     * Built on the first share click with the share bean of that moment, then reused for every
     * later click.
     */
    private var mOnShareWindow: OnLiveShareWindowImpl? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mCompositeSubscription = CompositeSubscription()

        binding = ActivityGoodsLiveDetailV2Binding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // The status view is stored in the inherited field, and tapping it repeats the detail
        // request, for example after an error.
        mLoadingDataStatusView = binding.statusView
        mLoadingDataStatusView.setOnClickListener {
            getGoodsLiveDetailInfo()
        }

        binding.titleBar.onShareClickClickListener = View.OnClickListener {
            onShareClick()
        }
        binding.titleBar.onBackClickClickListener = View.OnClickListener { finish() }

        mGoodsLiveId = intent.getIntExtra("liveId", 0)

        // Attached before the first request so that the presenter's callbacks can reach this
        // activity as its view.
        mGoodsLiveDetailActPresenter = GoodsLiveDetailActPresenter().apply {
            onAttach(this@GoodsLiveDetailActivity)
        }

        getGoodsLiveDetailInfo()

        // Registration lets onEvent receive LogicMessage posts; onDestroy removes it.
        EventBus.getDefault().register(this)

        binding.goodsDetailHeaderLayout.onPageSelectedListener = (object :
            LiveDetailHeaderLayout.OnPageSelectedListener {
            override fun onPageSelected(position: Int) {
                // Pager positions start at 0 but the stat counts from 1, so position 2 is stored
                // as 3.
                liveBehaviorDetails?.slidePicture = position + 1
            }
        })
        setAppBarListener()
    }

    /**
     * Two listeners share the app bar: the state listener switches the title bar theme, and the
     * offset listener drives background, alpha and title visibility.
     */
    private fun setAppBarListener() {
        val appBarStateChangeListener = MallDetailAppBarStateChangeListener()
        appBarStateChangeListener.setOnStateChangedListener(object :
            MallDetailAppBarStateChangeListener.OnStateChangedListener {
            override fun onExpanded() {
                handleTitleBarTheme(false)
            }

            override fun onCollapsed() {
                //折叠
                handleTitleBarTheme(true)
            }

            override fun onContentScrimVisible() {
                handleTitleBarTheme(true)
            }

            override fun onContentScrimInVisible() {
                handleTitleBarTheme(false)
            }

            override fun onIntermediate() {
                handleTitleBarTheme(false)
            }
        })

        binding.appbarLayout.addOnOffsetChangedListener(appBarStateChangeListener)
        binding.appbarLayout.addOnOffsetChangedListener(object :
            AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                //verticalOffset 负数，随着折叠而增加
                if (verticalOffset < 0) {
                    binding.llTitleBarContainer
                        .setBackgroundColor(resources.getColor(android.R.color.white))
                    //更多的区域 过度阶段 Alpha值被改变
                    val alphaColorValue: Float = Math.abs(verticalOffset) * 1.0f / binding.appbarLayout.totalScrollRange
                    binding.llTitleBarContainer.alpha = alphaColorValue
                    binding.titleBar.handleTitleBar(alphaColorValue)

                    //当顶部栏位完全显示时，才显示标题并更换文字颜色
                    handleShowTitleBarTitle(alphaColorValue > 0.8f)
                } else {
                    binding.llTitleBarContainer
                        .setBackgroundColor(resources.getColor(android.R.color.transparent))
                    //完全展开状态 背景透明
                    binding.llTitleBarContainer.alpha = 1F

                    //隐藏标题显示
                    handleShowTitleBarTitle(false)
                }
            }
        })
    }

    //处理顶部栏的主题样式
    fun handleTitleBarTheme(showWhiteTheme: Boolean) {
        binding.titleBar.handleTitleBarTheme(showWhiteTheme)
    }

    private fun getGoodsLiveDetailInfo() {
        // The result comes back through getGoodsLiveDetailSuccess or onError; the status view tap
        // calls this again to retry.
        mGoodsLiveDetailActPresenter?.getGoodsLiveDetailInfo(mGoodsLiveId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stats are reported with whatever was collected during the visit; if the details never
        // loaded, the object is null and nothing is reported.
        liveBehaviorDetails?.stat(this)
        EventBus.getDefault().unregister(this)

        mGoodsLiveDetailActPresenter?.onDetach()
        mShareCreditMvpPresenter?.onDetach()
        mCompositeSubscription.unsubscribe()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View) {
    }

    /**
     * The title bar handler is created and reset to its non-white theme before the content is
     * filled.
     */
    override fun getGoodsLiveDetailSuccess(goodsLiveDetailModel: GoodsLiveDetailModel) {
        binding.titleBar.createGoodsDetailTitleBarHandler(this)
        binding.titleBar.handleTitleBarTheme(false)
        binding.titleBar.showTitleBarWhite(false)

        mGoodsLiveDetailBean = goodsLiveDetailModel.mGoodsLiveDetailBean
        // The !! throws if the model holds no bean.
        binding.goodsDetailHeaderLayout.setupDatas(mGoodsLiveDetailBean!!)
        liveBehaviorDetails = mGoodsLiveDetailBean?.let { LiveBehaviorDetails(it.id.toLong(), it.liveLessonName) }
        // The adapter receives the stats object created just above, so both tab fragments update
        // the same instance the activity reports.
        addFragments(mGoodsLiveDetailBean!!)
    }

    override fun onResume() {
        super.onResume()
        // Marks the start of each visible period; on the first resume the details are usually not
        // loaded yet, so no time is stored then.
        liveBehaviorDetails?.startTime = System.currentTimeMillis()
    }

    private fun addFragments(
        goodsLiveDetailBean: GoodsLiveDetailBean
    ) {
        //简介、直播推荐
        val tabList: MutableList<TabModel> = ArrayList()
        // Each TabModel id is later returned by getItemId, so the two tabs need distinct ids.
        tabList.add(TabModel(1, "简介", TabModel.TAB_INTRO))
        tabList.add(TabModel(2, "直播推荐", TabModel.TAB_RECOMMEND))

        val supportFragmentManager = supportFragmentManager
        val liveViewPagerAdapter = LiveViewPagerAdapter(supportFragmentManager, goodsLiveDetailBean.secondCategoryId, tabList, goodsLiveDetailBean, liveBehaviorDetails)
        binding.viewPager.adapter = liveViewPagerAdapter
        // Tab titles come from the adapter's getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    override fun onError(throwable: Throwable) {
        YLog.info(this, "keepon onError ", throwable)
        // The status view picks its error display from the throwable; tapping it retries the
        // request.
        binding.statusView.showErrorViewByThrowable(throwable)
    }

    override fun showLoadingView() {
        super.showLoadingView()
    }

    override fun hideLoadingView() {
        super.hideLoadingView()
    }

    /**
     * 通过状态改变【TitleBar标题】是否要显示出来
     */
    private fun handleShowTitleBarTitle(isShowTitleBarTitle: Boolean) {
        // Passes an empty title while the details are not loaded.
        binding.titleBar.handleShowTitleBarTitle(mGoodsLiveDetailBean?.title
                ?: "", isShowTitleBarTitle)
    }

    //直播预约状态刷新时，记录点击的推荐直播
    fun onEvent(msg: LogicMessage) {
        // EventBus delivers to this method by its onEvent name. Events whose liveId is not an Int
        // are skipped, as are events for the current live. For any other live, its id replaces the
        // stored id, and its name is replaced only when it is a String.
        YLog.info(this, "receive msg info " + msg.type.toString())
        if (msg.type == LogicType.ON_REFRESH_LIVE_SUBSCRIBE_STATE) {
            val liveId = msg["liveId"] as? Int
            if (liveId != null) {
                if (liveId == mGoodsLiveId) {
                    return
                }
                liveBehaviorDetails?.clickRecommendedLiveID = liveId.toLong()
                val lessonName = msg["lessonName"] as? String
                if (lessonName != null) {
                    liveBehaviorDetails?.clickRecommendedLiveName = lessonName
                }
            }
        }
    }

    override fun onShareClick() {
        // Clicks before the details load are ignored.
        if (mGoodsLiveDetailBean != null) {
            val iAccountService = ServiceFactory.getAccountService()
            // A logged-out user gets a toast and the phone login screen, and the share is not
            // started.
            if (!iAccountService.isLogin) {
                ToastUtil.showMessage(this, "分享直播需要进行登录！")
                AppRouter.startAccountPhoneLogin(this)
                return
            }
            // The third argument is true only when the details carry an introduction.
            val goodsLiveShareBean = GoodsLiveShareBean(mGoodsLiveId, mGoodsLiveDetailBean!!.title, mGoodsLiveDetailBean!!.introduce != null, "直播详情页", mGoodsLiveDetailBean!!.showHeaderDetailPic, mGoodsLiveDetailBean!!.startTime, mGoodsLiveDetailBean!!.endTime)
            if (mOnShareWindow == null) {
                mOnShareWindow = OnLiveShareWindowImpl(this, this, mCompositeSubscription, goodsLiveShareBean)
            }
            mOnShareWindow!!.handleShare()
        }
    }

    /**
     * Credit is reported with the account's token as a share of the other content type, with this
     * live's id as the content id.
     */
    override fun handleShareSuccess() {
        if (mShareCreditMvpPresenter == null) {
            mShareCreditMvpPresenter = NotifyShareCreditPresenter()
            mShareCreditMvpPresenter!!.onAttach(this)
        }
        val iAccountService = ServiceFactory.getAccountService()
        mShareCreditMvpPresenter!!.notifyShareCredit(iAccountService.hqToken, ShareCrediteRes.TYPE_SHARE,
                ShareCrediteRes.CONTENT_TYPE_OTHER, ShareCrediteRes.TASK_OTHER_SAHRE, mGoodsLiveId.toLong())
    }

    override fun onNotifyShareCreditSuccess(credit: Int, contentId: Long) {
        ToastUtil.showCreiditMessage(this, "分享成功", credit)
    }

    override fun onNotifyShareCreditFailed(throwable: Throwable?, contentId: Long) {
        // A failed credit call still tells the user the share succeeded, but shows no credit
        // amount.
        ToastUtil.showCreiditMessage(this, "分享成功")
    }

    /**
     * Creates each tab's fragment on demand from the tab list, and gives every fragment the same
     * stats object.
     */
    inner class LiveViewPagerAdapter(val fm: FragmentManager,
                                     val secondCategoryId: Int,
                                     val list: List<TabModel>,
                                     val goodsLiveDetailBean: GoodsLiveDetailBean,
                                     var liveBehaviorDetails: LiveBehaviorDetails? = null
    ) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return list.size
        }

        /**
         * Called when no fragment exists yet for the item's id. A tab type other than intro or
         * recommend throws.
         */
        override fun getItem(position: Int): Fragment {
            val tabModel = list[position]
            when (tabModel.type) {
                TabModel.TAB_INTRO -> {
                    val liveIntroFragment = LiveIntroFragment.newInstance(goodsLiveDetailBean)
                    liveIntroFragment.setLiveBehaviorDetails(liveBehaviorDetails)
                    return liveIntroFragment
                }
                TabModel.TAB_RECOMMEND -> {
                    val liveRecommendFragment = LiveRecommendFragment.newInstance(goodsLiveDetailBean.id.toLong(), secondCategoryId)
                    liveRecommendFragment.setLiveBehaviorDetails(liveBehaviorDetails)
                    return liveRecommendFragment
                }
                else -> {
                    throw RuntimeException("not support")
                }
            }
        }

        override fun getItemId(position: Int): Long {
            // The tab's own id becomes the fragment's item id, so the pager finds an existing
            // fragment by this id rather than by position.
            return list[position].id.toLong()
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return list[position].title
        }
    }

    companion object {
        fun showActivity(context: Context, liveId: Int) {
            val intent = Intent(context, GoodsLiveDetailActivity::class.java)
            intent.putExtra("liveId", liveId)
            // NEW_TASK lets a non-activity context, such as the application context, start this
            // screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
