/*
 * Drives a drop-down filter panel in which several filter types share one two-column grid list,
 * and each type keeps its own options, header text view, arrow state and selected id.
 * addItemSelectBean registers a type. toggle fills the shared list with that type's options,
 * re-checks its stored id and opens or closes its header. Tapping a row stores the new id, copies
 * the row name into the header, tells the listener and then closes the header. Only the type held
 * in mSelectType is shown at a time, because all types share mListItemBeans and the single
 * adapter.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.help

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltenex.newclass.faq.adapter.FAQCategorySelectAdapter
import com.zaltenex.newclass.utils.DensityUtil
import com.lorlanex.android.platform.model.SelectListItemBean
import com.lorlanex.android.platform.widgets.dropdownmenu.CheckTitle
import com.lorlanex.android.platform.widgets.dropdownmenu.FilterView
import com.lorlanex.android.platform.widgets.dropdownmenu.TitleListAdapter
import com.lorlanex.android.studycenter.R

/**
 * 多类型下拉选择帮助类
 */
class ItemMoreSelectHelp(private val context: Context, private val filterView: FilterView?) {

    private var mTitleRecyclerView: RecyclerView? = null
    private var listener: ItemMoreSelectListener? = null
    private val mListItemBeans: MutableList<SelectListItemBean> = mutableListOf()
    private var mFAQInfoTitleListAdapter: FAQCategorySelectAdapter? = null

    /**
     * A type only gets an entry through addItemSelectBean, and row taps change nothing for a type
     * without one.
     */
    private val mSelectIdMap: MutableMap<Int, Int> = mutableMapOf() //类型对应的选择的id
    private val mCheckTitleMap: MutableMap<Int, CheckTitle> = mutableMapOf() //类型对应的下拉箭头状态view
    private val mCenterTextViewMap: MutableMap<Int, TextView> = mutableMapOf() //类型对应的文本view
    private val mItemBeansMap: MutableMap<Int, List<SelectListItemBean>> = mutableMapOf() //类型对应的范围
    /**
     * Stays -1 until the first toggle, and no row tap changes a selection while it is -1.
     */
    private var mSelectType: Int = -1 //当前选择的类型

    /**
     * initTopRv must run first, because initDefaultRvHeight reads the layout params it sets and
     * replaces their WRAP_CONTENT height with a fixed one.
     */
    init {
        initTopRv()
        initDefaultRvHeight()
    }

    private fun initTopRv() {
        mTitleRecyclerView = RecyclerView(context)
        mTitleRecyclerView?.setBackgroundColor(context.resources.getColor(R.color.white))
        val gridLayoutManager = GridLayoutManager(context, 2)
        gridLayoutManager.isAutoMeasureEnabled = true
        mTitleRecyclerView?.layoutManager = gridLayoutManager

        val params: ViewGroup.LayoutParams? = mTitleRecyclerView?.layoutParams
        val layoutParams: RelativeLayout.LayoutParams = if (params is RelativeLayout.LayoutParams) params else {
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
        }
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT
        layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT
        mTitleRecyclerView?.setPadding(DensityUtil.dip2px(12f), 0, DensityUtil.dip2px(12f), DensityUtil.dip2px(12f))
        mTitleRecyclerView?.layoutParams = layoutParams
        mTitleRecyclerView?.background =
            context.resources.getDrawable(R.drawable.shape_white_round_bottom_5dp)
        filterView?.setContentView(mTitleRecyclerView, 0, 300)
        mFAQInfoTitleListAdapter = FAQCategorySelectAdapter(context)
        // The adapter is handed the shared mListItemBeans, which toggle later refills in place.
        mFAQInfoTitleListAdapter?.setData(mListItemBeans)
        mTitleRecyclerView?.adapter = mFAQInfoTitleListAdapter
        mFAQInfoTitleListAdapter?.setOnTitleClickListener(object : TitleListAdapter.OnTitleClickListener {
            override fun onTitleClick(id: Long, position: Int) {
                // A tap on the id that is already selected skips the update and the callback.
                if (mSelectType != -1 && mSelectIdMap.containsKey(mSelectType)) {
                    val mCurrentId = mSelectIdMap[mSelectType] ?: return
                    if (mCurrentId != id.toInt()) {
                        mFAQInfoTitleListAdapter?.setChecked(id)
                        mSelectIdMap[mSelectType] = id.toInt()
                        // The position check leaves the header text unchanged when the list is
                        // shorter than the tapped position.
                        if (mListItemBeans.size > position) {
                            mCenterTextViewMap[mSelectType]?.text =
                                mListItemBeans[position].name
                        }
                        mFAQInfoTitleListAdapter?.notifyDataSetChanged()
                        getListener()?.onSelect(mSelectType, id.toInt())
                    }
                }
                // This runs for every tap, changed or not, so picking any row closes the open
                // header and clears its text view's selected state.
                mCheckTitleMap[mSelectType]?.setChecked(false)
                mCenterTextViewMap[mSelectType]?.isSelected =
                    mCheckTitleMap[mSelectType]?.isChecked ?: false
            }
        })
    }

