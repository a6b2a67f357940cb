/*
 * Shows the signed-in user's study records as a list grouped by day, with two filter rows: an exam
 * (second category) row and a subject (category) row under it. In onCreate a ClassRecordPresenter
 * is attached and asked for the exam list, and a first page of records is requested. The presenter
 * reports back through the IView callbacks, which fill the filters, the adapter and the status
 * view. The two filter ids, mSecondCategoryId and mCategoryId, are shared state: every refresh and
 * load-more request sends them, and changeSelect resets and reloads them. Tapping a record sends a
 * stat event and then, based on the record's type and product type, opens a recorded, live, MP3,
 * schedule or CSPro play screen.
 */
package com.zaltenex.newclass.studycenter.record

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.edu24.data.server.cspro.response.CSProStudyPlanDetailRes
import com.edu24.data.courseschedule.entity.IntentCourseSchedule
import com.edu24.data.courseschedule.entity.IntentStage
import com.edu24.data.server.entity.Category
import com.edu24.data.server.sc.entity.UserBuyGoodsSecondCategory
import com.edu24.data.server.sc.reponse.UserBuyGoodsSecondCategoryRes
import com.edu24.data.server.study.response.ClassRecordRes
import com.edu24.data.server.study.response.ClassRecordRes.UserStudyResultDTO
import com.zaltenex.newclass.cspro.activity.video.CSProBaseVideoPlayActivity
import com.zaltenex.newclass.cspro.activity.video.CSProPlayBackVideoActivity
import com.zaltenex.newclass.cspro.activity.video.CSProVideoPlayActivity
import com.zaltenex.newclass.cspro.activity.video.local.PlayCategorySingleton
import com.zaltenex.newclass.cspro.bean.CSProPlayBackVideoParams
import com.zaltenex.newclass.cspro.bean.CSProVideoPlayParams
import com.zaltenex.newclass.storage.DbStore
import com.zaltenex.newclass.studycenter.coursedetail.CourseLiveDetailActivity
import com.zaltenex.newclass.studycenter.coursedetail.CourseRecordDetailActivity
import com.zaltenex.newclass.studycenter.coursedetail.bean.CourseLiveDetailParams
import com.zaltenex.newclass.studycenter.courseschedule.CourseScheduleStageDetailActivity
import com.zaltenex.newclass.studycenter.mokao.questionset.help.ItemMoreSelectHelp
import com.zaltenex.newclass.studycenter.record.adapter.ClassRecordAdapter
import com.zaltenex.newclass.studycenter.record.presenter.ClassRecordContract
import com.zaltenex.newclass.studycenter.record.presenter.ClassRecordPresenter
import com.zaltenex.newclass.utils.StudyCenterUserHelper
import com.google.gson.Gson
import com.lorlanex.android.liveplatform.LiveTimeUtils
import com.lorlanex.android.platform.BaseActivity
import com.lorlanex.android.platform.cache.SimpleDiskLruCache
import com.lorlanex.android.platform.model.SelectListItemBean
import com.lorlanex.android.platform.stat.StatAgent
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout
import com.lorlanex.android.platform.widgets.pullrefresh.listener.OnRefreshLoadMoreListener
import com.lorlanex.android.service.AppRouter
import com.lorlanex.android.service.ServiceFactory
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.ActivityClassRecordBinding
import com.lorlanex.android.studycenter.model.SCSecondCategoryBean
import com.yy.android.educommon.log.YLog
import java.text.SimpleDateFormat
import java.util.NoSuchElementException

class ClassRecordActivity : BaseActivity(), ClassRecordContract.IView {
    /**
     * These two keys tell ItemMoreSelectHelp which filter row a list belongs to, and changeSelect
     * branches on the type it reports back.
     */
    private val TYPE_SELECT_EXAM = 1 //切换考试ID
    private val TYPE_SELECT_TYPE = 2 //切换类型ID
    private var mPresenter: ClassRecordContract.IPresenter? = null
    private lateinit var binding: ActivityClassRecordBinding
    /**
     * Stays null until the network exam list arrives. While it is null,
     * addCategoryBySecondCategoryId reads subject options from the local database instead.
     */
    private var mSCSecondCategoryListFromNet: List<SCSecondCategoryBean>? = null

