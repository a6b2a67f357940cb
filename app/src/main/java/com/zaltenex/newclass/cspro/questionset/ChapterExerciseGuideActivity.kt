/*
 * Lets the user narrow a chapter's questions by type, completion status and count before starting
 * an exercise. Launch parameters come from the intent, and the presenter loads a saved selection
 * model that is turned into three rows for the adapter: type, status and count. Each change in a
 * row resets or sets num and calls filterQuestions, which picks an ID list by status and asks the
 * presenter to filter it. The success callback updates the count row and stores the resulting IDs.
 * The start button logs the choice, hands those IDs to the answer screen and closes this one.
 */
package com.zaltenex.newclass.cspro.questionset

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltenex.newclass.base.AppBaseActivity
import com.zaltenex.newclass.cspro.activity.question.CSProTopicSetHomeworkAnswerActivity
import com.zaltenex.newclass.cspro.activity.question.model.CSProBaseQuestionParams
import com.zaltenex.newclass.cspro.questionset.adapter.ChapterExerciseGuideAdapter
import com.zaltenex.newclass.cspro.questionset.model.ChapterExerciseParams
import com.zaltenex.newclass.cspro.questionset.model.GuideListGroupItem
import com.zaltenex.newclass.cspro.questionset.model.GuideQuestionNumModel
import com.zaltenex.newclass.cspro.questionset.model.GuideQuestionQStatusModel
import com.zaltenex.newclass.cspro.questionset.model.GuideQuestionQTypeModel
import com.zaltenex.newclass.cspro.questionset.presenter.ChapterExerciseGuideContract
import com.zaltenex.newclass.cspro.questionset.presenter.ChapterExerciseGuidePresenter
import com.lorlanex.android.platform.model.Visitable
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.StudyCenterCsproActivityChapterExerciseGuideBinding
import com.lorlanex.android.studycenter.model.ChapterExerciseSelectedModel
import com.yy.android.educommon.log.YLog

