/*
 * Shows one category's self-study path as a three-level expandable list and opens the matching
 * video, material, exam, review or live screen when a task row is tapped. newInstance packs the
 * arguments, and initView reads them back, then wires the tree adapter, its click and punch-card
 * listeners, and the two presenters. The first onResume starts loadData, and the stage-task
 * callback rebuilds the shared mNodes list. Before a video or replay screen opens, the current tab
 * data is copied into static lists on CSProBaseVideoPlayActivity and fields on
 * PlayCategorySingleton for that screen to read. A successful punch marks the row, redraws the
 * tree and posts an EventBus message so that subscribers on other pages reload.
 */
package com.zaltenex.newclass.cspro.fragment.autonomy

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.edu24.data.DataApiFactory
import com.edu24.data.db.entity.DBQuestionRecord
import com.edu24.data.server.cspro.entity.CSProStageTaskBean
import com.edu24.data.server.cspro.response.CSProStudyPlanDetailRes
import com.edu24.data.server.cspro.response.CSProTargetRes
import com.zaltenex.newclass.cspro.activity.CSProMaterialStudyActivity
import com.zaltenex.newclass.cspro.activity.CSProReviewPaperAndReportActivity
import com.zaltenex.newclass.cspro.activity.CSProTaskNoStartActivity
import com.zaltenex.newclass.cspro.activity.question.CSProPaperDetailsActivity
import com.zaltenex.newclass.cspro.activity.question.CSProPaperQuestionAnswerActivity
import com.zaltenex.newclass.cspro.activity.video.CSProBaseVideoPlayActivity
import com.zaltenex.newclass.cspro.activity.video.CSProPlayBackVideoActivity
import com.zaltenex.newclass.cspro.activity.video.CSProVideoPlayActivity
import com.zaltenex.newclass.cspro.activity.video.local.PlayCategorySingleton
import com.zaltenex.newclass.cspro.api.response.SavePunchCardRecordRes
import com.zaltenex.newclass.cspro.bean.CSProPlayBackVideoParams
import com.zaltenex.newclass.cspro.bean.CSProVideoPlayParams
import com.zaltenex.newclass.cspro.fragment.CSProAutonomyFragment
import com.zaltenex.newclass.cspro.fragment.autonomy.adapter.AutonomyTreeViewAdapter
import com.zaltenex.newclass.cspro.fragment.autonomy.binder.AutonomyFirstBinder
import com.zaltenex.newclass.cspro.fragment.autonomy.binder.AutonomySecondBinder
import com.zaltenex.newclass.cspro.fragment.autonomy.binder.AutonomyThirdBinder
import com.zaltenex.newclass.cspro.fragment.autonomy.listener.IAutonomyTreeNodeListListener
import com.zaltenex.newclass.cspro.fragment.autonomy.presenter.CSProContentContract
import com.zaltenex.newclass.cspro.fragment.autonomy.presenter.CSProContentPresenter
import com.zaltenex.newclass.cspro.punchcard.presenter.SavePunchCardRecordContract
import com.zaltenex.newclass.cspro.punchcard.presenter.SavePunchCardRecordPresenter
import com.zaltenex.newclass.cspro.widget.privateclass.TaskClockInSuccessDialog
import com.zaltenex.newclass.faq.ui.treelist.TreeNode
import com.zaltenex.newclass.faq.ui.treelist.TreeViewAdapter
import com.zaltenex.newclass.message.LogicMessage
import com.zaltenex.newclass.message.LogicType
import com.zaltenex.newclass.utils.EntityConvertUtils
import com.lorlanex.android.liveplatform.LiveEntrance
import com.lorlanex.android.liveplatform.LiveTimeUtils
import com.lorlanex.android.platform.BaseFragment
import com.lorlanex.android.platform.stat.StatAgent
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.service.ServiceFactory
import com.lorlanex.android.studycenter.databinding.FragmentCsproAutonomyContentBinding
import com.yy.android.educommon.log.YLog
import de.greenrobot.event.EventBus

/**
 * description: CS-PRO自主路径tab类目内容fragment
 */