    private var mItemSelectHelp: ItemMoreSelectHelp? = null
    /**
     * 0 is the id of the "全部科目" entry, so a category id of 0 asks for records of every subject
     * under the chosen exam.
     */
    private var mCategoryId = 0
    private var mSecondCategoryId = 0

    private var mSimpleDiskLruCache: SimpleDiskLruCache? = null
    private var mAdapter: ClassRecordAdapter? = null
    /**
     * The binding must exist before initView. The presenter is attached before any request.
     * initTopSelect creates the filter helper before the exam list request, so the success
     * callback or the local fallback has a helper to fill.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityClassRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mPresenter = ClassRecordPresenter()
        mPresenter!!.onAttach(this)
        initView()
        initTopSelect()
        mPresenter!!.getUserSecondSecondCategoryList()
        initListener()
        // This first refresh sends whatever ids are set at this moment, which are 0 and 0 unless
        // the exam-list callback has already run.
        getRefreshData(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The helper is released and the presenter detached, ending the view link made in
        // onCreate.
        mItemSelectHelp?.onDestroy()
        mPresenter?.onDetach()
    }

    private fun initView() {
        mAdapter = ClassRecordAdapter()
        mAdapter!!.listener = mItemClickListener
        binding.refreshLayout.recyclerView.adapter = mAdapter
        binding.refreshLayout.recyclerView.layoutManager = LinearLayoutManager(this)
        // A pull-to-refresh reloads with showLoading false. Load-more asks for the next page with
        // the same two filter ids.
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: HqwxRefreshLayout?) {
                mPresenter?.getRefreshRecordList(mSecondCategoryId, mCategoryId, false)
            }

            override fun onLoadMore(refreshLayout: HqwxRefreshLayout?) {
                mPresenter?.getNextPageRecordList(mSecondCategoryId, mCategoryId)
            }
        })
        binding.statusView.setInCenterWithNoMargin()
    }

    /**
     * Every tap with a non-null userStudyResult is reported to StatAgent, even when the goods has
     * expired. Only after that does the expiry check stop navigation.
     */
    private val mItemClickListener: ClassRecordAdapter.IClassRecordClick =
        object : ClassRecordAdapter.IClassRecordClick {
            override fun itemClick(result: ClassRecordRes) {
                val userStudyResult = result.userStudyResult ?: return
                // The last argument is 0 for goods still in effect and 1 for expired ones. A
                // complete value of exactly 1 gives the "已学完" label; null or any other value gives
                // "未学完".
                StatAgent.learnCenterListen(
                    this@ClassRecordActivity, false, userStudyResult.goodsId.toLong(),
                    userStudyResult.goodsName, mSecondCategoryId.toLong(), binding.tvScRecordExamName.text.toString(),
                    mCategoryId.toLong(), binding.tvScRecordTypeName.text.toString(), "继续听课", "听课记录",
                    userStudyResult.productId, userStudyResult.productName, userStudyResult.lessonName,
                    userStudyResult.lessonId, if (userStudyResult.complete != null && userStudyResult.complete == 1) "已学完" else "未学完",
                    if (result.isGoodsIsEffect) 0 else 1
                )
                if (!result.isGoodsIsEffect) {
                    ToastUtil.showMessage(this@ClassRecordActivity, "课程已过期")
                    return
                }
                val userStudyResultDTO = result.userStudyResult
                if (userStudyResultDTO == null) {
                    return
                }
                // Routing: type 0 goes to jumpRecordPlay, 1 to jumpLivePlay and 6 to jumpMP3Play.
                // A null or other type only navigates when productType is 21, via jumpCSProPlay;
                // anything else does nothing.
                val type = userStudyResultDTO.type
                if (type != null && type == 0) {
                    jumpRecordPlay(userStudyResultDTO)
                } else if (type != null && type == 1) {
                    jumpLivePlay(userStudyResultDTO)
                } else if (type != null && type == 6) {
                    jumpMP3Play(userStudyResultDTO)
                } else {
                    if (userStudyResultDTO.productType == 21) {
                        jumpCSProPlay(userStudyResultDTO)
                    }
                }
            }
        }