class ChapterExerciseGuideActivity : AppBaseActivity(), ChapterExerciseGuideContract.IView {
    /**
     * These three row models stay null until onGetChapterExerciseSuccess builds them, so the
     * callbacks that read them do nothing before the data loads.
     */
    private var mQStatusModel: GuideQuestionQStatusModel? = null
    private var mQTypeModel: GuideQuestionQTypeModel? = null
    private var mNumModel: GuideQuestionNumModel? = null
    private var mChapterExerciseSelectedModel: ChapterExerciseSelectedModel? = null
    /**
     * Holds the IDs from the latest successful filter. The start button refuses to continue while
     * this list is empty.
     */
    private var mSelectedQuestionIds = ArrayList<Long>()
    private var defaultStudyCenterFilterGroupData: List<Visitable>? = null
    private lateinit var binding: StudyCenterCsproActivityChapterExerciseGuideBinding
    private var mAdapter: ChapterExerciseGuideAdapter? = null
    /**
     * Question count picked by the user. Null means "use every matching question": filterQuestions
     * then passes the size of the list, and the success callback afterwards sets it to the size of
     * the result.
     */
    private var num: Int? = null
    private var mParams: ChapterExerciseParams? = null
    private var mPresenter: ChapterExerciseGuidePresenter? = null
    /**
     * Ensures the user's saved question count is applied only by the first successful filter.
     */
    private var isFirstFilterQuestion = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StudyCenterCsproActivityChapterExerciseGuideBinding
            .inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        val intent = intent
        if (intent != null) {
            // If the extra is missing, mParams stays null, the navigation fields below fall back
            // to defaults, and filterQuestions never sends a request.
            mParams = intent.getParcelableExtra<ChapterExerciseParams>("chapter_exercise_params")
        }
        val chapterInfo = mParams?.chapterName1
        when {
            // Greys the parent path so only the last chapter name keeps the default colour. For "A
            // > B > C", lastIndex is 5 and the span covers indices 0 to 6, which is "A > B >",
            // leaving " C" uncoloured.
            chapterInfo?.contains(" > ") == true -> {
                val lastIndex = chapterInfo!!.lastIndexOf(" > ")
                val ss = SpannableString(chapterInfo)
                ss.setSpan(
                    ForegroundColorSpan(Color.parseColor("#9599A7")),
                    0, lastIndex + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                binding.chapterInfo.text = ss
            }
            else -> {
                binding.chapterInfo.text = chapterInfo
            }
        }

        binding.tvBeginExercise.setOnClickListener {
            // The list is filled only by a successful filter, so starting is possible only after
            // one has returned IDs.
            if (mSelectedQuestionIds.isEmpty()){
                ToastUtil.showMessage(this, "暂无试题")
                return@setOnClickListener
            }
            val temp = getSelectedTypesAndStatus()
            // Logs the comma-joined type codes, the status code and the current count.
            mPresenter?.saveChapterExerciseLog(temp.first, temp.second, num)
            val param = CSProBaseQuestionParams()
            param.questionIds = mSelectedQuestionIds
            // A missing categoryId falls back to -1, while the other IDs fall back to 0.
            param.categoryId = mParams?.categoryId?.toInt() ?: -1
            param.categoryName = mParams?.categoryName
            param.secondCategoryId = mParams?.secondCategoryId ?: 0
            param.secondCategoryName = mParams?.secondCategoryName
            param.knowledgeId = mParams?.knowledgeId?.toInt() ?: 0
            param.chapterId = mParams?.chapterId?.toInt() ?: 0
            param.knowledgeName = mParams?.knowledgeName
            param.goodsId = (mParams?.goodsId ?: 0L).toInt()
            param.goodsName = mParams?.goodsName
            param.productId = mParams?.productId ?: 0L
            param.isShowAnalyze = false
            param.sourceType = 8
            param.errorType = mParams?.errorType
            CSProTopicSetHomeworkAnswerActivity.startActivity(this, param)
            // Closes the guide so going back from the answer screen skips it.
            finish()
        }
        // The presenter must be attached before initAdapter, because initAdapter calls
        // getChapterExercise.
        mPresenter = ChapterExerciseGuidePresenter()
        mPresenter?.onAttach(this)
        initAdapter()
    }

    private fun initAdapter() {
        // Takes three callbacks in order: type row, status row and count row.
        mAdapter = ChapterExerciseGuideAdapter(this,
            { pos, isSelected ->
                //选择试题类型
                mQTypeModel    ?.dataList
                    ?.takeIf { !it.isNullOrEmpty() }
                    ?.takeIf { pos < it.size }
                    ?.let {
                        (it[pos] as GuideListGroupItem).isSelected = !(it[pos] as GuideListGroupItem).isSelected
                        // Position 0 acts as an exclusive option. Selecting it clears every other
                        // type, and selecting any other type clears position 0. Deselecting only
                        // toggles the item off, so no type may end up selected;
                        // getSelectedTypesAndStatus then returns an empty type string.
                        if (pos == 0) {
                            if ((it[pos] as GuideListGroupItem).isSelected) {
                                it.forEachIndexed { index, any ->
                                    val temp = any as GuideListGroupItem
                                    temp.isSelected = index == 0
                                }
                            }
                        } else {
                            if ((it[pos] as GuideListGroupItem).isSelected) {
                                if (it.size > 1) {
                                    (it[0] as GuideListGroupItem).isSelected = false
                                }
                            }
                        }
                    }
                // Clearing the count lets the new filter result set the maximum and the default
                // count again.
                num = null
                filterQuestions()
                mAdapter?.notifyItemChanged(0)
            },
            { pos, isSelected ->
                //选择试题状态
                mQStatusModel?.dataList?.forEachIndexed { index, any -> (any as GuideListGroupItem).isSelected = index == pos }
                num = null
                filterQuestions()
                mAdapter?.notifyItemChanged(1)
            }, {
                // A count change keeps the current type and status and refilters with the new
                // count.
                num = it
                filterQuestions()
            }
        )
        binding.recycleView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recycleView.adapter = mAdapter
        mPresenter?.getChapterExercise()
    }

