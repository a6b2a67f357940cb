/*
 * Shows a category's homework as a two-level tree and sends each lesson click to an answering,
 * report, time-limit or playback screen. On view creation it attaches a HomeworkPresenter and
 * requests the top-level list. The presenter's success and fail callbacks then fill the base
 * class's mNodes and refresh mAdapter. Expanding a top item calls getSecondTreeData, and that
 * reply is attached under mLastNode. Clicking a lesson picks a dialog from its deadline, status,
 * local progress and record flag. Every launch uses one category fallback: mCurrentCategoryId when
 * positive, else the params category, else 0.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.fragment

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import com.edu24.data.DataApiFactory
import com.edu24.data.server.studycenter.response.SCQSHomeworkSecondRes
import com.edu24.data.server.studycenter.response.SCQuestionSetHomeworkRes
import com.edu24.data.server.studycenter.response.SCQuestionSetHomeworkRes.HomeworkListDto
import com.zaltenex.newclass.faq.ui.treelist.TreeNode
import com.zaltenex.newclass.storage.PrefStore
import com.zaltenex.newclass.studycenter.coursedetail.CourseLiveDetailActivity
import com.zaltenex.newclass.studycenter.coursedetail.CourseRecordDetailActivity
import com.zaltenex.newclass.studycenter.coursedetail.bean.CourseLiveDetailParams
import com.zaltenex.newclass.studycenter.homework.activity.OldQuestionAnswerActivity
import com.zaltenex.newclass.studycenter.mokao.questionset.adapter.HomeworkSecondNodeBinder
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.HomeworkTimeLimitParams
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.QuestionInternalParams
import com.zaltenex.newclass.studycenter.mokao.questionset.dialog.HomeworkTimeLimitDialog
import com.zaltenex.newclass.studycenter.mokao.questionset.presenter.HomeworkContract
import com.zaltenex.newclass.studycenter.mokao.questionset.presenter.HomeworkPresenter
import com.zaltenex.newclass.utils.EntityConvertUtils
import com.zaltenex.newclass.utils.StudyCenterUserHelper
import com.lorlanex.android.platform.stat.StatAgent
import com.lorlanex.android.platform.utils.ImageUtil
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.platform.widgets.CommonDialog
import com.lorlanex.android.studycenter.R
import com.yy.android.educommon.log.YLog
import com.yy.android.educommon.widget.GuidePedometer
import com.yy.android.educommon.widget.GuideWindow

/**
 * Implements HomeworkContract.IView so the presenter can push results back. Every request goes
 * through the nullable mPresenter and is skipped while it is null, so initData must attach the
 * presenter before any load.
 */
class HomeworkFragment : HomeworkBaseFragment(), HomeworkContract.IView {
    /**
     * Lives as long as this fragment instance and is never cleared. A second report click for the
     * same lesson can therefore skip the network request.
     */
    private val mUserAnswerIdMap = hashMapOf<String, String>()
    /**
     * Holds the lesson that is waiting for an answer-id reply. onGetUserAnswerIdSuccess opens a
     * report only when the reply's ids match this lesson, so a reply for another lesson only fills
     * the cache.
     */
    private var mCurLessonBeanListDTO: SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO? = null