    /**
     * Does nothing when userStudyRecordDTO is null. A record type of 31 opens the playback player
     * with the first playback resource id, and every other type opens CSProVideoPlayActivity with
     * the record's resourceId.
     */
    private fun jumpCSProPlay(resultDTO: UserStudyResultDTO) {
        val resIds = resultDTO.playbackResIds
        val recordDTO = resultDTO.userStudyRecordDTO

        recordDTO?.let {
            if (it.type == 31) { // 直播回放
                // A null or blank id list shows the toast and starts no screen.
                if (resIds.isNullOrBlank()) {
                    ToastUtil.showMessage(this, "回放视频预计3天内上传请耐心等待")
                    return
                }

                // The singleton is filled before the player starts, so the player can read the
                // second category and entrance label from it.
                PlayCategorySingleton.getInstance()
                    .setSecondCategoryId(resultDTO.safeSecondCategoryId)
                PlayCategorySingleton.getInstance().entranceLocation = "学习记录"
                // Worked case: "101,102" splits into ["101","102"]. playBackResId becomes "101",
                // and because there are two entries a planning list is built below.
                val playBackResList = resIds.split(",".toRegex()).toTypedArray()
                var playBackResId = ""
                if (playBackResList.isNotEmpty()) {
                    playBackResId = playBackResList[0]
                }

                // The static LIST_PLANNING_BEANS is written only when there is more than one id;
                // with a single id this method leaves it unchanged.
                if (playBackResList.size > 1) {
                    //直播课程生成PlanningList
                    val planningList: ArrayList<CSProStudyPlanDetailRes.StudyPlanDetail> =
                        ArrayList<CSProStudyPlanDetailRes.StudyPlanDetail>()
                    val detail: CSProStudyPlanDetailRes.StudyPlanDetail = resultDTO.geStudyPlanDetail()
                    addLiveBackVideo(detail, planningList)
                    CSProBaseVideoPlayActivity.LIST_PLANNING_BEANS = planningList
                }

                val params = CSProPlayBackVideoParams()
                params.title = it.pathName
                params.categoryId = it.categoryId
                params.resourceType = "1"
                params.liveLessonId = it.lessonId.toInt()
                params.resourceIdStr = playBackResId

                params.goodsId = it.goodsId
                params.productId = it.productId
                params.pathSource = it.pathSource
                params.pathId = it.pathId

                CSProPlayBackVideoActivity.startPlayBackVideoActivity(this@ClassRecordActivity, params)

            } else {
                //直播、录播均进cspro回看页面
                val params = CSProVideoPlayParams()
                params.resourceId = it.resourceId
                params.categoryId = it.categoryId
                params.goodsId = it.goodsId
                params.productId = it.productId
                params.showNextTask = false//是否展示切换任务
                params.showFAQQuestionButton = true
                params.showHomework = false
                params.pathSource = it.pathSource
                params.pathId = it.pathId
                params.title = it.pathName
                CSProVideoPlayActivity.showActivity(this@ClassRecordActivity, params)
            }

        }
    }

    /**
     * Expands one plan detail into one entry per playback id. The original is added unchanged when
     * there is no live resource, the live has not ended, or the id string is empty.
     */
    private fun addLiveBackVideo(
        planDetail: CSProStudyPlanDetailRes.StudyPlanDetail,
        planningList: MutableList<CSProStudyPlanDetailRes.StudyPlanDetail>
    ) {
        val resourceLive = planDetail.resourceLive
        if (resourceLive == null) {
            planningList.add(planDetail)
            return
        }
        if (!LiveTimeUtils.isCourseLiveEnd(resourceLive.endTime)) {
            planningList.add(planDetail)
            return
        }
        if (TextUtils.isEmpty(resourceLive.playbackResIds)) {
            planningList.add(planDetail)
            return
        }
        val playbackResIds: String = resourceLive.playbackResIds ?: return
        // Example: objName "X" with ids "a,b" gives "X-回放1" holding id "a" with its questionList
        // set to null, then "X-回放2" holding "b" and keeping the questions.
        val resultList = playbackResIds.split(",".toRegex()).toTypedArray()
        if (resultList != null && resultList.size > 0) {
            val objName: String = planDetail.objName
            for (i in resultList.indices) {
                val resources: String = resultList[i]
                //创建一个副本，不修改源数据
                val planDetailTmp = planDetail.copy()
                val resourceLiveTmp = planDetailTmp.resourceLive
                resourceLiveTmp.playbackResIds = resources // 控制回放视频List
                if (i != resultList.size - 1) planDetailTmp.questionList = null //只有最后一份回放带上问题
                planDetailTmp.objName =
                    objName + "-回放" + (i + 1)
                planningList.add(planDetailTmp)
            }
        } else {
            planningList.add(planDetail)
        }
    }