    /**
     * Returns the codes of the selected types joined by commas, for example "1,3", together with
     * the code of the selected status. If several statuses are selected the last one wins; if none
     * is selected the status is null.
     */
    private fun getSelectedTypesAndStatus(): Pair<String, Int?> {
        var types = SpannableStringBuilder()
        var status: Int? = null
        mQTypeModel    ?.dataList    ?.forEachIndexed { index, any ->
                    val groupItem = any as GuideListGroupItem
                    if (groupItem.isSelected) {
                        if (types.isNotEmpty()) {
                            types.append(",")
                        }
                        types.append(groupItem.value.toString())
                    }
                }

        mQStatusModel    ?.dataList    ?.forEachIndexed { index, any ->
                    val groupItem = any as GuideListGroupItem
                    if (groupItem.isSelected) {
                        status = groupItem.value
                    }
                }
        return Pair(types.toString(), status)
    }

    private fun filterQuestions(){
        val temp = getSelectedTypesAndStatus()
        // A null or unrecognised status, including QUESTION_STATUS_ALL, uses allQuestionIds.
        val list = when (temp.second) {
            QUESTION_STATUS_FINISHED -> {
                mParams?.finishQuestionIdList
            }
            QUESTION_STATUS_UNFINISHED -> {
                mParams?.noFinishQuestionIdList
            }
            QUESTION_STATUS_ERROR -> {
                mParams?.errorQuestionIdList
            }
            else -> {
                mParams?.allQuestionIds
            }
        }
        // With no explicit count, the whole list size is requested.
        val tempNum = num ?: list?.size
        // If the chosen list is null, no request is made, no callback runs and the start button
        // keeps its previous state.
        list?.let {  mPresenter?.filterQuestionIdsByCondition(
            it,
            temp.first,
            temp.second,
            tempNum,
            mParams?.productId
        )}
    }

    /**
     * Builds the rows in the order type, status, count. These positions 0, 1 and 2 are the indices
     * passed to notifyItemChanged elsewhere.
     */
    private fun getDefaultStudyCenterFilterGroupData(): List<Visitable> {
        val data: MutableList<Visitable> = ArrayList(3)
        mQTypeModel = GuideQuestionQTypeModel(onClickListener)        
        val questionTypes = mChapterExerciseSelectedModel?.userSaveSelected?.questionTypes  
        val temp = ArrayList<GuideListGroupItem>()
        mChapterExerciseSelectedModel?.questionTypeList?.forEachIndexed { index, typeData ->
            GuideListGroupItem(onClickListener)
                .also {
                    it.itemPos = index
                    it.name = typeData.desc
                    it.value = typeData.code
                    // The saved types are a comma-separated string. Each item whose code appears
                    // in it is preselected.
                    questionTypes
                        ?.split(",")
                        ?.forEach { type -> if (type == typeData.code.toString()) it.isSelected = true }
                    temp.add(it)
                }
        }
        mQTypeModel?.dataList = temp
        mQTypeModel?.let { data.add(it) }

        mQStatusModel = GuideQuestionQStatusModel(onClickListener)        
        val temp1 = ArrayList<GuideListGroupItem>()
        val questionStatus = mChapterExerciseSelectedModel?.userSaveSelected?.questionStatus
        mChapterExerciseSelectedModel?.questionStatusList?.forEachIndexed { index, typeData ->
            GuideListGroupItem(onClickListener)
                .also {
                    it.itemPos = index
                    it.name = typeData.desc
                    it.value = typeData.code
                    // Preselects the status whose code equals the saved status, if one was saved.
                    if (questionStatus != null) {
                        if (typeData.code == questionStatus) {
                            it.isSelected = true
                        }
                    }
                    temp1.add(it)
                }
        }
        mQStatusModel    ?.dataList = temp1
        mQStatusModel    ?.let { data.add(it) }
        
        mNumModel = GuideQuestionNumModel(onClickListener)
        mNumModel?.pro = -1
        mNumModel?.value = 7
        mNumModel?.let { data.add(it) }

        return data
    }

