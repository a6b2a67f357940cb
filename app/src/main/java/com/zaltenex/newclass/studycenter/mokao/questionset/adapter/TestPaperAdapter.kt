/*
 * Binds mock-test and question-set rows whose look is chosen by the adapter-wide type, using the
 * constants declared here. Each type has its own init method that sets group visibility, texts and
 * button states on the shared PaperHolder. Running mock tests also register their row in
 * mMockTimeCount and start one shared TimeCounter. Each tick then lowers the remaining time and
 * rebinds the row. setData and onDestroy stop that counter and clear the registered rows. Taps,
 * and countdowns that reach zero, are passed to the TestPaperClickListener.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.adapter

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.edu24.data.server.studycenter.response.SCMockTestRes
import com.edu24.data.server.studycenter.response.SCMockTestRes.MockTestDto
import com.zaltenex.newclass.studycenter.homework.TimeCounter
import com.zaltenex.newclass.studycenter.homework.TimeCounter.TimeEventListener
import com.zaltenex.newclass.studycenter.mokao.questionset.kt.format
import com.zaltenex.newclass.studycenter.mokao.questionset.kt.diff
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.studycenter.R
import com.yy.android.educommon.utils.TimeUtils
import java.text.SimpleDateFormat

/**
 * These values are what the type field holds, and onCreateViewHolder and onBindViewHolder compare
 * against the same numbers written as literals.
 */
const val TEST_PAPER_TYPE = 0   //真题
const val MOCK_TEST_TYPE = 1    //模考
const val ERROR_TEST_PAPER_TYPE = 2 //真题错题本
const val ERROR_MOCK_TEST_TYPE = 3  //模考错题本
const val QUESTION_TYPE_TYPE = 4    //模块
const val COLLECTION_TYPE = 5   //收藏
const val COLLECTION_TEST_PAPER_TYPE = 6    //真题收藏
const val COLLECTION_MOCK_TEST_TYPE = 7 //模考收藏
const val CSPRO_SET_COLLECTION_TYPE = 8 //CSPRO收藏
const val CSPRO_SET_WRONG_TYPE = 9 //CSPRO错题

class TestPaperAdapter(var context: Context?) : AbstractBaseRecycleViewAdapter<SCMockTestRes.MockTestDto>(context) {

    private val mHourSimpleDateFormat = SimpleDateFormat("HH:mm")
    private val mMothSimpleDateFormat = SimpleDateFormat("MM.dd HH:mm")

    var clickListener: TestPaperClickListener? = null
    /**
     * Chooses both the layout and the init method for every row, so it has to be set before rows
     * are created.
     */
    var type = 0

    private var mTimeCounter: TimeCounter? = null
    /**
     * Keyed by adapter position, and each value is the row's own MockTestDto, so a tick changes
     * that same object's diff.
     */
    private var mMockTimeCount: SparseArray<MockTestDto> = SparseArray()

    override fun onDestroy() {
        super.onDestroy()
        mTimeCounter?.stopTiming()
        mMockTimeCount.clear()
    }