    /**
     * The second category id comes from the current filter, not from the record; the other
     * trailing arguments are fixed as 0, 0 and null.
     */
    private fun jumpMP3Play(studyResult: UserStudyResultDTO) {
        AppRouter.startMP3LessonActivity(
            this,
            studyResult.productId, studyResult.buyOrderId,
            studyResult.goodsId, studyResult.productName, 0, 0, mSecondCategoryId, null
        )
    }

    /**
     * When the record has schedule lesson info with both scheduleId and stageId above 0, the
     * schedule stage screen opens and the method returns. Otherwise the live course detail screen
     * opens.
     */
    private fun jumpLivePlay(studyResult: UserStudyResultDTO) {
        //点击日历视频
        studyResult.courseScheduleLessonInfo?.let {
            if (it != null &&
                it.scheduleId > 0 &&
                it.stageId > 0) {
                val intentCourseSchedule = IntentCourseSchedule()
                intentCourseSchedule.name = it.name
                intentCourseSchedule.scheduleId = it.scheduleId
                intentCourseSchedule.categoryId = studyResult.categoryId.toInt()
                intentCourseSchedule.goodsId = studyResult.goodsId
                intentCourseSchedule.productId = studyResult.productId
                val intentStage = IntentStage()
                intentStage.stageGroupId = it.stageGroupId
                intentStage.stageId = it.stageId
                CourseScheduleStageDetailActivity.showActivity(this, intentCourseSchedule, intentStage, studyResult.goodsId,
                                                               studyResult.safeSecondCategoryId, studyResult.categoryId.toInt(), studyResult.buyOrderId, studyResult.safeBuyType,
                                                               studyResult.lessonId,it.relationId,0,0)
                return
            }
        }
        val params = CourseLiveDetailParams()
        params.courseId = studyResult.productId
        params.categoryId = studyResult.categoryId.toInt()
        params.goodsId = studyResult.goodsId
        params.productName = studyResult.productName
        params.secondCategory = mSecondCategoryId
        params.orderId = studyResult.buyOrderId
        //直播回放相关处理
        params.enterLiveLessonId = studyResult.liveLessonId ?: 0L
        params.enterPlayLessonId = studyResult.lessonId?.toLong() ?: 0L
        params.enterPlayResourceId = studyResult.resourceId
        CourseLiveDetailActivity.showActivity(this, params)
    }

    /**
     * Uses the same schedule check as jumpLivePlay. Without usable schedule info it opens the
     * recorded course detail screen at the record's lesson.
     */
    private fun jumpRecordPlay(studyResult: UserStudyResultDTO) {
        studyResult.courseScheduleLessonInfo?.let {
            if (it != null &&
                it.scheduleId > 0 &&
                it.stageId > 0) {
                val intentCourseSchedule = IntentCourseSchedule()
                intentCourseSchedule.name = it.name
                intentCourseSchedule.scheduleId = it.scheduleId
                intentCourseSchedule.categoryId = studyResult.categoryId.toInt()
                intentCourseSchedule.goodsId = studyResult.goodsId
                intentCourseSchedule.productId = studyResult.productId
                val intentStage = IntentStage()
                intentStage.stageGroupId = it.stageGroupId
                intentStage.stageId = it.stageId
                CourseScheduleStageDetailActivity.showActivity(this, intentCourseSchedule, intentStage, studyResult.goodsId,
                                                               studyResult.safeSecondCategoryId, studyResult.categoryId.toInt(), studyResult.buyOrderId, studyResult.safeBuyType,
                                                               studyResult.lessonId,it.relationId,0,0)
                return
            }
        }
        CourseRecordDetailActivity.showActivity(
            this, studyResult.productId, studyResult.categoryId.toInt(),
            studyResult.goodsId, studyResult.productName,
            mSecondCategoryId, studyResult.lessonId.toLong()
        )
    }

