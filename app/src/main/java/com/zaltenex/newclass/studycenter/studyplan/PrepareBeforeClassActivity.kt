/*
 * Shows the pre-class preparation screen for one purchased goods item and order, using the
 * parameters passed in the launch intent. On create it sends three requests: the exam guide, the
 * study plan for the goods, and the assistant-teacher WeChat info for the order. Each result
 * callback shows or hides its section, and most of them then call setSpaceLineView so the dotted
 * connector line spans only the visible sections. Click handlers read the cached guide and WeChat
 * results, so taps do nothing, or show a toast, until those results arrive. An EventBus
 * subscription closes the screen once a study plan is saved elsewhere.
 */
package com.zaltenex.newclass.studycenter.studyplan

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import com.edu24.data.server.sc.entity.SCExamGuideBean
import com.edu24.data.server.sc.entity.SCExamGuideResourceVideoBean
import com.edu24.data.server.sc.reponse.StudyPlanBean
import com.edu24.data.server.wechatsale.entity.ISaleBean
import com.edu24.data.server.wechatsale.entity.WechatSaleBean
import com.edu24.data.server.wechatsale.response.WechatSaleRes
import com.zaltenex.newclass.message.LogicMessage
import com.zaltenex.newclass.message.LogicType
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseActivity
import com.zaltenex.newclass.studycenter.resource.ResourceUrlActivity
import com.zaltenex.newclass.studycenter.resource.bean.ResourseUrlParams
import com.zaltenex.newclass.studycenter.studyplan.bean.ChooseFitStudyParams
import com.zaltenex.newclass.studycenter.studyplan.bean.ChooseFitStudyPlanModel
import com.zaltenex.newclass.studycenter.studyplan.bean.PrepareBeforeClassParams
import com.zaltenex.newclass.studycenter.studyplan.presenter.GetStudyPlanAssistTeacherByOrderIdContract
import com.zaltenex.newclass.studycenter.studyplan.presenter.GetStudyPlanAssistTeacherByOrderIdPresenter
import com.zaltenex.newclass.studycenter.studyplan.presenter.PrepareBeforeClassContract
import com.zaltenex.newclass.studycenter.studyplan.presenter.PrepareBeforeClassPresenter
import com.zaltenex.newclass.studycenter.studyplan.widgets.CourseCharacteristicsDialog
import com.zaltenex.newclass.widget.AddWechatBottomDialog
import com.google.gson.Gson
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.service.AppRouter
import com.lorlanex.android.service.ServiceFactory
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.StudyCenterActivityPrepareBeforeClassBinding
import com.lorlanex.android.wechatsale.listener.OnWechatAddClickListener
import com.lorlanex.android.wechatsale.util.WechatSaleUtil
import com.yy.android.educommon.log.YLog
import de.greenrobot.event.EventBus

/**
 * @Description : 课前准备
 */