    /**
     * New data makes the stored positions stale, so they are cleared and the counter is dropped.
     * The next bind of a running mock test creates a fresh counter.
     */
    override fun setData(list: MutableList<MockTestDto>?) {
        super.setData(list)
        mMockTimeCount.clear()
        mTimeCounter?.stopTiming()
        mTimeCounter = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Types 8 and 9 use a separate layout, and PaperHolder looks up the same ids in both
        // layouts.
        val view: View = if (type == 8 || type == 9) {
            LayoutInflater.from(context).inflate(R.layout.cspro_set_qtype_item_question_set_content, parent, false)
        } else {
            LayoutInflater.from(context).inflate(R.layout.item_sc_question_set_content, parent, false)
        }
        return PaperHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is PaperHolder && item != null) {
            // Each init method sets the visibility of the groups it uses, so a recycled view
            // doesn't keep another row's state. A type outside 0 to 9 gets listeners but no
            // content.
            when (type) {
                0 -> initTestPaper(item, holder)
                1 -> initMockTest(item, holder, position)
                2 -> initErrorTestPaper(item, holder)
                3 -> initErrorMockTest(item, holder)
                4, 5 -> initQuestionType(item, holder)
                6, 7 -> initCollectionMockTestPaper(item, holder)
                8, 9 -> initCSProSetType(
                    item,
                    holder,
                    type == 8
                )
            }

            holder.itemView.setOnClickListener {
                clickListener?.clickRoot(item)
            }
            holder.mIvPlay?.setOnClickListener {
                clickListener?.clickPlay(item)
            }
            holder.mTvLeftBt?.setOnClickListener {
                clickListener?.clickLeftBt(item)
            }
            holder.mTvRightBt?.setOnClickListener {
                clickListener?.clickRightBt(item)
            }
        }
    }

    private fun initTestPaper(item: MockTestDto, holder: PaperHolder) {
        holder.mGroupExam?.visibility = View.GONE
        holder.mGroupCount?.visibility = View.VISIBLE
        holder.mGroupCorrect?.visibility = View.VISIBLE
        holder.mTitle?.text = item.title
        // With no accuracy, the rate text is cleared and the divider is made transparent, so the
        // divider doesn't stand next to nothing.
        if (item.accuracy == null) {
            holder.mTvCorrectRate?.text = ""
            holder.mCenterLine?.setBackgroundColor(Color.TRANSPARENT)
        } else {
            holder.mCenterLine?.setBackgroundColor(Color.parseColor("#9499A7"))
            holder.mTvCorrectRate?.text = "正确率：${item.accuracyDecimal}%"
        }
        holder.mTvCount?.text = getCountText(item)
        // The button is selected for every status except 2.
        holder.mTvRightBt?.isSelected = item.status != 2
        holder.mTvRightBt?.text = getRightText(item)
        holder.mIvPlay?.visibility = getRightBtVisibility(item)
    }

    /**
     * An existing homework record takes precedence over status. Otherwise status 2 shows the redo
     * label and any other status shows the start label.
     */
    private fun getRightText(dto: MockTestDto): String {
        if (dto.isHasHomeworkRecord) {
            return "继续"
        }
        return if (dto.status == 2) "重做" else "做题"
    }

    /**
     * For example, status 2 with finishCount 8 and totalCount 10 gives "已完成8/10", while any other
     * status gives "已完成0/10" whatever finishCount holds.
     */
    private fun getCountText(dto: MockTestDto): String {
        return if (dto.status == 2) "已完成" + dto.finishCount + "/" + dto.totalCount else "已完成0/" + dto.totalCount
    }

    /**
     * For a mock test before its start time, the play icon is hidden. While the test is running,
     * it shows only when there is no record and status is 2, and then only if checkIdShowPlay
     * allows it. After the end time, checkIdShowPlay decides. For a non-mock row, onLineStatus 1
     * or 2 hides the icon and any other value goes to checkIdShowPlay.
     */
    private fun getRightBtVisibility(item: MockTestDto, isMock: Boolean = false): Int {
        val startTime = item.mockStartTime
        val endTime = item.mockEndTime
        val currentTime = System.currentTimeMillis()
        return if (isMock && currentTime < startTime) {
            //模拟考，并且时间未到，隐藏
            View.GONE
        } else if (isMock && currentTime >= startTime && currentTime <= endTime) {
            //考试进行中，已完成且无作答记录时，按资源判断是否显示播放
            if (!item.isHasHomeworkRecord && item.status == 2) {
                checkIdShowPlay(item)
            } else {
                View.GONE
            }
        } else if (!isMock && (item.onLineStatus == 1 || item.onLineStatus == 2)) {
            //上下线状态
            View.GONE
        } else {
            checkIdShowPlay(item)
        }
    }

    /**
     * Shows play only when there is no homework record and the resource type has a positive id:
     * videoId for type 1, clsId for type 2.
     */
    private fun checkIdShowPlay(item: MockTestDto): Int {
        return if (item.isHasHomeworkRecord) {
            //有记录，则不显示播放按钮
            View.GONE
        } else if (item.resourceProductType == 1 && item.videoId > 0) {
            //有videoId，显示播放按钮
            View.VISIBLE
        } else if (item.resourceProductType == 2 && item.clsId > 0) {
            //有班级id，显示播放按钮
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun initMockTest(item: MockTestDto, holder: PaperHolder, position: Int) {
        holder.mGroupExam?.visibility = View.VISIBLE
        holder.mGroupCount?.visibility = View.GONE
        holder.mGroupCorrect?.visibility = View.GONE
        holder.mTitle?.text = item.title
        holder.mTvStartEndStatus?.text = getAppendMsg(item, position)
        holder.mIvPlay?.visibility = getRightBtVisibility(item, true)
        setRightBtSelectAndText(holder, item)
    }

    /**
     * The text is built as prefix, time, separator and status. The blue span starts right after
     * the prefix and covers only the time text, so the offsets depend on this order of appends.
     */
    private fun getAppendMsg(item: MockTestDto, position: Int): SpannableStringBuilder {
        val ss = SpannableStringBuilder()
        val startEndText = getStartEndText(item)
        val examTimeText = getExamTimeText(item, position)
        val examStatus = getExamStatus(item)
        val examStart = startEndText.length
        ss.append(startEndText).append(examTimeText).append(" I ").append(examStatus)
        ss.setSpan(
            ForegroundColorSpan(Color.parseColor("#226BF0")),
            examStart,
            examStart + examTimeText.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return ss
    }

    /**
     * Both ends of the window count as running, because only times strictly before the start or
     * after the end are sorted out.
     */
    private fun getStartEndText(item: MockTestDto): String {
        val startTime = item.mockStartTime
        val endTime = item.mockEndTime
        val currentTime = System.currentTimeMillis()
        return if (currentTime < startTime) {
            "距考试开始："
        } else if (currentTime > endTime) {
            "考试时间："
        } else {
            "距考试结束："
        }
    }

    /**
     * After the end, shows the start and end times. The end time omits the date when both fall on
     * the same day. Before that, the countdown comes from item.diff rather than from the clock.
     */
    private fun getExamTimeText(item: MockTestDto, position: Int): String {
        val startTime = item.mockStartTime
        val endTime = item.mockEndTime
        val currentTime = System.currentTimeMillis()
        return if (currentTime > endTime) {
            if (TimeUtils.isSameDay(startTime, endTime)) {
                mMothSimpleDateFormat.format(startTime) + "-" + mHourSimpleDateFormat.format(endTime)
            } else {
                mMothSimpleDateFormat.format(startTime) + "-" + mMothSimpleDateFormat.format(endTime)
            }
        } else {
            // For example, diff 90061000 ms gives d 1, h 25 - 24 = 1, m 1501 - 1440 - 60 = 1 and s
            // 90061 - 86400 - 3600 - 60 = 1, which shows as a day part followed by the formatted
            // h:m:s.
            val leftTime = item.diff
            val d = leftTime / (1000 * 60 * 60 * 24)
            val h = leftTime / (1000 * 60 * 60) - d * 24
            val m = leftTime / (1000 * 60) - d * 24 * 60 - h * 60
            val s = leftTime / 1000 - d * 24 * 60 * 60 - h * 60 * 60 - m * 60
            // One counter serves all rows and is created on the first bind that needs a countdown.
            // Its listener is the object defined at the bottom of this class.
            if (mTimeCounter == null) {
                mTimeCounter = TimeCounter()
                mTimeCounter?.startTiming()
                mTimeCounter?.setTimeEventListener(mTimeCounterListener)
            }
            // Only the first bind at a position registers it. After that the stored dto is the one
            // the ticks change.
            if (mMockTimeCount!!.indexOfKey(position) < 0) {
                mMockTimeCount!!.put(position, item)
            }
            if (d > 0) {
                "${d}天 ${h.format()}:${m.format()}:${s.format()}"
            } else {
                "${h.format()}:${m.format()}:${s.format()}"
            }
        }
    }

    private fun getExamStatus(item: MockTestDto): String {
        val startTime = item.mockStartTime
        val endTime = item.mockEndTime
        val currentTime = System.currentTimeMillis()
        return if (currentTime < startTime) {
            "未开始"
        } else if (currentTime > endTime) {
            "已结束"
        } else {
            "进行中"
        }
    }

    /**
     * Before the start, the button toggles between reserve and reserved and is selected only when
     * not reserved. After the end it shows the analysis label, unselected. While running, a record
     * gives continue and is selected, status 2 gives redo and is unselected, and anything else
     * gives the start label and is selected.
     */
    private fun setRightBtSelectAndText(holder: PaperHolder, item: MockTestDto) {
        val endTime = item.mockEndTime
        val startTime = item.mockStartTime
        val currentTime = System.currentTimeMillis()
        if (currentTime < startTime) {
            holder.mTvRightBt?.text = if (item.isReserve) "已预约" else "预约"
            holder.mTvRightBt?.isSelected = !item.isReserve
        } else if (currentTime > endTime) {
            holder.mTvRightBt?.text = "解析"
            holder.mTvRightBt?.isSelected = false
        } else { //进行中
            if (item.isHasHomeworkRecord) {
                holder.mTvRightBt?.text = "继续"
                holder.mTvRightBt?.isSelected = true
            } else if (item.status == 2) {
                holder.mTvRightBt?.text = "重做"
                holder.mTvRightBt?.isSelected = false
            } else {
                holder.mTvRightBt?.text = "做题"
                holder.mTvRightBt?.isSelected = true
            }
        }
    }

    //真题模考错题
    private fun initErrorTestPaper(item: MockTestDto, holder: PaperHolder) {
        holder.mGroupExam?.visibility = View.GONE
        holder.mGroupCount?.visibility = View.VISIBLE
        holder.mGroupCorrect?.visibility = View.GONE
        holder.mIvPlay?.visibility = View.GONE
        holder.mTvLeftBt?.visibility = View.VISIBLE
        holder.mTitle?.text = item.name
        holder.mTvCount?.text = "错题: ${item.errorCount}"
        holder.mTvRightBt?.text = "重做"
        holder.mTvRightBt?.isSelected = true
        holder.mTvLeftBt?.text = "解析"
    }

    //模考报告错题
    private fun initErrorMockTest(item: MockTestDto, holder: PaperHolder) {
        holder.mGroupExam?.visibility = View.GONE
        holder.mGroupCount?.visibility = View.VISIBLE
        holder.mGroupCorrect?.visibility = View.GONE
        holder.mIvPlay?.visibility = View.GONE
        holder.mTvLeftBt?.visibility = View.VISIBLE
        holder.mTitle?.text = item.name
        holder.mTvCount?.text = "错题: ${item.errorCount}"
        holder.mTvRightBt?.text = "重做"
        holder.mTvRightBt?.isSelected = true
        holder.mTvLeftBt?.text = "解析"
    }

    /**
     * Rows of types 4 and 5 show qtypeName with its count. The left button ends up hidden because
     * its second visibility setting overrides the first.
     */
    private fun initQuestionType(item: MockTestDto, holder: PaperHolder) {
        holder.mGroupExam?.visibility = View.GONE
        holder.mGroupCount?.visibility = View.VISIBLE
        holder.mGroupCorrect?.visibility = View.GONE
        holder.mIvPlay?.visibility = View.GONE
        holder.mTvLeftBt?.visibility = View.VISIBLE
        holder.mTitle?.text = item.qtypeName
        holder.mTvCount?.text = "错题: ${item.count}"
        holder.mTvRightBt?.text = "重做"
        holder.mTvRightBt?.isSelected = true
        holder.mTvLeftBt?.visibility = View.GONE
        holder.mTvLeftBt?.text = "解析"
    }

    /**
     * isCollect is true for type 8. It only switches the count label between the collected and the
     * wrong-question wording.
     */
    private fun initCSProSetType(item: MockTestDto, holder: PaperHolder, isCollect: Boolean) {
        holder.mGroupExam?.visibility = View.GONE
        holder.mGroupCount?.visibility = View.VISIBLE
        holder.mGroupCorrect?.visibility = View.GONE
        holder.mIvPlay?.visibility = View.GONE
        holder.mTvLeftBt?.visibility = View.VISIBLE
        holder.mTvRightBt?.visibility = View.VISIBLE
        holder.mTitle?.text = item.qtypeName
        if (isCollect) {
            holder.mTvCount?.text = "收藏: ${item.count}"
        } else {
            holder.mTvCount?.text = "错题: ${item.count}"
        }
        holder.mTvRightBt?.text = "重做"
        holder.mTvRightBt?.isSelected = true
        holder.mTvLeftBt?.text = "解析"
    }

    /**
     * Types 6 and 7 share this binding, which shows collectCount next to the title.
     */
    private fun initCollectionMockTestPaper(item: MockTestDto, holder: PaperHolder) {
        holder.mGroupExam?.visibility = View.GONE
        holder.mGroupCount?.visibility = View.VISIBLE
        holder.mGroupCorrect?.visibility = View.GONE
        holder.mIvPlay?.visibility = View.GONE
        holder.mTvLeftBt?.visibility = View.VISIBLE
        holder.mTitle?.text = item.title
        holder.mTvCount?.text = "收藏: ${item.collectCount}"
        holder.mTvRightBt?.text = "重做"
        holder.mTvRightBt?.isSelected = true
        holder.mTvLeftBt?.text = "解析"
    }


    /**
     * All lookups run once per created view. Ids absent from the inflated layout leave the field
     * null, which every init method allows for by using safe calls.
     */
    class PaperHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mTitle: TextView? = null
        var mTvCount: TextView? = null
        var mTvCorrectRate: TextView? = null
        var mGroupCount: Group? = null
        var mGroupCorrect: Group? = null
        var mTvStartEndStatus: TextView? = null
        var mTvExamTime: TextView? = null
        var mTvExamStatus: TextView? = null
        var mGroupExam: Group? = null
        var mIvPlay: ImageView? = null
        var mTvRightBt: TextView? = null
        var mTvLeftBt: TextView? = null
        var mCenterLine: View? = null

        init {
            mTitle = itemView.findViewById(R.id.tv_sc_qs_content_title)
            mTvCount = itemView.findViewById(R.id.tv_sc_qs_count)
            mTvCorrectRate = itemView.findViewById(R.id.tv_sc_qs_correct_rate)
            mGroupCount = itemView.findViewById(R.id.sc_group_count)
            mGroupCorrect = itemView.findViewById(R.id.sc_group_correct)
            mTvStartEndStatus = itemView.findViewById(R.id.tv_sc_qs_exam)
            mTvExamTime = itemView.findViewById(R.id.tv_sc_qs_exam_time)
            mTvExamStatus = itemView.findViewById(R.id.tv_sc_qs_exam_status)
            mGroupExam = itemView.findViewById(R.id.sc_group_exam)
            mIvPlay = itemView.findViewById(R.id.iv_sc_qs_play)
            mTvRightBt = itemView.findViewById(R.id.tv_sc_qs_right_bt)
            mTvLeftBt = itemView.findViewById(R.id.tv_sc_qs_left_bt)
            mCenterLine = itemView.findViewById(R.id.v_sc_qs_count_center_line)
        }
    }

    interface TestPaperClickListener {
        fun clickRoot(dto: MockTestDto)
        fun clickPlay(dto: MockTestDto)
        fun clickLeftBt(dto: MockTestDto)
        fun clickRightBt(dto: MockTestDto)
        /**
         * Called once when a running mock test's countdown reaches zero on a tick.
         */
        fun mockTimeChange(dto: MockTestDto)
    }

    /**
     * No-op base, so a caller can override only the callbacks it needs.
     */
    open class ItemClick : TestPaperClickListener {
        override fun clickRoot(dto: MockTestDto) {}
        override fun clickPlay(dto: MockTestDto) {}
        override fun clickLeftBt(dto: MockTestDto) {}
        override fun clickRightBt(dto: MockTestDto) {}
        override fun mockTimeChange(dto: MockTestDto) {}
    }


    // Each tick lowers the remaining time of every counted mock test by one second
    private var mTimeCounterListener: TimeEventListener = object : TimeEventListener() {
        // Once the remaining time reaches 0 or below it is clamped to 0 and mockTimeChange is
        // called once. Rows already at 0 are skipped on later ticks.
        override fun onTimeChange(countTime: Long) {
            // The size is read once before the loop, and each entry is reached through its index,
            // its position key and the dto stored with it.
            val size = mMockTimeCount!!.size()
            for (index in 0 until size) {
                val poi = mMockTimeCount!!.keyAt(index)
                val dto = mMockTimeCount!!.valueAt(index)
                var diff = dto!!.diff
                if (diff <= 0) continue
                diff -= 1000L
                if (diff <= 0) {
                    diff = 0
                    clickListener?.mockTimeChange(dto)
                }
                dto.diff = diff
                // The dto is passed as the payload, and the row is notified so it gets bound again
                // and getExamTimeText reads the lowered diff.
                notifyItemChanged(poi, dto)
            }
        }
    }
}