    fun onError(throwable: Throwable) {
        YLog.error(this, " onError ", throwable)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter?.onDetach()
    }

    /**
     * Stores the filtered IDs and enables the start button.
     */
    override fun onFilterQuestionIdsByConditionSuccess(questionIds: List<Long>) {
        // Only a filter run without an explicit count updates the count row's maximum, so picking
        // a count does not shrink the range.
        if (num == null) {
            mNumModel?.let { numModel ->
                numModel.max = questionIds.size
                if (isFirstFilterQuestion) {
                    isFirstFilterQuestion = false
                    val userSaveSelected = mChapterExerciseSelectedModel?.userSaveSelected
                    // The saved count is clamped to the result size. With 30 results and a saved
                    // count of 10, pro becomes 10 and num becomes 10, and the filter runs again
                    // for 10 questions. A saved count of 50 clamps to 30, which needs no second
                    // run.
                    var selectedNum = userSaveSelected?.questionCount ?: questionIds.size

                    if (selectedNum > questionIds.size) {
                        selectedNum = questionIds.size
                    }
                    numModel.pro = selectedNum
                    if (selectedNum < questionIds.size) {
                        num = selectedNum
                        filterQuestions()
                    } 
                } else {
                    numModel.pro = questionIds.size
                }                
            }
            mAdapter?.notifyItemChanged(2)
        }
        // Keeps num set so that the start button logs the count actually used.
        if (num == null) {
            num = questionIds.size
        }
        
        mSelectedQuestionIds.clear()
        mSelectedQuestionIds.addAll(questionIds)
        setStartExerciseStyle(true)

    }

    /**
     * Disables starting. When no count was chosen, the count row is reset to 0 of 0.
     */
    override fun onFilterQuestionIdsByConditionFailed(e: Throwable) {
        setStartExerciseStyle(false)
        if (num == null) {
            mNumModel?.let {
                it.max = 0
                it.pro = 0
            }
            mAdapter?.notifyItemChanged(2)
        }
    }

    /**
     * Toggles both the enabled state and the fill colour of the start button.
     */
    private fun setStartExerciseStyle(selected: Boolean) {
        binding.tvBeginExercise.isEnabled = selected
        if (selected) {
            binding.tvBeginExercise.setFillColor(resources.getColor(R.color.cspro_theme_color))
                .init()
        } else {
            binding.tvBeginExercise.setFillColor(Color.parseColor("#4D5A82FF"))
        }
    }

    /**
     * Rebuilds all rows from the loaded model, then runs the first filter using the saved
     * selections.
     */
    override fun onGetChapterExerciseSuccess(model: ChapterExerciseSelectedModel) {
        mChapterExerciseSelectedModel = model
        defaultStudyCenterFilterGroupData = getDefaultStudyCenterFilterGroupData()
        mAdapter?.setData(defaultStudyCenterFilterGroupData)
        mAdapter?.notifyDataSetChanged()
        filterQuestions()
    }

    override fun onGetChapterExerciseFailed(e: Throwable) {
    }

    /**
     * Clicks on views tagged with a GuideListGroupItem reset the count and filter again.
     */
    var onClickListener: View.OnClickListener =
        View.OnClickListener { v ->
            if (v.tag is GuideListGroupItem) {
                num = null
                filterQuestions()
            }
        }

    /**
     * These status codes are compared with the selected status item's value in filterQuestions.
     */
    companion object {
        const val QUESTION_STATUS_ALL = -1
        const val QUESTION_STATUS_FINISHED = 1
        const val QUESTION_STATUS_UNFINISHED = 2
        const val QUESTION_STATUS_ERROR = 3
        @JvmStatic
        fun start(context: Context, chapterExerciseParams: ChapterExerciseParams?) {
            val starter = Intent(context, ChapterExerciseGuideActivity::class.java).apply {
                putExtra("chapter_exercise_params", chapterExerciseParams as Parcelable?)
            }
            context.startActivity(starter)
        }
    }
}
