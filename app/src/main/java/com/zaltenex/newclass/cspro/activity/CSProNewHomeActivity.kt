/*
 * Shows the home screen for one purchased course: a tab and a CSProNewHomeFragment page for each
 * subject, a bottom tool row (download, question sets, FAQ, study record, ebook) and a more-menu.
 * onCreate runs a fixed sequence: bind views, read the intent, create and attach presenters, set
 * listeners, start requests, then check for ebooks. The presenters and observers answer through
 * the View callbacks below, which fill shared fields such as mCSProCategories, mWechatSaleBean,
 * mEvaluateRecordBeanList and mCategoryCountDown. The open check asks for the subject list, and
 * that result builds the tabs, restores the saved subject and fetches its countdown and red dots.
 * Handlers index mCSProCategories by the ViewPager's current item, so the list, the tabs and the
 * pages must keep one order.
 */
package com.zaltenex.newclass.cspro.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.edu24.data.DataApiFactory
import com.edu24.data.server.cspro.entity.CSProEvaluateRecordBean
import com.edu24.data.server.cspro.entity.NoticeSettingBean
import com.edu24.data.server.cspro.response.CSProCategoryRes.CSProCategory
import com.edu24.data.server.cspro.response.CSProCheckTeacherRes
import com.edu24.data.server.cspro.response.CSProFeedbackInfoRes
import com.edu24.data.server.cspro.response.CSProTeacherRes
import com.edu24.data.server.faq.response.FAQCategoryListRes
import com.edu24.data.server.response.CountDownRes
import com.edu24.data.server.wechatsale.entity.ISaleBean
import com.zaltenex.newclass.base.AppBaseActivity
import com.zaltenex.newclass.cspro.CsProPrefUtil
import com.zaltenex.newclass.cspro.activity.dialog.CSProHomeMoreMenuWindow
import com.zaltenex.newclass.cspro.activity.video.local.PlayCategorySingleton
import com.zaltenex.newclass.cspro.entity.CSProEvaluateType
import com.zaltenex.newclass.cspro.entity.CSProParams
import com.zaltenex.newclass.cspro.fragment.CSProNewHomeFragment
import com.zaltenex.newclass.cspro.listener.PlanViewCallBack
import com.zaltenex.newclass.cspro.presenter.CSProEvaluateCenterContract
import com.zaltenex.newclass.cspro.presenter.CSProEvaluateCenterPresenter
import com.zaltenex.newclass.cspro.questionset.CSProQuestionSetActivity
import com.zaltenex.newclass.cspro.questionset.model.CSProQuestionSetParams
import com.zaltenex.newclass.cspro.studylog.CSProStudyLogActivity
import com.zaltenex.newclass.cspro.studylog.datemode.CSProStudyLogDateMvpPresenter
import com.zaltenex.newclass.download.DownloadSelectActivity
import com.zaltenex.newclass.download.adapter.DownloadedViewPagerAdapter
import com.zaltenex.newclass.download.bean.DownloadCategoryBean
import com.zaltenex.newclass.download.bean.DownloadConstantParams
import com.zaltenex.newclass.download.bean.DownloadGood
import com.zaltenex.newclass.download.widget.CSProHomeTabItemView
import com.zaltenex.newclass.faq.presenter.AnswerPermissionPresenter
import com.zaltenex.newclass.mall.examchannel.presenter.ExamTimeCountDownContract
import com.zaltenex.newclass.mall.examchannel.presenter.ExamTimeCountDownPresenter
import com.zaltenex.newclass.message.LogicMessage
import com.zaltenex.newclass.message.LogicType
import com.zaltenex.newclass.stat.CSProStat
import com.zaltenex.newclass.storage.PrefStore
import com.zaltenex.newclass.studycenter.category.bean.SCFragmentPage
import com.zaltenex.newclass.utils.NetUtils
import com.zaltenex.newclass.utils.StudyCenterPreUtils
import com.zaltenex.newclass.utils.StudyCenterRouter
import com.zaltenex.newclass.utils.StudyCenterUserHelper
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.lorlanex.android.ebook.book.check.observer.CheckEbooksObserver
import com.lorlanex.android.ebook.book.check.presenter.CheckEbooksContract
import com.lorlanex.android.platform.stat.StatAgent
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.service.AppRouter
import com.lorlanex.android.service.ServiceFactory
import com.lorlanex.android.service.ebook.EBookRouter
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.ActivityNewCsproHomeBinding
import com.lorlanex.android.studycenter.response.CSProHomeRedTipsRes
import com.lorlanex.android.wechatsale.observer.CourseScheduleWechatSaleObserver
import com.lorlanex.android.wechatsale.presenter.IWechatSaleMVPViewV2
import com.yy.android.educommon.log.YLog

import de.greenrobot.event.EventBus

import java.util.Date

import kotlin.math.abs

import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 * 云私塾首页
 */