class CSProAutonomyContentFragment : BaseFragment(), CSProContentContract.IView, SavePunchCardRecordContract.View {

    companion object {
        /**
         * Stores every value under a string key that initView reads back with the same spelling.
         * If a key is renamed on one side only, the field falls back to 0 or an empty string. A
         * null name is also read back as an empty string, because Bundle.getString with a default
         * returns that default for a null value.
         */
        fun newInstance(categoryId: Int, categoryName: String?, secondCategoryId: Int,
                        secondCategoryName: String?, goodsId: Int, goodsName: String?, showGuide: Boolean, orderId: Long, buyType: Int, productId: Long,
                        stage: Int): CSProAutonomyContentFragment {
            val arguments = Bundle()
            val fragment = CSProAutonomyContentFragment()
            arguments.putInt("category_id", categoryId)
            arguments.putString("category_name", categoryName)
            arguments.putInt("second_category_id", secondCategoryId)
            arguments.putString("second_category_name", secondCategoryName)
            arguments.putInt("goods_id", goodsId)
            arguments.putString("goods_name", goodsName)
            arguments.putBoolean("show_guide", showGuide)
            arguments.putLong("order_id", orderId)
            arguments.putInt("buy_type", buyType)
            arguments.putLong("intent_product_id", productId)
            arguments.putInt("stage_id", stage)
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * Set in onCreateView and null before it. Every use goes through a safe call, so view updates
     * made before the view exists do nothing.
     */
    private var mBinding: FragmentCsproAutonomyContentBinding? = null

    private var mCategoryId: Int = 0
    private var mCategoryName: String = ""
    private var mSecondCategoryId: Int = 0
    private var mSecondCategoryName: String = ""
    private var mGoodsId: Int = 0
    private var mGoodsName: String = ""
    private var mOrderId: Long = 0
    private var mBuyType: Int = 0
    private var mProductId: Long = 0
    private var mStageId: Int = 0

    /**
     * Makes onResume load only once. Later reloads come only through refreshData, which the
     * EventBus handler calls.
     */
    private var isFirst: Boolean = true
    private var mTreeAdapter: AutonomyTreeViewAdapter? = null
    /**
     * This same list instance is given to the adapter constructor and to every refresh.
     * initTabList clears and refills it in place instead of assigning a new list.
     */
    private var mNodes: MutableList<TreeNode<*>> = ArrayList()

    private var mPresenter: CSProContentContract.IPresenter? = null
    private var mSavePunchCardRecordPresenter: SavePunchCardRecordContract.Presenter<SavePunchCardRecordContract.View>? = null

    /**
     * Raw result of the last successful stage-task load, kept so that initAutonomyList and
     * initDownloadList can rebuild the player lists. It stays null until the first success, and
     * those steps then leave the static lists as they were.
     */
    private var mCurrentTabList: List<CSProStageTaskBean>? = null
    /**
     * Cached knowledge target. Once set, loadStudyRelativeInfo hands it to the parent fragment
     * again instead of asking the presenter.
     */
    private var mCSProHomeModel: CSProTargetRes.TargetBean? = null
    /**
     * Written by the punch-card listener just before the request is sent, and read in
     * onSavePunchCardRecordSuccess to find the row to mark. Only the most recently punched node is
     * held.
     */
    private var mPunchCardNode: TreeNode<CSProStudyPlanDetailRes.StudyPlanDetail>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentCsproAutonomyContentBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * EventBus calls this for each LogicMessage, after initView has registered the fragment. Only
     * punch-card success is handled. Both page names are wrapped in the same braces and compared
     * as strings, so the message this fragment posts with its own page name causes no reload here.
     * A missing curPageName compares as "{null}".
     */
    fun onEvent(msg: LogicMessage) {
        //单次刷新成功，自主学习tab全部刷新
        when (msg.type) {
            LogicType.CSPRO_PUNCH_CARD_SUCCESS -> {
                val curPageName: Any? = msg.get("curPageName")
                if ("{${getPageName()}}" != "{$curPageName}") {
                    refreshData()
                }
            }
            else -> {}
        }
    }

    /**
     * Undoes what initView and initPresenter set up: the EventBus registration and both presenter
     * attachments.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        mPresenter?.onDetach()
        mSavePunchCardRecordPresenter?.onDetach()
    }

    private fun initView() {
        // Checks the registration first, so that running initView again for a recreated view does
        // not register the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // With no arguments, every field keeps its default: 0 or an empty string.
        arguments?.let {
            mCategoryId = it.getInt("category_id", 0)
            mCategoryName = it.getString("category_name", "")
            mSecondCategoryId = it.getInt("second_category_id", 0)
            mSecondCategoryName = it.getString("second_category_name", "")
            mGoodsId = it.getInt("goods_id", 0)
            mGoodsName = it.getString("goods_name", "")
            mOrderId = it.getLong("order_id", 0)
            mBuyType = it.getInt("buy_type", 0)
            mProductId = it.getLong("intent_product_id", 0)
            mStageId = it.getInt("stage_id", 0)
        }
        // Builds the adapter over mNodes with one binder per tree depth. The click listener below
        // depends on task rows being bound by AutonomyThirdBinder.
        mTreeAdapter = AutonomyTreeViewAdapter(mNodes, listOf(
                AutonomyFirstBinder(),
                AutonomySecondBinder(),
                AutonomyThirdBinder()
        ))
        mBinding?.rvAutonomyContent?.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = mTreeAdapter
        }
        //设置树状目录点击监听
        mTreeAdapter?.setOnTreeNodeListener(object : TreeViewAdapter.OnTreeNodeListener {
            override fun onClick(node: TreeNode<*>?, holder: RecyclerView.ViewHolder?): Boolean {
                // Only rows whose holder is AutonomyThirdBinder's holder open a task. The content
                // check also skips placeholder nodes, whose content is the String "empty".
                if (holder is AutonomyThirdBinder.ThirdBinder) {
                    // 点击到item
                    val content = node?.content
                    if (content is CSProStudyPlanDetailRes.StudyPlanDetail) {
                        handlerTaskClick(content)
                    }
                }
                return false
            }

            override fun onToggle(isExpand: Boolean, holder: RecyclerView.ViewHolder?) {
            }
        })
        //设置打卡监听
        mTreeAdapter?.setAutonomyTreeNodeListListener(object : IAutonomyTreeNodeListListener {
            override fun punchCard(node: TreeNode<*>?, studyPlanDetail: CSProStudyPlanDetailRes.StudyPlanDetail?) {
                studyPlanDetail?.let {
                    // Unchecked cast: the adapter is expected to pass the node that holds this
                    // StudyPlanDetail. The node is kept for the success callback.
                    mPunchCardNode = node as TreeNode<CSProStudyPlanDetailRes.StudyPlanDetail>
                    // Video tasks (resourceType 1) report location 1 and every other type reports
                    // 2; for example, a material task with resourceType 2 sends 2. The fixed 1
                    // passed after pathId goes to the presenter unchanged.
                    val locationType = if (it.resourceType == 1) 1 else 2
                    mSavePunchCardRecordPresenter?.savePunchCardRecord(mCategoryId.toLong(), it.chapterId, mGoodsId.toLong(),
                            locationType, it.pathId, 1, mProductId.toLong(), it.studyMethod)
                }
            }
        })
        // Presenters attach only after the adapter and listeners exist. Data is not requested here
        // but on the first onResume.
        initPresenter()
    }

    /**
     * Each call creates and attaches fresh presenters. Only the newest ones are detached in
     * onDestroy.
     */
    fun initPresenter() {
        mPresenter = CSProContentPresenter()
        mPresenter?.onAttach(this)
        mSavePunchCardRecordPresenter = SavePunchCardRecordPresenter();
        mSavePunchCardRecordPresenter?.onAttach(this)
    }

    override fun onResume() {
        super.onResume()
        // isFirst is cleared after the load is started, so returning from a task screen does not
        // reload by itself.
        if (isFirst) {
            firstLoad()
            isFirst = false
        }
    }

    /**
     * Takes the same path as the first load: the target (from cache or presenter), then the stage
     * tasks.
     */
    fun refreshData() {
        loadData()
    }

    /**
     * Builds one first-level node per stage, holding its studyMethod. A group with a chapter name
     * adds a chapter node under it, and the tasks go below that chapter node. A group without one
     * attaches its tasks directly to the first-level node, with isAutonomyThird set to false. For
     * example, a stage with one unnamed group of two tasks and a chapter "Ch1" with no tasks
     * yields first node → task, task, Ch1 → empty.
     */
    private fun initTabList(result: List<CSProStageTaskBean>) {
        mCurrentTabList = result
        val treeList = ArrayList<TreeNode<*>>()
        for (element in result) {
            val firstTreeNode = TreeNode(element.studyMethod)
            element.result.forEach{ secondDto ->
                val chapterName = secondDto.chapterName
                // An empty or null chapterName puts the tasks one level higher. An empty task list
                // gets a single "empty" placeholder so that the group still shows a row.
                if (TextUtils.isEmpty(chapterName)) {
                    if (secondDto.list.isNotEmpty()) {
                        addThirdTreeNode(firstTreeNode, secondDto.list, false)
                    } else {
                        //添加一个空View
                        addThirdEmptyTreeNode(firstTreeNode)
                    }
                } else {
                    val secondTree = TreeNode(chapterName)
                    secondTree.parent = firstTreeNode
                    firstTreeNode.addChild(secondTree)
                    if (secondDto.list.isNotEmpty()) {
                        addThirdTreeNode(secondTree, secondDto.list)
                    } else {
                        //添加一个空View
                        addThirdEmptyTreeNode(secondTree)
                    }
                }
            }
            treeList.add(firstTreeNode)
        }
        // Replaces the contents rather than the reference, because the adapter was built over this
        // same list.
        mNodes.clear()
        mNodes.addAll(treeList)
        mTreeAdapter?.refresh(mNodes)
    }

    /**
     * Marks each detail's position for the row binders. For three tasks, index 0 gets isFirst,
     * index 2 gets isEnd, and index 1 gets neither; a single task gets both. These flags are
     * written onto the shared detail objects.
     */
    private fun addThirdTreeNode(parentNode: TreeNode<*>, thirdList: List<CSProStudyPlanDetailRes.StudyPlanDetail>, isAutonomyThird: Boolean = true) {
        for (i in 0 until thirdList.size) {
            val studyPlanDetail = thirdList[i]
            studyPlanDetail.isFirst = i == 0
            studyPlanDetail.isEnd = i == thirdList.size - 1
            studyPlanDetail.isAutonomyThird = isAutonomyThird
            val thirdTreeNode = TreeNode(studyPlanDetail)
            thirdTreeNode.parent = parentNode
            parentNode.addChild(thirdTreeNode)
        }
    }

    /**
     * Its content is a plain String, so the click listener never treats it as a task.
     */
    private fun addThirdEmptyTreeNode(parentNode: TreeNode<*>) {
        val thirdEmptyTreeNode = TreeNode("empty")
        thirdEmptyTreeNode.parent = parentNode
        parentNode.addChild(thirdEmptyTreeNode)

    }

    /**
     * Dispatches by resourceType, in the order the branches are written. Types with no branch do
     * nothing.
     */
    private fun handlerTaskClick(content: CSProStudyPlanDetailRes.StudyPlanDetail) {
        // A task that has not started only shows the not-started screen with its type name and
        // start time, whatever its resource type.
        if (content.isStarted == 0) { //未开始
            CSProTaskNoStartActivity.start(activity, content.taskTypeName, content.startTime)
            return;
        }
        when (content.resourceType) {
            1 -> {//1-视频 2-资料 3-考试任务 7-复盘任务 8-直播
                //先整理自主学习列表与下载列表
                if (mCurrentTabList != null) {
                    initAutonomyList()
                }
                initDownloadList(content)
                // Opened with no next-task link and no homework section, and with path source 1.
                // The homework fields are still passed through from the task.
                CSProVideoPlayActivity.showActivity(
                        activity,
                        CSProVideoPlayParams().apply {
                            setDeadline(content.deadline)
                            resourceId = content.resourceId
                            knowledgeId = content.objId
                            knowledgeName = content.objName
                            categoryId = mCategoryId
                            secondCategoryId = mSecondCategoryId
                            goodsId = mGoodsId
                            productId = mProductId
                            showNextTask = false
                            showFAQQuestionButton = true
                            showHomework = false
                            pathSource = 1
                            pathId = content.pathId
                            title = content.objName
                            chapterId = content.chapterId
                            studyMethod = content.studyMethod
                            endSubmitDate = content.endSubmitDate
                            homeworkId = content.homeworkId
                            homeworkType = content.homeworkType
                            homeworkTitle = content.homeworkTitle
                        }
                )
                return
            }
            2 -> { //资料
                CSProMaterialStudyActivity.start(
                        activity,
                        mCategoryId,
                        mSecondCategoryId,
                        content.resourceId.toInt(),
                        content.resourceType,
                        content.objId.toInt(),
                        content.objName,
                        CSProMaterialStudyActivity.TaskFrom.FROM_OTHER,
                        mGoodsId,
                        mProductId,
                        1,
                        null,
                        content.pathId)
            }
            3 -> { //考试任务
                // Looks up a locally stored answer record for this paper (paperId = objId) for the
                // current user, with source 5.
                val dbQuestionRecord = DataApiFactory.getInstance().dbApi.getQuestionRecord(DBQuestionRecord().apply {
                    paperId = content.objId.toInt()
                    source = 5
                    userId = ServiceFactory.getAccountService().uid
                })
                // A server answer with no local copy opens the answer-analysis screen with that
                // answer id. For example, userAnswerId 42 with no local rows goes to analysis,
                // while userAnswerId 0, or any task with local rows, goes to the details page.
                if (content.userAnswerId > 0 && (dbQuestionRecord == null || dbQuestionRecord.size <= 0)) {
                    //本地无缓存，进入解析
                    CSProPaperQuestionAnswerActivity.startActivity(
                            context, content.objId.toInt(),
                            mCategoryId, mSecondCategoryId, mProductId, content.objId.toInt(), content.objName, mGoodsId,
                            content.userAnswerId, null,
                            1, null, content.pathId)
                } else {
                    //否则进入详情页
                    CSProPaperDetailsActivity.startActivity(
                            context!!, content.objId.toInt(),
                            mCategoryId, mSecondCategoryId, mProductId, content.objId.toInt(), content.objName,
                            mGoodsId, content.userAnswerId, null, 1, null,
                            content.pathId, mGoodsName, mSecondCategoryName, mCategoryName)
                }
            }
            7 -> { //复盘任务
                CSProReviewPaperAndReportActivity.startActivity(
                        context, content.objId.toInt(),
                        mCategoryId, mSecondCategoryId, mProductId, content.objId.toInt(), content.objName, mGoodsId,
                        content.userAnswerId, content.chapterId, 1, null, content.pathId)
            }
            8 -> { //直播
                if (content.resourceType == 8) {
                    handlerLiveClick(content)
                }
            }
        }
    }

    /**
     * Sets up the player's download context: the category and stage on PlayCategorySingleton, a
     * material list holding at most the tapped task, and a list of every video task in the current
     * tab.
     */
    private fun initDownloadList(content: CSProStudyPlanDetailRes.StudyPlanDetail) {
        PlayCategorySingleton.getInstance().apply {
            secondCategoryId = mSecondCategoryId
            secondCategoryName = mSecondCategoryName
            entranceLocation = "自主学习"
            downloadType = 1
            stage = mStageId
        }
        val materialList = ArrayList<CSProStudyPlanDetailRes.StudyPlanDetail>();
        // The tapped task goes into the material list only if it is a video or live task (type 1
        // or 8) and has a non-empty fileResourceUrl. Otherwise the list is set to empty.
        if ((content.resourceType == 1 || content.resourceType == 8)
                && !TextUtils.isEmpty(content.fileResourceUrl)) {
            materialList.add(content)
        }
        CSProBaseVideoPlayActivity.LIST_MATERIAL_DOWNLOAD_BEANS = materialList
        // Writes the category, goods, product and order values onto every detail in
        // mCurrentTabList. These are the same objects the task nodes hold. productId and orderId
        // are converted to Int.
        mCurrentTabList?.let {
            val downloadVideoList = ArrayList<CSProStudyPlanDetailRes.StudyPlanDetail>()
            for (element in it) {
                element.result?.forEach { secondDto ->
                    if (secondDto.list != null) {
                        secondDto.list.forEach { studyPlanDetail ->
                            studyPlanDetail.categoryId = mCategoryId
                            studyPlanDetail.categoryName = mCategoryName
                            studyPlanDetail.categoryAlias = EntityConvertUtils.getCategoryAliasName(mCategoryId)
                            studyPlanDetail.secondCategoryId = mSecondCategoryId
                            studyPlanDetail.secondCategoryName = mSecondCategoryName
                            studyPlanDetail.productId = mProductId.toInt()
                            studyPlanDetail.goodsId = mGoodsId
                            studyPlanDetail.goodsName = mGoodsName
                            studyPlanDetail.orderId = mOrderId.toInt()
                            // Only video details (type 1) go into the download list. Other types
                            // are stamped with the values but not collected.
                            when (studyPlanDetail.resourceType) {
                                1 -> {
                                    studyPlanDetail.let { detail ->
                                        downloadVideoList.add(detail)
                                    }
                                }
                                2 -> {
                                }
                                8 -> {
                                    if (studyPlanDetail.resourceType == 8) {
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // When mCurrentTabList is null, this static list keeps whatever was last assigned to
            // it.
            CSProBaseVideoPlayActivity.LIST_VIDEO_DOWNLOAD_BEANS = downloadVideoList
        }
    }

    /**
     * Nothing happens when resourceLive is null. Otherwise the live window decides the action:
     * enter the channel while live, play the replay after it ends, or show a "not started" toast
     * before it starts.
     */
    private fun handlerLiveClick(studyPlanDetail: CSProStudyPlanDetailRes.StudyPlanDetail) {
        studyPlanDetail.resourceLive?.let { studyPlanLive ->
            if (LiveTimeUtils.isCourseOnLive(studyPlanLive.startTime, studyPlanLive.endTime)) {
                //直播中
                StatAgent.onEvent(context, "MyLearning_RecentLive_clickOnlive");
                // Records a statistics event, then enters the live channel. The empty string and
                // 0L arguments are passed exactly as written.
                LiveEntrance.enterChannel(activity!!,
                        studyPlanLive.topid, studyPlanLive.sid, studyPlanLive.lastLessonId, "", studyPlanLive.liveClsId,
                        0L, mSecondCategoryId.toLong(), mSecondCategoryName, studyPlanDetail.objName, mGoodsId.toLong(), mProductId, mOrderId);
            } else if (LiveTimeUtils.isCourseLiveEnd(studyPlanLive.endTime)) {
                //直播回放
                var playBackResIds = studyPlanLive.playbackResIds
                // An ended live with no playback ids only shows an "ended" toast.
                if (TextUtils.isEmpty(playBackResIds)) {
                    ToastUtil.showMessage(context, "直播已结束")
                } else {
                    //先整理自主学习列表
                    if (mCurrentTabList != null) {
                        initAutonomyList()
                    }
                    var playBackResId = ""
                    // Only the first id is played. For "r1,r2" the replay uses "r1" and is titled
                    // with suffix 1, which matches the first entry that addLiveBackVideo builds
                    // for the same ids.
                    val resIdArray = playBackResIds.split(",")
                    if (resIdArray.isNotEmpty()) {
                        playBackResId = resIdArray[0]
                    }
                    // Runs before the replay screen starts, for the same reason as in the video
                    // branch.
                    initDownloadList(studyPlanDetail)
                    CSProPlayBackVideoActivity.startPlayBackVideoActivity(
                            activity,
                            CSProPlayBackVideoParams().apply {
                                title = studyPlanDetail.objName + "-回放1"
                                categoryId = mCategoryId
                                resourceType = "1"
                                liveLessonId = studyPlanLive.liveLessonId
                                resourceIdStr = playBackResId
                                goodsId = mGoodsId
                                productId = mProductId.toLong()
                                pathSource = 1
                                pathId = studyPlanDetail.pathId
                                planDate = null
                                setDeadline(studyPlanDetail.deadline)
                                chapterId = studyPlanDetail.chapterId
                                studyMethod = studyPlanDetail.studyMethod
                                knowledgeId = studyPlanDetail.objId
                                endSubmitDate = studyPlanDetail.endSubmitDate
                                homeworkId = studyPlanDetail.homeworkId
                                homeworkType = studyPlanDetail.homeworkType
                                homeworkTitle = studyPlanDetail.homeworkTitle
                            })
                }
            } else {
                ToastUtil.showMessage(context, "直播尚未开始")
            }
        }
    }

    /**
     * Builds the list the player navigates: each stage is copied, and each group's task list is
     * replaced by one in which live tasks are expanded by addLiveBackVideo. The result is
     * published to CSProBaseVideoPlayActivity.LIST_AUTONOMY_BEANS.
     */
    private fun initAutonomyList() {
        val autonomyList = ArrayList<CSProStageTaskBean>()
        mCurrentTabList?.let {
            for (element in it) {
                val taskBean = element.copy()
                taskBean.result?.forEach { secondDto ->
                    val planningList = ArrayList<CSProStudyPlanDetailRes.StudyPlanDetail>();
                    if (secondDto.list != null) {
                        secondDto.list.forEach { studyPlanDetail ->
                            if (studyPlanDetail.resourceType == 8) {
                                addLiveBackVideo(studyPlanDetail, planningList)
                            } else {
                                planningList.add(studyPlanDetail)
                            }
                        }
                    }
                    // The group gets the rebuilt list; a group whose list was null gets an empty
                    // one.
                    secondDto.list = planningList
                }
                autonomyList.add(taskBean)
            }
        }
        CSProBaseVideoPlayActivity.LIST_AUTONOMY_BEANS = autonomyList
    }

    /**
     * Adds the live task unchanged when it has no live info, has not ended, or has no playback
     * ids. Otherwise it adds one copy per id. For example, "a,b,c" yields "X-回放1" (a), "X-回放2" (b)
     * and "X-回放3" (c), and each copy's playbackResIds is set to that single id.
     */
    private fun addLiveBackVideo(planDetail: CSProStudyPlanDetailRes.StudyPlanDetail, planningList: MutableList<CSProStudyPlanDetailRes.StudyPlanDetail>) {
        planDetail.resourceLive?.let { detailLive ->
            if (!LiveTimeUtils.isCourseLiveEnd(detailLive.endTime)) {
                planningList.add(planDetail)
            } else {
                if (TextUtils.isEmpty(detailLive.playbackResIds)) {
                    planningList.add(planDetail)
                } else {
                    val playBackResIds = detailLive.playbackResIds
                    val resIdArray = playBackResIds.split(",")
                    if (resIdArray.isEmpty()) {
                        planningList.add(planDetail)
                    } else {
                        var i = 1
                        val originName = planDetail.objName
                        resIdArray.forEach { lessonId ->
                            val liveDetail = planDetail.copy()

                            //多条回放时，仅最后一条保留做题列表
                            if (i != resIdArray.size) {
                                liveDetail.questionList = null
                            }
                            // The counter starts at 1 and rises after each name, so the suffixes
                            // follow the order of the ids.
                            liveDetail.objName = "$originName-回放${i++}"
                            liveDetail.resourceLive.playbackResIds = lessonId
                            planningList.add(liveDetail)
                        }
                    }
                }
            }
        } ?: kotlin.run {
            planningList.add(planDetail)
        }
    }

    private fun firstLoad() {
        loadData()
    }

    /**
     * Refreshes the target first, then asks for the stage tasks. The results arrive through
     * onGetKnowledgeTargetSuccess and onGetStageTaskSuccess.
     */
    private fun loadData() {
        loadStudyRelativeInfo()
        mPresenter?.getStageTasks(mProductId.toInt(), mCategoryId, mSecondCategoryId, mStageId)
    }

    /**
     * Asks the presenter only while no target is cached. A failed request leaves the cache null,
     * so the next load tries again.
     */
    private fun loadStudyRelativeInfo() {
        mCSProHomeModel?.let {
            refreshViews(it)
        } ?: run {
            mPresenter?.getKnowledgeTarget(mProductId.toInt(), mCategoryId)
        }
    }

    /**
     * Has an effect only when the parent fragment is a CSProAutonomyFragment. Under any other
     * parent the target is cached but not shown.
     */
    private fun refreshViews(csProHomeModel: CSProTargetRes.TargetBean) {
        parentFragment?.let {
            if (it is CSProAutonomyFragment) {
                it.refreshTagBean(csProHomeModel)
            }
        }
    }

    /**
     * Ends the parent's refresh indicator, hides the empty view and rebuilds the tree from the new
     * result.
     */
    override fun onGetStageTaskSuccess(result: List<CSProStageTaskBean>) {
        hideRefreshLoading()
        showContentView()
        initTabList(result)
    }

    /**
     * On failure the tree keeps its old rows, with the empty view shown over them.
     */
    override fun onGetStageTaskFail(t: Throwable) {
        hideRefreshLoading()
        showEmptyView()
    }

    /**
     * Caches the target, so later loads reuse it instead of asking the presenter.
     */
    override fun onGetKnowledgeTargetSuccess(result: CSProTargetRes.TargetBean) {
        mCSProHomeModel = result
        refreshViews(result)
    }

    /**
     * Intentionally empty. mCSProHomeModel stays null, so the next loadData asks again.
     */
    override fun onGetKnowledgeTargetFail(t: Throwable) {
    }

    private fun showEmptyView() {
        mBinding?.rlNoData?.visibility = View.VISIBLE
    }

    private fun showContentView() {
        mBinding?.rlNoData?.visibility = View.GONE
    }

    ////////隐藏loading回调
    private fun hideRefreshLoading() {
        // Like refreshViews, it reaches only a CSProAutonomyFragment parent.
        parentFragment?.let {
            if (it is CSProAutonomyFragment) {
                it.setRefresh(false)
            }
        }
    }

    override fun onSavePunchCardRecordSuccess(data: SavePunchCardRecordRes.SavePunchCardRecordData) {
        // A record count of exactly 1 shows the success dialog. Any other count shows the server's
        // message, or a default success text when that message is null.
        if (data.punchCardRecordCount == 1){
            activity?.let {
               TaskClockInSuccessDialog(it).show()
            }
        } else {
            ToastUtil.showMessage(activity, data.msg ?: "打卡成功")
        }

        // The punched node is found by identity among the children and grandchildren of each
        // first-level node, set to punchCardTab 3, and the tree is redrawn.
        for (firstNode in mNodes) {
            // Tasks sit directly under a first-level node when their group has no chapter name,
            // and under a chapter node otherwise. Both depths are therefore checked.
            firstNode.childList.forEach {
                if (it == mPunchCardNode) {
                    mPunchCardNode!!.content.punchCardTab = 3
                    it.content = mPunchCardNode!!.content
                }
                // childList may be null on these nodes, so a missing list is skipped rather than
                // walked.
                it.childList?.forEach { thirdNode ->
                    if (thirdNode == mPunchCardNode) {
                        mPunchCardNode!!.content.punchCardTab = 3
                        thirdNode.content = mPunchCardNode!!.content
                    }
                }
            }
        }
        // Redraws from mNodes even when no node matched. In that case the rows look unchanged.
        mTreeAdapter?.refresh(mNodes)
        //自主学习tab，单个打卡通知刷新所有打卡，该打卡除外
        EventBus.getDefault().post(LogicMessage.newMessage(LogicType.CSPRO_PUNCH_CARD_SUCCESS).apply {
            put("curPageName", getPageName())
        })
    }

    /**
     * Logs the failure and shows the throwable's own message. The row's punch state is left
     * untouched.
     */
    override fun onSavePunchCardRecordFailure(throwable: Throwable) {
        YLog.error(this, "自主路径打卡失败", throwable)
        ToastUtil.showMessage(activity, throwable.message)
    }

}
