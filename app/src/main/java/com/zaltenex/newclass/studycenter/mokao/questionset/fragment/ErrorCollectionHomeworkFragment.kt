/*
 * Shows a two-level tree of homework from either the user's error collection or their favourites,
 * and the params' isCollection flag picks the source for every request, binder type and launch
 * argument. On view creation a fresh presenter is attached and asked for the top-level list, and
 * its success callback rebuilds mNodes as parent nodes. When getSecondTreeData is called with a
 * parent's data, a second request fetches lessons, which are appended as children of mLastNode
 * before it is toggled. Child-row buttons log a statistics event and then open
 * OldQuestionAnswerActivity. mParams, mNodes, mLastNode, mAdapter and mCurrentCategoryId are
 * inherited from HomeworkBaseFragment.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.edu24.data.server.studycenter.response.SCQSHomeworkSecondRes
import com.edu24.data.server.studycenter.response.SCQuestionSetHomeworkRes
import com.zaltenex.newclass.faq.ui.treelist.TreeNode
import com.zaltenex.newclass.faq.ui.treelist.TreeViewBinder
import com.zaltenex.newclass.studycenter.homework.activity.OldQuestionAnswerActivity
import com.zaltenex.newclass.studycenter.mokao.questionset.adapter.HomeworkFirstNodeBinder
import com.zaltenex.newclass.studycenter.mokao.questionset.adapter.HomeworkSecondNodeBinder
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.HomeworkTimeLimitParams
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.QuestionInternalParams
import com.zaltenex.newclass.studycenter.mokao.questionset.dialog.HomeworkTimeLimitDialog
import com.zaltenex.newclass.studycenter.mokao.questionset.presenter.error.ErrorHomeworkContract
import com.zaltenex.newclass.studycenter.mokao.questionset.presenter.error.ErrorHomeworkPresenter
import com.zaltenex.newclass.utils.EntityConvertUtils
import com.lorlanex.android.platform.stat.StatAgent
import com.lorlanex.android.platform.utils.ToastUtil
import com.yy.android.educommon.log.YLog

class ErrorCollectionHomeworkFragment : HomeworkBaseFragment(), ErrorHomeworkContract.IView {
    private var mPresenter: ErrorHomeworkContract.IPresenter? = null

    companion object {
        /**
         * A bundle is always set as the arguments, so a null params still yields a fragment with
         * an empty, non-null arguments Bundle.
         */
        fun newInstance(params: QuestionInternalParams?): ErrorCollectionHomeworkFragment {
            val errorHomeworkFragment = ErrorCollectionHomeworkFragment()
            val bundle = Bundle()
            if (params != null) {
                bundle.putSerializable("question_set_param", params)
            }
            errorHomeworkFragment.arguments = bundle
            return errorHomeworkFragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    private fun initData() {
        // Detaching any earlier presenter first keeps the old one from holding this view if the
        // view is created again.
        mPresenter?.onDetach()
        mPresenter = ErrorHomeworkPresenter()
        mPresenter?.onAttach(this)
        // The first load always shows the loading state, and a missing params falls back to
        // category 0.
        getHomeworkList(mParams?.categoryId ?: 0, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the presenter from the most recent initData is still referenced here, so that is
        // the one released.
        mPresenter?.onDetach()
    }

    override fun getViewBinders(): MutableList<TreeViewBinder<*>> {
        val homeworkFirstNodeBinder = HomeworkFirstNodeBinder()
        // Both binders get the same type, 2 for favourites and 1 for the error collection, so the
        // two levels always render in the same mode.
        homeworkFirstNodeBinder.type = if (mParams?.isCollection == true) 2 else 1
        val homeworkSecondNodeBinder = HomeworkSecondNodeBinder()
        // Only the second-level binder receives the button listener, because only lesson rows have
        // buttons.
        homeworkSecondNodeBinder.listener = getPlayListener()
        homeworkSecondNodeBinder.type = if (mParams?.isCollection == true) 2 else 1
        val binders = mutableListOf<TreeViewBinder<*>>()
        binders.add(homeworkFirstNodeBinder)
        binders.add(homeworkSecondNodeBinder)
        return binders
    }

    /**
     * A null parent DTO sends no request, so no children are added.
     */
    override fun getSecondTreeData(homeworkListDto: SCQuestionSetHomeworkRes.HomeworkListDto?) {
        if (homeworkListDto != null) {
            getSecondHomeworkList(homeworkListDto)
        }
    }

    /**
     * Left empty because lesson-row actions go through the listener from getPlayListener.
     */
    override fun clickSecondItem(content: SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO?) {}

    /**
     * The dialog opens only while the fragment has an activity. lessonId is narrowed to Int here
     * and may lose range for very large values.
     */
    private fun showHomeworkTimeLimitDialog(dto: SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO) {
        activity?.let {
            val homeworkTimeLimitParams = HomeworkTimeLimitParams()
            homeworkTimeLimitParams.deadline = dto.deadline
            homeworkTimeLimitParams.lessonId = dto.lessonId.toInt()
            homeworkTimeLimitParams.productId = dto.productId
            homeworkTimeLimitParams.goodsId = mParams?.goodsId ?: 0
            // mCurrentCategoryId wins when positive, otherwise the params' categoryId, otherwise
            // 0. For example, with a current id of 0 and a params categoryId of 57, this yields
            // 57.
            val currentCategoryId =
                    if (mCurrentCategoryId > 0) mCurrentCategoryId else mParams?.categoryId ?: 0
            homeworkTimeLimitParams.categoryId = currentCategoryId
            homeworkTimeLimitParams.isCollection = mParams?.isCollection == true
            val homeworkTimeLimitDialog = HomeworkTimeLimitDialog(it, homeworkTimeLimitParams)
            homeworkTimeLimitDialog.show()
        }
    }

    override fun getPlayListener(): HomeworkSecondNodeBinder.ItemBtClick {
        return object : HomeworkSecondNodeBinder.ItemBtClick() {
            /**
             * The left button is the analysis entry. It logs its event before validating, so a
             * failed entry is still recorded.
             */
            override fun clickLeftBt(dto: SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO) {
                errorCollectionBuriedPoint(dto, if (mParams?.isCollection == true) "收藏夹" else "错题集",
                        "课后作业",
                        "场景归类",
                        "",
                        "解析")
                val questionIds = dto.questionIds
                // Without question ids there is nothing to open, so the user gets a toast and no
                // activity starts.
                if (questionIds == null || questionIds.isEmpty()) {
                    ToastUtil.showMessage(activity, "进入解析失败，请重试")
                    return
                }
                val questionIdList = ArrayList(dto.questionIds)
                val productId = dto.productId
                val lessonId = dto.lessonId
                val goodsId = mParams?.goodsId ?: 0
                val categoryId: Int = if (mCurrentCategoryId > 0) {
                    mCurrentCategoryId
                } else {
                    mParams?.categoryId ?: 0
                }
                // The fixed numeric arguments differ from the redo path in the third flag (2 here)
                // and the twelfth (2 here versus 3). The last argument is 10 for favourites and 11
                // for errors.
                OldQuestionAnswerActivity.startActivityNoDialog(activity, productId.toInt(), lessonId.toInt(), questionIdList, 0,
                        0, 2, 1, goodsId, categoryId, "", 2, 2,
                        if (mParams?.isCollection == true) 10 else 11)
            }

            override fun clickRightBt(dto: SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO) {
                errorCollectionBuriedPoint(dto, if (mParams?.isCollection == true) "收藏夹" else "错题集",
                        "课后作业",
                        "场景归类",
                        "",
                        "重做")

                dto.let {
                    // Redo is blocked only when a positive deadline has passed. For example, a
                    // deadline of 1000 with the clock at 1500 shows the time-limit dialog, while a
                    // deadline of 0 never blocks.
                    if (it.deadline > 0 && System.currentTimeMillis() >= it.deadline) {
                        showHomeworkTimeLimitDialog(it)
                        return
                    }
                }
                val questionIds = dto.questionIds
                if (questionIds == null || questionIds.isEmpty()) {
                    ToastUtil.showMessage(activity, "进入做题失败，请重试")
                    return
                }
                val questionIdList = ArrayList(dto.questionIds)
                val productId = dto.productId
                val lessonId = dto.lessonId
                // The type passed to the answer screen is 1 for favourites and 3 for the error
                // collection.
                val type = if (mParams?.isCollection == true) 1
                else 3
                val goodsId = mParams?.goodsId ?: 0
                val categoryId: Int = if (mCurrentCategoryId > 0) {
                    mCurrentCategoryId
                } else {
                    mParams?.categoryId ?: 0
                }
                OldQuestionAnswerActivity.startActivityNoDialog(
                        activity,
                        productId.toInt(),
                        lessonId.toInt(),
                        questionIdList,
                        0,
                        0,
                        type,
                        1,
                        goodsId,
                        categoryId,
                        "",
                        3,
                        2,
                        if (mParams?.isCollection == true) 10 else 11)
            }
        }
    }

    /**
     * The second request argument is always 0, and a missing goodsId becomes 0.
     */
    private fun getHomeworkList(categoryId: Int, showLoading: Boolean) {
        if (mParams?.isCollection == true) {
            mPresenter?.getCollectionHomeworkList(categoryId, 0, mParams?.goodsId ?: 0, showLoading)
        } else {
            mPresenter?.getErrorHomeworkList(categoryId, 0, mParams?.goodsId ?: 0, showLoading)
        }
    }

    private fun getSecondHomeworkList(homeworkListDto: SCQuestionSetHomeworkRes.HomeworkListDto) {
        if (mParams?.isCollection == true) {
            // Each source sends its own lesson-id list: collectLessonIds for favourites,
            // errorLessonIds for errors.
            mPresenter?.getUserCollectionHomeworkLessonList(mParams?.goodsId ?: 0, homeworkListDto.productId, homeworkListDto.collectLessonIds)
        } else {
            mPresenter?.getUserErrorHomeworkLessonList(mParams?.goodsId ?: 0, homeworkListDto.productId, homeworkListDto.errorLessonIds)
        }
    }

    override fun refreshCategory(categoryId: Int, showLoading: Boolean) {
        // The base class updates its category state first, then the list is reloaded for the new
        // category.
        super.refreshCategory(categoryId, showLoading)
        getHomeworkList(categoryId, showLoading)
    }

    override fun onGetHomeworkListSuccess(result: SCQuestionSetHomeworkRes) {
        // An unsuccessful response, null data or an empty list all lead to the empty view.
        if (result.isSuccessful && result.data != null && result.data.size > 0) {
            showContentView()
            val data = result.data
            setErrorHomeworkListData(data)
        } else {
            showEmptyView()
        }
    }

    private fun setErrorHomeworkListData(data: List<SCQuestionSetHomeworkRes.HomeworkListDto>) {
        with(mNodes) {
            // The tree is fully replaced, so previously loaded children are dropped and parents
            // start without children.
            clear()
            for (homeworkListDto in data) {
                val parent: TreeNode<SCQuestionSetHomeworkRes.HomeworkListDto> = TreeNode(homeworkListDto)
                add(parent)
            }
        }
        mAdapter?.refresh(mNodes)
    }

    override fun onGetHomeworkListFail(e: Throwable) {
        YLog.error(this, e.message)
        showEmptyView()
    }

    override fun onGetHomeworkSecondListSuccess(result: List<SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO>) {
        // An empty result returns before the toggle, so the parent's expanded state stays
        // unchanged.
        if (result.isEmpty()) return
        mLastNode?.let { lastNode ->
            result.forEach {
                val child = TreeNode(it)
                lastNode.addChild(child)
            }
        }
        // The toggle runs after the children are attached so that the refresh shows them in place.
        mLastNode?.toggle()
        mAdapter?.refresh(mNodes)
    }

    override fun onGetHomeworkSecondListFail(e: Throwable) {
        // A failed lesson request is only logged, so the tree stays unchanged.
        YLog.error(this, e.message)
    }

    fun errorCollectionBuriedPoint(dto: SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO, belongPage: String, belongSeat: String, classifyCategory: String, questionType: String, clickButtonName: String) {
        val knowId = dto.lessonId
        val knowName = dto.lessonName
        val commodityId = mParams?.goodsId?.toLong() ?: 0L
        val commodityName = mParams?.goodsName ?: ""
        val secondCategoryId = mParams?.secondCategoryId?.toLong() ?: 0L
        val secondCategoryName = mParams?.secondCategoryName
        // The same category choice is computed twice: as a Long for the event id and as an Int for
        // the name lookup.
        val thirdCategoryId: Long = (if (mCurrentCategoryId > 0) {
            mCurrentCategoryId
        } else {
            mParams?.categoryId ?: 0
        }).toLong()
        val categoryId = if (mCurrentCategoryId > 0) {
            mCurrentCategoryId
        } else {
            mParams?.categoryId ?: 0
        }
        val thirdCategoryName: String = EntityConvertUtils.getCategoryName(categoryId)
        // Several event fields are always sent as 0, empty strings or false from this screen.
        StatAgent.questionClickAnswerType(context, belongPage, belongSeat, classifyCategory, knowId, knowName, commodityId, commodityName,
                secondCategoryId, secondCategoryName, thirdCategoryId, thirdCategoryName,
                0, "", dto.productId, "",
                clickButtonName, questionType, false)
    }
}