class CSProNewHomeActivity : AppBaseActivity(), CSProHomeActivityContract.View,
        ExamTimeCountDownContract.IExamChannelMvpView, CSProEvaluateCenterContract.View, IWechatSaleMVPViewV2,
        PlanViewCallBack.IHideMakeUpTips, PlanViewCallBack.IPrivateClassClick {

    /**
     * Inflated at the start of onCreate and used by nearly every method, so no member that touches
     * it may run before that line.
     */
    private lateinit var mBinding: ActivityNewCsproHomeBinding
    /**
     * -1 when the launch intent has no goods id; initIntent then tries the NoticeSettingBean
     * extra. Used as the course key for requests, stats and pref keys.
     */
    private var mGoodsId: Int = 0
    private var mGoodsName: String = ""
    /**
     * Passed on as the download good's expiry time; 0 when the intent lacks it.
     */
    private var mEndTime: Long = 0
    /**
     * -1 when the intent lacks it; sent with the countdown, FAQ, report, question-set and stat
     * calls.
     */
    private var mSecondCategoryId = 0
    /**
     * Order id passed to the study log, FAQ, WeChat sale and add-teacher check; 0 when absent.
     */
    private var mBuyOrderId: Long = 0
    private var mBuyType = 0 // 当前课程下的购买类型
    private var mGoodsType = 0 // 课程类型
    private var mSecondCategoryName: String = ""
    /** 课表类型 */
    private var mScheduleType: Int = 1
    /**
     * Assigned only in initCategory, so it stays null until the subject list arrives and
     * onNewIntent's fragment lookup does nothing before then.
     */
    private var mTabAdapter: DownloadedViewPagerAdapter? = null
    /**
     * All three presenters are attached in initData and detached in onDestroy.
     */
    private var mPresenter: CSProHomeActivityPresenter? = null
    private var mEvaluateCenterPresenter: CSProEvaluateCenterPresenter? = null
    private var mExamTimePresenter: ExamTimeCountDownPresenter? = null
    /** 保存的倒计时 */
    private var mCategoryCountDown: MutableMap<Int, Int>? = null
    /* 是否有反馈未读 */
    private var feedbackHasUpdate = false
    /** 当前的科目列表 */
    private var mCSProCategories: List<CSProCategory>? = null
    /** 入学测评入口显隐 */
    private var showAdmissionsEvaluation = false
    /** 入学测评 测试列表数据 */
    private var mEvaluateRecordBeanList: List<CSProEvaluateRecordBean>? = null
    /** 班主任微信信息 */
    private var mWechatSaleBean: ISaleBean? = null

    /**
     * Set by the FAQ category callback; together with mHasEbook it decides which tool row layout
     * handleToolsLayoutLayoutParams applies.
     */
    private var isHasQAService = false
    /* 是否拥有电子书 */
    var mHasEbook = false
    /**
     * Created lazily on the first checkFAQPermission call and reused after that.
     */
    private var mAnswerPermissionPresenter: AnswerPermissionPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityNewCsproHomeBinding.inflate(LayoutInflater.from(this))
        // The translucent status bar flag is only applied from API 19 upward; older devices keep
        // the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        setContentView(mBinding.root)
        // Runs before initIntent because the title image comes from CsProPrefUtil, not from the
        // intent.
        initBangsTitleBar()
        // initIntent must run before initData and loadData, since the presenters and requests read
        // mGoodsId, mSecondCategoryId and mBuyOrderId.
        initIntent()
        initData()
        initListener()
        loadData()
        setAppBarListener()
        // 检查是否有电子书
        checkEbooks()
        // Lays out the tool row from the FAQ and ebook flags as they stand right now; the FAQ and
        // ebook callbacks call it again once their answers arrive.
        handleToolsLayoutLayoutParams()
    }

    private fun initBangsTitleBar() {
        // 加载课程对应的标题图片
        val logoUrl = CsProPrefUtil.getColorImgUrl(this)
        // With an empty URL nothing is loaded and the layout's own image stays; a failed load
        // falls back to the built-in home icon.
        if (!TextUtils.isEmpty(logoUrl)) {
            Glide.with(this).load(logoUrl)
                .error(R.mipmap.cspro_ic_home_icon)
                .into(mBinding.ivTitleCenterImage)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches every presenter so their late results no longer reach this activity.
        mEvaluateCenterPresenter?.onDetach()
        mExamTimePresenter?.onDetach()
        mPresenter?.onDetach()
    }

    /**
     * Handles an intent delivered to an existing instance. Both the today-plan flag and the
     * refresh flag need a positive category_id, and each passes that id to the fragment on the
     * current page, with true for the today-plan case and false for the plain refresh; when both
     * flags are set, selectPlanningAndRefresh runs twice.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.run {
            val isScrollToday = getBooleanExtra("scroll_to_today_plan", false)
            val refreshPlan = getBooleanExtra("refresh_plan", false)
            val category = getIntExtra("category_id", 0)
            if (isScrollToday && category > 0) {
                // The fragment taken is the one on the visible page, whichever subject it shows;
                // before the subject list loads mTabAdapter is null and nothing happens.
                val fragment = mTabAdapter?.getFragment(mBinding.viewpager?.currentItem ?: 0)
                if (fragment is CSProNewHomeFragment) {
                    fragment.selectPlanningAndRefresh(category, true)
                }
            }
            if (refreshPlan && category > 0) {
                val fragment = mTabAdapter?.getFragment(mBinding.viewpager?.currentItem ?: 0)
                if (fragment is CSProNewHomeFragment) {
                    fragment.selectPlanningAndRefresh(category, false)
                }
            }
        }
    }

    /**
     * Explicit extras are read first. Only when extra_goods_id is missing (-1) is the
     * NoticeSettingBean extra consulted, and then it overwrites goods id, name, end time, order
     * id, buy type and goods type, while the second-category fields and the schedule type still
     * come from the intent.
     */
    private fun initIntent() {
        mSecondCategoryId = intent.getIntExtra("extra_second_category_id", -1)
        mGoodsId = intent.getIntExtra("extra_goods_id", -1)
        mGoodsName = intent.getStringExtra("extra_goods_name") ?: ""
        mEndTime = intent.getLongExtra("extra_end_time", 0)
        mBuyOrderId = intent.getLongExtra("extra_buy_order_id", 0)
        mBuyType = intent.getIntExtra("extra_buy_type", 0)
        mGoodsType = intent.getIntExtra("extra_goods_type", 0)
        mSecondCategoryName = intent.getStringExtra("extra_second_category_name") ?: ""
        mScheduleType = intent.getIntExtra("extra_scheduleType", mScheduleType)
        if (mGoodsId == -1) {
            val serializableExtra = intent.getSerializableExtra("extra_private_infos")
            Log.e("TAG", "CSProHomeActivity onCreate serializableExtra:$serializableExtra")
            if (serializableExtra is NoticeSettingBean) {
                Log.e("TAG", "CSProHomeActivity onCreate noticeSettingBean:$serializableExtra")
                mGoodsId = serializableExtra.goodsId
                mGoodsName = serializableExtra.goodsName
                mEndTime = serializableExtra.endTime
                mBuyOrderId = serializableExtra.buyOrderId
                mBuyType = serializableExtra.buyType
                mGoodsType = serializableExtra.goodsType
            }
        }
        // Set after the fallback, so the title shows the name from whichever source supplied it.
        mBinding.tvGoodsName.text = mGoodsName
    }

    /**
     * Creates and attaches the three presenters before loadData uses them, starts the countdown
     * cache empty and launches the FAQ permission request ahead of the other requests.
     */
    private fun initData() {
        mPresenter = CSProHomeActivityPresenter(this, DataApiFactory.getInstance().csProApi)
        mPresenter!!.onAttach(this)
        mExamTimePresenter = ExamTimeCountDownPresenter()
        mExamTimePresenter?.onAttach(this)

        mEvaluateCenterPresenter = CSProEvaluateCenterPresenter()
        mEvaluateCenterPresenter?.onAttach(this)
        mCategoryCountDown = mutableMapOf()
        checkFAQPermission()
    }

    private fun initListener() {
        mBinding.iconBack.setOnClickListener { finish() }
        // 下载
        mBinding.vDownloadClick.setOnClickListener {
            // Opens the download screen first; then, only while the download red dot shows,
            // records the view with type 2 and the current time. onSaveUserViewProductUpdateResult
            // hides the dot when the matching type comes back.
            handlerDownloadClick()

            if (mBinding.viewRedDownload?.visibility == View.VISIBLE) {
                val currentCategory = getCurrentCategory()
                if (currentCategory != null) {
                    val date = CSProStudyLogDateMvpPresenter.getDateToString(
                        Date().time,
                        "yyyy-MM-dd HH:mm:ss"
                    )
                    mPresenter?.saveUserViewProductUpdate(
                        currentCategory.categoryId,
                        mGoodsId,
                        2,
                        date
                    )
                }
            }
        }
        // 题集
        mBinding.vQuestionSetClick.setOnClickListener {
            handlerQuestionSetClick()
        }
        // 答疑
        mBinding.vFaqClick.setOnClickListener {
            handlerFaqClick()

            // Same record as the download click, but type 3, with the current time, sent only
            // while the FAQ red dot is visible.
            if (mBinding.viewRedFaqSet?.visibility == View.VISIBLE) {
                val currentCategory = getCurrentCategory()
                if (currentCategory != null) {
                    val date = CSProStudyLogDateMvpPresenter.getDateToString(
                        Date().time,
                        "yyyy-MM-dd HH:mm:ss"
                    )
                    mPresenter?.saveUserViewProductUpdate(
                        currentCategory.categoryId,
                        mGoodsId,
                        3,
                        date
                    )
                }
            }
        }
        // 学习记录
        mBinding.vRecordClick.setOnClickListener {
            handlerRecordClick()
        }
        // 添加老师微信
        mBinding.clAddTeacherWeChat.setOnClickListener {
            handlerAddTeacher()
        }
        // 更多
        mBinding.clRightMore.setOnClickListener {
            handlerMoreMenu()
        }
        // 电子书
        mBinding.vEbookClick.setOnClickListener {
            handleEbookClick()
        }
    }

    private fun setAppBarListener() {
        mBinding.appbar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // verticalOffset is 0 when the bar is fully expanded and becomes negative as it
            // collapses, so vSlideUp shows only once no scroll range is left. With a range of 300,
            // an offset of -300 shows it and -299 hides it.
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                    mBinding.vSlideUp.visibility = View.VISIBLE
                } else {
                    mBinding.vSlideUp.visibility = View.GONE
                }
            }
        })
    }

    /**
     * 点击进入“学习记录”
     */
    private fun handlerRecordClick() {
        // Returns silently when no subjects are loaded; otherwise the subject on the current tab
        // is used.
        if (mCSProCategories.isNullOrEmpty()) return

        val csproBean = mCSProCategories?.get(
            mBinding.viewpager.currentItem
        )
        csproBean?.let {
            val params = CSProParams(
                mGoodsId,
                mGoodsName,
                /** 当前选中的科目 categoryId */
                csproBean.categoryId,
                csproBean.categoryName,
                mSecondCategoryId,
                mSecondCategoryName,
                csproBean.productId
            )
            params.orderId = mBuyOrderId
            // The study log screen gets a fresh copy of the full subject list along with the
            // params for the current one.
            CSProStudyLogActivity.start(this, params, getArrayList())
            StatAgent.onLearnToolClick(
                this,
                mGoodsId,
                mGoodsName,
                mSecondCategoryId,
                mSecondCategoryName,
                csproBean.categoryId,
                csproBean.categoryName,
                "学习记录"
            )
        }
    }

    /** 获取数据科目 列表 数据 */
    private fun getArrayList(): ArrayList<CSProCategory> {
        // Copies the subjects into a new ArrayList; a null list gives an empty one.
        val categoryList = ArrayList<CSProCategory>()
        mCSProCategories?.forEach {
            categoryList.add(it)
        }
        return categoryList
    }

    /**
     * 跳转问答首页
     */
    private fun handlerFaqClick() {
        // Starts from 0 and 全部科目, and keeps them when no subjects are loaded or when
        // StudyCenterPreUtils reports no permission for the current subject. productId is taken
        // from the current subject even without that permission.
        var categoryId = 0
        var csCategoryName = "全部科目"
        var productId: Long = 0
        if (!mCSProCategories.isNullOrEmpty()) {
            val csproBean = mCSProCategories?.get(mBinding.viewpager.currentItem)
            csproBean?.run {
                // 是否有权限
                val hasPermission = StudyCenterPreUtils.checkCurCategoryHasPermission(
                    this@CSProNewHomeActivity,
                    csproBean.categoryId.toLong()
                )
                if (hasPermission) {
                    categoryId = csproBean.categoryId
                    csCategoryName = csproBean.categoryName
                }
                productId = csproBean.productId
            }

        }
        // The network check comes after the lookups but before any stat or navigation, so an
        // offline tap only shows the toast.
        if (NetUtils.isNetConnected(this) == false) {
            ToastUtil.showMessage(this, "无网络情况下 答疑服务不可用！")
            return
        }
        // Two stats are sent for every online tap: this named event before opening the FAQ, and
        // onLearnToolClick afterwards with the same id and name passed to it.
        StatAgent.onEvent(this, "MyLearning_clickQA")
        StudyCenterRouter.startFaq(
            this,
            mSecondCategoryId,
            categoryId,
            csCategoryName,
            mBuyOrderId,
            mGoodsId,
            productId,
            true
        )
        StatAgent.onLearnToolClick(
            this,
            mGoodsId,
            mGoodsName,
            mSecondCategoryId,
            mSecondCategoryName,
            categoryId,
            csCategoryName,
            "答疑"
        )
    }

    /**
     * 跳转 - 题集
     */
    private fun handlerQuestionSetClick() {
        // Needs at least one subject; otherwise a toast is shown and nothing opens.
        if (mCSProCategories.isNullOrEmpty()) {
            ToastUtil.showMessage(this, "暂无数据");
            return
        }
        val csProQuestionSetParams = CSProQuestionSetParams()
        csProQuestionSetParams.goodsId = mGoodsId
        csProQuestionSetParams.secondCategoryId = mSecondCategoryId
        csProQuestionSetParams.secondCategoryName = mSecondCategoryName
        csProQuestionSetParams.goodsName = mGoodsName
        // The pager index is passed as selectedIndex along with the whole list, so the
        // question-set screen starts on the same subject as the home tab.
        csProQuestionSetParams.selectedIndex = mBinding.viewpager.currentItem
        csProQuestionSetParams.categoryList = mCSProCategories
        CSProQuestionSetActivity.start(this, csProQuestionSetParams)

        // 题集
        if (mCSProCategories != null) {
            mCSProCategories?.get(mBinding.viewpager.currentItem)?.run {
                StatAgent.onLearnToolClick(
                    this@CSProNewHomeActivity,
                    mGoodsId,
                    mGoodsName,
                    mSecondCategoryId,
                    mSecondCategoryName,
                    this.categoryId,
                    this.categoryName,
                    "题集"
                )
            }
        }
    }

    /**
     * 跳转 - 下载页面
     */
    private fun handlerDownloadClick() {
        // The download good carries the course's id, name, expiry and second category; the
        // subjects follow as a separate list.
        val downloadGood = DownloadGood()
        downloadGood.mExpiredTime = mEndTime
        downloadGood.mGoodId = mGoodsId
        downloadGood.mGoodName = mGoodsName
        downloadGood.mSecondCategoryId = mSecondCategoryId
        downloadGood.mSecondCategoryName = mSecondCategoryName
        // With no subjects loaded the method builds nothing and opens no screen.
        if (mCSProCategories != null && mCSProCategories!!.size > 0) { // 课程下 科目列表
            val list = ArrayList<DownloadCategoryBean?>()
            // Each subject becomes a DownloadCategoryBean tagged with this course's goods id and
            // name plus the subject's own id, name, alias and product id.
            for (mCSProCategory in mCSProCategories!!) {
                val bean = DownloadCategoryBean()
                bean.categoryId = mCSProCategory.categoryId
                bean.categoryName = mCSProCategory.categoryName
                bean.categoryAlias = mCSProCategory.categoryAlias

                bean.goodId = mGoodsId
                bean.goodName = mGoodsName
                bean.productId = mCSProCategory.productId
                list.add(bean)
            }
            // 跳转下载
            DownloadSelectActivity.start(
                this, downloadGood, DownloadConstantParams.TYPE_RESOURCE_SERVICE_CSPRO, list
            )
        }
    }

    /*
     * 打开报告页
     */
    fun openReport() {
        if (mCSProCategories != null && mCSProCategories!!.size > 0) {
            var csCategoryId = 0
            var csCategoryName: String? = null
            var productId: Long = 0
            val selectTabPosition = mBinding.viewpager.currentItem
            if (mCSProCategories!!.size > selectTabPosition) {
                csCategoryId = mCSProCategories!![selectTabPosition].categoryId
                csCategoryName = mCSProCategories!![selectTabPosition].categoryName
                productId = mCSProCategories!![selectTabPosition].productId
            }
            CSProNewStudyReportActivity.start(
                this,
                0,
                mGoodsId.toLong(),
                mGoodsName,
                mCSProCategories,
                mSecondCategoryId,
                mSecondCategoryName,
                true,
                null
            )
            StatAgent.onEnterStudyReport(
                this, true, mGoodsId, mGoodsName, mSecondCategoryId, mSecondCategoryName,
                csCategoryId, csCategoryName, false, false, "首页"
            )
        }
    }

    /**
     * 打开微信
     */
    fun handlerAddTeacher() {
        // 埋点
        val currentCategory = getCurrentCategory()
        // The stat falls back to 0 and an empty name when no subject is on screen.
        val categid = currentCategory?.categoryId ?: 0
        val categName = currentCategory?.categoryName ?: ""
        CSProStat.aiHomePageClick(
            this, mGoodsId, mGoodsName, mSecondCategoryId, mSecondCategoryName, categid,
            categName, "添加班主任"
        )
        // The stat is logged on every tap, but navigation only happens once sale data has arrived;
        // the bean's jsonString is passed to the WeChat sale screen.
        mWechatSaleBean?.let {
            AppRouter.startWechatSaleActivity(
                this,
                mWechatSaleBean?.jsonString,
                "云私塾",
                mBuyOrderId
            )
        }
    }

    /** 点击右侧 更多菜单按钮 */
    private fun handlerMoreMenu() {
        // The menu is built from the current field values each time it opens. Its teacher flag is
        // true only while sale data exists and the toolbar's add-teacher button is gone.
        val windowMenu = CSProHomeMoreMenuWindow(
            this,
            mWechatSaleBean != null && mBinding.clAddTeacherWeChat.visibility == View.GONE,
            feedbackHasUpdate,
            showAdmissionsEvaluation,
            mHasEbook
        )
        windowMenu.listener = CSProNewHomeActivityHandlerMoreMenu1(this)
        windowMenu.show(mBinding.ivCsproToolbarMore)
    }

    /**
     * 云私塾入学测评首页
     */
    fun handleAssessmentClick() {
        // 埋点
        val currentCategory = getCurrentCategory()
        // Same stat fallbacks as handlerAddTeacher: 0 and an empty name without a current subject.
        val categid = currentCategory?.categoryId ?: 0
        val categName = currentCategory?.categoryName ?: ""
        CSProStat.aiHomePageClick(
            this, mGoodsId, mGoodsName, mSecondCategoryId, mSecondCategoryName, categid,
            categName, "入学测评"
        )
        // 跳转 测评中心
        CSProEvaluateCenterActivity.start(
            this,
            mGoodsId,
            mSecondCategoryId,
            1
        )
    }

    /**
     * 打开电子书的列表
     */
    fun handleEbookClick() {
        // Opens the ebook list for this course; no stat is sent here.
        EBookRouter.startEBookList(this, mGoodsId, 1, mGoodsName)
    }

    /**
     * 点击反馈，需要科目数据
     */
    fun openFeedBack() {
        // The current subject is read twice: once with a bounds check for the feedback ids, and
        // once through getCurrentCategory for the stat. Both fall back to 0 when the list is null
        // or shorter than the pager index.
        val selectPosition = mBinding.viewpager.currentItem
        var feedCategoryId = 0
        var productId: Long = 0
        val categrodyList = mCSProCategories
        if (categrodyList != null && categrodyList.size > selectPosition) {
            feedCategoryId = categrodyList[selectPosition].categoryId
            productId = categrodyList[selectPosition].productId
        }
        val currentCategory = getCurrentCategory()
        val categid = currentCategory?.categoryId ?: 0
        val categName = currentCategory?.categoryName ?: ""
        CSProStat.aiHomePageClick(
            this, mGoodsId, mGoodsName, mSecondCategoryId, mSecondCategoryName, categid,
            categName, "意见反馈"
        )
        // Goods id and second category are widened to Long for the feedback screen.
        CSProFeedbackActivity.start(this, mGoodsId.toLong(), feedCategoryId, productId, mSecondCategoryId.toLong())
    }

    /**
     * Starts independent requests; only the isCSProOpen answer leads on to the subject list and,
     * through it, the tabs. It is also the retry action of the open-check failure view.
     */
    private fun loadData() {
        // 云私塾是否开启
        mPresenter?.isCSProOpen(StudyCenterUserHelper.getAuthorization(), mGoodsId)

        // Requests a countdown for the whole second category; per-subject countdowns are requested
        // later from changeCountDown.
        mExamTimePresenter?.getExamTimeCountDown(mSecondCategoryId)

        // 获取入学测评开启状态
        mPresenter?.userAssessmentIsShow(mGoodsId)
        // 获取微信 QRCodeUrl
        lifecycle.addObserver(
            CourseScheduleWechatSaleObserver(
                mSecondCategoryId, mGoodsId.toString(),
                mBuyOrderId,
                this
            )
        )
        // 获取反馈list
        mCompositeSubscription.add(
            DataApiFactory.getInstance().csProApi
                .getFeedbackList(
                    ServiceFactory.getAccountService().hqToken,
                    0,
                    null,
                    0,
                    1,
                    10,
                    2
                )
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<CSProFeedbackInfoRes>() {
                    // The subscription is added to mCompositeSubscription; its only effect is to
                    // set feedbackHasUpdate.
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        YLog.error(this, "getFeedbackList failed", e)
                        // Any error clears the flag, so the menu shows no unread feedback.
                        feedbackHasUpdate = false
                    }

                    override fun onNext(res: CSProFeedbackInfoRes?) {
                        // A result that arrives while isActive is false is ignored and leaves the
                        // flag as it was.
                        if (isActive) {
                            feedbackHasUpdate = (res?.data?.list?.size ?: 0) > 0
                        }
                    }
                })
        )
    }

    /**
     * The presenter and its event listener are created once, while the category listener is
     * replaced on every call.
     */
    private fun checkFAQPermission() {
        if (mAnswerPermissionPresenter == null) {
            mAnswerPermissionPresenter = AnswerPermissionPresenter()
            mAnswerPermissionPresenter?.setOnEventListener(CSProNewHomeActivityCheckFAQPermission1())
        }

        mAnswerPermissionPresenter?.setOnCategoryListListener(object :
            AnswerPermissionPresenter.OnCategoryListListener {
            override fun onGetCategoryList(res: FAQCategoryListRes?) {
                // The category data is stored through setCurGoodIds, with null when the response
                // itself is null.
                if (res != null) {
                    StudyCenterPreUtils.setCurGoodIds(this@CSProNewHomeActivity, res.data)
                } else {
                    StudyCenterPreUtils.setCurGoodIds(this@CSProNewHomeActivity, null)
                }
                // 有答疑服务
                if (res?.data?.size ?: 0 > 0) {
                    isHasQAService = true
                    showQAToolbar()
                } else {
                    isHasQAService = false
                    showQAToolbar()
                }
            }

            override fun showLoadingDialog() {}

            override fun dismissLoadingDialog() {}
        })
        mAnswerPermissionPresenter?.getPermission(compositeSubscription, mGoodsId, 0)
    }

    /**
     * 课程有权限时，显示底部“答疑”，无权限 隐藏
     */
    private fun showQAToolbar() {
        if (isHasQAService) {
            mBinding.csproHomeGroupFaq.visibility = View.VISIBLE
            PlayCategorySingleton.getInstance().isShowFaq = true
        } else {
            mBinding.csproHomeGroupFaq.visibility = View.GONE
            PlayCategorySingleton.getInstance().isShowFaq = false
        }
        handleToolsLayoutLayoutParams()
    }

    /**
     * 逻辑：
     * 1、有答疑和电子书是，显示答疑和电子书的入口
     * 2、显示答疑，没有显示电子书，隐藏电子书的入口
     * 3、没有显示答疑，显示电子书，隐藏答疑入口
     * 4、没有显示答疑和电子书，隐藏答疑入口，电子书入口保留占位不可见
     */
    private fun handleToolsLayoutLayoutParams() {
        // Every case except both-present moves the download icon to a 39dp start margin and sets
        // one 39dp right margin, converted to px through dip2px. With neither service the ebook
        // group becomes INVISIBLE rather than GONE, so it still takes up its space.
        YLog.info(mBinding, "keepon handleToolsLayoutLayoutParmas isHasQAService=${isHasQAService} mHasEbook=$mHasEbook")
        if (isHasQAService && mHasEbook) {
            // 有答疑和电子书，全部显示
            mBinding.csproHomeGroupFaq.visibility = View.VISIBLE
            mBinding.csproHomeGroupEbook.visibility = View.VISIBLE
        } else {
            // 需要对 “下载”的布局外边距重新调整一下
            var downloadParams =
                mBinding.ivHomeDownload.layoutParams as? ConstraintLayout.LayoutParams
            // The as? cast yields null when the view's params are not ConstraintLayout params, and
            // the margin is then left unchanged.
            if (downloadParams != null) {
                downloadParams.marginStart = DisplayUtils.dip2px(this, 39f)
                // Assigning layoutParams back is what makes the view lay itself out again with the
                // new margin.
                mBinding.ivHomeDownload.layoutParams = downloadParams
            }
            if (isHasQAService && !mHasEbook) {
                mBinding.csproHomeGroupFaq.visibility = View.VISIBLE
                mBinding.csproHomeGroupEbook.visibility = View.GONE
                // 学习记录和答疑之间的间距
                var paramsLeft =
                    mBinding.ivHomeRecord.layoutParams as? ConstraintLayout.LayoutParams
                if (paramsLeft != null) {
                    // Only the right margin of the study record icon is set here; the FAQ group
                    // stays visible on its right.
                    paramsLeft.rightMargin = DisplayUtils.dip2px(this, 39f)
                    mBinding.ivHomeRecord.layoutParams = paramsLeft
                }
            } else if (mHasEbook && !isHasQAService) {
                mBinding.csproHomeGroupFaq.visibility = View.GONE
                mBinding.csproHomeGroupEbook.visibility = View.VISIBLE
                // 答疑和电子书之间的间距
                var paramsRight =
                    mBinding.ivEbook.layoutParams as? ConstraintLayout.LayoutParams
                if (paramsRight != null) {
                    // With only the ebook present, its right margin is set while the FAQ group is
                    // gone.
                    paramsRight.rightMargin = DisplayUtils.dip2px(this, 39f)
                    mBinding.ivEbook.layoutParams = paramsRight
                }
            } else if (!mHasEbook && !isHasQAService) {
                mBinding.csproHomeGroupFaq.visibility = View.GONE
                // The ebook group keeps its space while invisible, and the 39dp right margin on
                // its icon still shapes the row.
                mBinding.csproHomeGroupEbook.visibility = View.INVISIBLE
                // 学习记录和电子书之间的间距
                var paramsRight =
                    mBinding.ivEbook.layoutParams as? ConstraintLayout.LayoutParams
                if (paramsRight != null) {
                    paramsRight.rightMargin = DisplayUtils.dip2px(this, 39f)
                    mBinding.ivEbook.layoutParams = paramsRight
                }
            }
        }

    }


    private fun initCategory() {
        // Builds one page per subject in list order. Only the first page gets true for the i == 0
        // argument, and each page's title is the subject's alias or name.
        val list: MutableList<SCFragmentPage> = ArrayList()
        if (mCSProCategories != null) {
            for (i in mCSProCategories!!.indices) {
                val csProCategory: CSProCategory = mCSProCategories!![i]
                list.add(
                    SCFragmentPage(
                        CSProNewHomeFragment.newInstance(
                            csProCategory.categoryId,
                            csProCategory.categoryName,
                            csProCategory.categoryAlias,
                            csProCategory.secondCategoryId,
                            csProCategory.secondCategoryName,
                            mGoodsId,
                            mGoodsName,
                            i == 0,
                            mBuyOrderId,
                            mBuyType,
                            csProCategory.productId
                        ),
                        csProCategory.categoryAliasOrName
                    )
                )
            }
        }

        mTabAdapter = DownloadedViewPagerAdapter(supportFragmentManager, list)

        mBinding.viewpager.adapter = mTabAdapter
        // Matching offscreenPageLimit to the page count keeps every created page alive, so the
        // adapter can hand back any fragment by index, as onNewIntent needs.
        mBinding.viewpager.offscreenPageLimit = list.size
        initTabView(
            this@CSProNewHomeActivity,
            mBinding.tabLayout,
            mBinding.viewpager,
            mCSProCategories
        )
        // Added after initTabView has linked the tabs and pager; checkSelect then restores the
        // saved subject.
        mBinding.viewpager.addOnPageChangeListener(CSProNewHomeActivityInitCategory2(this))
        checkSelect()
    }

    /**
     * 资料与问答新消息接口请求
     */
    fun changeRedTips() {
        // 接口请求是否有新的问答记录
        val currentCategory = getCurrentCategory()
        // Asks for the red-dot state of the current subject only; with no subject on screen
        // nothing is requested and the dots keep their current state. productId is narrowed to Int
        // for the call.
        if (currentCategory != null) {
            mPresenter?.getIsHaveNewRecordForMaterialFileAndAnswerQuestion(
                currentCategory.categoryId,
                mGoodsId,
                currentCategory.productId.toInt()
            )
        }
    }

    private fun checkSelect() {
        // 切换后，保持上次选中的状态
        val saveIndex = PrefStore.getInstance().getIntPref(this, getSaveCategoryKey())
        var index = 0
        // When the pref read yields 0, the first tab is chosen and both its countdown and its red
        // dots are fetched.
        if (saveIndex == 0) {
            setSelectIndex(index)
            // 获取考试倒计时
            changeCountDown(index)
            // 切换新的科目时需要拉取答疑数据
            changeRedTips()
            return
        }
        // 获取上次选中科目的索引
        index = mCSProCategories?.indexOfFirst { it.categoryId == saveIndex } ?: 0
        // 索引越界处理
        if (index >= (mCSProCategories?.size ?: 0)) {
            index = mCSProCategories?.size ?: -1
        }
        // A missing id, or a null list, ends up at -1 here and is turned into 0.
        if (index < 0) {
            index = 0
        }

        // setSelectIndex only changes the tab views' look, so the pager is moved on the next line;
        // for a non-zero index, only the countdown is requested from here.
        setSelectIndex(index)
        // 切换到对应科目
        mBinding.viewpager.currentItem = index
        changeCountDown(index)
        if (index == 0) {
            changeRedTips()
        }
    }

    private fun getSaveCategoryKey(): String {
        StudyCenterPreUtils.getStudyDetailsSelectedCategoryId(this, mGoodsId)
        val userId = StudyCenterUserHelper.getUserId()
        // The key depends on user and course; user 7 with goods 105 gives
        // 7_key_cspro_home_category_id_105, so different accounts on one device keep separate
        // selections.
        return userId.toString() + "_key_cspro_home_category_id_" + mGoodsId
    }

    /**
     * 储存自习室详情上次选中的 categoryId
     */
    fun saveCurrentCategory(position: Int) {
        // Writes the subject at position to two stores: StudyCenterPreUtils as a Long and
        // PrefStore under getSaveCategoryKey as an Int, both 0 when the list is null. checkSelect
        // reads the PrefStore value back.
        val csProCategory = mCSProCategories?.get(position)
        StudyCenterPreUtils.setStudyDetailsSelectedCategoryId(
            this,
            mGoodsId,
            csProCategory?.categoryId?.toLong() ?: 0
        )
        // 云私塾的key
        PrefStore.getInstance().savePref(
            this,
            getSaveCategoryKey(),
            csProCategory?.categoryId ?: 0
        )
    }

    /**
     * 设置TabView
     */
    private fun initTabView(
        context: Context,
        tabLayout: TabLayout,
        viewPager: ViewPager,
        categoryList: List<CSProCategory>?
    ) {
        // Clears old tabs first, then adds one tab per subject in list order, so tab i matches
        // page i.
        tabLayout.removeAllTabs()
        // 科目名称
        if (categoryList != null) {
            for (i in categoryList.indices) {
                val tab = tabLayout.newTab()
                val customView: View =
                    CSProHomeTabItemView.Builder(context).setText(categoryList[i].categoryAliasOrName)
                        .create(i)
                (customView as? CSProHomeTabItemView)?.setShowMakeUpTips(categoryList[i].isRemediationRequest == 1)
                tab.customView = customView
                tab.text = categoryList[i].categoryAliasOrName
                tabLayout.addTab(tab)
            }
        }

        // These two listeners link the pager and the tabs both ways: swiping selects the tab, and
        // tapping a tab moves the pager.
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.setOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(viewPager))
    }

    /**
     * 切换
     *
     * @param index
     */
    fun setSelectIndex(index: Int) {
        // Changes only each custom view's selected look; it moves neither the pager nor the
        // TabLayout selection, which is why checkSelect sets currentItem separately.
        val tabCount: Int = mBinding.tabLayout.tabCount
        for (i in 0 until tabCount) {
            val tabAt: TabLayout.Tab? = mBinding.tabLayout.getTabAt(i)
            val customView = tabAt?.customView
            if (customView is CSProHomeTabItemView) {
                customView.setSelect(i == index)
            }
        }
    }

    override fun onSaveUserViewProductUpdateResult(type: Int, data: Boolean?) {
        mBinding?.run {
            // Types 2 and 3 are the values sent by the download and FAQ click handlers; each
            // success hides only its own dot.
            if (type == 2) {
                viewRedDownload.visibility = View.GONE
            } else if (type == 3) {
                viewRedFaqSet.visibility = View.GONE
            }
        }
    }

    override fun onSaveUserViewProductUpdateFailure(type: Int, throwable: Throwable?) {
        YLog.error(this, "云私塾首页保存红点位置失败", throwable)
    }

    override fun onGetIsHaveNewRecordForMaterialFileAndAnswerQuestionResult(data: CSProHomeRedTipsRes.CSProHomeRedTipsData) {
        // Both dots come from one response for the subject that changeRedTips asked about.
        mBinding?.run {
            // 下载 电子书
            viewRedDownload.visibility =
                if (data.isNewRecordUpdateForMaterialFile) View.VISIBLE else View.GONE
            // 题集 问答
            viewRedFaqSet.visibility =
                if (data.isNewRecordUpdateForAnswerQuestion) View.VISIBLE else View.GONE
        }
    }

    override fun onGetIsHaveNewRecordForMaterialFileAndAnswerQuestionFailure(throwable: Throwable?) {
        // On failure both dots are hidden rather than left as they were.
        mBinding?.run {
            // 下载 电子书
            viewRedDownload.visibility = View.GONE
            // 题集 问答
            viewRedFaqSet.visibility = View.GONE
        }
    }

    /**
     * The subject list is requested whatever the answer is, so the tabs are built even when the
     * course is not open. Only an open course fetches the evaluation record and hides noOpenView.
     */
    override fun onGetCSProOpenResult(isOpen: Boolean) {
        if (isOpen) {
            mEvaluateCenterPresenter?.getEvaluateRecord(
                StudyCenterUserHelper.getAuthorization(), mGoodsId, 0
            )
            mBinding.noOpenView.visibility = View.GONE
        } else {
            mBinding.noOpenView.visibility = View.VISIBLE
            mBinding.statusView.hide()
            showFailureView()
        }
        // 获取所有的科目的信息
        mPresenter?.getUserCategory(StudyCenterUserHelper.getAuthorization(), mGoodsId)
    }

    private fun showFailureView() {}

    /**
     * Shows the status view; tapping it hides the view and re-runs the whole of loadData, not just
     * the open check.
     */
    override fun onGetCSProOpenFailure(throwable: Throwable?) {
        mBinding.statusView.showStatusView()
        mBinding.statusView.setOnClickListener {
            mBinding.statusView.hide()
            loadData()
        }
        // 接口请求异常，显示失败界面
        showFailureView()
    }

    /**
     * Replaces the list, then rebuilds the adapter, the tabs and the saved selection.
     */
    override fun onGetUserCategorySuccess(CSProCategories: MutableList<CSProCategory>?) {
        mCSProCategories = CSProCategories
        initCategory()
    }

    /**
     * 切换考试的倒计时时间
     *
     * @param index
     */
    fun changeCountDown(index: Int) {
        // Nothing happens with a null or empty list. A cached value for the subject is shown right
        // away; otherwise a request is sent, and onGetExamTimeCountDownSuccess caches and shows
        // its result.
        if (mCSProCategories != null && mCSProCategories!!.size > 0) { // 考试倒计时
            if (mCSProCategories!!.size >= index) {
                val categoryId: Int? = mCSProCategories?.get(index)?.categoryId
                if (mCategoryCountDown != null && categoryId != null && mCategoryCountDown!!.containsKey(
                        categoryId
                    )
                ) {
                    val countDown = mCategoryCountDown!![categoryId]
                    setExamTime(countDown ?: 0)
                } else {
                    mExamTimePresenter?.getCSProExamTimeCountDown(
                        mSecondCategoryId,
                        mCSProCategories?.get(index)?.productId ?: 0L,
                        mCSProCategories?.get(index)?.categoryId ?: 0
                    )
                }
            }
        }
    }

    private fun setExamTime(remainDay: Int) {
        // Zero days still shows the countdown, and any negative value switches to a greeting with
        // the user's name. For 12, the text is the prefix, then 12, then 天, and the span from
        // examStarStr.length to examStarStr.length plus 2 colors just the number, since the prefix
        // already ends in a space.
        if (remainDay >= 0) {
            val examStarStr = "距离考试还有 "
            val examTime = remainDay.toString()
            val spannableStringBuilder = SpannableStringBuilder("$examStarStr$examTime 天")

            spannableStringBuilder.setSpan(
                ForegroundColorSpan(Color.parseColor("#5A82FF")),
                examStarStr.length,
                examStarStr.length + examTime.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )

            mBinding?.tvExamTime?.setText(spannableStringBuilder)
        } else {
            mBinding?.tvExamTime?.text = "hi~${StudyCenterUserHelper.getName()}"
        }
    }

    /**
     * 未测试过，或未到期但未做过，显示红点
     *
     * @param goodsId
     * @return
     */
    fun isShouldDoSubjectBasic(goodsId: Int): Boolean {
        // Returns false when there are no records or when the user has dismissed the dot for this
        // goods id. Otherwise it returns true as soon as any basic-subject record is still
        // required and not yet complete.
        if (mEvaluateRecordBeanList == null || mEvaluateRecordBeanList!!.size <= 0) {
            return false
        }

        // goodsId only picks which ignore flag to read; the records checked are always the ones
        // this screen loaded.
        val ingnore = PrefStore.getInstance().getIsIngnoreAdmissionAssessment(goodsId)
        if (ingnore) { // 取消过红点
            return false
        }

        for (evaluateRecordBean in mEvaluateRecordBeanList!!) {
            if (evaluateRecordBean.type == CSProEvaluateType.TYPE_BASIC_SUBJCET.type && evaluateRecordBean.isNeedToDo && !evaluateRecordBean.isEvalateComplete) {
                return true
            }
        }

        return false
    }

    /**
     * 获取当前页面展示的category
     */
    private fun getCurrentCategory(): CSProCategory? {
        // Returns null instead of throwing when the list is missing or shorter than the pager
        // index; callers then skip the action or fall back to 0.
        val currentIndex = mBinding.viewpager?.currentItem ?: 0
        return if ((mCSProCategories?.size ?: 0) > currentIndex) {
            mCSProCategories?.get(currentIndex)
        } else {
            null
        }
    }

    override fun onGetUserCategoryFailure(throwable: Throwable?) {
        YLog.error(this, "onGetUserCategoryFailure: ", throwable)
        // This retry re-requests only the subject list, not the open check.
        mBinding.statusView.showStatusView()
        mBinding.statusView.setOnClickListener {
            mBinding.statusView.hide()
            mPresenter?.getUserCategory(
                StudyCenterUserHelper.getAuthorization(),
                mGoodsId
            )
        }
    }

    override fun onGetAssistTeacherResult(res: CSProTeacherRes?) {

    }

    override fun onGetAssistTeacherFailure(throwable: Throwable?) {

    }

    override fun onGetRealHadAddTeacher(result: Boolean) {
    }

    override fun onGetRealHadAddTeacherFailure(throwable: Throwable?) {

    }

    override fun onGetUserAssessmentIsShow(result: Boolean) {
        // Stored here and read later, when the more menu opens and through onIsShowAssessmentBtn.
        showAdmissionsEvaluation = result
    }

    override fun onGetExamTimeCountDownSuccess(countDownDataBean: CountDownRes.CountDownDataBean?) {
        if (countDownDataBean != null) {
            // The value is cached under csCategoryId from the response rather than under the
            // requested index, then shown. A null bean or null countDown shows the greeting and
            // caches nothing.
            val countDown = countDownDataBean.countDown
            if (countDown != null) {
                val csCategoryId = countDownDataBean.csCategoryId
                mCategoryCountDown?.put(csCategoryId, countDown)
                setExamTime(countDown)
            } else {
                setExamTime(-1)
            }
        } else {
            setExamTime(-1)
        }
    }

    override fun onGetExamTimeCountDownFailed(e: Throwable?) {
        YLog.error("", "onGetExamTimeCountDownFailed ")
        YLog.error("", e)
        // A failed request shows the greeting and leaves the cache unchanged.
        setExamTime(-1)
    }

    override fun onGetEvaluateRecordSuccess(evaluateRecordBeanList: List<CSProEvaluateRecordBean>?) {
        // Kept for isShouldDoSubjectBasic and onGetEvaluateRecordBeanList; a failure leaves the
        // previous value.
        mEvaluateRecordBeanList = evaluateRecordBeanList
    }

    override fun onGetEvaluateRecordFailed(throwable: Throwable?) {
    }

    override fun onGetWechatSaleSuccess(
        isEntrance: Boolean,
        wechatSaleBean: ISaleBean?
    ) {
        // Stores the bean and saves its QR code URL, using an empty string when the URL is
        // missing. The add-teacher button then waits for checkAddClass.
        mWechatSaleBean = wechatSaleBean
        val qrcodeUrl = wechatSaleBean?.qrCodeUrl ?: ""
        CsProPrefUtil.setCSProHomeTeacherCodeUrl(this, qrcodeUrl)
        checkAddClass()
    }

    override fun onGetWechatSaleFailed(
        isEntrance: Boolean,
        throwable: Throwable?
    ) {
        // On failure the button is hidden, and mWechatSaleBean keeps any earlier value.
        mBinding.clAddTeacherWeChat.visibility = View.GONE
    }

    /**
     * 获取是否已添加班主任
     */
    private fun checkAddClass() {
        // The button shows only when sale data exists and the server answers isData false (not yet
        // added); a CSPRO_GOT_ADD_TEACHER message is posted on EventBus just before that. A null
        // response hides the button, while an error only logs and leaves visibility unchanged.
        compositeSubscription?.add(
            DataApiFactory.getInstance().csProNewApi
                .isRealHadAddTeacher(StudyCenterUserHelper.getAuthorization(), mBuyOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Action1<CSProCheckTeacherRes?> {
                    override fun call(it: CSProCheckTeacherRes?) {
                        val isShow = mWechatSaleBean != null && it != null && !it.isData
                        // 未添加班主任，显示添加班主任按钮
                        if (isShow) {
                            // 发消息
                            EventBus.getDefault()
                                .post(LogicMessage.newMessage(LogicType.CSPRO_GOT_ADD_TEACHER))
                        }
                        mBinding.clAddTeacherWeChat.visibility = if (isShow) View.VISIBLE else View.GONE
                    }
                }, CheckAddClassErrorAction,
                    CheckAddClassCompleteAction))
    }

    /**
     * Property initializers run while the activity is constructed, so these actions already exist
     * when checkAddClass runs, even though they are declared below it.
     */
    private val CheckAddClassErrorAction = object : Action1<Throwable> {
        override fun call(it: Throwable?) {
            YLog.error(
                "", "checkAddClass error: ", it
            )

        }
    }

    private val CheckAddClassCompleteAction = object : Action0 {
        override fun call() {
        }
    }

    override fun finish() {
        super.finish()
        // The logo data is cleared only on an explicit finish, not in onDestroy.
        CsProPrefUtil.clearLogoData(this)
    }

    /**
     * 检查电子书
     */
    private fun checkEbooks() {
        // Schedule type falls back to 1 when it is not positive. On success, the ebook group is
        // first made visible whatever hasEbook says, then handleToolsLayoutLayoutParams sets its
        // final state from mHasEbook. On failure, mHasEbook keeps its earlier value and the group
        // is hidden before that layout pass, which may show it again.
        lifecycle.addObserver(
            CheckEbooksObserver(
                mGoodsId,
                if (mScheduleType > 0) mScheduleType else 1,
                object : CheckEbooksContract.CheckEbooksView {
                    override fun onCheckSuccess(hasEbook: Boolean) {
                        mHasEbook = hasEbook
                        mBinding.csproHomeGroupEbook.visibility = View.VISIBLE
                        // 处理工具布局
                        handleToolsLayoutLayoutParams()
                    }

                    override fun onCheckEbookFailure(throwable: Throwable) {
                        mBinding.csproHomeGroupEbook.visibility = View.GONE
                        // 处理工具布局
                        handleToolsLayoutLayoutParams()
                    }
                })
        )
    }

    /**
     * 隐藏补考标签
     */
    override fun hideMakeUpTips(categoryId: Int) {
        // The categoryId is mapped to its tab through the subject list; an unknown id does
        // nothing.
        val index: Int = getSelectCategoryIndex(categoryId)
        if (index == -1) {
            return
        }
        val tab = mBinding.tabLayout.getTabAt(index)
        tab?.run {
            val customView = this.customView
            (customView as? CSProHomeTabItemView)?.setShowMakeUpTips(false)
        }
    }

    private fun getSelectCategoryIndex(categoryId: Int): Int {
        // Linear search in list order; returns -1 when the list is null or has no such id.
        mCSProCategories?.run {
            for (i in this.indices) {
                if (this[i].categoryId == categoryId) {
                    return i
                }
            }
        }
        return -1
    }

    /**
     * 入学测评
     */
    override fun onAssessmentClick() {
        handleAssessmentClick()
    }

    override fun onAddTeacherClick() {
        handlerAddTeacher()
    }

    override fun onIsShowAssessmentBtn(): Boolean = showAdmissionsEvaluation

    fun onGetEvaluateRecordBeanList(): List<CSProEvaluateRecordBean>? = mEvaluateRecordBeanList

    override fun onHasAddTeacherInfo(): Boolean {
        // True only while the toolbar's add-teacher button is showing, which is exactly when the
        // more menu's teacher flag is false.
        return mWechatSaleBean != null && mBinding.clAddTeacherWeChat.visibility == View.VISIBLE
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    companion object {
        /**
         * Main launcher; it puts every extra that initIntent reads. scheduleType defaults to 1,
         * the same as the field default.
         */
        fun start(
            context: Context,
            goodsId: Int,
            goodsName: String?,
            secondCategoryId: Int,
            endTime: Long,
            buyOrderId: Long,
            buyType: Int,
            dbGoodsType: Int,
            secondCategoryName: String?,
            scheduleType: Int = 1
        ) {
            val starter = Intent(context, CSProNewHomeActivity::class.java)
            starter.putExtra("extra_goods_id", goodsId)
                .putExtra("extra_goods_name", goodsName)
                .putExtra("extra_buy_order_id", buyOrderId)
                .putExtra("extra_buy_type", buyType)
                .putExtra("extra_goods_type", dbGoodsType)
                .putExtra("extra_end_time", endTime)
                .putExtra("extra_second_category_id", secondCategoryId)
                .putExtra("extra_second_category_name", secondCategoryName)
                .putExtra("extra_scheduleType", scheduleType)
            context.startActivity(starter)
        }

        fun start(context: Context, refreshStudyLog: Boolean, categoryId: Int) {
            val starter = Intent(context, CSProNewHomeActivity::class.java)
            starter.putExtra("refresh_study_log", refreshStudyLog)
            starter.putExtra("category_id", categoryId)
            // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing instance of this
            // screen in the task.
            starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(starter)
        }

        fun startAndScrollToStudyPlan(context: Context, categoryId: Int) {
            val starter = Intent(context, CSProNewHomeActivity::class.java)
            starter.putExtra("scroll_to_study_plan", true)
            starter.putExtra("category_id", categoryId)
            starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(starter)
        }

        /**
         * The today-plan extra is read only in onNewIntent, so it takes effect only when the
         * intent reaches a running instance; initIntent ignores it.
         */
        fun startAndSelectToday(context: Context, categoryId: Int) {
            val starter = Intent(context, CSProNewHomeActivity::class.java)
            starter.putExtra("scroll_to_today_plan", true)
            starter.putExtra("category_id", categoryId)
            context.startActivity(starter)
        }

        /**
         * Like startAndSelectToday, the refresh extra is read only by onNewIntent, which passes
         * false to selectPlanningAndRefresh for it.
         */
        fun startAndRefresh(context: Context, categoryId: Int) {
            val starter = Intent(context, CSProNewHomeActivity::class.java)
            starter.putExtra("refresh_plan", true)
            starter.putExtra("category_id", categoryId)
            context.startActivity(starter)
        }
    }
}