class PrepareBeforeClassActivity: StudyCenterBaseActivity(),
    PrepareBeforeClassContract.IView, GetStudyPlanAssistTeacherByOrderIdContract.IView {
    /**
     * Read from the intent in initIntentData; a null goodsId, secondCategoryId or orderId is sent
     * to the server as 0.
     */
    var mParams: PrepareBeforeClassParams? = null
    /**
     * Set only by a successful assistant-teacher lookup; while null, the add-WeChat group is
     * hidden and the edit-plan button forwards it serialized by Gson.
     */
    var mWechatSaleRes: WechatSaleRes? = null
    private lateinit var mBinding: StudyCenterActivityPrepareBeforeClassBinding
    private var mPresenter: PrepareBeforeClassPresenter? = null
    private var mGetStudyPlanAssistTeacherByOrderIdPresenter: GetStudyPlanAssistTeacherByOrderIdPresenter? = null
    /**
     * Cached exam guide result, read by the guide entry click listeners; before it arrives, the
     * study-logic, guidance and characteristics taps do nothing.
     */
    private var mSCExamGuideBean: SCExamGuideBean? = null
    private var mStudyPlanBean: StudyPlanBean? = null


    /**
     * Order matters: loadData in initViews needs mParams from initIntentData and the presenters
     * from initPresenter, so these calls cannot be reordered freely.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = StudyCenterActivityPrepareBeforeClassBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initIntentData()
        initPresenter()
        initViews()
        initData()
        initListener()
    }

    private fun initData() {

    }

    private fun initIntentData() {
        // The key must match the one written by start in the companion object.
        mParams = intent.getParcelableExtra("extra_params")
        mParams?.apply {
            if( !TextUtils.isEmpty(wechatSaleResStr)){
            }
        }
    }

    private fun initViews() {
        // Hands the binding's status view to the base activity's field, which
        // onGetExamGuideSuccess uses to show the empty state.
        mLoadingDataStatusView = mBinding.statusView
        loadData()
    }

    /**
     * The three requests are independent; every callback except onGetExamGuideFail and the
     * all-hidden guide case recomputes the connector line, so it reflects whichever sections are
     * visible after the last of them.
     */
    private fun loadData(){
        mPresenter?.let {
            it.getExamGuide(ServiceFactory.getAccountService().hqToken,
                mParams?.goodsId ?: 0, mParams?.secondCategoryId ?: 0)
        }

        mPresenter?.let {
            it.getStudyPlanByGoodsId(ServiceFactory.getAccountService().hqToken, mParams?.goodsId ?: 0)
        }

        mGetStudyPlanAssistTeacherByOrderIdPresenter?.let {
            it.getStudyPlanAssistTeacherByOrderId(ServiceFactory.getAccountService().hqToken , mParams?.orderId ?: 0L)
        }
    }

    /**
     * EventBus of this package delivers events to methods named onEvent, so this name is required;
     * only the plan-saved type finishes the screen.
     */
    fun onEvent(msg: LogicMessage) {
        YLog.info(this, "receive msg info " + msg.type.toString())
        if (msg.type === LogicType.ON_STUDY_PLAN_SAVE_SUCCESS) {
            finish()
        }
    }

    private fun initListener() {
        EventBus.getDefault().register(this)
        // Copies mParams into the choose-plan params together with the current WeChat result as
        // JSON, opens that screen and closes this one; if mParams is null the params go out
        // without that data.
        mBinding.ccGotoEditStudyPlan.setOnClickListener {
            val params = ChooseFitStudyParams()
            mParams?.apply {
                params.setData(this)
                params.wechatSaleResStr = Gson().toJson(mWechatSaleRes)
            }
            ChooseFitStudyPlanActivity.start(this, params)
            finish()
        }

        // optType 1 opens the entry as a downloadable resource page and 2 plays it as video; any
        // other value, or no guide yet, does nothing.
        mBinding.scCcStudyLogic.setOnClickListener {
            mSCExamGuideBean?.let { it ->
                mSCExamGuideBean?.studyMethodResourceVideo.let {
                    if(it?.optType == 1){
                        startResourseUrlActivity(it?.resourceVideo)
                    }else if(it?.optType == 2){
                        startPlayUrlActivity(it,"学习逻辑")
                    }
                }
            }
        }

        // The study plan entry is always opened as a resource page, which matches the fixed
        // document icon set for it in onGetExamGuideSuccess.
        mBinding.scCcStudyPlan.setOnClickListener {
            startResourseUrlActivity(mSCExamGuideBean?.studyPlanResourceVideo)
        }

        mBinding.scCcTestPreparationGuidance.setOnClickListener {
            mSCExamGuideBean?.let { it ->
                mSCExamGuideBean?.examGuidanceResourceVideo.let {
                    if(it?.optType == 1){
                        startResourseUrlActivity(it?.resourceVideo)
                    }else if(it?.optType == 2){
                        startPlayUrlActivity(it,"备考指导")
                    }
                }
            }
        }

        // More than one feature opens a list dialog; exactly one is opened directly by its
        // optType; an empty or null list does nothing.
        mBinding.scCcCourseCharacteristics.setOnClickListener {
            if((mSCExamGuideBean?.categoryFeatureList?.size ?: 0) > 1){
                val dialog = CourseCharacteristicsDialog(this, mSCExamGuideBean?.categoryFeatureList!!)
                dialog.show()
            }else{
                mSCExamGuideBean?.let { it ->
                    mSCExamGuideBean?.categoryFeatureList.let {
                        if(it != null && it.size == 1){
                            var bean = it!![0]
                            if(bean.optType == 1){
                                startResourseUrlActivity(bean?.resourceVideo)
                            }else if(bean.optType == 2){
                                startPlayUrlActivity(bean,"学科特点")
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * A blank or missing play URL stops here with a toast instead of launching the player.
     */
    private fun startPlayUrlActivity(bean: SCExamGuideResourceVideoBean?,title: String?) {
        if(bean?.playUrl.isNullOrBlank()){
            ToastUtil.showMessage(this,"打开失败,播放链接为空")
            return
        }
        AppRouter.startMP4VideoPlay(this, bean?.playUrl,title ?: "")
    }

    /**
     * A null bean also yields a blank URL and returns here, so the non-null assertion below only
     * runs when the bean exists.
     */
    private fun startResourseUrlActivity(bean: SCExamGuideResourceVideoBean.ResourceInfo?) {
        if(bean?.encriptDownloadUrl.isNullOrBlank()){
            ToastUtil.showMessage(this,"打开失败,链接为空")
            return
        }
        val params = ResourseUrlParams()
        params.downloadUrl = bean!!.encriptDownloadUrl
        params.name = bean.name
        params.goodsId = mParams?.goodsId ?: 0
        ResourceUrlActivity.start(this, params)
    }

    /**
     * 1 selects the document icon and 2 the video icon; null or other values leave the layout's
     * default image.
     */
    private fun setTypeIcon(iv:ImageView, optType: Int?){
        optType?.let {
            if(it == 1){
                iv.setImageResource(R.drawable.study_center_ic_study_pdf)
            }else if(it == 2){
                iv.setImageResource(R.drawable.study_center_ic_study_video)
            }
        }
    }

    /**
     * Both presenters report back to this activity through their contracts, so they must be
     * detached in onDestroy.
     */
    private fun initPresenter(){
        mPresenter = PrepareBeforeClassPresenter().apply {
            onAttach(this@PrepareBeforeClassActivity)
        }
        mGetStudyPlanAssistTeacherByOrderIdPresenter = GetStudyPlanAssistTeacherByOrderIdPresenter().apply {
            onAttach(this@PrepareBeforeClassActivity)
        }
    }

    /**
     * Detaching the presenters and unregistering the event subscriber pairs with initPresenter and
     * the registration in initListener.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter?.onDetach()
        mGetStudyPlanAssistTeacherByOrderIdPresenter?.onDetach()
        EventBus.getDefault().unregister(this);
    }

    /**
     * When the server marks everything hidden, the whole guide group is hidden and the empty view
     * shown, and the method returns before any per-entry work.
     */
    override fun onGetExamGuideSuccess(result: SCExamGuideBean) {
        this.mSCExamGuideBean = result
        if(result.isAllHide){
            mBinding.scGroupGuide.visibility = View.GONE
            mLoadingDataStatusView.showEmptyView("暂无数据")
            return
        }

        if(mSCExamGuideBean?.categoryFeatureList.isNullOrEmpty()){
            mBinding.scCcCourseCharacteristics.visibility = View.GONE
        }else{
            // The characteristics row shows the video icon if any feature is a video; for example
            // optTypes [1, 2, 1] give 2, while [1, 1] keep 1.
            var optType = 1
            mSCExamGuideBean?.categoryFeatureList?.forEach {
                if(it.optType == 2) optType = 2
            }
            setTypeIcon(mBinding.scTvCourseCharacteristicsType, optType)
        }

        if(mSCExamGuideBean?.examGuidanceResourceVideo == null){
            mBinding.scCcTestPreparationGuidance.visibility = View.GONE
        }else{
            setTypeIcon(mBinding.scTvTestPreparationGuidanceType, result.examGuidanceResourceVideo!!.optType)
        }

        if(mSCExamGuideBean?.studyMethodResourceVideo == null){
            mBinding.scCcStudyLogic.visibility = View.GONE
        }else{
            setTypeIcon(mBinding.scTvStudyLogicType, result.studyMethodResourceVideo!!.optType)
        }

        if(mSCExamGuideBean?.studyPlanResourceVideo == null){
            mBinding.scCcStudyPlan.visibility = View.GONE
        }else{
            setTypeIcon(mBinding.scTvStudyPlanType, 1)
        }

        setSpaceLineView()
    }
    /**
     * Hides the four guide entries but leaves the guide group's own visibility and the connector
     * line unchanged.
     */
    override fun onGetExamGuideFail(t: Throwable) {
        mBinding.scCcCourseCharacteristics.visibility = View.GONE
        mBinding.scCcTestPreparationGuidance.visibility = View.GONE
        mBinding.scCcStudyLogic.visibility = View.GONE
        mBinding.scCcStudyPlan.visibility = View.GONE
    }

    /**
     * A null result or haveStudyPlanService of 0 hides the plan section and its tip.
     */
    override fun onGetStudyPlanByGoodsIdSuccess(result: StudyPlanBean?) {
        mStudyPlanBean = result
        if(result == null || result.haveStudyPlanService == 0){
            mBinding.groupStudyPlan.visibility = View.GONE
            mBinding.scTvBottomTips.visibility = View.GONE
        }else{
            mBinding.groupStudyPlan.visibility = View.VISIBLE
            // A positive planId means a plan is already chosen: it is stored in the
            // ChooseFitStudyPlanModel singleton, the button is restyled as an outlined button
            // naming the plan, and the tip is hidden; otherwise the initial-plan text and tip are
            // shown.
            if((result.planId ?: 0L) > 0L){
                ChooseFitStudyPlanModel.getInstance().setStudyPlanId(result.planId)
                ChooseFitStudyPlanModel.getInstance().setStudyPlanName(result.planName)
                mBinding.ccGotoEditStudyPlan.text = "已选择【${result.planName}】，去修改"
                mBinding.ccGotoEditStudyPlan.setTextColor(resources.getColor(R.color.sc_commom_color1))
                mBinding.ccGotoEditStudyPlan.setFillColor(resources.getColor(R.color.white))
                    .setBorderColor(resources.getColor(R.color.sc_commom_color1))
                    .setBorderWidth(DisplayUtils.dip2px(this, 1f))
                    .init()
                mBinding.scTvBottomTips.visibility = View.GONE
            }else{
                mBinding.ccGotoEditStudyPlan.text = "当前为初始方案，去修改"
                mBinding.scTvBottomTips.visibility = View.VISIBLE
            }
        }
        setSpaceLineView()
    }

    override fun onGetStudyPlanByGoodsIdFail(t: Throwable) {

    }

    override fun onGetStudyPlanAssistTeacherByOrderIdSuccess(result: WechatSaleRes) {
        mWechatSaleRes = result
        setWechatData()
    }

    /**
     * On failure the previous mWechatSaleRes is kept, which is null on the first load, so the
     * section is normally hidden.
     */
    override fun onGetStudyPlanAssistTeacherByOrderIdFail(t: Throwable) {
        setWechatData()
    }

    /**
     * With data present, the description depends on whether the WeChat entry comes from the
     * exam-prep or the WeChat source, and the button label and fill show whether the teacher is
     * already added.
     */
    private fun setWechatData(){
        if(mWechatSaleRes == null || mWechatSaleRes?.data == null){
            mBinding.scGroupAddWechat.visibility = View.GONE
            setSpaceLineView()
        }else{
            mBinding.scGroupAddWechat.visibility = View.VISIBLE
            val bean: WechatSaleBean = mWechatSaleRes?.data!!
            if(bean.wechatFromBeikao()){
                mBinding.scTvAddWechatDesc.text = "添加你的专属备考导师，获取学习服务"
            }else if(bean.wechatFromWechat()){
                mBinding.scTvAddWechatDesc.text = "添加你的专属课程顾问，获取更多学习资料"
            }

            if(mWechatSaleRes?.isRealHadAddTeacher == true){
                mBinding.scTvGotoAdd.text = "已添加"
                mBinding.scTvGotoAdd.setFillColor(Color.parseColor("#66366DE8")).init()
            }else{
                mBinding.scTvGotoAdd.text = "未添加"
                mBinding.scTvGotoAdd.setFillColor(resources.getColor(R.color.sc_commom_color1)).init()
            }

            // Set on each successful load, replacing any earlier listener on the same row.
            mBinding.scCcAddWechat.setOnClickListener{
                showWechatDialog()
            }

            setSpaceLineView()

        }
    }

    /**
     * Returns silently without data, so the dialog never opens with a null sale bean.
     */
    private fun showWechatDialog() {
        if(mWechatSaleRes == null || mWechatSaleRes?.data == null){
            return
        }

        val saleBean: WechatSaleBean = mWechatSaleRes?.data!!
        val saleDialog = AddWechatBottomDialog(this, saleBean, saleBean.title)
        saleDialog.setWechatAddClickListener(object : OnWechatAddClickListener{
            override fun onAddClicked(v: View?, clickedBean: ISaleBean?) {
                // The tap is passed on with a fixed source label for this screen and the order id,
                // defaulting to 0.
                if (saleBean is ISaleBean) {
                    WechatSaleUtil.handleAddWechatButtonClick(
                        this@PrepareBeforeClassActivity,
                        "课前准备",
                        saleBean,
                        mParams?.orderId ?: 0L
                    )
                }

            }
        })
        // Anchored to the bottom of the window's decor view.
        saleDialog.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Checks sections top-down, WeChat (dot1), guide (dot2) and plan (dot3), keeping the first and
     * last visible dot; for example, with WeChat hidden and both others visible, first is dot2 and
     * last is dot3.
     */
    private fun setSpaceLineView(){
        var firstView:View? = null
        var lastView:View? = null

        if(mBinding.scGroupAddWechat.visibility == View.VISIBLE){
            firstView = mBinding.scViewDot1
            lastView = firstView
        }
        if(mBinding.scGroupGuide.visibility == View.VISIBLE){
            if(firstView == null){
                firstView = mBinding.scViewDot2
            }
            lastView = mBinding.scViewDot2
        }
        if(mBinding.groupStudyPlan.visibility == View.VISIBLE){
            if(firstView == null){
                firstView = mBinding.scViewDot3
            }
            lastView = mBinding.scViewDot3
        }

        // With no section visible, the existing constraints are left as they are.
        if(firstView == null || lastView == null){
            return
        }

        // Cloning the current layout keeps every other constraint; only the dotted line's top goes
        // to the first dot's bottom and its bottom to the last dot's top, both on one dot when one
        // section is visible.
        val constraintSet = ConstraintSet()
        constraintSet.clone(mBinding.ccContent)
        constraintSet.connect(mBinding.scViewDotted1.id, ConstraintSet.TOP, firstView.id, ConstraintSet.BOTTOM)
        constraintSet.connect(mBinding.scViewDotted1.id, ConstraintSet.BOTTOM, lastView.id, ConstraintSet.TOP)
        constraintSet.applyTo(mBinding.ccContent)
    }

    /**
     * The launch helper stores params under the key that initIntentData reads back.
     */
    companion object{
        @JvmStatic
        fun start(context: Context, params: PrepareBeforeClassParams){
            context.startActivity(Intent(context, PrepareBeforeClassActivity::class.java).apply {
                putExtra("extra_params", params)
            })
        }
    }

}