    companion object {
        /**
         * Arguments are set before the fragment is attached, which is required for the framework
         * to restore them later.
         */
        fun newInstance(params: QuestionInternalParams?): HomeworkFragment {
            val fragment = HomeworkFragment()
            val bundle = Bundle()
            // A null params leaves the bundle empty. The key must match the one the base class
            // reads.
            params?.let { bundle.putSerializable("question_set_param", it) }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts here, so each time the view is recreated a new presenter is attached and
        // the list is requested again.
        initData()
    }

    private var mPresenter: HomeworkContract.IPresenter? = null
    private fun initData() {
        // Detaching any earlier presenter first means a recreated view does not leave an old
        // presenter attached to this fragment.
        mPresenter?.onDetach()
        mPresenter = HomeworkPresenter()
        // onAttach hands the presenter this view for its callbacks. That must happen before the
        // request on the next line, or the request would be skipped.
        mPresenter?.onAttach(this)
        // The first load uses the category from params, or 0 when there are no params.
        getHomeworkList(mParams?.categoryId ?: 0)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the presenter attached in initData.
        mPresenter?.onDetach()
    }

    /**
     * Every list request sends buyType, orderId and goodsId from params, with 0 for each when
     * params are null. Only the category varies, so the first load and refreshCategory share this
     * path.
     */
    private fun getHomeworkList(categoryId: Int, showLoading: Boolean = true) {
        mPresenter?.getHomeworkList(
            mParams?.buyType ?: 0,
            mParams?.orderId ?: 0,
            categoryId,
            mParams?.goodsId ?: 0,
            showLoading
        )
    }

    /**
     * A null item sends no request, so its children are never loaded.
     */
    override fun getSecondTreeData(homeworkListDto: HomeworkListDto?) {
        homeworkListDto?.let {
            // The reply arrives in onGetHomeworkSecondListSuccess, which attaches the lessons to
            // mLastNode. orderId and goodsId fall back to 0, as in the list request.
            mPresenter?.getHomeworkLessonFinishState(
                it.productId,
                mParams?.orderId ?: 0,
                mParams?.goodsId ?: 0,
                it.totalLessonIds
            )
        }
    }

    /**
     * Called by the tree for a lesson row. A null lesson is ignored, and showJumpDialog makes the
     * choice of screen.
     */
    override fun clickSecondItem(content: SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO?) {
        //重做 继续做 解析
        if (content == null) {
            return
        }
        showJumpDialog(content)
    }


    /**
     * Checks run in this order. An expired deadline opens the time-limit dialog. A finished lesson
     * with a record offers redo or continue. A finished lesson without a record offers the last
     * report or redo. An unfinished lesson with a record offers redo or continue. An unfinished
     * lesson without a record opens answering directly.
     */
    private fun showJumpDialog(dto: SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO) {
        // 先判断是否有 限定时间
        if (dto.deadline > 0 && System.currentTimeMillis() >= dto.deadline) {
            // A deadline of 0 or below is never treated as expired. When the current time equals
            // the deadline, the >= test already counts it as passed.
            showHomeworkTimeLimitDialog(dto)
            return
        }
        //当未完成时 处理
        //是否已完成
        val homeworkProgressDone = if (dto.status == 2) {
            true
        } else {
            // Local progress is only read when dto.status is not 2. It is keyed by the lesson id,
            // narrowed to Int, and the current user id.
            val dbApi = DataApiFactory.getInstance().getDBApi()
            val finishedCount: Int =
                dbApi.getHomeworkProgress(
                    dto.lessonId.toInt(),
                    StudyCenterUserHelper.getUserId()
                )
            //本地已完成题数与题目总数一致--已完成
            //完成--查看或重做
            //未完成--继续做题或重新做题
            val size = getQuestionIds(dto.questionIds).size
            // The lesson counts as done only when the counts are equal. For example, 5 finished of
            // 5 non-null ids is done, but 4 of 5 is not. A lesson with no usable ids counts as
            // done when the stored count is 0.
            finishedCount == size
        }


        if (dto.status == 2 || homeworkProgressDone) {
            //已完成--查看或重做
            val builder = CommonDialog.Builder(activity!!)
            builder.setTitle("提示")
            // A finished lesson that has a record offers redo or continue. A finished lesson
            // without a record offers the last report or redo.
            if (dto.isHasHomeworkRecord) {
                builder.setMessage("继续上次进度做题?")
                    .setLeftButton("重新做题", object : CommonDialog.OnButtonClickListener {
                        override fun onClick(dialog: CommonDialog?, which: Int) {
                            //重做
                            //点击按钮埋点
                            clickBuriedPoint(dto, "重做")
                            redo(dto)
                        }
                    })
                    .setRightButton("继续做题", object : CommonDialog.OnButtonClickListener {
                        override fun onClick(dialog: CommonDialog?, which: Int) {
                            //继续做题
                            //点击按钮埋点
                            clickBuriedPoint(dto, "继续")
                            continueTodo(dto)
                        }
                    })
            } else {
                builder.setMessage("清空上次做题记录重新做题?")
                    .setLeftButton("查看上次报告", object : CommonDialog.OnButtonClickListener {
                        override fun onClick(dialog: CommonDialog?, which: Int) {
                            //查看报告
                            //点击按钮埋点
                            clickBuriedPoint(dto, "查看上次报告")
                            // The cache key is productId followed directly by lessonId, with no
                            // separator. For example, 12 and 345 give "12345".
                            // onGetUserAnswerIdSuccess writes the key in the same format, so both
                            // places must change together.
                            val userAnswerId =
                                mUserAnswerIdMap["${dto.productId}${dto.lessonId}"]
                            // isNullOrBlank also treats a cached blank id as missing, so a blank
                            // id triggers a new request instead of opening a report.
                            if (userAnswerId.isNullOrBlank()) {
                                //为空重新请求
                                mCurLessonBeanListDTO = dto
                                // The report opens later from onGetUserAnswerIdSuccess, which
                                // compares the reply with the lesson stored on the previous line.
                                mPresenter?.getUserAnswerId(dto.productId, dto.lessonId)
                            } else {
                                showAnalyzeReport(
                                    dto,
                                    userAnswerId
                                )
                            }
                        }
                    })
                    .setRightButton("重新做题", object : CommonDialog.OnButtonClickListener {
                        override fun onClick(dialog: CommonDialog?, which: Int) {
                            //重做
                            //点击按钮埋点
                            clickBuriedPoint(dto, "重做")
                            redo(dto)
                        }
                    })
            }
            // The dialog can be dismissed without choosing, and then no tracking is sent.
            builder.setCancelable(true)
                .show()
        } else {
            //未完成--继续做题或重新做题
            if (dto.isHasHomeworkRecord) {
                //有记录
                val builder = CommonDialog.Builder(activity!!)
                builder.setTitle("提示")
                    .setMessage("继续上次进度做题?")
                    .setLeftButton("重新做题", object : CommonDialog.OnButtonClickListener {
                        override fun onClick(dialog: CommonDialog?, which: Int) {
                            //重做
                            //点击按钮埋点
                            clickBuriedPoint(dto, "重做")
                            redo(dto)
                        }
                    })
                    .setRightButton("继续做题", object : CommonDialog.OnButtonClickListener {
                        override fun onClick(dialog: CommonDialog?, which: Int) {
                            //继续做题
                            //点击按钮埋点
                            clickBuriedPoint(dto, "继续")
                            continueTodo(dto)
                        }
                    })
                    .setCancelable(true)
                    .show()
            } else {
                //没有记录
                //点击按钮埋点
                clickBuriedPoint(dto, "做题")
                // Uses the same arguments as redo, mode 1, but the dialog is skipped because there
                // is no earlier record to continue.
                OldQuestionAnswerActivity.startActivityNoDialog(
                    activity,
                    dto.productId.toInt(),
                    dto.lessonId.toInt(),
                    getQuestionIds(dto.questionIds),
                    0,
                    0,
                    1,
                    1,
                    mParams?.goodsId ?: 0,
                    if (mCurrentCategoryId > 0) mCurrentCategoryId else mParams?.categoryId ?: 0
                )
            }
        }
    }

    /**
     * The category argument follows the file's fallback rule. With mCurrentCategoryId 0 and params
     * category 7 it sends 7, and with no params it sends 0.
     */
    internal fun redo(dto: SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO) {
        // redo, continueTodo and showAnalyzeReport differ only in the mode argument (1, 4, 2).
        // showAnalyzeReport also passes the answer id and two extra values.
        OldQuestionAnswerActivity.startActivityNoDialog(
            activity,
            dto.productId.toInt(),
            dto.lessonId.toInt(),
            getQuestionIds(dto.questionIds),
            0,
            0,
            1,
            1,
            mParams?.goodsId ?: 0,
            if (mCurrentCategoryId > 0) mCurrentCategoryId else mParams?.categoryId ?: 0
        )
    }

    /**
     * Reached only from the two continue buttons in showJumpDialog, both shown only when the
     * lesson has a homework record.
     */
    internal fun continueTodo(dto: SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO) {
        OldQuestionAnswerActivity.startActivityNoDialog(
            activity,
            dto.productId.toInt(),
            dto.lessonId.toInt(),
            getQuestionIds(dto.questionIds),
            0,
            0,
            4,
            1,
            mParams?.goodsId ?: 0,
            if (mCurrentCategoryId > 0) mCurrentCategoryId else mParams?.categoryId ?: 0
        )
    }

    /**
     * Reached from the report button when the cache has an id, and from onGetUserAnswerIdSuccess
     * after a fetch. On the first path userAnswerId is never blank.
     */
    internal fun showAnalyzeReport(
        dto: SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO,
        userAnswerId: String
    ) {
        OldQuestionAnswerActivity.startActivityNoDialog(
            activity,
            dto.productId.toInt(),
            dto.lessonId.toInt(),
            getQuestionIds(dto.questionIds),
            0,
            0,
            2,
            1,
            mParams?.goodsId ?: 0,
            if (mCurrentCategoryId > 0) mCurrentCategoryId else mParams?.categoryId ?: 0,
            userAnswerId, 1, 2
        )
    }

    /**
     * Reached only from the expired-deadline branch of showJumpDialog, before any status or
     * progress check.
     */
    private fun showHomeworkTimeLimitDialog(dto: SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO) {
        // This return lets the activity!! below rely on a non-null activity.
        if (activity == null) {
            return;
        }
        // Only an empty list is rejected. A null questionIds list still opens the dialog.
        if (dto.questionIds != null && dto.questionIds.isEmpty()) {
            ToastUtil.showMessage(activity, "进入解析失败，请重试");
            return;
        }
        // The dialog receives the raw questionIds list with any null entries. The answer launchers
        // instead pass the filtered list from getQuestionIds.
        val params = HomeworkTimeLimitParams()
        // The deadline is copied unchanged and is already in the past, because only the expired
        // branch leads here.
        params.deadline = dto.deadline
        params.productId = dto.productId
        params.lessonId = dto.lessonId.toInt()
        params.goodsId = mParams?.goodsId ?: 0
        params.questionIds = dto.questionIds
        // A missing params object makes the session a non-collection one.
        params.isCollection = mParams?.isCollection ?: false
        //科目id
        params.categoryId =
            if (mCurrentCategoryId > 0) mCurrentCategoryId else mParams?.categoryId ?: 0
        HomeworkTimeLimitDialog(activity!!, params).show()
    }

    /**
     * super runs first. The new category's list is then requested, and setHomeworkListData
     * replaces the old tree when the reply arrives.
     */
    override fun refreshCategory(categoryId: Int, showLoading: Boolean) {
        super.refreshCategory(categoryId, showLoading)
        getHomeworkList(categoryId, showLoading)
    }

    /**
     * Supplies the handler the lesson binder calls for its play button. Each click is tracked and
     * then opens playback using ids taken from dto.secondDTO.
     */
    override fun getPlayListener(): HomeworkSecondNodeBinder.ItemBtClick {
        return object : HomeworkSecondNodeBinder.ItemBtClick() {
            override fun clickPlay(dto: SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO) {
                val secondDTO = dto.secondDTO
                // Without a secondDTO there is no tracking and no navigation.
                if (secondDTO != null) {
                    //点击按钮埋点
                    clickBuriedPoint(dto, "播放")
                    // Only types 0 and 13 open a page. Any other type does nothing after tracking.
                    when (secondDTO.productType) {
                        //录播
                        0 -> {
                            // Recorded courses take the lesson and order ids widened to Long, with
                            // a trailing 0.
                            CourseRecordDetailActivity.showActivity(
                                activity,
                                dto.productId.toInt(),
                                secondDTO.categoryId,
                                secondDTO.goodsId,
                                secondDTO.productName,
                                secondDTO.secondCategory,
                                dto.lessonId.toLong(),
                                secondDTO.buyOrderId.toLong(),
                                0
                            )
                        }
                        //直播回放
                        13 -> {
                            // Live replays are opened through a params object instead of a long
                            // argument list. enterLiveLessonId receives the lesson id unchanged.
                            val params = CourseLiveDetailParams()
                            params.apply {
                                courseId = dto.productId.toInt()
                                categoryId = secondDTO.categoryId // 科目id ---跳转到直播要用
                                goodsId = secondDTO.goodsId
                                productName = secondDTO.productName
                                secondCategory = secondDTO.secondCategory
                                orderId = secondDTO.buyOrderId.toLong()
                                enterLiveLessonId = dto.lessonId  // 跳转到指定课节
                            }
                            CourseLiveDetailActivity.showActivity(activity, params)
                        }
                    }

                }
            }
        }
    }

    /**
     * Null entries are dropped and a null list gives an empty list. For example, [3, null, 7]
     * becomes [3, 7].
     */
    private fun getQuestionIds(mutableList: MutableList<Long?>?): ArrayList<Long> {
        // A new list is built on each call, so callers can keep or change it without touching
        // dto.questionIds.
        val idList = arrayListOf<Long>()
        mutableList?.forEach {
            if (it != null) {
                idList.add(it)
            }
        }
        return idList
    }

    override fun onGetHomeworkListSuccess(result: SCQuestionSetHomeworkRes) {
        // data is read once, so the null check, the size check and setHomeworkListData all see the
        // same list.
        val data = result.data
        // An unsuccessful result and an empty list both show the empty view, the same as a request
        // failure.
        if (result.isSuccessful && data != null && data.size > 0) {
            showContentView()
            setHomeworkListData(data)
        } else {
            //没有作业
            showEmptyView()
        }
        // The guide check runs whether content or the empty view is shown.
        handShowGuide();//显示引导页
    }

    private fun setHomeworkListData(data: List<HomeworkListDto>) {
        // Clearing first makes a category refresh replace the tree instead of appending to it.
        mNodes.clear()
        data.forEach {
            // Only top-level nodes are built here. Their lessons are added later through
            // getSecondTreeData and the second-list reply.
            val parents = TreeNode(it)
            mNodes.add(parents)
        }
        // If mAdapter is null, mNodes is still replaced but nothing is redrawn.
        mAdapter?.refresh(mNodes)
    }

    /**
     * No retry is made here. A later refreshCategory sends a new request.
     */
    override fun onGetHomeworkListFail(throws: Throwable) {
        YLog.error(this, throws.message)
        showEmptyView()
    }

    override fun onGetHomeworkSecondListSuccess(
        result: SCQSHomeworkSecondRes
    ) {
        val data = result.data
        if (data != null) {
            // Children are appended to the last node, not replaced. If mLastNode is null, nothing
            // is added but the adapter still refreshes.
            mLastNode?.also {
                data.lessonBeanList.forEach { secondDTO ->
                    val childNode = TreeNode(secondDTO)
                    it.addChild(childNode)
                }
            }
            // Toggle after the children are attached, so expanding shows them.
            mLastNode?.toggle();
            mAdapter?.refresh(mNodes)
        }
    }

    /**
     * On failure the node stays collapsed and nothing is shown.
     */
    override fun onGetHomeworkSecondListFail(throws: Throwable) {
    }

    /**
     * courseId and lessonId are typed Any, so the key comes from their string forms. It matches
     * the lookup key only if they print the same way as dto.productId and dto.lessonId.
     */
    override fun onGetUserAnswerIdSuccess(
        courseId: Any,
        lessonId: Any,
        userAnswerId: String
    ) {
        //缓存拿到的userAnswerId
        mUserAnswerIdMap["$courseId$lessonId"] = userAnswerId;
        // Opens the report for the lesson stored in mCurLessonBeanListDTO when it matches this
        // reply. That field is set only when the cache misses and is never cleared here.
        mCurLessonBeanListDTO?.takeIf { "${it.productId}${it.lessonId}" == "$courseId$lessonId" }
            ?.let { showAnalyzeReport(it, userAnswerId) }
    }


    override fun onGetUserAnswerIdFail(throws: Throwable) {
        // mCurLessonBeanListDTO stays set after a failure.
        ToastUtil.showMessage(activity, throws.message);
    }

    /**
     * 点击按钮埋点
     */
    internal fun clickBuriedPoint(
        dto: SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO,
        clickButtonName: String
    ) {
        // Several fields are fixed blanks or zeros. The category name uses the same fallback id as
        // the category id.
        StatAgent.questionClickPaper(
            context,
            "随堂练习",
            "课后作业",
            mParams?.goodsId?.toLong() ?: 0,
            mParams?.goodsName ?: "",
            mParams?.secondCategoryId?.toLong() ?: 0,
            mParams?.secondCategoryName,
            if (mCurrentCategoryId > 0) mCurrentCategoryId.toLong() else mParams?.categoryId?.toLong()
                ?: 0,
            EntityConvertUtils.getCategoryName(if (mCurrentCategoryId > 0) mCurrentCategoryId else mParams?.categoryId
                ?: 0),
            dto.lessonId,
            dto.lessonName,
            dto.productId,
            "", 0, "", "", 0, 0,
            dto.finishCount,
            dto.totalCount,
            dto.accuracy.toString(),
            clickButtonName,
            false
        )
    }

    /**
     * 处理显示引导页
     */
    private fun handShowGuide() {
        val prefStore = PrefStore.getInstance()
        // The guide shows until the per-user key is marked done. Each user id has its own flag.
        if (!prefStore.beenDone(getQuestionSetGuideKey())) {
            // 显示新的题集引导页
            showNewGuide();
        }
    }

    private fun getQuestionSetGuideKey(): String {
        // For example, user id 1001 gives "study_center_question_set_new_1001".
        return "study_center_question_set_new_${StudyCenterUserHelper.getUserId()}";
    }

    /**
     * 显示新的题集引导页
     */
    private fun showNewGuide() {
        // Any exception while building or showing the guide is only logged, so the list stays
        // usable.
        try {
            // GuideWindow asks the factory for a view per step. The three steps share one layout
            // and differ only in the image and in whether a tap moves on or completes.
            val guidePedometerWindow =
                GuideWindow(
                    activity,
                    object : GuideWindow.GuideViewFactory {
                        override fun onCreateView(
                            pedometer: GuidePedometer,
                            step: Int
                        ): View? {
                            // Steps 0 and 1 move on to the next step and step 2 completes the
                            // guide. Any other step gets no view.
                            when (step) {
                                0 -> {
                                    val view1 = LayoutInflater.from(activity)
                                        .inflate(R.layout.sc_home_guide_1,
                                            null
                                        )
                                    val ivGuide1 = view1.findViewById<ImageView>(R.id.iv_guide)
                                    ivGuide1.setImageResource(R.mipmap.sc_qs_guide_1)
                                    // The same resource is decoded again as a Bitmap, and
                                    // ImageUtil.zoomGuideBitmap receives it together with the
                                    // image view.
                                    val bitmap1 =
                                        BitmapFactory.decodeResource(
                                            resources,
                                            R.mipmap.sc_qs_guide_1
                                        )
                                    ImageUtil.zoomGuideBitmap(
                                        activity,
                                        ivGuide1,
                                        bitmap1
                                    )
                                    ivGuide1.setOnClickListener(object :
                                        View.OnClickListener {
                                        override fun onClick(v: View?) {
                                            pedometer.onNext()
                                        }
                                    })
                                    return view1
                                }
                                1 -> {
                                    val view1 = LayoutInflater.from(activity)
                                        .inflate(R.layout.sc_home_guide_1,
                                            null
                                        )
                                    val ivGuide1 = view1.findViewById<ImageView>(R.id.iv_guide)
                                    ivGuide1.setImageResource(R.mipmap.sc_qs_guide_2)
                                    val bitmap1 =
                                        BitmapFactory.decodeResource(
                                            resources,
                                            R.mipmap.sc_qs_guide_2
                                        )
                                    ImageUtil.zoomGuideBitmap(
                                        activity,
                                        ivGuide1,
                                        bitmap1
                                    )
                                    ivGuide1.setOnClickListener(object :
                                        View.OnClickListener {
                                        override fun onClick(v: View?) {
                                            pedometer.onNext()
                                        }
                                    })
                                    return view1
                                }
                                2 -> {
                                    val view1 = LayoutInflater.from(activity)
                                        .inflate(R.layout.sc_home_guide_1,
                                            null
                                        )
                                    val ivGuide1 = view1.findViewById<ImageView>(R.id.iv_guide)
                                    ivGuide1.setImageResource(R.mipmap.sc_qs_guide_3)
                                    val bitmap1 =
                                        BitmapFactory.decodeResource(
                                            resources,
                                            R.mipmap.sc_qs_guide_3
                                        )
                                    ImageUtil.zoomGuideBitmap(
                                        activity,
                                        ivGuide1,
                                        bitmap1
                                    )
                                    ivGuide1.setOnClickListener(object :
                                        View.OnClickListener {
                                        override fun onClick(v: View?) {
                                            pedometer.onComplete()
                                        }
                                    })
                                    return view1
                                }
                            }
                            return null
                        }
                    })
            // If the fragment has no activity, decorView is null and is passed to show as it is.
            // Any resulting exception is caught and logged below.
            val decorView = activity?.window?.decorView
            guidePedometerWindow.show(decorView)
        } catch (e: Exception) {
            YLog.error(this, " question set showGuide ", e)
        }
    }
}