    /**
     * Sets the list height to defaultCount rows of 49dp each. The dp value is truncated before the
     * multiply, so at density 3.0 one row is 147 px and four rows are 588 px.
     */
    private fun initDefaultRvHeight(defaultCount: Int = 4) {
        val params: ViewGroup.LayoutParams? = mTitleRecyclerView?.layoutParams
        val layoutParams: RelativeLayout.LayoutParams = if (params is RelativeLayout.LayoutParams) params else {
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        }
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT
        layoutParams.height =
            defaultCount * TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                49f,
                context.resources.displayMetrics
            ).toInt()
        mTitleRecyclerView?.layoutParams = layoutParams
    }

    /**
     * 添加类型对应的数据范围
     */
    fun addItemSelectBean(
        type: Int,
        listItemBeans: List<SelectListItemBean>,
        centerTextView: TextView?,
        rightArrow: ImageView?,
        defaultSelect: Int = 0
    ) {
        // With a null text view the type is not registered, so no options, arrow or default id are
        // stored for it.
        if (centerTextView != null) {
            mCenterTextViewMap[type] = centerTextView
            mItemBeansMap[type] = listItemBeans
            val checkTitle = CheckTitle(context, centerTextView, rightArrow)
            // The arrow points up while the header is checked (open) and down while it is not.
            checkTitle.setCheckedIconResourceId(R.mipmap.faq_icon_arrow_up)
            checkTitle.setNoCheckedIconResourceId(R.mipmap.faq_icon_arrow_down)
            checkTitle.setFilterView(filterView)
            mCheckTitleMap[type] = checkTitle
            // defaultSelect is stored as an item id, not a list position, because toggle passes it
            // to the adapter's setChecked. The header text is not set from it.
            mSelectIdMap[type] = defaultSelect
        }
    }

    /**
     * 切换类型就打开某一个栏目
     */
    fun toggle(type: Int) {
        // On a type switch, the shared list is refilled, that type's stored id is re-checked (0 if
        // none), and every header is reset to closed before the new one is toggled open.
        if (mSelectType != type) {
            mSelectType = type
            mFAQInfoTitleListAdapter?.clearData()
            // mListItemBeans is only replaced when the type has registered options.
            mItemBeansMap[type]?.let {
                mListItemBeans.clear()
                mListItemBeans.addAll(it)
            }
            mFAQInfoTitleListAdapter?.setData(mListItemBeans)
            mFAQInfoTitleListAdapter?.setChecked((mSelectIdMap[mSelectType] ?: 0).toLong())
            mFAQInfoTitleListAdapter?.notifyDataSetChanged()
            for (checkIconMap in mCheckTitleMap.entries) {
                checkIconMap.value.setChecked(false)
            }
            for (mapKey in mCenterTextViewMap.entries) {
                mapKey.value.isSelected = false
            }
        }
        // This runs for both a new type and the current type, so two toggle calls with the same
        // type open and then close its header. The text view's selected state follows the checked
        // state.
        mCheckTitleMap[mSelectType]?.toggle()
        mCenterTextViewMap[mSelectType]?.isSelected = mCheckTitleMap[mSelectType]?.isChecked ?: false
    }

    /**
     * Afterwards the maps are empty and the adapter is null, so later toggle calls and taps find
     * nothing to update.
     */
    fun onDestroy() {
        mListItemBeans.clear()
        mSelectIdMap.clear()
        mCheckTitleMap.clear()
        mCenterTextViewMap.clear()
        mItemBeansMap.clear()
        mTitleRecyclerView = null
        listener = null
        mFAQInfoTitleListAdapter = null
    }

    /**
     * 可以监听对应类型被选择的变化
     */
    interface ItemMoreSelectListener {
        /**
         * This is called only when a tap changes the stored id of the open type, and selectId is
         * the row id narrowed from Long to Int.
         */
        fun onSelect(type: Int, selectId: Int)
    }

    fun getListener(): ItemMoreSelectListener? {
        return listener
    }

    fun setListener(listener: ItemMoreSelectListener?) {
        this.listener = listener
    }

}