    /**
     * Opens only the schedule stage screen. With missing info, or a scheduleId or stageId of 0 or
     * less, it does nothing.
     */
    private fun jumpScheduleRecordPlay(studyResult: UserStudyResultDTO) {
        studyResult.courseScheduleLessonInfo?.let {
        if (it != null &&
            it.scheduleId > 0 &&
            it.stageId > 0) {
            val intentCourseSchedule = IntentCourseSchedule()
            intentCourseSchedule.name = it.name
            intentCourseSchedule.scheduleId = it.scheduleId
            intentCourseSchedule.categoryId = studyResult.categoryId.toInt()
            intentCourseSchedule.goodsId = studyResult.goodsId
            intentCourseSchedule.productId = studyResult.productId
            val intentStage = IntentStage()
            intentStage.stageGroupId = it.stageGroupId
            intentStage.stageId = it.stageId
            CourseScheduleStageDetailActivity.showActivity(this, intentCourseSchedule, intentStage, studyResult.goodsId,
                                                           studyResult.safeSecondCategoryId, studyResult.categoryId.toInt(), studyResult.buyOrderId, studyResult.safeBuyType,
                                                           studyResult.lessonId,it.relationId,0,0)
        }}
    }

    /**
     * Each filter bar toggles its own popup list by type key.
     */
    private fun initListener() {
        binding.clScRecordExam.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mItemSelectHelp?.toggle(TYPE_SELECT_EXAM)
            }
        })
        binding.clScRecordType.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mItemSelectHelp?.toggle(TYPE_SELECT_TYPE)
            }
        })

    }

    /**
     * 初始化顶部考试类别，课程类别选项popWindow
     */
    private fun initTopSelect() {
        // The helper draws its popups into scRecordFilter and forwards each pick to changeSelect
        // with the row type and the chosen id.
        mItemSelectHelp = ItemMoreSelectHelp(this, binding.scRecordFilter)
        mItemSelectHelp?.setListener(object : ItemMoreSelectHelp.ItemMoreSelectListener{
            override fun onSelect(type: Int, selectId: Int) {
                changeSelect(type, selectId)
            }
        })

        binding.scRecordFilter.setFilterBgClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // A tap on the filter background toggles with 0, which matches neither row key.
                mItemSelectHelp?.toggle(0)
            }
        })
    }

    //获取缓存数据填充
    private fun getToplistItemsFromLocal(): MutableList<SelectListItemBean> {
        mSimpleDiskLruCache = SimpleDiskLruCache.newInstance(this)
        val result: MutableList<SelectListItemBean> = ArrayList()
        var intentId = 0
        try {
            val strIntentId = ServiceFactory.getAppService().getIntentIdString(this)
            // A non-numeric or empty string throws here, leaving intentId at 0, so no intention
            // item is added. If only the name lookup throws, intentId keeps its parsed value and
            // the cached entry with that id is still skipped below.
            intentId = strIntentId.toInt()
            val name = ServiceFactory.getAppService().getCategoryName(intentId)
            if (!TextUtils.isEmpty(strIntentId) && intentId > 0) {
                result.add(SelectListItemBean(name, intentId))
            }
        } catch (e: Exception) {
            YLog.error(this, "get Exam Intention fail")
            e.printStackTrace()
        }
        // The cache key is per user id, so one user's cached categories are never shown for
        // another.
        if (mSimpleDiskLruCache != null && mSimpleDiskLruCache!!.contains("study_center_user_course_category_" + StudyCenterUserHelper.getUserId())) {
            val gson = Gson()
            val userBuyGoodsSecondCategoryRes = gson.fromJson(
                mSimpleDiskLruCache?.getString("study_center_user_course_category_" + StudyCenterUserHelper.getUserId()),
                UserBuyGoodsSecondCategoryRes::class.java
            )
            YLog.info("", "load userBuyGoodsSecondCategoryRes cache!")
            val userBuyGoodsSencondCategoryList: List<UserBuyGoodsSecondCategory>? =
                userBuyGoodsSecondCategoryRes.data
            if (null != userBuyGoodsSencondCategoryList) {
                for (secondCategory in userBuyGoodsSencondCategoryList) {
                    if (intentId != secondCategory.secondCategoryId) {
                        result.add(
                            SelectListItemBean(
                                secondCategory.secondCategoryName,
                                secondCategory.secondCategoryId
                            )
                        )
                    }
                }
            }
        }
        // The first item becomes the selected exam and its subject list is built, the same steps
        // initTopData takes for network data.
        if (result.size > 0) {
            val defaultSelectListBean = result[0]
            binding.tvScRecordExamName.text = defaultSelectListBean.name
            mSecondCategoryId = defaultSelectListBean.id.toInt()
            addCategoryBySecondCategoryId(mSecondCategoryId)
        }
        mItemSelectHelp?.addItemSelectBean(
            TYPE_SELECT_EXAM, result, binding.tvScRecordExamName,
            binding.ivScCalendarExamDownArrow, mSecondCategoryId
        )
        return result
    }

    /**
     * Selects the first exam and rebuilds its subject options. On an empty list, mSecondCategoryId
     * keeps its value and the exam row gets an empty list.
     */
    private fun initTopData(result: MutableList<SelectListItemBean>) {
        if (result.size > 0) {
            val defaultSelectListBean = result[0]
            binding.tvScRecordExamName.text = defaultSelectListBean.name
            mSecondCategoryId = defaultSelectListBean.id.toInt()
            addCategoryBySecondCategoryId(mSecondCategoryId)
        }
        mItemSelectHelp?.addItemSelectBean(
            TYPE_SELECT_EXAM, result, binding.tvScRecordExamName,
            binding.ivScCalendarExamDownArrow, mSecondCategoryId
        )
    }

    /**
     * Subject options always start with "全部科目" (id 0). After it come the chosen exam's categories:
     * from the network list when loaded, otherwise from the local database by parent id. The alias
     * is shown when set, else the name.
     */
    private fun addCategoryBySecondCategoryId(secondCategoryId: Int) {

        val result: MutableList<SelectListItemBean> = ArrayList()

        result.add(SelectListItemBean("全部科目", 0))
        if (mSCSecondCategoryListFromNet != null) {
            // If the network list has no entry for this id, only "全部科目" is offered.
            val secondCategoryBean: SCSecondCategoryBean? = mSCSecondCategoryListFromNet!!.firstOrNull {
                it.secondCategoryId == secondCategoryId
            }
            if (secondCategoryBean != null) {
                secondCategoryBean.categoryList?.forEach {
                    result.add(SelectListItemBean(it.aliasOrName, it.categoryId))
                }
            }
        } else {
            val selectCategoryList: List<Category>? =
                DbStore.g().categoryStorage.getCategoryByParentId(secondCategoryId)
            selectCategoryList?.forEach {
                result.add(
                    SelectListItemBean(
                        if (!TextUtils.isEmpty(it.alias)) it.alias else it.name,
                        it.id
                    )
                )
            }
        }
        // The last argument is 0 here, the id of "全部科目", where the exam row passes
        // mSecondCategoryId in that slot.
        mItemSelectHelp?.addItemSelectBean(
            TYPE_SELECT_TYPE,
            result,
            binding.tvScRecordTypeName,
            binding.ivScCalendarTypeDownArrow,
            0
        )
    }

    /**
     * Choosing an exam resets the subject to 0, rebuilds the subject list and resets its label.
     * Choosing a subject only changes mCategoryId. Both reload page one with the loading state.
     */
    private fun changeSelect(type: Int, selectId: Int) {
        if (type == TYPE_SELECT_EXAM) {
            mSecondCategoryId = selectId
            mCategoryId = 0
            addCategoryBySecondCategoryId(mSecondCategoryId)
            binding.tvScRecordTypeName.text = "全部科目"
        }
        if (type == TYPE_SELECT_TYPE) {
            mCategoryId = selectId
        }
        getRefreshData(true)

    }

    private fun getRefreshData(showLoading: Boolean) {
        mPresenter?.getRefreshRecordList(mSecondCategoryId, mCategoryId, showLoading)
    }

    /**
     * The contract requires this method, but nothing is shown here; dismissLoadingDialog hides the
     * status view instead.
     */
    override fun showLoadingDialog() {
    }

    override fun dismissLoadingDialog() {
        binding.statusView.hide()
    }

    /**
     * Replaces the adapter data with the day groups. Load-more is re-enabled because onNoMoreData
     * may have turned it off for the last filter. An empty result leaves the status view as it
     * was.
     */
    override fun onRefreshListData(
        result: List<ClassRecordRes>,
        total: Int
    ) {
        if (result.isNotEmpty()) {
            binding.statusView.hide()
        }
        mAdapter?.setPairs(getPairDataList(result))
        mAdapter?.notifyDataSetChanged()
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.finishRefresh()
    }

    /**
     * getPairDataList groups records only within this page before they are appended.
     */
    override fun onGetMoreListData(result: List<ClassRecordRes>) {
        if (result.isNotEmpty()) {
            binding.statusView.hide()
        }
        mAdapter?.addData(getPairDataList(result) as MutableList<androidx.core.util.Pair<String, MutableList<ClassRecordRes>>>)
        mAdapter?.notifyDataSetChanged()
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.finishLoadMore()
    }

    /**
     * The network list is stored before initTopData, so the subject options built there come from
     * it rather than from the database.
     */
    override fun onGetUserSecondSecondCategoryListSuccess(result: List<SCSecondCategoryBean>) {
        mSCSecondCategoryListFromNet = result
        val items: MutableList<SelectListItemBean> = ArrayList()
        result.forEach {
            items.add(
                SelectListItemBean(
                    it.secondCategoryName,
                    it.secondCategoryId
                )
            )
        }
        initTopData(items)
    }

    override fun onGetUserSecondSecondCategoryListFailure(e: Throwable?) {
        // Falls back to the intention category and the disk cache; the returned list is already
        // handed to the filter helper inside that call.
        getToplistItemsFromLocal()
    }

    /**
     * Ends the refresh spinner and shows the empty view.
     */
    override fun onNoData() {
        binding.refreshLayout.finishRefresh()
        setNoDataView()
    }

    /**
     * Ends both the refresh and load-more spinners, since the failing request could be either.
     */
    override fun onError(e: Throwable?) {
        YLog.error(this, e)
        setErrorView(e)
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    /**
     * Load-more stays off until the next onRefreshListData or onGetMoreListData turns it back on.
     */
    override fun onNoMoreData() {
        binding.refreshLayout.finishLoadMore()
        binding.refreshLayout.setEnableLoadMore(false)
    }

    /**
     * 获取分组数据源
     *
     * @return
     */
    private fun getPairDataList(data: List<ClassRecordRes?>?): MutableList<androidx.core.util.Pair<String?, MutableList<ClassRecordRes?>?>?> {
        val result: MutableList<androidx.core.util.Pair<String?, MutableList<ClassRecordRes?>?>?> =
            ArrayList<androidx.core.util.Pair<String?, MutableList<ClassRecordRes?>?>?>()
        if (data != null) {
            // The pattern gives year, month and day with Chinese unit characters and zero-padded
            // month and day, using the device's default locale and time zone.
            val mDaySimpleDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy年MM月dd日")
            for (bean in data) {
                val startTime = mDaySimpleDateFormat.format(bean!!.studyDate)
                // The search is linear over the groups found so far, so each record costs one pass
                // through them.
                var modelBean = result.firstOrNull {
                    !TextUtils.isEmpty(it?.first) && it?.first == startTime
                }
                if (null == modelBean) {
                    modelBean = androidx.core.util.Pair<String?, MutableList<ClassRecordRes?>?>(
                        startTime,
                        ArrayList<ClassRecordRes?>()
                    )
                    result.add(modelBean)
                }
                modelBean.second?.add(bean)
            }
        }
        return result
    }

    private fun setNoDataView() {
        binding.statusView.visibility = View.VISIBLE
        binding.statusView.showEmptyView(R.mipmap.platform_empty, "暂无数据")
    }

    /**
     * A NoSuchElementException is shown as the empty view; any other error shows the error view.
     */
    private fun setErrorView(e: Throwable?) {
        binding.statusView.visibility = View.VISIBLE
        if (e is NoSuchElementException) {
            binding.statusView.showEmptyView(R.mipmap.platform_empty, "暂无数据")
        } else {
            binding.statusView.showErrorView()
        }
    }

    companion object {
        /**
         * The intent carries no extras, so the filters always come from the network exam list or
         * the local fallback.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, ClassRecordActivity::class.java)
            context.startActivity(intent)
        }
    }
}
